/*
 * Shows users as rows with a round avatar, a nickname, subject text and a divider line. getView
 * reuses rows through a ViewHolder, loads the avatar with Glide, and hides the name or subject
 * view when that text is empty. The divider is hidden only on the last row. A null list gives a
 * count of zero.
 */
package cn.com.ralrinix.parentchart.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.bean.UserInfo;
import cn.com.ralrinix.parentchart.view.CircleImageView;

import com.bumptech.glide.Glide;

import java.util.List;

public class AnchorAdapter extends BaseAdapter{
    private Context context;
    private List<UserInfo> userInfoList;

    public AnchorAdapter(Context context, List<UserInfo> userInfoList) {
        this.context = context;
        this.userInfoList = userInfoList;
    }

    @Override
    public int getCount() {
        return userInfoList == null ? 0 : userInfoList.size();
    }

    /**
     * getItem and getItemId carry no data, so read users from the list passed to the constructor.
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
        ViewHolder viewHolder = null;

        // A recycled row brings its holder in the tag, so the lookups run only when a row is first
        // inflated.
        if (convertView == null) {
            viewHolder = new ViewHolder();

            view = LayoutInflater.from(context).inflate(R.layout.item_anchor, null);

            viewHolder.img_head = (CircleImageView) view.findViewById(R.id.img_head);
            viewHolder.text_name = (TextView) view.findViewById(R.id.text_name);
            viewHolder.text_desc = (TextView) view.findViewById(R.id.text_desc);

            viewHolder.img_line = (ImageView) view.findViewById(R.id.img_line);

            view.setTag(viewHolder);
        }else {
            view = convertView;
            viewHolder = (ViewHolder) view.getTag();
        }

        // A null entry skips all binding for this position.
        UserInfo userInfo = userInfoList.get(position);
        if (userInfo != null) {

            // This is checked on every bind because rows are recycled. For example, with 5 users,
            // position 4 hides the line and positions 0 to 3 show it, even in a reused view that
            // last hid it.
            if(position == userInfoList.size() - 1){
                viewHolder.img_line.setVisibility(View.GONE);
            }else {
                viewHolder.img_line.setVisibility(View.VISIBLE);
            }

            // Glide clears any earlier request on this view before starting the new load, so a
            // recycled row does not end up with the previous user's picture.
            Glide.with(context).load(userInfo.getUserIconUrl()).into(viewHolder.img_head);

            // TextUtils.isEmpty also treats null as empty, so the name shows only when it has at
            // least one character; otherwise the view is GONE and takes no space.
            if(userInfo.getNickName() != null && !TextUtils.isEmpty(userInfo.getNickName())){
                viewHolder.text_name.setVisibility(View.VISIBLE);
                viewHolder.text_name.setText(userInfo.getNickName());
            }else {
                viewHolder.text_name.setVisibility(View.GONE);
            }

            // The subject follows the same rule: null or empty hides the description view.
            if(userInfo.getSubject() != null && !TextUtils.isEmpty(userInfo.getSubject())){
                viewHolder.text_desc.setVisibility(View.VISIBLE);
                viewHolder.text_desc.setText(userInfo.getSubject());
            }else {
                viewHolder.text_desc.setVisibility(View.GONE);
            }

        }

        return view;
    }

    class ViewHolder{
        CircleImageView img_head;
        TextView text_name;
        TextView text_desc;

        ImageView img_line;
    }
}
