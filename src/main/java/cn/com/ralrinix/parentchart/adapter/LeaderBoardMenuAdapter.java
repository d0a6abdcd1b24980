/*
 * Renders each string item of a PowerMenu popup as a row holding one text view. It reuses the
 * passed row view when one is given and redraws the list when the selection changes.
 */
package cn.com.ralrinix.parentchart.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.ralrinix.parentchart.R;

import com.skydoves.powermenu.MenuBaseAdapter;

public class LeaderBoardMenuAdapter extends MenuBaseAdapter<String> {

    @Override
    public View getView(int index, View view, ViewGroup parent) {
        Context context = parent.getContext();

        if (view == null) {
            view = ((LayoutInflater) context.getSystemService
                    (Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_leader_board_memu, parent, false);
        }
        TextView textView = (TextView) view.findViewById(R.id.tv_content);
        textView.setText((String) getItem(index));

        // The filled row is passed on to MenuBaseAdapter.getView instead of being returned
        // directly.
        return super.getView(index, view, parent);
    }

    @Override
    public void setSelectedPosition(int position) {
        super.setSelectedPosition(position);
        notifyDataSetChanged();
    }
}
