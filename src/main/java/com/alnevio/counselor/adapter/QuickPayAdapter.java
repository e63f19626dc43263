/*
 * Shows quick-pay orders as list rows using the same binding rules as the payment list, and routes
 * row taps to a FasterPayFragment. getView fills a ViewHolder cached in the row's tag, then runs
 * checks on class code, payment state, pay type, order type and completion in that order, with
 * completion last so its visibility settings take precedence. Class assignment and cancellation go
 * through dialogs that call the fragment's OrderClass and OrderClose on confirmation, and tapping
 * the pay status calls getPatDetail. The fragment field stays null until setFragment runs, so that
 * call must come before any tap.
 */
package com.alnevio.counselor.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnevio.counselor.R;
import com.alnevio.counselor.fragment.FasterPayFragment;
import com.alnevio.counselor.view.CancelDialogBuilder;
import com.alnevio.counselor.widget.InputClassDialogBuilder;

import java.util.List;

import message.order.data.OrderItem;

/**
 * 快捷支付的订单
 */
public class QuickPayAdapter extends BaseAdapter{
	
	//相关
	private Context context;
	private List<OrderItem>dataList;
	private LayoutInflater inflater;
	
	//刷新
	private FasterPayFragment fragment;
	/**
	 * The caller's list is kept by reference and read directly by getCount and getItem, so it must
	 * not be null.
	 */
	public QuickPayAdapter(Context context, List<OrderItem> dataList) {
		super();
		this.context = context;
		this.dataList = dataList;
		inflater = LayoutInflater.from(context);
	}
	/**
	 * A non-null lists becomes the row data; null keeps the old list, but the rows are still
	 * redrawn.
	 */
	public void onFreshen(List<OrderItem> lists){
		if(lists!=null){
			dataList=lists;
		}
		notifyDataSetChanged();
		
	}
	//设置给谁刷新数据
	public void setFragment(FasterPayFragment fragment){
		this.fragment=fragment;
	}
	
	
	@Override
	public int getCount() {
		return dataList.size();
	}

	@Override
	public OrderItem getItem(int position) {
		return dataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so they follow the slot rather than the order in it.
		return position;
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		ViewHolder viewHolder=null;
		// New rows are inflated and their child views looked up once; recycled rows recover the
		// holder from the tag.
		if (view==null) {
			viewHolder=new ViewHolder();
			view=inflater.inflate(R.layout.adapter_pay_ment_fram, null);
			viewHolder.order_no=(TextView) view.findViewById(R.id.order_no);
			viewHolder.order_date=(TextView) view.findViewById(R.id.order_date);
			viewHolder.order_stuname=(TextView) view.findViewById(R.id.order_stuname);
			viewHolder.order_pay_code=(TextView) view.findViewById(R.id.order_pay_code);
			viewHolder.order_type=(TextView) view.findViewById(R.id.order_type);
			viewHolder.order_class_no=(TextView) view.findViewById(R.id.order_class_no);
			viewHolder.order_money=(TextView) view.findViewById(R.id.order_money);
			viewHolder.order_input_class=(TextView)view.findViewById(R.id.order_input_class);
			viewHolder.order_start_pay=(TextView)view.findViewById(R.id.order_start_pay);
			viewHolder.order_undo=(ImageView)view.findViewById(R.id.order_undo);
			viewHolder.com_fram=(LinearLayout)view.findViewById(R.id.com_fram);
			viewHolder.iv_red_done_png=(ImageView)view.findViewById(R.id.iv_red_done_png);
			viewHolder.com_fram_2=(LinearLayout)view.findViewById(R.id.com_fram_2);
			viewHolder.order_remind=(TextView)view.findViewById(R.id.order_remind);
			viewHolder.pay_code_fram=(LinearLayout)view.findViewById(R.id.pay_code_fram);
			view.setTag(viewHolder);
		}else{
			viewHolder=(ViewHolder) view.getTag();
		}
		
		// Because a recycled view may still show another order, each state-dependent view must be
		// set on every call, in every branch.
		OrderItem itemBean = getItem(position);
		viewHolder.order_no.setText(itemBean.getOrderNo());
		viewHolder.order_date.setText(itemBean.getCreateOrderTime());
		viewHolder.order_stuname.setText(itemBean.getStuName()+"("+itemBean.getStuCode()+")");
		viewHolder.order_pay_code.setText(itemBean.getExchageCode());
		// Null or empty class code shows the placeholder in the highlight colour and the
		// assign-class button; a present code is shown in the normal colour with the button
		// hidden.
		if(TextUtils.isEmpty(itemBean.getClassCode())){
			viewHolder.order_class_no.setText("暂无");
			viewHolder.order_input_class.setVisibility(View.VISIBLE);
			viewHolder.order_class_no.setTextColor(context.getResources().getColor(R.color.font_color_1986e2));
		}else{
			viewHolder.order_class_no.setText(itemBean.getClassCode());
			viewHolder.order_input_class.setVisibility(View.GONE);
			viewHolder.order_class_no.setTextColor(context.getResources().getColor(R.color.font_color_333333));
		}
		
		
		
		//判断支付状态
		if(itemBean.getOrderSate()==0){
			viewHolder.order_undo.setVisibility(View.VISIBLE);
			viewHolder.order_start_pay.setBackgroundResource(R.drawable.round_layout_fram_home_red);
			viewHolder.order_start_pay.setTextColor(context.getResources().getColor(R.color.red));
			viewHolder.order_start_pay.setText("未支付");
		}else{
			viewHolder.order_start_pay.setText("已支付");
			viewHolder.order_start_pay.setBackgroundResource(R.drawable.round_layout_fram_home_grey);
			viewHolder.order_undo.setVisibility(View.GONE);
			viewHolder.order_start_pay.setTextColor(context.getResources().getColor(R.color.bg_color_bbbbbb));
		}
		viewHolder.order_money.setText(itemBean.getTotalPrice());
		
		//分配班级状态
		if(TextUtils.isEmpty(itemBean.getClassCode())&&itemBean.getOrderSate()==0){
			viewHolder.com_fram_2.setVisibility(View.VISIBLE);
			viewHolder.order_remind.setText(context.getResources().getString(R.string.order_remind_2));
		}else if(TextUtils.isEmpty(itemBean.getClassCode())&&itemBean.getOrderSate()==1){
			viewHolder.com_fram_2.setVisibility(View.VISIBLE);
			viewHolder.order_remind.setText(context.getResources().getString(R.string.order_remind_1));
		}else if(!TextUtils.isEmpty(itemBean.getClassCode())&&itemBean.getOrderSate()==0){
			viewHolder.com_fram.setVisibility(View.GONE);
			viewHolder.com_fram_2.setVisibility(View.GONE);
		}else{
			viewHolder.com_fram_2.setVisibility(View.GONE);
		}
		
		//订单类型
		if(itemBean.getOrderSate() == 0) {
			viewHolder.order_type.setText("");
		}else{
			if(itemBean.getPayType().equals("0")){
				viewHolder.order_type.setText("线上充值");
			}else if(itemBean.getPayType().equals("1")){
				viewHolder.order_type.setText("线下充值");
			}else if(itemBean.getPayType().equals("2")){
				viewHolder.order_type.setText("补录订单");
			}
					
		}
		//订单类型为1时不显示充值码
		if(itemBean.getOrderType().equals("1")){
			viewHolder.pay_code_fram.setVisibility(View.GONE);
		}else{
			viewHolder.pay_code_fram.setVisibility(View.VISIBLE);
		}
		
		//是否完成
		if(itemBean.getIsFinish()==0){
			viewHolder.com_fram.setVisibility(View.GONE);
			viewHolder.order_start_pay.setVisibility(View.VISIBLE);
		}else{
			viewHolder.order_start_pay.setVisibility(View.GONE);
			viewHolder.com_fram.setVisibility(View.VISIBLE);
			viewHolder.com_fram_2.setVisibility(View.GONE);
		}
				
		// Reassigned on each bind so the captured position matches the order currently in this
		// row.
		viewHolder.order_input_class.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				InputClass(position);
			}
		}); 
		viewHolder.order_undo.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				CancleOrder(position);
			}
		});
		viewHolder.order_start_pay.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// The tapped label holds the paid or unpaid text set above; a non-blank label
				// makes the fragment fetch details for the order at this position.
				String showText=((TextView)(arg0)).getText().toString().trim();
				if(!TextUtils.isEmpty(showText)){
					fragment.getPatDetail(dataList.get(position));
				}
			}
		});
				
		
		return view;
	}

	/**
	 * Closing the dialog only dismisses it; the add action is ignored while the input is empty,
	 * otherwise it dismisses and passes position, the OrderItem taken at opening time, and the
	 * entered class to the fragment.
	 */
	private void InputClass(final int position){
		final OrderItem itemBean = dataList.get(position);
		final InputClassDialogBuilder dialog=InputClassDialogBuilder.getInstance(context);
		dialog.isCancelableOnTouchOutside(true).setCloseImg(new View.OnClickListener() {		
			@Override
			public void onClick(View v) {
				dialog.dismiss();	
			}
		}).setAddCustom(new View.OnClickListener() {	
			@Override
			public void onClick(View v) {	
				if(!TextUtils.isEmpty(dialog.getInputClass())){
					dialog.dismiss();	
					fragment.OrderClass(position, itemBean, dialog.getInputClass());
				}
				
			}
		}).show();
	}
	/**
	 * The title asks to confirm deleting the order; button 1 just dismisses, button 2 dismisses
	 * and calls the fragment's OrderClose with the position and the OrderItem taken at opening
	 * time.
	 */
	private void CancleOrder(final int position){
		final OrderItem itemBean = dataList.get(position);
		final CancelDialogBuilder dialog=CancelDialogBuilder.getInstance(context);
		dialog.setTitleText("确认删除订单？");
		dialog.isCancelableOnTouchOutside(true).setButton1Click(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
			}
		}).setButton2Click(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
				fragment.OrderClose(position, itemBean);
			}
		}).show();
	}
	
	
	/**
	 * Caches a row's child views in the root view's tag so rebinding avoids repeated lookups.
	 */
	class ViewHolder {
		TextView order_no;			//订单号
		TextView order_date;		//订单时间;
		TextView order_stuname;		//学生姓名;
		TextView order_pay_code;	//支付码;
		TextView order_type;		//充值方式;
		TextView order_class_no;	//班级号;
		TextView order_money;		//缴费金额;
		TextView order_input_class; //分配班级
		TextView order_start_pay;//支付
		TextView order_remind;//提示
		ImageView order_undo;//取消
		LinearLayout pay_code_fram;//充值码
		LinearLayout com_fram;//完成状态框
		LinearLayout com_fram_2;//分班
		ImageView iv_red_done_png;
	}

}
