/*
 * Binds the views of a QuestionDetailActivity layout to the activity's fields and sends taps on
 * seven of them to its single onClick handler. bind looks up each required view by resource ID in
 * the source, casts it to the field's declared type and stores it on the target. For the clickable
 * IDs it also attaches a debouncing listener that forwards the tapped view to target.onClick,
 * which tells them apart by ID. unbind clears every field that bind set, so it belongs after bind,
 * once the views are no longer used.
 */
package cn.com.ralrinix.parentchart.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.ralrinix.parentchart.R;

/**
 * ButterKnife.ViewBinder for the activity; T can be the activity or a subclass, so the same binder
 * serves both.
 */
public class QuestionDetailActivity$$ViewBinder<T extends QuestionDetailActivity> implements ButterKnife.ViewBinder<T> {
  
    /**
     * Walks the layout in a fixed order, one lookup-and-cast pair per field. The quoted text names
     * the field (and method, if any) and appears in the exception if the view is missing or of the
     * wrong type, so the layout must contain every one of these IDs.
     */
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; it only needs to hold the current view until it is
        // cast or given a listener.
        View view;
        // findRequiredView throws rather than returning null, so a missing refreshing_icon stops
        // binding here and leaves later fields unset.
        view = finder.findRequiredView(source, R.id.refreshing_icon, "field 'refreshingIcon'");
        target.refreshingIcon = finder.castView(view, R.id.refreshing_icon, "field 'refreshingIcon'");
        view = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
        target.headView = finder.castView(view, R.id.head_view, "field 'headView'");
        view = finder.findRequiredView(source, R.id.img_head, "field 'imgHead'");
        target.imgHead = finder.castView(view, R.id.img_head, "field 'imgHead'");
        view = finder.findRequiredView(source, R.id.text_name, "field 'textName'");
        target.textName = finder.castView(view, R.id.text_name, "field 'textName'");
        view = finder.findRequiredView(source, R.id.text_time, "field 'textTime'");
        target.textTime = finder.castView(view, R.id.text_time, "field 'textTime'");
        view = finder.findRequiredView(source, R.id.text_content, "field 'textContent'");
        target.textContent = finder.castView(view, R.id.text_content, "field 'textContent'");
        view = finder.findRequiredView(source, R.id.anslist, "field 'anslist'");
        target.anslist = finder.castView(view, R.id.anslist, "field 'anslist'");
        view = finder.findRequiredView(source, R.id.scroll, "field 'scroll'");
        target.scroll = finder.castView(view, R.id.scroll, "field 'scroll'");
        view = finder.findRequiredView(source, R.id.pullup_icon, "field 'pullupIcon'");
        target.pullupIcon = finder.castView(view, R.id.pullup_icon, "field 'pullupIcon'");
        view = finder.findRequiredView(source, R.id.loading_icon, "field 'loadingIcon'");
        target.loadingIcon = finder.castView(view, R.id.loading_icon, "field 'loadingIcon'");
        view = finder.findRequiredView(source, R.id.loadstate_tv, "field 'loadstateTv'");
        target.loadstateTv = finder.castView(view, R.id.loadstate_tv, "field 'loadstateTv'");
        view = finder.findRequiredView(source, R.id.loadstate_iv, "field 'loadstateIv'");
        target.loadstateIv = finder.castView(view, R.id.loadstate_iv, "field 'loadstateIv'");
        view = finder.findRequiredView(source, R.id.loadmore_view, "field 'loadmoreView'");
        target.loadmoreView = finder.castView(view, R.id.loadmore_view, "field 'loadmoreView'");
        view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
        target.refreshView = finder.castView(view, R.id.refresh_view, "field 'refreshView'");
        view = finder.findRequiredView(source, R.id.main_multiplestatusview, "field 'mainMultiplestatusview'");
        target.mainMultiplestatusview = finder.castView(view, R.id.main_multiplestatusview, "field 'mainMultiplestatusview'");
        // This lookup feeds both the field and a click listener, which is why its description
        // mentions the method as well.
        view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
        target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
        // The debouncing listener drops a second tap that arrives before the first has been
        // handled, so a double tap on back does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
        target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
        // Share button: bound as a field and routed to onClick, like img_back above.
        view = finder.findRequiredView(source, R.id.img_share, "field 'imgShare' and method 'onClick'");
        target.imgShare = finder.castView(view, R.id.img_share, "field 'imgShare'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.img_grid, "field 'imgGrid'");
        target.imgGrid = finder.castView(view, R.id.img_grid, "field 'imgGrid'");
        view = finder.findRequiredView(source, R.id.fragment, "field 'fragment'");
        target.fragment = finder.castView(view, R.id.fragment, "field 'fragment'");
        view = finder.findRequiredView(source, R.id.ll_bg, "field 'llBg'");
        target.llBg = finder.castView(view, R.id.ll_bg, "field 'llBg'");
        view = finder.findRequiredView(source, R.id.sanjiao, "field 'sanjiao'");
        target.sanjiao = finder.castView(view, R.id.sanjiao, "field 'sanjiao'");
        view = finder.findRequiredView(source, R.id.text, "field 'text'");
        target.text = finder.castView(view, R.id.text, "field 'text'");
        view = finder.findRequiredView(source, R.id.text_zhuiwen, "field 'textZhuiwen'");
        target.textZhuiwen = finder.castView(view, R.id.text_zhuiwen, "field 'textZhuiwen'");
        view = finder.findRequiredView(source, R.id.ll_answelist, "field 'llAnswelist'");
        target.llAnswelist = finder.castView(view, R.id.ll_answelist, "field 'llAnswelist'");
        view = finder.findRequiredView(source, R.id.ll_zhuiwen, "field 'llZhuiwen'");
        target.llZhuiwen = finder.castView(view, R.id.ll_zhuiwen, "field 'llZhuiwen'");
        view = finder.findRequiredView(source, R.id.text_address, "field 'textAddress'");
        target.textAddress = finder.castView(view, R.id.text_address, "field 'textAddress'");
        view = finder.findRequiredView(source, R.id.text_paymoney, "field 'textPaymoney'");
        target.textPaymoney = finder.castView(view, R.id.text_paymoney, "field 'textPaymoney'");
        view = finder.findRequiredView(source, R.id.text_expertname, "field 'textExpertname'");
        target.textExpertname = finder.castView(view, R.id.text_expertname, "field 'textExpertname'");
        view = finder.findRequiredView(source, R.id.text_expertsub, "field 'textExpertsub'");
        target.textExpertsub = finder.castView(view, R.id.text_expertsub, "field 'textExpertsub'");
        view = finder.findRequiredView(source, R.id.ll_waiteanswer, "field 'llWaiteanswer'");
        target.llWaiteanswer = finder.castView(view, R.id.ll_waiteanswer, "field 'llWaiteanswer'");
        view = finder.findRequiredView(source, R.id.list_expertanswerd, "field 'listExpertanswerd'");
        target.listExpertanswerd = finder.castView(view, R.id.list_expertanswerd, "field 'listExpertanswerd'");
        view = finder.findRequiredView(source, R.id.ll_answerd, "field 'llAnswerd'");
        target.llAnswerd = finder.castView(view, R.id.ll_answerd, "field 'llAnswerd'");
        // rl_ruzhu is both stored and clickable; onClick opens a web page for it.
        view = finder.findRequiredView(source, R.id.rl_ruzhu, "field 'rlRuzhu' and method 'onClick'");
        target.rlRuzhu = finder.castView(view, R.id.rl_ruzhu, "field 'rlRuzhu'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.text_tukuanstatus, "field 'textTukuanstatus'");
        target.textTukuanstatus = finder.castView(view, R.id.text_tukuanstatus, "field 'textTukuanstatus'");
        view = finder.findRequiredView(source, R.id.text_isanswer, "field 'textIsanswer'");
        target.textIsanswer = finder.castView(view, R.id.text_isanswer, "field 'textIsanswer'");
        view = finder.findRequiredView(source, R.id.img_experthead, "field 'imgExperthead'");
        target.imgExperthead = finder.castView(view, R.id.img_experthead, "field 'imgExperthead'");
        // The answer/rate button; onClick reads its current label to decide what the tap does, so
        // it must be wired to the same handler.
        view = finder.findRequiredView(source, R.id.text_ansertext, "field 'textAnsertext' and method 'onClick'");
        target.textAnsertext = finder.castView(view, R.id.text_ansertext, "field 'textAnsertext'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.text_zhuiwentime, "field 'textZhuiwentime'");
        target.textZhuiwentime = finder.castView(view, R.id.text_zhuiwentime, "field 'textZhuiwentime'");
        view = finder.findRequiredView(source, R.id.rl_chaoshi, "field 'rlChaoshi'");
        target.rlChaoshi = finder.castView(view, R.id.rl_chaoshi, "field 'rlChaoshi'");
        view = finder.findRequiredView(source, R.id.rl_otheranswer, "field 'rlOtheranswer'");
        target.rlOtheranswer = finder.castView(view, R.id.rl_otheranswer, "field 'rlOtheranswer'");
        view = finder.findRequiredView(source, R.id.text_quesdesc, "field 'textQueDesc'");
        target.textQueDesc = finder.castView(view, R.id.text_quesdesc, "field 'textQueDesc'");
        view = finder.findRequiredView(source, R.id.img_huangguan, "field 'imgHuangguan'");
        target.imgHuangguan = finder.castView(view, R.id.img_huangguan, "field 'imgHuangguan'");
        // Tapping the expert header goes to onClick, which opens that person's profile.
        view = finder.findRequiredView(source, R.id.rl_head, "field 'rlHead' and method 'onClick'");
        target.rlHead = finder.castView(view, R.id.rl_head, "field 'rlHead'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl, "field 'rl'");
        target.rl = finder.castView(view, R.id.rl, "field 'rl'");
        view = finder.findRequiredView(source, R.id.text_answennum, "field 'textAnswennum'");
        target.textAnswennum = finder.castView(view, R.id.text_answennum, "field 'textAnswennum'");
        view = finder.findRequiredView(source, R.id.img, "field 'img'");
        target.img = finder.castView(view, R.id.img, "field 'img'");
        view = finder.findRequiredView(source, R.id.ll_address, "field 'llAddress'");
        target.llAddress = finder.castView(view, R.id.ll_address, "field 'llAddress'");
        // Follow-up ask button; stored so the activity can show, hide and recolour it, and wired
        // so taps reach onClick.
        view = finder.findRequiredView(source, R.id.text_zhuiwenask, "field 'textZhuiwenask' and method 'onClick'");
        target.textZhuiwenask = finder.castView(view, R.id.text_zhuiwenask, "field 'textZhuiwenask'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // ll_lookpeople has no field: it only gets a click listener, so unbind has nothing to
        // clear for it.
        view = finder.findRequiredView(source, R.id.ll_lookpeople, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Nulls the 49 view fields in the same order bind set them, dropping the target's references
     * to the view tree. Click listeners stay on the views themselves.
     */
    @Override public void unbind(T target) {
        target.refreshingIcon = null;
        target.headView = null;
        target.imgHead = null;
        target.textName = null;
        target.textTime = null;
        target.textContent = null;
        target.anslist = null;
        target.scroll = null;
        target.pullupIcon = null;
        target.loadingIcon = null;
        target.loadstateTv = null;
        target.loadstateIv = null;
        target.loadmoreView = null;
        target.refreshView = null;
        target.mainMultiplestatusview = null;
        target.imgBack = null;
        target.textTitle = null;
        target.imgShare = null;
        target.imgGrid = null;
        target.fragment = null;
        target.llBg = null;
        target.sanjiao = null;
        target.text = null;
        target.textZhuiwen = null;
        target.llAnswelist = null;
        target.llZhuiwen = null;
        target.textAddress = null;
        target.textPaymoney = null;
        target.textExpertname = null;
        target.textExpertsub = null;
        target.llWaiteanswer = null;
        target.listExpertanswerd = null;
        target.llAnswerd = null;
        target.rlRuzhu = null;
        target.textTukuanstatus = null;
        target.textIsanswer = null;
        target.imgExperthead = null;
        target.textAnsertext = null;
        target.textZhuiwentime = null;
        target.rlChaoshi = null;
        target.rlOtheranswer = null;
        target.textQueDesc = null;
        target.imgHuangguan = null;
        target.rlHead = null;
        target.rl = null;
        target.textAnswennum = null;
        target.img = null;
        target.llAddress = null;
        target.textZhuiwenask = null;
    }
}
