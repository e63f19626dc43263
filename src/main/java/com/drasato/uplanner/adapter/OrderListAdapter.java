/*
 * Binds order items to list rows: order number, creation time, student, trade code, class code,
 * order type, total price and payment state. A row with state 0 shows an orange unpaid button that
 * calls DealCallback.onPay, and a visible cancel view that calls onCancel. Any other state shows a
 * plain paid label and hides the cancel view. The caller registers one DealCallback via
 * setCallback, and both actions do nothing until it is set. Recycled rows reuse a ViewHolder that
 * getView stores as the view's tag.
 */
package com.drasato.uplanner.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alnevio.counselor.R;
import com.drasato.uplanner.common.base.BaseAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import message.order.data.OrderItem;

/**
 * Description : 订单列表适配器
 * 
 */
public class OrderListAdapter extends BaseAdapter<OrderItem> {

	DealCallback callback;

	public OrderListAdapter(Context ctx) {
		super(ctx);
	}

	public void setCallback(DealCallback callback) {
		this.callback = callback;
	}

	/**
	 * Shared by every row for both parsing and printing, so a creation time with seconds loses
	 * them, and any text after the minutes is dropped.
	 */
	SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final OrderItem item = getItem(position);
		ViewHolder vh;
		if (convertView == null) {
			convertView = getInflater().inflate(R.layout.item_sign_order, null);
			vh = new ViewHolder(convertView);
			convertView.setTag(vh);
		} else {
			vh = (ViewHolder) convertView.getTag();
		}
		// 数据填充
		// 订单号
		vh.hTvOrderNo.setText("订单号  " + item.getOrderNo());
		// 时间
		try {
			vh.hTvTime.setText(sdf.format(sdf.parse(item.getCreateOrderTime())));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// 学生
		vh.hTvStudent.setText("学员：" + item.getStuName() + "("
				+ item.getStuCode() + ")");
		// 交易编码
		vh.hTvTradeCode.setText("交易编码：" + item.getExchageCode());
		// 班号
		vh.hTvClassNo.setText(Html.fromHtml(getClassNOText(item.getClassCode())));
		// 类型
		vh.hTvType.setText("类型：" + getOrderType(item));
		// 金额
		vh.hTvMoney.setText("￥" + item.getTotalPrice());
		// 状态 支付/已完成
		vh.hTvOrderState.setOnClickListener(null);
		// The state button's listener was cleared just above, so only unpaid rows get a pay
		// handler. A recycled row that was unpaid keeps no pay handler once it is rebound to a
		// paid item.
		if (item.getOrderSate() == 0) {
			vh.hTvOrderState.setText("未支付");
			vh.hTvOrderState.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.selector_sign_btn_bg_orange));
			vh.hTvOrderState.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (callback != null) {
						callback.onPay(item);
					}
				}
			});
			vh.hTvReback.setVisibility(View.VISIBLE);
		} else {
			vh.hTvOrderState.setText("已支付");
			vh.hTvOrderState.setBackground(null);
			vh.hTvReback.setVisibility(View.GONE);
		}
		vh.hTvReback.setOnClickListener(null);
		vh.hTvReback.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (callback != null) {
					callback.onCancel(item);
				}
			}
		});
		return convertView;
	}

	/**
	 * 获取类型文字
	 *
	 * @param itemBean
	 *            订单项
	 * @return
	 */
	private String getOrderType(OrderItem itemBean) {
		// Codes 1, 2 and 3 each map to a label; any other code yields an empty string, so the row
		// shows only the 类型： prefix.
		String rs = "";
		if (itemBean.getCommitOrderType() == 1) {
			// 快速报名
			rs = "快速报名";
		} else if (itemBean.getCommitOrderType() == 2) {
			// 预收现金
			rs = "预收现金";
		} else if (itemBean.getCommitOrderType() == 3) {
			// 直接下单
			rs = "直接下单";
		}
		return rs;
	}

	/**
	 * 获取班号文字
	 * 
	 * @param classCode
	 *            班号编码
	 * @return
	 */
	private String getClassNOText(String classCode) {
		StringBuffer sb = new StringBuffer("班号：");
		// A null or empty code shows 暂无 in blue, and any other code is appended as is; for
		// example, code A12 gives 班号：A12. getView passes the result through Html.fromHtml so the
		// font tag is rendered.
		if (TextUtils.isEmpty(classCode)) {
			sb.append("<font color='#1986e2'>暂无</font>");
		} else {
			sb.append(classCode);
		}
		return sb.toString();
	}

	// 缓存类
	static class ViewHolder {
		/**
		 * 订单号
		 */
		TextView hTvOrderNo;
		/**
		 * 创建时间
		 */
		TextView hTvTime;
		/**
		 * 学生
		 */
		TextView hTvStudent;
		/**
		 * 交易编码
		 */
		TextView hTvTradeCode;
		/**
		 * 班号
		 */
		TextView hTvClassNo;
		/**
		 * 类型
		 */
		TextView hTvType;
		/**
		 * 金额
		 */
		TextView hTvMoney;
		/**
		 * 取消订单
		 */
		TextView hTvReback;
		/**
		 * 支付/已完成
		 */
		TextView hTvOrderState;

		public ViewHolder(View view) {
			hTvOrderNo = (TextView) view
					.findViewById(R.id.itemSignOrder_tv_orderNO);
			hTvTime = (TextView) view.findViewById(R.id.itemSignOrder_tv_time);
			hTvStudent = (TextView) view
					.findViewById(R.id.itemSignOrder_tv_stud);
			hTvTradeCode = (TextView) view
					.findViewById(R.id.itemSignOrder_tv_tradeCode);
			hTvClassNo = (TextView) view
					.findViewById(R.id.itemSignOrder_tv_classNo);
			hTvType = (TextView) view.findViewById(R.id.itemSignOrder_tv_type);
			hTvMoney = (TextView) view
					.findViewById(R.id.itemSignOrder_tv_money);
			hTvReback = (TextView) view
					.findViewById(R.id.itemSignOrder_tv_reback);
			hTvOrderState = (TextView) view
					.findViewById(R.id.itemSignOrder_tv_orderState);
		}
	}

	/**
	 * onPay is called from an unpaid row's state button. onCancel is called from a row's cancel
	 * view, which is visible only on unpaid rows.
	 */
	public interface DealCallback {
		void onCancel(OrderItem item);

		void onPay(OrderItem item);
	}
}
