/*
 * Shows course entries as RecyclerView cards. onCreateViewHolder inflates item_my_course into a
 * CourseViewHolder. onBindViewHolder fills in the subject, class size, title, time, teacher,
 * length and trial tag, then loads a rounded cover image sized to the screen. The type passed to
 * the constructor is read twice: when a holder is built, to decide whether the bottom bar's views
 * are looked up, and when a row is bound, where type 1 fills the flower count or the not-joined
 * label. A tap sends the tapped position and entry to the base adapter's listener.
 */
package cn.com.ralrinix.parentchart.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.bean.CourseEntity;

import com.bumptech.glide.Glide;
import com.obravex.common.glide.AdapterImageViewTarget;
import com.obravex.common.glide.GlideRoundCornerTransform;
import com.obravex.common.utils.ScreenUtil;
import com.obravex.common.view.BaseAdapter;

import java.util.List;

public class MyCourseAdapter extends BaseAdapter<CourseEntity> {
    /**
     * Display mode shared by every row. Both the holder constructor and onBindViewHolder read it,
     * so it has to be set before any holder exists, and the constructor sets it.
     */
    private short type;

    public MyCourseAdapter(List<CourseEntity> list,short type) {
        super(list);
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CourseViewHolder(createView(parent, R.layout.item_my_course));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CourseViewHolder courseViewHolder = (CourseViewHolder) holder;
        CourseEntity courseEntity = mList.get(position);
        courseViewHolder.tvSubject.setText(courseEntity.getSubject());
        // The vs value gets the prefix "1对", so a value of 3 shows as 1对3.
        courseViewHolder.tvVs.setText("1对" + courseEntity.getVs());
        courseViewHolder.tvCourseTitle.setText(courseEntity.getCourseFileTitle());
        courseViewHolder.tvCourseTime.setText("上课时间："+courseEntity.getClassBegainTime());
        courseViewHolder.tvCourseTeacher.setText("讲师："+courseEntity.getTeacherName());
        courseViewHolder.tvCourseLength.setText("时长："+courseEntity.getCourseFileLength());
        // The trial tag shows for any audition value other than 0 and is hidden only for 0.
        courseViewHolder.tvTagExperience.setVisibility(courseEntity.getIsAudition() == 0 ? View.GONE : View.VISIBLE);
        // The cover width is the screen width minus 56 dp, and the height is half of that. For
        // example, on a 1080 px screen where 56 dp converts to 168 px, width is 912 and height is
        // 456.
        int width = ScreenUtil.getScreenWidth() - ScreenUtil.dip2px(56f);
        int height = width / 2;
        // The same width and height go into the query appended to the cover URL. The image is
        // loaded as a bitmap, with bg_course_cover as both placeholder and error image. Corners
        // are rounded with radius 18, and the bitmap goes into an AdapterImageViewTarget that is
        // given the computed width.
        Glide.with(mContext)
                .load(courseEntity.getFileCover() + "?imageView2/1/w/" + width+"/h/"+height)
                .asBitmap()
                .error(R.drawable.bg_course_cover)
                .placeholder(R.drawable.bg_course_cover)
                .transform(new GlideRoundCornerTransform(mContext, 18))
                .into(new AdapterImageViewTarget(courseViewHolder.imgCover, width));
        // Only type 1 binds the bottom bar. rlFlower, tvNotJoin and tvFlowerNumber are looked up
        // only when type is not 0, so this branch relies on that lookup having happened.
        if (type==1){
            // When isLacked is 0, the flower block shows the count as a string. Any other value
            // hides the block and shows the not-joined label. Each branch sets both visibilities,
            // so a recycled holder shows the state of the row it now holds.
            if (courseEntity.getIsLacked() == 0) {
                courseViewHolder.rlFlower.setVisibility(View.VISIBLE);
                courseViewHolder.tvNotJoin.setVisibility(View.GONE);
                courseViewHolder.tvFlowerNumber.setText(courseEntity.getFlowers() + "");
            } else {
                courseViewHolder.rlFlower.setVisibility(View.GONE);
                courseViewHolder.tvNotJoin.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * This is an inner, non-static class so it can read the adapter's type, mList and mListener.
     */
    class CourseViewHolder extends RecyclerView.ViewHolder {
        ImageView imgCover;
        TextView tvSubject;
        TextView tvVs;
        TextView tvCourseTitle;
        TextView tvCourseTime;
        TextView tvCourseTeacher;
        TextView tvCourseLength;
        TextView tvTagExperience;

        RelativeLayout rlFlower;
        TextView tvFlowerNumber;
        TextView tvNotJoin;

        public CourseViewHolder(View itemView) {
            super(itemView);
            imgCover = (ImageView) itemView.findViewById(R.id.img_cover);
            tvSubject = (TextView) itemView.findViewById(R.id.tv_subject);
            tvVs = (TextView) itemView.findViewById(R.id.tv_vs);
            tvCourseTitle = (TextView) itemView.findViewById(R.id.tv_course_title);
            tvCourseTime = (TextView) itemView.findViewById(R.id.tv_course_time);
            tvCourseTeacher = (TextView) itemView.findViewById(R.id.tv_course_teacher);
            tvCourseLength = (TextView) itemView.findViewById(R.id.tv_course_length);
            tvTagExperience = (TextView) itemView.findViewById(R.id.tv_tag_experience);
            // the bottom bar with the flower count is only shown when type is not 0
            if (type==0){
                itemView.findViewById(R.id.ll_bottom).setVisibility(View.GONE);
            }else {
                itemView.findViewById(R.id.ll_bottom).setVisibility(View.VISIBLE);
                rlFlower = (RelativeLayout) itemView.findViewById(R.id.rl_flower);
                tvFlowerNumber = (TextView) itemView.findViewById(R.id.tv_flower_number);
                tvNotJoin = (TextView) itemView.findViewById(R.id.tv_not_join);
            }

            // The listener is attached once per holder, not once per bind.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        // getLayoutPosition is read when the click happens, so the entry handed to
                        // the listener is the one at the row's current position, not at the
                        // position it was first bound with.
                        mListener.onItemClick(v, getLayoutPosition(), mList.get(getLayoutPosition()));
                    }
                }
            });
        }

    }
}
