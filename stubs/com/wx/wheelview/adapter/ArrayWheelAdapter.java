/*
 * getView needs attach() to have been called first, which WheelView.setWheelAdapter does, because
 * the row height and style come from the attached wheel. Adapter position n shows data index n -
 * 1, so 3 items give 5 rows.
 */
package com.wx.wheelview.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.wx.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the wheel library's ArrayWheelAdapter: shows each item's text in a row of the
 * WheelView it is set on, in the wheel's style, with a blank row before the first item and after
 * the last so either can stand in the middle.
 */
public class ArrayWheelAdapter extends BaseAdapter {

    private final Context context;
    private final List<Object> data = new ArrayList<>();
    private WheelView wheelView;

    public ArrayWheelAdapter(Context context) {
        this.context = context;
    }

    public void attach(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    public void setData(List list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    public int getDataCount() {
        return data.size();
    }

    public Object getDataItem(int index) {
        return data.get(index);
    }

    @Override
    public int getCount() {
        return data.size() + 2;
    }

    @Override
    public Object getItem(int position) {
        int index = position - 1;
        return index >= 0 && index < data.size() ? data.get(index) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView = (TextView) convertView;
        if (textView == null) {
            textView = new TextView(context);
            textView.setGravity(Gravity.CENTER);
            textView.setSingleLine(true);
            textView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    wheelView.getRowHeight()));
        }
        Object item = getItem(position);
        textView.setText(item == null ? "" : String.valueOf(item));
        WheelView.WheelViewStyle style = wheelView.getStyle();
        boolean selected = position - 1 == wheelView.getSelection();
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? style.selectedTextSize : style.textSize);
        textView.setTextColor(selected ? style.selectedTextColor : style.textColor);
        return textView;
    }
}
