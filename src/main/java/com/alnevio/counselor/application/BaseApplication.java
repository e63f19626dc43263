/*
 * Runs once per process, when the application object is created. It stores itself in a static
 * field for getInstance and gives Utils the application context. It then configures the shared
 * ImageLoader, JPush and Bugtags, in that order. It also holds a list of live activities that
 * screens keep up to date through addActivity and exitActivity, and that list lives as long as the
 * process.
 */
package com.alnevio.counselor.application;

import android.app.Activity;
import android.app.Application;

import com.bugtags.library.Bugtags;
import com.drasato.uplanner.common.utils.Utils;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

/**
 * The application of the manifest. It hands out the context that Utils and AppConfig read
 * resources through, sets up image loading, push and bug reports, and keeps the open screens.
 */
public class BaseApplication extends Application {

    private static final String BUGTAGS_APP_KEY = "YOUR_BUGTAGS_APP_KEY";
    /**
     * Set in onCreate; getInstance returns null before that.
     */
    private static BaseApplication instance;

    /**
     * Screens add themselves on every resume and take themselves off when destroyed.
     */
    private List<Activity> activityList = new ArrayList<Activity>();

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the init calls, so getInstance is already non-null while they run.
        instance = this;
        // APIConstants reads resources in static fields, so the context is set before anything else.
        Utils.init(getApplicationContext());
        initImageLoader();
        JPushInterface.init(this);
        // BTGInvocationEventNone starts Bugtags with no user gesture that opens its report screen.
        Bugtags.start(BUGTAGS_APP_KEY, this, Bugtags.BTGInvocationEventNone);
    }

    private void initImageLoader() {
        // Decoding threads run two steps below normal priority, and only one size of each image is
        // kept in memory. Disc files are named by the MD5 of the image URI, and the disc cache is
        // capped at 50 * 1024 * 1024 = 52,428,800 bytes. The newest queued request is loaded first
        // (LIFO).
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getApplicationContext())
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .diskCacheSize(50 * 1024 * 1024)
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .build();
        // ImageLoader is a process-wide singleton and throws if displayImage or loadImage is
        // called before this init.
        ImageLoader.getInstance().init(config);
    }

    /**
     * Called on every resume, so a screen already listed is not added again.
     */
    public void addActivity(Activity activity) {
        if (!activityList.contains(activity)) {
            activityList.add(activity);
        }
    }

    /**
     * Only takes the screen off the list; the screen itself decides when it finishes.
     */
    public void exitActivity(Activity activity) {
        // List.remove matches by equals, so removing an activity that is not listed does nothing.
        activityList.remove(activity);
    }
}
