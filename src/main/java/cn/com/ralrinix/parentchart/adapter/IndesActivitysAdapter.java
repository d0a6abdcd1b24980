/*
 * ListView adapter for the home page activity list. Each row shows a rounded preview image, the
 * publisher's avatar and name, the title, a status line with a closed marker, an optional tag, a
 * review marker when a related article exists, and either a price or a free label. Tapping a row
 * opens the activity detail screen with the activity ID. Rows are recycled through a ViewHolder
 * kept as the view's tag, so each visibility, text and color is set in both of its branches and
 * nothing carries over from the row's previous entry.
 */
package cn.com.ralrinix.parentchart.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.activity.ActivitiesDetailActivity;
import com.obravex.common.glide.GlideRoundCornerTransform;
import cn.com.ralrinix.parentchart.bean.ActivittiesInfo;
import cn.com.ralrinix.parentchart.bean.FormatUtil;
import cn.com.ralrinix.parentchart.util.ActivityJump;
import cn.com.ralrinix.parentchart.view.CircleImageView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 首页活动列表
 */

public class IndesActivitysAdapter extends BaseAdapter {
    private List<ActivittiesInfo> list;
    private Context context;


    /**
     * 构造器
     */
    public IndesActivitysAdapter(Context context, List<ActivittiesInfo> list) {
        this.list = list;
        this.context = context;


    }

    public void setData(List<ActivittiesInfo> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The list is used directly, so the constructor and setData must not be given null.
        return list.size();
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder = null;
        View itemView = null;
        if (convertView == null) {
            mHolder = new ViewHolder();

            //实例化加载布局文件
            itemView = LayoutInflater.from(context).inflate(R.layout.item_indexactivitieslist, null);
            mHolder.rlRootView = (RelativeLayout) itemView.findViewById(R.id.rl_item);

            mHolder.textName = (TextView) itemView.findViewById(R.id.text_name);
            mHolder.textStatus = (TextView) itemView.findViewById(R.id.text_status);
            mHolder.textTitle = (TextView) itemView.findViewById(R.id.text_title);
            mHolder.imgMain = (ImageView) itemView.findViewById(R.id.img_main);
            mHolder.imgHead = (CircleImageView) itemView.findViewById(R.id.img_head);
            mHolder.imageHuigu = (ImageView) itemView.findViewById(R.id.img_huigu);
            mHolder.text_ispay = (TextView) itemView.findViewById(R.id.text_ispay);
            mHolder.img_clos = (ImageView) itemView.findViewById(R.id.img_clos);
            mHolder.text_tag = (TextView) itemView.findViewById(R.id.text_tag);
            itemView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
            itemView = convertView;
        }
        final ActivittiesInfo info = list.get(position);
        if (info != null) {
            // The preview gets the shared rounded-corner transform, while the avatar is loaded
            // plain into the CircleImageView.
            Glide.with(context).load(info.getPrePicUrl())
                    .transform(new GlideRoundCornerTransform(context, 4))
                    .into(mHolder.imgMain);
            Glide.with(context).load(info.getPublisherAvatar())
                    .into(mHolder.imgHead);
            mHolder.textTitle.setText(info.getTitle());
            mHolder.textName.setText(info.getPublisherName());
            // Expiry is checked first. An expired activity shows the closed marker and "活动已结束" in
            // gray. One with applications closed shows the marker and "报名已截止" in gray. Otherwise
            // the marker is hidden and "活动招募中" uses the theme color.
            if (!info.isExpired()) {
                if (info.isApplyEnd()) {
                    mHolder.img_clos.setVisibility(View.VISIBLE);
                    mHolder.textStatus.setText("报名已截止");
                    mHolder.textStatus.setTextColor(context.getResources().getColor(R.color.gray99));
                } else {
                    mHolder.img_clos.setVisibility(View.GONE);
                    mHolder.textStatus.setText("活动招募中");
                    mHolder.textStatus.setTextColor(context.getResources().getColor(R.color.themecolortext));
                }
            } else {
                //已结束
                mHolder.img_clos.setVisibility(View.VISIBLE);
                mHolder.textStatus.setText("活动已结束");
                mHolder.textStatus.setTextColor(context.getResources().getColor(R.color.gray99));

            }

        }
        // A null entry returns here, before the click listener and the tag, review and price views
        // are set.
        if (info == null) {
            return itemView;
        }
        // Set again on each bind so the click opens the activity currently shown in this row.
        mHolder.rlRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("activityID", info.getActivityId());
                // Requires the adapter's context to be an Activity.
                ActivityJump.jumpActivity((Activity) context, ActivitiesDetailActivity.class, bundle);
            }
        });
        // The tag shows only when the name is non-null and non-empty; otherwise it is hidden so a
        // recycled row drops its old tag.
        if (info.getTagName() != null && !TextUtils.isEmpty(info.getTagName())) {
            mHolder.text_tag.setVisibility(View.VISIBLE);
            mHolder.text_tag.setText(info.getTagName());
        } else {
            mHolder.text_tag.setVisibility(View.GONE);
        }
        if (info.isHaveRefArticle()) {
            mHolder.imageHuigu.setVisibility(View.VISIBLE);
        } else {
            mHolder.imageHuigu.setVisibility(View.GONE);
        }
        // A positive fee shows "¥" followed by FormatUtil.m2 of the fee, on the money color
        // background; zero or a negative fee shows "免费" on the textbg drawable.
        if (info.getApplyFee()>0) {
            mHolder.text_ispay.setText("¥"+ FormatUtil.m2(Double.valueOf(info.getApplyFee())));
            mHolder.text_ispay.setBackground(context.getResources().getDrawable(R.color.money));
        }else {
            mHolder.text_ispay.setText("免费");
            mHolder.text_ispay.setBackground(context.getResources().getDrawable(R.drawable.textbg));

        }

        return itemView;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    /**
     * Caches the row's child views so that recycled rows skip findViewById.
     */
    class ViewHolder {  //为了重用布局的优化库

        TextView textName;
        TextView textTitle;
        ImageView imgMain;
        TextView textStatus;
        CircleImageView imgHead;
        RelativeLayout rlRootView;
        ImageView imageHuigu;
        TextView text_ispay;
        ImageView img_clos;
        TextView text_tag;
    }
}
