package io.agora.rtm;

/**
 * Stand-in for Agora RTM's client events (in-process replacement, see RtmClient). The connection
 * state is 1 (disconnected) or 3 (connected); the reason 2 after a sign-in, 8 after a sign-out.
 * Tokens are not checked here, so onTokenExpired never comes.
 */
public interface RtmClientListener {
    void onConnectionStateChanged(int state, int reason);

    /** A message another client sent to this one. */
    void onMessageReceived(RtmMessage message, String peerId);

    void onTokenExpired();
}
