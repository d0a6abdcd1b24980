package cn.com.ralrinix.parentchart.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.ralrinix.parentchart.R;

@SuppressWarnings("ALL")
public class MessageFragment$$ViewBinder<T extends MessageFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.message_img1, "field 'messageImg1'");
    target.messageImg1 = finder.castView(view, R.id.message_img1, "field 'messageImg1'");
    view = finder.findRequiredView(source, R.id.no, "field 'no'");
    target.no = finder.castView(view, R.id.no, "field 'no'");
    view = finder.findRequiredView(source, R.id.text_type1, "field 'textType1'");
    target.textType1 = finder.castView(view, R.id.text_type1, "field 'textType1'");
    view = finder.findRequiredView(source, R.id.ll_have, "field 'llHave'");
    target.llHave = finder.castView(view, R.id.ll_have, "field 'llHave'");
    view = finder.findRequiredView(source, R.id.tl_sixin, "field 'tlSixin' and method 'onClick'");
    target.tlSixin = finder.castView(view, R.id.tl_sixin, "field 'tlSixin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.message_img2, "field 'messageImg2'");
    target.messageImg2 = finder.castView(view, R.id.message_img2, "field 'messageImg2'");
    view = finder.findRequiredView(source, R.id.no2, "field 'no2'");
    target.no2 = finder.castView(view, R.id.no2, "field 'no2'");
    view = finder.findRequiredView(source, R.id.text_type2, "field 'textType2'");
    target.textType2 = finder.castView(view, R.id.text_type2, "field 'textType2'");
    view = finder.findRequiredView(source, R.id.ll_have2, "field 'llHave2'");
    target.llHave2 = finder.castView(view, R.id.ll_have2, "field 'llHave2'");
    view = finder.findRequiredView(source, R.id.tl_pinglunwode, "field 'tlPinglunwode' and method 'onClick'");
    target.tlPinglunwode = finder.castView(view, R.id.tl_pinglunwode, "field 'tlPinglunwode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.message_img3, "field 'messageImg3'");
    target.messageImg3 = finder.castView(view, R.id.message_img3, "field 'messageImg3'");
    view = finder.findRequiredView(source, R.id.no3, "field 'no3'");
    target.no3 = finder.castView(view, R.id.no3, "field 'no3'");
    view = finder.findRequiredView(source, R.id.text_type3, "field 'textType3'");
    target.textType3 = finder.castView(view, R.id.text_type3, "field 'textType3'");
    view = finder.findRequiredView(source, R.id.ll_have3, "field 'llHave3'");
    target.llHave3 = finder.castView(view, R.id.ll_have3, "field 'llHave3'");
    view = finder.findRequiredView(source, R.id.tl_zanwode, "field 'tlZanwode' and method 'onClick'");
    target.tlZanwode = finder.castView(view, R.id.tl_zanwode, "field 'tlZanwode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.message_img4, "field 'messageImg4'");
    target.messageImg4 = finder.castView(view, R.id.message_img4, "field 'messageImg4'");
    view = finder.findRequiredView(source, R.id.no4, "field 'no4'");
    target.no4 = finder.castView(view, R.id.no4, "field 'no4'");
    view = finder.findRequiredView(source, R.id.text_type4, "field 'textType4'");
    target.textType4 = finder.castView(view, R.id.text_type4, "field 'textType4'");
    view = finder.findRequiredView(source, R.id.ll_have4, "field 'llHave4'");
    target.llHave4 = finder.castView(view, R.id.ll_have4, "field 'llHave4'");
    view = finder.findRequiredView(source, R.id.tl_xitongxiaoxi, "field 'tlXitongxiaoxi' and method 'onClick'");
    target.tlXitongxiaoxi = finder.castView(view, R.id.tl_xitongxiaoxi, "field 'tlXitongxiaoxi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_num1, "field 'textNum1'");
    target.textNum1 = finder.castView(view, R.id.text_num1, "field 'textNum1'");
    view = finder.findRequiredView(source, R.id.text_num2, "field 'textNum2'");
    target.textNum2 = finder.castView(view, R.id.text_num2, "field 'textNum2'");
    view = finder.findRequiredView(source, R.id.text_num3, "field 'textNum3'");
    target.textNum3 = finder.castView(view, R.id.text_num3, "field 'textNum3'");
    view = finder.findRequiredView(source, R.id.text_num4, "field 'textNum4'");
    target.textNum4 = finder.castView(view, R.id.text_num4, "field 'textNum4'");
    view = finder.findRequiredView(source, R.id.text_desc2, "field 'textDesc2'");
    target.textDesc2 = finder.castView(view, R.id.text_desc2, "field 'textDesc2'");
    view = finder.findRequiredView(source, R.id.text_desc3, "field 'textDesc3'");
    target.textDesc3 = finder.castView(view, R.id.text_desc3, "field 'textDesc3'");
    view = finder.findRequiredView(source, R.id.text_desc4, "field 'textDesc4'");
    target.textDesc4 = finder.castView(view, R.id.text_desc4, "field 'textDesc4'");
    view = finder.findRequiredView(source, R.id.ll2, "field 'll2'");
    target.ll2 = finder.castView(view, R.id.ll2, "field 'll2'");
    view = finder.findRequiredView(source, R.id.ll3, "field 'll3'");
    target.ll3 = finder.castView(view, R.id.ll3, "field 'll3'");
    view = finder.findRequiredView(source, R.id.ll4, "field 'll4'");
    target.ll4 = finder.castView(view, R.id.ll4, "field 'll4'");
  }

  @Override
  public void unbind(T target) {
    target.messageImg1 = null;
    target.no = null;
    target.textType1 = null;
    target.llHave = null;
    target.tlSixin = null;
    target.messageImg2 = null;
    target.no2 = null;
    target.textType2 = null;
    target.llHave2 = null;
    target.tlPinglunwode = null;
    target.messageImg3 = null;
    target.no3 = null;
    target.textType3 = null;
    target.llHave3 = null;
    target.tlZanwode = null;
    target.messageImg4 = null;
    target.no4 = null;
    target.textType4 = null;
    target.llHave4 = null;
    target.tlXitongxiaoxi = null;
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
