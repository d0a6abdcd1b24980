/*
 * Shows one scenario block: a parent tag name, one wide card and two half-width cards filled from
 * the first three child items of a ScreenModel, plus a comment pager that advances by itself.
 * onFinishInflate caches the child views, so the view must be inflated from a layout before
 * initView binds a model. initView turns each child item into four display values through getInfo,
 * then sets the texts, live badges, play and topic icons, and 16:9 image sizes and Glide loads for
 * each card. A pulsing alpha animator is kept in each badge dot's tag so a later bind can cancel
 * it. Clicks go to an IUIEventListener as a short code plus a model object. The view is also the
 * Runnable that moves the comment pager every 2000 ms; initView posts it and onDetachedFromWindow
 * removes it.
 */
package cn.com.ralrinix.parentchart.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.adapter.ScreenCommentAdapter;
import cn.com.ralrinix.parentchart.bean.FormatUtil;
import cn.com.ralrinix.parentchart.bean.ScreenChildItemModel;
import cn.com.ralrinix.parentchart.bean.ScreenCommentModel;
import cn.com.ralrinix.parentchart.bean.ScreenModel;

import com.bumptech.glide.Glide;
import com.obravex.common.glide.AdapterImageViewTarget;
import com.obravex.common.glide.GlideRoundCornerTransform;
import com.obravex.common.listener.IUIEventListener;
import com.obravex.common.utils.ScreenUtil;

import java.util.List;

/**
 * Serves as its own click handler for the eight clickable children and as the Runnable behind the
 * comment auto-scroll, so removeCallbacks(this) always refers to that one loop.
 */
public class DomesticScreenView extends LinearLayout implements View.OnClickListener, Runnable {
    private TextView tvParentTagName;
    private RelativeLayout rlCard1;
    private TextView tvCard1Desc;
    private TextView tvCard1ReadCount;
    private TextView tvCard1TagName;
    private ImageView imgCard1;
    private ImageView imgPlay1;
    /**
     * Null until initView runs; onClick checks it and ignores taps that arrive before binding.
     */
    private ScreenModel screenModel;
    private ViewPager vpComment;
    private TextView tvCard2Desc;
    private ImageView imgCard2;
    private TextView tvCard2ReadCount;
    private TextView tvCard2TagName;
    private ImageView imgPlay2;
    private TextView tvCard3Desc;
    private ImageView imgCard3;
    private TextView tvCard3ReadCount;
    private TextView tvCard3TagName;
    private ImageView imgPlay3;
    /**
     * May stay null, in which case each click branch skips its notification.
     */
    private IUIEventListener eventListener;
    /**
     * Stored by initView and copied onto a child item before close and change-batch events, so the
     * listener can tell which screen the event came from.
     */
    private int viewPosition;
    private ImageView imgTopicTag1;
    private ImageView imgTopicTag2;
    private ImageView imgTopicTag3;
    private LinearLayout llLiveState1;
    private LinearLayout llLiveState2;
    private LinearLayout llLiveState3;

    /**
     * None of the three constructors looks up children; the fields stay null until
     * onFinishInflate, so creating this view in code without inflating its layout leaves initView
     * with null views.
     */
    public DomesticScreenView(Context context) {

        super(context);
    }

    public DomesticScreenView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DomesticScreenView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Edits the view's existing LayoutParams in place, with the height set to 9/16 of the width by
     * integer division: a width of 960 gives 540, and a width of 100 gives 56 (900 / 16 = 56.25).
     * A width of 0 falls back to the view's measured width, which is 0 until the view has been
     * measured.
     */
    private void resetImageViewLayoutParams(View imageView, int cardWidth) {
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        cardWidth = cardWidth != 0 ? cardWidth : imageView.getMeasuredWidth();
        int cardHeight = cardWidth * 9 / 16;
        layoutParams.width = cardWidth;
        layoutParams.height = cardHeight;
    }

    /**
     * Runs once the layout XML is inflated and caches every view that initView and onClick use.
     * The casts need the layout's ids to hold those widget types. All eight clickable ids go to
     * onClick on this view.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        rlCard1 = (RelativeLayout) findViewById(R.id.rl_card_1);
        imgCard1 = (ImageView) findViewById(R.id.img_card_1);
        imgCard2 = (ImageView) findViewById(R.id.img_card_2);
        imgCard3 = (ImageView) findViewById(R.id.img_card_3);
        tvCard1Desc = (TextView) findViewById(R.id.tv_card_1_desc);
        tvCard2Desc = (TextView) findViewById(R.id.tv_card_2_desc);
        tvCard3Desc = (TextView) findViewById(R.id.tv_card_3_desc);
        tvCard1TagName = (TextView) findViewById(R.id.tv_card_1_tag_name);
        tvCard2TagName = (TextView) findViewById(R.id.tv_card_2_tag_name);
        tvCard3TagName = (TextView) findViewById(R.id.tv_card_3_tag_name);
        tvCard1ReadCount = (TextView) findViewById(R.id.tv_card_1_read_count);
        tvCard2ReadCount = (TextView) findViewById(R.id.tv_card_2_read_count);
        tvCard3ReadCount = (TextView) findViewById(R.id.tv_card_3_read_count);
        tvParentTagName = (TextView) findViewById(R.id.tv_parent_tag_name);
        imgPlay1 = (ImageView) findViewById(R.id.img_play_1);
        imgPlay2 = (ImageView) findViewById(R.id.img_play_2);
        imgPlay3 = (ImageView) findViewById(R.id.img_play_3);
        vpComment = (ViewPager) findViewById(R.id.vp_comment);
        llLiveState1 = (LinearLayout) findViewById(R.id.ll_live_state_1);
        llLiveState2 = (LinearLayout) findViewById(R.id.ll_live_state_2);
        llLiveState3 = (LinearLayout) findViewById(R.id.ll_live_state_3);
        imgTopicTag1 = (ImageView) findViewById(R.id.img_topic_tag_1);
        imgTopicTag2 = (ImageView) findViewById(R.id.img_topic_tag_2);
        imgTopicTag3 = (ImageView) findViewById(R.id.img_topic_tag_3);
        findViewById(R.id.tv_change_batch).setOnClickListener(this);
        findViewById(R.id.img_close_1).setOnClickListener(this);
        findViewById(R.id.img_close_2).setOnClickListener(this);
        findViewById(R.id.img_close_3).setOnClickListener(this);
        findViewById(R.id.card_1).setOnClickListener(this);
        findViewById(R.id.card_2).setOnClickListener(this);
        findViewById(R.id.card_3).setOnClickListener(this);
        findViewById(R.id.tv_more).setOnClickListener(this);

    }

    /**
     * Needs the item list to hold at least three entries, because it reads indexes 0, 1 and 2 with
     * no bounds check. The three cards are bound the same way: texts and status come from getInfo,
     * a live badge is shown when the item has a classShow, the play and topic icons depend on
     * slots 2 and 3, and the image is sized and loaded. Calling it again on a reused view cancels
     * the old dot animators and the pending pager loop before starting new ones.
     */
    public void initView(ScreenModel screenModel, int viewPosition) {
        this.viewPosition = viewPosition;
        this.screenModel = screenModel;
        // When the scenario is null the previous parent tag text stays in place, which matters
        // when the view is rebound.
        if (screenModel.getScenario() != null) {
            tvParentTagName.setText(screenModel.getScenario().getScenarioName());//父标签
        }
        // Card 1 is the wide card, and its item also supplies the comments for the pager at the
        // end.
        ScreenChildItemModel screenChildItemModel = screenModel.getScenarioItemList().getItemList().get(0);//第一个孩子元素
        Object[] mInfo = getInfo(screenChildItemModel);
        tvCard1Desc.setText(screenChildItemModel.getScenarioItemName());//简介
        tvCard1ReadCount.setText((String) mInfo[0]);//已被查看多少次
        tvCard1TagName.setText(screenChildItemModel.getTagName());//所属标签2
        //直播态显示
        if (screenChildItemModel.getClassShow() != null) {
            llLiveState1.setVisibility(VISIBLE);
            // The live badge depends only on classShow, even when getInfo took its text and image
            // from another kind such as an activity. A null class state would throw here.
            if (screenChildItemModel.getClassShow().getClassState().equals("直播中")) {
                //直播中
                llLiveState1.setBackgroundResource(R.drawable.shape_rect_65000000);
                TextView tvLiveState = (TextView) llLiveState1.findViewById(R.id.tv_live_state);
                tvLiveState.setText("直播中");
                CircleImageView imgDot = (CircleImageView) llLiveState1.findViewById(R.id.img_round_red);
                imgDot.setVisibility(VISIBLE);
                // Cancels any animator left in the tag by an earlier bind, so the dot never runs
                // two alpha animations at once.
                if (imgDot.getTag() != null) {
                    ObjectAnimator object = (ObjectAnimator) imgDot.getTag();
                    object.cancel();
                }
                // Pulses the dot's alpha from 1 to 0.2 and back over 1600 ms, without end.
                ObjectAnimator alpha = ObjectAnimator.ofFloat(imgDot, "alpha", 1.0f, 0.2f, 1.0f);
                alpha.setDuration(1600);
                alpha.setRepeatCount(ObjectAnimator.INFINITE);
                alpha.setRepeatMode(ObjectAnimator.RESTART);
                alpha.setInterpolator(new LinearInterpolator());
                alpha.start();
                // Keeping the animator in the dot's tag is the only reference that later binds can
                // use to cancel it.
                imgDot.setTag(alpha);

            } else {
                //非直播中
                llLiveState1.setBackgroundResource(R.drawable.shape_rect_stroke_65000000);
                TextView tvLiveState = (TextView) llLiveState1.findViewById(R.id.tv_live_state);
                tvLiveState.setText("直播课程");
                CircleImageView imgDot = (CircleImageView) llLiveState1.findViewById(R.id.img_round_red);
                imgDot.setVisibility(GONE);
                if (imgDot.getTag() != null) {
                    ObjectAnimator object = (ObjectAnimator) imgDot.getTag();
                    object.cancel();
                }
            }
        } else {
            // With no classShow the badge is hidden, but an animator from an earlier live bind is
            // still cancelled so it stops changing the hidden dot's alpha.
            llLiveState1.setVisibility(GONE);
            CircleImageView imgDot = (CircleImageView) llLiveState1.findViewById(R.id.img_round_red);
            if (imgDot.getTag() != null) {
                ObjectAnimator object = (ObjectAnimator) imgDot.getTag();
                object.cancel();
            }
        }


        // Slot 2 is only a Boolean for articles, and true means there is no video URL. For other
        // item kinds, the play icon is hidden.
        if (mInfo[2] != null && mInfo[2] instanceof Boolean) {
            imgPlay1.setVisibility((boolean) mInfo[2] ? View.GONE : View.VISIBLE);
        } else {
            imgPlay1.setVisibility(View.GONE);
        }
        // getInfo always sets slot 3 to an Integer (0 by default), so this unboxing never meets
        // null.
        int topicTagRId = (int) mInfo[3];
        if (topicTagRId != 0) {
            imgTopicTag1.setVisibility(VISIBLE);
            imgTopicTag1.setImageResource(topicTagRId);
        } else {
            imgTopicTag1.setVisibility(GONE);
        }
        // Card 1 spans the screen width minus 44 dp. If that comes to 1000 px, both the card
        // container and its image become 1000 x 562 (9000 / 16 = 562.5, truncated).
        int cardWidth = ScreenUtil.getScreenWidth() - ScreenUtil.dip2px(44f);
        resetImageViewLayoutParams(rlCard1, cardWidth);
        resetImageViewLayoutParams(imgCard1, cardWidth);
        // The load requests the same width and height the image view was just given, through query
        // parameters added to the item's image URL. The same rounded-corner transform and
        // placeholder are used for all three cards.
        Glide.with(getContext()).load(mInfo[1] + "?imageView2/1/w/" + cardWidth + "/h/" + cardWidth * 9 / 16).asBitmap()
                .placeholder(R.drawable.bg_default_corner)
                .error(R.drawable.bg_default_corner)
                .transform(new GlideRoundCornerTransform(getContext(), 8)).into(imgCard1);

        ScreenChildItemModel screenChildItemModel2 = screenModel.getScenarioItemList().getItemList().get(1);//第二个孩子元素
        Object[] mInfo2 = getInfo(screenChildItemModel2);
        tvCard2Desc.setText(screenChildItemModel2.getScenarioItemName());//简介
        tvCard2ReadCount.setText((String) mInfo2[0]);//已被查看多少次
        tvCard2TagName.setText(screenChildItemModel2.getTagName());//所属标签2

        // Unlike card 1, cards 2 and 3 keep the badge background from the layout in both states
        // and only change the text and the dot.
        if (screenChildItemModel2.getClassShow() != null) {
            if (screenChildItemModel2.getClassShow().getClassState().equals("直播中")) {
                //直播中
                llLiveState2.setVisibility(VISIBLE);
                CircleImageView imgDot = (CircleImageView) llLiveState2.findViewById(R.id.img_round_red_2);
                imgDot.setVisibility(VISIBLE);
                TextView tvLiveState = (TextView) llLiveState2.findViewById(R.id.tv_live_state_2);
                tvLiveState.setText("直播中");
                if (imgDot.getTag() != null) {
                    ObjectAnimator object = (ObjectAnimator) imgDot.getTag();
                    object.cancel();
                }
                // getObjectAnimator has already started the pulse; the tag stores it for the next
                // cancel.
                imgDot.setTag(getObjectAnimator(imgDot));
            } else {
                //非直播中
                llLiveState2.setVisibility(VISIBLE);
                CircleImageView imgDot = (CircleImageView) llLiveState2.findViewById(R.id.img_round_red_2);
                imgDot.setVisibility(GONE);
                if (imgDot.getTag() != null) {
                    ObjectAnimator object = (ObjectAnimator) imgDot.getTag();
                    object.cancel();
                }
                TextView tvLiveState = (TextView) llLiveState2.findViewById(R.id.tv_live_state_2);
                tvLiveState.setText("直播课程");
            }
        } else {
            llLiveState2.setVisibility(GONE);
            CircleImageView imgDot = (CircleImageView) llLiveState2.findViewById(R.id.img_round_red_2);
            if (imgDot.getTag() != null) {
                ObjectAnimator object = (ObjectAnimator) imgDot.getTag();
                object.cancel();
            }
        }


        // Same rule as card 1: the icon shows only for an article that has a video URL.
        if (mInfo2[2] != null && mInfo2[2] instanceof Boolean) {
            imgPlay2.setVisibility((boolean) mInfo2[2] ? View.GONE : View.VISIBLE);
        } else {
            imgPlay2.setVisibility(View.GONE);
        }
        topicTagRId = (int) mInfo2[3];
        if (topicTagRId != 0) {
            imgTopicTag2.setVisibility(VISIBLE);
            imgTopicTag2.setImageResource(topicTagRId);
        } else {
            imgTopicTag2.setVisibility(GONE);
        }

        // The two small cards share the width left after 95 dp, split in half. If the subtraction
        // leaves 795 px, cardWidth is 397 and the height is 223 (3573 / 16).
        cardWidth = (ScreenUtil.getScreenWidth() - ScreenUtil.dip2px(95f)) / 2;
        resetImageViewLayoutParams(imgCard2, cardWidth);
        // The image goes into an AdapterImageViewTarget rather than directly into the view, and it
        // is given cardWidth minus 16 as its second argument.
        Glide.with(getContext()).load(mInfo2[1] + "?imageView2/1/w/" + cardWidth + "/h/" + cardWidth * 9 / 16).asBitmap()
                .placeholder(R.drawable.bg_default_corner)
                .error(R.drawable.bg_default_corner)
                .transform(new GlideRoundCornerTransform(getContext(), 8))
                .into(new AdapterImageViewTarget(imgCard2, cardWidth - 16));

        // Card 3 is bound in the same steps as card 2.
        ScreenChildItemModel screenChildItemModel3 = screenModel.getScenarioItemList().getItemList().get(2);//第三个孩子元素
        Object[] mInfo3 = getInfo(screenChildItemModel3);
        tvCard3Desc.setText(screenChildItemModel3.getScenarioItemName());//简介
        tvCard3ReadCount.setText((String) mInfo3[0]);//已被查看多少次
        tvCard3TagName.setText(screenChildItemModel3.getTagName());//所属标签2
        if (screenChildItemModel3.getClassShow() != null) {
            if (screenChildItemModel3.getClassShow().getClassState().equals("直播中")) {
                //直播中
                llLiveState3.setVisibility(VISIBLE);
                CircleImageView imgDot = (CircleImageView) llLiveState3.findViewById(R.id.img_round_red_3);
                imgDot.setVisibility(VISIBLE);
                TextView tvLiveState = (TextView) llLiveState3.findViewById(R.id.tv_live_state_3);
                tvLiveState.setText("直播中");
                if (imgDot.getTag() != null) {
                    ObjectAnimator object = (ObjectAnimator) imgDot.getTag();
                    object.cancel();
                }
                imgDot.setTag(getObjectAnimator(imgDot));
            } else {
                //非直播中
                llLiveState3.setVisibility(VISIBLE);
                CircleImageView imgDot = (CircleImageView) llLiveState3.findViewById(R.id.img_round_red_3);
                imgDot.setVisibility(GONE);
                if (imgDot.getTag() != null) {
                    ObjectAnimator object = (ObjectAnimator) imgDot.getTag();
                    object.cancel();
                }
                TextView tvLiveState = (TextView) llLiveState3.findViewById(R.id.tv_live_state_3);
                tvLiveState.setText("直播课程");
            }
        } else {
            llLiveState3.setVisibility(GONE);
            CircleImageView imgDot = (CircleImageView) llLiveState3.findViewById(R.id.img_round_red_3);
            if (imgDot.getTag() != null) {
                ObjectAnimator object = (ObjectAnimator) imgDot.getTag();
                object.cancel();
            }
        }
        if (mInfo3[2] != null && mInfo3[2] instanceof Boolean) {
            imgPlay3.setVisibility((boolean) mInfo3[2] ? View.GONE : View.VISIBLE);
        } else {
            imgPlay3.setVisibility(View.GONE);
        }
        topicTagRId = (int) mInfo3[3];
        if (topicTagRId != 0) {
            imgTopicTag3.setVisibility(VISIBLE);
            imgTopicTag3.setImageResource(topicTagRId);
        } else {
            imgTopicTag3.setVisibility(GONE);
        }
        // Reuses cardWidth from card 2, so both small cards have the same size.
        resetImageViewLayoutParams(imgCard3, cardWidth);
        Glide.with(getContext()).load(mInfo3[1] + "?imageView2/1/w/" + cardWidth + "/h/" + cardWidth * 9 / 16).asBitmap()
                .placeholder(R.drawable.bg_default_corner)
                .error(R.drawable.bg_default_corner)
                .transform(new GlideRoundCornerTransform(getContext(), 8))
                .into(new AdapterImageViewTarget(imgCard3, cardWidth - 16));

        // Only the first child item's latest updates feed the pager. That list must be non-null,
        // because size() is called on it.
        List<ScreenCommentModel> latestUpdateMsg = screenModel.getScenarioItemList().getItemList().get(0).getLatestUpdateMsg();
        if (screenModel.getScenarioItemList().getItemList().get(0).getLatestUpdateMsg().size() > 0) {//获取评论数
            vpComment.setVisibility(VISIBLE);
            // The pager is given a 2000 scroll duration for its page changes, set up before the
            // adapter is attached.
            ViewPagerScroller viewPagerScroller = new ViewPagerScroller(getContext());
            viewPagerScroller.initViewPagerScroll(vpComment);
            viewPagerScroller.setScrollDuration(2000);
            ScreenCommentAdapter adapter = new ScreenCommentAdapter(getContext(), latestUpdateMsg);
            vpComment.setAdapter(adapter);
            vpComment.setFocusable(false);
            // Removing before posting keeps repeated initView calls from stacking several 2000 ms
            // loops. When the list is empty, the pager is hidden and any running loop is removed.
            DomesticScreenView.this.removeCallbacks(this);
            DomesticScreenView.this.postDelayed(this, 2000);
        } else {
            vpComment.setVisibility(GONE);
            DomesticScreenView.this.removeCallbacks(this);
        }
    }

    /**
     * Builds and starts the endless pulse used by cards 2 and 3, the same as the one written
     * inline for card 1. The three alpha values are evenly spaced over 1600 ms, so the dot reaches
     * 0.2 at 800 ms and is back at 1.0 at 1600 ms, with linear steps and a restart each cycle. The
     * caller has to store the returned animator so it can be cancelled later.
     */
    @NonNull
    private ObjectAnimator getObjectAnimator(CircleImageView imgDot) {
        ObjectAnimator alpha = ObjectAnimator.ofFloat(imgDot, "alpha", 1.0f, 0.2f, 1.0f);
        alpha.setDuration(1600);
        alpha.setRepeatCount(ObjectAnimator.INFINITE);
        alpha.setRepeatMode(ObjectAnimator.RESTART);
        alpha.setInterpolator(new LinearInterpolator());
        alpha.start();
        return alpha;
    }

    /**
     * Packs four display values: slot 0 is the status or price text, slot 1 the image URL, slot 2
     * a Boolean set only for articles, and slot 3 a drawable id or 0. Only the first non-null kind
     * is used, checked as activity, course, ticket, article, then classShow. If none is present,
     * slots 0 to 2 stay null.
     */
    private Object[] getInfo(ScreenChildItemModel screenChildItemModel) {
        Object[] objects = new Object[4];
        // Defaults to 0 so callers can unbox slot 3 for every item kind, not only articles.
        objects[3] = 0;
        if (screenChildItemModel.getActivity() != null) {
            // Expiry is checked before the registration deadline, so an activity that is both
            // expired and closed for sign-up shows the ended text.
            if (screenChildItemModel.getActivity().isExpired()) {//是否过期
                objects[0] = "活动结束";
            } else if (screenChildItemModel.getActivity().isApplyEnd()) {
                objects[0] = "报名截止";
            } else {
                objects[0] = "招募中";
            }
            objects[1] = screenChildItemModel.getActivity().getMainPicUrl();//主图

        } else if (screenChildItemModel.getCourse() != null) {
            // Whether an item counts as free depends on the maximum price, but the displayed price
            // uses the minimum. An item with a max price of 0 is free, and any other item shows
            // the formatted minimum with the starting-from suffix.
            if (screenChildItemModel.getCourse().getMaxProductPrice() == 0) {
                objects[0] = "免费";
            } else {
                objects[0] = String.format("￥%s起", FormatUtil.m2(screenChildItemModel.getCourse().getMinProductPrice()));
            }
            objects[1] = screenChildItemModel.getCourse().getMainImageUrl();//主图


        } else if (screenChildItemModel.getTicket() != null) {
            // Tickets follow the same price rule as courses.
            if (screenChildItemModel.getTicket().getMaxProductPrice() == 0) {
                objects[0] = "免费";
            } else {
                objects[0] = String.format("￥%s起", FormatUtil.m2(screenChildItemModel.getTicket().getMinProductPrice()));
            }
            objects[1] = screenChildItemModel.getTicket().getMainImageUrl();//主图

        } else if (screenChildItemModel.getArticle() != null) {
            // An unread article shows no count. A count of 120 becomes "120人已读".
            if (screenChildItemModel.getArticle().getReadCount() == 0) {
                objects[0] = "";//已被查看多少次
            } else {
                objects[0] = screenChildItemModel.getArticle().getReadCount() + "人已读";//已被查看多少次
            }
            objects[1] = screenChildItemModel.getArticle().getPrePicUrl();//主图
            // True when the article has no video URL, which initView reads as hiding the play
            // icon.
            objects[2] = TextUtils.isEmpty(screenChildItemModel.getArticle().getPreVedioUrl());//是否视频
            if (screenChildItemModel.getArticle().isTopic()) {
                objects[3] = R.mipmap.icon_home_topic;//topic
            }
            // Checked after isTopic, so an article flagged both ways gets the new-topic icon.
            if (screenChildItemModel.getArticle().isNewTopic()) {
                objects[3] = R.mipmap.icon_home_new_topic;//topic
            }

        } else if (screenChildItemModel.getClassShow() != null) {
            // A sold count of 0 shows nothing. A count of 35 becomes "已售35".
            if (screenChildItemModel.getClassShow().getSoldCount() == 0) {
                objects[0] = "";
            } else {
                objects[0] = "已售" + screenChildItemModel.getClassShow().getSoldCount();
            }
            objects[1] = screenChildItemModel.getClassShow().getMainImageUrl();//主图


        }
        return objects;
    }

    /**
     * Clicks before the first initView return early because screenModel is still null.
     */
    @Override
    public void onClick(View view) {
        if (screenModel == null) {
            return;
        }
        // event codes: 1 close child, 2 change batch, 3 click child, 4 click parent
        switch (view.getId()) {
            // Change-batch always reports item 0. Like the close buttons, it first stamps the
            // screen position and the list's current page index on the item, so the listener
            // receives both with the item.
            case R.id.tv_change_batch://更换第一个孩子元素
                if (eventListener != null) {
                    screenModel.getScenarioItemList().getItemList().get(0).setViewPosition(viewPosition);//第几个屏幕
                    screenModel.getScenarioItemList().getItemList().get(0).setPageIndex(screenModel.getScenarioItemList().getCurPageIndex());//第几页
                    eventListener.update((short) 2, screenModel.getScenarioItemList().getItemList().get(0));
                }
                break;
            case R.id.img_close_1:
                if (eventListener != null) {
                    screenModel.getScenarioItemList().getItemList().get(0).setViewPosition(viewPosition);
                    screenModel.getScenarioItemList().getItemList().get(0).setPageIndex(screenModel.getScenarioItemList().getCurPageIndex());
                    eventListener.update((short) 1, screenModel.getScenarioItemList().getItemList().get(0));
                }

                break;
            case R.id.img_close_2:
                if (eventListener != null) {
                    screenModel.getScenarioItemList().getItemList().get(1).setViewPosition(viewPosition);
                    screenModel.getScenarioItemList().getItemList().get(1).setPageIndex(screenModel.getScenarioItemList().getCurPageIndex());
                    eventListener.update((short) 1, screenModel.getScenarioItemList().getItemList().get(1));
                }
                break;
            case R.id.img_close_3:
                if (eventListener != null) {
                    screenModel.getScenarioItemList().getItemList().get(2).setViewPosition(viewPosition);
                    screenModel.getScenarioItemList().getItemList().get(2).setPageIndex(screenModel.getScenarioItemList().getCurPageIndex());
                    eventListener.update((short) 1, screenModel.getScenarioItemList().getItemList().get(2));
                }
                break;
            // Card clicks send the item with code 3 and stamp no position or page, unlike the
            // close and change-batch events.
            case R.id.card_1:
                ScreenChildItemModel screenChildItemModel = screenModel.getScenarioItemList().getItemList().get(0);
                if (eventListener != null) {
                    eventListener.update((short) 3, screenChildItemModel);
                }

                break;
            case R.id.card_2:
                ScreenChildItemModel screenChildItemModel2 = screenModel.getScenarioItemList().getItemList().get(1);
                if (eventListener != null) {
                    eventListener.update((short) 3, screenChildItemModel2);
                }

                break;
            case R.id.card_3:
                ScreenChildItemModel screenChildItemModel3 = screenModel.getScenarioItemList().getItemList().get(2);
                if (eventListener != null) {
                    eventListener.update((short) 3, screenChildItemModel3);
                }
                break;
            // Sends the parent scenario object, not a child item. It may be null if the model has
            // no scenario.
            case R.id.tv_more:
                if (eventListener != null) {
                    eventListener.update((short) 4, screenModel.getScenario());
                }
                break;
        }
    }

    /**
     * Can be set before or after initView, because the listener is read at click time. A new call
     * replaces the previous listener.
     */
    public void setOnUIEventListener(IUIEventListener ieVentListener) {
        this.eventListener = ieVentListener;
    }

    /**
     * Moves the pager one page forward and posts itself again after 2000 ms, so the loop keeps
     * running until removeCallbacks is called from initView or onDetachedFromWindow.
     */
    @Override
    public void run() {
        int currentItem = vpComment.getCurrentItem();
        vpComment.setCurrentItem(currentItem + 1);
        DomesticScreenView.this.postDelayed(this, 2000);
    }

    /**
     * Removing the callback stops the pager loop once the view leaves the window. The loop starts
     * again only when initView posts it.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        DomesticScreenView.this.removeCallbacks(this);
    }

}
