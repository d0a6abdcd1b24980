/*
 * Fills a ListView with posts. Each row shows an optional rounded-corner picture, a title, an
 * author and a formatted publish time. setData swaps in a new list and asks the list to redraw.
 * getView reuses rows through a ViewHoder cached in each view's tag.
 */
package cn.com.ralrinix.parentchart.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.ralrinix.parentchart.R;
import com.obravex.common.glide.GlideRoundCornerTransform;
import cn.com.ralrinix.parentchart.bean.DynamicInfo;
import cn.com.ralrinix.parentchart.util.DateUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.util.List;

public class SchoolCommunityAdapter extends BaseAdapter {
    private Context context;
    private List<DynamicInfo> notesInfoList;

    public SchoolCommunityAdapter(Context context, List<DynamicInfo> notesInfoList) {
        this.context = context;
        this.notesInfoList = notesInfoList;
    }
    /**
     * Stores the caller's list itself rather than a copy, so later changes to it appear on the
     * next redraw. The list must be non-null because getCount reads its size.
     */
    public void setData(List<DynamicInfo>notesInfoList){
        this.notesInfoList=notesInfoList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return notesInfoList.size();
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
        ViewHoder hoder;
        if (convertView == null) {
            hoder = new ViewHoder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_regionalpolicy, null);
            hoder.imgMainpicture =  convertView.findViewById(R.id.img_mainpicture);
            hoder.text_title =  convertView.findViewById(R.id.text_title);
            hoder.text_area = convertView.findViewById(R.id.text_area);
            hoder.text_time =  convertView.findViewById(R.id.text_time);
            convertView.setTag(hoder);
        } else {
            hoder = (ViewHoder) convertView.getTag();
        }
        DynamicInfo info = notesInfoList.get(position);
        if (info != null) {

            // The picture view is hidden when there is no picture URL and made visible again
            // otherwise, since a reused row may have hidden it. The resize query uses the
            // ImageView's current width and height, and the rounded-corner transform has radius 8.
            if (info.getTrendPic() != null && !TextUtils.isEmpty(info.getTrendPic())) {
                hoder.imgMainpicture.setVisibility(View.VISIBLE);
                Glide.with(context).load(info.getTrendPic()+"?imageView2/1/w/"+hoder.imgMainpicture.getWidth()+"/h/"+hoder.imgMainpicture.getHeight()).transform(new BitmapTransformation[]{
                        new GlideRoundCornerTransform(context, 8)}).into(hoder.imgMainpicture);
            } else {
                hoder.imgMainpicture.setVisibility(View.GONE);
            }
            hoder.text_time.setText(DateUtil.format(info.getPublishTime()));//时间
            hoder.text_title.setText(info.getTrendTitle());//标题
            hoder.text_area.setText(info.getTrendAuthor());//作者
        }
        return convertView;
    }


    /**
     * Caches the four row views so that reused rows skip the findViewById lookups.
     */
    class ViewHoder {
        ImageView imgMainpicture;
        TextView text_title;
        TextView text_area;
        TextView text_time;

    }
}
