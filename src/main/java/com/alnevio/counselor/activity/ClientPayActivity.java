/*
 * Screen for a client's payment records: it sets up the top bar with a title and a back button,
 * then binds a ListView to a ClientPayAdapter built over the clients list. The top-right button is
 * hidden, and a tap on the back area finishes the screen. Items added to clients appear only after
 * the adapter is notified of the change.
 */
package com.alnevio.counselor.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alnevio.counselor.R;
import com.alnevio.counselor.adapter.ClientPayAdapter;
import com.alnevio.counselor.frame.AbsEncActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 客户付款记录
 */

public class ClientPayActivity extends AbsEncActivity {

    private ListView client_pay_list;
    private List<String> clients = new ArrayList<>();
    private ClientPayAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTopBar();
        // Called after the top bar is set up; the list view comes from the layout returned by
        // getLayoutId.
        initMembers();
    }

    private void initTopBar() {
        findViewById(R.id.rl_top_right).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.tv_top_title)).setText(getResources().getString(R.string.activity_client_pay));
        ((ImageView) findViewById(R.id.iv_left_image)).setBackgroundResource(R.drawable.icon_title_back);
        findViewById(R.id.rl_top_back).setOnClickListener(this);
    }

    @Override
    public void initMembers() {
        client_pay_list = (ListView) findViewById(R.id.client_pay_list);
        adapter = new ClientPayAdapter(this, clients);
        client_pay_list.setAdapter(adapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        // The superclass click handling runs first; only the back area is handled here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rl_top_back:
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_client_pay;
    }
}
