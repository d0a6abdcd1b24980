/*
 * Feeds a ViewPager with comment pages that seem to repeat without end. The count is huge whenever
 * there is at least one comment, and every position maps back onto the comment list by remainder.
 * One page view per comment is inflated up front and reused, and instantiateItem inflates a fresh
 * view only when the cached one is still attached.
 */
package cn.com.ralrinix.parentchart.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.bean.ScreenCommentModel;
import cn.com.ralrinix.parentchart.view.CircleImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class ScreenCommentAdapter extends PagerAdapter {
    private List<ScreenCommentModel> commentModelList;
    private List<View> vps = new ArrayList<>();
    private View view;
    private Context context;

    public ScreenCommentAdapter(Context context, List<ScreenCommentModel> commentModelList) {
        this.commentModelList = commentModelList;
        this.context = context;
        for (int i = 0; i < commentModelList.size(); i++) {
            view = LayoutInflater.from(context).inflate(R.layout.item_screen_comment, null);
            vps.add(view);
        }
    }

    @Override
    public int getCount() {

        // Integer.MAX_VALUE lets the pager scroll very far; an empty list gives zero pages, so the
        // remainder in instantiateItem never divides by zero.
        return vps.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {

        // The page object is the view itself, because instantiateItem returns the view it adds.
        return (view == object);
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewGroup) container).removeView((View) object);
    }

    @Override
    public Object instantiateItem(View container, int position) {
        // The remainder maps any position onto a cached view: with 3 comments, position 7 uses
        // index 1.
        View mView = vps.get(position % vps.size());
        if (mView.getParent() != null) {
            // Still shown at another position, so this page gets its own view.
            mView = LayoutInflater.from(context).inflate(R.layout.item_screen_comment, null);
        }
        try {
            ((ViewGroup) container).addView(mView);
        }
        catch (Exception e){
        }

        TextView tv_comment = (TextView) mView.findViewById(R.id.tv_comment);
        // The same remainder picks the comment, so the text and the avatar come from the same
        // entry.
        tv_comment.setText(commentModelList.get(position % commentModelList.size()).getMessage());
        CircleImageView imageView = (CircleImageView) mView.findViewById(R.id.img_comment);
        // The default avatar shows while the image loads and stays if the load fails.
        Glide.with(context).load(commentModelList.get(position % commentModelList.size()).getUserIconUrl())
                .placeholder(R.mipmap.default_people).error(R.mipmap.default_people)
                .into(imageView);
        return mView;
    }
}
