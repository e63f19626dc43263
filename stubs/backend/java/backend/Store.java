// Stand-in for the app's backend (the real one can't be had): its records, kept in memory.
package backend;

import com.google.gson.Gson;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Every record the stand-in keeps, loaded from seed.json and changed by the actions. Field names
 * are the JSON names of the protocol, so a record goes out as Gson writes it. Dates in the seed
 * may be written relative to the day of loading: "today", "today-30", "today+5 10:30".
 */
public class Store {

	public static class Account {
		public String userId = "", login = "", password = "", name = "", email = "", accessToken = "",
				schoolId = "", headIcon = "";
	}

	public static class School {
		public String schoolId = "", schoolName = "", district = "";
	}

	public static class ClassRecord {
		public String classCode = "", className = "", beginDate = "", endDate = "", price = "", learnPlace = "";
		public int lessonCount, isO2O;
	}

	public static class Feedback {
		public String lessonId = "", date = "", lessonTypeName = "", teacherName = "", teacherCode = "", content = "";
		public int isNew;
	}

	public static class Student {
		public String stuCode = "", stuName = "", phone = "", schoolCode = "";
		public int stuSex;
		public List<String> classes = new ArrayList<String>();
		public List<Feedback> feedbacks = new ArrayList<Feedback>();
	}

	public static class Phone {
		public int cusPhoneId, isDefault;
		public String cusLinkMan = "", linkManPhone = "";
	}

	public static class Remark {
		public int cusRemarkId, scheduleType, remarkType, voiceDuration, sysSource;
		public String filePaths = "", remarkContent = "", createUser = "", createTime = "", userId = "";
	}

	/** A customer as ResCustomer carries it; Store.refresh fills the derived fields. */
	public static class Customer {
		public int customerId, stuSex, permitDele, hasOrder, oldStuStatus, isShowNew, followUpState, intentState,
				sysSource, followStage, isResign, isAccepted = 1, channelType, learnState = -1, canFallBack;
		public String stuName = "", group = "", stuGrade = "", stuCourse = "", stuSchool = "", createTime = "",
				updateTime = "", createUserId = "", customerOwnerId = "", customerOwnerName = "", studentCode = "",
				customerSource = "", customerRemark = "", followUpStateDesc = "", channel = "", dispatchTime = "",
				lastFollowTime = "", lastFollowContent = "", secLastFollowContent = "", lastFollowFullTime = "",
				introducer = "", learnStateDesc = "", dupReason = "";
		public float ownedDays;
		public List<String> dispatchPath = new ArrayList<String>();
		public List<Phone> resPhones = new ArrayList<Phone>();
		public List<Remark> resRemarks = new ArrayList<Remark>();
	}

	public static class Schedule {
		public int scheduleId, customerId, scheduleType, advanceRemindType, isRepeatRemind, repeatRemindType;
		public String scheduleTitle = "", startDate = "", endDate = "", createUserId = "", remarkContent = "";
	}

	public static class Order {
		public int orderId, orderSate, isFinish, commitOrderType, customerId, cusPhoneId, canceled;
		public String orderNo = "", orderType = "", createOrderTime = "", stuName = "", stuCode = "", exchageCode = "",
				totalPrice = "", classCode = "", payType = "", payTime = "", userId = "", payUrl = "", qrCodeUrl = "";
	}

	public static class Achievement {
		public int achieveId;
		public String userId = "", scardCode = "", classCode = "", dtInDate = "", stuName = "", stuCode = "",
				dtGivenFee = "";
	}

	public static class Paper {
		public String paperID = "", paperName = "", paperType = "", subjectName = "", gradeName = "";
	}

	/** An entry test issued to a customer (by the paper-detail action), sent by SMS or not. */
	public static class Test {
		public String testID = "", paperID = "", createTime = "", userId = "";
		public int customerId, smsSate;
	}

	public static class Notification {
		public int notificationID, notifyType, linkCustomerId, isRead, customerNum;
		public String userId = "", intentState = "", inetntDesc = "", notifyContent = "", time = "";
	}

	public static class Channel {
		public String channelName = "";
		public int channelType;
	}

	public static class AppVersion {
		public String version = "", forceUpdateVersion = "", path = "";
	}

	/** A text message the stand-in "sent" (it sends none; tests read them). */
	public static class Sms {
		public String userId = "", phone = "", name = "", content = "", time = "";
	}

	/** What the app handed in and the stand-in only keeps: IT feedback, duplicate reasons. */
	public static class Note {
		public String userId = "", action = "", content = "", time = "";
	}

	public static class File {
		public String contentType = "";
		public byte[] bytes;
	}

	// ---- the records (the seed fills the first group) ----
	public int port;
	public AppVersion appVersion = new AppVersion();
	public List<School> schools = new ArrayList<School>();
	public List<Account> accounts = new ArrayList<Account>();
	public List<ClassRecord> classes = new ArrayList<ClassRecord>();
	public List<Student> students = new ArrayList<Student>();
	public List<Customer> customers = new ArrayList<Customer>();
	public List<Paper> papers = new ArrayList<Paper>();
	public List<Notification> notifications = new ArrayList<Notification>();
	public List<Channel> channels = new ArrayList<Channel>();
	public List<Achievement> achievements = new ArrayList<Achievement>();
	public List<Schedule> schedules = new ArrayList<Schedule>();
	public List<Order> orders = new ArrayList<Order>();
	public List<Test> tests = new ArrayList<Test>();
	public List<Sms> sms = new ArrayList<Sms>();
	public List<Note> notes = new ArrayList<Note>();
	public transient Map<String, File> files = new LinkedHashMap<String, File>();
	/** The next id handed out for any new record (ids need only be unique). */
	public int nextId = 5000;
	public transient String baseUrl = "";

	static Store load(Path seed) throws IOException {
		String json = new String(Files.readAllBytes(seed), StandardCharsets.UTF_8);
		Store s = new Gson().fromJson(json, Store.class);
		s.files = new LinkedHashMap<String, File>();
		for (ClassRecord c : s.classes) {
			c.beginDate = day(c.beginDate);
			c.endDate = day(c.endDate);
		}
		for (Student st : s.students) {
			for (Feedback f : st.feedbacks) {
				f.date = day(f.date);
			}
		}
		for (Customer c : s.customers) {
			c.createTime = day(c.createTime);
			c.updateTime = c.createTime;
			for (Remark r : c.resRemarks) {
				r.createTime = day(r.createTime);
			}
		}
		for (Notification n : s.notifications) {
			n.time = day(n.time);
		}
		for (Achievement a : s.achievements) {
			a.dtInDate = day(a.dtInDate);
		}
		return s;
	}

	/** The seed file: the system property backend.seed, else stubs/backend/seed.json below the working directory. */
	static Path seedPath() {
		String p = System.getProperty("backend.seed");
		if (p != null && !p.isEmpty()) {
			return Paths.get(p);
		}
		Path here = Paths.get("stubs", "backend", "seed.json");
		return Files.exists(here) ? here : Paths.get("seed.json");
	}

	// ---- dates ----

	static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	static String today() {
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
	}

	/** "today-3 09:30" becomes the date three days back at 09:30; other text stays as it is. */
	static String day(String s) {
		if (s == null || !s.startsWith("today")) {
			return s;
		}
		String[] parts = s.split(" ", 2);
		int offset = parts[0].length() > 5 ? Integer.parseInt(parts[0].substring(5).replace("+", "")) : 0;
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DAY_OF_MONTH, offset);
		String d = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
		return parts.length > 1 ? d + " " + parts[1] : d;
	}

	// ---- look-ups ----

	int newId() {
		return ++nextId;
	}

	Account account(String userId) {
		for (Account a : accounts) {
			if (a.userId.equals(userId)) {
				return a;
			}
		}
		return null;
	}

	School school(String schoolId) {
		for (School s : schools) {
			if (s.schoolId.equals(schoolId)) {
				return s;
			}
		}
		return new School();
	}

	Customer customer(int customerId) {
		for (Customer c : customers) {
			if (c.customerId == customerId) {
				return c;
			}
		}
		return null;
	}

	Student student(String stuCode) {
		for (Student s : students) {
			if (s.stuCode.equalsIgnoreCase(stuCode)) {
				return s;
			}
		}
		return null;
	}

	ClassRecord classRecord(String classCode) {
		for (ClassRecord c : classes) {
			if (c.classCode.equalsIgnoreCase(classCode)) {
				return c;
			}
		}
		return null;
	}

	Order order(int orderId, String orderNo) {
		for (Order o : orders) {
			if (o.orderId == orderId || (!orderNo.isEmpty() && o.orderNo.equals(orderNo))) {
				return o;
			}
		}
		return null;
	}

	List<Customer> customersOf(String userId) {
		List<Customer> list = new ArrayList<Customer>();
		for (Customer c : customers) {
			if (c.customerOwnerId.equals(userId)) {
				list.add(refresh(c));
			}
		}
		return list;
	}

	String headIconUrl(Account a) {
		return a.headIcon.startsWith("/") ? baseUrl + a.headIcon : a.headIcon;
	}

	Notification notify(String userId, int type, String content) {
		Notification n = new Notification();
		n.notificationID = newId();
		n.userId = userId;
		n.notifyType = type;
		n.notifyContent = content;
		n.time = now().substring(0, 16);
		notifications.add(n);
		return n;
	}

	// ---- what a customer's fields follow from ----

	/** Intent states and the words that name their groups (the app's group names contain them). */
	static final Object[][] INTENTS = { { 0, "高意向" }, { 1, "中意向" }, { 2, "低意向" }, { 4, "待处理" },
			{ 5, "已签约" }, { 6, "无效" } };
	static final String[] LEARN_STATES = { "在读", "未开课", "已开课", "已结课" };

	/** The intent state a group name stands for; an empty or unknown group is still to be handled (4). */
	static int intentOf(String group) {
		for (Object[] i : INTENTS) {
			if (group != null && group.contains((String) i[1])) {
				return (Integer) i[0];
			}
		}
		return 4;
	}

	static String intentDesc(int state) {
		for (Object[] i : INTENTS) {
			if ((Integer) i[0] == state) {
				return (String) i[1];
			}
		}
		return "";
	}

	/** Fills the fields that follow from the other records: owner name, states, last follow-up. */
	Customer refresh(Customer c) {
		Account owner = account(c.customerOwnerId);
		c.customerOwnerName = owner == null ? "" : owner.name;
		// a customer in no group waits to be handled: the app names that group "待处理"
		c.group = c.group.isEmpty() ? "待处理" : c.group;
		c.intentState = intentOf(c.group);
		c.followUpState = c.intentState == 5 ? 1 : c.intentState == 6 ? 2 : 0;
		c.followUpStateDesc = c.followUpState == 1 ? "已签约" : c.followUpState == 2 ? "无效客户" : "跟进中";
		c.hasOrder = 0;
		for (Order o : orders) {
			if (o.customerId == c.customerId && o.canceled == 0) {
				c.hasOrder = 1;
			}
		}
		c.learnState = learnState(c.studentCode);
		c.learnStateDesc = c.learnState < 0 ? "" : LEARN_STATES[c.learnState];
		c.lastFollowTime = c.lastFollowFullTime = c.lastFollowContent = c.secLastFollowContent = "";
		int n = c.resRemarks.size();
		if (n > 0) {
			c.lastFollowFullTime = c.resRemarks.get(n - 1).createTime;
			c.lastFollowTime = c.lastFollowFullTime.length() >= 10 ? c.lastFollowFullTime.substring(0, 10) : "";
			c.lastFollowContent = c.resRemarks.get(n - 1).remarkContent;
			c.secLastFollowContent = n > 1 ? c.resRemarks.get(n - 2).remarkContent : "";
		}
		try {
			long since = new SimpleDateFormat("yyyy-MM-dd").parse(c.createTime).getTime();
			c.ownedDays = (System.currentTimeMillis() - since) / 86400000L;
		} catch (Exception e) {
			c.ownedDays = 0;
		}
		return c;
	}

	/**
	 * A student's learning state from the dates of its classes: 1 none begun yet, 2 one running,
	 * 3 all ended; -1 without a student code or classes. (0, "in class", asks for 1 or 2.)
	 */
	int learnState(String stuCode) {
		Student st = stuCode == null || stuCode.isEmpty() ? null : student(stuCode);
		if (st == null || st.classes.isEmpty()) {
			return -1;
		}
		String today = today();
		boolean running = false, coming = false;
		for (String code : st.classes) {
			ClassRecord c = classRecord(code);
			if (c == null) {
				continue;
			}
			if (c.beginDate.compareTo(today) > 0) {
				coming = true;
			} else if (c.endDate.compareTo(today) >= 0) {
				running = true;
			}
		}
		return running ? 2 : coming ? 1 : 3;
	}

	Phone defaultPhone(Customer c) {
		for (Phone p : c.resPhones) {
			if (p.isDefault == 1) {
				return p;
			}
		}
		return c.resPhones.isEmpty() ? new Phone() : c.resPhones.get(0);
	}

	/** Lessons held so far: the share of the class's days that have passed. */
	static int learnedLessons(ClassRecord c) {
		try {
			SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
			long b = f.parse(c.beginDate).getTime(), e = f.parse(c.endDate).getTime(), t = f.parse(today()).getTime();
			if (t < b) {
				return 0;
			}
			if (t >= e || e == b) {
				return c.lessonCount;
			}
			return (int) (c.lessonCount * (t - b) / (e - b));
		} catch (Exception ex) {
			return 0;
		}
	}
}
