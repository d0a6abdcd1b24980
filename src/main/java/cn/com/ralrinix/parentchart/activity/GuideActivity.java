package cn.com.ralrinix.parentchart.activity;

import android.os.Bundle;

import cn.com.ralrinix.parentchart.common.framework.BaseActivity;
import cn.com.ralrinix.parentchart.view.GuidView.AdvertView;

/**
 * The launcher: a splash that hosts AdvertView. AdvertView shows the cached advert and then opens
 * LoginActivity or MainActivity; with no advert cached it opens one of them at once.
 */
public class GuideActivity extends BaseActivity {

    /**
     * Told when the splash goes away, so that AdvertView stops its countdown.
     */
    public interface RefreshExitListener {
        void Exit();
    }

    private RefreshExitListener listener;

    public void setlistner(RefreshExitListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new AdvertView(this).setview());
    }

    @Override
    protected void onDestroy() {
        // Left by back or by the advert's own jump: the countdown must not open another screen.
        if (listener != null) {
            listener.Exit();
        }
        super.onDestroy();
    }
}
