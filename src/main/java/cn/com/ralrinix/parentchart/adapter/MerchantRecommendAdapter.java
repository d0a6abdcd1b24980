/*
 * Fills a ListView of recommended schools, each with a rounded-corner main image, name, distance
 * and one line of tag chips. A single LayoutParams built in the constructor gives every chip a
 * 10dp right margin. getView reuses rows through a ViewHolder kept in the view's tag and rebuilds
 * the tag chips on every bind.
 */
package cn.com.ralrinix.parentchart.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.ralrinix.parentchart.App;
import cn.com.ralrinix.parentchart.R;
import com.obravex.common.glide.GlideRoundCornerTransform;
import cn.com.ralrinix.parentchart.bean.FormatUtil;
import cn.com.ralrinix.parentchart.bean.SchoolInfo;
import cn.com.ralrinix.parentchart.bean.SchoolTag;
import cn.com.ralrinix.parentchart.util.DpToPxUTil;
import cn.com.ralrinix.parentchart.view.XCFlowLayout;

import com.bumptech.glide.Glide;

import java.util.List;

public class MerchantRecommendAdapter extends BaseAdapter{

    private Context mContext;
    private List<SchoolInfo> list;
    /**
     * The same object is passed with every chip added in any row, so changing it affects all of
     * them.
     */
    private LinearLayout.LayoutParams lp;
    public MerchantRecommendAdapter(Context context,List<SchoolInfo> list){
        mContext = context;
        this.list = list;
        lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = 0;
        lp.rightMargin = DpToPxUTil.dip2px(mContext, 10);
        lp.topMargin = 0;
        lp.bottomMargin = 0;
    }


    @Override
    public int getCount() {

        // The list must be non-null, because its size is read directly.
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
    public View getView(final int position, View view, ViewGroup viewGroup) {
        final ViewHolder holder;
        if (view != null) {
            holder = (ViewHolder) view.getTag();
        } else {
            holder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_merchantrecommend, null);
            holder.text_distance= (TextView) view.findViewById(R.id.text_distance) ;
            holder.img_main= (ImageView) view.findViewById(R.id.img_main) ;
            holder.text_name= (TextView) view.findViewById(R.id.text_name) ;
            holder.text_layout= (XCFlowLayout) view.findViewById(R.id.text_layout);
            view.setTag(holder);
        }

        // Limits the flow layout to one line of chips; this is reapplied on each bind.
        holder.text_layout.setMaxLineCount(1);


        SchoolInfo  entity = list.get(position);
        // A null entry leaves the recycled row's previous content in place.
        if(entity!=null){

            // The image loads through the application instance, shows the default corner drawable
            // while loading and on failure, and is rounded by GlideRoundCornerTransform with 8.
            Glide.with(App.instance).load(entity.getMainImageUrl()).asBitmap().placeholder(R.drawable.bg_default_corner).error(R.drawable.bg_default_corner).transform(new GlideRoundCornerTransform(mContext,8)).into(holder.img_main);
            holder.text_name.setText(entity.getPartName());
            // Distances are taken as meters. Values above 1000 are divided by 1000 and formatted
            // by FormatUtil.m2 as km. Exactly 1000 or less is cast to int, so 1000 shows as
            // "1000m".
            if (entity.getDistances()>1000){
                holder.text_distance.setText("距离"+FormatUtil.m2(entity.getDistances()/1000)+"km");
            }else {
                holder.text_distance.setText("距离"+(int)(entity.getDistances())+"m");
            }
            if(holder.text_layout!=null){
                // The chips are cleared before refilling so a recycled row drops the previous
                // school's tags.
                holder.text_layout.removeAllViews();

            }
            if(entity.getTagList()==null||entity.getTagList().size()==0){
                holder.text_layout.setVisibility(View.VISIBLE);
            }else {
                holder.text_layout.setVisibility(View.VISIBLE);
                // Each chip is a TextView built in code with 11dp horizontal and 5dp vertical
                // padding, centered 13sp text, and the merchanttag background.
                for (int i = 0; i < entity.getTagList().size(); i++) {
                    TextView textIntroduce = new TextView(mContext);
                    textIntroduce.setPadding(DpToPxUTil.dip2px(mContext, 11), DpToPxUTil.dip2px(mContext, 5), DpToPxUTil.dip2px(mContext, 11), DpToPxUTil.dip2px(mContext, 5));
                    textIntroduce.setGravity(Gravity.CENTER);
                    textIntroduce.setText(entity.getTagList().get(i).getTagName());
                    textIntroduce.setTextColor(mContext.getResources().getColor(R.color.color6B));
                    textIntroduce.setTextSize(13);
                    textIntroduce.setBackground(mContext.getResources().getDrawable(R.drawable.merchanttag));
                    holder.text_layout.addView(textIntroduce, lp);
                }
            }
        }

        return view;
    }

    class ViewHolder {
        TextView text_distance,text_name;
        ImageView img_main;
        XCFlowLayout text_layout;
    }
}
