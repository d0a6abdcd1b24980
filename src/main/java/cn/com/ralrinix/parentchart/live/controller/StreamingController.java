/*
 * Publishes the broadcaster's microphone, or microphone plus front camera, to an RTMP url through
 * the Qiniu streaming SDK, and reports state and volume to listeners. An init method must run
 * first: it builds the profile, creates and prepares the MediaStreamingManager, registers this
 * class as the state listener, and installs an audio callback that turns each PCM buffer into a
 * decibel value. startStreaming and stopStreaming keep two flags, which onStop, onResume and the
 * READY state use to restart a push that the host lifecycle interrupted. onDestroy pauses and
 * destroys the manager.
 */
package cn.com.ralrinix.parentchart.live.controller;

import android.content.Context;
import android.hardware.Camera;
import android.opengl.GLSurfaceView;

import cn.com.ralrinix.parentchart.live.ActivityLifecycle;
import cn.com.ralrinix.parentchart.live.util.PCMVolumeUtil;

import com.obravex.common.utils.LogUtil;
import com.qiniu.pili.droid.streaming.AVCodecType;
import com.qiniu.pili.droid.streaming.AudioSourceCallback;
import com.qiniu.pili.droid.streaming.CameraStreamingSetting;
import com.qiniu.pili.droid.streaming.MediaStreamingManager;
import com.qiniu.pili.droid.streaming.StreamingProfile;
import com.qiniu.pili.droid.streaming.StreamingSessionListener;
import com.qiniu.pili.droid.streaming.StreamingState;
import com.qiniu.pili.droid.streaming.StreamingStateChangedListener;

import java.net.URISyntaxException;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * 用于主播端---推流控制器
 */
public class StreamingController implements StreamingStateChangedListener, ActivityLifecycle {

    /**
     * isStopStreaming is true only after a successful stopStreaming, and a successful start or a
     * new init clears it; isStartRecord holds the result of the last start or the inverse of the
     * last stop.
     */
    private boolean isStopStreaming, isStartRecord;
    private Context mContext;
    private MediaStreamingManager mMediaStreamingManager;
    private OnAudioDecibelListener mListener;
    private OnRecordStateListener mRecordStateListener;

    public StreamingController(Context context) {
        this.mContext = context;
    }

    // 推流前的控制器--音频初始化
    public void initAudioStreaming(String rtmpUrl) {
        StreamingProfile streamingProfile = new StreamingProfile();
        try {
            // A malformed url raises URISyntaxException, which is only printed; the settings
            // chained before setPublishUrl are still applied, and the manager is still created and
            // prepared.
            streamingProfile.setVideoQuality(20).setAudioQuality(11)
                    .setEncodingSizeLevel(3)
                    .setEncoderRCMode(StreamingProfile.EncoderRCModes.QUALITY_PRIORITY)
                    .setPublishUrl(rtmpUrl);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }

        // Audio-only manager with hardware audio encoding; no preview view is passed.
        mMediaStreamingManager = new MediaStreamingManager(mContext, AVCodecType.HW_AUDIO_CODEC);
        mMediaStreamingManager.setStreamingStateListener(this);

        mMediaStreamingManager.prepare(streamingProfile);

        mMediaStreamingManager.setAudioSourceCallback(new AudioSourceCallback() {

            @Override
            public void onAudioSourceAvailable(ByteBuffer byteBuffer, int length, long timestamp, boolean end) {
                // Copies exactly length bytes from the buffer's position; an empty buffer is not
                // measured, so the listener never sees a level for length 0.
                byte[] bytes = new byte[length];
                byteBuffer.get(bytes);
                if (mListener != null && length > 0) {
                    int db = PCMVolumeUtil.calculateVolumeLevel(bytes, true);
                    mListener.onDecibelListener(db);
                }
            }
        });

        mMediaStreamingManager.setStreamingSessionListener(new StreamingSessionListener() {

            @Override
            public int onPreviewFpsSelected(List<int[]> list) {
                return 0;
            }

            @Override
            public Camera.Size onPreviewSizeSelected(List<Camera.Size> list) {
                return null;
            }

            @Override
            public boolean onRestartStreamingHandled(int i) {
                // Restart requests from the SDK are handled by starting the push again and
                // returning whether that worked.
                return mMediaStreamingManager.startStreaming();
            }

            @Override
            public boolean onRecordAudioFailedHandled(int errorCode) {
                // After an audio recording failure, the same encoding type is set again and
                // streaming is restarted; true is returned whether or not the restart succeeds.
                mMediaStreamingManager.updateEncodingType(AVCodecType.HW_AUDIO_CODEC);
                mMediaStreamingManager.startStreaming();
                return true;
            }

        });

        // Cleared so the READY handler and onResume do not restart a push stopped in an earlier
        // session.
        isStopStreaming = false;
    }

    // 推流前的控制器--视频初始化
    public void initVideoStreaming(String rtmpUrl, GLSurfaceView cameraPreviewView) {
        StreamingProfile streamingProfile = new StreamingProfile();
        try {
            // Bitrate-priority encoding with a manual adjust range of 1,200,000 to 2,000,000 (1200
            // * 1000 and 2000 * 1000).
            streamingProfile.setVideoQuality(22)
                    .setAudioQuality(11)
                    .setEncodingSizeLevel(3)
                    .setEncoderRCMode(StreamingProfile.EncoderRCModes.BITRATE_PRIORITY)
                    .setBitrateAdjustMode(StreamingProfile.BitrateAdjustMode.Manual)
                    .setVideoAdaptiveBitrateRange(1200 * 1000, 2000 * 1000)
                    .setPublishUrl(rtmpUrl);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }

        CameraStreamingSetting cameraStreamingSetting = new CameraStreamingSetting();
        // Large 16:9 camera preview with the built-in beauty filter; FaceBeautySetting receives
        // 1.0, 0.4 and 0.0.
        cameraStreamingSetting.setCameraPrvSizeLevel(CameraStreamingSetting.PREVIEW_SIZE_LEVEL.LARGE)
                .setCameraPrvSizeRatio(CameraStreamingSetting.PREVIEW_SIZE_RATIO.RATIO_16_9)
                .setBuiltInFaceBeautyEnabled(true)
                .setFaceBeautySetting(new CameraStreamingSetting.FaceBeautySetting(1.0f, 0.4f, 0.0f))
                .setVideoFilter(CameraStreamingSetting.VIDEO_FILTER_TYPE.VIDEO_FILTER_BEAUTY);

        // Software video with hardware audio encoding; both preview and encoding are mirrored, so
        // the pushed picture matches the mirrored front-camera preview.
        mMediaStreamingManager = new MediaStreamingManager(mContext, cameraPreviewView, AVCodecType.SW_VIDEO_WITH_HW_AUDIO_CODEC);
        mMediaStreamingManager.setPreviewMirror(true);
        mMediaStreamingManager.setEncodingMirror(true);
        mMediaStreamingManager.setStreamingStateListener(this);

        mMediaStreamingManager.setStreamingSessionListener(new StreamingSessionListener() {

            @Override
            public Camera.Size onPreviewSizeSelected(List<Camera.Size> list) {
                Camera.Size ret = null;
                // Scans from the end and keeps the first match, which is the last 4:3 size in list
                // order. width*3 == height*4 matches a landscape 4:3 size, e.g. 960x720 (2880 ==
                // 2880). Returns null if none matches.
                for (int i = list.size() - 1; i >= 0; i--) {
                    Camera.Size size = list.get(i);
                    if ((size.width * 3 == size.height * 4) && ret == null) {
                        ret = list.get(i);
                    }
                }
                return ret;
            }

            @Override
            public int onPreviewFpsSelected(List<int[]> list) {
                return 0;
            }

            @Override
            public boolean onRestartStreamingHandled(int i) {
                return mMediaStreamingManager.startStreaming();
            }

            @Override
            public boolean onRecordAudioFailedHandled(int errorCode) {
                // Same recovery as the audio-only session, with this session's encoding type.
                mMediaStreamingManager.updateEncodingType(AVCodecType.SW_VIDEO_WITH_HW_AUDIO_CODEC);
                mMediaStreamingManager.startStreaming();
                return true;
            }
        });

        mMediaStreamingManager.setAudioSourceCallback(new AudioSourceCallback() {

            @Override
            public void onAudioSourceAvailable(ByteBuffer byteBuffer, int length, long timestamp, boolean end) {
                byte[] bytes = new byte[length];
                byteBuffer.get(bytes);
                if (mListener != null && length > 0) {
                    int db = PCMVolumeUtil.calculateVolumeLevel(bytes, true);
                    mListener.onDecibelListener(db);
                }
            }
        });

        // Cleared before prepare, so the READY handler does not call startStreaming for this new
        // session on its own.
        isStopStreaming = false;
        mMediaStreamingManager.prepare(cameraStreamingSetting, streamingProfile);
        // Switches to the front camera once the manager is prepared.
        mMediaStreamingManager.switchCamera(CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT);
    }

    public boolean startStreaming() {
        // isStartRecord takes the SDK's result directly, so a failed start also clears it.
        // isStopStreaming is cleared only on success, so after a failed restart it stays set for
        // the next READY or onResume to try again.
        isStartRecord = mMediaStreamingManager.startStreaming();
        if (isStartRecord) {
            isStopStreaming = false;
        }
        return isStartRecord;
    }

    public boolean stopStreaming() {
        boolean stopStreaming = mMediaStreamingManager.stopStreaming();
        // A failed stop leaves isStartRecord true and isStopStreaming unchanged.
        isStartRecord = !stopStreaming;
        if (stopStreaming) {
            isStopStreaming = true;
        }
        return stopStreaming;
    }

    public boolean isStopStreaming() {
        return isStopStreaming;
    }

    public boolean isStartRecord() {
        return isStartRecord;
    }

    @Override
    public void onStateChanged(StreamingState state, Object o) {
        // Every listed case calls mRecordStateListener, so setOnRecordStateListener must be called
        // before the manager reports states; states not listed are ignored.
        switch (state) {
            case PREPARING:
                LogUtil.e("PREPARING");
                mRecordStateListener.onRecordState("配置完成", state);
                break;
            case READY:
                LogUtil.e("READY");
                // resume() reopens the camera and microphone that onStop's pause() closed, and
                // READY follows; a push stopped there starts again now if onResume could not.
                if (isStopStreaming) {
                    startStreaming();
                }
                mRecordStateListener.onRecordState("准备开始直播", state);
                break;
            case CONNECTING:
                LogUtil.e("CONNECTING");
                mRecordStateListener.onRecordState("网络连接中", state);
                break;
            case STREAMING:
                LogUtil.e("STREAMING");
                mRecordStateListener.onRecordState("直播中", state);
                //推流成功;
                break;
            case SHUTDOWN:
                LogUtil.e("SHUTDOWN");
                mRecordStateListener.onRecordState("直播关闭", state);
                break;
            case IOERROR:
                LogUtil.e("IOERROR");
                mRecordStateListener.onRecordState("直播异常", state);
                break;
            case OPEN_CAMERA_FAIL:
                LogUtil.e("OPEN_CAMERA_FAIL");
                mRecordStateListener.onRecordState("无法开启摄像机", state);
                break;
            case DISCONNECTED:
                LogUtil.e("DISCONNECTED");
                mRecordStateListener.onRecordState("断开连接", state);
                break;
        }
    }

    @Override
    public void onResume() {
        if (mMediaStreamingManager != null) {
            mMediaStreamingManager.resume();
        }
        // resume runs first. If onStop stopped the push, it is restarted here, and if that start
        // fails, the flag stays set and the READY case tries again.
        if (mMediaStreamingManager != null && isStopStreaming()) {
            startStreaming();
        }
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
        if (mMediaStreamingManager != null) {
            // Stopping before pause sets isStopStreaming, which lets onResume or READY restart the
            // push later.
            stopStreaming();
            mMediaStreamingManager.pause();
        }
    }

    @Override
    public void onDestroy() {
        if (mMediaStreamingManager != null) {
            // Pausing first releases the camera and microphone even if onStop did not run before
            // destroy.
            mMediaStreamingManager.pause();
            mMediaStreamingManager.destroy();
        }
    }

    public void setOnAudioDecibelListener(OnAudioDecibelListener listener) {
        this.mListener = listener;
    }

    public void setOnRecordStateListener(OnRecordStateListener listener) {
        this.mRecordStateListener = listener;
    }

    public interface OnRecordStateListener {
        void onRecordState(String state, StreamingState mState);
    }
}
