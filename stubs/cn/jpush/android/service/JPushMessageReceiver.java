package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.NotificationMessage;

/**
 * Stand-in for JPush's receiver base (push is not rebuilt here; nothing arrives from outside). A
 * broadcast with the action cn.jpush.android.intent.NOTIFICATION_RECEIVED is handed on as an
 * arrived notification, one with cn.jpush.android.intent.NOTIFICATION_OPENED as an opened one; the
 * extra cn.jpush.android.EXTRA carries the notification's extras (JSON text).
 */
public abstract class JPushMessageReceiver extends BroadcastReceiver {
    static final String ACTION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    static final String ACTION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    static final String EXTRA = "cn.jpush.android.EXTRA";

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationMessage message = new NotificationMessage();
        message.notificationExtras = intent.getStringExtra(EXTRA);
        if (ACTION_RECEIVED.equals(intent.getAction())) {
            onNotifyMessageArrived(context, message);
        } else if (ACTION_OPENED.equals(intent.getAction())) {
            onNotifyMessageOpened(context, message);
        }
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }
}
