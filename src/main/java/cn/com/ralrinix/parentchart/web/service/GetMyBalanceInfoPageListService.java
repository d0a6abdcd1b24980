/*
 * Retrieves one page of the user's points records, filtered by a list type.
 * getMyBalanceInfoPageList sends listType, pageIndex and pageSize through the inherited query. The
 * callback turns the "balanceItemList" array of the reply into BlanceItemInfo objects, or passes
 * the msg string when the status code is not zero.
 */
package cn.com.ralrinix.parentchart.web.service;

import cn.com.ralrinix.parentchart.bean.BlanceItemInfo;
import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.IWebKVParam;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

/**
 * 获取积分记录
 */
public class GetMyBalanceInfoPageListService  extends Web {
    /**
     * This is the endpoint path given to the Web superclass in the constructor. It is the only
     * place this class names the path.
     */
    private static final String url = "UserCenter/GetMyBalanceInfoPageList";

    public GetMyBalanceInfoPageListService() {
        super(url);
    }


    /**
     * 获取积分记录
     *
     * @param listType
     * @param pageIndex
     * @param pageSize
     * @param listener
     */
    public void getMyBalanceInfoPageList(final int listType, final int pageIndex, final int pageSize, final OnResultlistener listener) {
        IWebKVParam iWebKVParam=new WebParam();
         // listType is sent as a plain int with no check here. This class does not define the
         // values it may take.
         iWebKVParam.put("listType",listType);
         iWebKVParam.put("pageIndex",pageIndex);
         iWebKVParam.put("pageSize",pageSize);
        query(iWebKVParam, new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int what, String msg, String response) {
                // Only what == 0 is success. The listener then gets a List<BlanceItemInfo> read
                // from "balanceItemList". Otherwise it gets the msg string.
                if (what == 0) {
                    // Only the "balanceItemList" entry is given a type. Any other top-level fields
                    // of the reply are discarded after the first parse.
                    final JSONObject jsonOBJect=JSON.parseObject(response);
                    final List<BlanceItemInfo> lists=JSON.parseArray(jsonOBJect.getString("balanceItemList"),BlanceItemInfo.class);
                    listener.onResult(true, what, lists);
                } else {
                    listener.onResult(false, what, msg);
                }
            }
        });

    }
}
