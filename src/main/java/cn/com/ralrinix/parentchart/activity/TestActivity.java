/*
 * Runs a group chat screen for one fixed group id, with buttons that create that group as an AV
 * chat room or apply to join it. initChat builds a ChatPresenter for the group, wires the
 * ChatInput panel and a ListView backed by messageList, and starts the presenter. The presenter
 * then calls back through the ChatView methods to add messages, report send results and restore
 * drafts. messageList is shared by the adapter and those callbacks: older history goes in at the
 * front and new messages at the end. onPause saves the typed text as a draft and marks messages
 * read, and onDestroy stops the presenter.
 */
package cn.com.ralrinix.parentchart.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.chart.ChatAdapter;
import cn.com.ralrinix.parentchart.chart.CustomMessage;
import cn.com.ralrinix.parentchart.chart.FileUtil;
import cn.com.ralrinix.parentchart.chart.MediaUtil;
import cn.com.ralrinix.parentchart.chart.Message;
import cn.com.ralrinix.parentchart.chart.MessageFactory;
import cn.com.ralrinix.parentchart.chart.RecorderUtil;
import cn.com.ralrinix.parentchart.chart.TextMessage;
import cn.com.ralrinix.parentchart.common.framework.BaseActivity;
import cn.com.ralrinix.parentchart.util.BTPreferences;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageStatus;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.message.TIMMessageDraft;
import com.tencent.imsdk.ext.message.TIMMessageExt;
import com.tencent.imsdk.ext.message.TIMMessageLocator;
import com.tencent.qcloud.presentation.presenter.ChatPresenter;
import com.tencent.qcloud.presentation.presenter.GroupManagerPresenter;
import com.tencent.qcloud.presentation.viewfeatures.ChatView;
import com.tencent.qcloud.ui.ChatInput;
import com.tencent.qcloud.ui.VoiceSendingView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TestActivity extends BaseActivity implements ChatView{
    private static final int CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE = 100;
    private static final int IMAGE_STORE = 200;
    private static final int FILE_CODE = 300;
    private static final int IMAGE_PREVIEW = 400;
    private static final int VIDEO_RECORD = 500;
    /**
     * Set in sendPhoto from a temporary image file and handed to the camera app as its output
     * location.
     */
    private Uri fileUri;
    private ChatInput input;
    /**
     * Shared with the adapter; index 0 holds the oldest loaded message and the last index the
     * newest, which both showMessage overloads rely on.
     */
    private List<Message> messageList = new ArrayList<>();
    private ChatAdapter adapter;
    private ListView listView;
    private VoiceSendingView voiceSendingView;
    private RecorderUtil recorder = new RecorderUtil();
    /**
     * The conversation target given to ChatPresenter; initChat fills it with GroupId as a group
     * conversation.
     */
    private String identify;
    private TIMConversationType type;
    private ChatPresenter presenter;
    private String titleStr;
    @Bind(R.id.btn_create)
    Button btnCreate;

    @Bind(R.id.btn_join)
    Button btnJoin;

    private String TAG="IMGROUP";
    private String GroupName="直播聊天室";
    private String GroupId="TGID1JYSZESDDN";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_test);
        // Binding has to come after setContentView, because btn_create and btn_join are looked up
        // in the inflated layout.
        ButterKnife.bind(this);
        initChat();
    }

    private void initChat() {
        identify = GroupId;
        type =  TIMConversationType.Group;
        presenter = new ChatPresenter(this,identify,type);
        input = (ChatInput) findViewById(R.id.input_panel);
        input.setView();
        input.setChatView(this);
        adapter = new ChatAdapter(TestActivity.this, R.layout.item_groupmessage, messageList);
        listView = (ListView) findViewById(R.id.list);
        listView.setAdapter(adapter);
        // TRANSCRIPT_MODE_NORMAL scrolls to the bottom on data changes only when the last item was
        // already visible, so reading older history is not interrupted.
        listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_NORMAL);
        listView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A tap on the list collapses the input panel; returning false leaves the touch to
                // the list for scrolling and the context menu.
                if(event.getAction() == MotionEvent.ACTION_DOWN){
                    input.setInputMode(ChatInput.InputMode.NONE);
                }
                return false;
            }
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            // Last first-visible position reported by onScroll, read when scrolling stops.
            private int firstItem;
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // When scrolling comes to rest at the top, older history is requested from before
                // the oldest loaded message. For example, with 20 messages loaded and the user
                // stopping on item 0, this passes messageList.get(0).getMessage(); with an empty
                // list it passes null.
                if(scrollState == SCROLL_STATE_IDLE && firstItem == 0){
                    presenter.getMessage(messageList.size() > 0 ? messageList.get(0).getMessage() : null);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                firstItem = firstVisibleItem;
            }
        });
        registerForContextMenu(listView);
        voiceSendingView = (VoiceSendingView) findViewById(R.id.voice_sending);
        // Started last, so that any callback it triggers finds the adapter and list already set
        // up.
        presenter.start();
    }


    @OnClick({R.id.btn_create, R.id.btn_join})
    public void onClick(View view) {
        // Both buttons reach this method through the binder's click listeners.
        switch (view.getId()) {
            //创建群组
            case R.id.btn_create:
                 CreateChartRoom();
                break;
            //加入群组
            case R.id.btn_join:
                JoinRoom();
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A non-empty box is wrapped as a TextMessage so its SDK message can be stored as the
        // conversation draft; an empty box passes null instead.
        if(input.getText().length() > 0) {
            Message message = new TextMessage(input.getText());
            presenter.saveDraft(message.getMessage());
        }else {
            presenter.saveDraft(null);
        }
        presenter.readMessages();
        // Stops any media that MediaUtil is playing when the screen leaves the foreground.
        MediaUtil.getInstance().stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.stop();
    }

    /**
     * 创建聊天室
     */
    private void CreateChartRoom() {
        ArrayList<String> arrayList = new ArrayList<>();
        // Creates the group with GroupName, type "AVChatRoom", an empty member list and the fixed
        // GroupId; the result is only logged.
        GroupManagerPresenter.createAVGroup(GroupName, "AVChatRoom",arrayList,GroupId, new TIMValueCallBack<String>() {
            @Override
            public void onError(int i, String s) {
                Log.e(TAG,"创建聊天室失败=="+i+"=="+s);
            }

            @Override
            public void onSuccess(String s) {
                Log.e(TAG,"创建聊天室成功==="+s);
            }
        });
    }

    /**
     * 加入聊天室
     */
    private void JoinRoom() {
        // The apply reason is "join" followed by the group id; success or failure is only logged.
        GroupManagerPresenter.applyJoinGroup(GroupId, "join" + GroupId, new TIMCallBack() {
            @Override
            public void onError(int i, String s) {
                Log.e(TAG,"加入聊天室失败==="+i+"==="+s);
            }

            @Override
            public void onSuccess() {
                Log.e(TAG,"加入聊天室成功===");
            }
        });
    }


    @Override
    public void showMessage(TIMMessage message) {
        Log.e("Tag","showMessage"+1);
        // A null message adds nothing and only refreshes the adapter.
        if(null==message) {
            adapter.notifyDataSetChanged();
            return;
        }
        // MessageFactory can return null, and then nothing is shown.
        Message mMessage = MessageFactory.getMessage(message);
        if(mMessage == null)
            return;
        // Custom messages are not added to the list here.
        if(mMessage instanceof CustomMessage){
            ((CustomMessage) mMessage).getType();
        }else{

        // Each message is handed the previous newest message so it can decide whether to show a
        // time; the first message in an empty list gets null.
        if(messageList.size() == 0){
            mMessage.setHasTime(null);
        }else{
            mMessage.setHasTime(messageList.get(messageList.size() - 1).getMessage());
        }
        messageList.add(mMessage);
        adapter.notifyDataSetChanged();
        // Jumps to the newly appended message at the bottom.
        listView.setSelection(adapter.getCount() - 1);
    }}

    @Override
    public void showMessage(List<TIMMessage> message) {
           // Counts only the messages actually inserted, so the selection below lands on the
           // message that was at the top before this batch.
           int showcount=0;
        for (int i = 0; i < message.size(); i++) {
            Message mMessage = MessageFactory.getMessage(message.get(i));
            // Messages the factory cannot map and messages marked deleted are skipped.
            if (mMessage == null || message.get(i).status() == TIMMessageStatus.HasDeleted)
                continue;
            if(mMessage instanceof CustomMessage){
                CustomMessage.Type type = ((CustomMessage) mMessage).getType();
                // Typing notices and invalid custom messages are not shown as history.
                if(type == CustomMessage.Type.TYPING || type == CustomMessage.Type.INVALID)
                    continue;
            }

            showcount++;
            // Each kept item is inserted at index 0, so the batch ends up reversed; for a batch
            // [c, b, a] the list begins a, b, c. Each item is compared with the batch element
            // after it, and the final element has no predecessor, so it gets null.
            if(i != message.size() - 1){
                mMessage.setHasTime(message.get(i + 1));
                messageList.add(0, mMessage);
            }else{
                mMessage.setHasTime(null);
                messageList.add(0, mMessage);
            }
        }

        adapter.notifyDataSetChanged();
        // Selecting index showcount keeps the previously first message in view instead of jumping
        // to the newly loaded ones.
        listView.setSelection(showcount);
    }

    @Override
    public void showRevokeMessage(TIMMessageLocator locator) {
        for (Message message : messageList){
            // The list is only refreshed when a loaded message matches the revoked locator.
            if(new TIMMessageExt(message.getMessage()).checkEquals(locator)){
                    adapter.notifyDataSetChanged();
            }

        }
    }

    @Override
    public void videoAction() {
    }

    @Override
    public void clearAllMessage() {
        messageList.clear();
    }

    @Override
    public void onSendMessageSuccess(TIMMessage message) {
        showMessage(message);
    }

    @Override
    public void onSendMessageFail(int code, String desc, TIMMessage message) {
        // The failed message is found in the list by its unique id.
        long id = message.getMsgUniqueId();
        for(Message msg : messageList){
            if(msg.getMessage().getMsgUniqueId() == id){

                // Code 80001 attaches the string resource chat_content_bad as the description of
                // the matching message.
                if(code == 80001){
                    //发送内容包含敏感词
                    msg.setDesc(getString(R.string.chat_content_bad));
                    adapter.notifyDataSetChanged();
                }
            }
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public void sendText() {

        final String username = BTPreferences.getInstance(this).getmUser().getNickName();
                        final String userimage = BTPreferences.getInstance(this).getmUser().getUrlicon();
                        // The sent body is the typed text followed by the nickname after a
                        // [username] marker and the avatar URL after a [userurl] marker, for
                        // example "hi[username]N[userurl]U".
                        String messageText = input.getText() + "[username]" + username + "[userurl]" + userimage;

        Message message = new TextMessage(messageText);
        presenter.sendMessage(message.getMessage());
        // The input is cleared only after the message has been handed to the presenter.
        input.setText("");
    }

    @Override
    public void sendImage() {
        // Opens a content picker for any image type; the result comes back under request code
        // IMAGE_STORE.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent,IMAGE_STORE);
    }

    @Override
    public void sendPhoto() {
        Intent intent=new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The capture intent is only started when some app can handle it.
        if (intent.resolveActivity(getPackageManager()) != null){
            File file = FileUtil.getTempFile(FileUtil.FileType.IMG);
            if(file != null ) {
                fileUri = Uri.fromFile(file);
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
            startActivityForResult(intent, CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE);
        }
    }

    @Override
    public void sendFile() {

    }

    @Override
    public void sending() {
        Message message = new CustomMessage(CustomMessage.Type.TYPING);
        // Typing notices go through sendOnlineMessage, not through the sendMessage path used for
        // chat text.
        presenter.sendOnlineMessage(message.getMessage());
    }

    @Override
    public void showDraft(TIMMessageDraft draft) {
        // The draft's elements are converted to text and appended to whatever is already in the
        // input.
        input.getText().append(TextMessage.getString(draft.getElems(),  this));
    }




    @Override
    public void sendVideo(String s) {

    }

    @Override
    public void startSendVoice() {
    }

    @Override
    public void endSendVoice() {
    }

    @Override
    public void cancelSendVoice() {
    }

    @Override
    public void showToast(String s) {
        Toast.makeText(this,s,Toast.LENGTH_SHORT).show();
    }

}
