/*
 * Builds a full-screen Dialog from widget_student_select_dialog with a new-student row, an
 * old-student row, an ok view and a close view. getInstance returns a fresh instance on each call;
 * each setter attaches only the caller's listener and returns this, so the caller decides what a
 * choice marks and when the dialog closes. A click on the root view dismisses while isCancelable
 * is true.
 */
package com.alnevio.counselor.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.alnevio.counselor.R;

/**
 * 新生/老生 选择 Dialog. The caller looks up iv_new_student, iv_old_student and tv_ok through
 * findViewById and marks the choice itself.
 */
public class StudentSelectDialogBuilder extends Dialog implements DialogInterface {

	private View mDialogView;
	private boolean isCancelable = true;

	public StudentSelectDialogBuilder(Context context, int theme) {
		super(context, theme);
		init(context);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Stretches the window to the whole screen, so taps beyond the panel land on the root
		// view.
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.height = WindowManager.LayoutParams.MATCH_PARENT;
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		getWindow().setAttributes(lp);
	}

	/**
	 * 获取实例: a new dialog on every call.
	 */
	public static StudentSelectDialogBuilder getInstance(Context context) {
		return new StudentSelectDialogBuilder(context, R.style.dialog_untran);
	}

	private void init(Context context) {
		mDialogView = View.inflate(context, R.layout.widget_student_select_dialog, null);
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

	public StudentSelectDialogBuilder setCloseImg(View.OnClickListener click) {
		// Replaces any earlier listener on the close view; it must dismiss the dialog itself if it
		// should close.
		mDialogView.findViewById(R.id.widget_dialog_close).setOnClickListener(click);
		return this;
	}

	/**
	 * 新生 row
	 */
	public StudentSelectDialogBuilder setNewStudent(View.OnClickListener click) {
		// Attaching a listener neither marks the row nor closes the dialog; both are left to the
		// listener.
		mDialogView.findViewById(R.id.widget_student_new).setOnClickListener(click);
		return this;
	}

	/**
	 * 老生 row
	 */
	public StudentSelectDialogBuilder setOldStudent(View.OnClickListener click) {
		mDialogView.findViewById(R.id.widget_student_old).setOnClickListener(click);
		return this;
	}

	public StudentSelectDialogBuilder setOk(View.OnClickListener click) {
		// Looked up by the id tv_ok, so the layout must hold a view with that id.
		mDialogView.findViewById(R.id.tv_ok).setOnClickListener(click);
		return this;
	}

	public StudentSelectDialogBuilder isCancelableOnTouchOutside(boolean cancelable) {
		// Keeps the root-click flag and the Dialog's outside-touch setting in step, since with a
		// full-screen window an outside tap reaches the root view.
		this.isCancelable = cancelable;
		this.setCanceledOnTouchOutside(cancelable);
		return this;
	}

}
