/*
 * Binds a list of TopicItems to a single recommendation row layout for a ListView, keeping each
 * row's views in a holder stored as the view's tag. Each row shows the article's preview picture,
 * national icon, original author name, formatted read count and title. It also shows a label that
 * appears only for topic articles. Tapping a row opens a web view of the topic page for topic
 * articles, or the article detail screen for others. setData replaces the list and refreshes the
 * view.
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

import cn.com.ralrinix.parentchart.App;
import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.activity.ArticleDetailActivity;
import cn.com.ralrinix.parentchart.activity.SpecialWebViewActivity;
import com.obravex.common.glide.GlideRoundCornerTransform;
import cn.com.ralrinix.parentchart.bean.FormatUtil;
import cn.com.ralrinix.parentchart.bean.TopicItems;
import cn.com.ralrinix.parentchart.util.ActivityJump;
import cn.com.ralrinix.parentchart.util.DpToPxUTil;

import com.bumptech.glide.Glide;

import java.util.List;

public class PageRecommendAdapter extends BaseAdapter {

    /**
     * Held by reference as passed in. getCount and getView read it directly, so it must be
     * non-null.
     */
    private List<TopicItems> topicItemseslist ;
    private Context context;

    public PageRecommendAdapter(Context context,List<TopicItems> topicItems ) {

        this.topicItemseslist = topicItems;
        this.context = context ;
    }

    public void setData(List<TopicItems> topicItems) {
        this.topicItemseslist = topicItems;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return topicItemseslist.size();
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
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holderData = null;
        // Only new rows inflate and look up their views. Recycled rows reuse the holder from their
        // tag, so every field below is rebound on each call.
        if (convertView == null){
            holderData = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_recommend,null);
         holderData.textName = (TextView) convertView.findViewById(R.id.text_name);
         holderData.textTitle = (TextView) convertView.findViewById(R.id.text_title);
         holderData.textReadNum = (TextView) convertView.findViewById(R.id.text_readnum);
         holderData.imgHead = (ImageView) convertView.findViewById(R.id.img_national);
         holderData.imgMain = (ImageView) convertView.findViewById(R.id.img_main);
         holderData.rl_rootview = (RelativeLayout) convertView.findViewById(R.id.rl_rootview);
         holderData.img_zhuanti = (TextView) convertView.findViewById(R.id.img_zhuanti);


            convertView.setTag(holderData);

        }else {

            holderData = (ViewHolder) convertView.getTag();
        }
        final   TopicItems info = topicItemseslist.get(i);
            // Visibility is set in both branches so a recycled row never keeps the label from its
            // previous item.
            if (info.getArticle().isTopic()){

                holderData.img_zhuanti.setVisibility(View.VISIBLE);

            }else {


                holderData.img_zhuanti.setVisibility(View.GONE);
            }



        // Appends image query parameters to the preview URL asking for a picture 120 by 85 dp,
        // converted to pixels for this screen. The corners are then rounded with radius 4.
        Glide.with(context).load(info.getArticle().getPrePicUrl()+"?imageView2/1/w/"+ DpToPxUTil.dip2px(context,120)+"/h/"+DpToPxUTil.dip2px(context,85))

         .transform(new GlideRoundCornerTransform(App.instance,4)).into(holderData.imgMain);


        Glide.with(context).load(info.getArticle().getNationaIconUrl()).into(holderData.imgHead);
        holderData.textName.setText(info.getArticle().getOrigiAuthorName());

        // Counts above 10000 are divided by 1000.0 and suffixed "k+". For example, 25000 passes
        // 25.0 to FormatUtil.m1. Exactly 10000 is shown as "10000".
        if(info.getArticle().getReadCount() > 10000) {
            holderData.textReadNum.setText(FormatUtil.m1(info.getArticle().getReadCount() / 1000.0) + "k+");
        }else {
            holderData.textReadNum.setText(""+info.getArticle().getReadCount());
        }

        holderData.textTitle.setText(info.getArticle().getTitle());
        // The listener is replaced on each bind and reads the captured item, so a recycled row
        // opens its current article. The article id goes in as a string extra here.
        holderData.rl_rootview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (info.getArticle().isTopic()){
                    Bundle bundle = new Bundle();
                    bundle.putString("url",info.getArticle().getTopicContextPageUrl());
                    bundle.putString("title", info.getArticle().getTitle());
                    ActivityJump.jumpActivity((Activity) context,    SpecialWebViewActivity.class,bundle);
                }else {
                    Bundle bundle = new Bundle();
                    bundle.putString("articleID",info.getArticle().getArticleID());
                    ActivityJump.jumpActivity((Activity) context,    ArticleDetailActivity.class,bundle);

                }
            }
        });
        return convertView;
    }

    class ViewHolder{

        TextView textName ;
        TextView textTitle ;

        ImageView imgHead ;
        ImageView imgMain;
        TextView textReadNum;
        RelativeLayout rl_rootview;
        TextView img_zhuanti;
    }
}
