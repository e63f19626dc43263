/*
 * AppManager is a process-wide singleton that keeps two lists of open activities so they can be
 * finished in bulk. It also registers a JPush alias and holds create-customer data between
 * screens. runSetAlias saves a context and queues a thread-pool task that posts MSG_SET_ALIAS to
 * mHandler. The handler calls JPushInterface.setAliasAndTags with mAliasCallback, and on result
 * code 6002 the callback posts the same message again after 60 seconds. This repeats until a
 * different code is returned.
 */
package com.alnevio.counselor.manager;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.alnevio.counselor.application.BaseApplication;
import com.alnevio.counselor.jpush.ExampleUtil;
import com.alnevio.counselor.utils.ThreadPoolManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import message.customer.msg.REQCreateCustomer;

public class AppManager {

    private static final int MSG_SET_ALIAS = 1001;
    private static final String TAG = "AppManager";
    /**
     * Each activity is held at most once, because addActivityList checks contains before adding.
     */
    private List<Activity> activityList = new ArrayList<Activity>();
    /**
     * Created lazily by addRelateActivity and set back to null by removeRelateActivity, so each
     * batch starts with a fresh list.
     */
    public ArrayList<Activity> activitiesRelateList;
    private static AppManager instance;
    private Context context;
    private REQCreateCustomer reqCreaterCustomer;//用于保存创建客户的数据
    private List<String> mobiles;//用于保存创建客户的数据

    /**
     * Creates the instance on first call, locking on BaseApplication.class, and returns the same
     * object afterwards.
     */
    public static AppManager getAppManager() {
        if (instance == null) {
            synchronized (BaseApplication.class) {
                instance = new AppManager();
            }
        }
        return instance;
    }

    public void addActivityList(Activity activity) {
        if (!activityList.contains(activity)) {
            activityList.add(activity);
        }
    }

    /**
     * Finishes and removes every tracked activity that is not already finishing. i-- re-reads the
     * slot that the next element shifts into. Null entries and activities already finishing stay
     * in the list.
     */
    public void removeActivity() {
        for (int i = 0; i < activityList.size(); i++) {
            if (activityList.get(i) != null) {
                if (!activityList.get(i).isFinishing()) {
                    activityList.get(i).finish();
                    activityList.remove(i);
                    i--;
                }
            }
        }
    }

    /**
     * Finishes the activity only when it is tracked, so an untracked activity passed here is left
     * running.
     */
    public void removeActivity(Activity activity) {
        if (activityList != null && activityList.contains(activity)) {
            activity.finish();
            activityList.remove(activity);
        }
    }


    //先添加个activity
    public void addRelateActivity(Activity activity) {
        if (activitiesRelateList == null) {
            activitiesRelateList = new ArrayList<>();
        }
        if (!activitiesRelateList.contains(activity)) {
            activitiesRelateList.add(activity);
        }
    }

    public void removeRelateActivity() {
        if (activitiesRelateList != null && activitiesRelateList.size() > 0) {
            for (int i = 0; i < activitiesRelateList.size(); i++) {
                // Removing index i and then doing i-- keeps i at 0, so the loop finishes and
                // drains the list from the front.
                activitiesRelateList.get(i).finish();
                activitiesRelateList.remove(i);
                i--;
            }
            activitiesRelateList.clear();
            activitiesRelateList = null;//关掉一批相关页面
        }
    }

    public void addPayActivity(Activity activity) {

    }

    public void removePayActivity() {

    }

    /**
     * The no-argument Handler binds to the looper of the thread that first builds AppManager, and
     * the JPush call runs on that thread.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    Log.e(TAG, "Set alias in handler--------------------." + mAliasCallback);
                    // Uses the context saved by the latest runSetAlias call and passes null tags,
                    // so only the alias is set.
                    JPushInterface.setAliasAndTags(context, (String) msg.obj, null, mAliasCallback);
                    break;

                default:
                    Log.e(TAG, "Unhandled msg - ---------------" + msg.what);
            }
        }
    };

    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs;
            Log.e(TAG, "code------>" + code);
            switch (code) {
                case 0:
                    logs = "Set tag and alias success";
                    Log.e(TAG, "logs---------->" + logs);
                    break;
                // As the log text says, 6002 is a timeout. The alias from the callback is re-sent
                // after 1000 * 60 = 60000 ms.
                case 6002:
                    logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                    Log.i(TAG, logs);
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    break;
                default:
                    logs = "Failed with errorCode = " + code;
                    Log.e(TAG, logs);
            }

        }

    };

    /**
     * The context is stored even when the alias is null or empty, but in that case no task is
     * queued.
     */
    public void runSetAlias(final String alias, Context context) {
        this.context = context;
        if (alias != null && !"".equals(alias)){
            final String f_chatId = alias;
            ThreadPoolManager.getInstance().addTask(new Runnable() {
                @Override
                public void run() {
                    setAlias(f_chatId);
                }
            });
        }
    }

    private void setAlias(String alias) {
        if (TextUtils.isEmpty(alias)) {
        }
        if (!ExampleUtil.isValidTagAndAlias(alias)) {
        }
        Log.v(TAG, "alias="+ alias);
        // The JPush call is handed from the pool thread back to mHandler's thread.
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, alias));
    }

    /**
     * Keeps the given request object itself until clearCreateCustomerData sets it to null;
     * getCreateCustomerData returns the same reference.
     */
    public void saveCreateCustomerData(REQCreateCustomer reqCreaterCustomer) {
        this.reqCreaterCustomer = reqCreaterCustomer;
    }

    public void clearCreateCustomerData() {
        reqCreaterCustomer = null;
    }

    public REQCreateCustomer getCreateCustomerData() {
        return reqCreaterCustomer;
    }

    /**
     * Same as the request data: the list reference is kept until clearCustomerMobiles sets it to
     * null.
     */
    public void saveCustomerMobiles(List<String> mobiles) {
        this.mobiles = mobiles;
    }

    public void clearCustomerMobiles() {
        mobiles = null;
    }

    public List<String> getMobiles(){
        return mobiles;
    }
}
