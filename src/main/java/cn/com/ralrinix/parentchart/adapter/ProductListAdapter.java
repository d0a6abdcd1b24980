/*
 * Drives a ListView of product rows with image, tag, name and vendor name. The mode is fixed by
 * state at construction. In mode 0, a ring and label show the largest of three scores, in that
 * score's colour, plus a free or paid price with the market price. In any other mode, the ring and
 * market price are hidden and only a starting price is shown. setData swaps in a new list and
 * redraws.
 */
package cn.com.ralrinix.parentchart.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ralrinix.parentchart.App;
import cn.com.ralrinix.parentchart.R;
import com.obravex.common.glide.GlideRoundCornerTransform;
import cn.com.ralrinix.parentchart.bean.SimpleProduct;
import cn.com.ralrinix.parentchart.view.RoundProgressBar;

import com.bumptech.glide.Glide;

import java.util.List;

public class ProductListAdapter extends BaseAdapter {

    private Context mContext;
    private List<SimpleProduct> list;
    /**
     * Set only in the constructor, so every row of one adapter takes the same branch. Visibility
     * hidden in the non-zero branch never needs to be restored.
     */
    private int state;

    public ProductListAdapter(Context mContext, List<SimpleProduct> list, int state) {
        this.mContext = mContext;
        this.list = list;
        this.state = state;
    }

    public void setData(List<SimpleProduct> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    class ViewHolder {
        RoundProgressBar progress;

        TextView text_tag;
        TextView text_productname;
        TextView text_zhishu;
        ImageView img_main;
        TextView name;
        TextView text_ispay;
        RelativeLayout rl_money;
        RelativeLayout rl_progress;
        TextView text_money;
        TextView text_max;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder holder;
        if(convertView == null){
            holder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_productlist,null);
            holder.progress = view.findViewById(R.id.progress);
            holder.img_main = view.findViewById(R.id.img_main);
            holder.text_tag = view.findViewById(R.id.text_tag);
            holder.text_productname = view.findViewById(R.id.text_productname);
            holder.text_zhishu = view.findViewById(R.id.text_zhishu);
            holder.name = view.findViewById(R.id.name);
            holder.text_ispay = view.findViewById(R.id.text_ispay);
            holder.text_money = view.findViewById(R.id.text_money);
            holder.text_max = view.findViewById(R.id.text_max);
            holder.rl_money = view.findViewById(R.id.rl_money);
            holder.rl_progress = view.findViewById(R.id.rl_progress);
            view.setTag(holder);
        }else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        SimpleProduct info = list.get(position);
        // A null entry is skipped, so nothing on a reused view is changed for it.
        if(info != null){

            // The load uses the application instance rather than mContext, while the corner
            // transform still takes mContext.
            Glide.with(App.instance).load(info.getMainImageUrl()).transform(new GlideRoundCornerTransform(mContext,4)).into(holder.img_main);

            // The tag is hidden for a null or empty nature and shown otherwise, so a reused view
            // never keeps the last row's tag.
            if(info.getProductNature() != null && !TextUtils.isEmpty(info.getProductNature())){
                holder.text_tag.setVisibility(View.VISIBLE);
                holder.text_tag.setText(info.getProductNature());
            }else {
                holder.text_tag.setVisibility(View.GONE);
            }
            holder.text_productname.setText(info.getProductName());

            // A missing vendor or nickname gives empty text instead of the previous row's name.
            if(info.getVendor() != null && info.getVendor().getNickName() != null){
                holder.name.setText(info.getVendor().getNickName());
            }else {
                holder.name.setText("");
            }
            if(state == 0){
                // Comparisons are strict, so ties fall through. Example: fresh 80, parent 80,
                // review 70 picks parent (80 > 70); fresh 90, parent 50, review 90 picks review.
                if(info.getFreshScore() > info.getParentScore()){
                    if(info.getFreshScore() > info.getReviewScore()){
                        holder.text_zhishu.setText(info.getFreshScoreName());
                        holder.progress.setCircleColor(mContext.getResources().getColor(R.color.gray));
                        holder.progress.setCircleProgressColor(mContext.getResources().getColor(R.color.yuan0));
                        // Scores are cut to int for the ring and the number, so 87.9 shows as 87.
                        holder.progress.setProgress((int)info.getFreshScore());
                        holder.text_max.setText(""+(int)info.getFreshScore());
                        holder.text_max.setTextColor(mContext.getResources().getColor(R.color.yuan0));
                        holder.text_zhishu.setTextColor(mContext.getResources().getColor(R.color.yuan0));
                    }else {
                        holder.text_zhishu.setText(info.getReviewScoreName());
                        holder.progress.setCircleColor(mContext.getResources().getColor(R.color.gray));
                        holder.progress.setCircleProgressColor(mContext.getResources().getColor(R.color.yuan2));
                        holder.progress.setProgress((int)info.getReviewScore());
                        holder.text_max.setText(""+(int)info.getReviewScore());
                        holder.text_max.setTextColor(mContext.getResources().getColor(R.color.yuan2));
                        holder.text_zhishu.setTextColor(mContext.getResources().getColor(R.color.yuan2));
                    }
                }else {
                    if(info.getParentScore() > info.getReviewScore()){
                        holder.text_zhishu.setText(info.getParentScoreName());
                        holder.progress.setCircleColor(mContext.getResources().getColor(R.color.gray));
                        holder.progress.setCircleProgressColor(mContext.getResources().getColor(R.color.yuan1));
                        holder.progress.setProgress((int)info.getParentScore());
                        holder.text_max.setText(""+(int)info.getParentScore());
                        holder.text_max.setTextColor(mContext.getResources().getColor(R.color.yuan1));
                        holder.text_zhishu.setTextColor(mContext.getResources().getColor(R.color.yuan1));
                    }else {
                        holder.text_zhishu.setText(info.getReviewScoreName());
                        holder.progress.setCircleColor(mContext.getResources().getColor(R.color.gray));
                        holder.progress.setCircleProgressColor(mContext.getResources().getColor(R.color.yuan2));
                        holder.progress.setProgress((int)info.getReviewScore());
                        holder.text_max.setText(""+(int)info.getReviewScore());
                        holder.text_max.setTextColor(mContext.getResources().getColor(R.color.yuan2));
                        holder.text_zhishu.setTextColor(mContext.getResources().getColor(R.color.yuan2));
                    }

                }
                //判断是否免费
                if(info.getMinProductPrice() == 0.0){
                    holder.rl_money.setVisibility(View.GONE);
                    holder.text_ispay.setBackground(mContext.getResources().getDrawable(R.drawable.textbg));
                    holder.text_ispay.setText("免费");
                }else {
                    holder.text_money.setText("市场价"+info.getMinHintPrice());
                    holder.rl_money.setVisibility(View.VISIBLE);
                    holder.text_ispay.setBackground(mContext.getResources().getDrawable(R.color.money));
                    // The price is joined as a raw double, so 10 shows as "10.0" and 12.5 as
                    // "12.5".
                    holder.text_ispay.setText("¥ "+info.getMinProductPrice());
                }
            }
            else {
                // Outside mode 0, the score ring and market-price row are hidden, and the price
                // gets a trailing "起" marker.
                holder.rl_progress.setVisibility(View.GONE);
                holder.rl_money.setVisibility(View.GONE);
                holder.text_ispay.setText("¥"+info.getMinProductPrice()+"起");
            }
        }
        return view;
    }
}
