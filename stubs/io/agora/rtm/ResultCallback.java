package io.agora.rtm;

/**
 * Stand-in for Agora RTM's result callback (in-process replacement, see RtmClient).
 */
public interface ResultCallback<T> {
    void onSuccess(T responseInfo);

    void onFailure(ErrorInfo errorInfo);
}
