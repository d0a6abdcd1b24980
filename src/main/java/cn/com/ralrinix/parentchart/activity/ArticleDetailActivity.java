/*
 * Shows one article, fetched by ID, with its web body, an optional video, liker avatars, a short
 * comment preview and recommended articles, and handles liking, sharing, commenting and in-page
 * links. onCreate calls getData, which stores the server's ArticleListInfo in info, loads the page
 * into the WebView and calls getOherData. getOherData fetches a page of comments and then calls
 * loadView to fill the screen. The loading overlay hides only after both loadweb, set when the
 * page finishes, and loadvideo, set in loadView, are true, whichever comes first. Pull-to-refresh,
 * load-more and EventBus events re-fetch comments, and the WebView client turns custom-scheme
 * links into native screens.
 */
package cn.com.ralrinix.parentchart.activity;

import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.ralrinix.parentchart.App;
import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.adapter.ArticleCommentAdapter;
import cn.com.ralrinix.parentchart.adapter.TopicAdapter;
import cn.com.ralrinix.parentchart.bean.ArticleListInfo;
import cn.com.ralrinix.parentchart.bean.CommentInfo;
import cn.com.ralrinix.parentchart.bean.Config;
import cn.com.ralrinix.parentchart.bean.LikeListInfo;
import cn.com.ralrinix.parentchart.bean.MessageEventBus;
import cn.com.ralrinix.parentchart.bean.User;
import cn.com.ralrinix.parentchart.bean.WindowArticle;
import cn.com.ralrinix.parentchart.common.ConnectionAudioController;
import cn.com.ralrinix.parentchart.common.framework.BaseAppCompatActivity;
import cn.com.ralrinix.parentchart.util.ActivityJump;
import cn.com.ralrinix.parentchart.util.BTPreferences;
import cn.com.ralrinix.parentchart.util.DpToPxUTil;
import cn.com.ralrinix.parentchart.util.HtmlUtil;
import cn.com.ralrinix.parentchart.util.LoginUtil;
import cn.com.ralrinix.parentchart.util.MyPopupWindow;
import cn.com.ralrinix.parentchart.util.ShareSuccessUtil;
import cn.com.ralrinix.parentchart.util.WhitwLoadingUtil;
import cn.com.ralrinix.parentchart.view.CircleImageView;
import cn.com.ralrinix.parentchart.view.MyViewTo;
import cn.com.ralrinix.parentchart.view.NoScrollListView;
import cn.com.ralrinix.parentchart.view.pullrefreshscrollview.PullToRefreshLayout;
import cn.com.ralrinix.parentchart.view.pullrefreshscrollview.PullableScrollView;
import cn.com.ralrinix.parentchart.web.service.GetArticleService;
import cn.com.ralrinix.parentchart.web.service.GetCommentListService;
import cn.com.ralrinix.parentchart.web.service.LikeService;
import cn.com.ralrinix.parentchart.web.service.OnResultlistener;
import cn.com.ralrinix.parentchart.web.service.ShareService;

import com.bumptech.glide.Glide;
import com.obravex.common.dialog.LoadingUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import de.greenrobot.event.EventBus;

import fm.jiecao.jcvideoplayer_lib.JCUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The class handles scroll callbacks from its PullableScrollView to slide the title bar, and
 * refresh and load-more callbacks from its PullToRefreshLayout to reload comments.
 */
public class ArticleDetailActivity extends BaseAppCompatActivity implements PullableScrollView.OnScrollListenerTo, PullToRefreshLayout.OnRefreshListener {
    @Bind(R.id.refreshing_icon)
    ImageView refreshingIcon;
    @Bind(R.id.head_view)
    RelativeLayout headView;
    @Bind(R.id.webview)
    WebView webview;
    @Bind(R.id.img01)
    CircleImageView img01;
    @Bind(R.id.img02)
    CircleImageView img02;
    @Bind(R.id.img03)
    CircleImageView img03;
    @Bind(R.id.img04)
    CircleImageView img04;
    @Bind(R.id.img05)
    CircleImageView img05;
    @Bind(R.id.text_likenumber)
    TextView textLikenumber;
    @Bind(R.id.list)
    NoScrollListView list;
    @Bind(R.id.text_lookmore)
    TextView textLookmore;
    @Bind(R.id.pullup_icon)
    ImageView pullupIcon;
    @Bind(R.id.loading_icon)
    ImageView loadingIcon;
    @Bind(R.id.loadstate_tv)
    TextView loadstateTv;
    @Bind(R.id.loadstate_iv)
    ImageView loadstateIv;
    @Bind(R.id.loadmore_view)
    RelativeLayout loadmoreView;
    @Bind(R.id.refresh_view)
    PullToRefreshLayout refreshView;
    @Bind(R.id.content_view)
    LinearLayout contentView;
    @Bind(R.id.img_back)
    ImageView detailBack;
    @Bind(R.id.img_share)
    ImageView imgShare;
    @Bind(R.id.img_collection)
    ImageView imgCollection;
    @Bind(R.id.rl_like)
    RelativeLayout rlLike;
    @Bind(R.id.ll_edit)
    LinearLayout llEdit;
    @Bind(R.id.rl)
    RelativeLayout rl;
    @Bind(R.id.ll_think)
    LinearLayout llThink;
    @Bind(R.id.scroll)
    PullableScrollView scroll;
    @Bind(R.id.rl_title)
    RelativeLayout rlTitle;
    @Bind(R.id.ll_bg)
    LinearLayout llBg;
    @Bind(R.id.edit)
    TextView edit;
    @Bind(R.id.recommendlist)
    NoScrollListView recommendlist;
    @Bind(R.id.ll_recomend)
    LinearLayout llRecomend;
    @Bind(R.id.myvideoview)
    MyViewTo myvideoview;
    @Bind(R.id.lll_vidoe)
    LinearLayout lllVidoe;
    @Bind(R.id.text_collectnum)
    TextView textCollectnum;
    @Bind(R.id.text_reviewnum)
    TextView textReviewnum;
    /**
     * articleID is taken from the launching intent and reused for every re-fetch of the article.
     */
    private String articleID;
    /**
     * info is null until the first successful article request. Most click handlers return early
     * while it is still null.
     */
    private ArticleListInfo info;
    private List<LikeListInfo> likelist;
    private List<WindowArticle> recommentlist;
    /**
     * imglist holds the five avatar slots in display order, so an index into the like list maps
     * directly to a slot.
     */
    private CircleImageView[] imglist;
    private PopupWindow popupWindow;
    private User user;
    /**
     * Number of comments requested per page from GetCommentListService.
     */
    private int pageSize = 10;
    /**
     * position is only read in onEventMainThread, and nothing in this class assigns it, so it
     * stays 1.
     */
    private int position = 1;
    private List<CommentInfo> commentlist = new ArrayList<CommentInfo>();
    /**
     * pageIndex is the 1-based comment page. Refreshes set it back to 1, and each load-more raises
     * it by one.
     */
    private int pageIndex = 1;
    private ArticleCommentAdapter adapterTo;
    /**
     * images holds image URLs pulled from the article HTML on a background thread. It is null
     * until that thread succeeds, and the image-link branch of the WebView client checks it.
     */
    private String[] images;
    /**
     * currentposition is the video position passed in by the caller, 0 when absent, and it becomes
     * the player's seekToInAdvance.
     */
    private int currentposition;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_articledetail);
        ButterKnife.bind(this);
        WhitwLoadingUtil.showLoading(this);
        articleID = getIntent().getExtras().getString("articleID");
        currentposition = getIntent().getExtras().getInt("currentposition",0);
        scroll.setOnScrollListenerTo(this);
        refreshView.setLoaMore(false);
        refreshView.setOnRefreshListener(this);
        // The array is built after binding because it copies the field values as they are at this
        // moment, which would be nulls before bind.
        imglist = new CircleImageView[]{img01, img02, img03, img04, img05};
        user = BTPreferences.getInstance(getApplicationContext()).getmUser();
        getData();
        // Registration pairs with the unregister in onDestroy. EventBus delivers MessageEventBus
        // posts to onEventMainThread on the main thread.
        EventBus.getDefault().register(this);
        // isFirst makes loadView set up the video player only on the first load, so later
        // refreshes do not restart playback.
        isFirst=true;
        myvideoview.setOnPlayVideoListener(new MyViewTo.OnPlayVideoListener() {
            @Override
            public void onPlayVideo() {
                // Pauses the app's background audio whenever the embedded video starts playing.
                ConnectionAudioController.instance().pauseMp3();
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // If the app-wide floating-view flag is set, this clears it and broadcasts
        // MESSAGE_HIDE_VIEW so the audio controller hides the view while this screen is in front.
        if(App.instance.isShowFloatingView){
            App.instance.isShowFloatingView = false;
            ConnectionAudioController.instance().sendBroadcastReceiver(ConnectionAudioController.MESSAGE_HIDE_VIEW);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases the player whenever the screen leaves the foreground.
        myvideoview.releaseAllVideos();
    }

    /**
     * A position of -1 means "reload": it resets paging and re-fetches both the article and the
     * first comment page. Any other position asks the adapter to update that one comment row with
     * the event's text.
     */
    public void onEventMainThread(MessageEventBus event) {
        if (event.getPosition() == -1) {
            pageIndex = 1;
            llThink.setVisibility(View.VISIBLE);
            new GetArticleService().getArticleInfo(articleID, new OnResultlistener() {
                @Override
                public void onResult(boolean isSuccess, int code, Object o) {
                    if (isSuccess) {
                        info = (ArticleListInfo) o;
                        getOherData();
                    }
                }
            });
            // This runs at the same time as the article request above. It reads info as it stands
            // now, not the result of that request.
            new GetCommentListService().geCommentList(info.getArticleID(), 1, pageSize, new OnResultlistener() {
                @Override
                public void onResult(boolean isSuccess, int code, Object o) {
                    if (isSuccess) {
                        commentlist = (List<CommentInfo>) o;
                        if (position == 1) {
                            // Caps the preview at two rows. For example, 7 comments show 2 rows
                            // and 1 comment shows 1.
                            adapterTo.setData(commentlist, commentlist.size()<2?commentlist.size():2);
                        }
                    }
                }
            });
        } else {
            adapterTo.updataView(event.getPosition(), event.getDiscribe(), list);
        }
    }

    /**
     * On failure, the service passes its message as o, which is shown as a toast after the overlay
     * is hidden, since loadView will never run to hide it.
     */
    public void getData() {
        new GetArticleService().getArticleInfo(articleID, new OnResultlistener() {
            @Override
            public void onResult(boolean isSuccess, int code, Object o) {
                if (isSuccess) {
                    info = (ArticleListInfo) o;
                    // The page load starts before the comment request, so both run at the same
                    // time. The overlay waits for both through loadweb and loadvideo.
                    initWebView(info.getContextPageUrl_app());
                    getOherData();
                } else {
                    WhitwLoadingUtil.hidding();
                    Toast.makeText(ArticleDetailActivity.this, (String) o, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * When no article has been loaded, this just ends the pull-refresh so the indicator does not
     * keep spinning.
     */
    private void getOherData() {
        if (info != null) {
            new GetCommentListService().geCommentList(info.getArticleID(), pageIndex, pageSize, new OnResultlistener() {
                @Override
                public void onResult(boolean isSuccess, int code, Object o) {
                    if (isSuccess) {
                        commentlist = (List<CommentInfo>) o;
                        loadView();
                    }
                }
            });
        } else {
            refreshView.refreshFinish(PullToRefreshLayout.SUCCEED);
        }
    }

    /**
     * Fills every article-dependent view from info and commentlist. It runs on the first load and
     * again on each refresh, so it rebuilds the comment adapter each time.
     */
    private void loadView() {
        // With no play URL, the video area is hidden. loadvideo is still set so the overlay waits
        // only on the web page.
        if (info.getPlayUrl()==null || TextUtils.isEmpty(info.getPlayUrl())){
            loadvideo = true;
            if (loadweb){
                WhitwLoadingUtil.hidding();
            }
            lllVidoe.setVisibility(View.GONE);
        } else {
            // The player is configured once. The thumbnail is loaded only when setUp accepts the
            // URL.
            if (isFirst){
                isFirst = false;
                lllVidoe.setVisibility(View.VISIBLE);
                myvideoview.setVolume(10,10);
                boolean isSuccess=myvideoview.setUp(info.getPlayUrl(), 0, "");
                if (isSuccess){
                    Glide.with(App.getContext()).load(info.getPrePicUrl()).into(myvideoview.thumbImageView);
                }
                // Autoplay happens only on Wi-Fi, by simulating a tap on the player's start
                // button, and it pauses background audio at the same moment.
                if (JCUtils.isWifiConnected(this)){
                    myvideoview.startButton.performClick();
                    ConnectionAudioController.instance().pauseMp3();
                }
                // Set after setup, so playback resumes at the position passed in by the caller
                // rather than at 0.
                myvideoview.seekToInAdvance = currentposition;
            }
            loadvideo = true;
            if (loadweb){
                WhitwLoadingUtil.hidding();
            }
        }
        refreshView.refreshFinish(PullToRefreshLayout.SUCCEED);

        // Fetches the article HTML off the main thread, since it is a network call, and extracts
        // its image URLs for the gallery. Failures are only printed, which leaves images
        // unchanged.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Adds the same user ID and token parameters that initWebView adds, so the
                    // fetched HTML matches the page shown in the WebView.
                    String data = HtmlUtil.testGetHtml(info.getContextPageUrl_app() + "&extra=" + user.getUserId() + "&extras=" + user.getToken());
                    images = HtmlUtil.getImgs(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
        // Shows up to five liker avatars. For example, 3 likers fill slots 0 to 2, and 8 likers
        // fill all five with the first five. Slots past the list size keep whatever visibility
        // they had.
        if (info.getLikeNumber() != 0) {
            textLikenumber.setText(info.getLikeNumber() + "+");
            rlLike.setVisibility(View.VISIBLE);
            likelist = info.getLikeList();
            if (likelist.size() < 5) {
                for (int i = 0; i < likelist.size(); i++) {
                    imglist[i].setVisibility(View.VISIBLE);
                    Glide.with(getApplicationContext()).load(likelist.get(i).getUserIconUrl()).crossFade().into(imglist[i]);
                }
            } else {
                for (int i = 0; i < 5; i++) {
                    imglist[i].setVisibility(View.VISIBLE);
                    Glide.with(getApplicationContext()).load(likelist.get(i).getUserIconUrl()).crossFade().into(imglist[i]);
                }
            }
        } else {
            rlLike.setVisibility(View.GONE);
        }
        // Both count labels are built from getCommentNumber. The review label is hidden when the
        // count is 0.
        textCollectnum.setText(info.getCommentNumber() + "+");
        textReviewnum.setText(info.getCommentNumber()+"人参与评论");
        if (info.getCommentNumber() > 0){
            textReviewnum.setVisibility(View.VISIBLE);
        } else {
            textReviewnum.setVisibility(View.GONE);
        }
        // The comment section is hidden only when both the comment count and the friend comment
        // count are zero. "Look more" appears when this page holds more than five comments, for
        // example 6 of a possible 10.
        if (info.getCommentNumber() == 0 && info.getFriendCommentNumber() == 0) {
            llThink.setVisibility(View.GONE);
        } else {
            llThink.setVisibility(View.VISIBLE);
            if (commentlist.size() <= 5) {

                textLookmore.setVisibility(View.GONE);
            } else {

                textLookmore.setVisibility(View.VISIBLE);
            }
        }
        // A new adapter showing at most five rows: 3 comments show 3 and 10 show 5. Load-more and
        // event reloads later reuse it with a two-row cap.
        adapterTo = new ArticleCommentAdapter(this, commentlist, commentlist.size()<5?commentlist.size():5);
        list.setAdapter(adapterTo);
        // scollect2 marks the liked state and scollect1 the unliked one, the same pairing that
        // Collection uses when toggling.
        if (info.isLiked()) {
            imgCollection.setImageResource(R.mipmap.scollect2);
        } else {
            imgCollection.setImageResource(R.mipmap.scollect1);
        }
        // Each recommended item opens another instance of this activity with that article's ID and
        // no currentposition, so its video starts at 0.
        recommentlist = info.getRefArticles();
        if (recommentlist != null && recommentlist.size() != 0) {
            llRecomend.setVisibility(View.VISIBLE);
            recommendlist.setAdapter(new TopicAdapter(this, recommentlist));
            recommendlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Bundle bundle = new Bundle();
                    bundle.putString("articleID", recommentlist.get(position).getArticleID());
                    ActivityJump.jumpActivity(ArticleDetailActivity.this, ArticleDetailActivity.class, bundle);
                }
            });

        } else {
            llRecomend.setVisibility(View.GONE);
        }
    }


    /**
     * Configures the WebView for a zoomable, wide-viewport page with JavaScript, then loads the
     * URL with the user ID and token appended. The appended parameters begin with "&", so the URL
     * is expected to already carry a query, and user must be non-null here.
     */
    private void initWebView(String url) {
        WebSettings webSettings = webview.getSettings();
        // 设置编码集
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setUseWideViewPort(true);
        // 设置是否允许WebView使用缩放的功能,不过下面的setDisplayZoomControls屏蔽掉了缩放按钮,
        // 主要用于双指在webView上缩放
        webSettings.setBuiltInZoomControls(true);
        //设置是否允许Javascript运行，默认为false。WebView内默认是不允许运行Javascript的。
        webSettings.setJavaScriptEnabled(true);
        //设置优先加载图片
        webSettings.setBlockNetworkImage(false);
        // 设置是否显示缩放按钮
        webSettings.setDisplayZoomControls(false);
        // 设置是否支持缩放,默认true
        webSettings.setSupportZoom(true);
        // setMixedContentMode exists only from API 21. Compatibility mode lets a secure page load
        // some insecure resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webview.loadUrl(url + "&extra=" + user.getUserId() + "&extras=" + user.getToken());
        webview.setWebViewClient(new myWebViewClient());
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        pageIndex = 1;
        getOherData();
    }

    @Override
    public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
        pageIndex++;
        new GetCommentListService().geCommentList(info.getArticleID(), pageIndex, pageSize, new OnResultlistener() {
            @Override
            public void onResult(boolean isSuccess, int code, Object o) {
                pullToRefreshLayout.loadmoreFinish(PullToRefreshLayout.SUCCEED);
                if (isSuccess) {
                    List<CommentInfo> list = (List<CommentInfo>) o;
                    if (list != null && list.size() != 0) {
                        commentlist.addAll(list);
                        // Appends the new page to the list and hands it back to the adapter with a
                        // two-row cap.
                        adapterTo.setData(commentlist,commentlist.size()<2?commentlist.size():2);
                    }
                }
            }
        });
    }

    @OnClick({R.id.img_back, R.id.img_share, R.id.img_collection, R.id.rl_like, R.id.ll_edit,R.id.text_reviewnum, R.id.text_lookmore, R.id.rl_reviewnum})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                backResult();
                finish();
                break;
            case R.id.img_collection:
                if (info == null) {
                    return;
                }
                if (BTPreferences.getInstance(this).getmUser() == null || BTPreferences.getInstance(this).getmUser().getUserId() == null) {
                    ActivityJump.jumpActivity(this, LoginActivity.class);
                } else {
                    Collection();
                }
                break;
            case R.id.img_share:
                if (info == null) {
                    return;
                }
                showSharePopu();
                break;
            case R.id.ll_edit:
                if (info == null) {
                    return;
                }
                if (BTPreferences.getInstance(this).getmUser() == null || BTPreferences.getInstance(this).getmUser().getUserId() == null) {
                    ActivityJump.jumpActivity(this, LoginActivity.class);
                } else {
                    // Opens the comment input with this article as the target and commentType "0".
                    // The zero-length transition makes the screen switch without animation.
                    Bundle bundle = new Bundle();
                    bundle.putString("targetID", info.getArticleID());
                    bundle.putString("commentType", "0");
                    ActivityJump.jumpActivity(this, InputActivityTo.class, bundle);
                    overridePendingTransition(0, 0);
                }
                break;
            case R.id.rl_reviewnum:
                // Unlike text_reviewnum and text_lookmore, which open the same screen with the
                // same extras, this one also requires at least one fetched comment.
                if (info == null || commentlist.size() == 0) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("targetID", info.getArticleID());
                bundle.putInt("commentnum", info.getCommentNumber());
                bundle.putInt("friendcommentnum", info.getFriendCommentNumber());
                ActivityJump.jumpActivity(this, ArticleDetailCommentDetaiActivity.class, bundle);
                break;
            case R.id.text_reviewnum:
                if (info == null) {
                    return;
                }
                Bundle bundle3 = new Bundle();
                bundle3.putString("targetID", info.getArticleID());
                bundle3.putInt("commentnum", info.getCommentNumber());
                bundle3.putInt("friendcommentnum", info.getFriendCommentNumber());
                ActivityJump.jumpActivity(this, ArticleDetailCommentDetaiActivity.class, bundle3);
                break;
            case R.id.text_lookmore:
                if (info == null) {
                    return;
                }
                Bundle bundle1 = new Bundle();
                bundle1.putString("targetID", info.getArticleID());
                bundle1.putInt("commentnum", info.getCommentNumber());
                bundle1.putInt("friendcommentnum", info.getFriendCommentNumber());
                ActivityJump.jumpActivity(this, ArticleDetailCommentDetaiActivity.class, bundle1);
                break;
            case R.id.rl_like:
                if (info == null) {
                    return;
                }
                // Opens the list of users who liked this article, passing type 0, the article ID
                // and a fixed title string.
                Bundle bundle2 = new Bundle();
                bundle2.putInt("type", 0);
                bundle2.putString("targetID", info.getArticleID());
                bundle2.putString("nickname", "喜欢该文章的用户");
                ActivityJump.jumpActivity(this, FansActivity.class, bundle2);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        backResult();
        super.onBackPressed();
    }

    private void backResult() {
    }

    /**
     * Returning true means the link was handled here, or blocked, and the WebView does not
     * navigate. Returning false lets the WebView load the URL itself. Branches are tested in
     * order, and the first match wins.
     */
    class myWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Any URL containing "video" anywhere is blocked. This test comes first, so it takes
            // precedence over every scheme below.
            if (url.contains("video")) {
                return true;
            } else if (url.contains("parentspocket://images") && images != null && images.length > 0) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("images", images);
                bundle.putString("url", url);
                try {
                    // The gallery class is loaded by name. If it is not found, the error is
                    // printed and the link is still consumed.
                    ActivityJump.jumpActivity(ArticleDetailActivity.this, Class.forName("cn.com.ralrinix.parentchart.activity.ViewPagerActivity"),bundle);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
                return true;
            } else if (url.contains("sourcereference://Page:")) {
                Bundle bundle = new Bundle();
                bundle.putString("url", url.replace("sourcereference://Page:", ""));
                bundle.putString("title", "Source & Reference");
                bundle.putBoolean("isShare", true);
                ActivityJump.jumpActivity(ArticleDetailActivity.this, WebViewActivity.class, bundle);
                return true;
            }
            else if (url.contains("parentschatvote://voteAction")
                    &&url.contains("ismutable=0")){
                if (LoginUtil.isLogin(ArticleDetailActivity.this)){
                    String discribe="";
                    // Captures the text between "describ=" and the next "&"; the loop keeps the
                    // last match. For example, "...describ=abc&ismutable=0" yields "abc". With no
                    // "&" after it, nothing matches and the text stays empty.
                    Pattern pattern=Pattern.compile("describ=(.*?)&");
                    Matcher matcher=pattern.matcher(url);
                    while (matcher.find()){
                        discribe=matcher.group(1);
                    }
                    Bundle bundle = new Bundle();
                    // The vote text prefills the same comment input that ll_edit opens, with this
                    // article as the target.
                    bundle.putString("targetID", info.getArticleID());
                    bundle.putString("commentType", "0");
                    bundle.putString("content",discribe);
                    ActivityJump.jumpActivity(ArticleDetailActivity.this, InputActivityTo.class, bundle);
                    overridePendingTransition(0, 0);
                }else {
                    ActivityJump.jumpActivity(ArticleDetailActivity.this,LoginActivity.class);
                }
                return true;
            }
            else if (url.contains("parentschatvote://voteAction")
                    &&url.contains("ismutable=1")){
                // For ismutable=1 votes, the only action is a login prompt. The link is consumed
                // either way.
                if (!LoginUtil.isLogin(ArticleDetailActivity.this)){
                    ActivityJump.jumpActivity(ArticleDetailActivity.this, LoginActivity.class);
                }
                return true;
            } else if (url.contains("obravex://normal/")) {
                // Native navigation is followed only when Config.isOwnPage accepts the page
                // currently shown. Otherwise the link is swallowed.
                if (!Config.isOwnPage(view.getUrl())) {
                    return true;
                }
                Bundle bundle = new Bundle();
                // If the URL does not start with exactly this prefix, nothing is removed and the
                // whole URL is stored as articleID.
                bundle.putString("articleID", url.replace("obravex://normal/ArticleDetailViewController?articleID=", ""));
                String activityname = "cn.com.ralrinix.parentchart" + url.substring(url.lastIndexOf("/") + 1, url.indexOf("?") < 0 ? url.length() : url.indexOf("?"));
                // Splits the query into extras. For "?a=1&b=2", the key before the first "=" ("a")
                // gets the value up to the first "&" ("1"), and the text between "&" and the last
                // "=" ("b") gets the value after the last "=" ("2"). A single "?a=1" gives just
                // a=1.
                if (url.contains("=")) {
                    if (url.substring(url.lastIndexOf("?") + 1, url.length()).contains("&")) {
                        bundle.putString(url.substring(url.lastIndexOf("?") + 1, url.indexOf("=")), url.substring(url.indexOf("=") + 1, url.indexOf("&")));
                        bundle.putString(url.substring(url.indexOf("&") + 1, url.lastIndexOf("=")), url.substring(url.lastIndexOf("=") + 1, url.length()));
                    } else {
                        bundle.putString(url.substring(url.lastIndexOf("?") + 1, url.indexOf("=")), url.substring(url.lastIndexOf("=") + 1, url.length()));
                    }
                }
                if (activityname.contains(".activity.MainActivity")) {
                    // MainActivity also gets the first key as an int parsed from the last value,
                    // so that value must be numeric. For "?tab=2", putInt("tab", 2) replaces the
                    // string stored a moment earlier under the same key.
                    bundle.putInt(url.substring(url.lastIndexOf("?") + 1, url.indexOf("=")), Integer.parseInt(url.substring(url.lastIndexOf("=") + 1, url.length())));
                }

                String clssName;
                // Links naming SchooleDetaliActivity are sent to SchoolDetailActivity instead of a
                // class built from the path.
                if (url.contains("SchooleDetaliActivity")) {
                    clssName = SchoolDetailActivity.class.getName();
                } else {
                    clssName = activityname;
                }
                try {
                    // An unknown class is printed and ignored, and the link is still reported as
                    // handled.
                    ActivityJump.jumpActivity(ArticleDetailActivity.this, Class.forName(clssName),bundle);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }

                return true;
            } else {
                return false;
            }
        }


        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            loadweb=true;
            if (loadvideo){
                WhitwLoadingUtil.hidding();
            }
        }

        @Override
        public void onFormResubmission(WebView view, Message dontResend, Message resend) {
            super.onFormResubmission(view, dontResend, resend);

        }
    }
    /**
     * isup and isdown track whether the title bar is in place or slid away. Each direction change
     * animates only once.
     */
    private boolean isup=true;
    private boolean isdown;
    /**
     * islike holds the value sent to LikeService: 1 to like, 0 to unlike, chosen from the current
     * liked flag.
     */
    private int islike;
    private boolean isFirst;
    /**
     * loadweb is set by onPageFinished and loadvideo by loadView. The overlay hides when the
     * second of the two becomes true.
     */
    private boolean loadweb;
    private boolean loadvideo;

    @Override
    public void onScroll(int scrollY, int oldScrollY) {
        if (scrollY < 0 || oldScrollY < 0) return;
        if (scrollY > oldScrollY) {
            if (rlTitle.getVisibility() == View.VISIBLE && isup) {
                ObjectAnimator animator = ObjectAnimator.ofFloat(rlTitle, "translationY", DpToPxUTil.dip2px(this, 55));
                animator.setDuration(150);
                animator.start();
                isdown = true;
                isup = false;
            }

        } else {
            if (isdown){
                isdown = false;
                isup = true;
                ObjectAnimator animator = ObjectAnimator.ofFloat(rlTitle, "translationY", 0);
                animator.setDuration(150);
                animator.start();
            }
        }
    }

    private void showSharePopu() {
        // Fades in the llBg backdrop, builds the share panel and shows it through MyPopupWindow
        // anchored to rlTitle. Dismissing it fades the backdrop out. Each call creates a new popup
        // and replaces the stored reference.
        llBg.setVisibility(View.VISIBLE);
        AlphaAnimation alphaAnimation = (AlphaAnimation) AnimationUtils.loadAnimation(ArticleDetailActivity.this, R.anim.alphapopu);
        llBg.startAnimation(alphaAnimation);
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.popu_share, null);
        // The panel must be focusable to receive the back key. The key listener returns false, so
        // the event still passes on after the popup is dismissed.
        linearLayout.setFocusable(true);
        linearLayout.setFocusableInTouchMode(true);
        linearLayout.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (popupWindow != null) popupWindow.dismiss();
                }
                return false;
            }
        });
        linearLayout.findViewById(R.id.ll_friend).setOnClickListener(clickListener);
        linearLayout.findViewById(R.id.ll_friendquan).setOnClickListener(clickListener);
        linearLayout.findViewById(R.id.text_cancle).setOnClickListener(clickListener);
        popupWindow = MyPopupWindow.createPopupWindowTo(this, linearLayout, rlTitle);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                llBg.setVisibility(View.GONE);
                AlphaAnimation alphaAnimation = (AlphaAnimation) AnimationUtils.loadAnimation(ArticleDetailActivity.this, R.anim.alphapopuout);
                llBg.startAnimation(alphaAnimation);
            }
        });
    }

    /**
     * Every button closes the popup first. ll_friend shares to WEIXIN, ll_friendquan to
     * WEIXIN_CIRCLE, and text_cancle only closes it.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            popupWindow.dismiss();
            switch (v.getId()) {
                case R.id.ll_friend:
                    share(0);
                    break;
                case R.id.ll_friendquan:
                    share(1);
                    break;
                case R.id.text_cancle:
                    popupWindow.dismiss();
                    break;
            }
        }
    };

    /**
     * Shares the landing page with the title, the outline (or four spaces when it is empty) and
     * the preview picture (or a fixed fallback image). A wxtarget of 0 selects WEIXIN, and any
     * other value selects WEIXIN_CIRCLE.
     */
    private void share(int wxtarget) {
        UMWeb umWeb = new UMWeb(info.getLandingPageUrl());
        umWeb.setTitle(info.getTitle());
        if (info.getOutLine() != null && !TextUtils.isEmpty(info.getOutLine())) {
            umWeb.setDescription(info.getOutLine());
        } else {
            umWeb.setDescription("    ");
        }
        if (info.getPrePicUrl() != null && !TextUtils.isEmpty(info.getPrePicUrl())) {
            umWeb.setThumb(new UMImage(this, info.getPrePicUrl()));
        } else {
            umWeb.setThumb(new UMImage(this, "https://images.sample.example/share_thumb.png"));
        }
        if (wxtarget == 0) {
            new ShareAction(this).withMedia(umWeb).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(shareListener).share();
        } else {
            new ShareAction(this).withMedia(umWeb).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(shareListener).share();
        }

    }



    /**
     * Only onResult acts. After a completed share by a logged-in user, it reports the share to
     * ShareService, then shows the success dialog or toasts the server's message.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            if (!LoginUtil.isLogin(App.instance)) {
                return;
            }
            new ShareService().share(info.getArticleID(), 1, null, new OnResultlistener() {
                @Override
                public void onResult(boolean isSuccess, int code, Object o) {
                    if (isSuccess) {
                        ShareSuccessUtil.showLoading(ArticleDetailActivity.this);
                    } else {
                        Toast.makeText(ArticleDetailActivity.this, (String) o, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
        }
    };

    /**
     * Toggles the like. The request sends the opposite of the current liked flag. On success, it
     * flips the icon and the local flag, then re-fetches the article so the like count and avatars
     * come from the server.
     */
    private void Collection() {
        LoadingUtil.showLoading(this);
        if (info.isLiked()) {
            islike = 0;
        } else {
            islike = 1;
        }
        new LikeService().likeService(info.getArticleID(), 0, islike, new OnResultlistener() {
            @Override
            public void onResult(boolean isSuccess, int code, Object o) {
                // The loading dialog is hidden whether the request succeeds or fails.
                LoadingUtil.hidding();
                if (isSuccess) {
                    if (info.isLiked()) {
                        imgCollection.setImageResource(R.mipmap.scollect1);
                        info.setLiked(false);
                    } else {
                        imgCollection.setImageResource(R.mipmap.scollect2);
                        info.setLiked(true);
                    }
                    new GetArticleService().getArticleInfo(articleID, new OnResultlistener() {
                        @Override
                        public void onResult(boolean isSuccess, int code, Object o) {
                            if (isSuccess) {
                                // This replaces info wholesale, so the liked flag set just above
                                // is overwritten by the server's value.
                                info = (ArticleListInfo) o;
                                // All five slots are hidden first, so a smaller like list does not
                                // leave old avatars visible. For example, going from 5 likers to 4
                                // hides slot 4.
                                for (int i = 0; i < 5; i++) {
                                    imglist[i].setVisibility(View.GONE);
                                }
                                if (info.getLikeNumber() != 0) {
                                    textLikenumber.setText(info.getLikeNumber() + "喜欢");
                                    rlLike.setVisibility(View.VISIBLE);
                                    likelist = info.getLikeList();
                                    if (likelist.size() < 5) {
                                        for (int i = 0; i < likelist.size(); i++) {
                                            imglist[i].setVisibility(View.VISIBLE);
                                            Glide.with(getApplicationContext()).load(likelist.get(i).getUserIconUrl()).crossFade().into(imglist[i]);
                                        }
                                    } else {
                                        for (int i = 0; i < 5; i++) {
                                            imglist[i].setVisibility(View.VISIBLE);
                                            Glide.with(getApplicationContext()).load(likelist.get(i).getUserIconUrl()).crossFade().into(imglist[i]);
                                        }
                                    }
                                } else {
                                    rlLike.setVisibility(View.GONE);
                                }
                            }

                        }
                    });
                }
            }
        });
    }
}
