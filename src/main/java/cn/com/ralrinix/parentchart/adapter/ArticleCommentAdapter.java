/*
 * Binds a list of comments to rows of item_articlecomment, showing the author's avatar, name,
 * subject and badge, a relative time, the rich text, an image grid, a like toggle and a nested
 * list of replies. getCount reports the size passed in by the caller rather than the list length,
 * so getView checks each position against the list before binding. Tapping the like area sends a
 * toggle through LikeService and, on success, updates both the row and the CommentInfo in place,
 * so a later rebind shows the new state. Reply, "view all" and avatar taps open other activities
 * with a Bundle, and updataView lets a caller swap in a changed comment and refresh just that
 * row's replies. The context is cast to Activity in the listeners, so it must be one.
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
import cn.com.ralrinix.parentchart.view.CircleImageView;
import cn.com.ralrinix.parentchart.view.NoScrollGridView;
import cn.com.ralrinix.parentchart.view.NoScrollListView;
import cn.com.ralrinix.parentchart.view.RETextView;
import cn.com.ralrinix.parentchart.web.service.LikeService;
import cn.com.ralrinix.parentchart.web.service.OnResultlistener;

import com.bumptech.glide.Glide;
import com.obravex.common.dialog.LoadingUtil;

import java.util.List;

public class ArticleCommentAdapter extends BaseAdapter {

    private Context context;
    /**
     * Row count returned by getCount. It is stored separately from the list and can differ from
     * list.size(); positions at or past list.size() are returned without being rebound.
     */
    private int size;
    /**
     * Passed to RETextView.setData together with the text and its URL structure; no code in this
     * class changes it from true.
     */
    private boolean isJump = true;
    private List<CommentInfo> list;

    public ArticleCommentAdapter(Context context, List<CommentInfo> list, int size) {
        this.context = context;
        this.list = list;
        this.size = size;
    }

    /**
     * Replaces both the comments and the reported count, then notifyDataSetChanged makes the
     * ListView call getView again for the visible rows.
     */
    public void setData(List<CommentInfo> list, int size) {
        this.list = list;
        this.size = size;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return size;
    }

    /**
     * getItem returns null and getItemId returns 0, so callers cannot fetch a comment through the
     * adapter; getView reads the list by position instead.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        // The first inflation looks up every child once and stores them in the tag; recycled rows
        // reuse that holder. Because rows are recycled, each field below is set in both branches,
        // for example to an empty string or GONE, so values from an earlier comment do not stay on
        // screen.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_articlecomment, null);
            viewHolder.img_head = (ImageView) convertView.findViewById(R.id.head_img);
            viewHolder.text_content = (RETextView) convertView.findViewById(R.id.text_content);
            viewHolder.text_sub = (TextView) convertView.findViewById(R.id.text_sub);
            viewHolder.text_time = (TextView) convertView.findViewById(R.id.text_time);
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
            viewHolder.ll_lookmore = (LinearLayout) convertView.findViewById(R.id.ll_lookmore);
            viewHolder.text_lookmpre = (TextView) convertView.findViewById(R.id.text_lookmpre);
            viewHolder.llCollect = (LinearLayout) convertView.findViewById(R.id.ll_cllect);
            viewHolder.llCommet = (LinearLayout) convertView.findViewById(R.id.ll_pinglun);
            viewHolder.imgSanjiao = (ImageView) convertView.findViewById(R.id.sanjiao);
            viewHolder.textName1 = (TextView) convertView.findViewById(R.id.text_name1);
            viewHolder.img_huangguan = (ImageView) convertView.findViewById(R.id.img_huangguan);
            viewHolder.ll_content = (LinearLayout) convertView.findViewById(R.id.ll_content);
            viewHolder.img_point = (CircleImageView) convertView.findViewById(R.id.img_point);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // When size is larger than the list, the extra positions skip all binding.
        if (position < list.size()) {
            // Made visible again first because a recycled row may have been hidden by a null
            // entry.
            viewHolder.ll_content.setVisibility(View.VISIBLE);
            final CommentInfo info = list.get(position);
            // A null entry hides the whole content block but keeps the row in the list.
            if (info == null) {
                viewHolder.ll_content.setVisibility(View.GONE);
                return convertView;
            }
            if (info != null) {
                // Glide.clear in the other branch cancels any pending load on this recycled
                // ImageView, so an earlier row's avatar cannot arrive after the drawable is
                // cleared.
                if (info.getUser() != null && info.getUser().getUserIconUrl() != null) {
                    Glide.with(context).load(info.getUser().getUserIconUrl())
                            .crossFade()
                            .into(viewHolder.img_head);
                } else {
                    Glide.clear(viewHolder.img_head);
                    viewHolder.img_head.setImageDrawable(null);
                }
                if (info.getUser() != null && info.getUser().getNickName() != null) {
                    viewHolder.textName1.setText(info.getUser().getNickName());
                } else {
                    viewHolder.textName1.setText("");
                }
                if (info.getText() != null) {
                    viewHolder.text_content.setText(info.getText());
                } else {
                    viewHolder.text_content.setText("");
                }
                if (info.getUser() != null && !TextUtils.isEmpty(info.getUser().getSubject())) {
                    viewHolder.text_sub.setText(info.getUser().getSubject());
                } else {
                    viewHolder.text_sub.setText("");
                }
                // The crown badge appears for users who are a specialist or a think-tank member,
                // either one being enough.
                if (info.getUser() != null && (info.getUser().isSpecialist() || info.getUser().isThinkTankMember())) {
                    viewHolder.img_huangguan.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.img_huangguan.setVisibility(View.GONE);
                }

                // Time label rules: within this year and today, under one minute gives "刚刚", under
                // one hour gives whole minutes, otherwise whole hours. Yesterday gives "昨天
                // HH:mm", another day this year gives MM-dd, and an earlier year gives yyyy-MM-dd.
                // Example: 90 minutes ago today is 5,400,000 ms, which is not under 3,600,000, so
                // 5,400,000/1000/60/60 = 1 and the label reads "1小时以前".
                long creatTime = info.getCreatTime();
                if (DateUtil.isNowYear(creatTime)) {
                    if (DateUtil.isNowday(creatTime)) {
                        if (DateUtil.getMills() - creatTime < 1000 * 60) {
                            viewHolder.text_time.setText("刚刚");
                        } else if (DateUtil.getMills() - creatTime < 1000 * 60 * 60) {
                            viewHolder.text_time.setText(((DateUtil.getMills() - creatTime) / 1000 / 60) + "分钟以前");
                        } else {
                            viewHolder.text_time.setText(((DateUtil.getMills() - creatTime) / 1000 / 60 / 60) + "小时以前");
                        }
                    } else {
                        if (DateUtil.isYesterDay(creatTime)) {
                            viewHolder.text_time.setText("昨天" + "  " + DateUtil.millToData(creatTime, "HH:mm"));
                        } else {
                            viewHolder.text_time.setText(DateUtil.millToData(creatTime, "MM-dd"));
                        }
                    }
                } else {
                    viewHolder.text_time.setText(DateUtil.millToData(creatTime, "yyyy-MM-dd"));
                }
            }

            // The like icon and count come from the CommentInfo fields, which the click handler
            // below updates after a successful toggle.
            if (info.isThumb()) {
                viewHolder.img_collect.setImageResource(R.mipmap.zanselect);
            } else {
                viewHolder.img_collect.setImageResource(R.mipmap.zanunselect);
            }
            // A count of zero shows an empty label rather than "0赞".
            if (info.getThumbNums() != 0) {
                viewHolder.text_thumbnum.setText(info.getThumbNums() + "赞");
            } else {
                viewHolder.text_thumbnum.setText("");
            }
            final ViewHolder holder = viewHolder;
            viewHolder.llCollect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A user who is not logged in is sent to LoginActivity and no request is made.
                    if (LoginUtil.isLogin(context)) {
                        LoadingUtil.showLoading(context);
                        // Value sent for the new like state: 0 when the comment is already liked
                        // (unlike), 1 when it is not (like).
                        int isThumb = info.isThumb() ? 0 : 1;
                        new LikeService().likeService(info.getCommentID(), 1, isThumb, new OnResultlistener() {
                            @Override
                            public void onResult(boolean isOk, int resultCode, Object object) {
                                // The request is asynchronous; the loading dialog is hidden in
                                // both branches, and info and holder are the objects captured when
                                // this row was bound.
                                if (isOk) {
                                    LoadingUtil.hidding();
                                    // Unlike path: the label and the dot are worked out from the
                                    // count minus one before the new count is stored. Example:
                                    // with 1 like the new count is 0, so the label is cleared and
                                    // the dot is hidden even if there are replies.
                                    if (info.isThumb()) {
                                        info.setThumb(false);
                                        holder.img_collect.setImageResource(R.mipmap.zanunselect);
                                        if (info.getThumbNums() - 1 != 0) {
                                            holder.text_thumbnum.setText((info.getThumbNums() - 1) + "赞");
                                        } else {
                                            holder.text_thumbnum.setText("");
                                        }
                                        if (info.getCommentsCount() != 0 && info.getThumbNums() - 1 != 0) {
                                            holder.img_point.setVisibility(View.VISIBLE);
                                        } else {
                                            holder.img_point.setVisibility(View.GONE);
                                        }
                                        info.setThumbNums(info.getThumbNums() - 1);
                                    } else {
                                        // Like path: the label uses the count plus one, and the
                                        // dot check runs after the new count is stored, using the
                                        // same rule as at bind time (replies and likes both
                                        // non-zero).
                                        info.setThumb(true);
                                        holder.img_collect.setImageResource(R.mipmap.zanselect);
                                        holder.text_thumbnum.setText((info.getThumbNums() + 1) + "赞");
                                        info.setThumbNums(info.getThumbNums() + 1);
                                        if (info.getCommentsCount() != 0 && info.getThumbNums() != 0) {
                                            holder.img_point.setVisibility(View.VISIBLE);
                                        } else {
                                            holder.img_point.setVisibility(View.GONE);
                                        }
                                    }

                                } else {
                                    LoadingUtil.hidding();
                                    // On failure the result object is cast to String and shown as
                                    // a toast.
                                    Toast.makeText((Activity) context, (String) object, Toast.LENGTH_SHORT).show();
                                }
                            }
                        });

                    } else {
                        ActivityJump.jumpActivity((Activity) context, LoginActivity.class);
                    }
                }
            });
            // The audio frame is always hidden here, and the text and grid are reset to visible
            // before the grid is decided by the image list.
            viewHolder.rl_audio.setVisibility(View.GONE);
            viewHolder.text_content.setVisibility(View.VISIBLE);
            viewHolder.grid.setVisibility(View.VISIBLE);
            // This second call passes the text, its URL structure and isJump to RETextView; it is
            // skipped when the text is null, in which case the empty string set above stays.
            if (info.getText() != null) {
                viewHolder.text_content.setData(info.getText(), info.getUrlStruct(), isJump);
            }
            // A new GridAdapter is created on every bind; an empty or null image list hides the
            // grid.
            if (info.getImages() != null && info.getImages().size() != 0) {
                viewHolder.grid.setVisibility(View.VISIBLE);
                viewHolder.grid.setAdapter(new GridAdapter(context, info.getImages()));
            } else {
                viewHolder.grid.setVisibility(View.GONE);
            }
            // The small dot is shown only when the comment has both replies and likes.
            if (info.getCommentsCount() != 0 && info.getThumbNums() != 0) {
                viewHolder.img_point.setVisibility(View.VISIBLE);
            } else {
                viewHolder.img_point.setVisibility(View.GONE);
            }
            // With replies, shows the count label and a nested list built from info.getComments(),
            // creating a new ArticleAnswerfromAdapter that receives this row's position.
            if (info.getCommentsCount() != 0) {
                viewHolder.ll_answelist.setVisibility(View.VISIBLE);
                viewHolder.imgSanjiao.setVisibility(View.VISIBLE);
                viewHolder.text_commentbnum.setText(info.getCommentsCount() + "回复");
                viewHolder.answerlist.setAdapter(new ArticleAnswerfromAdapter(context, info.getComments(), 1, 0, position, true));
                // More than two replies shows the "view all" link with the total. Example: 5
                // replies gives "查看全部5条回复", and a tap opens ThinkDetailActivity with this
                // comment's ID as targetID.
                if (info.getCommentsCount() > 2) {
                    viewHolder.ll_lookmore.setVisibility(View.VISIBLE);
                    viewHolder.text_lookmpre.setText("查看全部" + info.getCommentsCount() + "条回复");
                    viewHolder.ll_lookmore.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putString("targetID", info.getCommentID());
                            ActivityJump.jumpActivity((Activity) context, ThinkDetailActivity.class, bundle);
                        }
                    });
                } else {
                    viewHolder.ll_lookmore.setVisibility(View.GONE);
                }
            } else {
                // Without replies the arrow, the reply block and the count label are cleared; the
                // "view all" link keeps whatever visibility the recycled row had.
                viewHolder.imgSanjiao.setVisibility(View.GONE);
                viewHolder.ll_answelist.setVisibility(View.GONE);
                viewHolder.text_commentbnum.setText("");
            }
            // Reply tap: a logged-in user gets InputActivity with the comment ID, the author's ID
            // and nickname, and this row's position; overridePendingTransition(0, 0) turns off the
            // switch animation. Otherwise LoginActivity opens.
            viewHolder.llCommet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (LoginUtil.isLogin(context)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("commentID", info.getCommentID());
                        bundle.putString("refUserID", info.getUser().getUserId());
                        bundle.putString("name", info.getUser().getNickName());
                        bundle.putInt("position", position);
                        ActivityJump.jumpActivity((Activity) context, InputActivity.class, bundle);
                        ((Activity) context).overridePendingTransition(0, 0);
                    } else {
                        ActivityJump.jumpActivity((Activity) context, LoginActivity.class);
                    }

                }
            });
            // Avatar tap opens PersonInfoActivity for the author with no login check.
            viewHolder.img_head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("targetUserID", info.getUser().getUserId());
                    ActivityJump.jumpActivity((Activity) context, PersonInfoActivity.class, bundle);
                }
            });
        }

        return convertView;
    }

    /**
     * Refreshes one row in place without rebinding the whole list. Off-screen positions only store
     * the new item, so a later getView shows its replies.
     */
    public void updataView(int position, CommentInfo info, ListView listView) {
        // ListView positions are absolute, but getChildAt counts only the rows on screen, so the
        // child index is position minus the first visible position. Example: with the first
        // visible row at 3, position 5 is child 2.
        int visibleFirstPosi = listView.getFirstVisiblePosition();
        int visibleLastPosi = listView.getLastVisiblePosition();

        if (position < visibleFirstPosi || position > visibleLastPosi) {
            // An off-screen row only gets its list entry replaced; position must be inside the
            // list for set to succeed.
            list.set(position, info);
        } else {
            // 得到view
            View view = listView.getChildAt(position - visibleFirstPosi);
            ViewHolder holder = (ViewHolder) view.getTag();
            // Only the reply block is refreshed here; the reply count label and the "view all"
            // link keep the values from the last bind until getView runs again.
            holder.ll_answelist.setVisibility(View.VISIBLE);
            holder.answerlist.setAdapter(new ArticleAnswerfromAdapter(context, info.getComments(), 1, 0, position, true));
            list.set(position, info);
        }
    }


    /**
     * Holds the row's child views, found once at inflation and kept in the view tag.
     */
    class ViewHolder {
        ImageView img_head;
        ImageView img_collect;
        ImageView img_pinglun;
        ImageView imgSanjiao;
        RETextView text_content;
        TextView text_sub;
        TextView text_time;
        TextView text_thumbnum;
        TextView textName1;
        CircleImageView img_point;
        ImageView img_huangguan;
        TextView text_commentbnum;
        NoScrollGridView grid;
        FrameLayout rl_audio;
        TextView text_length;
        TextView text_status;
        NoScrollListView answerlist;
        LinearLayout ll_answelist;
        LinearLayout ll_lookmore;
        LinearLayout llCollect;
        LinearLayout llCommet;
        LinearLayout ll_content;
        TextView text_lookmpre;
    }
}
