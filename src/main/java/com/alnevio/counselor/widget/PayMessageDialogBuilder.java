/*
 * Builds a full-screen dialog from the dialog_pay_message layout, with a list of pay results, a
 * title, a close image and a send button. The constructor runs init, which inflates the layout and
 * caches the list view. It also makes a tap on the cancle_main container dismiss the dialog while
 * isCancelable is true. The chained setters fill the list through setCustomAdapter and attach
 * click handlers, and getIndex reads the chosen position back from that adapter. getInstance
 * builds a fresh dialog on every call.
 */
package com.alnevio.counselor.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alnevio.counselor.R;
import com.alnevio.counselor.adapter.PayResultAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义 Dialog
 * 
 */
public class PayMessageDialogBuilder extends Dialog implements DialogInterface {

	private View mDialogView;
	private ListView listView;
	/**
	 * Read by the container click handler; both isCancelable setters update it along with the
	 * Dialog's own flag.
	 */
	private boolean isCancelable = true;
	private static volatile PayMessageDialogBuilder instance = null;
	private static int mOrientation = Configuration.ORIENTATION_PORTRAIT;
	private RelativeLayout mRelativeLayoutView;
	private PayResultAdapter adapter;
	private List<String> lists = new ArrayList<String>();

	public PayMessageDialogBuilder(Context context) {
		super(context);
		init(context);

	}

	public PayMessageDialogBuilder(Context context, int theme) {
		super(context, theme);
		init(context);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Stretches the window to match the parent in both directions; unlike the home dialog, it
		// sets no gravity or animation.
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.height = WindowManager.LayoutParams.MATCH_PARENT;
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		getWindow().setAttributes(lp);
	}

	/**
	 * 获取实例
	 * 
	 * @return
	 */
	public static PayMessageDialogBuilder getInstance(Context context) {
		int ort = context.getResources().getConfiguration().orientation;
		if (mOrientation != ort) {
			mOrientation = ort;
			instance = null;
		}

		instance = new PayMessageDialogBuilder(context, R.style.dialog_untran);
		return instance;
	}

	private void init(Context context) {
		mDialogView = View.inflate(context, R.layout.dialog_pay_message, null);
		mRelativeLayoutView = (RelativeLayout) mDialogView
				.findViewById(R.id.cancle_main);
		listView = (ListView) mDialogView.findViewById(R.id.lv_dialog_pay);
		setContentView(mDialogView);
		mRelativeLayoutView.setOnClickListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// After isCancelable(false) or isCancelableOnTouchOutside(false), a tap on the
				// container does nothing.
				if (isCancelable) {
					dismiss();
				}

			}
		});

	}

	public PayMessageDialogBuilder setCustomAdapter(PayResultAdapter adapter) {
		this.adapter = adapter;
		listView.setAdapter(adapter);
		return this;
	}

	/**
	 * Looks up the choose_students view on each call instead of caching it.
	 */
	public PayMessageDialogBuilder setTextTitle(String str) {
		TextView title = (TextView) mDialogView.findViewById(R.id.choose_students);
		title.setText(str);
		return this;
	}

	/**
	 * Delegates to the adapter passed to setCustomAdapter, so it must be called after that setter;
	 * before it, adapter is null.
	 */
	public int getIndex() {
		return adapter.getIndex();
	}
	
	public PayMessageDialogBuilder setCloseImg(android.view.View.OnClickListener click) {
		mDialogView.findViewById(R.id.close_img).setOnClickListener(click);
		return this;
	}
	public PayMessageDialogBuilder setSend_Pay(android.view.View.OnClickListener click) {
		mDialogView.findViewById(R.id.tv_send).setOnClickListener(click);
		return this;
	}

	public PayMessageDialogBuilder isCancelableOnTouchOutside(boolean cancelable) {
		this.isCancelable = cancelable;
		this.setCanceledOnTouchOutside(cancelable);
		return this;
	}

	public PayMessageDialogBuilder isCancelable(boolean cancelable) {
		this.isCancelable = cancelable;
		this.setCancelable(cancelable);
		return this;
	}

}
