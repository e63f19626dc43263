/*
 * Shows a loading dialog whose only text comes from the message field, which holds a string
 * resource by default or a caller-supplied string. The text view exists only after onCreate
 * inflates the layout and copies the message into it. So setNewText and setText must run after the
 * dialog has been created, for example after show(). Before that they fail on the null view.
 */
package com.alnevio.counselor.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.TextView;

import com.alnevio.counselor.R;

/**
 * 加载对话框
 */
public class LoadingCancelDialog extends AlertDialog {
	private TextView cancel_loading_msg;// 提示语
	private String message = "";

	public LoadingCancelDialog(Context context) {
		super(context);
		message=context.getResources().getString(R.string.load_cancel);
	}

	public LoadingCancelDialog(Context context, int theme) {
		super(context, theme);
		message=context.getResources().getString(R.string.load_cancel);
	}

	public LoadingCancelDialog(Context context, String message) {
		super(context);
		this.message = message;

	}
	public LoadingCancelDialog(Context context, int theme, String message) {
		super(context, theme);
		this.message = message;
		setCancelable(true);
	}

	/**
	 * Leaves message as the empty string, so this dialog shows no text until setNewText or setText
	 * runs.
	 */
	public LoadingCancelDialog(Context context, boolean cancelable,
                                  DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_cancel_loading);
		cancel_loading_msg= (TextView) findViewById(R.id.cancel_loading_msg);
		cancel_loading_msg.setText(message);
	}

	public void setNewText(String mess) {
		message = mess;
		cancel_loading_msg.setText(message);
	}

	public void setText(int resid) {
		String strNewText = getContext().getResources()
				.getString(resid);
		setNewText(strNewText);
	}
}
