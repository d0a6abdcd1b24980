/*
 * Binds recommended articles to recycled list rows, showing a rounded cover, a flag icon, the
 * author, read count, title and a topic badge. Tapping a row opens ArticleDetailActivity with that
 * row's article id. The context given to the constructor must be an Activity, since the tap
 * handler casts it to one.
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
import com.obravex.common.glide.GlideRoundCornerTransform;
import cn.com.ralrinix.parentchart.bean.VideoInfo;
import cn.com.ralrinix.parentchart.util.ActivityJump;

import com.bumptech.glide.Glide;

import java.util.List;

public class RecommendAdapter extends BaseAdapter {
    private List<VideoInfo> list;
    private Context context;

    public RecommendAdapter(Context mContext, List<VideoInfo> mlist) {
        this.list = mlist;
        this.context = mContext;
    }

    @Override
    public int getCount() {
        // The list must not be null; its size is read directly with no empty fallback.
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

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // Views are looked up once per inflated row and reused from the tag when the row is
        // recycled.
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_recommend, null);
            viewHolder.textName = (TextView) view.findViewById(R.id.text_name);
            viewHolder.textTitle = (TextView) view.findViewById(R.id.text_title);
            viewHolder.textReadNum = (TextView) view.findViewById(R.id.text_readnum);
            viewHolder.imgHead = (ImageView) view.findViewById(R.id.img_national);
            viewHolder.imgMain = (ImageView) view.findViewById(R.id.img_main);
            viewHolder.rl_rootview = (RelativeLayout) view.findViewById(R.id.rl_rootview);
            viewHolder.img_zhuanti = (TextView) view.findViewById(R.id.img_zhuanti);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        final VideoInfo info = list.get(i);

        // The badge is set to visible or gone on every bind, because a recycled row may still show
        // it from an earlier item.
        if (info.isTopic()) {
            viewHolder.img_zhuanti.setVisibility(View.VISIBLE);
        } else {
            viewHolder.img_zhuanti.setVisibility(View.GONE);
        }
        // Images load through Glide bound to the adapter's context, so the loads follow that
        // context's lifecycle.
        Glide.with(context)
                .load(info.getPrePicUrl())
                .transform(new GlideRoundCornerTransform(App.instance, 4))//设置圆角
                .into(viewHolder.imgMain);
        //国旗
        Glide.with(context)
                .load(info.getNationaIconUrl())
                .into(viewHolder.imgHead);
        //作者名称
        viewHolder.textName.setText(info.getOrigiAuthorName());
        //阅读数量
        viewHolder.textReadNum.setText(info.getReadCount() + "");
        //标题
        viewHolder.textTitle.setText(info.getTitle());

        // The listener is replaced on each bind and captures this bind's info, so a recycled row
        // opens the article it now shows.
        viewHolder.rl_rootview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("articleID", info.getArticleID());
                // Throws ClassCastException if the adapter was built with a context that is not an
                // Activity.
                ActivityJump.jumpActivity((Activity) context, ArticleDetailActivity.class, bundle);
            }
        });

        return view;
    }

    class ViewHolder {
        TextView img_zhuanti;
        TextView textName;
        TextView textTitle;
        TextView textReadNum;
        ImageView imgMain;
        ImageView imgHead;
        RelativeLayout rl_rootview;
    }
}
