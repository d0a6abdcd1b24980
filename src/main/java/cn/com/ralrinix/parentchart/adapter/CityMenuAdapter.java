/*
 * Row adapter for a PowerMenu list of city names. Each row shows its string, and only the selected
 * position shows a check mark. Changing the selection redraws the rows so the mark moves.
 */
package cn.com.ralrinix.parentchart.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.ralrinix.parentchart.R;

import com.skydoves.powermenu.MenuBaseAdapter;

public class CityMenuAdapter extends MenuBaseAdapter<String> {

    public CityMenuAdapter(int selectedPosition) {
        setSelectedPosition(selectedPosition);
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        Context context = viewGroup.getContext();

        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.item_city_memu, viewGroup, false);
        }

        TextView tv = (TextView) view.findViewById(R.id.tv_content);
        tv.setText((String) getItem(position));

        View checkView = view.findViewById(R.id.img_checked);
        if (getSelectedPosition() == position) {
            checkView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the mark's space, so the text lines up in marked
            // and unmarked rows.
            checkView.setVisibility(View.INVISIBLE);
        }

        return super.getView(position, view, viewGroup);
    }

    @Override
    public void setSelectedPosition(int position) {
        super.setSelectedPosition(position);
        // Redrawing here makes a new selection show at once, instead of waiting for the list to
        // redraw for some other reason.
        notifyDataSetChanged();
    }
}
