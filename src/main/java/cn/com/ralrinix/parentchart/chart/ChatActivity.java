/*
 * Runs a one-to-one chat screen: it reads the peer's IM identifier from the intent, builds a
 * ChatPresenter for that C2C conversation, and ties the ChatInput panel and a ChatAdapter to one
 * shared messageList. The presenter starts only once joinIm has the IM signed in, and from then on
 * it calls back into this ChatView. Live messages join at the bottom and history pages at the top,
 * while onPause saves the draft and onDestroy stops the presenter.
 */
package cn.com.ralrinix.parentchart.chart;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.bean.User;
import cn.com.ralrinix.parentchart.common.framework.BaseActivity;
import cn.com.ralrinix.parentchart.util.BTPreferences;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageStatus;
import com.tencent.imsdk.ext.message.TIMMessageDraft;
import com.tencent.imsdk.ext.message.TIMMessageExt;
import com.tencent.imsdk.ext.message.TIMMessageLocator;
import com.tencent.qcloud.presentation.presenter.ChatPresenter;
import com.tencent.qcloud.presentation.viewfeatures.ChatView;
import com.tencent.qcloud.ui.ChatInput;
import com.tencent.qcloud.ui.VoiceSendingView;

import java.util.ArrayList;
import java.util.List;

/**
 * The private chat with one user over the IM, named by the user's IM identifier under "identify".
 * Text and held-to-talk voice messages; scrolling to the top loads older ones.
 */
public class ChatActivity extends BaseActivity implements ChatView {

    /**
     * The request code passed when startSendVoice asks for the microphone.
     */
    private static final int REQUEST_RECORD_AUDIO = 100;

    private ChatInput input;
    /**
     * The same list instance is handed to ChatAdapter, so the rows show every change after
     * notifyDataSetChanged; index 0 is the oldest message shown.
     */
    private List<Message> messageList = new ArrayList<>();
    private ChatAdapter adapter;
    private ListView listView;
    private VoiceSendingView voiceSendingView;
    private RecorderUtil recorder = new RecorderUtil();
    private String identify;
    private ChatPresenter presenter;

    /** Opens the chat with the user whose IM identifier is identify. */
    public static void navToChat(Context context, String identify) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("identify", identify);
        // A context that is not an Activity cannot start one without FLAG_ACTIVITY_NEW_TASK, so
        // the flag is added only then.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Signs the IM in as the stored user (the identifier and sig that sign-in stores) when it is
     * not already: a phone sign-in and a restart leave it signed out. Then runs onJoined, at once
     * when already signed in, else when sign-in succeeds.
     */
    static void joinIm(Context context, final Runnable onJoined) {
        User user = BTPreferences.getInstance(context).getmUser();
        // TextUtils.equals also treats two nulls as a match, and then login is skipped.
        if (!TextUtils.equals(user.getIdentifier(), TIMManager.getInstance().getLoginUser())) {
            TIMManager.getInstance().login(user.getIdentifier(), user.getSig(), new TIMCallBack() {
                @Override
                public void onError(int code, String desc) {
                    // On failure only the IM's message is shown; onJoined never runs, so whatever
                    // it would start stays unstarted.
                    Toast.makeText(context, desc, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onSuccess() {
                    onJoined.run();
                }
            });
        } else {
            onJoined.run();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_chat);
        identify = getIntent().getStringExtra("identify");
        if (identify == null) {
            // The recent-contacts list names the peer under "userId".
            identify = getIntent().getStringExtra("userId");
        }
        ((TextView) findViewById(R.id.text_title)).setText(identify);
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Built before sign-in; its start waits for the joinIm callback below.
        presenter = new ChatPresenter(this, identify, TIMConversationType.C2C);
        input = (ChatInput) findViewById(R.id.input_panel);
        input.setView();
        input.setChatView(this);
        adapter = new ChatAdapter(this, R.layout.item_groupmessage, messageList);
        listView = (ListView) findViewById(R.id.list);
        listView.setAdapter(adapter);
        // In normal transcript mode the list follows new rows only when its last row was already
        // in view.
        listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_NORMAL);
        listView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Touching the list collapses the input panel; returning false leaves the
                    // touch to the list so it still scrolls.
                    input.setInputMode(ChatInput.InputMode.NONE);
                }
                return false;
            }
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            private int firstItem;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Older history is asked for only when scrolling stops with row 0 at the top and
                // at least one message shown, with the oldest shown message as the anchor.
                if (scrollState == SCROLL_STATE_IDLE && firstItem == 0 && messageList.size() > 0) {
                    presenter.getMessage(messageList.get(0).getMessage());
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Records the first visible row on every scroll so the idle check can read it.
                firstItem = firstVisibleItem;
            }
        });
        voiceSendingView = (VoiceSendingView) findViewById(R.id.voice_sending);
        joinIm(this, new Runnable() {
            @Override
            public void run() {
                presenter.start();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A non-empty input is saved as a draft text message and an empty one saves null; then the
        // presenter's readMessages runs and MediaUtil is stopped.
        if (input.getText().length() > 0) {
            presenter.saveDraft(new TextMessage(input.getText()).getMessage());
        } else {
            presenter.saveDraft(null);
        }
        presenter.readMessages();
        MediaUtil.getInstance().stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the start in the joinIm callback.
        presenter.stop();
    }

    @Override
    public void showMessage(TIMMessage message) {
        // A null message means refresh the rows without adding anything.
        if (message == null) {
            adapter.notifyDataSetChanged();
            return;
        }
        Message mMessage = MessageFactory.getMessage(message);
        // Messages the factory cannot map, and custom ones such as the typing notice from
        // sending(), are not shown.
        if (mMessage == null || mMessage instanceof CustomMessage) {
            return;
        }
        // The message is given the last shown message, or null when none is shown, before it is
        // appended.
        mMessage.setHasTime(messageList.isEmpty() ? null : messageList.get(messageList.size() - 1).getMessage());
        messageList.add(mMessage);
        adapter.notifyDataSetChanged();
        listView.setSelection(adapter.getCount() - 1);
    }

    /** A page of history, newest first, goes on top of what is shown. */
    @Override
    public void showMessage(List<TIMMessage> messages) {
        int showCount = 0;
        // Each kept message goes to index 0, so the page's last entry ends on top: a page [c, b,
        // a], newest first, becomes a, b, c followed by the rows already shown.
        for (int i = 0; i < messages.size(); i++) {
            TIMMessage timMessage = messages.get(i);
            Message mMessage = MessageFactory.getMessage(timMessage);
            if (mMessage == null || mMessage instanceof CustomMessage || timMessage.status() == TIMMessageStatus.HasDeleted) {
                continue;
            }
            showCount++;
            // The neighbour passed is the next, older entry of the page, or null for the page's
            // last entry.
            mMessage.setHasTime(i != messages.size() - 1 ? messages.get(i + 1) : null);
            messageList.add(0, mMessage);
        }
        adapter.notifyDataSetChanged();
        // showCount counts only added rows, so selecting that index keeps the row that was on top
        // before the load at the top of the view.
        listView.setSelection(showCount);
    }

    @Override
    public void showRevokeMessage(TIMMessageLocator locator) {
        // When a shown message matches the locator the rows are only refreshed; the list itself is
        // not changed here.
        for (Message message : messageList) {
            if (new TIMMessageExt(message.getMessage()).checkEquals(locator)) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void clearAllMessage() {
        // Empties the list the adapter reads; the rows change at the next notifyDataSetChanged.
        messageList.clear();
    }

    @Override
    public void onSendMessageSuccess(TIMMessage message) {
        showMessage(message);
    }

    @Override
    public void onSendMessageFail(int code, String desc, TIMMessage message) {
        long id = message.getMsgUniqueId();
        for (Message msg : messageList) {
            // The failed message is found by its unique id; only code 80001 sets a description on
            // it, and other codes just refresh the rows.
            if (msg.getMessage().getMsgUniqueId() == id && code == 80001) {
                //发送内容包含敏感词
                msg.setDesc(getString(R.string.chat_content_bad));
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void sendText() {
        Message message = new TextMessage(input.getText());
        presenter.sendMessage(message.getMessage());
        // The input is cleared as soon as the message is handed over, before the send result is
        // known.
        input.setText("");
    }

    @Override
    public void sending() {
        // The typing notice goes out as an online CustomMessage, a kind that showMessage never
        // adds to the list.
        presenter.sendOnlineMessage(new CustomMessage(CustomMessage.Type.TYPING).getMessage());
    }

    @Override
    public void showDraft(TIMMessageDraft draft) {
        input.getText().append(TextMessage.getString(draft.getElems(), this));
    }

    @Override
    public void startSendVoice() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            // Without the microphone grant this press only asks for it and returns, so recording
            // can start only on a later press.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, REQUEST_RECORD_AUDIO);
            return;
        }
        voiceSendingView.setVisibility(View.VISIBLE);
        voiceSendingView.showRecording();
        recorder.startRecording();
    }

    @Override
    public void endSendVoice() {
        // The overlay is visible only when startSendVoice passed the permission check, so a
        // release after a denied start does nothing.
        if (voiceSendingView.getVisibility() != View.VISIBLE) {
            return;
        }
        voiceSendingView.release();
        voiceSendingView.setVisibility(View.GONE);
        recorder.stopRecording();
        // A recording whose interval is below 1 is dropped with a toast; anything longer is sent
        // as a voice message built from that interval and the file path.
        if (recorder.getTimeInterval() < 1) {
            Toast.makeText(this, "说话时间太短", Toast.LENGTH_SHORT).show();
        } else {
            Message message = new VoiceMessage(recorder.getTimeInterval(), recorder.getFilePath());
            presenter.sendMessage(message.getMessage());
        }
    }

    @Override
    public void cancelSendVoice() {
        voiceSendingView.release();
        voiceSendingView.setVisibility(View.GONE);
        recorder.stopRecording();
    }

    @Override
    public void sendImage() {
    }

    @Override
    public void sendPhoto() {
    }

    @Override
    public void sendFile() {
    }

    @Override
    public void sendVideo(String fileName) {
    }

    @Override
    public void videoAction() {
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
