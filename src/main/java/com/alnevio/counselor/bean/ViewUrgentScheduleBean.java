/*
 * Keeps only the data object; a code in the reply is dropped because no field takes it.
 */
package com.alnevio.counselor.bean;

import message.schedule.msg.RESViewUrgentSchedule;

/**
 * Reply to viewurgentschedule: one schedule entry.
 * Gson reads the whole reply into it.
 */
public class ViewUrgentScheduleBean extends BaseBean {

	private RESViewUrgentSchedule data;

	public RESViewUrgentSchedule getData() {
		return data;
	}
}
