/*
 * Full-screen gallery of image addresses. onCreate reads a list of strings and a starting index
 * from the intent, sets up the pager adapter, jumps to that index and shows a counter such as 3/5.
 * The adapter inflates one page view per entry up front into vps. It loads each image into its
 * page with Glide when the pager asks for that position. Selecting a page updates the counter, and
 * the back image closes the screen.
 */
package cn.com.ralrinix.parentchart.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.common.framework.BaseActivity;
import cn.com.ralrinix.parentchart.view.VZoomImageView.MyPhotoView;
import cn.com.ralrinix.parentchart.view.VZoomImageView.MyViewPager;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class UserPictuerListActivity extends BaseActivity {

    private List<String> list;
    private int selectnum;
    @Bind(R.id.text_pnum)
    TextView textPnum;
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.rl_title)
    RelativeLayout rlTitle;
    @Bind(R.id.viewpager)
    MyViewPager viewpager;
        private MyPhotoView photoView;
        /**
         * vps holds one inflated page per list entry, in list order, so position i always maps to
         * both vps.get(i) and list.get(i).
         */
        private List<View> vps = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_userpicturelist);
        ButterKnife.bind(this);
        selectnum = getIntent().getExtras().getInt("select");
        // The list has to be present, because its size is used right away by the adapter and the
        // counter.
        list = (List<String>) getIntent().getSerializableExtra("list");
        viewpager.setAdapter(new viewpagerAdapter());
        viewpager.setCurrentItem(selectnum);
        // The counter is one-based: a starting index of 2 in a list of 5 prints 3/5.
        textPnum.setText(selectnum+1+"/" + list.size());
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // position is zero-based, so selecting the first of four pages stores 1 and shows
                // 1/4.
                selectnum = position + 1;
                textPnum.setText(selectnum + "/" + list.size());

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick(R.id.img_back)
    public void onClick() {
        finish();
    }

    class viewpagerAdapter extends PagerAdapter {
        public viewpagerAdapter() {
            // This runs in the constructor, after list has been read in onCreate, so the number of
            // pages is fixed here. The inflated views have no parent until instantiateItem adds
            // them.
            for (int i = 0; i < list.size(); i++) {
                View   view = LayoutInflater.from(UserPictuerListActivity.this).inflate(R.layout.item_viewpagerthre, null);
                vps.add(view);
            }
        }
        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }
        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            View   view = vps.get(position);
            String photo = list.get(position);
            MyPhotoView photoView = (MyPhotoView) view.findViewById(R.id.imgver);
            Glide.with(UserPictuerListActivity.this).load(photo).crossFade().into(photoView);
            // destroyItem removes nothing, so a page that comes back into range still has its
            // parent. Adding it again would throw, so the check skips the add while Glide still
            // reloads the image.
            if (view.getParent() == null) {
                container.addView(view);
            }
            return vps.get(position);
        }
    }
        }
