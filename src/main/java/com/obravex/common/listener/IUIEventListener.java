package com.obravex.common.listener;

/**
 * Event sent from a view part (dialog, fragment, view) to its host. The meaning of the event code
 * and of the data is set by the sender.
 */
public interface IUIEventListener {
    void update(short event, Object data);
}
