/*
 * Fills grid cells from a list of JumpSchoolInfo, each showing an icon loaded with Glide, a title
 * and an optional count badge. getView reuses recycled cells through a ViewHolder kept as the
 * view's tag, so the child views are looked up once per inflated cell. The list is kept by
 * reference, so getCount reflects whatever the caller's list holds when it is asked.
 */
package cn.com.ralrinix.parentchart.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.ralrinix.parentchart.App;
import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.bean.JumpSchoolInfo;

import com.bumptech.glide.Glide;

import java.util.List;

public class PageGridAdapter extends BaseAdapter {
	private List<JumpSchoolInfo> list;
	private Context mContext;
	public PageGridAdapter(Context mContext, List<JumpSchoolInfo> list) {
		this.mContext = mContext;
		this.list = list;
	}
	@Override
	public int getCount() {
		return list.size();
	}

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
		 ViewHolder holder =null;
		 // A new cell is inflated and its holder built only when the grid has no recycled view to
		 // hand back; otherwise the holder comes from the tag.
		 if(convertView == null) {
			 holder = new ViewHolder();
			 convertView = LayoutInflater.from(mContext).inflate(R.layout.item_pagegrid01, null);
			 holder.img = (ImageView) convertView.findViewById(R.id.img);
			 holder.text = (TextView) convertView.findViewById(R.id.text);
			 holder.tetx_num = (TextView) convertView.findViewById(R.id.tetx_num);
			 convertView.setTag(holder);
		 }else {
			 holder = (ViewHolder) convertView.getTag();
		}
		 JumpSchoolInfo info = list.get(position);
		Glide.with(App.instance).load(info.getConfigIconUrl()).into(holder.img);
		holder.text.setText(info.getConfigTitle());
		// The badge appears only for counts above one: a count of 0 or 1 hides it with GONE so it
		// takes no space, while 3 shows "3".
		if(info.getSearchResultCount()>1){
			holder.tetx_num.setVisibility(View.VISIBLE);
			// Appending "" makes a String, so setText takes text rather than treating the int as a
			// resource id.
			holder.tetx_num.setText(info.getSearchResultCount()+"");
		}else{
			holder.tetx_num.setVisibility(View.GONE);
		}
		return convertView;
	}
	/**
	 * Holds the three child views found once when a cell is inflated.
	 */
	class ViewHolder{
		ImageView img;
		TextView text;
		TextView tetx_num;
	}

}
