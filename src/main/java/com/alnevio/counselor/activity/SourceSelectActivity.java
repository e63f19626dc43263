/*
 * Lists the customer source channels fetched from the server and returns the one the user taps to
 * the screen that started this one. initData attaches an empty SourceAdapter and calls
 * requestSourceDic, whose success handler hands the channel list to the adapter. Tapping a row
 * highlights it, puts the channel name and channel type into the result intent under
 * INTENT_KEY_RESULT and INTENT_KEY_CHANNEL_TYPE, and finishes with RESULT_OK. Leaving with the
 * back button finishes without setting a result.
 */
package com.alnevio.counselor.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alnevio.counselor.R;
import com.alnevio.counselor.application.BaseApplication;
import com.alnevio.counselor.cache.CacheParams;
import com.alnevio.counselor.frame.AbsEncActivity;
import com.alnevio.counselor.network.ActivityUtils;
import com.drasato.uplanner.api.Api;
import com.drasato.uplanner.api.ReturnData;
import com.drasato.uplanner.common.base.BaseAdapter;
import com.drasato.uplanner.common.http.SimpleHanlder;
import com.drasato.uplanner.common.utils.Utils;

import message.customer.data.CustomerChannelType;
import message.customer.msg.RESCustomerSourceDic;

public class SourceSelectActivity extends AbsEncActivity implements
        com.alnevio.counselor.frame.Callback.ICallback, AdapterView.OnItemClickListener {

	/**
	 * Result-intent keys; after RESULT_OK the caller reads the chosen channel name and channel
	 * type with them.
	 */
	public static final String INTENT_KEY_RESULT = "result";
	public static final String INTENT_KEY_CHANNEL_TYPE = "channelType";
	
	private Context context;
	private RelativeLayout rl_top_back;
	private RelativeLayout rl_top_right;
	private ImageView iv_left_image;
	private TextView tv_top_title;
	private ListView lv_stage_select;
	private String TAG="GradeSelectActivity";
	private SourceAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		initTopBar();
		initMembers();
		initData();
	}

	/**
	 * 标题栏
	 */
	private void initTopBar() {
		iv_left_image = (ImageView) findViewById(R.id.iv_left_image);
		rl_top_back = (RelativeLayout) findViewById(R.id.rl_top_back);
		rl_top_right = (RelativeLayout) findViewById(R.id.rl_top_right);
		tv_top_title = (TextView) findViewById(R.id.tv_top_title);

		tv_top_title.setText("客户来源");
		iv_left_image.setBackgroundResource(R.drawable.icon_title_back);
		rl_top_right.setVisibility(View.GONE);
		rl_top_back.setOnClickListener(this);
		rl_top_right.setOnClickListener(this);

	}

	@Override
	public void initMembers() {
		lv_stage_select = (ListView) findViewById(R.id.lv_stage_select);
	}

	@Override
	public void initData() {
		adapter = new SourceAdapter(context);
		lv_stage_select.setAdapter(adapter);
		// Until the reply to requestSourceDic arrives, the list has no rows to tap.
		lv_stage_select.setOnItemClickListener(this);
		
		requestSourceDic();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_top_back: {
			finish();
		}
			break;
		default:
			break;
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_stage_select;
	}

	@Override
	protected void onResume() {
		// Listed with BaseApplication only between onResume and onStop.
		BaseApplication.getInstance().addActivity(this);
		super.onResume();
	}

	protected void onStop() {

		// activity结束时将本页注册进去的activity去掉
		BaseApplication.getInstance().exitActivity(this);

		super.onStop();
	}

	/**
	 * Data for this screen comes through requestSourceDic, not through this callback.
	 */
	@Override
	public void onCallback(int id, View view, CacheParams params, String result) {

	}

	@Override
	public void onFailureCallback(int id, View view, CacheParams params,
			String result) {
		boolean bool = ActivityUtils.prehandleNetwokdata(this, view, this, id,
				params, result);
		if (!bool) {
			showProgress(mProgressView, false);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Items come from the adapter, so each is a CustomerChannelType filled in by
		// requestSourceDic.
		CustomerChannelType type = (CustomerChannelType) parent
				.getItemAtPosition(position);

		// 下面这行获得条目中的布局对象
		RelativeLayout rl_grade = (RelativeLayout) view.findViewById(R.id.rl_grade);
		TextView tv_grade = (TextView) view.findViewById(R.id.tv_grade);
		// Highlights the tapped row just before the result is returned and the screen closes.
		rl_grade.setBackgroundColor(context.getResources().getColor(R.color.bg_color_FFF1D6));
		tv_grade.setTextColor(context.getResources().getColor(R.color.bg_color_EB614C));
		Intent intent = new Intent();
		intent.putExtra(INTENT_KEY_RESULT, type.getChannelName());
		intent.putExtra(INTENT_KEY_CHANNEL_TYPE, type.getChannelType());
		setResult(RESULT_OK, intent);
		finish();
	}

	private void requestSourceDic() {
		Api.getCustomerSourceDic(new SimpleHanlder<ReturnData<RESCustomerSourceDic>>() {

			@Override
			protected void doSuccess(ReturnData<RESCustomerSourceDic> rd, byte[] bytes) {
				// A reply with isSuccess false shows the server message; a successful reply with
				// null data leaves the list as it was.
				if (rd.isSuccess()) { 
					if (rd.getData() != null) {
						adapter.resetData(rd.getData().getCustomerChannelType());
					}
				} else { 
					Utils.toast(rd.getMsg());
				}
			}

			@Override
			protected void doFailure(String errorMgs, Throwable e) {
				// On a network-level failure only a toast is shown, and the list keeps whatever it
				// held.
				Utils.toast(errorMgs); 
			}
		});
	}

	/**
	 * Adapter over CustomerChannelType items; each row shows only the channel name.
	 */
	class SourceAdapter extends BaseAdapter<CustomerChannelType> {
		public SourceAdapter(Context ctx) {
			super(ctx);
		}
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder vh;
			// Rows are inflated once and reused after that; the ViewHolder stored as the tag saves
			// repeated findViewById calls.
			if (convertView == null) {
				vh = new ViewHolder();
				convertView = View.inflate(SourceSelectActivity.this.context, R.layout.item_list_grade_select, null);
				vh.tv = (TextView) convertView.findViewById(R.id.tv_grade);
				vh.rl_grade = (RelativeLayout) convertView.findViewById(R.id.rl_grade);
				convertView.setTag(vh);
			}
			else {
				vh = (ViewHolder) convertView.getTag();
			}
			vh.tv.setText(getItem(position).getChannelName());
			return convertView;
		}

		class ViewHolder {
			TextView tv;
			RelativeLayout rl_grade;
		}
	}
}
