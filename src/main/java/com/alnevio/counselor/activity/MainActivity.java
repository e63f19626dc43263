/*
 * Runs the app's main screen: a bottom bar of four tabs (home, customers, signing, personal) and a
 * centre button, all sharing one content frame. Tab fragments are created lazily, stored by tab
 * position, and swapped by hiding the current one and showing the chosen one; the index and
 * currentTabIndex fields record the tab asked for and the tab shown. Rows in the customer group
 * menu reconfigure the customer fragment through setFragment, and intents delivered to a running
 * instance can jump straight to a customer group. On creation it also posts a version check, whose
 * answer comes back through onCallback and may raise an update dialog. Public setters write the
 * group counts into the menu.
 */
package com.alnevio.counselor.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jpush.android.api.CustomPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.alnevio.counselor.R;
import com.alnevio.counselor.bean.CheckAppVersionBean;
import com.alnevio.counselor.cache.CacheParams;
import com.alnevio.counselor.event.RefreshCustomerEvent;
import com.alnevio.counselor.fragment.CustomerFragment;
import com.alnevio.counselor.fragment.HomeFragment;
import com.alnevio.counselor.fragment.MyFragment;
import com.alnevio.counselor.frame.AbsEncFragActivity;
import com.alnevio.counselor.frame.Controler;
import com.alnevio.counselor.manager.AppManager;
import com.alnevio.counselor.morewidow.MoreWindow;
import com.alnevio.counselor.network.ActivityUtils;
import com.alnevio.counselor.network.ApiUtils;
import com.alnevio.counselor.network.GsonUtils;
import com.alnevio.counselor.view.CancelDialogBuilder;
import com.alnevio.counselor.view.SlidingMenu;
import com.alnevio.counselor.widget.OrderDialogBuilder;
import com.drasato.uplanner.common.utils.Utils;
import com.drasato.uplanner.fragment.SignFragment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import message.followup.data.IntentItem;
import message.followup.data.LearnStateItem;
import message.webversion.msg.REQCheckAppVersion;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implementing ICallback lets the Controler built in checkVersionUpdate hand its response to
 * onCallback or onFailureCallback on this activity.
 */
public class MainActivity extends AbsEncFragActivity implements com.alnevio.counselor.frame.Callback.ICallback {
    /**
     * Each tab switch begins a new transaction and stores it here, because a committed
     * FragmentTransaction cannot be committed again.
     */
    private FragmentTransaction fragmentTransaction;
    private HomeFragment homeF;
    private CustomerFragment customerF;
    private SignFragment paymentF;
    private MyFragment myF;
    /**
     * Keys are tab positions 0 to 3; only home (0) exists from the start, and the others are put
     * in when their tab, or a customer group jump, first creates them.
     */
    private Map<Integer, Fragment> fragments;
    /**
     * Hands out the live map rather than a copy, so callers see fragments added later.
     */
    public Map<Integer, Fragment> getFragments() {
        return fragments;
    }

    /**
     * Tab chosen by the most recent click or jump; compared with currentTabIndex to decide whether
     * a fragment transaction is needed.
     */
    private int index = 0;

    /**
     * Tab whose fragment is showing now; set equal to index at the end of every switch, even when
     * nothing changed.
     */
    private int currentTabIndex = 0;

    private LinearLayout main_layout0, main_layout1, main_layout2,
            main_layout3, main_center;
    private FrameLayout main_frame_content;
    private ImageView iv_main_home, iv_main_customer, iv_main_payment,
            iv_main_myself, iv_main_center;
    private TextView tv_main_home, tv_main_customer, tv_main_payment,
            tv_main_myself;

    /**
     * Normal bottom-bar icons indexed by tab position 0 to 3; actionBarPressBg holds the
     * highlighted icons at the same positions.
     */
    private int[] actionBarBg = {R.drawable.icon01, R.drawable.icon02, R.drawable.icon03,
            R.drawable.icon04,};

    private int[] actionBarPressBg = {R.drawable.icon01_active, R.drawable.icon02_active,
            R.drawable.icon03_active, R.drawable.icon04_active};

    private SlidingMenu slide_menu;
    private RelativeLayout rl_shade;
    private Context context;

    private TextView tv_allcustomer_count;
    private RelativeLayout rl_customer_all;

    private TextView tv_highintent_count;
    private RelativeLayout rl_customer_highintent;

    private TextView tv_midlleintent_count;
    private RelativeLayout rl_customer_midlleintent;

    private TextView tv_lowintent_count;
    private RelativeLayout rl_customer_low;

    private TextView tv_notstartclass_count;
    private RelativeLayout rl_not_startclass;

    private TextView tv_startclass_count;
    private RelativeLayout rl_startclass;

    private TextView tv_finishclass_count;
    private RelativeLayout rl_finishclass;

    private TextView tv_readingstudent_count;
    private RelativeLayout rl_customer_reading;

    private TextView tv_invalid_count;
    private RelativeLayout rl_custmer_invalid;

    private RelativeLayout rl_customer_handle;
    private TextView tv_handle_count;

    private TextView tv_signed_count;
    private RelativeLayout rl_custmer_signed;

    /**
     * Copied from the "customerIntentState" extra on each new intent (0 when absent) and passed to
     * the customer fragment every time its flags are set.
     */
    private int serverIntentState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bus registration is undone in onDestroy. initViews has to run before initData and
        // checkVersionUpdate, because those read the bar views and main_frame_content it looks up.
        EventBus.getDefault().register(this);
        context = this;
        initViews();
        initData();
        checkVersionUpdate();

        //极光推送，初始化服务
        initJpush();
        //设置jpush别名
        setAlias();

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        //这句话必须写，否则 getIntent()获取的都将是第一次启动activity时传入的值
        setIntent(intent);
        // This is the only caller of processExtraData, so extras on the intent that first launched
        // the activity are not routed here.
        processExtraData();
    }

    /**
     * 处理携带的数据
     */
    private void processExtraData() {
        // Missing extras all read as 0. For example, fragment_customer 200, group_intent 16 and
        // group_intent_flag 107 lead to cutCustomerFragmentTwo(16, 107, high-intent title). States
        // other than those listed keep an empty title.
        String topBarTile = "";
        Intent intent = this.getIntent();
        int fragmentFlag = 0;
        int intentState = 0;
        int intentFlag = 0;
        if (intent != null) {
            fragmentFlag = intent.getIntExtra("fragment_customer", 0);
            intentState = intent.getIntExtra("group_intent", 0);
            intentFlag = intent.getIntExtra("group_intent_flag", 0);
            // This overwrites the value on every new intent, so an intent without the extra resets
            // it to 0 for later group selections as well.
            serverIntentState = intent.getIntExtra("customerIntentState", 0);
        }
        if (intentState == 16) {
            topBarTile = context.getResources().getString(R.string.group_intent_high);
        } else if (intentState == 17) {
            topBarTile = context.getResources().getString(R.string.group_intent_middle);
        } else if (intentState == 18) {
            topBarTile = context.getResources().getString(R.string.group_intent_low);
        } else if (intentState == 23 || intentState == 10000) {
            topBarTile = context.getResources().getString(R.string.group_handle);
            if (serverIntentState == 4) {
                Intent intent2 = new Intent(context, TodoCustomerActivity.class);
                intent2.putExtra("customerFlag", 23);
                startActivity(intent2);
                return;
            }
        }
        // A tab jump needs fragment_customer to be exactly 200 and both the group and flag extras
        // to be non-zero; otherwise only serverIntentState has changed.
        if (fragmentFlag != 0) {
            if (fragmentFlag == 200) {
                if (intentState != 0 && intentFlag != 0) {
                    cutCustomerFragmentTwo(intentState, intentFlag, topBarTile);
                }
            }
        }

    }

    @Override
    public void initData() {
        // Only the home fragment is built eagerly; it goes into the map at key 0 and is added to
        // the frame in its own transaction.
        homeF = new HomeFragment();
        fragments = new HashMap<Integer, Fragment>();
        fragments.put(index, homeF);

        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.main_frame_content, homeF).commit();
        // Highlights the home tab to match the fragment just added.
        pressSwitchBg(0);
        //默认首次
        if (currentTabIndex != index) {
            fragmentTransaction = getSupportFragmentManager()
                    .beginTransaction();
            if (fragments.get(index).isAdded()) {
                fragmentTransaction.hide(fragments.get(currentTabIndex)).show(
                        fragments.get(index)).commit();
            } else {
                fragmentTransaction
                        .add(R.id.main_frame_content,
                                fragments.get(index))
                        .hide(fragments.get(currentTabIndex))
                        .show(fragments.get(index)).commit();
            }
        }
        currentTabIndex = index;
    }


    /**
     * 初始化极光推送
     */
    public void initJpush() {
        // Builds a notification layout from customer_notitfication_layout, using the ids given
        // here for the icon, title and text views.
        CustomPushNotificationBuilder builder = new CustomPushNotificationBuilder(
                this, R.layout.customer_notitfication_layout,
                R.id.icon, R.id.title, R.id.text);

        //指定定制的 Notification statusBarDrawable图片
        builder.statusBarDrawable = R.drawable.ic_launcher;
        //指定通知布局中的图标
        builder.layoutIconDrawable = R.drawable.ic_launcher;

        // 指定 Notification Builder
        JPushInterface.setPushNotificationBuilder(2, builder);
    }


    /**
     * 设置jpush别名
     */
    public void setAlias() {
        // Mode 0 is Context.MODE_PRIVATE. If no alias has been saved the empty default is passed
        // on unchanged to runSetAlias.
        SharedPreferences sp = context.getSharedPreferences("userInfo", 0);
        String alias = sp.getString("alias", "");
        AppManager.getAppManager().runSetAlias(alias,
                getApplicationContext());
    }


    @Override
    public void initViews() {
        // Each cast must match the view type declared in activity_main, or a ClassCastException is
        // thrown here.
        rl_customer_handle = (RelativeLayout) findViewById(R.id.rl_customer_handle);
        main_frame_content = (FrameLayout) findViewById(R.id.main_frame_content);
        slide_menu = (SlidingMenu) findViewById(R.id.slide_menu);
        rl_shade = (RelativeLayout) findViewById(R.id.rl_shade);

        main_layout0 = (LinearLayout) findViewById(R.id.main_rb0);
        main_layout1 = (LinearLayout) findViewById(R.id.main_rb1);
        main_layout2 = (LinearLayout) findViewById(R.id.main_rb2);
        main_layout3 = (LinearLayout) findViewById(R.id.main_rb3);
        main_center = (LinearLayout) findViewById(R.id.main_center);

        iv_main_home = (ImageView) findViewById(R.id.iv_main_home);
        iv_main_customer = (ImageView) findViewById(R.id.iv_main_customer);
        iv_main_center = (ImageView) findViewById(R.id.iv_main_center);
        iv_main_payment = (ImageView) findViewById(R.id.iv_main_payment);
        iv_main_myself = (ImageView) findViewById(R.id.iv_main_myself);

        tv_main_home = (TextView) findViewById(R.id.tv_main_home);
        tv_main_customer = (TextView) findViewById(R.id.tv_main_customer);
        tv_main_payment = (TextView) findViewById(R.id.tv_main_payment);
        tv_main_myself = (TextView) findViewById(R.id.tv_main_myself);

        //待处理条数
        tv_handle_count = (TextView) findViewById(R.id.tv_handle_count);
        //已签约条数
        tv_signed_count = (TextView) findViewById(R.id.tv_signed_count);

        rl_customer_all = (RelativeLayout) findViewById(R.id.rl_customer_all);
        //高意向
        rl_customer_highintent = (RelativeLayout) findViewById(R.id.rl_customer_highintent);
        //中意向
        rl_customer_midlleintent = (RelativeLayout) findViewById(R.id.rl_customer_midlleintent);
        //低意向
        rl_customer_low = (RelativeLayout) findViewById(R.id.rl_customer_low);
        rl_not_startclass = (RelativeLayout) findViewById(R.id.rl_not_startclass);
        rl_startclass = (RelativeLayout) findViewById(R.id.rl_startclass);
        rl_finishclass = (RelativeLayout) findViewById(R.id.rl_finishclass);
        rl_custmer_invalid = (RelativeLayout) findViewById(R.id.rl_custmer_invalid);
        rl_customer_reading = (RelativeLayout) findViewById(R.id.rl_customer_reading);
        rl_custmer_signed = (RelativeLayout) findViewById(R.id.rl_custmer_signed);

        tv_allcustomer_count = (TextView) findViewById(R.id.tv_allcustomer_count);
        tv_highintent_count = (TextView) findViewById(R.id.tv_highintent_count);
        tv_midlleintent_count = (TextView) findViewById(R.id.tv_midlleintent_count);
        tv_lowintent_count = (TextView) findViewById(R.id.tv_lowintent_count);
        tv_readingstudent_count = (TextView) findViewById(R.id.tv_readingstudent_count);
        tv_notstartclass_count = (TextView) findViewById(R.id.tv_notstartclass_count);
        tv_startclass_count = (TextView) findViewById(R.id.tv_startclass_count);
        tv_finishclass_count = (TextView) findViewById(R.id.tv_finishclass_count);
        tv_invalid_count = (TextView) findViewById(R.id.tv_invalid_count);


        // Every clickable view, tabs and group rows alike, reports to this activity's onClick,
        // which tells them apart by view id.
        rl_shade.setOnClickListener(this);
        main_layout0.setOnClickListener(this);
        main_layout1.setOnClickListener(this);
        main_layout2.setOnClickListener(this);
        main_layout3.setOnClickListener(this);
        main_center.setOnClickListener(this);

        rl_customer_all.setOnClickListener(this);
        rl_customer_highintent.setOnClickListener(this);
        rl_customer_midlleintent.setOnClickListener(this);
        rl_customer_low.setOnClickListener(this);
        rl_not_startclass.setOnClickListener(this);
        rl_startclass.setOnClickListener(this);
        rl_finishclass.setOnClickListener(this);
        rl_custmer_invalid.setOnClickListener(this);
        rl_customer_reading.setOnClickListener(this);
        rl_customer_handle.setOnClickListener(this);
        rl_custmer_signed.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Tab cases set index and create their fragment on first use. Group-row cases leave index
        // alone and call setFragment, which acts only while the customer tab is showing. The
        // shared code after the switch then repaints the bar and swaps fragments.
        String topBarTile = "";
        switch (v.getId()) {
            case R.id.main_rb0:
                index = 0;
                break;
            case R.id.main_rb1:
                index = 1;
                // First visit to the customer tab builds the fragment for the "all customers"
                // group, flag 10 with rank 10, and hands it the slide menu and shade so it can
                // open and close them.
                if (customerF == null) {
                    customerF = new CustomerFragment();
                    customerF.setFragmentArgs(slide_menu, rl_shade);
                    customerF.setCustomerFlag(10, 10,
                            serverIntentState);
                    customerF.setTopBarTitle(context.getResources().getString(R.string.groups_all_info));
                    customerF.clearSourceDateListTotal();
                    fragments.put(index, customerF);
                }
                break;
            case R.id.main_center:
                // index is unchanged here, so the code after the switch only repaints the current
                // tab's highlight.
                showMoreWindow(main_center);
                break;
            case R.id.main_rb2:
                index = 2;
                if (paymentF == null) {
                    paymentF = SignFragment.newInstance();
                    fragments.put(index, paymentF);
                }
                break;
            case R.id.main_rb3:
                index = 3;
                if (myF == null) {
                    myF = new MyFragment();

                    fragments.put(index, myF);
                }
                break;
            case R.id.rl_shade:
                // The shade only responds on the customer tab. On any other tab the method returns
                // early and skips the repaint and the switch.
                if (1 == index) {
                    if (slide_menu.isOpen) {
                        slide_menu.closeMenu();
                    }
                    rl_shade.setVisibility(View.GONE);
                } else {
                    return;
                }
                break;
            // Group rows map to (flag, rank) pairs: all 10/107; high, middle and low intent 16,
            // 17, 18 with 107; to handle 23/110; signed 24/111; invalid 15/109; reading, not
            // started, started and finished 19, 20, 21, 22 with 108.
            case R.id.rl_customer_all:
                topBarTile = context.getResources().getString(R.string.groups_all_info);
                setFragment(10, 107,
                        topBarTile);
                break;
            case R.id.rl_customer_highintent:
                topBarTile = context.getResources().getString(R.string.group_intent_high);
                setFragment(16, 107,
                        topBarTile);
                break;
            case R.id.rl_customer_midlleintent:
                topBarTile = context.getResources().getString(R.string.group_intent_middle);
                setFragment(17, 107,
                        topBarTile);
                break;
            case R.id.rl_customer_low:
                topBarTile = context.getResources().getString(R.string.group_intent_low);
                setFragment(18, 107,
                        topBarTile);
                break;
            case R.id.rl_customer_handle:
                topBarTile = context.getResources().getString(R.string.group_handle);
                setFragment(23, 110, topBarTile);
                break;
            case R.id.rl_custmer_signed:
                topBarTile = context.getResources().getString(R.string.groups_signed_customer_info);
                setFragment(24, 111, topBarTile);
                break;
            case R.id.rl_custmer_invalid:
                topBarTile = context.getResources().getString(R.string.groups_invalid_info);
                setFragment(15, 109,
                        topBarTile);
                break;
            case R.id.rl_customer_reading:
                topBarTile = context.getResources().getString(R.string.group_reading);
                setFragment(19, 108,
                        topBarTile);
                break;
            case R.id.rl_not_startclass:
                topBarTile = context.getResources().getString(R.string.weikaike);
                setFragment(20, 108,
                        topBarTile);
                break;
            case R.id.rl_startclass:
                topBarTile = context.getResources().getString(R.string.yikaike);
                setFragment(21, 108,
                        topBarTile);
                break;
            case R.id.rl_finishclass:
                topBarTile = context.getResources().getString(R.string.yijieke);
                setFragment(22, 108,
                        topBarTile);
                break;
            default:
                break;
        }
        pressSwitchBg(index);

        // fragments.get(index) is non-null here because the matching case, or initData for tab 0,
        // has put it in. Fragments are hidden rather than removed, so each keeps its state, and
        // isAdded stops one being added to the frame twice.
        if (currentTabIndex != index) {
            fragmentTransaction = getSupportFragmentManager()
                    .beginTransaction();
            if (fragments.get(index).isAdded()) {
                fragmentTransaction.hide(fragments.get(currentTabIndex)).show(
                        fragments.get(index)).commit();
            } else {
                fragmentTransaction
                        .add(R.id.main_frame_content,
                                fragments.get(index))
                        .hide(fragments.get(currentTabIndex))
                        .show(fragments.get(index)).commit();
            }
        }
        currentTabIndex = index;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_main;
    }

    /**
     * Does nothing unless the customer tab is selected (index 1). A newly created fragment only
     * gets its flags, title and cleared list; an existing one also gets requestCustomer, which
     * comes after the list is cleared. The menu is closed without checking isOpen, unlike in the
     * shade handler.
     */
    public void setFragment(int customerflag, int rank, String topBarTile) {
        if (1 == index) {
            slide_menu.closeMenu();
            boolean isInitial = false;
            if (customerF == null) {
                customerF = new CustomerFragment();
                customerF.setFragmentArgs(slide_menu, rl_shade);
                isInitial = true;
                fragments.put(index, customerF);
            }

            customerF.setCustomerFlag(customerflag, rank, serverIntentState);
            customerF.setTopBarTitle(topBarTile);
            customerF.clearSourceDateListTotal();
            // isInitial is true only when the fragment was created in this same call.
            if (!isInitial) {
                customerF.requestCustomer();
            }
            rl_shade.setVisibility(View.GONE);
        }
    }

    /**
     * 切换到客户fragment并重新装载
     */
    private void cutCustomerFragmentTwo(int intentState, int intentFlag, String topBarTile) {
        // index must be 1 before setFragment, both to pass its customer-tab guard and to make sure
        // customerF exists and is in the map for the switch below. The intent flag is passed in as
        // setFragment's rank.
        index = 1;
        setFragment(intentState, intentFlag, topBarTile);
        pressSwitchBg(index);
        if (currentTabIndex != index) {
            fragmentTransaction = getSupportFragmentManager()
                    .beginTransaction();
            if (fragments.get(index).isAdded()) {
                fragmentTransaction.hide(fragments.get(currentTabIndex)).show(
                        fragments.get(index)).commit();
            } else {
                fragmentTransaction
                        .add(R.id.main_frame_content,
                                fragments.get(index))
                        .hide(fragments.get(currentTabIndex))
                        .show(fragments.get(index)).commit();
            }
        }
        currentTabIndex = index;

    }

    /**
     * All four tabs are reset to the normal icon and grey text first, then the one at index is
     * highlighted. An index outside 0 to 3 leaves every tab grey. The parameter hides the field of
     * the same name.
     */
    private void pressSwitchBg(int index) {
        iv_main_home.setBackgroundResource(actionBarBg[0]);
        iv_main_customer.setBackgroundResource(actionBarBg[1]);
        iv_main_payment.setBackgroundResource(actionBarBg[2]);
        iv_main_myself.setBackgroundResource(actionBarBg[3]);
        tv_main_home.setTextColor(getResources().getColor(R.color.font_color_7f8389));
        tv_main_customer.setTextColor(getResources().getColor(R.color.font_color_7f8389));
        tv_main_payment.setTextColor(getResources().getColor(R.color.font_color_7f8389));
        tv_main_myself.setTextColor(getResources().getColor(R.color.font_color_7f8389));

        if (index == 0) {
            iv_main_home.setBackgroundResource(actionBarPressBg[index]);
            tv_main_home.setTextColor(getResources().getColor(R.color.font_color_E9614B));
        } else if (1 == index) {
            iv_main_customer.setBackgroundResource(actionBarPressBg[index]);
            tv_main_customer.setTextColor(getResources().getColor(R.color.font_color_E9614B));
        } else if (2 == index) {
            iv_main_payment.setBackgroundResource(actionBarPressBg[index]);
            tv_main_payment.setTextColor(getResources().getColor(R.color.font_color_E9614B));
        } else if (3 == index) {
            iv_main_myself.setBackgroundResource(actionBarPressBg[index]);
            tv_main_myself.setTextColor(getResources().getColor(R.color.font_color_E9614B));
        }
    }

    /**
     * Created and initialised on the first centre-button press, then reused for later presses.
     */
    MoreWindow mMoreWindow;

    private void showMoreWindow(View parent) {
        if (mMoreWindow == null) {
            mMoreWindow = new MoreWindow(MainActivity.this);
            mMoreWindow.init();
        }
        mMoreWindow.showMoreWindow(parent, 100);

    }

    /**
     * 全部客户数量
     *
     * @param allCusomerCount
     */
    public void setAllCusomerCount(int allCusomerCount) {
        // Counts are shown in parentheses, so 12 is displayed as "(12)"; the other count setters
        // below use the same format.
        tv_allcustomer_count.setText("(" + allCusomerCount + ")");
    }

    /**
     * 设置失效客户
     *
     * @param invalidCount
     */
    public void setInvalidCount(int invalidCount) {
        tv_invalid_count.setText("(" + invalidCount + ")");
    }

    /**
     * 客户意向
     *
     * @param intentList
     */
    public void setIntentList(List<IntentItem> intentList) {
        // Intent-state codes map to menu counts as 0 high, 1 middle, 2 low, 4 to handle, 5 signed,
        // 6 invalid; any other code is ignored. A null or empty list leaves every label unchanged,
        // and if a code repeats, the last item wins. Code 6 writes the same label as
        // setInvalidCount, so whichever runs last is what shows.
        if (intentList != null && intentList.size() > 0) {
            for (int i = 0; i < intentList.size(); i++) {
                if (intentList.get(i).getIntentSate() == 0) {
                    tv_highintent_count.setText("(" + intentList.get(i).getCustomerCount() + ")");
                } else if (intentList.get(i).getIntentSate() == 1) {
                    tv_midlleintent_count.setText("(" + intentList.get(i).getCustomerCount() + ")");
                } else if (intentList.get(i).getIntentSate() == 2) {
                    tv_lowintent_count.setText("(" + intentList.get(i).getCustomerCount() + ")");
                } else if (intentList.get(i).getIntentSate() == 4) {
                    tv_handle_count.setText("(" + intentList.get(i).getCustomerCount() + ")");
                } else if (intentList.get(i).getIntentSate() == 5) {
                    tv_signed_count.setText("(" + intentList.get(i).getCustomerCount() + ")");
                } else if (intentList.get(i).getIntentSate() == 6) {
                    tv_invalid_count.setText("(" + intentList.get(i).getCustomerCount() + ")");
                }
            }
        }

    }

    /**
     * 客户状态
     *
     * @param stateList
     */
    public void setLearnStateItem(List<LearnStateItem> stateList) {
        // Learning-state codes map as 0 reading, 1 not started, 2 started, 3 finished; other
        // codes, a null list and an empty list leave the labels unchanged.
        if (stateList != null && stateList.size() > 0) {
            for (int i = 0; i < stateList.size(); i++) {
                if (stateList.get(i).getLearnState() == 0) {
                    tv_readingstudent_count.setText("(" + stateList.get(i).getCustomerCount() + ")");
                } else if (stateList.get(i).getLearnState() == 1) {
                    tv_notstartclass_count.setText("(" + stateList.get(i).getCustomerCount() + ")");
                } else if (stateList.get(i).getLearnState() == 2) {
                    tv_startclass_count.setText("(" + stateList.get(i).getCustomerCount() + ")");
                } else if (stateList.get(i).getLearnState() == 3) {
                    tv_finishclass_count.setText("(" + stateList.get(i).getCustomerCount() + ")");
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back is always consumed and opens the exit confirmation instead of leaving; all other
        // keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialogShowFinish();
            return true;

        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * 退出本页面弹出提示框
     */
    public void dialogShowFinish() {
        // Button 1 only dismisses the dialog. Button 2 dismisses it, finishes the activity and
        // then calls System.exit, which ends the whole process.
        final CancelDialogBuilder cancel_dialogBuilder = CancelDialogBuilder
                .getInstance(this);
        cancel_dialogBuilder.setTitleText("确定要退出？");
        cancel_dialogBuilder.setDetermineText("确定");
        cancel_dialogBuilder.isCancelableOnTouchOutside(true)
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancel_dialogBuilder.dismiss();
                    }
                }).setButton2Click(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel_dialogBuilder.dismiss();
                finish();
                System.exit(0);// 正常退出App

            }
        }).show();
    }

    private void checkVersionUpdate() {
        // If the package lookup throws, the exception is dropped and the request still goes out
        // with version left as "".
        String version = "";
        try {
            version = getClientVersionCode();
        } catch (Exception e) {

        }
        REQCheckAppVersion app = new REQCheckAppVersion(2, version);
        CacheParams params = new CacheParams(ApiUtils.Login(app.getRequestParams()));
        // main_frame_content is passed as the target view with type 0. onCallback recognises the
        // version response by that view's id.
        new Controler(context, main_frame_content,
                0, params, this);
    }

    /**
     * Returns the package's versionName string, the one shown to users, not its integer
     * versionCode.
     */
    private String getClientVersionCode() throws PackageManager.NameNotFoundException {
        PackageManager pm = getPackageManager();
        PackageInfo packageInfo = pm.getPackageInfo(getPackageName(), 0);
        return packageInfo.versionName;
    }

    /**
     * setCancelable(false) with only a positive button means neither Back nor a touch outside
     * closes it; the one button opens downUrl through executeWeb.
     */
    private void showForceUpdateDialog(final String downUrl) {
        new AlertDialog.Builder(this).setTitle("升级提醒")
                .setMessage("亲，有新的版本赶快升级!").setCancelable(false).setPositiveButton("现在更新", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        executeWeb(downUrl);
                    }
                }).show();
    }

    /**
     * Same dialog as the forced one, except for the "later" button, whose listener does nothing
     * beyond the dialog's default dismissal on click.
     */
    private void showUpdateDialog(final String downUrl) {
        new AlertDialog.Builder(this).setTitle("升级提醒")
                .setMessage("亲，有新的版本赶快升级!").setCancelable(false).setPositiveButton("现在更新", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        executeWeb(downUrl);
                    }
                }).setNegativeButton("以后再说", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).show();
    }

    @Override
    public void onCallback(int type, View targetView, CacheParams params,
                           String result) {
        // If prehandling rejects the response, the loading dialog is closed and the progress view
        // shown, but processing still goes on to the checks below.
        boolean safe = ActivityUtils.prehandleNetwokdata(this, targetView,
                this, type, params, result);
        if (!safe) {
            closeloadDialog();
            showProgress(mProgressView, true);
        }
        GsonUtils gu = new GsonUtils();
        // A response with an empty data field closes the loading dialog and stops here; the
        // message check that follows has an empty body.
        if (TextUtils.isEmpty(gu.getData(result))) {
            closeloadDialog();
            if (!TextUtils.isEmpty(gu.getMsg(result))) {
            }
            return;
        }
        if (result != null && result.length() > 0) {
            // Only responses aimed at main_frame_content, the version check, are parsed here.
            if (targetView.getId() == main_frame_content.getId()) {
                try {
                    Gson gson = new Gson();
                    CheckAppVersionBean checkversion = new CheckAppVersionBean();
                    checkversion = gson.fromJson(result, CheckAppVersionBean.class);

                    if (checkversion != null) {
                        // A code that is not numeric makes parseInt throw, and the empty catch
                        // below then drops the response with no dialog. Any code other than 1 is
                        // ignored.
                        switch (Integer.parseInt(checkversion.getCode())) {
                            case 1:
                                if (checkversion.getData() != null) {
                                    String downUrl = checkversion.getData().getPath();
                                    String isdate = checkversion.getData().getIsRequireUpdate();
                                    String isforce = checkversion.getData().getForceUpdate();
                                    // Any isRequireUpdate other than "0", null included, raises a
                                    // dialog. forceUpdate "0" gives the optional dialog, and
                                    // anything else gives the forced one. For example, "1" with
                                    // "0" shows showUpdateDialog(path).
                                    if (!"0".equals(isdate)) {
                                        if ("0".equals(isforce)) {
                                            showUpdateDialog(downUrl);
                                        } else {
                                            showForceUpdateDialog(downUrl);
                                        }
                                    }
                                }
                                break;

                        }
                    }
                } catch (Exception e) {


                }
            }
        }
    }

    /**
     * Failures are ignored, so a failed version check shows nothing to the user.
     */
    @Override
    public void onFailureCallback(int type, View targetView, CacheParams params,
                                  String result) {

    }

    /**
     * Uses a generic ACTION_VIEW intent for the parsed URI, so the system picks a handler such as
     * a browser. startActivity throws ActivityNotFoundException if nothing on the device can
     * handle it.
     */
    public void executeWeb(String url) {

        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri url1 = Uri.parse(url);
        intent.setData(url1);
        startActivity(intent);
    }

    /**
     * 弹出搜索客户/新建客户选择框
     */
    public void dialogShowPhine() {
        // Each of the three buttons dismisses the dialog before acting. Search opens
        // SearchCustomerActivity, and add opens CreateCustomerActivityOrder with a
        // "PaymentFragment" marker extra.
        final OrderDialogBuilder cancel_dialogBuilder = OrderDialogBuilder
                .getInstance(context);
        cancel_dialogBuilder.isCancelableOnTouchOutside(true).setCloseImg(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                cancel_dialogBuilder.dismiss();
            }
        }).setCustomSearch(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                cancel_dialogBuilder.dismiss();
                Intent intent = new Intent(context, SearchCustomerActivity.class);
                intent.addFlags(103);
                startActivity(intent);
            }
        }).setAddCustom(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                cancel_dialogBuilder.dismiss();
                Intent intent = new Intent(context, CreateCustomerActivityOrder.class);
                intent.addFlags(103);
                intent.putExtra("PaymentFragment", "PaymentFragment");
                startActivity(intent);
            }
        }).show();
    }

    /**
     * With no threadMode set, EventBus calls this on the thread that posted the event. Events are
     * ignored until the customer fragment exists. A tip equal to "MainActivity" refreshes only the
     * group info; any other tip, null included, also reloads the customer list.
     */
    @Subscribe
    public void onEvent(RefreshCustomerEvent event) {
        if (customerF != null) {
            if (TextUtils.equals(event.getTip(), MainActivity.class.getSimpleName())) {
                customerF.requestGroupInfo();
            } else {
                customerF.requestGroupInfo();
                customerF.requestCustomer();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate, so the bus stops holding a reference to this
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Static entry point that passes the caller's context, this class and isFinish to
     * Utils.gotoActivity.
     */
    public static void start(Context from, boolean isFinish) {
        Utils.gotoActivity(from, MainActivity.class, isFinish);
    }
}
