/*
 * Binds the views in SchoolDetailActivity's layout to the activity's fields and sends clicks on
 * many of them to the activity's single onClick method, as a ButterKnife.ViewBinder. bind looks up
 * each view by resource ID in source through the given Finder, casts it to the field's declared
 * type and stores it on target. For clickable views, the same lookup result also gets a
 * DebouncingOnClickListener that forwards to target.onClick(v). A few views at the end get only a
 * listener and no field. unbind later sets the fields back to null, so bind must run before the
 * activity reads any of them, and unbind only after it stops using them.
 */
package cn.com.ralrinix.parentchart.activity;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.view.NoScrollListView;
import cn.com.ralrinix.parentchart.view.RoundColorProgressBar;
import cn.com.ralrinix.parentchart.view.SchoolDetailPictureView;
import cn.com.ralrinix.parentchart.view.XCFlowLayout;
import cn.com.ralrinix.parentchart.view.pullrefreshscrollview.PullToRefreshLayout;
import cn.com.ralrinix.parentchart.view.pullrefreshscrollview.PullableScrollView;

/**
 * The type parameter T lets the binder fill fields on SchoolDetailActivity or any subclass of it.
 * The fields are assigned directly as target.x, not through reflection, so each one the binder
 * writes must be accessible from this package.
 */
public class SchoolDetailActivity$$ViewBinder<T extends SchoolDetailActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Resolves views in source one after another and writes each into target as soon as it is
     * found. findRequiredView throws when an ID is missing from source, so an incomplete layout
     * stops bind at that point. Fields bound before it are set, later ones keep their old values,
     * and no later listener is attached. The quoted description strings only feed the error
     * message and have no effect on a successful bind.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Reused holder for clickable views. It keeps the single lookup result, so the field
        // assignment and setOnClickListener act on the same instance without searching source
        // twice.
        View view;
        // Non-clickable views use the one-expression form. The (View) cast fixes the generic
        // return type of findRequiredView, and castView then hands it back as the field's declared
        // type. A view of another class in the layout therefore makes bind throw at this
        // assignment.
        target.imgTitlebg = finder.castView((View) finder.findRequiredView(source, R.id.img_titlebg, "field 'imgTitlebg'"), R.id.img_titlebg, "field 'imgTitlebg'");
        // The description names both the field and the method because a missing img_back breaks
        // two bindings at once. This text is what the exception message from findRequiredView
        // reports.
        view = (View) finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
        // The stored field and the listener's view are the same object. Assigning a different view
        // to imgBack later does not move the listener.
        target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
        // DebouncingOnClickListener keeps one static enabled flag shared by all its instances. An
        // accepted click clears the flag and posts a task on the view to set it again. Any further
        // click on any debounced view before that task runs is dropped: tapping img_back and then
        // img_share before the main thread handles the posted task calls onClick only for
        // img_back.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    // doClick is overridden instead of onClick because the debouncing base class
                    // owns onClick. It calls doClick only for a click it accepts.
                    @Override
                    public void doClick(View v) {
                        // Every listener in bind forwards to the same target.onClick, so that
                        // method has to tell sources apart from the View passed in. The anonymous
                        // class captures target, which is why the parameter is declared final.
                        target.onClick(v);
                    }
                });
        target.textTitle = finder.castView((View) finder.findRequiredView(source, R.id.text_title, "field 'textTitle'"), R.id.text_title, "field 'textTitle'");
        // Same field-plus-listener pattern as imgBack. If castView fails for img_share, the
        // exception comes before setOnClickListener, so the view is left without a listener too.
        view = (View) finder.findRequiredView(source, R.id.img_share, "field 'imgShare' and method 'onClick'");
        target.imgShare = finder.castView(view, R.id.img_share, "field 'imgShare'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClick(v);
                    }
                });
        view = (View) finder.findRequiredView(source, R.id.img_duibi, "field 'imgDuibi' and method 'onClick'");
        target.imgDuibi = finder.castView(view, R.id.img_duibi, "field 'imgDuibi'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClick(v);
                    }
                });
        // imgCollect and textCollectnum, bound much later, are separate lookups. This binder links
        // them in no way, so any change to the count text after a click has to come from the
        // activity's own code.
        view = (View) finder.findRequiredView(source, R.id.img_collect, "field 'imgCollect' and method 'onClick'");
        target.imgCollect = finder.castView(view, R.id.img_collect, "field 'imgCollect'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClick(v);
                    }
                });
        // The views from imgLine to textDistance are lookups only. None gets a listener here, so
        // this binder sends no click on them to onClick.
        target.imgLine = finder.castView((View) finder.findRequiredView(source, R.id.img_line, "field 'imgLine'"), R.id.img_line, "field 'imgLine'");
        target.rlTitle = finder.castView((View) finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'"), R.id.rl_title, "field 'rlTitle'");
        target.refreshingIcon = finder.castView((View) finder.findRequiredView(source, R.id.refreshing_icon, "field 'refreshingIcon'"), R.id.refreshing_icon, "field 'refreshingIcon'");
        target.textStatus = finder.castView((View) finder.findRequiredView(source, R.id.text_status, "field 'textStatus'"), R.id.text_status, "field 'textStatus'");
        target.headView = finder.castView((View) finder.findRequiredView(source, R.id.head_view, "field 'headView'"), R.id.head_view, "field 'headView'");
        target.textSchoolname = finder.castView((View) finder.findRequiredView(source, R.id.text_schoolname, "field 'textSchoolname'"), R.id.text_schoolname, "field 'textSchoolname'");
        target.textDistance = finder.castView((View) finder.findRequiredView(source, R.id.text_distance, "field 'textDistance'"), R.id.text_distance, "field 'textDistance'");
        // textFenxiao is both stored and clickable. Its listener is set only after castView
        // succeeds, so a type mismatch leaves it unbound as a field and as a click source.
        view = (View) finder.findRequiredView(source, R.id.text_fenxiao, "field 'textFenxiao' and method 'onClick'");
        target.textFenxiao = finder.castView(view, R.id.text_fenxiao, "field 'textFenxiao'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClick(v);
                    }
                });
        target.xcflowlayout = finder.castView((View) finder.findRequiredView(source, R.id.xcflowlayout, "field 'xcflowlayout'"), R.id.xcflowlayout, "field 'xcflowlayout'");
        target.textAddress = finder.castView((View) finder.findRequiredView(source, R.id.text_address, "field 'textAddress'"), R.id.text_address, "field 'textAddress'");
        // For the address row the click is bound to the container rlAddress, while the address
        // text itself, textAddress, is only stored and gets no listener of its own.
        view = (View) finder.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onClick'");
        target.rlAddress = finder.castView(view, R.id.rl_address, "field 'rlAddress'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClick(v);
                    }
                });
        target.textPhone = finder.castView((View) finder.findRequiredView(source, R.id.text_phone, "field 'textPhone'"), R.id.text_phone, "field 'textPhone'");
        target.textPhonenum = finder.castView((View) finder.findRequiredView(source, R.id.text_phonenum, "field 'textPhonenum'"), R.id.text_phonenum, "field 'textPhonenum'");
        // The phone row follows the address row: textPhone and textPhonenum are stored, and only
        // the container rlPhone receives the forwarding listener.
        view = (View) finder.findRequiredView(source, R.id.rl_phone, "field 'rlPhone' and method 'onClick'");
        target.rlPhone = finder.castView(view, R.id.rl_phone, "field 'rlPhone'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClick(v);
                    }
                });
        // The four textclick views share one handler like every other control here, so what
        // separates them lives entirely in onClick. Because of the shared debounce flag, tapping
        // two of them in quick succession before the posted re-enable runs registers only the
        // first.
        view = (View) finder.findRequiredView(source, R.id.textclick01, "field 'textclick01' and method 'onClick'");
        target.textclick01 = finder.castView(view, R.id.textclick01, "field 'textclick01'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClick(v);
                    }
                });
        view = (View) finder.findRequiredView(source, R.id.textclick02, "field 'textclick02' and method 'onClick'");
        target.textclick02 = finder.castView(view, R.id.textclick02, "field 'textclick02'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClick(v);
                    }
                });
        view = (View) finder.findRequiredView(source, R.id.textclick03, "field 'textclick03' and method 'onClick'");
        target.textclick03 = finder.castView(view, R.id.textclick03, "field 'textclick03'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClick(v);
                    }
                });
        view = (View) finder.findRequiredView(source, R.id.textclick04, "field 'textclick04' and method 'onClick'");
        target.textclick04 = finder.castView(view, R.id.textclick04, "field 'textclick04'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClick(v);
                    }
                });
        target.ivTabBottomImg = finder.castView((View) finder.findRequiredView(source, R.id.iv_tab_bottom_img, "field 'ivTabBottomImg'"), R.id.iv_tab_bottom_img, "field 'ivTabBottomImg'");
        target.llContent = finder.castView((View) finder.findRequiredView(source, R.id.ll_content, "field 'llContent'"), R.id.ll_content, "field 'llContent'");
        target.ll2 = finder.castView((View) finder.findRequiredView(source, R.id.ll2, "field 'll2'"), R.id.ll2, "field 'll2'");
        target.questionlist = finder.castView((View) finder.findRequiredView(source, R.id.questionlist, "field 'questionlist'"), R.id.questionlist, "field 'questionlist'");
        // llAskquestion and llLookmoreques are clickable, while questionlist just above is only
        // stored. Expanding or changing the list after a tap is therefore up to onClick, not to
        // anything set here.
        view = (View) finder.findRequiredView(source, R.id.ll_askquestion, "field 'llAskquestion' and method 'onClick'");
        target.llAskquestion = finder.castView(view, R.id.ll_askquestion, "field 'llAskquestion'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClick(v);
                    }
                });
        view = (View) finder.findRequiredView(source, R.id.ll_lookmoreques, "field 'llLookmoreques' and method 'onClick'");
        target.llLookmoreques = finder.castView(view, R.id.ll_lookmoreques, "field 'llLookmoreques'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClick(v);
                    }
                });
        // llNoquestionlist, llNospecial and llHavespecial are stored without listeners. Nothing in
        // this binder changes their visibility.
        target.llNoquestionlist = finder.castView((View) finder.findRequiredView(source, R.id.ll_noquestionlist, "field 'llNoquestionlist'"), R.id.ll_noquestionlist, "field 'llNoquestionlist'");
        view = (View) finder.findRequiredView(source, R.id.ll_apply, "field 'llApply' and method 'onClick'");
        target.llApply = finder.castView(view, R.id.ll_apply, "field 'llApply'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClick(v);
                    }
                });
        target.llNospecial = finder.castView((View) finder.findRequiredView(source, R.id.ll_nospecial, "field 'llNospecial'"), R.id.ll_nospecial, "field 'llNospecial'");
        // llAsk01 is clickable and sits between llNospecial and llHavespecial. Its listener is
        // attached even if a later lookup such as ll_havespecial fails, since bind runs strictly
        // in order.
        view = (View) finder.findRequiredView(source, R.id.ll_ask01, "field 'llAsk01' and method 'onClick'");
        target.llAsk01 = finder.castView(view, R.id.ll_ask01, "field 'llAsk01'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClick(v);
                    }
                });
        target.llHavespecial = finder.castView((View) finder.findRequiredView(source, R.id.ll_havespecial, "field 'llHavespecial'"), R.id.ll_havespecial, "field 'llHavespecial'");
        target.textRemark = finder.castView((View) finder.findRequiredView(source, R.id.text_remark, "field 'textRemark'"), R.id.text_remark, "field 'textRemark'");
        // From textRemark through llMoney, only textLookmoneydetai gets a listener. The rest,
        // including moneyProgress, are plain fields typed by their declarations in the activity.
        target.moneyProgress = finder.castView((View) finder.findRequiredView(source, R.id.money_progress, "field 'moneyProgress'"), R.id.money_progress, "field 'moneyProgress'");
        target.textAllmoney = finder.castView((View) finder.findRequiredView(source, R.id.text_allmoney, "field 'textAllmoney'"), R.id.text_allmoney, "field 'textAllmoney'");
        target.llXuefeimoney = finder.castView((View) finder.findRequiredView(source, R.id.ll_xuefeimoney, "field 'llXuefeimoney'"), R.id.ll_xuefeimoney, "field 'llXuefeimoney'");
        target.llCanfeimoney = finder.castView((View) finder.findRequiredView(source, R.id.ll_canfeimoney, "field 'llCanfeimoney'"), R.id.ll_canfeimoney, "field 'llCanfeimoney'");
        target.llXiaochemoney = finder.castView((View) finder.findRequiredView(source, R.id.ll_xiaochemoney, "field 'llXiaochemoney'"), R.id.ll_xiaochemoney, "field 'llXiaochemoney'");
        target.llXiaofumoney = finder.castView((View) finder.findRequiredView(source, R.id.ll_xiaofumoney, "field 'llXiaofumoney'"), R.id.ll_xiaofumoney, "field 'llXiaofumoney'");
        // textLookmoneydetai uses the combined field-and-method description, so a missing ID
        // reports both bindings in one message.
        view = (View) finder.findRequiredView(source, R.id.text_lookmoneydetai, "field 'textLookmoneydetai' and method 'onClick'");
        target.textLookmoneydetai = finder.castView(view, R.id.text_lookmoneydetai, "field 'textLookmoneydetai'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClick(v);
                    }
                });
        target.llMoney2 = finder.castView((View) finder.findRequiredView(source, R.id.ll_money2, "field 'llMoney2'"), R.id.ll_money2, "field 'llMoney2'");
        target.cardMoney = finder.castView((View) finder.findRequiredView(source, R.id.card_money, "field 'cardMoney'"), R.id.card_money, "field 'cardMoney'");
        target.llMoney = finder.castView((View) finder.findRequiredView(source, R.id.ll_money, "field 'llMoney'"), R.id.ll_money, "field 'llMoney'");
        target.textView2 = finder.castView((View) finder.findRequiredView(source, R.id.textView2, "field 'textView2'"), R.id.textView2, "field 'textView2'");
        // llLookoredesc is clickable, while llSchooldesc just after it is only stored. Both must
        // exist in the layout for bind to continue past them.
        view = (View) finder.findRequiredView(source, R.id.ll_lookoredesc, "field 'llLookoredesc' and method 'onClick'");
        target.llLookoredesc = finder.castView(view, R.id.ll_lookoredesc, "field 'llLookoredesc'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClick(v);
                    }
                });
        target.llSchooldesc = finder.castView((View) finder.findRequiredView(source, R.id.ll_schooldesc, "field 'llSchooldesc'"), R.id.ll_schooldesc, "field 'llSchooldesc'");
        // listPeitao, listduikou and listduikouquyu are bound as fields only. Each has a separate
        // look-more control bound with a listener a few lines later, so the list and its trigger
        // are independent views.
        target.listPeitao = finder.castView((View) finder.findRequiredView(source, R.id.list_peitao, "field 'listPeitao'"), R.id.list_peitao, "field 'listPeitao'");
        view = (View) finder.findRequiredView(source, R.id.ll_lookmorepeitao, "field 'llLookmorepeitao' and method 'onClick'");
        target.llLookmorepeitao = finder.castView(view, R.id.ll_lookmorepeitao, "field 'llLookmorepeitao'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClick(v);
                    }
                });
        target.llEquipment = finder.castView((View) finder.findRequiredView(source, R.id.ll_equipment, "field 'llEquipment'"), R.id.ll_equipment, "field 'llEquipment'");
        target.llDetail = finder.castView((View) finder.findRequiredView(source, R.id.ll_detail, "field 'llDetail'"), R.id.ll_detail, "field 'llDetail'");
        // texttime01 and texttime02 are clickable, while fram01, fram02, imgTime01 and imgTime02
        // are plain fields. fram02 and both imgTime views are looked up far below. If one of those
        // is missing, bind throws after this listener is already attached.
        view = (View) finder.findRequiredView(source, R.id.texttime01, "field 'texttime01' and method 'onClick'");
        target.texttime01 = finder.castView(view, R.id.texttime01, "field 'texttime01'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClick(v);
                    }
                });
        target.fram01 = finder.castView((View) finder.findRequiredView(source, R.id.fram01, "field 'fram01'"), R.id.fram01, "field 'fram01'");
        view = (View) finder.findRequiredView(source, R.id.texttime02, "field 'texttime02' and method 'onClick'");
        target.texttime02 = finder.castView(view, R.id.texttime02, "field 'texttime02'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClick(v);
                    }
                });
        target.textSettingreminddata = finder.castView((View) finder.findRequiredView(source, R.id.text_settingreminddata, "field 'textSettingreminddata'"), R.id.text_settingreminddata, "field 'textSettingreminddata'");
        // llTixing forwards clicks to onClick. textSettingreminddata, bound just before, is a
        // plain field, so the binder sets no text on it in response.
        view = (View) finder.findRequiredView(source, R.id.ll_tixing, "field 'llTixing' and method 'onClick'");
        target.llTixing = finder.castView(view, R.id.ll_tixing, "field 'llTixing'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClick(v);
                    }
                });
        target.llJiazhang = finder.castView((View) finder.findRequiredView(source, R.id.ll_jiazhang, "field 'llJiazhang'"), R.id.ll_jiazhang, "field 'llJiazhang'");
        target.textClassnum = finder.castView((View) finder.findRequiredView(source, R.id.text_classnum, "field 'textClassnum'"), R.id.text_classnum, "field 'textClassnum'");
        // llJianzhang is clickable and llJiazhang above it is not. The two IDs are distinct and
        // each is bound on its own.
        view = (View) finder.findRequiredView(source, R.id.ll_jianzhang, "field 'llJianzhang' and method 'onClick'");
        target.llJianzhang = finder.castView(view, R.id.ll_jianzhang, "field 'llJianzhang'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClick(v);
                    }
                });
        target.llZhaosheng01 = finder.castView((View) finder.findRequiredView(source, R.id.ll_zhaosheng01, "field 'llZhaosheng01'"), R.id.ll_zhaosheng01, "field 'llZhaosheng01'");
        target.listduikou = finder.castView((View) finder.findRequiredView(source, R.id.listduikou, "field 'listduikou'"), R.id.listduikou, "field 'listduikou'");
        // This look-more control is wired to onClick. The list it relates to, listduikou, receives
        // no adapter or listener from this binder.
        view = (View) finder.findRequiredView(source, R.id.ll_lookmoreduikou, "field 'llLookmoreduikou' and method 'onClick'");
        target.llLookmoreduikou = finder.castView(view, R.id.ll_lookmoreduikou, "field 'llLookmoreduikou'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClick(v);
                    }
                });
        target.llXiaoxue = finder.castView((View) finder.findRequiredView(source, R.id.ll_xiaoxue, "field 'llXiaoxue'"), R.id.ll_xiaoxue, "field 'llXiaoxue'");
        target.listduikouquyu = finder.castView((View) finder.findRequiredView(source, R.id.listduikouquyu, "field 'listduikouquyu'"), R.id.listduikouquyu, "field 'listduikouquyu'");
        // Same pattern for the second list, listduikouquyu: only its look-more container gets a
        // listener.
        view = (View) finder.findRequiredView(source, R.id.ll_lookmoreduikouarea, "field 'llLookmoreduikouarea' and method 'onClick'");
        target.llLookmoreduikouarea = finder.castView(view, R.id.ll_lookmoreduikouarea, "field 'llLookmoreduikouarea'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClick(v);
                    }
                });
        target.llArea = finder.castView((View) finder.findRequiredView(source, R.id.ll_area, "field 'llArea'"), R.id.ll_area, "field 'llArea'");
        target.llZhaosheng = finder.castView((View) finder.findRequiredView(source, R.id.ll_zhaosheng, "field 'llZhaosheng'"), R.id.ll_zhaosheng, "field 'llZhaosheng'");
        target.llList = finder.castView((View) finder.findRequiredView(source, R.id.ll_list, "field 'llList'"), R.id.ll_list, "field 'llList'");
        // textLookmoresehqu is the only clickable view between llArea and llDongtai. The
        // containers around it are stored as fields.
        view = (View) finder.findRequiredView(source, R.id.text_lookmoresehqu, "field 'textLookmoresehqu' and method 'onClick'");
        target.textLookmoresehqu = finder.castView(view, R.id.text_lookmoresehqu, "field 'textLookmoresehqu'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClick(v);
                    }
                });
        // llDongtai and llDongtaiNull are both stored. Nothing here decides which one is shown.
        target.llDongtai = finder.castView((View) finder.findRequiredView(source, R.id.ll_dongtai, "field 'llDongtai'"), R.id.ll_dongtai, "field 'llDongtai'");
        target.llDongtaiNull = finder.castView((View) finder.findRequiredView(source, R.id.ll_dongtai_null, "field 'llDongtaiNull'"), R.id.ll_dongtai_null, "field 'llDongtaiNull'");
        // rlFeedback is clickable. Like every other listener here, it passes the clicked view to
        // onClick unchanged.
        view = (View) finder.findRequiredView(source, R.id.rl_feedback, "field 'rlFeedback' and method 'onClick'");
        target.rlFeedback = finder.castView(view, R.id.rl_feedback, "field 'rlFeedback'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClick(v);
                    }
                });
        // The views from scroll to refreshView are stored without any listener. Whatever drives
        // them is set up outside this binder.
        target.scroll = finder.castView((View) finder.findRequiredView(source, R.id.scroll, "field 'scroll'"), R.id.scroll, "field 'scroll'");
        target.pullupIcon = finder.castView((View) finder.findRequiredView(source, R.id.pullup_icon, "field 'pullupIcon'"), R.id.pullup_icon, "field 'pullupIcon'");
        target.loadingIcon = finder.castView((View) finder.findRequiredView(source, R.id.loading_icon, "field 'loadingIcon'"), R.id.loading_icon, "field 'loadingIcon'");
        target.loadstateTv = finder.castView((View) finder.findRequiredView(source, R.id.loadstate_tv, "field 'loadstateTv'"), R.id.loadstate_tv, "field 'loadstateTv'");
        target.loadstateIv = finder.castView((View) finder.findRequiredView(source, R.id.loadstate_iv, "field 'loadstateIv'"), R.id.loadstate_iv, "field 'loadstateIv'");
        target.rl = finder.castView((View) finder.findRequiredView(source, R.id.rl, "field 'rl'"), R.id.rl, "field 'rl'");
        target.loadmoreView = finder.castView((View) finder.findRequiredView(source, R.id.loadmore_view, "field 'loadmoreView'"), R.id.loadmore_view, "field 'loadmoreView'");
        target.refreshView = finder.castView((View) finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'"), R.id.refresh_view, "field 'refreshView'");
        // The fields from ll1 to fram02 are plain lookups placed after the pull-to-refresh group.
        // Their position only matters for which fields are already set if a lookup throws.
        target.ll1 = finder.castView((View) finder.findRequiredView(source, R.id.ll1, "field 'll1'"), R.id.ll1, "field 'll1'");
        target.llBg = finder.castView((View) finder.findRequiredView(source, R.id.ll_bg, "field 'llBg'"), R.id.ll_bg, "field 'llBg'");
        target.rlXuanfu = finder.castView((View) finder.findRequiredView(source, R.id.rl_xuanfu, "field 'rlXuanfu'"), R.id.rl_xuanfu, "field 'rlXuanfu'");
        target.imgTime02 = finder.castView((View) finder.findRequiredView(source, R.id.img_time02, "field 'imgTime02'"), R.id.img_time02, "field 'imgTime02'");
        target.imgTime01 = finder.castView((View) finder.findRequiredView(source, R.id.img_time01, "field 'imgTime01'"), R.id.img_time01, "field 'imgTime01'");
        target.fram02 = finder.castView((View) finder.findRequiredView(source, R.id.fram02, "field 'fram02'"), R.id.fram02, "field 'fram02'");
        target.textLaiyuan = finder.castView((View) finder.findRequiredView(source, R.id.text_laiyuan, "field 'textLaiyuan'"), R.id.text_laiyuan, "field 'textLaiyuan'");
        // These look-more text and image views are only stored. The clickable controls for the
        // same sections were bound earlier under other IDs, such as ll_lookmoreduikouarea.
        target.textLookmorearea = finder.castView((View) finder.findRequiredView(source, R.id.text_lookmorearea, "field 'textLookmorearea'"), R.id.text_lookmorearea, "field 'textLookmorearea'");
        target.imgLookmorearea = finder.castView((View) finder.findRequiredView(source, R.id.img_lookmorearea, "field 'imgLookmorearea'"), R.id.img_lookmorearea, "field 'imgLookmorearea'");
        target.textLookmoreduikouschool = finder.castView((View) finder.findRequiredView(source, R.id.text_lookmoreduikouschool, "field 'textLookmoreduikouschool'"), R.id.text_lookmoreduikouschool, "field 'textLookmoreduikouschool'");
        target.imgLookmoreduikouschool = finder.castView((View) finder.findRequiredView(source, R.id.img_lookmoreduikouschool, "field 'imgLookmoreduikouschool'"), R.id.img_lookmoreduikouschool, "field 'imgLookmoreduikouschool'");
        target.textLookmorept = finder.castView((View) finder.findRequiredView(source, R.id.text_lookmorept, "field 'textLookmorept'"), R.id.text_lookmorept, "field 'textLookmorept'");
        target.imgLookmorept = finder.castView((View) finder.findRequiredView(source, R.id.img_lookmorept, "field 'imgLookmorept'"), R.id.img_lookmorept, "field 'imgLookmorept'");
        // xcLayout and xcflowlayout are separate IDs bound to separate fields. Neither gets a
        // listener here.
        target.xcLayout = finder.castView((View) finder.findRequiredView(source, R.id.xc_layout, "field 'xcLayout'"), R.id.xc_layout, "field 'xcLayout'");
        target.textCollectnum = finder.castView((View) finder.findRequiredView(source, R.id.text_collectnum, "field 'textCollectnum'"), R.id.text_collectnum, "field 'textCollectnum'");
        target.imgLine1 = finder.castView((View) finder.findRequiredView(source, R.id.img_line1, "field 'imgLine1'"), R.id.img_line1, "field 'imgLine1'");
        target.imgLine2 = finder.castView((View) finder.findRequiredView(source, R.id.img_line2, "field 'imgLine2'"), R.id.img_line2, "field 'imgLine2'");
        target.imgLocicon = finder.castView((View) finder.findRequiredView(source, R.id.img_locicon, "field 'imgLocicon'"), R.id.img_locicon, "field 'imgLocicon'");
        // llAreazhengcelist is stored, and the look-more text that follows it is the clickable
        // part of that section.
        target.llAreazhengcelist = finder.castView((View) finder.findRequiredView(source, R.id.ll_areazhengcelist, "field 'llAreazhengcelist'"), R.id.ll_areazhengcelist, "field 'llAreazhengcelist'");
        view = (View) finder.findRequiredView(source, R.id.text_lookmoreareazhengce, "field 'textLookmoreareazhengce' and method 'onClick'");
        target.textLookmoreareazhengce = finder.castView(view, R.id.text_lookmoreareazhengce, "field 'textLookmoreareazhengce'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClick(v);
                    }
                });
        target.llQuyuzhengce = finder.castView((View) finder.findRequiredView(source, R.id.ll_quyuzhengce, "field 'llQuyuzhengce'"), R.id.ll_quyuzhengce, "field 'llQuyuzhengce'");
        // imgAdvert and rlAd are distinct IDs with separate listeners. Both end up in the same
        // onClick, as does img_closead near the end of bind, so onClick must distinguish all three
        // by the view passed in.
        view = (View) finder.findRequiredView(source, R.id.img_advert, "field 'imgAdvert' and method 'onClick'");
        target.imgAdvert = finder.castView(view, R.id.img_advert, "field 'imgAdvert'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClick(v);
                    }
                });
        // llAdvert and textArea are plain fields between the two advert listeners. A failure on
        // either leaves imgAdvert bound but rlAd not.
        target.llAdvert = finder.castView((View) finder.findRequiredView(source, R.id.ll_advert, "field 'llAdvert'"), R.id.ll_advert, "field 'llAdvert'");
        target.textArea = finder.castView((View) finder.findRequiredView(source, R.id.text_area, "field 'textArea'"), R.id.text_area, "field 'textArea'");
        view = (View) finder.findRequiredView(source, R.id.rl_ad, "field 'rlAd' and method 'onClick'");
        target.rlAd = finder.castView(view, R.id.rl_ad, "field 'rlAd'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClick(v);
                    }
                });
        target.imgAd = finder.castView((View) finder.findRequiredView(source, R.id.img_ad, "field 'imgAd'"), R.id.img_ad, "field 'imgAd'");
        // llSurveyContainer and llSurvey are stored only. Their related click, tv_survey_more, is
        // bound later without a field.
        target.llSurveyContainer = finder.castView((View) finder.findRequiredView(source, R.id.ll_survey_container, "field 'llSurveyContainer'"), R.id.ll_survey_container, "field 'llSurveyContainer'");
        target.llSurvey = finder.castView((View) finder.findRequiredView(source, R.id.ll_survey, "field 'llSurvey'"), R.id.ll_survey, "field 'llSurvey'");
        // recyclerHouse and recyclerComment are stored without an adapter or other setup.
        // Configuring them is outside this binder.
        target.recyclerHouse = finder.castView((View) finder.findRequiredView(source, R.id.recycler_house, "field 'recyclerHouse'"), R.id.recycler_house, "field 'recyclerHouse'");
        // llHouseMore and llCommentMore are the last field-backed listeners. They follow the same
        // capture-and-forward pattern as img_back.
        view = (View) finder.findRequiredView(source, R.id.ll_house_more, "field 'llHouseMore' and method 'onClick'");
        target.llHouseMore = finder.castView(view, R.id.ll_house_more, "field 'llHouseMore'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClick(v);
                    }
                });
        target.llHouse = finder.castView((View) finder.findRequiredView(source, R.id.ll_house, "field 'llHouse'"), R.id.ll_house, "field 'llHouse'");
        // llLeaderBoard is bound as a field only and gets no click handling here.
        target.llLeaderBoard = finder.castView((View) finder.findRequiredView(source, R.id.ll_leader_board, "field 'llLeaderBoard'"), R.id.ll_leader_board, "field 'llLeaderBoard'");
        target.recyclerComment = finder.castView((View) finder.findRequiredView(source, R.id.recycler_comment, "field 'recyclerComment'"), R.id.recycler_comment, "field 'recyclerComment'");
        view = (View) finder.findRequiredView(source, R.id.ll_comment_more, "field 'llCommentMore' and method 'onClick'");
        target.llCommentMore = finder.castView(view, R.id.ll_comment_more, "field 'llCommentMore'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClick(v);
                    }
                });
        target.llComment = finder.castView((View) finder.findRequiredView(source, R.id.ll_comment, "field 'llComment'"), R.id.ll_comment, "field 'llComment'");
        // pictureView is the last view stored in a field. Everything after this only attaches
        // listeners.
        target.pictureView = finder.castView((View) finder.findRequiredView(source, R.id.picture_view, "field 'pictureView'"), R.id.picture_view, "field 'pictureView'");
        ((View) finder.findRequiredView(source, R.id.img_closead, "method 'onClick'")).setOnClickListener(
                new DebouncingOnClickListener() {
                    // img_closead and the views after it get a listener but no field. Each is
                    // looked up inline and dropped after setOnClickListener, so the activity
                    // cannot reach it through a field, and unbind has nothing to clear for it.
                    // Their descriptions mention only the method, which is what a missing-view
                    // error reports.
                    @Override
                    public void doClick(View v) {
                        target.onClick(v);
                    }
                });
        ((View) finder.findRequiredView(source, R.id.tv_survey_more, "method 'onClick'")).setOnClickListener(
                new DebouncingOnClickListener() {
                    // A missing tv_survey_more stops bind after the img_closead listener is
                    // attached but before any share or write-comment listener.
                    @Override
                    public void doClick(View v) {
                        target.onClick(v);
                    }
                });
        ((View) finder.findRequiredView(source, R.id.tv_share_experience, "method 'onClick'")).setOnClickListener(
                new DebouncingOnClickListener() {
                    // tv_share_experience and tv_share_experience_null are two separate views that
                    // both forward here. Both must exist in the layout for bind to finish.
                    @Override
                    public void doClick(View v) {
                        target.onClick(v);
                    }
                });
        ((View) finder.findRequiredView(source, R.id.tv_share_experience_null, "method 'onClick'")).setOnClickListener(
                new DebouncingOnClickListener() {
                    // The empty-state share view is wired exactly like the regular one. Any
                    // difference in how the two taps are handled has to come from onClick checking
                    // the view.
                    @Override
                    public void doClick(View v) {
                        target.onClick(v);
                    }
                });
        ((View) finder.findRequiredView(source, R.id.ll_write_comment_video, "method 'onClick'")).setOnClickListener(
                new DebouncingOnClickListener() {
                    // The three write-comment entries are attached last. Since they have no
                    // fields, a missing one is reported only by the exception, and everything
                    // bound before it is already in place.
                    @Override
                    public void doClick(View v) {
                        target.onClick(v);
                    }
                });
        ((View) finder.findRequiredView(source, R.id.ll_write_comment_pictures, "method 'onClick'")).setOnClickListener(
                new DebouncingOnClickListener() {
                    // Same field-less binding for the pictures entry. Its order relative to the
                    // video and words entries decides which listeners exist if one lookup throws.
                    @Override
                    public void doClick(View v) {
                        target.onClick(v);
                    }
                });
        ((View) finder.findRequiredView(source, R.id.ll_write_comment_words, "method 'onClick'")).setOnClickListener(
                new DebouncingOnClickListener() {
                    // This is the final step of bind. Reaching the end means every ID above was
                    // found in source and each stored view passed its cast.
                    @Override
                    public void doClick(View v) {
                        target.onClick(v);
                    }
                });
    }

    /**
     * Undoes bind's field assignments by setting each stored view to null, so the activity no
     * longer holds these views through its fields. Listeners stay attached to the views, and the
     * field-less views from the end of bind are untouched. After unbind, reading any of these
     * fields yields null, so code that may still run afterward, including onClick for a listener
     * still attached, must not dereference them.
     */
    @Override
    public void unbind(T target) {
        // Clearing follows the order of bind, and the two lists must be kept in step when a
        // binding is added or removed. A field bound in bind but left out here stays referenced
        // after unbind.
        target.imgTitlebg = null;
        target.imgBack = null;
        target.textTitle = null;
        target.imgShare = null;
        target.imgDuibi = null;
        target.imgCollect = null;
        target.imgLine = null;
        target.rlTitle = null;
        target.refreshingIcon = null;
        target.textStatus = null;
        target.headView = null;
        target.textSchoolname = null;
        target.textDistance = null;
        target.textFenxiao = null;
        target.xcflowlayout = null;
        target.textAddress = null;
        target.rlAddress = null;
        target.textPhone = null;
        target.textPhonenum = null;
        target.rlPhone = null;
        target.textclick01 = null;
        target.textclick02 = null;
        target.textclick03 = null;
        target.textclick04 = null;
        target.ivTabBottomImg = null;
        target.llContent = null;
        target.ll2 = null;
        target.questionlist = null;
        target.llAskquestion = null;
        target.llLookmoreques = null;
        target.llNoquestionlist = null;
        target.llApply = null;
        target.llNospecial = null;
        target.llAsk01 = null;
        target.llHavespecial = null;
        target.textRemark = null;
        target.moneyProgress = null;
        target.textAllmoney = null;
        target.llXuefeimoney = null;
        target.llCanfeimoney = null;
        target.llXiaochemoney = null;
        target.llXiaofumoney = null;
        target.textLookmoneydetai = null;
        target.llMoney2 = null;
        target.cardMoney = null;
        target.llMoney = null;
        target.textView2 = null;
        target.llLookoredesc = null;
        target.llSchooldesc = null;
        target.listPeitao = null;
        target.llLookmorepeitao = null;
        target.llEquipment = null;
        target.llDetail = null;
        target.texttime01 = null;
        // fram01 is cleared between the two texttime fields, matching its place in bind rather
        // than grouping it with fram02.
        target.fram01 = null;
        target.texttime02 = null;
        target.textSettingreminddata = null;
        target.llTixing = null;
        target.llJiazhang = null;
        target.textClassnum = null;
        target.llJianzhang = null;
        target.llZhaosheng01 = null;
        target.listduikou = null;
        target.llLookmoreduikou = null;
        target.llXiaoxue = null;
        target.listduikouquyu = null;
        target.llLookmoreduikouarea = null;
        target.llArea = null;
        target.llZhaosheng = null;
        target.llList = null;
        target.textLookmoresehqu = null;
        target.llDongtai = null;
        target.llDongtaiNull = null;
        target.rlFeedback = null;
        // The pull-to-refresh fields are cleared like any other. unbind does not stop or reset
        // whatever state those views hold.
        target.scroll = null;
        target.pullupIcon = null;
        target.loadingIcon = null;
        target.loadstateTv = null;
        target.loadstateIv = null;
        target.rl = null;
        target.loadmoreView = null;
        target.refreshView = null;
        target.ll1 = null;
        target.llBg = null;
        target.rlXuanfu = null;
        target.imgTime02 = null;
        target.imgTime01 = null;
        target.fram02 = null;
        target.textLaiyuan = null;
        target.textLookmorearea = null;
        target.imgLookmorearea = null;
        target.textLookmoreduikouschool = null;
        target.imgLookmoreduikouschool = null;
        target.textLookmorept = null;
        target.imgLookmorept = null;
        target.xcLayout = null;
        target.textCollectnum = null;
        target.imgLine1 = null;
        target.imgLine2 = null;
        target.imgLocicon = null;
        target.llAreazhengcelist = null;
        // The field for textLookmoreareazhengce is cleared, but its click listener stays on the
        // view, which unbind does not touch.
        target.textLookmoreareazhengce = null;
        target.llQuyuzhengce = null;
        target.imgAdvert = null;
        target.llAdvert = null;
        target.textArea = null;
        target.rlAd = null;
        target.imgAd = null;
        target.llSurveyContainer = null;
        target.llSurvey = null;
        target.recyclerHouse = null;
        target.llHouseMore = null;
        target.llHouse = null;
        target.llLeaderBoard = null;
        target.recyclerComment = null;
        target.llCommentMore = null;
        target.llComment = null;
        // Last field cleared. bind can run again afterward and reassign all of these fields from a
        // fresh source.
        target.pictureView = null;
    }
}
