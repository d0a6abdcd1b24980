/*
 * Talks to two school review endpoints whose paths are public constants. Unlike the fixed-path
 * services, the constructor takes a Context and the path, so a caller picks URL_REVIEW or
 * URL_COMMENT_LIST when building an instance and then calls the matching method. postSchoolComment
 * sends scores, text, the anonymity flag and resources, and returns the created SchoolCommentBean.
 * getCommentList fetches one page of reviews and reports through an OnLoadResultListener whose
 * result also carries a refresh flag. cancel also drops the stored list listener.
 */
package cn.com.ralrinix.parentchart.web.service;

import android.content.Context;

import cn.com.ralrinix.parentchart.bean.SchoolCommentBean;
import cn.com.ralrinix.parentchart.bean.URLResourceBean;
import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.IWebKVParam;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obravex.common.listener.OnLoadResultListener;
import com.obravex.common.listener.OnResultListener;

import java.util.List;

public class SchoolCommentService  extends Web {


    public static final String URL_COMMENT_LIST = "School/GetSchoolReviewList";

    public static final String URL_REVIEW ="School/ReviewSchool";
    public SchoolCommentService(Context context, String url) {
        super(context, url);
    }


    /**
     * 发布评论的方法
     * @param schoolId 学校Id
     * @param courseScore 课程质量评分
     * @param teacherScore 教师质量评分
     * @param enviorScore 环境评分
     * @param content 评论内容
     * @param isanonymity 是否匿名
     * @param listener 监听
     */
    public void postSchoolComment(String schoolId, int courseScore, int teacherScore, int enviorScore,
                                  String content, int isanonymity, List<URLResourceBean> resourceBeanList, final OnResultListener listener) {

        IWebKVParam param = new WebParam();

        param.put("courseScore",courseScore);
        param.put("teacherScore",teacherScore);
        param.put("enviorScore",enviorScore);
        param.put("schoolId",schoolId);
        param.put("content",content);
        param.put("isanonymity",isanonymity);
        param.put("resourceList",resourceBeanList);

        query(param, new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int state, String reason, String jsonData) {
                // A success body is parsed whole as one SchoolCommentBean; failure passes the
                // server reason instead.
                if (state == 0) {
                    SchoolCommentBean schoolCommentBean = JSON.parseObject(jsonData, SchoolCommentBean.class);
                    listener.onResult(true,state,schoolCommentBean);
                }else {
                    listener.onResult(false,state,reason);
                }
            }
        });
    }

    /**
     * Holds the listener from the latest getCommentList call; cancel sets it back to null.
     */
    private OnLoadResultListener mListener;
    /**
     * 获取学校评论列表
     * @param schoolId  学校Id
     * @param pageIndex 页码，1 表示刷新
     */
    public void getCommentList(String schoolId, final int pageIndex, OnLoadResultListener listener) {
        // Page 1 counts as a refresh, so pageIndex 1 gives isRefresh true and pageIndex 3 gives
        // false; the flag is captured final so the callback can report it.
        final boolean isRefresh = pageIndex == 1;
        this.mListener = listener;
        final OnLoadResultListener listener1 = listener;
        IWebKVParam param = new WebParam();
        param.put("schoolId", schoolId);
        param.put("pageIndex", pageIndex);
        // The page size is fixed at 20 per request, whatever the caller wants.
        param.put("pageSize", 20);

        query(param, new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int state, String reason, String response) {
                if (state == 0) {
                    JSONObject jo = JSON.parseObject(response);


                    // A missing reviewList key and a null or empty parsed list both report failure
                    // with state -6 and the no-more-data message, so -6 here comes from this code
                    // and is not a value the server sent.
                    if (jo.containsKey("reviewList")) {
                        String reviewList = jo.getString("reviewList");
                        List<SchoolCommentBean> list = JSON.parseArray(reviewList, SchoolCommentBean.class);
                        if (null != list && list.size() != 0) {
                            listener1.onResult(true, isRefresh, state, list);
                        } else {
                            listener1.onResult(false, isRefresh, -6, "没有数据了");
                        }
                    } else {
                        listener1.onResult(false, isRefresh, -6, "没有数据了");
                    }
                } else {
                    listener1.onResult(false, isRefresh, state, reason);
                }
            }
        });
    }

    @Override
    public void cancel() {
        super.cancel();
        this.mListener = null;
    }
}
