/*
 * Fills a grid or list of school feature cards from the list passed at construction. Each card
 * shows an icon loaded with Glide, a title and a description, and rows reuse their child views
 * through a holder kept in the row tag.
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
import cn.com.ralrinix.parentchart.bean.Schoolcard;

import com.bumptech.glide.Glide;

import java.util.List;

public class SchoolTagGridAdapter extends BaseAdapter {
    private Context context;
    private List<Schoolcard> list;

    public SchoolTagGridAdapter(Context context, List<Schoolcard> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself as the item and the same number as the id, so callers get an
        // index rather than the card.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_schooltagadapter, null);
            viewHolder.imgFeature = (ImageView) convertView.findViewById(R.id.img_feature);
            viewHolder.textFeaturetitle = (TextView) convertView.findViewById(R.id.text_featuretitle);
            viewHolder.textFeaturecontent = (TextView) convertView.findViewById(R.id.text_featurecontent);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }


        // The icon, description and title are all rewritten on every bind, so no field keeps a
        // recycled row's value.
        Glide.with(context).load(list.get(position).getIcon()).into(viewHolder.imgFeature);
        viewHolder.textFeaturecontent.setText(list.get(position).getCardDescription());
        viewHolder.textFeaturetitle.setText(list.get(position).getName());
        return convertView;
    }

    class ViewHolder {
        ImageView imgFeature;
        TextView textFeaturetitle;
        TextView textFeaturecontent;
    }
}
