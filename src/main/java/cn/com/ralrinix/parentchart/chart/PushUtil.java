/*
 * Subscribes to MessageEvent once, in the constructor run by the lazily made singleton, and turns
 * each TIMMessage it is told of into a notification. pushNotify drops the user's own messages,
 * messages MessageFactory cannot wrap, and custom messages. It then posts a notification whose tap
 * opens ChatActivity for the sender. All notifications share one id, so a new message replaces the
 * one already shown.
 */
package cn.com.ralrinix.parentchart.chart;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import cn.com.ralrinix.parentchart.App;
import cn.com.ralrinix.parentchart.R;

import com.tencent.imsdk.TIMMessage;
import com.tencent.qcloud.presentation.event.MessageEvent;

import java.util.Observable;
import java.util.Observer;

/**
 * Made once the user is signed in to the IM: shows a notification for every chat message that
 * another user sends; a tap opens the chat with that user. Typing notices are not shown.
 */
public class PushUtil implements Observer {

    private static final String CHANNEL_ID = "chat";
    /**
     * Using one fixed id means each notify call replaces the previous chat notification instead of
     * adding another.
     */
    private static final int NOTIFICATION_ID = 1;

    private static PushUtil instance;

    private PushUtil() {
        MessageEvent.getInstance().addObserver(this);
    }

    /**
     * synchronized so two threads calling at the same moment cannot build two instances; that
     * would register two observers and post every notification twice.
     */
    public static synchronized PushUtil getInstance() {
        if (instance == null) {
            instance = new PushUtil();
        }
        return instance;
    }

    @Override
    public void update(Observable observable, Object data) {
        // Event data of any other type is ignored.
        if (data instanceof TIMMessage) {
            pushNotify((TIMMessage) data);
        }
    }

    private void pushNotify(TIMMessage msg) {
        if (msg.isSelf()) {
            return;
        }
        Message message = MessageFactory.getMessage(msg);
        if (message == null || message instanceof CustomMessage) {
            return;
        }
        Context context = App.getContext();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Notification channels exist from Android 8.0 on. Creating a channel that already
            // exists does no harm, so it is done on every message.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "私信", NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent intent = new Intent(context, ChatActivity.class);
        // The sender's id is carried to ChatActivity under the "identify" extra.
        intent.putExtra("identify", message.getSender());
        // NEW_TASK is needed because the activity is started from the application context, not
        // from an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request code 0 with FLAG_UPDATE_CURRENT means every notification shares one
        // PendingIntent, and its extras are replaced with the latest sender's. Android 12 and
        // later require a mutability flag.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setContentTitle(message.getSender())
                .setContentText(message.getSummary())
                .setTicker(message.getSender() + ":" + message.getSummary())
                .setSmallIcon(R.mipmap.answer_icon)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        manager.notify(NOTIFICATION_ID, builder.build());
    }
}
