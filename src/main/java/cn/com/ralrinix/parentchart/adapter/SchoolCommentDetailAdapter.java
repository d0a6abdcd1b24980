/*
 * Shows a comment's attached pictures in a RecyclerView, each with rounded corners and a play icon
 * when the item has a video URL. The item list, context, click listener and view inflation come
 * from the inherited mList, mContext, mListener and createView. When the caller sets
 * maxPictureNumber, the last cell also shows a badge with the total picture count. A click on any
 * cell goes to the listener with the cell's position and item.
 */
package cn.com.ralrinix.parentchart.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.ralrinix.parentchart.R;
import com.obravex.common.glide.GlideRoundCornerTransform;
import cn.com.ralrinix.parentchart.bean.URLResourceBean;

import com.bumptech.glide.Glide;
import com.obravex.common.listener.OnNoDoubleClickListener;
import com.obravex.common.utils.EmptyUtil;
import com.obravex.common.view.BaseAdapter;

import java.util.List;

public class SchoolCommentDetailAdapter extends BaseAdapter<URLResourceBean> {

    /**
     * Total shown as a badge on the last cell. The default of 0 hides the badge. It must be set
     * before the cells are bound.
     */
    private int maxPictureNumber = 0;      //图片最大张数

    public SchoolCommentDetailAdapter(List<URLResourceBean> list) {
        super(list);
    }

    public void setMaxPictureNumber(int maxPictureNumber) {
        this.maxPictureNumber = maxPictureNumber;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = createView(parent, R.layout.item_school_comment_picture);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder holder1 = (MyViewHolder) holder;
        URLResourceBean urlResourceBean = mList.get(position);
        Glide.with(mContext)
                .load(urlResourceBean.getImageUrl())
                .bitmapTransform(new GlideRoundCornerTransform(mContext,8))
                .into(holder1.img);
        // An empty video URL hides the play icon. Otherwise the icon is shown again, because a
        // reused cell may have hidden it.
        if (EmptyUtil.isStringEmpty(urlResourceBean.getVideoUrl())) {
            holder1.ivPlayer.setVisibility(View.GONE);
        } else {
            holder1.ivPlayer.setVisibility(View.VISIBLE);
        }

        // Only the row at position getCount() - 1 touches the badge. For example, with three items
        // and a total of 5, the third cell shows 5张 (5 pictures).
        if (position + 1 == getCount()) {
            if (maxPictureNumber == 0) {
                holder1.llPictureNumber.setVisibility(View.GONE);
            } else {
                holder1.llPictureNumber.setVisibility(View.VISIBLE);
                holder1.tvPictureNumber.setText(maxPictureNumber + "张");
            }
        }

    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.img)
        ImageView img;
        @Bind(R.id.iv_player)
        ImageView ivPlayer;
        @Bind(R.id.tv_picture_number)
        TextView tvPictureNumber;
        @Bind(R.id.ll_picture_number)
        LinearLayout llPictureNumber;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    if (mListener != null) {
                        // The position is read when the click happens, through getLayoutPosition,
                        // so it matches the cell's current place in the list.
                        mListener.onItemClick(v, getLayoutPosition(), mList.get(getLayoutPosition()));
                    }
                }
            });
        }
    }
}
