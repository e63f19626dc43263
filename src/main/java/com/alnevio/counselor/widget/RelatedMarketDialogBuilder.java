package com.alnevio.counselor.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.alnevio.counselor.R;

/**
 * 已有销售提示 Dialog: lists the student code's sellers in lv_marketer, which the caller fills
 * through findViewById.
 */
public class RelatedMarketDialogBuilder extends Dialog implements DialogInterface {

	private View mDialogView;
	private boolean isCancelable = true;

	public RelatedMarketDialogBuilder(Context context, int theme) {
		super(context, theme);
		init(context);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.height = WindowManager.LayoutParams.MATCH_PARENT;
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		getWindow().setAttributes(lp);
	}

	/**
	 * 获取实例: a new dialog on every call.
	 */
	public static RelatedMarketDialogBuilder getInstance(Context context) {
		return new RelatedMarketDialogBuilder(context, R.style.dialog_untran);
	}

	private void init(Context context) {
		mDialogView = View.inflate(context, R.layout.widget_related_market_dialog, null);
		setContentView(mDialogView);
		mDialogView.findViewById(R.id.widget_dialog_root).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (isCancelable) {
					dismiss();
				}
			}
		});
	}

	public RelatedMarketDialogBuilder setCloseImg(View.OnClickListener click) {
		mDialogView.findViewById(R.id.widget_dialog_close).setOnClickListener(click);
		return this;
	}

	public RelatedMarketDialogBuilder setOk(View.OnClickListener click) {
		mDialogView.findViewById(R.id.widget_dialog_ok).setOnClickListener(click);
		return this;
	}

	public RelatedMarketDialogBuilder isCancelableOnTouchOutside(boolean cancelable) {
		this.isCancelable = cancelable;
		this.setCanceledOnTouchOutside(cancelable);
		return this;
	}

}
