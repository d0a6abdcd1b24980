/*
 * RecyclerView adapter for house sale rows, built on a shared BaseAdapter that supplies mList,
 * mContext, mListener and createView. onCreateViewHolder inflates item_house into a
 * HouseViewHolder, whose fields ButterKnife fills through the generated binder. onBindViewHolder
 * loads the community image as a bitmap and sets the name, price and sales volume text. Clicks go
 * from the holder to mListener together with the position and the item.
 */
package cn.com.ralrinix.parentchart.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.bean.HouseBean;

import com.bumptech.glide.Glide;
import com.obravex.common.view.BaseAdapter;

import java.util.List;

/**
 * 房屋销售列表
 */
public class HouseAdapter extends BaseAdapter<HouseBean> {

    public HouseAdapter(List list) {
        super(list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HouseViewHolder(createView(parent, R.layout.item_house));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HouseViewHolder houseViewHolder = (HouseViewHolder) holder;
        HouseBean houseBean = mList.get(position);
        Glide.with(mContext).load(houseBean.getCommunityImage()).asBitmap().into(houseViewHolder.ivHouse);
        houseViewHolder.tvPrice.setText(houseBean.getCommunityPrice());
        houseViewHolder.tvHouseName.setText(houseBean.getCommunityName());
        houseViewHolder.tvTradingVolume.setText(houseBean.getCommunitySalesVolume());
    }

    class HouseViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_house)
        ImageView ivHouse;
        @Bind(R.id.tv_house_name)
        TextView tvHouseName;
        @Bind(R.id.tv_price)
        TextView tvPrice;
        @Bind(R.id.tv_trading_volume)
        TextView tvTradingVolume;

        public HouseViewHolder(View itemView) {
            super(itemView);
            // Binding has to happen here, before onBindViewHolder reads ivHouse and the text
            // fields.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is optional, and when none is set clicks are ignored.
                    if (mListener != null) {
                        // getLayoutPosition is read at click time, so the reported position and
                        // item match what the row shows now rather than where it was first bound.
                        mListener.onItemClick(view, getLayoutPosition(), mList.get(getLayoutPosition()));
                    }
                }
            });
        }
    }
}
