/*
 * Shows a list of PocketNewsModel titles under a single header row, so adapter positions are the
 * list indices shifted by one. Position 0 always gets type 0 and the header holder; every later
 * position gets type 1 and a news holder.
 */
package cn.com.ralrinix.parentchart.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.bean.PocketNewsModel;

import com.obravex.common.view.BaseAdapter;

import java.util.List;

public class PocketHeadAdapter extends BaseAdapter<PocketNewsModel> {

    public PocketHeadAdapter(List<PocketNewsModel> list) {
        super(list);
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields no rows at all, not even the header; three news items give
        // four rows.
        return mList == null || mList.size() == 0 ? 0 : mList.size() + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1)
            return new NewsViewHolder(createView(parent, R.layout.item_pocket));
        else
            return new NewsHeaderViewHolder(createView(parent, R.layout.item_pockethead_top));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The header has nothing to bind; position 2, for example, shows the title of
        // mList.get(1).
        if (position > 0) {
            NewsViewHolder holder1 = (NewsViewHolder) holder;
            holder1.tvContent.setText(mList.get(position - 1).getTitle());
        }

    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0)
            return 0;
        else
            return 1;
    }

    class NewsViewHolder extends RecyclerView.ViewHolder {

        TextView tvContent;

        public NewsViewHolder(final View itemView) {
            super(itemView);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        // Subtracting one maps the clicked row back to its list index, matching
                        // onBindViewHolder.
                        mListener.onItemClick(itemView, getLayoutPosition(), mList.get(getLayoutPosition()-1));
                    }
                }
            });
        }

    }
    class NewsHeaderViewHolder extends RecyclerView.ViewHolder {

        /**
         * Only carries the inflated item_pockethead_top view; it has no fields or click handling.
         */
        public NewsHeaderViewHolder(View view) {
            super(view);
        }

    }
}
