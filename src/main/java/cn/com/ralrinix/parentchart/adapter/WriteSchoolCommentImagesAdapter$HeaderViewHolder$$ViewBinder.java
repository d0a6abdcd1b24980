/*
 * Fills the eleven widget fields of the comment form's header holder from views looked up by id in
 * source. The fields cover the school name, three rated categories (course, teachers,
 * surroundings), each with a name, a RatingBar and a description text, and the comment EditText.
 * unbind sets the same eleven fields back to null.
 */
package cn.com.ralrinix.parentchart.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.ralrinix.parentchart.R;

public class WriteSchoolCommentImagesAdapter$HeaderViewHolder$$ViewBinder<T extends WriteSchoolCommentImagesAdapter.HeaderViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is set in two steps. findRequiredView looks up the id in source, and castView
   * converts the result to the field's declared type; the quoted string names the field in any
   * error about that view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_school_name, "field 'tvSchoolName'");
    target.tvSchoolName = finder.castView(view, R.id.tv_school_name, "field 'tvSchoolName'");
    view = finder.findRequiredView(source, R.id.tv_course_name, "field 'tvCourseName'");
    target.tvCourseName = finder.castView(view, R.id.tv_course_name, "field 'tvCourseName'");
    // The three RatingBars bound here have the ids that the adapter's rating listener switches on
    // to choose a score field and a description.
    view = finder.findRequiredView(source, R.id.rb_course_points, "field 'rbCoursePoints'");
    target.rbCoursePoints = finder.castView(view, R.id.rb_course_points, "field 'rbCoursePoints'");
    view = finder.findRequiredView(source, R.id.tv_course_points_desc, "field 'tvCoursePointsDesc'");
    target.tvCoursePointsDesc = finder.castView(view, R.id.tv_course_points_desc, "field 'tvCoursePointsDesc'");
    view = finder.findRequiredView(source, R.id.tv_teachers_name, "field 'tvTeachersName'");
    target.tvTeachersName = finder.castView(view, R.id.tv_teachers_name, "field 'tvTeachersName'");
    view = finder.findRequiredView(source, R.id.rb_teachers_points, "field 'rbTeachersPoints'");
    target.rbTeachersPoints = finder.castView(view, R.id.rb_teachers_points, "field 'rbTeachersPoints'");
    view = finder.findRequiredView(source, R.id.tv_teachers_points_desc, "field 'tvTeachersPointsDesc'");
    target.tvTeachersPointsDesc = finder.castView(view, R.id.tv_teachers_points_desc, "field 'tvTeachersPointsDesc'");
    view = finder.findRequiredView(source, R.id.tv_surroundings_name, "field 'tvSurroundingsName'");
    target.tvSurroundingsName = finder.castView(view, R.id.tv_surroundings_name, "field 'tvSurroundingsName'");
    view = finder.findRequiredView(source, R.id.rb_surroundings_points, "field 'rbSurroundingsPoints'");
    target.rbSurroundingsPoints = finder.castView(view, R.id.rb_surroundings_points, "field 'rbSurroundingsPoints'");
    view = finder.findRequiredView(source, R.id.tv_surroundings_points_desc, "field 'tvSurroundingsPointsDesc'");
    target.tvSurroundingsPointsDesc = finder.castView(view, R.id.tv_surroundings_points_desc, "field 'tvSurroundingsPointsDesc'");
    // The adapter copies this field's text into its comment state on every change.
    view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
  }

  /**
   * Every field set in bind is cleared here, so the holder no longer keeps references to the old
   * views.
   */
  @Override public void unbind(T target) {
    target.tvSchoolName = null;
    target.tvCourseName = null;
    target.rbCoursePoints = null;
    target.tvCoursePointsDesc = null;
    target.tvTeachersName = null;
    target.rbTeachersPoints = null;
    target.tvTeachersPointsDesc = null;
    target.tvSurroundingsName = null;
    target.rbSurroundingsPoints = null;
    target.tvSurroundingsPointsDesc = null;
    target.etContent = null;
  }
}
