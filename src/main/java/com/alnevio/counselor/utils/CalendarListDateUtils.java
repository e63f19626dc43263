/*
 * Caches month schedule responses in the private preferences file calendarDates, one Gson JSON
 * string per caller-chosen key. setDates writes an entry, getDates parses it back, clearDates
 * blanks a single key and removeDates empties the whole file; every write goes through commit, so
 * it reaches storage before the call returns.
 */
package com.alnevio.counselor.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import message.schedule.msg.RESQueryMonthSchedules;

/**
 * 
 *  日历所有的月份天数
 */
@SuppressLint("CommitPrefEdits")
public class CalendarListDateUtils {

	private SharedPreferences preferences;
	private TestCanlendarList canlendarList;
	private Context context;

	public CalendarListDateUtils(Context context) {
		this.context = context;
		canlendarList=new TestCanlendarList();
		preferences = context.getSharedPreferences("calendarDates",
				Context.MODE_PRIVATE);
	}

	/**
	 * 添加Dates日历数据
	 * 
	 * @param time
	 */
	public void setDates(RESQueryMonthSchedules datebean,
			String time) {
		SharedPreferences.Editor editor = preferences.edit();
		Gson gson = new Gson();
		String json = gson.toJson(datebean);// 将结果转换成json
		editor.putString(time, json);
		// commit blocks until the write finishes, and its boolean result is ignored here.
		editor.commit();
	}


	/**
	 * 获取Dates日历数据
	 *  time
	 * @return
	 */
	public RESQueryMonthSchedules getDates(String time) {
		if (canlendarList == null) {
			canlendarList =new TestCanlendarList();
		}
		// A missing key and a key blanked by clearDates both read as an empty string; when parsing
		// throws JsonSyntaxException, the empty bean constructed below is returned instead.
		String json = preferences.getString(time, "");
		Gson gson = new Gson();
		RESQueryMonthSchedules userInfoBean = new RESQueryMonthSchedules();
		try {
			userInfoBean = gson.fromJson(json,
					RESQueryMonthSchedules.class);
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
		return userInfoBean;
	}

	/**
	 * 移除Dates本地数据
	 */
	public void clearDates(String time) {
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString(time, "");
		editor.commit();
	}

	/**
	 * 移除所有Dates本地数据
	 */
	public void removeDates() {
		SharedPreferences.Editor editor = preferences.edit();
		editor.clear();
		editor.commit();
	}
}
