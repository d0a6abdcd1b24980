/*
 * Turns media-button broadcasts into app-wide messages on the default EventBus: a next or previous
 * key press is posted as a named AnyEventBus event, and the middle headset hook button is only
 * logged.
 */
package cn.com.ralrinix.parentchart.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import cn.com.ralrinix.parentchart.bean.AnyEventBus;

import com.obravex.common.utils.LogUtil;

import de.greenrobot.event.EventBus;

public class MediaButtonReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        String intentAction = intent.getAction();
        KeyEvent keyEvent = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
        // Only the key-down half of a press is handled, so one press-and-release posts a single
        // event instead of two.
        if (Intent.ACTION_MEDIA_BUTTON.equals(intentAction) && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            int keyCode = keyEvent.getKeyCode();
            switch (keyCode) {
                case KeyEvent.KEYCODE_MEDIA_NEXT://下一首
                    EventBus.getDefault().post(new AnyEventBus("KEYCODE_MEDIA_NEXT"));
                    break;
                case KeyEvent.KEYCODE_MEDIA_PREVIOUS://上一首
                    EventBus.getDefault().post(new AnyEventBus("KEYCODE_MEDIA_PREVIOUS"));
                    break;
                case KeyEvent.KEYCODE_HEADSETHOOK://中间按钮，暂停or播放

                    // The hook button posts no event, so play/pause from a headset goes no further
                    // than this log line.
                    LogUtil.e("中间按钮,暂停or播放");
                    break;
                default:
                    break;
            }
        }
    }
}
