/*
 * Binds user search results to a ListView-style list: avatar, subject line and nickname, with the
 * first occurrence of the search word in the nickname coloured. Rows reuse their child views
 * through a holder kept in the row tag, and highlighting happens only when a search word was given
 * at construction.
 */
package cn.com.ralrinix.parentchart.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.bean.UserInfo;

import com.bumptech.glide.Glide;

import java.util.List;

public class SearchUserAdapter extends BaseAdapter {
    private Context context;
    private List<UserInfo> userlist;
    private String searchWord;

    public SearchUserAdapter(Context context, List<UserInfo> userlist) {
        this.context = context;
        this.userlist = userlist;
    }

    /**
     * searchWord may be null, in which case getView shows names without colouring.
     */
    public SearchUserAdapter(Context context, List<UserInfo> userlist, String searchWord) {
        this.context = context;
        this.userlist = userlist;
        this.searchWord = searchWord;
    }

    @Override
    public int getCount() {
        return userlist.size();
    }

    @Override
    public Object getItem(int position) {
        // No item or stable id is exposed: getItem gives null and getItemId gives 0 for every
        // position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_searchuser, null);
            viewHolder.imgHead = (ImageView) convertView.findViewById(R.id.img_head);
            viewHolder.textName = (TextView) convertView.findViewById(R.id.text_name);
            viewHolder.textSub = (TextView) convertView.findViewById(R.id.text_sub);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }


        UserInfo userInfo = userlist.get(position);
        // A null entry leaves the row's views untouched, so a recycled row keeps the previous
        // user's content.
        if (userInfo != null) {
            Glide.with(context)
                    .load(userInfo.getUserIconUrl())
                    .into(viewHolder.imgHead);
            viewHolder.textSub.setText(userInfo.getSubject());

            String text = userInfo.getNickName();
            // A null word becomes -1 and goes to the plain-text branch. For example, nickname
            // "Anna" with word "nn" gives start 1 and end 3, which colours only the two n's.
            int start = searchWord == null ? -1 : text.indexOf(searchWord);
            if (start == -1) {//没找到
                viewHolder.textName.setText(text);
            } else {
                int end = start + searchWord.length();
                SpannableString spannableString = new SpannableString(text);
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#F76548"));
                spannableString.setSpan(foregroundColorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                viewHolder.textName.setText(spannableString);
            }
        }
        return convertView;
    }

    class ViewHolder {
        ImageView imgHead;
        TextView textName;
        TextView textSub;

    }
}
