/*
 * Connects InternationalSchoolActivity's view fields to the views of its inflated layout, and
 * routes taps on thirteen of those views to the activity's single onClick. bind looks up each view
 * by resource ID in source, casts it to the field's declared type and stores it on target. Views
 * that also take clicks get a debounced listener that forwards to target.onClick, which tells them
 * apart by view ID. unbind undoes only the field side by setting every field back to null. The
 * activity reaches this binder through ButterKnife.bind(this) after setContentView, so every ID
 * used here must exist in the layout at that moment.
 */
package cn.com.ralrinix.parentchart.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.ralrinix.parentchart.R;

/**
 * T is bounded by the activity, so every field write and the onClick call below compile against
 * its members; those fields must therefore not be private.
 */
public class InternationalSchoolActivity$$ViewBinder<T extends InternationalSchoolActivity>
    implements ButterKnife.ViewBinder<T> {

	/**
	 * finder hides where views come from, and source is what it searches, here the activity's own
	 * view tree. findRequiredView throws with the quoted description in its message when an ID is
	 * absent, so a layout that lacks any of these IDs fails at bind time rather than later through
	 * a null field.
	 */
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {

		// One local is reused for every lookup, so a listener must be attached before the next
		// lookup overwrites it; that is why each setOnClickListener sits directly after its own
		// findRequiredView.
		View view;
		view = finder.findRequiredView(source, R.id.text_schoolname, "field 'textSchoolname'");
		// castView checks the found view against the field's type and reports a mismatch with the
		// same description, for example if text_schoolname were not a TextView.
		target.textSchoolname = finder.castView(view, R.id.text_schoolname, "field 'textSchoolname'");

		view = finder.findRequiredView(source, R.id.text_dongtai, "field 'textDongtai'");
		target.textDongtai = finder.castView(view, R.id.text_dongtai, "field 'textDongtai'");
		// The description names both the field and onClick, because a failure at this lookup
		// leaves the field unset and the click route unwired.
		view = finder.findRequiredView(source, R.id.ll_dongtai, "field 'llDongtai' and method 'onClick'");
		target.llDongtai = finder.castView(view, R.id.ll_dongtai, "field 'llDongtai'");
		// DebouncingOnClickListener lets one click through, then drops further clicks on this or
		// any other debounced view until the main thread has run the re-enable it posts. A quick
		// double tap therefore triggers onClick at most once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				// target is final so that the anonymous listener can capture it. Every listener in
				// this method forwards in the same way and relies on onClick switching on
				// v.getId().
				target.onClick(v);
			}
		});

		view = finder.findRequiredView(source, R.id.ll_tablayou01, "field 'llTablayou01'");
		target.llTablayou01 = finder.castView(view, R.id.ll_tablayou01, "field 'llTablayou01'");
		view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
		target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
		// Same forwarding as above; through onClick, a tap on img_back ends in finish().
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onClick(v);
			}
		});

		view = finder.findRequiredView(source, R.id.img_share, "field 'imgShare' and method 'onClick'");
		target.imgShare = finder.castView(view, R.id.img_share, "field 'imgShare'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onClick(v);
			}
		});

		view = finder.findRequiredView(source, R.id.img_duibi, "field 'imgDuibi' and method 'onClick'");
		target.imgDuibi = finder.castView(view, R.id.img_duibi, "field 'imgDuibi'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onClick(v);
			}
		});

		view = finder.findRequiredView(source, R.id.img_collect, "field 'imgCollect' and method 'onClick'");
		target.imgCollect = finder.castView(view, R.id.img_collect, "field 'imgCollect'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onClick(v);
			}
		});

		// rl_title is used later both as the height offset in onScroll and as the anchor of the
		// call popup.
		view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
		target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
		// ll_tablayou02 is the second container that the sliding tab view is moved into while the
		// page is scrolled past the first one.
		view = finder.findRequiredView(source, R.id.ll_tablayou02, "field 'llTablayou02'");
		target.llTablayou02 = finder.castView(view, R.id.ll_tablayou02, "field 'llTablayou02'");
		// The scroll view bound here is given the activity as its scroll listener in initView.
		view = finder.findRequiredView(source, R.id.scroll, "field 'scroll'");
		target.scroll = finder.castView(view, R.id.scroll, "field 'scroll'");
		view = finder.findRequiredView(source, R.id.rlbg_title, "field 'rlbgTitle'");
		target.rlbgTitle = finder.castView(view, R.id.rlbg_title, "field 'rlbgTitle'");
		view = finder.findRequiredView(source, R.id.img_line, "field 'imgLine'");
		target.imgLine = finder.castView(view, R.id.img_line, "field 'imgLine'");
		view = finder.findRequiredView(source, R.id.ll_money1, "field 'llMoney1'");
		target.llMoney1 = finder.castView(view, R.id.ll_money1, "field 'llMoney1'");
		view = finder.findRequiredView(source, R.id.money_progress, "field 'moneyProgress'");
		target.moneyProgress = finder.castView(view, R.id.money_progress, "field 'moneyProgress'");
		view = finder.findRequiredView(source, R.id.ll_xuefeimoney, "field 'llXuefeimoney'");
		target.llXuefeimoney = finder.castView(view, R.id.ll_xuefeimoney, "field 'llXuefeimoney'");
		view = finder.findRequiredView(source, R.id.ll_canfeimoney, "field 'llCanfeimoney'");
		target.llCanfeimoney = finder.castView(view, R.id.ll_canfeimoney, "field 'llCanfeimoney'");
		view = finder.findRequiredView(source, R.id.ll_xiaochemoney, "field 'llXiaochemoney'");
		target.llXiaochemoney = finder.castView(view, R.id.ll_xiaochemoney, "field 'llXiaochemoney'");
		view = finder.findRequiredView(source, R.id.ll_xiaofumoney, "field 'llXiaofumoney'");
		target.llXiaofumoney = finder.castView(view, R.id.ll_xiaofumoney, "field 'llXiaofumoney'");
		view = finder.findRequiredView(source, R.id.ll_money2, "field 'llMoney2'");
		target.llMoney2 = finder.castView(view, R.id.ll_money2, "field 'llMoney2'");
		view = finder.findRequiredView(source, R.id.card_money, "field 'cardMoney'");
		target.cardMoney = finder.castView(view, R.id.card_money, "field 'cardMoney'");
		// The field name differs from the ID here, so error messages mention cardShizililiang
		// while the lookup uses ll_shizililiang.
		view = finder.findRequiredView(source, R.id.ll_shizililiang, "field 'cardShizililiang'");
		target.cardShizililiang = finder.castView(view, R.id.ll_shizililiang, "field 'cardShizililiang'");
		// The map view is bound like any other view. Its lifecycle calls come from the activity,
		// starting with map.onCreate right after binding.
		view = finder.findRequiredView(source, R.id.map, "field 'map'");
		target.map = finder.castView(view, R.id.map, "field 'map'");
		view = finder.findRequiredView(source, R.id.text_address, "field 'textAddress'");
		target.textAddress = finder.castView(view, R.id.text_address, "field 'textAddress'");
		view = finder.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onClick'");
		target.rlAddress = finder.castView(view, R.id.rl_address, "field 'rlAddress'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onClick(v);
			}
		});

		// rl_feedback is cast to the LinearLayout that the field declares despite its rl prefix,
		// so the layout must supply a LinearLayout-compatible view for this ID.
		view = finder.findRequiredView(source, R.id.rl_feedback, "field 'rlFeedback' and method 'onClick'");
		target.rlFeedback = finder.castView(view, R.id.rl_feedback, "field 'rlFeedback'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onClick(v);
			}
		});

		view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
		target.llContent = finder.castView(view, R.id.ll_content, "field 'llContent'");
		view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
		target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
		view = finder.findRequiredView(source, R.id.text_allmoney, "field 'textAllmoney'");
		target.textAllmoney = finder.castView(view, R.id.text_allmoney, "field 'textAllmoney'");
		view = finder.findRequiredView(source, R.id.text_lookmoneydetai, "field 'textLookmoneydetai' and method 'onClick'");
		target.textLookmoneydetai = finder.castView(view, R.id.text_lookmoneydetai, "field 'textLookmoneydetai'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onClick(v);
			}
		});

		view = finder.findRequiredView(source, R.id.list_gaikuang, "field 'listGaikuang'");
		target.listGaikuang = finder.castView(view, R.id.list_gaikuang, "field 'listGaikuang'");
		view = finder.findRequiredView(source, R.id.grid_sheshi, "field 'gridSheshi'");
		target.gridSheshi = finder.castView(view, R.id.grid_sheshi, "field 'gridSheshi'");
		// ll_bg is the overlay that the activity fades in and out around the call popup.
		view = finder.findRequiredView(source, R.id.ll_bg, "field 'llBg'");
		target.llBg = finder.castView(view, R.id.ll_bg, "field 'llBg'");
		view = finder.findRequiredView(source, R.id.list_shizi, "field 'listShizi'");
		target.listShizi = finder.castView(view, R.id.list_shizi, "field 'listShizi'");
		view = finder.findRequiredView(source, R.id.text_moneydesc, "field 'textMoneydesc'");
		target.textMoneydesc = finder.castView(view, R.id.text_moneydesc, "field 'textMoneydesc'");
		// slidview is stored in slideTableView. The activity later moves this view between the two
		// tab containers, so from then on the field, not the ID lookup, is what tracks it.
		view = finder.findRequiredView(source, R.id.slidview, "field 'slideTableView'");
		target.slideTableView = finder.castView(view, R.id.slidview, "field 'slideTableView'");
		view = finder.findRequiredView(source, R.id.text_nature, "field 'textNature'");
		target.textNature = finder.castView(view, R.id.text_nature, "field 'textNature'");
		view = finder.findRequiredView(source, R.id.ll_gaikuang, "field 'llGaikuang'");
		target.llGaikuang = finder.castView(view, R.id.ll_gaikuang, "field 'llGaikuang'");
		view = finder.findRequiredView(source, R.id.ll_zhaosheng, "field 'llZhaosheng' and method 'onClick'");
		target.llZhaosheng = finder.castView(view, R.id.ll_zhaosheng, "field 'llZhaosheng'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onClick(v);
			}
		});

		view = finder.findRequiredView(source, R.id.ll_shengxue, "field 'llShengxue' and method 'onClick'");
		target.llShengxue = finder.castView(view, R.id.ll_shengxue, "field 'llShengxue'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onClick(v);
			}
		});

		view = finder.findRequiredView(source, R.id.ll_tanxiao, "field 'llTanxiao' and method 'onClick'");
		target.llTanxiao = finder.castView(view, R.id.ll_tanxiao, "field 'llTanxiao'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onClick(v);
			}
		});

		view = finder.findRequiredView(source, R.id.textwangzhi, "field 'textwangzhi'");
		target.textwangzhi = finder.castView(view, R.id.textwangzhi, "field 'textwangzhi'");
		view = finder.findRequiredView(source, R.id.text_guanwang, "field 'textGuanwang' and method 'onClick'");
		target.textGuanwang = finder.castView(view, R.id.text_guanwang, "field 'textGuanwang'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onClick(v);
			}
		});

		view = finder.findRequiredView(source, R.id.rl_guanwang, "field 'rlGuanwang'");
		target.rlGuanwang = finder.castView(view, R.id.rl_guanwang, "field 'rlGuanwang'");
		view = finder.findRequiredView(source, R.id.textguhua, "field 'textguhua'");
		target.textguhua = finder.castView(view, R.id.textguhua, "field 'textguhua'");
		view = finder.findRequiredView(source, R.id.text_guhua, "field 'textGuhua'");
		target.textGuhua = finder.castView(view, R.id.text_guhua, "field 'textGuhua'");
		view = finder.findRequiredView(source, R.id.rl_guhua, "field 'rlGuhua' and method 'onClick'");
		target.rlGuhua = finder.castView(view, R.id.rl_guhua, "field 'rlGuhua'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onClick(v);
			}
		});

		view = finder.findRequiredView(source, R.id.textemail, "field 'textemail'");
		target.textemail = finder.castView(view, R.id.textemail, "field 'textemail'");
		view = finder.findRequiredView(source, R.id.text_email, "field 'textEmail'");
		target.textEmail = finder.castView(view, R.id.text_email, "field 'textEmail'");
		view = finder.findRequiredView(source, R.id.rl_email, "field 'rlEmail'");
		target.rlEmail = finder.castView(view, R.id.rl_email, "field 'rlEmail'");
		view = finder.findRequiredView(source, R.id.textremark, "field 'textremark'");
		target.textremark = finder.castView(view, R.id.textremark, "field 'textremark'");
		view = finder.findRequiredView(source, R.id.text_remark, "field 'textRemark'");
		target.textRemark = finder.castView(view, R.id.text_remark, "field 'textRemark'");
		view = finder.findRequiredView(source, R.id.rl_remark, "field 'rlRemark'");
		target.rlRemark = finder.castView(view, R.id.rl_remark, "field 'rlRemark'");
		view = finder.findRequiredView(source, R.id.ll_contanct, "field 'llContanct'");
		target.llContanct = finder.castView(view, R.id.ll_contanct, "field 'llContanct'");
		view = finder.findRequiredView(source, R.id.img_location, "field 'imgLocation'");
		target.imgLocation = finder.castView(view, R.id.img_location, "field 'imgLocation'");
		view = finder.findRequiredView(source, R.id.img_zhaosheng, "field 'imgZhaosheng'");
		target.imgZhaosheng = finder.castView(view, R.id.img_zhaosheng, "field 'imgZhaosheng'");
		view = finder.findRequiredView(source, R.id.text_zhaosheng, "field 'textZhaosheng'");
		target.textZhaosheng = finder.castView(view, R.id.text_zhaosheng, "field 'textZhaosheng'");
		view = finder.findRequiredView(source, R.id.img_shengxue, "field 'imgShengxue'");
		target.imgShengxue = finder.castView(view, R.id.img_shengxue, "field 'imgShengxue'");
		view = finder.findRequiredView(source, R.id.img_textshengxue, "field 'imgTextshengxue'");
		target.imgTextshengxue = finder.castView(view, R.id.img_textshengxue, "field 'imgTextshengxue'");
		view = finder.findRequiredView(source, R.id.img_tanxiao, "field 'imgTanxiao'");
		target.imgTanxiao = finder.castView(view, R.id.img_tanxiao, "field 'imgTanxiao'");
		view = finder.findRequiredView(source, R.id.text_tanxiao, "field 'textTanxiao'");
		target.textTanxiao = finder.castView(view, R.id.text_tanxiao, "field 'textTanxiao'");
		// xc_layout holds the fee legend rows that the activity clears and rebuilds each time it
		// draws a department.
		view = finder.findRequiredView(source, R.id.xc_layout, "field 'xcLayout'");
		target.xcLayout = finder.castView(view, R.id.xc_layout, "field 'xcLayout'");
		// Binding stops at the first lookup that throws, so a missing ID anywhere above leaves
		// this field and every later one unset.
		view = finder.findRequiredView(source, R.id.picture_view, "field 'pictureView'");
		target.pictureView = finder.castView(view, R.id.picture_view, "field 'pictureView'");
	}

	/**
	 * Nulls each field bound above, in the same order, so the activity no longer holds references
	 * to its views. The click listeners set in bind stay on the views, and any use of a field
	 * after this gives a NullPointerException.
	 */
	@Override
	public void unbind(T target) {
		target.textSchoolname = null;
		target.textDongtai = null;
		target.llDongtai = null;
		target.llTablayou01 = null;
		target.imgBack = null;
		target.imgShare = null;
		target.imgDuibi = null;
		target.imgCollect = null;
		target.rlTitle = null;
		target.llTablayou02 = null;
		target.scroll = null;
		target.rlbgTitle = null;
		target.imgLine = null;
		target.llMoney1 = null;
		target.moneyProgress = null;
		target.llXuefeimoney = null;
		target.llCanfeimoney = null;
		target.llXiaochemoney = null;
		target.llXiaofumoney = null;
		target.llMoney2 = null;
		target.cardMoney = null;
		target.cardShizililiang = null;
		target.map = null;
		target.textAddress = null;
		target.rlAddress = null;
		target.rlFeedback = null;
		target.llContent = null;
		target.textTitle = null;
		target.textAllmoney = null;
		target.textLookmoneydetai = null;
		target.listGaikuang = null;
		target.gridSheshi = null;
		target.llBg = null;
		target.listShizi = null;
		target.textMoneydesc = null;
		target.slideTableView = null;
		target.textNature = null;
		target.llGaikuang = null;
		target.llZhaosheng = null;
		target.llShengxue = null;
		target.llTanxiao = null;
		target.textwangzhi = null;
		target.textGuanwang = null;
		target.rlGuanwang = null;
		target.textguhua = null;
		target.textGuhua = null;
		target.rlGuhua = null;
		target.textemail = null;
		target.textEmail = null;
		target.rlEmail = null;
		target.textremark = null;
		target.textRemark = null;
		target.rlRemark = null;
		target.llContanct = null;
		target.imgLocation = null;
		target.imgZhaosheng = null;
		target.textZhaosheng = null;
		target.imgShengxue = null;
		target.imgTextshengxue = null;
		target.imgTanxiao = null;
		target.textTanxiao = null;
		target.xcLayout = null;
		target.pictureView = null;
	}
}
