package cn.com.ralrinix.parentchart.support;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.umeng.analytics.MobclickAgent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** For the job tests: shadows of the SDK calls that the main screen's tabs make and the JVM can't serve. */
public final class QuietSdks {
    private QuietSdks() {
    }

    /** Stands in for AMap's location client, which the home tab starts: it never locates; a test hands its listener a fix. */
    @Implements(AMapLocationClient.class)
    public static class LocationClient {
        public static AMapLocationListener listener;

        @Implementation
        protected void __constructor__(Context context) {
        }

        @Implementation
        protected void setLocationOption(AMapLocationClientOption option) {
        }

        @Implementation
        protected void setLocationListener(AMapLocationListener locationListener) {
            listener = locationListener;
        }

        @Implementation
        protected void startLocation() {
        }

        @Implementation
        protected void stopLocation() {
        }
    }

    /** Drops the page and session reports the screens send to Umeng's analytics. */
    @Implements(MobclickAgent.class)
    public static class Analytics {
        @Implementation
        protected static void onPageStart(String page) {
        }

        @Implementation
        protected static void onPageEnd(String page) {
        }

        @Implementation
        protected static void onResume(Context context) {
        }

        @Implementation
        protected static void onPause(Context context) {
        }
    }
}
