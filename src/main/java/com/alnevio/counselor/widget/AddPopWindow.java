/*
 * Wraps a caller-built view in a wrap-content, focusable popup that closes on an outside tap, and
 * shows it centred horizontally over the lower half of its anchor view.
 */
package com.alnevio.counselor.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A small popup holding the caller's view (撤销 / 复制 for a remark), shown on the long-pressed
 * row; a tap outside it closes it.
 */
public class AddPopWindow extends PopupWindow {

    public AddPopWindow(Activity context, View conentView) {
        super(conentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // a background is what lets a tap outside close the popup
        setBackgroundDrawable(new ColorDrawable(0));
        update();
    }

    /**
     * Shows the popup over the lower half of the anchor, centred on it.
     */
    public void showPopupWindow(View parent) {
        View content = getContentView();
        // The content has not been laid out before the first show, so it is measured here to have
        // a width for centring.
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Half the leftover width; e.g. a 600px anchor and 200px content give xoff 200.
        int xoff = (parent.getWidth() - content.getMeasuredWidth()) / 2;
        // The negative offset lifts the popup from the anchor's bottom edge to its middle.
        showAsDropDown(parent, xoff, -parent.getHeight() / 2);
    }
}
