/*
 * Lists article search results in a ListView-style list and shows only each title; the video icon
 * in the row layout is always hidden. Rows reuse their child views through a holder kept as the
 * row tag, and the data is the list given at construction.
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
import cn.com.ralrinix.parentchart.bean.SearchArtilinfo;

import java.util.List;

public class SearchnoteAdapter extends BaseAdapter {
    private Context context;
    private List<SearchArtilinfo> artilcelist;

    public SearchnoteAdapter(Context context, List<SearchArtilinfo> artilcelist) {
        this.context = context;
        this.artilcelist = artilcelist;
    }

    @Override
    public int getCount() {
        return artilcelist.size();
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
        // The first use of a row inflates the layout and stores the holder as its tag; later uses
        // read the holder back.
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_searchartivle, null);
            viewHolder.text_article = (TextView) convertView.findViewById(R.id.text_article);
            viewHolder.img_video = (ImageView) convertView.findViewById(R.id.img_video);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }


        SearchArtilinfo artilinfo = artilcelist.get(position);
        // A null entry is skipped, so a recycled row keeps its earlier title.
        if (artilinfo != null) {
            viewHolder.text_article.setText(artilinfo.getTitle());
            // Hidden on every bind, so no row ever shows the video icon.
            viewHolder.img_video.setVisibility(View.GONE);
        }
        return convertView;
    }

    class ViewHolder {
        TextView text_article;
        ImageView img_video;
    }
}
