package io.agora.rtm;

/**
 * Stand-in for Agora RTM's user attribute (in-process replacement, see RtmClient): one key and
 * its value.
 */
public class RtmAttribute {
    private final String key;
    private final String value;

    public RtmAttribute(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
