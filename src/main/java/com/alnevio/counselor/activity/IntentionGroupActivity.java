/*
 * Shows the customer intention groups and returns the one the user presses to the activity that
 * started it. onCreate wires the title bar, looks up six rows and their labels, fills groupList in
 * the same order as the rows, and hides rows depending on the launch extras. Pressing a row calls
 * setGroupResult with that row's index. setGroupResult puts the matching groupList label into the
 * "result" extra with RESULT_OK and finishes. The index each touch case passes must therefore
 * match the order of the adds in initData.
 */
package com.alnevio.counselor.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alnevio.counselor.R;
import com.alnevio.counselor.application.BaseApplication;
import com.alnevio.counselor.cache.CacheParams;
import com.alnevio.counselor.frame.AbsEncActivity;
import com.alnevio.counselor.frame.Callback;
import com.alnevio.counselor.network.ActivityUtils;

import java.util.ArrayList;

public class IntentionGroupActivity extends AbsEncActivity implements Callback.ICallback,
        View.OnTouchListener {
    private String TAG = "IntentionGroupActivity";
    private Context context;

    /**
     * Six selectable rows, each registered with onTouch; their case order in onTouch matches the
     * index order of groupList.
     */
    private RelativeLayout rl_groups_intention_info, rl_groups_appoint_info,
            rl_groups_order_info, rl_groups_sign_info, rl_groups_invalid_info,
            rl_groups_nohandle_info;

    /**
     * Labels inside the rows; onTouch recolours each one together with its row.
     */
    private TextView tv_groups_intention_info, tv_groups_appoint_info,
            tv_groups_order_info, tv_groups_sign_info,
            tv_groups_invalid_info, tv_groups_nohandle_info;;

    /**
     * Labels sent back as the result, where index i is what setGroupResult(i) returns: 0 to 2 are
     * the group_intent strings (high, middle, low), 3 is the signed-customer text, 4 is
     * groups_invalid_info and 5 is the pending text.
     */
    private ArrayList<String> groupList = new ArrayList<String>();

    private ImageView iv_left_image;
    private TextView tv_top_title;
    private RelativeLayout rl_top_back;
    private RelativeLayout rl_top_right;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base call comes first; the lookups that follow expect the layout returned by
        // getLayoutId to be in place.
        super.onCreate(savedInstanceState);
        context = this;
        // Order matters: initMembers reuses rl_top_back set by initTopBar, and initData changes
        // the visibility of rows that only exist after initMembers.
        initTopBar();
        initMembers();
        initData();
    }

    private void initTopBar() {
        iv_left_image = (ImageView) findViewById(R.id.iv_left_image);
        rl_top_back = (RelativeLayout) findViewById(R.id.rl_top_back);
        rl_top_right = (RelativeLayout) findViewById(R.id.rl_top_right);
        tv_top_title = (TextView) findViewById(R.id.tv_top_title);

        // Fixed title text for this screen, set directly rather than from a resource.
        tv_top_title.setText("意向分组");

        iv_left_image.setBackgroundResource(R.drawable.icon_title_back);
        // Both bar areas report to onClick, but the right one is hidden just below and onClick
        // only handles the back id.
        rl_top_back.setOnClickListener(this);
        rl_top_right.setOnClickListener(this);

        rl_top_right.setVisibility(View.GONE);

    }

    /**
     * 得到各个对象
     */
    @Override
    public void initMembers() {
        rl_groups_intention_info = (RelativeLayout) findViewById(R.id.rl_groups_intention_info);
        rl_groups_appoint_info = (RelativeLayout) findViewById(R.id.rl_groups_appoint_info);
        rl_groups_order_info = (RelativeLayout) findViewById(R.id.rl_groups_order_info);
        rl_groups_invalid_info = (RelativeLayout) findViewById(R.id.rl_groups_invalid_info);
        rl_groups_sign_info = (RelativeLayout) findViewById(R.id.rl_groups_sign_info);
        rl_groups_nohandle_info = (RelativeLayout) findViewById(R.id.rl_groups_nohandle_info);

        tv_groups_intention_info = (TextView) findViewById(R.id.tv_groups_intention_info);
        tv_groups_appoint_info = (TextView) findViewById(R.id.tv_groups_appoint_info);
        tv_groups_order_info = (TextView) findViewById(R.id.tv_groups_order_info);
        tv_groups_sign_info = (TextView) findViewById(R.id.tv_groups_sign_info);
        tv_groups_invalid_info = (TextView) findViewById(R.id.tv_groups_invalid_info);
        tv_groups_nohandle_info = (TextView) findViewById(R.id.tv_groups_nohandle_info);

        rl_groups_intention_info.setOnTouchListener(this);
        rl_groups_appoint_info.setOnTouchListener(this);
        rl_groups_order_info.setOnTouchListener(this);
        rl_groups_sign_info.setOnTouchListener(this);
        rl_groups_invalid_info.setOnTouchListener(this);
        rl_groups_nohandle_info.setOnTouchListener(this);
        rl_top_back.setOnClickListener(this);
    }

    /**
     * Fills groupList first, then decides which optional rows are visible. The pending row (index
     * 5) is hidden on every branch shown here. The invalid row (index 4) is shown only when the
     * "flag" extra equals "flag". For example, launching with flag="x" or with no extras at all
     * hides both rows, leaving indices 0 to 3 reachable.
     */
    @Override
    public void initData() {
        // 添加分组

        groupList.add(getResources().getString(R.string.group_intent_high));
        groupList.add(getResources().getString(R.string.group_intent_middle));
        groupList.add(getResources().getString(R.string.group_intent_low));
        groupList.add("已签约客户");
        groupList.add(getResources().getString(R.string.groups_invalid_info));
        groupList.add("待处理");

        // If getIntent returned null, neither visibility branch runs and the rows keep whatever
        // visibility the layout gives them.
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                String flag = bundle.getString("flag");
                // TextUtils.isEmpty covers a missing extra (null) before equals is called.
                if (!TextUtils.isEmpty(flag) && flag.equals("flag")) {
                    rl_groups_invalid_info.setVisibility(View.VISIBLE);
                    rl_groups_nohandle_info.setVisibility(View.GONE);
                } else {
                    rl_groups_invalid_info.setVisibility(View.GONE);
                    rl_groups_nohandle_info.setVisibility(View.GONE);
                }
            } else {
                rl_groups_invalid_info.setVisibility(View.GONE);
                rl_groups_nohandle_info.setVisibility(View.GONE);
            }

        }
    }

    @Override
    protected void onResume() {
        // Pairs with exitActivity in onStop, so the application's activity list holds this screen
        // only between onResume and onStop.
        BaseApplication.getInstance().addActivity(this);
        super.onResume();
    }

    @Override
    protected void onStop() {
        BaseApplication.getInstance().exitActivity(this);
        super.onStop();
    }

    @Override
    public void onClick(View v) {
        // Only the back area is handled. Finishing without setResult hands the caller
        // RESULT_CANCELED, so "back" means no group was chosen.
        switch (v.getId()) {
            case R.id.rl_top_back:
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        // The views looked up in initTopBar and initMembers must all exist in this layout, or the
        // casts and listener calls there fail.
        return R.layout.activity_intention_group;
    }

    /**
     * Left empty; nothing in this class issues a request whose reply would arrive here.
     */
    @Override
    public void onCallback(int ctrlid, View view, CacheParams cacheParams,
                           String resultString) {

    }

    @Override
    public void onFailureCallback(int ctrlid, View view,
                                  CacheParams cacheParams, String resultString) {
        // When prehandleNetwokdata reports false, the base class progress view is hidden so the
        // screen is not left showing a spinner.
        boolean isSuccess = ActivityUtils.prehandleNetwokdata(this, view, this,
                ctrlid, cacheParams, resultString);
        if (!isSuccess) {
            showProgress(mProgressView, false);
        }

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Selection happens on the down event itself: the row is highlighted and setGroupResult
        // finishes the activity at once, without waiting for the finger to lift.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            switch (v.getId()) {
                case R.id.rl_groups_intention_info:
                    rl_groups_intention_info.setBackgroundColor(getResources()
                            .getColor(R.color.bg_color_FFF1D6));
                    tv_groups_intention_info.setTextColor(getResources()
                            .getColor(R.color.bg_color_EB614C));
                    // Example: touching the appoint row sends index 1, so the caller receives
                    // groupList.get(1), the group_intent_middle label.
                    setGroupResult(0);
                    break;
                case R.id.rl_groups_appoint_info:
                    rl_groups_appoint_info.setBackgroundColor(getResources()
                            .getColor(R.color.bg_color_FFF1D6));
                    tv_groups_appoint_info.setTextColor(getResources()
                            .getColor(R.color.bg_color_EB614C));
                    setGroupResult(1);
                    break;
                case R.id.rl_groups_order_info:
                    rl_groups_order_info.setBackgroundColor(getResources()
                            .getColor(R.color.bg_color_FFF1D6));
                    tv_groups_order_info.setTextColor(getResources().getColor(
                            R.color.bg_color_EB614C));
                    setGroupResult(2);
                    break;
                case R.id.rl_groups_sign_info:
                    rl_groups_sign_info.setBackgroundColor(getResources()
                            .getColor(R.color.bg_color_FFF1D6));
                    tv_groups_sign_info.setTextColor(getResources().getColor(
                            R.color.bg_color_EB614C));
                    setGroupResult(3);
                    break;
                case R.id.rl_groups_invalid_info:
                    rl_groups_invalid_info.setBackgroundColor(getResources()
                            .getColor(R.color.bg_color_FFF1D6));
                    tv_groups_invalid_info.setTextColor(getResources()
                            .getColor(R.color.bg_color_EB614C));
                    setGroupResult(4);
                    break;
                case R.id.rl_groups_nohandle_info:
                    rl_groups_nohandle_info.setBackgroundColor(getResources()
                            .getColor(R.color.bg_color_FFF1D6));
                    tv_groups_nohandle_info.setTextColor(getResources()
                            .getColor(R.color.bg_color_EB614C));
                    setGroupResult(5);
                    break;
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            switch (v.getId()) {
                case R.id.rl_groups_intention_info:
                    rl_groups_intention_info.setBackgroundColor(getResources()
                            .getColor(R.color.white));
                    tv_groups_intention_info.setTextColor(getResources()
                            .getColor(R.color.font_color_666666));
                    break;
                case R.id.rl_groups_appoint_info:
                    rl_groups_appoint_info.setBackgroundColor(getResources()
                            .getColor(R.color.white));
                    tv_groups_appoint_info.setTextColor(getResources()
                            .getColor(R.color.font_color_666666));
                    break;
                case R.id.rl_groups_order_info:
                    rl_groups_order_info.setBackgroundColor(getResources()
                            .getColor(R.color.white));
                    tv_groups_order_info.setTextColor(getResources().getColor(
                            R.color.font_color_666666));
                    break;
                case R.id.rl_groups_sign_info:
                    rl_groups_sign_info.setBackgroundColor(getResources()
                            .getColor(R.color.white));
                    tv_groups_sign_info.setTextColor(getResources().getColor(
                            R.color.font_color_666666));
                    break;
                case R.id.rl_groups_invalid_info:
                    rl_groups_invalid_info.setBackgroundColor(getResources()
                            .getColor(R.color.white));
                    tv_groups_invalid_info.setTextColor(getResources()
                            .getColor(R.color.font_color_666666));
                    break;
                case R.id.rl_groups_nohandle_info:
                    rl_groups_nohandle_info.setBackgroundColor(getResources()
                            .getColor(R.color.white));
                    tv_groups_nohandle_info.setTextColor(getResources()
                            .getColor(R.color.font_color_666666));
                    break;
            }
        }

        // Returning true consumes every event for these rows. That keeps the up event coming after
        // a consumed down, and no click events are generated for them.
        return true;
    }

    /**
     * Does nothing while groupList is empty, for example if called before initData, and the screen
     * then stays open. groupid must lie in 0 to 5 with the six labels added; a larger value makes
     * ArrayList.get throw IndexOutOfBoundsException.
     */
    public void setGroupResult(int groupid) {
        Intent intent = new Intent();
        if (groupList != null && groupList.size() > 0) {
            intent.putExtra("result", groupList.get(groupid));
            // The result is set before finish so that it is delivered to the caller along with the
            // finish.
            setResult(RESULT_OK, intent);
            finish();
        }

    }
}
