/*
 * Binds the expert list screen's views to an ExpertListActivity. bind finds each required view by
 * id, casts it onto the target's fields and makes the back image call target.onClick(); unbind
 * sets those six fields back to null.
 */
package cn.com.ralrinix.parentchart.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.view.pull.XListView;

public class ExpertListActivity$$ViewBinder<T extends cn.com.ralrinix.parentchart.activity.ExpertListActivity>
        implements ButterKnife.ViewBinder<T>
{
    public ExpertListActivity$$ViewBinder() {}
    
    /**
     * A missing id or a wrong view class makes the finder throw with the field description, before
     * any later field is assigned.
     */
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View backView;
        (backView = (View)finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            // Calls the no-argument onClick, since the back image is the only view bound to a
            // click here.
            public void doClick(View clicked) { target.onClick(); }
            
        });
        target.imgBack = ((ImageView)finder.castView(backView, R.id.img_back, "field 'imgBack'"));
        target.textTitle = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.text_title, "field 'textTitle'"), R.id.text_title, "field 'textTitle'"));
        target.textSavename = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.text_savename, "field 'textSavename'"), R.id.text_savename, "field 'textSavename'"));
        target.rlSave = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.rl_save, "field 'rlSave'"), R.id.rl_save, "field 'rlSave'"));
        target.imgSearch = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.img_search, "field 'imgSearch'"), R.id.img_search, "field 'imgSearch'"));
        target.list = ((XListView)finder.castView((View)finder.findRequiredView(source, R.id.list, "field 'list'"), R.id.list, "field 'list'"));
    }
    
    /**
     * Only the field references are dropped; the click listener stays on the back image.
     */
    public void unbind(T target)
    {
        target.imgBack = null;
        target.textTitle = null;
        target.textSavename = null;
        target.rlSave = null;
        target.imgSearch = null;
        target.list = null;
    }
}
