/*
 * Shows a fixed list of twelve school grades and returns the tapped one to the calling screen as
 * an activity result. initData builds the list from string resources and gives it to
 * GradeSelectAdatper. onItemClick highlights the tapped row, puts that grade's text under the
 * extra "result" with RESULT_OK, and finishes. The back button finishes without setting a result.
 * Nothing in this class starts a network request, so onCallback is empty and onFailureCallback
 * only runs the shared pre-check.
 */
package com.alnevio.counselor.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alnevio.counselor.R;
import com.alnevio.counselor.adapter.GradeSelectAdatper;
import com.alnevio.counselor.application.BaseApplication;
import com.alnevio.counselor.cache.CacheParams;
import com.alnevio.counselor.frame.AbsEncActivity;
import com.alnevio.counselor.frame.Callback;
import com.alnevio.counselor.network.ActivityUtils;

import java.util.ArrayList;

/**
 * 年级选择的界面
 */
public class GradeSelectActivity extends AbsEncActivity implements Callback.ICallback, AdapterView.OnItemClickListener {
    private String TAG = "GradeSelectActivity";
    private GradeSelectAdatper adapter;
    /**
     * 返回按钮
     */
    private RelativeLayout rl_top_back;
    /**
     * 右边按钮
     */
    private RelativeLayout rl_top_right;
    /**
     * 顶部title
     */
    private TextView tv_top_title;
    /**
     * 返回imageview
     */
    private ImageView iv_left_image;
    /**
     * 年级列表
     */
    private ListView lv_grade_select;
    /**
     * 存放年级的集合
     */
    private ArrayList<String> arrayList;
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        initTopBar();
        initMembers();
        initData();
    }

    private void initTopBar() {
        iv_left_image = (ImageView) findViewById(R.id.iv_left_image);
        rl_top_back = (RelativeLayout) findViewById(R.id.rl_top_back);
        rl_top_right = (RelativeLayout) findViewById(R.id.rl_top_right);
        tv_top_title = (TextView) findViewById(R.id.tv_top_title);
        tv_top_title.setText("创建客户");
        iv_left_image.setBackgroundResource(R.drawable.icon_title_back);
        // The right button is hidden, and onClick has no case for it, so only the back button
        // reacts.
        rl_top_right.setVisibility(View.GONE);
        rl_top_back.setOnClickListener(this);
        rl_top_right.setOnClickListener(this);

    }

    @Override
    public void initMembers() {
        // Only the list needs binding here. Its adapter and item listener are attached in initData
        // once the data exists.
        lv_grade_select = (ListView) findViewById(R.id.lv_grade_select);

    }

    @Override
    public void initData() {
        adapter = new GradeSelectAdatper(context);
        // Insertion order matters because a list index equals the ListView position used in
        // onItemClick. The order is six primary grades, then three junior, then three senior. So
        // position 0 returns the grade_one text and position 11 returns grade_senior_three.
        arrayList = new ArrayList<>();
        arrayList.add(getResources().getString(R.string.grade_one));
        arrayList.add(getResources().getString(R.string.grade_two));
        arrayList.add(getResources().getString(R.string.grade_three));
        arrayList.add(getResources().getString(R.string.grade_four));
        arrayList.add(getResources().getString(R.string.grade_five));
        arrayList.add(getResources().getString(R.string.grade_six));
        arrayList.add(getResources().getString(R.string.grade_junior_one));
        arrayList.add(getResources().getString(R.string.grade_junior_two));
        arrayList.add(getResources().getString(R.string.grade_junior_three));
        arrayList.add(getResources().getString(R.string.grade_senior_one));
        arrayList.add(getResources().getString(R.string.grade_senior_two));
        arrayList.add(getResources().getString(R.string.grade_senior_three));
        // The adapter gets the list before it is attached, so the ListView's first layout already
        // shows all twelve rows.
        adapter.setList(arrayList);
        lv_grade_select.setAdapter(adapter);
        // The activity handles row taps itself rather than the adapter, so the result can be set
        // on this activity.
        lv_grade_select.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_top_back:
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_grade_select;
    }

    @Override
    protected void onResume() {
        // Registers with the application before super.onResume and is removed in onStop, matching
        // the other screens' lifecycle pattern.
        BaseApplication.getInstance().addActivity(this);
        super.onResume();
    }

    @Override
    protected void onStop() {
        BaseApplication.getInstance().exitActivity(this);
        super.onStop();
    }

    @Override
    public void onCallback(int id, View view, CacheParams params, String result) {

    }

    @Override
    public void onFailureCallback(int id, View view, CacheParams params, String result) {
        // Only the shared pre-check runs, and the progress view is hidden when it reports failure.
        // Nothing is parsed because this screen expects no data.
        boolean success = ActivityUtils.prehandleNetwokdata(this, view, this, id, params, result);
        if (!success) {
            showProgress(mProgressView, false);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The highlight colours are set directly on the tapped row's child views instead of
        // through the adapter. The screen finishes right after, so they show only briefly.
        RelativeLayout rl_grade = (RelativeLayout) view.findViewById(R.id.rl_grade);
        TextView tv_grade = (TextView) view.findViewById(R.id.tv_grade);
        rl_grade.setBackgroundColor(context.getResources().getColor(R.color.bg_color_FFF1D6));
        tv_grade.setTextColor(context.getResources().getColor(R.color.bg_color_EB614C));
        // Guards against an empty list before indexing. With the twelve fixed entries, any tapped
        // position is in range.
        if (arrayList != null && arrayList.size() > 0) {
            Intent intent = new Intent();
            // The grade's display text is returned, not its index. For example, tapping the fourth
            // row (position 3) sends the grade_four string.
            intent.putExtra("result", arrayList.get(position));
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
