/*
 * Binds the seven view fields of the school-info screen by id. It routes clicks on the back icon,
 * the stage row, the school row and the apply icon to the activity's single onClick(View), which
 * switches on the view id. bind has to run after the content view is set so that the ids resolve,
 * and unbind clears every field so the activity no longer refers to the views.
 */
package cn.com.ralrinix.parentchart.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.ralrinix.parentchart.R;

public class PerfectSchoolInfoActivity$$ViewBinder<T extends cn.com.ralrinix.parentchart.activity.PerfectSchoolInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is missing from the layout, so
    // a renamed or removed view stops binding here instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    // The listener goes on the same view that was just cast into the field.
    // DebouncingOnClickListener drops repeated taps made in quick succession, so a double tap does
    // not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.text_stage, "field 'textStage'");
    target.textStage = finder.castView(view, R.id.text_stage, "field 'textStage'");
    view = finder.findRequiredView(source, R.id.rl_stage, "field 'rlStage' and method 'onClick'");
    target.rlStage = finder.castView(view, R.id.rl_stage, "field 'rlStage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_school, "field 'textSchool'");
    target.textSchool = finder.castView(view, R.id.text_school, "field 'textSchool'");
    view = finder.findRequiredView(source, R.id.rl_school, "field 'rlSchool' and method 'onClick'");
    target.rlSchool = finder.castView(view, R.id.rl_school, "field 'rlSchool'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_apply, "field 'imgApply' and method 'onClick'");
    target.imgApply = finder.castView(view, R.id.img_apply, "field 'imgApply'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // With each field nulled after unbinding, a later use of these views from the activity fails
    // at once instead of reaching a detached layout.
    target.imgBack = null;
    target.textTitle = null;
    target.textStage = null;
    target.rlStage = null;
    target.textSchool = null;
    target.rlSchool = null;
    target.imgApply = null;
  }
}
