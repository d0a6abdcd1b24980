/*
 * Binds the eighteen view fields of MessageActivity: four placeholder texts with their matching
 * content rows, four counters, three description texts and three counter containers. Clicks from
 * four row layouts all go to the activity's single onClick(View). Each lookup goes through
 * findRequiredView, so the act_message layout must contain every id, or binding throws with the
 * quoted field or method description. unbind nulls exactly these eighteen fields and leaves the
 * listeners on the views.
 */
package cn.com.ralrinix.parentchart.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.ralrinix.parentchart.R;

/**
 * The generic bound lets ButterKnife use this binder for MessageActivity and its subclasses.
 */
public class MessageActivity$$ViewBinder<T extends MessageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView checks each found view against the field type; for example, no must be a TextView
    // and llHave a LinearLayout.
    target.no = finder.castView(finder.findRequiredView(source, R.id.no, "field 'no'"), R.id.no, "field 'no'");
    target.llHave = finder.castView(finder.findRequiredView(source, R.id.ll_have, "field 'llHave'"), R.id.ll_have, "field 'llHave'");
    target.no2 = finder.castView(finder.findRequiredView(source, R.id.no2, "field 'no2'"), R.id.no2, "field 'no2'");
    target.llHave2 = finder.castView(finder.findRequiredView(source, R.id.ll_have2, "field 'llHave2'"), R.id.ll_have2, "field 'llHave2'");
    target.no3 = finder.castView(finder.findRequiredView(source, R.id.no3, "field 'no3'"), R.id.no3, "field 'no3'");
    target.llHave3 = finder.castView(finder.findRequiredView(source, R.id.ll_have3, "field 'llHave3'"), R.id.ll_have3, "field 'llHave3'");
    target.no4 = finder.castView(finder.findRequiredView(source, R.id.no4, "field 'no4'"), R.id.no4, "field 'no4'");
    target.llHave4 = finder.castView(finder.findRequiredView(source, R.id.ll_have4, "field 'llHave4'"), R.id.ll_have4, "field 'llHave4'");
    target.textNum1 = finder.castView(finder.findRequiredView(source, R.id.text_num1, "field 'textNum1'"), R.id.text_num1, "field 'textNum1'");
    target.textNum2 = finder.castView(finder.findRequiredView(source, R.id.text_num2, "field 'textNum2'"), R.id.text_num2, "field 'textNum2'");
    target.textNum3 = finder.castView(finder.findRequiredView(source, R.id.text_num3, "field 'textNum3'"), R.id.text_num3, "field 'textNum3'");
    target.textNum4 = finder.castView(finder.findRequiredView(source, R.id.text_num4, "field 'textNum4'"), R.id.text_num4, "field 'textNum4'");
    target.textDesc2 = finder.castView(finder.findRequiredView(source, R.id.text_desc2, "field 'textDesc2'"), R.id.text_desc2, "field 'textDesc2'");
    target.textDesc3 = finder.castView(finder.findRequiredView(source, R.id.text_desc3, "field 'textDesc3'"), R.id.text_desc3, "field 'textDesc3'");
    target.textDesc4 = finder.castView(finder.findRequiredView(source, R.id.text_desc4, "field 'textDesc4'"), R.id.text_desc4, "field 'textDesc4'");
    target.ll2 = finder.castView(finder.findRequiredView(source, R.id.ll2, "field 'll2'"), R.id.ll2, "field 'll2'");
    target.ll3 = finder.castView(finder.findRequiredView(source, R.id.ll3, "field 'll3'"), R.id.ll3, "field 'll3'");
    target.ll4 = finder.castView(finder.findRequiredView(source, R.id.ll4, "field 'll4'"), R.id.ll4, "field 'll4'");
    // The four click targets have no fields, so their views are looked up only to attach
    // listeners. Each listener passes the clicked view through, so onClick tells the rows apart by
    // getId(), and debouncing keeps a double tap from opening two screens.
    view = finder.findRequiredView(source, R.id.tl_sixin, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tl_pinglunwode, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tl_zanwode, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tl_xitongxiaoxi, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  /**
   * The four click-only views were never stored in fields, so nothing for them is cleared here.
   */
  @Override
  public void unbind(T target) {
    target.no = null;
    target.llHave = null;
    target.no2 = null;
    target.llHave2 = null;
    target.no3 = null;
    target.llHave3 = null;
    target.no4 = null;
    target.llHave4 = null;
    target.textNum1 = null;
    target.textNum2 = null;
    target.textNum3 = null;
    target.textNum4 = null;
    target.textDesc2 = null;
    target.textDesc3 = null;
    target.textDesc4 = null;
    target.ll2 = null;
    target.ll3 = null;
    target.ll4 = null;
  }
}
