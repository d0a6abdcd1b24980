/*
 * Retrieves one article by its id and returns it as an ArticleListInfo. getArticleInfo sends
 * articleID through the inherited query. Code 0 maps the whole response body onto the bean, and
 * any other code passes the server message along with the code.
 */
package cn.com.ralrinix.parentchart.web.service;

import cn.com.ralrinix.parentchart.bean.ArticleListInfo;
import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.IWebKVParam;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

import com.alibaba.fastjson.JSON;

public class GetArticleService extends Web{

    private final static String url = "Article/GetArticle";

    public GetArticleService(){
        super( url );
    }

    public void getArticleInfo(String articleID,final OnResultlistener listener){
        IWebKVParam para = new WebParam();
        para.put("articleID",articleID);
        query(para, new CustomRequest.OnRespListener() {

            @Override
            public void onResponse(int code, String msg, String result) {
                if (code == 0){
                    // No wrapper field is taken out here, because the body itself is the article
                    // object.
                    ArticleListInfo articleListInfo = JSON.parseObject(result,ArticleListInfo.class);
                    listener.onResult( true,code,articleListInfo );
                    }else{
                    listener.onResult( false,code,msg );
                }
            }
        } );
    }
}
