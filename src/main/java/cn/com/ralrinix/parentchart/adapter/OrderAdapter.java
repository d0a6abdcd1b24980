/*
 * Feeds order rows to a ListView using the convertView and ViewHolder pattern. getView inflates
 * item_order only when no view is offered for reuse, and caches the children in a ViewHolder
 * stored as the view's tag. It then binds the seller name, status text and colour, product image,
 * amount, variation and the type-specific lines. The status string decides which action buttons
 * show. Tapping text_cancle posts a TypeEventBus with code 0, and tapping text_pay posts one with
 * code 1; both carry the row position and this adapter's state. setData swaps the whole list, and
 * updataView replaces or removes one entry; both then call notifyDataSetChanged.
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
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.ralrinix.parentchart.App;
import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.activity.CoursepackageActivity;
import com.obravex.common.glide.GlideRoundCornerTransform;
import cn.com.ralrinix.parentchart.bean.OrderDetaiInfo;
import cn.com.ralrinix.parentchart.bean.TypeEventBus;
import cn.com.ralrinix.parentchart.chart.ChatActivity;
import cn.com.ralrinix.parentchart.util.ActivityJump;

import com.bumptech.glide.Glide;

import de.greenrobot.event.EventBus;

import java.util.List;

public class OrderAdapter extends BaseAdapter {
    private Context             context;
    /**
     * Held by reference. setData replaces it, and updataView changes it in place.
     */
    private List<OrderDetaiInfo> list;
    /**
     * Passed unchanged into every posted TypeEventBus. getView does not read it for anything else.
     */
    private int      state;

    public OrderAdapter(Context context, List<OrderDetaiInfo> list, int state){
        this.context = context;
        this.list = list;
        this.state = state;
    }

    /**
     * Only the reference is stored, so later changes to the passed list show on the next redraw.
     */
    public void setData(List<OrderDetaiInfo> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView gets zero rows.
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        // Always returns null, so anything that asks this adapter for an item gets nothing. The
        // entries are reachable only through the list the caller supplied.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder;
        View root_view;
        // 初始化ViewHolder
        if (convertView == null) {
            mViewHolder = new ViewHolder();
            // 加载XML布局
            root_view = LayoutInflater.from(context).inflate(R.layout.item_order, null);
            mViewHolder.img_picture = (ImageView) root_view.findViewById(R.id.img_picture);
            mViewHolder.text_name = (TextView) root_view.findViewById(R.id.text_name);
            mViewHolder.text_orderstate = (TextView) root_view.findViewById(R.id.text_orderstate);
            mViewHolder.text_productname = (TextView) root_view.findViewById(R.id.text_productname);
            mViewHolder.text_money = (TextView) root_view.findViewById(R.id.text_money);
            mViewHolder.text_contanct = (TextView) root_view.findViewById(R.id.text_contanct);
            mViewHolder.text_cancle = (TextView) root_view.findViewById(R.id.text_cancle);
            mViewHolder.text_pay = (TextView) root_view.findViewById(R.id.text_pay);
            mViewHolder.text_number = (TextView) root_view.findViewById(R.id.text_number);
            mViewHolder.textOutTime= (TextView) root_view.findViewById(R.id.text_outtime);
            mViewHolder.ll_listen= (LinearLayout) root_view.findViewById(R.id.ll_listen);
            // The tag holds the holder, so a recycled convertView reaches its children without new
            // findViewById calls.
            root_view.setTag(mViewHolder);
        } else {
            root_view = convertView;
            mViewHolder = (ViewHolder) root_view.getTag();
        }

        // getView reattaches every listener on each bind, capturing this position and info, so a
        // recycled view acts on the order it currently shows.
        final OrderDetaiInfo info = list.get(position);
        if (info!=null){
            mViewHolder.text_name.setText(info.getVendor().getNickName());
            mViewHolder.text_orderstate.setText(info.getOrderStatus());

                // The status text picks the buttons and the colour. 已取消 is grey, 已付款 is text05,
                // and 待发货 or 已发货 is red; all three hide pay and cancel. Any other status shows
                // both buttons, in red. The comparisons call equals on getOrderStatus, so they
                // expect a non-null status.
                if (info.getOrderStatus().equals("已取消")){
                    mViewHolder.text_pay.setVisibility(View.GONE);
                    mViewHolder.text_cancle.setVisibility(View.GONE);
                    mViewHolder.text_orderstate.setTextColor(context.getResources().getColor(R.color.gray99));
                }else if (info.getOrderStatus().equals("已付款")){
                    mViewHolder.text_pay.setVisibility(View.GONE);
                    mViewHolder.text_cancle.setVisibility(View.GONE);
                    mViewHolder.text_orderstate.setTextColor(context.getResources().getColor(R.color.text05));
                }else if (info.getOrderStatus().equals("待发货") || info.getOrderStatus().equals("已发货")){
                    mViewHolder.text_pay.setVisibility(View.GONE);
                    mViewHolder.text_cancle.setVisibility(View.GONE);
                    mViewHolder.text_orderstate.setTextColor(context.getResources().getColor(R.color.holo_red_light));
                }else {
                    mViewHolder.text_pay.setVisibility(View.VISIBLE);
                    mViewHolder.text_cancle.setVisibility(View.VISIBLE);
                    mViewHolder.text_orderstate.setTextColor(context.getResources().getColor(R.color.holo_red_light));
                }


            // With no URL, a null model is loaded into the view and then its drawable is cleared,
            // so a recycled row does not keep the previous order's picture.
            if (info.getParentProductImageUrl()!=null && !TextUtils.isEmpty(info.getParentProductImageUrl())) {
                // The image is requested at 200 by 200 through the URL query, with corners rounded
                // at radius 4. Glide is tied to App.instance rather than to the hosting screen.
                Glide.with(App.instance)
                        .load(info.getParentProductImageUrl()+"?imageView2/1/w/200/h/200")
                        .transform(new GlideRoundCornerTransform(context, 4))
                        .into(mViewHolder.img_picture);
            } else {
                Glide.with(App.instance).load((String) null).into(mViewHolder.img_picture);
                mViewHolder.img_picture.setImageDrawable(null);
            }
            mViewHolder.text_money.setText("¥ "+info.getTotalAmount());

            // The variation text is cleared when empty. Whether it shows at all is decided later
            // by the order type.
            if (info.getProductVariation()!=null && !TextUtils.isEmpty(info.getProductVariation())){
                mViewHolder.textOutTime.setText(info.getProductVariation());
            } else {
                mViewHolder.textOutTime.setText("");
            }
            mViewHolder.text_cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Code 0 together with this row's position and the adapter's state.
                    EventBus.getDefault().post(new TypeEventBus(0,position,state));

                }
            });

            mViewHolder.text_contanct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no bdUser, a toast appears instead of chat opening. Otherwise chat
                    // opens for the user's getTencentIdentifier value.
                    if (info.getBdUser()!=null) {
                        ChatActivity.navToChat(context, info.getBdUser().getTencentIdentifier());
                    }else {
                        Toast.makeText(context, "商家谈恋爱去了",Toast.LENGTH_SHORT).show();
                    }
                }
            });

            // The listen entry shows only for paid orders of type KC. It opens
            // CoursepackageActivity with isSeek set to true and the parent product id. The else
            // branch hides it so a recycled row does not keep it.
            if (info.getOrderStatus().equals("已付款")&&info.getOrderType().equals("KC")){
                mViewHolder.ll_listen.setVisibility(View.VISIBLE);
                mViewHolder.ll_listen.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle=new Bundle();
                        bundle.putBoolean("isSeek",true);
                        bundle.putString("productId",info.getParentProductId());
                        // The context given to the constructor has to be an Activity for this cast
                        // to succeed.
                        ActivityJump.jumpActivity((Activity) context, CoursepackageActivity.class,bundle);
                    }
                });
            }else {
                mViewHolder.ll_listen.setVisibility(View.GONE);
            }
            // KC orders use the second line for the product name and hide textOutTime. Other types
            // show it and display the item count, for example "商品数量：3".
            if (info.getOrderType().equals("KC")) {
                mViewHolder.text_productname.setText(info.getParentProductName());
                mViewHolder.text_number.setText(info.getProductName());
                mViewHolder.textOutTime.setVisibility(View.GONE);
            }else{
                mViewHolder.textOutTime.setVisibility(View.VISIBLE);
                mViewHolder.text_productname.setText(info.getParentProductName());
                mViewHolder.text_number.setText("商品数量："+info.getTotalItemCount());
            }

            mViewHolder.text_pay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Code 1 with the same position and state as the cancel event.
                    EventBus.getDefault().post(new TypeEventBus(1,position,state));
                }
            });
        }
        return root_view;
    }

    /**
     * An empty or null list returns before any index is used. Otherwise the position has to be
     * inside the list. Here state is the parameter, which shadows the field: 0 replaces the entry
     * and any other value removes it.
     */
    public void updataView(int position, OrderDetaiInfo data, ListView listView,int state) {
        if (list == null || list.size() == 0) {
            return;
        }

        // state 0 replaces the entry, anything else removes it
        if (state==0) {
            list.set(position,data);
        }else {
            list.remove(position);
        }
        notifyDataSetChanged();
    }

    /**
     * Caches one row's child views. It is created only when a layout is inflated, and reused
     * through the row's tag.
     */
    class ViewHolder{
        ImageView img_picture;
        TextView text_name;
        TextView text_orderstate;
        TextView text_productname;
        TextView text_money;
        TextView text_contanct;
        TextView text_cancle;
        TextView text_pay;
        TextView text_number;
        TextView textOutTime;
        LinearLayout ll_listen;
    }}
