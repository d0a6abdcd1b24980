/*
 * Backs a list view of map search results. The PoiItem list is held by reference and each row's
 * title and snippet are bound into item_address, with a view holder cached in the row's tag.
 */
package cn.com.ralrinix.parentchart.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.ralrinix.parentchart.R;

import com.amap.api.services.core.PoiItem;

import java.util.List;

/**
 * Lists the places a map search found, each with its name and address, in the row layout of
 * AddressAdapterTo. A null list shows no rows.
 */
public class AddressAdapter extends BaseAdapter {

    private List<PoiItem> poiItems;
    private LayoutInflater inflater;
    private Context context;

    public AddressAdapter(Context context, List<PoiItem> poiItems) {
        this.context = context;
        this.poiItems = poiItems;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return poiItems == null ? 0 : poiItems.size();
    }

    @Override
    public Object getItem(int i) {
        // Unlike getCount, there is no null check here; with a null list the count is 0, so no
        // item is requested.
        return poiItems.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            viewHolder = new ViewHolder();
            // Inflated without a parent, so layout_ attributes on the row's root are not applied.
            view = inflater.inflate(R.layout.item_address, null);
            viewHolder.text_name = (TextView) view.findViewById(R.id.text_name);
            viewHolder.text_address = (TextView) view.findViewById(R.id.text_address);
            // The holder stored in the tag lets a recycled row skip the findViewById calls in the
            // else branch.
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        PoiItem item = poiItems.get(position);
        // The PoiItem title goes into the name field and its snippet into the address field.
        viewHolder.text_name.setText(item.getTitle());
        viewHolder.text_address.setText(item.getSnippet());
        return view;
    }

    class ViewHolder {
        TextView text_name;
        TextView text_address;
    }
}
