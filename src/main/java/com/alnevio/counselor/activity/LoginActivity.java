/*
 * Seller login screen: it prefills stored credentials, checks the input, and on the login button
 * sends a request through Controler while a loading dialog is shown. A reply with code 1 is parsed
 * into LoginUserBean, its data is saved to the userInfo preferences, and MainActivity is started.
 * Any other code shows an error toast, and a network failure closes the dialog with its own toast.
 * Tapping the rl_showchangeserver area six times in quick succession opens a confirmation dialog;
 * the matching text there opens a popup that switches AppConfig between the production and test
 * addresses.
 */
package com.alnevio.counselor.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.alnevio.counselor.R;
import com.alnevio.counselor.application.AppConfig;
import com.alnevio.counselor.application.BaseApplication;
import com.alnevio.counselor.bean.LoginUserBean;
import com.alnevio.counselor.cache.CacheParams;
import com.alnevio.counselor.frame.Controler;
import com.alnevio.counselor.network.ApiUtils;
import com.alnevio.counselor.network.GsonUtils;
import com.alnevio.counselor.utils.CommonUtils;
import com.alnevio.counselor.utils.ConstantsBase;
import com.alnevio.counselor.utils.EncodeUtils;
import com.alnevio.counselor.view.LoadingDialog;
import com.umeng.analytics.MobclickAgent;
import com.drasato.uplanner.api.Api;
import com.drasato.uplanner.api.ReturnData;
import com.drasato.uplanner.common.http.SimpleHanlder;

import message.user.msg.REQSellorLogin;
import message.user.msg.RESSellorLogin;

/**
 * 登陆页面
 *
 */
@SuppressLint("ShowToast")
public class LoginActivity extends Activity implements com.alnevio.counselor.frame.Callback.ICallback,
        View.OnClickListener {

    private String TAG = "LoginActivity";
    private Context context;

    private EditText et_login_user;
    private EditText et_pwd;
    private TextView tv_login;
    private RelativeLayout rl_showchangeserver;
    // 登陆中 dialog
    public LoadingDialog netLoadDialog;
    /**
     * Replaced on every valid login tap; each instance carries that tap's parameters and this
     * activity as its callback.
     */
    public Controler mControler;

    // 发起请求
    private REQSellorLogin sellorLogin;
    // 服务器返回的数据
    private RESSellorLogin resSellorLogin;

    private TextView tv_userName;
    /**
     * Time of the previous tap on rl_showchangeserver, in milliseconds; changeInterface uses it to
     * decide whether a tap continues the current burst.
     */
    private double mLastTime = 0;
    /**
     * Number of taps in the current burst. It resets after a gap longer than two seconds or after
     * the confirmation text matches.
     */
    private int mClickedCount = 0;

    /**
     * Field of the confirmation dialog, reassigned each time the dialog is built. The positive
     * button reads it later.
     */
    private EditText et_password;

    /**
     * Holds the most recent popup so that all three of its click handlers dismiss that same
     * window.
     */
    private PopupWindow popupWindow;

    private TextView tv_official_address, tv_develop_address, tv_test_address,
            tv_cancel;


    /**
     * Entry point other screens can call; isFinish is passed through to gotoActivity unchanged.
     */
    public static void start(Context context, boolean isFinish) {
        com.drasato.uplanner.common.utils.Utils.gotoActivity(context, LoginActivity.class, isFinish);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // The layout must be set before initViews, because every findViewById there depends on it.
        setContentView(R.layout.activity_login);
        initViews();
        initData();
    }

    public void initViews() {
        rl_showchangeserver = (RelativeLayout) findViewById(R.id.rl_showchangeserver);
        et_login_user = (EditText) findViewById(R.id.et_login_user);
        et_pwd = (EditText) findViewById(R.id.et_pwd);
        tv_login = (TextView) findViewById(R.id.tv_login);
        tv_userName = (TextView) findViewById(R.id.tv_userName);

        // Shows the fixed suffix that onClick appends to the typed user name, so users type only
        // the part before it.
        tv_userName.setText("@company.example");

        tv_login.setOnClickListener(this);
        rl_showchangeserver.setOnClickListener(this);
    }

    public void initData() {
        // Keys "user_name" and "psd" are read back here; onCallback writes them through
        // setUserData after each login reply.
        et_login_user.setText(ConstantsBase.getUserData(this, "user_name"));
        et_pwd.setText(ConstantsBase.getUserData(this, "psd"));
    }

    @Override
    protected void onResume() {
        BaseApplication.getInstance().addActivity(this);
        MobclickAgent.onResume(this);
        super.onResume();
    }

    @Override
    protected void onStop() {
        BaseApplication.getInstance().exitActivity(this);
        MobclickAgent.onResume(this);
        super.onStop();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_showchangeserver:
                changeInterface();
                break;
            case R.id.tv_login:
                // Both fields are trimmed, and the user name is checked first, so only one toast
                // appears per tap.
                String userName = et_login_user.getText().toString().trim();
                String pwd = et_pwd.getText().toString().trim();
                if (userName.isEmpty()) {
                    Toast.makeText(context, "请输入用户名", Toast.LENGTH_SHORT).show();
                } else if (pwd.isEmpty()) {
                    Toast.makeText(context, "请输入密码", Toast.LENGTH_SHORT).show();
                } else {
                    // Only the request gets the encodeXOR result; onCallback reads the password
                    // field again rather than this encoded value.
                    pwd = EncodeUtils.encodeXOR(pwd);
                    // 发起网络请求
                    showloadDialog("正在登陆");
                    // The typed name gets the same fixed suffix shown in tv_userName before it is
                    // sent.
                    sellorLogin = new REQSellorLogin(userName + "@company.example", pwd, 2);
                    CacheParams param = new CacheParams(
                            ApiUtils.Login(sellorLogin.getRequestParams())
                    );
                    // tv_login is passed as the view, and onCallback switches on that view's id.
                    // Passing any other view here would leave the reply unhandled.
                    mControler = new Controler(context, tv_login, 0, param,
                            this);
                }
                break;
        }
    }

    private void login() {
        final String userName = et_login_user.getText().toString().trim();
        String pwd = et_pwd.getText().toString().trim();
        if (userName.isEmpty()) {
            Toast.makeText(context, "请输入用户名", Toast.LENGTH_SHORT).show();
        } else if (pwd.isEmpty()) {
            Toast.makeText(context, "请输入密码", Toast.LENGTH_SHORT).show();
        } else {
            showloadDialog("正在登陆");
            Api.login(userName + "@company.example", EncodeUtils.encodeXOR(pwd), new SimpleHanlder<ReturnData<RESSellorLogin>>() {
                @Override
                protected void doSuccess(ReturnData<RESSellorLogin> resSellorLoginReturnData, byte[] bytes) {
                    closeloadDialog();
                }

                @Override
                protected void doFailure(String s, Throwable throwable) {
                    closeloadDialog();
                }
            });
        }
    }

    @Override
    public void onCallback(int id, View view, CacheParams cacheParams,
                           String resultString) {
        // Replies are routed by the id of the view given to Controler; only tv_login is handled.
        switch (view.getId()) {
            case R.id.tv_login:
                // The credentials are stored before the code is checked, so the fields are saved
                // whatever the reply says.
                ConstantsBase.setUserData(this, et_login_user.getText()
                        .toString().trim(), et_pwd.getText().toString().trim());

                resSellorLogin = new RESSellorLogin();
                GsonUtils gu = new GsonUtils();
                // A code of 1 is the only value treated as a successful login; every other value
                // takes the error branch.
                if (gu.getCode(resultString) == 1) {
                    try {
                        Gson gson = new Gson();
                        LoginUserBean loginUserBean = new LoginUserBean();
                        // The object made on the previous line is replaced by the parsed one;
                        // getData supplies the RESSellorLogin that saveUserInfos stores.
                        loginUserBean = gson.fromJson(resultString,
                                LoginUserBean.class);
                        saveUserInfos(loginUserBean.getData());
                        // 跳转到主界面
                        Intent intent = new Intent(context, MainActivity.class);
                        startActivity(intent);
                        closeloadDialog();
                        // Finishing after starting MainActivity removes the login screen from the
                        // back stack.
                        finish();
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                } else {
                    closeloadDialog();
                    Toast.makeText(context, "账号或密码错误，请重试", Toast.LENGTH_SHORT)
                            .show();
                }
                break;
        }

    }

    @Override
    public void onFailureCallback(int id, View view, CacheParams cacheParams,
                                  String resultString) {
        // Closes the dialog opened in onClick so that the user can retry.
        closeloadDialog();
        Toast.makeText(context, "请检查网络是否正常", Toast.LENGTH_SHORT).show();
    }

    // 将登陆成功返回的用户信息保存
    public void saveUserInfos(RESSellorLogin resSellorLogin) {
        // Writes the login reply to the private "userInfo" file; alias gets the user id as well.
        // commit writes synchronously, and its returned success flag is ignored.
        SharedPreferences sp = getSharedPreferences("userInfo",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("userId", resSellorLogin.getUserId());
        editor.putString("accessToken", resSellorLogin.getAccessToken());
        editor.putString("userName", resSellorLogin.getName());
        editor.putString("headIcon", resSellorLogin.getHeadIcon());
        editor.putString("alias", resSellorLogin.getUserId());
        editor.commit();
    }

    /**
     * 启动加载数据的Dialog
     */
    public void showloadDialog(String showCont) {
        // The dialog is created once and reused; later calls only change its text. Because it is
        // not cancelable, a touch outside it cannot close it, and the key listener handles back.
        if (netLoadDialog == null) {
            netLoadDialog = new LoadingDialog(this, R.style.CustomAlertDialog,
                    showCont);
            netLoadDialog.setCancelable(false);

            netLoadDialog.setOnKeyListener(onKeyListener);

        }
        try {
            // A failure while setting the text is only printed, and the dialog is still shown with
            // its previous text.
            netLoadDialog.setNewText(showCont);
        } catch (Exception e) {
            e.printStackTrace();
        }

        netLoadDialog.show();
    }

    /**
     * 关闭等待对话框
     */
    public void closeloadDialog() {
        // Does nothing when the dialog was never created or is already hidden, so failure paths
        // can call it unconditionally.
        if (netLoadDialog != null && netLoadDialog.isShowing()) {
            netLoadDialog.dismiss();
        }
    }

    /**
     * 返回键监听
     */
    private DialogInterface.OnKeyListener onKeyListener = new DialogInterface.OnKeyListener() {

        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // Only the back key's down event is handled. Returning false passes the key on to the
            // dialog, which does not cancel itself because it is non-cancelable, so this dismiss
            // is what closes it.
            if (keyCode == KeyEvent.KEYCODE_BACK
                    && event.getAction() == KeyEvent.ACTION_DOWN) {
                if (netLoadDialog.isShowing()) {
                    netLoadDialog.dismiss();
                }
            }
            return false;
        }

    };

    private void changeInterface() {
        // A gap longer than 2000 ms starts a new burst. For example, taps at 0, 1500, 3000, 4400,
        // 5900 and 7300 ms reach a count of 6 and open the dialog, while a 2100 ms gap drops the
        // count back to 1. The count is not reset when the dialog opens, so after a mismatch or
        // Cancel, tapping again needs a pause of more than two seconds to start a fresh burst.
        if (System.currentTimeMillis() - mLastTime > 2000) {
            mClickedCount = 0;
        }
        mLastTime = System.currentTimeMillis();

        mClickedCount++;
        if (mClickedCount == 6) {
            View dialog_view = LayoutInflater.from(this).inflate(
                    R.layout.dialog_change_address_password, null);
            et_password = (EditText) dialog_view
                    .findViewById(R.id.et_password);
            // Not cancelable, so only its two buttons close it.
            new AlertDialog.Builder(this)
                    .setTitle("身份确认")
                    .setView(dialog_view)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The trimmed input is compared against a fixed string; only an exact
                            // match builds the address popup.
                            if ("CHANGE_SERVER_PASSWORD".equals(et_password.getText().toString().trim())) {
                                View mMenuView = LayoutInflater.from(LoginActivity.this).inflate(R.layout.popup_menu_address_change, null);
                                tv_official_address = (TextView) mMenuView.findViewById(R.id.tv_official_address);
                                tv_develop_address = (TextView) mMenuView.findViewById(R.id.tv_develop_address);
                                tv_test_address = (TextView) mMenuView.findViewById(R.id.tv_test_address);
                                tv_cancel = (TextView) mMenuView.findViewById(R.id.tv_cancel);
                                popupWindow = new PopupWindow(mMenuView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                                popupWindow.setAnimationStyle(R.style.commonAnimDialogStyle);
                                // Anchored to tv_login's window and placed at the bottom centre,
                                // full width.
                                popupWindow.showAtLocation(tv_login, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);


                                // This row acts as a label for the current mode and gets no click
                                // listener; only the official and test rows switch modes.
                                if (AppConfig.getIsWork()) {
                                    tv_develop_address.setText("当前:正式地址");
                                } else {
                                    tv_develop_address.setText("当前:测试地址");
                                }
                                tv_official_address.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // true is the production setting that getIsWork reports
                                        // above; the popup closes after the switch.
                                        AppConfig.setIsWork(true);
                                        CommonUtils.showTextToast(context, "切换到正式地址");

                                        if (popupWindow != null) {
                                            popupWindow.dismiss();
                                        }
                                    }
                                });

                                tv_test_address.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        AppConfig.setIsWork(false);
                                        CommonUtils.showTextToast(context, "切换到测试地址");
                                        if (popupWindow != null) {
                                            popupWindow.dismiss();
                                        }
                                    }
                                });

                                tv_cancel.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (popupWindow != null) {
                                            popupWindow.dismiss();
                                        }
                                    }
                                });

                                // The tap counter resets only on a match, so the next six-tap
                                // burst starts from zero.
                                mClickedCount = 0;
                            } else {
                                CommonUtils.showTextToast(context, "");
                            }
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {

                        // Dialog buttons close the dialog on their own, so this empty handler
                        // simply closes it.
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    })
                    .setCancelable(false).show();
        }
    }
}
