/*
 * Replaces the height measure spec with an AT_MOST spec, so the measured height becomes the sum of
 * all rows rather than the space the parent offers. The width spec passes through unchanged.
 */
package com.alnevio.counselor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A ListView that takes the full height of its rows, for a list placed inside another list's
 * row or inside a dialog, where it must not scroll by itself.
 */
public class MyListView extends ListView {

    public MyListView(Context context) {
        super(context);
    }

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with the largest size the spec can carry makes the list measure every row.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // Shifting by two keeps the value inside the 30 bits a MeasureSpec holds for the size,
        // because the top two bits carry the mode.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
