/*
 * Binds the activity's layout views onto its fields and sends all their clicks to one handler.
 * bind finds each id in the source, casts it to its field's type and stores it. Clickable views
 * also get a debouncing listener that calls the target's onClick with the clicked view, so that
 * handler must tell the views apart by the View it receives. unbind clears the same fields so the
 * activity stops referencing the views. It makes sense only after bind, and the listeners set in
 * bind stay on the views.
 */
package cn.com.ralrinix.parentchart.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.ralrinix.parentchart.R;

/**
 * T lets this binder serve the activity or any subclass of it. The fields it writes are reached
 * directly from this package, so none of them can be private.
 */
public class IntlSchoolMapActivity$$ViewBinder<T extends cn.com.ralrinix.parentchart.activity.IntlSchoolMapActivity>
    implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup goes through findRequiredView, which throws if the id is not in the source. A
   * layout missing any of these ids therefore stops bind partway, and the fields already assigned
   * stay set. The quoted strings name the field, and the method where there is one; they appear
   * only in the exception text when a lookup or cast fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local holds each view just found. It keeps it until the view is cast and, for clickable
    // ones, given a listener, and then the next lookup reassigns it.
    View view;
    // castView checks the found view against the field's declared type and throws with the quoted
    // description if they do not match. A layout that changes a widget's class breaks binding here
    // rather than later.
    view = finder.findRequiredView(source, R.id.text_p01, "field 'textP01'");
    target.textP01 = finder.castView(view, R.id.text_p01, "field 'textP01'");
    view = finder.findRequiredView(source, R.id.img_p01, "field 'imgP01'");
    target.imgP01 = finder.castView(view, R.id.img_p01, "field 'imgP01'");
    // The description names both the field and onClick because this one view is stored and also
    // clickable. The listener below must be attached before the next lookup overwrites the local
    // view.
    view = finder.findRequiredView(source, R.id.ll_p01, "field 'llP01' and method 'onClick'");
    target.llP01 = finder.castView(view, R.id.ll_p01, "field 'llP01'");
    // DebouncingOnClickListener keeps one enabled flag shared by all its instances and turns it
    // back on through a runnable posted on the clicked view. A second tap on any debounced view
    // before the main thread runs that runnable is dropped. For example, quick taps on llP01 then
    // llP02 deliver only the llP01 click.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        // doClick runs only when the shared flag allowed the tap. It passes the same View that was
        // tapped straight to the target.
        @Override public void doClick(
          android.view.View v
        ) {
          // Every clickable view in this binder calls the same onClick(v), so the activity must
          // branch on the View passed in. A newly wired clickable view needs its own case there,
          // or its taps do nothing.
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.text_p02, "field 'textP02'");
    target.textP02 = finder.castView(view, R.id.text_p02, "field 'textP02'");
    view = finder.findRequiredView(source, R.id.img_p02, "field 'imgP02'");
    target.imgP02 = finder.castView(view, R.id.img_p02, "field 'imgP02'");
    view = finder.findRequiredView(source, R.id.ll_p02, "field 'llP02' and method 'onClick'");
    target.llP02 = finder.castView(view, R.id.ll_p02, "field 'llP02'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_poputitle01, "field 'rlPoputitle01'");
    target.rlPoputitle01 = finder.castView(view, R.id.rl_poputitle01, "field 'rlPoputitle01'");
    view = finder.findRequiredView(source, R.id.xllistview, "field 'xllistview'");
    target.xllistview = finder.castView(view, R.id.xllistview, "field 'xllistview'");
    view = finder.findRequiredView(source, R.id.viewbg01, "field 'viewbg01'");
    // viewbg01 is assigned without castView because the field accepts a plain View, so there is no
    // type to check.
    target.viewbg01 = view;
    view = finder.findRequiredView(source, R.id.card_back_container, "field 'cardBackContainer'");
    target.cardBackContainer = finder.castView(view, R.id.card_back_container, "field 'cardBackContainer'");
    view = finder.findRequiredView(source, R.id.map, "field 'map'");
    target.map = finder.castView(view, R.id.map, "field 'map'");
    view = finder.findRequiredView(source, R.id.img_center, "field 'imgCenter'");
    target.imgCenter = finder.castView(view, R.id.img_center, "field 'imgCenter'");
    // The reset-location image is both stored and clickable. Its taps reach the same onClick as
    // the list containers above, with this view as the argument.
    view = finder.findRequiredView(source, R.id.img_resetlocation, "field 'imgResetlocation' and method 'onClick'");
    target.imgResetlocation = finder.castView(view, R.id.img_resetlocation, "field 'imgResetlocation'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.text_collectnum, "field 'textCollectnum'");
    target.textCollectnum = finder.castView(view, R.id.text_collectnum, "field 'textCollectnum'");
    view = finder.findRequiredView(source, R.id.rl_collectnum, "field 'rlCollectnum'");
    target.rlCollectnum = finder.castView(view, R.id.rl_collectnum, "field 'rlCollectnum'");
    view = finder.findRequiredView(source, R.id.rl_collect, "field 'rlCollect' and method 'onClick'");
    target.rlCollect = finder.castView(view, R.id.rl_collect, "field 'rlCollect'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.text_c01, "field 'textC01'");
    target.textC01 = finder.castView(view, R.id.text_c01, "field 'textC01'");
    view = finder.findRequiredView(source, R.id.img_c01, "field 'imgC01'");
    target.imgC01 = finder.castView(view, R.id.img_c01, "field 'imgC01'");
    view = finder.findRequiredView(source, R.id.ll_c01, "field 'llC01' and method 'onClick'");
    target.llC01 = finder.castView(view, R.id.ll_c01, "field 'llC01'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.text_c02, "field 'textC02'");
    target.textC02 = finder.castView(view, R.id.text_c02, "field 'textC02'");
    view = finder.findRequiredView(source, R.id.img_c02, "field 'imgC02'");
    target.imgC02 = finder.castView(view, R.id.img_c02, "field 'imgC02'");
    view = finder.findRequiredView(source, R.id.ll_c02, "field 'llC02' and method 'onClick'");
    target.llC02 = finder.castView(view, R.id.ll_c02, "field 'llC02'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_poputitle, "field 'rlPoputitle'");
    target.rlPoputitle = finder.castView(view, R.id.rl_poputitle, "field 'rlPoputitle'");
    view = finder.findRequiredView(source, R.id.recycleview, "field 'recycleview'");
    target.recycleview = finder.castView(view, R.id.recycleview, "field 'recycleview'");
    view = finder.findRequiredView(source, R.id.ll_status, "field 'llStatus'");
    target.llStatus = finder.castView(view, R.id.ll_status, "field 'llStatus'");
    view = finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'");
    target.rlTop = finder.castView(view, R.id.rl_top, "field 'rlTop'");
    // viewbg is also stored as a plain View. Unlike viewbg01, it is clickable, so taps on it reach
    // onClick too.
    view = finder.findRequiredView(source, R.id.viewbg, "field 'viewbg' and method 'onClick'");
    target.viewbg = view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.rootView, "field 'rootView'");
    target.rootView = finder.castView(view, R.id.rootView, "field 'rootView'");
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.img_map, "field 'imgMap' and method 'onClick'");
    target.imgMap = finder.castView(view, R.id.img_map, "field 'imgMap'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    view = finder.findRequiredView(source, R.id.recycleviewlist, "field 'recycleviewlist'");
    target.recycleviewlist = finder.castView(view, R.id.recycleviewlist, "field 'recycleviewlist'");
    view = finder.findRequiredView(source, R.id.img_setting01, "field 'imgSetting01' and method 'onClick'");
    target.imgSetting01 = finder.castView(view, R.id.img_setting01, "field 'imgSetting01'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.img_tihsi01, "field 'imgTihsi01' and method 'onClick'");
    target.imgTihsi01 = finder.castView(view, R.id.img_tihsi01, "field 'imgTihsi01'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.img_setting, "field 'imgSetting' and method 'onClick'");
    target.imgSetting = finder.castView(view, R.id.img_setting, "field 'imgSetting'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.img_tihsi, "field 'imgTihsi' and method 'onClick'");
    target.imgTihsi = finder.castView(view, R.id.img_tihsi, "field 'imgTihsi'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.img_sanjiao, "field 'imgSanjiao'");
    target.imgSanjiao = finder.castView(view, R.id.img_sanjiao, "field 'imgSanjiao'");
    // The school-type container is clickable, but the text and triangle image bound near it are
    // stored only. Any change to them on tap has to happen inside onClick.
    view = finder.findRequiredView(source, R.id.ll_chooseschooltype, "field 'llChooseschooltype' and method 'onClick'");
    target.llChooseschooltype = finder.castView(view, R.id.ll_chooseschooltype, "field 'llChooseschooltype'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onClick'");
    target.llSearch = finder.castView(view, R.id.ll_search, "field 'llSearch'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    // The views from here to imgChangtype are looked up and cast only, with no listener. Their
    // reactions depend entirely on what the activity does with the fields.
    view = finder.findRequiredView(source, R.id.popu_list, "field 'popuList'");
    target.popuList = finder.castView(view, R.id.popu_list, "field 'popuList'");
    view = finder.findRequiredView(source, R.id.text_schooltype, "field 'textShoolType'");
    target.textShoolType = finder.castView(view, R.id.text_schooltype, "field 'textShoolType'");
    view = finder.findRequiredView(source, R.id.ll_title, "field 'llTitle'");
    target.llTitle = finder.castView(view, R.id.ll_title, "field 'llTitle'");
    view = finder.findRequiredView(source, R.id.ll_popu, "field 'llPopu'");
    target.llPopu = finder.castView(view, R.id.ll_popu, "field 'llPopu'");
    view = finder.findRequiredView(source, R.id.img_changtype, "field 'imgChangtype'");
    target.imgChangtype = finder.castView(view, R.id.img_changtype, "field 'imgChangtype'");
    view = finder.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onClick'");
    target.imgClose = finder.castView(view, R.id.img_close, "field 'imgClose'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_ad, "field 'rlAd' and method 'onClick'");
    target.rlAd = finder.castView(view, R.id.rl_ad, "field 'rlAd'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.img_adpicture, "field 'imgAdpicture'");
    target.imgAdpicture = finder.castView(view, R.id.img_adpicture, "field 'imgAdpicture'");
    view = finder.findRequiredView(source, R.id.img_paihang, "field 'imgPaihang' and method 'onClick'");
    target.imgPaihang = finder.castView(view, R.id.img_paihang, "field 'imgPaihang'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    // The p03 and c03 groups follow the same pattern as p01, p02, c01 and c02: a text, an image
    // and a clickable container. Binding order changes nothing except which missing id is reported
    // first.
    view = finder.findRequiredView(source, R.id.text_p03, "field 'textP03'");
    target.textP03 = finder.castView(view, R.id.text_p03, "field 'textP03'");
    view = finder.findRequiredView(source, R.id.img_p03, "field 'imgP03'");
    target.imgP03 = finder.castView(view, R.id.img_p03, "field 'imgP03'");
    view = finder.findRequiredView(source, R.id.ll_p03, "field 'llP03' and method 'onClick'");
    target.llP03 = finder.castView(view, R.id.ll_p03, "field 'llP03'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.text_c03, "field 'textC03'");
    target.textC03 = finder.castView(view, R.id.text_c03, "field 'textC03'");
    view = finder.findRequiredView(source, R.id.img_c03, "field 'imgC03'");
    target.imgC03 = finder.castView(view, R.id.img_c03, "field 'imgC03'");
    view = finder.findRequiredView(source, R.id.ll_c03, "field 'llC03' and method 'onClick'");
    target.llC03 = finder.castView(view, R.id.ll_c03, "field 'llC03'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
  }

  /**
   * unbind nulls each field bound above. A field added to bind needs its own line here, or the
   * activity keeps referencing that view. Code that touches these fields after unbind sees null.
   */
  @Override public void unbind(T target) {
    target.textP01 = null;
    target.imgP01 = null;
    target.llP01 = null;
    target.textP02 = null;
    target.imgP02 = null;
    target.llP02 = null;
    target.rlPoputitle01 = null;
    target.xllistview = null;
    target.viewbg01 = null;
    target.cardBackContainer = null;
    target.map = null;
    target.imgCenter = null;
    target.imgResetlocation = null;
    target.textCollectnum = null;
    target.rlCollectnum = null;
    target.rlCollect = null;
    target.textC01 = null;
    target.imgC01 = null;
    target.llC01 = null;
    target.textC02 = null;
    target.imgC02 = null;
    target.llC02 = null;
    target.rlPoputitle = null;
    target.recycleview = null;
    target.llStatus = null;
    target.rlTop = null;
    target.viewbg = null;
    target.rootView = null;
    target.imgBack = null;
    target.imgMap = null;
    target.rlTitle = null;
    target.recycleviewlist = null;
    target.imgSetting01 = null;
    target.imgTihsi01 = null;
    target.imgSetting = null;
    target.imgTihsi = null;
    target.imgSanjiao = null;
    target.llChooseschooltype = null;
    target.llSearch = null;
    target.popuList = null;
    target.textShoolType = null;
    target.llTitle = null;
    target.llPopu = null;
    target.imgChangtype = null;
    target.imgClose = null;
    target.rlAd = null;
    target.imgAdpicture = null;
    target.imgPaihang = null;
    target.textP03 = null;
    target.imgP03 = null;
    target.llP03 = null;
    target.textC03 = null;
    target.imgC03 = null;
    // Once this runs, every bound field is null. Calling bind again reassigns them all and
    // replaces each view's click listener with a fresh one.
    target.llC03 = null;
  }
}
