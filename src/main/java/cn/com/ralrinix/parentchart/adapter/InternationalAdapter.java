/*
 * Binds a list of ScreenChildItemModel entries to a RecyclerView. The item at position 0 is shown
 * as a full-width card and every later item as a half-width card. getItemViewType picks the type,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it from the
 * four-slot array built by getInfo. That array turns whichever of the item's activity, course,
 * ticket, article or class data is present into a caption, image URL, video flag and tag icon.
 * Both holders share the same live-badge handling, which keeps a pulsing alpha animator in the red
 * dot's view tag so a recycled view can cancel it before reuse.
 */
package cn.com.ralrinix.parentchart.adapter;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.support.v7.widget.CardView;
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
import cn.com.ralrinix.parentchart.bean.FormatUtil;
import cn.com.ralrinix.parentchart.bean.ScreenChildItemModel;
import cn.com.ralrinix.parentchart.bean.ScreenCommentModel;
import cn.com.ralrinix.parentchart.view.CircleImageView;
import cn.com.ralrinix.parentchart.view.VerticalViewPager;
import cn.com.ralrinix.parentchart.view.ViewPagerScroller;

import com.bumptech.glide.Glide;
import com.obravex.common.listener.OnNoDoubleClickListener;
import com.obravex.common.utils.EmptyUtil;
import com.obravex.common.utils.ScreenUtil;
import com.obravex.common.view.BaseAdapter;

import java.util.List;

public class InternationalAdapter extends BaseAdapter<ScreenChildItemModel> {
    public InternationalAdapter(List list) {
        super(list);
    }

    /**
     * 创建一个ViewHolder
     */
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 0 comes only from position 0 in getItemViewType; any other value gets the
        // small layout.
        if (viewType == 0) {
            View view = createView(parent, R.layout.item_international_b);
            return new BigViewHolder(view);
        } else {
            View view = createView(parent, R.layout.item_international_s);
            return new SmallViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ScreenChildItemModel bean = mList.get(position);
        // getInfo is rebuilt on every bind. Slot 3 is always set to an int, so the (int) casts
        // below cannot fail, while slot 2 stays null for anything but an article.
        final Object[] info = getInfo(bean);//0为文本内容1为图片2为是否无视频3为标签图标
        if (holder instanceof BigViewHolder) {
            final BigViewHolder bigViewHolder = (BigViewHolder) holder;
            bigViewHolder.tvCardDesc.setText(bean.getScenarioItemName());
            bigViewHolder.tvCardReadCount.setText((String) info[0]);
            bigViewHolder.tvCardTagName.setText(bean.getTagName());
            // Only articles fill slot 2, so for other item types the play icon is hidden.
            if (info[2] != null && info[2] instanceof Boolean) {
                bigViewHolder.imgPlay.setVisibility(((Boolean) info[2]) ? View.GONE : View.VISIBLE);
            } else {
                bigViewHolder.imgPlay.setVisibility(View.GONE);
            }

            // The live badge depends only on classShow, not on which branch getInfo took. An item
            // with both an activity and a class show gets the activity's caption and image but
            // still shows the badge.
            if (bean.getClassShow() != null) {
                bigViewHolder.llLiveState.setVisibility(View.VISIBLE);
                // Any state other than the exact string "直播中" falls to the outlined background and
                // the "直播课程" label.
                if (bean.getClassShow().getClassState().equals("直播中")) {
                    bigViewHolder.llLiveState.setBackgroundResource(R.drawable.shape_rect_65000000);
                    TextView txtState = bigViewHolder.llLiveState.findViewById(R.id.tv_live_state);
                    txtState.setText("直播中");
                    CircleImageView imgRoundRed = bigViewHolder.llLiveState.findViewById(R.id.img_round_red);
                    imgRoundRed.setVisibility(View.VISIBLE);
                    // Views are recycled, so the dot may still carry an endless animator from an
                    // earlier bind; cancelling it first keeps two animators from driving the same
                    // alpha at once.
                    if (imgRoundRed.getTag() != null) {
                        ObjectAnimator animator = (ObjectAnimator) imgRoundRed.getTag();
                        animator.cancel();
                    }
                    // Pulses the dot from opaque to 0.2 alpha and back over 1600ms, restarting
                    // without end. The animator is kept in the tag so later binds can find and
                    // cancel it.
                    ObjectAnimator animator = ObjectAnimator.ofFloat(imgRoundRed, "alpha", 1f, 0.2f, 1f);
                    animator.setDuration(1600);
                    animator.setRepeatCount(ValueAnimator.INFINITE);
                    animator.setRepeatMode(ValueAnimator.RESTART);
                    animator.setInterpolator(new LinearInterpolator());
                    animator.start();
                    imgRoundRed.setTag(animator);
                } else {
                    bigViewHolder.llLiveState.setBackgroundResource(R.drawable.shape_rect_stroke_65000000);
                    TextView txtState = bigViewHolder.llLiveState.findViewById(R.id.tv_live_state);
                    txtState.setText("直播课程");

                    CircleImageView imgRoundRed = bigViewHolder.llLiveState.findViewById(R.id.img_round_red);
                    imgRoundRed.setVisibility(View.GONE);
                    // The animator is cancelled even though the dot is now hidden, so an endless
                    // animation from a previous live item does not keep running on the recycled
                    // view.
                    if (imgRoundRed.getTag() != null) {
                        ObjectAnimator animator = (ObjectAnimator) imgRoundRed.getTag();
                        animator.cancel();
                    }
                }
            } else {
                // With no class show the badge is hidden, and any animator left from a previous
                // live item is stopped the same way.
                bigViewHolder.llLiveState.setVisibility(View.GONE);
                CircleImageView imgRoundRed = bigViewHolder.llLiveState.findViewById(R.id.img_round_red);
                if (imgRoundRed.getTag() != null) {
                    ObjectAnimator animator = (ObjectAnimator) imgRoundRed.getTag();
                    animator.cancel();
                }
            }
            // The big card spans the screen minus 36dp. For example, on a 1080px screen where
            // dip2px(36) returns 108, the width is 972 and the 16:9 height is 972 * 9 / 16 = 546
            // after integer division.
            int width = ScreenUtil.getScreenWidth() - ScreenUtil.dip2px(36);
            // The container and the image get the same 16:9 size so the card and its picture
            // match.
            resetImageViewLayoutParams(bigViewHolder.rlCard, width);
            resetImageViewLayoutParams(bigViewHolder.imgCard, width);
            // The query appended to the image URL carries the card's pixel width and the same
            // integer 16:9 height used for the layout. bg_default shows while loading and on
            // error.
            Glide.with(mContext).load(info[1] + "?imageView2/1/w/" + width + "/h/" + width * 9 / 16).
                    asBitmap().placeholder(R.drawable.bg_default).error(R.drawable.bg_default).into(bigViewHolder.imgCard);

            //加载评论
            List<ScreenCommentModel> list = bean.getLatestUpdateMsg();
            // A fresh scroller and ScreenCommentAdapter are attached on each bind, so a recycled
            // pager never keeps the previous item's comments. Each page change is set to take
            // 2000ms.
            if (!EmptyUtil.isListEmpty(list)) {
                bigViewHolder.vpComment.setVisibility(View.VISIBLE);
                ViewPagerScroller scroller = new ViewPagerScroller(mContext);
                scroller.initViewPagerScroll(bigViewHolder.vpComment);
                scroller.setScrollDuration(2000);
                ScreenCommentAdapter adapter = new ScreenCommentAdapter(mContext, list);
                bigViewHolder.vpComment.setAdapter(adapter);
                // Keeps the comment pager from taking focus.
                bigViewHolder.vpComment.setFocusable(false);
                // Auto-scrolling starts only with at least two comments, since a single page has
                // nothing to move to.
                if (list.size() > 1) {
                    bigViewHolder.vpComment.autoScroll();
                }
            } else {
                bigViewHolder.vpComment.setVisibility(View.GONE);
            }

            // Slot 3 is 0 when getInfo chose no topic icon, which hides the tag; otherwise it is a
            // drawable resource id.
            if ((int) info[3] != 0) {
                bigViewHolder.imgTopicTag.setVisibility(View.VISIBLE);
                bigViewHolder.imgTopicTag.setImageResource((int) info[3]);
            } else {
                bigViewHolder.imgTopicTag.setVisibility(View.GONE);
            }

        } else {
            SmallViewHolder smallViewHolder = (SmallViewHolder) holder;
            smallViewHolder.tvCard2Desc.setText(bean.getScenarioItemName());
            smallViewHolder.tvCard2ReadCount.setText((String) info[0]);
            smallViewHolder.tvCard2TagName.setText(bean.getTagName());

            // The small layout has its own ids, ending in _2, for the badge views. The dot is
            // looked up once before branching because every branch uses it.
            CircleImageView imgRoundRed = smallViewHolder.llLiveState2.findViewById(R.id.img_round_red_2);
            if (bean.getClassShow() != null) {
                if (bean.getClassShow().getClassState().equals("直播中")) {
                    smallViewHolder.llLiveState2.setVisibility(View.VISIBLE);
                    imgRoundRed.setVisibility(View.VISIBLE);
                    TextView txtState = smallViewHolder.llLiveState2.findViewById(R.id.tv_live_state_2);
                    txtState.setText("直播中");
                    if (imgRoundRed.getTag() != null) {
                        ObjectAnimator animator = (ObjectAnimator) imgRoundRed.getTag();
                        animator.cancel();
                    }
                    ObjectAnimator animator = ObjectAnimator.ofFloat(imgRoundRed, "alpha", 1f, 0.2f, 1f);
                    animator.setDuration(1600);
                    animator.setRepeatCount(ValueAnimator.INFINITE);
                    animator.setRepeatMode(ValueAnimator.RESTART);
                    animator.setInterpolator(new LinearInterpolator());
                    animator.start();
                    imgRoundRed.setTag(animator);
                } else {
                    // Unlike the big card, the small badge keeps the same background in both
                    // states; only the dot and the label change.
                    smallViewHolder.llLiveState2.setVisibility(View.VISIBLE);
                    imgRoundRed.setVisibility(View.GONE);
                    if (imgRoundRed.getTag() != null) {
                        ObjectAnimator animator = (ObjectAnimator) imgRoundRed.getTag();
                        animator.cancel();
                    }
                    TextView txtState = smallViewHolder.llLiveState2.findViewById(R.id.tv_live_state_2);
                    txtState.setText("直播课程");
                }
            } else {
                smallViewHolder.llLiveState2.setVisibility(View.GONE);
                if (imgRoundRed.getTag() != null) {
                    ObjectAnimator animator = (ObjectAnimator) imgRoundRed.getTag();
                    animator.cancel();
                }
            }
            if (info[2] != null && info[2] instanceof Boolean) {
                smallViewHolder.imgPlay2.setVisibility(((Boolean) info[2]) ? View.GONE : View.VISIBLE);
            } else {
                smallViewHolder.imgPlay2.setVisibility(View.GONE);
            }
            // Two cards share a row, so the width is the screen width minus 44dp, halved. With
            // 1080px and dip2px(44) = 132, that gives 474 wide and 474 * 9 / 16 = 266 high.
            int width = (ScreenUtil.getScreenWidth() - ScreenUtil.dip2px(44)) / 2;
            // The outer layout and the CardView get only the width; the image gets both the width
            // and its 16:9 height.
            smallViewHolder.llCard.getLayoutParams().width = width;
            resetImageViewLayoutParams(smallViewHolder.imgCard2, width);
            smallViewHolder.cardView.getLayoutParams().width = width;
            Glide.with(mContext).load(info[1] + "?imageView2/1/w/" + width + "/h/" + width * 9 / 16).
                    asBitmap().placeholder(R.drawable.bg_default).error(R.drawable.bg_default).into(smallViewHolder.imgCard2);


            if ((int) info[3] != 0) {
                smallViewHolder.imgTopicTag.setVisibility(View.VISIBLE);
                smallViewHolder.imgTopicTag.setImageResource((int) info[3]);
            } else {
                smallViewHolder.imgTopicTag.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sets a 16:9 box on the view's existing LayoutParams, changing that object in place. A width
     * of 0 falls back to the view's measured width.
     */
    private void resetImageViewLayoutParams(View view, int width) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        int w = width == 0 ? view.getMeasuredWidth() : width;
        int h = w * 9 / 16;
        layoutParams.width = w;
        layoutParams.height = h;
    }

    /**
     * Checks activity, course, ticket, article and class show in that order and fills the slots
     * from the first one present, so later sources are ignored. When none is present, only slot 3
     * is set.
     */
    private Object[] getInfo(ScreenChildItemModel bean) {
        Object[] info = new Object[4];
        info[3] =0;//图标
        if (bean.getActivity() != null) {
            // Expiry is checked before the application deadline, so an expired activity shows
            // "活动结束" even if its sign-up has also closed.
            if (bean.getActivity().isExpired()) {
                info[0] = "活动结束";
            } else if (bean.getActivity().isApplyEnd()) {
                info[0] = "报名截止";
            } else {
                info[0] = "招募中";
            }
            info[1] = bean.getActivity().getMainPicUrl();
        } else if (bean.getCourse() != null) {
            // The label keys off the maximum price: only when it is 0 is the item shown as free.
            // Otherwise the minimum price, formatted by FormatUtil.m2, is shown as a starting
            // price.
            if (bean.getCourse().getMaxProductPrice() == 0) {
                info[0] = "免费";
            } else {
                info[0] = String.format("￥%s起", FormatUtil.m2(bean.getCourse().getMinProductPrice()));
            }
            info[1] = bean.getCourse().getMainImageUrl();
        } else if (bean.getTicket() != null) {
            if (bean.getTicket().getMaxProductPrice() == 0) {
                info[0] = "免费";
            } else {
                info[0] = String.format("￥%s起", FormatUtil.m2(bean.getTicket().getMinProductPrice()));
            }
            info[1] = bean.getTicket().getMainImageUrl();
        } else if (bean.getArticle() != null) {
            // A zero read count yields an empty caption rather than "0人已读".
            if (bean.getArticle().getReadCount() == 0) {
                info[0] = "";
            } else {
                info[0] = bean.getArticle().getReadCount() + "人已读";
            }
            info[1] = bean.getArticle().getPrePicUrl();
            // True when the article has no preview video URL, which the binder turns into a hidden
            // play icon.
            info[2] = TextUtils.isEmpty(bean.getArticle().getPreVedioUrl());
            if (bean.getArticle().isTopic()) {
                info[3] = R.mipmap.icon_home_topic;
            }
            // This check runs after isTopic, so an article flagged both ways gets the new-topic
            // icon.
            if (bean.getArticle().isNewTopic()) {
                info[3] =R.mipmap.icon_home_new_topic;
            }
        } else if (bean.getClassShow() != null) {
            // Zero sales give an empty caption; otherwise the count follows "已售".
            if (bean.getClassShow().getSoldCount() == 0) {
                info[0] = "";
            } else {
                info[0] = "已售" + bean.getClassShow().getSoldCount();
            }
            info[1] = bean.getClassShow().getMainImageUrl();
        }
        return info;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the first row uses the big layout; every other position is small, whatever the item
        // holds.
        if (position == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    class BigViewHolder extends RecyclerView.ViewHolder {
        private ImageView imgCard;
        private TextView tvCardDesc;
        private TextView tvCardTagName;
        private TextView tvCardReadCount;
        private ImageView imgPlay;
        private VerticalViewPager vpComment;
        private LinearLayout llLiveState;
        private RelativeLayout rlCard;
        private ImageView imgTopicTag;

        public BigViewHolder(View view) {
            super(view);
            imgCard = (ImageView) view.findViewById(R.id.img_card);
            tvCardDesc = (TextView) view.findViewById(R.id.tv_card_desc);
            tvCardTagName = view.findViewById(R.id.tv_card_tag_name);
            tvCardReadCount = (TextView) view.findViewById(R.id.tv_card_read_count);
            imgPlay = (ImageView) view.findViewById(R.id.img_play);
            vpComment = view.findViewById(R.id.vp_comment);
            llLiveState = view.findViewById(R.id.ll_live_state);
            rlCard = view.findViewById(R.id.rl_card);
            imgTopicTag = view.findViewById(R.id.img_topic_tag);

            view.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    if (mListener != null) {
                        // getLayoutPosition is read at click time, so the item passed matches the
                        // row's current place even if the list shifted since it was bound.
                        mListener.onItemClick(v, getLayoutPosition(), mList.get(getLayoutPosition()));
                    }
                }
            });
        }
    }

    class SmallViewHolder extends RecyclerView.ViewHolder {
        private ImageView imgCard2;
        private TextView tvCard2Desc;
        private TextView tvCard2TagName;
        private TextView tvCard2ReadCount;
        private ImageView imgPlay2;
        private LinearLayout llLiveState2;
        private LinearLayout llCard;
        private ImageView imgTopicTag;
        private CardView cardView;

        public SmallViewHolder(View view) {
            super(view);
            imgCard2 = (ImageView) view.findViewById(R.id.img_card_2);
            tvCard2Desc = (TextView) view.findViewById(R.id.tv_card_2_desc);
            tvCard2TagName = (TextView) view.findViewById(R.id.tv_card_2_tag_name);
            tvCard2ReadCount = (TextView) view.findViewById(R.id.tv_card_2_read_count);
            imgPlay2 = (ImageView) view.findViewById(R.id.img_play_2);
            llLiveState2 = view.findViewById(R.id.ll_live_state_2);
            llCard = view.findViewById(R.id.ll_card);
            imgTopicTag = view.findViewById(R.id.img_topic_tag_2);
            cardView = view.findViewById(R.id.cardView);

            // Same click handling as the big card, reporting the item at the current layout
            // position.
            view.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    if (mListener != null) {
                        mListener.onItemClick(v, getLayoutPosition(), mList.get(getLayoutPosition()));
                    }
                }
            });
        }
    }


}
