/*
 * Builds a full-screen, bottom-anchored dialog from the dialog_home layout. Chained setters let
 * callers attach click handlers to its close, tv_ys, delete and new-schedule views. The
 * constructor inflates the layout through init, so the setters can be called right after
 * getInstance and before show(). Window size, gravity and the home_dialog animation are applied in
 * onCreate, which runs when the dialog is first shown.
 */
package com.alnevio.counselor.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.alnevio.counselor.R;

/**
 * 自定义 Dialog
 * 
 */
public class HomeDialogBuilder extends Dialog implements DialogInterface {

	private View mDialogView;
	private boolean isCancelable = true;
	private static volatile HomeDialogBuilder instance = null;
	/**
	 * Holds the orientation seen on the last getInstance call; it starts as portrait.
	 */
	private static int mOrientation = Configuration.ORIENTATION_PORTRAIT;
	private int mDuration = -1;
	private TextView dialog_title;
	private Context context;

	public HomeDialogBuilder(Context context) {
		super(context);
		this.context = context;
		init(context);

	}

	/**
	 * This is the constructor getInstance uses; unlike the single-argument one, it does not store
	 * context in the field.
	 */
	public HomeDialogBuilder(Context context, int theme) {
		super(context, theme);
		init(context);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		// Setting MATCH_PARENT in both directions lets the window cover the whole screen, and the
		// home_dialog style animates it in and out.
		lp.height = WindowManager.LayoutParams.MATCH_PARENT;
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		getWindow().setAttributes(lp);
		getWindow().setGravity(Gravity.BOTTOM);
		getWindow().setWindowAnimations(R.style.home_dialog);// 添加动画
	}

	/**
	 * 获取实例
	 * 
	 * @return
	 */
	public static HomeDialogBuilder getInstance(Context context) {
		// The orientation check only records the new orientation. A new dialog is built and stored
		// in instance on every call either way.
		int ort = context.getResources().getConfiguration().orientation;
		if (mOrientation != ort) {
			mOrientation = ort;
			instance = null;
		}

		instance = new HomeDialogBuilder(context, R.style.dialog_untran);
		return instance;
	}

	private void init(Context context) {
		mDialogView = View.inflate(context, R.layout.dialog_home, null);
		setContentView(mDialogView);
	}

	public HomeDialogBuilder setCloseImg(android.view.View.OnClickListener click) {
		mDialogView.findViewById(R.id.close).setOnClickListener(click);
		return this;
	}
	public HomeDialogBuilder setYs(android.view.View.OnClickListener click) {
		mDialogView.findViewById(R.id.tv_ys).setOnClickListener(click);
		return this;
	}
	public HomeDialogBuilder setDele(android.view.View.OnClickListener click) {
		mDialogView.findViewById(R.id.tv_dialog_dele).setOnClickListener(click);
		return this;
	}
	public HomeDialogBuilder setNewScheduleActivity(android.view.View.OnClickListener click) {
		mDialogView.findViewById(R.id.new_schedule).setOnClickListener(click);
		return this;
	}

	public HomeDialogBuilder isCancelableOnTouchOutside(boolean cancelable) {
		this.isCancelable = cancelable;
		this.setCanceledOnTouchOutside(cancelable);
		return this;
	}

	public HomeDialogBuilder isCancelable(boolean cancelable) {
		this.isCancelable = cancelable;
		this.setCancelable(cancelable);
		return this;
	}

}
