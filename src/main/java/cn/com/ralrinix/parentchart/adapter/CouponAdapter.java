/*
 * Binds coupons to list rows, inflating one item_coupon layout per row and reusing it through a
 * ViewHolder kept in the row's tag. The adapter-wide state value picks the corner status image for
 * every row. Each coupon's bonus flag and type decide how the face value and its unit suffix are
 * shown. setData swaps the backing list and redraws; getCount reads the list directly, so the list
 * given must not be null.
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

public class CouponAdapter extends BaseAdapter {
    private Context context;
    private List<CouponListInfo> list;
    /**
     * Applied to every row alike: 0 hides the status image, and 1 and 2 show two different images.
     * Any other value leaves the image view as it was, including on a recycled row.
     */
    private int state;

    public CouponAdapter(Context context, List<CouponListInfo> list, int state) {
        this.context = context;
        this.list = list;
        this.state = state;
    }

    public void setData(List<CouponListInfo> list) {
        this.list = list;
        notifyDataSetChanged();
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
        ViewHolder vh;

        // Views are looked up only when a row is first inflated. Recycled rows reuse the holder
        // from the tag, so each field below must be set on every call or it keeps the previous
        // coupon's value.
        if (convertView == null) {
            vh = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_coupon, null);
            vh.textCoupontitle= convertView.findViewById(R.id.text_coupontitle);
            vh.textMoney = convertView.findViewById(R.id.text_money);
            vh.textXianfazhonglei = convertView.findViewById(R.id.text_xianfazhonglei);
            vh.textSub = convertView.findViewById(R.id.text_sub);
            vh.img_status = convertView.findViewById(R.id.img_status);
            vh.textStatus01 = convertView.findViewById(R.id.text_status01);
            vh.textStatus02 = convertView.findViewById(R.id.text_status02);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        if (state == 0) {
            vh.img_status.setVisibility(View.GONE);
        } else if (state == 1) {
            vh.img_status.setVisibility(View.VISIBLE);
            vh.img_status.setImageResource(R.mipmap.coupon03);
        } else if (state == 2) {
            vh.img_status.setVisibility(View.VISIBLE);
            vh.img_status.setImageResource(R.mipmap.coupon04);
        }

        CouponListInfo info = list.get(position);
        vh.textCoupontitle.setText(info.getCouponTitle());
        vh.textXianfazhonglei.setText(info.getCouponDescription());
        // The expiry time from getValidToDate goes through DateUtil.millToData and is wrapped in
        // the "限…之前使用" phrase.
        vh.textSub.setText("限"+ DateUtil.millToData(info.getValidToDate())+"之前使用");

        if(!info.isBonusCoupon()){
            // Ordinary coupon of type "折扣券": shows FormatUtil.discount of the discount with the
            // "折" suffix, but a discount of 0 or below shows "免费" and hides the suffix. Any other
            // type shows the amount with textStatus01 instead, e.g. amount 20 gives "20".
            if(info.getCouponType().equals("折扣券")){
                vh.textStatus01.setVisibility(View.GONE);
                vh.textStatus02.setVisibility(View.VISIBLE);
                vh.textStatus02.setText("折");
                if(info.getDiscount()>0){
                    vh.textMoney.setText(FormatUtil.discount(info.getDiscount()));
                    vh.textStatus02.setVisibility(View.VISIBLE);
                }else{
                    vh.textStatus02.setVisibility(View.GONE);
                    vh.textMoney.setText("免费");
                }

            }else{
                vh.textStatus01.setVisibility(View.VISIBLE);
                vh.textStatus02.setVisibility(View.GONE);
                vh.textMoney.setText(info.getAmount() + "");
            }
        }else{
            // Bonus coupon: the same type check, but the discount is shown raw with the "倍"
            // suffix, so a discount of 2 reads "2" with "倍". A zero discount gets no special case
            // here.
            if(info.getCouponType().equals("折扣券")){
                vh.textStatus01.setVisibility(View.GONE);
                vh.textStatus02.setVisibility(View.VISIBLE);
                vh.textStatus02.setText("倍");
                vh.textMoney.setText(info.getDiscount()+"");
            }else{
                vh.textStatus01.setVisibility(View.VISIBLE);
                vh.textStatus02.setVisibility(View.GONE);
                vh.textMoney.setText(info.getAmount() + "");
            }

        }



        return convertView;
    }

    class ViewHolder {
        TextView textCoupontitle;//优惠券摘要描述
        TextView textMoney;//面值
        TextView textXianfazhonglei;//限制类型 折扣券
        TextView textSub;//限制摘要描述
        ImageView img_status;
        TextView textStatus01;
        TextView textStatus02;
    }
}
