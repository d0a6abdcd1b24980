/*
 * Binds a list of MerchantServiceInfo entries to rows of item_merchantservice, one row per list
 * entry. getView inflates a row only when no recycled view is passed in, caches the row's child
 * views in a ViewHolder stored as the row's tag, then styles the row by its position and fills its
 * three texts from the entry. Positions 0 to 4 each get their own background, line image and title
 * color. The adapter keeps the caller's context and list and reads the list on every getCount and
 * getView call.
 */
package cn.com.ralrinix.parentchart.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.bean.MerchantServiceInfo;

import java.util.List;

public class MerchantServiceAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Held as passed in, so changes the caller makes to this list show on the next getCount and
     * getView; it must not be null, since getCount calls size on it.
     */
    private List<MerchantServiceInfo> list;

    public MerchantServiceAdapter(Context mContext,List<MerchantServiceInfo> list){
        this.mContext=mContext;
        this.list=list;
    }
    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position; row data is read from the list only inside getView.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflating with a null parent ignores the layout root's layout_ attributes; the holder
        // set as the tag lets a reused row skip the findViewById lookups.
        if(null==convertView){
            holder=new ViewHolder();
            convertView= LayoutInflater.from(mContext).inflate(R.layout.item_merchantservice,null);
            holder.ll_content=convertView.findViewById(R.id.ll_content);
            holder.text_title=convertView.findViewById(R.id.text_title);
            holder.img_line=convertView.findViewById(R.id.img_line);
            holder.text_money=convertView.findViewById(R.id.text_money);
            holder.text_time=convertView.findViewById(R.id.text_time);
                convertView.setTag(holder);
        }else {
            holder= (ViewHolder) convertView.getTag();
        }
        MerchantServiceInfo info=list.get(position);
        // Styling is keyed only to position, so rows at position 5 and above get none of these
        // calls and keep the styles that the layout or the reused row already carries.
        if (position==0){
            holder.ll_content.setBackground(mContext.getResources().getDrawable(R.drawable.f3fafe6dp));
            holder.img_line.setBackground(mContext.getResources().getDrawable(R.drawable.merchant_01));
            holder.text_title.setTextColor(mContext.getResources().getColor(R.color.color85D2F3));
        }else if (position==1){
            holder.ll_content.setBackground(mContext.getResources().getDrawable(R.drawable.fff9f86dp));
            holder.img_line.setBackground(mContext.getResources().getDrawable(R.drawable.merchant_02));
            holder.text_title.setTextColor(mContext.getResources().getColor(R.color.colorF76548));
        }else if (position==2){
            holder.ll_content.setBackground(mContext.getResources().getDrawable(R.drawable.fff8ef));
            holder.img_line.setBackground(mContext.getResources().getDrawable(R.drawable.merchant_03));
            holder.text_title.setTextColor(mContext.getResources().getColor(R.color.colorFF8737));
        }else if (position==3){
            holder.ll_content.setBackground(mContext.getResources().getDrawable(R.drawable.edf8f7));
            holder.img_line.setBackground(mContext.getResources().getDrawable(R.drawable.merchant_04));
            holder.text_title.setTextColor(mContext.getResources().getColor(R.color.color4FB9B1));
        }else if (position==4){
            holder.ll_content.setBackground(mContext.getResources().getDrawable(R.drawable.ffeff7));
            holder.img_line.setBackground(mContext.getResources().getDrawable(R.drawable.merchant_05));
            holder.text_title.setTextColor(mContext.getResources().getColor(R.color.colorFC5EAB));
        }

        // A null entry leaves the texts of a reused row unchanged.
        if(null!=info){
            holder.text_title.setText(info.getProductType());
            holder.text_time.setText(info.getProductDescrip());
            holder.text_money.setText(info.getPriceDescrip());
        }
        return convertView;
    }
    class ViewHolder{
        LinearLayout ll_content;
        ImageView img_line;
        TextView text_title;
        TextView text_time;
        TextView text_money;
    }
}
