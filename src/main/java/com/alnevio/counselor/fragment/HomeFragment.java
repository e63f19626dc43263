/*
 * Shows the schedules for one calendar day under a collapsible calendar, and lets the user delete
 * or reopen entries. The chosen day is kept in selectDay. onResume, date taps and toggleToday all
 * pass it to QueryDay, whose reply comes back to onCallback with id 1 and refills lists, the same
 * list the adapter was built on. Deletes are sent by deleUrgentSchedule with id -1. On success the
 * cached month for the selected day is cleared, the calendar is redrawn, and the matching system
 * calendar event goes through delEvent, which then reloads the day. resSchedule must be set to the
 * chosen row before a delete is sent, because the delete callback reads it.
 */
package com.alnevio.counselor.fragment;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.alnevio.counselor.R;
import com.alnevio.counselor.activity.NewScheduleActivity;
import com.alnevio.counselor.adapter.FramHomeAdapter;
import com.alnevio.counselor.bean.DeleUrgentScheduleBean;
import com.alnevio.counselor.cache.CacheParams;
import com.alnevio.counselor.calendar.CalendarEventIdUtils;
import com.alnevio.counselor.calendar.CollapseCalendarView;
import com.alnevio.counselor.frame.Callback;
import com.alnevio.counselor.frame.Controler;
import com.alnevio.counselor.network.ApiUtils;
import com.alnevio.counselor.network.GsonUtils;
import com.alnevio.counselor.utils.CalendarListDateUtils;
import com.alnevio.counselor.widget.HomeDialogBuilder;
import com.alnevio.counselor.widget.dialog.ActionSheetDialog;

import java.util.ArrayList;
import java.util.List;

import message.schedule.data.ResSchedule;
import message.schedule.msg.REQDeleUrgentSchedule;
import message.schedule.msg.REQQueryDaySchedules;
import message.schedule.msg.RESQueryDaySchedules;
import message.schedule.msg.RESQueryMonthSchedules;
import message.schedule.msg.RESViewUrgentSchedule;

import org.joda.time.LocalDate;

/**
 * Serves as the network callback for both the day query and the delete, receives date taps from
 * the calendar, and builds the long-press action sheet for list rows.
 */
public class HomeFragment extends Fragment implements Callback.ICallback, CollapseCalendarView.OnDateSelect, AdapterView.OnItemLongClickListener {

	private View viewEmpty;
	private CollapseCalendarView mCalendarView;
	private ListView fram_home_list;
	private FramHomeAdapter adapter;
	public Controler mControler;
	private REQQueryDaySchedules daySchedules;
	private RESQueryMonthSchedules schedules;
	/**
	 * Shared with the adapter, which gets this same list at construction and again through setData
	 * after each reload.
	 */
	private List<ResSchedule> lists = new ArrayList<ResSchedule>();
    private Context context;
    /**
     * Holds the selected day as LocalDate.toString gives it, year-month-day with dashes; the
     * delete callback splits it on "-" to build a month key.
     */
    private String selectDay="";
    /**
     * Empty until onResume reads it from the "userInfo" preferences, so requests made before the
     * first resume carry an empty user.
     */
    private String userId="";
    private String TAG = "HomeFragment";
    /**
     * The row picked for deletion, stored before the request so the delete callback can find the
     * matching system calendar event.
     */
    private ResSchedule resSchedule;

    @Nullable
	@Override
    public android.view.View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    	context = getActivity();
    	View view = LayoutInflater.from(context).inflate(R.layout.fram_home, null);
    	
		initViews(view);
		
		// Starts on today; the first query for it runs in onResume, once userId has been loaded.
		selectDay=LocalDate.now().toString();
		
        return view;
    }
    private void initViews(View view) {
		
    	mCalendarView = (CollapseCalendarView) view.findViewById(R.id.calendar);
    	// The empty view is added to the list's parent so that setEmptyView can show it whenever
    	// lists holds no rows.
    	viewEmpty = LayoutInflater.from(getActivity()).inflate(R.layout.item_list_empty, null);
		((ImageView) viewEmpty.findViewById(R.id.iv_empty)).setVisibility(View.VISIBLE);
		fram_home_list = (ListView) view.findViewById(R.id.fram_home_list);
		adapter=new FramHomeAdapter(getActivity(), lists, HomeFragment.this);
		fram_home_list.setAdapter(adapter);
		((ViewGroup) fram_home_list.getParent()).addView(viewEmpty);
		fram_home_list.setEmptyView(viewEmpty);
	}
    

    /**
     * 切换今天
     */
    public void toggleToday() {
        // Does nothing before onCreateView has run, since the calendar view is only assigned
        // there.
        if (mCalendarView != null) {
            // Resets the calendar to today, within a fixed earliest day and a latest day 100 years
            // ahead, with this fragment as the listener.
            mCalendarView.init(LocalDate.now(), LocalDate.parse("1946-01-01"),
					LocalDate.now().plusYears(100), this);
            selectDay=LocalDate.now().toString();
            QueryDay(selectDay);
        }
    }
    @Override
	public void onResume() {
		super.onResume();
        // Resets the calendar display to today on every resume, while the query below still uses
        // the selectDay kept from before.
        mCalendarView.init(LocalDate.now(), LocalDate.parse("1946-01-01"), LocalDate.now().plusYears(100), this);
	    mCalendarView.setListener(this);
	    
	    SharedPreferences sp = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
	    // Read before QueryDay so the request carries the current user.
	    userId = sp.getString("userId", "");
	    
	    mCalendarView.populateLayout();
	    QueryDay(selectDay);
	}
	@Override
	public void onCallback(int id, android.view.View view, CacheParams params,
			String result) {
		// An empty reply skips all handling, so the list keeps its old rows.
		if (!result.isEmpty()) {
			Gson gson = new Gson();
			// Both requests pass fram_home_list as their view, so both replies land in this case,
			// and the id tells them apart: 1 for the day query, -1 for the delete.
			switch (view.getId()) {
			//日日程
			case R.id.fram_home_list:
				if(1== id)
           		{
           			// Only the day query clears the list; a delete reloads the day once it is done.
           			lists.clear();
           			GsonUtils gsonUtils = new GsonUtils();
           			// An empty data part leaves lists empty after the clear above, so the empty
           			// view is shown.
           			String value = gsonUtils.getData(result);
           			
           			if(value.length() > 0)
           			{
	                	RESQueryDaySchedules  daySchedulesBean = gson.fromJson(value, RESQueryDaySchedules.class);
	                	
	                	if(daySchedulesBean.getResSchedules().size()>0) lists.addAll(daySchedulesBean.getResSchedules());

           			}
					adapter.setData(lists);
					adapter.notifyDataSetChanged();
                }
				//删除事项
				if(-1==id)
                {
                		// A refused delete carries no result: its message shows and the day stays listed.
                		if(new GsonUtils().getCode(result) != 1)
                		{
                			Toast.makeText(getActivity(), new GsonUtils().getMsg(result), Toast.LENGTH_SHORT).show();
                			break;
                		}
                		DeleUrgentScheduleBean bean = gson.fromJson(result, DeleUrgentScheduleBean.class);
                		Toast.makeText(getActivity(), bean.getData().getResult(), Toast.LENGTH_SHORT).show();
                		CalendarListDateUtils dateUtils = new CalendarListDateUtils(context);
                		// Builds a year-month key from selectDay and pads a one-digit month with a
                		// zero, so a month of 3 becomes 03. The cached dates for that month are
                		// cleared and the calendar is repopulated to drop the deleted mark.
                		String time=selectDay.split("-")[0]+"-"+(selectDay.split("-")[1].length()==1?"0"+selectDay.split("-")[1]:selectDay.split("-")[1]);
                		dateUtils.clearDates(time);
                   	 	mCalendarView.populateLayout();
                   	 	
                   	 	// Removes the device calendar entry only when a row was recorded. It is
                   	 	// looked up by the row's start, end, title and remark, and delEvent then
                   	 	// reloads the day.
                   	 	if(bean.getCode().equals("1") && resSchedule != null)
                   	 	{
                   	 		long eventID = CalendarEventIdUtils.selectCalendarEventID(getActivity(), resSchedule.getStartTime(),resSchedule.getEndTime(), resSchedule.getScheduleTitle(), resSchedule.getRemarkContent());
                   	 		delEvent(eventID);
                   	 	}
                }
				break;
			default:
				break;
			}
		}

	}
	@Override
	public void onFailureCallback(int id, android.view.View view,
			CacheParams params, String result) {
		
		
	}
	@Override
	public void onDateSelected(LocalDate date) {
		//获取日期
		selectDay=date.toString();
		// Each tap replaces the list with the chosen day's schedules.
		QueryDay(selectDay);
	}
	public void QueryDay(String day)
    {
		// Uses the fixed arguments 1 and 100, so no more than that one request is made per day.
		daySchedules = new REQQueryDaySchedules(userId, day, 1, 100);
		
		CacheParams param = new CacheParams(ApiUtils.QueryDay(daySchedules.getRequestParams()));
        // A new Controler is created per request, and its id 1 routes the reply to the day branch
        // of onCallback.
        mControler  =  new Controler(context, fram_home_list, 1, param, this);
    }
	
	public void deleUrgentSchedule(int scheduleId)
	{
		REQDeleUrgentSchedule deleUrgentSchedule  = new REQDeleUrgentSchedule(userId,scheduleId);
		CacheParams param = new CacheParams(ApiUtils.NetParams(deleUrgentSchedule.getRequestParams()));
		// Id -1 routes the reply to the delete branch of onCallback.
		mControler  =  new Controler(getActivity(), fram_home_list, -1, param, this);
	}
	
	private void setYs(ResSchedule resSchedule)
	{
		// Copies every field of the row, plus the current userId, into the object that
		// NewScheduleActivity receives under the "ViewUrgentSchedule" extra.
		RESViewUrgentSchedule viewUrgentSchedule = new RESViewUrgentSchedule(resSchedule.getScheduleId(), resSchedule.getCustomerId(), resSchedule.getStuName(), 
				resSchedule.getLinkManPhone(), resSchedule.getScheduleTitle(), resSchedule.getScheduleType(), resSchedule.getStartTime(), resSchedule.getEndTime(), 
				resSchedule.getAdvanceRemindType(), resSchedule.getIsRepeatRemind(), resSchedule.getRepeatRemindType(), userId, resSchedule.getRemarkContent());
		Intent intent = new Intent(getActivity(),NewScheduleActivity.class);
		intent.putExtra("ViewUrgentSchedule", viewUrgentSchedule);
		startActivity(intent);
	}
	
	public void showHomeDialogBuilder(final int postion) {
		final HomeDialogBuilder cancel_dialogBuilder = HomeDialogBuilder.getInstance(context);
		cancel_dialogBuilder
		.isCancelableOnTouchOutside(true)
		.setCloseImg(new android.view.View.OnClickListener() {
			@Override
			public void onClick(android.view.View arg0) {
				cancel_dialogBuilder.dismiss();
			}
		})
		.setNewScheduleActivity(new android.view.View.OnClickListener() {
			@Override
			public void onClick(android.view.View arg0) {
				startActivity(new Intent(context, NewScheduleActivity.class));
				cancel_dialogBuilder.dismiss();
			}
		}).setYs(new android.view.View.OnClickListener() {
			@Override
			public void onClick(android.view.View arg0) {
				// The position is captured when the dialog is built, so it indexes whatever lists
				// holds at the moment of the tap.
				setYs(lists.get(postion));
				cancel_dialogBuilder.dismiss();
			}
		}).setDele(new android.view.View.OnClickListener() {
			@Override
			public void onClick(android.view.View arg0) {
				try {
				// Set before the request so the delete callback can find the calendar event. If
				// the index fails, the exception is printed and the dialog stays open, because
				// dismiss comes after it.
				resSchedule = lists.get(postion);
				deleUrgentSchedule(lists.get(postion).getScheduleId());
				cancel_dialogBuilder.dismiss();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).show();
	}

	private void delEvent(long eventID) {
		ContentResolver cr = getActivity().getContentResolver();  
		ContentValues values = new ContentValues();  
		// Builds the event's provider URI by appending the id to the Events content URI and
		// deletes that single row.
		Uri deleteUri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventID);  
		getActivity().getContentResolver().delete(deleteUri, null, null);
		// Reloads the selected day so the deleted schedule leaves the list.
		QueryDay(selectDay);
		} 

	@Override
	public boolean onItemLongClick(AdapterView<?> arg0, android.view.View view,
			final int position, long arg3) {
		// The sheet cannot be closed by tapping outside it or by cancelling; only an item choice
		// closes it.
		new ActionSheetDialog(context).builder().setCancelable(false).setCanceledOnTouchOutside(false)
		.addSheetItem("提示", ActionSheetDialog.SheetItemColor.Blue,
				new ActionSheetDialog.OnSheetItemClickListener() {

					@Override
					public void onClick(int which) {
					}
				})
		.addSheetItem("删除本条事件", ActionSheetDialog.SheetItemColor.Blue,
				new ActionSheetDialog.OnSheetItemClickListener() {

					@Override
					public void onClick(int which) {
						// Same order as the dialog's delete: record the row first, then send the
						// request.
						resSchedule = lists.get(position);
						deleUrgentSchedule(lists.get(position).getScheduleId());
					}
				})
		.addSheetItem("删除该事件所有重复提醒", ActionSheetDialog.SheetItemColor.Blue,
							new ActionSheetDialog.OnSheetItemClickListener() {
			
								@Override
								public void onClick(int which) {
			
								}
							})
		.addSheetItem("延时", ActionSheetDialog.SheetItemColor.Blue,
				new ActionSheetDialog.OnSheetItemClickListener() {

					@Override
					public void onClick(int which) {
						setYs(lists.get(position));
					}
				})
		.addSheetItem("再建日程", ActionSheetDialog.SheetItemColor.Blue,
							new ActionSheetDialog.OnSheetItemClickListener() {
			
								@Override
								public void onClick(int which) {
			
									context.startActivity(new Intent(context, NewScheduleActivity.class));
								}
							})						
		.show();
		// Returning true consumes the long press, so no ordinary item click follows it.
		return true;
	}
}
