/*
 * Drives a ListView of products with a quantity counter and add and remove buttons. Each row's
 * count comes from selectnum, matched by product id. A button press does not change the count. It
 * reports +1 or -1, the position and the product id to the hosting context, after checking the
 * count against the stock and against zero. New selections come back through setData, which
 * redraws the list.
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
import cn.com.ralrinix.parentchart.bean.CommitProductId;
import cn.com.ralrinix.parentchart.bean.FormatUtil;
import cn.com.ralrinix.parentchart.bean.SimpleProduct;

import java.util.List;

public class ProductAdapter extends BaseAdapter {
    private Context mContext;
    private List<SimpleProduct> list;
    /**
     * Current selections; each entry pairs a product id with an item count.
     */
    private List<CommitProductId> selectnum;
    public onItemClickListener listener;
    public void setData( List<CommitProductId> selectnum) {
        this.selectnum = selectnum;
        notifyDataSetChanged();
    }
    public  ProductAdapter(Context mContext , List<SimpleProduct> list , List<CommitProductId> selectnum){
        this.mContext = mContext;
        this.list = list;
        this.selectnum = selectnum;
        // The context must implement onItemClickListener, or this cast throws ClassCastException.
        listener = (ProductAdapter.onItemClickListener)mContext;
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
    class  ViewHolder{
        TextView text_productname;
        TextView text_productmoney;
        ImageView img_add;
        ImageView img_delete;
        TextView textnum;
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view;
        final ViewHolder holder;
        if (convertView == null){
            holder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_product,null);
            holder.text_productname = (TextView) view.findViewById(R.id.text_productname);
            holder.text_productmoney= (TextView) view.findViewById(R.id.text_productmoney);
            holder.img_delete = (ImageView) view.findViewById(R.id.img_delete);
            holder.img_add = (ImageView) view.findViewById(R.id.img_add);
            holder.textnum = (TextView) view.findViewById(R.id.textnum);
            view.setTag(holder);
        }else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        final SimpleProduct info = list.get(position);
        holder.text_productname.setText(info.getProductName());
        holder.text_productmoney.setText("¥ "+FormatUtil.m1(info.getSalePrice()));
        holder.img_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check uses the count on screen, not the selection list. Example: with 2
                // shown and stock 2, 2 >= 2, so the add is ignored.
                if(Integer.parseInt(holder.textnum.getText().toString()) >= info.getProductInventory()){
                    return;
                }
                listener.onItemClicklitsber(1,position,info.getProductId());
            }
        });
        holder.img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(Integer.parseInt(holder.textnum.getText().toString()) == 0){
                    return;
                }
                listener.onItemClicklitsber(-1,position,info.getProductId());
            }
        });

        // The count is reset first because reused views keep the previous row's number. The loop
        // does not break, so if an id appears twice, the last match wins.
        holder.textnum.setText("0");
        for (int i = 0 ;i < selectnum.size();i++){
            if(selectnum.get(i).getProductId().equals(info.getProductId())){
                holder.textnum.setText(selectnum.get(i).getItemCount()+"");
            }
        }
        return view;
    }
    public interface  onItemClickListener{
        void onItemClicklitsber(int type,int position,String Id);
    }
}
