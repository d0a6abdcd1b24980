/*
 * Binds SimpleProduct entries to rows from item_producrecommendt and reuses child views through a
 * ViewHolder stored as each row's tag. Each row shows an image, a name, a location with an
 * optional distance, the minimum price, and a text_qi marker when the price spans a range. The
 * list is set only in the constructor, and no method replaces it afterwards.
 */
package cn.com.ralrinix.parentchart.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.ralrinix.parentchart.App;
import cn.com.ralrinix.parentchart.R;
import com.obravex.common.glide.GlideRoundCornerTransform;
import cn.com.ralrinix.parentchart.bean.FormatUtil;
import cn.com.ralrinix.parentchart.bean.SimpleProduct;

import com.bumptech.glide.Glide;

import java.util.List;

public class ProductRecommendAdapter extends BaseAdapter {
    private List<SimpleProduct> list;
    private Context mContext;

    public ProductRecommendAdapter(Context mContext, List<SimpleProduct> list) {
        this.mContext = mContext;
        this.list = list;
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
        ViewHolder holder = null;
        View view = null;
        if (convertView == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_producrecommendt, null);
            holder.img_main = (ImageView) view.findViewById(R.id.img_main);
            holder.text_name = (TextView) view.findViewById(R.id.text_name);
            holder.text_address = (TextView) view.findViewById(R.id.text_address);
            holder.text_state = (TextView) view.findViewById(R.id.text_state);
            holder.text_money = (TextView) view.findViewById(R.id.text_money);
            holder.text_qi = (TextView) view.findViewById(R.id.text_qi);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            view = convertView;
        }
        SimpleProduct product = list.get(position);
        if (product != null) {
            // A fixed query suffix is appended to the main image URL, and the image is loaded
            // through App.instance with a round-corner transform of radius 4.
            Glide.with(App.instance).load(product.getMainImageUrl()+"?imageView2/1/w/200/h/200").transform(new GlideRoundCornerTransform(mContext, 4)).into(holder.img_main);
            holder.text_name.setText(product.getProductName());
            // The distance is shown with "m" or "km": above 1000 it is divided by 1000 and
            // formatted by FormatUtil.m2 with "km", exactly 1000 or less is printed as-is with
            // "m", and 0 or a negative value shows only the location.
            if (product.getDistance()>0){
                if (product.getDistance()>1000){
                    double dis=product.getDistance()/1000;
                    holder.text_address.setText(product.getProductLocation()+" "+ FormatUtil.m2(dis)+"km");
                } else {
                    holder.text_address.setText(product.getProductLocation()+" "+product.getDistance()+"m");
                }
            }else {
                holder.text_address.setText(product.getProductLocation());
            }

            // The minimum price is printed raw after "¥ ", with no FormatUtil formatting.
            holder.text_money.setText("¥ "+product.getMinProductPrice());
            // An exact == comparison means text_qi shows only when the two prices differ; both
            // branches set visibility, so the state of a recycled row is reset.
            if (product.getMaxProductPrice()==product.getMinProductPrice()){
                holder.text_qi.setVisibility(View.GONE);
            }else {
                holder.text_qi.setVisibility(View.VISIBLE);
            }
        }
        return view;
    }

    class ViewHolder {
        ImageView img_main;
        TextView text_name,text_address,text_money,text_qi,text_state;

    }
}
