/*
 * Shows the products that can be picked, each row with a name, a price, a checkbox image and a
 * bought tag. Which rows are checked is read from the ListView passed in, through isItemChecked,
 * rather than kept here. The list's choice state is therefore the one source, and rows must be
 * redrawn after it changes for the checkbox images to follow.
 */
package cn.com.ralrinix.parentchart.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.bean.CommitProductId;
import cn.com.ralrinix.parentchart.bean.SimpleProduct;

import java.util.List;

public class CourseProductAdapter extends BaseAdapter {
    private Context mContext;
    private List<CommitProductId> commitlistinfo;
    private List<SimpleProduct> list;
    /**
     * Must be the same list view this adapter is attached to, since positions are looked up in its
     * checked-item state.
     */
    private ListView listview;

    public CourseProductAdapter(Context mContext, List<SimpleProduct> list, List<CommitProductId> commitlistinfo, ListView listview) {
        this.mContext = mContext;
        this.list = list;
        this.commitlistinfo = commitlistinfo;
        this.listview = listview;
    }

    /**
     * Replaces only the commit id list. The product list from the constructor stays, so the row
     * count is unchanged.
     */
    public void setData(List<CommitProductId> commitlistinfo) {
        this.commitlistinfo = commitlistinfo;
        notifyDataSetChanged();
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
        ViewHolder vh;

        if (convertView == null) {
            vh = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_courseproduct, null);

            vh.text_productname = convertView.findViewById(R.id.text_productname);
            vh.text_productmoney = convertView.findViewById(R.id.text_productmoney);
            vh.img_select = convertView.findViewById(R.id.img_select);
            vh.text_nodata = convertView.findViewById(R.id.text_nodata);
            vh.text_yigou = convertView.findViewById(R.id.text_yigou);

            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        SimpleProduct info = list.get(position);
        vh.text_productname.setText(info.getProductName());
        // The sale price is prefixed with "¥ ", e.g. 99 shows "¥ 99". The no-data text is hidden
        // in every row.
        vh.text_productmoney.setText("¥ " + info.getSalePrice());
        vh.text_nodata.setVisibility(View.GONE);
        if(listview.isItemChecked(position)){
            vh.img_select.setImageResource(R.mipmap.img_selectcheckbox);
        }else{
            vh.img_select.setImageResource(R.mipmap.img_checkbox);
        }

        // The bought tag follows isCurUserBuy and is reset both ways so a recycled row does not
        // keep it.
        if(info.isCurUserBuy()){
            vh.text_yigou.setVisibility(View.VISIBLE);
        }else{
            vh.text_yigou.setVisibility(View.GONE);
        }

        return convertView;
    }

    class ViewHolder {
        TextView text_productname;
        TextView text_productmoney;
        ImageView img_select;
        TextView text_nodata;
        TextView text_yigou;
    }
}
