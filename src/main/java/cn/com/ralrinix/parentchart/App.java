package cn.com.ralrinix.parentchart;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.lbsapi.BMapManager;
import com.baidu.lbsapi.MKGeneralListener;

import java.lang.reflect.Method;

import cn.com.ralrinix.parentchart.live.util.RtmManager;
import cn.com.ralrinix.parentchart.update.UpdateMessage;
import cn.com.ralrinix.parentchart.view.MyView;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.service.GetNewestVersionService;
import cn.com.ralrinix.parentchart.web.service.OnResultlistener;

/**
 * The application: holds the process-wide state that screens share and sets up, once per process,
 * the web queue, the router and the live chat's client, and asks the backend for the newest version's notice.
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
        registerRouteTables();
        ARouter.init(this);
        RtmManager.getInstance().init();
        new GetNewestVersionService().getNewestVersion(new OnResultlistener() {
            @Override
            public void onResult(boolean isSuccess, int ret, Object obj) {
                if (isSuccess) {
                    setUpdateMessage((UpdateMessage) obj);
                }
            }
        });
    }

    /**
     * Registers the router's generated tables as ARouter's build plugin does (LogisticsCenter.loadRouterMap);
     * ARouter.init's scan of the APK's dex files finds nothing on the JVM. A table not in the build is left out.
     */
    private static void registerRouteTables() {
        Method register;
        try {
            register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
        } catch (NoSuchMethodException e) {
            return;
        }
        register.setAccessible(true);
        for (String table : new String[]{"Root$$arouterapi", "Providers$$arouterapi", "Root$$app", "Providers$$app"}) {
            String name = "com.alibaba.android.arouter.routes.ARouter$$" + table;
            try {
                Class.forName(name);
                register.invoke(null, name);
            } catch (ReflectiveOperationException e) {
                // not in the build
            }
        }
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

    public static void setUpdateMessage(UpdateMessage message) {
        updateMessage = message;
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
