/*
 * Turns a caller's parameter map into the body of a Volley request. The constructor keeps the map
 * and converts transport errors into listener calls. When the request is sent, getBody writes
 * session, location, region and client fields and a timestamp into that same map, then serializes
 * it as UTF-8 JSON. When the map holds a phone key, getBody also adds a lowercase MD5 sign built
 * from the phone and the timestamp. getHeaders adds the platform and version as headers as well.
 */
package cn.com.ralrinix.parentchart.web.network;

import android.text.TextUtils;

import cn.com.ralrinix.parentchart.App;
import cn.com.ralrinix.parentchart.data.preference.CommonPreference;
import cn.com.ralrinix.parentchart.util.BTPreferences;
import cn.com.ralrinix.parentchart.util.BTPreferencesadCode;
import cn.com.ralrinix.parentchart.util.DateUtil;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.obravex.common.utils.LogUtil;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.LinkedHashMap;
import java.util.Map;

public class CustomRequestMap extends CustomRequest {

    /**
     * The caller's own map, kept without a copy, so every key that getBody writes stays visible in
     * it afterwards.
     */
    private Map<String, Object> con;

    public CustomRequestMap(String u, Map<String, Object> p, CustomRequest.OnRespListener listener) {
        super(u, listener, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // These errors carry no server status. A TimeoutError becomes code -4 with a
                // timeout message, and every other error becomes code -1 with a network-error
                // message, both with null data. A null listener simply drops the error.
                if (volleyError instanceof TimeoutError) {
                    if (listener != null) {
                        listener.onResponse(-4, "请求超时", null);
                    }
                } else {
                    if (listener != null) {
                        listener.onResponse(-1, "网络异常", null);
                    }
                }
            }
        });
        con = p;
    }

    @Override
    public byte[] getBody() {
        // token and userID are added together, and only when a token is stored. The user object is
        // read again from preferences for each value.
        if ( BTPreferences.getInstance(App.getContext()).getmUser().getToken() != null) {
            String token = BTPreferences.getInstance(App.getContext()).getmUser().getToken();
            String userId = BTPreferences.getInstance(App.getContext()).getmUser().getUserId();
            con.put("token", token);
            con.put("userID", userId);
        }
        // tempToken is checked separately from the main token, so both can be sent in the same
        // body.
        if (BTPreferences.getInstance(App.getContext()).getmUser().getTempToken() != null) {
            String token = BTPreferences.getInstance(App.getContext()).getmUser().getTempToken();
            con.put("tempToken", token);
        }
        // Location goes out only when the stored X is non-zero. Y is sent along with it whatever
        // its value, and it is left out together with X when X is exactly 0.
        if (BTPreferences.getInstance(App.getContext()).getmUser().getGPSX() != 0) {
            double x = BTPreferences.getInstance(App.getContext()).getmUser().getGPSX();
            double y = BTPreferences.getInstance(App.getContext()).getmUser().getGPSY();
            con.put("gpsx", x);
            con.put("gpsy", y);
        }
        // adCode is sent once: after it is added it is reset to an empty string, so later bodies
        // leave it out until a new one is stored.
        if (BTPreferencesadCode.getInstance(App.getContext()).getAdacode() != null && !TextUtils.isEmpty(BTPreferencesadCode.getInstance(App.getContext()).getAdacode())  ) {
            con.put("adCode", BTPreferencesadCode.getInstance(App.getContext()).getAdacode());
            BTPreferencesadCode.getInstance(App.getContext()).setAdacoe("");
        }
        // These keys are always written, and they replace any value the caller put under the same
        // name.
        con.put("city", CommonPreference.getCity());
        con.put("Version", App.getLocalversionName());
        con.put("system", "Android");

        // The same timestamp value goes into both the body and the sign, so the two always match.
        long timestamp = DateUtil.getMills();
        con.put("timestamp", timestamp);
        // Only maps with a phone key get a sign. The phone value is made into text by string
        // concatenation, then the timestamp and the salt are appended, and the hex digest is
        // lowercased.
        if (con.containsKey("phone")) {
            Object phone = con.get("phone");
            // request signature: md5 over phone, timestamp and a shared salt
            con.put("sign", md5( phone + "" + timestamp +"" + "SIGN_SALT_PLACEHOLDER").toLowerCase());
        }

        // The log lines show only the key set, never the values.
        JSONObject jsonObject = new JSONObject(con);
        LogUtil.e("request==" + jsonObject.keySet());
        String requestBody = "";
        try {
            requestBody = jsonObject.toJSONString();
            VolleyLog.d("json request:" + jsonObject.keySet());
            // If serializing or encoding fails, the body is null and no exception is thrown.
            return requestBody.getBytes("utf-8");
        } catch (UnsupportedEncodingException uee) {
            VolleyLog.wtf("Unsupported Encoding of %s using %s", requestBody, "utf-8");
            return null;
        } catch (Exception e) {
            VolleyLog.wtf("Parse to json string error-2");
            return null;
        }
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // A new map is built on each call. It holds only these two entries, which match the system
        // and Version fields in the body.
        Map<String, String> headers = new LinkedHashMap<>();
        headers.put("system", "Android");
        headers.put("Version", App.getLocalversionName());
        return headers;
    }

    /**
     * Hex-encodes the MD5 digest of the string's bytes in the platform's default charset, two
     * digits per byte. For example, byte -1 becomes 255 and prints "ff", and byte 10 prints "0a"
     * because of the added leading zero, so a digest gives 32 characters. If MD5 is not available,
     * the result is an empty string.
     */
    private String md5(String s) {
        StringBuffer stringBuffer = new StringBuffer("");
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(s.getBytes());
            byte[] m = md5.digest();
            stringBuffer = new StringBuffer("");
            for (int i = 0; i < m.length; i++) {
                int number = m[i];
                if (number < 0) number += 256;
                if (number < 16) stringBuffer.append("0");
                stringBuffer.append(Integer.toHexString(number));
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return stringBuffer.toString();
    }

}
