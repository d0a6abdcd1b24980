/*
 * Feeds a ListView with article rows that show a preview image loaded through Glide, the title and
 * the read count. Tapping a row opens the article detail screen and passes the article ID in a
 * Bundle. getView reuses convertView and keeps the child views in a ViewHolder stored as the row's
 * tag, so findViewById runs only when a row is first inflated. setData replaces the backing list
 * and calls notifyDataSetChanged so the list redraws.
 */
package cn.com.ralrinix.parentchart.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.activity.ArticleDetailActivity;
import cn.com.ralrinix.parentchart.bean.ArticleListInfo;
import cn.com.ralrinix.parentchart.util.ActivityJump;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 文章列表
 */

public class HotArticleListAdapter extends BaseAdapter {
    private List<ArticleListInfo> topicItems;
    private Context context;


    public HotArticleListAdapter(Context context, List<ArticleListInfo> itemDatas) {
        this.context = context;
        topicItems = itemDatas;


    }

    public void setData(List<ArticleListInfo> itemDatas) {
        this.topicItems = itemDatas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The list is dereferenced directly, so the constructor and setData must never be given
        // null.
        return topicItems.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override

    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder mHolder = null;
        View itemView = null;
        if (convertView == null) {
            mHolder = new ViewHolder();

            //实例化加载布局文件
            itemView = LayoutInflater.from(context).inflate(R.layout.item_hotartivle, null);
            mHolder.textTitle = (TextView) itemView.findViewById(R.id.text_title);
            mHolder.textReadNum = (TextView) itemView.findViewById(R.id.text_readnum);
            mHolder.imgMain = (ImageView) itemView.findViewById(R.id.img_main);
            mHolder.rl_rootview= (RelativeLayout) itemView.findViewById(R.id.rl_rootview);
            itemView.setTag(mHolder);
        } else {
            // A recycled convertView was inflated by the branch above, so its tag is the
            // ViewHolder set there.
            mHolder = (ViewHolder) convertView.getTag();
            itemView = convertView;
        }
        final ArticleListInfo  articleInfo = topicItems.get(position);
        // A null URL cancels the row's earlier request and clears the image.
        Glide.with(context)
                .load(articleInfo.getPrePicUrl())
                .into(mHolder.imgMain);
        // A null title is cleared rather than skipped, so a recycled row does not keep the
        // previous article's title.
        if (articleInfo.getTitle() != null) {
            mHolder.textTitle.setText(articleInfo.getTitle());
        } else {
            mHolder.textTitle.setText("");
        }

        // Appending "" turns the count into text; passing a bare int to setText would be read as a
        // string resource ID.
        mHolder.textReadNum.setText(articleInfo.getReadCount() + "");
        // The listener is replaced on each bind so that the click uses this position's articleInfo
        // and not the article the recycled row showed before.
        mHolder.rl_rootview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle= new Bundle();
                bundle.putSerializable("articleID",articleInfo.getArticleID());
                // This cast requires the adapter's context to be an Activity.
                ActivityJump.jumpActivity((Activity) context,ArticleDetailActivity.class,bundle);
            }
        });

        return itemView;
    }

    class ViewHolder {  //为了重用布局的优化库

        ImageView imgMain;
        TextView textTitle;
        TextView textReadNum;
        RelativeLayout rl_rootview;
    }
}
