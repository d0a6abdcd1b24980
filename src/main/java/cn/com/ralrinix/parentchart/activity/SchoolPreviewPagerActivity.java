/*
 * Shows a school's media as a street panorama plus a swipeable pager of photos and videos, with a
 * horizontal thumbnail strip to switch between them. onCreate fills the fields from the launch
 * extras, drops entries whose refType is 2, and inflates one page view per remaining entry into
 * vps; from then on vps and fileList line up by index, and every page and video lookup depends on
 * that. Strip position 0 is the panorama and strip position p is pager page p - 1, and the shared
 * select field holds the highlighted strip position. Videos are paused on swipe, on stop and when
 * the panorama tile is chosen, and the panorama view follows the activity's pause, resume and
 * destroy.
 */
package cn.com.ralrinix.parentchart.activity;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.ralrinix.parentchart.R;
import com.obravex.common.glide.GlideRoundCornerTransform;
import cn.com.ralrinix.parentchart.bean.ImageInfo;
import cn.com.ralrinix.parentchart.common.ConnectionAudioController;
import cn.com.ralrinix.parentchart.common.framework.BaseActivity;
import cn.com.ralrinix.parentchart.view.VZoomImageView.MyPhotoView;
import cn.com.ralrinix.parentchart.view.VZoomImageView.MyViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.lbsapi.panoramaview.PanoramaView;
import com.baidu.lbsapi.panoramaview.PanoramaViewListener;
import com.baidu.lbsapi.tools.CoordinateConverter;
import com.baidu.lbsapi.tools.Point;
import com.bumptech.glide.Glide;
import com.obravex.common.listener.OnNoDoubleClickListener;
import com.obravex.common.utils.EmptyUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 类描述：学校预览viewpager
 */


@Route(path = "/app/SchoolPreviewPagerActivity")
public class SchoolPreviewPagerActivity extends BaseActivity {

    @Autowired
    double latitude;

    @Autowired
    double longitude;

    @Autowired
    String title;

    @Autowired
    ArrayList<ImageInfo> fileList;

    @Bind(R.id.img_back)
    ImageView imgBack;

    @Bind(R.id.text_title)
    TextView textTitle;

    @Bind(R.id.recycler_gallery)
    RecyclerView recyclerGallery;

    @Bind(R.id.viewpager)
    MyViewPager viewPager;

    @Bind(R.id.ll_container)
    LinearLayout llContainer;


    /**
     * Holds one inflated page per remaining fileList entry, in the same order; the pager hands
     * these views out directly instead of inflating a view for each page.
     */
    private List<View> vps = new ArrayList<>();

    private ImageAdapter imageAdapter;

    private PanoramaView panorama;

    /**
     * Arrives as a pager index (onCreate shifts it when it removes entries and passes it to
     * setCurrentItem); from then on it holds a strip position, which is one more than the pager
     * index.
     */
    @Autowired
    int select = 0;

    /**
     * When true, the pager is shown first; otherwise the pager is hidden and the panorama is
     * shown.
     */
    @Autowired
    boolean isVideo = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schoolpager);

        // This has to run before title, fileList, select or the coordinates are read below.
        ARouter.getInstance().inject(this);

        // Binding has to happen before textTitle and the other view fields are touched.
        ButterKnife.bind(this);

        ConnectionAudioController.instance().pauseMp3();

        textTitle.setText(title);
        // i is each entry's index in the list as it was passed in, so removing an entry ahead of
        // the selection moves select down to stay on the same item; e.g. with select = 2 and entry
        // 1 of refType 2, the removal at i = 1 makes select 1, which is where the old entry 2 now
        // sits.
        int i = 0;
        Iterator<ImageInfo> iterator = fileList.iterator();
        while (iterator.hasNext()){
            ImageInfo imageInfo = iterator.next();
            if (imageInfo.getRefType()==2){
                iterator.remove();
                if (i<select){
                   select--;
                }
                i++;
                continue;
            }
            // The view is inflated without a parent, and instantiateItem attaches it to the pager
            // later.
            View view = LayoutInflater.from(this).inflate(R.layout.item_school_preview_viewpager, null);
            vps.add(view);
            i++;
        }



        // A panorama is built even when the pager is shown first; it is only put into llContainer
        // in the non-video branch or after a strip click.
        initPanorama();

        recyclerGallery.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        imageAdapter = new ImageAdapter();
        recyclerGallery.setAdapter(imageAdapter);

        // The adapter's page count comes from vps, so the filtering loop above has to finish
        // first.
        viewPager.setAdapter(new ViewpagerAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // position is the page on the left of the scroll. If it is a video it is paused;
                // otherwise the page at position + 1 is checked. Either way, swiping away from or
                // onto a video stops it and brings back its cover and play button.
                if (fileList.get(position).getRefType()==1){//是视频的话就暂停
                    View childAt = vps.get(position);
                    VideoView video = (VideoView) childAt.findViewById(R.id.video);
                    video.pause();  //暂停播放
                    childAt.findViewById(R.id.iv_video).setVisibility(View.VISIBLE);
                    childAt.findViewById(R.id.iv_play).setVisibility(View.VISIBLE);
                }else {
                    //判断下一页是不是视频
                    if (fileList.size()>position+1&&fileList.get(position+1).getRefType()==1){
                        View childAt = vps.get(position+1);
                        VideoView video = (VideoView) childAt.findViewById(R.id.video);
                        video.pause();  //暂停播放
                        childAt.findViewById(R.id.iv_video).setVisibility(View.VISIBLE);
                        childAt.findViewById(R.id.iv_play).setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
                // The strip position is the pager position plus one, because strip tile 0 is the
                // panorama.
                recyclerGallery.scrollToPosition(position+1);
                select = position+1;
                imageAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        imgBack.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                finish();
            }
        });

        if (isVideo){
            viewPager.setVisibility(View.VISIBLE);
            // setCurrentItem only calls onPageSelected when the page actually changes, so for
            // select 0 the strip highlight is moved to tile 1 by hand below.
            viewPager.setCurrentItem(select);
            if (select ==0){
                select =1;
                imageAdapter.notifyDataSetChanged();
            }
        }else {
            viewPager.setVisibility(View.GONE);
            // The panorama built above is destroyed and replaced by a new one before it is attached.
            if (panorama != null) {
                panorama.destroy();
            }
            initPanorama();
            llContainer.addView(panorama);
        }
    }

    /**
     * Creates a new PanoramaView for latitude and longitude, converting the point from GCJ-02 into
     * Baidu's coordinate system before loading medium-definition imagery. It overwrites panorama
     * without releasing the old view, so callers that may already hold one destroy it first.
     */
    private void initPanorama() {
        panorama = new PanoramaView(this);
        Point gcj02ll = new Point(latitude, longitude);
        Point baidu09 = CoordinateConverter.converter(
                CoordinateConverter.COOR_TYPE.COOR_TYPE_GCJ02, gcj02ll);
        panorama.setPanoramaImageLevel(PanoramaView.ImageDefinition.ImageDefinitionMiddle);
        panorama.setPanorama(baidu09.x, baidu09.y);
        // All listener callbacks are empty, so load events, errors and marker clicks are ignored.
        panorama.setPanoramaViewListener(new PanoramaViewListener() {
            @Override
            public void onLoadPanoramaBegin() {}

            @Override
            public void onDescriptionLoadEnd(String description) {}

            @Override
            public void onLoadPanoramaEnd(String panoramaId) {
            }

            @Override
            public void onLoadPanoramaError(String error) {
            }

            @Override
            public void onMessage(String msg, int code) {
            }

            @Override
            public void onCustomMarkerClick(String markerInfo) {
            }

            @Override
            public void onMoveStart() {
            }

            @Override
            public void onMoveEnd() {
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (viewPager!=null){
            // Only the video on the current page is paused; the empty-list check comes before
            // fileList is indexed by the pager position.
            int currentItem = viewPager.getCurrentItem();
            if (EmptyUtil.isListEmpty(fileList)){
                return;
            }
            if (fileList.get(currentItem).getRefType()==1){//是视频的话就暂停
                View childAt = vps.get(currentItem);
                VideoView video = (VideoView) childAt.findViewById(R.id.video);
                video.pause();  //暂停播放
                childAt.findViewById(R.id.iv_video).setVisibility(View.VISIBLE);
                childAt.findViewById(R.id.iv_play).setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onPause() {
        // The null check covers the time after a strip click on a pager tile has destroyed the
        // panorama and set it to null.
        if (panorama != null) {
            panorama.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (panorama != null) {
            panorama.onResume();
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        if (panorama != null) {
            panorama.destroy();
        }
        super.onDestroy();
    }

    /**
     * Serves pages straight from vps. destroyItem removes nothing, so views stay in the container,
     * and isViewFromObject matches because instantiateItem returns the page view itself as the
     * key.
     */
    class ViewpagerAdapter extends PagerAdapter {

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public int getCount() {
            return vps.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final View childAt = vps.get(position);

            final ImageInfo imgInfo = fileList.get(position);
            MyPhotoView myPhotoView = (MyPhotoView)childAt.findViewById(R.id.image);
            final ImageView imgVideo = (ImageView) childAt.findViewById(R.id.iv_video);
            final VideoView videoView = (VideoView) childAt.findViewById(R.id.video);
            final ImageView ivPlay = (ImageView) childAt.findViewById(R.id.iv_play);

            myPhotoView.setVisibility(View.VISIBLE);
            // refType 1 is a video: its cover from getUrl is shown with a play button over a
            // VideoView that loads getRefUrl. Any other type shows getUrl in the zoomable photo
            // view.
            if (imgInfo.getRefType()==1){
                videoView.setVisibility(View.VISIBLE);
                ivPlay.setVisibility(View.VISIBLE);
                imgVideo.setVisibility(View.VISIBLE);
                myPhotoView.setVisibility(View.GONE);
                Glide.with(SchoolPreviewPagerActivity.this).load(imgInfo.getUrl()).into(imgVideo);
                // Tapping play hides the cover and the button, then focuses the video and starts
                // it.
                ivPlay.setOnClickListener(new OnNoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        ivPlay.setVisibility(View.GONE);
                        imgVideo.setVisibility(View.GONE);

                        videoView.setFocusable(true);
                        videoView.setFocusableInTouchMode(true);
                        videoView.requestFocus();
                        videoView.start();

                    }
                });

                videoView.setVideoURI(Uri.parse(imgInfo.getRefUrl()));
                videoView.requestFocus();//获取焦点

                // When playback ends, the play button comes back so the video can be started
                // again, but the cover image stays hidden.
                videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        videoView.resume();  //播放完成回到播放前的状态
                        ivPlay.setVisibility(View.VISIBLE);
                    }
                });
            }else {
                videoView.setVisibility(View.GONE);
                ivPlay.setVisibility(View.GONE);
                imgVideo.setVisibility(View.GONE);
                myPhotoView.setVisibility(View.VISIBLE);
                Glide.with(SchoolPreviewPagerActivity.this)
                        .load(imgInfo.getUrl())
                        .crossFade()
                        .into(myPhotoView);
            }

            // Because destroyItem never detaches anything, a page the pager revisits may already
            // be in the container and must not be added a second time.
            if(childAt.getParent() == null) {
                container.addView(childAt);
            }
            return vps.get(position);
        }

    }

    /**
     * Drives the thumbnail strip, which has one more tile than fileList: tile 0 is the panorama
     * and tile p shows fileList entry p - 1, which is pager page p - 1. The tile whose position
     * equals select gets the white background and the others get gray.
     */
    class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageViewHolder> {

        private Context mContext;

        @Override
        public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // mContext is captured here and used by onBindViewHolder, which RecyclerView only
            // calls on holders created by this method.
            mContext = parent.getContext();
            return new ImageViewHolder(View.inflate(mContext, R.layout.item_image_scp, null));
        }

        @Override
        public void onBindViewHolder(ImageViewHolder holder, final int position) {
            if (select == position) {
                holder.rlbg.setBackgroundResource(R.drawable.img_bgwhite);
            } else {
                holder.rlbg.setBackgroundResource(R.color.gray);
            }
            if (position==0){
                holder.imgContent.setImageResource(R.mipmap.quanjinggray);
            }else{
                ImageInfo imageInfo = fileList.get(position - 1);
                // Appends an image-processing query with width and height 200 to the thumbnail URL
                // and rounds the corners with radius 4.
                Glide.with(mContext).load(imageInfo.getUrl() + "?imageView2/1/w/200/h/200")
                        .transform(new GlideRoundCornerTransform(SchoolPreviewPagerActivity.this, 4))
                        .into(holder.imgContent);
                holder.ivPlay.setVisibility(imageInfo.getRefType()==1?View.VISIBLE:View.GONE);
            }
            holder.imgContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // select is set first so that the notifyDataSetChanged calls below redraw the
                    // highlight on the tapped tile.
                    select = position;

                    // The panorama tile pauses a playing video on the current page, hides the
                    // pager, and replaces any existing panorama with a new one placed in
                    // llContainer.
                    if (position==0){
                        int currentItem = viewPager.getCurrentItem();
                        if (!EmptyUtil.isListEmpty(fileList) &&fileList.get(currentItem).getRefType()==1){//是视频的话就暂停
                            View childAt = vps.get(currentItem);
                            VideoView video = (VideoView) childAt.findViewById(R.id.video);
                            video.pause();  //暂停播放
                            childAt.findViewById(R.id.iv_video).setVisibility(View.VISIBLE);
                            childAt.findViewById(R.id.iv_play).setVisibility(View.VISIBLE);
                        }

                        viewPager.setVisibility(View.GONE);
                        if (panorama!=null){
                            llContainer.removeView(panorama);
                            panorama.destroy();
                            panorama = null;
                        }
                        initPanorama();
                        llContainer.addView(panorama);
                        ImageAdapter.this.notifyDataSetChanged();

                    }else{
                        // Any other tile tears down the panorama, empties llContainer and shows
                        // the pager on page select - 1. If that changes the page, onPageSelected
                        // sets select to the same value again.
                        if (panorama!=null){
                            panorama.destroy();
                            panorama = null;
                        }
                        llContainer.removeAllViews();
                        viewPager.setVisibility(View.VISIBLE);
                        viewPager.setCurrentItem(select -1);
                        ImageAdapter.this.notifyDataSetChanged();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // The extra item is the panorama tile at position 0.
            return fileList.size()+1;
        }

        class ImageViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.img_content)
            ImageView imgContent;

            @Bind(R.id.rlbg)
            RelativeLayout rlbg;

            @Bind(R.id.iv_play)
            ImageView ivPlay;

            public ImageViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }
}
