/*
 * Turns a list of TopicItems into six kinds of ListView rows: a horizontal tag strip, an activity
 * card, and four article layouts (topic, hot, video, plain). getItemViewType picks a row kind for
 * each position. getView then either inflates that kind's layout and stores a holder of its child
 * views as the view's tag, or reads the holder back from a recycled view, before binding the item
 * and its click listener. Clicks open the article detail, activity detail or topic web view screen
 * through ActivityJump, passing ids or URLs in a Bundle. setData swaps the list and asks the list
 * view to redraw. topicName is shared by all article rows and decides which tag label they show.
 */
package cn.com.ralrinix.parentchart.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.activity.ActivitiesDetailActivity;
import cn.com.ralrinix.parentchart.activity.ArticleDetailActivity;
import cn.com.ralrinix.parentchart.activity.SpecialWebViewActivity;
import com.obravex.common.glide.GlideRoundCornerTransform;
import cn.com.ralrinix.parentchart.bean.ActivittiesInfo;
import cn.com.ralrinix.parentchart.bean.TopicItems;
import cn.com.ralrinix.parentchart.util.ActivityJump;
import cn.com.ralrinix.parentchart.view.CircleImageView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Holds the item list and topicName that every row reads. The list must be non-null once the
 * adapter is attached, because getCount and getView read it without checks.
 */
public class PageListAdapter extends BaseAdapter {
    private Context context ;
    /**
     * Keeps the caller's list reference as given, both here and in setData.
     */
    private List<TopicItems> topicItems;
    /**
     * Compared with an article's first tag name to decide which tag label a row shows.
     */
    private String topicName;

    /**
     * View type ids 0 to 5 returned by getItemViewType. The list view keeps a separate recycle
     * pool for each id, so they must stay below the count returned by getViewTypeCount.
     */
    private final int VIDEOTYPE =0 ;
    private final int TAGTYPE = 1 ;
    private final int ACTTYPE  = 2 ;
    private final int ZHUNATI = 3;
    private final int HOTTYPE = 4 ;
    private final int ARTICLE = 5 ;

    /**
     * Replaces the list reference and calls notifyDataSetChanged, so the list view asks again for
     * the count, the types and the views.
     */
    public void setData(List<TopicItems> topicItems) {
        this.topicItems = topicItems;
        Log.e("Tag","topicItems");
        notifyDataSetChanged();
    }

    public PageListAdapter(Context context , List<TopicItems> topicItems, String topicName) {
        this.context = context ;
        this.topicItems = topicItems;
        this.topicName = topicName;
    }


    @Override
    public int getCount() {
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

    /**
     * Checks run in a fixed order and the first match wins. Item type 2 gives the tag strip and
     * item type 1 an activity row. Any other item type is classified by its article as topic, hot,
     * video (non-empty play URL) or plain article. For example, an article that is both topic and
     * hot gets ZHUNATI, and a hot article with a play URL gets HOTTYPE.
     */
    @Override
    public int getItemViewType(int position) {
        if (topicItems.get(position).getTopicItemType()==2){

            return TAGTYPE;

        }else if (topicItems.get(position).getTopicItemType()==1){


          return  ACTTYPE;
        }else if (topicItems.get(position).getArticle().isTopic()){
            return  ZHUNATI;


        }else if (topicItems.get(position).getArticle().isHot()){

            return HOTTYPE;

        }else if (topicItems.get(position).getArticle().getPlayUrl()!=null
                && !TextUtils.isEmpty(topicItems.get(position).getArticle().getPlayUrl())){
            return  VIDEOTYPE;

      }else {

            return  ARTICLE ;
        }


    }

    /**
     * Six matches the ids 0 to 5. A new row type needs this count to grow with it, since the list
     * view's recycler cannot hold a type id at or above the count.
     */
    @Override
    public int getViewTypeCount() {
        return  6;
    }

    /**
     * Works in two passes. The first pass inflates a new row and builds its holder, or takes the
     * holder from a recycled row's tag. The second pass binds the item at position i into that
     * holder, chosen by type. The list view only hands back a convertView of the same view type,
     * so casting getTag to the type's holder class matches what was stored at inflation.
     */
    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        // Only the holder for the current type gets set. The others stay null and are not read in
        // this call.
        ViewHolder holder = null;
        AcViewHolder ac_holder = null  ;
        ReyiViewHolder reyi_holder= null;
        ArticleViewHolder article_holder = null;

        int type = getItemViewType(i);
        if (convertView == null) {
            switch (type) {
                case VIDEOTYPE:
                    holder = new ViewHolder();
                    // Inflated with a null parent, so the layout params on the XML root are not
                    // resolved against the list.
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_newarticlelist, null);

                    holder.img_main = (ImageView) convertView.findViewById(R.id.img_main);
                    holder.text_title = (TextView) convertView.findViewById(R.id.text_title);
                    holder.text_name = (TextView) convertView.findViewById(R.id.text_name);
                    holder.text_tag = (TextView) convertView.findViewById(R.id.text_tag);
                    holder.text_thinknumber = (TextView) convertView.findViewById(R.id.thinknember);
                    holder.img_nationl = (CircleImageView) convertView.findViewById(R.id.img_nationl);
                    holder.ll_item = (LinearLayout)convertView.findViewById(R.id.ll_item);
                    holder.textTime = (TextView)convertView.findViewById(R.id.text_time);
                    convertView.setTag(holder);

                    break;


                case TAGTYPE:
                    // The tag row has no holder. Its RecyclerView is looked up again on every bind
                    // below.
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_tag, null);

                    break;
                case ACTTYPE:
                    ac_holder = new AcViewHolder();
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_activilist, null);
                    ac_holder.imgHead = (ImageView)convertView.findViewById(R.id.img_head);
                    ac_holder.imgMain = (ImageView)convertView.findViewById(R.id.img_main);
                    ac_holder.textName = (TextView)convertView.findViewById(R.id.text_name);
                    ac_holder.rootView = (RelativeLayout)convertView.findViewById(R.id.rootview);
                    convertView.setTag(ac_holder);
                    break;
                case ZHUNATI:
                    // The holder is stored only as the tag. The binding pass reads it back from
                    // the tag for both new and recycled rows.
                    final ZhuantiViewHolder holder_data = new ZhuantiViewHolder();
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_newzhuanti, null);
                    holder_data.img_main = (ImageView) convertView.findViewById(R.id.img_main);
                    holder_data.img_head = (CircleImageView) convertView.findViewById(R.id.img_head);
                    holder_data.text_author = (TextView) convertView.findViewById(R.id.text_author);
                    holder_data.text_name = (TextView) convertView.findViewById(R.id.text_name);
                    holder_data.text_num = (TextView) convertView.findViewById(R.id.text_num);
                    holder_data.text_tag = (TextView) convertView.findViewById(R.id.text_tag);
                    holder_data.text_zhuanti = (TextView) convertView.findViewById(R.id.text_zhuanti);
                    holder_data.ll_item = (LinearLayout) convertView.findViewById(R.id.ll_item);
                    convertView.setTag(holder_data);

                    break;
                case HOTTYPE:
                    reyi_holder = new ReyiViewHolder();
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_hotartivle, null);
                    reyi_holder.textTitle = (TextView)convertView.findViewById(R.id.text_title);
                    reyi_holder.textReadNum = (TextView)convertView.findViewById(R.id.text_readnum);

                    reyi_holder.imgMain = (ImageView)convertView.findViewById(R.id.img_main);
                    reyi_holder.rl_rootview = (RelativeLayout)convertView.findViewById(R.id.rl_rootview);
                    convertView.setTag(reyi_holder);

                    break;
                case ARTICLE:
                    article_holder = new ArticleViewHolder();
                    // Inflates the same layout as topic rows. The binding pass hides the topic
                    // label for these rows.
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_newzhuanti, null);
                    article_holder.img_main = (ImageView) convertView.findViewById(R.id.img_main);
                    article_holder.img_head = (CircleImageView) convertView.findViewById(R.id.img_head);
                    article_holder.text_author = (TextView) convertView.findViewById(R.id.text_author);
                    article_holder.text_name = (TextView) convertView.findViewById(R.id.text_name);
                    article_holder.text_num = (TextView) convertView.findViewById(R.id.text_num);
                    article_holder.text_tag = (TextView) convertView.findViewById(R.id.text_tag);
                    article_holder.text_zhuanti = (TextView) convertView.findViewById(R.id.text_zhuanti);
                    article_holder.ll_item = (LinearLayout) convertView.findViewById(R.id.ll_item);
                    convertView.setTag(article_holder);


                    break;

            }
        } else {
            switch (type) {
                case VIDEOTYPE:
                    holder = (ViewHolder) convertView.getTag();
                    break;
                case TAGTYPE:

                    break;
                case ACTTYPE:
                    ac_holder = (AcViewHolder)convertView.getTag();
                    break;
                case ZHUNATI:
                    // the topic holder is read from the tag when binding below
                    break;
                case HOTTYPE:
                    reyi_holder = (ReyiViewHolder)convertView.getTag();
                    break;

                case ARTICLE:
                    article_holder = (ArticleViewHolder) convertView.getTag();
                    break;
            }
        }
        // Captured as final so the click listeners below open the item bound now, not the one a
        // recycled row showed before.
        final TopicItems info = topicItems.get(i);

        switch (type){
            case VIDEOTYPE:
                // Loads the preview picture with corners of radius 4 only when the article's main
                // picture URL is non-null. Otherwise a null load clears the image left from a
                // recycled row.
                if(info.getArticle().getMainPicUrl()!=null){
                    Glide.with(context).load(info.getArticle().getPrePicUrl()).transform(new GlideRoundCornerTransform(context, 4)).into(holder.img_main);
                }else {
                    Glide.with(context).load((String) null).into(holder.img_main);
                }

                if(info.getArticle()!=null){

                    holder.text_title.setText(info.getArticle().getTitle());
                }



                if (info.getArticle()!=null && info.getArticle().getAuthorName()!=null){

                    holder.text_name.setText(info.getArticle().getAuthorName());
                }else {
                    // Set explicitly so a recycled row does not keep the previous item's author.
                    holder.text_name.setText("");
                }

                // Concatenates the read count with a fixed text suffix.
                holder.text_thinknumber.setText(info.getArticle().getReadCount()+"人看过");



                // Tag rule: when the first tag equals this page's topicName, show the second tag
                // instead, or hide the label if there is no second tag. For example, with
                // topicName "A", tags [A, B] show "B", [A] hides the label, and [C, A] show "C".
                // With a null or empty tag list the label is hidden.
                if(info.getArticle().getTagList()!=null && info.getArticle().getTagList().size()!=0){

                    if(info.getArticle().getTagList().get(0).getTagName().equals(topicName)){

                        if(info.getArticle().getTagList().size()>1){


                            holder.text_tag.setVisibility(View.VISIBLE);
                            holder.text_tag.setText(info.getArticle().getTagList().get(1).getTagName());


                        }else {

                            holder.text_tag.setVisibility(View.GONE);
                        }

                    }else {

                        holder.text_tag.setVisibility(View.VISIBLE);
                        holder.text_tag.setText(info.getArticle().getTagList().get(0).getTagName());
                    }

                }else {

                    holder.text_tag.setVisibility(View.GONE);
                }

                // Loaded only when the national icon URL is non-null. The default picture is shown
                // if the load fails.
                if(info.getArticle().getNationaIconUrl()!=null){
                    Glide.with(context).load(info.getArticle().getAuthorAvatar()).error(R.mipmap.defaultpeople02).into(holder.img_nationl);
                }




                // A new listener is set on every bind and replaces the previous item's. It passes
                // the article id as a serializable extra to the article detail screen.
                holder.ll_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("articleID",info.getArticle().getArticleID());
            ActivityJump.jumpActivity((Activity) context,    ArticleDetailActivity.class,bundle);
                    }
                });

                // Shows the video length text exactly as the article returns it.
                holder.textTime.setText(info.getArticle().getVedioLength());

                break;
            case TAGTYPE:




                // Every bind builds a fresh horizontal LinearLayoutManager and GalleryTagAdapter
                // over the item's tags, so each tag row scrolled into view gets them re-created.
                RecyclerView  recycleview = (RecyclerView)convertView.findViewById(R.id.recycleview);
                LinearLayoutManager manager = new LinearLayoutManager(context);
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                recycleview.setLayoutManager(manager);

                GalleryTagAdapter galleryTagAdapter = new GalleryTagAdapter(context,info.getTags());
                recycleview.setAdapter(galleryTagAdapter);


                break;
            case ACTTYPE:

                // Bound only when the item carries an activity. The click opens the activity
                // detail screen with the activity id as a string extra.
                if(info.getActivity()!=null){
                  final   ActivittiesInfo acinfo = info.getActivity();

                    Glide.with(context).load(acinfo.getPrePicUrl()).into(ac_holder.imgMain);
                    Glide.with(context).load(acinfo.getPublisherAvatar()).into(ac_holder.imgHead);
                    ac_holder.textName.setText(acinfo.getTitle());
                    ac_holder.rootView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Bundle bundle = new Bundle();
                            bundle.putString("activityID",acinfo.getActivityId());
                            ActivityJump.jumpActivity((Activity) context,    ActivitiesDetailActivity.class,bundle);
                        }
                    });
                }

                break;
            case ZHUNATI:
                // Taken from the tag here rather than in the first pass, which works for both
                // freshly inflated and recycled rows.
                final ZhuantiViewHolder holder_data = (ZhuantiViewHolder) convertView.getTag();

                if(info.getArticle().getMainPicUrl()!=null){
                    Glide.with(context).load(info.getArticle().getPrePicUrl()).transform(new GlideRoundCornerTransform(context, 4)).into(holder_data.img_main);
                }else {
                    Glide.with(context).load((String) null).into(holder_data.img_main);
                }

                if(info.getArticle()!=null){

                    holder_data.text_name.setText(info.getArticle().getTitle());
                }





                holder_data.ll_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        // Topic rows open a web view screen with the article's topic page URL and
                        // its title, not the article detail screen.
                        bundle.putString("url",info.getArticle().getTopicContextPageUrl());
                        bundle.putString("title", info.getArticle().getTitle());
                        ActivityJump.jumpActivity((Activity) context,    SpecialWebViewActivity.class,bundle);
                    }
                });


                holder_data.text_num.setText(info.getArticle().getReadCount()+"人看过");

                holder_data.text_author.setText(info.getArticle().getAuthorName());

                // Loading the author avatar here depends on the main picture URL being non-null.
                // The default picture is shown if the load fails.
                if(info.getArticle().getMainPicUrl()!=null){
                    Glide.with(context).load(info.getArticle().getAuthorAvatar()).error(R.mipmap.defaultpeople02).into(holder_data.img_head);
                }

                // Same tag rule as video rows: when the first tag equals topicName the second tag
                // is shown instead, or the label is hidden if there is none.
                if(info.getArticle().getTagList()!=null && info.getArticle().getTagList().size()!=0){

                    if(info.getArticle().getTagList().get(0).getTagName().equals(topicName)){

                        if(info.getArticle().getTagList().size()>1){


                            holder_data.text_tag.setVisibility(View.VISIBLE);
                            holder_data.text_tag.setText(info.getArticle().getTagList().get(1).getTagName());


                        }else {

                            holder_data.text_tag.setVisibility(View.GONE);
                        }

                    }else {

                        holder_data.text_tag.setVisibility(View.VISIBLE);
                        holder_data.text_tag.setText(info.getArticle().getTagList().get(0).getTagName());
                    }

                }else {

                    holder_data.text_tag.setVisibility(View.GONE);
                }


                // Shows the topic label that marks this row. Plain article rows inflate the same
                // layout and hide it.
                holder_data.text_zhuanti.setVisibility(View.VISIBLE);

                break;
            case ARTICLE:
                // Plain article rows bind the same way as topic rows. The difference is that the
                // holder comes from the first pass and the click opens the article detail screen.
                final ArticleViewHolder holder_data2 = article_holder;

                if(info.getArticle().getMainPicUrl()!=null){
                    Glide.with(context).load(info.getArticle().getPrePicUrl()).transform(new GlideRoundCornerTransform(context, 4)).into(holder_data2.img_main);
                }else {
                    Glide.with(context).load((String) null).into(holder_data2.img_main);
                }

                if(info.getArticle()!=null){

                    holder_data2.text_name.setText(info.getArticle().getTitle());
                }





                holder_data2.ll_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("articleID",info.getArticle().getArticleID());
                        ActivityJump.jumpActivity((Activity) context,    ArticleDetailActivity.class,bundle);

                    }
                });


                holder_data2.text_num.setText(info.getArticle().getReadCount()+"人看过");

                holder_data2.text_author.setText(info.getArticle().getAuthorName());

                if(info.getArticle().getMainPicUrl()!=null){
                    Glide.with(context).load(info.getArticle().getAuthorAvatar()).error(R.mipmap.defaultpeople02).into(holder_data2.img_head);
                }

                // Same tag rule as the topic and video rows above.
                if(info.getArticle().getTagList()!=null && info.getArticle().getTagList().size()!=0){

                    if(info.getArticle().getTagList().get(0).getTagName().equals(topicName)){

                        if(info.getArticle().getTagList().size()>1){


                            holder_data2.text_tag.setVisibility(View.VISIBLE);
                            holder_data2.text_tag.setText(info.getArticle().getTagList().get(1).getTagName());


                        }else {

                            holder_data2.text_tag.setVisibility(View.GONE);
                        }

                    }else {

                        holder_data2.text_tag.setVisibility(View.VISIBLE);
                        holder_data2.text_tag.setText(info.getArticle().getTagList().get(0).getTagName());
                    }

                }else {

                    holder_data2.text_tag.setVisibility(View.GONE);
                }

                // Hidden because this layout is shared with topic rows, where the label is shown.
                holder_data2.text_zhuanti.setVisibility(View.GONE);


                break;
            case HOTTYPE:

                // Hot rows load the preview picture, or clear the image when there is none.
                if (info.getArticle().getPrePicUrl()!=null){

                    Glide.with(context).load(info.getArticle().getPrePicUrl()).into(reyi_holder.imgMain);
                }else {
                    Glide.with(context).load((String) null).into(reyi_holder.imgMain);
                }
                if (info.getArticle().getTitle()!=null){
                    reyi_holder.textTitle.setText(info.getArticle().getTitle());
                }
                // Hot rows show the bare read count with no suffix.
                reyi_holder.textReadNum.setText(""+info.getArticle().getReadCount());
                reyi_holder.rl_rootview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("articleID",info.getArticle().getArticleID());
                        ActivityJump.jumpActivity((Activity) context,    ArticleDetailActivity.class,bundle);
                    }
                });
                break;
        }


        return convertView;
    }

    /**
     * Views of a video row. They are looked up once at inflation and reused through the row's tag.
     */
    class ViewHolder {

        ImageView img_main;
        TextView text_title;
        TextView text_name;
        TextView text_tag;
        TextView text_thinknumber;
        CircleImageView img_nationl;
        LinearLayout ll_item ;
        TextView textTime;
    }

    /**
     * Views of a topic row, filled from item_newzhuanti.
     */
    class ZhuantiViewHolder {

        ImageView img_main;
        CircleImageView img_head;
        TextView text_author;
        TextView text_name;
        TextView text_num;
        TextView text_tag;
        TextView text_zhuanti;
        LinearLayout ll_item ;
    }

    /**
     * Same fields as ZhuantiViewHolder, filled from the same layout, but used only for plain
     * article rows. Each type's tag is cast to its own class.
     */
    class ArticleViewHolder {

        ImageView img_main;
        CircleImageView img_head;
        TextView text_author;
        TextView text_name;
        TextView text_num;
        TextView text_tag;
        TextView text_zhuanti;
        LinearLayout ll_item ;
    }





    /**
     * Views of a hot article row. rl_rootview receives the click listener.
     */
    class ReyiViewHolder{
        TextView textTitle ;
        TextView textReadNum;

        RelativeLayout rl_rootview;
        ImageView imgMain;
    }

    /**
     * Views of an activity row. rootView receives the click listener.
     */
    class AcViewHolder{

        ImageView imgHead ;
        TextView textName ;
        ImageView imgMain;
        RelativeLayout rootView;
    }
}
