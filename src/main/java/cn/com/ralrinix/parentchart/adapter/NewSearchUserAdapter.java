/*
 * Shows user search results with an avatar, a subject and a nickname, colouring the first
 * occurrence of the search word inside the nickname. The word is given at construction and read on
 * every bind. Null entries are skipped during binding. A click passes the position and entry to
 * the base adapter's listener, but only when that position is inside the current list.
 */
package cn.com.ralrinix.parentchart.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.bean.UserInfo;

import com.bumptech.glide.Glide;
import com.obravex.common.view.BaseAdapter;

import java.util.List;

public class NewSearchUserAdapter extends BaseAdapter<UserInfo> {
    private String searchWord;

    public NewSearchUserAdapter(List<UserInfo> list, String searchWord) {
        super(list);
        this.searchWord = searchWord;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new UserViewHolder(createView(parent, R.layout.item_searchuser));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        UserViewHolder userViewHolder = (UserViewHolder) holder;
        UserInfo userInfo = mList.get(position);
        if (userInfo != null){
            // The avatar URL is loaded straight into the image view, with no size query and no
            // transform.
            Glide.with(mContext).load(userInfo.getUserIconUrl()).into(userViewHolder.imgHead);
            userViewHolder.textSub.setText(userInfo.getSubject());
            String nickName = userInfo.getNickName();
            // highlight the first occurrence of the search word
            int index = nickName.indexOf(searchWord);
            if ( index == -1){
                userViewHolder.textName.setText(nickName);
            }else {
                // For nickname "Tom Lee" and word "Lee", index is 4 and indexEnd is 7, so only
                // "Lee" takes the colour.
                int indexEnd = index + searchWord.length();
                SpannableString ss = new SpannableString(nickName);
                ss.setSpan(new ForegroundColorSpan(Color.parseColor("#F76548")), index, indexEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                userViewHolder.textName.setText(ss);
            }

        }
    }

    class UserViewHolder extends RecyclerView.ViewHolder {
        ImageView imgHead;
        TextView  textName;
        TextView  textSub;

        public UserViewHolder(View itemView) {
            super(itemView);
            imgHead = (ImageView) itemView.findViewById(R.id.img_head);
            textName = (TextView) itemView.findViewById(R.id.text_name);
            textSub = (TextView) itemView.findViewById(R.id.text_sub);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The size check skips the click when the layout position is at or beyond the
                    // end of the list. For example, position 5 with 5 entries is skipped, so
                    // mList.get is never called with that index.
                    if (mListener != null && mList.size() > getLayoutPosition()) {
                        mListener.onItemClick(v, getLayoutPosition(), mList.get(getLayoutPosition()));
                    }
                }
            });
        }

    }
}
