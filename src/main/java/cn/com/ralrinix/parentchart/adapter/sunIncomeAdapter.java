/*
 * Shows income records as list rows. Each row shows the action description, the score with two
 * decimals and an h suffix, a fixed plus sign, and a time label. The form of the label depends on
 * DateUtil checks on the record time: relative minutes or hours for today, yesterday with the
 * clock time, month and day within the current year, and the full date for other years. A row is
 * inflated once and then reused through the ViewHolder stored in its tag.
 */
package cn.com.ralrinix.parentchart.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.bean.SunListInfo;
import cn.com.ralrinix.parentchart.util.DateUtil;

import java.text.DecimalFormat;
import java.util.List;

public class sunIncomeAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<SunListInfo> inComeListInfo;

    public sunIncomeAdapter(LayoutInflater inflater, List<SunListInfo> inComeListInfo) {
        this.inflater = inflater;
        this.inComeListInfo = inComeListInfo;
    }

    /**
     * Swaps the backing list only; nothing here notifies observers, so the rows stay as drawn
     * until the adapter is notified.
     */
    public void setData(List<SunListInfo> inComeListInfo) {
        this.inComeListInfo = inComeListInfo;
    }

    @Override
    public int getCount() {
        return inComeListInfo.size();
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
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.itm_sun, null);
            viewHolder.text_title = (TextView) convertView.findViewById(R.id.text_title);
            viewHolder.text_time = (TextView) convertView.findViewById(R.id.text_time);
            viewHolder.text_income = (TextView) convertView.findViewById(R.id.text_income);
            viewHolder.text_fuhao = (TextView) convertView.findViewById(R.id.text_fuhao);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The pattern always prints two decimals and at least one integer digit, so 3.5 shows as
        // 3.50 and 0.456 as 0.46.
        DecimalFormat df = new DecimalFormat("######0.00");
        // Joining with an empty string turns a null description into the text null instead of
        // throwing.
        viewHolder.text_title.setText("" + inComeListInfo.get(position).getActionDesc());
        viewHolder.text_income.setText(df.format(inComeListInfo.get(position).getScoreValue()) + "h");
        viewHolder.text_fuhao.setText("+");
        long todayMills = inComeListInfo.get(position).getGetTime();
        // The checks go from the widest to the narrowest: current year, then today, then
        // yesterday. So a time from another year shows only its date, even if it falls on
        // yesterday's day.
        if (DateUtil.isNowYear(todayMills)) {
            if (DateUtil.isNowday(todayMills)) {
                // Integer division truncates the elapsed time. Under 60000 ms gives the just-now
                // text, 300000 ms gives 5 minutes, and 9000000 ms (2.5 hours) gives 2 hours.
                if (DateUtil.getMills() - todayMills < 1 * 60 * 1000) {
                    viewHolder.text_time.setText("刚刚");
                } else if (DateUtil.getMills() - todayMills < 60 * 60 * 1000) {
                    viewHolder.text_time.setText((DateUtil.getMills() - todayMills) / 1000 / 60 + "分钟以前");
                } else {
                    viewHolder.text_time.setText((DateUtil.getMills() - todayMills) / 1000 / 60 / 60 + "小时以前");
                }
            } else if (DateUtil.isYesterDay(todayMills)) {
                viewHolder.text_time.setText("昨天  " + DateUtil.millToData(todayMills, "HH:mm"));
            } else {
                viewHolder.text_time.setText((DateUtil.millToData(todayMills, "MM-dd HH:mm")));
            }
        } else {
            viewHolder.text_time.setText((DateUtil.millToData(todayMills, "yyyy-MM-dd")));
        }
        return convertView;
    }

    class ViewHolder {
        TextView text_title;
        TextView text_time;
        TextView text_income;
        TextView text_fuhao;
    }
}
