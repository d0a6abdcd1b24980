/*
 * Connects HomeFragment to its inflated layout. bind looks up each view by resource id in the
 * source, casts it to the declared field type and stores it on the target. For five ids it also
 * attaches a click listener that forwards to the target's single onClick. unbind clears the ten
 * view fields so the fragment no longer holds the old view hierarchy, while the click listeners
 * stay on the views. bind must run after the layout exists and before any bound field is read.
 */
package cn.com.ralrinix.parentchart.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.common.CustomViewPager;
import cn.com.ralrinix.parentchart.view.CircleImageView;

import com.obravex.common.tablayout.normal.DachshundTabLayout;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. The quoted description in each call is only the text
    // of the exception thrown when an id is missing or its view has the wrong type.
    View view;
    view = finder.findRequiredView(source, R.id.rl_redpacket, "field 'rlRedPacket'");
    target.rlRedPacket = (RelativeLayout) finder.castView(view, R.id.rl_redpacket, "field 'rlRedPacket'");
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = (DachshundTabLayout) finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = (RelativeLayout) finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    view = finder.findRequiredView(source, R.id.ll_search_content, "field 'llSearchContent'");
    target.llSearchContent = (LinearLayout) finder.castView(view, R.id.ll_search_content, "field 'llSearchContent'");
    view = finder.findRequiredView(source, R.id.ll_search, "field 'bgSearch' and method 'onClick'");
    target.bgSearch = (LinearLayout) finder.castView(view, R.id.ll_search, "field 'bgSearch'");
    // The debouncing listener drops a second click that arrives before its posted re-enable has
    // run, so a quick double tap starts the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
    target.pager = (CustomViewPager) finder.castView(view, R.id.pager, "field 'pager'");
    view = finder.findRequiredView(source, R.id.rl_notification, "field 'rlNotification' and method 'onClick'");
    target.rlNotification = (RelativeLayout) finder.castView(view, R.id.rl_notification, "field 'rlNotification'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onClick'");
    target.tvCity = (TextView) finder.castView(view, R.id.tv_city, "field 'tvCity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.text_city, "field 'textCity'");
    target.textCity = (TextView) finder.castView(view, R.id.text_city, "field 'textCity'");
    view = finder.findRequiredView(source, R.id.img_messagepoint, "field 'imgMessagePoint'");
    target.imgMessagePoint = (CircleImageView) finder.castView(view, R.id.img_messagepoint, "field 'imgMessagePoint'");
    // These two ids have no field. Each view is looked up only to attach the click forwarder, so
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.btn_write_school, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.img_redpacket_cancel, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are nulled; the target's onClick stays reachable through the listeners until
    // the views themselves are discarded.
    target.rlRedPacket = null;
    target.tabLayout = null;
    target.rlTitle = null;
    target.llSearchContent = null;
    target.bgSearch = null;
    target.pager = null;
    target.rlNotification = null;
    target.tvCity = null;
    target.textCity = null;
    target.imgMessagePoint = null;
  }
}
