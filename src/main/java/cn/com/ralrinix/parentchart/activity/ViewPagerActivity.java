/*
 * Full-screen image viewer that swipes through a list of image URLs, with a row of dots marking
 * the current page. onCreate reads the URL array and a selected URL from the intent and inflates
 * one page view per image. It then opens on the page whose image the selected URL contains. The
 * adapter loads each page's image with Glide when the page is instantiated. A page-change listener
 * recolors the dots so the current one is pink. The images array, the page views in vps and the
 * dots in txtPoints are indexed in parallel.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.common.framework.BaseActivity;
import cn.com.ralrinix.parentchart.util.DpToPxUTil;

import com.bumptech.glide.Glide;
import com.obravex.common.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerActivity extends BaseActivity {

	private ViewPager viewPager;
	/**
	 * One inflated page per entry in images, at the same index; the adapter's page count is this
	 * list's size.
	 */
	private List<View> vps = new ArrayList<>();
	private String[] images;
	/**
	 * Index of the page to open first; stays 0 when no image matches the url extra.
	 */
	private int select;
	private String url1select;
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_viewpager);
		viewPager = (ViewPager) findViewById(R.id.viewpager);

		images = (String[]) getIntent().getSerializableExtra("images");
		url1select = getIntent().getExtras().getString("url");
		if (images != null) {
			for (int i = 0; i < images.length; i++) {
				View v = LayoutInflater.from(this).inflate(R.layout.item_viewpagerthre, null);
				vps.add(v);
				// Uses contains, not equals, so the selected URL only has to include the image
				// string; if several match, the last one wins. Example: images [a.jpg, b.jpg] and
				// url ".../b.jpg" give select 1.
				if(url1select.contains(images[i]))
				{
					select = i;
				}
			}
		}
		viewPager.setAdapter(new viewpagerAdapter());
		// Must follow setAdapter, since the pager needs a page count to move to select.
		viewPager.setCurrentItem(select);

		// With no images array no dots are made, and txtPoints is then an empty list.
		initCircle(images != null ? images.length : 0);
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener(){

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				changePoints(position);
				LogUtil.e(position);
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
		// initCircle makes dot 0 pink, so this call moves the highlight to the opened page, which
		// the listener does not report.
		changePoints(select);
	}

	class viewpagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return vps.size();
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			// Pages are the views themselves, so identity comparison matches a page to its object.
			return arg0 == arg1;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			LogUtil.e(position);
			View view = vps.get(position);
			String url = images[position];
			ImageView imageView = (ImageView) view.findViewById(R.id.imgver);
			Glide.with(ViewPagerActivity.this).load(url).placeholder(R.drawable.bg_default_transparent)
					.error(R.drawable.bg_default_transparent).crossFade().into(imageView);
			// Views are kept in vps and reused, so a view that already has a parent is not added a
			// second time, which Android would reject with an exception.
			if(view.getParent() == null)
			{
				container.addView(view);
			}

			return vps.get(position);
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
		}

	}

	/******************************** 圆点 *****************************************************/
	private LinearLayout llPoint;
	private List<TextView> txtPoints;
	/**
	 * Adds one 8dp dot with 4dp margins per image to ll_point; dot 0 starts pink and the rest
	 * grey.
	 */
	private void initCircle(final int datasSize) {
		llPoint = (LinearLayout) findViewById(R.id.ll_point);
		txtPoints = new ArrayList<>();
		int margin =DpToPxUTil.dip2px(this, 4);
		for (int i = 0; i < datasSize; i++) {
			TextView txt = new TextView(this);
			if (i == 0) {
				txt.setBackgroundResource(R.mipmap.point_pink);
			} else {
				txt.setBackgroundResource(R.mipmap.point_grey);
			}

			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DpToPxUTil.dip2px(this, 8), DpToPxUTil.dip2px(this, 8));
			params.setMargins(margin, margin, margin, margin);
			txt.setLayoutParams(params);

			txtPoints.add(txt);
			llPoint.addView(txt);
		}
	}

	/**
	 * 改变小圆点的状态
	 * @param position
	 */
	protected void changePoints(int position) {
		// The null check covers a call before initCircle has built the list; otherwise only the
		// dot at position is pink.
		if (txtPoints != null) {
			for (int i = 0; i < txtPoints.size(); i++) {
				if (position == i) {
					txtPoints.get(i).setBackgroundResource(R.mipmap.point_pink);
				} else {
					txtPoints.get(i).setBackgroundResource(R.mipmap.point_grey);
				}
			}
		}
	}

}
