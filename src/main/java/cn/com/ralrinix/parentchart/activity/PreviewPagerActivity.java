/*
 * Shows a swipeable, full-screen preview of a list of image and video attachments. onCreate
 * injects the routing extras and views, drops a leading ADD_VIDEO entry, and inflates one page
 * into vps for each remaining entry, so vps and fileList stay index-aligned. The adapter fills
 * each page from its bean. A page-change listener pauses videos during swipes and moves the pink
 * dot, and onStop pauses the video on the current page.
 */
package cn.com.ralrinix.parentchart.activity;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.bean.SchoolCommentFileBean;
import cn.com.ralrinix.parentchart.common.ConnectionAudioController;
import cn.com.ralrinix.parentchart.common.framework.BaseActivity;
import cn.com.ralrinix.parentchart.util.DpToPxUTil;
import cn.com.ralrinix.parentchart.view.FullScreenVideoView;
import cn.com.ralrinix.parentchart.view.VZoomImageView.MyPhotoView;
import cn.com.ralrinix.parentchart.view.VZoomImageView.MyViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.obravex.common.listener.OnNoDoubleClickListener;
import com.obravex.common.utils.EmptyUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Callers pass "select" as the index of the first page to show and "fileList" as the entries;
 * fileList.get(0) runs without a check, so the list must be non-null and non-empty.
 */
@Route(path = "/app/PreviewPagerActivity")
public class PreviewPagerActivity extends BaseActivity {

    @Bind(R.id.viewpager)
    MyViewPager viewPager;
    @Bind(R.id.ll_point)
    LinearLayout llPoint;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Autowired
    int select = 0;
    @Autowired
    ArrayList<SchoolCommentFileBean> fileList;
    /**
     * Holds one inflated page per fileList entry, in the same order; the pages are reused rather
     * than recreated.
     */
    private List<View> vps = new ArrayList<>();
    /**
     * Stays null unless there are at least two files, and changePoints does nothing while it is
     * null.
     */
    private List<TextView> txtPoints;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must exist before ButterKnife.bind looks up its views.
        setContentView(R.layout.activity_bigviewpager);

        // Fills select and fileList, which are read immediately below.
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);

        ConnectionAudioController.instance().pauseMp3();

        // Drops a leading ADD_VIDEO entry and shifts select so it still points at the same file;
        // for example, [ADD_VIDEO, image, video] with select 2 becomes [image, video] with select
        // 1. Only index 0 is checked.
        if (fileList.get(0).getType() == SchoolCommentFileBean.FileType.ADD_VIDEO) {
            fileList.remove(0);
            select -= 1;
        }
        for (SchoolCommentFileBean bean : fileList) {
            // Pages are inflated without a parent; instantiateItem adds them to the pager's
            // container.
            View view = LayoutInflater.from(this).inflate(R.layout.item_preview_viewpager, null);
            vps.add(view);
        }

        // The adapter is set first so that select refers to an existing page.
        viewPager.setAdapter(new ViewpagerAdapter());
        viewPager.setCurrentItem(select);
        if (fileList.size() > 1) {
            initCircle(fileList.size());
        }
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (fileList.get(position).getType() == SchoolCommentFileBean.FileType.VIDEO) {
                    View view = vps.get(position);
                    FullScreenVideoView videoView = (FullScreenVideoView) view.findViewById(R.id.video);
                    videoView.pause();
                    view.findViewById(R.id.iv_video).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.iv_play).setVisibility(View.VISIBLE);
                } else {
                    // The size check keeps position + 1 in range on the last page.
                    if (fileList.size() > position + 1 && fileList.get(position + 1).getType() == SchoolCommentFileBean.FileType.VIDEO) {
                        View view = vps.get(position + 1);
                        FullScreenVideoView videoView = (FullScreenVideoView) view.findViewById(R.id.video);
                        videoView.pause();
                        view.findViewById(R.id.iv_video).setVisibility(View.VISIBLE);
                        view.findViewById(R.id.iv_play).setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (fileList.size() > 1) {
                    changePoints(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The listener was attached after setCurrentItem, so onPageSelected never reported select;
        // this moves the highlight away from the dot 0 that initCircle set.
        if (fileList.size() > 1) {
            changePoints(select);
        }

        ivBack.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                finish();
            }
        });
    }

    /**
     * 圆点指示器
     *
     * @param pagers
     */
    private void initCircle(int pagers) {
        // Looks up the same ll_point view that ButterKnife already bound.
        llPoint = (LinearLayout) findViewById(R.id.ll_point);
        txtPoints = new ArrayList<TextView>();

        // 圆点间距
        int SPACE = DpToPxUTil.dip2px(this, 4);

        for (int i = 0; i < pagers; i++) {
            TextView tv = new TextView(this);

            if (i == 0) { // 设置第一个默认图片
                tv.setBackgroundResource(R.mipmap.point_pink);
            } else {
                tv.setBackgroundResource(R.mipmap.point_grey);
            }
            // Each dot is an 8dp square, converted to pixels for this device.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DpToPxUTil.dip2px(this, 8), DpToPxUTil.dip2px(this, 8));
            params.setMargins(SPACE, SPACE, SPACE, SPACE);

            tv.setLayoutParams(params);

            txtPoints.add(tv);

            llPoint.addView(tv);
        }
    }

    /**
     * 判断当前页面
     *
     * @param currentItem
     */
    protected void changePoints(int currentItem) {
        if (txtPoints != null) {
            for (int i = 0; i < txtPoints.size(); i++) {

                if (currentItem == i) {
                    txtPoints.get(i).setBackgroundResource(R.mipmap.point_pink);
                } else {
                    txtPoints.get(i).setBackgroundResource(R.mipmap.point_grey);
                }
            }
        }
    }

    /**
     * Serves the prebuilt views in vps as pages, and instantiateItem rebinds a page's content
     * every time the pager asks for it.
     */
    class ViewpagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return vps.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is the view itself, as returned by instantiateItem.
            return view == object;
        }

        /**
         * Pages are never removed from the container, which is why instantiateItem checks for an
         * existing parent.
         */
        public void destroyItem(ViewGroup container, int position, Object object) {
        }

        public Object instantiateItem(ViewGroup container, int position) { // 这个方法用来实例化页卡

            View view = vps.get(position);
            SchoolCommentFileBean bean = fileList.get(position);
            final MyPhotoView photoView = (MyPhotoView) view.findViewById(R.id.image);
            final ImageView imgVideo = (ImageView) view.findViewById(R.id.iv_video);
            final FullScreenVideoView videoView = (FullScreenVideoView) view.findViewById(R.id.video);
            final ImageView ivPlay = (ImageView) view.findViewById(R.id.iv_play);
            LinearLayout lbottom = (LinearLayout) view.findViewById(R.id.ll_bottom);
            // The bottom bar is hidden on every page.
            lbottom.setVisibility(View.GONE);

            photoView.setVisibility(View.VISIBLE);
            // A video shows its poster from getImagePath plus a play button over the video view,
            // and tapping play hides both and starts playback. Any other type loads getFilePath
            // into the zoomable photo view.
            if (bean.getType() == SchoolCommentFileBean.FileType.VIDEO) {
                videoView.setVisibility(View.VISIBLE);
                ivPlay.setVisibility(View.VISIBLE);
                imgVideo.setVisibility(View.VISIBLE);
                photoView.setVisibility(View.GONE);

                Glide.with(PreviewPagerActivity.this).load(bean.getImagePath()).into(imgVideo);
                ivPlay.setOnClickListener(new OnNoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        ivPlay.setVisibility(View.GONE);
                        imgVideo.setVisibility(View.GONE);
                        videoView.start();
                    }
                });
                videoView.setVideoURI(Uri.parse(bean.getFilePath()));
                videoView.requestFocus();
                videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        // After playback ends, the play button reappears so the video can be
                        // started again, but the poster stays hidden.
                        videoView.resume();
                        ivPlay.setVisibility(View.VISIBLE);
                    }
                });
            } else {
                videoView.setVisibility(View.GONE);
                ivPlay.setVisibility(View.GONE);
                imgVideo.setVisibility(View.GONE);
                photoView.setVisibility(View.VISIBLE);

                Glide.with(PreviewPagerActivity.this).load(bean.getFilePath()).crossFade().into(photoView);
            }

            // A page being instantiated again may still be attached because destroyItem leaves it
            // in place, and adding a view that already has a parent would throw.
            if (view.getParent() == null) {
                container.addView(view);
            }
            // Returns the page view itself, which isViewFromObject matches by identity.
            return vps.get(position);
        }
    }

    @Override
    protected void onStop() {
        // Only the current page's video is paused here, and its poster and play button are shown
        // again; videos on other pages were already paused by the scroll listener.
        super.onStop();
        if (viewPager != null) {
            int i = viewPager.getCurrentItem();
            // Guards the get(i) below when there are no files.
            if (EmptyUtil.isListEmpty(fileList))
                return;
            if (fileList.get(i).getType() == SchoolCommentFileBean.FileType.VIDEO) {
                View view = vps.get(i);
                FullScreenVideoView videoView = (FullScreenVideoView) view.findViewById(R.id.video);
                videoView.pause();
                view.findViewById(R.id.iv_video).setVisibility(View.VISIBLE);
                view.findViewById(R.id.iv_play).setVisibility(View.VISIBLE);
            }
        }

    }
}
