package cn.jpush.android.api;

import java.util.Set;

/**
 * Stand-in for JPush's alias result callback (push is not rebuilt here; see JPushInterface).
 */
public interface TagAliasCallback {
    void gotResult(int responseCode, String alias, Set<String> tags);
}
