/*
 * Plays a course's audio track list through a bound background service and keeps the screen in
 * step with it. onCreate reads the course and product ids, first from saved state and then from
 * the launching intent, and fetches the course. On success, loadView and initView fill the header
 * and then start and bind BackgroundService. When the connection arrives, the service gets the
 * track list and index and starts playing. A 100 ms handler loop then keeps the play icon, time
 * label and seek bar in step. Previous, next, the track-list popup and the completion callback all
 * change the shared select index and ask the service to play that track. Leaving while audio plays
 * goes through an overlay permission check instead of stopping playback.
 */
package cn.com.ralrinix.parentchart.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.PersistableBundle;
import android.os.RemoteException;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.ralrinix.parentchart.App;
import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.adapter.AudioListAdapter;
import cn.com.ralrinix.parentchart.aidl.IFloatingViewManager;
import cn.com.ralrinix.parentchart.aidl.IPlayerCompleteListener;
import cn.com.ralrinix.parentchart.bean.Course;
import cn.com.ralrinix.parentchart.bean.CourseFile;
import cn.com.ralrinix.parentchart.common.ConnectionAudioController;
import cn.com.ralrinix.parentchart.common.framework.BaseActivity;
import cn.com.ralrinix.parentchart.service.BackgroundService;
import cn.com.ralrinix.parentchart.util.ActivityJump;
import cn.com.ralrinix.parentchart.util.MyPopupWindow;
import cn.com.ralrinix.parentchart.web.service.GetCoursePackageService;
import cn.com.ralrinix.parentchart.web.service.OnResultlistener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.obravex.common.dialog.LoadingUtil;
import com.obravex.common.permission.PermissionCheckActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * 音频播放的activity
 */
public class CourserPlayActivity extends BaseActivity implements  IPlayerCompleteListener {


    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.text_name)
    TextView textName;
    @Bind(R.id.img_head)
    ImageView imgHead;
    @Bind(R.id.text_introduce)
    TextView textIntroduce;
    @Bind(R.id.text_time)
    TextView textTime;
    @Bind(R.id.seekbar)
    SeekBar seekbar;
    @Bind(R.id.img_left)
    ImageView imgLeft;
    @Bind(R.id.img_play)
    ImageView imgPlay;
    @Bind(R.id.img_right)
    ImageView imgRight;
    @Bind(R.id.img_change)
    ImageView imgChange;
    @Bind(R.id.img_bg)
    ImageView imgBg;
    @Bind(R.id.courseh5)
    ImageView courseh5;
    @Bind(R.id.ll_bg)
    LinearLayout llBg;
    /**
     * Created during field initialisation, so it posts to the thread that builds the activity.
     * runnable re-posts itself here, and onDestroy removes it.
     */
    public Handler handler = new Handler();
    private String headUrl;
    private PopupWindow popupWindow;
    /**
     * Track list returned with the course. select indexes into it, and the same list is handed to
     * the service, so an index means the same track on both sides.
     */
    private List<CourseFile> videoUrls = new ArrayList<>();
    private Course courseInfo;
    private String productId;
    private String courseId;
    /**
     * Formats a millisecond count as minutes and seconds, e.g. 125000 becomes 2:05. The zone is
     * set to UTC in onCreate so the local offset does not shift the digits.
     */
    private SimpleDateFormat time = new SimpleDateFormat("m:ss");
    /**
     * Polling loop started from onServiceConnected. Each pass reads the service's state, redraws
     * the controls and schedules itself 100 ms later. The re-post sits inside the try, so a
     * RemoteException ends the loop.
     */
    public Runnable runnable = new Runnable() {//更改时间进度条的
        @Override
        public void run() {
            try {
                if (manager.isPlaying()) {
                    imgPlay.setImageResource(R.mipmap.audiozanting);
                } else {
                    imgPlay.setImageResource(R.mipmap.audioplay);
                }
                // A progress of 0 is taken as a track whose length has not been applied yet, so
                // the maximum is refreshed only then and not on every pass.
                if (seekbar.getProgress() == 0) {
                    seekbar.setMax(manager.getMaxProgress());
                }


                textTime.setText("- " + time.format(manager.getCurrentPlayProgress()) + "/" + time.format(manager.getMaxProgress()));
                seekbar.setProgress(manager.getCurrentPlayProgress());
                // The listener is replaced on every pass. Only changes with fromUser set reach
                // seekTo, so the setProgress call just above is not sent back to the service as a
                // seek.
                seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        if (fromUser) {
                            try {
                                manager.seekTo(seekBar.getProgress());
                            } catch (RemoteException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {

                    }
                });
                handler.postDelayed(runnable, 100);
            } catch (RemoteException e) {
                e.printStackTrace();
            }


        }
    };
    /**
     * Index of the current track in videoUrls. It starts from the intent's select extra and moves
     * with previous, next, the popup list and the completion callback.
     */
    private int select = 0;
    /**
     * Stays null until onServiceConnected, which is why the control handlers check it first.
     */
    private IFloatingViewManager manager;
    /**
     * True only when bindService reported success. It gates the unbind in onDestroy and decides in
     * initView who hides the loading indicator.
     */
    private boolean isBindService;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_courseplay);
        ButterKnife.bind(this);
        // Needed for the m:ss formatting described at the time field.
        time.setTimeZone(TimeZone.getTimeZone("UTC"));
        if (savedInstanceState != null) {
            courseId = savedInstanceState.getString("courseId");
            productId = savedInstanceState.getString("productId");
        }

        // Intent extras are read after the saved bundle and win when both keys are present. With
        // neither source the ids stay null and go to the request as they are.
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().containsKey("courseId") && getIntent().getExtras().containsKey("productId")) {
            courseId = getIntent().getExtras().getString("courseId");
            productId = getIntent().getExtras().getString("productId");
        }
        // Starting the bar at 0 makes the connection callback and the first polling pass take the
        // service's real maximum.
        seekbar.setProgress(0);
        seekbar.setMax(100);
        getData();
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        outState.putString("courseId", courseId);
        outState.putString("productId", productId);

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("courseId", courseId);
        outState.putString("productId", productId);
    }

    /**
     * Shows the loading indicator and requests the course package. On success loadView continues
     * and the indicator is hidden later. On failure it is hidden here and the response is shown as
     * the error text.
     */
    private void getData() {
        LoadingUtil.showLoading(this);
        new GetCoursePackageService().getCoursePackage(courseId, productId, new OnResultlistener() {
            @Override
            public void onResult(boolean isSuccess, int status, Object response) {
                if (isSuccess) {
                    courseInfo = (Course) response;
                    loadView();
                } else {
                    LoadingUtil.hidding();
                    Toast.makeText(CourserPlayActivity.this, (String) response, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void loadView() {
        textTitle.setText("语音课程包");
        // getInt returns 0 when the select extra is absent, so playback then starts at the first
        // track.
        select = getIntent().getExtras().getInt("select");
        videoUrls = courseInfo.getRefFileList();
        // A missing or empty file list stops here with a toast, and the service is never bound.
        if (videoUrls != null && videoUrls.size() > 0) {
            initView();
        } else {
            LoadingUtil.hidding();
            Toast.makeText(this, "课程数据异常", Toast.LENGTH_SHORT).show();
        }
    }

    private void initView() {
        if (videoUrls != null && videoUrls.size() != 0) {
            changeTitle();
            // Until the service reports progress, the label shows zero against the length string
            // carried by the file itself.
            textTime.setText("- 0:00/" + videoUrls.get(select).getAudioLength());
        }

        textIntroduce.setText(videoUrls.get(select).getCourseInfo().getTitle());
        // Hides the course-tip button when the file has no tip url. The same check repeats in
        // changeTitle, so switching tracks keeps the button in step.
        if (TextUtils.isEmpty(videoUrls.get(select).getCourseTipUrl()) || videoUrls.get(select).getCourseTipUrl() == null) {
            courseh5.setVisibility(View.GONE);
        } else {
            courseh5.setVisibility(View.VISIBLE);
        }

        changeBtnState(select);
        bindServiceConnection();
        // When binding succeeded, onServiceConnected hides the loading indicator, so only a failed
        // bind hides it here.
        if (!isBindService) {
            LoadingUtil.hidding();
        }
    }

    /**
     * Redraws the header for videoUrls[select]: author nickname, track title, and the main picture
     * loaded twice, blurred into the background and plain into the avatar. Both listener methods
     * return false, which leaves Glide's default handling of errors and results in place.
     */
    private void changeTitle() {
        textTitle.setText(videoUrls.get(select).getAuthor().getNickName());
        headUrl = videoUrls.get(select).getMainPicUrl();
        textName.setText(videoUrls.get(select).getTitle());
        Glide.with(getApplicationContext()).load(headUrl).dontAnimate().bitmapTransform(new BlurTransformation(this, 100, 2)).listener(new RequestListener<String, GlideDrawable>() {
            @Override
            public boolean onException(Exception e, String s, Target<GlideDrawable> target, boolean b) {
                return false;
            }

            @Override
            public boolean onResourceReady(GlideDrawable glideDrawable, String s, Target<GlideDrawable> target, boolean b, boolean b1) {
                return false;
            }
        }).into(imgBg);

        Glide.with(getApplicationContext()).load(headUrl).into(imgHead);
        if (TextUtils.isEmpty(videoUrls.get(select).getCourseTipUrl()) || videoUrls.get(select).getCourseTipUrl() == null) {
            courseh5.setVisibility(View.GONE);
        } else {
            courseh5.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Greys the arrows at the ends of the list. With three tracks, select 2 greys only the right
     * arrow and select 0 only the left; with a single track both are grey.
     */
    private void changeBtnState(int select) {
        if (select + 1 == videoUrls.size()) {
            imgRight.setImageResource(R.mipmap.audiorightgray);
        } else {
            imgRight.setImageResource(R.mipmap.audioright);
        }
        if (select == 0) {
            imgLeft.setImageResource(R.mipmap.audioleftgray);
        } else {
            imgLeft.setImageResource(R.mipmap.audioleft);
        }

    }

    /**
     * Stops the polling loop before unbinding, so no queued pass touches the manager afterwards.
     * The started service is not stopped here, so playback can go on after the screen closes. The
     * try lets super.onDestroy run even if a remote call fails.
     */
    @Override
    protected void onDestroy() {
        try {
            seekbar.setProgress(0);
            handler.removeCallbacks(runnable);
            if (manager != null) {
                manager.unregisterCompleteListener(this);
            }
            if (isBindService) {
                isBindService = false;
                unbindService(connection);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onDestroy();
    }

    /**
     * Handles the six clickable controls wired in the view binder, told apart by view id.
     */
    @OnClick({R.id.img_back, R.id.img_left, R.id.img_play, R.id.img_right, R.id.img_change, R.id.courseh5})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBack();
                break;
            // Previous: ignored until the service is connected or when already on the first track.
            // Otherwise it steps select back, asks the service to play that index and refreshes
            // the bar, arrows and header.
            case R.id.img_left:
                if (manager == null) {
                    return;
                }
                if (select == 0) {
                    return;
                }
                select--;
                try {
                    manager.playSelectedMp3(select);
                    seekbar.setProgress(manager.getCurrentPlayProgress());
                    seekbar.setMax(manager.getMaxProgress());
                    changeBtnState(select);
                    changeTitle();

                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            // Toggles playback, clearing an App flag on each path before the remote call. The bar
            // is resynced only while it still reads 0; later updates come from the polling loop.
            case R.id.img_play:
                try {
                    if (manager == null) {
                        return;
                    }
                    if (manager.isPlaying()) {
                        App.instance.isShowFloatingView = false;
                        manager.pauseMp3();
                    } else {
                        App.instance.isPausePlay = false;
                        manager.playMp3();
                    }
                    if (seekbar.getProgress() == 0) {
                        seekbar.setProgress(manager.getCurrentPlayProgress());
                        seekbar.setMax(manager.getMaxProgress());
                    }

                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            // Next: mirror of previous, stopping at videoUrls.size() - 1.
            case R.id.img_right:
                if (manager == null) {
                    return;
                }
                if (select == videoUrls.size() - 1) {
                    return;
                }
                select++;
                try {
                    manager.playSelectedMp3(select);
                    seekbar.setProgress(manager.getCurrentPlayProgress());
                    seekbar.setMax(manager.getMaxProgress());
                    changeBtnState(select);
                    changeTitle();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.img_change:
                if (videoUrls != null && videoUrls.size() > 0) {
                    showPopuWindow();
                }
                break;
            // Opens the tip page in WebViewActivity only for a free track or one the current user
            // has bought; otherwise the tap does nothing.
            case R.id.courseh5:
                if (videoUrls != null && videoUrls.size() > 0) {
                    if (videoUrls.get(select).isFree() || videoUrls.get(select).isCurUserBuy()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("url", videoUrls.get(select).getCourseTipUrl());
                        ActivityJump.jumpActivity(this, WebViewActivity.class, bundle);
                    }
                }
        }
    }

    @Override
    public void onBackPressed() {
        onBack();
    }

    /**
     * Decides how to leave. With no manager, or after a RemoteException, the activity just
     * finishes. A paused player is released before finishing. While audio plays, the activity
     * stays open and an overlay permission check is launched; its answer arrives in
     * onActivityResult, which finishes either way.
     */
    private void onBack() {
        try {
            if (manager != null) {
                if (manager.isPlaying()) {
                    // If select is not inside the list, nothing happens and the activity stays
                    // open.
                    if (videoUrls != null && videoUrls.size() > select) {
                        PermissionCheckActivity.checkPermission(this, new String[]{"android.permission.SYSTEM_ALERT_WINDOW"});
                    }
                } else {
                    manager.releaseMp3();
                    finish();
                }
            } else {
                finish();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            finish();
        }
    }

    /**
     * Shows the track-picker popup over a dimmed background. llBg fades in here and fades out in
     * the dismiss listener, so every way of closing (close text, back key, item tap) restores it.
     */
    private void showPopuWindow() {
        llBg.setVisibility(View.VISIBLE);
        AlphaAnimation animation = (AlphaAnimation) AnimationUtils.loadAnimation(this, R.anim.alphapopu);
        llBg.startAnimation(animation);
        LinearLayout view = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.popu_changeaudio, null);
        ListView listView = (ListView) view.findViewById(R.id.audiolist);
        TextView close = (TextView) view.findViewById(R.id.text_close);
        TextView selectNumber = (TextView) view.findViewById(R.id.text_selectnumber);
        // Shows the one-based position, e.g. select 2 of 5 tracks reads 3/5.
        selectNumber.setText((select + 1) + "/" + videoUrls.size());
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        listView.setAdapter(new AudioListAdapter(this, videoUrls, select));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The popup closes before anything else, so tapping the current track only
                // dismisses it.
                popupWindow.dismiss();
                if (position == select) {
                    return;
                }
                try {
                    select = position;
                    manager.playSelectedMp3(select);
                    seekbar.setProgress(manager.getCurrentPlayProgress());
                    seekbar.setMax(manager.getMaxProgress());
                    changeBtnState(select);
                    changeTitle();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        });
        // The content view must be focusable to receive the back key in the listener below.
        // Returning false lets the event continue after the dismissal.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                }
                return false;
            }
        });
        // The close, item and key handlers read the popupWindow field. They only run once the
        // popup is shown, which is after this assignment.
        popupWindow = MyPopupWindow.createPopupWindowTo(this, view, llBg);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                llBg.setVisibility(View.GONE);
                AlphaAnimation animation = (AlphaAnimation) AnimationUtils.loadAnimation(CourserPlayActivity.this, R.anim.alphapopuout);
                llBg.startAnimation(animation);
            }
        });
    }

    /**
     * Runs when binding completes. It passes the list, current index and product id to the
     * service, starts playback, registers this activity for completion callbacks and starts the
     * polling loop. Any failure is only logged, and the loading indicator is hidden in either
     * case.
     */
    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Stub.asInterface wraps the binder in the AIDL proxy, or returns the local object
            // when the service runs in the same process.
            manager = IFloatingViewManager.Stub.asInterface(service);
            try {
                App.instance.isPausePlay = false;
                manager.setCourseFiles(videoUrls, select, productId);
                manager.playMp3();
                manager.registerCompleteListener(CourserPlayActivity.this);
                if (seekbar.getProgress() == 0) {
                    seekbar.setProgress(manager.getCurrentPlayProgress());
                    seekbar.setMax(manager.getMaxProgress());
                }
                handler.post(runnable);
            } catch (Exception e) {
                e.printStackTrace();

            }
            LoadingUtil.hidding();
        }

        // Disconnection is not handled, so manager keeps its last value.
        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After the permission check, a grant keeps playing with the floating view flag set. Any
        // other result pauses playback first. Both paths broadcast and finish.
        if (requestCode == PermissionCheckActivity.DEFAULT_REQUEST_CODE) {
            if (resultCode == PermissionCheckActivity.RESULT_GRANTED) {
                App.instance.isShowFloatingView = true;
                // The two message flags are combined with bitwise OR into one broadcast.
                ConnectionAudioController.instance().sendBroadcastReceiver(ConnectionAudioController.MESSAGE_SHOW_VIEW | ConnectionAudioController.MESSAGE_START_ROTATE_VIEW);
                finish();
            } else {
                try {
                    // manager is non-null on this path, because onBack only launches the check
                    // when the service is connected and playing.
                    manager.pauseMp3();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }

                App.instance.isShowFloatingView = false;
                ConnectionAudioController.instance().sendBroadcastReceiver(ConnectionAudioController.MESSAGE_HIDE_VIEW);
                finish();
            }
        }
    }

    /**
     * Starting the service before binding keeps it running after this activity unbinds, so
     * playback can outlive the binding.
     */
    private void bindServiceConnection() {
        Intent intent = new Intent(this, BackgroundService.class);
        startService(intent);
        isBindService = bindService(intent, connection, BIND_AUTO_CREATE);

    }

    /**
     * Called through the registered listener with the index the service supplies. It acts only
     * when the service reports progress above 0. It then adopts that index, asks the service to
     * play it, and refreshes the bar, arrows and header as a manual track change does.
     */
    @Override
    public void onCompleteListener(int select) throws RemoteException {
        if (manager != null && manager.getCurrentPlayProgress() > 0) {
            this.select = select;
            manager.playSelectedMp3(this.select);
            seekbar.setProgress(manager.getCurrentPlayProgress());
            seekbar.setMax(manager.getMaxProgress());
            changeBtnState(this.select);
            changeTitle();
        }
    }

    @Override
    public IBinder asBinder() {
        return null;
    }
}
