/*
 * Renders ScreenChildItemModel items in a RecyclerView, showing position 0 as a large card and
 * every other position as a small card. onBindViewHolder first calls getInfo to reduce whichever
 * of activity, course, ticket, article or class show the item carries to a four-slot array: status
 * text, image URL, an optional Boolean for the play icon, and a topic icon resource or 0. It then
 * fills the holder's views from that array. A live badge starts an endlessly repeating alpha
 * animator and stores it in the red dot's tag, so a later bind of the recycled view can cancel it.
 * Click handling lives in the holders, which forward the item at the holder's layout position to
 * the inherited mClickListener or mListener.
 */
package cn.com.ralrinix.parentchart.adapter;

import android.animation.ObjectAnimator;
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

public class DomesticAdapter extends BaseAdapter<ScreenChildItemModel> {

    public DomesticAdapter(List<ScreenChildItemModel> list) {
        super(list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType, which returns 0 only for position 0.
        if (viewType == 0) {
            return new BigViewHolder(createView(parent, R.layout.item_domestic_b));
        } else {
            return new SmallViewHolder(createView(parent, R.layout.item_domestic_s));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ScreenChildItemModel item = mList.get(position);

        // Slot 0 stays null when the item carries none of the five parts getInfo checks.
        Object[] objs = getInfo(item);

        if (holder instanceof BigViewHolder) {
            BigViewHolder bigViewHolder = (BigViewHolder) holder;

            bigViewHolder.tvCardDesc.setText(item.getScenarioItemName());
            bigViewHolder.tvCardReadCount.setText((String) objs[0]);
            bigViewHolder.tvCardTagName.setText(item.getTagName());

            // Only article items set objs[2]; for other items the play icon is hidden.
            if (objs[2] != null && objs[2] instanceof Boolean) {
                bigViewHolder.imgPlay.setVisibility((boolean) objs[2] ? View.GONE : View.VISIBLE);
            } else {
                bigViewHolder.imgPlay.setVisibility(View.GONE);
            }

            // A class state equal to "直播中" gets the filled background and a pulsing dot; any other
            // state gets the stroked background, the text "直播课程" and a hidden dot.
            if (item.getClassShow() != null) {
                bigViewHolder.llLiveState.setVisibility(View.VISIBLE);
                if (item.getClassShow().getClassState().equals("直播中")) {
                    bigViewHolder.llLiveState.setBackgroundResource(R.drawable.shape_rect_65000000);
                    TextView tvLiveState = bigViewHolder.llLiveState.findViewById(R.id.tv_live_state);
                    tvLiveState.setText("直播中");
                    CircleImageView imgRoundRed = bigViewHolder.llLiveState.findViewById(R.id.img_round_red);
                    imgRoundRed.setVisibility(View.VISIBLE);
                    // A recycled view may still carry a running animator from an earlier bind;
                    // without cancelling it, a second animator would drive the same dot.
                    if (imgRoundRed.getTag() != null) {
                        ((ObjectAnimator) imgRoundRed.getTag()).cancel();
                    }
                    // Fades alpha 1 → 0.2 → 1 over 1600 ms, restarting forever at a constant rate.
                    ObjectAnimator animator = ObjectAnimator.ofFloat(imgRoundRed, "alpha", 1, 0.2f, 1);
                    animator.setDuration(1600);
                    animator.setRepeatCount(ObjectAnimator.INFINITE);
                    animator.setRepeatMode(ObjectAnimator.RESTART);
                    animator.setInterpolator(new LinearInterpolator());
                    animator.start();
                    // The tag is the only handle to the animator, and every other branch uses it
                    // to stop the pulse.
                    imgRoundRed.setTag(animator);
                } else {
                    bigViewHolder.llLiveState.setBackgroundResource(R.drawable.shape_rect_stroke_65000000);
                    TextView tvLiveState = bigViewHolder.llLiveState.findViewById(R.id.tv_live_state);
                    tvLiveState.setText("直播课程");
                    CircleImageView imgRed = bigViewHolder.llLiveState.findViewById(R.id.img_round_red);
                    imgRed.setVisibility(View.GONE);
                    if (imgRed.getTag() != null)
                        ((ObjectAnimator) imgRed.getTag()).cancel();
                }
            } else {
                //字段为null，处理为原始状态
                bigViewHolder.llLiveState.setVisibility(View.GONE);

                // Cancelled even though the badge is hidden, so a view recycled from a live card
                // stops animating.
                CircleImageView imgRed = bigViewHolder.llLiveState.findViewById(R.id.img_round_red);
                if (imgRed.getTag() != null) {
                    ((ObjectAnimator) imgRed.getTag()).cancel();
                }
            }

            // Example: with a screen width of 1080 and dip2px(36) returning 108, the width is 972
            // and resetImageViewLayoutParams gives a height of 972*9/16 = 546.
            int imageWidth = ScreenUtil.getScreenWidth() - ScreenUtil.dip2px(36);
            resetImageViewLayoutParams(bigViewHolder.rlCard, imageWidth);
            resetImageViewLayoutParams(bigViewHolder.imgCard, imageWidth);
            // The same width and 16:9 height are appended to the URL as query parameters, e.g.
            // "?imageView2/1/w/972/h/546".
            Glide.with(mContext)
                    .load(objs[1] + "?imageView2/1/w/" + imageWidth + "/h/" + imageWidth * 9 / 16)
                    .asBitmap()
                    .placeholder(R.drawable.bg_default)
                    .error(R.drawable.bg_default)
                    .into(bigViewHolder.imgCard);

            List<ScreenCommentModel> listComment = item.getLatestUpdateMsg();
            // The comment pager shows only when the item has comments, and a new
            // ScreenCommentAdapter is attached on every bind.
            if (!EmptyUtil.isListEmpty(listComment)) {
                bigViewHolder.vpComment.setVisibility(View.VISIBLE);
                //设置ViewPager的切换速度
                ViewPagerScroller scroller = new ViewPagerScroller(mContext);
                // The scroller is attached to the pager and set to 2000 ms per page switch.
                scroller.initViewPagerScroll(bigViewHolder.vpComment);
                scroller.setScrollDuration(2000);

                bigViewHolder.vpComment.setAdapter(new ScreenCommentAdapter(mContext, listComment));
                bigViewHolder.vpComment.setFocusable(false);
                // Auto-scrolling starts only when there is more than one comment to cycle through.
                if (listComment.size() > 1)
                    bigViewHolder.vpComment.autoScroll();
            } else {
                bigViewHolder.vpComment.setVisibility(View.GONE);
            }

            // getInfo always puts an int in slot 3 (0 by default), so this cast never unboxes
            // null.
            if ((int) objs[3] != 0) {
                bigViewHolder.imgTopicTag.setVisibility(View.VISIBLE);
                bigViewHolder.imgTopicTag.setImageResource((int) objs[3]);
            } else {
                bigViewHolder.imgTopicTag.setVisibility(View.GONE);
            }
        } else {
            SmallViewHolder smallViewHolder = (SmallViewHolder) holder;

            smallViewHolder.tvCard2Desc.setText(item.getScenarioItemName());
            smallViewHolder.tvCard2ReadCount.setText((String) objs[0]);
            smallViewHolder.tvCard2TagName.setText(item.getTagName());

            // Looked up once before the branches because each of the three branches needs the dot.
            CircleImageView imgRed = smallViewHolder.llLiveState2.findViewById(R.id.img_round_red_2);

            if (item.getClassShow() != null) {
                if (item.getClassShow().getClassState().equals("直播中")) {
                    smallViewHolder.llLiveState2.setVisibility(View.VISIBLE);
                    imgRed.setVisibility(View.VISIBLE);
                    TextView tvLiveState = smallViewHolder.llLiveState2.findViewById(R.id.tv_live_state_2);
                    tvLiveState.setText("直播中");
                    if (imgRed.getTag() != null) {
                        ((ObjectAnimator) imgRed.getTag()).cancel();
                    }
                    ObjectAnimator animator = ObjectAnimator.ofFloat(imgRed, "alpha", 1, 0.2f, 1);
                    animator.setDuration(1600);
                    animator.setRepeatCount(ObjectAnimator.INFINITE);
                    animator.setRepeatMode(ObjectAnimator.RESTART);
                    animator.setInterpolator(new LinearInterpolator());
                    animator.start();
                    imgRed.setTag(animator);
                } else {
                    // Unlike the big card, the small badge stays visible in both class states and
                    // is hidden only when there is no class show.
                    smallViewHolder.llLiveState2.setVisibility(View.VISIBLE);
                    imgRed.setVisibility(View.GONE);
                    if (imgRed.getTag() != null) {
                        ((ObjectAnimator) imgRed.getTag()).cancel();
                    }
                    TextView tvLiveState = smallViewHolder.llLiveState2.findViewById(R.id.tv_live_state_2);
                    tvLiveState.setText("直播课程");
                }
            } else {
                smallViewHolder.llLiveState2.setVisibility(View.GONE);
                if (imgRed.getTag() != null) {
                    ((ObjectAnimator) imgRed.getTag()).cancel();
                }
            }

            if (objs[2] != null && objs[2] instanceof Boolean) {
                smallViewHolder.imgPlay2.setVisibility((boolean) objs[2] ? View.GONE : View.VISIBLE);
            } else {
                smallViewHolder.imgPlay2.setVisibility(View.GONE);
            }
            // Example: with a screen width of 1080 and dip2px(44) returning 132, the card is 474
            // wide and the image is 462 wide and 462*9/16 = 259 high. The inner layout gets only a
            // width, not a height.
            int imageWidth = (ScreenUtil.getScreenWidth() - ScreenUtil.dip2px(44)) / 2;
            int imageWidth2 = imageWidth - 12;
            smallViewHolder.rlCard.getLayoutParams().width = imageWidth2;
            resetImageViewLayoutParams(smallViewHolder.imgCard2, imageWidth2);
            smallViewHolder.cardView.getLayoutParams().width = imageWidth;
            Glide.with(mContext)
                    .load(objs[1] + "?imageView2/1/w/" + imageWidth2 + "/h/" + imageWidth2 * 9 / 16)
                    .asBitmap()
                    .placeholder(R.drawable.bg_default)
                    .error(R.drawable.bg_default)
                    .into(smallViewHolder.imgCard2);

            if ((int) objs[3] != 0) {
                smallViewHolder.imgTopicTag.setVisibility(View.VISIBLE);
                smallViewHolder.imgTopicTag.setImageResource((int) objs[3]);
            } else {
                smallViewHolder.imgTopicTag.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Holds the large card's views and wires its two click targets once, when the holder is
     * created.
     */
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
            tvCardTagName = (TextView) view.findViewById(R.id.tv_card_tag_name);
            tvCardReadCount = (TextView) view.findViewById(R.id.tv_card_read_count);
            imgPlay = (ImageView) view.findViewById(R.id.img_play);
            vpComment = (VerticalViewPager) view.findViewById(R.id.vp_comment);
            llLiveState = (LinearLayout) view.findViewById(R.id.ll_live_state);
            rlCard = (RelativeLayout) view.findViewById(R.id.rl_card);
            imgTopicTag = view.findViewById(R.id.img_topic_tag);

            // Before calling mClickListener, the close icon puts the current item into the clicked
            // view's tag, so the listener must read the item from view.getTag().
            view.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mClickListener != null) {
                        view.setTag(mList.get(getLayoutPosition()));
                        mClickListener.onClick(view);
                    }
                }
            });

            // A card tap reaches mListener through onNoDoubleClick, with the layout position and
            // the item at that position.
            view.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View view) {
                    if (mListener != null) {
                        mListener.onItemClick(view, getLayoutPosition(), mList.get(getLayoutPosition()));
                    }
                }
            });

        }
    }

    /**
     * Same structure as BigViewHolder, using the "_2" view ids of the small layout.
     */
    class SmallViewHolder extends RecyclerView.ViewHolder {

        private ImageView imgCard2;
        private TextView tvCard2Desc;
        private TextView tvCard2ReadCount;
        private ImageView imgPlay2;
        private LinearLayout llLiveState2;
        private RelativeLayout rlCard;
        private CardView cardView;
        private TextView tvCard2TagName;
        private ImageView imgTopicTag;

        public SmallViewHolder(View view) {
            super(view);
            imgCard2 = (ImageView) view.findViewById(R.id.img_card_2);
            tvCard2Desc = (TextView) view.findViewById(R.id.tv_card_2_desc);
            tvCard2TagName = (TextView) view.findViewById(R.id.tv_card_2_tag_name);
            tvCard2ReadCount = (TextView) view.findViewById(R.id.tv_card_2_read_count);
            imgPlay2 = (ImageView) view.findViewById(R.id.img_play_2);
            llLiveState2 = (LinearLayout) view.findViewById(R.id.ll_live_state_2);
            rlCard = (RelativeLayout) view.findViewById(R.id.rl_card);
            imgTopicTag = view.findViewById(R.id.img_topic_tag_2);
            cardView = (CardView) view.findViewById(R.id.cardView);

            // As on the big card, the item travels to mClickListener in the close view's tag.
            view.findViewById(R.id.img_close_2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mClickListener != null) {
                        view.setTag(mList.get(getLayoutPosition()));
                        mClickListener.onClick(view);
                    }
                }
            });
            view.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View view) {
                    if (mListener != null) {
                        mListener.onItemClick(view, getLayoutPosition(), mList.get(getLayoutPosition()));
                    }
                }
            });
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Only the first item uses the big layout; every later position is small.
        if (position == 0)
            return 0;
        return 1;
    }

    /**
     * Sets a 16:9 box on the view's existing layout params. A width of 0 falls back to the
     * measured width, which is 0 if the view has not been measured yet.
     */
    private void resetImageViewLayoutParams(View v, int width) {
        ViewGroup.LayoutParams layoutParams = v.getLayoutParams();

        if (width == 0) {
            width = v.getMeasuredWidth();
        }

        // Integer division truncates, e.g. 462*9/16 = 4158/16 = 259.
        int height = width * 9 / 16;

        layoutParams.width = width;
        layoutParams.height = height;
    }

    /**
     * Checks the parts in a fixed order (activity, course, ticket, article, class show) and uses
     * the first non-null one, so an item with several parts is described only by the earliest.
     */
    private Object[] getInfo(ScreenChildItemModel item) {
        Object[] objs = new Object[4];
        // Slot 3 defaults to 0, meaning no topic icon; only articles set it to something else.
        objs[3] = 0;
        if (item.getActivity() != null) {
            // Expiry is checked before the application deadline, so an expired activity shows
            // "活动结束" even if its application has also ended.
            if (item.getActivity().isExpired()) {
                objs[0] = "活动结束";
            } else if (item.getActivity().isApplyEnd()) {
                objs[0] = "报名截止";
            } else {
                objs[0] = "招募中";
            }
            objs[1] = item.getActivity().getMainPicUrl();
        } else if (item.getCourse() != null) {
            // A maximum price of 0 marks the item as free; otherwise the minimum price, formatted
            // by FormatUtil.m2, goes into the "￥%s起" pattern.
            if (item.getCourse().getMaxProductPrice() == 0) {
                objs[0] = "免费";
            } else {
                objs[0] = String.format("￥%s起", FormatUtil.m2(item.getCourse().getMinProductPrice()));
            }
            objs[1] = item.getCourse().getMainImageUrl();
        } else if (item.getTicket() != null) {
            if (item.getTicket().getMaxProductPrice() == 0) {
                objs[0] = "免费";
            } else {
                objs[0] = String.format("￥%s起", FormatUtil.m2(item.getTicket().getMinProductPrice()));
            }
            objs[1] = item.getTicket().getMainImageUrl();
        } else if (item.getArticle() != null) {
            // A read count of 0 yields an empty string rather than a zero count.
            if (item.getArticle().getReadCount() == 0) {
                objs[0] = "";
            } else {
                objs[0] = item.getArticle().getReadCount() + "人已读";
            }
            objs[1] = item.getArticle().getPrePicUrl();
            // The Boolean is true when the preview video URL is empty, and onBindViewHolder hides
            // the play icon in that case.
            objs[2] = TextUtils.isEmpty(item.getArticle().getPreVedioUrl());
            if (item.getArticle().isTopic())
                objs[3] = R.mipmap.icon_home_topic;
            // Checked after isTopic, so an article flagged both ways gets the new-topic icon.
            if (item.getArticle().isNewTopic())
                objs[3] = R.mipmap.icon_home_new_topic;
        } else if (item.getClassShow() != null) {
            // A sold count of 0 yields an empty string rather than "已售0".
            if (item.getClassShow().getSoldCount() == 0) {
                objs[0] = "";
            } else {
                objs[0] = "已售" + item.getClassShow().getSoldCount();
            }
            objs[1] = item.getClassShow().getMainImageUrl();
        }
        return objs;
    }

}
