/*
 * Shows TagInfo items from mList in a RecyclerView, each row with the tag name and a check box.
 * Check box changes are written back into the TagInfo at the row's position. Each bind sets the
 * box from isSelected, so ticks follow the data, not the recycled view.
 */
package cn.com.ralrinix.parentchart.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.bean.TagInfo;

import com.obravex.common.view.BaseAdapter;

import java.util.List;

public class RalriNixTagsAdapter extends BaseAdapter<TagInfo> {
    public RalriNixTagsAdapter(List<TagInfo> mList) {
        super(mList);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated from item_ask_parents_tag through the base class's createView.
        return new ViewHolder(createView(parent, R.layout.item_ask_parents_tag));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        TagInfo tagInfo = mList.get(position);
        viewHolder.tvTagName.setText(tagInfo.getTagName());
        viewHolder.cbSelect.setChecked(tagInfo.isSelected());
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.cb_select)
        CheckBox cbSelect;
        @Bind(R.id.tv_tag_name)
        TextView tvTagName;

        public ViewHolder(View view) {
            super(view);
            // The fields must be bound here, before the listener is attached to cbSelect below.
            ButterKnife.bind(this, view);

            cbSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    // The position is read when the box changes, so the TagInfo updated is the one
                    // the holder shows at that moment.
                    TagInfo tagInfo = mList.get(getLayoutPosition());
                    tagInfo.setSelected(b);
                    mList.set(getLayoutPosition(), tagInfo);
                }
            });
        }
    }
}
