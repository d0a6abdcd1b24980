/*
 * Wraps a sound IM message, either a received one or one built from a local recording and its
 * length. showMessage shows the length, such as 5", and makes the bubble play the clip on a tap.
 * play uses the element's local path when it has one. Otherwise it first downloads the sound into
 * a new cache file and plays it from the callback. Playback goes through MediaUtil, so starting
 * one clip stops any other.
 */
package cn.com.ralrinix.parentchart.chart;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import cn.com.ralrinix.parentchart.R;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMSoundElem;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * A voice message: its length in seconds on the bubble; a tap plays the recording.
 */
public class VoiceMessage extends Message {

    /** Told when a voice message starts playing. */
    public interface OnPlayAudioListener {
        void onPlayAudio(VoiceMessage message);
    }

    /**
     * MessageFactory builds this only when element 0 is a sound, which getElem relies on.
     */
    public VoiceMessage(TIMMessage message) {
        this.message = message;
    }

    /** A new message for the recording at filePath, duration seconds long. */
    public VoiceMessage(long duration, String filePath) {
        message = new TIMMessage();
        TIMSoundElem elem = new TIMSoundElem();
        elem.setPath(filePath);
        // The duration is stored as given and shown unchanged on the bubble.
        elem.setDuration(duration);
        message.addElement(elem);
    }

    private TIMSoundElem getElem() {
        // Casts element 0 without a check; both constructors and MessageFactory put a sound
        // element first.
        return (TIMSoundElem) message.getElement(0);
    }

    @Override
    public void showMessage(ChatAdapter.ViewHolder holder, Context context) {
        clearView(holder);
        TextView view = new TextView(context);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setTextColor(context.getResources().getColor(isSelf() ? R.color.white : R.color.color4A));
        // A duration of 5 is shown as 5".
        view.setText(getElem().getDuration() + "\"");
        getBubbleView(holder).addView(view);
        // The listener is set again on every bind because clearView removes the previous row's
        // listener.
        getBubbleView(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                play();
            }
        });
        showStatus(holder);
    }

    private void play() {
        if (TextUtils.isEmpty(getElem().getPath())) {
            // A received sound has no local file: fetch it to one, then play that.
            final File file = FileUtil.getTempFile(FileUtil.FileType.VOICE);
            if (file != null) {
                // A new cache file is made on each tap, so tapping the same received clip twice
                // downloads it twice. A failed download shows nothing.
                getElem().getSoundToFile(file.getAbsolutePath(), new TIMCallBack() {
                    @Override
                    public void onError(int code, String desc) {
                    }

                    @Override
                    public void onSuccess() {
                        try {
                            // MediaUtil closes this stream after starting playback.
                            MediaUtil.getInstance().play(new FileInputStream(file));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
            // Returns so the empty path is not opened below.
            return;
        }
        try {
            // A missing file surfaces as FileNotFoundException, which is an IOException, and is
            // only logged.
            MediaUtil.getInstance().play(new FileInputStream(getElem().getPath()));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getSummary() {
        return "[语音]";
    }

    @Override
    public void save() {
    }
}
