package com.skydoves.powermenu;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the PowerMenu library's base list adapter: holds the menu items and the selected
 * position. A subclass fills the row in getView and then hands it to super.getView, which returns it.
 */
public class MenuBaseAdapter<T> extends BaseAdapter {

    private final List<T> itemList = new ArrayList<>();
    private int selectedPosition = -1;

    public MenuBaseAdapter() {
    }

    @Override
    public int getCount() {
        return itemList.size();
    }

    @Override
    public Object getItem(int position) {
        return itemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        return view;
    }

    public void addItemList(List<T> items) {
        itemList.addAll(items);
        notifyDataSetChanged();
    }

    public List<T> getItemList() {
        return itemList;
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }
}
