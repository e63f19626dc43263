/*
 * Renders duplicate-customer records as rows with student, status, contact, phone, school, grade,
 * owner, creation date and last follow-up time. Items and context come from the base adapter
 * through getItem and getContext. The constructor's flag decides whether every row shows a
 * transfer button. When it does, a ClickListener has to be set before a button is pressed, since
 * the tap passes the row's record to it. The status text decides the status colour.
 */
package com.alnevio.counselor.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.alnevio.counselor.R;
import com.drasato.uplanner.common.base.BaseAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import message.customermanagement.data.DupCustomerInfo;

public class CustomerRepeatAdapter extends BaseAdapter<DupCustomerInfo> {

    private String TAG = "CustomerAdapter";
    /**
     * Set only by the constructor; shows or hides the transfer button on every row.
     */
    boolean isShowButton = false;
    /**
     * Pattern used both to parse and to reformat the creation time, which reduces it to its date
     * part.
     */
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

    public CustomerRepeatAdapter(Context context, boolean isShowButton) {
        super(context);
        this.isShowButton = isShowButton;
    }

    /**
     * Gets the record whose transfer button was tapped; null until setListener is called.
     */
    ClickListener listener;

    public ClickListener getListener() {
        return listener;
    }

    public void setListener(final ClickListener listener) {
        this.listener = listener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder vh = null;
        if (convertView == null) {
            vh = new ViewHolder();
            convertView = View.inflate(getContext(), R.layout.item_customer_repeatlist, null);
            vh.studentName = (TextView) convertView.findViewById(R.id.item_repeate_tv_studentName);
            vh.state = (TextView) convertView.findViewById(R.id.item_repeate_tv_state);
            vh.contactName = (TextView) convertView.findViewById(R.id.item_repeate_tv_contact);
            vh.mobile = (TextView) convertView.findViewById(R.id.item_repeate_tv_mobile);
            vh.school = (TextView) convertView.findViewById(R.id.item_repeate_tv_school);
            vh.grade = (TextView) convertView.findViewById(R.id.item_repeate_tv_grade);
            vh.owner = (TextView) convertView.findViewById(R.id.item_repeate_tv_owner);
            vh.transfer = (Button) convertView.findViewById(R.id.item_repeate_btn_transfer);
            vh.recordTime = (TextView) convertView.findViewById(R.id.item_repeate_tv_recordTime);
            vh.lastTime = (TextView) convertView.findViewById(R.id.item_repeate_tv_lastTime);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        vh.studentName.setText(getItem(position).getStuName());
        String stateStatus = getItem(position).getStateStatus();
        // Only these three status strings change the colour. An empty or different status keeps
        // the text colour the view already has.
        if (!TextUtils.isEmpty(stateStatus)) {
            if (stateStatus.equals("跟进中")) {
                vh.state.setTextColor(getContext().getResources().getColor(R.color.font_color_02c897));
            } else if (stateStatus.equals("已签约")) {
                vh.state.setTextColor(getContext().getResources().getColor(R.color.color_ea614c));
            } else if (stateStatus.equals("无效客户")) {
                vh.state.setTextColor(getContext().getResources().getColor(R.color.font_color_999999));
            }
        }
        vh.state.setText(getItem(position).getStateStatus());
        vh.contactName.setText(getItem(position).getCusLinkMan());
        vh.mobile.setText(getItem(position).getLinkManPhone());
        vh.school.setText(getItem(position).getSchool());
        vh.grade.setText(getItem(position).getGrade());
        vh.owner.setText(getItem(position).getOwnerName());
        // The click listener is set on each bind and captures this call's position, so a recycled
        // button reports the record it currently shows.
        if (isShowButton) {
            vh.transfer.setVisibility(View.VISIBLE);
            vh.transfer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(getItem(position));
                }

            });
        } else
            vh.transfer.setVisibility(View.GONE);

        vh.lastTime.setText(getItem(position).getLastFollowTime());
        try {
            // DateFormat.parse reads only the leading year-month-day part and ignores any time
            // after it, so a date-time string comes back as just its date. On ParseException the
            // trace is printed and the view keeps its previous text.
            vh.recordTime.setText(format.format(format.parse(getItem(position).getCreateTime())));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return convertView;
    }

    /**
     * Caches the child views of one row for reuse on recycling.
     */
    class ViewHolder {
        TextView studentName;
        TextView state;
        TextView contactName;
        TextView mobile;
        TextView school;
        TextView grade;
        TextView owner;
        TextView recordTime;
        TextView lastTime;
        Button transfer;
    }

    /**
     * Callback for the transfer button, given the DupCustomerInfo of the tapped row.
     */
    public interface ClickListener {
        public void onClick(DupCustomerInfo bean);
    }
}
