// Stand-in for the app's backend (the real one can't be had): entry tests, teacher feedback, classes, notifications, IT feedback.
package backend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.Backend.Action;
import backend.Backend.Fail;

import static backend.Backend.obj;

/** Entry-test papers, teacher feedback, a customer's classes, notifications and the IT feedback box. */
class StudyActions {

	static void register(Map<String, Action> m) {
		m.put("querytpspaperlist", StudyActions::papers);
		m.put("tpspapperdetail", StudyActions::paperDetail);
		m.put("tpspaperhistorylist", StudyActions::tests);
		m.put("sharepappersms", StudyActions::smsPaper);
		m.put("querycustomerteafeedbacks", StudyActions::feedbacks);
		m.put("querycustomerclassinfos", StudyActions::classInfos);
		m.put("querynotifycationlist", StudyActions::notifications);
		m.put("addcomment", StudyActions::comment);
	}

	/** Groups rows under a key, keeping the order in which keys first appear. */
	static List<Object> grouped(Map<String, List<Object>> groups, String keyName, String listName) {
		List<Object> list = new ArrayList<Object>();
		for (Map.Entry<String, List<Object>> e : groups.entrySet()) {
			list.add(obj(keyName, e.getKey(), listName, e.getValue()));
		}
		return list;
	}

	/** The papers by grade, the customer's own grade first. */
	static Object papers(Store s, Form p) {
		Backend.me(s, p);
		Store.Customer c = CustomerActions.customer(s, p);
		List<Store.Paper> sorted = new ArrayList<Store.Paper>(s.papers);
		sorted.sort(Comparator.comparing((Store.Paper x) -> !c.stuGrade.contains(x.gradeName)));
		Map<String, List<Object>> groups = new LinkedHashMap<String, List<Object>>();
		for (Store.Paper x : sorted) {
			groups.computeIfAbsent(x.gradeName, k -> new ArrayList<Object>()).add(obj("paperName", x.paperName,
					"paperID", x.paperID, "paperType", x.paperType, "subjectName", x.subjectName));
		}
		return obj("gradePapperList", grouped(groups, "gradeName", "paperList"));
	}

	static Store.Paper paper(Store s, String id) {
		for (Store.Paper x : s.papers) {
			if (x.paperID.equals(id)) {
				return x;
			}
		}
		throw new Fail("试卷不存在");
	}

	static String testUrl(Store s, Store.Test t) {
		return s.baseUrl + "/page/paper?testID=" + t.testID;
	}

	/** Issues the paper to the customer as a test (once per paper) and gives its page and QR image. */
	static Object paperDetail(Store s, Form p) {
		Store.Account me = Backend.me(s, p);
		Store.Customer c = CustomerActions.customer(s, p);
		Store.Paper x = paper(s, p.text("paperId"));
		Store.Test t = null;
		for (Store.Test old : s.tests) {
			if (old.customerId == c.customerId && old.paperID.equals(x.paperID)) {
				t = old;
			}
		}
		if (t == null) {
			t = new Store.Test();
			t.testID = "T" + s.newId();
			t.paperID = x.paperID;
			t.customerId = c.customerId;
			t.userId = me.userId;
			t.createTime = Store.now();
			s.tests.add(t);
		}
		return obj("papperUrl", testUrl(s, t), "qrCodeUrl", s.baseUrl + "/img/qr/" + t.testID + ".png");
	}

	/** The tests issued to the customer, by grade, newest first. */
	static Object tests(Store s, Form p) {
		Backend.me(s, p);
		Store.Customer c = CustomerActions.customer(s, p);
		Map<String, List<Object>> groups = new LinkedHashMap<String, List<Object>>();
		for (int i = s.tests.size() - 1; i >= 0; i--) {
			Store.Test t = s.tests.get(i);
			if (t.customerId == c.customerId) {
				Store.Paper x = paper(s, t.paperID);
				groups.computeIfAbsent(x.gradeName, k -> new ArrayList<Object>()).add(obj("paperName", x.paperName,
						"createTime", t.createTime, "subjectName", x.subjectName, "testID", t.testID, "paperID", x.paperID,
						"papperTestUrl", testUrl(s, t), "smsSate", t.smsSate, "paperType", x.paperType));
			}
		}
		return obj("gradeHisoryPapperList", grouped(groups, "gradeName", "paperList"));
	}

	/** The test's link "sent" by SMS to the customer's default phone is kept (Backend.sentSms). */
	static Object smsPaper(Store s, Form p) {
		Store.Account me = Backend.me(s, p);
		Store.Customer c = CustomerActions.customer(s, p);
		String url = p.text("papperUrl");
		Store.Phone ph = s.defaultPhone(c);
		if (url.isEmpty() || ph.linkManPhone.isEmpty()) {
			throw new Fail("缺少试卷链接或客户电话");
		}
		for (Store.Test t : s.tests) {
			if (testUrl(s, t).equals(url)) {
				t.smsSate = 1;
			}
		}
		Store.Sms m = new Store.Sms();
		m.userId = me.userId;
		m.phone = ph.linkManPhone;
		m.name = ph.cusLinkMan;
		m.content = ph.cusLinkMan + "您好，请为" + c.stuName + "打开链接完成入学测试：" + url;
		m.time = Store.now();
		s.sms.add(m);
		return Backend.ok("发送短信成功", obj("isSend", 1));
	}

	/** The student's (stuCode, else the customer's code) teacher feedback by year and day, newest first. */
	static Object feedbacks(Store s, Form p) {
		Backend.me(s, p);
		Store.Customer c = CustomerActions.customer(s, p);
		String code = p.text("stuCode").isEmpty() ? c.studentCode : p.text("stuCode");
		Store.Student st = code.isEmpty() ? null : s.student(code);
		List<Store.Feedback> list = st == null ? new ArrayList<Store.Feedback>() : new ArrayList<Store.Feedback>(st.feedbacks);
		list.sort((a, b) -> b.date.compareTo(a.date));
		Map<String, Map<String, List<Object>>> years = new LinkedHashMap<String, Map<String, List<Object>>>();
		for (Store.Feedback f : list) {
			years.computeIfAbsent(f.date.substring(0, 4), k -> new LinkedHashMap<String, List<Object>>())
					.computeIfAbsent(f.date.substring(5, 10), k -> new ArrayList<Object>())
					.add(obj("feedBackDate", f.date, "lessonTypeName", f.lessonTypeName, "teacherName", f.teacherName,
							"teacherCode", f.teacherCode, "lessonId", f.lessonId, "schoolCode", st.schoolCode, "isNew", f.isNew));
		}
		List<Object> result = new ArrayList<Object>();
		for (Map.Entry<String, Map<String, List<Object>>> y : years.entrySet()) {
			result.add(obj("yearDate", y.getKey(), "customerDayFeedBacks", grouped(y.getValue(), "dayDate", "feedBackSimpleInfos")));
		}
		return obj("customerYearFeedBacks", result);
	}

	/** The classes of the customer's student: those not ended (with lessons held so far) and the ended ones. */
	static Object classInfos(Store s, Form p) {
		Backend.me(s, p);
		Store.Customer c = CustomerActions.customer(s, p);
		String code = p.text("stuCode").isEmpty() ? c.studentCode : p.text("stuCode");
		Store.Student st = code.isEmpty() ? null : s.student(code);
		List<Object> learning = new ArrayList<Object>(), old = new ArrayList<Object>();
		for (String cc : st == null ? new ArrayList<String>() : st.classes) {
			Store.ClassRecord cr = s.classRecord(cc);
			if (cr == null) {
				continue;
			}
			Map<String, Object> info = obj("className", cr.className, "beginDate", cr.beginDate, "endDate", cr.endDate,
					"learnPlace", cr.learnPlace, "isO2O", cr.isO2O, "totalLessons", cr.lessonCount,
					"learnLessons", Store.learnedLessons(cr));
			(cr.endDate.compareTo(Store.today()) < 0 ? old : learning).add(info);
		}
		return obj("customerLearningClassInfos", learning, "customerOldClassInfos", old);
	}

	/** The user's notifications (seeded ones and those raised by actions) by day, newest first. */
	static Object notifications(Store s, Form p) {
		Store.Account me = Backend.me(s, p);
		List<Store.Notification> list = new ArrayList<Store.Notification>();
		for (Store.Notification n : s.notifications) {
			if (n.userId.equals(me.userId)) {
				list.add(n);
			}
		}
		list.sort((a, b) -> b.time.compareTo(a.time));
		Map<String, List<Object>> days = new LinkedHashMap<String, List<Object>>();
		for (Store.Notification n : list) {
			String day = n.time.substring(0, 10);
			days.computeIfAbsent(day, k -> new ArrayList<Object>()).add(obj("notifyType", n.notifyType,
					"notificationID", n.notificationID, "linkCustomerId", n.linkCustomerId, "isRead", n.isRead,
					"intentState", n.intentState, "inetntDesc", n.inetntDesc, "dayDesc", day,
					"timeDesc", n.time.length() > 11 ? n.time.substring(11) : "", "customerNum", n.customerNum,
					"notifyContent", n.notifyContent));
		}
		List<Object> result = new ArrayList<Object>();
		for (Map.Entry<String, List<Object>> e : days.entrySet()) {
			result.add(obj("year", Integer.parseInt(e.getKey().substring(0, 4)), "dayDesc", e.getKey(),
					"notifyResult", e.getValue()));
		}
		return obj("dayNotifyResult", result);
	}

	/** IT feedback from the My tab, kept (Backend.keptNotes("addcomment")). */
	static Object comment(Store s, Form p) {
		Store.Account me = Backend.me(s, p);
		String content = p.text("content");
		if (content.isEmpty()) {
			throw new Fail("请输入反馈内容");
		}
		Store.Note n = new Store.Note();
		n.userId = me.userId;
		n.action = "addcomment";
		n.content = content;
		n.time = Store.now();
		s.notes.add(n);
		return Backend.ok("感谢您的反馈", obj());
	}
}
