/*
 * Collects a free-text feedback message, sends it to the server, and closes the screen when the
 * reply reports success. Taps on the top bar and the submit button go to onClick, and the submit
 * tap starts the request through addComment. The reply returns through onCallback or
 * onFailureCallback. Both close the loading dialog that addComment opened before they look at the
 * result. The EditText is also the tag view handed to Controler, so onCallback recognises this
 * request by that view's id.
 */
package com.alnevio.counselor.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.alnevio.counselor.R;
import com.alnevio.counselor.application.BaseApplication;
import com.alnevio.counselor.bean.AddCommentBean;
import com.alnevio.counselor.cache.CacheParams;
import com.alnevio.counselor.frame.AbsEncActivity;
import com.alnevio.counselor.frame.Callback;
import com.alnevio.counselor.frame.Controler;
import com.alnevio.counselor.network.ActivityUtils;
import com.alnevio.counselor.network.ApiUtils;

import message.user.msg.REQAddComment;

/**
 * 反馈界面
 */
public class FeedbackActivity extends AbsEncActivity implements Callback.ICallback {

    /**
     * 返回按钮
     */
    private RelativeLayout rl_top_back;
    /**
     * 右边按钮
     */
    private RelativeLayout rl_top_right;
    /**
     * 提交
     */
    private TextView tv_addComment;
    /**
     * 顶部title
     */
    private TextView tv_top_title;
    /**
     * 返回imageview
     */
    private ImageView iv_left_image;
    private Context context;
    private EditText et_content;

    /**
     * Views are bound in a fixed order: top bar, then content members, then data. initData has
     * nothing to load on this screen.
     */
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
        tv_top_title.setText("IT服务支持");
        iv_left_image.setBackgroundResource(R.drawable.icon_title_back);
        rl_top_right.setVisibility(View.GONE);
        // The right button is hidden but still gets this listener. onClick has no case for it, so
        // a tap on it would do nothing.
        rl_top_back.setOnClickListener(this);
        rl_top_right.setOnClickListener(this);

    }

    @Override
    public void initMembers() {
        et_content = (EditText) findViewById(R.id.et_content);
        tv_addComment = (TextView) findViewById(R.id.tv_addComment);
        tv_addComment.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onResume() {
        // Registers with the application before super.onResume. onStop removes it again, so the
        // activity stays registered only while it is started.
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
        switch (v.getId()) {
            case R.id.tv_addComment:
                addComment();
                break;
            case R.id.rl_top_back:
                finish();
                break;
            default:
                break;
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    /**
     * 添加评论
     */
    private void addComment() {
        // Only a zero-length text is rejected. Text made only of spaces still passes and is sent.
        if (!et_content.getText().toString().isEmpty()) {
            REQAddComment reqAddComment = new REQAddComment(userId, et_content.getText().toString());
            showloadDialog("正在提交");
            CacheParams param = new CacheParams(ApiUtils.NetParams(reqAddComment.getRequestParams()));
            // Request id 1 goes out with et_content as the tag view. onCallback dispatches on
            // R.id.et_content, so passing a different view here would make the reply go unhandled.
            mControler = new Controler(context, et_content, 1, param, this);
        } else {
            Toast.makeText(context, "请输入你想反馈的问题", 1000).show();
        }

    }

    @Override
    public void onCallback(int id, View view, CacheParams params, String result) {
        closeloadDialog();
        // Runs the shared pre-check on the reply and hides the progress view when it reports
        // failure. Parsing below still runs either way.
        boolean success = ActivityUtils.prehandleNetwokdata(this, view, this, id, params, result);
        if (!success) {
            showProgress(mProgressView, false);
        }
        switch (view.getId()) {
            case R.id.et_content:
                Gson gson = new Gson();
                AddCommentBean commentBean;
                // Malformed JSON is caught and treated like an empty reply, so the switch exits
                // without a toast.
                try {
                    commentBean = gson.fromJson(result, AddCommentBean.class);
                } catch (JsonSyntaxException e) {
                    commentBean = null;
                }
                if (commentBean == null) {
                    break;
                }
                // The thanks toast appears for any reply that parses. Only code "1" closes the
                // screen, so a reply with code "0" shows the toast but leaves the typed text on
                // the form.
                Toast.makeText(this, "谢谢你的意见反馈", 1000).show();
                if ("1".equals(commentBean.getCode())) {
                    finish();
                }
                break;
        }
    }

    @Override
    public void onFailureCallback(int id, View view, CacheParams params, String result) {
        // Does the same first steps as the success path but parses nothing, so the user stays on
        // the form with the text intact.
        closeloadDialog();
        boolean success = ActivityUtils.prehandleNetwokdata(this, view, this, id, params, result);
        if (!success) {
            showProgress(mProgressView, false);
        }
    }
}
