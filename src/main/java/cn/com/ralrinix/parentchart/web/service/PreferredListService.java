/*
 * Loads pages of products for a product type and child tag, ten per page, and passes
 * OnLoadResultListener the list plus a flag that is true only for page 1. A reply without
 * productItemList, or with that list null or empty, is reported as failure with code -6 and a
 * fixed message. Server errors pass on their own ret and msg.
 */
package cn.com.ralrinix.parentchart.web.service;

import cn.com.ralrinix.parentchart.bean.PreferredModel;
import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.IWebKVParam;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obravex.common.listener.OnLoadResultListener;

import java.util.List;

/**
 * 作用:精品推荐列表内容的网络访问
 */

public class PreferredListService extends Web {

    private static final String url = "Product/GetTagedProductList";


    public PreferredListService() {
        super(url);
    }

    //获得对应分类的列表模型
    public void getListData(String productType, String childTagName, int pageIndex, final OnLoadResultListener listener) {

        // pageIndex 1 gives isRefresh true; any other page gives false.
        final boolean isRefresh = pageIndex == 1 ? true : false;

        IWebKVParam param = new WebParam();
        param.put("productType", productType);
        param.put("childTagName", childTagName);
        param.put("pageIndex", pageIndex);
        // Page size is fixed at 10 whatever the caller wants.
        param.put("pageSize", 10);


        query(param, new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int ret, String msg, String body) {
                if (ret == 0) {
                    JSONObject object = JSON.parseObject(body);
                    //这里需要判断里面是否包含了productItemList这个对象
                    if (object.containsKey("productItemList")) {
                        List<PreferredModel> models = JSON.parseArray(object.getString("productItemList"), PreferredModel.class);
                        //空数据处理
                        if (models == null || models.size() == 0) {
                            listener.onResult(false, isRefresh, -6, "没有数据了");

                        } else {

                            listener.onResult(true, isRefresh, ret, models);
                        }
                    } else {
                        // A missing key is treated exactly like an empty list, so page 3 of a type
                        // with no more products reports (false, false, -6, ...).
                        listener.onResult(false, isRefresh, -6, "没有数据了");
                    }


                } else {
                    listener.onResult(false, isRefresh, ret, msg);
                }
            }
        });
    }
}
