/*
 * Lists the files of one course, with a picture, speaker, title, audio length and an icon for the
 * free, bought or locked state. A tip icon appears for files with a tip link. Tapping it opens
 * that link in a web view for free or bought files, the package pay order screen for other files,
 * and login when the user is not logged in. Rows are recycled through a ViewHolder in the view
 * tag, and the productId given at construction is the one sent to payment.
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
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.ralrinix.parentchart.App;
import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.activity.CoursePayOrderActivity;
import cn.com.ralrinix.parentchart.activity.LoginActivity;
import cn.com.ralrinix.parentchart.activity.WebViewActivity;
import cn.com.ralrinix.parentchart.bean.CourseFile;
import cn.com.ralrinix.parentchart.util.ActivityJump;
import cn.com.ralrinix.parentchart.util.LoginUtil;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * description：课程包子课程
 */
public class CourseVideoAdapter extends BaseAdapter {
    private Context context;
    private List<CourseFile> filelist;
    private String productId;

    public CourseVideoAdapter(Context context, List<CourseFile> filelist, String productId) {
        this.context = context;
        this.filelist = filelist;
        this.productId = productId;
    }

    public void setData(List<CourseFile> filelist) {
        this.filelist = filelist;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The list must not be null; CoursePackageAdapter only builds this adapter for a non-empty
        // file list.
        return filelist.size();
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
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder vh;
        if (view == null) {
            vh = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_coursevideo, null);
            vh.text_name = view.findViewById(R.id.text_name);
            vh.text_author = view.findViewById(R.id.text_author);
            vh.text_audiolength = view.findViewById(R.id.text_audiolength);
            vh.img_head = view.findViewById(R.id.img_head);
            vh.text_audiostatus = view.findViewById(R.id.text_audiostatus);
            vh.img_money = view.findViewById(R.id.img_money);
            vh.img_state = view.findViewById(R.id.img_state);
            vh.img_stateline = view.findViewById(R.id.img_stateline);
            vh.text_playnum = view.findViewById(R.id.text_playnum);

            view.setTag(vh);
        } else {
            vh = (ViewHolder) view.getTag();
        }
        CourseFile info = filelist.get(i);

        if (info != null) {
            // The picture and speaker line depend on the author being present. Without one, Glide
            // is given a null source and the speaker text is cleared, so a recycled row does not
            // show the previous file's values. Pictures load through App.instance rather than the
            // row's context.
            if (info.getAuthor() != null) {
                Glide.with(App.instance).load(info.getMainPicUrl()).into(vh.img_head);
                vh.text_author.setText("主讲人：" + info.getAuthor().getNickName());
            } else {
                Glide.with(App.instance).load((String) null).into(vh.img_head);
                vh.text_author.setText("");
            }
            if (info.getTitle() != null) {
                vh.text_name.setText(info.getTitle());
            }

            // The audio length is shown as its raw number, e.g. 125 reads "125", with no unit
            // added here.
            vh.text_audiolength.setText(info.getAudioLength()+"");

            // Free files show the "免费听" label, the state line and videostate01. Paid files hide
            // both and use videostate01 when bought and videostate02 otherwise, so free and bought
            // files share an icon.
            if (info.isFree()) {
                vh.text_audiostatus.setVisibility(View.VISIBLE);
                vh.text_audiostatus.setText("免费听");

                vh.img_stateline.setVisibility(View.VISIBLE);
                vh.img_state.setImageResource(R.mipmap.videostate01);
            } else {
                vh.img_stateline.setVisibility(View.GONE);
                vh.text_audiostatus.setVisibility(View.GONE);

                if (info.isCurUserBuy) {
                    vh.img_state.setImageResource(R.mipmap.videostate01);
                }else{
                    vh.img_state.setImageResource(R.mipmap.videostate02);
                }
            }

            // The tip icon shows only for a non-empty tip URL.
            if (info.getCourseTipUrl() != null && !TextUtils.isEmpty(info.getCourseTipUrl())) {
                vh.img_money.setVisibility(View.VISIBLE);
            } else {
                vh.img_money.setVisibility(View.GONE);
            }

            // The listener is set even when the icon is hidden. It reads the info captured in this
            // bind, so it acts on the file now in the row.
            vh.img_money.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (LoginUtil.isLogin(context)) {
                        Bundle bundle = new Bundle();
                        if (info.isCurUserBuy || info.isFree()) {
                            bundle.putString("url", info.getCourseTipUrl());
                            ActivityJump.jumpActivity((Activity) context, WebViewActivity.class, bundle);
                        } else {
                            bundle.putString("productId", productId);
                            ActivityJump.jumpActivity((Activity) context, CoursePayOrderActivity.class, bundle);
                        }
                    } else {
                        ActivityJump.jumpActivity((Activity) context, LoginActivity.class);
                    }
                }
            });
        }
        return view;
    }

    class ViewHolder {
        TextView text_audiostatus;
        TextView text_name;
        TextView text_author;
        TextView text_audiolength;
        ImageView img_stateline;
        ImageView img_state;
        ImageView img_money;
        ImageView img_head;
        TextView text_playnum;
    }
}
