/*
 * Works like the cancel-style loading dialog, but uses the view_tips_loading layout and the
 * data_loading string as its default message. The message field holds the text until onCreate
 * binds the text view. setNewText and setText write to that view directly, so onCreate must have
 * run first.
 */
package com.alnevio.counselor.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.alnevio.counselor.R;

/**
 * 自定义提示加载对话框
 */
public class LoadingDialog extends AlertDialog {
	/**
	 * 提示语
	 */
	private String message = null;
	private TextView tips_loading_msg;

	/**
	 * This is the only constructor that does not call setCancelable(true); it keeps the dialog's
	 * default.
	 */
	public LoadingDialog(Context context) {
		super(context);
		message = context.getResources().getString(R.string.data_loading);
	}

	public LoadingDialog(Context context, int theme) {
		super(context, theme);
		setCancelable(true);
		message = context.getResources().getString(R.string.data_loading);
	}

	public LoadingDialog(Context context, String message) {
		super(context);
		this.message = message;
		setCancelable(true);
	}

	public LoadingDialog(Context context, int theme, String message) {
		super(context, theme);
		this.message = message;
		setCancelable(true);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.view_tips_loading);

		tips_loading_msg = (TextView) findViewById(R.id.tips_loading_msg);
		tips_loading_msg.setText(message);

	}

	public void setNewText(String mess) {
		message = mess;
		tips_loading_msg.setText(message);
	}

	public void setText(int resid) {
		String strNewText = getContext().getResources()
				.getString(resid);
		setNewText(strNewText);
	}
}
