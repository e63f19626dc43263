/*
 * Lists schedule entries, showing the contact phone, title, student name and start time, with an
 * icon and label chosen by schedule type. Tapping a row opens GtasksDetailsActivity with the entry
 * passed as a Serializable extra. Tapping the phone area hands the contact phone to
 * CallPhoneUtils.callPhone. setData replaces the list without notifying, so the caller has to
 * refresh the view. getItem returns null, so callers resolve entries through their own list.
 */
package com.alnevio.counselor.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnevio.counselor.R;
import com.alnevio.counselor.activity.GtasksDetailsActivity;
import com.alnevio.counselor.fragment.HomeFragment;
import com.alnevio.counselor.utils.CallPhoneUtils;

import java.io.Serializable;
import java.util.List;

import message.schedule.data.ResSchedule;

public class FramHomeAdapter extends BaseAdapter {
    private Context context;
    private List<ResSchedule> lists;
    private LayoutInflater inflater;
    private HomeFragment homeFragment;

    public FramHomeAdapter(Context context, List<ResSchedule> lists, HomeFragment homeFragment) {
        this.context = context;
        this.lists = lists;
        this.homeFragment = homeFragment;
        this.inflater = LayoutInflater.from(context);
    }

    @Override public int getCount() {
        // A missing list counts as zero rows.
        return lists == null ? 0 : lists.size();
    }

    /**
     * Always null, and every id is 0; entries are read straight from lists by position.
     */
    @Override public Object getItem(int position) {
        return null;
    }

    @Override public long getItemId(int position) {
        return 0;
    }

    @Override public View getView(final int postion, View view, ViewGroup parent) {
        ViewHolder viewHolder;
        if (view == null) {
            viewHolder = new ViewHolder();
            view = inflater.inflate(R.layout.adapter_fram_home, null);
            viewHolder.layout_click_photo = (LinearLayout) view.findViewById(R.id.layout_click_photo);
            viewHolder.layout_note = (LinearLayout) view.findViewById(R.id.layout_note);
            viewHolder.tv_phone = (TextView) view.findViewById(R.id.tv_phone);
            viewHolder.tv_scheduleTitle = (TextView) view.findViewById(R.id.tv_scheduletitle);
            viewHolder.tv_stuName = (TextView) view.findViewById(R.id.tv_stuName);
            viewHolder.tv_time = (TextView) view.findViewById(R.id.tv_time);
            viewHolder.iv_icon_type = (ImageView) view.findViewById(R.id.iv_icon_type);
            viewHolder.tv_icon_type = (TextView) view.findViewById(R.id.tv_icon_type);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Texts are rebound on every call because a recycled view still holds its previous entry's
        // values.
        viewHolder.tv_phone.setText(lists.get(postion).getLinkManPhone());
        viewHolder.tv_scheduleTitle.setText(lists.get(postion).getScheduleTitle());
        viewHolder.tv_stuName.setText(lists.get(postion).getStuName());
        viewHolder.tv_time.setText(lists.get(postion).getStartTime());
        // The schedule type picks the icon and label: 1 is student follow-up, 2 is interview
        // booking, 4 is other. Types 0 and 3 set neither, so the row shows no icon and no label.
        viewHolder.iv_icon_type.setImageDrawable(null);
        // Clearing before the type checks is what leaves recycled rows blank for types that set
        // nothing.
        viewHolder.tv_icon_type.setText("");
        if (lists.get(postion).getScheduleType() == 0){
        }else{
            // Types outside 0 to 4 also match no branch and keep the cleared icon and label.
            if (lists.get(postion).getScheduleType() == 1){
                viewHolder.iv_icon_type.setImageResource(R.drawable.blue_phone_icon);
                viewHolder.tv_icon_type.setText("学员跟访");
            }else if (lists.get(postion).getScheduleType() == 2){
                viewHolder.iv_icon_type.setImageResource(R.drawable.blue_info_icon);
                viewHolder.tv_icon_type.setText("面谈预约");
            }else if (lists.get(postion).getScheduleType() == 3){

            }else if (lists.get(postion).getScheduleType() == 4){
                viewHolder.iv_icon_type.setImageResource(R.drawable.blue_qita_icon);
                viewHolder.tv_icon_type.setText("其他");
            }
        }

        // Set on every bind so that a recycled row opens the entry at its current position. The
        // cast needs ResSchedule to implement Serializable; otherwise the tap throws
        // ClassCastException.
        view.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                Intent intent = new Intent(context, GtasksDetailsActivity.class);
                // The details activity has to read the extra under this same "ResSchedule" key.
                intent.putExtra("ResSchedule", (Serializable) lists.get(postion));
                context.startActivity(intent);
            }
        });

        viewHolder.layout_click_photo.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Reads the phone at tap time, so the number comes from whatever list the adapter
                // holds then.
                CallPhoneUtils.callPhone(context,lists.get(postion).getLinkManPhone());
            }
        });

        return view;
    }

    /**
     * Replaces the list reference without notifying; the caller must call notifyDataSetChanged.
     */
    public void setData(List<ResSchedule> list) {
        this.lists = list;
    }

    /**
     * Caches a row's child views so rebinding skips findViewById.
     */
    class ViewHolder {
        LinearLayout layout_click_photo, layout_note;
        TextView tv_phone, tv_scheduleTitle, tv_stuName, tv_time,tv_icon_type;
        ImageView iv_icon_type;
    }
}
