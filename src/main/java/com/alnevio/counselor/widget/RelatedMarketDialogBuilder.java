/*
 * Reuses RelatedDialogBuilder's full-screen window, root-click dismissal and setters with its own
 * panel.
 */
package com.alnevio.counselor.widget;

import android.content.Context;

import com.alnevio.counselor.R;

/**
 * 已有销售提示 Dialog: lists the student code's sellers in lv_marketer, which the caller fills
 * through findViewById. It works as RelatedDialogBuilder, with its own panel.
 */
public class RelatedMarketDialogBuilder extends RelatedDialogBuilder {

	public RelatedMarketDialogBuilder(Context context, int theme) {
		// This layout must also hold widget_dialog_root, widget_dialog_close and widget_dialog_ok,
		// because the parent looks them up.
		super(context, theme, R.layout.widget_related_market_dialog);
	}

	/**
	 * 获取实例: a new dialog on every call.
	 */
	public static RelatedMarketDialogBuilder getInstance(Context context) {
		return new RelatedMarketDialogBuilder(context, R.style.dialog_untran);
	}
}
