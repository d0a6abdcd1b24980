/*
 * Submits a phone number and a verification code to UserCenter/VerifyUserPhone and reports whether
 * the server accepted them.
 */
package cn.com.ralrinix.parentchart.web.service;

import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.IWebKVParam;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

public class VerifyUserPhoneService extends Web {


    public VerifyUserPhoneService(){
        super( url );
    }

    private static final String url = "UserCenter/VerifyUserPhone";

    /**
     * 验证用户手机号
     * @param listener
     */
    public void VerifyUserPhone(String phone, String verifyCode,final OnResultlistener listener){
        IWebKVParam param = new WebParam();
        param.put("phone" , phone);
        param.put( "verifyCode" , verifyCode );
        query( param , new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int errno, String errmsg, String errdata) {
                // Both branches pass errmsg, never errdata, so only the boolean and errno tell
                // acceptance from rejection; any nonzero errno counts as rejected.
                if(errno == 0){
                    listener.onResult(true , errno , errmsg);
                }else{
                    listener.onResult(false , errno , errmsg);
                }
            }
        } );


    }




}
