/*
 * Full-screen viewer for one image URL passed in the launching Intent, entered and left with a
 * shared-element transition. launch puts the URL in the "imgurl" extra and starts the activity
 * with a scene transition whose shared view is named "picture". onCreate loads that URL into a
 * MyPhotoView given the same transition name, and a tap on the root layout leaves through
 * onBackPressed so the transition plays in reverse.
 */
package cn.com.ralrinix.parentchart.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.RelativeLayout;

import cn.com.ralrinix.parentchart.App;
import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.common.framework.BaseAppCompatActivity;
import cn.com.ralrinix.parentchart.view.VZoomImageView.MyPhotoView;

import com.bumptech.glide.Glide;

/**
 * 头像详情
 */

public class HeadImageActivity extends BaseAppCompatActivity {
    private MyPhotoView img;
    private RelativeLayout rl_rootview;
    /**
     * The caller's transitionView must be on screen in activity; it is matched to this activity's
     * image by the shared name "picture".
     */
    public static void launch(AppCompatActivity activity, View transitionView, String urlOrEmpty) {
        Intent intent = new Intent(activity, HeadImageActivity.class);
        intent.putExtra("imgurl", urlOrEmpty);
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, transitionView, "picture");
        ActivityCompat.startActivity(activity, intent, options.toBundle());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // On Android 8.0 and 8.1 only, the application's reported target SDK is set to -1 around
        // super.onCreate, so checks in Activity.onCreate that depend on it do not apply to this
        // activity; afterwards it is set to P.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) {
            getApplicationInfo().targetSdkVersion = -1;
        }
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) {
            getApplicationInfo().targetSdkVersion = Build.VERSION_CODES.P;
        }

        setContentView(R.layout.act_headimg);
        img= (MyPhotoView) findViewById(R.id.img);
        // Loads through the application-wide instance rather than this activity, so the load is
        // not tied to this activity's lifecycle.
        Glide.with(App.instance).load(getIntent().getStringExtra("imgurl")).into(img);
        // Must match the name used in launch, or the shared-element transition has no view to
        // animate into.
        ViewCompat.setTransitionName(img, "picture");
        rl_rootview = (RelativeLayout)findViewById(R.id.rl_rootview);
        rl_rootview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

}
