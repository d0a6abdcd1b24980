/*
 * Records a short video as one or more camera segments, or lets the user pick an existing MP4 from
 * the gallery, then passes the video and a saved preview image to the next screen. Each record
 * press starts a fresh MediaRecorder writing its own file, and the segment's start and end times
 * in milliseconds are read from the progress bar, which a self-repeating handler message advances
 * while recording. Segment bookkeeping lives in shortVideoInfoList, and the start, stop, cancel
 * and discard paths keep the progress bar and its label in step with that list's last entry. On
 * completion, several segments are merged on a background thread, and startActivity(String) saves
 * a frame as an image and either opens the comment-writing route or returns the result to the
 * caller.
 */
package cn.com.ralrinix.parentchart.shortvideo;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.ralrinix.parentchart.R;
import com.obravex.common.glide.GlideRoundCornerTransform;
import cn.com.ralrinix.parentchart.bean.SchoolCommentFileBean;
import cn.com.ralrinix.parentchart.common.ConnectionAudioController;
import cn.com.ralrinix.parentchart.common.framework.BaseActivity;
import cn.com.ralrinix.parentchart.dialog.ExitEditDialog;
import cn.com.ralrinix.parentchart.util.Mp4ParseUtil;
import cn.com.ralrinix.parentchart.view.RecordButton;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.google.android.cameraview.CameraView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.noober.background.BackgroundLibrary;
import com.obravex.common.dialog.LoadingUtil;
import com.obravex.common.utils.BitmapUtil;
import com.obravex.common.utils.EmptyUtil;
import com.obravex.common.utils.FileUtil;
import com.obravex.common.utils.LogUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Reachable through ARouter at this path; it takes schoolId and schoolName as extras and receives
 * the record button's start, stop and zoom callbacks.
 */
@Route(path = "/app/ShortVideoActivity")
public class ShortVideoActivity extends BaseActivity implements RecordButton.OnRecordStateChangedListener {

    //添加视频文件夹
    private final String APPEND_VIDEO_FILE_FOLDER = "ShortVideoAppend";
    //录制文件存储文件夹
    private final String SHORT_VIDEO_FILE_FOLDER = "ShortVideo";
    /**
     * Folder for the preview JPEGs written by startActivity(String).
     */
    private final String SHORT_VIDEO_IMAGE_FILE_FOLDER = "ShortVideoImage";

    /**
     * MediaStore query used only by getFirstVideo: the external files table, newest rows first by
     * _ID, limited to non-empty rows whose MIME type is video/mp4.
     */
    private final Uri QUERY_URI = MediaStore.Files.getContentUri("external");
    private final String ORDER_BY = MediaStore.Video.Media._ID + " DESC";
    private final String SELECTION_SPECIFIED_FORMAT = MediaStore.Files.FileColumns.MEDIA_TYPE + "=?" +
            " AND " + MediaStore.MediaColumns.SIZE + ">0" +
            " AND " + MediaStore.MediaColumns.MIME_TYPE + "='video/mp4'";
    /**
     * Supplies the single "=?" in SELECTION_SPECIFIED_FORMAT so that only rows of the video media
     * type match.
     */
    private final String[] SELECTION_ARGS = {
            String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO)
    };
    /**
     * getFirstVideo reads index 0 (_ID) and index 1 (DATA) of this array by position, so the order
     * of these two entries matters.
     */
    private final String[] PROJECTION = new String[]{
            MediaStore.MediaColumns._ID,
            MediaStore.MediaColumns.DATA,
            MediaStore.MediaColumns.MIME_TYPE,
            MediaStore.MediaColumns.WIDTH,
            MediaStore.MediaColumns.HEIGHT,
            MediaStore.MediaColumns.DURATION,
            MediaStore.MediaColumns.SIZE,
            MediaStore.MediaColumns.BUCKET_DISPLAY_NAME,
            MediaStore.MediaColumns.DISPLAY_NAME};
    //短视频总时长30000毫秒
    private final int MAX_DURATION = 30000;
    @Bind(R.id.camera)
    CameraView mCameraView;
    @Bind(R.id.btn_start_record)
    RecordButton btnStartRecord;
    @Bind(R.id.pb_video)
    ProgressBar pbVideo;
    @Bind(R.id.iv_video_image)
    ImageView ivVideoImage;
    @Bind(R.id.ll_select_video)
    LinearLayout llSelectVideo;
    @Bind(R.id.iv_cancel)
    ImageView ivCancel;
    @Bind(R.id.iv_complete)
    ImageView ivComplete;
    @Bind(R.id.tv_progress)
    TextView tvProgress;

    /**
     * Filled from the Intent by ARouter injection in onCreate; when schoolId is empty, the
     * finished video is returned to the caller instead of opening the comment route.
     */
    @Autowired
    String schoolId;
    @Autowired
    String schoolName = "";

    /**
     * Created lazily in startRecorderVideo, then released and set to null whenever a segment
     * stops, so each segment records with a new instance.
     */
    private MediaRecorder recorder;
    /**
     * True only between a successful recorder.start() and stopAndResetMediaRecorder; it blocks a
     * second start and turns stop calls into no-ops while idle.
     */
    private boolean isRecordDuring = false;
    /**
     * Holds the merge subscription started by the complete button so that a later tap or onDestroy
     * can dispose it.
     */
    private Disposable disposable;
    /**
     * One entry per recorded segment, in recording order; after a cancel or a discarded segment,
     * the progress bar falls back to the toTime of the last remaining entry.
     */
    private List<ShortVideoInfo> shortVideoInfoList;

    /**
     * Message 1 adds 6 progress units (60 ms, at 10 ms per unit) and reposts itself after 60 ms,
     * so the bar follows wall-clock recording time; for example, progress 1500 shows "15.00 /
     * 30.00". The loop ends only when stopAndResetMediaRecorder removes message 1.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what == 1){
                pbVideo.setProgress(pbVideo.getProgress() + 6);
                DecimalFormat df = new DecimalFormat("0.00");
                tvProgress.setText(String.format("%s / 30.00", df.format(0.01f * pbVideo.getProgress())));
                Message msg1 = Message.obtain();
                msg1.what = 1;
                mHandler.sendMessageDelayed(msg1, 60);
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // The preview is restarted on every resume because onPause stops it.
        mCameraView.start();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.act_short_video);
        BackgroundLibrary.inject(this);
        // Views must be bound before the listener and maximum below are set; the ARouter injection
        // that follows fills schoolId and schoolName.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        shortVideoInfoList = new ArrayList<>();
        btnStartRecord.setOnRecordStateChangedListener(this);
        // The bar counts in 10 ms units, so its maximum is 30000 / 10 = 3000.
        pbVideo.setMax(MAX_DURATION / 10);

        // Finds the newest qualifying gallery MP4 on an IO thread and shows it as a rounded
        // thumbnail on the picker button; an empty string skips the load and leaves the default
        // icon.
        Observable
                .just(0)
                .map(new Function<Integer, String>() {
                    @Override
                    public String apply(@NonNull Integer integer) throws Exception {
                        return getFirstVideo();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(@NonNull String s) throws Exception {
                        if (!EmptyUtil.isStringEmpty(s)) {
                            Glide.with(ShortVideoActivity.this)
                                    .load(s)
                                    .placeholder(R.mipmap.icon_default_video)
                                    .error(R.mipmap.icon_default_video)
                                    .transform(new GlideRoundCornerTransform(ShortVideoActivity.this, 6))
                                    .into(ivVideoImage);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        LogUtil.e(throwable.getMessage());
                    }
                });
        // Pauses MP3 playback held by ConnectionAudioController so it does not run while this
        // screen records.
        ConnectionAudioController.instance().pauseMp3();
    }

    /**
     * 删除最后一段无效（不存在或时长过短）的视频
     */
    private void deleteInvalidFile() {
        // Only the last segment is checked, because this runs right after a segment stops. If its
        // file exists but lasts under 10 ms, it is removed from the list and deleted from disk;
        // getLocalVideoDuration returns 0 for an unreadable file, so such a file is discarded too.
        // A missing file is only removed from the list.
        if(EmptyUtil.isListEmpty(shortVideoInfoList)){
            return;
        }
        ShortVideoInfo shortVideoInfo = shortVideoInfoList.get(shortVideoInfoList.size() - 1);
        File file = new File(shortVideoInfo.filePath);
        if(file.exists()){
            if(getLocalVideoDuration(shortVideoInfo.filePath) < 10){
                shortVideoInfoList.remove(shortVideoInfo);
                file.delete();
                // With no segments left, the screen returns to its initial state: picker shown,
                // cancel and complete hidden, progress zero.
                if(shortVideoInfoList.size() == 0){
                    llSelectVideo.setVisibility(View.VISIBLE);
                    ivCancel.setVisibility(View.GONE);
                    ivComplete.setVisibility(View.GONE);
                    pbVideo.setProgress(0);
                    tvProgress.setText("0.00 / 30.00");
                }else{
                    // Rolls the bar back to where the previous segment ended; for example, a
                    // toTime of 12340 ms gives progress 1234 and the label "12.34 / 30.00".
                    pbVideo.setProgress(shortVideoInfoList.get(shortVideoInfoList.size() - 1).toTime / 10);
                    DecimalFormat df = new DecimalFormat("0.00");
                    tvProgress.setText(String.format("%s / 30.00", df.format(0.01f * pbVideo.getProgress())));
                }
            }
        }else{
            shortVideoInfoList.remove(shortVideoInfo);
            if(shortVideoInfoList.size() > 0){
                pbVideo.setProgress(shortVideoInfoList.get(shortVideoInfoList.size() - 1).toTime / 10);
                DecimalFormat df = new DecimalFormat("0.00");
                tvProgress.setText(String.format("%s / 30.00", df.format(0.01f * pbVideo.getProgress())));
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.ll_select_video, R.id.iv_cancel, R.id.iv_complete})
    public void onClick(View view) {
        // One handler for the four views wired by the view binder, chosen by view id.
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.ll_select_video:
                // Opens the picker for a single MP4 video with no camera entry; the choice comes
                // back in onActivityResult under request code 188.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofVideo())
                        .isCamera(false)
                        .isWeChatStyle(false)
                        .previewVideo(true)
                        .selectionMode(PictureConfig.SINGLE)
                        .querySpecifiedFormatSuffix(PictureMimeType.ofMP4())
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .forResult(188);
                break;
            case R.id.iv_cancel:
                // Cancel takes only the newest segment out of the list and rewinds the bar to the
                // end of the one before it; with just one segment, the screen returns to its
                // initial state.
                if(!EmptyUtil.isListEmpty(shortVideoInfoList)){
                    if(shortVideoInfoList.size() == 1){
                        shortVideoInfoList.remove(0);
                        llSelectVideo.setVisibility(View.VISIBLE);
                        ivCancel.setVisibility(View.GONE);
                        ivComplete.setVisibility(View.GONE);
                        pbVideo.setProgress(0);
                        tvProgress.setText("0.00 / 30.00");
                    }else{
                        shortVideoInfoList.remove(shortVideoInfoList.size() - 1);
                        pbVideo.setProgress(shortVideoInfoList.get(shortVideoInfoList.size() - 1).toTime / 10);
                        DecimalFormat df = new DecimalFormat("0.00");
                        tvProgress.setText(String.format("%s / 30.00", df.format(0.01f * pbVideo.getProgress())));
                    }
                }
                // Re-enables long-press recording, which startRecorderVideo or the max-duration
                // callback disables once the 30 seconds are used up.
                btnStartRecord.setCanceledLongClick(false);
                break;
            case R.id.iv_complete:
                // Ends any running segment first, so that its toTime is set and a too-short last
                // segment is dropped before the list is read.
                stopRecorder();
                ShortVideoActivity activity = this;
                // With several segments, only files that exist and are larger than 100 bytes are
                // passed to the merge.
                if(shortVideoInfoList.size() > 1){
                    List<String> pathList = new ArrayList<>();
                    for (ShortVideoInfo info : shortVideoInfoList){
                        File file = new File(info.filePath);
                        if(file.exists() && file.length() > 100){
                            pathList.add(info.filePath);
                        }
                    }
                    // Disposes a merge still running from an earlier tap before a new one starts.
                    if(disposable != null){
                        disposable.dispose();
                        disposable = null;
                    }
                    LoadingUtil.showLoading(activity);
                    disposable = Observable
                            .just(pathList)
                            .map(new Function<List<String>, String>() {
                                @Override
                                public String apply(@NonNull List<String> strings) throws Exception {
                                    if(strings.size() == 0){
                                        return null;
                                    }else if(strings.size() == 1){
                                        return strings.get(0);
                                    }
                                    // Two or more paths are joined by Mp4ParseUtil into a new
                                    // timestamped MP4 in the append folder, on the IO thread.
                                    File file1 = FileUtil.createFile(activity, APPEND_VIDEO_FILE_FOLDER, System.currentTimeMillis() + ".mp4");
                                    Mp4ParseUtil.appendMp4List(strings, file1.getPath());
                                    return file1.getPath();
                                }
                            })
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(path -> {
                                // The loading dialog is hidden before navigating or showing a
                                // toast, on success and on failure alike.
                                LoadingUtil.hidding();
                                if(path == null){
                                    Toast.makeText(activity, "无法获取有效视频", Toast.LENGTH_SHORT).show();
                                }else{
                                    startActivity(path);
                                }

                            }, throwable -> {
                                LoadingUtil.hidding();
                                Toast.makeText(activity, "视频合成失败", Toast.LENGTH_SHORT).show();
                            });
                }else if(shortVideoInfoList.size() == 1){
                    // A single segment is passed on directly, without a merge.
                    startActivity(shortVideoInfoList.get(0).filePath);
                }
                break;
            default:
        }
    }

    /**
     * 开始录制视频
     */
    private void startRecorderVideo(){
        // Refuses to start when less than 100 ms of the 30 seconds remains, and blocks further
        // long presses; for example, progress 2990 gives 29900 + 100 = 30000, which is not below
        // MAX_DURATION.
        if(MAX_DURATION <= (pbVideo.getProgress() * 10 + 100)){
            btnStartRecord.setCanceledLongClick(true);
            return;
        }
        btnStartRecord.setCanceledLongClick(false);
        // Does nothing while a segment is already recording.
        if(!isRecordDuring){
            if(recorder == null){
                recorder = new MediaRecorder();
                recorder.reset();
            }
            Camera camera = mCameraView.getCamera();
            // Each segment gets its own timestamped file; if the file cannot be created, nothing
            // is added to the list.
            File file = FileUtil.createFile(this, SHORT_VIDEO_FILE_FOLDER, System.currentTimeMillis() + ".mp4");
            if(file == null){
                return;
            }
            ShortVideoInfo info = new ShortVideoInfo();
            // The segment starts at the current bar position in milliseconds; stopRecorderVideo
            // fills in its toTime later.
            info.fromTime = pbVideo.getProgress() * 10;
            info.filePath = file.getPath();
            shortVideoInfoList.add(info);
            initAndStartMediaRecorder(camera, info);
        }
    }

    /**
     * Stops the active recorder and stamps the last segment's toTime from the bar, in
     * milliseconds. It returns at once when nothing is recording, so onPause and the other stop
     * paths can call it whether or not a segment is running.
     */
    private void stopRecorderVideo(){
        if (!isRecordDuring) {
            return;
        }
        stopAndResetMediaRecorder();
        int index = shortVideoInfoList.size() - 1;
        if(index >= 0){
            ShortVideoInfo info = shortVideoInfoList.get(index);
            info.toTime = pbVideo.getProgress() * 10;
        }
    }

    /**
     * 初始化MeidaRecorder 并开始录制
     */
    private void initAndStartMediaRecorder(Camera camera, ShortVideoInfo shortVideoInfo){
        // MediaRecorder needs its sources set before setProfile, which sets the output format and
        // encoders, and needs everything configured before prepare and start; reordering these
        // calls makes it throw IllegalStateException.
        try {
            //Camera1 需要解锁相机交给MediaRecorder使用
            if (mCameraView.getCameraVersion() == 1) {
                camera.unlock();
                this.recorder.setCamera(camera);
                this.recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
                // Marks the output to be rotated 90 degrees on playback.
                this.recorder.setOrientationHint(90);
            } else {
                // With the other camera version, frames come from a surface instead of a locked
                // Camera.
                this.recorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
            }
            this.recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            // Starts from the device's 720p profile and overrides the container, frame rate,
            // codecs and bitrate, where 3 * 1024 * 1024 = 3,145,728 bits per second.
            CamcorderProfile profile =  CamcorderProfile.get(CamcorderProfile.QUALITY_720P);
            profile.fileFormat = MediaRecorder.OutputFormat.MPEG_4;
            profile.videoBitRate = 3 * 1024 * 1024;
            profile.videoFrameRate = 30;
            profile.videoCodec = MediaRecorder.VideoEncoder.H264;
            profile.audioCodec = MediaRecorder.AudioEncoder.AAC;
            // The limit is the time still left; for example, progress 1000 leaves 30000 - 10000 =
            // 20000 ms for this segment.
            profile.duration = MAX_DURATION - pbVideo.getProgress() * 10;
            this.recorder.setProfile(profile);
            // Width and height come from the preview's height and width, in swapped order; because
            // this follows setProfile, it replaces the profile's frame size.
            this.recorder.setVideoSize(mCameraView.getPreviewHeight(), mCameraView.getPreviewWidth());
            this.recorder.setMaxDuration(MAX_DURATION - pbVideo.getProgress() * 10);
            this.recorder.setPreviewDisplay(mCameraView.getSurface());
            this.recorder.setOutputFile(shortVideoInfo.filePath);
            ShortVideoActivity activity = this;
            // When a limit is reached, the bar and label are set to full, long presses are
            // blocked, and the segment ends with the same steps stopRecorder uses.
            this.recorder.setOnInfoListener((mr, what, extra) -> {
                switch (what){
                    case MediaRecorder.MEDIA_RECORDER_INFO_UNKNOWN:
                    case MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED:
                    case MediaRecorder.MEDIA_RECORDER_INFO_MAX_FILESIZE_REACHED:
                        pbVideo.setProgress(MAX_DURATION / 10);
                        tvProgress.setText("30.00 / 30.00");
                        btnStartRecord.reset();
                        btnStartRecord.setCanceledLongClick(true);
                        stopRecorderVideo();
                        if(shortVideoInfoList.size() > 0){
                            ivCancel.setVisibility(View.VISIBLE);
                            deleteInvalidFile();
                        }
                        break;
                    default:
                }
            });
            // On a recorder error, shows the error name, then stops and releases the recorder and
            // resets the button.
            this.recorder.setOnErrorListener((mr, what, extra) -> {
                switch (what){
                    case MediaRecorder.MEDIA_ERROR_SERVER_DIED:
                        Toast.makeText(activity, "MEDIA_ERROR_SERVER_DIED", Toast.LENGTH_SHORT).show();
                        break;
                    case MediaRecorder.MEDIA_RECORDER_ERROR_UNKNOWN:
                        Toast.makeText(activity, "MEDIA_RECORDER_ERROR_UNKNOWN", Toast.LENGTH_SHORT).show();
                }
                stopAndResetMediaRecorder();
                btnStartRecord.reset();
            });
            // isRecordDuring is set and the progress loop starts only after start() returns, so a
            // failed prepare or start leaves the screen idle.
            this.recorder.prepare();
            this.recorder.start();
            isRecordDuring = true;
            Message msg = Message.obtain();
            msg.what = 1;
            mHandler.sendMessage(msg);
        } catch (IllegalStateException e) {
            LogUtil.e(e.getMessage());
            stopRecorder();
            this.recorder.release();
            this.recorder = null;
        } catch (RuntimeException e) {
            LogUtil.e(e.getMessage());
            stopRecorder();
            this.recorder.release();
            this.recorder = null;
        } catch (IOException e) {
            LogUtil.e(e.getMessage());
            stopRecorder();
            this.recorder.release();
            this.recorder = null;
        }
    }

    /**
     * 停止录制
     */
    private void stopRecorder(){
        // Resets the button, ends the segment, shows cancel and discards an invalid last segment;
        // complete, back, onStop and failed starts all use it.
        btnStartRecord.reset();
        stopRecorderVideo();
        if(shortVideoInfoList.size() > 0){
            ivCancel.setVisibility(View.VISIBLE);
            deleteInvalidFile();
        }
    }

    /**
     * 停止MediaRecoder
     */
    private void stopAndResetMediaRecorder(){
        // Acts only while recording. stop() throws a RuntimeException when no valid data was
        // captured; that is caught, so the recorder is still released.
        if (this.recorder != null && isRecordDuring) {
            try {
                // Listeners are cleared first so that stopping cannot fire the info or error
                // callbacks back into this code.
                this.recorder.setOnErrorListener(null);
                this.recorder.setOnInfoListener(null);
                this.recorder.setPreviewDisplay(null);
                this.recorder.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (RuntimeException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The release, the cleared flag and the null reference happen even when stop() failed;
            // removing message 1 freezes the bar where the segment ended.
            this.recorder.release();
            isRecordDuring = false;
            this.recorder = null;
            mHandler.removeMessages(1);
        }
    }

    @Override
    protected void onPause() {
        // Stops the preview and ends any running segment so that neither the camera nor the
        // recorder is held while paused.
        mCameraView.stop();
        stopRecorderVideo();
        super.onPause();
    }

    /**
     * Returns the duration in milliseconds as MediaPlayer reports it, or 0 when the file cannot be
     * opened or prepared; the player is released on both paths.
     */
    private int getLocalVideoDuration(String filePath) {
        MediaPlayer mp = new MediaPlayer();
        try {
            mp.setDataSource(filePath);
            mp.prepare();
            int duration = mp.getDuration();
            mp.release();
            return duration;
        } catch (Exception e) {
            e.printStackTrace();
            mp.release();
            return 0;
        }
    }

    /**
     * Deletes depth-first, children and subfolders before the folder itself, because File.delete
     * removes only empty directories.
     */
    private void deleteFolder(File dir) {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File child : files) {
                if (child.isDirectory()) {
                    deleteFolder(child);
                } else {
                    child.delete();
                }
            }
        }
        dir.delete();
    }

    @Override
    public void onBackPressed() {
        // While recording, back only ends the current segment.
        if(isRecordDuring){
            stopRecorder();
            return;
        }
        // With nothing recorded, the screen closes at once; otherwise a dialog asks whether to
        // discard the recording.
        if(EmptyUtil.isListEmpty(shortVideoInfoList) || shortVideoInfoList.size() <= 0){
            finish();
            return;
        }
        ShortVideoActivity activity = this;
        ExitEditDialog.Builder builder = new ExitEditDialog.Builder(getSupportFragmentManager());
        builder.setOnButtonClickListener((which, view) -> {
            // Confirming deletes the segment and merge cache folders, then finishes the screen
            // even if the deletion threw.
            if(which == ExitEditDialog.WITCH_DEFINE){
                try {
                    File file = FileUtil.getInternalCacheDir(activity, SHORT_VIDEO_FILE_FOLDER);
                    if(file != null && file.exists()){
                        deleteFolder(file);
                    }
                    File file1 = FileUtil.getInternalCacheDir(activity, APPEND_VIDEO_FILE_FOLDER);
                    if(file1 != null && file1.exists()){
                        deleteFolder(file1);
                    }
                }catch (Exception e){
                    LogUtil.e(e.getMessage());
                }
                activity.finish();
            }
        }).setFullScreen().setContent("是否放弃已录制的内容？")
                .setDefine("放弃").setCancel("取消").build();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // The request code matches forResult(188) in onClick; a picked video longer than
                // 30000 ms is rejected with a toast, and any other is passed on.
                case 188: //视频选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if(EmptyUtil.isListEmpty(selectList)){
                        return;
                    }
                    if(selectList.get(0).getDuration() > MAX_DURATION){
                        Toast.makeText(this, "视频时长不能超过30秒", Toast.LENGTH_SHORT).show();
                    }else{
                        startActivity(selectList.get(0).getPath());
                    }
                    break;
            }
        }
    }

    @Override
    public void onZoom(float percentage) {

    }

    @Override
    public void onRecordStart() {
        // Starting a segment hides the cancel and picker controls and shows complete.
        ivCancel.setVisibility(View.GONE);
        ivComplete.setVisibility(View.VISIBLE);
        llSelectVideo.setVisibility(View.GONE);
        startRecorderVideo();
    }

    @Override
    public void onRecordStop() {
        // Follows the same steps as stopRecorder, except the button is not reset here.
        stopRecorderVideo();
        if(shortVideoInfoList.size() > 0){
            ivCancel.setVisibility(View.VISIBLE);
            deleteInvalidFile();
        }
    }

    /**
     *停止录制
     */
    @Override
    protected void onStop() {
        super.onStop();
        // Ends any running segment and discards an invalid one when the screen leaves view.
        stopRecorder();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases a recorder that a stop path did not already release.
        if(recorder != null){
            recorder.release();
        }
        // Stops a merge that is still running so its callback cannot reach a destroyed screen.
        if(disposable != null){
            disposable.dispose();
            disposable = null;
        }
    }

    /**
     * Overloads startActivity with a video path or content URI. On an IO thread, Glide decodes a
     * 500 x 500 frame, which is saved as a timestamped JPEG; back on the main thread, the video
     * and image paths are wrapped in a SchoolCommentFileBean of type VIDEO, and a content: URI is
     * turned into a file path when FileUtil can resolve it. With a schoolId, the bean goes to the
     * comment-writing route together with schoolId and schoolName; without one, it is returned
     * under result code 101. The screen finishes in both cases, while a failure only shows a
     * toast.
     */
    private void startActivity(String resultPath){
        ShortVideoActivity activity = this;
        Observable
                .just(resultPath)
                .map(new Function<String, Bitmap>() {
                    @Override
                    public Bitmap apply(@NonNull String s) throws Exception {
                        return Glide.with(activity).load(s).asBitmap().into(500, 500).get();
                    }
                })
                .map(new Function<Bitmap, File>() {
                    @Override
                    public File apply(@NonNull Bitmap bitmap) throws Exception {
                        if (bitmap != null) {
                            File file1 = FileUtil.createFile(activity, SHORT_VIDEO_IMAGE_FILE_FOLDER, System.currentTimeMillis() + ".jpg");
                            return BitmapUtil.saveImage(file1.getPath(), bitmap, 10 * 1000L);
                        }
                        return null;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(file -> {
                    if(file == null){
                        Toast.makeText(activity, "获取视频预览图失败", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    SchoolCommentFileBean fileBean = new SchoolCommentFileBean();
                    fileBean.setType(SchoolCommentFileBean.FileType.VIDEO);
                    fileBean.setImagePath(file.getPath());
                    if (resultPath.contains("content:")) {
                        String path = FileUtil.getRealFilePath(activity, Uri.parse(resultPath));
                        if(path == null){
                            fileBean.setFilePath(resultPath);
                        }else{
                            fileBean.setFilePath(path);
                        }
                    } else {
                        fileBean.setFilePath(resultPath);
                    }
                    if (!EmptyUtil.isStringEmpty(schoolId)) {
                        ARouter.getInstance()
                                .build("/app/WriteSchoolCommentActivity")
                                .withString("schoolId", schoolId)
                                .withString("schoolName", schoolName)
                                .withParcelable("videoFileBean", fileBean)
                                .navigation();
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("videoFileBean", fileBean);
                        setResult(101, intent);
                    }
                    activity.finish();
                }, throwable -> {
                    Toast.makeText(activity, "获取视频预览图失败", Toast.LENGTH_SHORT).show();
                });
    }

    /**
     * Runs on an IO thread from onCreate. It walks the newest-first cursor and returns the first
     * video that has a display name and a duration in the range (0, 30000] ms: on Android Q and
     * later as a content URI string built from its _ID, on earlier versions as the DATA path. It
     * returns "" when no row qualifies.
     */
    public String getFirstVideo(){
        Cursor cursor = getContentResolver().query(QUERY_URI, PROJECTION, SELECTION_SPECIFIED_FORMAT, SELECTION_ARGS, ORDER_BY);
        if (cursor.moveToFirst()) {
            do {
                long id = cursor.getLong(cursor.getColumnIndexOrThrow(PROJECTION[0]));
                String absolutePath = SdkVersionUtils.checkedAndroid_Q() ? getRealPathAndroid_Q(id)
                        : cursor.getString(cursor.getColumnIndexOrThrow(PROJECTION[1]));
                String displayName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME));
                long duration = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DURATION));

                if (displayName != null && duration > 0 && (duration <= MAX_DURATION)) {
                    cursor.close();
                    return  absolutePath;
                }
            } while (cursor.moveToNext());
        }
        cursor.close();
        return "";
    }

    /**
     * 针对Android Q以上的版本进行地址的转换
     */
    private String getRealPathAndroid_Q(long id) {
        // Appends the row id as a path segment to the external files URI; for example, id 42 ends
        // the URI with "/42".
        return QUERY_URI.buildUpon().appendPath(String.valueOf(id)).build().toString();
    }
}
