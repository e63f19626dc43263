/*
 * Adds pull-to-refresh and load-more to a ListView. The header container's height and the footer
 * content's bottom margin grow with the finger. While the list is at its top or bottom,
 * onTouchEvent feeds finger movement to updateHeaderHeight or updateFooterHeight. On release it
 * decides whether to start a refresh or a load, then sets the Scroller sliding the height or
 * margin back, and computeScroll applies each frame. mPullRefreshing and mPullLoading allow one
 * refresh and one load at a time until the caller's stopRefresh or stopLoadMore clears them.
 */
package com.alnevio.counselor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Scroller;
import android.widget.TextView;

import com.alnevio.counselor.R;

/**
 * A ListView with a pull-to-refresh header (its first row, before any header a caller adds) and
 * a load-more footer (pull up past the last row, or tap it). The listener is told once per pull;
 * stopRefresh and stopLoadMore put header and footer back.
 */
public class XListView extends ListView {

    public interface OnXListViewListener {
        void onXListViewRefresh(View view);

        void onXListViewLoadMore(View view);
    }

    /** finger travel per pixel the header or footer grows */
    private static final float OFFSET_RADIO = 1.8f;
    /**
     * Length in milliseconds of every slide-back animation.
     */
    private static final int SCROLL_DURATION = 300;
    /** footer pulled up farther than this (dp) loads more when released */
    private static final int PULL_LOAD_MORE_DELTA_DP = 50;
    /** height of the header's content (dp); the layout uses the same height */
    private static final int HEADER_HEIGHT_DP = 60;

    private static final int STATE_NORMAL = 0;
    private static final int STATE_READY = 1;
    private static final int STATE_LOADING = 2;

    private static final int SCROLLBACK_HEADER = 0;
    private static final int SCROLLBACK_FOOTER = 1;

    private OnXListViewListener mListener;
    private Scroller mScroller;
    /**
     * Names the property the one shared Scroller is animating. Starting a slide-back of the other
     * property takes the Scroller over.
     */
    private int mScrollBack;
    /**
     * -1 means no gesture is in progress; onTouchEvent seeds it again from the first event it
     * receives, even when that event is not a DOWN.
     */
    private float mLastY = -1;

    private View mHeaderView;
    private View mHeaderContainer;
    private View mHeaderContent;
    private TextView mHeaderHint;
    private View mHeaderProgress;
    /**
     * Pixel height of the header content. Pulling the container past it arms a refresh, and a
     * running refresh rests at this height.
     */
    private int mHeaderHeight;
    private boolean mEnablePullRefresh = true;
    private boolean mPullRefreshing = false;

    private View mFooterView;
    private View mFooterContent;
    private TextView mFooterHint;
    private View mFooterProgress;
    private int mPullLoadMoreDelta;
    private boolean mEnablePullLoad = true;
    private boolean mPullLoading = false;

    public XListView(Context context) {
        super(context);
        init(context);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public XListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        mScroller = new Scroller(context);
        float density = context.getResources().getDisplayMetrics().density;
        // At density 2.5 the header is 150 px and the footer trigger 125 px; the cast drops any
        // fraction.
        mHeaderHeight = (int) (HEADER_HEIGHT_DP * density);
        mPullLoadMoreDelta = (int) (PULL_LOAD_MORE_DELTA_DP * density);

        mHeaderView = View.inflate(context, R.layout.widget_xlistview_header, null);
        mHeaderContainer = mHeaderView.findViewById(R.id.widget_xlv_header_container);
        mHeaderContent = mHeaderView.findViewById(R.id.widget_xlv_header_content);
        mHeaderHint = (TextView) mHeaderView.findViewById(R.id.widget_xlv_header_hint);
        mHeaderProgress = mHeaderView.findViewById(R.id.widget_xlv_header_progress);
        // The header is a row of its own (list position 0) that nobody can select.
        addHeaderView(mHeaderView, null, false);

        mFooterView = View.inflate(context, R.layout.widget_xlistview_footer, null);
        mFooterContent = mFooterView.findViewById(R.id.widget_xlv_footer_content);
        mFooterHint = (TextView) mFooterView.findViewById(R.id.widget_xlv_footer_hint);
        mFooterProgress = mFooterView.findViewById(R.id.widget_xlv_footer_progress);
        mFooterContent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored while a load is running or when load-more is off, so one tap
                // cannot start a second load.
                if (mEnablePullLoad && !mPullLoading) {
                    startLoadMore();
                }
            }
        });
        // The load-more footer goes in first, before any footer a caller adds.
        addFooterView(mFooterView, null, false);
        // Puts the default hint texts in place and hides both progress views.
        setHeaderState(STATE_NORMAL);
        setFooterState(STATE_NORMAL);
    }

    /**
     * Takes the load-more footer out of the list.
     */
    public void removeFooterView() {
        // Removes only the load-more footer; any footers a caller added stay in the list.
        removeFooterView(mFooterView);
    }

    public void setOnXListViewListener(OnXListViewListener listener) {
        mListener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        mEnablePullRefresh = enable;
        // The header row stays in the list. With the flag off, onTouchEvent no longer grows it,
        // and INVISIBLE hides the content without giving up its space.
        mHeaderContent.setVisibility(enable ? View.VISIBLE : View.INVISIBLE);
    }

    public void setPullLoadEnable(boolean enable) {
        mEnablePullLoad = enable;
        if (enable) {
            // Turning load-more back on also clears a pending load, so the footer returns to its
            // normal text.
            mPullLoading = false;
            mFooterContent.setVisibility(View.VISIBLE);
            setFooterState(STATE_NORMAL);
        } else {
            // GONE gives up the content's space, leaving the footer row empty; the flag blocks
            // both pull loads and tap loads.
            mFooterContent.setVisibility(View.GONE);
        }
    }

    /**
     * Ends a refresh: the header slides away.
     */
    public void stopRefresh() {
        // Does nothing unless a refresh is running, so a second call has no effect.
        if (mPullRefreshing) {
            mPullRefreshing = false;
            setHeaderState(STATE_NORMAL);
            // With mPullRefreshing already false, resetHeaderHeight slides the header to 0.
            resetHeaderHeight();
        }
    }

    /**
     * Ends a load-more: the footer shows its normal text again.
     */
    public void stopLoadMore() {
        if (mPullLoading) {
            mPullLoading = false;
            // The footer's margin is not touched here; the release in onTouchEvent already slid it
            // back.
            setFooterState(STATE_NORMAL);
        }
    }

    private void startRefresh() {
        // The flag is set before the listener runs, so a listener that calls stopRefresh
        // synchronously ends the refresh at once.
        mPullRefreshing = true;
        setHeaderState(STATE_LOADING);
        if (mListener != null) {
            mListener.onXListViewRefresh(this);
        }
    }

    private void startLoadMore() {
        mPullLoading = true;
        setFooterState(STATE_LOADING);
        if (mListener != null) {
            mListener.onXListViewLoadMore(this);
        }
    }

    private void setHeaderState(int state) {
        // Any state other than READY or LOADING, including NORMAL, shows the default hint.
        switch (state) {
            case STATE_READY:
                mHeaderHint.setText("松开刷新数据");
                mHeaderProgress.setVisibility(View.GONE);
                break;
            case STATE_LOADING:
                mHeaderHint.setText("正在加载...");
                mHeaderProgress.setVisibility(View.VISIBLE);
                break;
            default:
                mHeaderHint.setText("下拉刷新");
                mHeaderProgress.setVisibility(View.GONE);
                break;
        }
    }

    private void setFooterState(int state) {
        switch (state) {
            case STATE_READY:
                mFooterHint.setText("松开载入更多");
                mFooterProgress.setVisibility(View.GONE);
                break;
            case STATE_LOADING:
                mFooterHint.setText("正在加载...");
                mFooterProgress.setVisibility(View.VISIBLE);
                break;
            default:
                mFooterHint.setText("查看更多");
                mFooterProgress.setVisibility(View.GONE);
                break;
        }
    }

    private int getHeaderVisibleHeight() {
        // Reads the height back from the layout params. A WRAP_CONTENT or MATCH_PARENT height
        // would read here as a negative number, so the container's height needs to be set in
        // pixels.
        return mHeaderContainer.getLayoutParams().height;
    }

    private void setHeaderVisibleHeight(int height) {
        ViewGroup.LayoutParams lp = mHeaderContainer.getLayoutParams();
        // Clamped at 0, so pushing up past closed cannot give a negative height.
        lp.height = Math.max(0, height);
        mHeaderContainer.setLayoutParams(lp);
    }

    private int getFooterBottomMargin() {
        // The cast requires the footer content to sit directly in a LinearLayout.
        return ((LinearLayout.LayoutParams) mFooterContent.getLayoutParams()).bottomMargin;
    }

    private void setFooterBottomMargin(int margin) {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mFooterContent.getLayoutParams();
        lp.bottomMargin = Math.max(0, margin);
        mFooterContent.setLayoutParams(lp);
    }

    private void updateHeaderHeight(float delta) {
        // Height 100 plus a 20 px finger step (20 / 1.8 = 11.1, truncated to 11) gives 111.
        setHeaderVisibleHeight((int) delta + getHeaderVisibleHeight());
        if (mEnablePullRefresh && !mPullRefreshing) {
            // The hint follows the height only while no refresh is running; during a refresh it
            // keeps the loading text.
            setHeaderState(getHeaderVisibleHeight() > mHeaderHeight ? STATE_READY : STATE_NORMAL);
        }
        // Keeps the list at position 0, the header row, so the growing header stays on screen.
        setSelection(0);
    }

    private void updateFooterHeight(float delta) {
        // A margin of 40 plus a 30 px upward move (30 / 1.8 = 16.7, truncated to 16) gives 56.
        // With a 125 px trigger the hint stays normal.
        int margin = getFooterBottomMargin() + (int) delta;
        if (mEnablePullLoad && !mPullLoading) {
            setFooterState(margin > mPullLoadMoreDelta ? STATE_READY : STATE_NORMAL);
        }
        // The hint is chosen from the unclamped sum; the stored margin is then clamped at 0.
        setFooterBottomMargin(margin);
    }

    /**
     * Slides the header back: to its full height while refreshing, else out of sight.
     */
    private void resetHeaderHeight() {
        int height = getHeaderVisibleHeight();
        if (height == 0) {
            return;
        }
        // A refreshing header at or below its full height stays where it is and does not grow back
        // to full height.
        if (mPullRefreshing && height <= mHeaderHeight) {
            return;
        }
        int finalHeight = mPullRefreshing ? mHeaderHeight : 0;
        mScrollBack = SCROLLBACK_HEADER;
        // The Scroller runs from the current height by finalHeight - height; for example, 200 down
        // to 150 is a delta of -50. invalidate leads to the computeScroll frames.
        mScroller.startScroll(0, height, 0, finalHeight - height, SCROLL_DURATION);
        invalidate();
    }

    private void resetFooterHeight() {
        int margin = getFooterBottomMargin();
        if (margin > 0) {
            mScrollBack = SCROLLBACK_FOOTER;
            // Animates the margin from its current value down to 0.
            mScroller.startScroll(0, margin, 0, -margin, SCROLL_DURATION);
            invalidate();
        }
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            if (mScrollBack == SCROLLBACK_HEADER) {
                setHeaderVisibleHeight(mScroller.getCurrY());
            } else {
                setFooterBottomMargin(mScroller.getCurrY());
            }
            // Requesting another frame makes computeScroll run again until the Scroller finishes.
            postInvalidate();
        }
        super.computeScroll();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Seeding here means a MOVE without a preceding DOWN gives a delta of 0 rather than a
        // jump.
        if (mLastY == -1) {
            mLastY = ev.getRawY();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                // At the top, a downward move starts the header, and once it is visible it follows
                // the finger both ways. The header wins when both ends are in view.
                if (mEnablePullRefresh && getFirstVisiblePosition() == 0
                        && (getHeaderVisibleHeight() > 0 || deltaY > 0)) {
                    // at the top: the header follows the finger
                    updateHeaderHeight(deltaY / OFFSET_RADIO);
                } else if (mEnablePullLoad && getLastVisiblePosition() == getCount() - 1
                        && (getFooterBottomMargin() > 0 || deltaY < 0)) {
                    // at the bottom: the footer follows the finger
                    updateFooterHeight(-deltaY / OFFSET_RADIO);
                }
                break;
            // UP, CANCEL and any other action end the gesture: mLastY goes back to -1 and each
            // visible end is settled.
            default:
                mLastY = -1;
                if (getFirstVisiblePosition() == 0) {
                    if (mEnablePullRefresh && !mPullRefreshing
                            && getHeaderVisibleHeight() > mHeaderHeight) {
                        // Releasing above the full header height starts the refresh; the reset
                        // that follows then slides the header to that height rather than to 0.
                        startRefresh();
                    }
                    resetHeaderHeight();
                }
                if (getLastVisiblePosition() == getCount() - 1) {
                    if (mEnablePullLoad && !mPullLoading
                            && getFooterBottomMargin() > mPullLoadMoreDelta) {
                        // Releasing past the trigger margin starts a load; either way the margin
                        // then slides back to 0.
                        startLoadMore();
                    }
                    resetFooterHeight();
                }
                break;
        }
        // The superclass still receives every event, so the list scrolls and handles clicks
        // normally alongside the pull.
        return super.onTouchEvent(ev);
    }
}
