package cn.jpush.android.api;

/**
 * Stand-in for JPush's notification (push is not rebuilt here; see JPushMessageReceiver): the
 * extras the sender attached, as JSON text.
 */
public class NotificationMessage {
    public String notificationExtras;
}
