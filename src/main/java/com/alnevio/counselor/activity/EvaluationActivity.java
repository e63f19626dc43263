/*
 * Hosts two switchable tabs, a publish list and an order list, inside the fl_evaluation container
 * for one customer. initIntent reads customerId and customerName. initData then builds the publish
 * fragment, adds it and highlights tab 0. onClick creates the order fragment on first use, then
 * hides the fragment of the current tab and shows the chosen one. Each fragment gets userId,
 * customerId and customerName as arguments. fragments maps a tab index to its fragment and
 * currentTabIndex records the one showing; a fragment must be in the map before its tab is
 * selected.
 */
package com.alnevio.counselor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alnevio.counselor.R;
import com.alnevio.counselor.fragment.EvalutionOrderFragment;
import com.alnevio.counselor.fragment.EvalutionPublishFragment;
import com.alnevio.counselor.frame.AbsEncFragActivity;

import java.util.HashMap;
import java.util.Map;

public class EvaluationActivity extends AbsEncFragActivity {

    private ImageView iv_left_image;
    private RelativeLayout rl_top_back, rl_top_right;
    private TextView tv_top_title, tv_evaluation_publish, tv_evaluation_order;
    private FragmentTransaction fragmentTransaction;
    private EvalutionPublishFragment publishFragment;
    private EvalutionOrderFragment orderFragment;

    /**
     * Tab index to fragment; key 0 is filled in initData and key 1 on the first tap of the order
     * tab.
     */
    private Map<Integer, Fragment> fragments;
    /**
     * Tab requested by the latest tap: 0 for publish, 1 for order.
     */
    private int index = 0;// 选择Tab项
    /**
     * Tab whose fragment is currently shown; it is hidden when another tab is chosen.
     */
    private int currentTabIndex = 0;// 当前Tab项

    /**
     * Defaults to 0 when the intent carries no customerId extra.
     */
    private int customerId;
    private String customerName = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initIntent();
        initTopBar();
        initViews();
        initData();
    }

    /**
     * 初始化传递数据
     */
    public void initIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            // Both values are copied into every fragment's arguments, so they must be read before
            // initData runs.
            customerId = intent.getIntExtra("customerId", 0);
            customerName = intent.getStringExtra("customerName");
        }
    }

    /**
     * title 顶部栏
     */
    private void initTopBar() {
        iv_left_image = (ImageView) findViewById(R.id.iv_left_image);
        rl_top_back = (RelativeLayout) findViewById(R.id.rl_top_back);
        rl_top_right = (RelativeLayout) findViewById(R.id.rl_top_right);
        tv_top_title = (TextView) findViewById(R.id.tv_top_title);

        tv_top_title.setText("进门测试");
        iv_left_image.setBackgroundResource(R.drawable.icon_title_back);
        rl_top_right.setVisibility(View.GONE);
        rl_top_back.setOnClickListener(this);
        rl_top_right.setOnClickListener(this);
    }

    @Override
    public void initViews() {
        tv_evaluation_publish = (TextView) findViewById(R.id.tv_evaluation_publish);
        tv_evaluation_order = (TextView) findViewById(R.id.tv_evaluation_order);
        tv_evaluation_publish.setOnClickListener(this);
        tv_evaluation_order.setOnClickListener(this);
    }

    @Override
    public void initData() {
        publishFragment = new EvalutionPublishFragment();
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        bundle.putInt("customerId", customerId);
        bundle.putString("customerName", customerName);
        publishFragment.setArguments(bundle);
        // The publish fragment goes in under index 0, which is still 0 at this point.
        fragments = new HashMap<>();
        fragments.put(index, publishFragment);
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.fl_evaluation, publishFragment).commit();
        // Both index and currentTabIndex are 0 here, so the switching block below is skipped on
        // first start.
        pressSwitchBg(0);
        if (currentTabIndex != index) {
            fragmentTransaction = getSupportFragmentManager()
                    .beginTransaction();
            if (fragments.get(index).isAdded()) {
                fragmentTransaction.hide(fragments.get(currentTabIndex))
                        .show(fragments.get(index)).commit();
            } else {
                fragmentTransaction
                        .add(R.id.fl_evaluation, fragments.get(index))
                        .hide(fragments.get(currentTabIndex))
                        .show(fragments.get(index)).commit();
            }
        }
        currentTabIndex = index;

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_evaluation_publish:
                index = 0;
                break;
            case R.id.tv_evaluation_order:
                index = 1;
                // The order fragment is built and registered only on its first tap; later taps
                // reuse the same instance.
                if (orderFragment == null) {
                    orderFragment = new EvalutionOrderFragment();
                    fragments.put(index, orderFragment);
                    Bundle bundle = new Bundle();
                    bundle.putString("userId", userId);
                    bundle.putInt("customerId", customerId);
                    bundle.putString("customerName", customerName);
                    orderFragment.setArguments(bundle);
                }
                break;
            // Back leaves index unchanged, so after finish the code below re-highlights the
            // current tab and switches nothing.
            case R.id.rl_top_back:
                finish();
                break;
        }
        pressSwitchBg(index);
        // For example, a first tap on the order tab gives index 1 and current 0. The order
        // fragment is not yet added, so it is added, the publish fragment is hidden and the order
        // fragment is shown; later taps only hide and show.
        if (currentTabIndex != index) {
            fragmentTransaction = getSupportFragmentManager()
                    .beginTransaction();
            if (fragments.get(index).isAdded()) {
                fragmentTransaction.hide(fragments.get(currentTabIndex))
                        .show(fragments.get(index)).commit();
            } else {
                fragmentTransaction
                        .add(R.id.fl_evaluation, fragments.get(index))
                        .hide(fragments.get(currentTabIndex))
                        .show(fragments.get(index)).commit();
            }
        }
        currentTabIndex = index;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_evalution;
    }


    //更换标签选中取消效果
    private void pressSwitchBg(int index) {
        if (index == 0) {
            tv_evaluation_publish.setTextColor(getResources().getColor(R.color.white));
            tv_evaluation_publish.setBackgroundResource(R.drawable.shape_bg_evaluation_select);
            tv_evaluation_order.setTextColor(getResources().getColor(R.color.font_color_666666));
            tv_evaluation_order.setBackgroundResource(R.drawable.shape_bg_evaluation_unselect);
        } else if (index == 1) {
            tv_evaluation_publish.setTextColor(getResources().getColor(R.color.font_color_666666));
            tv_evaluation_publish.setBackgroundResource(R.drawable.shape_bg_evaluation_unselect);
            tv_evaluation_order.setTextColor(getResources().getColor(R.color.white));
            tv_evaluation_order.setBackgroundResource(R.drawable.shape_bg_evaluation_select);
        }
    }


}
