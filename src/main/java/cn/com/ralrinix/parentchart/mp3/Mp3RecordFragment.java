/*
 * Records a spoken answer to an MP3 file, plays it back, and uploads it. Taps on the control view
 * move currentStatus among the four STATUS_ values, and changeStatus turns each value into view
 * changes and starts recording or playback. The first move to recording passes through the
 * permission dispatcher, so RECORD_AUDIO is granted before changeStatus runs. The control view's
 * listener callbacks (onStartRecord, onProgress, onEndRecord) create the MP3Recorder, update the
 * timer and switch to the playable state. Sending runs getToken, then setImageToHeadView uploads
 * filePath; the returned key is either posted on the EventBus when source is 1 or submitted by
 * Commit.
 */
package cn.com.ralrinix.parentchart.mp3;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.ralrinix.parentchart.App;
import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.answer.AskQuestionActivity;
import cn.com.ralrinix.parentchart.bean.AnswerEventBus;
import cn.com.ralrinix.parentchart.bean.AnyEventBus;
import cn.com.ralrinix.parentchart.common.ConnectionAudioController;
import cn.com.ralrinix.parentchart.util.ActivityJump;
import cn.com.ralrinix.parentchart.web.service.AnswerService;
import cn.com.ralrinix.parentchart.web.service.GetTokenService;
import cn.com.ralrinix.parentchart.web.service.OnResultlistener;

import com.czt.mp3recorder.MP3Recorder;
import com.obravex.common.dialog.LoadingUtil;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import cn.com.ralrinix.parentchart.web.network.Web;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;

import org.json.JSONObject;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * The RuntimePermissions annotation pairs with Mp3RecordFragmentPermissionsDispatcher, which calls
 * the annotated permission methods below from the same package, so those methods are not private.
 */
@SuppressLint("ValidFragment")
@RuntimePermissions
public class Mp3RecordFragment extends Fragment implements View.OnClickListener, Mp3PlayControlView.OnProgressListener{

    /**
     * Bundle keys read by setArguments; the question id is only read when the source key is
     * present too.
     */
    public static final String BUNDLE_SOURCE = "source";
    public static final String BUNDLE_QUESTION_ID = "question_id";

    private RelativeLayout rlBg;
    private View root;
    private Mp3PlayControlView controlView;

    /**
     * NOT_START means nothing recorded yet, NOT_PLAY a finished recording ready to play, PLAYING
     * and RECORDING the active states; only changeStatus turns them into view changes.
     */
    private final int STATUS_NOT_START = 10;
    private final int STATUS_NOT_PLAY = 11;
    private final int STATUS_PLAYING = 12;
    private final int STATUS_RECORDING = 13;

    private Button btnClose;
    private Button btnLeft;
    private Button btnRight;
    private TextView tvDesc;
    private TextView tvTime;
    private LinearLayout llRecord;
    private Button btnChangeText;
    /**
     * Stays -1 unless set from the arguments; the value 1 hides the switch-to-text button and
     * sends the upload result out as an event instead of committing an answer.
     */
    private short source = -1;

    private int currentStatus;
    private String questionID;
    private String audioUrl;
    /**
     * Upload token stored by a successful getToken and read by setImageToHeadView.
     */
    private String Token;
    private UploadManager uploadManager;

    /**
     * Chosen on the first recording and reused for every later recording, for playback and for the
     * upload.
     */
    private String filePath;

    /**
     * Static, so one flag is shared by all instances; set true when the panel is closed, sent or
     * switched to text, and set false again in onCreateView.
     */
    public static boolean isColes = false;

    public Mp3RecordFragment(){}

    /**
     * This value can be replaced by setArguments if the bundle carries BUNDLE_SOURCE.
     */
    public Mp3RecordFragment(String questionID) {
        this.questionID = questionID;
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        if (args != null && args.containsKey(BUNDLE_SOURCE)){
            this.source = args.getShort(BUNDLE_SOURCE);
            this.questionID = args.getString(BUNDLE_QUESTION_ID);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Kept in a field because onActivityCreated finds all other views through it.
        root= View.inflate(getContext(), R.layout.fm_record,null);
        rlBg=(RelativeLayout)root.findViewById(R.id.rl_bg);
        rlBg.setOnClickListener(this);
        isColes = false;
        return root;
    }
    /**
     * mediaPlayer is null until the first playback, so the empty catch also absorbs calls made
     * before anything was played.
     */
    public  void Stop(){
        try{
          mediaPlayer.release();
        }
        catch (Exception e){
        }
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Built here, before any send can reach setImageToHeadView.
        uploadManager = new UploadManager(Web.uploadConfiguration());
        controlView = (Mp3PlayControlView) root.findViewById(R.id.control_view);
        btnClose = (Button) root.findViewById(R.id.btn_close);
        tvDesc = (TextView) root.findViewById(R.id.tv_desc);
        btnLeft = (Button) root.findViewById(R.id.btn_left);
        btnRight = (Button) root.findViewById(R.id.btn_right);
        btnChangeText = (Button) root.findViewById(R.id.btn_change_text);
        llRecord = (LinearLayout) root.findViewById(R.id.ll_record);
        tvTime = (TextView) root.findViewById(R.id.tv_time);

        btnLeft.setOnClickListener(this);
        btnRight.setOnClickListener(this);
        controlView.setOnProgressListener(this);
        controlView.setOnClickListener(this);
        btnClose.setOnClickListener(this);
        controlView.setOnClickListener(this);
        btnChangeText.setOnClickListener(this);

        // NOT_START does not record, so changeStatus is called directly here without the
        // permission check.
        currentStatus = STATUS_NOT_START;
        changeStatus();

        // changeStatus for NOT_START also skips showing this button again when source is 1.
        if (source == 1){
            btnChangeText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //录制返回
            case R.id.btn_left:
                //播放时返回则停止播放
                if (currentStatus == STATUS_PLAYING && mediaPlayer != null) {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                }
                //录制时返回停止录制
                if (currentStatus == STATUS_RECORDING) {
                    controlView.stopRecordProgress();
                }
                // filePath is kept, so the next recording overwrites the same file.
                currentStatus = STATUS_NOT_START;
                changeStatus();
                break;
            //取消
            case R.id.btn_close:
                // When the app paused background audio, a broadcast shows the floating view again
                // before the panel closes.
                if(App.instance.isPausePlay){
                    App.instance.isShowFloatingView=true;
                    ConnectionAudioController.instance().sendBroadcastReceiver(ConnectionAudioController.MESSAGE_SHOW_VIEW);
                }
                // The panel is hidden and emptied; the fragment itself is not removed here.
                rlBg.setVisibility(View.GONE);
                rlBg.removeAllViews();
                try {
                    mediaPlayer.release();
                } catch (Exception e) {
                }
                isColes = true;
                break;
            //发送
            case R.id.btn_right:
                //播放时发送则停止播放
                if (currentStatus == STATUS_PLAYING) {
                    // Moving to NOT_PLAY first lets changeStatus stop the player before the upload
                    // starts.
                    currentStatus = STATUS_NOT_PLAY;
                    changeStatus();
                }

                //录制时发送停止录制
                if (currentStatus == STATUS_RECORDING) {
                    controlView.stopRecordProgress();
                }
                isColes = true;
                rlBg.setVisibility(View.GONE);
                rlBg.removeAllViews();

                // The file at filePath is what gets uploaded after the token arrives.
                getToken();

                break;
            //录制/播放动画
            case R.id.control_view:
                //点击开始录制按钮
                if (currentStatus == STATUS_NOT_START) {
                    // currentStatus is set before the check, so whenever the dispatcher later
                    // calls changeStatus it shows the recording state.
                    currentStatus = STATUS_RECORDING;
                    Mp3RecordFragmentPermissionsDispatcher.changeStatusWithCheck(this);
                    return;
                }

                //录制时停止录制
                if (currentStatus == STATUS_RECORDING) {
                    // currentStatus is not changed here; onEndRecord is where it becomes NOT_PLAY.
                    controlView.stopRecordProgress();
                    return;
                }

                //点击播放
                if (currentStatus == STATUS_NOT_PLAY) {
                    currentStatus = STATUS_PLAYING;
                    changeStatus();
                    return;
                }

                //播放点击停止
                if (currentStatus == STATUS_PLAYING) {
                    currentStatus = STATUS_NOT_PLAY;
                    changeStatus();
                }
                break;

            case R.id.imgclose:
                currentStatus=STATUS_RECORDING;
                changeStatus();
                break;
            case R.id.btn_change_text:
                if(App.instance.isPausePlay){
                    App.instance.isShowFloatingView=true;
                    ConnectionAudioController.instance().sendBroadcastReceiver(ConnectionAudioController.MESSAGE_SHOW_VIEW);
                }
                rlBg.setVisibility(View.GONE);
                rlBg.removeAllViews();
                try {
                    mediaPlayer.release();
                } catch (Exception e) {
                }
                isColes = true;

                Bundle bundle = new Bundle();
                // The text screen receives the question under the key "QuestionId".
                bundle.putString("QuestionId", questionID);
                ActivityJump.jumpActivity(getActivity(), AskQuestionActivity.class, bundle);
                break;
        }
    }

    /**
     * Loading is shown here and hidden on each end path: token failure, upload failure, the source
     * 1 success branch, or the Commit result. On success msg is the token string; on failure it is
     * shown as the error text.
     */
    private void getToken(){
        LoadingUtil.showLoading(getActivity());
        String key = System.currentTimeMillis() + ".mp3";
        new GetTokenService(getContext()).getUploadToken(key, 2, new OnResultlistener() {
            @Override
            public void onResult(boolean isSuccess, int idIndexCode, Object msg) {
                if (isSuccess){
                    Token= (String)msg;
                    setImageToHeadView(filePath);
                }else {
                    LoadingUtil.hidding();
                    Toast.makeText(getActivity(), (String)msg, Toast.LENGTH_SHORT).show();
                }

            }
        });
    }
    /**
     * 提交回答
     */
    private void Commit() {
        // Sends questionID, the uploaded key in audioUrl and audioLength; on success an
        // AnswerEventBus is posted so listeners refresh, and loading is hidden either way.
        new AnswerService().Answer(null, false, questionID, null, null, audioUrl, audioLength, null, null, new OnResultlistener() {
            @Override
            public void onResult(boolean isSuccess, int idIndexCode, Object msg) {
                LoadingUtil.hidding();
                if (isSuccess) {
                    //更新答案消息状态
                    EventBus.getDefault().post(new AnswerEventBus(false, -1, null));
                } else {
                    Toast.makeText(getActivity(), (String) msg, Toast.LENGTH_SHORT).show();
                }
        }
    });
 }

    /**
     * Set by onProgress as 120 minus the reported time.
     */
    private int audioLength;
    private void setImageToHeadView(final String img){
        // The local path is passed as both the file and the storage key; on HTTP 200 the returned
        // key becomes audioUrl, any other status hides loading and shows the upload-failed toast.
        uploadManager.put(img, img, Token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                if(info.statusCode==HttpURLConnection.HTTP_OK){
                    //返回上传成功的key;
                    audioUrl =key;

                    if (source == 1){
                        LoadingUtil.hidding();

                        AnyEventBus eventBus = new AnyEventBus("mp3Url", audioUrl);
                        EventBus.getDefault().post(eventBus);
                    }else{
                        Commit();   //上传至服务器
                    }
                }else{
                    LoadingUtil.hidding();
                    Toast.makeText(getActivity(),"上传失败",Toast.LENGTH_SHORT).show();
                }
            }
        },null);
    }
    @NeedsPermission("android.permission.RECORD_AUDIO")
    protected void changeStatus() {
        // NOT_START resets the control view, NOT_PLAY stops playback, PLAYING builds a fresh
        // player from filePath, and RECORDING resets the timer and starts the record progress.
        switch (currentStatus) {
            case STATUS_NOT_START:
                llRecord.setVisibility(View.GONE);
                if (source != 1) {
                    btnChangeText.setVisibility(View.VISIBLE);
                }
                tvTime.setVisibility(View.GONE);
                tvDesc.setText(R.string.record_start);
                controlView.release();
                break;
            case STATUS_NOT_PLAY:
                llRecord.setVisibility(View.VISIBLE);
                tvTime.setVisibility(View.GONE);
                controlView.stopPlayProgress();
                tvDesc.setText(R.string.record_play);
                if (mediaPlayer != null) {
                    try {
                        // The player is stopped and released only while playing; an
                        // IllegalStateException from a player in the wrong state is printed and
                        // ignored.
                        if (mediaPlayer.isPlaying()) {
                            mediaPlayer.stop();
                            mediaPlayer.release();
                        }
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case STATUS_PLAYING:
                llRecord.setVisibility(View.VISIBLE);
                tvTime.setVisibility(View.GONE);
                try {
                    // A new player is created on every play, and prepareAsync returns at once;
                    // playback and the progress animation, sized by the duration, begin in
                    // onPrepared.
                    mediaPlayer = createLocalMp3();
                    mediaPlayer.prepareAsync();
                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            mp.start();
                            controlView.startPlayProgress(mp.getDuration());
                            tvDesc.setText(R.string.record_play_during);
                        }
                    });
                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            // The finished player releases itself, and the state returns to
                            // NOT_PLAY so it can be played again.
                            mp.release();
                            currentStatus = STATUS_NOT_PLAY;
                            changeStatus();
                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case STATUS_RECORDING:
                tvTime.setVisibility(View.VISIBLE);
                llRecord.setVisibility(View.GONE);
                btnChangeText.setVisibility(View.GONE);
                // Reset before startRecordProgress, so the first onProgress tick replaces it.
                tvTime.setText("00:00");
                controlView.startRecordProgress();
                break;
        }
    }

    @OnShowRationale("android.permission.RECORD_AUDIO")
    void pshowRationaleForCamera(PermissionRequest request) {
        //可选是否显示dialog, 默认通过request.proceed()或request.cancel() 来执行请求
        request.proceed();
    }

    @OnPermissionDenied("android.permission.RECORD_AUDIO")
    void pshowRecordDenied() {
    }

    @OnNeverAskAgain("android.permission.RECORD_AUDIO")
    void pshowNotAsk() {
        new AlertDialog.Builder(getActivity()).setMessage("需要读写权限，不开启将无法使用！").setPositiveButton("去设置",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent();
                        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                        intent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
                        startActivity(intent);
                    }
                }).setNegativeButton("取消", null).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets the dispatcher call changeStatus once the permission is granted.
        Mp3RecordFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    private MP3Recorder recorder;

    @Override
    public void onStartRecord() {
        tvDesc.setText(R.string.record_during);

        File file = null;
        if (filePath == null) {
            file = new File(Environment.getExternalStorageDirectory(), System.currentTimeMillis() + ".mp3");
            filePath = file.getAbsolutePath();
        }else{
            file = new File(filePath);
            if (file.exists()) {
                file.delete();

                try {
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // A new recorder is made for each recording and kept so onEndRecord and onDestroy can stop
        // it.
        recorder = new MP3Recorder(file);
        try {
            recorder.start();
        } catch (IOException e) {
            e.printStackTrace();
            recorder = null;
            // Posted, so it runs after startRecordProgress has queued its first tick and
            // stopRecordProgress removes that tick too.
            controlView.post(new Runnable() {
                @Override
                public void run() {
                    controlView.stopRecordProgress();
                    currentStatus = STATUS_NOT_START;
                    changeStatus();
                }
            });
        }
    }

    @Override
    public void onProgress(int time) {
        // Formats the count as mm:ss, e.g. time 75 gives minute 1 → "01" and second 15 → "15",
        // shown as "01:15"; time 5 gives "00:05". The same tick sets audioLength, so 75 gives 45.
        int minute = time / 60;
        String minuteStr = minute > 0 ? "0" + minute : "00";
        int second = time % 60;
        String secondStr = second > 0 ? second >= 10 ? String.valueOf(second) : "0" + second : "00";
        tvTime.setText(String.format("%1$s:%2$s", minuteStr, secondStr));
        audioLength=120 - time;
    }

    @Override
    public void onEndRecord() {
        // The state moves to NOT_PLAY before the recorder stops; recorder is null when start
        // failed.
        controlView.stopRecordProgress();
        currentStatus = STATUS_NOT_PLAY;
        changeStatus();
        if (recorder != null) {
            recorder.stop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (recorder != null){
            recorder.stop();
        }
        Stop();
        if (controlView != null){
            controlView.removeProgressListener();
            controlView.stopRecordProgress();
        }
    }

    //语音播放------------------------------------
    private MediaPlayer mediaPlayer;
    /**
     * Returns an unprepared player for filePath; the caller must prepare it, and setDataSource
     * throws IOException if the path cannot be read.
     */
    public MediaPlayer createLocalMp3() throws IOException {
        MediaPlayer mediaPlayer = new MediaPlayer();
        mediaPlayer.setDataSource(filePath);
        return mediaPlayer;
    }
}
