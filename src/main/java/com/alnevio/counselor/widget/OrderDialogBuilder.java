/*
 * Builds a full-screen, bottom-anchored Dialog from widget_order_dialog, with a search view and an
 * add view for choosing an order's customer. getInstance returns a fresh instance on each call,
 * and the set methods attach the caller's listeners to views of the inflated layout and return
 * this for chaining. A click on the root view dismisses while isCancelable is true; the other
 * buttons run only what the caller attached.
 */
package com.alnevio.counselor.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.alnevio.counselor.R;

/**
 * 下单选择客户 Dialog: search an existing customer or add a new one for an order. Each button
 * runs only the caller's listener.
 */
public class OrderDialogBuilder extends Dialog implements DialogInterface {

	private View mDialogView;
	private boolean isCancelable = true;

	public OrderDialogBuilder(Context context, int theme) {
		super(context, theme);
		init(context);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The window fills the screen, sits at the bottom and plays the home_dialog animation;
		// this runs on first show, after the constructor has set the content.
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.height = WindowManager.LayoutParams.MATCH_PARENT;
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		getWindow().setAttributes(lp);
		getWindow().setGravity(Gravity.BOTTOM);
		getWindow().setWindowAnimations(R.style.home_dialog);// 添加动画
	}

	/**
	 * 获取实例: a new dialog on every call.
	 */
	public static OrderDialogBuilder getInstance(Context context) {
		return new OrderDialogBuilder(context, R.style.dialog_untran);
	}

	private void init(Context context) {
		mDialogView = View.inflate(context, R.layout.widget_order_dialog, null);
		setContentView(mDialogView);
		// Clicks on the root itself dismiss only while isCancelable is true; clickable children
		// take their own clicks.
		mDialogView.findViewById(R.id.widget_dialog_root).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (isCancelable) {
					dismiss();
				}
			}
		});
	}

	public OrderDialogBuilder setCloseImg(View.OnClickListener click) {
		// Replaces any earlier listener on the close view; it must dismiss the dialog itself if it
		// should close.
		mDialogView.findViewById(R.id.widget_dialog_close).setOnClickListener(click);
		return this;
	}

	/**
	 * 搜索客户
	 */
	public OrderDialogBuilder setCustomSearch(View.OnClickListener click) {
		// The listener does not dismiss the dialog; it stays open unless the caller closes it.
		mDialogView.findViewById(R.id.widget_order_search).setOnClickListener(click);
		return this;
	}

	/**
	 * 新增客户
	 */
	public OrderDialogBuilder setAddCustom(View.OnClickListener click) {
		mDialogView.findViewById(R.id.widget_order_add).setOnClickListener(click);
		return this;
	}

	public OrderDialogBuilder isCancelableOnTouchOutside(boolean cancelable) {
		// Keeps the root-click flag and the Dialog's outside-touch setting in step, since with a
		// full-screen window an outside tap reaches the root view.
		this.isCancelable = cancelable;
		this.setCanceledOnTouchOutside(cancelable);
		return this;
	}

}
