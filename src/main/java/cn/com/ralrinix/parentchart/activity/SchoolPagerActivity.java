/*
 * Shows a set of photos and a panorama at a given location on one screen, and switches between
 * them through a horizontal thumbnail strip. The launching intent supplies the photo URLs, a
 * coordinate, a title and a starting selection, and onCreate builds the strip, the panorama and
 * the photo pager from them. The field seletct ties the three together: 0 means the panorama is
 * shown, and a value k from 1 upward means photo k-1 is shown in the pager while strip item k is
 * highlighted. Strip taps and page swipes both update seletct and refresh the strip, and the
 * panorama view follows the activity's pause, resume and destroy.
 */
package cn.com.ralrinix.parentchart.activity;

import android.content.Context;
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

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.ralrinix.parentchart.App;
import cn.com.ralrinix.parentchart.R;
import com.obravex.common.glide.GlideRoundCornerTransform;
import cn.com.ralrinix.parentchart.common.framework.BaseActivity;
import cn.com.ralrinix.parentchart.view.VZoomImageView.MyPhotoView;
import cn.com.ralrinix.parentchart.view.VZoomImageView.MyViewPager;

import com.baidu.lbsapi.BMapManager;
import com.baidu.lbsapi.panoramaview.PanoramaView;
import com.baidu.lbsapi.panoramaview.PanoramaViewListener;
import com.baidu.lbsapi.tools.CoordinateConverter;
import com.baidu.lbsapi.tools.Point;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.util.ArrayList;
import java.util.List;

public class SchoolPagerActivity extends BaseActivity {
    /**
     * Photo URLs from the "urllist" extra. Both adapters size themselves from this list, so it
     * must be set before either adapter is created or drawn.
     */
    private List<String> list;
    /**
     * One pre-inflated page view per URL, filled by the pager adapter's constructor and indexed
     * the same way as list.
     */
    private List<View> vps = new ArrayList<>();
    private String title;
    private MyPhotoView photoView;
    private ImageAdapter adapter;
    /**
     * Current selection: 0 for the panorama, k >= 1 for photo k-1. The strip adapter compares it
     * with each position to choose the highlighted item.
     */
    private int seletct;
    private double latitude;
    private double longtitude;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, so the application-wide map manager exists before the layout
        // holding the panorama view is inflated.
        initBMapManager();
        setContentView(R.layout.activity_schoolpager);
        ButterKnife.bind(this);
        list = (List<String>) getIntent().getSerializableExtra("urllist");
        recyclerGallery.setLayoutManager(new LinearLayoutManager(SchoolPagerActivity.this,
                LinearLayoutManager.HORIZONTAL, false));
        adapter = new ImageAdapter();
        recyclerGallery.setAdapter(adapter);
        latitude = getIntent().getExtras().getDouble("latitude");
        longtitude = getIntent().getExtras().getDouble("longtitude");
        Point sourcePoint = new Point(latitude,longtitude);
        // Treats the intent's latitude and longtitude as a GCJ-02 point and converts it with the
        // SDK converter. The result's x and y are then passed to setPanorama in that order.
        Point targetPoint = CoordinateConverter.converter(CoordinateConverter.COOR_TYPE.COOR_TYPE_GCJ02,sourcePoint);
        panorama.setPanoramaImageLevel(PanoramaView.ImageDefinition.ImageDefinitionMiddle);
        panorama.setPanorama(targetPoint.x,targetPoint.y);
        panorama.setPanoramaViewListener(new PanoramaViewListener() {
            @Override
            public void onLoadPanoramaBegin() {

            }

            @Override
            public void onLoadPanoramaEnd(String s) {

            }

            @Override
            public void onLoadPanoramaError(String s) {

            }

            @Override
            public void onDescriptionLoadEnd(String s) {

            }

            @Override
            public void onMessage(String s, int i) {

            }

            @Override
            public void onCustomMarkerClick(String s) {

            }

            @Override
            public void onMoveStart() {

            }

            @Override
            public void onMoveEnd() {

            }
        });
        title = getIntent().getExtras().getString("title");
        textTitle.setText(title);
        // The pager adapter's constructor inflates one page per URL at this point, so list must
        // already be loaded.
        viewpager.setAdapter(new viewpagerAdapter());
        seletct = getIntent().getExtras().getInt("select");
        // Example: select 0 shows the panorama. Select 3 shows the pager at page 2, and the strip
        // highlights item 3.
        if(seletct==0){
            viewpager.setVisibility(View.GONE);
            panorama.setVisibility(View.VISIBLE);
        }else {
            viewpager.setVisibility(View.VISIBLE);
            panorama.setVisibility(View.GONE);
            viewpager.setCurrentItem(seletct-1);
        }
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Pager page p maps to selection p+1, so swiping to page 1 sets seletct to 2. The
                // check skips the strip refresh when the selection already matches, as it does
                // after a strip tap that set the page itself.
                if(seletct!=position+1){
                    seletct = position+1;
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Creates and initialises the map manager on the App instance only when none is stored yet.
     * Later activities reuse the stored manager.
     */
    private void initBMapManager() {
        App app = (App) this.getApplication();
        if (app.mBMapManager == null) {
            app.mBMapManager = new BMapManager(app);
            app.mBMapManager.init(new App.MyGeneralListener());
        }
    }

    @Override
    protected void onPause() {
        panorama.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        panorama.onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Releases the panorama view before the activity itself is torn down.
        panorama.destroy();
        super.onDestroy();
    }

    /**
     * Pages are taken from vps rather than inflated on demand; page i shows list item i.
     */
    class viewpagerAdapter extends PagerAdapter{
        public viewpagerAdapter() {
            for(int i =0;i<list.size();i++){
                View view = LayoutInflater.from(SchoolPagerActivity.this).inflate(R.layout.item_viewpagerthre,null);
                vps.add(view);
            }
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view==object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view =vps.get(position);
            String url = list.get(position);
            MyPhotoView photo = (MyPhotoView) view.findViewById(R.id.imgver);
            Glide.with(SchoolPagerActivity.this).load(url).crossFade().into(photo);
            // destroyItem never removes a page, so a page that is revisited is still attached.
            // Adding it again would throw, because a view can have only one parent.
            if (view.getParent()==null) {
                container.addView(view);
            }
            return vps.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }
    }



    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.text_savename)
    TextView textSavename;
    @Bind(R.id.rl_save)
    RelativeLayout rlSave;
    @Bind(R.id.img_search)
    ImageView imgSearch;
    @Bind(R.id.imgl)
    ImageView imgl;
    @Bind(R.id.recycler_gallery)
    RecyclerView recyclerGallery;
    @Bind(R.id.ll_bottom)
    LinearLayout llBottom;
    @Bind(R.id.viewpager)
    MyViewPager viewpager;
    @Bind(R.id.panorama)
    PanoramaView panorama;
    @OnClick(R.id.img_back)
    public void onClick() {
        finish();
    }


    /**
     * Thumbnail strip with one more item than there are photos. Item 0 is the panorama entry, and
     * item k shows photo k-1.
     */
    public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageViewHolder>{
        private Context mContext;
        public ImageAdapter(){

        }
        @Override
        public ImageAdapter.ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Keeps the parent's context so onBindViewHolder can use it for image loading.
            mContext = parent.getContext();
            return new ImageViewHolder(View.inflate(mContext, R.layout.item_image_scp, null));
        }

        @Override
        public void onBindViewHolder(ImageAdapter.ImageViewHolder holder, final int position) {
            // Only the item whose position equals seletct gets the white background; all others
            // turn gray. This is why every selection change is followed by notifyDataSetChanged.
            if(seletct==position){
                holder.rlbg.setBackgroundResource(R.drawable.img_bgwhite);
            }else {
                holder.rlbg.setBackgroundResource(R.color.gray);
            }
            // Item 0 is the panorama entry; photos follow from item 1 on
            if(position==0){
                holder.imgContent.setImageResource(R.mipmap.quanjinggray);
            }else {
                // Appends a fixed query suffix to the photo URL and applies the rounded-corner
                // transform before showing the thumbnail.
                Glide.with(mContext)
                        .load(list.get(position - 1)+"?imageView2/1/w/200/h/200")
                        .transform(new GlideRoundCornerTransform(SchoolPagerActivity.this, 4))
                        .into(holder.imgContent);
            }
            holder.imgContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping item 0 switches to the panorama. Tapping item k switches to the
                    // pager and jumps to page k-1, so item 2 opens page 1. In both cases seletct
                    // is set before the refresh, so the new highlight is drawn.
                    if(position==0){
                        viewpager.setVisibility(View.GONE);
                        panorama.setVisibility(View.VISIBLE);
                        seletct = position;
                        notifyDataSetChanged();
                    }else {
                        viewpager.setVisibility(View.VISIBLE);
                        panorama.setVisibility(View.GONE);
                        seletct = position;
                        // When the page changes, setCurrentItem fires onPageSelected. That
                        // callback finds seletct already equal to page+1 and skips a second
                        // refresh.
                        viewpager.setCurrentItem(seletct-1);
                        notifyDataSetChanged();

                    }

                }
            });

        }

        @Override
        public int getItemCount() {
            // One extra item for the panorama entry, placed ahead of the photos.
            return list.size()+1;
        }

        class ImageViewHolder extends RecyclerView.ViewHolder{
            ImageView imgContent;
            RelativeLayout rlbg;

            public ImageViewHolder(View itemView) {
                super(itemView);
                imgContent = (ImageView) itemView.findViewById(R.id.img_content);
                rlbg = (RelativeLayout) itemView.findViewById(R.id.rlbg);
            }
        }
    }
}
