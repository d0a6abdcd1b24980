/*
 * Feeds a RecyclerView of topic tags, each with an icon, a name and a follow toggle. Binding
 * paints the button from the tag's followed flag. Tapping the icon opens the topic screen. Tapping
 * the button first requires a stored logged-in user, then calls FollowTagService to follow or
 * unfollow. Each callback updates the item's flag and the holder captured when the row was bound.
 */
package cn.com.ralrinix.parentchart.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.activity.LoginActivity;
import cn.com.ralrinix.parentchart.activity.TopicActivity;
import cn.com.ralrinix.parentchart.bean.TagInfo;
import cn.com.ralrinix.parentchart.util.ActivityJump;
import cn.com.ralrinix.parentchart.util.BTPreferences;
import cn.com.ralrinix.parentchart.web.service.FollowTagService;
import cn.com.ralrinix.parentchart.web.service.OnResultlistener;

import com.bumptech.glide.Glide;
import com.obravex.common.dialog.LoadingUtil;

import java.util.List;

public class GalleryTagAdapter extends RecyclerView.Adapter<GalleryTagAdapter.ViewHolder>
{

    private LayoutInflater mInflater;
    private List<TagInfo> list;
    private Context context;
    public GalleryTagAdapter(Context context, List<TagInfo> list)
    {
        mInflater = LayoutInflater.from(context);
        this.list=list;
        this.context=context;
    }

    /**
     * The child views are filled in by onCreateViewHolder.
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
                R.layout.item_tagrecycle, parent,false);
        ViewHolder viewHolder = new ViewHolder(view);

        viewHolder.mTxt = (TextView) view.findViewById(R.id.text_guanzhu);
        viewHolder.mImg = (ImageView) view.findViewById(R.id.img_head);
        viewHolder.text_name=(TextView)view.findViewById(R.id.text_name);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder,final int i)
    {
        final TagInfo info=list.get(i);
        viewHolder.text_name.setText(info.getTagName());
        Glide.with(context).load(info.getTagIconUrl()).crossFade().into(viewHolder.mImg);
        viewHolder.mImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // Opens the topic screen for this tag's id.
               TopicActivity.startMe(context,info.getTagId(),false);
            }
        });

        // Clickability is left as is: a followed tag stays clickable because the same button sends
        // the unfollow request.
        if(info.isFollowed()){
            viewHolder.mTxt.setBackgroundResource(R.mipmap.icon_08);
            viewHolder.mTxt.setText("已关注");
            viewHolder.mTxt.setTextColor(context.getResources().getColor(R.color.gray99));
        }else{
            viewHolder.mTxt.setBackgroundResource(R.mipmap.icon_07);
            viewHolder.mTxt.setText("+关注");
            viewHolder.mTxt.setTextColor(context.getResources().getColor(R.color.themecolortext));
        }
        viewHolder.mTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The loading dialog appears before the login check, so each exit below must hide
                // it. The login redirect and the unfollow branch hide it at once; the follow
                // branch hides it in its callback.
                LoadingUtil.showLoading(context);
                // A missing stored user or user id sends the user to LoginActivity, and no request
                // is made.
                if(BTPreferences.getInstance(context).getmUser()==null||BTPreferences.getInstance(context).getmUser().getUserId()==null){
                    LoadingUtil.hidding();
                    ActivityJump.jumpActivity((Activity)context, LoginActivity.class);
                    return;
                }
                // The second argument is 1 when the tag is not followed yet and 0 when it is,
                // which makes the button a toggle.
                if(!info.isFollowed()){
                    new FollowTagService().followtag(info.getTagId(),1,new OnResultlistener() {
                        @Override
                        public void onResult(boolean isSuccess, int code, Object object) {
                            LoadingUtil.hidding();
                            if(isSuccess){
                                viewHolder.mTxt.setBackgroundResource(R.mipmap.icon_08);
                                viewHolder.mTxt.setText("已关注");
                                viewHolder.mTxt.setTextColor(context.getResources().getColor(R.color.gray99));
                                // Setting the flag after a successful follow makes the next click
                                // take the unfollow branch.
                                info.setFollowed(true);
                            }else{
                                // Failure shows the result object as toast text, which is why it
                                // is cast to String.
                                Toast.makeText(context,(String)object,Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }else{
                    // The dialog closes before the request starts, so no loading indicator shows
                    // while unfollowing.
                    LoadingUtil.hidding();
                    new FollowTagService().followtag(info.getTagId(),0,new OnResultlistener() {
                        @Override
                        public void onResult(boolean isSuccess, int code, Object object) {
                          if(isSuccess){
                              info.setFollowed(false);
                              viewHolder.mTxt.setBackgroundResource(R.mipmap.icon_07);
                              viewHolder.mTxt.setText("+关注");
                              viewHolder.mTxt.setTextColor(context.getResources().getColor(R.color.themecolortext));
                          }else{
                              Toast.makeText(context,(String)object,Toast.LENGTH_SHORT).show();
                          }
                        }
                    });
                }

            }
        });
    }

}
