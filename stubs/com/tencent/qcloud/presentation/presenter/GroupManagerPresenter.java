package com.tencent.qcloud.presentation.presenter;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMValueCallBack;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the Tencent IM presentation layer's group actions: groups and their members are
 * kept in-process for the signed-in user to create, join and leave. A group's messages go through
 * its conversation (TIMConversationType.Group), which needs no membership.
 */
public class GroupManagerPresenter {
    private static final Map<String, Set<String>> GROUPS = new HashMap<>();

    /** Makes the group under groupId with the given members and the signed-in user. */
    public static void createAVGroup(String name, String type, List<String> members, String groupId,
                                     TIMValueCallBack<String> callback) {
        String user = TIMManager.getInstance().getLoginUser();
        if (user == null) {
            callback.onError(6014, "not logged in");
            return;
        }
        synchronized (GROUPS) {
            if (GROUPS.containsKey(groupId)) {
                callback.onError(10025, "group id already in use");
                return;
            }
            Set<String> set = new HashSet<>(members);
            set.add(user);
            GROUPS.put(groupId, set);
        }
        callback.onSuccess(groupId);
    }

    public static void applyJoinGroup(String groupId, String reason, TIMCallBack callback) {
        String user = TIMManager.getInstance().getLoginUser();
        if (user == null) {
            callback.onError(6014, "not logged in");
            return;
        }
        synchronized (GROUPS) {
            Set<String> set = GROUPS.get(groupId);
            if (set == null) {
                callback.onError(10010, "group not found");
                return;
            }
            set.add(user);
        }
        callback.onSuccess();
    }

    public static void quitGroup(String groupId, TIMCallBack callback) {
        String user = TIMManager.getInstance().getLoginUser();
        synchronized (GROUPS) {
            Set<String> set = GROUPS.get(groupId);
            if (user == null || set == null || !set.remove(user)) {
                callback.onError(10007, "not a member of the group");
                return;
            }
        }
        callback.onSuccess();
    }
}
