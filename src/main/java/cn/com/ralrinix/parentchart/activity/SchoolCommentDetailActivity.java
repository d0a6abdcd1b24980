/*
 * Shows one school review: author name and avatar, publish time, text, overall rating, three
 * sub-scores, read count and a grid of images or videos. The base title activity's hooks supply
 * the layout and title bar. initView binds views and the back button, and initData injects the
 * routed extras and fills every view from info. Tapping a gallery item converts the whole resource
 * list into file beans and routes to a preview pager starting at that position.
 */
package cn.com.ralrinix.parentchart.activity;

import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.adapter.SchoolCommentDetailAdapter;
import cn.com.ralrinix.parentchart.bean.SchoolCommentBean;
import cn.com.ralrinix.parentchart.bean.SchoolCommentFileBean;
import cn.com.ralrinix.parentchart.bean.URLResourceBean;
import cn.com.ralrinix.parentchart.common.framework.AbsTitleActivity;
import cn.com.ralrinix.parentchart.util.DateUtil;
import cn.com.ralrinix.parentchart.view.PicItemDecoration;
import cn.com.ralrinix.parentchart.view.RoundImageView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.noober.background.BackgroundLibrary;
import com.obravex.common.listener.OnNoDoubleClickListener;
import com.obravex.common.utils.EmptyUtil;
import com.obravex.common.view.BaseAdapter;
import com.obravex.common.view.NoScrollRecyclerView;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/SchoolCommentDetailActivity")
public class SchoolCommentDetailActivity extends AbsTitleActivity implements BaseAdapter.OnItemClickListener<URLResourceBean> {

    /**
     * Filled by ARouter injection in initData and dereferenced there without a null check, so the
     * route must supply an "info" extra.
     */
    @Autowired SchoolCommentBean info;

    /**
     * Stays true when the extra is absent; false shows the not-checked notice and hides the read
     * count.
     */
    @Autowired boolean isChecked = true;

    @Bind(R.id.riv_user_head)
    RoundImageView rivUserHead;
    @Bind(R.id.tv_user_name)
    TextView tvUserName;
    @Bind(R.id.tv_date)
    TextView tvDate;
    @Bind(R.id.rb_comment)
    RatingBar rbComment;
    @Bind(R.id.recycler_gallery)
    NoScrollRecyclerView recyclerGallery;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.ll_not_check)
    LinearLayout llNotCheck;
    @Bind(R.id.tv_rank)
    TextView tvRank;
    @Bind(R.id.tv_look_num)
    TextView tvLookNum;
    @Bind(R.id.sv_detail)
    ScrollView svDetail;

    @Override
    protected int setContentView() {
        return R.layout.act_school_comment_detail;
    }

    @Override protected void beforeSetContentView() {
        super.beforeSetContentView();
        // Runs before the layout is set so BackgroundLibrary can process background attributes
        // while the views are inflated.
        BackgroundLibrary.inject(this);
    }

    @Override
    protected int setTitleView() {
        return R.layout.gp_title;
    }

    @Override protected void initView() {
        super.initView();
        ButterKnife.bind(this);
        addBackBtn(R.mipmap.sback, new OnNoDoubleClickListener() {
            @Override public void onNoDoubleClick(View v) {
                finish();
            }
        });
        addTitleName(R.string.title_school_comment_detail);
    }

    @Override
    protected void initData() {
        super.initData();
        // Injection must come before the reads below; until then info is null and isChecked holds
        // its default.
        ARouter.getInstance().inject(this);
        tvUserName.setText(info.getArticle().getAuthorName());
        // A publish time of 0 is treated as unset and shown as "刚刚" instead of a formatted date.
        if (info.getArticle().getPublishtime()!=0){
            tvDate.setText(DateUtil.format(info.getArticle().getPublishtime()));
        }else {
            tvDate.setText("刚刚");
        }

        tvContent.setText(info.getArticle().getContent());

        rbComment.setRating(info.getCompositeScore());
        // %d requires the three scores to be integer types, or formatting throws. For example,
        // scores 4, 5 and 3 display as "课程:4  师资:5  环境:3".
        tvRank.setText(String.format("课程:%1$d  师资:%2$d  环境:%3$d",
                info.getCourseScore(), info.getTeacherScore(), info.getEnviorScore()));

        Glide.with(this).load(info.getArticle().getAuthorAvatar()).into(rivUserHead);

        // Unchecked reviews show the notice and hide the read count. Checked ones show a line such
        // as "120 浏览".
        llNotCheck.setVisibility(isChecked ? View.GONE : View.VISIBLE);
        if (isChecked) {
            tvLookNum.setText(String.format("%d 浏览", info.getArticle().getReadCount()));
        } else {
            tvLookNum.setVisibility(View.GONE);
        }

        // The gallery is set up only when resources exist; otherwise the recycler gets no adapter
        // and shows nothing.
        if (!EmptyUtil.isListEmpty(info.getArticle().getResourceList())) {
            SchoolCommentDetailAdapter adapter = new SchoolCommentDetailAdapter(info.getArticle().getResourceList());
            // Three columns with vertical scrolling disabled, so the outer ScrollView handles all
            // scrolling of the page.
            recyclerGallery.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL) {@Override public boolean canScrollVertically() {
                return false;
            }});
            recyclerGallery.addItemDecoration(new PicItemDecoration(3,8, false));
            recyclerGallery.setAdapter(adapter);
            adapter.setOnItemClickListener(this);
        }

        // Returns the outer scroll view to the top once all content has been filled in.
        svDetail.smoothScrollTo(0,0);
    }

    /**
     * Builds preview entries for every resource, not just the tapped one, so the pager can move
     * through all of them, and position selects the starting page. An item with an empty video URL
     * becomes an image using its image URL. Otherwise it becomes a video that also keeps the image
     * URL as its image path.
     */
    @Override public void onItemClick(View v, int position, URLResourceBean data) {
        List<URLResourceBean> resourceList = info.getArticle().getResourceList();
        ArrayList<SchoolCommentFileBean> fileList = new ArrayList<>();
        for (URLResourceBean item : resourceList) {
            SchoolCommentFileBean fileBean = new SchoolCommentFileBean();
            if (EmptyUtil.isStringEmpty(item.getVideoUrl())){
                fileBean.setType(SchoolCommentFileBean.FileType.IMAGE);
                fileBean.setFilePath(item.getImageUrl());
            }else{
                fileBean.setType(SchoolCommentFileBean.FileType.VIDEO);
                fileBean.setFilePath(item.getVideoUrl());
                fileBean.setImagePath(item.getImageUrl());
            }
            fileList.add(fileBean);
        }
        ARouter.getInstance()
                .build("/app/PreviewPagerActivity")
                .withInt("select", position)
                .withParcelableArrayList("fileList", fileList)
                .navigation();
    }

}
