/*
 * Wires the views of a ZeXiaoActivity layout into that activity's fields and routes clicks on many
 * of them to the activity's single onClick method. The bind method looks each view up by resource
 * id through the supplied Finder, casts it to the type of the target field, and stores it. Views
 * that also carry a click handler get a debouncing listener that forwards to target.onClick. The
 * unbind method clears every field that bind set. bind must run once the layout is present in
 * source, and unbind is meant to follow it.
 */
package cn.com.ralrinix.parentchart.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.view.CurtainViewGroup;

import com.amap.api.maps.MapView;

/**
 * Parameterised on T extends ZeXiaoActivity, so the same binder also serves subclasses of the
 * activity. It writes the target's fields directly, so every bound field must be visible from this
 * package, which means none of them can be private.
 */
public class ZeXiaoActivity$$ViewBinder<T extends ZeXiaoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Processes views strictly from top to bottom. If any lookup or cast throws, the fields assigned
   * above keep their values and everything below stays unset, because nothing here catches or
   * rolls back. The finder decides how source is searched, so source is whatever container the
   * caller hands in, and this method never inspects it itself.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single scratch variable is reused for every lookup. Each listener below is attached to the
    // view held here at that moment, which is the same object just stored in the matching field.
    View view;
    // findRequiredView throws instead of returning null when the id is absent from source. The
    // quoted text names the field, so the exception message points at the binding that failed. As
    // a result, map is never null after bind completes.
    view = finder.findRequiredView(source, R.id.map, "field 'map'");
    // castView converts the plain View to the declared type of target.map through generic
    // inference. If the layout element has an incompatible class, it throws, again quoting the
    // field description.
    target.map = finder.castView(view, R.id.map, "field 'map'");
    // imgCenter is reference-only. No listener follows, and the description names just the field,
    // which is how every binding without a click handler is marked in this method.
    view = finder.findRequiredView(source, R.id.img_center, "field 'imgCenter'");
    target.imgCenter = finder.castView(view, R.id.img_center, "field 'imgCenter'");
    // The description mentions both the field and onClick because this one view serves two
    // bindings. It is stored in imgBack and also receives the click listener attached just below.
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    // The listener is set on view rather than on target.imgBack. Both refer to the same object, so
    // the effect is identical. The listener stays attached to the view even after unbind clears
    // the field.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        // DebouncingOnClickListener calls doClick only for clicks it lets through. It drops a
        // click that arrives while clicks are briefly disabled after a previous one, so a rapid
        // double tap does not run onClick twice in a row.
        @Override
        public void doClick(View view) {
          // Every listener in this method forwards to the same target.onClick. That method
          // therefore has to tell the clicked views apart itself, for instance by the id of the
          // view it receives, which here is the img_back view.
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    // textCity is stored without a listener. Clicks in that area can reach onClick only through a
    // clickable container such as llChoosecity just below.
    view = finder.findRequiredView(source, R.id.text_city, "field 'textCity'");
    target.textCity = finder.castView(view, R.id.text_city, "field 'textCity'");
    // llChoosecity is the second clickable view. Its clicks arrive at the same onClick as
    // imgBack's, with the view as the only argument that distinguishes the two.
    view = finder.findRequiredView(source, R.id.ll_choosecity, "field 'llChoosecity' and method 'onClick'");
    target.llChoosecity = finder.castView(view, R.id.ll_choosecity, "field 'llChoosecity'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
    // Lookups go by id, so the order of these pairs does not depend on where the views sit in the
    // layout. The order only decides which missing view is reported first when bind fails.
    view = finder.findRequiredView(source, R.id.ll_city, "field 'llCity'");
    target.llCity = finder.castView(view, R.id.ll_city, "field 'llCity'");
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    // textStatus and textSanjiao are plain references, while llChang right after them is
    // clickable.
    view = finder.findRequiredView(source, R.id.text_status, "field 'textStatus'");
    target.textStatus = finder.castView(view, R.id.text_status, "field 'textStatus'");
    view = finder.findRequiredView(source, R.id.text_sanjiao, "field 'textSanjiao'");
    target.textSanjiao = finder.castView(view, R.id.text_sanjiao, "field 'textSanjiao'");
    // The listener for llChang is added after the field is assigned. If castView throws here, no
    // listener is ever attached to this view, and none of the bindings below are made.
    view = finder.findRequiredView(source, R.id.ll_chang, "field 'llChang' and method 'onClick'");
    target.llChang = finder.castView(view, R.id.ll_chang, "field 'llChang'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
    // Only the reference to edit is stored. This binder registers no text watcher or key listener
    // on it, so anything reacting to typed input has to be set up by the activity.
    view = finder.findRequiredView(source, R.id.edit, "field 'edit'");
    target.edit = finder.castView(view, R.id.edit, "field 'edit'");
    view = finder.findRequiredView(source, R.id.llsearch, "field 'llsearch'");
    target.llsearch = finder.castView(view, R.id.llsearch, "field 'llsearch'");
    // textLocation and textSchool, which follows it, both become clickable. Because
    // findRequiredView is called separately for each, a layout lacking either one makes bind fail
    // at that point.
    view = finder.findRequiredView(source, R.id.text_location, "field 'textLocation' and method 'onClick'");
    target.textLocation = finder.castView(view, R.id.text_location, "field 'textLocation'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
    // The textSchool listener is its own instance, like every listener here. All of them capture
    // the same final target, though.
    view = finder.findRequiredView(source, R.id.text_school, "field 'textSchool' and method 'onClick'");
    target.textSchool = finder.castView(view, R.id.text_school, "field 'textSchool'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_status, "field 'llStatus'");
    target.llStatus = finder.castView(view, R.id.ll_status, "field 'llStatus'");
    view = finder.findRequiredView(source, R.id.img_arrow, "field 'imgArrow'");
    target.imgArrow = finder.castView(view, R.id.img_arrow, "field 'imgArrow'");
    // youeryuan is bound under its name as it stands. Its id and field name match, and the
    // description repeats that name for error reports.
    view = finder.findRequiredView(source, R.id.youeryuan, "field 'youeryuan'");
    target.youeryuan = finder.castView(view, R.id.youeryuan, "field 'youeryuan'");
    view = finder.findRequiredView(source, R.id.text_collectnum, "field 'textCollectnum'");
    target.textCollectnum = finder.castView(view, R.id.text_collectnum, "field 'textCollectnum'");
    // rlCollect's clicks go to onClick. imgCollect further down and imgCollect1 near the end take
    // the same route, so the activity receives each of them as a distinct view through the one
    // method.
    view = finder.findRequiredView(source, R.id.rl_collect, "field 'rlCollect' and method 'onClick'");
    target.rlCollect = finder.castView(view, R.id.rl_collect, "field 'rlCollect'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
    // A run of reference-only bindings follows. Each pair is independent, so a view with one of
    // these ids that is absent from the layout makes bind throw at its own pair.
    view = finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'");
    target.rlTop = finder.castView(view, R.id.rl_top, "field 'rlTop'");
    view = finder.findRequiredView(source, R.id.text_schoolname, "field 'textSchoolname'");
    target.textSchoolname = finder.castView(view, R.id.text_schoolname, "field 'textSchoolname'");
    // textAddress and, later, textAddress1 are bound without listeners. Address clicks are taken
    // by the llAddress container bound near the end.
    view = finder.findRequiredView(source, R.id.text_address, "field 'textAddress'");
    target.textAddress = finder.castView(view, R.id.text_address, "field 'textAddress'");
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    view = finder.findRequiredView(source, R.id.text_distance, "field 'textDistance'");
    target.textDistance = finder.castView(view, R.id.text_distance, "field 'textDistance'");
    // textLookmore is a text view wired as a click target. Any view type can receive the listener
    // because setOnClickListener is defined on View itself.
    view = finder.findRequiredView(source, R.id.text_lookmore, "field 'textLookmore' and method 'onClick'");
    target.textLookmore = finder.castView(view, R.id.text_lookmore, "field 'textLookmore'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
    // textPhonenumber and textPhonenumber1 here, and textPhonenumber2 and textPhonenumber3 later,
    // are display references only. The phone click listeners sit on the llphone containers
    // instead.
    view = finder.findRequiredView(source, R.id.text_phonenumber, "field 'textPhonenumber'");
    target.textPhonenumber = finder.castView(view, R.id.text_phonenumber, "field 'textPhonenumber'");
    view = finder.findRequiredView(source, R.id.text_phonenumber1, "field 'textPhonenumber1'");
    target.textPhonenumber1 = finder.castView(view, R.id.text_phonenumber1, "field 'textPhonenumber1'");
    view = finder.findRequiredView(source, R.id.img_loc, "field 'imgLoc'");
    target.imgLoc = finder.castView(view, R.id.img_loc, "field 'imgLoc'");
    // textAddress1 and the image and text pairs after it up to textGuanzhunumber are plain
    // references, each required to exist in the layout.
    view = finder.findRequiredView(source, R.id.text_address1, "field 'textAddress1'");
    target.textAddress1 = finder.castView(view, R.id.text_address1, "field 'textAddress1'");
    view = finder.findRequiredView(source, R.id.img_t, "field 'imgT'");
    target.imgT = finder.castView(view, R.id.img_t, "field 'imgT'");
    view = finder.findRequiredView(source, R.id.text_createtime, "field 'textCreatetime'");
    target.textCreatetime = finder.castView(view, R.id.text_createtime, "field 'textCreatetime'");
    view = finder.findRequiredView(source, R.id.img_desc, "field 'imgDesc'");
    target.imgDesc = finder.castView(view, R.id.img_desc, "field 'imgDesc'");
    view = finder.findRequiredView(source, R.id.text_schooldesc, "field 'textSchooldesc'");
    target.textSchooldesc = finder.castView(view, R.id.text_schooldesc, "field 'textSchooldesc'");
    view = finder.findRequiredView(source, R.id.img_te, "field 'imgTe'");
    target.imgTe = finder.castView(view, R.id.img_te, "field 'imgTe'");
    view = finder.findRequiredView(source, R.id.text_schooltese, "field 'textSchooltese'");
    target.textSchooltese = finder.castView(view, R.id.text_schooltese, "field 'textSchooltese'");
    view = finder.findRequiredView(source, R.id.img1, "field 'img1'");
    target.img1 = finder.castView(view, R.id.img1, "field 'img1'");
    view = finder.findRequiredView(source, R.id.text_from, "field 'textFrom'");
    target.textFrom = finder.castView(view, R.id.text_from, "field 'textFrom'");
    view = finder.findRequiredView(source, R.id.text_guanzhunumber, "field 'textGuanzhunumber'");
    target.textGuanzhunumber = finder.castView(view, R.id.text_guanzhunumber, "field 'textGuanzhunumber'");
    view = finder.findRequiredView(source, R.id.rl_bottom, "field 'rlBottom'");
    target.rlBottom = finder.castView(view, R.id.rl_bottom, "field 'rlBottom'");
    // curtainView is cast to whatever type its field declares. The layout element with this id
    // must be that class or a subclass, or castView throws.
    view = finder.findRequiredView(source, R.id.curtain_view, "field 'curtainView'");
    target.curtainView = finder.castView(view, R.id.curtain_view, "field 'curtainView'");
    view = finder.findRequiredView(source, R.id.text_schoolLevel, "field 'textSchoolLevel'");
    target.textSchoolLevel = finder.castView(view, R.id.text_schoolLevel, "field 'textSchoolLevel'");
    view = finder.findRequiredView(source, R.id.text_schoolschoolnature, "field 'textSchoolschoolnature'");
    target.textSchoolschoolnature = finder.castView(view, R.id.text_schoolschoolnature, "field 'textSchoolschoolnature'");
    // imgCollect is both stored and clickable. Its description lists both bindings, so a missing
    // view reports the field and the method together.
    view = finder.findRequiredView(source, R.id.img_collect, "field 'imgCollect' and method 'onClick'");
    target.imgCollect = finder.castView(view, R.id.img_collect, "field 'imgCollect'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
    // listsearch and llSearchresult are bound as references only. This binder attaches no adapter
    // or item-click listener to the list, so taps on list rows do not pass through onClick from
    // here.
    view = finder.findRequiredView(source, R.id.listsearch, "field 'listsearch'");
    target.listsearch = finder.castView(view, R.id.listsearch, "field 'listsearch'");
    view = finder.findRequiredView(source, R.id.ll_searchresult, "field 'llSearchresult'");
    target.llSearchresult = finder.castView(view, R.id.ll_searchresult, "field 'llSearchresult'");
    // textDuibi forwards its clicks to onClick in the same way as the other click targets.
    view = finder.findRequiredView(source, R.id.text_duibi, "field 'textDuibi' and method 'onClick'");
    target.textDuibi = finder.castView(view, R.id.text_duibi, "field 'textDuibi'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
    // rlTitle1 and rlTitle2 are reference-only, separate from rlTitle bound earlier. Each has its
    // own id, so they resolve to different views.
    view = finder.findRequiredView(source, R.id.rl_title1, "field 'rlTitle1'");
    target.rlTitle1 = finder.castView(view, R.id.rl_title1, "field 'rlTitle1'");
    view = finder.findRequiredView(source, R.id.rl_title2, "field 'rlTitle2'");
    target.rlTitle2 = finder.castView(view, R.id.rl_title2, "field 'rlTitle2'");
    view = finder.findRequiredView(source, R.id.text_area, "field 'textArea'");
    target.textArea = finder.castView(view, R.id.text_area, "field 'textArea'");
    view = finder.findRequiredView(source, R.id.text_jianzhang, "field 'textJianzhang'");
    target.textJianzhang = finder.castView(view, R.id.text_jianzhang, "field 'textJianzhang'");
    // llJianzhang receives clicks, while textJianzhang just above is reference-only. A tap on the
    // text inside the container reaches the container's listener unless the text view itself
    // consumes the click.
    view = finder.findRequiredView(source, R.id.ll_jianzhang, "field 'llJianzhang' and method 'onClick'");
    target.llJianzhang = finder.castView(view, R.id.ll_jianzhang, "field 'llJianzhang'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.text_area1, "field 'textArea1'");
    target.textArea1 = finder.castView(view, R.id.text_area1, "field 'textArea1'");
    // The phone containers llphone12, llphone21 and llphone22, plus llphone11 near the end, are
    // clickable. llPhone1 and llPhone2 are bound without listeners. The names differ only in case
    // and digits, so it is the id passed to findRequiredView, not the field name, that decides
    // which view is found.
    view = finder.findRequiredView(source, R.id.llphone12, "field 'llphone12' and method 'onClick'");
    target.llphone12 = finder.castView(view, R.id.llphone12, "field 'llphone12'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.text_phonenumber2, "field 'textPhonenumber2'");
    target.textPhonenumber2 = finder.castView(view, R.id.text_phonenumber2, "field 'textPhonenumber2'");
    // llphone21 forwards to onClick, like llphone12 above. onClick receives the container view,
    // not the phone number text bound beside it.
    view = finder.findRequiredView(source, R.id.llphone21, "field 'llphone21' and method 'onClick'");
    target.llphone21 = finder.castView(view, R.id.llphone21, "field 'llphone21'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.text_phonenumber3, "field 'textPhonenumber3'");
    target.textPhonenumber3 = finder.castView(view, R.id.text_phonenumber3, "field 'textPhonenumber3'");
    // llphone22 completes the second group of clickable phone containers. Its text partner
    // textPhonenumber3 is bound just above without a listener.
    view = finder.findRequiredView(source, R.id.llphone22, "field 'llphone22' and method 'onClick'");
    target.llphone22 = finder.castView(view, R.id.llphone22, "field 'llphone22'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_phone2, "field 'llPhone2'");
    target.llPhone2 = finder.castView(view, R.id.ll_phone2, "field 'llPhone2'");
    view = finder.findRequiredView(source, R.id.ll_phone1, "field 'llPhone1'");
    target.llPhone1 = finder.castView(view, R.id.ll_phone1, "field 'llPhone1'");
    // img01 through img04 each get their own listener instance. All four forward to onClick, which
    // receives the specific image view that was tapped.
    view = finder.findRequiredView(source, R.id.img01, "field 'img01' and method 'onClick'");
    target.img01 = finder.castView(view, R.id.img01, "field 'img01'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.img02, "field 'img02' and method 'onClick'");
    target.img02 = finder.castView(view, R.id.img02, "field 'img02'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.img03, "field 'img03' and method 'onClick'");
    target.img03 = finder.castView(view, R.id.img03, "field 'img03'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.img04, "field 'img04' and method 'onClick'");
    target.img04 = finder.castView(view, R.id.img04, "field 'img04'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
    // The feature block repeats one pattern for numbers 1 through 6: the title, image and content
    // views are plain references, and the enclosing rlFeature container with the same number is
    // the click target.
    view = finder.findRequiredView(source, R.id.lltese, "field 'lltese'");
    target.lltese = finder.castView(view, R.id.lltese, "field 'lltese'");
    view = finder.findRequiredView(source, R.id.text_featuretitle1, "field 'textFeaturetitle1'");
    target.textFeaturetitle1 = finder.castView(view, R.id.text_featuretitle1, "field 'textFeaturetitle1'");
    view = finder.findRequiredView(source, R.id.img_feature1, "field 'imgFeature1'");
    target.imgFeature1 = finder.castView(view, R.id.img_feature1, "field 'imgFeature1'");
    view = finder.findRequiredView(source, R.id.text_featurecontent1, "field 'textFeaturecontent1'");
    target.textFeaturecontent1 = finder.castView(view, R.id.text_featurecontent1, "field 'textFeaturecontent1'");
    // rlFeature1 forwards to onClick. A tap on its title, image or content child is delivered as
    // this container unless that child consumes the click itself.
    view = finder.findRequiredView(source, R.id.rl_feature1, "field 'rlFeature1' and method 'onClick'");
    target.rlFeature1 = finder.castView(view, R.id.rl_feature1, "field 'rlFeature1'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.text_featuretitle2, "field 'textFeaturetitle2'");
    target.textFeaturetitle2 = finder.castView(view, R.id.text_featuretitle2, "field 'textFeaturetitle2'");
    view = finder.findRequiredView(source, R.id.img_feature2, "field 'imgFeature2'");
    target.imgFeature2 = finder.castView(view, R.id.img_feature2, "field 'imgFeature2'");
    view = finder.findRequiredView(source, R.id.text_featurecontent2, "field 'textFeaturecontent2'");
    target.textFeaturecontent2 = finder.castView(view, R.id.text_featurecontent2, "field 'textFeaturecontent2'");
    view = finder.findRequiredView(source, R.id.rl_feature2, "field 'rlFeature2' and method 'onClick'");
    target.rlFeature2 = finder.castView(view, R.id.rl_feature2, "field 'rlFeature2'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
    // rlFeature, rlFeatures and rlFeaturess are bound without listeners. They are interleaved
    // between the numbered feature pairs.
    view = finder.findRequiredView(source, R.id.rl_feature, "field 'rlFeature'");
    target.rlFeature = finder.castView(view, R.id.rl_feature, "field 'rlFeature'");
    view = finder.findRequiredView(source, R.id.text_featuretitle3, "field 'textFeaturetitle3'");
    target.textFeaturetitle3 = finder.castView(view, R.id.text_featuretitle3, "field 'textFeaturetitle3'");
    view = finder.findRequiredView(source, R.id.img_feature3, "field 'imgFeature3'");
    target.imgFeature3 = finder.castView(view, R.id.img_feature3, "field 'imgFeature3'");
    view = finder.findRequiredView(source, R.id.text_featurecontent3, "field 'textFeaturecontent3'");
    target.textFeaturecontent3 = finder.castView(view, R.id.text_featurecontent3, "field 'textFeaturecontent3'");
    // rlFeature3 follows the same clickable-container pattern as rlFeature1 and rlFeature2.
    view = finder.findRequiredView(source, R.id.rl_feature3, "field 'rlFeature3' and method 'onClick'");
    target.rlFeature3 = finder.castView(view, R.id.rl_feature3, "field 'rlFeature3'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.text_featuretitle4, "field 'textFeaturetitle4'");
    target.textFeaturetitle4 = finder.castView(view, R.id.text_featuretitle4, "field 'textFeaturetitle4'");
    view = finder.findRequiredView(source, R.id.img_feature4, "field 'imgFeature4'");
    target.imgFeature4 = finder.castView(view, R.id.img_feature4, "field 'imgFeature4'");
    view = finder.findRequiredView(source, R.id.text_featurecontent4, "field 'textFeaturecontent4'");
    target.textFeaturecontent4 = finder.castView(view, R.id.text_featurecontent4, "field 'textFeaturecontent4'");
    view = finder.findRequiredView(source, R.id.rl_feature4, "field 'rlFeature4' and method 'onClick'");
    target.rlFeature4 = finder.castView(view, R.id.rl_feature4, "field 'rlFeature4'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_features, "field 'rlFeatures'");
    target.rlFeatures = finder.castView(view, R.id.rl_features, "field 'rlFeatures'");
    view = finder.findRequiredView(source, R.id.text_featuretitle5, "field 'textFeaturetitle5'");
    target.textFeaturetitle5 = finder.castView(view, R.id.text_featuretitle5, "field 'textFeaturetitle5'");
    view = finder.findRequiredView(source, R.id.img_feature5, "field 'imgFeature5'");
    target.imgFeature5 = finder.castView(view, R.id.img_feature5, "field 'imgFeature5'");
    view = finder.findRequiredView(source, R.id.text_featurecontent5, "field 'textFeaturecontent5'");
    target.textFeaturecontent5 = finder.castView(view, R.id.text_featurecontent5, "field 'textFeaturecontent5'");
    // rlFeature5 is clickable, and rlFeature6 after it is the last numbered feature container
    // wired to onClick.
    view = finder.findRequiredView(source, R.id.rl_feature5, "field 'rlFeature5' and method 'onClick'");
    target.rlFeature5 = finder.castView(view, R.id.rl_feature5, "field 'rlFeature5'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.text_featuretitle6, "field 'textFeaturetitle6'");
    target.textFeaturetitle6 = finder.castView(view, R.id.text_featuretitle6, "field 'textFeaturetitle6'");
    view = finder.findRequiredView(source, R.id.img_feature6, "field 'imgFeature6'");
    target.imgFeature6 = finder.castView(view, R.id.img_feature6, "field 'imgFeature6'");
    view = finder.findRequiredView(source, R.id.text_featurecontent6, "field 'textFeaturecontent6'");
    target.textFeaturecontent6 = finder.castView(view, R.id.text_featurecontent6, "field 'textFeaturecontent6'");
    view = finder.findRequiredView(source, R.id.rl_feature6, "field 'rlFeature6' and method 'onClick'");
    target.rlFeature6 = finder.castView(view, R.id.rl_feature6, "field 'rlFeature6'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_featuress, "field 'rlFeaturess'");
    target.rlFeaturess = finder.castView(view, R.id.rl_featuress, "field 'rlFeaturess'");
    view = finder.findRequiredView(source, R.id.ll_area1, "field 'llArea1'");
    target.llArea1 = finder.castView(view, R.id.ll_area1, "field 'llArea1'");
    // rlSchooldesc and llAddress are clickable containers. The description and address text views
    // bound earlier have no listener of their own.
    view = finder.findRequiredView(source, R.id.rl_schooldesc, "field 'rlSchooldesc' and method 'onClick'");
    target.rlSchooldesc = finder.castView(view, R.id.rl_schooldesc, "field 'rlSchooldesc'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onClick'");
    target.llAddress = finder.castView(view, R.id.ll_address, "field 'llAddress'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
    // rl2, rl3 and rl4 are reference-only.
    view = finder.findRequiredView(source, R.id.rl2, "field 'rl2'");
    target.rl2 = finder.castView(view, R.id.rl2, "field 'rl2'");
    view = finder.findRequiredView(source, R.id.rl3, "field 'rl3'");
    target.rl3 = finder.castView(view, R.id.rl3, "field 'rl3'");
    view = finder.findRequiredView(source, R.id.rl4, "field 'rl4'");
    target.rl4 = finder.castView(view, R.id.rl4, "field 'rl4'");
    // imgBack1, imgCollect1 and imgBack2 are click targets distinct from imgBack and imgCollect.
    // Each has its own id, so onClick receives them as different view objects.
    view = finder.findRequiredView(source, R.id.img_back1, "field 'imgBack1' and method 'onClick'");
    target.imgBack1 = finder.castView(view, R.id.img_back1, "field 'imgBack1'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.img_collect1, "field 'imgCollect1' and method 'onClick'");
    target.imgCollect1 = finder.castView(view, R.id.img_collect1, "field 'imgCollect1'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.img_back2, "field 'imgBack2' and method 'onClick'");
    target.imgBack2 = finder.castView(view, R.id.img_back2, "field 'imgBack2'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.text_title1, "field 'textTitle1'");
    target.textTitle1 = finder.castView(view, R.id.text_title1, "field 'textTitle1'");
    // imgResetlocation also routes to onClick.
    view = finder.findRequiredView(source, R.id.img_resetlocation, "field 'imgResetlocation' and method 'onClick'");
    target.imgResetlocation = finder.castView(view, R.id.img_resetlocation, "field 'imgResetlocation'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
    // llphone11 is the last clickable binding. Its listener is attached before rootView is looked
    // up, so a missing rootView still leaves this listener in place.
    view = finder.findRequiredView(source, R.id.llphone11, "field 'llphone11' and method 'onClick'");
    target.llphone11 = finder.castView(view, R.id.llphone11, "field 'llphone11'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
    // rootView is bound last. Because the lookup is required, a layout without this id fails only
    // after every other field has been assigned and every listener attached.
    view = finder.findRequiredView(source, R.id.rootView, "field 'rootView'");
    target.rootView = finder.castView(view, R.id.rootView, "field 'rootView'");
  }

  /**
   * Reverses bind by setting each field to null, so the activity no longer holds these view
   * references. It does not remove the click listeners, which keep the target captured in bind.
   * Calling it twice just assigns null again.
   */
  @Override public void unbind(T target) {
    // After this line, any code that dereferences map or the other cleared fields gets a
    // NullPointerException, so unbind has to come after the last use of the views.
    target.map = null;
    target.imgCenter = null;
    target.imgBack = null;
    target.textTitle = null;
    target.textCity = null;
    target.llChoosecity = null;
    target.llCity = null;
    target.rlTitle = null;
    target.textStatus = null;
    target.textSanjiao = null;
    target.llChang = null;
    target.edit = null;
    target.llsearch = null;
    target.textLocation = null;
    target.textSchool = null;
    target.llStatus = null;
    target.imgArrow = null;
    target.youeryuan = null;
    target.textCollectnum = null;
    target.rlCollect = null;
    target.rlTop = null;
    target.textSchoolname = null;
    target.textAddress = null;
    target.img = null;
    target.textDistance = null;
    target.textLookmore = null;
    target.textPhonenumber = null;
    target.textPhonenumber1 = null;
    target.imgLoc = null;
    target.textAddress1 = null;
    target.imgT = null;
    target.textCreatetime = null;
    target.imgDesc = null;
    target.textSchooldesc = null;
    target.imgTe = null;
    target.textSchooltese = null;
    target.img1 = null;
    target.textFrom = null;
    target.textGuanzhunumber = null;
    target.rlBottom = null;
    target.curtainView = null;
    target.textSchoolLevel = null;
    target.textSchoolschoolnature = null;
    target.imgCollect = null;
    target.listsearch = null;
    target.llSearchresult = null;
    target.textDuibi = null;
    target.rlTitle1 = null;
    target.rlTitle2 = null;
    target.textArea = null;
    target.textJianzhang = null;
    target.llJianzhang = null;
    target.textArea1 = null;
    target.llphone12 = null;
    target.textPhonenumber2 = null;
    target.llphone21 = null;
    target.textPhonenumber3 = null;
    target.llphone22 = null;
    target.llPhone2 = null;
    target.llPhone1 = null;
    target.img01 = null;
    target.img02 = null;
    target.img03 = null;
    target.img04 = null;
    target.lltese = null;
    target.textFeaturetitle1 = null;
    target.imgFeature1 = null;
    target.textFeaturecontent1 = null;
    target.rlFeature1 = null;
    target.textFeaturetitle2 = null;
    target.imgFeature2 = null;
    target.textFeaturecontent2 = null;
    target.rlFeature2 = null;
    target.rlFeature = null;
    target.textFeaturetitle3 = null;
    target.imgFeature3 = null;
    target.textFeaturecontent3 = null;
    target.rlFeature3 = null;
    target.textFeaturetitle4 = null;
    target.imgFeature4 = null;
    target.textFeaturecontent4 = null;
    target.rlFeature4 = null;
    target.rlFeatures = null;
    target.textFeaturetitle5 = null;
    target.imgFeature5 = null;
    target.textFeaturecontent5 = null;
    target.rlFeature5 = null;
    target.textFeaturetitle6 = null;
    target.imgFeature6 = null;
    target.textFeaturecontent6 = null;
    target.rlFeature6 = null;
    target.rlFeaturess = null;
    target.llArea1 = null;
    target.rlSchooldesc = null;
    target.llAddress = null;
    target.rl2 = null;
    target.rl3 = null;
    target.rl4 = null;
    target.imgBack1 = null;
    target.imgCollect1 = null;
    target.imgBack2 = null;
    target.textTitle1 = null;
    target.imgResetlocation = null;
    target.llphone11 = null;
    // rootView is cleared last, matching its position in bind. The order of these assignments has
    // no effect, because none of them reads another field.
    target.rootView = null;
  }
}
