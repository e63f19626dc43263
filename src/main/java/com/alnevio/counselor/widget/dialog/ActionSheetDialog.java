/*
 * Builds a bottom-anchored sheet of text options: builder() inflates the layout and creates the
 * Dialog, addSheetItem queues options, and show() turns the queue into rows and displays them.
 * builder() must run before setCancelable, setCanceledOnTouchOutside and show, because they all
 * use the dialog it creates. Each row closes the sheet and then calls its listener with the row's
 * 1-based position; the 取消 view only closes it.
 */
package com.alnevio.counselor.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnevio.counselor.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部选项菜单: a sheet of options at the bottom of the screen with a 取消 button under them.
 * A tapped option closes the sheet, then runs its listener.
 */
public class ActionSheetDialog {

    /**
     * Each constant carries the hex colour string that setSheetItems parses for the row text.
     */
    public enum SheetItemColor {
        Blue("#037BFF");

        private final String color;

        SheetItemColor(String color) {
            this.color = color;
        }
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    /**
     * One queued option, held as given until show() builds its row.
     */
    private static class SheetItem {
        String name;
        SheetItemColor color;
        OnSheetItemClickListener listener;

        SheetItem(String name, SheetItemColor color, OnSheetItemClickListener listener) {
            this.name = name;
            this.color = color;
            this.listener = listener;
        }
    }

    private Context context;
    private Dialog dialog;
    private LinearLayout lLayout_content;
    /**
     * Filled by addSheetItem in call order; rows are made from it only when show() runs.
     */
    private List<SheetItem> sheetItemList = new ArrayList<SheetItem>();

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    public ActionSheetDialog builder() {
        View view = View.inflate(context, R.layout.widget_action_sheet, null);
        lLayout_content = (LinearLayout) view.findViewById(R.id.widget_sheet_content);
        view.findViewById(R.id.widget_sheet_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // The window is placed at the bottom and stretched to full width, with its height
        // following the content.
        dialog = new Dialog(context, R.style.dialog_untran);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /**
     * Options show in the order they are added; which is that order, from 1.
     */
    public ActionSheetDialog addSheetItem(String strItem, SheetItemColor color, OnSheetItemClickListener listener) {
        sheetItemList.add(new SheetItem(strItem, color, listener));
        return this;
    }

    private void setSheetItems() {
        float density = context.getResources().getDisplayMetrics().density;
        for (int i = 0; i < sheetItemList.size(); i++) {
            // Positions start at 1: the first option added reports 1.
            final int which = i + 1;
            final SheetItem item = sheetItemList.get(i);
            // A 1px divider goes between rows, never above the first.
            if (i > 0) {
                View line = new View(context);
                line.setBackgroundColor(Color.parseColor("#DDDDDD"));
                lLayout_content.addView(line, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            TextView textView = new TextView(context);
            textView.setText(item.name);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            textView.setGravity(Gravity.CENTER);
            // A null colour falls back to Blue.
            textView.setTextColor(Color.parseColor((item.color == null ? SheetItemColor.Blue : item.color).color));
            textView.setBackgroundResource(R.drawable.widget_button_bg);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The sheet is dismissed before the listener runs; with a null listener the
                    // row only closes the sheet.
                    dialog.dismiss();
                    if (item.listener != null) {
                        item.listener.onClick(which);
                    }
                }
            });
            // Each row is 48dp tall, converted with density; at density 2 that is 96px.
            lLayout_content.addView(textView, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, (int) (48 * density)));
        }
    }

    public void show() {
        // Rows are created here from the items queued so far, then the dialog is shown.
        setSheetItems();
        dialog.show();
    }
}
