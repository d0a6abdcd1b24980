package io.agora.rtm;

/**
 * Stand-in for Agora RTM's text message (in-process replacement, see RtmClient). The receive time
 * (milliseconds) is stamped when the message is sent; 0 before.
 */
public class RtmMessage {
    private String text = "";
    private long serverReceivedTs;

    RtmMessage() {
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public long getServerReceivedTs() {
        return serverReceivedTs;
    }

    /** Every message is delivered at once to those present, so none is kept for later. */
    public boolean isOfflineMessage() {
        return false;
    }

    void setServerReceivedTs(long serverReceivedTs) {
        this.serverReceivedTs = serverReceivedTs;
    }
}
