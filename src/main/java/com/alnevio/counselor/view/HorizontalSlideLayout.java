/*
 * Turns a horizontal scroll view into a swipe-to-reveal row. onMeasure widens the first inner
 * child to this view's width, which pushes the later children past the right edge; their combined
 * width becomes the scroll range. onTouchEvent records whether the finger moved beyond the touch
 * slop. A still tap goes through performClick, while a drag or a cancel is snapped fully open or
 * fully closed. performClick closes an open row instead of notifying the caller's listener.
 */
package com.alnevio.counselor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

/**
 * A row that slides left to show a button behind it. Its one child is a horizontal container
 * holding the row's content first (made as wide as this view) and the button after it.
 * A tap on the closed row goes to the OnClickListenerr; a tap on the open row slides it back.
 */
public class HorizontalSlideLayout extends HorizontalScrollView {

    public interface OnClickListenerr {
        void setOnclickListenerr();
    }

    private OnClickListenerr onClickListenerr;
    private final int touchSlop;
    private float downX;
    private float downY;
    /**
     * Set once the finger leaves the slop square around the down point; ACTION_UP uses it to tell
     * a tap from a swipe.
     */
    private boolean moved;

    public HorizontalSlideLayout(Context context) {
        this(context, null);
    }

    public HorizontalSlideLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnclickListenerr(OnClickListenerr onClickListenerr) {
        this.onClickListenerr = onClickListenerr;
    }

    /**
     * Slides the row back to its start, hiding the button.
     */
    public void clickToPosition() {
        smoothScrollTo(0, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The content takes this view's whole width, so the button starts outside it.
        if (getChildCount() > 0 && getChildAt(0) instanceof ViewGroup) {
            ViewGroup row = (ViewGroup) getChildAt(0);
            int width = getMeasuredWidth();
            if (row.getChildCount() > 0 && width > 0) {
                ViewGroup.LayoutParams lp = row.getChildAt(0).getLayoutParams();
                // A new width only takes effect after another measure, so the row is measured
                // twice. When the width already matches, one pass is enough and the params are
                // left untouched.
                if (lp.width != width) {
                    lp.width = width;
                    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                }
            }
        }
    }

    /** width of the part behind the content */
    private int buttonWidth() {
        if (getChildCount() == 0) {
            return 0;
        }
        // The scroll range is the inner row's width minus the visible width. For example, a 1080
        // px content plus a 240 px button inside a 1080 px view gives 240.
        return Math.max(0, getChildAt(0).getWidth() - getWidth());
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                moved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Movement on either axis counts, so a mostly vertical drag also stops the touch
                // from being treated as a tap.
                if (Math.abs(ev.getX() - downX) > touchSlop || Math.abs(ev.getY() - downY) > touchSlop) {
                    moved = true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // The superclass sees UP first and finishes its own drag handling; the
                // smoothScrollTo that follows then decides the final position.
                super.onTouchEvent(ev);
                if (!moved) {
                    performClick();
                } else {
                    snap();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                super.onTouchEvent(ev);
                snap();
                return true;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Opens when dragged past half of the button, else closes.
     */
    private void snap() {
        int button = buttonWidth();
        // With a 240 px button, releasing at scrollX 130 (more than 120) opens the row to 240, and
        // releasing at 100 closes it to 0. Integer halving rounds the threshold down for an odd
        // width.
        smoothScrollTo(getScrollX() > button / 2 ? button : 0, 0);
    }

    @Override
    public boolean performClick() {
        super.performClick();
        // Any partial slide counts as open, so a row resting even a few pixels off its start
        // closes instead of firing the listener.
        if (getScrollX() > 0) {
            clickToPosition();
        } else if (onClickListenerr != null) {
            onClickListenerr.setOnclickListenerr();
        }
        // Always reports the click as handled; the super call has already run any standard
        // OnClickListener and its accessibility event.
        return true;
    }
}
