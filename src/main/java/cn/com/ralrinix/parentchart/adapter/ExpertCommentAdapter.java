/*
 * Renders top-level comments in a ListView: avatar, name or name plus subject, text, relative
 * time, image grid, like state and count, and a nested list of replies. Each row keeps its views
 * and the CommentInfo it currently shows in a ViewHolder. Async like callbacks compare that
 * reference before touching views, so a recycled row is not painted with another comment's result.
 * Taps on the like area, reply area, avatar or "see all replies" link open the login, input,
 * profile or detail screens, checking login first where needed. updataView refreshes one visible
 * row's replies without redrawing the whole list.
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
import cn.com.ralrinix.parentchart.web.service.LikeService;
import cn.com.ralrinix.parentchart.web.service.OnResultlistener;

import com.bumptech.glide.Glide;
import com.obravex.common.dialog.LoadingUtil;

import java.util.List;

public class ExpertCommentAdapter extends BaseAdapter {
    private List<CommentInfo> list;
    private Context context;
    /**
     * Passed to nested reply adapters and to the detail screen; when false, tapping the avatar
     * does nothing.
     */
    private boolean isJump ;


    public ExpertCommentAdapter(Context context, List<CommentInfo> list, boolean isJump) {
        this.context = context;
        this.list = list;
        this.isJump = isJump;
    }

    /**
     * Replaces the backing list and redraws all rows; the list must be non-null because getCount
     * reads its size.
     */
    public void setData(List<CommentInfo> list) {
        this.list = list;
        notifyDataSetChanged();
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

    /**
     * Holds one row's views plus the comment bound to it; rows are reused, so every bind resets
     * text, visibility, images and listeners.
     */
    class ViewHolder {
        NoScrollListView answerlist;
        NoScrollGridView grid;
        FrameLayout rl_audio;
        ImageView img_head, img_collect, img_pinglun ,imgSanjiao ;
        TextView text_content, text_name, text_length, text_sub, text_status, text_time, text_commentbnum, text_thumbnum,
                 text_lookmore ,textName1;
        LinearLayout ll_answelist ,llCollect ,llCommet ;
        /**
         * The comment this row was last bound to; like callbacks check it because the row may show
         * another comment by the time the request returns.
         */
        CommentInfo boundInfo;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Inflates and looks up views only for fresh rows; recycled rows reuse the tagged holder.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_commentto, null);
            viewHolder.img_head = (ImageView) convertView.findViewById(R.id.head_img);
            viewHolder.text_content = (TextView) convertView.findViewById(R.id.text_content);
            viewHolder.text_sub = (TextView) convertView.findViewById(R.id.text_sub);
            viewHolder.text_time = (TextView) convertView.findViewById(R.id.text_time);
            viewHolder.text_name = (TextView) convertView.findViewById(R.id.text_name);
            viewHolder.img_collect = (ImageView) convertView.findViewById(R.id.img_collect);
            viewHolder.img_pinglun = (ImageView) convertView.findViewById(R.id.img_pinglun);
            viewHolder.text_thumbnum = (TextView) convertView.findViewById(R.id.text_thumbnum);
            viewHolder.text_commentbnum = (TextView) convertView.findViewById(R.id.text_commentbnum);
            viewHolder.grid = (NoScrollGridView) convertView.findViewById(R.id.img_grid);
            viewHolder.rl_audio = (FrameLayout) convertView.findViewById(R.id.fram_audio);
            viewHolder.text_length = (TextView) convertView.findViewById(R.id.text_length);
            viewHolder.text_status = (TextView) convertView.findViewById(R.id.text_status);
            viewHolder.answerlist = (NoScrollListView) convertView.findViewById(R.id.answerlist);
            viewHolder.ll_answelist = (LinearLayout) convertView.findViewById(R.id.ll_answelist);
            viewHolder.text_lookmore = (TextView) convertView.findViewById(R.id.text_lookmore);
            viewHolder.llCollect = (LinearLayout) convertView.findViewById(R.id.ll_cllect);
            viewHolder.llCommet = (LinearLayout) convertView.findViewById(R.id.ll_pinglun);
            viewHolder.imgSanjiao = (ImageView) convertView.findViewById(R.id.sanjiao);
            viewHolder.textName1 = (TextView) convertView.findViewById(R.id.text_name1);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();

        }

        /****
         * 设置一级评论
         */
        final CommentInfo info = list.get(position);

        if (info != null) {
            // The avatar is cleared when there is no URL, so a recycled row does not keep the
            // previous comment's image or receive a late Glide load meant for it.
            if (info.getUser() != null && info.getUser().getUserIconUrl() != null) {
                Glide.with(context).load(info.getUser().getUserIconUrl()).crossFade().into(viewHolder.img_head);
            } else {
                Glide.clear(viewHolder.img_head);
                viewHolder.img_head.setImageDrawable(null);
            }
            if (info.getUser() != null && info.getUser().getNickName() != null) {
                viewHolder.text_name.setText(info.getUser().getNickName());
            } else {
                viewHolder.text_name.setText("");
            }
            if (info.getText() != null) {
                viewHolder.text_content.setText(info.getText());
            } else {
                viewHolder.text_content.setText("");
            }

            // With a non-empty subject, the name moves to textName1 beside the subject label;
            // otherwise text_name is shown alone. Both branches set all three visibilities because
            // rows are reused.
            if (info.getUser() != null && info.getUser().getSubject() != null && !TextUtils.isEmpty(info.getUser().getSubject())) {
                viewHolder.textName1.setVisibility(View.VISIBLE);
                viewHolder.text_name.setVisibility(View.GONE);
                viewHolder.text_sub.setVisibility(View.VISIBLE);
                viewHolder.textName1.setText(info.getUser().getNickName());
                viewHolder.text_sub.setText(info.getUser().getSubject());
            } else {
                viewHolder.textName1.setVisibility(View.GONE);
                viewHolder.text_name.setVisibility(View.VISIBLE);
                viewHolder.text_sub.setVisibility(View.GONE);
            }

            // Creation time in milliseconds, compared against the current clock from DateUtil.
            long time = info.getCreatTime();
            if (DateUtil.isNowYear(time)) {
                if (DateUtil.isNowday(time)) {
                    // Within today: under a minute shows 刚刚, under an hour shows whole minutes,
                    // else whole hours, all by integer division; e.g. 150 seconds ago gives 2
                    // minutes, 130 minutes ago gives 2 hours.
                    if (DateUtil.getMills() - time < 60 * 1000) {//刚刚
                        viewHolder.text_time.setText("刚刚");
                    } else {
                        if (DateUtil.getMills() - time < 60 * 1000 * 60) {
                            viewHolder.text_time.setText((DateUtil.getMills() - time) / 1000 / 60 + "分钟以前");
                        } else {
                            viewHolder.text_time.setText((DateUtil.getMills() - time) / 1000 / 60 / 60 + "小时以前");
                        }
                    }

                } else if (DateUtil.isYesterDay(time)) {
                    // Yesterday shows the 昨天 prefix plus HH:mm; other dates this year show MM-dd,
                    // and earlier years show the full yyyy-MM-dd date.
                    viewHolder.text_time.setText("昨天" + "  " + DateUtil.millToData(time, "HH:mm"));
                } else {
                    viewHolder.text_time.setText(DateUtil.millToData(time, "MM-dd"));
                }
            } else {
                viewHolder.text_time.setText(DateUtil.millToData(time, "yyyy-MM-dd"));
            }

        }

        // Icon reflects the stored like flag, which the like callback updates after a successful
        // request.
        if (info.isThumb()){
            viewHolder.img_collect.setImageResource(R.mipmap.collect2);
        }else {
            viewHolder.img_collect.setImageResource(R.mipmap.uncollect2);
        }
        // A zero count shows an empty label rather than 0.
        if (info.getThumbNums() != 0) {
            viewHolder.text_thumbnum.setText(info.getThumbNums() + "");
        } else {
            viewHolder.text_thumbnum.setText("");
        }

        // Final copy so the anonymous callback can reach this row's views.
        final ViewHolder viewHolderRef = viewHolder ;
        viewHolder.boundInfo = info;
        viewHolder.llCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Liking needs a logged-in user; otherwise the login screen opens and no request
                // is sent.
                if (LoginUtil.isLogin(context)) {
                     LoadingUtil.showLoading(context);
                     // operate is 1 when the comment is not yet liked and 0 when it is, so one tap
                     // toggles the current state.
                     int operate = 0 ;
                     if (!info.isThumb()){
                         operate=1 ;
                     }
                    new LikeService().likeService(info.getCommentID(), 1, operate, new OnResultlistener() {
                        @Override
                        public void onResult(boolean success, int status, Object data) {
                            if (success){
                                LoadingUtil.hidding();
                                // On success the label shows the count computed from the old value
                                // before the model is changed; e.g. liked with 1 like: icon
                                // becomes uncollect2, label becomes empty, stored count becomes 0.
                                // The model is updated even if the row was reused, so the next
                                // bind shows the right state.
                                if (info.isThumb()){
                                    info.setThumb(false);
                                    if (viewHolderRef.boundInfo == info) {
                                        viewHolderRef.img_collect.setImageResource(R.mipmap.uncollect2);
                                        if(info.getThumbNums()-1!=0) {
                                            viewHolderRef.text_thumbnum.setText((info.getThumbNums() - 1) + "");
                                        }else {
                                            viewHolderRef.text_thumbnum.setText("");
                                        }
                                    }
                                    info.setThumbNums(info.getThumbNums()-1);
                                }else {
                                    info.setThumb(true);
                                    if (viewHolderRef.boundInfo == info) {
                                        viewHolderRef.img_collect.setImageResource(R.mipmap.collect2);
                                        viewHolderRef.text_thumbnum.setText((info.getThumbNums() + 1) + "");
                                    }
                                    info.setThumbNums(info.getThumbNums()+1);
                                }
                            }else {
                                LoadingUtil.hidding();
                                // On failure data is shown as the toast text, so the callback must
                                // pass a String there; context must be an Activity for this cast.
                                Toast.makeText((Activity) context,(String)data,Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }else {
                    ActivityJump.jumpActivity((Activity)context, LoginActivity.class) ;
                }
            }
        });

        /*****
         * 设置一级评论的视频、图片
         *****/
        viewHolder.rl_audio.setVisibility(View.GONE);

        // Text and grid visibilities are reset before the image check because rows are recycled.
        viewHolder.text_content.setVisibility(View.VISIBLE);
        viewHolder.grid.setVisibility(View.VISIBLE);
        if (info.getText() != null) {
            viewHolder.text_content.setText(info.getText());
        }
        // A null or empty image list hides the grid; otherwise a new GridAdapter is built from
        // this comment's images on every bind.
        if (info.getImages() == null || info.getImages().size() == 0) {
            viewHolder.grid.setVisibility(View.GONE);
        } else {
            viewHolder.grid.setVisibility(View.VISIBLE);
            GridAdapter adapter = new GridAdapter(context, info.getImages());
            viewHolder.grid.setAdapter(adapter);
        }


        //判断二级评论情况
        if (info.getCommentsCount() != 0) {
            // With replies, a new AnswerfromAdapter is attached for this position, and the "see
            // all" link appears only above two replies; e.g. 5 replies shows 查看全部5条回复 and opens
            // ThinkDetailActivity with this comment's ID.
            viewHolder.ll_answelist.setVisibility(View.VISIBLE);
            viewHolder.imgSanjiao.setVisibility(View.VISIBLE);
            viewHolder.text_commentbnum.setText("" + info.getCommentsCount());
            AnswerfromAdapter adapter = new AnswerfromAdapter(context, info.getComments(), 1, 0,position,isJump);
            viewHolder.answerlist.setAdapter(adapter);
            if (info.getCommentsCount() > 2) {
                viewHolder.text_lookmore.setVisibility(View.VISIBLE);
                viewHolder.text_lookmore.setText("查看全部" + info.getCommentsCount() + "条回复");
                viewHolder.text_lookmore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putString("targetID", info.getCommentID());
                        bundle.putBoolean("isJump",isJump);
                        ActivityJump.jumpActivity((Activity) context, ThinkDetailActivity.class, bundle);
                    }
                });
            } else {
                viewHolder.text_lookmore.setVisibility(View.GONE);
            }

        } else {
            // Without replies, the nested area and its pointer image are hidden and the count
            // label is cleared.
            viewHolder.imgSanjiao.setVisibility(View.GONE);
            viewHolder.ll_answelist.setVisibility(View.GONE);
            viewHolder.text_commentbnum.setText("");
        }

        viewHolder.llCommet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (LoginUtil.isLogin(context)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("commentID",info.getCommentID());
                    // Sends the comment ID, author ID, author name and row position to
                    // InputActivity; getUser must be non-null for this tap.
                    bundle.putString("refUserID",info.getUser().getUserId());
                    bundle.putString("name",info.getUser().getNickName());
                    bundle.putInt("position",position);
                    ActivityJump.jumpActivity((Activity) context, InputActivity.class,bundle);
                    ((Activity) context).overridePendingTransition(0,0);
                } else {
                    ActivityJump.jumpActivity((Activity) context, LoginActivity.class);
                }
            }
        });
        viewHolder.img_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only when isJump is set does the avatar open the author's PersonInfoActivity.
                if (isJump) {
                    Bundle bundle = new Bundle();
                    bundle.putString("targetUserID", info.getUser().getUserId());
                    ActivityJump.jumpActivity((Activity) context, PersonInfoActivity.class, bundle);
                }
            }
        });

        return convertView;
    }

    /**
     * Refreshes a row only if it is on screen; the child index is position minus the first visible
     * position, e.g. first visible 4 and position 6 gives child 2. For off-screen rows nothing
     * changes, including the backing list entry.
     */
    public void updataView(int position, CommentInfo info, ListView listview) {
        int firstVisiblePosition = listview.getFirstVisiblePosition();
        int lastvisibleposition = listview.getLastVisiblePosition();
        if (position >= firstVisiblePosition && position <= lastvisibleposition) {
            View view = listview.getChildAt(position - firstVisiblePosition);
            ViewHolder viewHolder = (ViewHolder) view.getTag();
            viewHolder.ll_answelist.setVisibility(View.VISIBLE);
            AnswerfromAdapter adapter = new AnswerfromAdapter(context, info.getComments(), 1, 0,position,isJump);
            viewHolder.answerlist.setAdapter(adapter);
            list.set(position, info);
        }
    }
}
