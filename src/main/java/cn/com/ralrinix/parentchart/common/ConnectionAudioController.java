/*
 * Lazily created single instance that starts and binds BackgroundService, then forwards audio
 * playback and floating-button commands to it through the IFloatingViewManager AIDL proxy. The
 * proxy only arrives later in onServiceConnected. Any command made before that, or after a
 * disconnect, finds manager null and does nothing or returns a default. Remote failures are caught
 * and printed, never rethrown. Play, pause and reset also keep the shared App.instance.isPausePlay
 * flag in step with what was asked of the service.
 */
package cn.com.ralrinix.parentchart.common;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import cn.com.ralrinix.parentchart.App;
import cn.com.ralrinix.parentchart.aidl.IFloatingViewManager;
import cn.com.ralrinix.parentchart.service.BackgroundService;

public class ConnectionAudioController {

    /**
     * Null until the service connects, and null again after it disconnects; every command method
     * checks it first.
     */
    private IFloatingViewManager manager;      //aidl的对象
    private static ConnectionAudioController controller;
    private Context mContext;
    private boolean isBindService;

    private ConnectionAudioController() {
    }

    public static ConnectionAudioController instance() {
        if (controller == null) {
            synchronized (ConnectionAudioController.class) {
                if (controller == null)
                    controller = new ConnectionAudioController();
            }
        }
        return controller;
    }


    public static final int MESSAGE_HIDE_VIEW = 1;   //隐藏录音按钮的悬浮窗
    public static final int MESSAGE_SHOW_VIEW = 1 << 4;  //显示录音按钮的悬浮窗
    public static final int MESSAGE_START_ROTATE_VIEW = 1 << 8; //开启按钮转动的方法
    public static final int MESSAGE_STOP_ROTATE_VIEW = 1 << 12; //停止转动

    public void bindService(Context context) {
        // The one connection is bound from one Context at a time, so a binding held from another
        // Context is dropped first; else that Context could never unbind it.
        unbindService(mContext);
        this.mContext = context;
        if (connection != null) {
            Intent intent = new Intent(context, BackgroundService.class);
            context.startService(intent);  //开启服务，要不后台无法停留
            // Records whether binding succeeded; unbindService acts only while this is true.
            isBindService = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
        }
    }

    /**
     * 解除服务，此处一般为表面解除服务，防止后台无法播放
     *
     * @param context
     */
    public void unbindService(Context context) {
        // The Context is matched by reference against the one bindService stored, so any other
        // Context instance leaves the binding in place. The flag is cleared before unbinding, so a
        // second call does nothing.
        if (connection != null && context != null && mContext != null && mContext == context && isBindService) {
            isBindService = false;
            context.unbindService(connection);
        }
    }

    /**
     * 停止后台服务
     *
     * @param context
     */
    public void stopService(Context context) {
        // Stops the started service; with BIND_AUTO_CREATE the service keeps running while a
        // binding from bindService is still held.
        context.stopService(new Intent(context, BackgroundService.class));
    }

    private ServiceConnection connection = new ServiceConnection() {

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Commands become no-ops again until the system reconnects and onServiceConnected
            // supplies a new proxy.
            manager = null;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            manager = IFloatingViewManager.Stub.asInterface(service);
        }
    };

    /**
     * 调用服务，播放语音消息
     */
    public void playMp3() {
        try {
            if (manager != null) {
                manager.playMp3();
                // Set only after the remote call returns; a RemoteException skips it and leaves
                // the flag unchanged.
                App.instance.isPausePlay = false;
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获得播放的位置
     */
    public int playPosition() {
        try {
            if (manager != null) {
                return manager.getPlaySelectedMp3();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Also reached when not connected or when the remote call failed, so callers cannot tell
        // this from a real position 0.
        return 0;
    }

    /**
     * 调用服务，暂停语音消息
     */
    public void pauseMp3() {
        try {
            // Pausing is skipped unless the service reports it is playing, so isPausePlay turns
            // true only for a real pause.
            if (manager != null && manager.isPlaying()) {
                manager.pauseMp3();
                App.instance.isPausePlay = true;
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 调用服务，停止语音消息
     */
    public void stopMp3() {
        try {
            if (manager != null && manager.isPlaying()) {
                manager.stopMp3();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void resetMp3() {
        // Cleared first, whether or not the service is connected or playing.
        App.instance.isPausePlay = false;
        try {
            if (manager != null && manager.isPlaying())
                manager.releaseMp3();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public boolean isPlaying() {
        try {
            if (manager != null)
                return manager.isPlaying();
        } catch (RemoteException exception) {
            exception.printStackTrace();
        }
        return false;
    }

    /**
     * 发送动作消息
     */
    public void sendBroadcastReceiver(int flags) {

        // Hide wins over show: flags 17 (MESSAGE_HIDE_VIEW | MESSAGE_SHOW_VIEW) has bit 1 set, so
        // only hideFloatingView runs.
        if ((flags & MESSAGE_HIDE_VIEW) > 0) {
            try {
                if (manager != null) {
                    manager.hideFloatingView();
                }
            } catch (RemoteException exception) {
                exception.printStackTrace();
            }
        } else {
            try {
                if (((flags & MESSAGE_SHOW_VIEW) > 0) && manager != null) {
                    manager.showFloatingView();
                }
            } catch (RemoteException exception) {
                exception.printStackTrace();
            }
        }
        // Rotation follows the same rule: with bit 256 set, the stop bit 4096 is ignored. Flags 16
        // alone shows the view and leaves rotation untouched.
        if ((flags & MESSAGE_START_ROTATE_VIEW) > 0) {
            try {
                if (manager != null) {
                    manager.startRotateFloatingView();
                }
            } catch (RemoteException exception) {
                exception.printStackTrace();
            }
        } else {
            try {
                if (((flags & MESSAGE_STOP_ROTATE_VIEW) > 0) && manager != null) {
                    manager.stopRotateFloatingView();
                }
            } catch (RemoteException exception) {
                exception.printStackTrace();
            }
        }
    }
}
