/*
 * Lists SchoolVisitSchedule entries, one row each, showing the visit date, a fixed label, the
 * booking method and a remark. The labels are written in code, and the two value lines get their
 * prefix joined on. setData swaps the list and redraws.
 */
package cn.com.ralrinix.parentchart.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.bean.SchoolVisitSchedule;

import java.util.List;

public class TanXiaoAdapter extends BaseAdapter {

	private  Context context;
	private  List<SchoolVisitSchedule> schedules;

	public TanXiaoAdapter(Context context,List<SchoolVisitSchedule> schedules){
		this.schedules = schedules;
		this.context = context;
	}

	/**
	 * Replaces the list outright; notifyDataSetChanged then makes the list view rebuild its rows
	 * from the new list.
	 */
	public void setData(List<SchoolVisitSchedule> schedules){
		this.schedules = schedules;
		notifyDataSetChanged();
	}


	@Override
	public int getCount() {
		// The list must be non-null, since its size is read directly.
		return schedules.size();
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
			convertView = LayoutInflater.from(context).inflate(R.layout.item_tanxiao, null);
			holder.textDes=(TextView) convertView.findViewById(R.id.text_desc);
			holder.textTime = (TextView) convertView.findViewById(R.id.text_time);
			holder.textRemark = (TextView) convertView.findViewById(R.id.text_remark);
			holder.textYuyue = (TextView) convertView.findViewById(R.id.text_yueyuefangshi);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		SchoolVisitSchedule info = schedules.get(position);
		if(info!=null){

			holder.textTime.setText(info.getVisitDate());
			// The same fixed label is set on every row; only the date, booking method and remark
			// change per entry.
			holder.textDes.setText("开放日期");
			holder.textYuyue.setText("预约方式："+info.getVisitType());
			holder.textRemark.setText("备注："+info.getRemark());

		}

		return convertView;
	}
	
	class ViewHolder{
		TextView textTime;
		TextView textDes;
		TextView textYuyue;
		TextView textRemark;
		
	}

}
