/*
 * Binds a list of FriendScoreListInfo entries to item_xiaomi_paihang rows, with a view holder in
 * each row's tag. The list is held by reference. setData swaps it, and updataView patches a single
 * entry and redraws just that row by rebinding its on-screen child in place, without refreshing
 * the whole list.
 */
package cn.com.ralrinix.parentchart.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.bean.FriendScoreListInfo;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * The friends' ranking: rank, avatar, name, level, time value and whether there is time to collect,
 * shown as the ranking screen's header shows the user's own entry.
 */
public class XiaoMiPaihangAdapter extends BaseAdapter {

    private Context context;
    private List<FriendScoreListInfo> list;

    public XiaoMiPaihangAdapter(Context context, List<FriendScoreListInfo> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Swaps the list without notifying. The caller must call notifyDataSetChanged.
     */
    public void setData(List<FriendScoreListInfo> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_xiaomi_paihang, null);
            viewHolder.textNo = (TextView) convertView.findViewById(R.id.text_no);
            viewHolder.imgHead = (ImageView) convertView.findViewById(R.id.img_head);
            viewHolder.textName = (TextView) convertView.findViewById(R.id.text_name);
            viewHolder.textLevel = (TextView) convertView.findViewById(R.id.text_level);
            viewHolder.textValue = (TextView) convertView.findViewById(R.id.text_value);
            viewHolder.imgCollect = (ImageView) convertView.findViewById(R.id.img_collect);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        FriendScoreListInfo info = list.get(position);
        // The entry's rank is shown after a NO. prefix: rank 3 reads "NO.3".
        viewHolder.textNo.setText("NO." + info.getRank());
        viewHolder.textName.setText(info.getNickName());
        // Level 0 leaves the field blank, and level 5 shows "L5".
        viewHolder.textLevel.setText(info.getLevel() != 0 ? "L" + info.getLevel() : "");
        // The field is blank when the score value is 0. Otherwise it shows the exp value followed
        // by h, so an exp value of 12 reads "12h".
        viewHolder.textValue.setText(info.getScoreValue() != 0 ? info.getExpValue() + "h" : "");
        // Set on every bind because a recycled row keeps the previous entry's visibility.
        viewHolder.imgCollect.setVisibility(info.isHasShareableScore() ? View.VISIBLE : View.GONE);
        // Handing Glide the avatar on each bind replaces any load still pending on a recycled
        // row's image.
        Glide.with(context).load(info.getUserIconUrl()).into(viewHolder.imgHead);
        return convertView;
    }

    /**
     * Replaces the entry at position and redraws its row when the row is on screen.
     */
    public void updataView(int position, FriendScoreListInfo info, ListView listView) {
        // A null entry, a null list or an out-of-range position returns without any change.
        if (info == null || list == null || position < 0 || position >= list.size()) {
            return;
        }
        // The list is shared by reference, so the caller's list changes too.
        list.set(position, info);
        // Children are indexed from the first visible row: with position 12 and first visible 10,
        // child 2 is rebound. For an off-screen row getChildAt returns null, and the row picks up
        // the new entry at its next normal bind.
        int index = position - listView.getFirstVisiblePosition();
        View view = listView.getChildAt(index);
        if (view != null) {
            // Passing the existing child as convertView makes getView reuse that row's holder and
            // rewrite its views in place; the returned view is not needed.
            getView(position, view, listView);
        }
    }

    class ViewHolder {
        TextView textNo, textName, textLevel, textValue;
        ImageView imgHead, imgCollect;
    }
}
