/*
 * Lists coupons in two row layouts. Valid coupons use item_coupon with a description; invalid ones
 * use item_couponto with the reason they can't be used. In both layouts the coupon whose note id
 * equals couponid gets the selected icon. The value shows either as an amount or as a discount,
 * with a unit picked by coupon type and bonus flag. getItemViewType picks the layout, and getView
 * inflates or reuses a row of that type, then fills it by the same type.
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

public class ChooseCouponAdapter extends BaseAdapter {
    /**
     * View type values returned by getItemViewType. Both must stay below getViewTypeCount.
     */
    private final int USETYPE = 0;
    private final int UNUSETYPE = 1;
    private Context context;
    private List<CouponListInfo> list;
    /**
     * Note id of the chosen coupon. It must not be null, because equals is called on it for every
     * row.
     */
    private String couponid;

    public ChooseCouponAdapter(Context context, List<CouponListInfo> list,String couponid) {
        this.context = context;
        this.couponid = couponid;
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
    public int getItemViewType(int position) {
        // An invalid coupon gets the second layout; any other coupon gets the first.
        if (list.get(position).isInvalid()) {
            return UNUSETYPE;
        } else {
            return USETYPE;
        }
    }

    @Override
    public int getViewTypeCount() {
        // The ListView keeps recycled rows apart by type, and each type must lie in 0 to count-1.
        // This adapter uses types 0 and 1.
        return 5;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The type is read before the recycle check so the tag can be cast to the matching holder
        // class. A convertView handed back by the ListView was built for the same type.
        int type = getItemViewType(position);
        // Only the holder for this row's type gets a value. The switch below uses the same type,
        // so it never touches the holder that stays null.
        UseViewHolder useViewHolder = null;
        UNUseViewHolder unuseViewHolder = null;
        if (convertView == null) {
            switch (type) {
                case USETYPE:
                    useViewHolder = new UseViewHolder();
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_coupon, null);
                    useViewHolder.img_select = (ImageView) convertView.findViewById(R.id.img_select);
                    useViewHolder.textCoupontitle = (TextView) convertView.findViewById(R.id.text_coupontitle);
                    useViewHolder.textMoney = (TextView) convertView.findViewById(R.id.text_money);
                    useViewHolder.textXianfazhonglei = (TextView) convertView.findViewById(R.id.text_xianfazhonglei);
                    useViewHolder.textSub = (TextView) convertView.findViewById(R.id.text_sub);
                    useViewHolder.textStatus01 = (TextView) convertView.findViewById(R.id.text_status01);
                    useViewHolder.textStatus02 = (TextView) convertView.findViewById(R.id.text_status02);
                    convertView.setTag(useViewHolder);
                    break;

                case UNUSETYPE:
                    unuseViewHolder = new UNUseViewHolder();
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_couponto, null);
                    unuseViewHolder.img_select = (ImageView) convertView.findViewById(R.id.img_select);
                    unuseViewHolder.textCoupontitle = (TextView) convertView.findViewById(R.id.text_coupontitle);
                    unuseViewHolder.textMoney = (TextView) convertView.findViewById(R.id.text_money);
                    unuseViewHolder.textReason = (TextView) convertView.findViewById(R.id.text_reason);
                    unuseViewHolder.textSub = (TextView) convertView.findViewById(R.id.text_sub);
                    unuseViewHolder.textStatus01 = (TextView) convertView.findViewById(R.id.text_status01);
                    unuseViewHolder.textStatus02 = (TextView) convertView.findViewById(R.id.text_status02);
                    unuseViewHolder.text_unreason = (TextView) convertView.findViewById(R.id.text_unreason);
                    convertView.setTag(unuseViewHolder);
                    break;


            }
        } else {
            switch (type) {
                case USETYPE:
                    useViewHolder = (UseViewHolder) convertView.getTag();
                    break;
                case UNUSETYPE:
                    unuseViewHolder = (UNUseViewHolder) convertView.getTag();
                    break;
            }

        }
        CouponListInfo couponListInfo = list.get(position);

        switch (type) {
            case USETYPE:
                // The selection mark is made visible on every bind, so a recycled row always shows
                // it.
                useViewHolder.img_select.setVisibility(View.VISIBLE);
                // Only the coupon whose note id equals couponid shows the selected icon; every
                // other row shows the unselected one.
                if(couponid.equals(couponListInfo.getNoteId())){
                    useViewHolder.img_select.setImageResource(R.mipmap.couponselect);
                }else{
                    useViewHolder.img_select.setImageResource(R.mipmap.coupongouunselect);
                }
                useViewHolder.textCoupontitle.setText(couponListInfo.getCouponTitle());
                useViewHolder.textXianfazhonglei.setText(couponListInfo.getCouponDescription());
                // The valid-to value goes through DateUtil.millToData and sits between the 限
                // prefix and the 之前使用 suffix.
                useViewHolder.textSub.setText("限"+ DateUtil.millToData(couponListInfo.getValidToDate())+
                        "之前使用");
                // For non-bonus coupons, the discount type shows its discount with the 折 unit, and
                // any other type shows the amount with the textStatus01 unit.
                if(!couponListInfo.isBonusCoupon()){
                    // getCouponType must not be null. It is compared with the literal 折扣券 to tell
                    // discount coupons from amount coupons.
                    if(couponListInfo.getCouponType().equals("折扣券")){
                        useViewHolder.textStatus01.setVisibility(View.GONE);
                        useViewHolder.textStatus02.setVisibility(View.VISIBLE);
                        useViewHolder.textStatus02.setText("折");
                        // The discount is stored as a fraction and multiplied by ten for display,
                        // so 0.8 shows as "8" with "折". A discount of 0 or below shows "免费" and
                        // no unit.
                        if(couponListInfo.getDiscount()>0.0f){
                            useViewHolder.textMoney.setText(FormatUtil.discount(couponListInfo.getDiscount()));
                            useViewHolder.textStatus02.setVisibility(View.VISIBLE);
                        }else{
                            useViewHolder.textStatus02.setVisibility(View.GONE);
                            useViewHolder.textMoney.setText("免费");
                        }

                    }else{
                        useViewHolder.textStatus01.setVisibility(View.VISIBLE);
                        useViewHolder.textStatus02.setVisibility(View.GONE);
                        // Appending an empty string turns the amount into text. If getAmount
                        // returns an int, setText(int) would look the value up as a string
                        // resource id instead.
                        useViewHolder.textMoney.setText(couponListInfo.getAmount()+"");
                    }
                }else{
                    // Bonus discount coupons show the raw discount with the 倍 unit and no scaling.
                    // A discount of 2 shows in its Java string form, such as 2.0 for a float.
                    if(couponListInfo.getCouponType().equals("折扣券")){
                        useViewHolder.textStatus01.setVisibility(View.GONE);
                        useViewHolder.textStatus02.setVisibility(View.VISIBLE);
                        useViewHolder.textStatus02.setText("倍");
                        useViewHolder.textMoney.setText(couponListInfo.getDiscount()+"");
                    }else{
                        useViewHolder.textStatus01.setVisibility(View.VISIBLE);
                        useViewHolder.textStatus02.setVisibility(View.GONE);
                        useViewHolder.textMoney.setText(couponListInfo.getAmount()+"");
                    }
                }


                break;
            case UNUSETYPE:
                // Selection and expiry are handled as in the valid layout, so an invalid coupon
                // can still show as selected.
                unuseViewHolder.img_select.setVisibility(View.VISIBLE);
                if(couponid.equals(couponListInfo.getNoteId())){
                    unuseViewHolder.img_select.setImageResource(R.mipmap.couponselect);
                }else{
                    unuseViewHolder.img_select.setImageResource(R.mipmap.coupongouunselect);
                }
                unuseViewHolder.textSub.setText("限"+DateUtil.millToData(couponListInfo.getValidToDate())+
                        "之前使用");
                unuseViewHolder.textCoupontitle.setText(couponListInfo.getCouponTitle());
                // Only this layout shows why the coupon can't be used.
                unuseViewHolder.textReason.setText(couponListInfo.getInvalidReason());
                if(!couponListInfo.isBonusCoupon()){
                    // This branch has no zero check, so a discount of 0 or below still goes
                    // through FormatUtil.discount and keeps the 折 unit.
                    if(couponListInfo.getCouponType().equals("折扣券")){
                        unuseViewHolder.textStatus01.setVisibility(View.GONE);
                        unuseViewHolder.textStatus02.setVisibility(View.VISIBLE);
                        unuseViewHolder.textStatus02.setText("折");
                        // Invalid discount coupons show the discount value with the same ×10
                        // step, so 0.8 shows as "8".
                        unuseViewHolder.textMoney.setText(FormatUtil.discount(couponListInfo.getDiscount()));
                    }else{
                        unuseViewHolder.textStatus01.setVisibility(View.VISIBLE);
                        unuseViewHolder.textStatus02.setVisibility(View.GONE);
                        unuseViewHolder.textMoney.setText(couponListInfo.getAmount()+"");
                    }
                }else{
                    // Bonus invalid coupons follow the same 倍 and amount rules as valid ones.
                    if(couponListInfo.getCouponType().equals("折扣券")){
                        unuseViewHolder.textStatus01.setVisibility(View.GONE);
                        unuseViewHolder.textStatus02.setVisibility(View.VISIBLE);
                        unuseViewHolder.textStatus02.setText("倍");
                        unuseViewHolder.textMoney.setText(couponListInfo.getDiscount()+"");
                    }else{
                        unuseViewHolder.textStatus01.setVisibility(View.VISIBLE);
                        unuseViewHolder.textStatus02.setVisibility(View.GONE);
                        unuseViewHolder.textMoney.setText(couponListInfo.getAmount()+"");
                    }
                }
                break;


        }
        return convertView;
    }

    /**
     * Views of the valid layout. textStatus01 and textStatus02 hold the two value units, and each
     * bind sets the visibility of both.
     */
    class UseViewHolder {
        ImageView img_select;
        TextView textCoupontitle; // 标题：：：开学红包，就是这么任性，为萌娃保驾护航
        TextView textXianfazhonglei;
        TextView textMoney;    //18元
        TextView textSub;
        TextView textStatus01;
        TextView textStatus02;
    }

    /**
     * Views of the invalid layout. It adds textReason and text_unreason and has no description
     * view.
     */
    class UNUseViewHolder {
        ImageView img_select;
        TextView textCoupontitle; // 标题：：：开学红包，就是这么任性，为萌娃保驾护航
        TextView textReason;   //不可用原因：：：优惠券类别不可用
        TextView textMoney;    //18元
        TextView textSub;
        TextView textStatus01;
        TextView textStatus02;
        TextView text_unreason;
    }
}
