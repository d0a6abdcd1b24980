/*
 * Binds SchoolComment entries to rows of item_merchantvalue, each showing a tag name beside a bar
 * whose width is set in code. Rows are inflated once and reused through a ViewHolder kept as the
 * view's tag. Every bind resizes the bar from the entry's count and maximum count.
 */
package cn.com.ralrinix.parentchart.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.bean.SchoolComment;
import cn.com.ralrinix.parentchart.util.DpToPxUTil;

import java.util.List;

public class MerchantValueAdapter extends BaseAdapter {
    private List<SchoolComment> datalist;
    private Context mContext;
    public MerchantValueAdapter(Context mContext,List<SchoolComment> datalist){
        this.mContext= mContext;
        this.datalist=datalist;
    }
    @Override
    public int getCount() {
        return datalist.size();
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
        if(null==convertView){
            convertView=LayoutInflater.from(mContext).inflate(R.layout.item_merchantvalue,null);
            holder=new ViewHolder();
            holder.img_default=convertView.findViewById(R.id.img_default);
            holder.text_tagname=convertView.findViewById(R.id.text_tagname);
            holder.img_progress=convertView.findViewById(R.id.img_progress);
            convertView.setTag(holder);
        }else {
            holder= (ViewHolder) convertView.getTag();
        }
        SchoolComment comment=datalist.get(position);
        holder.text_tagname.setText(comment.getTag());

        // progress bar width scales with this tag's share of the highest count, up to 250dp
        RelativeLayout.LayoutParams layoutParams= (RelativeLayout.LayoutParams) holder.img_progress.getLayoutParams();
        // Example: if dip2px returns 750 for 250dp, a count of 30 against a maximum of 120 gives
        // 0.25 × 750 = 187.5, cut to 187 px. A maximum of zero makes the quotient Infinity or NaN,
        // which the int cast turns into Integer.MAX_VALUE or 0. The cast above needs
        // img_progress's parent in the layout to be a RelativeLayout.
        layoutParams.width = (int) ((double) (float) comment.getCommentCount()/comment.getMaxCommentCount() * (double) DpToPxUTil.dip2px(mContext,250));
        // Setting the params again requests a new layout, so the width change takes effect.
        holder.img_progress.setLayoutParams(layoutParams);
        return convertView;
    }
    class ViewHolder{
        ImageView img_default,img_progress;
        TextView text_tagname;

    }
}
