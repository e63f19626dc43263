// Stand-in for the app's backend (the real one can't be had): login and the counsellor's own figures.
package backend;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.Backend.Action;
import backend.Backend.Fail;

import static backend.Backend.obj;

/** sellorlogin, sellorinfo, sellorinfoofschool, checkappversion. */
class UserActions {

	/** The app's EncodeUtils key, emptied in its source; this stand-in encodes with the same one. */
	static final String ENCODE_KEY = "";

	static void register(Map<String, Action> m) {
		m.put("sellorlogin", UserActions::login);
		m.put("sellorinfo", UserActions::sellorInfo);
		m.put("sellorinfoofschool", UserActions::colleagues);
		m.put("checkappversion", UserActions::checkVersion);
	}

	/** The password as the app's EncodeUtils.encodeXOR sends it, to compare with what arrives. */
	static String encode(String plain) {
		StringBuilder sb = new StringBuilder();
		char[] keys = ENCODE_KEY.toCharArray();
		char[] chars = plain.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			if (i < keys.length) {
				sb.append(chars[i] ^ keys[i]);
			} else {
				sb.append(chars[i]);
			}
		}
		return sb.toString();
	}

	/** The account is the text before "@" of the mail the app sends (its two screens append different domains). */
	static Object login(Store s, Form p) {
		String mail = p.text("email");
		String login = mail.contains("@") ? mail.substring(0, mail.indexOf('@')) : mail;
		if (login.isEmpty() || p.get("password").isEmpty()) {
			throw new Fail("请输入账号和密码");
		}
		for (Store.Account a : s.accounts) {
			if (a.login.equalsIgnoreCase(login) && encode(a.password).equals(p.get("password"))) {
				return Backend.ok("登录成功", obj("userId", a.userId, "accessToken", a.accessToken, "name", a.name,
						"headIcon", s.headIconUrl(a), "email", a.email, "schoolName", s.school(a.schoolId).schoolName));
			}
		}
		throw new Fail("用户名或密码错误");
	}

	/** The My tab's figures: customers, follow-ups written, paid orders and their sum (all as text). */
	static Object sellorInfo(Store s, Form p) {
		Store.Account me = Backend.me(s, p);
		int remarks = 0;
		for (Store.Customer c : s.customers) {
			for (Store.Remark r : c.resRemarks) {
				if (r.userId.equals(me.userId) && r.remarkType != 4) {
					remarks++;
				}
			}
		}
		int paid = 0;
		BigDecimal money = BigDecimal.ZERO;
		for (Store.Order o : s.orders) {
			if (o.userId.equals(me.userId) && o.orderSate == 1) {
				paid++;
				money = money.add(new BigDecimal(o.totalPrice));
			}
		}
		return obj("customNum", "" + s.customersOf(me.userId).size(), "followVistTimes", "" + remarks,
				"finishOrderNum", "" + paid, "email", me.email, "totalMoney", money.setScale(2).toPlainString());
	}

	/** The other counsellors of the user's school (whom a customer may be handed to). */
	static Object colleagues(Store s, Form p) {
		Store.Account me = Backend.me(s, p);
		List<Object> list = new ArrayList<Object>();
		for (Store.Account a : s.accounts) {
			if (a.schoolId.equals(me.schoolId) && !a.userId.equals(me.userId)) {
				list.add(obj("userId", a.userId, "userName", a.name, "headIconUrl", s.headIconUrl(a)));
			}
		}
		return obj("schoolSellorInfo", list);
	}

	/** An update is offered when the current version is newer than the app's, forced below forceUpdateVersion. */
	static Object checkVersion(Store s, Form p) {
		String sent = p.text("version");
		Store.AppVersion v = s.appVersion;
		return obj("version", v.version, "path", v.path.startsWith("/") ? s.baseUrl + v.path : v.path,
				"isRequireUpdate", compare(v.version, sent) > 0 ? "1" : "0",
				"forceUpdate", compare(v.forceUpdateVersion, sent) > 0 ? "1" : "0");
	}

	/** Compares dotted versions part by part as numbers: "1.4.10" is after "1.4.8". */
	static int compare(String a, String b) {
		String[] x = a.split("\\."), y = b.split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			int u = i < x.length ? toInt(x[i]) : 0, w = i < y.length ? toInt(y[i]) : 0;
			if (u != w) {
				return u < w ? -1 : 1;
			}
		}
		return 0;
	}

	private static int toInt(String s) {
		try {
			return Integer.parseInt(s.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}
