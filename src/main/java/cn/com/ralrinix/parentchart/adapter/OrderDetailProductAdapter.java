/*
 * Lists the products of one order in a ListView, reusing rows through a ViewHolder kept in each
 * view's tag. getView fills in the name, second line, amount and image from each OrderItemProduct,
 * and the item type decides the texts. A tap on the row opens a screen chosen by the same type
 * code. The list has to be non-null, because getCount calls size on it directly.
 */
package cn.com.ralrinix.parentchart.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ralrinix.parentchart.App;
import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.activity.CoursepackageActivity;
import cn.com.ralrinix.parentchart.activity.LiveDetailActivity;
import cn.com.ralrinix.parentchart.activity.ProductActivity;
import cn.com.ralrinix.parentchart.activity.YouShengxiaoWebViewActivity;
import com.obravex.common.glide.GlideRoundCornerTransform;
import cn.com.ralrinix.parentchart.bean.OrderItemProduct;
import cn.com.ralrinix.parentchart.util.ActivityJump;

import com.bumptech.glide.Glide;

import java.util.List;

public class OrderDetailProductAdapter extends BaseAdapter {
    private Context                  context;
    private List<OrderItemProduct> list;


    public OrderDetailProductAdapter(Context context, List<OrderItemProduct> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // Unlike OrderAdapter, there is no null guard here, so the list must exist before the
        // ListView asks for a count.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Always returns null, as getItemId always returns 0. The ListView never gets the product
        // through these methods.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder;
        View root_view;
        // 初始化ViewHolder
        if (convertView == null) {
            mViewHolder = new ViewHolder();
            // 加载XML布局
            root_view = LayoutInflater.from(context).inflate(R.layout.item_product01, null);
            mViewHolder.textProductname = (TextView) root_view.findViewById(R.id.text_productname);
            mViewHolder.textNumber = (TextView) root_view.findViewById(R.id.text_number);
            mViewHolder.textMoney = (TextView) root_view.findViewById(R.id.text_money);
            mViewHolder.textOuttime = (TextView) root_view.findViewById(R.id.text_outtime);
            mViewHolder.llList = (RelativeLayout) root_view.findViewById(R.id.ll_list);
            mViewHolder.img_picture = (ImageView) root_view.findViewById(R.id.img_picture);
            mViewHolder.rootview = (LinearLayout) root_view.findViewById(R.id.rootview);

            // Storing the holder in the tag lets a recycled view skip the findViewById lookups.
            root_view.setTag(mViewHolder);
        } else {
            root_view = convertView;
            mViewHolder = (ViewHolder) root_view.getTag();
        }

        final  OrderItemProduct orderDetailInfo = list.get(position);
        if (orderDetailInfo!=null){


            // KC items use the second line for the product name and always hide the variation
            // line. Other items show the count with "份" appended, so 2 becomes "2份".
            if (orderDetailInfo.getItemType().equals("KC")) {
                mViewHolder.textOuttime.setVisibility(View.GONE);
                mViewHolder.textProductname.setText(orderDetailInfo.getParentProductName());
                mViewHolder.textNumber.setText(orderDetailInfo.getProductName());
            }else{
                mViewHolder.textProductname.setText(orderDetailInfo.getParentProductName());
                mViewHolder.textNumber.setText(orderDetailInfo.getItemCount()+"份");

                    // For non-KC items, the variation line shows only when it is non-empty. Both
                    // branches set its visibility, so a recycled row matches the current product.
                    if (orderDetailInfo.getProductVariation()!=null && !TextUtils.isEmpty(orderDetailInfo.getProductVariation()))  {
                        mViewHolder.textOuttime.setVisibility(View.VISIBLE);
                        mViewHolder.textOuttime.setText(orderDetailInfo.getProductVariation());
                    }else {
                        mViewHolder.textOuttime.setVisibility(View.GONE);
                    }
            }

            // The image is requested at 200 by 200 through the URL query, with corners rounded at
            // radius 4, and Glide is tied to App.instance.
            Glide.with(App.instance).load(orderDetailInfo.getParentProductImageUrl()+"?imageView2/1/w/200/h/200").transform(new GlideRoundCornerTransform(context, 4)).into(mViewHolder.img_picture);

            mViewHolder.textMoney.setText("¥ "+orderDetailInfo.getItemAmount());
            // The listener is reattached on every bind and captures this row's product, so a
            // recycled view opens the product it now shows.
            mViewHolder.rootview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle=new Bundle();
                    // productId goes into the bundle for every type, but only the KC and PW
                    // branches pass the bundle on. SW opens its web screen with no extras. ZB
                    // hands the id straight to LiveDetailActivity.startMe with an empty second
                    // argument. KK and any unlisted type do nothing.
                    bundle.putString("productId", orderDetailInfo.getParentProductId());

                    if (orderDetailInfo.getItemType().equals("KC")) {
                        // The context given to the constructor has to be an Activity for the KC,
                        // SW and PW casts.
                        ActivityJump.jumpActivity((Activity) context, CoursepackageActivity.class,bundle);
                    }else if (orderDetailInfo.getItemType().equals("SW")) {
                        ActivityJump.jumpActivity((Activity) context, YouShengxiaoWebViewActivity.class);
                    }else if (orderDetailInfo.getItemType().equals("ZB")) {
                        LiveDetailActivity.startMe(context, orderDetailInfo.getParentProductId(),"");
                    }else if (orderDetailInfo.getItemType().equals("PW")) {
                        ActivityJump.jumpActivity((Activity) context, ProductActivity.class,bundle);
                    }else if (orderDetailInfo.getItemType().equals("KK")) {
                    }
                }
            });

        }
        return root_view;
    }

    /**
     * Caches one product row's child views. It is filled once per inflated layout and read back
     * from the tag afterwards.
     */
    class ViewHolder{
        TextView textNumber;
        TextView textMoney;
        TextView textProductname;
        RelativeLayout llList;
        LinearLayout rootview;
        ImageView img_picture;
        TextView textOuttime;
    }
}
