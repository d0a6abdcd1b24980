/*
 * Members reach each other only through RtmChannel objects in this one process, via the shared
 * channel map, and every callback and listener runs synchronously on the caller's thread before
 * the method returns, unlike the Agora SDK, which goes through its servers and calls back
 * asynchronously on its own thread.
 */
package io.agora.rtm;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Agora RTM's channel (in-process replacement, see RtmClient): one client's place in
 * a channel. A message sent here reaches the listeners of the channel's other members; joining and
 * leaving are told to them too.
 */
public class RtmChannel {
    private final RtmClient client;
    private final String channelId;
    private final RtmChannelListener listener;
    private boolean joined;

    RtmChannel(RtmClient client, String channelId, RtmChannelListener listener) {
        this.client = client;
        this.channelId = channelId;
        this.listener = listener;
    }

    public void join(ResultCallback<Void> callback) {
        String userId = client.getUserId();
        if (userId == null) {
            RtmClient.fail(callback, RtmClient.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        List<RtmChannel> others;
        synchronized (RtmClient.class) {
            List<RtmChannel> list = RtmClient.CHANNELS.get(channelId);
            if (list == null) {
                list = new ArrayList<>();
                RtmClient.CHANNELS.put(channelId, list);
            }
            boolean wasJoined = joined;
            others = wasJoined ? new ArrayList<RtmChannel>() : others();
            if (!wasJoined) {
                list.add(this);
                joined = true;
            }
        }
        RtmChannelMember me = new RtmChannelMember(userId, channelId);
        for (RtmChannel other : others) {
            other.listener.onMemberJoined(me);
        }
        if (callback != null) {
            callback.onSuccess(null);
        }
    }

    public void sendMessage(RtmMessage message, ResultCallback<Void> callback) {
        List<RtmChannel> others;
        synchronized (RtmClient.class) {
            others = joined ? others() : null;
        }
        if (others == null) {
            RtmClient.fail(callback, 5, "not in the channel");
            return;
        }
        // The receive time is the sender's local clock at sending, not a server's stamp as in the
        // SDK.
        message.setServerReceivedTs(System.currentTimeMillis());
        RtmChannelMember me = new RtmChannelMember(client.getUserId(), channelId);
        for (RtmChannel other : others) {
            other.listener.onMessageReceived(message, me);
        }
        if (callback != null) {
            callback.onSuccess(null);
        }
    }

    /** Everyone in the channel, this client included. */
    public void getMembers(ResultCallback<List<RtmChannelMember>> callback) {
        List<RtmChannelMember> members = new ArrayList<>();
        boolean in;
        synchronized (RtmClient.class) {
            in = joined;
            if (in) {
                for (RtmChannel channel : RtmClient.CHANNELS.get(channelId)) {
                    members.add(new RtmChannelMember(channel.client.getUserId(), channelId));
                }
            }
        }
        if (!in) {
            RtmClient.fail(callback, 5, "not in the channel");
            return;
        }
        callback.onSuccess(members);
    }

    public void leave(ResultCallback<Void> callback) {
        List<RtmChannel> others = new ArrayList<>();
        String userId = client.getUserId();
        synchronized (RtmClient.class) {
            if (joined) {
                RtmClient.CHANNELS.get(channelId).remove(this);
                joined = false;
                others = others();
            }
        }
        RtmChannelMember me = new RtmChannelMember(userId, channelId);
        for (RtmChannel other : others) {
            other.listener.onMemberLeft(me);
        }
        if (callback != null) {
            callback.onSuccess(null);
        }
    }

    /** Gives the channel up: a joined member leaves it. */
    public void release() {
        leave(null);
    }

    RtmClient getClient() {
        return client;
    }

    /** The other joined members' channel objects; call holding the RtmClient lock. */
    private List<RtmChannel> others() {
        List<RtmChannel> others = new ArrayList<>();
        List<RtmChannel> list = RtmClient.CHANNELS.get(channelId);
        if (list != null) {
            for (RtmChannel channel : list) {
                if (channel != this) {
                    others.add(channel);
                }
            }
        }
        return others;
    }
}
