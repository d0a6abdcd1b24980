/*
 * Connects SchoolMapActivity's view fields and click handlers to the views in its layout, and
 * clears those fields again. bind looks up each id through the ButterKnife Finder, casts the view
 * to the type of the matching field and stores it on the target. For clickable ids it also
 * attaches a DebouncingOnClickListener that passes the clicked view to onNeedDataClick or
 * onOrdinaryClick. unbind sets the same fields back to null. The layout must therefore be in place
 * before bind runs, and the fields must not be used after unbind.
 */
package cn.com.ralrinix.parentchart.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.view.pull.XListView;

import com.amap.api.maps.MapView;

/**
 * The type parameter lets the binder serve SchoolMapActivity or a subclass. Because it writes the
 * fields directly from this package, none of those fields can be private.
 */
public class SchoolMapActivity$$ViewBinder<T extends SchoolMapActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the Finder searches, and target receives the fields. Every lookup here is
   * required: findRequiredView throws an IllegalStateException that quotes the description when an
   * id is absent, and castView throws when the view is not the field's type. A layout change that
   * drops or retypes any of these ids therefore fails here, at bind time, rather than later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for all lookups; it only carries a view from its find, through its cast,
    // to the optional listener call for the same id.
    View view;
    view = finder.findRequiredView(source, R.id.text_p01, "field 'textP01'");
    target.textP01 = finder.castView(view, R.id.text_p01, "field 'textP01'");
    view = finder.findRequiredView(source, R.id.img_p01, "field 'imgP01'");
    target.imgP01 = finder.castView(view, R.id.img_p01, "field 'imgP01'");
    // The description names both the field and the handler, so a missing ll_p01 reports both
    // bindings. The listener goes on the uncast view, which is the same object as the stored
    // field.
    view = finder.findRequiredView(source, R.id.ll_p01, "field 'llP01' and method 'onNeedDataClick'");
    target.llP01 = finder.castView(view, R.id.ll_p01, "field 'llP01'");
    // DebouncingOnClickListener forwards to doClick only while its shared enabled flag is set,
    // then clears the flag until a posted runnable resets it. A rapid second tap is dropped, even
    // one on another debounced view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // The handler receives the clicked view itself. Seventeen views here route to
        // onNeedDataClick, so that view is the only thing that tells the sources apart.
        target.onNeedDataClick(p0);
      }
    });
    // The second and third rows of the p group repeat the first row's pattern: a text, an image
    // and a clickable container.
    view = finder.findRequiredView(source, R.id.text_p02, "field 'textP02'");
    target.textP02 = finder.castView(view, R.id.text_p02, "field 'textP02'");
    view = finder.findRequiredView(source, R.id.img_p02, "field 'imgP02'");
    target.imgP02 = finder.castView(view, R.id.img_p02, "field 'imgP02'");
    view = finder.findRequiredView(source, R.id.ll_p02, "field 'llP02' and method 'onNeedDataClick'");
    target.llP02 = finder.castView(view, R.id.ll_p02, "field 'llP02'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onNeedDataClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_p03, "field 'textP03'");
    target.textP03 = finder.castView(view, R.id.text_p03, "field 'textP03'");
    view = finder.findRequiredView(source, R.id.img_p03, "field 'imgP03'");
    target.imgP03 = finder.castView(view, R.id.img_p03, "field 'imgP03'");
    view = finder.findRequiredView(source, R.id.ll_p03, "field 'llP03' and method 'onNeedDataClick'");
    target.llP03 = finder.castView(view, R.id.ll_p03, "field 'llP03'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onNeedDataClick(p0);
      }
    });
    // The fourth p entry binds only an image and a container and attaches no listener, so this
    // binder delivers no ll_p04 clicks to the activity.
    view = finder.findRequiredView(source, R.id.img_p04, "field 'imgP04'");
    target.imgP04 = finder.castView(view, R.id.img_p04, "field 'imgP04'");
    view = finder.findRequiredView(source, R.id.ll_p04, "field 'llP04'");
    target.llP04 = finder.castView(view, R.id.ll_p04, "field 'llP04'");
    view = finder.findRequiredView(source, R.id.rl_poputitle01, "field 'rlPoputitle01'");
    target.rlPoputitle01 = finder.castView(view, R.id.rl_poputitle01, "field 'rlPoputitle01'");
    view = finder.findRequiredView(source, R.id.xllistview, "field 'xllistview'");
    target.xllistview = finder.castView(view, R.id.xllistview, "field 'xllistview'");
    // viewbg01 is stored without castView because its field is a plain View, so no type check is
    // needed.
    view = finder.findRequiredView(source, R.id.viewbg01, "field 'viewbg01'");
    target.viewbg01 = view;
    view = finder.findRequiredView(source, R.id.card_back_container, "field 'cardBackContainer'");
    target.cardBackContainer = finder.castView(view, R.id.card_back_container, "field 'cardBackContainer'");
    view = finder.findRequiredView(source, R.id.map, "field 'map'");
    target.map = finder.castView(view, R.id.map, "field 'map'");
    view = finder.findRequiredView(source, R.id.img_center, "field 'imgCenter'");
    target.imgCenter = finder.castView(view, R.id.img_center, "field 'imgCenter'");
    view = finder.findRequiredView(source, R.id.img_resetlocation, "field 'imgResetlocation' and method 'onNeedDataClick'");
    target.imgResetlocation = finder.castView(view, R.id.img_resetlocation, "field 'imgResetlocation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onNeedDataClick(p0);
      }
    });
    // text_collectnum and rl_collectnum are bound as fields only; of the collect views, only
    // rl_collect below forwards clicks.
    view = finder.findRequiredView(source, R.id.text_collectnum, "field 'textCollectnum'");
    target.textCollectnum = finder.castView(view, R.id.text_collectnum, "field 'textCollectnum'");
    view = finder.findRequiredView(source, R.id.rl_collectnum, "field 'rlCollectnum'");
    target.rlCollectnum = finder.castView(view, R.id.rl_collectnum, "field 'rlCollectnum'");
    view = finder.findRequiredView(source, R.id.rl_collect, "field 'rlCollect' and method 'onNeedDataClick'");
    target.rlCollect = finder.castView(view, R.id.rl_collect, "field 'rlCollect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onNeedDataClick(p0);
      }
    });
    // The c group mirrors the p group: three text, image and clickable container rows, then an
    // image and a container with no listener.
    view = finder.findRequiredView(source, R.id.text_c01, "field 'textC01'");
    target.textC01 = finder.castView(view, R.id.text_c01, "field 'textC01'");
    view = finder.findRequiredView(source, R.id.img_c01, "field 'imgC01'");
    target.imgC01 = finder.castView(view, R.id.img_c01, "field 'imgC01'");
    view = finder.findRequiredView(source, R.id.ll_c01, "field 'llC01' and method 'onNeedDataClick'");
    target.llC01 = finder.castView(view, R.id.ll_c01, "field 'llC01'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onNeedDataClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_c02, "field 'textC02'");
    target.textC02 = finder.castView(view, R.id.text_c02, "field 'textC02'");
    view = finder.findRequiredView(source, R.id.img_c02, "field 'imgC02'");
    target.imgC02 = finder.castView(view, R.id.img_c02, "field 'imgC02'");
    view = finder.findRequiredView(source, R.id.ll_c02, "field 'llC02' and method 'onNeedDataClick'");
    target.llC02 = finder.castView(view, R.id.ll_c02, "field 'llC02'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onNeedDataClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_c03, "field 'textC03'");
    target.textC03 = finder.castView(view, R.id.text_c03, "field 'textC03'");
    view = finder.findRequiredView(source, R.id.img_c03, "field 'imgC03'");
    target.imgC03 = finder.castView(view, R.id.img_c03, "field 'imgC03'");
    view = finder.findRequiredView(source, R.id.ll_c03, "field 'llC03' and method 'onNeedDataClick'");
    target.llC03 = finder.castView(view, R.id.ll_c03, "field 'llC03'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onNeedDataClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_c04, "field 'imgC04'");
    target.imgC04 = finder.castView(view, R.id.img_c04, "field 'imgC04'");
    view = finder.findRequiredView(source, R.id.ll_c04, "field 'llC04'");
    target.llC04 = finder.castView(view, R.id.ll_c04, "field 'llC04'");
    view = finder.findRequiredView(source, R.id.rl_poputitle, "field 'rlPoputitle'");
    target.rlPoputitle = finder.castView(view, R.id.rl_poputitle, "field 'rlPoputitle'");
    // recycleview, and later recycleviewlist and popu_list, are stored as fields only; this binder
    // sets no adapters or item listeners on them.
    view = finder.findRequiredView(source, R.id.recycleview, "field 'recycleview'");
    target.recycleview = finder.castView(view, R.id.recycleview, "field 'recycleview'");
    view = finder.findRequiredView(source, R.id.ll_status, "field 'llStatus'");
    target.llStatus = finder.castView(view, R.id.ll_status, "field 'llStatus'");
    view = finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'");
    target.rlTop = finder.castView(view, R.id.rl_top, "field 'rlTop'");
    // Like viewbg01, viewbg is a plain View and is assigned uncast. Unlike viewbg01, it also
    // forwards clicks to onNeedDataClick.
    view = finder.findRequiredView(source, R.id.viewbg, "field 'viewbg' and method 'onNeedDataClick'");
    target.viewbg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onNeedDataClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rootView, "field 'rootView'");
    target.rootView = finder.castView(view, R.id.rootView, "field 'rootView'");
    // img_back and img_close are the only two ids routed to onOrdinaryClick; every other listener
    // in bind calls onNeedDataClick.
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onOrdinaryClick'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onOrdinaryClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_map, "field 'imgMap' and method 'onNeedDataClick'");
    target.imgMap = finder.castView(view, R.id.img_map, "field 'imgMap'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onNeedDataClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    view = finder.findRequiredView(source, R.id.recycleviewlist, "field 'recycleviewlist'");
    target.recycleviewlist = finder.castView(view, R.id.recycleviewlist, "field 'recycleviewlist'");
    // The setting and tihsi images come in two pairs, with and without the 01 suffix, and all four
    // call onNeedDataClick. The handler has to use the passed view to tell them apart.
    view = finder.findRequiredView(source, R.id.img_setting01, "field 'imgSetting01' and method 'onNeedDataClick'");
    target.imgSetting01 = finder.castView(view, R.id.img_setting01, "field 'imgSetting01'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onNeedDataClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_tihsi01, "field 'imgTihsi01' and method 'onNeedDataClick'");
    target.imgTihsi01 = finder.castView(view, R.id.img_tihsi01, "field 'imgTihsi01'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onNeedDataClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_setting, "field 'imgSetting' and method 'onNeedDataClick'");
    target.imgSetting = finder.castView(view, R.id.img_setting, "field 'imgSetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onNeedDataClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_tihsi, "field 'imgTihsi' and method 'onNeedDataClick'");
    target.imgTihsi = finder.castView(view, R.id.img_tihsi, "field 'imgTihsi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onNeedDataClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_sanjiao, "field 'imgSanjiao'");
    target.imgSanjiao = finder.castView(view, R.id.img_sanjiao, "field 'imgSanjiao'");
    view = finder.findRequiredView(source, R.id.ll_chooseschooltype, "field 'llChooseschooltype' and method 'onNeedDataClick'");
    target.llChooseschooltype = finder.castView(view, R.id.ll_chooseschooltype, "field 'llChooseschooltype'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onNeedDataClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onNeedDataClick'");
    target.llSearch = finder.castView(view, R.id.ll_search, "field 'llSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onNeedDataClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.popu_list, "field 'popuList'");
    target.popuList = finder.castView(view, R.id.popu_list, "field 'popuList'");
    // The field textShoolType and the id text_schooltype are linked only through this lookup and
    // the activity's own binding. Renaming either one means keeping both places in step.
    view = finder.findRequiredView(source, R.id.text_schooltype, "field 'textShoolType'");
    target.textShoolType = finder.castView(view, R.id.text_schooltype, "field 'textShoolType'");
    view = finder.findRequiredView(source, R.id.ll_title, "field 'llTitle'");
    target.llTitle = finder.castView(view, R.id.ll_title, "field 'llTitle'");
    view = finder.findRequiredView(source, R.id.ll_popu, "field 'llPopu'");
    target.llPopu = finder.castView(view, R.id.ll_popu, "field 'llPopu'");
    view = finder.findRequiredView(source, R.id.img_changtype, "field 'imgChangtype'");
    target.imgChangtype = finder.castView(view, R.id.img_changtype, "field 'imgChangtype'");
    view = finder.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onOrdinaryClick'");
    target.imgClose = finder.castView(view, R.id.img_close, "field 'imgClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onOrdinaryClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_ad, "field 'rlAd' and method 'onNeedDataClick'");
    target.rlAd = finder.castView(view, R.id.rl_ad, "field 'rlAd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onNeedDataClick(p0);
      }
    });
    // img_adpicture is the last view bound and gets no listener; the ad area's click handling is
    // attached to rl_ad above.
    view = finder.findRequiredView(source, R.id.img_adpicture, "field 'imgAdpicture'");
    target.imgAdpicture = finder.castView(view, R.id.img_adpicture, "field 'imgAdpicture'");
  }

  /**
   * Clears, in bind's order, each field that bind assigned, so the activity no longer holds
   * references to the views.
   */
  @Override public void unbind(T target) {
    target.textP01 = null;
    target.imgP01 = null;
    target.llP01 = null;
    target.textP02 = null;
    target.imgP02 = null;
    target.llP02 = null;
    target.textP03 = null;
    target.imgP03 = null;
    target.llP03 = null;
    target.imgP04 = null;
    target.llP04 = null;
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
    target.textC03 = null;
    target.imgC03 = null;
    target.llC03 = null;
    target.imgC04 = null;
    target.llC04 = null;
    target.rlPoputitle = null;
    target.recycleview = null;
    target.llStatus = null;
    target.rlTop = null;
    // viewbg and viewbg01 are cleared like the cast fields. This list must match bind field for
    // field, or a field added to bind would keep its view after unbind.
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
  }
}
