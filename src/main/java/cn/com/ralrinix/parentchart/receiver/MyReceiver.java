/*
 * Handles JPush SDK callbacks. When a notification arrives, a "newMessage" AnyEventBus event is
 * posted on the default EventBus. When the user taps a notification, its extras JSON is parsed
 * into a MessageListInfo and its ad code is stored in preferences. The notification's message type
 * then picks one activity through a single if/else chain, and the target ids from the push go
 * along as intent extras. A static helper formats a Bundle of push extras as key/value text lines.
 */
package cn.com.ralrinix.parentchart.receiver;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.com.ralrinix.parentchart.activity.ActivitiesDetailActivity;
import cn.com.ralrinix.parentchart.activity.ArticleDetailActivity;
import cn.com.ralrinix.parentchart.activity.CoursepackageActivity;
import cn.com.ralrinix.parentchart.activity.ExpertDetailActivity;
import cn.com.ralrinix.parentchart.activity.LiveDetailActivity;
import cn.com.ralrinix.parentchart.activity.MainActivity;
import cn.com.ralrinix.parentchart.activity.MessageActivity;
import cn.com.ralrinix.parentchart.activity.MyCouponActivity;
import cn.com.ralrinix.parentchart.activity.MywalletActivity;
import cn.com.ralrinix.parentchart.activity.OrderDetailActivity;
import cn.com.ralrinix.parentchart.activity.PersonInfoActivity;
import cn.com.ralrinix.parentchart.activity.ProductActivity;
import cn.com.ralrinix.parentchart.activity.QuestionDetailActivity;
import cn.com.ralrinix.parentchart.activity.Renxiaomiactivity;
import cn.com.ralrinix.parentchart.activity.SchoolDetailActivity;
import cn.com.ralrinix.parentchart.activity.ThinkDetailActivity;
import cn.com.ralrinix.parentchart.activity.TopicActivity;
import cn.com.ralrinix.parentchart.activity.WebViewActivity;
import cn.com.ralrinix.parentchart.bean.AnyEventBus;
import cn.com.ralrinix.parentchart.bean.MessageListInfo;
import cn.com.ralrinix.parentchart.util.BTPreferencesadCode;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.alibaba.fastjson.JSON;

import de.greenrobot.event.EventBus;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class MyReceiver extends JPushMessageReceiver {
    /**
     * Log tag for push-related output.
     */
    private static final String TAG = "JPush";

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        // Builds one "\nkey:..., value:..." line per bundle key, reading each entry with the
        // getter that matches how it is stored, because getString on an int or boolean entry does
        // not return that value.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            // The notification id is stored as an int and the connection-change flag as a boolean,
            // so each gets its own typed getter.
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // A missing or empty extra JSON string is skipped entirely and adds no line for
                // that key.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    continue;
                }

                try {
                    // The extra payload is itself a JSON object, and each of its keys becomes its
                    // own line: {"a":1} yields "key:cn.jpush.android.EXTRA, value: [a - 1]", since
                    // optString renders the number as text.
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                }

            } else {
                // Any other key is read as a string.
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }

    /**
     * 消息点击事件
     */
    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        super.onNotifyMessageOpened(context, message);
        // notificationExtras is the custom JSON attached to the push, and fastjson fills
        // MessageListInfo's properties from the matching JSON field names.
        MessageListInfo info = JSON.parseObject(message.notificationExtras, MessageListInfo.class);
        // bd holds the shared extras (type, targetID, finalTargetId). Most branches forward it
        // with one extra key added. The branches that build their own bundle send only their
        // single key and drop the shared ones.
        Bundle bd = new Bundle();
        bd.putInt("type", info.getMessageType());
        bd.putString("targetID", info.getRefTargetId());
        bd.putString("finalTargetId", info.getFinalTargetId());
        // The ad code is written to preferences on every tap, before any branch runs, so it is
        // stored even when the type matches no branch below.
        BTPreferencesadCode.getInstance(context).setAdacoe(info.getAdCode());
        //跳转文章，问答评论详情
        if (info.getMessageType() == 1011 || info.getMessageType() == 2051
                || info.getMessageType() == 201 || info.getMessageType() == 202
                || info.getMessageType() == 1012 || info.getMessageType() == 2052 || info.getMessageType() == 102) {
            // Comment, reply and similar interaction types open the think detail screen with only
            // the shared extras and no type-specific key.
            Intent intent = new Intent(context, ThinkDetailActivity.class);
            // NEW_TASK is required because this context is not an activity, and starting an
            // activity from a non-activity context without this flag throws.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtras(bd);
            context.startActivity(intent);
        } else if (info.getMessageType() == 203 || info.getMessageType() == 204 || info.getMessageType() == 1400
                || info.getMessageType() == 2031) {//问答详情
            // For question types the question id is the final target id, added on top of the
            // shared extras.
            bd.putString("questionID", info.getFinalTargetId());
            Intent intent = new Intent(context, QuestionDetailActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtras(bd);
            context.startActivity(intent);
        } else if (info.getMessageType() == 103 || info.getMessageType() == 10000 || info.getMessageType() == 10001) {//跳转文章详情
            // The same final target id is put under both articleID and questionID, together with
            // the shared extras.
            bd.putString("articleID", info.getFinalTargetId());
            bd.putString("questionID", info.getFinalTargetId());
            Intent intent = new Intent(context, ArticleDetailActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtras(bd);
            context.startActivity(intent);
        } else if (info.getMessageType() == 10002) {//跳转到h5页面
            // Type 10002 follows the same path as types 10700 and 40000 further down: the push's
            // H5 URL is opened in the web view.
            bd.putString("url", info.getH5Url());
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtras(bd);
            context.startActivity(intent);
        } else if (info.getMessageType() == 10100) {//个人信息
            // The user profile screen gets the final target id as targetUserID, plus the shared
            // extras.
            bd.putString("targetUserID", info.getFinalTargetId());
            Intent intent = new Intent(context, PersonInfoActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtras(bd);
            context.startActivity(intent);
        } else if (info.getMessageType() == 10200) {//话题
            bd.putString("topicID", info.getFinalTargetId());
            // Topic pushes add a false "from" flag alongside topicID.
            bd.putBoolean("from", false);
            Intent intent = new Intent(context, TopicActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtras(bd);
            context.startActivity(intent);
        } else if (info.getMessageType() == 10300) {//活动
            // The activity detail screen gets the final target id as activityID.
            bd.putString("activityID", info.getFinalTargetId());
            Intent intent = new Intent(context, ActivitiesDetailActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtras(bd);
            context.startActivity(intent);
        } else if (info.getMessageType() == 10400) {//消息列表
            // The message list needs no id, so bd is not attached at all.
            Intent intent = new Intent(context, MessageActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else if (info.getMessageType() == 10500) {
            // Type 10500 passes the final target id as topicID with the shared extras, whereas
            // 1303 below opens the same activity with no extras.
            bd.putString("topicID", info.getFinalTargetId());
            Intent intent = new Intent(context, Renxiaomiactivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtras(bd);
            context.startActivity(intent);
        } else if (info.getMessageType() == 10600) {
            // Type 10600 opens the main screen with position 1 plus the shared extras.
            bd.putInt("position", 1);
            Intent intent = new Intent(context, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtras(bd);
            context.startActivity(intent);
        } else if (info.getMessageType() == 10700 || info.getMessageType() == 40000) {//外链
            bd.putString("url", info.getH5Url());
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtras(bd);
            context.startActivity(intent);
        } else if (info.getMessageType() == 30001) {//优惠券
            // The coupon screen gets a new bundle holding only a url key, so none of the push's
            // ids are forwarded.
            Bundle bundle = new Bundle();
            bundle.putString("url", "");
            Intent intent = new Intent(context, MyCouponActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtras(bundle);
            context.startActivity(intent);
        } else if (info.getMessageType() == 30101 || info.getMessageType() == 30105) {//钱包
            // Types 30101 and 30105 open the wallet with no extras.
            Intent intent = new Intent(context, MywalletActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else if (info.getMessageType() == 206 || info.getMessageType() == 1014 || info.getMessageType() == 2054) {//专家主页
            Bundle bundle = new Bundle();
            // The expert page receives only targetUserID, without the shared type and target
            // extras.
            bundle.putString("targetUserID", info.getFinalTargetId());
            Intent intent = new Intent(context, ExpertDetailActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtras(bundle);
            context.startActivity(intent);
        } else if (info.getMessageType() == 207 || info.getMessageType() == 1013 || info.getMessageType() == 2053) {//跳转文章详情
            Bundle bundle = new Bundle();
            // Types 207, 1013 and 2053 also open the article screen, but unlike 103, 10000 and
            // 10001 they send only articleID, with no questionID or shared extras.
            bundle.putString("articleID", info.getFinalTargetId());
            Intent intent = new Intent(context, ArticleDetailActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtras(bundle);
            context.startActivity(intent);
        } else if (info.getMessageType() == 30200 || info.getMessageType() == 30400) {//学校详情
            Bundle bundle = new Bundle();
            // The key here is capitalized "SchoolID", unlike the camel-case ids used elsewhere.
            bundle.putString("SchoolID", info.getFinalTargetId());
            Intent intent = new Intent(context, SchoolDetailActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtras(bundle);
            context.startActivity(intent);
        } else if (info.getMessageType() == 1303) {
            // Type 1303 opens the activity with no extras.
            Intent intent = new Intent(context, Renxiaomiactivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else if (info.getMessageType() == 30107) {
            //课程详情
            bd.putString("productId", info.getFinalTargetId());
            // Here putExtras comes before setFlags. The order has no effect, because both only
            // configure the intent before startActivity.
            Intent intent = new Intent(context, ProductActivity.class);
            intent.putExtras(bd);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else if (info.getMessageType() == 30108) {
            //课程包详情
            bd.putString("productId", info.getFinalTargetId());
            // Course packages use the same productId key as single courses (30107) but open a
            // different activity.
            Intent intent = new Intent(context, CoursepackageActivity.class);
            intent.putExtras(bd);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else if (info.getMessageType() == 30102 || info.getMessageType() == 30103 || info.getMessageType() == 30104) {
            //订单详情
            bd.putString("orderId", info.getFinalTargetId());
            // Order status types 30102–30104 all open order detail, with the final target id as
            // orderId.
            Intent intent = new Intent(context, OrderDetailActivity.class);
            intent.putExtras(bd);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else if (info.getMessageType() == 10800) {//直播间

            // The live room reads its id from the productId key in a new bundle, so the shared
            // extras are not sent. A type that matches no branch, for example 99999, falls through
            // the whole chain and opens nothing.
            Intent intent = new Intent(context, LiveDetailActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Bundle bundle = new Bundle();
            bundle.putString("productId", info.getFinalTargetId());
            intent.putExtras(bundle);
            context.startActivity(intent);
        }

    }


    /**
     * 通知到达时发送新消息事件
     */
    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        // Every arriving notification posts the same "newMessage" event with no payload, whatever
        // the notification contains.
        super.onNotifyMessageArrived(context, message);
        EventBus.getDefault().post(new AnyEventBus("newMessage"));
    }




    private void processCustomMessage(Context context, Bundle bundle) {
    }
}
