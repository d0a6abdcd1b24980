/*
 * Binds comment entries to list rows. Each row shows the author's avatar and name, a relative
 * timestamp, the text, an image grid, a like toggle and a nested list of replies. getView fills a
 * cached ViewHolder from the CommentInfo at that position and wires click handlers: they open the
 * reply, input and profile screens or send a like request through LikeService. The like result
 * arrives later, so the callback compares the row's tag with its own item to decide whether it may
 * still touch the views or may only change the model. updataView refreshes one visible row's reply
 * list in place.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.activity.InputActivity;
import cn.com.ralrinix.parentchart.activity.PersonInfoActivity;
import cn.com.ralrinix.parentchart.activity.ThinkDetailActivity;
import cn.com.ralrinix.parentchart.bean.CommentInfo;
import cn.com.ralrinix.parentchart.util.ActivityJump;
import cn.com.ralrinix.parentchart.util.DateUtil;
import cn.com.ralrinix.parentchart.view.NoScrollGridView;
import cn.com.ralrinix.parentchart.view.NoScrollListView;
import cn.com.ralrinix.parentchart.web.service.LikeService;
import cn.com.ralrinix.parentchart.web.service.OnResultlistener;

import com.bumptech.glide.Glide;
import com.obravex.common.dialog.LoadingUtil;

import java.util.List;

public class FriendCommentAdapter extends BaseAdapter{
    /**
     * Used for inflation, Glide and toasts; the click handlers cast it to Activity, so it must be
     * one.
     */
    private Context context;
    private List<CommentInfo> list;
    /**
     * A value of 0 caps the row count at three in getCount; any other value shows the whole list.
     */
    private int from;
    public FriendCommentAdapter(Context context,List<CommentInfo> list,int from) {
        this.context = context;
        this.list=list;
        this.from=from;
    }

    /**
     * Swaps in the new list by reference and redraws; the cap chosen in the constructor still
     * applies.
     */
    public void setData(List<CommentInfo> list){
        this.list=list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Example: with from 0 and five comments this returns 3, so getView only ever sees
        // positions 0 to 2.
        if(from==0){
            if(list.size()>3){
                return 3;
            }else
                return list.size();
        }  else
            return list.size();
    }

    /**
     * Rows read the list directly in getView, so no item or id is exposed through these two
     * methods.
     */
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
       final ViewHolder holder;
        // A fresh row inflates the layout and caches its child views in a holder stored as the
        // view's tag. A recycled row reuses that holder, so every field below must be set for each
        // item, or it keeps the previous item's content.
        if(view==null){
            holder=new ViewHolder();
            view= LayoutInflater.from(context).inflate(R.layout.item_commentto,null);
            holder.img_head= (ImageView) view.findViewById(R.id.head_img) ;
            holder.text_content=(TextView)view.findViewById(R.id.text_content);
            holder.text_sub=(TextView)view.findViewById(R.id.text_sub);
            holder.text_time=(TextView)view.findViewById(R.id.text_time);
            holder.text_name=(TextView)view.findViewById(R.id.text_name);
            holder.img_collect=(ImageView)view.findViewById(R.id.img_collect);
            holder.img_pinglun=(ImageView)view.findViewById(R.id.img_pinglun);
            holder.text_thumbnum=(TextView)view.findViewById(R.id.text_thumbnum);
            holder.text_commentbnum=(TextView)view.findViewById(R.id.text_commentbnum);
            holder.grid=(NoScrollGridView)view.findViewById(R.id.img_grid);
            holder.rl_audio=(FrameLayout)view.findViewById(R.id.fram_audio);
            holder.text_length=(TextView)view.findViewById(R.id.text_length);
            holder.text_status=(TextView)view.findViewById(R.id.text_status);
            holder.answerlist=(NoScrollListView)view.findViewById(R.id.answerlist);
            holder.ll_answelist=(LinearLayout)view.findViewById(R.id.ll_answelist);
            holder.text_lookmore=(TextView)view.findViewById(R.id.text_lookmore);
            holder.llCollect=(LinearLayout)view.findViewById(R.id.ll_cllect);
            holder.llCommet=(LinearLayout)view.findViewById(R.id.ll_pinglun);
            holder.imgSanjiao=(ImageView)view.findViewById(R.id.sanjiao);
            holder.textName1=(TextView)view.findViewById(R.id.text_name1);
            view.setTag(holder);
        }else{
            holder= (ViewHolder) view.getTag();
        }
        final CommentInfo info=list.get(i);
        if(info!=null){
            // With no icon URL the pending Glide request is cleared and the image emptied, so a
            // recycled row does not keep another user's avatar.
            if(info.getUser()!=null&&info.getUser().getUserIconUrl()!=null){
                Glide.with(context).load(info.getUser().getUserIconUrl()).crossFade().into(holder.img_head);
            }else{
                Glide.clear(holder.img_head);
                holder.img_head.setImageDrawable(null);
            }
            if(info.getUser()!=null&&info.getUser().getNickName()!=null){
             holder.text_name.setText(info.getUser().getNickName());
            }else{
                holder.text_name.setText("");
            }
            if(info.getText()!=null){
                holder.text_content.setText(info.getText());
            }else{
                holder.text_content.setText("");
            }
            // Only the subject text is set here; its visibility is decided further down.
            if(info.getUser()!=null&&info.getUser().getSubject()!=null){
                holder.text_sub.setText(info.getUser().getSubject());
            }
            // Example: a comment created 30 s ago shows 刚刚. At 45 min ago, 2,700,000 ms /1000/60 =
            // 45 gives 45分钟以前. At 3.5 h ago, 12,600,000 ms /1000/60/60 = 3 gives 3小时以前, because
            // integer division drops the half hour. Earlier days this year show 昨天 with HH:mm, or
            // MM-dd HH:mm; older years show yyyy-MM-dd.
            long time=info.getCreatTime();
            if(DateUtil.isNowYear(time)){
                if(DateUtil.isNowday(time)){
                    if(DateUtil.getMills()-time<60*1000)
                    {
                        holder.text_time.setText("刚刚");
                    }else if(DateUtil.getMills()-time<60*60*1000){
                        holder.text_time.setText((DateUtil.getMills()-time)/1000/60+"分钟以前");
                    }else{
                        holder.text_time.setText((DateUtil.getMills()-time)/1000/60/60+"小时以前");
                    }

                }else{
                    if(DateUtil.isYesterDay(time)){
                        holder.text_time.setText("昨天"+"  "+DateUtil.millToData(time,"HH:mm"));
                    }else{
                        holder.text_time.setText(DateUtil.millToData(time,"MM-dd HH:mm"));
                    }
                }
            }else{
                holder.text_time.setText(DateUtil.millToData(time,"yyyy-MM-dd"));
            }
        }
        // The icon reflects whether the current user has liked this comment.
        if(info.isThumb()){
            holder.img_collect.setImageResource(R.mipmap.collect2);

        }else{
            holder.img_collect.setImageResource(R.mipmap.uncollect2);
        }
        // A zero like count shows as an empty label rather than 0.
        if(info.getThumbNums()!=0){
            holder.text_thumbnum.setText(info.getThumbNums()+"");
        }else{
            holder.text_thumbnum.setText("");
        }
        final ViewHolder holderRef=holder;
        // Tagging the image with this item lets the asynchronous like callback tell whether the
        // row has since been rebound to another comment.
        holder.img_collect.setTag(info);
        holder.llCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LoadingUtil.showLoading(context);
                // The request sends 1 to like a comment that is not liked yet and 0 to remove an
                // existing like.
                int thumb=1;
                if(!info.isThumb()){
                    thumb=1;
                }else{
                    thumb=0;
                }
                new LikeService().likeService(info.getCommentID(), 1, thumb, new OnResultlistener() {
                    @Override
                    public void onResult(boolean isSuccess, int code, Object object) {
                        LoadingUtil.hidding();
                        if(isSuccess){
                            // If the row now shows another item, only the model changes: the count
                            // moves by -1 when liked and +1 when not, then the flag flips. For
                            // example, liked with 4 becomes unliked with 3. Otherwise the views
                            // are repainted along with the model.
                            if(holderRef.img_collect.getTag()!=info){
                                info.setThumbNums(info.getThumbNums()+(info.isThumb()?-1:1));
                                info.setThumb(!info.isThumb());
                            }else if(info.isThumb()){
                                info.setThumb(false);
                                holderRef.img_collect.setImageResource(R.mipmap.uncollect2);
                                // The label is computed from the count before it is decremented: a
                                // count of 1 shows blank instead of 0, and 5 shows 4.
                                if(info.getThumbNums()-1!=0){
                                    holderRef.text_thumbnum.setText(""+(info.getThumbNums()-1));
                                }else{
                                    holderRef.text_thumbnum.setText("");
                                }

                                info.setThumbNums(info.getThumbNums()-1);
                            }else{
                                info.setThumb(true);
                                holderRef.img_collect.setImageResource(R.mipmap.collect2);
                                holderRef.text_thumbnum.setText((info.getThumbNums()+1)+"");
                                info.setThumbNums(info.getThumbNums()+1);
                            }
                        }else{
                            // On failure the result object becomes the toast text, so the service
                            // is expected to pass a String here.
                            Toast.makeText(context,(String)object,Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
        // Audio is hidden and text and grid are reset to visible before the per-item checks, which
        // undoes state left by a recycled row.
        holder.rl_audio.setVisibility(View.GONE);
        holder.text_content.setVisibility(View.VISIBLE);
        holder.grid.setVisibility(View.VISIBLE);
        // A non-empty subject switches to the second name view and shows the subject beside it.
        // Otherwise the plain name view filled earlier is shown and the subject is hidden.
        if(info.getUser()!=null&&info.getUser().getSubject()!=null&&!TextUtils.isEmpty(info.getUser().getSubject())){
            holder.textName1.setVisibility(View.VISIBLE);
            holder.text_name.setVisibility(View.GONE);
            holder.text_sub.setVisibility(View.VISIBLE);
            holder.textName1.setText(info.getUser().getNickName());
            holder.text_sub.setText(info.getUser().getSubject());
        }else{
            holder.textName1.setVisibility(View.GONE);
            holder.text_name.setVisibility(View.VISIBLE);
            holder.text_sub.setVisibility(View.GONE);
        }
        if(info.getText()!=null){
            holder.text_content.setText(info.getText());
        }
        // A new GridAdapter is built on each bind, so the grid always reflects this item's images.
        if(info.getImages()!=null&&info.getImages().size()!=0) {
            holder.grid.setVisibility(View.VISIBLE);
            holder.grid.setAdapter(new GridAdapter(context, info.getImages()));
        }else
            holder.grid.setVisibility(View.GONE);
        // Replies are shown only when the count is non-zero. A count above 2 also shows a link to
        // the full thread: 7 gives 查看全部7条回复, which opens ThinkDetailActivity with this comment's
        // id as targetID.
        if(info.getCommentsCount()!=0){
            holder.ll_answelist.setVisibility(View.VISIBLE);
            holder.imgSanjiao.setVisibility(View.VISIBLE);
            holder.text_commentbnum.setText(info.getCommentsCount()+"");
            AnswerfromAdapter answerfromAdapter=new AnswerfromAdapter(context,info.getComments(),1,0,i,true);
            holder.answerlist.setAdapter(answerfromAdapter);
            if(info.getCommentsCount()>2){
                holder.text_lookmore.setVisibility(View.VISIBLE);
                holder.text_lookmore.setText("查看全部"+info.getCommentsCount()+"条回复");
                holder.text_lookmore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //跳转到回复详情页
                        Bundle bundle=new Bundle();
                        bundle.putString("targetID",info.getCommentID());
                        ActivityJump.jumpActivity((Activity)context,ThinkDetailActivity.class,bundle);
                    }
                });
            }else{
                holder.text_lookmore.setVisibility(View.GONE);
            }
        }else{
            holder.imgSanjiao.setVisibility(View.GONE);
            holder.ll_answelist.setVisibility(View.GONE);
            holder.text_commentbnum.setText("");
        }
        // Opens the input screen with the comment id and its author's id and nickname, so the
        // reply is addressed to them; overridePendingTransition(0,0) turns off the switch
        // animation.
        holder.llCommet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳到输入页面返回键盘评论
                Bundle bundle=new Bundle();
                bundle.putString("commentID",info.getCommentID());
                bundle.putString("refUserID",info.getUser().getUserId());
                bundle.putString("name",info.getUser().getNickName());
                ActivityJump.jumpActivity((Activity)context,InputActivity.class,bundle);
                ((Activity)context).overridePendingTransition(0,0);
            }
        });
        // Opens the author's profile, passing their user id as targetUserID.
        holder.img_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle=new Bundle();
                bundle.putString("targetUserID",info.getUser().getUserId());
                ActivityJump.jumpActivity((Activity)context,PersonInfoActivity.class,bundle);
            }
        });
        return view;
    }

    /**
     * Caches one row's child views; it lives in the row's tag so later getView calls can reuse it.
     */
    class ViewHolder{
         TextView textName1;
         ImageView img_head;
         TextView text_name;
         TextView text_time;
         TextView text_content;
         TextView text_sub;
         ImageView img_collect;
         ImageView img_pinglun;
         TextView text_thumbnum;
         TextView text_commentbnum;
        TextView text_lookmore;
         NoScrollGridView grid;
         FrameLayout rl_audio;
        TextView text_length;
        TextView text_status;
         NoScrollListView answerlist;
        LinearLayout ll_answelist,llCollect,llCommet;
        ImageView imgSanjiao;
    }

    /**
     * Refreshes one row's reply list without rebuilding the whole list. Positions outside the
     * visible range return early, and the stored item stays unchanged.
     */
    public void updataView(int index,CommentInfo info, ListView listView){
        int firstVisiblePosition = listView.getFirstVisiblePosition();
        int lastVisiblePosition = listView.getLastVisiblePosition();
        if(index<firstVisiblePosition||index>lastVisiblePosition){
            return;
        }
        // ListView children are numbered from the first visible row: with first visible 4 and
        // index 6, the holder comes from child 2.
        ViewHolder holder=(ViewHolder)listView.getChildAt(index-firstVisiblePosition).getTag();
        holder.ll_answelist.setVisibility(View.VISIBLE);
        AnswerfromAdapter adapter1=new AnswerfromAdapter(context,info.getComments(),1,0,index,true);
        holder.answerlist.setAdapter(adapter1);
        // Storing the new item keeps later getView calls for this position consistent with what
        // was just drawn.
        list.set(index,info);
    }
}
