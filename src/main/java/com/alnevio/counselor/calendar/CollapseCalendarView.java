/*
 * Builds a fixed grid of 6 by 7 day cells once in the constructor, then redraws it in place
 * whenever the shown month, the selection or the set of marked days changes. populateLayout
 * refills mMarkedDays from CalendarListDateUtils for the shown month and its two neighbours.
 * queryMonth fetches a month that is missing there and calls populateLayout again if that month is
 * still on show. drawMonth paints the title, colours and marks from the shared fields. Before init
 * is called, the view shows the current month with no bounds and no marks.
 */
package com.alnevio.counselor.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.alnevio.counselor.R;
import com.alnevio.counselor.cache.CacheParams;
import com.alnevio.counselor.frame.Callback;
import com.alnevio.counselor.frame.Controler;
import com.alnevio.counselor.network.ApiUtils;
import com.alnevio.counselor.network.GsonUtils;
import com.alnevio.counselor.utils.CalendarListDateUtils;

import org.joda.time.LocalDate;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import message.schedule.data.ResSchedules;
import message.schedule.msg.REQQueryMonthSchedules;
import message.schedule.msg.RESQueryMonthSchedules;

/**
 * Month grid of days (weeks start on Monday) with previous/next month buttons. A tapped day
 * becomes the selected one and is reported through {@link OnDateSelect}. Days that have schedules
 * get a mark: they come from the month cache of {@link CalendarListDateUtils} ("yyyy-MM" keys);
 * a month missing there (never loaded, or cleared after a change) is asked for with
 * querymonthschedules and the reply is stored in that cache.
 */
public class CollapseCalendarView extends LinearLayout implements View.OnClickListener {

    public interface OnDateSelect {
        void onDateSelected(LocalDate date);
    }

    private static final int DAYS_IN_WEEK = 7;
    /**
     * Six rows fit any month: a 31-day month starting on Sunday needs 6 leading days plus 31,
     * which is 37 cells, or 6 rows.
     */
    private static final int MAX_WEEKS = 6;

    private OnDateSelect mListener;
    /**
     * Starts at today, so a view never given init still highlights the current day.
     */
    private LocalDate mSelected = LocalDate.now();
    /**
     * Null means no bound; inRange and both month buttons treat a null bound as open.
     */
    private LocalDate mMinDate;
    private LocalDate mMaxDate;
    /** First day of the month on show. */
    private LocalDate mShownMonth = LocalDate.now().withDayOfMonth(1);

    private TextView mTitle;
    private TextView mPrev;
    private TextView mNext;
    /**
     * Rows and cells are created once, and drawMonth only hides spare rows and relabels cells, so
     * no views are added later.
     */
    private LinearLayout[] mWeekRows = new LinearLayout[MAX_WEEKS];
    /**
     * Cell i sits in row i / 7 and column i % 7, and shows gridStart plus i days.
     */
    private View[] mDayCells = new View[MAX_WEEKS * DAYS_IN_WEEK];

    /** Days with schedules, read from the month cache. */
    private Set<LocalDate> mMarkedDays = new HashSet<LocalDate>();
    /** Months ("yyyy-MM") whose querymonthschedules reply is still awaited. */
    private Set<String> mLoadingMonths = new HashSet<String>();

    public CollapseCalendarView(Context context) {
        this(context, null);
    }

    public CollapseCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.view_collapse_calendar, this, true);

        mTitle = (TextView) findViewById(R.id.tv_calendar_title);
        mPrev = (TextView) findViewById(R.id.tv_calendar_prev);
        mNext = (TextView) findViewById(R.id.tv_calendar_next);
        mPrev.setOnClickListener(this);
        mNext.setOnClickListener(this);

        LinearLayout labels = (LinearLayout) findViewById(R.id.ll_calendar_week_labels);
        // The array needs at least seven labels, Monday first, to line up with the Monday-based
        // grid.
        String[] names = getResources().getStringArray(R.array.calendar_week_labels);
        for (int i = 0; i < DAYS_IN_WEEK; i++) {
            TextView label = (TextView) inflater.inflate(R.layout.view_calendar_week_label, labels, false);
            label.setText(names[i]);
            labels.addView(label);
        }

        LinearLayout weeks = (LinearLayout) findViewById(R.id.ll_calendar_weeks);
        for (int w = 0; w < MAX_WEEKS; w++) {
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(HORIZONTAL);
            for (int d = 0; d < DAYS_IN_WEEK; d++) {
                View cell = inflater.inflate(R.layout.view_calendar_day, row, false);
                // The cell itself is the click target; onClick tells it apart from the buttons by
                // the LocalDate tag that drawMonth sets.
                cell.setOnClickListener(this);
                row.addView(cell);
                mDayCells[w * DAYS_IN_WEEK + d] = cell;
            }
            weeks.addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            mWeekRows[w] = row;
        }
        // Drawn once with the defaults so the view is not blank before init; no cache read or
        // request happens here.
        drawMonth();
    }

    /**
     * Shows the month of selected with that day selected; days outside min..max can't be picked.
     * The listener is not called here.
     */
    public void init(LocalDate selected, LocalDate minDate, LocalDate maxDate, OnDateSelect listener) {
        mSelected = selected;
        mMinDate = minDate;
        mMaxDate = maxDate;
        mListener = listener;
        // withDayOfMonth(1) keeps mShownMonth on the first day, which drawMonth and the month
        // comparison in onClick rely on.
        mShownMonth = selected.withDayOfMonth(1);
        populateLayout();
    }

    public void setListener(OnDateSelect listener) {
        mListener = listener;
    }

    /**
     * Re-reads the day marks of the shown month from the month cache (asking the server for a month
     * that is not cached) and redraws the grid.
     */
    public void populateLayout() {
        String month = monthKey(mShownMonth);
        // A new CalendarListDateUtils is made on every call, so cache entries stored or cleared
        // elsewhere show at the next redraw.
        CalendarListDateUtils dateUtils = new CalendarListDateUtils(getContext());
        RESQueryMonthSchedules cached = dateUtils.getDates(month);
        // Cleared before refilling, so marks from a month no longer on screen, or from a cleared
        // cache entry, disappear.
        mMarkedDays.clear();
        if (cached == null) {
            // The shown month stays unmarked while its reply is awaited, and queryMonth calls
            // populateLayout again when the reply lands.
            queryMonth(month);
        } else {
            addMarks(cached);
        }
        // Leading and trailing days of the neighbour months are marked when those are cached.
        String before = monthKey(mShownMonth.minusMonths(1));
        String after = monthKey(mShownMonth.plusMonths(1));
        // Neighbour months are only read, never requested, so their edge days stay unmarked until
        // each has been shown once.
        addMarks(dateUtils.getDates(before));
        addMarks(dateUtils.getDates(after));
        drawMonth();
    }

    @Override
    public void onClick(View v) {
        if (v == mPrev) {
            // mShownMonth.minusDays(1) is the last day of the previous month, and it must not lie
            // before mMinDate. Example: with mMinDate on the 15th of month M, Prev from M+1 is
            // allowed, because the last day of M is after the 15th, but Prev from M is refused.
            if (mMinDate == null || !mShownMonth.minusDays(1).isBefore(mMinDate)) {
                mShownMonth = mShownMonth.minusMonths(1);
                populateLayout();
            }
        } else if (v == mNext) {
            LocalDate next = mShownMonth.plusMonths(1);
            // next is the first day of the next month and must not be after mMaxDate, so a max
            // date that falls on the 1st still allows that month.
            if (mMaxDate == null || !next.isAfter(mMaxDate)) {
                mShownMonth = next;
                populateLayout();
            }
        } else if (v.getTag() instanceof LocalDate) {
            LocalDate date = (LocalDate) v.getTag();
            // Greyed days outside min..max ignore taps, so there is no new selection and no
            // callback.
            if (!inRange(date)) {
                return;
            }
            mSelected = date;
            // Tapping a leading or trailing day of a neighbour month switches the grid to that
            // month and reads its marks.
            if (!date.withDayOfMonth(1).equals(mShownMonth)) {
                mShownMonth = date.withDayOfMonth(1);
                populateLayout();
            } else {
                drawMonth();
            }
            // The listener fires after the redraw, so the new selection is already on screen when
            // it runs.
            if (mListener != null) {
                mListener.onDateSelected(date);
            }
        }
    }

    private void drawMonth() {
        mTitle.setText(getResources().getString(R.string.calendar_month_title,
                mShownMonth.getYear(), mShownMonth.getMonthOfYear()));
        // getDayOfWeek runs from 1 for Monday to 7 for Sunday, so lead counts the days before the
        // 1st in its first week. Example: a month starting on Wednesday (3) gets lead 2, and
        // gridStart falls two days before the 1st.
        LocalDate gridStart = mShownMonth.minusDays(mShownMonth.getDayOfWeek() - 1);
        int lead = mShownMonth.getDayOfWeek() - 1;
        int days = mShownMonth.dayOfMonth().getMaximumValue();
        // Ceiling division of lead plus month length by 7. Example: lead 2 and 31 days give (2 +
        // 31 + 6) / 7 = 39 / 7 = 5 rows; a 28-day month starting on Monday gives (0 + 28 + 6) / 7
        // = 4.
        int weeks = (lead + days + DAYS_IN_WEEK - 1) / DAYS_IN_WEEK;
        LocalDate today = LocalDate.now();

        for (int w = 0; w < MAX_WEEKS; w++) {
            // Rows after the month's last week are GONE, so the view's height changes with the
            // month; the loop below still tags and fills their cells.
            mWeekRows[w].setVisibility(w < weeks ? View.VISIBLE : View.GONE);
        }
        for (int i = 0; i < mDayCells.length; i++) {
            LocalDate date = gridStart.plusDays(i);
            View cell = mDayCells[i];
            TextView day = (TextView) cell.findViewById(R.id.tv_calendar_day);
            View mark = cell.findViewById(R.id.v_calendar_mark);
            cell.setTag(date);
            day.setText(String.valueOf(date.getDayOfMonth()));

            // Compares only the month number, not the year; a grid spans at most 42 days around
            // one month, so it cannot reach the same month of another year.
            boolean inMonth = date.getMonthOfYear() == mShownMonth.getMonthOfYear();
            boolean selected = date.equals(mSelected);
            int color;
            // Colour order: the selection wins, then grey for days outside the month or outside
            // the range, then today, then the plain colour. A selected day outside the shown month
            // therefore still shows as selected.
            if (selected) {
                color = R.color.cal_text_selected;
            } else if (!inMonth || !inRange(date)) {
                color = R.color.cal_text_other_month;
            } else if (date.equals(today)) {
                color = R.color.cal_text_today;
            } else {
                color = R.color.cal_text_day;
            }
            day.setTextColor(getResources().getColor(color));
            if (selected) {
                day.setBackgroundResource(R.drawable.cal_day_selected);
            } else {
                // Clears the selected background that a cell may still carry from an earlier draw.
                day.setBackgroundDrawable(null);
            }
            // INVISIBLE rather than GONE keeps the mark's space, so day numbers stay aligned.
            mark.setVisibility(mMarkedDays.contains(date) ? View.VISIBLE : View.INVISIBLE);
        }
    }

    private boolean inRange(LocalDate date) {
        return (mMinDate == null || !date.isBefore(mMinDate))
                && (mMaxDate == null || !date.isAfter(mMaxDate));
    }

    /**
     * Adds one date for each schedule entry with a positive count. startDate is cut at its first
     * space, so a date followed by a time keeps only the date part. That part must be an ISO date,
     * or LocalDate.parse throws.
     */
    private void addMarks(RESQueryMonthSchedules month) {
        if (month == null || month.getResSchedules() == null) {
            return;
        }
        for (ResSchedules day : month.getResSchedules()) {
            if (day.getScheduleNum() > 0 && day.getStartDate() != null) {
                mMarkedDays.add(LocalDate.parse(day.getStartDate().split(" ")[0]));
            }
        }
    }

    private static String monthKey(LocalDate date) {
        // The month is zero-padded, so month 3 gives a key ending in -03; the same key format is
        // used for the cache and for the request.
        return date.toString("yyyy-MM");
    }

    /**
     * Sends querymonthschedules for month (once while a reply is awaited); a good reply goes into
     * the month cache and the marks are drawn again.
     */
    private void queryMonth(final String month) {
        // Stops a second request for the same month when populateLayout runs again before the
        // reply arrives, for example after Prev then Next.
        if (mLoadingMonths.contains(month)) {
            return;
        }
        mLoadingMonths.add(month);
        // The user id is read from the userInfo preferences file.
        String userId = getContext().getSharedPreferences("userInfo", Context.MODE_PRIVATE)
                .getString("userId", "");
        REQQueryMonthSchedules req = new REQQueryMonthSchedules(userId, month);
        CacheParams param = new CacheParams(ApiUtils.NetParams(req.getRequestParams()));
        new Controler(getContext(), this, 1, param, new Callback.ICallback() {
            @Override
            public void onCallback(int callbackId, View v, CacheParams param, String value) {
                // Removed first in both callbacks, so a failed or rejected month can be asked for
                // again at the next populateLayout.
                mLoadingMonths.remove(month);
                GsonUtils gsonUtils = new GsonUtils();
                // Any code other than 1 is dropped without caching, so the month is requested
                // again the next time it is shown.
                if (gsonUtils.getCode(value) != 1) {
                    return;
                }
                RESQueryMonthSchedules schedules = new Gson().fromJson(gsonUtils.getData(value),
                        RESQueryMonthSchedules.class);
                // A null body is stored as an empty list, so the month counts as loaded and is not
                // requested again.
                if (schedules == null) {
                    schedules = new RESQueryMonthSchedules(new ArrayList<ResSchedules>());
                }
                new CalendarListDateUtils(getContext()).setDates(schedules, month);
                // Redraws only if that month is still on show; otherwise the cached reply is used
                // when the month is next shown or sits next to the shown one.
                if (month.equals(monthKey(mShownMonth))) {
                    populateLayout();
                }
            }

            @Override
            public void onFailureCallback(int callbackId, View v, CacheParams param, String errorInfo) {
                mLoadingMonths.remove(month);
            }
        });
    }
}
