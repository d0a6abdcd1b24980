/*
 * Runs a live-stream chat panel with a collapsible message list and an input bar. After inflation
 * it wires the collapse toggle and the list. init restores the channel's saved messages, fetches
 * an RTM token (which starts the RtmManager login) and registers on the EventBus. RTM state events
 * then arrive in onEventMainThread, which drives the steps after login (user info, create and join
 * channel), incoming messages and send results into the shared messageList and its adapter.
 * sendText pushes typed text to the channel, but it is appended only when a send-success event
 * arrives. onDestroy must be called to unregister, log out when a token exists and save the
 * channel's messages.
 */
package cn.com.ralrinix.parentchart.live.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.com.ralrinix.parentchart.App;
import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.bean.User;
import cn.com.ralrinix.parentchart.data.preference.CommonPreference;
import cn.com.ralrinix.parentchart.live.adapter.RtmChatAdapter;
import cn.com.ralrinix.parentchart.live.model.AgoraMessage;
import cn.com.ralrinix.parentchart.live.model.Message;
import cn.com.ralrinix.parentchart.live.model.RtmBean;
import cn.com.ralrinix.parentchart.live.model.TextMessage;
import cn.com.ralrinix.parentchart.live.util.RtmManager;
import cn.com.ralrinix.parentchart.util.BTPreferences;
import cn.com.ralrinix.parentchart.util.DpToPxUTil;
import cn.com.ralrinix.parentchart.web.service.AgoraTokenService;

import com.alibaba.fastjson.JSON;
import com.obravex.common.dialog.LoadingUtil;
import com.obravex.common.listener.OnResultListener;
import com.obravex.common.utils.KeyboardUtil;
import com.obravex.common.utils.LogUtil;
import com.obravex.common.utils.ScreenUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class ChatControllerView extends RelativeLayout implements AgoraChatView {

    private static final int CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE = 100;
    private static final int IMAGE_STORE = 200;
    private RtmGroupChatInput input;
    private ListView listView;
    private RtmChatAdapter adapter;
    /**
     * Backing list of the adapter, created in init. Every addition goes through here followed by
     * notifyDataSetChanged, and onDestroy saves it.
     */
    private List<Message> messageList;
    private Context mContext;
    /**
     * Set only by a successful token fetch. A non-empty value is what makes onDestroy log out of
     * RTM.
     */
    private String token;
    private String channelId;
    private User mUser;
    private ImageView imgReduce;
    /**
     * True while the chat panel sits just below rlSmall (expanded), false while it is pulled up to
     * 48dp from the top.
     */
    private boolean isShowChat = true;
    private RelativeLayout rlChat;
    private ImageView imgCloseLive;
    private ImageView imgShare;
    private ImageView imgDetail;
    private ImageView imgShareB;
    private ImageView imgDetailB;
    private RelativeLayout rlSmall;
    private RelativeLayout rlStart;
    private RelativeLayout rlTitleB;

    public ChatControllerView(Context context) {
        this(context, null);
    }

    public ChatControllerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatControllerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    /**
     * Binds the child views and listeners. init also calls it when listView is still null, so it
     * may run outside normal inflation.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        input = findViewById(R.id.input_panel);
        listView = findViewById(R.id.list);
        imgReduce=findViewById(R.id.img_reduce);
        rlChat=findViewById(R.id.rl_chat);
        imgCloseLive=findViewById(R.id.img_close_live);
        imgShare=findViewById(R.id.img_share);
        imgDetail=findViewById(R.id.img_detail);
        imgShareB=findViewById(R.id.img_share_b);
        imgDetailB=findViewById(R.id.img_detail_b);
        rlSmall=findViewById(R.id.rl_small);
        rlStart=findViewById(R.id.rl_start);
        rlTitleB=findViewById(R.id.rl_title_b);
        // Detail button starts hidden; changeStartView later shows or hides it.
        imgDetail.setVisibility(GONE);
        // User read once here. getAgoraToken, onDestroy and the login event handler all
        // dereference it for the user id.
        mUser = BTPreferences.getInstance(App.getContext()).getmUser();
        // rlSmall's bottom edge is only known after the first layout pass, so the expanded
        // position is applied here. The listener removes itself, so this runs once.
        rlChat.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                rlChat.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                LayoutParams layoutParams= (LayoutParams) rlChat.getLayoutParams();
                isShowChat=true;
                imgReduce.setImageResource(R.mipmap.chatshouqi);
                layoutParams.setMargins(0,rlSmall.getBottom(),0,0);
                rlChat.setLayoutParams(layoutParams);
            }
        });
        // Flips between the two panel positions. Collapsed uses a fixed 48dp top margin and shows
        // the second title bar; expanded goes back under rlSmall and hides it. Each branch
        // re-applies the params so the layout updates.
        imgReduce.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                LayoutParams layoutParams= (LayoutParams) rlChat.getLayoutParams();
                if(isShowChat){
                    isShowChat=false;
                    layoutParams.setMargins(0,DpToPxUTil.dip2px(mContext,48),0,0);
                    rlChat.setLayoutParams(layoutParams);
                    imgReduce.setImageResource(R.mipmap.chatzhankai);
                    rlTitleB.setVisibility(View.VISIBLE);
                }else {
                    isShowChat=true;
                    imgReduce.setImageResource(R.mipmap.chatshouqi);
                    layoutParams.setMargins(0,rlSmall.getBottom(),0,0);
                    rlChat.setLayoutParams(layoutParams);
                    rlTitleB.setVisibility(GONE);
                }
            }
        });
        // follow new messages while the list is scrolled to the bottom
        listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_NORMAL);
        // A touch-down on the list closes the input panel (mode NONE). Returning false leaves the
        // event to the list, so scrolling and item clicks still work.
        listView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    input.setInputMode(RtmGroupChatInput.InputMode.NONE);
                }
                return false;
            }
        });
    }

    public boolean isShowChat(){
        return isShowChat;
    }

    /**
     * Switches between the started and not-started live layouts. isStart hides the start layer and
     * the share/detail buttons and shows the close button. It also moves rlChat's top margin 45dp
     * above rlSmall's bottom, or 45dp below it when not started. isShowChat is not changed.
     */
    public void changeStartView(boolean isStart){
        if(isStart){
            rlStart.setVisibility(GONE);
            imgCloseLive.setVisibility(View.VISIBLE);
            LayoutParams layoutParams= (LayoutParams) imgCloseLive.getLayoutParams();
            layoutParams.rightMargin= ScreenUtil.dip2px(0);
            imgCloseLive.setLayoutParams(layoutParams);
            imgShare.setVisibility(GONE);
            imgShareB.setVisibility(GONE);
            imgDetail.setVisibility(GONE);
            imgDetailB.setVisibility(GONE);
            LayoutParams layoutParams1= (LayoutParams) rlChat.getLayoutParams();
            layoutParams1.setMargins(0,rlSmall.getBottom()-ScreenUtil.dip2px(45),0,0);
        }else {
            rlStart.setVisibility(View.VISIBLE);
            imgCloseLive.setVisibility(GONE);
            imgShare.setVisibility(View.VISIBLE);
            imgShareB.setVisibility(View.VISIBLE);
            imgDetail.setVisibility(View.VISIBLE);
            imgDetailB.setVisibility(View.VISIBLE);
            LayoutParams layoutParams1= (LayoutParams) rlChat.getLayoutParams();
            layoutParams1.setMargins(0,rlSmall.getBottom()+ScreenUtil.dip2px(45),0,0);
        }
    }

    /**
     * Must run before any showMessage, sendText or onDestroy call, because it creates messageList
     * and adapter and hands this view to the input panel.
     */
    public void init(String channelId) {
        if(listView==null){
            onFinishInflate();
        }
        this.channelId = channelId;
        messageList = new ArrayList<>();
        adapter = new RtmChatAdapter(mContext, R.layout.item_groupmessage, messageList);
        input.setChatView(this);
        listView.setAdapter(adapter);
        // Restores history saved by onDestroy under the same channelId. Each stored AgoraMessage
        // is wrapped in a TextMessage. A parse error is only logged, so the chat starts with
        // whatever was added before the failure.
        String liveMessages = CommonPreference.getLiveMessages(channelId);
        if (!TextUtils.isEmpty(liveMessages)) {
            LogUtil.e(liveMessages);
            try {
                List<AgoraMessage> custom = JSON.parseArray(liveMessages, AgoraMessage.class);
                if (custom != null) {
                    for (AgoraMessage agoraMessage : custom) {
                        Message message = new TextMessage(agoraMessage);
                        messageList.add(message);
                        adapter.notifyDataSetChanged();
                    }
                }
            } catch (Exception ex) {
                LogUtil.e(ex.getMessage());
            }
        }
        // Starts the login chain; the resulting RTM events reach onEventMainThread only after the
        // EventBus registration that follows.
        getAgoraToken();
        EventBus.getDefault().register(this);
    }

    @Override
    public void showMessage(Message message) {
        if (null == message) {
            adapter.notifyDataSetChanged();
        } else {
            messageList.add(message);
            adapter.notifyDataSetChanged();
            listView.setSelection(adapter.getCount() - 1);
        }
    }

    @Override
    public void showMessage(List<Message> messages) {
        if (messages.size() > 1)
            messageList.addAll(messages);
        else
            messageList.addAll(0, messages);
        adapter.notifyDataSetChanged();
        listView.setSelection(0);
    }

    @Override
    public void onSendMessageSuccess(Message message) {
        showMessage(message);
    }

    @Override
    public void onSendMessageFail(int err, String errType, Message message) {
    }

    @Override
    public void sending() {
    }

    @Override
    public void sendText() {
        // Empty input is ignored. After sending, the field is cleared and the keyboard hidden. The
        // cast requires this view's context to be an Activity, or a ClassCastException is thrown.
        if (!TextUtils.isEmpty(input.getText().toString())) {
            RtmManager.getInstance().sendChannelMessage(input.getText().toString());
            input.setText("");
            KeyboardUtil.hideSoftInput((Activity) mContext);
        }
    }

    @Override
    public void showToast(String s) {
        Toast.makeText(mContext, s, Toast.LENGTH_SHORT).show();
    }

    /**
     * Unregisters first so no events arrive during teardown. Logout happens only if a token was
     * obtained.
     */
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (!TextUtils.isEmpty(token)) {
            RtmManager.getInstance().logoutRtmClient(token, mUser.getUserId());
        }
        List<AgoraMessage> cus = new ArrayList<>();
        // With no messages nothing is written, so any earlier saved history for the channel stays
        // as it was. Otherwise each message's AgoraMessage is serialised to a JSON array and
        // stored under channelId.
        if (messageList.size() > 0) {
            for (Message message : messageList) {
                cus.add(message.getMessage());
            }
            String json = JSON.toJSONString(cus);
            LogUtil.e(json);
            CommonPreference.setLiveMessages(channelId, json);
        }
    }

    public void onPause() {

    }

    /**
     * 处理RTM状态事件
     */
    public void onEventMainThread(RtmBean rtmBean) {
        LogUtil.e(rtmBean.toString());
        // The type of rtmBean.message depends on the state, and each case casts it accordingly.
        switch (rtmBean.state) {
            case RTM_STATE_TOKEN_EXPIRED://token 过期
                // A new token triggers loginRtmClient again in getAgoraToken's callback.
                getAgoraToken();
                break;
            case RTM_STATE_LOGIN_SUCCESS://登录成功
                // Publishes this user's id, nickname and icon, then creates the channel before
                // joining it, since joinChannel takes no channel argument.
                RtmManager.getInstance().addOrUpdateUserInfo(mUser.getUserId(), mUser.getNickName(), mUser.getUrlicon());
                RtmManager.getInstance().createChannel(channelId);
                RtmManager.getInstance().joinChannel();
                break;
            case RTM_STATE_MESSAGE_RECEIVED://接收到消息
                // A received message is not shown yet; it goes to getUserInfo. Display happens
                // only in the GET_USER_INFO_SUCCESS case, whose payload is cast to TextMessage.
                Message textMessage = new TextMessage((AgoraMessage) rtmBean.message);
                RtmManager.getInstance().getUserInfo(textMessage);
                break;
            case RTM_STATE_SEND_MESSAGE_TO_CHANNEL_SUCCESS://发送消息到频道成功
                onSendMessageSuccess(new TextMessage((AgoraMessage) rtmBean.message));
                break;
            case RTM_STATE_SEND_MESSAGE_TO_CHANNEL_FAILURE://发送消息到频道失败
                // The failure payload may be an AgoraMessage or a String. Whichever type it is not
                // becomes null in the call.
                TextMessage textMessag = rtmBean.message instanceof AgoraMessage ? new TextMessage((AgoraMessage) rtmBean.message) : null;
                onSendMessageFail(0, rtmBean.message instanceof String ? (String) rtmBean.message : null, textMessag);
                break;
            case RTM_STATE_GET_USER_INFO_SUCCESS://获取用户信息成功
                showMessage((TextMessage) rtmBean.message);
                break;
            // Login failures carry a String payload, which is shown as a toast.
            case RTM_STATE_LOGIN_FAILURE:
                Toast.makeText(getContext(), (String) rtmBean.message, Toast.LENGTH_SHORT).show();
                break;
            case RTM_STATE_JOIN_CHANNEL_FAILURE:
            case RTM_STATE_ADD_LOCAL_USER_FAILURE:
            case RTM_STATE_GET_MEMBERS_FAILURE:
                Toast.makeText(getContext(), (String) rtmBean.message, Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }

    /**
     * 获取Agora 的token
     * type 4  表示 RTM
     */
    private void getAgoraToken() {
        AgoraTokenService agoraTokenService = new AgoraTokenService();
        agoraTokenService.getAgoraToken(mUser.getUserId(), 4, new OnResultListener<String>() {
            @Override
            public void onResult(boolean state, int code, String info) {
                LoadingUtil.hidding();
                if (state) {
                    token = info;
                    RtmManager.getInstance().loginRtmClient(token, mUser.getUserId());
                } else {
                    Toast.makeText(getContext(), info, Toast.LENGTH_SHORT).show();
                }
            }

        });
    }

}
