/*
 * Lists the user's activity sign-ups, each row showing the main picture, publisher avatar and
 * name, title and a status label chosen from the join state and payment flag. setData swaps in a
 * new list and redraws. Tapping a row opens the activity detail screen with the activity and join
 * ids in a bundle, which requires the adapter's context to be an Activity. Rows are recycled
 * through a holder stored in each view's tag.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.activity.ActivitiesDetailActivity;
import cn.com.ralrinix.parentchart.bean.ActivittiesInfo;
import cn.com.ralrinix.parentchart.util.ActivityJump;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 活动
 */
public class UserActivitysAdapter extends BaseAdapter {
    private Context context;
    /**
     * Read on every count and bind, so it must not be null; entries may be null.
     */
    private List<ActivittiesInfo> list;

    public UserActivitysAdapter(Context context, List<ActivittiesInfo> list) {
        this.list = list;
        this.context = context;
    }

    public void setData(List<ActivittiesInfo> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Throws if the list has been set to null.
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_useractivitys, null);
            viewHolder.rlRootView = (LinearLayout) view.findViewById(R.id.rl_rootview);
            viewHolder.textName = (TextView) view.findViewById(R.id.text_name);
            viewHolder.textStatus = (TextView) view.findViewById(R.id.text_status);
            viewHolder.textTitle = (TextView) view.findViewById(R.id.text_title);
            viewHolder.imgMain = (ImageView) view.findViewById(R.id.img_main);
            viewHolder.imgHead = (ImageView) view.findViewById(R.id.img_head);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        final ActivittiesInfo info = list.get(i);
        // A null entry leaves a recycled row showing earlier content, and its click handler does
        // nothing.
        if (info != null) {
            Glide.with(context).load(info.getMainPicUrl()).into(viewHolder.imgMain);
            Glide.with(context).load(info.getPublisherAvatar()).into(viewHolder.imgHead);
            viewHolder.textTitle.setText(info.getTitle());
            viewHolder.textName.setText(info.getPublisherName());
            // States 0 and 2 get the theme text color, 4 and any other value get gray; for example
            // state 3 falls through to the last branch.
            if (info.getJoinState() == 0) {
                viewHolder.textStatus.setText("报名审核中");
                viewHolder.textStatus.setTextColor(context.getResources().getColor(R.color.themecolortext));
            } else if (info.getJoinState() == 2) {
                viewHolder.textStatus.setText("报名审核通过");
                viewHolder.textStatus.setTextColor(context.getResources().getColor(R.color.themecolortext));
            } else if (info.getJoinState() == 4) {
                viewHolder.textStatus.setText("您已参加该活动");
                viewHolder.textStatus.setTextColor(context.getResources().getColor(R.color.gray99));
            } else {
                viewHolder.textStatus.setText("报名审核未通过");
                viewHolder.textStatus.setTextColor(context.getResources().getColor(R.color.gray99));
            }
            // Checked after the state labels, so a pending payment replaces whichever label was
            // set, in red.
            if (info.isNeedPay()) {
                viewHolder.textStatus.setText("待支付");
                viewHolder.textStatus.setTextColor(context.getResources().getColor(R.color.holo_red_light));
            }
        }

        // Set again on every bind so a recycled row opens the item now shown in it, not the one it
        // first displayed.
        viewHolder.rlRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (info == null) {
                    return;
                }
                // The detail screen receives the ids under the keys "activityID" and "joinId".
                Bundle bundle = new Bundle();
                bundle.putString("activityID", info.getActivityId());
                bundle.putString("joinId", info.getJoinId());

                // Throws ClassCastException if the adapter was built with a context that is not an
                // Activity.
                ActivityJump.jumpActivity((Activity) context, ActivitiesDetailActivity.class, bundle);
            }
        });

        return view;
    }

    /**
     * The root view is a LinearLayout despite the rl prefix in its name.
     */
    class ViewHolder {
        LinearLayout rlRootView;
        TextView textName, textStatus, textTitle;
        ImageView imgMain, imgHead;
    }
}
