/*
 * Drives the RecyclerView of a school comment form. Position 0 is a full-width header with the
 * school name, three rating bars and a comment box, and the last position is a full-width footer
 * with an anonymity switch. The positions between them show the chosen images and videos, plus an
 * add slot while there is room. Adapter positions are one higher than mList indices because of the
 * header. Listeners bound to the header and footer write the scores, the comment and the anonymity
 * flag into adapter fields, and the getters read them back. The constructor attaches an
 * ItemTouchHelper for drag and a touch listener that sends taps to mListener and starts drags on
 * long press.
 */
package cn.com.ralrinix.parentchart.adapter;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.ralrinix.parentchart.R;
import com.obravex.common.glide.GlideRoundCornerTransform;
import cn.com.ralrinix.parentchart.bean.SchoolCommentFileBean;
import cn.com.ralrinix.parentchart.view.dragdelete.MyCallBack;
import cn.com.ralrinix.parentchart.view.dragdelete.OnRecyclerItemClickListener;

import com.bumptech.glide.Glide;
import com.obravex.common.view.BaseAdapter;

import java.util.List;

public class WriteSchoolCommentImagesAdapter extends BaseAdapter<SchoolCommentFileBean> {

    /**
     * Created in the constructor and also used by the long-press handler to start a drag.
     */
    private ItemTouchHelper itemTouchHelper;
    private MyCallBack myCallBack;
    private boolean isAnonymity;
    private String schoolName;
    /**
     * Starts empty and is replaced with the full text on each edit of the comment box.
     */
    private String commentContent = "";
    /**
     * All three scores start at 3 and only change when a rating listener stores a whole-star
     * value.
     */
    private int coursePoints = 3;
    private int teachersPoints = 3;
    private int surroundingsPoints = 3;
    private final int ITEM_TYPE_HEADER = 0;
    private final int ITEM_TYPE_CONTENT = 1;
    private final int ITEM_TYPE_FOOTER = 2;
    /**
     * At most this many file cells are shown. Once the list reaches it, the add slot is dropped
     * unless the first entry is ADD_VIDEO.
     */
    private final int MAX_NUMBER = 9;


    public WriteSchoolCommentImagesAdapter(String schoolName, List<SchoolCommentFileBean> fileList, final RecyclerView schoolCommentRecyclerView) {
        super(fileList);
        this.schoolName = schoolName;
        myCallBack = new MyCallBack(this);
        itemTouchHelper = new ItemTouchHelper(myCallBack);
        itemTouchHelper.attachToRecyclerView(schoolCommentRecyclerView);
        schoolCommentRecyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(schoolCommentRecyclerView) {
            //单击回调，点击+
            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder) {
                // Taps are ignored while no listener is set; only file cells and the add slot are
                // reported, not the header or footer.
                if (mListener != null) {
                    if (viewHolder instanceof WriteSchoolCommentImagesAdapter.ContentViewHolder) {
                        // Subtracting one removes the header. With three files, a tap at layout
                        // position 4 gives 3, which equals getCount, so the listener receives a
                        // new ADD_IMAGE bean instead of a list entry.
                        int position = viewHolder.getLayoutPosition() - 1;
                        if (getCount() == position) {//点击最后一个相当于点击+
                            mListener.onItemClick(viewHolder.itemView, position, new SchoolCommentFileBean(SchoolCommentFileBean.FileType.ADD_IMAGE));
                        } else {
                            mListener.onItemClick(viewHolder.itemView, position, mList.get(position));
                        }
                    }
                }
            }

            /**
             * 长按回调
             * @param viewHolder
             */
            @Override
            public void onItemLongClick(RecyclerView.ViewHolder viewHolder) {
                if (viewHolder instanceof ContentViewHolder) {
                    int position = viewHolder.getLayoutPosition() - 1;
                    // Only real files can be dragged. The add slot is excluded first, so mList.get
                    // is never called one past the end, and an ADD_VIDEO entry is excluded as
                    // well.
                    if (getCount() != position && mList.get(position).getType() != SchoolCommentFileBean.FileType.ADD_VIDEO) {
                        itemTouchHelper.startDrag(viewHolder);
                    }
                }
            }

        });
    }

    public String getCommentContent() {
        // Callers always get a string, never null.
        return commentContent == null ? "" : commentContent;
    }

    public int getCoursePoints() {
        return coursePoints;
    }

    public int getTeachersPoints() {
        return teachersPoints;
    }

    public int getSurroundingsPoints() {
        return surroundingsPoints;
    }

    public boolean isAnonymity() {
        return isAnonymity;
    }

    public void setDragListener(MyCallBack.DragListener dragListener) {
        myCallBack.setDragListener(dragListener);
    }

    /**
     * Neither this method nor addIndexData notifies the adapter, so the caller must send the
     * matching notify call for the change.
     */
    public void removeData(int position) {
        mList.remove(position);
    }

    public void addIndexData(int position, SchoolCommentFileBean file) {
        mList.add(position, file);
    }

    /**
     * 设置全部数据
     *
     * @param list
     */
    public void setAllList(List<SchoolCommentFileBean> list) {
        // The adapter switches to the caller's list object and redraws every row.
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The total is header plus footer plus content cells, and reading index 0 means the list
        // must not be empty. With four files: 4 + 3 = 7, which is header, four files, add slot and
        // footer. With nine files and ADD_VIDEO first: 12. With nine or more files otherwise: 11,
        // which is header, nine files and footer, with no add slot.
        int itemCount = getCount();
        if (mList.get(0).getType() == SchoolCommentFileBean.FileType.ADD_VIDEO && itemCount == MAX_NUMBER) {
            return itemCount + 3;
        }
        if (itemCount < MAX_NUMBER) {
            return itemCount + 3;
        }
        return MAX_NUMBER + 2;
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on position: first is header, last is footer, and every position
        // between is a content cell.
        if (position == 0) {
            return ITEM_TYPE_HEADER;
        } else if (position == getItemCount() - 1) {
            return ITEM_TYPE_FOOTER;
        } else {
            return ITEM_TYPE_CONTENT;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case ITEM_TYPE_HEADER:
                HeaderViewHolder headerViewHolder = new HeaderViewHolder(createView(parent, R.layout.item_write_school_comment_header));
                // Full span makes the header stretch across every column of the staggered grid
                // instead of taking one cell.
                StaggeredGridLayoutManager.LayoutParams headerLayoutparams = new StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                headerLayoutparams.setFullSpan(true);
                headerViewHolder.itemView.setLayoutParams(headerLayoutparams);
                return headerViewHolder;
            case ITEM_TYPE_CONTENT:
                ContentViewHolder contentViewHolder = new ContentViewHolder(createView(parent, R.layout.item_school_comment_picture));
                return contentViewHolder;
            case ITEM_TYPE_FOOTER:
                FooterViewHolder footerViewHolder = new FooterViewHolder(createView(parent, R.layout.item_write_school_comment_footer));
                // The footer gets the same full-span layout as the header.
                StaggeredGridLayoutManager.LayoutParams footerLayoutParams = new StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                footerLayoutParams.setFullSpan(true);
                footerViewHolder.itemView.setLayoutParams(footerLayoutParams);
                return footerViewHolder;
        }
        // Reached only for a view type other than the three returned by getItemViewType.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof ContentViewHolder) {
            ContentViewHolder holder = (ContentViewHolder) viewHolder;
            // Positions 1 to getCount show mList entries at position minus one, and the next
            // position is the add slot. With three files, position 4 is the add slot.
            if (position < getCount() + 1) {
                SchoolCommentFileBean file = mList.get(position - 1);
                // Types not listed here leave the image that the recycled holder last showed.
                switch (file.getType()) {
                    //图片跟视频的缩略图同意加载
                    case IMAGE:
                    case VIDEO:
                        //圆角图片
                        Glide.with(mContext).load(file.getImagePath())
                                .centerCrop()
                                .bitmapTransform(new GlideRoundCornerTransform(mContext, 8))
                                .into(holder.img);
                        break;
                    case ADD_VIDEO:
                        holder.img.setImageResource(R.mipmap.icon_add_video);
                        break;
                }
                //是视频就显示播放按钮
                holder.ivPlayer.setVisibility(file.getType() == SchoolCommentFileBean.FileType.VIDEO ? View.VISIBLE : View.GONE);
            } else {
                // The add slot always shows the add-image icon with the play button hidden.
                holder.img.setImageResource(R.mipmap.icon_add_image);
                holder.ivPlayer.setVisibility(View.GONE);
            }

        } else if (viewHolder instanceof HeaderViewHolder) {
            HeaderViewHolder holder = (HeaderViewHolder) viewHolder;
            // Each listener keeps this holder so it can update the matching description text next
            // to its bar.
            holder.rbCoursePoints.setOnRatingBarChangeListener(new MyOnRatingBarChangeListener(holder));
            holder.rbTeachersPoints.setOnRatingBarChangeListener(new MyOnRatingBarChangeListener(holder));
            holder.rbSurroundingsPoints.setOnRatingBarChangeListener(new MyOnRatingBarChangeListener(holder));
            holder.tvSchoolName.setText(schoolName);
            holder.etContent.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The whole current text is copied on every change, so getCommentContent
                    // always returns what the box shows.
                    commentContent = s.toString();
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        } else if (viewHolder instanceof FooterViewHolder) {
            FooterViewHolder holder = (FooterViewHolder) viewHolder;
            holder.scAnonymity.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    // The switch state is mirrored into isAnonymity, which isAnonymity() returns.
                    isAnonymity = b;
                }
            });
        }
    }

    /**
     * The click and long-press handlers in the constructor only act on holders of this type, so
     * header and footer touches are ignored.
     */
    public class ContentViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.img)
        ImageView img;
        @Bind(R.id.iv_player)
        ImageView ivPlayer;

        public ContentViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_school_name)
        TextView tvSchoolName;
        @Bind(R.id.tv_course_name)
        TextView tvCourseName;
        @Bind(R.id.rb_course_points)
        RatingBar rbCoursePoints;
        @Bind(R.id.tv_course_points_desc)
        TextView tvCoursePointsDesc;
        @Bind(R.id.tv_teachers_name)
        TextView tvTeachersName;
        @Bind(R.id.rb_teachers_points)
        RatingBar rbTeachersPoints;
        @Bind(R.id.tv_teachers_points_desc)
        TextView tvTeachersPointsDesc;
        @Bind(R.id.tv_surroundings_name)
        TextView tvSurroundingsName;
        @Bind(R.id.rb_surroundings_points)
        RatingBar rbSurroundingsPoints;
        @Bind(R.id.tv_surroundings_points_desc)
        TextView tvSurroundingsPointsDesc;
        @Bind(R.id.et_content)
        EditText etContent;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class FooterViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.sc_anonymity)
        SwitchCompat scAnonymity;

        public FooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Turns a rating change on any of the three header bars into a whole-star score and a
     * description taken from a string array.
     */
    class MyOnRatingBarChangeListener implements RatingBar.OnRatingBarChangeListener {

        HeaderViewHolder viewHolder;

        public MyOnRatingBarChangeListener(HeaderViewHolder holder) {
            this.viewHolder = holder;
        }

        @Override
        public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
            float stars = Math.max(1, (float) Math.ceil(rating));
            if (fromUser && stars != rating) {
                // A touch rounds up to whole stars, at least one. For example 1.5 becomes 2.
                // setRating fires this listener again with fromUser false, and that second call
                // stores the score.
                ratingBar.setRating(stars);
            } else {
                // Also runs for any setRating made in code, and for a touch on a whole star.
                String[] strings = mContext.getResources().getStringArray(R.array.array_rating_desc);
                // The bar's id chooses which score and description to update. The description is
                // the array entry at rating minus one, so 3 stars picks the third entry; the
                // rating must be at least 1 and no larger than the array length.
                switch (ratingBar.getId()) {
                    case R.id.rb_course_points:
                        viewHolder.tvCoursePointsDesc.setText(strings[(int) rating - 1]);
                        // The stored score is the whole-star value that the getters return.
                        coursePoints = (int) rating;
                        break;
                    case R.id.rb_surroundings_points:
                        viewHolder.tvSurroundingsPointsDesc.setText(strings[(int) rating - 1]);
                        surroundingsPoints = (int) rating;
                        break;
                    case R.id.rb_teachers_points:
                        viewHolder.tvTeachersPointsDesc.setText(strings[(int) rating - 1]);
                        teachersPoints = (int) rating;
                        break;
                }
            }
        }
    }
}
