package com.tencent.imsdk;

import android.text.TextUtils;

import com.tencent.imsdk.ext.message.TIMMessageDraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for Tencent IM's entry point (the SDK is not served in a usable form): a small
 * in-process IM service. One user is signed in at a time; any identifier signs in (the signature
 * is not checked). The messages of each chat are kept here, shared by every user who signs in
 * during the process, so a message sent to a peer is in the peer's conversation when the peer signs
 * in. A sent message reaches its conversation and every TIMMessageListener. Callbacks run at once,
 * on the caller's thread.
 */
public class TIMManager {
    static final int ERR_NOT_LOGGED_IN = 6014;

    private static final TIMManager INSTANCE = new TIMManager();

    private String loginUser;
    private final List<TIMMessageListener> listeners = new CopyOnWriteArrayList<>();
    /** Kept messages of each chat, oldest first, by chat key. */
    private final Map<String, List<TIMMessage>> messages = new HashMap<>();
    /** Each user's conversations, in the order they began. */
    private final Map<String, Set<String>> conversationsOf = new HashMap<>();
    /** Per user and chat: how many kept messages were read. */
    private final Map<String, Integer> readCount = new HashMap<>();
    private final Map<String, TIMMessageDraft> drafts = new HashMap<>();

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    public void login(String identifier, String userSig, TIMCallBack callback) {
        if (TextUtils.isEmpty(identifier)) {
            callback.onError(6017, "identifier is empty");
            return;
        }
        synchronized (this) {
            loginUser = identifier;
        }
        callback.onSuccess();
    }

    public void logout(TIMCallBack callback) {
        synchronized (this) {
            loginUser = null;
        }
        callback.onSuccess();
    }

    /** The signed-in identifier, or null. */
    public synchronized String getLoginUser() {
        return loginUser;
    }

    /** The signed-in user's conversation with peer (a user or a group id); begins it if new. */
    public TIMConversation getConversation(TIMConversationType type, String peer) {
        synchronized (this) {
            if (loginUser != null) {
                remember(loginUser, key(type, loginUser, peer));
            }
        }
        return new TIMConversation(type, peer);
    }

    /** The signed-in user's conversations, oldest first; empty when nobody is signed in. */
    public synchronized List<TIMConversation> getConversationList() {
        List<TIMConversation> list = new ArrayList<>();
        if (loginUser == null || !conversationsOf.containsKey(loginUser)) {
            return list;
        }
        for (String key : conversationsOf.get(loginUser)) {
            String[] parts = key.split("\n");
            if (parts[0].equals("G")) {
                list.add(new TIMConversation(TIMConversationType.Group, parts[1]));
            } else {
                list.add(new TIMConversation(TIMConversationType.C2C, parts[1].equals(loginUser) ? parts[2] : parts[1]));
            }
        }
        return list;
    }

    public void addMessageListener(TIMMessageListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    void send(TIMConversation conversation, TIMMessage msg, boolean keep, TIMValueCallBack<TIMMessage> callback) {
        synchronized (this) {
            if (loginUser == null) {
                msg.setStatus(TIMMessageStatus.SendFail);
            } else {
                msg.sent(loginUser, conversation.getType(), conversation.getPeer());
                if (keep) {
                    String key = key(conversation.getType(), loginUser, conversation.getPeer());
                    List<TIMMessage> list = list(key);
                    list.add(msg);
                    remember(loginUser, key);
                    if (conversation.getType() == TIMConversationType.C2C) {
                        remember(conversation.getPeer(), key);
                    }
                    // The sender has read their own chat up to this message.
                    readCount.put(loginUser + "\n" + key, list.size());
                }
                msg.setStatus(TIMMessageStatus.SendSucc);
            }
        }
        if (msg.status() == TIMMessageStatus.SendFail) {
            if (callback != null) {
                callback.onError(ERR_NOT_LOGGED_IN, "not logged in");
            }
            return;
        }
        if (callback != null) {
            callback.onSuccess(msg);
        }
        List<TIMMessage> heard = Collections.singletonList(msg);
        for (TIMMessageListener listener : listeners) {
            listener.onNewMessages(heard);
        }
    }

    void history(TIMConversation conversation, int count, TIMMessage lastMsg, TIMValueCallBack<List<TIMMessage>> callback) {
        List<TIMMessage> result = new ArrayList<>();
        boolean signedIn;
        synchronized (this) {
            signedIn = loginUser != null;
            if (signedIn) {
                List<TIMMessage> list = list(key(conversation.getType(), loginUser, conversation.getPeer()));
                int end = lastMsg == null ? list.size() : list.indexOf(lastMsg);
                if (end < 0) {
                    end = list.size();
                }
                for (int i = end - 1; i >= 0 && result.size() < count; i--) {
                    result.add(list.get(i));
                }
            }
        }
        if (!signedIn) {
            callback.onError(ERR_NOT_LOGGED_IN, "not logged in");
        } else {
            callback.onSuccess(result);
        }
    }

    synchronized TIMMessage lastMessage(TIMConversation conversation) {
        if (loginUser == null) {
            return null;
        }
        List<TIMMessage> list = list(key(conversation.getType(), loginUser, conversation.getPeer()));
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    synchronized long unread(TIMConversation conversation) {
        if (loginUser == null) {
            return 0;
        }
        String key = key(conversation.getType(), loginUser, conversation.getPeer());
        List<TIMMessage> list = list(key);
        Integer read = readCount.get(loginUser + "\n" + key);
        long count = 0;
        for (int i = read == null ? 0 : read; i < list.size(); i++) {
            if (!loginUser.equals(list.get(i).getSender())) {
                count++;
            }
        }
        return count;
    }

    synchronized void markRead(TIMConversation conversation) {
        if (loginUser != null) {
            String key = key(conversation.getType(), loginUser, conversation.getPeer());
            readCount.put(loginUser + "\n" + key, list(key).size());
        }
    }

    synchronized void putDraft(TIMConversation conversation, TIMMessageDraft draft) {
        if (loginUser == null) {
            return;
        }
        String key = loginUser + "\n" + key(conversation.getType(), loginUser, conversation.getPeer());
        if (draft == null) {
            drafts.remove(key);
        } else {
            drafts.put(key, draft);
        }
    }

    synchronized TIMMessageDraft draft(TIMConversation conversation) {
        if (loginUser == null) {
            return null;
        }
        return drafts.get(loginUser + "\n" + key(conversation.getType(), loginUser, conversation.getPeer()));
    }

    /** A group's chat is keyed by its id; a one-to-one chat by its two users, in order. */
    private static String key(TIMConversationType type, String user, String peer) {
        if (type == TIMConversationType.Group) {
            return "G\n" + peer;
        }
        return user.compareTo(peer) <= 0 ? "C\n" + user + "\n" + peer : "C\n" + peer + "\n" + user;
    }

    private List<TIMMessage> list(String key) {
        List<TIMMessage> list = messages.get(key);
        if (list == null) {
            list = new ArrayList<>();
            messages.put(key, list);
        }
        return list;
    }

    private void remember(String user, String key) {
        Set<String> keys = conversationsOf.get(user);
        if (keys == null) {
            keys = new LinkedHashSet<>();
            conversationsOf.put(user, keys);
        }
        keys.add(key);
    }
}
