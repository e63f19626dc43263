// Stand-in for the app's backend (the real one can't be had): customers, their remarks and student codes.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import backend.Backend.Action;
import backend.Backend.Fail;
import backend.Store.Customer;

import static backend.Backend.obj;

/** Customers: create, edit, view, find, group, hand over, remarks, links to student codes. */
class CustomerActions {

	static void register(Map<String, Action> m) {
		m.put("customersourcedic", (s, p) -> obj("customerChannelType", s.channels));
		m.put("checkcustomerduplicate", CustomerActions::duplicates);
		m.put("createcustomer", CustomerActions::create);
		m.put("modifycustomer", CustomerActions::modify);
		m.put("viewcustomer", CustomerActions::view);
		m.put("commitdupresult", CustomerActions::keepDupReason);
		m.put("acceptcustomer", CustomerActions::accept);
		m.put("dispatchcustomerfromself", CustomerActions::dispatchFromSelf);
		m.put("dispatchcustomertoschoolsellor", CustomerActions::dispatchToColleague);
		m.put("customergrouplist", CustomerActions::groupList);
		m.put("querycustomers", CustomerActions::byGroup);
		m.put("queryintentcustomers", CustomerActions::byIntent);
		m.put("querylearningcustomers", CustomerActions::byLearnState);
		m.put("appsearchcustomers", CustomerActions::search);
		m.put("createremark", CustomerActions::createRemark);
		m.put("cancelremarks", CustomerActions::cancelRemark);
		m.put("process91customers", CustomerActions::process);
		m.put("customerlinkstucode", CustomerActions::linkStudentCode);
		m.put("viewstudentclasses", CustomerActions::studentClasses);
		m.put("querystuinfos", CustomerActions::studentInfos);
		m.put("querylinkstucodeinfo", CustomerActions::linkInfo);
		m.put("quicklinkstucode", CustomerActions::quickLink);
	}

	/** The customer of the request's customerId; refuses an unknown one. */
	static Customer customer(Store s, Form p) {
		Customer c = s.customer(p.num("customerId", -1));
		if (c == null) {
			throw new Fail("客户不存在");
		}
		return s.refresh(c);
	}

	/** The customer, which must belong to the user. */
	static Customer own(Store s, Form p, Store.Account me) {
		Customer c = customer(s, p);
		if (!c.customerOwnerId.equals(me.userId)) {
			throw new Fail("该客户不属于您，无法操作");
		}
		return c;
	}

	/** A customer as the create and edit replies carry it (RESCreateCustomer: the customer plus "result"). */
	static JsonObject withResult(Customer c, String result) {
		JsonObject o = new Gson().toJsonTree(c).getAsJsonObject();
		o.addProperty("result", result);
		return o;
	}

	// ---- duplicates ----

	/** Other customers with the same name or sharing a phone (mobiles is a JSON array of numbers). */
	static Object duplicates(Store s, Form p) {
		Backend.me(s, p);
		String name = p.text("stuName");
		List<String> mobiles = new ArrayList<String>();
		for (JsonElement e : parseArray(p.get("mobiles"))) {
			mobiles.add(e.getAsString().trim());
		}
		int self = p.num("customerId", 0);
		List<Object> list = new ArrayList<Object>();
		for (Customer c : s.customers) {
			if (c.customerId == self) {
				continue;
			}
			boolean same = !name.isEmpty() && name.equals(c.stuName);
			for (Store.Phone ph : c.resPhones) {
				same |= mobiles.contains(ph.linkManPhone);
			}
			if (same) {
				s.refresh(c);
				Store.Phone ph = s.defaultPhone(c);
				list.add(obj("customerId", c.customerId, "stuName", c.stuName, "stateStatus", c.followUpStateDesc,
						"cusLinkMan", ph.cusLinkMan, "linkManPhone", ph.linkManPhone, "school", c.stuSchool,
						"grade", c.stuGrade, "ownerName", c.customerOwnerName, "ownerUserId", c.customerOwnerId,
						"lastFollowTime", c.lastFollowTime, "createTime", c.createTime));
			}
		}
		return obj("dupCustomerInfo", list);
	}

	static JsonArray parseArray(String json) {
		try {
			JsonElement e = JsonParser.parseString(json);
			return e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
		} catch (RuntimeException ex) {
			return new JsonArray();
		}
	}

	static Object keepDupReason(Store s, Form p) {
		Store.Account me = Backend.me(s, p);
		Store.Note n = new Store.Note();
		n.userId = me.userId;
		n.action = "commitdupresult";
		n.content = p.text("stuName") + " " + p.get("mobiles") + " " + p.text("resultContent");
		n.time = Store.now();
		s.notes.add(n);
		return obj();
	}

	// ---- create, edit, view ----

	static Object create(Store s, Form p) {
		Store.Account me = Backend.me(s, p);
		Customer c = new Customer();
		c.customerId = s.newId();
		c.createTime = c.updateTime = Store.now();
		c.createUserId = c.customerOwnerId = me.userId;
		fill(c, p);
		for (JsonElement e : parseArray(p.get("customerPhones"))) {
			JsonObject o = e.getAsJsonObject();
			addPhone(s, c, str(o, "cusLinkMan"), str(o, "linkManPhone"), o.has("isDefault") ? o.get("isDefault").getAsInt() : 0);
		}
		check(c);
		s.customers.add(c);
		return Backend.ok("创建成功", withResult(s.refresh(c), "创建成功"));
	}

	/** Phones go by flagOper: 1 added, -1 deleted, 0 kept (with the text sent) by cusPhoneId. */
	static Object modify(Store s, Form p) {
		Store.Account me = Backend.me(s, p);
		Customer c = own(s, p, me);
		Customer edited = new Gson().fromJson(new Gson().toJson(c), Customer.class);
		fill(edited, p);
		for (JsonElement e : parseArray(p.get("customerPhones"))) {
			JsonObject o = e.getAsJsonObject();
			int flag = o.has("flagOper") ? o.get("flagOper").getAsInt() : 0;
			int id = o.has("cusPhoneId") ? o.get("cusPhoneId").getAsInt() : 0;
			int isDefault = o.has("isDefault") ? o.get("isDefault").getAsInt() : 0;
			Store.Phone old = null;
			for (Store.Phone ph : edited.resPhones) {
				if (ph.cusPhoneId == id) {
					old = ph;
				}
			}
			if (flag == -1 && old != null) {
				edited.resPhones.remove(old);
			} else if (flag == 1 || (flag == 0 && old == null && id == 0)) {
				addPhone(s, edited, str(o, "cusLinkMan"), str(o, "linkManPhone"), isDefault);
			} else if (flag == 0 && old != null && !str(o, "linkManPhone").isEmpty()) {
				old.cusLinkMan = str(o, "cusLinkMan");
				old.linkManPhone = str(o, "linkManPhone");
				old.isDefault = isDefault;
			}
		}
		check(edited);
		edited.updateTime = Store.now();
		s.customers.set(s.customers.indexOf(c), edited);
		s.refresh(edited);
		return Backend.ok("修改成功", obj("customerId", edited.customerId,
				"cusPhoneId", s.defaultPhone(edited).cusPhoneId, "result", "修改成功"));
	}

	private static void fill(Customer c, Form p) {
		c.stuName = p.text("stuName");
		c.stuSex = p.num("stuSex", 0);
		c.group = p.text("group");
		c.stuGrade = p.text("stuGrade");
		c.stuCourse = p.text("stuCourse");
		c.stuSchool = p.text("stuSchool");
		c.followStage = p.num("followStage", 0);
		c.oldStuStatus = p.num("oldStuStatus", 0);
		c.studentCode = p.text("studentCode");
		c.isShowNew = p.num("isShowNew", 0);
		c.customerSource = p.text("customerSource");
		c.customerRemark = p.text("customerRemark");
		c.dupReason = p.text("dupReason");
		c.introducer = p.text("introducer");
		c.channelType = p.num("channelType", 0);
		c.channel = c.customerSource;
	}

	private static void check(Customer c) {
		if (c.stuName.isEmpty()) {
			throw new Fail("请填写学员姓名");
		}
		if (c.resPhones.isEmpty()) {
			throw new Fail("请至少填写一个联系电话");
		}
		boolean hasDefault = false;
		for (Store.Phone ph : c.resPhones) {
			hasDefault |= ph.isDefault == 1;
		}
		if (!hasDefault) {
			c.resPhones.get(0).isDefault = 1;
		}
	}

	private static void addPhone(Store s, Customer c, String man, String phone, int isDefault) {
		if (phone.isEmpty()) {
			return;
		}
		Store.Phone ph = new Store.Phone();
		ph.cusPhoneId = s.newId();
		ph.cusLinkMan = man;
		ph.linkManPhone = phone;
		ph.isDefault = isDefault;
		c.resPhones.add(ph);
	}

	private static String str(JsonObject o, String key) {
		return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString().trim() : "";
	}

	/** One customer with its phones and remarks, the newest remark first. */
	static Object view(Store s, Form p) {
		Store.Account me = Backend.me(s, p);
		Customer c = customer(s, p);
		JsonObject o = new Gson().toJsonTree(c).getAsJsonObject();
		JsonArray remarks = o.getAsJsonArray("resRemarks");
		List<JsonElement> newestFirst = new ArrayList<JsonElement>();
		remarks.forEach(newestFirst::add);
		Collections.reverse(newestFirst);
		JsonArray sorted = new JsonArray();
		newestFirst.forEach(sorted::add);
		o.add("resRemarks", sorted);
		o.addProperty("permitDele", c.customerOwnerId.equals(me.userId) ? 1 : 0);
		return o;
	}

	// ---- handing over ----

	static Object accept(Store s, Form p) {
		Customer c = own(s, p, Backend.me(s, p));
		c.isAccepted = 1;
		return Backend.ok("已接收该客户", obj("customerId", c.customerId, "isAccepted", 1));
	}

	/** A handed-over customer waits, ungrouped ("待处理"), until its new owner accepts or processes it. */
	private static void handOver(Store s, Customer c, Store.Account from, Store.Account to) {
		c.customerOwnerId = to.userId;
		c.group = "";
		c.isAccepted = 0;
		c.dispatchTime = Store.now();
		c.dispatchPath.add(from.name);
		s.refresh(c);
	}

	/** The user's customer goes to the owner of the customer it duplicates. */
	static Object dispatchFromSelf(Store s, Form p) {
		Store.Account me = Backend.me(s, p);
		Customer c = own(s, p, me);
		Store.Account to = s.account(p.text("dispatchToUserId"));
		if (to == null || to.userId.equals(me.userId)) {
			throw new Fail("转交对象不存在");
		}
		Customer dup = s.customer(p.num("dispatchToCustomerId", -1));
		handOver(s, c, me, to);
		Store.Notification n = s.notify(to.userId, 6, me.name + "将客户" + c.stuName + "转交给您"
				+ (dup == null ? "" : "（与您的客户" + dup.stuName + "重复）") + "，请及时处理");
		n.linkCustomerId = c.customerId;
		n.customerNum = 1;
		return Backend.ok("转交成功", obj());
	}

	/** The listed customers of the user go to a counsellor of the same school; that one is told. */
	static Object dispatchToColleague(Store s, Form p) {
		Store.Account me = Backend.me(s, p);
		Store.Account to = s.account(p.text("dispatchToUserId"));
		if (to == null || to.userId.equals(me.userId) || !to.schoolId.equals(me.schoolId)) {
			throw new Fail("请选择同校区的其他顾问");
		}
		List<Customer> list = new ArrayList<Customer>();
		for (JsonElement e : parseArray(p.get("dispatchCustomerData"))) {
			Customer c = s.customer(e.getAsJsonObject().get("customerId").getAsInt());
			if (c == null || !c.customerOwnerId.equals(me.userId)) {
				throw new Fail("客户不存在或不属于您");
			}
			list.add(c);
		}
		if (list.isEmpty()) {
			throw new Fail("未提交需转交的客户！");
		}
		for (Customer c : list) {
			handOver(s, c, me, to);
		}
		Store.Notification n = s.notify(to.userId, 2, me.name + "分配了" + list.size() + "位客户给您");
		n.customerNum = list.size();
		n.linkCustomerId = list.get(0).customerId;
		return Backend.ok("转交成功！", obj());
	}

	// ---- lists ----

	static Object groupList(Store s, Form p) {
		List<Customer> mine = s.customersOf(Backend.me(s, p).userId);
		int invalid = 0, ungrouped = 0;
		int[] intents = new int[7], learn = new int[4];
		for (Customer c : mine) {
			intents[c.intentState]++;
			invalid += c.intentState == 6 ? 1 : 0;
			ungrouped += c.intentState == 4 ? 1 : 0;
			if (c.learnState > 0) {
				learn[c.learnState]++;
				learn[0] += c.learnState < 3 ? 1 : 0;
			}
		}
		List<Object> intentItems = new ArrayList<Object>();
		for (Object[] i : Store.INTENTS) {
			int state = (Integer) i[0];
			intentItems.add(obj("intentSate", state, "intentDesc", i[1], "customerCount", intents[state]));
		}
		List<Object> learnItems = new ArrayList<Object>();
		for (int i = 0; i < 4; i++) {
			learnItems.add(obj("learnState", i, "learnStateDesc", Store.LEARN_STATES[i], "customerCount", learn[i]));
		}
		return obj("allCusomerCount", mine.size(), "invalidCount", invalid, "unGroupCount", ungrouped,
				"intentItemList", intentItems, "learnStateItemList", learnItems);
	}

	/** The user's customers; with a group name, those of that group's intent state (e.g. "待处理"). */
	static Object byGroup(Store s, Form p) {
		String group = p.text("groupName");
		List<Customer> list = new ArrayList<Customer>();
		for (Customer c : s.customersOf(Backend.me(s, p).userId)) {
			if (group.isEmpty() || c.intentState == Store.intentOf(group)) {
				list.add(c);
			}
		}
		return obj("resCustomers", list);
	}

	static boolean matches(Customer c, String key) {
		if (key.isEmpty() || c.stuName.contains(key) || c.studentCode.equalsIgnoreCase(key)) {
			return true;
		}
		for (Store.Phone ph : c.resPhones) {
			if (ph.linkManPhone.contains(key) || ph.cusLinkMan.contains(key)) {
				return true;
			}
		}
		return false;
	}

	/** A page of a list when pageIndex (from 0) and pageCount ask for one; the app sends -1 for all. */
	static <T> List<T> page(List<T> list, Form p) {
		int index = p.num("pageIndex", -1), count = p.num("pageCount", -1);
		if (index < 0 || count <= 0) {
			return list;
		}
		int from = Math.min(list.size(), index * count);
		return new ArrayList<T>(list.subList(from, Math.min(list.size(), from + count)));
	}

	static String followDesc(Customer c) {
		if (c.lastFollowTime.isEmpty()) {
			return "暂未跟进";
		}
		try {
			SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
			long days = (f.parse(Store.today()).getTime() - f.parse(c.lastFollowTime).getTime()) / 86400000L;
			return days <= 0 ? "今天跟进" : days + "天前跟进";
		} catch (Exception e) {
			return c.lastFollowTime;
		}
	}

	static Object byIntent(Store s, Form p) {
		int state = p.num("intentState", -1);
		String key = p.text("customerName");
		List<Object> list = new ArrayList<Object>();
		for (Customer c : s.customersOf(Backend.me(s, p).userId)) {
			if (c.intentState == state && matches(c, key)) {
				Store.Phone ph = s.defaultPhone(c);
				list.add(obj("customerId", "" + c.customerId, "followUpState", c.followUpState,
						"followUpStatusDesc", c.followUpStateDesc, "customerName", c.stuName, "customerLinkName", ph.cusLinkMan,
						"customerPhone", ph.linkManPhone, "intentState", c.intentState, "customerGroupName", c.group,
						"lastfollowTimeDesc", followDesc(c), "createTime", c.createTime, "sysSource", c.sysSource,
						"canFallBack", c.canFallBack));
			}
		}
		return obj("customerSimpleInfo", page(list, p));
	}

	/** learnState 0 (in class) takes the customers whose classes have not ended (1 and 2). */
	static Object byLearnState(Store s, Form p) {
		int state = p.num("learnState", -1);
		String key = p.text("customerName");
		List<Object> list = new ArrayList<Object>();
		for (Customer c : s.customersOf(Backend.me(s, p).userId)) {
			boolean in = state == 0 ? c.learnState == 1 || c.learnState == 2 : c.learnState == state && state > 0;
			if (in && matches(c, key)) {
				Store.Phone ph = s.defaultPhone(c);
				String begin = "";
				for (String code : s.student(c.studentCode).classes) {
					Store.ClassRecord cr = s.classRecord(code);
					if (cr != null && (begin.isEmpty() || cr.beginDate.compareTo(begin) > 0)) {
						begin = cr.beginDate;
					}
				}
				String submit = "";
				for (Store.Order o : s.orders) {
					if (o.customerId == c.customerId && o.orderSate == 1) {
						submit = o.payTime;
					}
				}
				list.add(obj("customerId", "" + c.customerId, "learnState", c.learnState,
						"learnStateDesc", c.learnStateDesc, "customerName", c.stuName, "customerLinkName", ph.cusLinkMan,
						"customerPhone", ph.linkManPhone, "classBeginDate", begin, "submitDate", submit,
						"sysSource", c.sysSource));
			}
		}
		return obj("customerLearnSimpleInfo", page(list, p));
	}

	/** The user's customers whose name, contact, phone or student code holds the key words. */
	static Object search(Store s, Form p) {
		String key = p.text("keyWords");
		if (key.isEmpty()) {
			throw new Fail("请输入搜索关键字");
		}
		List<Customer> list = new ArrayList<Customer>();
		for (Customer c : s.customersOf(Backend.me(s, p).userId)) {
			if (matches(c, key)) {
				list.add(c);
			}
		}
		return obj("customers", list);
	}

	// ---- remarks and processing ----

	/** A text remark (remarkType 0), or images (1) / a voice (2) uploaded as "file" parts and served back by URL. */
	static Object createRemark(Store s, Form p) {
		Store.Account me = Backend.me(s, p);
		Customer c = customer(s, p);
		Store.Remark r = new Store.Remark();
		r.cusRemarkId = s.newId();
		r.remarkType = p.num("remarkType", 0);
		r.voiceDuration = p.num("voiceDuration", 0);
		r.remarkContent = p.text("remarkContent");
		r.createUser = me.name;
		r.userId = me.userId;
		r.createTime = Store.now();
		if (r.remarkType == 0 && r.remarkContent.isEmpty()) {
			throw new Fail("备注内容不能为空");
		}
		if (r.remarkType == 1 || r.remarkType == 2) {
			if (p.files.isEmpty()) {
				throw new Fail("未收到上传的文件");
			}
			StringBuilder paths = new StringBuilder();
			for (int i = 0; i < p.files.size(); i++) {
				Form.Upload u = p.files.get(i);
				String name = r.cusRemarkId + "-" + i + "-" + u.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
				Store.File f = new Store.File();
				f.contentType = u.contentType;
				f.bytes = u.bytes;
				s.files.put(name, f);
				paths.append(paths.length() == 0 ? "" : ";").append(s.baseUrl).append("/files/").append(name);
			}
			r.filePaths = paths.toString();
			if (r.remarkContent.isEmpty()) {
				r.remarkContent = r.remarkType == 1 ? "[图片]" : "[语音]";
			}
		}
		c.resRemarks.add(r);
		c.updateTime = r.createTime;
		return Backend.ok("添加成功", obj("remarkId", r.cusRemarkId, "result", "添加成功"));
	}

	/** Only its writer may take a remark back; it stays in the timeline as type 4 with a note. */
	static Object cancelRemark(Store s, Form p) {
		Store.Account me = Backend.me(s, p);
		int id = p.num("cusRemarkId", -1);
		for (Customer c : s.customers) {
			for (Store.Remark r : c.resRemarks) {
				if (r.cusRemarkId == id) {
					if (!r.userId.equals(me.userId)) {
						throw new Fail("只能撤回自己的跟进记录");
					}
					if (r.remarkType == 4) {
						throw new Fail("该记录已撤回");
					}
					r.remarkType = 4;
					r.filePaths = "";
					r.remarkContent = me.name + "撤回了一条跟进记录";
					return Backend.ok("撤回成功", obj("currentResCustomerRemark", r));
				}
			}
		}
		throw new Fail("跟进记录不存在");
	}

	/** A pending customer is put into the group of the chosen intent state and counts as accepted. */
	static Object process(Store s, Form p) {
		Customer c = own(s, p, Backend.me(s, p));
		int state = p.num("processState", -1);
		String desc = Store.intentDesc(state);
		if (desc.isEmpty()) {
			throw new Fail("处理状态不正确");
		}
		c.group = desc + "客户";
		c.isAccepted = 1;
		c.updateTime = Store.now();
		s.refresh(c);
		return Backend.ok("处理成功", obj("customerId", c.customerId, "intentState", c.intentState));
	}

	// ---- student codes ----

	static Store.Student student(Store s, String code) {
		Store.Student st = code.isEmpty() ? null : s.student(code);
		if (st == null) {
			throw new Fail("学员号不存在");
		}
		return st;
	}

	/** oldType is the new status: 2 an old student, linked to its (existing) code; 1 a new student, keeping the code sent. */
	static Object linkStudentCode(Store s, Form p) {
		Customer c = own(s, p, Backend.me(s, p));
		int oldType = p.num("oldType", 0);
		String code = p.text("studentCode");
		c.studentCode = oldType == 2 ? student(s, code).stuCode : code;
		c.oldStuStatus = oldType;
		c.updateTime = Store.now();
		return Backend.ok("关联成功", obj("resCustomer", s.refresh(c)));
	}

	static Object studentClasses(Store s, Form p) {
		Backend.me(s, p);
		Store.Student st = s.student(p.text("studentCode"));
		if (st == null) {
			return new Backend.Reply(0, "未查询到该学员", "");
		}
		List<Object> classes = new ArrayList<Object>();
		for (String code : st.classes) {
			Store.ClassRecord cr = s.classRecord(code);
			if (cr != null) {
				classes.add(obj("classCode", cr.classCode, "className", cr.className, "beginDate", cr.beginDate,
						"endDate", cr.endDate));
			}
		}
		return obj("studName", st.stuName, "stuCode", st.stuCode, "resStudentClasses", classes);
	}

	/** Students found by code, or by name and/or phone, with their classes; isLinked when the customer has the code. */
	static Object studentInfos(Store s, Form p) {
		Backend.me(s, p);
		Customer c = s.customer(p.num("customerId", -1));
		String code = p.text("stuCode"), name = p.text("stuName"), phone = p.text("stuPhone");
		if (code.isEmpty() && name.isEmpty() && phone.isEmpty()) {
			throw new Fail("请输入学员号或学员姓名、电话");
		}
		List<Object> found = new ArrayList<Object>();
		for (Store.Student st : s.students) {
			boolean hit = !code.isEmpty() ? st.stuCode.equalsIgnoreCase(code)
					: (name.isEmpty() || st.stuName.equals(name)) && (phone.isEmpty() || st.phone.equals(phone));
			if (hit) {
				List<Object> classes = new ArrayList<Object>();
				for (String cc : st.classes) {
					Store.ClassRecord cr = s.classRecord(cc);
					if (cr != null) {
						classes.add(obj("className", cr.className, "classOpenYear", cr.beginDate.substring(0, 4)));
					}
				}
				int linked = c != null && c.studentCode.equalsIgnoreCase(st.stuCode) ? 1 : 0;
				found.add(obj("stuCode", st.stuCode, "stuName", st.stuName, "isLinked", linked, "classInfo", classes));
			}
		}
		if (found.isEmpty()) {
			return new Backend.Reply(0, "未查询到学员信息", null);
		}
		return obj("customerId", c == null ? 0 : c.customerId, "messageCount", found.size(), "customerClassInfo", found);
	}

	/**
	 * Whether a code may be linked: another counsellor's customer may hold it, the customer may hold another.
	 * customerId 0 is a customer still being created (the create screen asks before saving).
	 */
	static Object linkInfo(Store s, Form p) {
		Store.Account me = Backend.me(s, p);
		Customer c = p.num("customerId", 0) == 0 ? new Customer() : customer(s, p);
		String owner = c.customerId == 0 ? me.userId : c.customerOwnerId;
		Store.Student st = student(s, p.text("stuCode"));
		List<Object> sellors = new ArrayList<Object>();
		for (Customer other : s.customers) {
			if (other != c && other.studentCode.equalsIgnoreCase(st.stuCode)
					&& !other.customerOwnerId.equals(owner)) {
				Store.Account a = s.account(other.customerOwnerId);
				if (a != null) {
					sellors.add(obj("sellorName", a.name, "sellorDistrict", s.school(a.schoolId).district,
							"sellorUserId", a.userId));
				}
			}
		}
		int cancel = !c.studentCode.isEmpty() && !c.studentCode.equalsIgnoreCase(st.stuCode) ? 1 : 0;
		return obj("customerId", c.customerId, "stuCode", st.stuCode, "isNeedCancelLinkCode", cancel,
				"curLinkStuCode", c.studentCode, "hasSellor", sellors.isEmpty() ? 0 : 1, "sellorInfo", sellors);
	}

	static Object quickLink(Store s, Form p) {
		Customer c = own(s, p, Backend.me(s, p));
		c.studentCode = student(s, p.text("stuCode")).stuCode;
		c.oldStuStatus = 1;
		c.updateTime = Store.now();
		return Backend.ok("关联成功", obj("customerId", c.customerId, "stuCode", c.studentCode));
	}
}
