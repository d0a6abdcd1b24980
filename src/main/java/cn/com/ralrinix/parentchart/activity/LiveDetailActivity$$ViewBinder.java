/*
 * Copies the views of a LiveDetailActivity into its fields and wires its click handler. bind looks
 * up each id in source through the ButterKnife Finder, casts the view into the matching field of
 * target and, for six of the ids, sets a listener that forwards clicks to target.onClick. unbind
 * sets each of those fields back to null. bind can only run once the layout holding these ids
 * exists; the activity calls ButterKnife.bind after setContentView. The field set here must match
 * the @Bind annotations in the activity.
 */
package cn.com.ralrinix.parentchart.activity;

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

/**
 * The bound T extends LiveDetailActivity, so a subclass of the activity can reuse this binder. The
 * activity's fields have no access modifier, so this class in the same package can assign them
 * directly.
 */
public class LiveDetailActivity$$ViewBinder<T extends LiveDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. A click listener must therefore be set right after its
    // own findRequiredView, before the next lookup reassigns view.
    View view;
    view = finder.findRequiredView(source, R.id.img_bg, "field 'imgBg'");
    // castView converts the found view to the field's declared type, such as ImageView or
    // TextView. A layout that uses another view class for the id fails here rather than at a later
    // use.
    target.imgBg = finder.castView(view, R.id.img_bg, "field 'imgBg'");
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    // The anonymous listener captures the final target, so clicks reach the activity's onClick.
    // The debouncing base class ignores a second click that arrives before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view itself. onClick switches on its id, which lets a single handler
        // serve all six clickable views.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_share, "field 'imgShare' and method 'onClick'");
    target.imgShare = finder.castView(view, R.id.img_share, "field 'imgShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title01, "field 'textTitle01'");
    target.textTitle01 = finder.castView(view, R.id.text_title01, "field 'textTitle01'");
    view = finder.findRequiredView(source, R.id.img_titleline, "field 'imgTitleline'");
    target.imgTitleline = finder.castView(view, R.id.img_titleline, "field 'imgTitleline'");
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    view = finder.findRequiredView(source, R.id.img_main, "field 'imgMain'");
    target.imgMain = finder.castView(view, R.id.img_main, "field 'imgMain'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.text_starttime, "field 'textStarttime'");
    target.textStarttime = finder.castView(view, R.id.text_starttime, "field 'textStarttime'");
    view = finder.findRequiredView(source, R.id.text_classhuour, "field 'textClasshuour'");
    target.textClasshuour = finder.castView(view, R.id.text_classhuour, "field 'textClasshuour'");
    view = finder.findRequiredView(source, R.id.text_anchorname, "field 'textAnchorname'");
    target.textAnchorname = finder.castView(view, R.id.text_anchorname, "field 'textAnchorname'");
    // The three tab labels share the same onClick as the back and share icons, and the handler
    // tells them apart only by view id.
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
    view = finder.findRequiredView(source, R.id.textclick03, "field 'textclick03' and method 'onClick'");
    target.textclick03 = finder.castView(view, R.id.textclick03, "field 'textclick03'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_tab_bottom_img, "field 'ivTabBottomImg'");
    target.ivTabBottomImg = finder.castView(view, R.id.iv_tab_bottom_img, "field 'ivTabBottomImg'");
    view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.llContent = finder.castView(view, R.id.ll_content, "field 'llContent'");
    view = finder.findRequiredView(source, R.id.ll2, "field 'll2'");
    target.ll2 = finder.castView(view, R.id.ll2, "field 'll2'");
    view = finder.findRequiredView(source, R.id.live_list, "field 'liveList'");
    target.liveList = finder.castView(view, R.id.live_list, "field 'liveList'");
    // The WebView is bound like any other view. Its settings and the page URL are applied later,
    // once the product data arrives.
    view = finder.findRequiredView(source, R.id.web, "field 'web'");
    target.web = finder.castView(view, R.id.web, "field 'web'");
    view = finder.findRequiredView(source, R.id.text_anchornum, "field 'textAnchornum'");
    target.textAnchornum = finder.castView(view, R.id.text_anchornum, "field 'textAnchornum'");
    view = finder.findRequiredView(source, R.id.anchorlist, "field 'anchorlist'");
    target.anchorlist = finder.castView(view, R.id.anchorlist, "field 'anchorlist'");
    // scroll reports scroll positions back to the activity, and the activity registers that
    // callback only after bind returns.
    view = finder.findRequiredView(source, R.id.scroll, "field 'scroll'");
    target.scroll = finder.castView(view, R.id.scroll, "field 'scroll'");
    view = finder.findRequiredView(source, R.id.text_youhui, "field 'textYouhui'");
    target.textYouhui = finder.castView(view, R.id.text_youhui, "field 'textYouhui'");
    view = finder.findRequiredView(source, R.id.ll_youhui, "field 'llYouhui'");
    target.llYouhui = finder.castView(view, R.id.ll_youhui, "field 'llYouhui'");
    view = finder.findRequiredView(source, R.id.text_money, "field 'textMoney'");
    target.textMoney = finder.castView(view, R.id.text_money, "field 'textMoney'");
    view = finder.findRequiredView(source, R.id.text_paynum, "field 'textPaynum'");
    target.textPaynum = finder.castView(view, R.id.text_paynum, "field 'textPaynum'");
    view = finder.findRequiredView(source, R.id.ll_money, "field 'llMoney'");
    target.llMoney = finder.castView(view, R.id.ll_money, "field 'llMoney'");
    view = finder.findRequiredView(source, R.id.img_line, "field 'imgLine'");
    target.imgLine = finder.castView(view, R.id.img_line, "field 'imgLine'");
    // The pay button is the sixth view that forwards clicks to onClick, matching the six ids
    // listed in the activity's @OnClick annotation.
    view = finder.findRequiredView(source, R.id.text_pay, "field 'textPay' and method 'onClick'");
    target.textPay = finder.castView(view, R.id.text_pay, "field 'textPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll1, "field 'll1'");
    target.ll1 = finder.castView(view, R.id.ll1, "field 'll1'");
    view = finder.findRequiredView(source, R.id.text_introduce, "field 'textIntroduce'");
    target.textIntroduce = finder.castView(view, R.id.text_introduce, "field 'textIntroduce'");
    view = finder.findRequiredView(source, R.id.ll_anchorintroduce, "field 'llAnchorintroduce'");
    target.llAnchorintroduce = finder.castView(view, R.id.ll_anchorintroduce, "field 'llAnchorintroduce'");
    view = finder.findRequiredView(source, R.id.ll_bg, "field 'llBg'");
    target.llBg = finder.castView(view, R.id.ll_bg, "field 'llBg'");
    view = finder.findRequiredView(source, R.id.text_fuhao, "field 'textFuhao'");
    target.textFuhao = finder.castView(view, R.id.text_fuhao, "field 'textFuhao'");
    view = finder.findRequiredView(source, R.id.img_line_bg, "field 'imgLineBg'");
    target.imgLineBg = finder.castView(view, R.id.img_line_bg, "field 'imgLineBg'");
    view = finder.findRequiredView(source, R.id.tv_yuan_symbol, "field 'tvYuanSymbol'");
    target.tvYuanSymbol = finder.castView(view, R.id.tv_yuan_symbol, "field 'tvYuanSymbol'");
  }

  @Override
  public void unbind(T target) {
    target.imgBg = null;
    target.imgBack = null;
    target.imgShare = null;
    target.textTitle01 = null;
    target.imgTitleline = null;
    target.rlTitle = null;
    target.imgMain = null;
    target.textTitle = null;
    target.textStarttime = null;
    target.textClasshuour = null;
    target.textAnchorname = null;
    target.textclick01 = null;
    target.textclick02 = null;
    target.textclick03 = null;
    target.ivTabBottomImg = null;
    target.llContent = null;
    target.ll2 = null;
    target.liveList = null;
    target.web = null;
    target.textAnchornum = null;
    target.anchorlist = null;
    target.scroll = null;
    target.textYouhui = null;
    target.llYouhui = null;
    target.textMoney = null;
    target.textPaynum = null;
    target.llMoney = null;
    target.imgLine = null;
    target.textPay = null;
    target.ll1 = null;
    target.textIntroduce = null;
    target.llAnchorintroduce = null;
    target.llBg = null;
    target.textFuhao = null;
    target.imgLineBg = null;
    target.tvYuanSymbol = null;
  }
}
