/*
 * Fills grid cells from a list of JumpSchoolInfo with a title and an image drawn with rounded
 * corners through GlideRoundCornerTransform. Cells are recycled through a ViewHolder stored as the
 * view's tag, so lookups happen once per inflated cell. When an item has no icon address, a fixed
 * image address is loaded instead, so each cell still requests an image with the same corner
 * rounding.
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

import cn.com.ralrinix.parentchart.App;
import cn.com.ralrinix.parentchart.R;
import com.obravex.common.glide.GlideRoundCornerTransform;
import cn.com.ralrinix.parentchart.bean.JumpSchoolInfo;

import com.bumptech.glide.Glide;

import java.util.List;

public class PageGridAdapter02 extends BaseAdapter {
	private List<JumpSchoolInfo> list;
	private Context mContext;
	public PageGridAdapter02(Context mContext, List<JumpSchoolInfo> list) {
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
		 if(convertView == null) {
			 holder = new ViewHolder();
			 convertView = LayoutInflater.from(mContext).inflate(R.layout.item_pagegrid02, null);
			 holder.text = (TextView) convertView.findViewById(R.id.text);
			 holder.img_main = (ImageView) convertView.findViewById(R.id.img_main);
			 convertView.setTag(holder);
		 }else {
			 holder = (ViewHolder) convertView.getTag();
		}
		holder.text.setText(list.get(position).getConfigTitle());
		// TextUtils.isEmpty already treats null as empty, so both a null and an empty address go
		// to the else branch.
		if(list.get(position).getConfigIconUrl()!=null&& !TextUtils.isEmpty(list.get(position).getConfigIconUrl())) {
			// A new transform object is built on each bind, with 4 passed as the corner value.
			Glide.with(App.instance).load(list.get(position).getConfigIconUrl()).transform(new GlideRoundCornerTransform(mContext, 4)).into(holder.img_main);
		}else {
			// The fixed address carries its own size parameters in the query string.
			Glide.with(App.instance).load("http://static.example/aa24b1b52ce3f01b6ac8fdc670b08dca.jpg?imageView2/1/w/600/h/380").transform(new GlideRoundCornerTransform(mContext, 4)).into(holder.img_main);
		}
		return convertView;
	}
	/**
	 * Keeps the title and image views found when the cell was inflated.
	 */
	class ViewHolder{
		ImageView img_main;
		TextView text;
	}
}
