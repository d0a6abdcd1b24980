/*
 * Binds a list of CouponListInfo entries to list rows, inflating R.layout.item_couponthree once
 * per row and keeping its child views in a ViewHolder stored as the row's tag. getView picks the
 * amount text and which of two status labels shows from two tests: isBonusCoupon and whether
 * getCouponType equals "折扣券". getItem and getItemId return null and 0, so callers must read
 * coupons from their own list.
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
import cn.com.ralrinix.parentchart.bean.CouponListInfo;
import cn.com.ralrinix.parentchart.bean.FormatUtil;
import cn.com.ralrinix.parentchart.util.DateUtil;

import java.util.List;

public class DialogCouponAdapter extends BaseAdapter{
    private Context context;
    /**
     * Held by reference from the constructor, so getView reads the caller's current list contents.
     */
    private List<CouponListInfo> couponListInfoList;

    public DialogCouponAdapter(Context context, List<CouponListInfo> couponListInfoList) {
        this.context = context;
        this.couponListInfoList = couponListInfoList;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows, so getView is not reached with a null list.
        return couponListInfoList == null?0:couponListInfoList.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view==null){
            holder = new ViewHolder();
            // Inflating with a null parent means the layout's root layout_* attributes are not
            // applied to the row.
            view = LayoutInflater.from(context).inflate(R.layout.item_couponthree,null);
            holder.textCoupontitle = view.findViewById(R.id.text_coupontitle);
            holder.textMoney = view.findViewById(R.id.text_money);
            holder.textXianfazhonglei = view.findViewById(R.id.text_xianfazhonglei);
            holder.textSub = view.findViewById(R.id.text_sub);
            holder.img_status = view.findViewById(R.id.img_status);

            holder.textStatus01 = view.findViewById(R.id.text_status01);
            holder.textStatus02 = view.findViewById(R.id.text_status02);

            view.setTag(holder);
        }else {
            holder = (ViewHolder) view.getTag();
        }
        // The position is used directly as an index into the stored list.
        CouponListInfo info = couponListInfoList.get(i);

        holder.textCoupontitle.setText(info.getCouponTitle());
        holder.textXianfazhonglei.setText(info.getCouponDescription());
        holder.textSub.setText("限"+ DateUtil.millToData(info.getValidToDate())+"之前使用");
        // Each of the four branches sets the visibility of both status views because a recycled
        // row keeps the state left by its previous coupon.
        if (!info.isBonusCoupon()){
            if (info.getCouponType().equals("折扣券")){
                holder.textStatus01.setVisibility(View.GONE);
                holder.textStatus02.setVisibility(View.VISIBLE);
                holder.textStatus02.setText("折");
                // The stored discount is multiplied by 10 before display, so 0.8 shows as 8 with
                // "折".
                holder.textMoney.setText(FormatUtil.discount(info.getDiscount()));
            }else {
                holder.textStatus01.setVisibility(View.VISIBLE);
                holder.textStatus02.setVisibility(View.GONE);
                holder.textMoney.setText(""+info.getAmount());
            }
        }else {
            // Bonus discount coupons show the raw discount value with "倍" instead of the formatted
            // value used for ordinary discount coupons.
            if (info.getCouponType().equals("折扣券")){
                holder.textStatus01.setVisibility(View.GONE);
                holder.textStatus02.setVisibility(View.VISIBLE);
                holder.textStatus02.setText("倍");
                holder.textMoney.setText(""+info.getDiscount());
            }else {
                holder.textStatus01.setVisibility(View.VISIBLE);
                holder.textStatus02.setVisibility(View.GONE);
                holder.textMoney.setText(""+info.getAmount());
            }
        }
        return view;
    }
    /**
     * Caches the row's child views so the lookups run only when a row is first inflated.
     */
    class ViewHolder{
        TextView textCoupontitle;
        TextView textMoney;
        TextView textXianfazhonglei;
        TextView textSub;
        ImageView img_status;
        TextView textStatus01;
        TextView textStatus02;
    }
}
