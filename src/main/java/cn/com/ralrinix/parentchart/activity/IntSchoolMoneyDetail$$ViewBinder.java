/*
 * Copies every view reference the fee detail screen needs from an inflated layout into the target
 * activity's fields, and clears them again. bind looks up each of the twenty-one ids through the
 * supplied Finder, casts the found view to the field's declared type and assigns it. unbind sets
 * the same fields back to null. bind has to run once the layout holding these ids is in place, and
 * unbind is its counterpart that releases the references.
 */
package cn.com.ralrinix.parentchart.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.view.CircleImageView;
import cn.com.ralrinix.parentchart.view.RoundColorProgressBar;

/**
 * Works for IntSchoolMoneyDetail or any subclass, since T only has to extend that activity. The
 * fields it writes have package access, so this binder must stay in the same package as the
 * activity.
 */
public class IntSchoolMoneyDetail$$ViewBinder<T extends IntSchoolMoneyDetail> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a layout lacking any of these ids makes binding fail at
   * that id instead of leaving a null field; the quoted field name is only text for that failure
   * message. The one local view is reused for every id, and castView converts it to the target
   * field's type, so a view whose class does not match the field also fails here rather than
   * later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    view = finder.findRequiredView(source, R.id.money_progress, "field 'moneyProgress'");
    target.moneyProgress = finder.castView(view, R.id.money_progress, "field 'moneyProgress'");
    view = finder.findRequiredView(source, R.id.text_allmoney, "field 'textAllmoney'");
    target.textAllmoney = finder.castView(view, R.id.text_allmoney, "field 'textAllmoney'");
    view = finder.findRequiredView(source, R.id.img_hengline, "field 'imgHengline'");
    target.imgHengline = finder.castView(view, R.id.img_hengline, "field 'imgHengline'");
    view = finder.findRequiredView(source, R.id.img_shuline, "field 'imgShuline'");
    target.imgShuline = finder.castView(view, R.id.img_shuline, "field 'imgShuline'");
    view = finder.findRequiredView(source, R.id.img_01, "field 'img01'");
    target.img01 = finder.castView(view, R.id.img_01, "field 'img01'");
    view = finder.findRequiredView(source, R.id.text_01, "field 'text01'");
    target.text01 = finder.castView(view, R.id.text_01, "field 'text01'");
    view = finder.findRequiredView(source, R.id.text_01money, "field 'text01money'");
    target.text01money = finder.castView(view, R.id.text_01money, "field 'text01money'");
    view = finder.findRequiredView(source, R.id.ll_01, "field 'll01'");
    target.ll01 = finder.castView(view, R.id.ll_01, "field 'll01'");
    view = finder.findRequiredView(source, R.id.img_02, "field 'img02'");
    target.img02 = finder.castView(view, R.id.img_02, "field 'img02'");
    view = finder.findRequiredView(source, R.id.text_02, "field 'text02'");
    target.text02 = finder.castView(view, R.id.text_02, "field 'text02'");
    view = finder.findRequiredView(source, R.id.text_02money, "field 'text02money'");
    target.text02money = finder.castView(view, R.id.text_02money, "field 'text02money'");
    view = finder.findRequiredView(source, R.id.ll_02, "field 'll02'");
    target.ll02 = finder.castView(view, R.id.ll_02, "field 'll02'");
    view = finder.findRequiredView(source, R.id.img_03, "field 'img03'");
    target.img03 = finder.castView(view, R.id.img_03, "field 'img03'");
    view = finder.findRequiredView(source, R.id.text_03, "field 'text03'");
    target.text03 = finder.castView(view, R.id.text_03, "field 'text03'");
    view = finder.findRequiredView(source, R.id.text_03money, "field 'text03money'");
    target.text03money = finder.castView(view, R.id.text_03money, "field 'text03money'");
    view = finder.findRequiredView(source, R.id.ll_03, "field 'll03'");
    target.ll03 = finder.castView(view, R.id.ll_03, "field 'll03'");
    view = finder.findRequiredView(source, R.id.img_04, "field 'img04'");
    target.img04 = finder.castView(view, R.id.img_04, "field 'img04'");
    view = finder.findRequiredView(source, R.id.text_04, "field 'text04'");
    target.text04 = finder.castView(view, R.id.text_04, "field 'text04'");
    view = finder.findRequiredView(source, R.id.text_04money, "field 'text04money'");
    target.text04money = finder.castView(view, R.id.text_04money, "field 'text04money'");
    view = finder.findRequiredView(source, R.id.ll_04, "field 'll04'");
    target.ll04 = finder.castView(view, R.id.ll_04, "field 'll04'");
  }

  /**
   * Clears exactly the twenty-one fields that bind assigns, so the activity stops holding its
   * views. Any field added to bind needs a matching line here, or its reference outlives the
   * unbind call.
   */
  @Override public void unbind(T target) {
    target.imgBack = null;
    target.moneyProgress = null;
    target.textAllmoney = null;
    target.imgHengline = null;
    target.imgShuline = null;
    target.img01 = null;
    target.text01 = null;
    target.text01money = null;
    target.ll01 = null;
    target.img02 = null;
    target.text02 = null;
    target.text02money = null;
    target.ll02 = null;
    target.img03 = null;
    target.text03 = null;
    target.text03money = null;
    target.ll03 = null;
    target.img04 = null;
    target.text04 = null;
    target.text04money = null;
    target.ll04 = null;
  }
}
