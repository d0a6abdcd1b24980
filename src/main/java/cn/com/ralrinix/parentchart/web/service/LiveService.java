/*
 * Wraps the live-streaming calls: listing rooms, pulling a room for a class, binding a socket
 * client to a group, sending a message, and starting or ending a broadcast. Each method fills a
 * WebParam and hands it to the inherited query with an anonymous response listener. That listener
 * maps ret 0 to success and any other ret to failure with the server message. query receives no
 * path of its own, so which endpoint is hit depends on the url this instance was built with; the
 * URL_ constants hold the paths for the different calls. Most methods keep the returned request
 * handle in req so cancel can stop it.
 */
package cn.com.ralrinix.parentchart.web.service;

import android.text.TextUtils;
import android.util.Log;

import cn.com.ralrinix.parentchart.App;
import cn.com.ralrinix.parentchart.live.model.LiveRoomListModel;
import cn.com.ralrinix.parentchart.util.BTPreferences;
import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.IReq;
import cn.com.ralrinix.parentchart.web.network.IWebKVParam;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obravex.common.listener.OnResultListener;

import java.util.List;

/**
 * 作用:直播相关的网络请求
 */

public class LiveService extends Web {


    /**
     * url is passed straight to Web, so build the instance with the URL_ constant that matches the
     * method you will call, for example URL_LIVE_START before startLive.
     */
    public LiveService(String url) {
        super(url);
    }


    //直播列表
    public static final String URL_LIVE_LIST = "Community/live-speech-mine";

    //1 直播列表;获取直播数据
    public void getLiveList(final OnResultListener listener) {
        WebParam param = new WebParam();
        req = query(param, new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int ret, String msg, String body) {
                if (ret == 0) {
                    // An empty body counts as failure even though ret is 0, so the listener sees
                    // (false, 0, "") and cannot tell it apart from a failed call by ret alone.
                    if (TextUtils.isEmpty(body)) {
                        listener.onResult(false, ret, "");
                    } else {
                        JSONObject obj = JSON.parseObject(body);
                        // Without a live key the success callback carries the server msg string
                        // instead of a list, so callers must check the type of the result before
                        // casting it.
                        if (obj.containsKey("live")) {
                            // The live value is turned back into a string by getString and then
                            // parsed again as an array of LiveRoomListModel.
                            List<LiveRoomListModel> liveRoomListModels = JSON.parseArray(obj.getString("live"), LiveRoomListModel.class);
                            listener.onResult(true, ret, liveRoomListModels);
                        } else {
                            listener.onResult(true, ret, msg);
                        }
                    }
                } else {
                    listener.onResult(false, ret, msg);
                }
            }
        });
    }


    //直播详情pull房间号
    public static final String URL_PULL_ROOM = "Community/live-pull-room";

    //2 直播详情;pull房间号
    public void getRoom(int classId,final OnResultListener listener) {
        IWebKVParam param = new WebParam();
        param.put("classId",classId);
        // userId is read from the user saved in BTPreferences, so this call expects a logged-in
        // user to be stored there.
        param.put("userId",BTPreferences.getInstance(App.instance).getmUser().getUserId());
        req = query(param, new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int ret, String msg, String body) {
                // Logs the raw body at error level under the tag Tag on every response, success or
                // not.
                Log.e("Tag", "body==" + body);
                if (ret == 0) {
                    // The body is passed on unparsed as a string; callers read the room data from
                    // it themselves.
                    listener.onResult(true, ret, body);
                } else {
                    listener.onResult(false, ret, msg);
                }
            }
        });
    }


    //3 直播详情;socket连接后;绑定用户到群组
    public static final String URL_SOCKET_BIND = "Community/live-socket-bind";

    //3 直播详情;socket连接后;绑定用户到群组
    public void bindSocket(String groupId, String userId, String client_id, final OnResultListener listener) {
        IWebKVParam param = new WebParam();
        param.put("groupId", groupId);
        param.put("userId", userId);
        param.put("client_id", client_id);
        req = query(param, new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int ret, String msg, String body) {
                if (ret == 0) {
                    // Success hands back the raw body string, the same shape as getRoom.
                    listener.onResult(true, ret, body);
                } else {
                    listener.onResult(false, ret, msg);
                }
            }
        });
    }


    //5 直播;推流直播间
    public static final String URL_PUSH_ROOM = "Community/live-push-room";


    //6直播;发送消息
    public static final String URL_SEND_MESSAGE = "Community/live-send-message";

    //直播详情;发言
    public void sendMessage(int message, String groupId, final OnResultListener listener) {

        IWebKVParam param = new WebParam();
        param.put("groupId", groupId);
        param.put("message", message);
        // The handle returned by query is not stored here, so cancel cannot stop a message once it
        // is sent; the other methods overwrite req instead.
        query(param, new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int ret, String msg, String body) {
                if (ret == 0) {
                    listener.onResult(true, ret, body);
                } else {
                    listener.onResult(false, ret, msg);
                }
            }
        });
    }

    //9 开始直播
    public static final String URL_LIVE_START = "Community/live-start";
    public void startLive(String classId, final OnResultListener listener) {
        IWebKVParam param = new WebParam();
        param.put("classId", classId);
        // startLive and endLive send classId as a string, while getRoom takes it as an int.
        req = query(param, new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int ret, String msg, String body) {
                if (ret == 0) {
                    listener.onResult(true, ret, body);
                } else {
                    listener.onResult(false, ret, msg);
                }
            }
        });
    }

    //10 直播结束
    public static final String URL_LIVE_END = "Community/live-end";
    public void endLive(String classId,final OnResultListener listener){
        IWebKVParam param = new WebParam();
        param.put("classId",classId);
        req = query(param, new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int ret, String msg, String body) {
                if (ret == 0) {
                    listener.onResult(true, ret, body);
                } else {
                    listener.onResult(false, ret, msg);
                }
            }
        });
    }
    /**
     * Holds only the most recent request, because each call overwrites it; cancel therefore stops
     * the latest call made through this instance, and earlier ones keep running.
     */
    private IReq req;
    @Override
    public void cancel() {
        // Clearing req after cancelling makes a second cancel do nothing.
        if (req != null) {
            req.cancel();
            req = null;
        }
    }
}
