/*
 * Shows a monthly achievement summary header above a list of achievement records, lets the user
 * step back and forward by month, and unbinds a record after confirmation. currentDate holds the
 * viewed month; the month buttons move it through switchDate, which relabels the header and
 * requests that month's list. Each request remembers the month it asked for, and its reply is
 * dropped unless currentDate is still in that month, so a late reply for a month the user has left
 * cannot overwrite the screen. A successful unbind reloads the viewed month, and pull-to-refresh
 * reloads it too.
 */
package com.drasato.uplanner.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.alnevio.counselor.R;
import com.alnevio.counselor.view.CancelDialogBuilder;
import com.alnevio.counselor.view.XListView;
import com.drasato.uplanner.adapter.AchievementAdapter;
import com.drasato.uplanner.api.Api;
import com.drasato.uplanner.api.ReturnData;
import com.drasato.uplanner.common.base.BaseFragment;
import com.drasato.uplanner.common.http.SimpleHanlder;
import com.drasato.uplanner.common.interfaces.OnClickListener;
import com.drasato.uplanner.common.utils.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import message.achievement.data.AchievementInfo;
import message.achievement.msg.RESQueryAchievementList;
import message.achievement.msg.RESRemoveAchievement;

public class AchievementFragment extends BaseFragment {
    /**
     * Page index sent with every list request; together with the limit of 1000 it fetches the
     * whole month in one call, which is why load-more has nothing to do.
     */
    public static final int START_PAGE = 0;

    AchievementAdapter mAdapter;
    XListView mXlv;

    ImageButton mBtnLast;
    ImageButton mBtnNext;
    View mViewHeader;
    TextView mTvMoney;
    TextView mTvSignNumber;
    TextView mTvConvertPercent;
    TextView mTvRank;
    TextView mTvMonthTip;

    /**
     * Besides producing the request parameter, a format-then-parse round trip through this pattern
     * truncates a Date to the first instant of its month, which is how dates are compared by month
     * only below.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
    SimpleDateFormat sdfMonthText = new SimpleDateFormat("yyyy年MM月");
    /**
     * Viewed month; starts at the fragment's creation time and is moved only by switchDate. Its
     * day and time never matter because every use goes through sdf.
     */
    Date currentDate = new Date();

    public static AchievementFragment newInstance() {
        return new AchievementFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_achievement;
    }

    @Override
    protected void initMember(View rootView) {
        mXlv = (XListView) find(R.id.fragment_achievement_xlv_showlist);
        // The header is inflated without a parent and added to the list, so it scrolls with the
        // records; its views are therefore looked up on the header rather than through find.
        mViewHeader = LayoutInflater.from(getHoldingActivity()).inflate(R.layout.header_sign_achievement, null);

        mTvMonthTip = (TextView) mViewHeader.findViewById(R.id.sign_achievenment_tv_moneyTip);
        mBtnLast = (ImageButton) mViewHeader.findViewById(R.id.sign_achievenment_btn_lastMonth);
        mBtnNext = (ImageButton) mViewHeader.findViewById(R.id.sign_achievenment_btn_nextMonth);
        mTvMoney = (TextView) mViewHeader.findViewById(R.id.header_sign_achievenment_tv_money);
        mTvSignNumber = (TextView) mViewHeader.findViewById(R.id.header_sign_achievenment_tv_signNumber);
        mTvConvertPercent = (TextView) mViewHeader.findViewById(R.id.header_sign_achievenment_tv_covertPercent);
        mTvRank = (TextView) mViewHeader.findViewById(R.id.header_sign_achievenment_tv_rank);

        mXlv.addHeaderView(mViewHeader);
        mAdapter = new AchievementAdapter(getHoldingActivity());
        mXlv.setAdapter(mAdapter);
    }

    @Override
    protected void addListener() {
        // Every listener here dereferences fields created in initMember, so initMember must have
        // run first.
        mXlv.setOnXListViewListener(new XListView.OnXListViewListener() {
            @Override
            public void onXListViewRefresh(View view) {
                // Refresh reloads the viewed month, not the real current month.
                getAchievenmentList(null, null, currentDate);
            }

            @Override
            public void onXListViewLoadMore(View view) {
            }
        });

        mAdapter.setListener(new OnClickListener<AchievementInfo>() {
            @Override
            public void onClick(View v, AchievementInfo data, int position) {
                // A record tap asks for confirmation before unbinding by the record's achievement
                // id and card code.
                unbindDialog(data.getAchieveId(), data.getScardCode());
            }
        });

        mBtnLast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lastMonth();
            }
        });

        mBtnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isNeedNext()) {
                    nextMonth();
                } else {
                    Utils.toast("不能查看下个月的业绩！");
                }
            }
        });
    }

    @Override
    protected void bizLogic(Bundle savedInstanceState) {
        getAchievenmentList(null, null, currentDate);
    }

    /**
     * Requests the list for the month containing month; beginTime and endTime are passed through
     * unchanged, and every call here passes null for both.
     */
    public void getAchievenmentList(String beginTime, String endTime, final Date month) {
        Api.getAchievementList(beginTime, endTime, sdf.format(month), START_PAGE, 1000, new SimpleHanlder<ReturnData<RESQueryAchievementList>>() {
            @Override
            protected void doSuccess(ReturnData<RESQueryAchievementList> rd, byte[] data) {
                // Drops a stale reply: a request is sent for month 3, the user steps back to month
                // 2, and the month-3 reply is then ignored. If parsing fails inside
                // isSameYearAndMonth the dates count as equal, so the reply is applied.
                if (!isSameYearAndMonth(currentDate, month)) {
                    return;
                }
                if (rd.isSuccess()) {
                    // A success without data leaves the header and list as they were.
                    if (rd.getData() != null) {
                        updateHeader(rd.getData());
                        mAdapter.resetData(rd.getData().getAchievementInfo());
                    }
                } else {
                    Utils.toast(rd.getMsg());
                }
            }

            @Override
            protected void doFailure(String error, Throwable throwable) {
                // Same month check, so no error toast appears for a month no longer shown.
                if (!isSameYearAndMonth(currentDate, month)) {
                    return;
                }
                Utils.toast(error);
            }

            @Override
            public void onFinish() {
                mXlv.stopRefresh();
                mXlv.stopLoadMore();
            }
        });
    }

    private void updateHeader(RESQueryAchievementList data) {
        setMonthTip();
        mTvMoney.setText(Utils.formatNumberStr(data.getGivenFeeSumCount(), "#0.00"));
        // The concatenation passes a String, so setText shows the number as text; an int argument
        // would be resolved as a string resource id.
        mTvSignNumber.setText(data.getSignStudentCount() + "");
        mTvConvertPercent.setText(Utils.formatNumberStr(data.getConvertRate(), "#0.0"));
        mTvRank.setText(data.getRank() + "");
    }

    public void unbindDialog(final int achievementId, final String cardNo) {
        // Button 1 only closes the dialog; button 2 closes it and then sends the unbind request.
        // Touching outside also closes it.
        final CancelDialogBuilder dialog = CancelDialogBuilder.getInstance(getHoldingActivity());
        dialog.setTitleText("本操作将解除这笔业绩关联！");
        dialog.isCancelableOnTouchOutside(true).setButton1Click(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        }).setButton2Click(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                unbindAchievement(achievementId, cardNo);
            }
        }).show();
    }

    public void unbindAchievement(int achievementId, String cardNo) {
        // On success the viewed month is reloaded so header totals and list reflect the removal; a
        // rejected request shows the server message, and a transport failure shows nothing.
        Api.unbindAchievement(achievementId, cardNo, new SimpleHanlder<ReturnData<RESRemoveAchievement>>() {
            @Override
            protected void doSuccess(ReturnData<RESRemoveAchievement> rd, byte[] data) {
                if (rd.isSuccess()) {
                    getAchievenmentList(null, null, currentDate);
                } else {
                    Utils.toast(rd.getMsg());
                }
            }

            @Override
            protected void doFailure(String error, Throwable throwable) {
            }
        });
    }


    private void setMonthTip() {
        // The prefix is the this-month text only when the viewed month is the real current month;
        // otherwise it is the year and month of currentDate in sdfMonthText's format.
        String preStr = "本月";
        if (!isSameYearAndMonth(currentDate, new Date())) {
            preStr = sdfMonthText.format(currentDate);
        }
        mTvMonthTip.setText(preStr + "实收金额(元)");
    }


    /**
     * Calendar clamps the day when the target month is shorter, so a 31st becomes that month's
     * last day; only the month is used afterwards. The label updates before the reply arrives, and
     * any reply still pending for the old month is dropped by the month check.
     */
    private void switchDate(int nets) {
        Calendar c = Calendar.getInstance();
        c.setTime(currentDate);
        c.add(Calendar.MONTH, nets);
        currentDate = c.getTime();
        setMonthTip();
        getAchievenmentList(null, null, currentDate);
    }

    /**
     * There is no lower bound, so the user can step back any number of months.
     */
    private void lastMonth() {
        switchDate(-1);
    }

    private void nextMonth() {
        switchDate(1);
    }

    /**
     * 查询月份是否早于当前月份
     */
    private boolean isNeedNext() {
        // Both sides are truncated to their month, so the result is positive only when the real
        // month is after the viewed one: viewing last month gives a positive result and allows
        // next, while viewing this month gives 0 and blocks it. If parsing fails, result stays 0
        // and next is refused.
        int result = 0;
        try {
            result = sdf.parse(sdf.format(new Date())).compareTo(sdf.parse(sdf.format(currentDate)));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (result > 0) {
            return true;
        }
        return false;
    }

    private boolean isSameYearAndMonth(Date date1, Date date2) {
        // Defaults to true when parsing fails, so callers then treat a reply as belonging to the
        // viewed month.
        boolean result = true;
        try {
            Date d1 = sdf.parse(sdf.format(date1));
            Date d2 = sdf.parse(sdf.format(date2));
            result = d1.equals(d2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }
}
