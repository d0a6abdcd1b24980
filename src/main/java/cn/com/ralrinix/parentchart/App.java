package cn.com.ralrinix.parentchart;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.lbsapi.BMapManager;
import com.baidu.lbsapi.MKGeneralListener;

import cn.com.ralrinix.parentchart.update.UpdateMessage;
import cn.com.ralrinix.parentchart.view.MyView;
import cn.com.ralrinix.parentchart.web.network.Web;

/**
 * The application: holds the process-wide state that screens share and sets up, once per process,
 * the web queue and the router.
 */
public class App extends Application {
    public static App instance;

    private static UpdateMessage updateMessage;
    private static boolean first = true;

    /** A floating player is shown over the screens while a course plays in the background. */
    public boolean isShowFloatingView;
    public boolean isPausePlay;
    /** The home tab's red packet is offered once per process. */
    public boolean isFirstShow = true;
    /** The list video that plays now, if any. */
    public MyView VideoPlaying;
    /** The panorama engine, made by the first screen that shows a panorama. */
    public BMapManager mBMapManager;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Web.init(this);
        ARouter.init(this);
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    public static App getApplication() {
        return instance;
    }

    public static String getLocalversionName() {
        try {
            return instance.getPackageManager().getPackageInfo(instance.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** The newest version's notice, or null while none is known. */
    public static UpdateMessage getUpdateMessage() {
        return updateMessage;
    }

    /** True on the first call in this process only. */
    public static boolean isFirst() {
        boolean result = first;
        first = false;
        return result;
    }

    /** The panorama engine's key check. */
    public static class MyGeneralListener implements MKGeneralListener {
        @Override
        public void onGetPermissionState(int state) {
        }
    }
}
