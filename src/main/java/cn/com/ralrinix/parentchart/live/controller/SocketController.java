/*
 * Keeps a web socket connection to the live gateway and turns its JSON text frames into listener
 * calls. A frame's type field selects the callback: init gives the client id, talk a PDF page
 * index, memberNum a member count, endlive and startlive a live status. When the connection fails,
 * or closes with a code other than 1000, a delayed Handler message calls retryConnectionWebSocket,
 * which reconnects while the retry count is within the limit and no socket is held; onOpen resets
 * the count. destroyWebSocket nulls the client, so no further retries are scheduled and
 * connectionWebSocket returns early.
 */
package cn.com.ralrinix.parentchart.live.controller;

import android.os.Handler;
import android.os.Message;

import com.obravex.common.utils.LogUtil;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import org.json.JSONException;
import org.json.JSONObject;

public class SocketController implements IWebSocket {

    private final int MAX_RETRY_COUNT = 5;
    /**
     * Delays in milliseconds: 2 s after an abnormal close, 5 s after a failure.
     */
    private final int CLOSE_RETRY_CONNECTION_OFFSET_TIME = 2000;
    private final int FAILED_RETRY_CONNECTION_OFFSET_TIME = 5000;

    private final int WHAT_CLOSE = 10;
    private final int WHAT_FAILED = 11;

    private int retryCount;
    private OkHttpClient client;
    private OnSocketActionListener mListener;
    private WebSocket mWebSocket;
    /**
     * Built with the no-argument Handler constructor, so it is bound to the looper of the thread
     * that creates this controller, and retries run on that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case WHAT_CLOSE:
                case WHAT_FAILED:
                    retryConnectionWebSocket();
                    break;
                default:
                    break;
            }
        }
    };

    public SocketController() {
        client = new OkHttpClient.Builder().retryOnConnectionFailure(true).build();
    }

    @Override
    public void connectionWebSocket() {

        // The gateway address can be overridden through the parentchart.socket system property.
        Request request = new Request.Builder().url(System.getProperty("parentchart.socket", "wss://live-api.example/GatewayWorker/")).build();
        if (client == null)
            return;

        client.newWebSocket(request, new WebSocketListener() {

            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                mWebSocket = webSocket;
                retryCount = 0;
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                LogUtil.e(text);
                try {
                    JSONObject object = new JSONObject(text);
                    // Frames without a type, or with an unknown one, are ignored; optInt yields 0
                    // for a missing or non-numeric field.
                    if (!object.isNull("type")) {
                        String type = object.optString("type");
                        if ("init".equals(type)) {
                            String clientId = object.optString("client_id");
                            if (mListener != null) {
                                mListener.onClientIdMessage(clientId);
                            }
                        } else if ("talk".equals(type)) {
                            if (mListener != null) {
                                int pageIndex = object.optInt("message");
                                mListener.onPDFPageMessage(pageIndex);
                            }
                        } else if ("memberNum".equals(type)) {
                            if (mListener != null) {
                                int pNum = object.optInt("memberNum");
                                mListener.onAddNewPeople(pNum);
                            }
                        } else if ("endlive".equals(type)) {
                            if (mListener != null) {
                                int status = object.optInt("liveStatus");
                                mListener.onEndLive(status);
                            }
                        } else if ("startlive".equals(type)) {
                            if (mListener != null) {
                                int status = object.optInt("liveStatus");
                                mListener.onStartLive(status);
                            }
                        }
                    }
                } catch (JSONException e) {
                    LogUtil.e(e.getMessage());
                }
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                // Clears the held socket and the retry count, so a retry that onClosed schedules
                // passes the mWebSocket == null check.
                resetWebSocket();
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                // 1000 is the normal-closure code that closeWebSocket sends; only other codes lead
                // to a reconnect.
                if (code != 1000) {
                    if (client != null)
                        mHandler.sendEmptyMessageDelayed(WHAT_CLOSE, CLOSE_RETRY_CONNECTION_OFFSET_TIME);
                }
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                // Clearing the socket here is what lets the scheduled retry reconnect.
                mWebSocket = null;
                if (client != null)
                    mHandler.sendEmptyMessageDelayed(WHAT_FAILED, FAILED_RETRY_CONNECTION_OFFSET_TIME);
            }
        });
    }

    @Override
    public void retryConnectionWebSocket() {
        // Reconnects are allowed while retryCount is 0 through 5, so at most six attempts follow
        // one another without an onOpen to reset the count.
        if (retryCount > MAX_RETRY_COUNT)
            return;
        if (mWebSocket == null) {
            ++retryCount;
            connectionWebSocket();
        }
    }

    @Override
    public void resetWebSocket() {
        retryCount = 0;
        mWebSocket = null;
    }

    @Override
    public void closeWebSocket() {
        // Sends code 1000, so onClosed will not schedule a reconnect.
        if (mWebSocket != null) {
            mWebSocket.close(1000, "close");
            mWebSocket = null;
        }
    }

    @Override
    public void destroyWebSocket() {
        if (client != null) {
            // Shutting down the dispatcher's executor stops OkHttp from running further calls.
            // Nulling client makes connectionWebSocket return early and makes the close and
            // failure callbacks skip scheduling a retry.
            client.dispatcher().executorService().shutdown();
            client = null;
        }
    }

    public void setOnSocketActionListener(OnSocketActionListener listener) {
        this.mListener = listener;
    }

    public interface OnSocketActionListener {

        void onClientIdMessage(String clientId);

        void onPDFPageMessage(int pageIndex);

        void onAddNewPeople(int pNum);

        void onEndLive(int status);

        void onStartLive(int status);
    }
}
