/*
 * Binds SimpleProduct course entries to rows of item_pagerecycle01. Each row shows the main image,
 * the product nature as a tag, a price badge, the product name and the vendor's nickname.
 * onCreateViewHolder caches the row's child views, and onBindViewHolder fills them and attaches a
 * click handler that opens CoursepackageActivity with the product ID. The price badge is chosen
 * from the minimum and maximum product prices, and the layout's status line is hidden on every
 * bind.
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
import cn.com.ralrinix.parentchart.activity.CoursepackageActivity;
import com.obravex.common.glide.GlideRoundCornerTransform;
import cn.com.ralrinix.parentchart.bean.FormatUtil;
import cn.com.ralrinix.parentchart.bean.SimpleProduct;
import cn.com.ralrinix.parentchart.util.ActivityJump;

import com.bumptech.glide.Glide;

import java.util.List;

public class PageRecycleCourseAdapter extends RecyclerView.Adapter<PageRecycleCourseAdapter.ViewHolder> {

    /**
     * The caller's list is kept by reference; getItemCount reads its size on every call.
     */
    private List<SimpleProduct> list;
    private LayoutInflater mInflater;
    /**
     * Must be an Activity, because the click handler casts it before jumping.
     */
    private Context context;

    public PageRecycleCourseAdapter(Context context, List<SimpleProduct> list) {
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
        view.setTag(holder);
        return holder;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onBindViewHolder(ViewHolder holder, int position) {
        final SimpleProduct info = list.get(position);
        holder.mImg.setVisibility(View.VISIBLE);


        // The product's main image is loaded with the same rounded-corner transform as the other
        // adapters.
        Glide.with(App.instance).load(info.getMainImageUrl())
                .transform(new GlideRoundCornerTransform(context, 4))
                .into(holder.mImg);
        // Each bind replaces the listener with one that captures this product, so the productId in
        // the bundle always matches the row as bound now.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("productId", info.getProductId());
                ActivityJump.jumpActivity((Activity) context, CoursepackageActivity.class, bundle);
            }
        });

        holder.rl_tag.setVisibility(View.GONE);
        holder.text_tagname.setVisibility(View.GONE);
        holder.text_articletitle.setVisibility(View.GONE);

        // The product nature serves as the tag text, and a null or empty value hides the tag.
        if (info.getProductNature() != null && !TextUtils.isEmpty(info.getProductNature())) {
            holder.text_tag.setText(info.getProductNature());
            holder.text_tag.setVisibility(View.VISIBLE);
        } else {
            holder.text_tag.setVisibility(View.GONE);
        }
        holder.ll_activities.setVisibility(View.VISIBLE);

        // Both prices zero gives the free label. A zero minimum with a nonzero maximum shows the
        // maximum with the 起 suffix, so min 0 and max 99 gives "¥" + m2(99) + "起". Any nonzero
        // minimum shows the minimum with the same suffix, and the maximum is not read.
        if (info.getMinProductPrice() == 0) {
            if (info.getMaxProductPrice() == 0) {
                holder.text_ispay.setText("免费");
                holder.text_ispay.setBackground(context.getResources().getDrawable(R.drawable.textbg));
            } else {
                holder.text_ispay.setBackground(context.getResources().getDrawable(R.color.money));
                holder.text_ispay.setText("¥" + FormatUtil.m2(info.getMaxProductPrice()) +"起");
            }
        } else {
            holder.text_ispay.setBackground(context.getResources().getDrawable(R.color.money));
            holder.text_ispay.setText("¥" + FormatUtil.m2(info.getMinProductPrice()) +"起");
        }
        // Courses have no status, so the status line that the activities adapter fills from this
        // layout is hidden here.
        holder.text_state.setVisibility(View.GONE);

        holder.text_articlename.setVisibility(View.VISIBLE);
        holder.text_articleauthor.setVisibility(View.VISIBLE);
        // The "" prefix turns a null name into the text "null" rather than passing null to
        // setText.
        holder.text_articlename.setText(""+ info.getProductName());
        // The author line shows the vendor when one exists and is cleared otherwise.
        if (info.getVendor() != null) {
            // The vendor's nickname gets the same treatment, so a null nickname shows as "null".
            holder.text_articleauthor.setText(""+ info.getVendor().getNickName());
        } else {
            holder.text_articleauthor.setText("");
        }
    }

    /**
     * Fields are set by onCreateViewHolder right after construction; several of them are cached
     * but never read by this adapter's bind.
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
