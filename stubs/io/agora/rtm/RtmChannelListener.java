package io.agora.rtm;

/**
 * Stand-in for Agora RTM's channel events (in-process replacement, see RtmClient), heard by every
 * member of the channel except the one who caused them.
 */
public interface RtmChannelListener {
    void onMessageReceived(RtmMessage message, RtmChannelMember fromMember);

    void onMemberJoined(RtmChannelMember member);

    void onMemberLeft(RtmChannelMember member);
}
