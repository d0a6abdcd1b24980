package com.tencent.imsdk;

/**
 * Stand-in for Tencent IM's user profile (in-process replacement, see TIMManager and
 * TIMFriendshipManager): what the user last set as nickname.
 */
public class TIMUserProfile {
    private final String identifier;
    String nickName = "";

    TIMUserProfile(String identifier) {
        this.identifier = identifier;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getNickName() {
        return nickName;
    }
}
