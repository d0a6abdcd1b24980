package com.obravex.common.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of T. Subclasses make and bind their own holders, inflate rows
 * with createView, and report row clicks through mListener and inner-view clicks through
 * mClickListener. mContext is the context of the RecyclerView once a row has been created.
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected List<T> mList;
    protected Context mContext;
    protected OnItemClickListener<T> mListener;
    protected OnClickListener mClickListener;

    public BaseAdapter(List<T> list) {
        this.mList = list;
    }

    /**
     * Number of data items. Adapters that add header or footer rows override getItemCount and
     * keep this as the data count.
     */
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public int getItemCount() {
        return getCount();
    }

    /**
     * Inflates layoutId into parent without attaching it, and keeps parent's context in mContext.
     */
    protected View createView(ViewGroup parent, int layoutId) {
        mContext = parent.getContext();
        return LayoutInflater.from(mContext).inflate(layoutId, parent, false);
    }

    /**
     * Shows list in place of the current rows. The list itself is kept, not copied.
     */
    public void setList(List<T> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    /**
     * Appends list after the current rows.
     */
    public void addList(List<T> list) {
        if (list == null || list.isEmpty()) return;
        if (mList == null) mList = new ArrayList<>();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public List<T> getList() {
        return mList;
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.mListener = listener;
    }

    public void setOnClickListener(OnClickListener listener) {
        this.mClickListener = listener;
    }

    public interface OnItemClickListener<T> {
        void onItemClick(View view, int position, T data);
    }

    /**
     * Click on a view inside a row; the row's data is usually put in the view's tag.
     */
    public interface OnClickListener {
        void onClick(View view);
    }
}
