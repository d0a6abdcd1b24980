package cn.com.ralrinix.parentchart.util;

import android.app.Activity;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import cn.com.ralrinix.parentchart.bean.PayInfo;

/**
 * Hands an order's payment to WeChat: the PayInfo that order/PayOrder returns becomes a PayReq sent
 * through the WeChat open SDK. Whether the order was paid is never decided here: WeChat answers
 * the app's WXPayEntryActivity, and the screens then ask the server (order/CheckOrderPayment).
 */
public class wxPayUtil {
    private final IWXAPI api;

    public wxPayUtil(Activity activity, PayInfo payInfo) {
        api = WXAPIFactory.createWXAPI(activity, payInfo.getAppid());
        api.registerApp(payInfo.getAppid());
        if (!api.isWXAppInstalled()) {
            Toast.makeText(activity, "请先安装微信", Toast.LENGTH_SHORT).show();
            return;
        }
        PayReq req = new PayReq();
        req.appId = payInfo.getAppid();
        req.partnerId = payInfo.getPartnerid();
        req.prepayId = payInfo.getPrepayid();
        req.nonceStr = payInfo.getNoncestr();
        req.timeStamp = payInfo.getTimestamp();
        req.packageValue = payInfo.getPackageValue();
        req.sign = payInfo.getSign();
        if (!api.sendReq(req)) {
            Toast.makeText(activity, "无法打开微信支付", Toast.LENGTH_SHORT).show();
        }
    }
}
