/*
 * List adapter that shows schools as rows with a name, an address and an optional distance,
 * reusing row views through a ViewHolder kept in the view tag. setData swaps the backing list and
 * refreshes the list. Distances above 1000 are shown in km, formatted by FormatUtil.m2. Other
 * positive distances are shown as whole metres. A distance that is zero or negative hides the
 * distance text.
 */
package cn.com.ralrinix.parentchart.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.bean.FormatUtil;
import cn.com.ralrinix.parentchart.bean.SchoolInfo;

import java.util.List;

public class SchoolItemAdapterTo extends BaseAdapter {
	private Context context;
	private List<SchoolInfo> poiItems;
	private LayoutInflater inflater;

	public SchoolItemAdapterTo(Context mContext, List<SchoolInfo> list) {
		this.context = mContext;
		this.poiItems = list;
		inflater = LayoutInflater.from(mContext);
	}

	/**
	 * getCount calls size() on this list, so it must not be null.
	 */
	public void setData(List<SchoolInfo> list) {
		this.poiItems = list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return poiItems.size();
	}

	@Override
	public Object getItem(int position) {
		return poiItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is the position itself, so ids are only stable while the list order stays the
		// same.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.item_school, null);
			holder.text_name = (TextView) convertView
					.findViewById(R.id.text_name);
			holder.text_distance = (TextView) convertView
					.findViewById(R.id.text_distance);
			holder.text_address = (TextView) convertView
					.findViewById(R.id.text_address);
			holder.rl_address = (RelativeLayout) convertView
					.findViewById(R.id.rl_address);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// The address row is made visible on every bind, so a reused row always shows it.
		holder.rl_address.setVisibility(View.VISIBLE);
		//设置学校地址
		holder.text_address.setText(poiItems.get(position).getAddress());
		//设置学校名称
		holder.text_name.setText(poiItems.get(position).getPartName());
		//设置距离
		if(poiItems.get(position).getDistances() > 0){
		    holder.text_distance.setVisibility(View.VISIBLE);
        	// For example, 2500 becomes FormatUtil.m2(2.5) followed by " km". Exactly 1000 does
        	// not pass this test and shows as "1000 m".
        	if(poiItems.get(position).getDistances() > 1000){
        		holder.text_distance.setText("距您 " +
        				FormatUtil.m2(poiItems.get(position).getDistances()/1000)
        				+ " km");
        	}else{
        		// The cast drops the fraction, so 999.7 shows as "999 m".
        		holder.text_distance.setText("距您 " +
        				(int)poiItems.get(position).getDistances()
        				+ " m");
        	}
    	}else{
    		// The placeholder text is set even though the view is hidden.
    		holder.text_distance.setVisibility(View.GONE);
    		holder.text_distance.setText("距离");
    	}

		return convertView;
	}

	/**
	 * 缓存view
	 * 
	 */
	class ViewHolder {
		TextView text_name, text_distance,text_address;
		RelativeLayout rl_address;
	}
}
