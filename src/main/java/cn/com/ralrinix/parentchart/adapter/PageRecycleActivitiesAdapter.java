/*
 * Binds a list of ActivittiesInfo objects to rows of the shared item_pagerecycle01 layout in a
 * RecyclerView. onCreateViewHolder inflates a row and caches its child views in a ViewHolder, and
 * onBindViewHolder fills those cached views from the item at the given position, loading the
 * preview image through Glide with rounded corners. Tapping a row opens ActivitiesDetailActivity
 * with the item's activity ID in a Bundle. Rows are recycled, so each bind sets the visibility of
 * every view it touches, and nothing from a previous item carries over into those views.
 */
package cn.com.ralrinix.parentchart.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ralrinix.parentchart.App;
import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.activity.ActivitiesDetailActivity;
import com.obravex.common.glide.GlideRoundCornerTransform;
import cn.com.ralrinix.parentchart.bean.ActivittiesInfo;
import cn.com.ralrinix.parentchart.bean.FormatUtil;
import cn.com.ralrinix.parentchart.util.ActivityJump;

import com.bumptech.glide.Glide;

import java.util.List;

public class PageRecycleActivitiesAdapter extends RecyclerView.Adapter<PageRecycleActivitiesAdapter.ViewHolder> {

    /**
     * The caller's list is kept by reference, not copied, and getItemCount reads its size live, so
     * the caller must notify the adapter after changing it.
     */
    private List<ActivittiesInfo> list;
    private LayoutInflater mInflater;
    /**
     * Must be an Activity, because the row click handler casts it to Activity before jumping.
     */
    private Context context;

    public PageRecycleActivitiesAdapter(Context context, List<ActivittiesInfo> list) {
        mInflater = LayoutInflater.from(context);
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so RecyclerView adds the row itself, while parent still
        // supplies the layout params.
        View view = mInflater.inflate(R.layout.item_pagerecycle01, parent, false);
        ViewHolder holder = new ViewHolder(view);
        holder.ll_activities = (LinearLayout) view.findViewById(R.id.ll_activities);
        holder.text_ispay = (TextView) view.findViewById(R.id.text_ispay);
        holder.text_state = (TextView) view.findViewById(R.id.text_state);
        holder.mImg = (ImageView) view.findViewById(R.id.img_main);
        holder.rootView = (RelativeLayout) view.findViewById(R.id.rl_rootview);
        holder.rl_tag = (RelativeLayout) view.findViewById(R.id.rl_tag);
        holder.text_tag = (TextView) view.findViewById(R.id.text_tag);
        holder.text_articletitle = (TextView) view.findViewById(R.id.text_articletitle);
        holder.text_tagname = (TextView) view.findViewById(R.id.text_tagname);
        holder.img_huigu = (ImageView) view.findViewById(R.id.img_huigu);
        holder.text_articlename = (TextView) view.findViewById(R.id.text_articlename);
        holder.text_articleauthor = (TextView) view.findViewById(R.id.text_articleauthor);
        holder.img_line = (ImageView) view.findViewById(R.id.img_line);
        holder.img_clos = (ImageView) view.findViewById(R.id.img_clos);
        holder.img_bg = (ImageView) view.findViewById(R.id.img_bg);
        // The holder is also stored as the row view's tag, so code that has only the view can
        // reach its cached children.
        view.setTag(holder);
        return holder;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ActivittiesInfo info = list.get(position);
        holder.mImg.setVisibility(View.VISIBLE);


        // Glide requests go through App.instance rather than this adapter's context, and the 4 is
        // passed through to GlideRoundCornerTransform as its corner setting.
        Glide.with(App.instance).load(info.getPrePicUrl())
                .transform(new GlideRoundCornerTransform(context, 4))
                .into(holder.mImg);
        // A new listener replaces the one from the row's previous item; it captures this item's
        // info, so a tap opens the detail screen for the item bound now.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("activityID", info.getActivityId());
                ActivityJump.jumpActivity((Activity) context, ActivitiesDetailActivity.class, bundle);
            }
        });

        holder.rl_tag.setVisibility(View.GONE);
        holder.text_tagname.setVisibility(View.GONE);
        holder.text_articletitle.setVisibility(View.GONE);

        // The tag label shows only for a non-null, non-empty tag name and is hidden otherwise.
        if (info.getTagName() != null && !TextUtils.isEmpty(info.getTagName())) {
            holder.text_tag.setVisibility(View.VISIBLE);
            holder.text_tag.setText(info.getTagName());
        } else {
            holder.text_tag.setVisibility(View.GONE);
        }

        holder.text_articletitle.setVisibility(View.GONE);
        holder.text_tagname.setVisibility(View.VISIBLE);
        holder.img_bg.setVisibility(View.GONE);
        holder.ll_activities.setVisibility(View.VISIBLE);


        // A fee above zero shows as ¥ plus FormatUtil.m2 of the fee on the money colour, with the
        // divider image hidden; a fee of 30 gives "¥" followed by m2(30). A zero or negative fee
        // shows the fixed free label on the textbg drawable, with the divider shown.
        if (info.getApplyFee() > 0) {
            holder.text_ispay.setText("¥" + FormatUtil.m2(info.getApplyFee()));
            holder.text_ispay.setBackground(context.getResources().getDrawable(R.color.money));
            holder.img_line.setVisibility(View.GONE);
        } else {
            holder.img_line.setVisibility(View.VISIBLE);
            holder.text_ispay.setText("免费");
            holder.text_ispay.setBackground(context.getResources().getDrawable(R.drawable.textbg));
        }
        // Expiry is checked first, so an expired activity shows the ended label even when
        // isApplyEnd is also true. Only a live activity is checked for a closed application, and
        // otherwise it shows the recruiting label.
        if (info.isExpired()) {
            holder.text_state.setText("活动已结束");
        } else {
            if (info.isApplyEnd()) {
                holder.text_state.setText("报名已截止");
            } else {
                holder.text_state.setText("活动招募中");
            }
        }

        // The two review markers always appear or hide together, and they appear only when the
        // activity has a referenced article.
        if (info.isHaveRefArticle()) {
            holder.img_clos.setVisibility(View.VISIBLE);
            holder.img_huigu.setVisibility(View.VISIBLE);
        } else {
            holder.img_huigu.setVisibility(View.GONE);
            holder.img_clos.setVisibility(View.GONE);
        }
        // The title and publisher name are shown on every bind, and text_articletitle is kept
        // hidden.
        holder.text_articlename.setVisibility(View.VISIBLE);
        holder.text_articletitle.setVisibility(View.GONE);
        holder.text_articlename.setText(info.getTitle());
        holder.text_articleauthor.setVisibility(View.VISIBLE);
        holder.text_articleauthor.setText(info.getPublisherName());
    }

    /**
     * Holds no logic; onCreateViewHolder fills its fields straight after construction, so they are
     * null until then.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        RelativeLayout rootView;
        RelativeLayout rl_tag;
        ImageView img_bg;
        TextView text_tag;
        TextView text_articletitle;
        TextView text_tagname;
        TextView text_articlename;
        TextView text_articleauthor;
        LinearLayout ll_activities;
        TextView text_ispay;
        TextView text_state;
        ImageView img_huigu;
        ImageView img_line;
        ImageView img_clos;

        public ViewHolder(View view) {
            super(view);
        }
    }

}
