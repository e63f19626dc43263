/*
 * Builds a full-window confirm/cancel dialog from widget_cancel_dialog. Every setter returns the
 * dialog itself, so calls can be chained. The content is inflated in the constructor, so the
 * setters work before show(); onCreate later stretches the window to fill the screen. One
 * isCancelable flag drives both the tap on the root view and the Dialog's own touch-outside
 * cancel.
 */
package com.alnevio.counselor.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.alnevio.counselor.R;

/**
 * 确认/取消 对话框: a title line and two buttons. Button 1 is the cancel button, button 2 the
 * confirm button; each runs only the listener the caller sets, so the caller dismisses.
 */
public class CancelDialogBuilder extends Dialog implements DialogInterface {

	private View mDialogView;
	/**
	 * Starts true, so a new dialog closes on a tap beside the panel until
	 * isCancelableOnTouchOutside(false) is called.
	 */
	private boolean isCancelable = true;

	public CancelDialogBuilder(Context context, int theme) {
		super(context, theme);
		init(context);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The dialog view covers the window; the panel sits in its middle.
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.height = WindowManager.LayoutParams.MATCH_PARENT;
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		// The edited params take effect only once they are handed back through setAttributes.
		getWindow().setAttributes(lp);
	}

	/**
	 * 获取实例: a new dialog on every call.
	 */
	public static CancelDialogBuilder getInstance(Context context) {
		return new CancelDialogBuilder(context, R.style.dialog_untran);
	}

	private void init(Context context) {
		// The view is inflated with no parent, so the root's layout params are dropped; the
		// MATCH_PARENT window sizing in onCreate makes the view fill the window anyway.
		mDialogView = View.inflate(context, R.layout.widget_cancel_dialog, null);
		setContentView(mDialogView);
		// A tap beside the panel dismisses while the dialog is cancelable on touch outside.
		mDialogView.findViewById(R.id.widget_dialog_root).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (isCancelable) {
					dismiss();
				}
			}
		});
	}

	public CancelDialogBuilder setTitleText(String title) {
		((TextView) mDialogView.findViewById(R.id.widget_cancel_title)).setText(title);
		return this;
	}

	/**
	 * Text of the confirm button (button 2).
	 */
	public CancelDialogBuilder setDetermineText(String text) {
		((TextView) mDialogView.findViewById(R.id.widget_cancel_button2)).setText(text);
		return this;
	}

	/**
	 * 取消
	 */
	public CancelDialogBuilder setButton1Click(View.OnClickListener click) {
		// Replaces any earlier listener. With no listener set, tapping the button does nothing,
		// not even dismiss.
		mDialogView.findViewById(R.id.widget_cancel_button1).setOnClickListener(click);
		return this;
	}

	/**
	 * 确定
	 */
	public CancelDialogBuilder setButton2Click(View.OnClickListener click) {
		mDialogView.findViewById(R.id.widget_cancel_button2).setOnClickListener(click);
		return this;
	}

	public CancelDialogBuilder isCancelableOnTouchOutside(boolean cancelable) {
		this.isCancelable = cancelable;
		// The same value also goes to the Dialog, so its own touch-outside handling agrees with
		// the root-view tap.
		this.setCanceledOnTouchOutside(cancelable);
		return this;
	}

}
