package io.agora.rtm;

/**
 * Stand-in for Agora RTM's error report (in-process replacement, see RtmClient): a code and its
 * description.
 */
public class ErrorInfo {
    private final int errorCode;
    private final String errorDescription;

    ErrorInfo(int errorCode, String errorDescription) {
        this.errorCode = errorCode;
        this.errorDescription = errorDescription;
    }

    @Override
    public String toString() {
        return "errorCode: " + errorCode + ", errorDescription: " + errorDescription;
    }
}
