/*
 * Fetches the next batch of items for a scenario from IndexPageVer6/GetScenarioItemList. The batch
 * number is sent as pageIndex. A successful reply is parsed with fastjson into a ScreenChildModel
 * before it reaches the listener, so callers receive a typed object rather than raw JSON.
 */
package cn.com.ralrinix.parentchart.web.service;

import android.content.Context;

import cn.com.ralrinix.parentchart.bean.ScreenChildModel;
import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.IWebKVParam;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

import com.alibaba.fastjson.JSON;
import com.obravex.common.listener.OnResultListener;

public class ChangeBatchService extends Web {
    private static final String url = "IndexPageVer6/GetScenarioItemList"; // 情景一键换批次

    public ChangeBatchService(Context context) {
        super(context, url);
    }

    public void changeBatch(String scenarioId, int batchNum, final OnResultListener listener) {
        IWebKVParam param = new WebParam();
        param.put("scenarioId", scenarioId);
        // The caller's batch counter is used directly as the page index; batchNum 2 sends
        // pageIndex 2 unchanged.
        param.put("pageIndex", batchNum);

        query(param, new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int r, String message, String data) {
                //直接返回的ScreenChildModel结构
                if (r == 0) {
                    // parseObject maps the whole data string onto ScreenChildModel. A malformed
                    // body throws out of this callback instead of reaching the failure branch.
                    ScreenChildModel model = JSON.parseObject(data, ScreenChildModel.class);
                    listener.onResult(true, r, model);
                } else {
                    listener.onResult(false, r, message);
                }
            }
        });
    }
}
