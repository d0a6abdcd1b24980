/*
 * Shows a list of image sources as rows. Each row loads its picture with Glide into the main
 * ImageView and shows a counter of its place in the list.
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

import com.bumptech.glide.Glide;

import java.util.List;

public class ChatPictureAdapter extends BaseAdapter{
    private Context context;
    private List<String> fillist;

    public ChatPictureAdapter(Context context, List<String> fillist) {
        this.context=context;
        this.fillist=fillist;
    }

    @Override
    public int getCount() {
        return fillist.size();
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
            convertView=LayoutInflater.from(context).inflate(R.layout.item_chatpicture,null);
            viewHolder.imgMain= (ImageView) convertView.findViewById(R.id.img_main);
            viewHolder.textNum= (TextView) convertView.findViewById(R.id.text_num);
            convertView.setTag(viewHolder);
        }else{
            viewHolder= (ViewHolder) convertView.getTag();
        }
        // The load is requested again on every bind. A new into() call on the same ImageView
        // replaces the request made for the row's previous position.
        Glide.with(context).load(fillist.get(position)).into(viewHolder.imgMain);
        // The counter is one-based. For a three-item list, position 0 reads 1/3 and the last row
        // reads 3/3.
        viewHolder.textNum.setText((position+1)+"/"+fillist.size());
        return convertView;
    }
    class ViewHolder{
        ImageView imgMain;
        TextView textNum;
    }
}
