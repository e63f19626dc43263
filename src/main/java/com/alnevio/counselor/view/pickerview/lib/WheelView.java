/*
 * Draws a vertical wheel of adapter items whose middle row is currentItem, shifted by offset
 * pixels while it moves. Drags reach moveBy through the GestureDetector; a fling starts the
 * Scroller, whose positions computeScroll feeds into moveBy frame by frame, and settle then glides
 * the last fraction of a row back to zero. moveBy turns every half row of offset into a step of
 * currentItem, and every change of currentItem goes through changeItem, which notifies the
 * changing listeners synchronously.
 */
package com.alnevio.counselor.view.pickerview.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import com.alnevio.counselor.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of items from a {@link WheelAdapter}: drag or fling it, it settles on the item
 * in the middle row, which is the current item. With cyclic on, the items repeat past both ends.
 */
public class WheelView extends View {

    /**
     * onMeasure sizes the view to this many rows; onDraw paints one extra row on each side so that
     * rows sliding in during a scroll are already drawn.
     */
    private static final int VISIBLE_ITEMS = 5;

    private WheelAdapter adapter;
    private int currentItem = 0;
    private boolean cyclic = false;
    private String label;

    /** How far (px) the items are moved up from the rest position of currentItem. */
    private float offset = 0;
    /**
     * Row pitch in px, set once in the constructor as 2.2 times the 18sp text size; e.g. 36px text
     * gives (int) 79.2 = 79px rows.
     */
    private int itemHeight;

    private Paint textPaint;
    private Paint centerPaint;
    private Paint linePaint;

    private GestureDetector gestureDetector;
    private Scroller scroller;
    /**
     * Scroller position already passed to moveBy; computeScroll feeds only the difference, so it
     * is reset to 0 whenever a fling or settle starts from 0.
     */
    private int lastScrollY;
    /**
     * True while a fling runs; it keeps ACTION_UP from settling mid-fling and tells computeScroll
     * to settle once the fling ends.
     */
    private boolean flinging = false;

    private List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                getResources().getDisplayMetrics());
        itemHeight = (int) (textSize * 2.2f);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(getResources().getColor(R.color.picker_text_dim));

        // Copies size and centre alignment from textPaint; only the colour differs for the middle
        // row.
        centerPaint = new Paint(textPaint);
        centerPaint.setColor(getResources().getColor(R.color.picker_text));

        linePaint = new Paint();
        linePaint.setColor(getResources().getColor(R.color.picker_line));
        linePaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
                getResources().getDisplayMetrics()));

        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A touch stops any running fling or settle so the finger takes over; returning
                // true is what makes the detector go on to report scrolls and flings.
                scroller.forceFinished(true);
                flinging = false;
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceY is positive when the finger moves up, which is the same sign as offset
                // moving the items up.
                moveBy(distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                lastScrollY = 0;
                flinging = true;
                // The velocity is negated so that an upward fling, with negative velocityY, gives
                // rising Y and steps toward higher indexes; the ±MAX/2 bounds leave the fling
                // unbounded, and moveBy stops it at the ends of a non-cyclic wheel.
                scroller.fling(0, 0, 0, (int) -velocityY, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
                invalidate();
                return true;
            }
        });
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        // Clamps the current item without notifying listeners; e.g. index 30 (day 31) on a new
        // 28-item adapter becomes 27.
        if (adapter != null && currentItem >= adapter.getItemsCount()) {
            currentItem = adapter.getItemsCount() - 1;
        }
        offset = 0;
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    /** Text drawn after the middle item, e.g. a unit. */
    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        // With no items there is nothing to select, and normalize would take a remainder by zero
        // on a cyclic wheel.
        if (adapter == null || adapter.getItemsCount() == 0) {
            return;
        }
        // Stops any fling so computeScroll cannot move the wheel off the new item; listeners hear
        // of the change only if the index differs.
        scroller.forceFinished(true);
        flinging = false;
        offset = 0;
        changeItem(normalize(index));
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    /**
     * Cyclic wheels wrap and non-cyclic ones clamp; with 12 items, -1 gives 11 or 0 and 13 gives 1
     * or 11; the sign fix is needed because Java's % keeps a negative index negative.
     */
    private int normalize(int index) {
        int count = adapter.getItemsCount();
        if (cyclic) {
            index %= count;
            if (index < 0) {
                index += count;
            }
            return index;
        }
        return Math.max(0, Math.min(count - 1, index));
    }

    /**
     * Listeners run synchronously and only on a real change, so TimePopupWindow's updateDays
     * already sees the new currentItem.
     */
    private void changeItem(int item) {
        int old = currentItem;
        currentItem = item;
        if (old != item) {
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, item);
            }
        }
    }

    /** Moves the items up by dy px (down when negative), stepping currentItem on whole rows. */
    private void moveBy(float dy) {
        if (adapter == null || adapter.getItemsCount() == 0) {
            return;
        }
        offset += dy;
        // A row is stepped once offset reaches half a row, so the row nearest the centre is always
        // current; e.g. with 80px rows an offset of 50 becomes -30 and currentItem goes up by one,
        // and a large dy steps several rows in one call.
        while (offset >= itemHeight / 2f) {
            // At the last item of a non-cyclic wheel the pull is cut to zero instead of stepping
            // past the end.
            if (!cyclic && currentItem >= adapter.getItemsCount() - 1) {
                offset = Math.min(offset, 0);
                break;
            }
            offset -= itemHeight;
            changeItem(normalize(currentItem + 1));
        }
        while (offset <= -itemHeight / 2f) {
            if (!cyclic && currentItem <= 0) {
                offset = Math.max(offset, 0);
                break;
            }
            offset += itemHeight;
            changeItem(normalize(currentItem - 1));
        }
        // Also drops pulls of under half a row past either end, so a non-cyclic wheel never shows
        // space beyond its first or last item.
        if (!cyclic && currentItem >= adapter.getItemsCount() - 1 && offset > 0) {
            offset = 0;
        }
        if (!cyclic && currentItem <= 0 && offset < 0) {
            offset = 0;
        }
        invalidate();
    }

    /** Lets the wheel glide back so that the current item sits in the middle row. */
    private void settle() {
        // Scrolls by minus the rounded offset over 200 ms, which computeScroll passes to moveBy
        // until offset is about zero; e.g. offset 30 starts a scroll of -30, while a remainder
        // under half a pixel is zeroed at once.
        if (Math.round(offset) != 0) {
            lastScrollY = 0;
            scroller.startScroll(0, 0, 0, -Math.round(offset), 200);
        } else {
            offset = 0;
        }
        invalidate();
    }

    @Override
    public void computeScroll() {
        // Runs during drawing; while the Scroller has positions left, each frame applies the new
        // difference and asks for another frame.
        if (scroller.computeScrollOffset()) {
            int y = scroller.getCurrY();
            moveBy(y - lastScrollY);
            lastScrollY = y;
            if (!scroller.isFinished()) {
                invalidate();
                return;
            }
        }
        // Only a finished fling leads to settle; the settle scroll itself never sets flinging, so
        // it does not restart itself.
        if (flinging && scroller.isFinished()) {
            flinging = false;
            settle();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without an adapter the touch is not consumed.
        if (adapter == null) {
            return false;
        }
        gestureDetector.onTouchEvent(event);
        int action = event.getAction();
        // The detector runs first, so a fling started by this ACTION_UP has already set flinging
        // and settle is left to computeScroll; any other lift snaps straight back to the middle
        // row.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && !flinging) {
            settle();
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Five rows plus padding; the width follows the parent unless it is unspecified, then it
        // is 1.6 times the width of "0000".
        int height = itemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            width = (int) (textPaint.measureText("0000") * 1.6f);
        }
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        // The two lines bound the middle row, half a row above and below the centre.
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
        if (adapter == null || adapter.getItemsCount() == 0) {
            return;
        }
        int count = adapter.getItemsCount();
        // With five visible rows half is 3, one row beyond the visible ones on each side.
        int half = VISIBLE_ITEMS / 2 + 1;
        // ascent is negative, so this is half the text's height below its baseline; subtracting it
        // centres each text on its row's y.
        float baseline = (textPaint.descent() + textPaint.ascent()) / 2f;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            if (cyclic) {
                index = normalize(index);
            } else if (index < 0 || index >= count) {
                continue;
            }
            String text = adapter.getItem(index);
            if (text == null) {
                continue;
            }
            // Row i sits i rows from the centre, moved up by offset.
            float y = centerY + i * itemHeight - offset;
            // Only the row within half a row of the centre uses centerPaint and the label; at
            // offset 0 that is i = 0.
            boolean middle = Math.abs(y - centerY) < itemHeight / 2f;
            if (middle && label != null) {
                text = text + label;
            }
            canvas.drawText(text, centerX, y - baseline, middle ? centerPaint : textPaint);
        }
    }
}
