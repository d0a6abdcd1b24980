/*
 * Fetches the menu configuration for the recommended-products section. It sends an empty request
 * and turns the listConfigs array of the reply into PreferredMenuModel entries. A reply lacking
 * that array, or with it null or empty, is reported as failure with code -1 and a fixed message.
 */
package cn.com.ralrinix.parentchart.web.service;

import cn.com.ralrinix.parentchart.bean.PreferredMenuModel;
import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obravex.common.listener.OnResultListener;

import java.util.List;

/**
 * 作用:精品推荐菜单的网络访问
 */

public class PreferredMenuService extends Web {

    private static final String url = "Product/GetProductCenter";

    public PreferredMenuService() {
        super(url);
    }


    //获得精品推荐的菜单
    public void getMenuData(final OnResultListener listener) {
        // No parameters are sent.
        WebParam param = new WebParam();
        query(param, new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int ret, String msg, String body) {
                if (ret == 0) {
                    JSONObject object = JSON.parseObject(body);
                    //这里需要判断里面是否包含了listConfigs这个对象
                    if (object.containsKey("listConfigs")) {
                        List<PreferredMenuModel> models = JSON.parseArray(object.getString("listConfigs"), PreferredMenuModel.class);
                        if(models==null||models.size()==0){
                            // -1 is set here, not by the server: ret was 0, but an empty menu is
                            // treated as a data error, the same as a missing key.
                            listener.onResult(false,-1,"数据异常");
                        }else{
                            listener.onResult(true, ret, models);
                        }
                    }else{
                        listener.onResult(false,-1,"数据异常");
                    }


                } else {
                    listener.onResult(false, ret, msg);
                }
            }
        });
    }



}
