/*
 * Base activity with a title bar. onCreate sets the shared act_gen_tilte frame, inflates a title
 * layout into gp_title_body and the subclass content into gp_body, then runs initData. Subclasses
 * pick layouts through setTitleView and the int-returning setContentView, and fill the title
 * through the add helpers, which all work on gpTitle.
 */
package cn.com.ralrinix.parentchart.common.framework;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.ralrinix.parentchart.R;

public abstract class AbsTitleActivity extends BaseActivity {

    protected android.view.ViewGroup gpTitle;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        beforeSetContentView();
        setContentView(getContentView());
        initView();
        initData();
    }

    protected void initView() {
        int v = setTitleView();
        // 0 picks the default gp_title_shadow layout; whichever layout is used must provide
        // gp_title_view, since gpTitle is looked up right after.
        LayoutInflater.from(this).inflate(v == 0 ? R.layout.gp_title_shadow : v, (ViewGroup) findViewById(R.id.gp_title_body), true);
        gpTitle = (ViewGroup) findViewById(R.id.gp_title_view);
        v = setContentView();
        // A content id of 0 leaves gp_body empty.
        if (v != 0)
            LayoutInflater.from(this).inflate(v, (ViewGroup) findViewById(R.id.gp_body), true);
    }

    /**
     * override this function can custom your layout
     */
    protected int setTitleView() {
        return 0;
    }

    protected abstract int setContentView();


    protected void beforeSetContentView() {

    }

    protected void initData() {

    }

    protected final int getContentView() {
        return R.layout.act_gen_tilte;
    }

    protected ImageView addBackBtn(int opeareResId, View.OnClickListener listener) {
        return LayoutBuilder.addLeftTopImg(this, gpTitle, opeareResId, listener);
    }

    protected TextView addTitleName(int strId) {
        return LayoutBuilder.addTextInTitle(this, gpTitle, strId);
    }

    protected TextView addTitleName(String text) {
        return LayoutBuilder.addTextInTitle(gpTitle, text);
    }
}
