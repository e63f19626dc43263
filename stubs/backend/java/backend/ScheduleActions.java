// Stand-in for the app's backend (the real one can't be had): the counsellor's schedules.
package backend;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.Backend.Action;
import backend.Backend.Fail;
import backend.Store.Schedule;

import static backend.Backend.obj;

/** Schedules per counsellor: create, modify, view, delete, per day and per month ("yyyy-MM-dd HH:mm" times). */
class ScheduleActions {

	static void register(Map<String, Action> m) {
		m.put("createurgentschedule", (s, p) -> save(s, p, new Schedule(), Backend.me(s, p, "createUserId")));
		m.put("modifyurgentschedule", (s, p) -> save(s, p, schedule(s, p, Backend.me(s, p, "createUser")),
				Backend.me(s, p, "createUser")));
		m.put("viewurgentschedule", ScheduleActions::view);
		m.put("deleurgentschedule", ScheduleActions::delete);
		m.put("querydayschedules", ScheduleActions::day);
		m.put("querymonthschedules", ScheduleActions::month);
	}

	static Schedule schedule(Store s, Form p, Store.Account me) {
		int id = p.num("scheduleId", -1);
		for (Schedule sc : s.schedules) {
			if (sc.scheduleId == id && sc.createUserId.equals(me.userId)) {
				return sc;
			}
		}
		throw new Fail("日程不存在");
	}

	/** Creates (a new record) or modifies; the end must be after the start. A customer's timeline notes it. */
	static Object save(Store s, Form p, Schedule sc, Store.Account me) {
		String title = p.text("scheduleTitle"), start = p.text("startDate"), end = p.text("endDate");
		if (title.isEmpty()) {
			throw new Fail("请输入日程标题");
		}
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		try {
			if (!f.parse(end).after(f.parse(start))) {
				throw new Fail("结束时间必须晚于开始时间");
			}
		} catch (ParseException e) {
			throw new Fail("请选择开始和结束时间");
		}
		int customerId = p.num("customerId", 0);
		Store.Customer c = customerId > 0 ? s.customer(customerId) : null;
		if (customerId > 0 && c == null) {
			throw new Fail("客户不存在");
		}
		boolean created = sc.scheduleId == 0;
		if (created) {
			sc.scheduleId = s.newId();
			sc.createUserId = me.userId;
			s.schedules.add(sc);
		}
		sc.customerId = customerId;
		sc.scheduleTitle = title;
		sc.scheduleType = p.num("scheduleType", 4);
		sc.startDate = start;
		sc.endDate = end;
		sc.advanceRemindType = p.num("advanceRemindType", 0);
		sc.isRepeatRemind = p.num("isRepeatRemind", 0);
		sc.repeatRemindType = p.num("repeatRemindType", 0);
		sc.remarkContent = p.text("remarkContent");
		if (c != null) {
			Store.Remark r = new Store.Remark();
			r.cusRemarkId = s.newId();
			r.scheduleType = sc.scheduleType;
			r.remarkContent = (created ? "新建日程：" : "修改日程：") + title + " " + start
					+ (sc.remarkContent.isEmpty() ? "" : "，" + sc.remarkContent);
			r.createUser = me.name;
			r.userId = me.userId;
			r.createTime = Store.now();
			c.resRemarks.add(r);
		}
		String result = created ? "日程创建成功" : "日程修改成功";
		return Backend.ok(result, obj("result", result, "scheduleId", sc.scheduleId));
	}

	static Object view(Store s, Form p) {
		Schedule sc = schedule(s, p, Backend.me(s, p));
		Map<String, Object> d = item(s, sc);
		d.remove("startTime");
		d.remove("endTime");
		d.put("startDate", sc.startDate);
		d.put("endDate", sc.endDate);
		d.put("createUserId", sc.createUserId);
		return d;
	}

	static Object delete(Store s, Form p) {
		Schedule sc = schedule(s, p, Backend.me(s, p));
		s.schedules.remove(sc);
		return Backend.ok("删除成功", obj("result", "删除成功"));
	}

	/** A schedule as a day's list carries it (ResSchedule), with its customer's name and phone. */
	static Map<String, Object> item(Store s, Schedule sc) {
		Store.Customer c = s.customer(sc.customerId);
		Store.Phone ph = c == null ? new Store.Phone() : s.defaultPhone(c);
		return obj("scheduleId", sc.scheduleId, "customerId", sc.customerId, "stuName", c == null ? "" : c.stuName,
				"linkManPhone", ph.linkManPhone, "scheduleTitle", sc.scheduleTitle, "scheduleType", sc.scheduleType,
				"startTime", sc.startDate, "endTime", sc.endDate, "advanceRemindType", sc.advanceRemindType,
				"isRepeatRemind", sc.isRepeatRemind, "repeatRemindType", sc.repeatRemindType,
				"remarkContent", sc.remarkContent);
	}

	/** The user's schedules that start on a day (or in a month: a "yyyy-MM" prefix), by start time. */
	static List<Schedule> startingOn(Store s, String userId, String prefix) {
		List<Schedule> list = new ArrayList<Schedule>();
		for (Schedule sc : s.schedules) {
			if (sc.createUserId.equals(userId) && !prefix.isEmpty() && sc.startDate.startsWith(prefix)) {
				list.add(sc);
			}
		}
		list.sort((a, b) -> a.startDate.compareTo(b.startDate));
		return list;
	}

	static Object day(Store s, Form p) {
		List<Object> list = new ArrayList<Object>();
		for (Schedule sc : startingOn(s, Backend.me(s, p).userId, p.text("queryDate"))) {
			list.add(item(s, sc));
		}
		return obj("resSchedules", CustomerActions.page(list, pageFromOne(p)));
	}

	/** The day query counts its pages from 1 (the app asks for page 1 of 100). */
	private static Form pageFromOne(Form p) {
		return Form.of("pageIndex", "" + (p.num("pageIndex", 1) - 1), "pageCount", p.get("pageCount"));
	}

	/** Each day of the month that has schedules, with their number (the calendar marks these days). */
	static Object month(Store s, Form p) {
		Map<String, List<Object>> days = new LinkedHashMap<String, List<Object>>();
		for (Schedule sc : startingOn(s, Backend.me(s, p).userId, p.text("queryMonth"))) {
			days.computeIfAbsent(sc.startDate.substring(0, 10), k -> new ArrayList<Object>()).add(item(s, sc));
		}
		List<Object> list = new ArrayList<Object>();
		for (Map.Entry<String, List<Object>> e : days.entrySet()) {
			list.add(obj("startDate", e.getKey(), "scheduleNum", e.getValue().size(), "resSchedules", e.getValue()));
		}
		return obj("resSchedules", list);
	}
}
