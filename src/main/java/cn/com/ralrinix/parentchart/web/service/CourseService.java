/*
 * Serves three course-related requests through one Web instance: the current course list, the past
 * course list and the assistant's contact details. The constructor takes the endpoint path, and
 * the three public constants hold paths a caller can pass. Each method reads the current user's ID
 * from BTPreferences, sends it with query and keeps the returned handle in mReq. cancel() aborts
 * whichever request was stored last.
 */
package cn.com.ralrinix.parentchart.web.service;

import cn.com.ralrinix.parentchart.App;
import cn.com.ralrinix.parentchart.bean.CourseEntity;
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

import org.json.JSONException;

public class CourseService extends Web {

    public static final String URL_COURSE_LIST = "PHPCommon/app-user-course-list";
    public static final String URL_COURSE_PAST_LIST = "PHPCommon/app-user-past-course-list";
    public static final String URL_HEAD_MASTER = "PHPCommon/app-user-headmaster";
    /**
     * Holds the handle of the most recent request from any of the three methods. A second call
     * overwrites it, so cancel() then stops only the later request.
     */
    private IReq mReq;

    public CourseService(String url) {
        super(url);
    }

    /**
     * 课程数据
     *
     * @param listener
     */
    public void getCourseList(final OnResultListener listener) {
        IWebKVParam param = new WebParam();
        // getmUser() is dereferenced without a check, so a user must already be stored in
        // BTPreferences before any of these calls.
        param.put("userId", BTPreferences.getInstance(App.getContext()).getmUser().getUserId());
        // Storing the returned handle is what lets cancel() abort this request.
        mReq = query(param, new CustomRequest.OnRespListener() {

            @Override
            public void onResponse(int r, String message, String data) {
                if (r == 0) {
                    // Several cases end in the same failure, code -6 with the no-data message: a
                    // success code with no body, a body without a data key, and a null or empty
                    // list. An empty result is never reported as success.
                    if (data == null) {
                        listener.onResult(false, -6, "暂时没有数据");
                        return;
                    }
                    // The list sits under a data key of the response object. The body is therefore
                    // parsed twice: once into an object, then again from its data string into
                    // CourseEntity items.
                    JSONObject object = JSON.parseObject(data);
                    if (object.containsKey("data")) {
                        List<CourseEntity> list = JSON.parseArray(object.getString("data"), CourseEntity.class);
                        if (list == null || list.size() == 0) {
                            listener.onResult(false, -6, "暂时没有数据");
                        } else {
                            listener.onResult(true, r, list);
                        }
                    } else {
                        listener.onResult(false, -6, "暂时没有数据");
                    }

                } else {
                    listener.onResult(false, r, message);
                }
            }
        });
    }

    /**
     * 往期课程
     *
     * @param listener
     */
    public void getCoursePastList(final OnResultListener listener) {
        IWebKVParam param = new WebParam();
        param.put("userId", BTPreferences.getInstance(App.getContext()).getmUser().getUserId());
        // Page 1 with pageSize 1000 asks for the first thousand entries in one request, and
        // nothing here requests any further page.
        param.put("page", 1);
        param.put("pageSize", 1000);
        mReq = query(param, new CustomRequest.OnRespListener() {

            @Override
            public void onResponse(int r, String message, String data) {
                if (r == 0) {
                    if (data == null) {
                        listener.onResult(false, -6, "暂时没有数据");
                        return;
                    }
                    JSONObject object = JSON.parseObject(data);
                    if (object.containsKey("data")) {
                        List<CourseEntity> list = JSON.parseArray(object.getString("data"), CourseEntity.class);
                        if (list == null || list.size() == 0) {
                            listener.onResult(false, -6, "暂时没有数据");
                        } else {
                            listener.onResult(true, r, list);
                        }
                    } else {
                        listener.onResult(false, -6, "暂时没有数据");
                    }

                } else {
                    listener.onResult(false, r, message);
                }
            }
        });
    }

    /**
     * 获取用户助教信息
     *
     * @param listener
     */
    public void getAssistantInfo(final OnResultListener listener) {
        IWebKVParam param = new WebParam();
        param.put("userId", BTPreferences.getInstance(App.getContext()).getmUser().getUserId());
        mReq = query(param, new CustomRequest.OnRespListener() {

            @Override
            public void onResponse(int r, String message, String data) {
                if (r == 0) {
                    try {
                        // org.json is used here, so a malformed body raises the checked
                        // JSONException. That exception is caught and reported as failure code -1
                        // with its message.
                        org.json.JSONObject object = new org.json.JSONObject(data);
                        // The listener receives the values in a fixed order that callers must
                        // index by: 0 name, 1 wechat, 2 serverTime, 3 phone, 4 userIcon. optString
                        // keeps a missing key from failing the call.
                        String[] values = new String[5];
                        values[0] = object.optString("name");
                        values[1] = object.optString("wechat");
                        values[2] = object.optString("serverTime");
                        values[3] = object.optString("phone");
                        values[4] = object.optString("userIcon");
                        listener.onResult(true, r, values);
                    } catch (JSONException e) {
                        listener.onResult(false, -1, e.getMessage());
                    }
                } else {
                    listener.onResult(false, r, message);
                }
            }
        });
    }


    @Override
    public void cancel() {
        // The null check makes cancel do nothing when no handle is stored. Clearing mReq keeps a
        // second cancel from reaching the same request again.
        if (mReq != null) {
            mReq.cancel();
            mReq = null;
        }
    }
}
