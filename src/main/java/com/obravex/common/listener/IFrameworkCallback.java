package com.obravex.common.listener;

/**
 * What a hosted fragment offers its host activity: set-up, the listener it reports to, closing
 * and whether back may leave.
 */
public interface IFrameworkCallback {

    void onInit();

    void setUIListener(IUIEventListener listener);

    void onClose();

    boolean canBack();
}
