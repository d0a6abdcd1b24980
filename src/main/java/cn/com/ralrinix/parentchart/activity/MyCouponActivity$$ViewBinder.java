/*
 * Attaches MyCouponActivity's views to its fields. bind fills eight fields from the layout, and
 * the back image, the rl_save header button and the text_duihuan view each get a debounced
 * listener that calls target.onClick(v). Because the clicked view is passed on, the activity's
 * single onClick can tell the three apart by id. unbind nulls all eight fields again.
 */
package cn.com.ralrinix.parentchart.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.view.SlidingTabLayout;

public class MyCouponActivity$$ViewBinder<T extends MyCouponActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method, since this view is both stored and
    // clickable.
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    // Passes the clicked view so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.text_savename, "field 'textSavename'");
    target.textSavename = finder.castView(view, R.id.text_savename, "field 'textSavename'");
    // The header button is bound even when the activity later hides it; the lookup still requires
    // the id in the layout.
    view = finder.findRequiredView(source, R.id.rl_save, "field 'rlSave' and method 'onClick'");
    target.rlSave = finder.castView(view, R.id.rl_save, "field 'rlSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.sliding_tabs, "field 'slidingTabs'");
    target.slidingTabs = finder.castView(view, R.id.sliding_tabs, "field 'slidingTabs'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.edit_couponnum, "field 'editCouponnum'");
    target.editCouponnum = finder.castView(view, R.id.edit_couponnum, "field 'editCouponnum'");
    // The redeem view forwards to the same onClick, which starts the coupon-code request.
    view = finder.findRequiredView(source, R.id.text_duihuan, "field 'textDuihuan' and method 'onClick'");
    target.textDuihuan = finder.castView(view, R.id.text_duihuan, "field 'textDuihuan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulls every field set in bind, including the three whose views carry listeners.
    target.imgBack = null;
    target.textTitle = null;
    target.textSavename = null;
    target.rlSave = null;
    target.slidingTabs = null;
    target.viewpager = null;
    target.editCouponnum = null;
    target.textDuihuan = null;
  }
}
