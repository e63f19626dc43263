/*
 * Places a menu and its content side by side in a horizontal scroll view and shows one or the
 * other by scroll position: scrollX 0 shows the menu, and scrollX menuWidth shows the content.
 * onMeasure sets both children's widths from the incoming width before the normal measure.
 * onLayout jumps to the position that matches isOpen. The touch overrides return false, so the
 * scroll view itself never drags.
 */
package com.alnevio.counselor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

/**
 * 侧滑菜单: its one child is a horizontal container holding the menu first and the content
 * after it. The menu is as wide as this view less a strip on the right, the content as wide as
 * this view. It starts closed (scrolled to the content) and moves only through toggle() and
 * closeMenu(); drags are left to the views inside.
 */
public class SlidingMenu extends HorizontalScrollView {

    /** width of the content strip that stays in sight while the menu is open, in dp */
    private static final int MENU_RIGHT_PADDING_DP = 80;

    /**
     * Public, and written only by openMenu and closeMenu. Assigning it directly moves nothing
     * until the next changed layout.
     */
    public boolean isOpen = false;

    private int menuWidth;
    private boolean laidOut = false;

    public SlidingMenu(Context context) {
        this(context, null);
    }

    public SlidingMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingMenu(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setHorizontalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (getChildCount() > 0 && getChildAt(0) instanceof ViewGroup && width > 0) {
            ViewGroup wrapper = (ViewGroup) getChildAt(0);
            // A 1080 px wide view at density 3 keeps a 240 px strip, so menuWidth is 840.
            int padding = (int) (MENU_RIGHT_PADDING_DP * getResources().getDisplayMetrics().density);
            menuWidth = Math.max(0, width - padding);
            if (wrapper.getChildCount() > 0) {
                // The widths are written into the layout params before super.onMeasure, so this
                // same pass measures the children at their new sizes.
                wrapper.getChildAt(0).getLayoutParams().width = menuWidth;
            }
            if (wrapper.getChildCount() > 1) {
                wrapper.getChildAt(1).getLayoutParams().width = width;
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Runs on the first layout and after size changes, jumping without animation to match
        // isOpen. Later layouts keep the position that smoothScrollTo set.
        if (changed || !laidOut) {
            laidOut = true;
            scrollTo(isOpen ? 0 : menuWidth, 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }

    private void openMenu() {
        smoothScrollTo(0, 0);
        // isOpen changes as soon as the animation starts, so a toggle during the slide reverses
        // it.
        isOpen = true;
    }

    public void closeMenu() {
        smoothScrollTo(menuWidth, 0);
        isOpen = false;
    }

    /**
     * Opens a closed menu, closes an open one.
     */
    public void toggle() {
        if (isOpen) {
            closeMenu();
        } else {
            openMenu();
        }
    }
}
