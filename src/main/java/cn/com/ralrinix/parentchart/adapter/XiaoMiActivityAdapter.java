/*
 * Lists score activity entries, each row showing the entry's action description and a time
 * relative to now taken from its timestamp in milliseconds. Today's entries show a fixed label
 * under one minute, whole minutes under one hour, and whole hours after that. Yesterday shows a
 * fixed label, other days this year show MM-dd, and other years show yyyy-MM-dd. Rows reuse
 * recycled views through a ViewHolder kept in the view's tag.
 */
package cn.com.ralrinix.parentchart.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.bean.scoreActivityListInfo;
import cn.com.ralrinix.parentchart.util.DateUtil;

import java.util.List;

public class XiaoMiActivityAdapter extends BaseAdapter {

    private Context context;
    private List<scoreActivityListInfo> list;

    public XiaoMiActivityAdapter(Context context, List<scoreActivityListInfo> list) {
        super();
        this.context = context;
        this.list = list;
    }

    public void setData(List<scoreActivityListInfo> list) {
        // Only the list reference changes; the caller must call notifyDataSetChanged for the rows
        // to redraw.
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
    public View getView(final int position, View convertView, ViewGroup parent) {

        final ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.itm_xiaomiactivity, null);
            viewHolder.text_activitynickname = (TextView) convertView.findViewById(R.id.text_activitynickname);
            viewHolder.text_action = (TextView) convertView.findViewById(R.id.text_action);
            viewHolder.text_time = (TextView) convertView.findViewById(R.id.text_time);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The holder's nickname view is looked up but not set here; only the action and time views
        // change per row.
        scoreActivityListInfo info = list.get(position);
        viewHolder.text_action.setText(info.getActionDesc());
        long ms = info.getGetTime();
        // Checks go from the widest range down: the year, then today, then the gap from now in
        // milliseconds.
        if (DateUtil.isNowYear(ms)) {
            if (DateUtil.isNowday(ms)) {
                if (DateUtil.getMills() - ms < 60 * 1000) {
                    viewHolder.text_time.setText("刚刚");
                } else if (DateUtil.getMills() - ms < 60 * 60 * 1000) {
                    // Integer division truncates. A gap of 150000 ms gives 150000 / 1000 / 60 = 2
                    // minutes.
                    viewHolder.text_time.setText((DateUtil.getMills() - ms) / 1000 / 60 + "分钟以前");
                } else {
                    // Also truncates. A gap of 9000000 ms (2.5 hours) shows 2.
                    viewHolder.text_time.setText((DateUtil.getMills() - ms) / 1000 / 60 / 60 + "小时以前");
                }

            } else {
                if (DateUtil.isYesterDay(ms)) {
                    viewHolder.text_time.setText("昨天");
                }else {
                    // Earlier days this year show only month and day; other years add the year on
                    // the line below.
                    viewHolder.text_time.setText(DateUtil.millToData(ms,"MM-dd"));
                }
            }
        } else {
            viewHolder.text_time.setText(DateUtil.millToData(ms,"yyyy-MM-dd"));
        }
        return convertView;
    }

    class ViewHolder {
        TextView text_activitynickname, text_action, text_time;
    }
}
