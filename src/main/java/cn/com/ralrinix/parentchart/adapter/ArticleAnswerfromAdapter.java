/*
 * Supplies text-only list rows for a set of Comments, showing the author's nickname, an optional
 * reply-target name and the rich comment text, with no avatar, divider or timestamp. getCount
 * limits the rows to two when type is 1, and getView binds each row through a recycled ViewHolder.
 * Tapping a row requires a logged-in user and refuses replies to the user's own comment. Otherwise
 * it opens InputActivity with the author, the comment ID and the enclosing position.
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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.activity.InputActivity;
import cn.com.ralrinix.parentchart.activity.LoginActivity;
import cn.com.ralrinix.parentchart.bean.Comments;
import cn.com.ralrinix.parentchart.util.ActivityJump;
import cn.com.ralrinix.parentchart.util.BTPreferences;
import cn.com.ralrinix.parentchart.util.LoginUtil;
import cn.com.ralrinix.parentchart.view.RETextView;

import java.util.List;

public class ArticleAnswerfromAdapter extends BaseAdapter {
    private List<Comments> list;
    private int type;
    /**
     * A type1 of 1 sends the comment ID under "answerID"; any other value sends it under
     * "commentID".
     */
    private int type1;
    /**
     * Every row sends this same value as "position", so it refers to the enclosing item, not a row
     * here.
     */
    private int mposition;
    private boolean isJump;
    private int count;
    private Context context;

    public ArticleAnswerfromAdapter(Context context, List<Comments> list, int type, int type1, int mposition, boolean isJump) {
        this.list = list;
        this.context = context;
        this.type = type;
        this.type1 = type1;
        this.mposition = mposition;
        this.isJump = isJump;
    }

    @Override
    public int getCount() {
        // Four comments with type 1 give 2 rows; with any other type they give 4 rows.
        if (type == 1) {
            if (list.size() > 2) {
                count = 2;
            } else {
                count = list.size();
            }
        } else {
            count = list.size();
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        // Returns null here and 0 from getItemId for every position, so callers must read rows
        // from the list given to the constructor.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The layout is inflated only when there is no recycled row; a reused row gets its holder
        // back from its tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_articleanswerfrom, null);
            holder.ll_content = convertView.findViewById(R.id.ll_content);
            holder.text_content = convertView.findViewById(R.id.text_content);
            holder.text_fromname = convertView.findViewById(R.id.text_fromname);
            holder.text_toname = convertView.findViewById(R.id.text_toname);
            holder.text_huifu = convertView.findViewById(R.id.text_huifu);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final Comments info = list.get(position);

        holder.text_content.setData(info.getText(), info.getUrlStruct(), true);
        // A null to-user, a null ID or an empty ID all mark a top-level comment, so the reply
        // label and target name are hidden.
        if (info.getToUser() == null || (info.getToUser().getUserId() == null) || TextUtils.isEmpty(info.getToUser().getUserId())) {
            String name = info.getFromUser().getNickName();
            holder.text_fromname.setText(name);
            holder.text_huifu.setVisibility(View.GONE);
            holder.text_toname.setVisibility(View.GONE);

        } else {
            String name = info.getFromUser().getNickName();
            String name1 = info.getToUser().getNickName();
            holder.text_huifu.setVisibility(View.VISIBLE);
            holder.text_toname.setVisibility(View.VISIBLE);
            holder.text_fromname.setText(name);
            holder.text_toname.setText(name1);
        }

        // The listener is replaced on each bind so that it captures the comment now shown in this
        // recycled row.
        holder.ll_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Unauthenticated users are sent to LoginActivity before the stored user is read
                // for the comparison below.
                if (!LoginUtil.isLogin(context)) {
                    ActivityJump.jumpActivity((Activity) context, LoginActivity.class);
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("refUserID", info.getFromUser().getUserId());
                bundle.putString("name", info.getFromUser().getNickName());
                // A reply to one's own comment only shows a toast and launches nothing.
                if (BTPreferences.getInstance(context).getmUser().getUserId().equals(info.getFromUser().getUserId())) {
                    Toast.makeText(context, "自己不能回复自己", Toast.LENGTH_SHORT).show();
                } else {
                    // Both branches add the same author, name and position entries; only the key
                    // holding the comment ID differs.
                    if (type1 == 1) {
                        bundle.putString("answerID", info.getCommentID());
                        bundle.putInt("position", mposition);
                        ActivityJump.jumpActivity((Activity) context, InputActivity.class, bundle);
                    } else {
                        bundle.putString("commentID", info.getCommentID());
                        bundle.putInt("position", mposition);
                        ActivityJump.jumpActivity((Activity) context, InputActivity.class, bundle);
                    }
                }


            }
        });


        return convertView;
    }

    class ViewHolder {
        TextView text_fromname;
        TextView text_toname;
        TextView text_huifu;
        RETextView text_content;
        LinearLayout ll_content;
    }
}
