package io.agora.rtm;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Agora RTM's client (the SDK is not served): a small in-process message service.
 * Every client made in this process signs in under a user id (the token is not checked); a
 * message to a peer reaches that peer's client listener, and a message sent on a channel reaches
 * the listeners of every other client that joined the channel. User attributes are kept per user.
 * Callbacks run at once, on the caller's thread.
 */
public class RtmClient {
    static final int ERR_NOT_LOGGED_IN = 102;
    /** Signed-in clients by user id. */
    static final Map<String, RtmClient> ONLINE = new HashMap<>();
    /** Joined channel objects by channel id. */
    static final Map<String, List<RtmChannel>> CHANNELS = new HashMap<>();
    private static final Map<String, List<RtmAttribute>> ATTRIBUTES = new HashMap<>();

    private final RtmClientListener listener;
    private String userId;

    private RtmClient(RtmClientListener listener) {
        this.listener = listener;
    }

    public static RtmClient createInstance(Context context, String appId, RtmClientListener listener) {
        return new RtmClient(listener);
    }

    public void login(String token, String userId, ResultCallback<Void> callback) {
        if (TextUtils.isEmpty(userId)) {
            fail(callback, 3, "invalid user id");
            return;
        }
        synchronized (RtmClient.class) {
            this.userId = userId;
            ONLINE.put(userId, this);
        }
        listener.onConnectionStateChanged(3, 2);
        if (callback != null) {
            callback.onSuccess(null);
        }
    }

    /** Leaves every channel this client joined, then signs out. */
    public void logout(ResultCallback<Void> callback) {
        if (userId != null) {
            List<RtmChannel> mine = new ArrayList<>();
            synchronized (RtmClient.class) {
                for (List<RtmChannel> list : CHANNELS.values()) {
                    for (RtmChannel channel : list) {
                        if (channel.getClient() == this) {
                            mine.add(channel);
                        }
                    }
                }
            }
            for (RtmChannel channel : mine) {
                channel.leave(null);
            }
            synchronized (RtmClient.class) {
                if (ONLINE.get(userId) == this) {
                    ONLINE.remove(userId);
                }
                userId = null;
            }
            listener.onConnectionStateChanged(1, 8);
        }
        if (callback != null) {
            callback.onSuccess(null);
        }
    }

    public RtmMessage createMessage() {
        return new RtmMessage();
    }

    public void sendMessageToPeer(String peerId, RtmMessage message, ResultCallback<Void> callback) {
        RtmClient peer;
        synchronized (RtmClient.class) {
            peer = ONLINE.get(peerId);
        }
        if (userId == null) {
            fail(callback, ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        if (peer == null) {
            fail(callback, 4, "peer is offline");
            return;
        }
        message.setServerReceivedTs(System.currentTimeMillis());
        peer.listener.onMessageReceived(message, userId);
        if (callback != null) {
            callback.onSuccess(null);
        }
    }

    /** Throws IllegalArgumentException for an empty channel id. */
    public RtmChannel createChannel(String channelId, RtmChannelListener listener) {
        if (TextUtils.isEmpty(channelId)) {
            throw new IllegalArgumentException("channel id is empty");
        }
        return new RtmChannel(this, channelId, listener);
    }

    /** Sets the signed-in user's attributes of these keys; other keys stay. */
    public void addOrUpdateLocalUserAttributes(List<RtmAttribute> attributes, ResultCallback<Void> callback) {
        if (userId == null) {
            fail(callback, ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        synchronized (RtmClient.class) {
            List<RtmAttribute> kept = ATTRIBUTES.get(userId);
            if (kept == null) {
                kept = new ArrayList<>();
                ATTRIBUTES.put(userId, kept);
            }
            for (RtmAttribute attribute : attributes) {
                for (int i = kept.size() - 1; i >= 0; i--) {
                    if (kept.get(i).getKey().equals(attribute.getKey())) {
                        kept.remove(i);
                    }
                }
                kept.add(attribute);
            }
        }
        if (callback != null) {
            callback.onSuccess(null);
        }
    }

    /** The user's attributes; empty for a user who set none. */
    public void getUserAttributes(String userId, ResultCallback<List<RtmAttribute>> callback) {
        if (this.userId == null) {
            fail(callback, ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        List<RtmAttribute> copy;
        synchronized (RtmClient.class) {
            List<RtmAttribute> kept = ATTRIBUTES.get(userId);
            copy = kept == null ? new ArrayList<RtmAttribute>() : new ArrayList<>(kept);
        }
        callback.onSuccess(copy);
    }

    public void release() {
        logout(null);
    }

    String getUserId() {
        return userId;
    }

    static void fail(ResultCallback<?> callback, int code, String description) {
        if (callback != null) {
            callback.onFailure(new ErrorInfo(code, description));
        }
    }
}
