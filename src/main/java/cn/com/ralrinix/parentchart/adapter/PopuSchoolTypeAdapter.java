/*
 * Lists school phrase names for a popup and highlights the one equal to the phrase given at
 * construction with a different text color and a visible image. The selected phrase cannot be
 * changed afterwards, since no method updates it.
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
import cn.com.ralrinix.parentchart.bean.SchoolPhrase;

import java.util.List;

public class PopuSchoolTypeAdapter extends BaseAdapter {

    private Context mContext;
    private List<SchoolPhrase> list;
    /**
     * Compared against each item's name in getView; a null value matches no row.
     */
    private String phrase;

    public PopuSchoolTypeAdapter(Context context, List<SchoolPhrase> list, String phrase) {
        mContext = context;
        this.list = list;
        this.phrase = phrase;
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
        ViewHolder holder;
        View itemView;
        // A fresh row inflates popu_schooltypeitem and stores its views in a holder tag; recycled
        // rows reuse that holder.
        if (convertView == null) {
            holder = new ViewHolder();
            itemView = LayoutInflater.from(mContext).inflate(R.layout.popu_schooltypeitem, null);
            holder.text = (TextView) itemView.findViewById(R.id.text);
            holder.img = (ImageView) itemView.findViewById(R.id.img);
            itemView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
            itemView = convertView;
        }


        holder.text.setText(list.get(position).getName());

        // getName is called with equals, so every SchoolPhrase must have a non-null name. Both the
        // color and the image visibility are set in each branch so a recycled row never keeps an
        // earlier highlight.
        if(list.get(position).getName().equals(phrase))
        {
            holder.text.setTextColor(mContext.getResources().getColor(R.color.colorF76548));
            holder.img.setVisibility(View.VISIBLE);
        }else {
            holder.text.setTextColor(mContext.getResources().getColor(R.color.color2E));
            holder.img.setVisibility(View.GONE);
        }
        return itemView;
    }


    class ViewHolder {
        TextView text;
        ImageView img;

    }
}
