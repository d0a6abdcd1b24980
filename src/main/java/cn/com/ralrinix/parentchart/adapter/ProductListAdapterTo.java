/*
 * Binds a list of SimpleProduct entries to rows inflated from item_productlistto, and reuses each
 * row's child views through a ViewHolder kept as the row's tag. The state value fixed at
 * construction picks one of two row layouts. A state of 0 shows a round progress bar for the
 * largest of three scores plus a price block. Any other state hides both and shows only a price
 * label. setData swaps the backing list and redraws, and getCount reads that list directly, so the
 * list must be non-null whenever the widget asks for rows.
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
import cn.com.ralrinix.parentchart.bean.FormatUtil;
import cn.com.ralrinix.parentchart.bean.SimpleProduct;
import cn.com.ralrinix.parentchart.view.RoundProgressBar;

import com.bumptech.glide.Glide;

import java.util.List;

public class ProductListAdapterTo extends BaseAdapter {
    /**
     * Held by reference, not copied, and replaced whole by setData; every row index in getView
     * goes straight into it.
     */
    private List<SimpleProduct> list;
    private Context mContext;
    /**
     * Set once in the constructor and never changed: 0 selects the score-and-price row, and any
     * other value selects the price-only row.
     */
    private int state;

    public ProductListAdapterTo(Context mContext, List<SimpleProduct> list, int state) {
        this.mContext = mContext;
        this.list = list;
        this.state = state;
    }

    /**
     * notifyDataSetChanged makes the widget call getCount and getView again against the new list;
     * passing null makes the next getCount throw.
     */
    public void setData(List<SimpleProduct> list) {
        this.list = list;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Null entries still count as rows; getView skips binding for them.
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        View view = null;
        // Only a fresh row pays for inflation and the findViewById lookups; a recycled row gets
        // the same holder back from its tag.
        if (convertView == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_productlistto, null);
            holder.progress = (RoundProgressBar) view.findViewById(R.id.progress);
            holder.img_main = (ImageView) view.findViewById(R.id.img_main);
            holder.text_tag = (TextView) view.findViewById(R.id.text_tag);
            holder.text_productname = (TextView) view.findViewById(R.id.text_productname);
            holder.text_zhishu = (TextView) view.findViewById(R.id.text_zhishu);
            holder.name = (TextView) view.findViewById(R.id.text_nickname);
            holder.text_ispay = (TextView) view.findViewById(R.id.text_ispay);
            holder.text_money = (TextView) view.findViewById(R.id.text_money);
            holder.text_max = (TextView) view.findViewById(R.id.text_max);
            holder.rl_money = (RelativeLayout) view.findViewById(R.id.rl_money);
            holder.rl_progress = (RelativeLayout) view.findViewById(R.id.rl_progress);
            view.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
            view = convertView;
        }
        SimpleProduct product = list.get(position);
        if (product != null) {
            // Glide is bound to App.instance rather than to mContext, and the image gets a
            // round-corner transform with radius 4.
            Glide.with(App.instance).load(product.getMainImageUrl()).transform(new GlideRoundCornerTransform(mContext, 4)).into(holder.img_main);
            // Both outcomes set visibility, so a recycled row never keeps the previous product's
            // tag when this one has no nature text.
            if (product.getProductNature() != null && !TextUtils.isEmpty(product.getProductNature())) {
                holder.text_tag.setVisibility(View.VISIBLE);
                holder.text_tag.setText(product.getProductNature());
            } else {
                holder.text_tag.setVisibility(View.GONE);
            }

            // The "" prefix turns a null name into the text "null" instead of passing null to
            // setText.
            holder.text_productname.setText("" + product.getProductName());
            if (product.getVendor() != null) {
                holder.name.setText("" + product.getVendor().getNickName());
            } else {
                // Cleared explicitly so that a recycled row does not keep another product's vendor
                // name.
                holder.name.setText("");
            }
            // Shows the largest of the fresh, parent and review scores, and ties go to the later
            // score: fresh 80, parent 60, review 80 fails the second test, so review is shown;
            // fresh 70, parent 70, review 50 fails the first test, so parent is shown.
            if (state == 0) {
                if (product.getFreshScore() > product.getParentScore()) {
                    if (product.getFreshScore() > product.getReviewScore()) {
                        holder.text_zhishu.setText(product.getFreshScoreName());
                        // Each of the four branches sets circle colour, progress colour, progress,
                        // text and both text colours, so a recycled row never mixes two scores'
                        // styling.
                        holder.progress.setCircleColor(mContext.getResources().getColor(R.color.gray));
                        holder.progress.setCircleProgressColor(mContext.getResources().getColor(R.color.yuan0));
                        // The int cast drops any fractional part, and the same truncated value
                        // feeds both the bar and text_max.
                        holder.progress.setProgress((int) product.getFreshScore());
                        holder.text_max.setText("" + (int) product.getFreshScore());
                        holder.text_max.setTextColor(mContext.getResources().getColor(R.color.yuan0));
                        holder.text_zhishu.setTextColor(mContext.getResources().getColor(R.color.yuan0));
                    } else {
                        holder.text_zhishu.setText(product.getReviewScoreName());
                        holder.progress.setCircleColor(mContext.getResources().getColor(R.color.gray));
                        holder.progress.setCircleProgressColor(mContext.getResources().getColor(R.color.yuan2));
                        holder.progress.setProgress((int) product.getReviewScore());
                        holder.text_max.setText("" + (int) product.getReviewScore());
                        holder.text_max.setTextColor(mContext.getResources().getColor(R.color.yuan2));
                        holder.text_zhishu.setTextColor(mContext.getResources().getColor(R.color.yuan2));
                    }
                } else {
                    if (product.getParentScore() > product.getReviewScore()) {
                        holder.text_zhishu.setText(product.getParentScoreName());
                        holder.progress.setCircleColor(mContext.getResources().getColor(R.color.gray));
                        holder.progress.setCircleProgressColor(mContext.getResources().getColor(R.color.yuan1));
                        holder.progress.setProgress((int) product.getParentScore());
                        holder.text_max.setText("" + (int) product.getParentScore());
                        holder.text_max.setTextColor(mContext.getResources().getColor(R.color.yuan1));
                        holder.text_zhishu.setTextColor(mContext.getResources().getColor(R.color.yuan1));
                    } else {
                        holder.text_zhishu.setText(product.getReviewScoreName());
                        holder.progress.setCircleColor(mContext.getResources().getColor(R.color.gray));
                        holder.progress.setCircleProgressColor(mContext.getResources().getColor(R.color.yuan2));
                        holder.progress.setProgress((int) product.getReviewScore());
                        holder.text_max.setText("" + (int) product.getReviewScore());
                        holder.text_max.setTextColor(mContext.getResources().getColor(R.color.yuan2));
                        holder.text_zhishu.setTextColor(mContext.getResources().getColor(R.color.yuan2));
                    }
                }
                // Only a minimum price of exactly 0 shows "免费" on the textbg drawable with the
                // price block hidden; any other value shows the hint price and the raw minimum
                // price, which is not passed through FormatUtil here.
                if (product.getMinProductPrice() == 0) {
                    holder.rl_money.setVisibility(View.GONE);
                    holder.text_ispay.setBackground(mContext.getResources().getDrawable(R.drawable.textbg));
                    holder.text_ispay.setText("免费");
                } else {
                    holder.text_money.setText("市场价" + product.getMinHintPrice());
                    holder.rl_money.setVisibility(View.VISIBLE);
                    holder.text_ispay.setBackground(mContext.getResources().getDrawable(R.color.money));
                    holder.text_ispay.setText("¥ " + product.getMinProductPrice());
                }
            } else {
                // Because state never changes for an adapter, rows bound by it never need
                // rl_progress made visible again.
                holder.rl_progress.setVisibility(View.GONE);
                holder.rl_money.setVisibility(View.GONE);
                // Both prices at 0 show "免费"; a minimum of 0 with a nonzero maximum, for example 0
                // and 30, shows "¥" + FormatUtil.m2(30) + "起"; otherwise the minimum is the one
                // formatted.
                if (product.getMinProductPrice() == 0) {
                    if (product.getMaxProductPrice() == 0) {
                        holder.text_ispay.setText("免费");
                        holder.text_ispay.setBackground(mContext.getResources().getDrawable(R.drawable.textbg));
                    } else {
                        holder.text_ispay.setText("¥" + FormatUtil.m2(product.getMaxProductPrice()) + "起");
                        holder.text_ispay.setBackground(mContext.getResources().getDrawable(R.color.money));
                    }
                } else {
                    holder.text_ispay.setText("¥" + FormatUtil.m2(product.getMinProductPrice()) + "起");
                    holder.text_ispay.setBackground(mContext.getResources().getDrawable(R.color.money));
                }
            }
        }
        return view;
    }

    /**
     * Inner class holding one row's looked-up child views; one instance is created per inflated
     * row and kept as that row's tag.
     */
    class ViewHolder {
        RoundProgressBar progress;
        TextView name;
        TextView text_zhishu;
        TextView text_ispay;
        TextView text_productname;
        TextView text_money;
        TextView text_tag;
        TextView text_max;
        ImageView img_main;
        RelativeLayout rl_money, rl_progress;
    }
}
