/*
 * Fills a simple list with one text line per row, drawn from one of two lists chosen by state: the
 * school's contact entries when state is 0, otherwise the names of related schools. Only the list
 * selected by state is read, in both getCount and getView.
 */
package cn.com.ralrinix.parentchart.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.bean.SchoolInfo;
import cn.com.ralrinix.parentchart.bean.phoneinfo;

import java.util.List;

public class PhoneNumAdapter extends BaseAdapter {

    private Context mContext;
    private List<phoneinfo> phonelist;
    private List<SchoolInfo> relateSchoolInfoList;
    // 0 是学校的联系方式
    // 其他 显示关联学校的名称
    private int state;

    public PhoneNumAdapter(Context context, int state, List<phoneinfo> phonelist, List<SchoolInfo> relateSchoolInfoList) {
        mContext = context;
        this.phonelist = phonelist;
        this.relateSchoolInfoList = relateSchoolInfoList;
        this.state = state;
    }


    @Override
    public int getCount() {
        // Any state other than 0, including negative values, selects relateSchoolInfoList.
        if (state == 0) {
            return phonelist.size();
        } else {
            return relateSchoolInfoList.size();
        }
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
        ViewHolder holder;
        View itemView;
        // A new row inflates item_phonenum and caches its text view in the tag; a recycled row
        // reuses that holder.
        if (convertView == null) {
            holder = new ViewHolder();
            itemView = LayoutInflater.from(mContext).inflate(R.layout.item_phonenum, null);
            holder.textphonenumber = (TextView) itemView.findViewById(R.id.textphonenumber);

            itemView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
            itemView = convertView;
        }

        if (state == 0) {
            // The landline number is preferred; when it is null or empty the mobile is used
            // instead, so an empty telephone with mobile M and contacter C gives the text "M C".
            if (phonelist.get(position).getTelephone() != null && !TextUtils.isEmpty(phonelist.get(position).getTelephone())) {
                holder.textphonenumber.setText(phonelist.get(position).getTelephone() + " " + phonelist.get(position).getContacter());
            } else {
                holder.textphonenumber.setText(phonelist.get(position).getMobile() + " " + phonelist.get(position).getContacter());
            }
        } else {
            // Related-school rows show only getPartName.
            holder.textphonenumber.setText(relateSchoolInfoList.get(position).getPartName());
        }
        return itemView;
    }


    class ViewHolder {
        TextView textphonenumber;

    }
}
