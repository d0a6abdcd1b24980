/*
 * Shows a ranked list of schools in a RecyclerView. Each row gets a medal image or a rank number,
 * the school name and description, and a flow of tag chips. MyViewHolder binds its views through
 * ButterKnife. onBindViewHolder reads the item by position from the base class's mList and hands
 * its tags to loadTag, which rebuilds the flow layout from scratch.
 */
package cn.com.ralrinix.parentchart.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.bean.LeaderBoardSchoolBean;
import cn.com.ralrinix.parentchart.util.DpToPxUTil;
import cn.com.ralrinix.parentchart.view.XCFlowLayout;

import com.obravex.common.listener.OnNoDoubleClickListener;
import com.obravex.common.view.BaseAdapter;

import java.util.List;

public class LeaderBoardDetailAdapter extends BaseAdapter<LeaderBoardSchoolBean> {

    /**
     * The list goes to the base adapter, and both binding and clicks read items back through mList
     * by position.
     */
    public LeaderBoardDetailAdapter(List<LeaderBoardSchoolBean> list) {
        super(list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(createView(parent, R.layout.item_leader_board_school));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LeaderBoardSchoolBean item = mList.get(position);
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        int rank = item.getRank();
        // Ranks 1 to 3 replace the number with a medal image. Any other value, including 0 or a
        // negative, shows as text, so rank 7 becomes "7". Every branch sets both views' visibility
        // because a recycled holder keeps whatever the previous row set.
        if (rank == 1) {
            myViewHolder.ivRankingNum.setVisibility(View.VISIBLE);
            myViewHolder.ivRankingNum.setImageResource(R.mipmap.icon_leader_board_1);
            myViewHolder.tvRankingNum.setVisibility(View.GONE);
        } else if (rank == 2) {
            myViewHolder.ivRankingNum.setVisibility(View.VISIBLE);
            myViewHolder.ivRankingNum.setImageResource(R.mipmap.icon_leader_board_2);
            myViewHolder.tvRankingNum.setVisibility(View.GONE);
        } else if (rank == 3) {
            myViewHolder.ivRankingNum.setVisibility(View.VISIBLE);
            myViewHolder.ivRankingNum.setImageResource(R.mipmap.icon_leader_board_3);
            myViewHolder.tvRankingNum.setVisibility(View.GONE);
        } else {
            myViewHolder.ivRankingNum.setVisibility(View.GONE);
            myViewHolder.tvRankingNum.setVisibility(View.VISIBLE);
            myViewHolder.tvRankingNum.setText(rank + "");
        }

        LeaderBoardSchoolBean rankingListBean = mList.get(position);
        myViewHolder.tvSchoolName.setText(rankingListBean.getSchoolName());
        myViewHolder.tvSchoolDesc.setText(rankingListBean.getRankDes());

        List<String> tagList = rankingListBean.getTagList();
        loadTag(myViewHolder.xcflowlayout, tagList);
    }

    /**
     * Tags become chips with 4dp right and top margins, converted to pixels through mContext. A
     * null or empty list leaves the layout empty.
     */
    private void loadTag(XCFlowLayout xcFlowLayout, List<String> tagList) {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = 0;
        lp.rightMargin = DpToPxUTil.dip2px(mContext, 4);
        lp.topMargin = DpToPxUTil.dip2px(mContext, 4);
        lp.bottomMargin = 0;
        // Clearing happens before the empty-list check, so a recycled holder always drops the
        // previous school's tags.
        xcFlowLayout.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(mContext);
        if (tagList == null || tagList.size() == 0) {
            return;
        }
        for (int i = 0; i < tagList.size(); i++) {
            // The tag layout is inflated with no parent, so its margins come only from lp, which
            // is passed to addView.
            LinearLayout introduceLinearLayout = (LinearLayout) inflater.inflate(R.layout.item_leader_board_tag, null);
            TextView textIntroduce = (TextView) introduceLinearLayout.findViewById(R.id.tv_tag);
            textIntroduce.setText(tagList.get(i));
            xcFlowLayout.addView(introduceLinearLayout, lp);
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_ranking_num)
        ImageView ivRankingNum;
        @Bind(R.id.tv_ranking_num)
        TextView tvRankingNum;
        @Bind(R.id.tv_school_name)
        TextView tvSchoolName;
        @Bind(R.id.tv_school_desc)
        TextView tvSchoolDesc;
        @Bind(R.id.xcflowlayout)
        XCFlowLayout xcflowlayout;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // mListener is checked once, when the holder is created. Holders made before a
            // listener is set get no click handler.
            if (mListener != null) {
                itemView.setOnClickListener(new OnNoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        // The position is read at click time, so the item matches where the row
                        // sits now rather than where it was created.
                        mListener.onItemClick(itemView, getLayoutPosition(), mList.get(getLayoutPosition()));
                    }
                });
            }
        }
    }
}
