/*
 * Builds a full-screen Dialog from widget_input_class_dialog with one text entry; getInstance
 * returns a fresh instance on each call, the set methods attach the caller's listeners to views of
 * the inflated layout and return this for chaining, and getInputClass reads the entry. None of
 * these buttons closes the dialog by itself; only a click on the root view does, and only while
 * isCancelable is true.
 */
package com.alnevio.counselor.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.alnevio.counselor.R;

/**
 * 输入班级编码 Dialog: one entry field and a confirm button; getInputClass reads the entry.
 */
public class InputClassDialogBuilder extends Dialog implements DialogInterface {

	private View mDialogView;
	private EditText et_class;
	private boolean isCancelable = true;

	public InputClassDialogBuilder(Context context, int theme) {
		super(context, theme);
		init(context);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The window is stretched to the whole screen, so taps beyond the layout's own content
		// land on widget_dialog_root.
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.height = WindowManager.LayoutParams.MATCH_PARENT;
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		getWindow().setAttributes(lp);
	}

	/**
	 * 获取实例: a new dialog on every call.
	 */
	public static InputClassDialogBuilder getInstance(Context context) {
		return new InputClassDialogBuilder(context, R.style.dialog_untran);
	}

	private void init(Context context) {
		mDialogView = View.inflate(context, R.layout.widget_input_class_dialog, null);
		et_class = (EditText) mDialogView.findViewById(R.id.widget_input_class);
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

	/**
	 * 输入的班级编码, trimmed.
	 */
	public String getInputClass() {
		// Surrounding spaces are dropped, so an entry of only spaces gives an empty string.
		return et_class.getText().toString().trim();
	}

	/**
	 * Replaces any earlier listener on the close view; the listener must dismiss the dialog itself
	 * if it should close.
	 */
	public InputClassDialogBuilder setCloseImg(View.OnClickListener click) {
		mDialogView.findViewById(R.id.widget_dialog_close).setOnClickListener(click);
		return this;
	}

	/**
	 * 确定
	 */
	public InputClassDialogBuilder setAddCustom(View.OnClickListener click) {
		mDialogView.findViewById(R.id.widget_input_class_ok).setOnClickListener(click);
		return this;
	}

	public InputClassDialogBuilder isCancelableOnTouchOutside(boolean cancelable) {
		this.isCancelable = cancelable;
		// Keeps the root-click flag and the Dialog's outside-touch setting in step, since with a
		// full-screen window an outside tap reaches the root view.
		this.setCanceledOnTouchOutside(cancelable);
		return this;
	}

}
