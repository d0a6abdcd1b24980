/*
 * Binds one school comment per RecyclerView row: the author's name and avatar, publish date, text,
 * overall star rating, three sub-scores and up to three attached pictures. The pictures sit in a
 * nested, non-scrolling three-column grid. Every bind gives that grid its own
 * SchoolCommentDetailAdapter, which receives the first three pictures plus the full count for its
 * badge when there are more than three. A click on the row and a click on any of its pictures both
 * reach this adapter's listener with the comment's position and item.
 */
package cn.com.ralrinix.parentchart.adapter;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.bean.SchoolCommentBean;
import cn.com.ralrinix.parentchart.bean.URLResourceBean;
import cn.com.ralrinix.parentchart.util.DateUtil;
import cn.com.ralrinix.parentchart.view.PicItemDecoration;
import cn.com.ralrinix.parentchart.view.RoundImageView;

import com.bumptech.glide.Glide;
import com.obravex.common.listener.OnNoDoubleClickListener;
import com.obravex.common.utils.EmptyUtil;
import com.obravex.common.view.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class SchoolCommentListAdapter extends BaseAdapter<SchoolCommentBean> {

    /**
     * There is no setter for this flag, so it is fixed for the adapter's life. Each holder applies
     * it once, when the holder is created.
     */
    private boolean isSelectThinLine;

    public SchoolCommentListAdapter(List<SchoolCommentBean> list, boolean isSelectThinLine) {
        super(list);
        this.isSelectThinLine = isSelectThinLine;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = createView(parent, R.layout.item_school_comment_list);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final MyViewHolder holder1 = (MyViewHolder) holder;
        SchoolCommentBean schoolCommentBean = mList.get(position);
        holder1.tvUserName.setText(schoolCommentBean.getArticle().getAuthorName());
        // A publish time of 0 is shown as 刚刚 (just now) instead of being formatted as a date.
        if(schoolCommentBean.getArticle().getPublishtime()!=0) {
            holder1.tvDate.setText(DateUtil.format(schoolCommentBean.getArticle().getPublishtime()));
        }else {
            holder1.tvDate.setText("刚刚");
        }
        holder1.tvContent.setText(schoolCommentBean.getArticle().getContent());
        holder1.rbComment.setRating(schoolCommentBean.getCompositeScore());
        // The %d placeholders need integer values, so the three score getters must return an
        // integral type. The labels mean course, teachers and environment.
        holder1.tvRank.setText(String.format("课程:%1$d  师资:%2$d  环境:%3$d", schoolCommentBean.getCourseScore(), schoolCommentBean.getTeacherScore(), schoolCommentBean.getEnviorScore()));
        Glide.with(mContext).load(schoolCommentBean.getArticle().getAuthorAvatar()).into(holder1.rivUserHead);
        final List<URLResourceBean> list = schoolCommentBean.getArticle().getResourceList();
        if (!EmptyUtil.isListEmpty(list)) {
            SchoolCommentDetailAdapter detailAdapter;
            // Example: five resources copy items 0 to 2 into a new list and pass 5 as the total,
            // so the third cell shows 5张. With three or fewer resources the original list is used
            // and the badge stays hidden.
            if (list.size() > 3) {
                List<URLResourceBean> list1 = new ArrayList<>();
                for (int i = 0; i < 3; i++) {
                    list1.add(list.get(i));
                }
                detailAdapter = new SchoolCommentDetailAdapter(list1);
                detailAdapter.setMaxPictureNumber(list.size());
            } else {
                detailAdapter = new SchoolCommentDetailAdapter(list);
            }
            // Vertical scrolling is turned off so the nested grid lays out all its cells inside
            // the row and leaves scrolling to the outer list.
            holder1.recyclerGallery.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            holder1.recyclerGallery.setAdapter(detailAdapter);
            // A tap on a picture is reported as a tap on the whole comment. The listener gets the
            // row view, this bind's position and the comment item, not the picture.
            detailAdapter.setOnItemClickListener(new OnItemClickListener<URLResourceBean>() {
                @Override
                public void onItemClick(View view, int i, URLResourceBean urlResourceBean) {
                    if (mListener != null) {
                        mListener.onItemClick(holder1.itemView, position, mList.get(position));
                    }
                }
            });
        } else {
            // Clearing the adapter stops a recycled row from showing the previous comment's
            // pictures.
            holder1.recyclerGallery.setAdapter(null);
        }

    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.riv_user_head)
        RoundImageView rivUserHead;
        @Bind(R.id.tv_user_name)
        TextView tvUserName;
        @Bind(R.id.tv_date)
        TextView tvDate;
        @Bind(R.id.rb_comment)
        RatingBar rbComment;
        @Bind(R.id.tv_rank)
        TextView tvRank;
        @Bind(R.id.tv_content)
        TextView tvContent;
        @Bind(R.id.recycler_gallery)
        RecyclerView recyclerGallery;
        @Bind(R.id.view_line_wide)
        View viewLineWide;
        @Bind(R.id.view_line_thin)
        View viewLineThin;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The decoration is added here, once per holder. Adding it on each bind would stack
            // another copy every time the holder is reused.
            recyclerGallery.addItemDecoration(new PicItemDecoration(3, 8, false));
            // Exactly one of the two dividers is visible, chosen by the adapter-wide flag.
            if (isSelectThinLine) {
                viewLineThin.setVisibility(View.VISIBLE);
                viewLineWide.setVisibility(View.GONE);
            } else {
                viewLineThin.setVisibility(View.GONE);
                viewLineWide.setVisibility(View.VISIBLE);
            }
            itemView.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    if (mListener != null) {
                        mListener.onItemClick(v, getLayoutPosition(), mList.get(getLayoutPosition()));
                    }
                }
            });
        }
    }
}
