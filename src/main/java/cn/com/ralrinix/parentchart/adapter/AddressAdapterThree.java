/*
 * Adapts a list of MyPoitemInfo to rows of the item_address layout, showing only each item's title
 * and hiding the address line. setData swaps in the reference it is given and calls
 * notifyDataSetChanged so the list redraws.
 */
package cn.com.ralrinix.parentchart.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.bean.MyPoitemInfo;

import java.util.List;

public class AddressAdapterThree extends BaseAdapter{

    private List<MyPoitemInfo> poiItems;
    private LayoutInflater inflater;
    private Context context;

    public AddressAdapterThree(Context context, List<MyPoitemInfo> poiItems) {
        this.context = context;
        this.poiItems = poiItems;
        inflater = LayoutInflater.from(context);
    }

    /**
     * mList must not be null, because getCount reads its size directly.
     */
    public void setData(List<MyPoitemInfo> mList){
        this.poiItems = mList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return poiItems.size();
    }

    @Override
    public Object getItem(int i) {
        return poiItems.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an id names a different item after setData changes
        // the list.
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // Inflation and the two lookups happen only for a new row; a recycled row gets its holder
        // back from the tag.
        if(view == null){
            viewHolder = new ViewHolder();

            view = inflater.inflate(R.layout.item_address, null);

            viewHolder.text_name = (TextView) view.findViewById(R.id.text_name);

            viewHolder.text_address = (TextView) view.findViewById(R.id.text_address);

            view.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) view.getTag();
        }

        viewHolder.text_name.setText(poiItems.get(position).getTitle());

        // This is set on every bind, so a recycled row never shows the address view.
        viewHolder.text_address.setVisibility(View.GONE);

        return view;
    }

    class ViewHolder{
        TextView text_name;
        TextView text_address;
    }
}
