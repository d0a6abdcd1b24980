/*
 * Connects CoursepackageActivity's view fields and click handling to its layout: bind looks up
 * each view by id in source, casts it to the field's declared type and stores it on target, then
 * attaches click listeners for five ids that all forward to target.onClick. unbind clears the same
 * twenty-four fields. bind must therefore run after the layout is set and before any bound field
 * is read, and after unbind those fields are null again.
 */
package cn.com.ralrinix.parentchart.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.view.NoScrollListView;
import cn.com.ralrinix.parentchart.view.pullrefreshscrollview.PullableScrollView;

public class CoursepackageActivity$$ViewBinder<T extends cn.com.ralrinix.parentchart.activity.CoursepackageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for each id that needs both a field and a listener, so a single lookup feeds
    // both the cast and setOnClickListener.
    View view;
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled. It passes the clicked view to onClick, which dispatches on the view's id, so all
    // five listeners share one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Fields without a listener are looked up and cast in one expression. castView's return type
    // follows the type of the field it is assigned to, so a layout view of another type fails
    // here.
    target.textTitle = finder.castView(finder.findRequiredView(source, R.id.text_title, "field 'textTitle'"), R.id.text_title, "field 'textTitle'");
    target.llTitle = finder.castView(finder.findRequiredView(source, R.id.ll_title, "field 'llTitle'"), R.id.ll_title, "field 'llTitle'");
    target.textNumber = finder.castView(finder.findRequiredView(source, R.id.text_number, "field 'textNumber'"), R.id.text_number, "field 'textNumber'");
    target.textCoursename = finder.castView(finder.findRequiredView(source, R.id.text_coursename, "field 'textCoursename'"), R.id.text_coursename, "field 'textCoursename'");
    target.textMonet = finder.castView(finder.findRequiredView(source, R.id.text_monet, "field 'textMonet'"), R.id.text_monet, "field 'textMonet'");
    view = finder.findRequiredView(source, R.id.textclick01, "field 'textclick01' and method 'onClick'");
    target.textclick01 = finder.castView(view, R.id.textclick01, "field 'textclick01'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.textclick02, "field 'textclick02' and method 'onClick'");
    target.textclick02 = finder.castView(view, R.id.textclick02, "field 'textclick02'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivTabBottomImg = finder.castView(finder.findRequiredView(source, R.id.iv_tab_bottom_img, "field 'ivTabBottomImg'"), R.id.iv_tab_bottom_img, "field 'ivTabBottomImg'");
    target.llContent = finder.castView(finder.findRequiredView(source, R.id.ll_content, "field 'llContent'"), R.id.ll_content, "field 'llContent'");
    target.courselist = finder.castView(finder.findRequiredView(source, R.id.courselist, "field 'courselist'"), R.id.courselist, "field 'courselist'");
    target.textSavename = finder.castView(finder.findRequiredView(source, R.id.text_savename, "field 'textSavename'"), R.id.text_savename, "field 'textSavename'");
    target.rlSave = finder.castView(finder.findRequiredView(source, R.id.rl_save, "field 'rlSave'"), R.id.rl_save, "field 'rlSave'");
    target.imgSearch = finder.castView(finder.findRequiredView(source, R.id.img_search, "field 'imgSearch'"), R.id.img_search, "field 'imgSearch'");
    target.ll1 = finder.castView(finder.findRequiredView(source, R.id.ll1, "field 'll1'"), R.id.ll1, "field 'll1'");
    target.scroll = finder.castView(finder.findRequiredView(source, R.id.scroll, "field 'scroll'"), R.id.scroll, "field 'scroll'");
    target.ll2 = finder.castView(finder.findRequiredView(source, R.id.ll2, "field 'll2'"), R.id.ll2, "field 'll2'");
    target.llXiaojiang = finder.castView(finder.findRequiredView(source, R.id.ll_xiaojiang, "field 'llXiaojiang'"), R.id.ll_xiaojiang, "field 'llXiaojiang'");
    target.viewpager = finder.castView(finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'"), R.id.viewpager, "field 'viewpager'");
    target.vllPoint = finder.castView(finder.findRequiredView(source, R.id.vll_point, "field 'vllPoint'"), R.id.vll_point, "field 'vllPoint'");
    target.webView = finder.castView(finder.findRequiredView(source, R.id.webview, "field 'webView'"), R.id.webview, "field 'webView'");
    target.llBg = finder.castView(finder.findRequiredView(source, R.id.ll_bg, "field 'llBg'"), R.id.ll_bg, "field 'llBg'");
    target.textRemark = finder.castView(finder.findRequiredView(source, R.id.text_remark, "field 'textRemark'"), R.id.text_remark, "field 'textRemark'");
    target.textPay = finder.castView(finder.findRequiredView(source, R.id.text_pay, "field 'textPay'"), R.id.text_pay, "field 'textPay'");
    // ll_pay and ll_share get only a listener. The activity keeps no field for them, so unbind has
    // nothing to clear for these two ids.
    view = finder.findRequiredView(source, R.id.ll_pay, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_share, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.imgBack = null;
    target.textTitle = null;
    target.llTitle = null;
    target.textNumber = null;
    target.textCoursename = null;
    target.textMonet = null;
    target.textclick01 = null;
    target.textclick02 = null;
    target.ivTabBottomImg = null;
    target.llContent = null;
    target.courselist = null;
    target.textSavename = null;
    target.rlSave = null;
    target.imgSearch = null;
    target.ll1 = null;
    target.scroll = null;
    target.ll2 = null;
    target.llXiaojiang = null;
    target.viewpager = null;
    target.vllPoint = null;
    target.webView = null;
    target.llBg = null;
    target.textRemark = null;
    target.textPay = null;
  }
}
