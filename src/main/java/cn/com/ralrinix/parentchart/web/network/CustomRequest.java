package cn.com.ralrinix.parentchart.web.network;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

/**
 * A JSON POST to the backend. The reply {"code":..,"msg":..,"data":..} reaches the listener on the
 * main thread as (code, msg, data), data as its JSON text; network errors go to the error listener.
 */
public class CustomRequest extends Request<JSONObject> {

    public interface OnRespListener {
        void onResponse(int code, String msg, String data);
    }

    private final OnRespListener listener;

    public CustomRequest(String url, OnRespListener listener, Response.ErrorListener errorListener) {
        super(Method.POST, url, errorListener);
        this.listener = listener;
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));
            return Response.success(JSON.parseObject(json), HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(JSONObject reply) {
        if (listener != null) {
            listener.onResponse(reply.getIntValue("code"), reply.getString("msg"), reply.getString("data"));
        }
    }
}
