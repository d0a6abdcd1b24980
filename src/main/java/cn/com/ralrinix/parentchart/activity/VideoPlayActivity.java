/*
 * Plays one video, whose address comes from the url extra of the launching intent. The VideoView
 * is pinned to all four parent edges and uses the platform media controller. Orientation requests
 * made to this activity are dropped, and a short toast appears when playback finishes.
 */
package cn.com.ralrinix.parentchart.activity;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.Toast;
import android.widget.VideoView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.common.framework.BaseActivity;

public class VideoPlayActivity extends BaseActivity {

    @Bind(R.id.videoview)
    VideoView videoview;
    private String videourl;

    /**
     * Left empty, so any call to this method, from this class or another, leaves the current
     * orientation unchanged.
     */
    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // 忽略方向切换请求
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_videoplay);
        ButterKnife.bind(this);

        // The launching intent must carry extras with a url string; the value is parsed without
        // further checks in initVideoView.
        videourl = getIntent().getExtras().getString("url");
        initVideoView();
    }

    private void initVideoView() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // With wrap_content and all four parent-alignment rules together, the view is stretched to
        // the parent's edges and fills it.
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // 下对齐
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        // 上对齐
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        // 靠左对齐
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // 靠右对齐
        videoview.setLayoutParams(params);
        Uri uri = Uri.parse(videourl);
        // The controller and completion listener are attached before the source is set and
        // playback starts.
        videoview.setMediaController(new MediaController(VideoPlayActivity.this));
        videoview.setOnCompletionListener(new MyPlayerOnCompletionListener());
        // 设置播放路径
        videoview.setVideoURI(uri);
        // 开始播放
        videoview.start();
    }

    /**
     * On completion only a toast is shown; the activity stays open and the video is not restarted.
     */
    class MyPlayerOnCompletionListener implements MediaPlayer.OnCompletionListener {

        @Override
        public void onCompletion(MediaPlayer arg0) {
            Toast.makeText(VideoPlayActivity.this, "播放完成了",
                    Toast.LENGTH_SHORT).show();
        }

    }
}
