/*
 * Reads leaderboard data from either of two School endpoints, chosen by the path passed to the
 * constructor. getLeaderBoardInfo sends a category and decodes the whole result as one
 * LeaderBoardBean. getLeaderBoardSchoolList sends a list id and decodes the "schoolList" array
 * into LeaderBoardSchoolBean objects. Both methods send to the path the instance was built with.
 */
package cn.com.ralrinix.parentchart.web.service;

import android.content.Context;

import cn.com.ralrinix.parentchart.bean.LeaderBoardBean;
import cn.com.ralrinix.parentchart.bean.LeaderBoardSchoolBean;
import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.IWebKVParam;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.obravex.common.listener.OnResultListener;

import java.util.List;

public class LeaderBoardService extends Web {

    /**
     * Public path constants that callers pass to the constructor to choose the endpoint; the class
     * itself never reads them.
     */
    public static final String URL_GET_SORT_LIST = "School/GetSortList";
    public static final String URL_GET_SORT_LIST_SCHOOL = "School/GetSortListSchool";

    /**
     * The path is fixed for each instance and neither method sets it, so the caller chooses the
     * endpoint by which string it passes here.
     */
    public LeaderBoardService(Context context, String url) {
        super(context, url);
    }

    /**
     * Sends the category as the only parameter and reports a LeaderBoardBean on success or the
     * error text on failure.
     */
    public void getLeaderBoardInfo(String category, final OnResultListener listener) {
        IWebKVParam param = new WebParam();
        param.put("category", category);


        query(param, new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int errorno, String errormsg, String result) {
                if (errorno == 0) {
                    // parseObject is fastjson's static method inherited through JSONArray, so this
                    // decodes the whole result body as a single object, not an array.
                    LeaderBoardBean info = JSONArray.parseObject(result, LeaderBoardBean.class);
                    listener.onResult(true, errorno, info);
                } else {
                    listener.onResult(false, errorno, errormsg);
                }
            }
        });
    }

    /**
     * The id is sent under the key "listId" and the school entries of that list are returned.
     */
    public void getLeaderBoardSchoolList(String id, final OnResultListener listener) {
        IWebKVParam param = new WebParam();
        param.put("listId", id);


        query(param, new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int errorno, String errormsg, String result) {
                if (errorno == 0) {
                    JSONObject object = JSON.parseObject(result);
                    // The array is taken out as a JSONArray, written back to a string and parsed
                    // again to get typed LeaderBoardSchoolBean elements.
                    JSONArray array = object.getJSONArray("schoolList");
                    List<LeaderBoardSchoolBean> info = JSONArray.parseArray(array.toJSONString(), LeaderBoardSchoolBean.class);
                    // On success the payload is a List<LeaderBoardSchoolBean>; otherwise it is the
                    // errormsg String.
                    listener.onResult(true, errorno, info);
                } else {
                    listener.onResult(false, errorno, errormsg);
                }
            }
        });
    }
}
