/*
 * List adapter for a customer's current classes: setList stores the list, and getView binds each
 * row with the class name, a type icon, the place, the begin date and a round progress bar of
 * learned versus total lessons. The caller must call notifyDataSetChanged after setList, as
 * CustomerClassInfoActivity does.
 */
package com.alnevio.counselor.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnevio.counselor.R;
import com.alnevio.counselor.utils.TLog;
import com.alnevio.counselor.view.RoundProgressBar;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

import message.customerextdata.data.CusClassInfo;

class CustomerClassInfoAdapter extends BaseAdapter {

	private Context context;
    private String TAG="CustomerClassInfoAdapter";
    private List<CusClassInfo> list;


    public  CustomerClassInfoAdapter(Context context){
        this.context=context;
    }



	@Override
	public int getCount() {
		// A null or empty list shows no rows.
		if(list!=null&&list.size()>0)
		{
			return list.size();
		}
		return 0;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder vh = null;
        int percent=0;
		if (convertView == null) {
			vh = new ViewHolder();
			convertView = View.inflate(context, R.layout.item_list_cusclass_new, null);
			vh.tv_classname = (TextView) convertView.findViewById(R.id.tv_classname);
			vh.iv_classcategory = (ImageView) convertView.findViewById(R.id.iv_classcategory);
			vh.tv_address = (TextView) convertView.findViewById(R.id.tv_address);
			vh.tv_classtime = (TextView) convertView.findViewById(R.id.tv_classtime);
			vh.roundProgressBar1 = (RoundProgressBar) convertView.findViewById(R.id.roundProgressBar1);
			convertView.setTag(vh);
		}else{
			vh = (ViewHolder) convertView.getTag();
		}

        if(list!=null&&list.size()>0)
        {
            try
            {
                // DecimalFormat("0") rounds half to even: 3 learned of 8 gives 37.5, shown as 38.
                NumberFormat formatter = new DecimalFormat("0");
                // The total is turned into a double so the division below is not integer division.
                double total=Double.parseDouble(""+list.get(position).getTotalLessons());
                double learn=(list.get(position).getLearnLessons()/total);
                // With a total of 0 the ratio is infinite or NaN, the formatted text is not an
                // integer, and parseInt throws; the exception is logged and percent stays 0.
                percent = Integer.parseInt(formatter.format(100*(learn)));
            }catch (Exception e){
                TLog.e(TAG,""+e);
            }

			vh.roundProgressBar1.setProgress(percent,true,list.get(position).getLearnLessons(),list.get(position).getTotalLessons());
			vh.tv_classname.setText(list.get(position).getClassName());
			// Types 0 and 1 set the icon and colours; any other value keeps those already set on
			// the reused row.
			if(list.get(position).getIsO2O()==0)//大班
			{
				vh.iv_classcategory.setBackgroundResource(R.drawable.icon_class);
				vh.roundProgressBar1.setCricleProgressColor(context.getResources().getColor(R.color.font_color_d382bd));
				vh.roundProgressBar1.setTextColor(context.getResources().getColor(R.color.font_color_d382bd));
				
			}else if(list.get(position).getIsO2O()==1)//一对一
			{
				vh.iv_classcategory.setBackgroundResource(R.drawable.icon_1v1);
				vh.roundProgressBar1.setCricleProgressColor(context.getResources().getColor(R.color.font_color_ffba00));
				vh.roundProgressBar1.setTextColor(context.getResources().getColor(R.color.font_color_ffba00));
			}
           vh.tv_address.setText(list.get(position).getLearnPlace());
		   vh.tv_classtime.setText(list.get(position).getBeginDate());
        }
		return convertView;
	}
	
	class ViewHolder{
		/**课程项目 */
		TextView tv_classname;
		/**课程类别 */
		ImageView iv_classcategory;
		/**上课地点 */
		TextView tv_address;
		/**上课时间 */
		TextView tv_classtime;
		RoundProgressBar roundProgressBar1;

	}
    /**
     * Stores only the reference; the list shows new data after notifyDataSetChanged.
     */
    public void setList(List<CusClassInfo> list){
        this.list=list;
    }
}
