/*
 * Binds the views of ShcoolAddressActivity's layout to its fields and wires its click handling,
 * for ButterKnife. bind looks up each id in source through the finder, casts the view to the
 * field's type and stores it on target. For img_back and img_daohang it also sets a listener that
 * forwards to target.onClick. unbind nulls the same ten fields, so the bound views are usable only
 * between bind and unbind.
 */
package cn.com.ralrinix.parentchart.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.ralrinix.parentchart.R;

import com.amap.api.maps.MapView;

public class ShcoolAddressActivity$$ViewBinder<T extends ShcoolAddressActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each view is cast and stored on target before the
        // next findRequiredView replaces it.
        View view;
        // The quoted text only names the field in the error thrown when the id is absent from
        // source, so a layout without R.id.map fails here rather than later with a null field.
        view = finder.findRequiredView(source, R.id.map, "field 'map'");
        target.map = (MapView) finder.castView(view, R.id.map, "field 'map'");
        view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
        target.imgBack = (ImageView) finder.castView(view, R.id.img_back, "field 'imgBack'");
        // The debouncing listener drops a click that arrives before the previous one has finished
        // being handled, so a fast double tap on back calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
        target.textTitle = (TextView) finder.castView(view, R.id.text_title, "field 'textTitle'");
        view = finder.findRequiredView(source, R.id.text_savename, "field 'textSavename'");
        target.textSavename = (TextView) finder.castView(view, R.id.text_savename, "field 'textSavename'");
        view = finder.findRequiredView(source, R.id.rl_save, "field 'rlSave'");
        target.rlSave = (RelativeLayout) finder.castView(view, R.id.rl_save, "field 'rlSave'");
        view = finder.findRequiredView(source, R.id.img_search, "field 'imgSearch'");
        target.imgSearch = (ImageView) finder.castView(view, R.id.img_search, "field 'imgSearch'");
        view = finder.findRequiredView(source, R.id.text_partyname, "field 'textPartyname'");
        target.textPartyname = (TextView) finder.castView(view, R.id.text_partyname, "field 'textPartyname'");
        view = finder.findRequiredView(source, R.id.text_address, "field 'textAddress'");
        target.textAddress = (TextView) finder.castView(view, R.id.text_address, "field 'textAddress'");
        view = finder.findRequiredView(source, R.id.img_daohang, "field 'imgDaohang' and method 'onClick'");
        target.imgDaohang = (ImageView) finder.castView(view, R.id.img_daohang, "field 'imgDaohang'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_bg, "field 'llBg'");
        target.llBg = (LinearLayout) finder.castView(view, R.id.ll_bg, "field 'llBg'");
    }

    /**
     * Clears only the field references; the click listeners set in bind stay attached to the
     * views.
     */
    @Override
    public void unbind(T target) {
        target.map = null;
        target.imgBack = null;
        target.textTitle = null;
        target.textSavename = null;
        target.rlSave = null;
        target.imgSearch = null;
        target.textPartyname = null;
        target.textAddress = null;
        target.imgDaohang = null;
        target.llBg = null;
    }
}
