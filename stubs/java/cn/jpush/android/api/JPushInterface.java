// Stand-in for the JPush Android client (cn.jpush.android.api), which no registry serves.
// It keeps what the app hands it (init, alias, notification builders) so a test can see it; it reaches no network.
package cn.jpush.android.api;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class JPushInterface {
    public static boolean initialized;
    public static String alias;
    public static final Map<Integer, CustomPushNotificationBuilder> builders = new HashMap<>();

    public static void init(Context context) {
        initialized = true;
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void setPushNotificationBuilder(Integer id, CustomPushNotificationBuilder builder) {
        builders.put(id, builder);
    }

    /** Keeps the alias and answers the callback with code 0 (success), as the push service does. */
    public static void setAliasAndTags(Context context, String newAlias, Set<String> tags, TagAliasCallback callback) {
        alias = newAlias;
        if (callback != null) {
            // Answers success at once on the caller's thread; the real client answers after its
            // server replies.
            callback.gotResult(0, newAlias, tags);
        }
    }
}
