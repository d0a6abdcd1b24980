package com.pili.pldroid.player;

/**
 * Stand-in for the Qiniu player SDK's error callback. The stand-in plays nothing, so nothing
 * fails and it is never called.
 */
public interface PLOnErrorListener {
    boolean onError(int errorCode);
}
