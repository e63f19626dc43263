/*
 * Builds a full-screen Dialog from a panel layout, widget_related_dialog by default, while
 * subclasses pass their own layout through the protected constructor. The layout must hold
 * widget_dialog_root, widget_dialog_close and widget_dialog_ok, which init and the setters look
 * up. A click on the root dismisses while isCancelable is true; close and ok run only the caller's
 * listeners, and each setter returns this for chaining.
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
 * 关联学员号提示 Dialog. The caller fills tv_number and tv_mynumber (inside cancle_parentPanel)
 * through findViewById.
 */
public class RelatedDialogBuilder extends Dialog implements DialogInterface {

	private View mDialogView;
	private boolean isCancelable = true;

	public RelatedDialogBuilder(Context context, int theme) {
		this(context, theme, R.layout.widget_related_dialog);
	}

	/**
	 * For a dialog of the same kind with another panel layout.
	 */
	protected RelatedDialogBuilder(Context context, int theme, int layout) {
		super(context, theme);
		// init runs in the constructor, so the views exist before any setter or a caller's
		// findViewById.
		init(context, layout);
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
	public static RelatedDialogBuilder getInstance(Context context) {
		return new RelatedDialogBuilder(context, R.style.dialog_untran);
	}

	private void init(Context context, int layout) {
		mDialogView = View.inflate(context, layout, null);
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

	public RelatedDialogBuilder setCloseImg(View.OnClickListener click) {
		mDialogView.findViewById(R.id.widget_dialog_close).setOnClickListener(click);
		return this;
	}

	public RelatedDialogBuilder setOk(View.OnClickListener click) {
		// The ok view gets only this listener; the dialog stays open unless the listener dismisses
		// it.
		mDialogView.findViewById(R.id.widget_dialog_ok).setOnClickListener(click);
		return this;
	}

	public RelatedDialogBuilder isCancelableOnTouchOutside(boolean cancelable) {
		this.isCancelable = cancelable;
		// Keeps the root-click flag and the Dialog's outside-touch setting in step, since with a
		// full-screen window an outside tap reaches the root view.
		this.setCanceledOnTouchOutside(cancelable);
		return this;
	}

}
