/*
 * Builds a full-screen popup from a layout, wires its clicks, and places the menu panel a given
 * distance above the bottom edge when shown. init() must run once before showMoreWindow, because
 * it inflates the content and finds the panel that showMoreWindow moves. Every tap handled here
 * dismisses the popup, and only the order entry then calls into the host screen.
 */
package com.alnevio.counselor.morewidow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.alnevio.counselor.R;
import com.alnevio.counselor.activity.MainActivity;

/**
 * The main screen's centre-button menu: a screen-wide popup with one entry, 新建订单, that opens
 * MainActivity's chooser to search or add the order's customer. A tap on the shade or on 关闭
 * closes it.
 */
public class MoreWindow extends PopupWindow implements View.OnClickListener {

    /**
     * Must be a MainActivity at run time, because onClick casts it.
     */
    private Activity mContext;
    private View mMenu;

    public MoreWindow(Activity context) {
        mContext = context;
    }

    public void init() {
        View view = View.inflate(mContext, R.layout.widget_more_window, null);
        mMenu = view.findViewById(R.id.widget_more_menu);
        view.setOnClickListener(this);
        view.findViewById(R.id.widget_more_order).setOnClickListener(this);
        view.findViewById(R.id.widget_more_close).setOnClickListener(this);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
    }

    /**
     * @param anchor       the view the menu belongs to (the centre button)
     * @param bottomMargin distance in pixels from the bottom of the screen to the menu
     */
    public void showMoreWindow(View anchor, int bottomMargin) {
        // The cast holds only while the menu panel's parent in the layout is a FrameLayout; for
        // example, a bottomMargin of 120 leaves a 120 px gap below the panel.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mMenu.getLayoutParams();
        lp.bottomMargin = bottomMargin;
        mMenu.setLayoutParams(lp);
        // The window fills the screen, so it is placed at the top-left corner, and the anchor only
        // supplies the window to attach to.
        showAtLocation(anchor, Gravity.TOP | Gravity.START, 0, 0);
    }

    @Override
    public void onClick(View v) {
        // Dismissing comes first, for every handled tap including the shade.
        dismiss();
        if (v.getId() == R.id.widget_more_order) {
            ((MainActivity) mContext).dialogShowPhine();
        }
    }
}
