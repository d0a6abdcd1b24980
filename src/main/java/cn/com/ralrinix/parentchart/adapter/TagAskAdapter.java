/*
 * Lists tags as rows with a round icon, name, description and an ask button. A tap on the button
 * opens the question screen for that tag when the user is logged in, and the login screen
 * otherwise. Rows reuse recycled views through the holder kept in the view tag.
 */
package cn.com.ralrinix.parentchart.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.activity.LoginActivity;
import cn.com.ralrinix.parentchart.answer.AnswerQuestionActivity;
import cn.com.ralrinix.parentchart.bean.TagInfo;
import cn.com.ralrinix.parentchart.util.ActivityJump;
import cn.com.ralrinix.parentchart.util.LoginUtil;
import cn.com.ralrinix.parentchart.view.CircleImageView;

import com.bumptech.glide.Glide;

import java.util.List;

public class TagAskAdapter extends BaseAdapter {

    private Context context;
    private List<TagInfo> list;

    public TagAskAdapter(Context context, List<TagInfo> list) {
        this.context = context;
        this.list = list;
    }


    @Override
    public int getCount() {
        return list.size();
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
    public View getView(int position, View convertView, ViewGroup arg2) {

        ViewHolder holder;
        if (convertView == null) {

            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_asktaglist, null);
            holder.imgAsk = (TextView) convertView.findViewById(R.id.text_ask);
            holder.textSub = (TextView) convertView.findViewById(R.id.text_sub);
            holder.textTitle = (TextView) convertView.findViewById(R.id.text_title);
            holder.imgHead = (CircleImageView) convertView.findViewById(R.id.img_head);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Declared final so the click listener below captures this row's tag.
        final TagInfo info = list.get(position);

        if(info !=null){
            holder.textTitle.setText(info.getTagName());
            holder.textSub.setText(info.getDescript());

            Glide.with(context).load(info.getTagIconUrl()).into(holder.imgHead);

            // The listener is replaced on each bind, so a recycled row's button acts on the tag it
            // now shows.
            holder.imgAsk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The login state is checked at tap time, not at bind time, so logging in
                    // after the list was drawn takes effect on the next tap.
                    if(LoginUtil.isLogin(context)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("title", info.getTagName());
                        bundle.putString("tagId", info.getTagId());
                        // Passes the tag name as "title" and the id as "tagId". The context is
                        // cast to Activity, so the adapter must be built with an Activity.
                        ActivityJump.jumpActivity((Activity) context, AnswerQuestionActivity.class, bundle);
                    }else{
                        ActivityJump.jumpActivity((Activity) context, LoginActivity.class);
                    }
                }
            });

        }


        return convertView;
    }

    class ViewHolder {
        CircleImageView imgHead;
        TextView textTitle;
        TextView textSub;
        TextView imgAsk;
    }

}
