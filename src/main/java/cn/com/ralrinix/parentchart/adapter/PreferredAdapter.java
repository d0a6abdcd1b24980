/*
 * Turns a list of PreferredModel entries into a RecyclerView grid of product cards, each sized
 * from the screen width. getItemViewType sends entries with an empty product type to a blank
 * placeholder cell and all others to a full card; onCreateViewHolder builds the matching holder,
 * and onBindViewHolder fills only full cards. A card takes its image, name, price and count from
 * the first non-null of activity, course, ticket or live class, in that order. The isNeedMark flag
 * decides whether a type label is drawn. Live-class cards keep a pulsing animator in the dot
 * view's tag so that a reused row can stop it.
 */
package cn.com.ralrinix.parentchart.adapter;

import android.animation.ObjectAnimator;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.bean.ActivittiesInfo;
import cn.com.ralrinix.parentchart.bean.CourseProductinfo;
import cn.com.ralrinix.parentchart.bean.FormatUtil;
import cn.com.ralrinix.parentchart.bean.LiveClassModel;
import cn.com.ralrinix.parentchart.bean.PreferredModel;
import cn.com.ralrinix.parentchart.bean.SimpleProduct;
import cn.com.ralrinix.parentchart.view.CircleImageView;

import com.bumptech.glide.Glide;
import com.obravex.common.glide.AdapterImageViewTarget;
import com.obravex.common.glide.GlideRoundCornerTransform;
import com.obravex.common.utils.ScreenUtil;
import com.obravex.common.view.BaseAdapter;

import java.util.List;

public class PreferredAdapter extends BaseAdapter<PreferredModel> {

    /**
     * Card image width in pixels, shared by every holder: half of the screen width left after 72dp
     * is taken out. It is computed once, in the constructor.
     */
    private int smallImageViewWidth;
    /**
     * Card image height, fixed at 13/10 of the width so every card has the same aspect.
     */
    private int smallImageViewHeight;
    /**
     * When true, each full card shows a type label; read only at bind time.
     */
    private boolean isNeedMark;

    public PreferredAdapter(List<PreferredModel> datas) {
        super(datas);
        // Example: on a 1080 px wide screen where dip2px(72f) returns 216, the width is (1080 -
        // 216) / 2 = 432.
        smallImageViewWidth = (ScreenUtil.getScreenWidth() - ScreenUtil.dip2px(72f)) / 2;
        // Multiplying before dividing keeps integer precision: 432 * 13 = 5616, and 5616 / 10 =
        // 561.
        smallImageViewHeight = smallImageViewWidth * 13 / 10;
    }

    /**
     * No notify is sent, so rows already on screen keep their old label until they are bound
     * again.
     */
    public void setNeedMark(boolean needMark) {
        isNeedMark = needMark;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        // Any type other than 0 gets the full card layout.
        if (viewType == 0) {
            vh = new PlaceHolderViewHolder(createView(parent, R.layout.item_preferred_placeholder));
        } else {
            vh = new PreferredViewHolder(createView(parent, R.layout.item_preferred));
        }
        return vh;
    }

    @Override
    public int getItemViewType(int position) {
        // TextUtils.isEmpty treats null and "" alike, so both give the placeholder type.
        if (TextUtils.isEmpty(mList.get(position).getProductType())) {
            return 0;//占位布局
        } else {
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Placeholder holders get no binding at all; their look comes from their layout and the
        // size set in their constructor.
        if (holder instanceof PreferredViewHolder) {
            PreferredViewHolder viewHolder = (PreferredViewHolder) holder;
            Object object = mList.get(position);
            if (object instanceof PreferredModel) {
                PreferredModel model = (PreferredModel) object;
                // These defaults (empty URL and name, zero count and fee) stay in place when none
                // of the four sub-models is set.
                String preImgUrl = "";
                String productName = "";
                int saleCount = 0;
                double applyFee = 0;
                // Only the first non-null sub-model in this order feeds the fields, even if a
                // model carries several; the label and status sections below test the activity
                // first in the same way.
                if (model.getActivity() != null) {
                    ActivittiesInfo activittiesInfo = model.getActivity();
                    preImgUrl = activittiesInfo.getPrePicUrl();
                    saleCount = activittiesInfo.getJoinedNum();
                    applyFee = activittiesInfo.getApplyFee();
                    productName = activittiesInfo.getTitle();
                } else if (model.getCourse() != null) {
                    CourseProductinfo productinfo = model.getCourse();
                    preImgUrl = productinfo.getPreImageUrl();
                    saleCount = productinfo.getSoldCount();
                    applyFee = productinfo.getMinProductPrice();
                    productName = productinfo.getProductName();
                } else if (model.getTicket() != null) {
                    SimpleProduct simpleProduct = model.getTicket();
                    preImgUrl = simpleProduct.getPreImageUrl();
                    saleCount = simpleProduct.getSoldCount();
                    applyFee = simpleProduct.getMinProductPrice();
                    productName = simpleProduct.getProductName();
                } else if (model.getClassShow() != null) {
                    LiveClassModel liveClassModel = model.getClassShow();
                    preImgUrl = liveClassModel.getPreImageUrl();
                    saleCount = liveClassModel.getSoldCount();
                    applyFee = liveClassModel.getMinProductPrice();
                    productName = liveClassModel.getProductName();
                }
                //border mark
                if (isNeedMark) {
                    // Visibility is set in both branches because holders are reused and would
                    // otherwise keep the last row's state.
                    viewHolder.tvMark.setVisibility(View.VISIBLE);
                    if (model.getActivity() != null) {
                        viewHolder.tvMark.setText("活动");
                    } else if (model.getCourse() != null) {
                        viewHolder.tvMark.setText("课程");
                    } else if (model.getTicket() != null) {
                        viewHolder.tvMark.setText("亲子");
                    } else if (model.getClassShow() != null) {
                        viewHolder.tvMark.setText("直播");
                    }
                } else {
                    viewHolder.tvMark.setVisibility(View.GONE);
                }
                // The same rounded default drawable shows while loading and as the fallback; the
                // target is given the shared card width.
                Glide.with(mContext)
                        .load(preImgUrl)
                        .asBitmap()
                        .fallback(R.drawable.bg_default_corner)
                        .placeholder(R.drawable.bg_default_corner)
                        .transform(new GlideRoundCornerTransform(mContext, 8))
                        .into(new AdapterImageViewTarget(viewHolder.imgDesc, smallImageViewWidth));
                viewHolder.tvDesc.setText("" + productName);
                // The activity and free-price checks below may overwrite this text with the free
                // label.
                viewHolder.tvSalePrice.setText(String.format("￥ %s起", FormatUtil.m2(applyFee)));

                //活动参加人数、报名状态
                if (model.getActivity() != null) {
                    ActivittiesInfo activittiesInfo = model.getActivity();
                    // A zero count clears the text instead of showing a zero, since a reused view
                    // would still hold the previous row's count.
                    if (saleCount == 0) {
                        viewHolder.tvSaleCount.setText("");
                    } else {
                        viewHolder.tvSaleCount.setText(saleCount + "人报名");
                    }
                    // The state label is reset first, then set to the review text if an article
                    // exists; a non-expired activity overwrites that text with its sign-up status.
                    // So the review text only survives on expired activities.
                    viewHolder.tvStateDesc.setVisibility(View.GONE);
                    if (activittiesInfo.isHaveRefArticle) {
                        viewHolder.tvStateDesc.setVisibility(View.VISIBLE);
                        viewHolder.tvStateDesc.setText("活动回顾");
                    }
                    // An expired activity shows the end overlay and hides the background view; an
                    // active one does the reverse.
                    if (activittiesInfo.isExpired()) {
                        viewHolder.llEnd.setVisibility(View.VISIBLE);
                        viewHolder.bgView.setVisibility(View.GONE);
                    } else {
                        viewHolder.llEnd.setVisibility(View.GONE);
                        viewHolder.bgView.setVisibility(View.VISIBLE);
                        viewHolder.tvStateDesc.setVisibility(View.VISIBLE);
                        if (activittiesInfo.isApplyEnd()) {
                            viewHolder.tvStateDesc.setText("报名已截止");
                        } else {
                            viewHolder.tvStateDesc.setText("活动招募中");
                        }
                    }
                    // A fee of exactly 0 replaces the price template with the free label.
                    if (model.getActivity().getApplyFee() == 0) {
                        viewHolder.tvSalePrice.setText("免费");
                    }
                } else {
                    // Non-activity cards never show the end overlay or the background view,
                    // whatever a reused holder last showed.
                    viewHolder.llEnd.setVisibility(View.GONE);
                    viewHolder.bgView.setVisibility(View.GONE);
                    if (saleCount == 0) {
                        viewHolder.tvSaleCount.setText("");
                    } else {
                        viewHolder.tvSaleCount.setText("已售" + saleCount);
                    }
                    viewHolder.tvStateDesc.setVisibility(View.GONE);
                    // Courses are judged free by their maximum price, while the shown price uses
                    // the minimum price.
                    if (model.getCourse() != null && model.getCourse().getMaxProductPrice() == 0) {
                        viewHolder.tvSaleCount.setVisibility(View.GONE);
                        viewHolder.tvSalePrice.setText("免费");
                    } else {
                        viewHolder.tvSaleCount.setVisibility(View.VISIBLE);
                    }
                    // The else-if keeps this block from undoing the course result. Trace: a free
                    // course hides the count above; here the class show is null and the course is
                    // not null, so neither branch runs and the count stays hidden.
                    if (model.getClassShow() != null && model.getClassShow().getMaxProductPrice() == 0) {
                        viewHolder.tvSaleCount.setVisibility(View.GONE);
                        viewHolder.tvSalePrice.setText("免费");
                    } else if (model.getCourse() == null) {
                        viewHolder.tvSaleCount.setVisibility(View.VISIBLE);
                    }
                }

                //直播模块
                if (model.getClassShow() != null) {
                    viewHolder.llLiveDuring.setVisibility(View.VISIBLE);
                    // getClassState must not be null here, since equals is called on it.
                    if (model.getClassShow().getClassState().equals("直播中")) {
                        viewHolder.llLiveDuring.setBackgroundResource(R.drawable.shape_rect_65000000);
                        ((TextView) viewHolder.llLiveDuring.findViewById(R.id.tv_live_state)).setText("直播中");
                        CircleImageView imgRound = (CircleImageView) viewHolder.llLiveDuring.findViewById(R.id.img_round_red);
                        imgRound.setVisibility(View.VISIBLE);
                        // Any animator left on this reused dot is cancelled before a new one
                        // starts, so two animators never drive the same alpha.
                        if (imgRound.getTag() != null) {
                            ((ObjectAnimator) imgRound.getTag()).cancel();
                        }
                        //透明度渐变动画
                        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(imgRound,
                                "alpha", 1f, 0.2f, 1f);
                        // Alpha goes 1 to 0.2 and back to 1 over 1600 ms at a linear rate, about
                        // 800 ms each way, and restarts without end until cancelled.
                        objectAnimator.setDuration(1600);
                        objectAnimator.setRepeatCount(ObjectAnimator.INFINITE);
                        objectAnimator.setRepeatMode(ObjectAnimator.RESTART);
                        objectAnimator.setInterpolator(new LinearInterpolator());
                        objectAnimator.start();
                        // The tag is the only reference kept to the running animator; the later
                        // binds of this holder use it to cancel the animator.
                        imgRound.setTag(objectAnimator);
                    } else {
                        viewHolder.llLiveDuring.setBackgroundResource(R.drawable.shape_rect_stroke_65000000);
                        ((TextView) viewHolder.llLiveDuring.findViewById(R.id.tv_live_state)).setText("直播课程");
                        CircleImageView imgRound = (CircleImageView) viewHolder.llLiveDuring.findViewById(R.id.img_round_red);
                        // A class that is not live hides the dot and stops any pulse from an
                        // earlier binding.
                        imgRound.setVisibility(View.GONE);
                        if (imgRound.getTag() != null) {
                            ((ObjectAnimator) imgRound.getTag()).cancel();
                        }
                    }
                } else {
                    // Without a live class the module is hidden, and a pulse left on this holder
                    // from an earlier row is still cancelled.
                    viewHolder.llLiveDuring.setVisibility(View.GONE);
                    CircleImageView imgRound = (CircleImageView) viewHolder.llLiveDuring.findViewById(R.id.img_round_red);
                    if (imgRound.getTag() != null) {
                        ((ObjectAnimator) imgRound.getTag()).cancel();
                    }
                }

            }
        }
    }

    /**
     * Holds a full card's views; the constructor forces the image, end overlay and top area to the
     * shared card size.
     */
    class PreferredViewHolder extends RecyclerView.ViewHolder {

        ImageView imgDesc;
        RelativeLayout rlTop;
        TextView tvStateDesc;
        TextView tvDesc;
        TextView tvSalePrice;
        TextView tvSaleCount;
        LinearLayout llEnd;
        TextView tvMark;
        LinearLayout llLiveDuring;
        View bgView;

        public PreferredViewHolder(View itemView) {
            super(itemView);
            imgDesc = (ImageView) itemView.findViewById(R.id.img_desc);
            // These new params replace those from the XML, so any margins or rules declared there
            // for these views are dropped. The image and the end overlay get the same size, so the
            // overlay covers the image exactly.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(smallImageViewWidth, smallImageViewHeight);
            imgDesc.setLayoutParams(layoutParams);
            llEnd = (LinearLayout) itemView.findViewById(R.id.ll_activity_end);
            RelativeLayout.LayoutParams layoutParamsCourseEnd = new RelativeLayout.LayoutParams(smallImageViewWidth, smallImageViewHeight);
            llEnd.setLayoutParams(layoutParamsCourseEnd);
            rlTop = (RelativeLayout) itemView.findViewById(R.id.rl_top);
            LinearLayout.LayoutParams layoutParamsTop = new LinearLayout.LayoutParams(smallImageViewWidth, smallImageViewHeight);
            rlTop.setLayoutParams(layoutParamsTop);
            bgView = itemView.findViewById(R.id.view_bg);
            tvStateDesc = (TextView) itemView.findViewById(R.id.tv_state_desc);
            tvDesc = (TextView) itemView.findViewById(R.id.tv_desc);
            tvSalePrice = (TextView) itemView.findViewById(R.id.tv_sale_price);
            tvSaleCount = (TextView) itemView.findViewById(R.id.tv_sale_count);
            tvMark = (TextView) itemView.findViewById(R.id.tv_mark);
            llLiveDuring = (LinearLayout) itemView.findViewById(R.id.ll_live_during);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        // The position is read at click time, so the item passed is the one now at
                        // that layout slot, not the one from the last bind.
                        mListener.onItemClick(itemView, getLayoutPosition(), mList.get(getLayoutPosition()));
                    }
                }
            });
        }
    }

    /**
     * A blank cell given the card size, so placeholders take the same space as real cards in the
     * grid.
     */
    class PlaceHolderViewHolder extends RecyclerView.ViewHolder {

        public PlaceHolderViewHolder(View itemView) {
            super(itemView);
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            // When the view has no params, new ones are made; otherwise the existing ones are
            // resized, keeping their class and other settings.
            if (layoutParams == null) {
                layoutParams = new ViewGroup.LayoutParams(smallImageViewWidth, smallImageViewHeight);
            } else {
                layoutParams.width = smallImageViewWidth;
                layoutParams.height = smallImageViewHeight;
            }
            itemView.setLayoutParams(layoutParams);
        }
    }
}
