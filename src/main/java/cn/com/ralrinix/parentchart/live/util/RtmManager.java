/*
 * Wraps one Agora RTM client and at most one channel behind a lazily created singleton. Most SDK
 * results and incoming callbacks become an RtmBean tagged with an RtmState and posted on the
 * default EventBus; methods return nothing, so callers must subscribe to learn outcomes. Calls
 * must follow the order init, loginRtmClient, createChannel, joinChannel before sending or listing
 * members, because checkRtmClient and checkRtmChannel throw while the fields are still null.
 * userInfoMap caches user attributes per uid for both getUserInfo overloads. release, which init
 * also calls, frees the channel and the client.
 */
package cn.com.ralrinix.parentchart.live.util;

import android.content.Context;
import android.util.Log;

import cn.com.ralrinix.parentchart.App;
import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.live.model.AgoraMessage;
import cn.com.ralrinix.parentchart.live.model.AgoraUserModel;
import cn.com.ralrinix.parentchart.live.model.Message;
import cn.com.ralrinix.parentchart.live.model.RtmBean;
import cn.com.ralrinix.parentchart.live.model.RtmState;
import cn.com.ralrinix.parentchart.util.BTPreferences;

import com.obravex.common.utils.LogUtil;

import de.greenrobot.event.EventBus;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmAttribute;
import io.agora.rtm.RtmChannel;
import io.agora.rtm.RtmChannelListener;
import io.agora.rtm.RtmChannelMember;
import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmClientListener;
import io.agora.rtm.RtmMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * @Title : RtmManager
 * @Description : 消息管理
 */
public class RtmManager {

    public static final String TAG = "RtmManager";

    private RtmClient mRtmClient;
    private RtmChannel mRtmChannel;

    //用户信息
    private ConcurrentHashMap<String, List<RtmAttribute>> userInfoMap = new ConcurrentHashMap<>();

    /**
     * Volatile, so a thread that reads a non-null reference outside the lock in getInstance sees a
     * fully constructed manager.
     */
    private static volatile RtmManager defaultInstance;

    private RtmManager() {
    }

    public static final RtmManager getInstance() {

        // Reads the volatile field once into a local; once the instance exists, no lock is taken.
        RtmManager instance = defaultInstance;
        if (instance == null) {
            synchronized (RtmManager.class) {
                // Read again under the lock because another thread may have created the instance
                // between the first check and taking the lock; without this, two managers could
                // exist.
                instance = defaultInstance;
                if (instance == null) {
                    instance = new RtmManager();
                    defaultInstance = instance;
                }
            }
        }
        return instance;
    }


    /**
     * Must run before any other method; every call releases the current client and channel and
     * replaces mRtmClient with a new client built from the app id resource, and any failure is
     * rethrown unchecked.
     */
    public void init() {
        release();
        try {
            Context context = App.getContext();
            // The Agora app id comes from a string resource, so every rebuilt client uses the same
            // id.
            String value = context.getResources().getString(R.string.agora_app_id);
            mRtmClient = RtmClient.createInstance(context,
                    value,
                    new RtmClientListener() {
                        @Override
                        public void onConnectionStateChanged(final int state, final int reason) {
                            // Connection changes are only logged, not posted, so subscribers never
                            // receive a connection-state event.
                            LogUtil.e("state : " + state + " ##  reason: " + reason);
                        }

                        @Override
                        public void onMessageReceived(RtmMessage rtmMessage, String peerId) {
                            // A peer message becomes an AgoraMessage whose user model holds only
                            // peerId; name and icon are filled in later by getUserInfo(Message).
                            AgoraMessage agoraMessage = new AgoraMessage(rtmMessage.getText(), rtmMessage.getServerReceivedTs(), rtmMessage.isOfflineMessage());
                            AgoraUserModel agoraUserModel = new AgoraUserModel(peerId);
                            agoraMessage.setUserModel(agoraUserModel);
                            //收到点对点消息的回调
                            EventBus.getDefault().post(new RtmBean(RtmState.RTM_STATE_MESSAGE_RECEIVED, agoraMessage));
                        }

                        @Override
                        public void onTokenExpired() {
                            //token过期回调
                            EventBus.getDefault().post(new RtmBean(RtmState.RTM_STATE_TOKEN_EXPIRED, null));
                        }
                    });
        } catch (Exception e) {
            throw new RuntimeException("You need to check the RTM init process.");
        }
    }

    /**
     * 登录Rtm
     *
     * @param token 在Token生成器上生成的Token，用于提高信息传输的安全
     * @param uid   声网账号 agora id
     */
    public void loginRtmClient(final String token, final String uid) {
        checkRtmClient();
        // The outcome arrives asynchronously as LOGIN_SUCCESS or LOGIN_FAILURE; token and uid go
        // to the SDK unchanged.
        mRtmClient.login(token, uid, new ResultCallback<Void>() {

            @Override
            public void onSuccess(Void responseInfo) {
                EventBus.getDefault().post(new RtmBean(RtmState.RTM_STATE_LOGIN_SUCCESS, null));
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                //登录失败，重新初始化客户端
                init();
                EventBus.getDefault().post(new RtmBean(RtmState.RTM_STATE_LOGIN_FAILURE, errorInfo.toString()));
            }
        });
    }

    /**
     * 退出登录
     *
     * @param token 在Token生成器上生成的Token，用于提高信息传输的安全
     * @param uid   声网账号 agora id
     */
    public void logoutRtmClient(String token, String uid) {
        checkRtmClient();
        // With a null callback no event is posted for the logout result, and mRtmClient stays set,
        // so a later login reuses the same client.
        mRtmClient.logout(null);
    }

    /**
     * 发送给点对点的消息
     *
     * @param peerId    接受方ID
     * @param messageStr 发送内容
     */
    public void sendPeerMessage(String peerId, String messageStr) {
        checkRtmClient();
        // A new message object is created for every send.
        RtmMessage message = mRtmClient.createMessage();
        message.setText(messageStr);
        mRtmClient.sendMessageToPeer(peerId, message, new ResultCallback<Void>() {

            @Override
            public void onSuccess(Void responseInfo) {
                // The success event carries no payload, so subscribers cannot tell which send
                // succeeded when several are in flight.
                EventBus.getDefault().post(new RtmBean(RtmState.RTM_STATE_SEND_MESSAGE_TO_PEER_SUCCESS, null));
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                EventBus.getDefault().post(new RtmBean(RtmState.RTM_STATE_SEND_MESSAGE_TO_PEER_FAILURE, errorInfo.toString()));
            }
        });
    }


    /**
     * 创建消息频道
     *
     * @param channelId 频道号
     */
    public void createChannel(String channelId) {
        checkRtmClient();
        try {
            // The previous channel is released first; on failure only a log line is written and
            // mRtmChannel stays null, so joinChannel then throws.
            if (mRtmChannel != null) {
                mRtmChannel.release();
                mRtmChannel = null;
            }
            // Channel callbacks map to events: messages to MESSAGE_RECEIVED, the same state used
            // for peer messages, and joins and departures to MEMBER_JOINED and MEMBER_LEAVE.
            mRtmChannel = mRtmClient.createChannel(channelId, new RtmChannelListener() {

                @Override
                public void onMessageReceived(RtmMessage rtmMessage, RtmChannelMember rtmChannelMember) {
                    //频道消息回调
                    AgoraMessage agoraMessage = new AgoraMessage(rtmMessage.getText(), rtmMessage.getServerReceivedTs(), rtmMessage.isOfflineMessage());
                    // The sender id comes from the channel member, so channel and peer messages
                    // reach subscribers in the same shape.
                    AgoraUserModel agoraUserModel = new AgoraUserModel(rtmChannelMember.getUserId());
                    agoraMessage.setUserModel(agoraUserModel);
                    EventBus.getDefault().post(new RtmBean(RtmState.RTM_STATE_MESSAGE_RECEIVED, agoraMessage));
                }

                @Override
                public void onMemberJoined(RtmChannelMember rtmChannelMember) {
                    //有成员加入频道，通知所有人
                    EventBus.getDefault().post(new RtmBean(RtmState.RTM_STATE_MEMBER_JOINED, rtmChannelMember));
                }

                @Override
                public void onMemberLeft(RtmChannelMember rtmChannelMember) {
                    //有成员离开频道，通知所有人
                    EventBus.getDefault().post(new RtmBean(RtmState.RTM_STATE_MEMBER_LEAVE, rtmChannelMember));
                }
            });
        } catch (RuntimeException e) {
            Log.e(TAG, "Fails to create channel. Maybe the channel ID is invalid," +
                    " or already in use. See the API reference for more information.");
        }
    }

    /**
     * 加入频道
     */
    public void joinChannel() {
        checkRtmClient();
        checkRtmChannel();
        // The join result comes back only as a JOIN_CHANNEL_SUCCESS or JOIN_CHANNEL_FAILURE event.
        mRtmChannel.join(new ResultCallback<Void>() {

            @Override
            public void onSuccess(Void aVoid) {
                EventBus.getDefault().post(new RtmBean(RtmState.RTM_STATE_JOIN_CHANNEL_SUCCESS, null));
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                EventBus.getDefault().post(new RtmBean(RtmState.RTM_STATE_JOIN_CHANNEL_FAILURE, errorInfo.toString()));
            }
        });
    }

    /**
     * 发送给channel的消息
     *
     * @param messageStr 发送内容
     */
    public void sendChannelMessage(String messageStr) {
        checkRtmClient();
        checkRtmChannel();

        RtmMessage message = mRtmClient.createMessage();
        message.setText(messageStr);
        // The local copy is built before sending so the success event can carry the sent text; its
        // timestamp and offline flag are read from a message the server has not received yet.
        final AgoraMessage agoraMessage = new AgoraMessage(message.getText(),
                message.getServerReceivedTs(), message.isOfflineMessage());
        // The sender id comes from the user stored in BTPreferences, not from the uid given to
        // loginRtmClient.
        AgoraUserModel agoraUserModel = new AgoraUserModel(BTPreferences.getInstance(App.getContext()).getmUser().getUserId());
        agoraMessage.setUserModel(agoraUserModel);
        mRtmChannel.sendMessage(message, new ResultCallback<Void>() {

            @Override
            public void onSuccess(Void responseInfo) {
                EventBus.getDefault().post(new RtmBean(RtmState.RTM_STATE_SEND_MESSAGE_TO_CHANNEL_SUCCESS, agoraMessage));
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                EventBus.getDefault().post(new RtmBean(RtmState.RTM_STATE_SEND_MESSAGE_TO_CHANNEL_FAILURE, errorInfo.toString()));
            }
        });
    }


    /**
     * 获取频道内所有用户
     */
    public void getChannelMemberList() {
        // Only the channel is checked; after release the channel is null too, so this still throws
        // before any SDK call.
        checkRtmChannel();
        mRtmChannel.getMembers(new ResultCallback<List<RtmChannelMember>>() {

            @Override
            public void onSuccess(List<RtmChannelMember> responseInfo) {
                //获取成功
                EventBus.getDefault().post(new RtmBean(RtmState.RTM_STATE_GET_MEMBERS_SUCCESS, responseInfo));
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                //获取失败
                EventBus.getDefault().post(new RtmBean(RtmState.RTM_STATE_GET_MEMBERS_FAILURE, errorInfo.toString()));
            }
        });
    }

    /**
     * 离开频道
     */
    public void leaveChannel() {
        checkRtmChannel();
        // With a null callback no event follows, and mRtmChannel is not cleared, so
        // checkRtmChannel keeps passing until createChannel or release replaces it.
        mRtmChannel.leave(null);
    }

    private void checkRtmClient() {
        if (mRtmClient == null) {
            // Missing state is reported as IllegalArgumentException, so callers that catch
            // IllegalStateException will not see it.
            throw new IllegalArgumentException("Please init RtmClient");
        }
    }

    private void checkRtmChannel() {
        if (mRtmChannel == null) {
            throw new IllegalArgumentException("Please create RtmChannel");
        }
    }


    //以下是对用户的属性进行处理  只支持在自己的账号下存储自己的信息

    /**
     * 添加或更新用户信息
     *
     * @param uid      userid
     * @param userName 用户名称
     * @param iconUrl  用户头像
     */
    public void addOrUpdateUserInfo(String uid, String userName, String iconUrl) {
        checkRtmClient();
        List<RtmAttribute> list = new ArrayList<>();
        // The keys userName and iconUrl are the ones getUserInfo(Message) reads back; any other
        // key from the server is ignored there.
        list.add(new RtmAttribute("userName", userName));
        list.add(new RtmAttribute("iconUrl", iconUrl));
        // The cache is written before the remote update, so getUserInfo for this uid returns these
        // values even if the server call fails.
        userInfoMap.put(uid, list);
        mRtmClient.addOrUpdateLocalUserAttributes(list, new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                EventBus.getDefault().post(new RtmBean(RtmState.RTM_STATE_ADD_LOCAL_USER_SUCCESS, null));
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                EventBus.getDefault().post(new RtmBean(RtmState.RTM_STATE_ADD_LOCAL_USER_FAILURE, errorInfo.toString()));
            }
        });
    }


    public void getUserInfo(final String uid) {
        // A cache hit posts synchronously on the caller's thread and needs no client; neither
        // release nor init clears userInfoMap, so entries persist across re-init.
        if (userInfoMap.containsKey(uid)) {
            EventBus.getDefault().post(new RtmBean(RtmState.RTM_STATE_GET_USER_INFO_SUCCESS, userInfoMap.get(uid)));
            return;
        }

        checkRtmClient();
        mRtmClient.getUserAttributes(uid, new ResultCallback<List<RtmAttribute>>() {
            @Override
            public void onSuccess(List<RtmAttribute> list) {
                // Remote attributes are cached, so the next request for this uid is served
                // locally.
                userInfoMap.put(uid, list);
                EventBus.getDefault().post(new RtmBean(RtmState.RTM_STATE_GET_USER_INFO_SUCCESS, list));
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                EventBus.getDefault().post(new RtmBean(RtmState.RTM_STATE_GET_USER_INFO_FAILURE, errorInfo.toString()));
            }
        });
    }


    public void getUserInfo(final Message message) {
        // The uid is the sender id already stored on the message's user model.
        String uid = message.getMessage().getUserModel().getUserId();
        if (userInfoMap.containsKey(uid)) {
            List<RtmAttribute> list = userInfoMap.get(uid);
            AgoraUserModel s = message.getMessage().getUserModel();
            // Fills name and icon in place on the message's own user model, then posts the whole
            // Message instead of the attribute list; for example, attributes userName=A and
            // iconUrl=B set both fields, and any other key is skipped.
            for (RtmAttribute a : list) {
                if (a.getKey().equals("userName")) {
                    s.setUserName(a.getValue());
                } else if (a.getKey().equals("iconUrl")) {
                    s.setUserIcon(a.getValue());
                }
            }
            EventBus.getDefault().post(new RtmBean(RtmState.RTM_STATE_GET_USER_INFO_SUCCESS, message));
            return;
        }
        checkRtmClient();
        mRtmClient.getUserAttributes(uid, new ResultCallback<List<RtmAttribute>>() {
            @Override
            public void onSuccess(List<RtmAttribute> list) {
                AgoraUserModel s = message.getMessage().getUserModel();
                for (RtmAttribute a : list) {
                    if (a.getKey().equals("userName")) {
                        s.setUserName(a.getValue());
                    } else if (a.getKey().equals("iconUrl")) {
                        s.setUserIcon(a.getValue());
                    }
                }
                // Success posts the Message itself, but this remote result is not put into
                // userInfoMap, so a repeat lookup for the same sender queries the server again.
                EventBus.getDefault().post(new RtmBean(RtmState.RTM_STATE_GET_USER_INFO_SUCCESS, message));
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                EventBus.getDefault().post(new RtmBean(RtmState.RTM_STATE_GET_USER_INFO_FAILURE, errorInfo.toString()));
            }
        });
    }

    public void release() {
        // The channel is released before the client it was created from; nulling both makes the
        // check methods throw until init and createChannel run again.
        if (mRtmChannel != null) {
            mRtmChannel.release();
            mRtmChannel = null;
        }
        if (mRtmClient != null) {
            mRtmClient.release();
            mRtmClient = null;
        }
    }
}
