// Stand-in for the JPush Android client's alias callback (no registry serves that client).
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int code, String alias, Set<String> tags);
}
