/*
 * Shows a list of ArticleListInfo items using two row layouts. Items whose preview picture URL is
 * empty get a text-only row; the rest get a row with a rounded thumbnail and an optional play
 * icon. getItemViewType picks the layout, and getView inflates or reuses a row of that type and
 * keeps its holder in the view tag. Both row kinds then fill title, tag name, read count and topic
 * badge the same way, and setData swaps the backing list and redraws.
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

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.bean.ArticleListInfo;

import com.bumptech.glide.Glide;
import com.obravex.common.glide.GlideRoundCornerTransform;
import com.obravex.common.utils.EmptyUtil;
import com.obravex.common.utils.ScreenUtil;

import java.util.List;

public class ShareAdapter extends BaseAdapter {

    private Context context;
    /**
     * Read directly by getCount and every bind, so it must be non-null whenever the list view asks
     * for rows.
     */
    private List<ArticleListInfo> list;

    public ShareAdapter(Context context, List<ArticleListInfo> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Replaces the list rather than merging into it; notifyDataSetChanged then makes the list view
     * query getCount and getView again.
     */
    public void setData(List<ArticleListInfo> list) {
        this.list = list;
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    /**
     * Returns type 0 when the preview picture URL is empty and 1 otherwise. The list view only
     * passes back a recycled row of the same type, which lets both layouts share one getView.
     */
    @Override
    public int getItemViewType(int position) {
        if(EmptyUtil.isStringEmpty(list.get(position).getPrePicUrl())) {
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * Has to equal the number of distinct values getItemViewType returns (0 and 1), because the
     * list view keeps one recycle pool per type.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup arg2) {
        int type = getItemViewType(position);

        if (convertView == null) {
            if(type==0){
                convertView = LayoutInflater.from(context).inflate(R.layout.item_no_picture_article, null);
            }else{
                convertView = LayoutInflater.from(context).inflate(R.layout.item_picture_article, null);

            }
        }

        ViewHolder holder = null;
        // A freshly inflated row has no tag, so its holder is built once and stored on it; a
        // recycled row already carries the holder for its type.
        if(convertView.getTag()==null){
            if(type==0){
                holder =new NoPictureArticleViewHolder(convertView);

            }else{
                holder =new ArticleViewHolder(convertView);
            }
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder)convertView.getTag();
        }

        // Each branch sets every field it shows, including hiding the tag name and clearing the
        // read count, because a recycled row still holds the previous item's values.
        if(holder instanceof NoPictureArticleViewHolder) {
            NoPictureArticleViewHolder noPictureArticleViewHolder = (NoPictureArticleViewHolder) holder;
                ArticleListInfo info = list.get(position);
                noPictureArticleViewHolder.tvArticleTitle.setText(info.getTitle());
                if (EmptyUtil.isStringEmpty(info.getTagName()))
                    noPictureArticleViewHolder.tvArticleAuthor.setVisibility(View.GONE);
                else {
                    noPictureArticleViewHolder.tvArticleAuthor.setVisibility(View.VISIBLE);
                    noPictureArticleViewHolder.tvArticleAuthor.setText(info.getTagName());
                }
                // A count of 0 leaves the text empty; a count of 25 shows "25人已阅读".
                if (info.getReadCount() == 0)
                    noPictureArticleViewHolder.tvArticleReadNumber.setText("");
                else
                    noPictureArticleViewHolder.tvArticleReadNumber.setText(info.getReadCount() + "人已阅读");

                noPictureArticleViewHolder.tvTopic.setVisibility(info.isTopic() ? View.VISIBLE : View.GONE);

        }else {
            ArticleViewHolder articleViewHolder = (ArticleViewHolder) holder;

            ArticleListInfo info = list.get(position);
            articleViewHolder.tvArticleTitle.setText(info.getTitle());
            if (EmptyUtil.isStringEmpty(info.getTagName()))
                articleViewHolder.tvArticleAuthor.setVisibility(View.GONE);
            else {
                articleViewHolder.tvArticleAuthor.setVisibility(View.VISIBLE);
                articleViewHolder.tvArticleAuthor.setText(info.getTagName());
            }
            if (info.getReadCount() == 0)
                articleViewHolder.tvArticleReadNumber.setText("");
            else
                articleViewHolder.tvArticleReadNumber.setText(info.getReadCount() + "人已阅读");

            articleViewHolder.tvTopic.setVisibility(info.isTopic() ? View.VISIBLE : View.GONE);

            // The play icon is visible only when the play URL is non-empty; otherwise it is
            // hidden.
            articleViewHolder.imgPlay.setVisibility(TextUtils.isEmpty(info.getPlayUrl())?View.GONE:View.VISIBLE);
            // Appends a query string with the pixel sizes ScreenUtil.dip2px returns for 160 and
            // 90, so the width and height travel in the URL. The same rounded drawable is used
            // while loading and on error.
            Glide.with(context).load(info.getPrePicUrl() + "?imageView2/1/w/" + ScreenUtil.dip2px(160) + "/h/" + ScreenUtil.dip2px(90)).placeholder
                    (R.drawable.bg_default_corner)
                    .error(R.drawable.bg_default_corner)
                    .transform(new GlideRoundCornerTransform(context, 8))
                    .into(articleViewHolder.imgArticle);

        }


        return convertView;
    }
    /**
     * An empty base type, so getView can hold either holder in one variable and choose the bind
     * branch with instanceof.
     */
    class ViewHolder{

    }
    class NoPictureArticleViewHolder extends ViewHolder{
        TextView tvArticleTitle;
        TextView tvArticleAuthor;
        TextView tvArticleReadNumber;
        TextView tvTopic;
        public NoPictureArticleViewHolder(View view){
            tvArticleTitle = (TextView) view.findViewById(R.id.tv_article_title);
            tvArticleAuthor = (TextView) view.findViewById(R.id.tv_article_author);
            tvArticleReadNumber = (TextView) view.findViewById(R.id.tv_article_read_number);
            tvTopic = (TextView) view.findViewById(R.id.tv_topic);
        }

    }
    class ArticleViewHolder extends ViewHolder{
        ImageView imgArticle;
        TextView tvArticleTitle;
        TextView tvArticleAuthor;
        TextView tvArticleReadNumber;
        TextView tvTopic;
        ImageView imgPlay;
        public ArticleViewHolder(View view){
            tvArticleTitle = (TextView) view.findViewById(R.id.tv_article_title);
            tvArticleAuthor = (TextView) view.findViewById(R.id.tv_article_author);
            tvArticleReadNumber = (TextView) view.findViewById(R.id.tv_article_read_number);
            imgArticle = (ImageView)view.findViewById(R.id.img_article);
            tvTopic = (TextView) view.findViewById(R.id.tv_topic);
            imgPlay=(ImageView)view.findViewById(R.id.img_play);
        }

    }
}
