/*
 * Binds topic articles to list rows showing title, optional main picture, author avatar and name,
 * and view and reply counts. setData swaps in a new list and redraws; the list is read on every
 * count and bind, so it must not be null. Images go through Glide with the application instance as
 * its context, and the main picture gets rounded corners.
 */
package cn.com.ralrinix.parentchart.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.ralrinix.parentchart.App;
import cn.com.ralrinix.parentchart.R;
import com.obravex.common.glide.GlideRoundCornerTransform;
import cn.com.ralrinix.parentchart.bean.WindowArticle;
import cn.com.ralrinix.parentchart.view.CircleImageView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 话题页面adapter
 */
public class TopicAdapter extends BaseAdapter {
    private Context context;
    /**
     * Entries may be null; such rows skip all binding.
     */
    private List<WindowArticle> articleList;

    public TopicAdapter(Context context, List<WindowArticle> articleList) {
        this.context = context;
        this.articleList = articleList;
    }

    public void setData(List<WindowArticle> articleList) {
        this.articleList = articleList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Throws if the list has been set to null.
        return articleList.size();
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
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_topic, null);
            viewHolder.textTitle = (TextView) view.findViewById(R.id.text_title);
            viewHolder.img = (ImageView) view.findViewById(R.id.img);
            viewHolder.imgHead = (CircleImageView) view.findViewById(R.id.img_head);
            viewHolder.textAuthor = (TextView) view.findViewById(R.id.text_author);
            viewHolder.textBrowseNum = (TextView) view.findViewById(R.id.text_liulannum);
            viewHolder.textReplyNum = (TextView) view.findViewById(R.id.text_huifunum);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        WindowArticle article = articleList.get(i);
        // A null entry leaves a recycled row showing the content it had before.
        if (article != null) {
            viewHolder.textTitle.setText(article.getTitle());

            // A missing or empty picture URL hides the image view entirely, so the row collapses
            // the space it would take; a present URL makes it visible again on a reused row.
            if (article.getMainPicUrl() != null && !TextUtils.isEmpty(article.getMainPicUrl())) {
                viewHolder.img.setVisibility(View.VISIBLE);
                // Falls back to a drawable when loading fails; the transform needs the adapter's
                // context while the request uses the application instance.
                Glide.with(App.instance).load(article.getMainPicUrl()).error(R.drawable.black8dp).transform(new GlideRoundCornerTransform(context, 6)).into(viewHolder.img);
            } else {
                viewHolder.img.setVisibility(View.GONE);
            }

            // Without an author, the avatar and name views are cleared for this row.
            if (article.getAuthorUser() != null) {
                Glide.with(App.instance).load(article.getAuthorUser().getUserIconUrl()).into(viewHolder.imgHead);
                viewHolder.textAuthor.setText(article.getAuthorUser().getNickName());
            } else {
                Glide.with(App.instance).load((String) null).into(viewHolder.imgHead);
                viewHolder.textAuthor.setText("");
            }

            // Counts are joined directly with a suffix, for example a read count of 12 becomes
            // "12浏览" and a comment count of 3 becomes "3回复".
            viewHolder.textBrowseNum.setText(article.getReadCount() + "浏览");
            viewHolder.textReplyNum.setText(article.getCommentNumber() + "回复");
        }

        return view;
    }

    /**
     * Caches the row's six child views so a reused row binds without fresh lookups.
     */
    class ViewHolder {
        TextView textTitle, textAuthor, textBrowseNum, textReplyNum;
        ImageView img;
        CircleImageView imgHead;
    }
}
