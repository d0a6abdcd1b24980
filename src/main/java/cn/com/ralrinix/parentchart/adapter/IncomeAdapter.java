/*
 * ListView adapter for balance entries. Each row shows a title, the amount prefixed with "+", a
 * company badge for corporate users, and a timestamp shown either as relative time or as a
 * formatted date. Rows are recycled through a ViewHolder kept in the view tag, and setData
 * replaces the list and refreshes it.
 */
package cn.com.ralrinix.parentchart.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.bean.BlanceItemInfo;
import cn.com.ralrinix.parentchart.util.DateUtil;

import java.util.List;

/**
 * 收入支出适配器
 */

public class IncomeAdapter extends BaseAdapter {
    private List<BlanceItemInfo>inComeListInfo;
    private Context context;


    public IncomeAdapter(Context context, List<BlanceItemInfo>itemDatas) {
        this.context = context;
        inComeListInfo= itemDatas;


    }

    @Override
    public int getCount() {
        // The list must not be null, since its size is read directly.
        return inComeListInfo.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    public void setData(List<BlanceItemInfo>itemDatas) {
        this.inComeListInfo=itemDatas;
        notifyDataSetChanged();
    }
    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        IncomeAdapter.ViewHolder mHolder = null;
        View itemView=null;
        if (convertView == null) {
            mHolder = new IncomeAdapter.ViewHolder();

            //实例化加载布局文件
            itemView = LayoutInflater.from(context).inflate(R.layout.item_income, null);
            mHolder.textTitle = (TextView) itemView.findViewById(R.id.text_title);
            mHolder.textTime = (TextView) itemView.findViewById(R.id.text_time);
            mHolder.textAdd = (TextView) itemView.findViewById(R.id.text_add);
            mHolder.img_company= (ImageView) itemView.findViewById(R.id.img_company);
            itemView.setTag(mHolder);
        } else {
            mHolder = (IncomeAdapter.ViewHolder) convertView.getTag();
            itemView = convertView;
        }
        BlanceItemInfo item=    inComeListInfo.get(i);
        // A null entry skips all binding, so the row keeps whatever it was last bound with.
        if (item!=null){
            // Visibility is set in both branches because a recycled row may still show the badge
            // from another entry.
            if (item.isCorpUser()) {
                mHolder.img_company.setVisibility(View.VISIBLE);
            }else {
                mHolder.img_company.setVisibility(View.GONE);
            }
            mHolder.textTitle.setText(item.getTitle());
            mHolder.textAdd.setText("+" + item.getAmount());
            // The timestamp is in milliseconds, matching the thresholds below and
            // DateUtil.getMills.
            long time= item.getDatetime();
            // Cases are checked in order: today under a minute gives "刚刚", under an hour gives
            // minutes, otherwise hours; yesterday gives "昨天" plus HH:mm; earlier this year gives
            // MM-dd HH:mm; other years give yyyy-MM-dd.
            if (DateUtil.isNowYear(time)) {
                if (DateUtil.isNowday(time)) {
                    if (DateUtil.getMills() - time < 60 * 1000) {
                        mHolder.textTime.setText("刚刚");
                    } else if (DateUtil.getMills() - time < 60 * 60 * 1000) {
                        // Integer division truncates: 150,000 ms ago gives 150,000/1000/60 = 2,
                        // shown as "2分钟以前".
                        mHolder.textTime.setText(((DateUtil.getMills() - time) / 1000 / 60) + "分钟以前");
                    } else {
                        // For example, 10,740,000 ms (2h59m) ago gives 10,740,000/1000/60/60 = 2,
                        // shown as "2小时以前".
                        mHolder.textTime.setText(((DateUtil.getMills() - time) / 1000 / 60 / 60) + "小时以前");
                    }

                } else if (DateUtil.isYesterDay(time)) {
                    mHolder.textTime.setText("昨天  " + DateUtil.millToData(time, "HH:mm"));

                } else {
                    mHolder.textTime.setText(DateUtil.millToData(time, "MM-dd HH:mm"));
                }
            } else {
                mHolder.textTime.setText(DateUtil.millToData(time, "yyyy-MM-dd"));
            }
        }

        return itemView;

    }

    class ViewHolder {  //为了重用布局的优化库
        TextView textTitle;
        TextView textTime;
        TextView textAdd;
        ImageView img_company;
    }
}
