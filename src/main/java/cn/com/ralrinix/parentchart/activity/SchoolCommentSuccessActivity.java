/*
 * Screen that holds one SchoolCommentBean in info, injected from the intent. initView injects
 * info, binds the click handler and adds the title and back button. Tapping tv_look_my_comment
 * opens the review detail route with that bean and isChecked false, then closes this screen.
 */
package cn.com.ralrinix.parentchart.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.bean.SchoolCommentBean;
import cn.com.ralrinix.parentchart.common.framework.AbsTitleActivity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/app/SchoolCommentSuccessActivity")
public class SchoolCommentSuccessActivity extends AbsTitleActivity implements View.OnClickListener {

    @Autowired
    SchoolCommentBean info;

    @Override
    protected void initView() {
        super.initView();
        // Injection happens while the views are set up, before any click is possible, so info is
        // set by the time onClick forwards it.
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
        addTitleName(R.string.title_school_comment_success);
        addBackBtn(R.mipmap.sback, this);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @OnClick(R.id.tv_look_my_comment)
    @Override
    public void onClick(View v) {
        // Both the back button registered through addBackBtn and the ButterKnife-bound
        // tv_look_my_comment arrive in this one handler.
        switch (v.getId()) {
            case R.id.btn_topl_img:
                finish();
                break;
            case R.id.tv_look_my_comment:
                ARouter.getInstance().build("/app/SchoolCommentDetailActivity")
                        .withSerializable("info", info)
                        .withBoolean("isChecked", false)
                        .navigation();
                // Finishing after navigation removes this screen from the back stack, so pressing
                // back from the detail screen does not return here.
                finish();
                break;
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.act_school_comment_success;
    }

    @Override
    protected int setTitleView() {
        return R.layout.gp_title;
    }
}
