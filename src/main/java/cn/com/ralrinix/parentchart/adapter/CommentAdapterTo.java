/*
 * Lays out comment threads. Each CommentInfo becomes an item_commentto row with author info, rich
 * text, an image grid, a like toggle and a nested preview of replies, plus entry points to reply,
 * view all replies or open the author's profile. getCount reports one row more than the list
 * holds, and that trailing row shows only the ll_empty layout. Likes go through LikeService and,
 * on success, update both the CommentInfo and the row's views without a full refresh. updataView
 * lets the host swap in a CommentInfo with new replies and redraw just that row's reply list if it
 * is on screen.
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
import cn.com.ralrinix.parentchart.activity.LoginActivity;
import cn.com.ralrinix.parentchart.activity.PersonInfoActivity;
import cn.com.ralrinix.parentchart.activity.ThinkDetailActivity;
import cn.com.ralrinix.parentchart.bean.CommentInfo;
import cn.com.ralrinix.parentchart.util.ActivityJump;
import cn.com.ralrinix.parentchart.util.DateUtil;
import cn.com.ralrinix.parentchart.util.LoginUtil;
import cn.com.ralrinix.parentchart.view.NoScrollGridView;
import cn.com.ralrinix.parentchart.view.NoScrollListView;
import cn.com.ralrinix.parentchart.view.RETextView;
import cn.com.ralrinix.parentchart.web.service.LikeService;
import cn.com.ralrinix.parentchart.web.service.OnResultlistener;

import com.bumptech.glide.Glide;
import com.obravex.common.dialog.LoadingUtil;

import java.util.List;

/**
 * 评论
 */
public class CommentAdapterTo extends BaseAdapter {
    /**
     * The click handlers cast this to Activity, so the adapter must be built with an Activity.
     */
    private Context context;
    private List<CommentInfo> list;
    /**
     * Passed to RETextView.setData for every row; nothing in this class changes it from true.
     */
    private boolean isJump = true;

    public CommentAdapterTo(Context context, List<CommentInfo> list) {
        this.context = context;
        this.list = list;
    }

    public void setData(List<CommentInfo> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // For example, three comments give four rows: positions 0 to 2 hold the comments and
        // position 3 holds the empty placeholder. A null list gives no rows at all.
        if (list!=null){

            return list.size()+1;
        }else
        {
            return 0;
        }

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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_commentto, null);
            holder.img_head = (ImageView) convertView.findViewById(R.id.head_img);
            holder.text_content = (RETextView) convertView.findViewById(R.id.text_content);
            holder.text_sub=(TextView)convertView.findViewById(R.id.text_sub);
            holder.text_time=(TextView)convertView.findViewById(R.id.text_time);
            holder.text_name = (TextView) convertView.findViewById(R.id.text_name);
            holder.img_collect = (ImageView) convertView.findViewById(R.id.img_collect);
            holder.img_pinglun = (ImageView) convertView.findViewById(R.id.img_pinglun);
            holder.text_thumbnum = (TextView) convertView.findViewById(R.id.text_thumbnum);
            holder.text_commentbnum = (TextView) convertView.findViewById(R.id.text_commentbnum);
            holder.grid = (NoScrollGridView) convertView.findViewById(R.id.img_grid);

            holder.rl_audio = (FrameLayout) convertView.findViewById(R.id.fram_audio);
            holder.text_length = (TextView) convertView.findViewById(R.id.text_length);
            holder.text_status = (TextView) convertView.findViewById(R.id.text_status);
            holder.answerlist = (NoScrollListView)convertView.findViewById(R.id.answerlist);
            holder.ll_answelist=(LinearLayout)convertView.findViewById(R.id.ll_answelist);
            holder.text_lookmore=(TextView)convertView.findViewById(R.id.text_lookmore);
            holder.llCollect=(LinearLayout)convertView.findViewById(R.id.ll_cllect);
            holder.llCommet=(LinearLayout)convertView.findViewById(R.id.ll_pinglun);
            holder.imgSanjiao=(ImageView)convertView.findViewById(R.id.sanjiao);

            holder.textName1=(TextView)convertView.findViewById(R.id.text_name1);

            holder.img_huangguan=(ImageView)convertView.findViewById(R.id.img_huangguan);

            holder.ll_content=(LinearLayout)convertView.findViewById(R.id.ll_content);
            holder.ll_empty=(LinearLayout)convertView.findViewById(R.id.ll_empty);

            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Each branch sets the visibility of both ll_content and ll_empty, because a view may be
        // recycled between a comment row and the trailing placeholder row.
        if (position<list.size()){
            holder.ll_content.setVisibility(View.VISIBLE);
            holder.ll_empty.setVisibility(View.GONE);
        final CommentInfo info = list.get(position);
        // A null entry hides the content and returns early; ll_empty was just hidden, so the row
        // shows nothing.
        if (info == null) {
            holder.ll_content.setVisibility(View.GONE);
            return convertView;
        }
        if (info != null) {

            if (info.getUser() != null && info.getUser().getUserIconUrl() != null) {
                Glide.with(context).load(info.getUser().getUserIconUrl()).crossFade().into(holder.img_head);
            } else {
                // Clearing the pending Glide request and the drawable keeps a recycled view from
                // showing the previous author's avatar.
                Glide.clear(holder.img_head);
                holder.img_head.setImageDrawable(null);
            }
            if (info.getUser() != null && info.getUser().getNickName() != null) {
                holder.text_name.setText(info.getUser().getNickName());
            } else {
                holder.text_name.setText("");
            }

            if (info.getText()!= null) {
                holder.text_content.setText(info.getText());
            }

            // With a non-empty subject, the nickname moves to textName1 alongside text_sub.
            // Otherwise text_name shows the nickname and the subject views are hidden.
            if (info.getUser() != null && info.getUser().getSubject()!=null&&!TextUtils.isEmpty(info.getUser().getSubject())){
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
            // The crown image is shown for users flagged as either specialist or think tank
            // member.
            if (info.getUser() != null && (info.getUser().isSpecialist()|| info.getUser().isThinkTankMember())){
                holder.img_huangguan.setVisibility(View.VISIBLE);
            }else{
                holder.img_huangguan.setVisibility(View.GONE);
            }

            // Follows the same relative-time rules as the plain comment list, except that earlier
            // dates this year show only MM-dd. For example, 90 s before now on the same day gives
            // 90000/1000/60 = 1, shown as 1分钟以前.
            long Time = info.getCreatTime();
            if (DateUtil.isNowYear(Time)) {
                if (DateUtil.isNowday(Time)) {

                    if (DateUtil.getMills()-Time < 60 * 1000){
                        holder.text_time.setText("刚刚");
                    }
                    else if (DateUtil.getMills() -Time< 60 * 60 * 1000) {
                        holder.text_time.setText((DateUtil.getMills() -Time) / 1000 / 60 + "分钟以前");
                    } else {
                        holder.text_time.setText((DateUtil.getMills() -Time) / 1000 / 60 / 60 + "小时以前");
                    }
                } else {
                    if (DateUtil.isYesterDay(Time)) {
                        holder.text_time.setText("昨天  " + DateUtil.millToData(Time, "HH:mm"));
                    } else {
                        holder.text_time.setText(DateUtil.millToData(Time, "MM-dd"));
                    }
                }
            } else {
                holder.text_time.setText(DateUtil.millToData(Time, "yyyy-MM-dd"));
            }
        }


            if (info.isThumb()) {
                holder.img_collect.setImageResource(R.mipmap.collect2);
            } else {
                holder.img_collect.setImageResource(R.mipmap.uncollect2);
            }
            // A zero count shows an empty label instead of 0.
            if (info.getThumbNums() != 0) {
                holder.text_thumbnum.setText(info.getThumbNums() + "");
            } else {
                holder.text_thumbnum.setText("");
            }
            // A final copy of the holder, so the asynchronous like callback can reach this row's
            // views.
            final ViewHolder clickHolder = holder;
            holder.llCollect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (LoginUtil.isLogin(context)) {
                        LoadingUtil.showLoading(context);
                        // Sends 0 when the comment is currently marked as liked and 1 when it is
                        // not; the callback then flips the local state to match.
                        int isLike =  info.isThumb()?0:1;
                        new LikeService().likeService(info.getCommentID(), 1,isLike , new OnResultlistener() {
                            @Override
                            public void onResult(boolean b, int i, Object o) {
                                if (b) {

                                    LoadingUtil.hidding();
                                    // Local state changes only after the service reports success,
                                    // so the count is adjusted here by one. Unliking from 1 shows
                                    // an empty label and stores 0, while liking from 4 shows 5 and
                                    // stores 5.
                                    if (info.isThumb()) {

                                        info.setThumb(false);
                                        clickHolder.img_collect.setImageResource(R.mipmap.uncollect2);
                                        if (info.getThumbNums() - 1 != 0) {
                                            clickHolder.text_thumbnum.setText((info.getThumbNums() - 1) + "");
                                        } else {
                                            clickHolder.text_thumbnum.setText("");
                                        }
                                        info.setThumbNums(info.getThumbNums()-1);
                                    } else {
                                        info.setThumb(true);
                                        clickHolder.img_collect.setImageResource(R.mipmap.collect2);
                                        clickHolder.text_thumbnum.setText((info.getThumbNums() + 1) + "");
                                        info.setThumbNums(info.getThumbNums()+1);
                                    }
                                } else {
                                    LoadingUtil.hidding();
                                    // On failure, the callback's object is used as the toast text,
                                    // so it is expected to be a String.
                                    Toast.makeText((Activity) context, (String) o, Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    } else {
                        // Users who are not logged in are sent to LoginActivity and no request is
                        // made.
                        ActivityJump.jumpActivity((Activity) context, LoginActivity.class);
                    }
                }
            });

            // The audio frame is always hidden, and the text and grid are made visible before the
            // checks below, resetting whatever a recycled view last showed.
            holder.rl_audio.setVisibility(View.GONE);
            holder.text_content.setVisibility(View.VISIBLE);
            holder.grid.setVisibility(View.VISIBLE);

            if (info.getText() != null) {
                // Called after the plain setText above, so when both run, RETextView.setData is
                // the last to set the text.
                holder.text_content.setData(info.getText(), info.getUrlStruct(),isJump);
            }


            if (info.getImages() != null && info.getImages().size() != 0) {
                holder.grid.setVisibility(View.VISIBLE);
                // A new GridAdapter is created on every bind, so the grid always reflects this
                // row's image list.
                holder.grid.setAdapter(new GridAdapter(context, info.getImages()));
            } else {

                holder.grid.setVisibility(View.GONE);

            }
            // The reply preview, its pointer image and the count label appear only when
            // commentsCount is non-zero; it is the count, not the size of getComments, that
            // decides this.
            if (info.getCommentsCount()!= 0) {
                holder.ll_answelist.setVisibility(View.VISIBLE);
                holder.imgSanjiao.setVisibility(View.VISIBLE);
                holder.text_commentbnum.setText(info.getCommentsCount()+ "");
                holder.answerlist.setAdapter(new AnswerfromAdapter(context, info.getComments(),1,0,position,true));
                // The link to all replies appears only when there are more than two replies. For
                // example, 5 shows 查看全部5条回复 and opens ThinkDetailActivity with this comment's ID
                // as targetID.
                if (info.getCommentsCount()>2){
                    holder.text_lookmore.setVisibility(View.VISIBLE);
                    holder.text_lookmore.setText("查看全部"+info.getCommentsCount()+"条回复");
                    holder.text_lookmore.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Bundle bundle=new Bundle();
                            bundle.putString("targetID",info.getCommentID());
                            ActivityJump.jumpActivity((Activity) context,ThinkDetailActivity.class,bundle);
                        }
                    });
                }else{
                    holder.text_lookmore.setVisibility(View.GONE);
                }

            } else {
                holder.imgSanjiao.setVisibility(View.GONE);
                holder.ll_answelist.setVisibility(View.GONE);
                holder.text_commentbnum.setText("");
            }

                // Opens InputActivity, with no transition animation, to reply to this comment. It
                // passes the comment ID, the author's ID and nickname, and this row's position.
                // getUser is read without a null check, so the comment must have a user.
                holder.llCommet.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (LoginUtil.isLogin(context)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("commentID", info.getCommentID());
                            bundle.putString("refUserID", info.getUser().getUserId());
                            bundle.putString("name", info.getUser().getNickName());
                            bundle.putInt("position", position);
                            ActivityJump.jumpActivity((Activity) context, InputActivity.class,bundle);
                            ((Activity) context).overridePendingTransition(0, 0);
                        }else {
                            ActivityJump.jumpActivity((Activity) context, LoginActivity.class);

                        }
                    }
                });

            // Tapping the avatar opens PersonInfoActivity for the author, passing the author's ID
            // under targetUserID.
            holder.img_head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle=new Bundle();
                    bundle.putString("targetUserID",info.getUser().getUserId());
                    ActivityJump.jumpActivity((Activity) context,PersonInfoActivity.class,bundle);
                }
            });
        }else{
            // The trailing row at position list.size() shows only the empty placeholder.
            holder.ll_content.setVisibility(View.GONE);
            holder.ll_empty.setVisibility(View.VISIBLE);
        }
        return convertView;
    }
    /**
     * Refreshes one row's reply list in place without redrawing the whole list. Positions outside
     * the visible range store the new item and return without touching any view.
     */
    public  void updataView(int postion, CommentInfo info, ListView listView){
        // Maps the adapter position to a child index; with first visible position 5 and postion 7,
        // the view is child 2.
        int firstVisiblePosition = listView.getFirstVisiblePosition();
        int lastVisiblePosition = listView.getLastVisiblePosition();
        if (postion<firstVisiblePosition||postion>lastVisiblePosition){
            // An off-screen row only needs its data replaced, because getView draws it from the
            // list when it scrolls into view.
            list.set(postion,info);
            return;
        }
        View view = listView.getChildAt(postion - firstVisiblePosition);
        ViewHolder holder= (ViewHolder) view.getTag();
        // Only the reply list is rebuilt here; the count label and the look-more link keep their
        // earlier values until the next full bind.
        holder.ll_answelist.setVisibility(View.VISIBLE);
        holder.answerlist.setAdapter(new AnswerfromAdapter(context, info.getComments(),1,0,postion,true));
        // The list is updated last in both paths, so a later getView for this position uses the
        // new replies.
        list.set(postion,info);

    }

    /**
     * getView stores this in the row's tag, and updataView reads it back to reach a visible row's
     * reply list.
     */
    class ViewHolder {
        ImageView img_head, img_pinglun, img_collect;
        TextView text_sub,text_time,text_thumbnum, text_commentbnum, text_name, text_length, text_status,textName1,text_lookmore;
        RETextView text_content;
        NoScrollGridView grid;
        LinearLayout ll_answelist,llCollect,llCommet;
        NoScrollListView answerlist;
        FrameLayout rl_audio;
        ImageView imgSanjiao,img_huangguan;
        LinearLayout  ll_content,ll_empty;

    }
}
