package cn.com.ralrinix.parentchart.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.ralrinix.parentchart.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Endless text pager. The count is Integer.MAX_VALUE and positions wrap over pre-inflated views, one
 * per string and at least enough for the pages the pager keeps around the current one.
 */
public class SchoolNewsAdapter extends PagerAdapter {
    private Context context;
    private View view;
    //要填的内容
    private List<String> list;

    private List<View> vps = new ArrayList<View>();


    /**
     * The list must not be empty: positions are taken modulo its size and the size of vps, and
     * modulo zero throws ArithmeticException.
     */
    public SchoolNewsAdapter(Context context, List<String> list) {
        this.list = list;
        this.context = context;
        // The pager keeps three pages and brings in one more while swiping, so those must not share a view.
        int viewCount = Math.max(list.size(), 4);
        for (int i = 0; i < viewCount; i++) {
            view = LayoutInflater.from(context).inflate(R.layout.item_questiongallery, null);
            vps.add(view);
        }
    }



    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Views are never removed, so the same few views stay attached and are refilled for every
     * wrapped position.
     */
    @Override
    public void destroyItem(View container, int position, Object object) {

    }

    @Override
    public Object instantiateItem(View container, int position) {
        // With 3 strings, position 7 maps to view 1 and text 1.
        View rootview = vps.get(position % vps.size());
        //如果加入了一个已经有孩子的ViewGroup中，会出现加入不进去的情况，所以要判断一下
        try {
            //return后View的parent会指定为ViewPager
            ViewGroup parent = (ViewGroup) container;

            // addView throws IllegalStateException when the view already has a parent. The empty
            // catch lets an attached view simply be reused.
            parent.addView(vps.get(position % vps.size()));

        } catch (Exception e) {
        }
        String info = list.get(position % list.size());
        TextView text_question = (TextView) rootview.findViewById(R.id.text_question);

        text_question.setText(info);
        return rootview;
    }
}
