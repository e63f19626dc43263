/*
 * Feeds an Android list with customer rows, where the int mode passed in at construction (or later
 * through setFlagItem) picks both the row layout to inflate and how a SortModel is bound to it.
 * getView inflates a layout only when no recycled row is given, caches its TextViews in a
 * ViewHolder stored as the view tag, and then fills them from the model at that position. For mode
 * 10, getSectionForPosition and getPositionForSection together decide whether a row is the first
 * of its letter group and so shows the letter header. The list is held by reference, so
 * updateListView, setListData and both remove methods act on the caller's own list object.
 */
package com.alnevio.counselor.sortlistview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.alnevio.counselor.R;

import java.util.List;

/**
 * SectionIndexer here maps a row to the char code of its sort letter, and maps that code back to
 * the first row with the same letter; getView relies on this pair rather than on getSections.
 */
public class SortAdapter extends BaseAdapter implements SectionIndexer {
    /**
     * Same object the caller passed in, never copied, so edits made outside and removals made here
     * are seen on both sides.
     */
    private List<SortModel> list = null;
    private Context mContext;
    /**
     * Mode value tested in getView, which handles 10, 107, 108, 109, 110 and 111; the binding
     * branch only finds its views if the same value chose the inflating branch.
     */
    private int flagItem = 0;
    private String TAG = "SortAdapter";

    public SortAdapter(Context mContext, List<SortModel> list, int flag) {
        this.mContext = mContext;
        this.list = list;
        this.flagItem = flag;
    }

    /**
     * 当ListView数据发生变化时,调用此方法来更新ListView
     *
     * @param list
     */
    public void updateListView(List<SortModel> list) {
        // Replaces the list reference and notifies so the list redraws; setListData below swaps
        // the list without notifying.
        this.list = list;
        notifyDataSetChanged();
    }

    public int getCount() {
        // A null list counts as empty, so nothing is shown before data arrives.
        return this.list == null ? 0 : this.list.size();
    }

    public Object getItem(int position) {
        return list.get(position);
    }

    public long getItemId(int position) {
        // The row index doubles as the id, so ids shift after removals or updates.
        return position;
    }

    /**
     * Builds or reuses a row view: a new view is inflated only when convertView is null, and its
     * ViewHolder is kept as the tag so reuses skip findViewById; binding runs on every call, which
     * is why the branches below reset visibility instead of relying on the recycled state.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup arg2) {
        final SortModel mContent = list.get(position);
        final ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Mode 10 is the only layout that supplies tv_follow_other, which its binding needs
            // for the source text.
            if (flagItem == 10) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_list_customer, null);
                viewHolder.catalog = (TextView) convertView
                        .findViewById(R.id.catalog);
                viewHolder.tv_name = (TextView) convertView
                        .findViewById(R.id.tv_name);
                viewHolder.tv_phone = (TextView) convertView
                        .findViewById(R.id.tv_phone);
                viewHolder.tv_follow = (TextView) convertView
                        .findViewById(R.id.tv_follow);
                viewHolder.tv_intent = (TextView) convertView
                        .findViewById(R.id.tv_intent);
                viewHolder.tv_follow_time = (TextView) convertView
                        .findViewById(R.id.tv_follow_time);
                viewHolder.tv_follow_other = (TextView) convertView
                        .findViewById(R.id.tv_follow_other);
            } else if (flagItem == 107) {//客户-意向客户
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_list_customer_intent, null);
                viewHolder.catalog = (TextView) convertView
                        .findViewById(R.id.catalog);
                viewHolder.tv_name = (TextView) convertView
                        .findViewById(R.id.tv_name);
                viewHolder.tv_phone = (TextView) convertView
                        .findViewById(R.id.tv_phone);
                viewHolder.tv_follow = (TextView) convertView
                        .findViewById(R.id.tv_follow);
                viewHolder.tv_intent = (TextView) convertView
                        .findViewById(R.id.tv_intent);
                viewHolder.tv_follow_time = (TextView) convertView
                        .findViewById(R.id.tv_follow_time);
            } else if (flagItem == 108) {//客户-学习中客户
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_list_customer_reading, null);
                viewHolder.catalog = (TextView) convertView
                        .findViewById(R.id.catalog);
                viewHolder.tv_name = (TextView) convertView
                        .findViewById(R.id.tv_name);
                viewHolder.tv_phone = (TextView) convertView
                        .findViewById(R.id.tv_phone);
                viewHolder.tv_class_state = (TextView) convertView
                        .findViewById(R.id.tv_class_state);
                viewHolder.tv_start_time = (TextView) convertView
                        .findViewById(R.id.tv_start_time);
                viewHolder.tv_sign_time = (TextView) convertView
                        .findViewById(R.id.tv_sign_time);
            } else if (flagItem == 111) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_list_customer_intent, null);
                viewHolder.catalog = (TextView) convertView
                        .findViewById(R.id.catalog);
                viewHolder.tv_name = (TextView) convertView
                        .findViewById(R.id.tv_name);
                viewHolder.tv_phone = (TextView) convertView
                        .findViewById(R.id.tv_phone);
                viewHolder.tv_follow = (TextView) convertView
                        .findViewById(R.id.tv_follow);
                viewHolder.tv_intent = (TextView) convertView
                        .findViewById(R.id.tv_intent);
                viewHolder.tv_follow_time = (TextView) convertView
                        .findViewById(R.id.tv_follow_time);
                viewHolder.catalog.setVisibility(View.GONE);
                viewHolder.tv_follow.setVisibility(View.GONE);
                viewHolder.tv_intent.setVisibility(View.GONE);
                viewHolder.tv_follow_time.setVisibility(View.GONE);
            } else if (flagItem == 109) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_list_customer_intent, null);
                viewHolder.catalog = (TextView) convertView
                        .findViewById(R.id.catalog);
                viewHolder.tv_name = (TextView) convertView
                        .findViewById(R.id.tv_name);
                viewHolder.tv_phone = (TextView) convertView
                        .findViewById(R.id.tv_phone);
                viewHolder.tv_follow = (TextView) convertView
                        .findViewById(R.id.tv_follow);
                viewHolder.tv_intent = (TextView) convertView
                        .findViewById(R.id.tv_intent);
                viewHolder.tv_follow_time = (TextView) convertView
                        .findViewById(R.id.tv_follow_time);
            } else if (flagItem == 110) {
                // This layout supplies only name, phone and follow views, so catalog and the other
                // holder fields stay null in this mode.
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_list_customer_handle, null);
                viewHolder.tv_name = (TextView) convertView
                        .findViewById(R.id.tv_name);
                viewHolder.tv_phone = (TextView) convertView
                        .findViewById(R.id.tv_phone);
                viewHolder.tv_follow = (TextView) convertView
                        .findViewById(R.id.tv_follow);
            }
            // Storing the holder on the view is what lets the else branch get it back when the
            // list hands in a recycled convertView.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Name and phone colors are reset on each bind, so a recycled row starts from the same
        // color whatever item it showed before.
        viewHolder.tv_name.setTextColor(mContext.getResources().getColor(R.color.font_color_666666));
        viewHolder.tv_phone.setTextColor(mContext.getResources().getColor(R.color.font_color_666666));

        if (flagItem == 10) {
            //根据position获取分类的首字母的Char ascii值
            int section = getSectionForPosition(position);
            //如果当前位置等于该分类首字母的Char的位置 ，则认为是第一次出现
            if (position == getPositionForSection(section)) {
                // Worked case: with sort letters A, A, B, positions 0 and 2 map back to their own
                // index and show the header, while position 1 maps back to 0 and hides it; each
                // letter therefore gets one header at its first row, and grouping depends on the
                // list already being ordered by letter.
                viewHolder.catalog.setVisibility(View.VISIBLE);
                viewHolder.catalog.setText(mContent.getSortLetters());
            } else {
                viewHolder.catalog.setVisibility(View.GONE);
            }
            // The group string selects one of four display variants; the three named groups are
            // matched by exact text, and any other group gets the follow-up labels.
            String group = list.get(position).getGroup();
            if (group.equals("待处理")) {
                viewHolder.tv_follow_time.setVisibility(View.GONE);
                viewHolder.tv_intent.setVisibility(View.GONE);
                viewHolder.tv_follow.setVisibility(View.GONE);
                viewHolder.tv_follow_other.setVisibility(View.VISIBLE);
                // sysSource 0, 1 and 2 each set a source text; any other value leaves whatever
                // text this recycled view held before.
                if (list.get(position).getSysSource() == 0) {
                    viewHolder.tv_follow_other.setText("来源手动创建");
                } else if (list.get(position).getSysSource() == 1) {
                    viewHolder.tv_follow_other.setText("来源91系统");
                } else if (list.get(position).getSysSource() == 2) {
                    viewHolder.tv_follow_other.setText("来自淘宝活动");
                }
            } else if (group.equals("已签约客户")) {
                // Signed and invalid groups show only name, phone and possibly the header, with
                // all four labels hidden.
                viewHolder.tv_follow_time.setVisibility(View.GONE);
                viewHolder.tv_intent.setVisibility(View.GONE);
                viewHolder.tv_follow.setVisibility(View.GONE);
                viewHolder.tv_follow_other.setVisibility(View.GONE);
            } else if (group.equals("无效客户")) {
                viewHolder.tv_follow_time.setVisibility(View.GONE);
                viewHolder.tv_intent.setVisibility(View.GONE);
                viewHolder.tv_follow.setVisibility(View.GONE);
                viewHolder.tv_follow_other.setVisibility(View.GONE);
            } else {
                // Every label is hidden first and shown again only for a known state, so a reused
                // row never keeps a label from its previous item; for example followUpState 2
                // leaves tv_follow hidden.
                viewHolder.tv_follow_other.setVisibility(View.GONE);
                viewHolder.tv_follow.setVisibility(View.GONE);
                viewHolder.tv_intent.setVisibility(View.GONE);
                viewHolder.tv_follow_time.setVisibility(View.VISIBLE);
                list.get(position).getFollowUpStatusDesc();
                int followU = list.get(position).getFollowUpState();
                if (followU == 0) {
                    viewHolder.tv_follow.setVisibility(View.VISIBLE);
                    viewHolder.tv_follow.setText(mContext.getResources().getString(R.string.daigenjin));
                    viewHolder.tv_follow.setTextColor(mContext.getResources()
                            .getColor(R.color.font_color_fd6c4d));
                    viewHolder.tv_follow.setBackground(mContext.getResources()
                            .getDrawable(R.drawable.bg_label_high));
                } else if (followU == 1) {
                    viewHolder.tv_follow.setVisibility(View.VISIBLE);
                    viewHolder.tv_follow.setText(mContext.getResources().getString(R.string.yigenjin));
                    viewHolder.tv_follow.setTextColor(mContext.getResources()
                            .getColor(R.color.font_color_02c897));
                    viewHolder.tv_follow.setBackground(mContext.getResources()
                            .getDrawable(R.drawable.bg_label_middle));
                }
                // intentState 0, 1 and 2 each pick one of three label texts, each with its own
                // color and background; other values keep the label hidden.
                int intentState = list.get(position).getIntentState();
                if (intentState == 0) {
                    viewHolder.tv_intent.setVisibility(View.VISIBLE);
                    viewHolder.tv_intent.setText(mContext.getResources().getString(R.string.gaoyixiang));
                    viewHolder.tv_intent.setTextColor(mContext.getResources()
                            .getColor(R.color.font_color_fd6c4d));
                    viewHolder.tv_intent.setBackground(mContext.getResources()
                            .getDrawable(R.drawable.bg_label_high));
                } else if (intentState == 1) {
                    viewHolder.tv_intent.setVisibility(View.VISIBLE);
                    viewHolder.tv_intent.setText(mContext.getResources().getString(R.string.zhongyixiang));
                    viewHolder.tv_intent.setTextColor(mContext.getResources()
                            .getColor(R.color.font_color_fca62d));
                    viewHolder.tv_intent.setBackground(mContext.getResources()
                            .getDrawable(R.drawable.bg_label_follow));
                } else if (intentState == 2) {
                    viewHolder.tv_intent.setVisibility(View.VISIBLE);
                    viewHolder.tv_intent.setText(mContext.getResources().getString(R.string.diyixiang));
                    viewHolder.tv_intent.setTextColor(mContext.getResources()
                            .getColor(R.color.font_color_d883c4));
                    viewHolder.tv_intent.setBackground(mContext.getResources()
                            .getDrawable(R.drawable.bg_label_low));
                }
                // In this mode the time label shows the follow-up status description, not the last
                // follow time that mode 107 uses.
                viewHolder.tv_follow_time.setText(list.get(position).getFollowUpStatusDesc());
            }
            viewHolder.tv_name.setText(this.list.get(position).getName());
            // Mode 10 reads getPhone while every other mode reads getCustomerPhone, so models fed
            // to this mode need the phone field set.
            viewHolder.tv_phone.setText(this.list.get(position).getPhone());
        } else if (flagItem == 107) {//客户-意向客户
            // Both labels are hidden up front and shown again only on a match, for the same
            // recycled-view reason as in mode 10.
            viewHolder.tv_follow.setVisibility(View.GONE);
            viewHolder.tv_intent.setVisibility(View.GONE);
            viewHolder.tv_name.setText(this.list.get(position).getName());
            viewHolder.tv_phone.setText(list.get(position).getCustomerPhone());
            String followUpStatusDesc = list.get(position).getFollowUpStatusDesc();
            // Here the follow label comes from the description text rather than the int
            // followUpState; a null or empty description, or any text other than the two matched,
            // leaves the label hidden.
            if (!TextUtils.isEmpty(followUpStatusDesc)) {
                if (followUpStatusDesc.equals("待跟进")) {
                    viewHolder.tv_follow.setVisibility(View.VISIBLE);
                    viewHolder.tv_follow.setText(mContext.getResources().getString(R.string.daigenjin));
                    viewHolder.tv_follow.setTextColor(mContext.getResources()
                            .getColor(R.color.font_color_fd6c4d));
                    viewHolder.tv_follow.setBackground(mContext.getResources()
                            .getDrawable(R.drawable.bg_label_high));
                } else if (followUpStatusDesc.equals("已跟进")) {
                    viewHolder.tv_follow.setVisibility(View.VISIBLE);
                    viewHolder.tv_follow.setText(mContext.getResources().getString(R.string.yigenjin));
                    viewHolder.tv_follow.setTextColor(mContext.getResources()
                            .getColor(R.color.font_color_02c897));
                    viewHolder.tv_follow.setBackground(mContext.getResources()
                            .getDrawable(R.drawable.bg_label_middle));
                }
            }

            int intentState = list.get(position).getIntentState();
            if (intentState == 0) {
                viewHolder.tv_intent.setVisibility(View.VISIBLE);
                viewHolder.tv_intent.setText(mContext.getResources().getString(R.string.gaoyixiang));
                viewHolder.tv_intent.setTextColor(mContext.getResources()
                        .getColor(R.color.font_color_fd6c4d));
                viewHolder.tv_intent.setBackground(mContext.getResources()
                        .getDrawable(R.drawable.bg_label_high));

            } else if (intentState == 1) {
                viewHolder.tv_intent.setVisibility(View.VISIBLE);
                viewHolder.tv_intent.setText(mContext.getResources().getString(R.string.zhongyixiang));
                viewHolder.tv_intent.setTextColor(mContext.getResources()
                        .getColor(R.color.font_color_fca62d));
                viewHolder.tv_intent.setBackground(mContext.getResources()
                        .getDrawable(R.drawable.bg_label_follow));

            } else if (intentState == 2) {
                viewHolder.tv_intent.setVisibility(View.VISIBLE);
                viewHolder.tv_intent.setText(mContext.getResources().getString(R.string.diyixiang));
                viewHolder.tv_intent.setTextColor(mContext.getResources()
                        .getColor(R.color.font_color_d883c4));
                viewHolder.tv_intent.setBackground(mContext.getResources()
                        .getDrawable(R.drawable.bg_label_low));
            }
            String strForm = list.get(position).getLastfollowTimeDesc();
            viewHolder.tv_follow_time.setText(strForm);
        } else if (flagItem == 111) {
            viewHolder.tv_name.setText(this.list.get(position).getName());
            viewHolder.tv_phone.setText(list.get(position).getCustomerPhone());
        } else if (flagItem == 108) {//客户-学习中客户
            // learnState 1, 2 and 3 each set a fixed text and color; other values keep the text
            // and color left by the previous item in this view.
            int state = list.get(position).getLearnState();
            if (state == 1) {
                viewHolder.tv_class_state.setTextColor(mContext.getResources().getColor(R.color.font_color_fd6c4d));
                viewHolder.tv_class_state.setText("未开课");
            } else if (state == 2) {
                viewHolder.tv_class_state.setTextColor(mContext.getResources().getColor(R.color.font_color_fca62d));
                viewHolder.tv_class_state.setText("已开课");
            } else if (state == 3) {
                viewHolder.tv_class_state.setTextColor(mContext.getResources().getColor(R.color.font_color_d883c4));
                viewHolder.tv_class_state.setText("已结课");
            }
            viewHolder.tv_name.setText(this.list.get(position).getName());
            viewHolder.tv_phone.setText(list.get(position).getCustomerPhone());
            // Dates are shown as the strings the model holds; no formatting is done here.
            viewHolder.tv_start_time.setText(list.get(position).getClassBeginDate());
            viewHolder.tv_sign_time.setText(list.get(position).getSubmitDate());
        } else if (flagItem == 109) {
            viewHolder.tv_name.setText(this.list.get(position).getName());
            viewHolder.tv_phone.setText(list.get(position).getCustomerPhone());
            // Only name and phone are bound; tv_follow is hidden on each bind, while tv_intent and
            // the time label keep whatever state they have from inflation.
            viewHolder.tv_follow.setVisibility(View.GONE);
        } else if (flagItem == 110) {
            viewHolder.tv_name.setText(this.list.get(position).getName());
            viewHolder.tv_phone.setText(list.get(position).getCustomerPhone());
            // Mode 110 puts the source text in tv_follow rather than in a separate view, with the
            // same 0 to 2 mapping as the pending group of mode 10.
            if (list.get(position).getSysSource() == 0) {
                viewHolder.tv_follow.setText("来源手动创建");
            } else if (list.get(position).getSysSource() == 1) {
                viewHolder.tv_follow.setText("来源91系统");
            } else if (list.get(position).getSysSource() == 2) {
                viewHolder.tv_follow.setText("来自淘宝活动");
            }
        }

        return convertView;
    }


    /**
     * Cache of the TextViews found at inflation; only the fields looked up by the active mode's
     * branch are set, and the rest stay null.
     */
    final static class ViewHolder {
        TextView catalog;
        TextView tv_name;
        TextView tv_phone;
        TextView tv_follow;
        TextView tv_intent;
        TextView tv_follow_time;
        TextView tv_follow_other; // 待处理分组显示的来源
        TextView tv_start_time;
        TextView tv_sign_time;
        TextView tv_class_state;
    }

    /**
     * 根据ListView的当前位置获取分类的首字母的Char ascii值
     */
    public int getSectionForPosition(int position) {
        // Returns the char code of the first sort letter without changing its case, e.g. "B" gives
        // 66; a null or empty sortLetters throws here.
        return list.get(position).getSortLetters().charAt(0);
    }

    /**
     * 根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置
     */
    public int getPositionForSection(int section) {
        // Linear scan comparing the upper-cased first char with the code, so "b" and "B" both
        // match 66; returns the first matching index, or -1 when none matches, and it runs on
        // every mode 10 bind.
        for (int i = 0; i < getCount(); i++) {
            String sortStr = list.get(i).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }

        return -1;
    }

    /**
     * 提取英文的首字母，非英文字母用#代替。
     *
     * @param str
     * @return
     */
    private String getAlpha(String str) {
        // Worked cases: " zoe" trims to "z", upper-cases to "Z" and is returned; text starting
        // with a digit or a non-Latin character gives "#"; a blank string leaves no first
        // character, and substring throws.
        String sortStr = str.trim().substring(0, 1).toUpperCase();
        // 正则表达式，判断首字母是否是英文字母
        if (sortStr.matches("[A-Z]")) {
            return sortStr;
        } else {
            return "#";
        }
    }


    @Override
    public Object[] getSections() {
        // No section array is supplied; position lookups go through the two methods above instead.
        return null;
    }

    public void setListData(List<SortModel> list) {
        // Swaps the list without notifying, so the caller must call notifyDataSetChanged or use
        // updateListView for the list to redraw.
        this.list = list;
    }

    public void setFlagItem(int i) {
        // Only the mode changes and no redraw is triggered; rows already inflated keep the layout
        // of the mode they were built under.
        this.flagItem = i;
    }


    public void remove(SortModel sortModel) {
        // Removes from the caller's list through List.remove(Object), which drops the first
        // element equal to the argument, then refreshes.
        list.remove(sortModel);
        this.notifyDataSetChanged();
    }

    public void remove(int position) {
        // An index at or past the end is ignored and nothing refreshes; only the upper bound is
        // checked.
        if (position < list.size()) {
            list.remove(position);
            this.notifyDataSetChanged();
        }
    }
}
