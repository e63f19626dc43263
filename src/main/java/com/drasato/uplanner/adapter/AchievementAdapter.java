/*
 * Fills each row of the achievement list with the class code, join date, student name and code,
 * and a formatted amount. Taps on the row's unbind text go to a listener set through setListener.
 * Rows are recycled: the ViewHolder constructor tags the view with itself, so getView reads it
 * back from convertView on reuse. A new click handler is set on every bind, so a recycled row
 * reports the item and position it now shows.
 */
package com.drasato.uplanner.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alnevio.counselor.R;
import com.drasato.uplanner.common.base.BaseAdapter;
import com.drasato.uplanner.common.interfaces.OnClickListener;
import com.drasato.uplanner.common.utils.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import message.achievement.data.AchievementInfo;

/**
 * Description : 业绩列表适配器
 * 
 */
public class AchievementAdapter extends BaseAdapter<AchievementInfo> {

	OnClickListener<AchievementInfo> listener;

	public AchievementAdapter(Context ctx) {
		super(ctx);
	}

	public void setListener(OnClickListener<AchievementInfo> listener) {
		this.listener = listener;
	}

	/**
	 * One formatter is shared by all rows and used both to parse and to print the join date.
	 */
	SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final AchievementInfo item = getItem(position);
		AchievementAdapter.ViewHolder vh;
		if (convertView == null) {
			convertView = getInflater().inflate(R.layout.item_sign_achievement,
					null);
			vh = new AchievementAdapter.ViewHolder(convertView);
		} else {
			vh = (AchievementAdapter.ViewHolder) convertView.getTag();
		}
		// 数据填充
		vh.hTvClassNo.setText("班号：" + item.getClassCode());
		// Parsing and reformatting with the same pattern keeps only the leading year-month-day
		// part and drops any time after it. On a ParseException the join-time view keeps its
		// previous text.
		try {
			vh.hTvJoinTime.setText("入班时间："
					+ sdf.format(sdf.parse(item.getDtInDate())));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		vh.hTvStudent.setText(item.getStuName() + "(" + item.getStuCode() + ")");
		vh.hTvMoney.setText("￥"
				+ Utils.formatNumberStr(item.getDtGivenFee(), "#0.00"));

		// 失效点击
		vh.hTvUnbind.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The listener is read at tap time, so one set after binding still receives taps;
				// with none set, the tap is ignored.
				if (listener != null) {
					listener.onClick(v, item, position);
				}
			}
		});
		return convertView;
	}

	// 缓存类
	static class ViewHolder {
		/**
		 * 班号
		 */
		TextView hTvClassNo;
		/**
		 * 入班时间
		 */
		TextView hTvJoinTime;
		/**
		 * 学员名称
		 */
		TextView hTvStudent;
		/**
		 * 金额
		 */
		TextView hTvMoney;
		/**
		 * 失效
		 */
		TextView hTvUnbind;

		public ViewHolder(View view) {
			hTvClassNo = (TextView) view
					.findViewById(R.id.item_achievement_tv_classNo);
			hTvJoinTime = (TextView) view
					.findViewById(R.id.item_achievement_tv_joinTime);
			hTvStudent = (TextView) view
					.findViewById(R.id.item_achievement_tv_student);
			hTvMoney = (TextView) view
					.findViewById(R.id.item_achievement_tv_money);
			hTvUnbind = (TextView) view
					.findViewById(R.id.item_achievement_tv_unbind);
			view.setTag(this);
		}
	}
}
