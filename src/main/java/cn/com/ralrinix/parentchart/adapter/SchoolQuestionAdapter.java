/*
 * Endless pager of question cards. getCount is Integer.MAX_VALUE, and each position maps to a
 * question and a pooled view by taking the position modulo the list size. The constructor inflates
 * one view per question. instantiateItem reuses the pooled view unless it is still attached
 * elsewhere, in which case it inflates a fresh one. destroyItem removes the page view from the
 * container. Each card shows the question text and, when the question has images, a 200x200
 * rounded thumbnail of the first one.
 */
package cn.com.ralrinix.parentchart.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.ralrinix.parentchart.R;
import com.obravex.common.glide.GlideRoundCornerTransform;
import cn.com.ralrinix.parentchart.bean.QuestionListInfo;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 问答总汇
 */

public class SchoolQuestionAdapter extends PagerAdapter {
    private Context context;
    private View view;
    //要填的内容
    private List<QuestionListInfo> list;

    private List<View> vps = new ArrayList<View>();


    public SchoolQuestionAdapter(Context context, List<QuestionListInfo> list) {
        this.list = list;
        this.context = context;
        // The pool holds one view per question. An empty list leaves the pool empty, and the
        // modulo in instantiateItem then throws ArithmeticException, so the list must not be
        // empty.
        for (int i = 0; i < list.size(); i++) {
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
     * Removing the view clears its parent, so a later position that maps to the same pooled view
     * can attach it again.
     */
    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewGroup) container).removeView((View) object);
    }

    @Override
    public Object instantiateItem(View container, int position) {
        // For example, with 3 questions, position 7 uses pooled view 1 and question 1.
        View rootview = vps.get(position % vps.size());
        if (rootview.getParent() != null) {
            // Still shown at another position, so this page gets its own view.
            rootview = LayoutInflater.from(context).inflate(R.layout.item_questiongallery, null);
        }
        //如果加入了一个已经有孩子的ViewGroup中，会出现加入不进去的情况，所以要判断一下
        try {
            //return后View的parent会指定为ViewPager
            ViewGroup parent = (ViewGroup) container;

            // addView throws IllegalStateException for a view that already has a parent. A view that
            // is still attached is replaced by a freshly inflated one above.
            parent.addView(rootview);

        } catch (Exception e) {
        }
        // The same modulo as the view lookup, so a page's view and its question always correspond.
        QuestionListInfo info = list.get(position % list.size());

        //提问
        TextView text_question = (TextView) rootview.findViewById(R.id.text_question);
        ImageView img_url = (ImageView) rootview.findViewById(R.id.img_picture);


        // Text and thumbnail are set on every instantiate, because a pooled view may have shown
        // another position before.
        text_question.setText(info.getText());

        // The thumbnail URL always asks for a fixed 200x200 size and is rounded with a radius
        // argument of 4.
        if (info.getImages() != null && info.getImages().size() != 0) {

            //提问的预览图
            Glide.with(context)
                    .load(info.getImages().get(0) + "?imageView2/1/w/200/h/200")
                    .transform(new GlideRoundCornerTransform(context, 4))
                    .into(img_url);

        }

        return rootview;
    }
}
