/*
 * Shows a full-width popup whose number wheels pick either year, month and day or hour and minute,
 * depending on the Type given to the constructor. setTime, or showAtLocation when no time is
 * stored yet, turns the wheels to a moment and stores it in time. A change on the year or month
 * wheel calls updateDays, which resizes the day wheel to that month's length. On the confirm view,
 * getSelectedTime starts from the stored time (or now), overwrites only the fields of the visible
 * wheels, and hands the result to the listener before the popup closes.
 */
package com.alnevio.counselor.view.pickerview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.alnevio.counselor.R;
import com.alnevio.counselor.view.pickerview.lib.NumericWheelAdapter;
import com.alnevio.counselor.view.pickerview.lib.OnWheelChangedListener;
import com.alnevio.counselor.view.pickerview.lib.WheelView;

import java.util.Calendar;
import java.util.Date;

/**
 * Bottom popup with wheels to pick a date (year, month, day) or a time (hour, minute). "确定"
 * hands the picked moment to the {@link OnTimeSelectListener} and closes; the fields the popup
 * does not show keep the value of the time it opened with.
 */
public class TimePopupWindow extends PopupWindow implements View.OnClickListener {

    /**
     * Chooses which wheels are visible; getSelectedTime later tells the two modes apart only by
     * whether the year wheel is visible.
     */
    public enum Type {
        YEAR_MONTH_DAY, HOURS_MINS
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }

    /**
     * Year wheel index 0 is 1970 and its last index, 130, is 2100; setTime, getSelectedTime and
     * updateDays all convert with this offset.
     */
    private static final int START_YEAR = 1970;
    private static final int END_YEAR = 2100;

    private WheelView wv_year;
    private WheelView wv_month;
    private WheelView wv_day;
    private WheelView wv_hours;
    private WheelView wv_mins;
    private View tv_time_cancel;
    private View tv_time_submit;

    /**
     * Called only from the confirm view; while null, confirming just closes the popup.
     */
    private OnTimeSelectListener timeSelectListener;
    /** The time given by setTime; null until one is given. */
    private Date time;

    public TimePopupWindow(Context context, Type type) {
        super(context);
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_time_popup, null);
        tv_time_cancel = rootView.findViewById(R.id.tv_time_cancel);
        tv_time_submit = rootView.findViewById(R.id.tv_time_submit);
        tv_time_cancel.setOnClickListener(this);
        tv_time_submit.setOnClickListener(this);

        wv_year = (WheelView) rootView.findViewById(R.id.wv_time_year);
        wv_month = (WheelView) rootView.findViewById(R.id.wv_time_month);
        wv_day = (WheelView) rootView.findViewById(R.id.wv_time_day);
        wv_hours = (WheelView) rootView.findViewById(R.id.wv_time_hours);
        wv_mins = (WheelView) rootView.findViewById(R.id.wv_time_mins);

        // Every wheel starts at index 0, so until setTime runs they read 1970, 01, 01 and 00:00.
        wv_year.setAdapter(new NumericWheelAdapter(START_YEAR, END_YEAR));
        wv_year.setLabel(context.getString(R.string.picker_label_year));
        wv_month.setAdapter(new NumericWheelAdapter(1, 12));
        wv_month.setLabel(context.getString(R.string.picker_label_month));
        // Starts with 31 days; updateDays narrows it once the year or month wheel changes.
        wv_day.setAdapter(new NumericWheelAdapter(1, 31));
        wv_day.setLabel(context.getString(R.string.picker_label_day));
        wv_hours.setAdapter(new NumericWheelAdapter(0, 23));
        wv_hours.setLabel(context.getString(R.string.picker_label_hours));
        wv_mins.setAdapter(new NumericWheelAdapter(0, 59));
        wv_mins.setLabel(context.getString(R.string.picker_label_mins));

        // The day wheel follows the length of the chosen month.
        OnWheelChangedListener monthListener = new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                updateDays();
            }
        };
        // Both wheels share one listener because February's length depends on the year as well as
        // the month: 29 days in a leap year, 28 otherwise.
        wv_year.addChangingListener(monthListener);
        wv_month.addChangingListener(monthListener);

        // Hidden wheels still turn with setTime, but getSelectedTime reads only the visible ones.
        boolean date = type == Type.YEAR_MONTH_DAY;
        wv_year.setVisibility(date ? View.VISIBLE : View.GONE);
        wv_month.setVisibility(date ? View.VISIBLE : View.GONE);
        wv_day.setVisibility(date ? View.VISIBLE : View.GONE);
        wv_hours.setVisibility(date ? View.GONE : View.VISIBLE);
        wv_mins.setVisibility(date ? View.GONE : View.VISIBLE);

        setContentView(rootView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.picker_bg)));
    }

    /** Sets the wheels to date; a null date is ignored. */
    public void setTime(Date date) {
        if (date == null) {
            return;
        }
        // Stored so getSelectedTime can keep the fields the visible wheels do not cover, e.g. the
        // hour and minute in date mode.
        time = date;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Years outside 1970..2100 land on the nearest end because setCurrentItem clamps on a
        // non-cyclic wheel; with cyclic on they wrap instead, e.g. 1969 gives index -1, which
        // becomes 130 (2100).
        wv_year.setCurrentItem(calendar.get(Calendar.YEAR) - START_YEAR);
        // Calendar.MONTH is 0-based, so it maps straight onto the index of the 1..12 wheel.
        wv_month.setCurrentItem(calendar.get(Calendar.MONTH));
        // The day wheel must hold the target month's length before its index is set, because
        // setCurrentItem clamps to the adapter's count; day 31 on a wheel still sized for 30 days
        // would land on 30.
        updateDays();
        wv_day.setCurrentItem(calendar.get(Calendar.DAY_OF_MONTH) - 1);
        wv_hours.setCurrentItem(calendar.get(Calendar.HOUR_OF_DAY));
        wv_mins.setCurrentItem(calendar.get(Calendar.MINUTE));
    }

    /**
     * Applies to all five wheels, hidden or not; with cyclic on, scrolling and setCurrentItem wrap
     * instead of stopping at the ends.
     */
    public void setCyclic(boolean cyclic) {
        wv_year.setCyclic(cyclic);
        wv_month.setCyclic(cyclic);
        wv_day.setCyclic(cyclic);
        wv_hours.setCyclic(cyclic);
        wv_mins.setCyclic(cyclic);
    }

    public void setOnTimeSelectListener(OnTimeSelectListener timeSelectListener) {
        this.timeSelectListener = timeSelectListener;
    }

    /**
     * Shows the popup; date is the time it opens at when setTime was given none.
     */
    public void showAtLocation(View parent, int gravity, int x, int y, Date date) {
        // Once any time is stored, by setTime or by an earlier show, date is ignored and the
        // wheels keep their last position, including where the user turned them; a null date
        // leaves them where they are.
        if (time == null) {
            setTime(date);
        }
        super.showAtLocation(parent, gravity, x, y);
    }

    @Override
    public void onClick(View v) {
        // Both the cancel and the confirm view end here; only confirm, with a listener set,
        // reports a time, and it does so before the popup is dismissed.
        if (v == tv_time_submit && timeSelectListener != null) {
            timeSelectListener.onTimeSelect(getSelectedTime());
        }
        dismiss();
    }

    private Date getSelectedTime() {
        Calendar calendar = Calendar.getInstance();
        // Without a stored time, the fields the wheels do not cover come from the current moment.
        if (time != null) {
            calendar.setTime(time);
        }
        // Seconds and milliseconds are always zero, so the result is a whole minute.
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Date mode keeps the stored hour and minute, time mode keeps the stored date; e.g. year
        // index 30 gives 1970 + 30 = 2000, month index 0 is January and day index 0 is the 1st.
        if (wv_year.getVisibility() == View.VISIBLE) {
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.set(Calendar.YEAR, START_YEAR + wv_year.getCurrentItem());
            calendar.set(Calendar.MONTH, wv_month.getCurrentItem());
            calendar.set(Calendar.DAY_OF_MONTH, wv_day.getCurrentItem() + 1);
        } else {
            calendar.set(Calendar.HOUR_OF_DAY, wv_hours.getCurrentItem());
            calendar.set(Calendar.MINUTE, wv_mins.getCurrentItem());
        }
        return calendar.getTime();
    }

    private void updateDays() {
        // Counts on a cleared Calendar set to the 1st of the chosen month, so no leftover day or
        // time can push it into the next month; e.g. year index 30 (2000) with month index 1 gives
        // 29.
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(START_YEAR + wv_year.getCurrentItem(), wv_month.getCurrentItem(), 1);
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // A day past the new month's end moves to its last day.
        wv_day.setAdapter(new NumericWheelAdapter(1, days));
    }
}
