package cn.com.ralrinix.parentchart.web.service;

import cn.com.ralrinix.parentchart.bean.NewSearchInfo;
import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.IWebKVParam;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

import com.alibaba.fastjson.JSON;
import com.obravex.common.listener.OnResultListener;

/**
 * 作用:新版的搜索页面的网络请求
 */

public class NewSearchService extends Web implements CustomRequest.OnRespListener {


    //搜索页面 标题和用户(灵活搜索)
    private static final String url = "Search/Search";

    public NewSearchService() {
        super(url);
    }

    /**
     * There is only one listener slot. A new search replaces it, and a reply to an earlier search
     * still in flight is dropped because its sequence number is no longer current.
     */
    private OnResultListener mListener;

    private int mSeq;

    //获得新版的搜索列表数据
    //targetType  搜索对象类型
    //term  搜索关键字
    //pageIndex  页数
    //pageSize  页数大小  20
    public void getSearchTermList(int targetType, String term, int pageIndex,OnResultListener listener) {
        mListener = listener;
        final int seq = ++mSeq;
        IWebKVParam param = new WebParam();
        param.put("targetType", targetType);
        param.put("term", term);
        param.put("pageIndex", pageIndex);
        // The page size is fixed at 20 no matter what the caller wants.
        param.put("pageSize", 20);
        query(param, new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int ret, String msg, String body) {
                if (seq == mSeq) {
                    NewSearchService.this.onResponse(ret, msg, body);
                }
            }
        });
    }

    @Override
    public void cancel() {
        // cancel drops the listener and advances the sequence. The request still finishes, and its
        // result is discarded because its sequence number is no longer current.
        mSeq++;
        mListener = null;
    }

    @Override
    public void onResponse(int ret, String msg, String body) {

        if (ret == 0) {
            // This check is needed because cancel() may have run before the reply arrived.
            if (mListener != null) {
                NewSearchInfo searchInfo = JSON.parseObject(body, NewSearchInfo.class);
                mListener.onResult(true,ret,searchInfo);
            }

        } else {
            if (mListener != null) {
                mListener.onResult(false,ret,msg);
            }

        }
    }
}
