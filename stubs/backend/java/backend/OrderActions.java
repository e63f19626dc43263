// Stand-in for the app's backend (the real one can't be had): orders, payment and achievements.
// It is a billing stand-in: every order stays unpaid; only a test's call (Backend.markOrderPaid) pays one.
package backend;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import backend.Backend.Action;
import backend.Backend.Fail;
import backend.Store.Order;

import static backend.Backend.obj;

/** Class and prepaid orders, their pay details and SMS links, class details, student codes, achievements. */
class OrderActions {

	static void register(Map<String, Action> m) {
		m.put("commitsignuporder", OrderActions::classOrder);
		m.put("commitstoreorder", OrderActions::storeOrder);
		m.put("paydetail", OrderActions::payDetail);
		m.put("sharepayurlinsms", OrderActions::smsPayLink);
		m.put("queryorders", OrderActions::list);
		m.put("cancelorder", OrderActions::cancel);
		m.put("changestoreorderclass", OrderActions::changeClass);
		m.put("queryclassdetail", OrderActions::classDetail);
		m.put("querystudentcode", OrderActions::studentCodes);
		m.put("queryachievementlist", OrderActions::achievements);
		m.put("removeachievement", OrderActions::removeAchievement);
	}

	static Store.ClassRecord classRecord(Store s, String code) {
		Store.ClassRecord c = code.isEmpty() ? null : s.classRecord(code);
		if (c == null) {
			throw new Fail("班号不存在，请核对后重新输入");
		}
		return c;
	}

	/** A new unpaid order of the user for a customer, with its pay page and QR image on this server. */
	static Order newOrder(Store s, Form p, Store.Account me, Store.Customer c, String stuCode) {
		Store.Student st = stuCode.isEmpty() ? null : s.student(stuCode);
		if (st == null) {
			throw new Fail("学员号不存在");
		}
		Order o = new Order();
		o.orderId = s.newId();
		o.orderNo = "DD" + Store.today().replace("-", "") + o.orderId;
		o.createOrderTime = Store.now();
		o.userId = me.userId;
		o.customerId = c.customerId;
		o.cusPhoneId = p.num("cusPhoneId", 0);
		o.stuCode = st.stuCode;
		o.stuName = st.stuName;
		o.payType = "0";
		o.payUrl = s.baseUrl + "/page/pay?orderNo=" + o.orderNo;
		o.qrCodeUrl = s.baseUrl + "/img/qr/" + o.orderNo + ".png";
		s.orders.add(o);
		return o;
	}

	/** A sign-up for a class ("快速报名"), at the class's price. */
	static Object classOrder(Store s, Form p) {
		Store.Account me = Backend.me(s, p);
		Store.Customer c = CustomerActions.own(s, p, me);
		Store.ClassRecord cr = classRecord(s, p.text("classCode"));
		for (Order o : s.orders) {
			if (o.canceled == 0 && o.classCode.equalsIgnoreCase(cr.classCode) && o.stuCode.equalsIgnoreCase(p.text("studentCode"))) {
				throw new Fail("该学员已有此班的订单");
			}
		}
		Order o = newOrder(s, p, me, c, p.text("studentCode"));
		o.orderType = "1";
		o.commitOrderType = 1;
		o.classCode = cr.classCode;
		o.totalPrice = cr.price;
		return Backend.ok("下单成功", obj("orderId", o.orderId, "orderNo", o.orderNo));
	}

	/** A prepaid amount ("预收现金"), with a recharge code; a class may be set on it later. */
	static Object storeOrder(Store s, Form p) {
		Store.Account me = Backend.me(s, p);
		Store.Customer c = CustomerActions.own(s, p, me);
		BigDecimal amount;
		try {
			amount = new BigDecimal(p.text("storeAmount"));
		} catch (NumberFormatException e) {
			throw new Fail("请输入正确的金额");
		}
		if (amount.signum() <= 0) {
			throw new Fail("请输入正确的金额");
		}
		Order o = newOrder(s, p, me, c, p.text("studentCode"));
		o.orderType = "0";
		o.commitOrderType = 2;
		o.totalPrice = amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
		o.exchageCode = "CZ" + o.orderId;
		return Backend.ok("下单成功", obj("orderId", o.orderId, "orderNo", o.orderNo));
	}

	static Order mine(Store s, Form p, Store.Account me) {
		Order o = s.order(p.num("orderId", -1), p.text("orderNo"));
		if (o == null || o.canceled == 1 || !o.userId.equals(me.userId)) {
			throw new Fail("订单不存在");
		}
		return o;
	}

	/** What the payment screens show: figures, the customer's contacts, the pay page and its QR image. */
	static Object payDetail(Store s, Form p) {
		Order o = mine(s, p, Backend.me(s, p));
		if (o.orderSate == 1) {
			throw new Fail("该订单已支付");
		}
		List<Object> linkMans = new ArrayList<Object>();
		Store.Customer c = s.customer(o.customerId);
		if (c != null) {
			for (Store.Phone ph : c.resPhones) {
				linkMans.add(obj("phone", ph.linkManPhone, "nickName", ph.cusLinkMan));
			}
		}
		Store.ClassRecord cr = o.classCode.isEmpty() ? null : s.classRecord(o.classCode);
		return obj("orderId", o.orderId, "orderNo", o.orderNo, "totalPrice", o.totalPrice, "stuName", o.stuName,
				"stuCode", o.stuCode, "className", cr == null ? "" : cr.className, "classCode", o.classCode,
				"exchageCode", o.exchageCode, "payUrl", o.payUrl, "qrCodeUrl", o.qrCodeUrl, "linkMans", linkMans);
	}

	/** The pay link "sent" by SMS is kept (Backend.sentSms). */
	static Object smsPayLink(Store s, Form p) {
		Store.Account me = Backend.me(s, p);
		Order o = mine(s, p, me);
		String phone = p.text("phone");
		if (phone.isEmpty()) {
			throw new Fail("请选择联系人");
		}
		Store.Sms m = new Store.Sms();
		m.userId = me.userId;
		m.phone = phone;
		m.name = p.text("nickName");
		m.content = m.name + "您好，" + o.stuName + "的订单" + o.orderNo + "共" + o.totalPrice + "元，请点击链接支付：" + o.payUrl;
		m.time = Store.now();
		s.sms.add(m);
		return Backend.ok("发送成功", obj("shareResult", "支付链接已发送至" + phone));
	}

	/** orderType 0 prepaid, 1 class, 2 all; orderSate 0 unpaid, 1 paid, 2 all; newest first, pages from 0. */
	static Object list(Store s, Form p) {
		Store.Account me = Backend.me(s, p);
		int type = p.num("orderType", 2), state = p.num("orderSate", 2);
		List<Order> list = new ArrayList<Order>();
		int paying = 0;
		for (Order o : s.orders) {
			if (o.userId.equals(me.userId) && o.canceled == 0) {
				paying += o.orderSate == 0 ? 1 : 0;
				if ((type == 2 || o.orderType.equals("" + type)) && (state == 2 || o.orderSate == state)) {
					list.add(0, o);
				}
			}
		}
		return obj("payingOrderCount", "" + paying, "orderItems", CustomerActions.page(list, p));
	}

	static Object cancel(Store s, Form p) {
		Order o = mine(s, p, Backend.me(s, p));
		if (o.orderSate == 1) {
			throw new Fail("已支付的订单不能取消");
		}
		o.canceled = 1;
		return Backend.ok("订单已取消", obj("isCanceled", 1));
	}

	/** Sets the class of a prepaid order. */
	static Object changeClass(Store s, Form p) {
		Order o = mine(s, p, Backend.me(s, p));
		if (!o.orderType.equals("0")) {
			throw new Fail("只有预收订单可以分配班级");
		}
		o.classCode = classRecord(s, p.text("classCode")).classCode;
		return Backend.ok("分配班级成功", obj("orderId", o.orderId, "classCode", o.classCode));
	}

	static Object classDetail(Store s, Form p) {
		Backend.me(s, p);
		Store.ClassRecord c = classRecord(s, p.text("classCode"));
		return obj("classCode", c.classCode, "className", c.className, "lessonCount", "" + c.lessonCount,
				"beginDate", c.beginDate, "endDate", c.endDate, "price", c.price);
	}

	/**
	 * The customer's student code; else the codes of students who share one of its phones; else a
	 * new student code, made for it now (a new student gets one when signing up).
	 */
	static Object studentCodes(Store s, Form p) {
		Store.Customer c = CustomerActions.own(s, p, Backend.me(s, p));
		List<String> codes = new ArrayList<String>();
		if (!c.studentCode.isEmpty()) {
			codes.add(c.studentCode);
		} else {
			for (Store.Student st : s.students) {
				for (Store.Phone ph : c.resPhones) {
					if (st.phone.equals(ph.linkManPhone) && !codes.contains(st.stuCode)) {
						codes.add(st.stuCode);
					}
				}
			}
		}
		if (codes.isEmpty()) {
			Store.Student st = new Store.Student();
			st.stuCode = "ST" + s.newId();
			st.stuName = c.stuName;
			st.stuSex = c.stuSex;
			st.phone = s.defaultPhone(c).linkManPhone;
			s.students.add(st);
			codes.add(st.stuCode);
		}
		return obj("studentCodes", codes);
	}

	/** A test's payment: the order is paid, its student joins the class, the customer is signed, it counts as an achievement. */
	static void pay(Store s, Order o) {
		o.orderSate = 1;
		o.payTime = Store.now();
		Store.Customer c = s.customer(o.customerId);
		if (c != null) {
			if (c.studentCode.isEmpty()) {
				c.studentCode = o.stuCode;
			}
			c.group = "已签约客户";
		}
		Store.Student st = s.student(o.stuCode);
		if (st != null && !o.classCode.isEmpty() && !st.classes.contains(o.classCode)) {
			st.classes.add(o.classCode);
		}
		Store.Achievement a = new Store.Achievement();
		a.achieveId = s.newId();
		a.userId = o.userId;
		a.scardCode = o.exchageCode.isEmpty() ? o.orderNo : o.exchageCode;
		a.classCode = o.classCode;
		a.dtInDate = Store.today();
		a.stuName = o.stuName;
		a.stuCode = o.stuCode;
		a.dtGivenFee = o.totalPrice;
		s.achievements.add(a);
	}

	static BigDecimal monthSum(Store s, String userId, String month, List<Object> rows, Set<String> students) {
		BigDecimal sum = BigDecimal.ZERO;
		for (Store.Achievement a : s.achievements) {
			if (a.userId.equals(userId) && a.dtInDate.startsWith(month)) {
				sum = sum.add(new BigDecimal(a.dtGivenFee));
				if (rows != null) {
					rows.add(obj("achieveId", a.achieveId, "scardCode", a.scardCode, "classCode", a.classCode,
							"dtInDate", a.dtInDate, "stuName", a.stuName, "stuCode", a.stuCode, "dtGivenFee", a.dtGivenFee));
					students.add(a.stuCode);
				}
			}
		}
		return sum;
	}

	/** A month ("yyyy-MM") of the counsellor's achievements, its sum, signed students, rate and rank in the school. */
	static Object achievements(Store s, Form p) {
		Store.Account me = Backend.me(s, p);
		Store.Account who = s.account(p.text("querySellorUserId"));
		who = who == null ? me : who;
		String month = p.text("month");
		if (!month.matches("\\d{4}-\\d{2}")) {
			throw new Fail("查询月份不正确");
		}
		List<Object> rows = new ArrayList<Object>();
		Set<String> students = new HashSet<String>();
		BigDecimal sum = monthSum(s, who.userId, month, rows, students);
		int rank = 1;
		for (Store.Account a : s.accounts) {
			if (a.schoolId.equals(who.schoolId) && monthSum(s, a.userId, month, null, null).compareTo(sum) > 0) {
				rank++;
			}
		}
		int customers = s.customersOf(who.userId).size();
		String rate = customers == 0 ? "0" : new BigDecimal(students.size() * 100).divide(new BigDecimal(customers), 1,
				RoundingMode.HALF_UP).toPlainString();
		return obj("curPageIndex", 0, "maxPageIndex", 0, "totalCustomerCount", rows.size(), "startDate", month + "-01",
				"givenFeeSumCount", sum.setScale(2).toPlainString(), "signStudentCount", students.size(),
				"convertRate", rate, "rank", rank, "achievementInfo", rows);
	}

	static Object removeAchievement(Store s, Form p) {
		Store.Account me = Backend.me(s, p);
		int id = p.num("achieveId", -1);
		for (Store.Achievement a : s.achievements) {
			if (a.achieveId == id && a.userId.equals(me.userId)) {
				s.achievements.remove(a);
				return Backend.ok("已解除关联", obj("achieveId", id));
			}
		}
		throw new Fail("业绩不存在");
	}
}
