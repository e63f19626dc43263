/*
 * Shows a payment's amount, student and class or transaction number, and loads the payment QR code
 * image so it can be scanned. The RESPayDetail comes from the "modle" intent extra. initMembers
 * must bind the views before initData fills them.
 */
package com.alnevio.counselor.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.alnevio.counselor.R;
import com.alnevio.counselor.frame.AbsEncActivity;
import com.alnevio.counselor.utils.ConstantsTool;

import message.order.msg.RESPayDetail;

public class ScanPayActivity extends AbsEncActivity{
	private String TAG = "ScanPayActivity";
	private Context context;
	/**
	 * A single listener instance is reused for every displayImage call made by this screen.
	 */
	private ImageLoadingListener animateFirstListener = new ConstantsTool.AnimateFirstDisplayListener();
	private TextView tv_money,tv_stuName,tv_stuNo,class_no,calss_name,pay_class,class_no_title;
	private ImageView iv_scan;
	private RESPayDetail detail;
	private TextView tv_classNo,tv_className;
	private LinearLayout layout_class_code,layout_class_name;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		context=this;
		initTopBar();
		initMembers();
		initData();
	}
	
	// 顶部bar信息
		private void initTopBar() {
			((TextView) findViewById(R.id.tv_top_title)).setText("扫一扫支付");
			((ImageView) findViewById(R.id.iv_left_image))
					.setBackgroundResource(R.drawable.icon_title_back);

			RelativeLayout rl_top_back = (RelativeLayout) findViewById(R.id.rl_top_back);
			rl_top_back.setOnClickListener(this);
			RelativeLayout rl_top_right = (RelativeLayout) findViewById(R.id.rl_top_right);
			rl_top_right.setVisibility(View.GONE);
			rl_top_right.setOnClickListener(this);
		}
		
		@Override
		public void initMembers() {
			tv_money = (TextView) findViewById(R.id.tv_money);
			tv_stuName = (TextView) findViewById(R.id.tv_strName);
			tv_stuNo = (TextView) findViewById(R.id.tv_stuNo);
			class_no=(TextView) findViewById(R.id.class_no);
		    calss_name=(TextView) findViewById(R.id.calss_name);
		    pay_class=(TextView) findViewById(R.id.pay_class);
		    class_no_title=(TextView) findViewById(R.id.class_no_title);
		    iv_scan=(ImageView) findViewById(R.id.iv_scan);
		    layout_class_code=(LinearLayout) findViewById(R.id.layout_class_code);
		    layout_class_name=(LinearLayout) findViewById(R.id.layout_class_name);
		}

		@Override
		public void initData() {
			// The extra must be present; each field below is read from it with no null check.
			detail=(RESPayDetail) getIntent().getSerializableExtra("modle");
			tv_money.setText(detail.getTotalPrice());
			// Shows the name followed by the student code in parentheses, for example
			// "name(code)".
			tv_stuName.setText(detail.getStuName() + "(" + detail.getStuCode() + ")");
			// With no class name the payment is not for a class, so the class-name row is hidden
			// and the number row is relabelled to show the exchange code instead of a class code.
			if(TextUtils.isEmpty(detail.getClassName())){
				calss_name.setVisibility(View.GONE);
				class_no_title.setText("交易编号");
				class_no.setText(detail.getExchageCode());
			}else{
				class_no.setText(detail.getClassCode());
				pay_class.setText(detail.getClassName());
			}
		    // ImageLoader fetches the QR image from its URL asynchronously with the shared
		    // ConstantsTool options, and the listener handles the first display.
		    ImageLoader.getInstance().displayImage(detail.getQrCodeUrl(), iv_scan,
					ConstantsTool.options, animateFirstListener);
		}

		@Override
		public void onClick(View view) {
			super.onClick(view);
			switch (view.getId()) {
			case R.id.rl_top_back:
				finish();
				break;
			}
		}

		@Override
		protected int getLayoutId() {
			return R.layout.activity_scan_pay;
		}
}
