package com.tencent.imsdk;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Tencent IM's profile manager (the served 5.x SDK lacks ModifyUserProfileParam and
 * modifyProfile): keeps each user's nickname and face in-process; the signed-in user changes their
 * own.
 */
public class TIMFriendshipManager {
    private static final TIMFriendshipManager INSTANCE = new TIMFriendshipManager();

    private final Map<String, TIMUserProfile> profiles = new HashMap<>();

    public static TIMFriendshipManager getInstance() {
        return INSTANCE;
    }

    /** Sets the fields the param has set; the others stay. Fails while nobody is signed in. */
    public void modifyProfile(ModifyUserProfileParam param, TIMCallBack callback) {
        String user = TIMManager.getInstance().getLoginUser();
        if (user == null) {
            callback.onError(TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        synchronized (this) {
            TIMUserProfile profile = profile(user);
            if (param.nickname != null) {
                profile.nickName = param.nickname;
            }
        }
        callback.onSuccess();
    }

    private TIMUserProfile profile(String user) {
        TIMUserProfile profile = profiles.get(user);
        if (profile == null) {
            profile = new TIMUserProfile(user);
            profiles.put(user, profile);
        }
        return profile;
    }

    /** The profile fields to change; a field left unset keeps its value. */
    public static class ModifyUserProfileParam {
        private String nickname;
        private String faceUrl;

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setFaceUrl(String faceUrl) {
            this.faceUrl = faceUrl;
        }
    }
}
