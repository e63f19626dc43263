/*
 * Lists order items as rows showing order number, creation time, student name with code in
 * brackets, class code, total price and a payment status badge. Both tappable parts of a row hand
 * their work to the ClassPayFragment set through setFragment, so it has to be set before any row
 * is tapped. The badge passes the row's order to getPatDetail. The delete icon opens a
 * confirmation dialog whose confirm button passes position and order to OrderClose. onFreshen
 * swaps in a new list and redraws.
 */
package com.alnevio.counselor.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnevio.counselor.R;
import com.alnevio.counselor.fragment.ClassPayFragment;
import com.alnevio.counselor.view.CancelDialogBuilder;

import java.util.List;

import message.order.data.OrderItem;

public class ClassPayAdapter extends BaseAdapter {
    private Context context;
    private List<OrderItem> dataList;
    private LayoutInflater inflater;
    /**
     * Receives detail and close requests from row taps; it stays null until setFragment is called.
     */
    private ClassPayFragment fragment;

    public ClassPayAdapter(Context context, List<OrderItem> dataList) {
        this.context = context;
        this.dataList = dataList;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the caller's list reference and then notifies, so the ListView re-reads getCount and
     * rebinds its visible rows.
     */
    public void onFreshen(List<OrderItem> lists) {
        this.dataList = lists;
        notifyDataSetChanged();
    }

    public void setFragment(ClassPayFragment fragment) {
        this.fragment = fragment;
    }

    @Override public int getCount() {
        return dataList.size();
    }

    @Override public OrderItem getItem(int position) {
        return dataList.get(position);
    }

    /**
     * The id is the position itself, so ids shift whenever the list changes order or length.
     */
    @Override public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int postion, View view, ViewGroup parent) {
        ViewHolder viewHolder;
        // Child views are looked up only when a row is first inflated; recycled rows get them back
        // from the holder stored in the tag.
        if (view == null) {
            viewHolder = new ViewHolder();
            view = inflater.inflate(R.layout.adapter_faster_pay, null);
            viewHolder.order_no = (TextView) view.findViewById(R.id.order_no);
            viewHolder.order_date = (TextView) view.findViewById(R.id.order_date);
            viewHolder.order_stuname = (TextView) view.findViewById(R.id.order_stuname);
            viewHolder.order_class_no = (TextView) view.findViewById(R.id.order_class_no);
            viewHolder.order_money = (TextView) view.findViewById(R.id.order_money);
            viewHolder.order_start_pay = (TextView) view.findViewById(R.id.order_start_pay);
            viewHolder.order_undo = (ImageView) view.findViewById(R.id.order_undo);
            viewHolder.order_type = (TextView) view.findViewById(R.id.order_type);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        OrderItem itemBean = getItem(postion);
        viewHolder.order_no.setText(itemBean.getOrderNo());
        viewHolder.order_date.setText(itemBean.getCreateOrderTime());
        viewHolder.order_stuname.setText(itemBean.getStuName() + "(" + itemBean.getStuCode() + ")");
        viewHolder.order_class_no.setText(itemBean.getClassCode());
        // Order state 0 is treated as unpaid, showing the delete icon and a red badge, and any
        // other state gets the grey paid badge. Each branch sets visibility, background, colour
        // and text, because a recycled row keeps whatever its previous item set.
        if (itemBean.getOrderSate() == 0) {
            viewHolder.order_undo.setVisibility(View.VISIBLE);
            viewHolder.order_start_pay.setBackgroundResource(R.drawable.round_layout_fram_home_red);
            viewHolder.order_start_pay.setTextColor(context.getResources().getColor(R.color.red));
            viewHolder.order_start_pay.setText("未支付");
        } else {
            viewHolder.order_start_pay.setText("已支付");
            viewHolder.order_start_pay.setBackgroundResource(R.drawable.round_layout_fram_home_grey);
            viewHolder.order_undo.setVisibility(View.GONE);
            viewHolder.order_start_pay.setTextColor(context.getResources().getColor(R.color.bg_color_bbbbbb));
        }
        viewHolder.order_money.setText(itemBean.getTotalPrice());
        // Unpaid orders get an empty pay-type label. For the rest, any pay type other than "0"
        // falls into the offline label, not only "1".
        if (itemBean.getOrderSate() == 0) {
            viewHolder.order_type.setText("");
        } else {
            if (itemBean.getPayType().equals("0")) {//0:线上充值1：线下充值
                viewHolder.order_type.setText("线上充值");
            } else {
                viewHolder.order_type.setText("线下充值");
            }
        }
        // Listeners are rebound on every bind, so a recycled row acts on the position it shows now
        // and not on the one it was built for.
        viewHolder.order_undo.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                CancleOrder(postion);
            }
        });
        viewHolder.order_start_pay.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Both status branches above give the badge a non-empty label, so the check passes
                // for paid and unpaid rows alike.
                String showText = ((TextView) v).getText().toString().trim();
                if (!TextUtils.isEmpty(showText)) {
                    fragment.getPatDetail(dataList.get(postion));
                }
            }
        });
        return view;
    }

    /**
     * Button 1 only dismisses the dialog. Button 2 dismisses it and then hands the fragment the
     * position and the order that were read when the dialog opened.
     */
    private void CancleOrder(final int positon) {
        final OrderItem itemBean = dataList.get(positon);
        final CancelDialogBuilder dialog = CancelDialogBuilder.getInstance(context);
        dialog.setTitleText("确认删除订单？");
        dialog.isCancelableOnTouchOutside(true).setButton1Click(new View.OnClickListener() {
            @Override public void onClick(View v) {
                dialog.dismiss();
            }
        }).setButton2Click(new View.OnClickListener() {
            @Override public void onClick(View v) {
                dialog.dismiss();
                fragment.OrderClose(positon, itemBean);
            }
        }).show();
    }

    /**
     * Caches one row's child views so that rebinding needs no findViewById calls.
     */
    class ViewHolder {
        TextView order_no;
        TextView order_type;
        TextView order_date;
        TextView order_stuname;
        TextView order_class_no;
        ImageView order_undo;
        TextView order_money;
        TextView order_start_pay;
    }
}
