/*
 * Shows a customer's course information: current classes in a list backed by
 * CustomerClassInfoAdapter and past classes in a footer view beneath it. The customer id comes
 * from the intent; getData sends a query through Controler, whose result returns to onCallback as
 * a JSON string that Gson turns into QueryCustomerClassInfosBean. Only response code 1 fills the
 * screen; failures go to onFailureCallback, which closes the loading dialog and hands the error to
 * ActivityUtils.
 */
package com.alnevio.counselor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alnevio.counselor.R;
import com.alnevio.counselor.bean.QueryCustomerClassInfosBean;
import com.alnevio.counselor.cache.CacheParams;
import com.alnevio.counselor.frame.Controler;
import com.alnevio.counselor.network.ActivityUtils;
import com.alnevio.counselor.network.ApiUtils;

import java.lang.reflect.Type;
import java.util.List;

import message.customerextdata.data.CusClassInfo;
import message.customerextdata.msg.REQQueryCustomerClassInfos;

public class CustomerClassInfoActivity extends BaseActivity {
	private ImageView iv_left_image;
	private RelativeLayout rl_top_back;
	private RelativeLayout rl_top_right;
	private TextView tv_top_title;
	private ListView lv_classing;
	private int customerId = 0;
	private String tag = "CustomerClassInfoActivity";
	private CustomerClassInfoAdapter myAdapter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView();
		initTopBar();
		initDatas();
	}


	private void initTopBar() {
		iv_left_image = (ImageView) findViewById(R.id.iv_left_image);
		rl_top_back = (RelativeLayout) findViewById(R.id.rl_top_back);
		rl_top_right = (RelativeLayout) findViewById(R.id.rl_top_right);
		tv_top_title = (TextView) findViewById(R.id.tv_top_title);
		tv_top_title.setText("客户信息-课程信息");
		iv_left_image.setBackgroundResource(R.drawable.icon_title_back);
		rl_top_right.setVisibility(View.GONE);
		rl_top_back.setOnClickListener(this);
		rl_top_right.setOnClickListener(this);
	}

	public void initView() {
		lv_classing = (ListView) findViewById(R.id.lv_classing);
	}

	public void initDatas() {
		//通过Intent接收传来的客户ID
		Intent intent = getIntent();
        if(myAdapter==null)
        {
        	// Created before the request so onCallback can fill it.
        	myAdapter=new CustomerClassInfoAdapter(context);
        }
		if (intent != null) {
			// Defaults to 0 when the extra is missing; the query is still sent.
			customerId = intent.getIntExtra("customerId", 0);
			getData();
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.rl_top_back:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_cusclassinfo;
	}
	
	public void getData1(){
		

		if(myAdapter==null)
		{
			myAdapter=new CustomerClassInfoAdapter(context);
		}

		View view = setListFootView(null);
		lv_classing.addFooterView(view);
		lv_classing.setAdapter(myAdapter);
		myAdapter.notifyDataSetChanged();
	}

	public void getData(){
		
		showloadDialog();
		// userId is inherited from the base class; the last two arguments are sent as empty
		// strings.
		REQQueryCustomerClassInfos reqQueryCustomerClassInfos = new REQQueryCustomerClassInfos(userId,customerId,"","");
		CacheParams params = new CacheParams(ApiUtils.NetParams(reqQueryCustomerClassInfos.getRequestParams()));		
		// Uses request id 1 and lv_classing as the view; onCallback checks this view's id to
		// recognise the reply.
		new Controler(context, lv_classing, 1, params, this);

	}

	@Override
	public void onCallback(int id, View view, CacheParams params, String result) {
		// The dialog is closed on every reply, empty or not.
		if(TextUtils.isEmpty(result))
		{
			closeloadDialog();
		}else if (!TextUtils.isEmpty(result)) {
			closeloadDialog();
			if (view.getId() == lv_classing.getId()) {//客户课程信息
				QueryCustomerClassInfosBean bean = new QueryCustomerClassInfosBean();
				Gson gson = new Gson();
				int code = 0;
				try {
					Type type = new TypeToken<QueryCustomerClassInfosBean>(){}.getType();
					bean = gson.fromJson(result,type);
					// A code that is not a number throws, and the catch below drops the reply
					// without any message.
					code = Integer.parseInt(bean.getCode());
					switch (code) {
					case 0:
						closeloadDialog();
						break;
					case 1:

						if(bean!=null)
						{
							if(myAdapter==null)
							{
								myAdapter=new CustomerClassInfoAdapter(context);
							}
							// Past classes go in the footer and current ones in the adapter; the
							// footer is added before setAdapter, which older Android versions
							// require for a ListView.
							View view1 = setListFootView(bean.getData().getCustomerOldClassInfos());
							lv_classing.addFooterView(view1);
							lv_classing.setAdapter(myAdapter);
							myAdapter.setList(bean.getData().getCustomerLearningClassInfos());
							myAdapter.notifyDataSetChanged();
						}

						break;

					default:
						break;
					}

				} catch (Exception e) {

				}
			}
		}
	}
	
    // 加载失败时回调
 	@Override
 	public void onFailureCallback(int id, View view, CacheParams params,
 			String result) {
 		// Closed before the hand-off, so a failed request does not leave the dialog up.
 		closeloadDialog();
 		boolean islogin = ActivityUtils.prehandleNetwokdata(this, view, this, id, params, result);

 		if(!islogin)
 		{
 			//关闭顶部进度条
 			showProgress(mProgressView,false);
 		}
 	}

	/**
	 * A null or empty list gives only the inflated container with no rows.
	 */
	public View setListFootView(List<CusClassInfo> list) {
		LinearLayout linearLayout = (LinearLayout) View.inflate(context, R.layout.item_list_cusclass_old, null);
		if (list != null && list.size() > 0) {
			for (int i = 0; i < list.size(); i++) {
				View view = View.inflate(context, R.layout.item_item_cusclass_old, null);
				TextView tv_classname = (TextView) view.findViewById(R.id.tv_classname);
				TextView tv_time = (TextView) view.findViewById(R.id.tv_time);
				tv_classname.setText(list.get(i).getClassName());
				// Shows the first four characters of each date joined by " - ", e.g. begin
				// "abcdxx" and end "wxyz12" give "abcd - wxyz"; if either is shorter than four,
				// the time text stays as inflated.
				if (list.get(i).getBeginDate().length() >= 4 && list.get(i).getEndDate().length() >= 4) {
					tv_time.setText(list.get(i).getBeginDate().substring(0, 4)+" - "+list.get(i).getEndDate().substring(0, 4));
				}
				linearLayout.addView(view);
			}
		}

		return linearLayout;
	}
}
