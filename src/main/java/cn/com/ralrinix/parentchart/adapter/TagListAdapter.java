/*
 * Shows search results as rows, each with a parent tag's name and a non-scrolling grid of its
 * child tags. Each bind gives the grid a new TagAdapter over those children and a click listener.
 * The listener opens TopicActivity with the clicked child's id.
 */
package cn.com.ralrinix.parentchart.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.activity.TopicActivity;
import cn.com.ralrinix.parentchart.bean.SearchListInfo;
import cn.com.ralrinix.parentchart.bean.TagInfo;
import cn.com.ralrinix.parentchart.util.ActivityJump;
import cn.com.ralrinix.parentchart.view.NoScrollGridView;

import java.util.List;

public class TagListAdapter extends BaseAdapter {

	private Context context;
	private List<SearchListInfo> list;

	public TagListAdapter(Context context, List<SearchListInfo> list){
		this.context = context;
		this.list = list;
	}


	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int i) {
		return null;
	}

	@Override
	public long getItemId(int i) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {
		
		ViewHolder holder;
		if (convertView == null) {

			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_taglist, null);
			holder.grid=(NoScrollGridView)convertView.findViewById(R.id.grid_ccomplishment);
			holder.textTitle=(TextView) convertView.findViewById(R.id.text_title);
			

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Captured per bind so a tap on the grid looks up the child in this row's list, not in a
		// row shown earlier by a recycled view.
		final List<TagInfo> chillist=list.get(position).getChildrenTags();
		holder.textTitle.setText(list.get(position).getTagName());
		// A new TagAdapter is built on every bind, because a recycled row's grid may still hold
		// another row's children.
		holder.grid.setAdapter(new TagAdapter(context, list.get(position).getChildrenTags()));
		holder.grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
									int arg2, long arg3) {
				Bundle bundle = new Bundle();
				// The grid position indexes into the same child list the grid adapter shows, so
				// the id matches the tapped cell. The context must be an Activity for the cast
				// below.
				bundle.putString("topicID", chillist.get(arg2).getTagId());

				ActivityJump.jumpActivity((Activity) context,
				TopicActivity.class, bundle);
			}
		});

		return convertView;
	}
	
	class ViewHolder{
		NoScrollGridView grid;
		TextView textTitle;
	}

}
