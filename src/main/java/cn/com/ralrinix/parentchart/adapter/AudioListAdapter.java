/*
 * Shows a list of course audio files, one row per CourseFile with its title. The row whose
 * position equals the select index given to the constructor gets a play icon and theme-colored
 * text. Rows are recycled through a ViewHolder kept in the view's tag.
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
import cn.com.ralrinix.parentchart.bean.CourseFile;

import java.util.List;

public class AudioListAdapter extends BaseAdapter{
    /**
     * Position of the highlighted row. It is fixed at construction, so moving the highlight needs
     * a new adapter. A value outside 0 to size-1 highlights no row.
     */
    private int select;
    private Context context;
    private List<CourseFile> urls;
    public AudioListAdapter(Context context, List<CourseFile> urls,int select) {
        this.context=context;
        this.urls=urls;
        this.select=select;
    }

    @Override
    public int getCount() {
        return urls.size();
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
            viewHolder=new ViewHolder();
            convertView=LayoutInflater.from(context).inflate(R.layout.item_audiolist,null);
            viewHolder.img= (ImageView) convertView.findViewById(R.id.img);
            viewHolder.text_audioname= (TextView) convertView.findViewById(R.id.text_audioname);
            convertView.setTag(viewHolder);
        }else{
            viewHolder= (ViewHolder) convertView.getTag();
        }
        viewHolder.text_audioname.setText(urls.get(position).getTitle());
        // Both branches set the icon and the text color, so a recycled row never keeps the styling
        // of the item it showed before.
        if(position==select){
            viewHolder.img.setImageResource(R.mipmap.audioplayicon);
            viewHolder.text_audioname.setTextColor(context.getResources().getColor(R.color.themecolortext));
        }else{
            viewHolder.img.setImageResource(R.mipmap.audionotplayicon);
            viewHolder.text_audioname.setTextColor(context.getResources().getColor(R.color.black));
        }
        return convertView;
    }
    class ViewHolder{
        ImageView img;
        TextView text_audioname;
    }
}
