/*
 * Binds the views of the base-info screen to the activity's fields and routes three of them to its
 * click handler. bind looks up each id in source through the finder, casts the view to the field's
 * type and stores it on target. For img_male, img_female and btn it also attaches a debouncing
 * listener that passes the clicked view to target.onClick, where the id picks the action. unbind
 * sets all twelve fields back to null so the activity keeps no view references after unbinding.
 */
package cn.com.ralrinix.parentchart.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.view.NoScrollGridView;

public class SetingBaseInfoActivity$$ViewBinder<T extends cn.com.ralrinix.parentchart.activity.SetingBaseInfoActivity>
    implements ButterKnife.ViewBinder<T>
{

  public SetingBaseInfoActivity$$ViewBinder()
  {
  }

  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source)
  {
    View view;
    // findRequiredView fails when the id is not present in source, and the description string
    // names the field in that error; castView then checks the view against the field's type.
    view = (View)finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = (ImageView)finder.castView(view, R.id.img, "field 'img'");
    view = (View)finder.findRequiredView(source, R.id.img_male, "field 'imgMale' and method 'onClick'");
    target.imgMale = (ImageView)finder.castView(view, R.id.img_male, "field 'imgMale'");
    // A debouncing listener drops a click that arrives before the previous one has been handled,
    // so a quick double tap on the male image calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0)
      {
        target.onClick(p0);
      }
    });

    // The female image shares the same onClick as the male image; the activity tells them apart by
    // view id.
    view = (View)finder.findRequiredView(source, R.id.img_female, "field 'imgFemale' and method 'onClick'");
    target.imgFemale = (ImageView)finder.castView(view, R.id.img_female, "field 'imgFemale'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0)
      {
        target.onClick(p0);
      }
    });

    view = (View)finder.findRequiredView(source, R.id.img_choosemale, "field 'imgChoosemale'");
    target.imgChoosemale = (ImageView)finder.castView(view, R.id.img_choosemale, "field 'imgChoosemale'");
    view = (View)finder.findRequiredView(source, R.id.img_choosefemal, "field 'imgChoosefemal'");
    target.imgChoosefemal = (ImageView)finder.castView(view, R.id.img_choosefemal, "field 'imgChoosefemal'");
    view = (View)finder.findRequiredView(source, R.id.tex, "field 'tex'");
    target.tex = (TextView)finder.castView(view, R.id.tex, "field 'tex'");
    view = (View)finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = (RelativeLayout)finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    // The id ll is bound as a RelativeLayout; the activity reads its bounds to work out how far
    // the title and tag panel slide.
    view = (View)finder.findRequiredView(source, R.id.ll, "field 'll'");
    target.ll = (RelativeLayout)finder.castView(view, R.id.ll, "field 'll'");
    view = (View)finder.findRequiredView(source, R.id.grid_study, "field 'gridStudy'");
    target.gridStudy = (NoScrollGridView)finder.castView(view, R.id.grid_study, "field 'gridStudy'");
    view = (View)finder.findRequiredView(source, R.id.grid_ccomplishment, "field 'gridCcomplishment'");
    target.gridCcomplishment = (NoScrollGridView)finder.castView(view, R.id.grid_ccomplishment, "field 'gridCcomplishment'");
    view = (View)finder.findRequiredView(source, R.id.ll_tag, "field 'llTag'");
    target.llTag = (LinearLayout)finder.castView(view, R.id.ll_tag, "field 'llTag'");
    // The submit button also routes through onClick, where the btn id sends the selections.
    view = (View)finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onClick'");
    target.btn = (Button)finder.castView(view, R.id.btn, "field 'btn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0)
      {
        target.onClick(p0);
      }
    });

  }

  @Override
  public void unbind(T t)
  {
    // Clearing each field here mirrors the assignments in bind, field for field.
    t.img = null;
    t.imgMale = null;
    t.imgFemale = null;
    t.imgChoosemale = null;
    t.imgChoosefemal = null;
    t.tex = null;
    t.rlTitle = null;
    t.ll = null;
    t.gridStudy = null;
    t.gridCcomplishment = null;
    t.llTag = null;
    t.btn = null;
  }
}
