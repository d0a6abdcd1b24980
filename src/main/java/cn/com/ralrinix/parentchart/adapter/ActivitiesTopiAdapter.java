/*
 * Lists topic tags; each row shows an icon, a name, a description and a follow toggle. getView
 * reuses rows through a ViewHolder and sets fresh listeners on every call. When the user is logged
 * in, tapping the toggle shows loading and asks FollowTagService to follow (1) or unfollow (0) the
 * tag. The callback calls LoadingUtil.hidding, updates the item's followed flag, and restyles the
 * button only if the row still shows that item. Logged-out users are sent to LoginActivity, and
 * tapping the icon opens TopicActivity for the tag.
 */
package cn.com.ralrinix.parentchart.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.activity.LoginActivity;
import cn.com.ralrinix.parentchart.activity.TopicActivity;
import cn.com.ralrinix.parentchart.bean.TopicListinfo;
import cn.com.ralrinix.parentchart.util.ActivityJump;
import cn.com.ralrinix.parentchart.util.LoginUtil;
import cn.com.ralrinix.parentchart.web.service.FollowTagService;
import cn.com.ralrinix.parentchart.web.service.OnResultlistener;

import com.bumptech.glide.Glide;
import com.obravex.common.dialog.LoadingUtil;

import java.util.List;

public class ActivitiesTopiAdapter extends BaseAdapter {
    private List<TopicListinfo> list;
    private Context context;

    public ActivitiesTopiAdapter(Context context, List<TopicListinfo> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    /**
     * getItem and getItemId return null and 0 for every position, so callers must read items from
     * the list they passed in.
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
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        final ViewHolder viewHolder;
        // A recycled convertView already carries its ViewHolder as tag, so the findViewById
        // lookups run only when a new row is inflated.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_activitiestopic, null);
            viewHolder.imgHead = (ImageView) view.findViewById(R.id.img_head);
            viewHolder.textName = (TextView) view.findViewById(R.id.text_name);
            viewHolder.textGuanzhu = (TextView) view.findViewById(R.id.text_guanzhu);
            viewHolder.textSub = (TextView) view.findViewById(R.id.text_sub);
            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (ViewHolder) view.getTag();
        }
        final TopicListinfo info = list.get(position);
        // Records which item the row now shows. The follow callbacks compare against it to tell
        // whether the row was recycled while the request was running.
        viewHolder.info = info;
        if (info != null) {
            final ViewHolder viewHolder1 = viewHolder;
            Glide.with(context).load(info.getTagIconUrl()).error(R.mipmap.defaultpeople02).into(viewHolder.imgHead);
            viewHolder.textName.setText(info.getTagName());
            viewHolder.textSub.setText(info.getDescript());
            // The followed and unfollowed states differ in background, label and text colour. The
            // callbacks below repeat the same three settings.
            if (info.isFollowed()) {
                viewHolder.textGuanzhu.setBackgroundResource(R.mipmap.icon_08);
                viewHolder.textGuanzhu.setText("已关注");
                viewHolder.textGuanzhu.setTextColor(context.getResources().getColor(R.color.gray99));
            } else {
                viewHolder.textGuanzhu.setBackgroundResource(R.mipmap.icon_07);
                viewHolder.textGuanzhu.setText("+关注");
                viewHolder.textGuanzhu.setTextColor(context.getResources().getColor(R.color.themecolortext));
            }
            // Listeners are replaced on every bind, so they always refer to the item the row
            // currently shows.
            viewHolder.textGuanzhu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // isFollowed is read at click time, not at bind time, so a tap after a
                    // successful toggle sends the opposite request.
                    if (LoginUtil.isLogin(context)) {
                        LoadingUtil.showLoading(context);
                        if (info.isFollowed()) {
                            // An argument of 0 asks to unfollow. The flag on info changes only
                            // when the service reports success, so a failed request leaves the row
                            // unchanged and shows the returned message.
                            new FollowTagService().followtag(info.getTagId(), 0, new OnResultlistener() {
                                @Override
                                public void onResult(boolean success, int idNum, Object result) {
                                    LoadingUtil.hidding();
                                    if (success) {
                                        info.setFollowed(false);
                                        // This is a reference comparison. If the row was rebound
                                        // to another item before the reply arrived, only the data
                                        // is updated and the view keeps showing its new item.
                                        if (viewHolder1.info == info) {
                                            viewHolder1.textGuanzhu.setBackgroundResource(R.mipmap.icon_07);
                                            viewHolder1.textGuanzhu.setText("+关注");
                                            viewHolder1.textGuanzhu.setTextColor(context.getResources().getColor(R.color.themecolortext));
                                        }
                                    } else {
                                        // On failure, result is cast to String and shown as a
                                        // toast.
                                        Toast.makeText(context, (String) result, Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                        } else {
                            // An argument of 1 asks to follow; this branch mirrors the unfollow
                            // branch above.
                            new FollowTagService().followtag(info.getTagId(), 1, new OnResultlistener() {
                                @Override
                                public void onResult(boolean success, int idNum, Object result) {
                                    LoadingUtil.hidding();
                                    if (success) {
                                        info.setFollowed(true);
                                        if (viewHolder1.info == info) {
                                            viewHolder1.textGuanzhu.setBackgroundResource(R.mipmap.icon_08);
                                            viewHolder1.textGuanzhu.setText("已关注");
                                            viewHolder1.textGuanzhu.setTextColor(context.getResources().getColor(R.color.gray99));
                                        }
                                    } else {
                                        Toast.makeText(context, (String) result, Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                        }
                    }else {
                        // This cast requires the adapter to be built with an Activity context.
                        ActivityJump.jumpActivity((Activity) context,LoginActivity.class);
                    }
                }
            });
            viewHolder.imgHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TopicActivity.startMe(context, info.getTagId(), false);
                }
            });
        }

        return view;
    }

    /**
     * Holds the row's view references plus the item currently bound to the row.
     */
    class ViewHolder {
        ImageView imgHead;
        TextView textName;
        TextView textGuanzhu;
        TextView textSub;
        TopicListinfo info;
    }
}
