/*
 * Feeds a RecyclerView of users, each with an avatar, a nickname and a follow button.
 * onCreateViewHolder inflates the item layout and looks up its views once. onBindViewHolder fills
 * them from the StrongListInfo at that position, sends an avatar click to the profile screen and a
 * follow click to FollowService. The button's tag holds the bound item, so the follow callback
 * only repaints a button that still shows that user.
 */
package cn.com.ralrinix.parentchart.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.activity.PersonInfoActivity;
import cn.com.ralrinix.parentchart.bean.StrongListInfo;
import cn.com.ralrinix.parentchart.util.ActivityJump;
import cn.com.ralrinix.parentchart.web.service.FollowService;
import cn.com.ralrinix.parentchart.web.service.OnResultlistener;

import com.bumptech.glide.Glide;
import com.obravex.common.dialog.LoadingUtil;

import java.util.List;

public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.ViewHolder>
{

    private LayoutInflater mInflater;
    private List<StrongListInfo> list;
    private Context context;
    public GalleryAdapter(Context context, List<StrongListInfo> list)
    {
        mInflater = LayoutInflater.from(context);
        this.list=list;
        this.context=context;
    }

    /**
     * The child views are assigned by onCreateViewHolder rather than in this constructor.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder
    {
        TextView mTxt,text_name;
        ImageView mImg;

        public ViewHolder(View itemView)
        {
            super(itemView);
        }

    }

    @Override
    public int getItemCount()
    {
        return list.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = mInflater.inflate(
                R.layout.item_recycle, parent,false);
        ViewHolder viewHolder = new ViewHolder(view);

        viewHolder.mTxt = (TextView) view.findViewById(R.id.text_guanzhu);
        viewHolder.mImg = (ImageView) view.findViewById(R.id.img_head);
        viewHolder.text_name=(TextView)view.findViewById(R.id.text_name);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int i)
    {

        final StrongListInfo info=list.get(i);
        viewHolder.text_name.setText(info.getNickName());
        // Tagging the button with the item lets the follow callback check that the button still
        // belongs to this user after recycling.
        viewHolder.mTxt.setTag(info);
        Glide.with(context).load(info.getUserIconUrl()).crossFade().into(viewHolder.mImg);
        viewHolder.mImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle=new Bundle();
                bundle.putString("targetUserID",info.getUserId());
                ActivityJump.jumpActivity((Activity)context,PersonInfoActivity.class,bundle);
            }
        });
        // Both branches set background, clickability, text and colour, so a recycled holder never
        // keeps the other state.
        if(info.isFollowedByMe()){
            viewHolder.mTxt.setBackgroundResource(R.mipmap.icon_08);
            viewHolder.mTxt.setClickable(false);
            viewHolder.mTxt.setText("已关注");
            viewHolder.mTxt.setTextColor(context.getResources().getColor(R.color.gray99));
        }else{
            viewHolder.mTxt.setBackgroundResource(R.mipmap.icon_07);
            viewHolder.mTxt.setClickable(true);
            viewHolder.mTxt.setText("+关注");
            viewHolder.mTxt.setTextColor(context.getResources().getColor(R.color.themecolortext));
        }
        viewHolder.mTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setOnClickListener makes the view clickable again, so this check is what stops a
                // second follow request for a user already followed.
                if(info.isFollowedByMe()) return;
                LoadingUtil.showLoading(context);
                // Only a follow request is sent from this adapter; on failure the loading dialog
                // closes and nothing else changes.
                new FollowService().followService(list.get(i).getUserId(), 1, new OnResultlistener() {
                    @Override
                    public void onResult(boolean isSuccess, int code, Object object) {
                        LoadingUtil.hidding();
                        if(isSuccess){
                            // The model is marked followed even if the row has been rebound, so
                            // the next bind of this user draws the followed state.
                            info.setFollowedByMe(true);
                        }
                        if(isSuccess && viewHolder.mTxt.getTag()==info){
                            viewHolder.mTxt.setBackgroundResource(R.mipmap.icon_08);
                            viewHolder.mTxt.setClickable(false);
                            viewHolder.mTxt.setText("已关注");
                            viewHolder.mTxt.setTextColor(context.getResources().getColor(R.color.gray99));
                        }
                    }
                });

            }
        });
    }

}
