/*
 * Binds a list of UserInfo records to rows of item_user, each with an avatar, a nickname, an
 * optional subject line, a divider and a follow button styled from the record's two follow flags.
 * The list is held by reference, and setData swaps it, sets the footer mode and refreshes the
 * rows. Tapping the button on a row not yet followed either opens LoginActivity when no logged-in
 * user id is stored, or calls FollowService. The service callback marks the record followed and
 * restyles the row only while the reused view is still bound to that same record.
 */
package cn.com.ralrinix.parentchart.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.activity.LoginActivity;
import cn.com.ralrinix.parentchart.bean.UserInfo;
import cn.com.ralrinix.parentchart.util.ActivityJump;
import cn.com.ralrinix.parentchart.util.BTPreferences;
import cn.com.ralrinix.parentchart.web.service.FollowService;
import cn.com.ralrinix.parentchart.web.service.OnResultlistener;

import com.bumptech.glide.Glide;

import java.util.List;

public class UserAdapter extends BaseAdapter {
    private Context context;
    private List<UserInfo> userfolist;
    /**
     * Controls the divider on every row: it defaults to true, the two-argument constructor turns
     * it off, and only the four-argument constructor keeps it on.
     */
    private boolean isNeedLine = true;
    private int type;
    /**
     * When true, the last row also shows the total number of users in the list; setData can change
     * it.
     */
    private boolean isFinish;

    /**
     * Builds an adapter with no footer count and no dividers, with isFinish left false and type
     * left 0.
     */
    public UserAdapter(Context context, List<UserInfo> list) {
        this.context = context;

        this.userfolist = list;
        isNeedLine = false;
    }

    /**
     * Keeps dividers on and takes the footer mode from isFinish.
     */
    public UserAdapter(Context context, List<UserInfo> list, int type, boolean isFinish) {
        this.context = context;
        this.type = type;
        this.userfolist = list;
        this.isFinish = isFinish;
    }

    /**
     * Replaces the list and both modes, then notifyDataSetChanged makes the ListView rebind the
     * visible rows with the new values.
     */
    public void setData(List<UserInfo> list, int type, boolean isFinish) {
        this.userfolist = list;
        this.type = type;
        this.isFinish = isFinish;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The list must not be null, because its size is read directly.
        return userfolist.size();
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
    public View getView(final int i, View view, ViewGroup viewGroup) {
        final ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            // Inflating with a null parent means the root layout_ attributes of item_user are not
            // applied to the row.
            view = LayoutInflater.from(context).inflate(R.layout.item_user, null);
            holder.img_head = (ImageView) view.findViewById(R.id.img_head);
            holder.text_name = (TextView) view.findViewById(R.id.text_name);
            holder.text_desc = (TextView) view.findViewById(R.id.text_desc);
            holder.text_status = (TextView) view.findViewById(R.id.text_status);
            holder.textNum = (TextView) view.findViewById(R.id.text_num);
            holder.imgLine = (ImageView) view.findViewById(R.id.img_line);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Visibility is set in every branch because a reused view may come from the row that
        // showed the count; with isFinish true and 5 users, only position 4 shows 5 and the others
        // are hidden.
        if (isFinish) {
            if (i == userfolist.size() - 1) {
                holder.textNum.setVisibility(View.VISIBLE);
                holder.textNum.setText("共" + userfolist.size() + "位家长");
            } else {
                holder.textNum.setVisibility(View.GONE);
            }
        } else {
            holder.textNum.setVisibility(View.GONE);
        }
        final UserInfo info = userfolist.get(i);
        // Recording the bound user lets the asynchronous follow callback tell whether this view
        // has since been reused for another row.
        holder.boundInfo = info;
        if (info.getUserIconUrl() != null) {
            Glide.with(context)
                    .load(info.getUserIconUrl())
                    .crossFade()
                    .into(holder.img_head);
        }
        if (info.getNickName() != null) {
            holder.text_name.setText(info.getNickName());
        }

        // A null or empty subject hides the line, so a reused row does not keep showing an earlier
        // subject.
        if (info.getSubject() != null && !TextUtils.isEmpty(info.getSubject())) {
            holder.text_desc.setVisibility(View.VISIBLE);
            holder.text_desc.setText(info.getSubject());
        } else {
            holder.text_desc.setVisibility(View.GONE);
        }
        holder.imgLine.setVisibility(isNeedLine ? View.VISIBLE : View.GONE);

        // Mutual and one-way follows share the gray style and differ only in label; neither sets a
        // listener, and setClickable(false) stops a listener left from an earlier binding of this
        // view from firing.
        if (info.isFollowedByMe() && info.isMeFollowed()) {
            holder.text_status.setClickable(false);
            holder.text_status.setText("互相关注");
            holder.text_status.setBackgroundResource(R.drawable.shape_bggray);
            holder.text_status.setTextColor(context.getResources().getColor(R.color.color4A));
        } else if (info.isFollowedByMe()) {
            holder.text_status.setClickable(false);
            holder.text_status.setText("已关注");
            holder.text_status.setBackgroundResource(R.drawable.shape_bggray);
            holder.text_status.setTextColor(context.getResources().getColor(R.color.color4A));
        } else {
            holder.text_status.setTextColor(context.getResources().getColor(R.color.white));
            holder.text_status.setBackgroundResource(R.drawable.shape_e96c53);
            // Clickable is turned back on because a reused view may have been disabled by a
            // followed row; the new listener then replaces any earlier one.
            holder.text_status.setClickable(true);
            holder.text_status.setText("关注");
            holder.text_status.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A missing stored user or user id counts as logged out; the cast requires the
                    // adapter's context to be an Activity, or a ClassCastException is thrown.
                    if (BTPreferences.getInstance(context).getmUser() == null || BTPreferences.getInstance(context).getmUser().getUserId() == null) {
                        ActivityJump.jumpActivity((Activity) context, LoginActivity.class);
                    } else {
                        FollowService service = new FollowService();
                        // The user id is read from the current list by position at tap time, while
                        // the callback updates the info captured when the row was bound.
                        service.followService(userfolist.get(i).getUserId(), 1, new OnResultlistener() {
                            @Override
                            public void onResult(boolean isSuccess, int code, Object message) {
                                // On success the user is marked followed, so a later rebind keeps
                                // the followed button, and the button is restyled in place, using
                                // the row's mutual-follow flag, if the view still shows this user.
                                if (isSuccess) {
                                    info.setFollowedByMe(true);
                                    if (holder.boundInfo != info) {
                                        return;
                                    }
                                    if (info.isMeFollowed()) {
                                        holder.text_status.setClickable(false);
                                        holder.text_status.setText("互相关注");
                                        holder.text_status.setBackgroundResource(R.drawable.shape_bggray);
                                        holder.text_status.setTextColor(context.getResources().getColor(R.color.color4A));
                                    } else {
                                        holder.text_status.setClickable(false);
                                        holder.text_status.setText("已关注");
                                        holder.text_status.setBackgroundResource(R.drawable.shape_bggray);
                                        holder.text_status.setTextColor(context.getResources().getColor(R.color.color4A));
                                    }
                                } else {
                                    // The failure message is cast to String, so the service must
                                    // pass a String as the message or the cast throws.
                                    Toast.makeText(context, (String) message, Toast.LENGTH_SHORT).show();
                                }

                            }
                        });
                    }
                }
            });
        }

        return view;
    }

    /**
     * Holds the row's child views, found once at inflation, and the user last bound, so reusing a
     * view skips findViewById.
     */
    class ViewHolder {
        /**
         * 用户头像
         */
        ImageView img_head;
        /**
         * 用户昵称
         */
        TextView text_name;
        /**
         * 关注状态
         */
        TextView text_status;
        /**
         * 用户的描述
         */
        TextView text_desc;

        /**
         * 总的家长数
         */
        TextView textNum;

        ImageView imgLine;

        /**
         * The user this view is currently bound to.
         */
        UserInfo boundInfo;

    }
}
