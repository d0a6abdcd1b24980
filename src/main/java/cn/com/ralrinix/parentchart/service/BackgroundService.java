/*
 * Runs a bound service that plays a list of course audio files through one shared MediaPlayer and
 * manages a floating view, all driven through the IFloatingViewManager binder. Clients call
 * setCourseFiles first to supply the list, the selected index and a product id, then playMp3 or
 * playSelectedMp3 to start audio. The player and the floating view are fields of the service,
 * while the list, the selected index, the reset flag and the completion listeners are fields of
 * the binder. When a track ends, the index advances and wraps to 0. The service then either plays
 * the next track itself or hands the new index to the registered listeners. Dismissing the
 * floating view releases the player.
 */
package cn.com.ralrinix.parentchart.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.WindowManager;

import cn.com.ralrinix.parentchart.App;
import cn.com.ralrinix.parentchart.aidl.IFloatingViewManager;
import cn.com.ralrinix.parentchart.aidl.IPlayerCompleteListener;
import cn.com.ralrinix.parentchart.bean.CourseFile;
import cn.com.ralrinix.parentchart.view.BaseFloatingView;
import cn.com.ralrinix.parentchart.view.FloatingView;

import com.obravex.common.utils.LogUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BackgroundService extends Service {
    /**
     * Single player shared by every binder method and onDestroy; null means no player exists, so
     * each method checks for null before using it.
     */
    private MediaPlayer mp;
    /**
     * Created on the first showFloatingView call and reused after that.
     */
    private FloatingView mFloatingView;

    /**
     * Returned by onBind; its fields hold the playlist state for every bound client.
     */
    private Binder mBinder = new IFloatingViewManager.Stub() {

        // Index into audioUrls of the current track; releaseMp3 sets it back to 0 and the
        // completion listener advances it.
        public int selectedPosition = 0;
        // Copy-on-write list, so the loop in onCompletion iterates a snapshot even while binder
        // threads register or unregister listeners.
        private CopyOnWriteArrayList<IPlayerCompleteListener> mListeners = new CopyOnWriteArrayList<>();

        // Set by setCourseFiles and cleared by the next playMp3, which then discards the existing
        // player.
        private boolean isReset;//传入的列表是否重置

        /**
         * 传入选中列表
         *
         * @param courseFiles 列表
         * @throws RemoteException
         */
        @Override
        public void setCourseFiles(List<CourseFile> courseFiles, int selectPosition, String productId) throws RemoteException {
            // A reset is needed when the position changes, when either list is empty, or when the
            // first course id differs. Re-sending the same list with the same position leaves the
            // flag alone, so playMp3 resumes the current player.
            if (this.selectedPosition != selectPosition
                    || audioUrls.size() == 0
                    || courseFiles.size() == 0
                    || !courseFiles.get(0).courseId.equals(audioUrls.get(0).courseId)) {
                isReset = true;
            }
            // The list is refilled in place rather than replaced, so the listeners created in
            // showFloatingView still see the current contents.
            audioUrls.clear();
            audioUrls.addAll(courseFiles);
            this.selectedPosition = selectPosition;
            this.productId = productId;
        }

        private String productId;

        private List<CourseFile> audioUrls = new ArrayList<>();

        /**
         * 播放当前选中的单曲
         *
         * @throws RemoteException
         */
        @Override
        public void playMp3() throws RemoteException {

            // The flag is consumed here, so only the first playMp3 after a reset rebuilds the
            // player.
            if (isReset) {
                isReset = false;

                if (mp != null) {
                    mp.stop();
                    mp.release();
                    mp = null;
                }
            }
            if (mp == null) {
                mp = new MediaPlayer();
                try {
                    mp.reset();
                    // Needs a non-empty list and a selectedPosition inside it; otherwise get
                    // throws before any player state changes.
                    mp.setDataSource(audioUrls.get(selectedPosition).getCourseFileUrl());
                    // Attached before preparing so that the end of this track triggers the advance
                    // to the next one.
                    addCompleteListener();
                    // Playback starts only when the asynchronous prepare finishes, so this method
                    // returns before any audio plays.
                    mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer player) {
                            mp.setVolume(40, 40);
                            mp.seekTo(0);
                            mp.start();
                        }
                    });
                    mp.prepareAsync();

                } catch (IOException e) {
                    e.printStackTrace();
                    // The failed player is discarded so the next playMp3 starts again from a null
                    // player.
                    mp.release();
                    mp = null;
                }
            } else {
                // An existing player that was not reset is resumed from its current position.
                mp.start();
            }
        }

        /**
         * 暂停播放
         *
         * @throws RemoteException
         */
        @Override
        public void pauseMp3() throws RemoteException {
            if (mp != null) {
                if (mp.isPlaying()) {
                    mp.pause();
                }
            }
        }

        /**
         * 释放播放
         */
        @Override
        public void releaseMp3() throws RemoteException {
            // Resets the position to 0 but keeps the list and the reset flag.
            selectedPosition = 0;
            if (mp != null) {
                mp.stop();
                mp.release();
                mp = null;
            }
        }

        /**
         * 停止播放
         *
         * @throws RemoteException
         */
        @Override
        public void stopMp3() throws RemoteException {
            if (mp != null) {
                mp.stop();
                try {
                    mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer player) {
                            // the field is already cleared at this point, so use the prepared player
                            player.seekTo(0);
                        }
                    });

                    mp.prepareAsync();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // After the prepare attempt, the player is released and cleared, so the next
                // playMp3 builds a new one at selectedPosition.
                mp.release();
                mp = null;
            }
        }

        /**
         * 选择不同歌曲进行播放
         *
         * @throws RemoteException
         */
        @Override
        public void playSelectedMp3(int selectedIndex) throws RemoteException {
            // Does nothing unless a player already exists and the index is within the list, so the
            // first playback must come from playMp3.
            if (mp != null && audioUrls != null && selectedIndex < audioUrls.size() && selectedIndex >= 0) {
                selectedPosition = selectedIndex;
                try {
                    mp.stop();
                    mp.release();
                    // A new instance is needed because the previous one was just released.
                    mp = new MediaPlayer();
                    mp.reset();
                    mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    LogUtil.e(audioUrls.get(selectedIndex).getCourseFileUrl());
                    mp.setDataSource(audioUrls.get(selectedIndex).getCourseFileUrl());
                    addCompleteListener();
                    mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer player) {
                            mp.setVolume(40, 40);
                            mp.seekTo(0);
                            mp.start();
                        }
                    });
                    mp.prepareAsync();

                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e(e.getMessage());
                    mp.release();
                    mp = null;
                }
            }
        }

        /**
         * 获取当前播放歌曲位置
         *
         * @return
         * @throws RemoteException
         */
        @Override
        public int getPlaySelectedMp3() throws RemoteException {
            // Returns the stored index even when no player exists.
            return selectedPosition;
        }

        /**
         * 获取当前进度
         *
         * @return
         * @throws RemoteException
         */
        @Override
        public int getCurrentPlayProgress() throws RemoteException {
            // Position in milliseconds, or 0 when there is no player.
            if (mp != null) {
                return mp.getCurrentPosition();
            }
            return 0;
        }

        /**
         * 获取总进度
         *
         * @return
         * @throws RemoteException
         */
        @Override
        public int getMaxProgress() throws RemoteException {
            // Track length in milliseconds, or 0 when there is no player.
            if (mp != null) {
                return mp.getDuration();
            }
            return 0;
        }

        /**
         * 滑动进度条事件
         *
         * @param positon
         * @throws RemoteException
         */
        @Override
        public void seekTo(int positon) throws RemoteException {
            if (mp != null) {
                // The position is in milliseconds and is ignored when there is no player.
                mp.seekTo(positon);
            }
        }

        /**
         * 判断是否正在播放
         *
         * @return
         * @throws RemoteException
         */
        @Override
        public boolean isPlaying() throws RemoteException {
            if (mp != null) {
                return mp.isPlaying();
            }
            return false;
        }

        /**
         * 显示悬浮球
         *
         * @throws RemoteException
         */
        @Override
        public void showFloatingView() throws RemoteException {
            // An existing view that is hidden is dismissed and then shown again; a view that is
            // already showing is left as it is.
            if (mFloatingView != null) {
                if (!mFloatingView.isShowing()) {
                    mFloatingView.dismiss();
                    mFloatingView.show();
                }
            } else {
                // The first call creates the view, sized to wrap its content.
                mFloatingView = new FloatingView(BackgroundService.this);
                WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                params.width = WindowManager.LayoutParams.WRAP_CONTENT;
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                mFloatingView.setLayoutParams(params);
                mFloatingView.show();
            }
            // The image comes from the current course's main picture URL and is refreshed on every
            // call; this requires a non-empty list.
            if (audioUrls.get(selectedPosition) != null) {
                mFloatingView.setImageResource(audioUrls.get(selectedPosition).getMainPicUrl());
            }
            mFloatingView.setOnDismissActionListener(new BaseFloatingView.IActionListener() {

                @Override
                public void onDismissActionListener() {
                    // Dismissing through the view clears both app flags and releases the player,
                    // which also sets the position back to 0.
                    App.instance.isShowFloatingView = false;
                    App.instance.isPausePlay = false;
                    try {
                        releaseMp3();
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
            });
            mFloatingView.setOnFloatingViewClickListener(new BaseFloatingView.OnFloatingViewClickListener() {
                @Override
                public void onClick(View v) {
                    if (audioUrls.get(selectedPosition) != null) {
                        // Opens the player screen through an implicit action, passing the current
                        // index, course id and product id as extras.
                        Intent intent = new Intent("activity.CourserPlayActivity");
                        // A new task is required because the activity is started from a service
                        // context, not from an activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        Bundle bundle = new Bundle();
                        bundle.putInt("select", selectedPosition);
                        bundle.putString("courseId", audioUrls.get(selectedPosition).getCourseId());
                        bundle.putString("productId", productId);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                }
            });
        }

        /**
         * 隐藏悬浮球
         *
         * @throws RemoteException
         */
        @Override
        public void hideFloatingView() throws RemoteException {
            if (mFloatingView != null) {
                if (mFloatingView.isShowing()) {
                    // Rotation is paused before dismissing; the view object is kept so it can be
                    // shown again.
                    mFloatingView.pauseRotate();
                    mFloatingView.dismiss();
                }
            }
        }

        /**
         * 开始旋转悬浮球
         *
         * @throws RemoteException
         */
        @Override
        public void startRotateFloatingView() throws RemoteException {
            if (mFloatingView != null) {
                if (mFloatingView.isShowing()) {
                    mFloatingView.startRotate();
                }
            }
        }

        /**
         * 停止旋转悬浮球
         *
         * @throws RemoteException
         */
        @Override
        public void stopRotateFloatingView() throws RemoteException {
            if (mFloatingView != null) {
                if (mFloatingView.isShowing()) {
                    mFloatingView.pauseRotate();
                }
            }
        }

        /**
         * 注册监听
         *
         * @param listener
         * @throws RemoteException
         */
        @Override
        public void registerCompleteListener(IPlayerCompleteListener listener) throws RemoteException {
            // The list does not check for duplicates, so a listener registered twice gets two
            // callbacks per track end. The completion listener is attached again to the current
            // player, if there is one.
            mListeners.add(listener);
            addCompleteListener();
        }

        /**
         * 反注册监听
         *
         * @param listener
         * @throws RemoteException
         */
        @Override
        public void unregisterCompleteListener(IPlayerCompleteListener listener) throws RemoteException {
            if (mListeners.contains(listener)) {
                // Removes one occurrence of the listener.
                mListeners.remove(listener);
            }
        }

        /**
         * 添加某一首歌播放结束的监听，完成列表循环
         */
        private void addCompleteListener() {
            // Does nothing when there is no player; it is called after each player is created and
            // on every registration.
            if (mp != null) {
                mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        // Wraps around the list: with 3 tracks, index 2 becomes 0 and index 0
                        // becomes 1.
                        selectedPosition = selectedPosition + 1 < audioUrls.size() ? selectedPosition + 1 : 0;
                        // With no listeners registered, the service plays the next track itself.
                        // Otherwise it only reports the new index and leaves playback to the
                        // listeners.
                        if (mListeners == null || mListeners.size() == 0) {
                            try {
                                playSelectedMp3(selectedPosition);
                            } catch (RemoteException e) {
                                e.printStackTrace();
                            }
                        } else {
                            // The try surrounds the whole loop, so a RemoteException from one
                            // listener skips the listeners after it.
                            try {
                                for (IPlayerCompleteListener listener : mListeners) {
                                    listener.onCompleteListener(selectedPosition);
                                }
                            } catch (RemoteException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
            }
        }

    };

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Every bind returns the same binder, so all clients share one player and one playlist.
        return mBinder;
    }

    @Override
    public void onDestroy() {
        // Tears down the view and the player; the mp field itself is not cleared.
        if (mFloatingView != null && mFloatingView.isShowing()) {
            mFloatingView.dismiss();
        }
        if (mp != null) {
            mp.stop();
            mp.release();
        }
        super.onDestroy();
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    private int getStreamMaxVolume() {
        // Looks up the maximum volume index of the music stream.
        AudioManager mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        return mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }
}
