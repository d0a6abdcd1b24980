/*
 * Shows MessageListInfo messages as rows of item_message, each with the sender icon, name, title,
 * content and a relative send time, and makes each bound row open a detail screen chosen by the
 * message's type. getView reuses inflated rows through a ViewHolder stored as the tag, loads the
 * icon with Glide and formats the time through DateUtil. Only when the adapter was built with from
 * equal to 3 does it show a category label, whose text and content styling also follow the type.
 * setData swaps in a new list and refreshes the attached view. The click handler casts the context
 * to Activity, so the adapter must be created with an Activity.
 */
package cn.com.ralrinix.parentchart.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.activity.ActivitiesDetailActivity;
import cn.com.ralrinix.parentchart.activity.AnswerDetailActivity;
import cn.com.ralrinix.parentchart.activity.ArticleDetailActivity;
import cn.com.ralrinix.parentchart.activity.CoursepackageActivity;
import cn.com.ralrinix.parentchart.activity.ExpertDetailActivity;
import cn.com.ralrinix.parentchart.activity.MyCouponActivity;
import cn.com.ralrinix.parentchart.activity.MywalletActivity;
import cn.com.ralrinix.parentchart.activity.OrderDetailActivity;
import cn.com.ralrinix.parentchart.activity.ProductActivity;
import cn.com.ralrinix.parentchart.activity.QuestionDetailActivity;
import cn.com.ralrinix.parentchart.activity.Renxiaomiactivity;
import cn.com.ralrinix.parentchart.activity.SchoolDetailActivity;
import cn.com.ralrinix.parentchart.activity.ThinkDetailActivity;
import cn.com.ralrinix.parentchart.bean.MessageListInfo;
import cn.com.ralrinix.parentchart.util.ActivityJump;
import cn.com.ralrinix.parentchart.util.DateUtil;

import com.bumptech.glide.Glide;

import java.util.List;

public class MessageListAdapter extends BaseAdapter {
    private Context context;
    private List<MessageListInfo> list;
    /**
     * Compared only against 3 in getView: 3 shows the textStatus label, and any other value hides
     * it with GONE.
     */
    private int from;

    public MessageListAdapter(Context context, List<MessageListInfo> list, int from) {
        this.context = context;
        this.list = list;
        this.from = from;
    }

    /**
     * Replaces the held list rather than copying into it; notifyDataSetChanged then makes the
     * attached view call getCount and getView again.
     */
    public void setData(List<MessageListInfo> list) {
        this.list = list;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflating with a null parent ignores the layout root's layout_ attributes; the holder
        // set as the tag lets reused rows skip the lookups.
        if (null == convertView) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_message, null);
            holder.imgHead = convertView.findViewById(R.id.img_head);
            holder.textName = convertView.findViewById(R.id.text_name);
            holder.textContent = convertView.findViewById(R.id.text_content);
            holder.textTime = convertView.findViewById(R.id.text_time);
            holder.textTitle = convertView.findViewById(R.id.text_title);
            holder.rl_rootview = convertView.findViewById(R.id.rl_rootview);
            holder.textStatus = convertView.findViewById(R.id.text_status);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Declared final so the click listener created below can capture this row's entry.
        final MessageListInfo info = list.get(position);
        // A null entry leaves a reused row showing the previous entry's content, click listener
        // included.
        if (null != info) {
            // Glide replaces any earlier load on this ImageView, so a recycled row does not keep
            // receiving the previous entry's icon.
            Glide.with(context).load(info.getSenderIconUrl()).into(holder.imgHead);
            holder.textName.setText(info.getSenderNickName());
            holder.textTitle.setText(info.getTargetTitle());
            holder.textContent.setText(info.getContent());
            long time = info.getSendDateTime();
            // The time is shown by age: within the current day it is relative, on earlier days of
            // this year it shows a date and time, and in other years it shows only year-month-day.
            if (DateUtil.isNowYear(time)) {
                if (DateUtil.isNowday(time)) {
                    // Examples: a message sent 90 s ago is 90000 ms old, which is not under 60000
                    // but is under 3600000, so 90000/1000/60 = 1 gives 1分钟以前 (minutes ago). One
                    // sent 2.5 h ago gives 9000000/1000/60/60 = 2, so it reads 2小时以前 (hours ago).
                    // Anything under a minute reads 刚刚 (just now).
                    if ((DateUtil.getMills() - time) < 60 * 1000) {
                        holder.textTime.setText("刚刚");
                    } else if ((DateUtil.getMills() - time) < 60 * 60 * 1000) {
                        holder.textTime.setText((DateUtil.getMills() - time) / 1000 / 60 + "分钟以前");
                    } else {
                        holder.textTime.setText((DateUtil.getMills() - time) / 1000 / 60 / 60 + "小时以前");
                    }
                } else {
                    if (DateUtil.isYesterDay(time)) {
                        // 昨天 means yesterday; it is followed by two spaces and the hour and
                        // minute.
                        holder.textTime.setText("昨天" + "  " + DateUtil.millToData(time, "HH:mm"));
                    } else {
                        holder.textTime.setText(DateUtil.millToData(time, "MM-dd HH:mm"));
                    }
                }
            } else {
                holder.textTime.setText(DateUtil.millToData(time, "yyyy-MM-dd"));
            }

            if (from == 3) {
                holder.textStatus.setVisibility(View.VISIBLE);
                // Each branch sets the label text and its background and resets the content color
                // to black, because a reused row may still carry the gray or theme color set by
                // the 活动 branch below.
                if (info.getMessageType() == 203 || info.getMessageType() == 204 || info.getMessageType() == 1400 || info.getMessageType() == 2031 || info.getMessageType() == 120001 || info.getMessageType() == 120002) {
                    holder.textStatus.setText("问答");
                    holder.textStatus.setBackgroundResource(R.drawable.shape_bg);
                    holder.textContent.setTextColor(context.getResources().getColor(R.color.black));
                } else if (info.getMessageType() == 30001) {
                    holder.textStatus.setText("优惠券");
                    holder.textStatus.setBackgroundResource(R.drawable.shape_bg);
                    holder.textContent.setTextColor(context.getResources().getColor(R.color.black));
                } else if (info.getMessageType() == 30101 || info.getMessageType() == 30105) {
                    holder.textStatus.setText("余额变动");
                    holder.textStatus.setBackgroundResource(R.drawable.shape_bg);
                    holder.textContent.setTextColor(context.getResources().getColor(R.color.black));
                } else if (info.getMessageType() == 1201) {
                    holder.textStatus.setText("问题");
                    holder.textStatus.setBackgroundResource(R.drawable.shape_bg);
                    holder.textContent.setTextColor(context.getResources().getColor(R.color.black));
                } else if (info.getMessageType() == 1303) {
                    holder.textStatus.setText("小米");
                    holder.textStatus.setBackgroundResource(R.drawable.shape_bg);
                    holder.textContent.setTextColor(context.getResources().getColor(R.color.black));
                }else if (info.getMessageType() == 30107||info.getMessageType() == 30108){
                    holder.textStatus.setText("商户");
                    holder.textStatus.setBackgroundResource(R.drawable.shape_bg);
                    holder.textContent.setTextColor(context.getResources().getColor(R.color.black));
                }else if (info.getMessageType() == 30200||info.getMessageType() == 30400){
                    holder.textStatus.setText("学校");
                    holder.textStatus.setBackgroundResource(R.drawable.shape_bg);
                    holder.textContent.setTextColor(context.getResources().getColor(R.color.black));
                }else if (info.getMessageType() == 30102||info.getMessageType() == 30103||info.getMessageType() == 30104){
                    holder.textStatus.setText("订单");
                    holder.textStatus.setBackgroundResource(R.drawable.shape_bg);
                    holder.textContent.setTextColor(context.getResources().getColor(R.color.black));
                } else {
                    // Every type not matched above lands here and gets the gray 活动 label,
                    // including types the click handler does route, such as 1101 and 1102.
                    holder.textStatus.setText("活动");
                    holder.textStatus.setBackgroundResource(R.drawable.shape_bggray99);
                    holder.textContent.setTextColor(context.getResources().getColor(R.color.black));
                    // For these rows targetStatus replaces the content text: 3 shows the
                    // review-not-passed text in gray, 2 the passed text in the theme color, and 0
                    // the under-review text in gray. Any other status keeps the message content in
                    // black. getTargetStatus must not return null here, as equals is called on it.
                    if (info.getTargetStatus().equals("3")) {
                        holder.textContent.setText("报名审核未通过");
                        holder.textContent.setTextColor(context.getResources().getColor(R.color.gray99));
                    } else if (info.getTargetStatus().equals("2")) {
                        holder.textContent.setText("报名审核通过");
                        holder.textContent.setTextColor(context.getResources().getColor(R.color.themecolortext));
                    } else if (info.getTargetStatus().equals("0")) {
                        holder.textContent.setText("报名审核中");
                        holder.textContent.setTextColor(context.getResources().getColor(R.color.gray99));
                    }
                }
            } else {
                // GONE removes the label from the layout, so rows for other from values give it no
                // space.
                holder.textStatus.setVisibility(View.GONE);
            }

            // A new listener is set on each bind of a non-null entry and replaces the one the
            // reused row held, so a click acts on the entry bound last.
            holder.rl_rootview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                        // Every jump gets type, targetID and finalTargetId, and some branches add
                        // one more key. A type that matches no branch builds the bundle but opens
                        // nothing.
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", info.getMessageType());
                        bundle.putString("targetID", info.getRefTargetId());
                        bundle.putString("finalTargetId", info.getFinalTargetId());
                        // Branches are tested in order and their type sets do not overlap, so at
                        // most one screen opens per click; ThinkDetailActivity gets only the three
                        // common keys.
                        if (info.getMessageType() == 1011 || info.getMessageType() == 2051
                                || info.getMessageType() == 201 || info.getMessageType() == 202 || info.getMessageType() == 1012 || info.getMessageType() == 2052) {
                            ActivityJump.jumpActivity((Activity) context, ThinkDetailActivity.class,bundle);
                        } else if (info.getMessageType() == 203 || info.getMessageType() == 204 || info.getMessageType() == 1400 || info.getMessageType() == 2031
                                || info.getMessageType() == 120001 || info.getMessageType() == 120002) {
                            // These are the same types that get the 问答 label above; questionID is
                            // set to finalTargetId.
                            bundle.putString("questionID", info.getFinalTargetId());
                            ActivityJump.jumpActivity((Activity) context, QuestionDetailActivity.class, bundle);
                        } else if (info.getMessageType() == 103) {
                            bundle.putString("articleID", info.getFinalTargetId());
                            ActivityJump.jumpActivity((Activity) context, ArticleDetailActivity.class, bundle);
                        } else if (info.getMessageType() == 102) {
                            // Unlike the other branches, answerID takes refTargetId rather than
                            // finalTargetId.
                            bundle.putString("answerID", info.getRefTargetId());
                            ActivityJump.jumpActivity((Activity) context, AnswerDetailActivity.class, bundle);
                        }  else if (info.getMessageType() == 1101 || info.getMessageType() == 1102) {
                            bundle.putString("activityID", info.getFinalTargetId());
                            ActivityJump.jumpActivity((Activity) context, ActivitiesDetailActivity.class, bundle);
                        } else if (info.getMessageType() == 207 || info.getMessageType() == 1013 || info.getMessageType() == 2053) {
                            // Same screen and key as type 103, reached from a different set of
                            // types.
                            bundle.putString("articleID", info.getFinalTargetId());
                            ActivityJump.jumpActivity((Activity) context, ArticleDetailActivity.class, bundle);
                        } else if (info.getMessageType() == 206 || info.getMessageType() == 1014 || info.getMessageType() == 2054) {
                            bundle.putString("targetUserID", info.getFinalTargetId());
                            ActivityJump.jumpActivity((Activity) context, ExpertDetailActivity.class, bundle);
                        }else if (info.getMessageType() ==30001){
                            // url is put as an empty string before the coupon screen opens.
                            bundle.putString("url", "");
                            ActivityJump.jumpActivity((Activity) context, MyCouponActivity.class, bundle);
                        }else if (info.getMessageType()==30101||info.getMessageType()==30105){
                            // This jump and the 1303 one use the overload without a bundle, so the
                            // bundle built above is not passed.
                            ActivityJump.jumpActivity((Activity) context, MywalletActivity.class);
                        }else if (info.getMessageType()==1303){//小米任务
                            ActivityJump.jumpActivity((Activity) context, Renxiaomiactivity.class);
                        }else if (info.getMessageType()==30107){//服务详情
                            // Types 30107 and 30108 both pass finalTargetId as productId but open
                            // different screens.
                            bundle.putString("productId", info.getFinalTargetId());
                            ActivityJump.jumpActivity((Activity) context, ProductActivity.class,bundle);
                        }else if (info.getMessageType()==30108){//完整课程详情
                            bundle.putString("productId", info.getFinalTargetId());
                            ActivityJump.jumpActivity((Activity) context, CoursepackageActivity.class,bundle);
                        }else if (info.getMessageType()==30200||info.getMessageType()==30400){
                            bundle.putString("SchoolID", info.getFinalTargetId());
                            ActivityJump.jumpActivity((Activity) context, SchoolDetailActivity.class, bundle);
                        }else if (info.getMessageType()==30102||info.getMessageType()==30103||info.getMessageType()==30104){
                            // The three order types all open OrderDetailActivity with
                            // finalTargetId as orderId.
                            bundle.putString("orderId", info.getFinalTargetId());
                            ActivityJump.jumpActivity((Activity) context, OrderDetailActivity.class, bundle);
                        }
                }
            });

        }
        return convertView;
    }

    /**
     * Caches the row's child views so a recycled row skips findViewById; textStatus is made
     * visible only when from is 3.
     */
    class ViewHolder {
        ImageView imgHead;
        TextView textName, textContent, textTime, textTitle, textStatus;
        RelativeLayout rl_rootview;
    }
}
