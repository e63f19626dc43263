/*
 * Builds AlertDialogs from an Activity, shows them and returns them already shown. Button taps go
 * to the caller's callbacks. singleCheck keeps the picked row in a one-element array that its
 * listeners share, and twoBtnDialog passes the ok tap on.
 */
package com.drasato.uplanner.common.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alnevio.counselor.R;
import com.drasato.uplanner.common.interfaces.OnClickListener;

/**
 * Dialogs shared by several screens.
 */
public class DialogUtils {

	/**
	 * A list to pick one row from, under a tip (R.id.dialog_tv_tip). The dialog remembers the row
	 * tapped last: okText hands it to onOk (null and -1 while none is tapped) and leaves closing to
	 * onOk; cancel closes the dialog and then calls onCancel. A tap on a row also goes to onItem.
	 */
	public static <T> AlertDialog singleCheck(Activity act, final BaseAdapter adapter, String tip, String okText,
			final OnClickListener<T> onOk, final View.OnClickListener onCancel,
			final AdapterView.OnItemClickListener onItem) {
		// Inflated with a null parent because the dialog takes the view through setView, not a
		// view group.
		View view = LayoutInflater.from(act).inflate(R.layout.dialog_single_check, null);
		((TextView) view.findViewById(R.id.dialog_tv_tip)).setText(tip);
		ListView lv = (ListView) view.findViewById(R.id.dialog_lv_list);
		lv.setAdapter(adapter);
		// An array so the anonymous listeners can write to it. -1 means no row has been tapped
		// yet, and only the last tap counts: taps on rows 2 and then 0 leave 0.
		final int[] checked = {-1};
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				checked[0] = position;
				// onItem must not be null, since it is called on every tap.
				onItem.onItemClick(parent, v, position, id);
			}
		});
		// A light dialog, so that the tip and the rows' dark texts read as on the app's other dialogs.
		final AlertDialog dialog = new AlertDialog.Builder(act, AlertDialog.THEME_HOLO_LIGHT)
				.setView(view)
				.setPositiveButton(okText, null)
				.setNegativeButton("取消", null)
				.create();
		dialog.show();
		// Set after show, so that a tap on ok does not close the dialog by itself.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
			@Override
			@SuppressWarnings("unchecked")
			public void onClick(View v) {
				// Maps the remembered position back through the adapter. The cast is unchecked, so
				// T must match the type of the adapter's items.
				T model = checked[0] < 0 ? null : (T) adapter.getItem(checked[0]);
				onOk.onClick(v, model, checked[0]);
			}
		});
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Dismissed before onCancel runs, so onCancel finds the dialog already closed;
				// onCancel must not be null.
				dialog.dismiss();
				onCancel.onClick(v);
			}
		});
		return dialog;
	}

	/**
	 * A question with two buttons; both close the dialog, okText then calls ok.
	 */
	public static AlertDialog twoBtnDialog(Activity act, String title, String msg, String okText, String cancelText,
			final View.OnClickListener ok) {
		// The positive button is added after create so that its listener can refer to dialog and
		// fetch the button view for ok.
		final AlertDialog dialog = new AlertDialog.Builder(act)
				.setTitle(title)
				.setMessage(msg)
				.setNegativeButton(cancelText, null)
				.create();
		dialog.setButton(DialogInterface.BUTTON_POSITIVE, okText, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface d, int which) {
				// which is BUTTON_POSITIVE here, so ok receives the ok button as its View.
				ok.onClick(dialog.getButton(which));
			}
		});
		dialog.show();
		return dialog;
	}
}
