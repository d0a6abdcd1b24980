/*
 * Shows one school community note: it fetches the note by the NoteID extra, loads its content page
 * in a WebView, lists its first page of comments, and lets the user page through more comments,
 * write one, or share the note. getData is the entry point for the first load and for every
 * refresh. Its callback stores info, then getOtherData fetches comments and initView fills the
 * header and starts the WebView, so info must be set before those run and before any click that
 * reads it. pageIndex and commentlist are shared between refresh, load-more and the adapter.
 * Sharing goes from the search icon through a popup to a share action on the chosen platform and,
 * on success, a report to the server.
 */
package cn.com.ralrinix.parentchart.activity;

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
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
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
import cn.com.ralrinix.parentchart.adapter.CommentAdapterTo;
import cn.com.ralrinix.parentchart.bean.CommentInfo;
import cn.com.ralrinix.parentchart.bean.MessageEventBus;
import cn.com.ralrinix.parentchart.bean.NotesInfo;
import cn.com.ralrinix.parentchart.common.ConnectionAudioController;
import cn.com.ralrinix.parentchart.common.framework.BaseActivity;
import cn.com.ralrinix.parentchart.util.ActivityJump;
import cn.com.ralrinix.parentchart.util.BTPreferences;
import cn.com.ralrinix.parentchart.util.HtmlUtil;
import cn.com.ralrinix.parentchart.util.LoginUtil;
import cn.com.ralrinix.parentchart.util.MyPopupWindow;
import cn.com.ralrinix.parentchart.util.WhitwLoadingUtil;
import cn.com.ralrinix.parentchart.util.ShareSuccessUtil;
import cn.com.ralrinix.parentchart.view.CircleImageView;
import cn.com.ralrinix.parentchart.view.NoScrollListView;
import cn.com.ralrinix.parentchart.view.pullrefreshscrollview.PullToRefreshLayout;
import cn.com.ralrinix.parentchart.view.pullrefreshscrollview.PullableScrollView;
import cn.com.ralrinix.parentchart.web.service.GetSchoolCommentListService;
import cn.com.ralrinix.parentchart.web.service.GetShareByShareIDService;
import cn.com.ralrinix.parentchart.web.service.OnResultlistener;
import cn.com.ralrinix.parentchart.web.service.ShareService;

import com.bumptech.glide.Glide;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.utils.Log;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class SchoolCommunityDetailActivity extends BaseActivity implements PullToRefreshLayout.OnRefreshListener {
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.text_savename)
    TextView textSavename;
    @Bind(R.id.rl_save)
    RelativeLayout rlSave;
    @Bind(R.id.img_search)
    ImageView imgSearch;
    @Bind(R.id.ll_title)
    LinearLayout llTitle;
    @Bind(R.id.webview)
    WebView webview;
    @Bind(R.id.text01)
    TextView text01;
    @Bind(R.id.text_num1)
    TextView textNum1;
    @Bind(R.id.img)
    ImageView img;
    @Bind(R.id.list)
    NoScrollListView list;
    @Bind(R.id.text_lookmore)
    TextView textLookmore;
    @Bind(R.id.ll_think)
    LinearLayout llThink;
    @Bind(R.id.user_head)
    CircleImageView userHead;
    @Bind(R.id.edit)
    TextView edit;
    @Bind(R.id.ll_edit)
    LinearLayout llEdit;
    @Bind(R.id.rl_title)
    RelativeLayout rlTitle;
    @Bind(R.id.ll_bg)
    LinearLayout llBg;
    @Bind(R.id.refreshing_icon)
    ImageView refreshingIcon;
    @Bind(R.id.head_view)
    RelativeLayout headView;
    @Bind(R.id.scroll)
    PullableScrollView scroll;
    @Bind(R.id.pullup_icon)
    ImageView pullupIcon;
    @Bind(R.id.loading_icon)
    ImageView loadingIcon;
    @Bind(R.id.loadstate_tv)
    TextView loadstateTv;
    @Bind(R.id.loadstate_iv)
    ImageView loadstateIv;
    @Bind(R.id.rl)
    RelativeLayout rl;
    @Bind(R.id.loadmore_view)
    RelativeLayout loadmoreView;
    @Bind(R.id.refresh_view)
    PullToRefreshLayout refreshView;

    /**
     * Note returned by GetShareByShareIDService; null until the first successful getData and
     * replaced on each reload.
     */
    private NotesInfo info;
    private CommentAdapterTo adapterTo;
    /**
     * Comments shown by adapterTo; a first-page result replaces the whole list and load-more grows
     * it with addAll.
     */
    private List<CommentInfo> commentlist = new ArrayList<>();

    /**
     * Image URLs parsed from the content page HTML on a background thread in initView; null until
     * that parse finishes or if it fails. Used for the share thumbnail and the image viewer.
     */
    private String[] images;
    private String NoteID;
    /**
     * Page title reported by the WebView's chrome client and used as the share title; empty until
     * a page reports one.
     */
    private String Webtitle = "";
    /**
     * Page number sent with pageSize to the comment service; it starts at 1, is reset to 1 on
     * reload and is advanced by load-more.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    private PopupWindow popupWindow;
    /**
     * True only while this screen has hidden the floating view for the share popup, so onDismiss
     * knows to show it again.
     */
    private boolean isPlay;
    /**
     * Optional extras that default to empty; SchoolId is added to the content page URL and
     * SchoolName is passed on to the comment input screen.
     */
    private String SchoolId;
    private String SchoolName;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_schoolquestiondetail);
        // Shown before binding; onPageFinished and a failed getData are where it is hidden.
        WhitwLoadingUtil.showLoading(this);
        // ButterKnife.bind fills the @Bind fields, so no view field may be used before this line.
        ButterKnife.bind(this);
        // Registration lets onEventMainThread receive MessageEventBus posts; onDestroy undoes it
        // so a finished activity gets no more events.
        EventBus.getDefault().register(this);
        // The intent must carry extras, and NoteID is read without a default, so the caller has to
        // supply it.
        NoteID = getIntent().getExtras().getString("NoteID");
        imgSearch.setVisibility(View.VISIBLE);
        imgSearch.setImageResource(R.mipmap.person_icon_11);
        SchoolId = getIntent().getExtras().getString("SchoolId", "");
        SchoolName = getIntent().getExtras().getString("SchoolName", "");
        // Load-more is enabled and this activity becomes the refresh listener before getData
        // starts the first load.
        refreshView.setLoaMore(true);
        refreshView.setOnRefreshListener(this);
        getData();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this on the main thread for each posted MessageEventBus. Position -1 reloads
     * the whole note from page 1; any other value is a row index whose text is replaced through
     * the adapter.
     */
    public void onEventMainThread(MessageEventBus busBean) {
        if (busBean.getPosition() == -1) {
            pageIndex = 1;
            getData();
        } else {
            // adapterTo exists only after loadView has shown a non-empty comment list, so a row
            // update assumes comments are already on screen.
            adapterTo.updataView(busBean.getPosition(), busBean.getDiscribe(), list);
        }
    }


    /**
     * Fetches page pageIndex of comments for the current note; getData calls it right after
     * storing info, with pageIndex at its initial 1 or reset to 1 by a refresh or an event.
     */
    private void getOtherData() {
        GetSchoolCommentListService service = new GetSchoolCommentListService();
        service.geCommentList(info.getNoteID(), pageIndex, pageSize, new OnResultlistener() {
            @Override
            public void onResult(boolean success, int code, Object result) {
                if (success) {
                    // A success replaces the list instead of appending to it, because this path
                    // serves the first page of a reload.
                    commentlist = (List<CommentInfo>) result;
                    loadView();
                } else {
                    // On failure the refresh indicator still stops with SUCCEED, and the old
                    // comments stay on screen.
                    refreshView.refreshFinish(PullToRefreshLayout.SUCCEED);
                }
            }
        });
    }

    /**
     * Stops the refresh indicator, then either hides the comment section for a null or empty list
     * or builds a new adapter over commentlist, so each reload gets an adapter holding the current
     * list.
     */
    private void loadView() {
        refreshView.refreshFinish(PullToRefreshLayout.SUCCEED);
        if (commentlist == null || commentlist.size() == 0) {
            llThink.setVisibility(View.GONE);
        } else {
            adapterTo = new CommentAdapterTo(this, this.commentlist);
            list.setAdapter(adapterTo);
            llThink.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Loads the note for NoteID. On success it chains getOtherData and initView; on failure it
     * shows the server message, hides the loading overlay and stops the refresh indicator.
     */
    public void getData() {
        GetShareByShareIDService service = new GetShareByShareIDService();
        service.getShareByShareID(NoteID, new OnResultlistener() {
            @Override
            public void onResult(boolean success, int code, Object result) {
                if (success) {
                    info = (NotesInfo) result;
                    getOtherData();
                    initView();
                } else {
                    // On failure result is cast to String, so the service has to pass the error
                    // message there.
                    Toast.makeText(SchoolCommunityDetailActivity.this, (String) result, Toast.LENGTH_SHORT).show();
                    WhitwLoadingUtil.hidding();
                    refreshView.refreshFinish(PullToRefreshLayout.SUCCEED);
                }
            }
        });
    }

    /**
     * Fills the screen from info: a background thread downloads the content page HTML and extracts
     * image URLs into images, while the main thread points the WebView at the same page, loads the
     * user's avatar and sets the title and comment count.
     */
    private void initView() {
        // The network fetch runs off the main thread; exceptions are only printed and leave images
        // as it was.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String html = HtmlUtil.testGetHtml(info.getContentPageUrl());
                    images = HtmlUtil.getImgsccon(html);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }).start();
        // With SchoolId "42" the WebView gets the content URL followed by "&scid=42"; with an
        // empty SchoolId the URL is used unchanged.
        if (!TextUtils.isEmpty(SchoolId)) {
            initWebView(info.getContentPageUrl() + "&scid=" + SchoolId);
        } else {
            initWebView(info.getContentPageUrl());
        }
        // The avatar is loaded only for a logged-in user; otherwise userHead is left as it is.
        if (LoginUtil.isLogin(this)) {
            Glide.with(getApplicationContext()).load(BTPreferences.getInstance(this).getmUser().getUrlicon()).into(userHead);
        }
        if (info != null) {

            if (info.getPostUser() != null) {
                textTitle.setText(info.getPostUser().getNickName() + "的分享");
                // An IsAnonymity of 1 hides the poster: the title becomes the anonymous-user text
                // instead of the nickname followed by the share suffix.
                if (info.getIsAnonymity() == 1) {
                    textTitle.setText("匿名用户的分享");
                } else {
                    textTitle.setText(info.getPostUser().getNickName() + "的分享");

                }
            }
            // The comment count is shown in parentheses, so 7 becomes "(7)".
            textNum1.setText("(" + info.getCommentNum() + ")");
        }
    }

    /**
     * Configures the WebView and loads url; it runs on each successful getData, so the settings
     * and clients are applied again on every refresh.
     */
    private void initWebView(String url) {
        Log.e("Tag", "url==" + url);
        WebSettings settings = webview.getSettings();
        settings.setDefaultTextEncodingName("utf-8");
        //设置自适应屏幕，两者合用
        settings.setUseWideViewPort(true); //将图片调整到适合webView的大小
        settings.setBuiltInZoomControls(true);// 设置显示缩放按钮
        settings.setJavaScriptEnabled(true); // 设置H5支持
        // Network images may load; setBlockNetworkImage(false) also starts loading any images that
        // were blocked earlier.
        settings.setBlockNetworkImage(false);
        settings.setDisplayZoomControls(false);  //隐藏缩放按钮
        settings.setSupportZoom(true);  // 支持缩放
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop on, WebView blocks http content inside https pages by default, and
            // compatibility mode lets some of that content load.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webview.loadUrl(url);
        webview.setWebViewClient(new myWebViewClient());
        WebChromeClient chromeClient = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Stores the page title for share(), so the share title is whatever the last
                // loaded page reported.
                Webtitle = title;
            }
        };
        webview.setWebChromeClient(chromeClient);
    }

    /**
     * A pull-down refresh reloads the note and its first comment page through getData.
     */
    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        pageIndex = 1;
        getData();
    }

    /**
     * A pull-up load with no info has no note id to query, so only the indicator is stopped.
     */
    @Override
    public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
        if (info != null) {
            // pageIndex advances before the request: after the first page it asks for page 2, and
            // on failure it drops back to 1 so the next pull asks for page 2 again.
            pageIndex++;
            GetSchoolCommentListService service = new GetSchoolCommentListService();
            service.geCommentList(info.getNoteID(), pageIndex, pageSize, new OnResultlistener() {
                @Override
                public void onResult(boolean success, int code, Object result) {
                    // The load-more indicator stops with SUCCEED whether or not the request
                    // worked.
                    pullToRefreshLayout.loadmoreFinish(PullToRefreshLayout.SUCCEED);
                    if (success) {
                        List<CommentInfo> dtlist = (List<CommentInfo>) result;
                        // An empty page leaves pageIndex advanced and the list unchanged.
                        if (dtlist == null || dtlist.size() == 0) {
                            return;
                        } else {
                            commentlist.addAll(dtlist);
                            // setData hands the grown list to the existing adapter instead of
                            // building a new one.
                            adapterTo.setData(commentlist);
                        }
                    } else {
                        pageIndex--;
                    }
                }
            });
        } else {
            pullToRefreshLayout.loadmoreFinish(PullToRefreshLayout.SUCCEED);
        }
    }

    /**
     * Receives clicks from the four views wired in the view binder, whose ids match the ids listed
     * here.
     */
    @OnClick({R.id.img_back, R.id.img_search, R.id.ll_edit, R.id.text_lookmore})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_search://分享
                // While the floating view shows, it is hidden with MESSAGE_HIDE_VIEW. isPlay
                // records this so that dismissing the popup shows the view again.
                if (App.instance.isShowFloatingView) {
                    isPlay = true;
                    App.instance.isShowFloatingView = false;
                    ConnectionAudioController.instance().sendBroadcastReceiver(ConnectionAudioController.MESSAGE_HIDE_VIEW);
                }
                showSharePopu();
                break;
            case R.id.ll_edit:
                // A user with a stored id goes to the comment input screen; anyone else is sent to
                // the login screen instead.
                if (BTPreferences.getInstance(this).getmUser() != null && BTPreferences.getInstance(this).getmUser().getUserId() != null) {
                    Bundle b = new Bundle();
                    b.putString("targetID", info.getNoteID());
                    // commentType "2" is passed along with the note id and SchoolName, and
                    // overridePendingTransition(0, 0) then turns off the switch animation.
                    b.putString("commentType", "2");
                    b.putString("SchoolName", SchoolName);
                    ActivityJump.jumpActivity(this, InputActivityTo.class, b);
                    overridePendingTransition(0, 0);
                } else {
                    ActivityJump.jumpActivity(this, LoginActivity.class);
                }
                break;
            case R.id.text_lookmore:
                Bundle b = new Bundle();
                // The full comment list screen receives the note id plus the total and friend
                // comment counts from info.
                b.putString("schoolNoteId", info.getNoteID());
                b.putInt("commentnum", info.getCommentNum());
                b.putInt("friendcommentnum", info.getFriendCommentNum());
                ActivityJump.jumpActivity(this, NotesCommentActivity.class, b);
                break;
        }
    }


    /**
     * Dims the screen with llBg and an alpha animation, inflates the share layout and shows it
     * through MyPopupWindow anchored to rlTitle. Dismissal undoes the dimming and brings back the
     * floating view if it was hidden for this popup.
     */
    private void showSharePopu() {
        llBg.setVisibility(View.VISIBLE);
        AlphaAnimation a = (AlphaAnimation) AnimationUtils.loadAnimation(this, R.anim.alphapopu);
        llBg.startAnimation(a);
        View view = LayoutInflater.from(this).inflate(R.layout.popu_share, null);
        LinearLayout llpopu = (LinearLayout) view;
        // The root is made focusable so the popup's key listener receives the back key.
        llpopu.setFocusable(true);
        llpopu.setFocusableInTouchMode(true);
        llpopu.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                }
                // Returning false leaves the back key unconsumed after the popup is dismissed.
                return false;
            }
        });
        view.findViewById(R.id.ll_friend).setOnClickListener(clickListener);
        view.findViewById(R.id.ll_friendquan).setOnClickListener(clickListener);
        view.findViewById(R.id.text_cancle).setOnClickListener(clickListener);
        // popupWindow is kept in a field because the key listener and clickListener dismiss it
        // later.
        popupWindow = MyPopupWindow.createPopupWindowTo(this, llpopu, rlTitle);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {//窗口消失的时候上一个界面还原
                llBg.setVisibility(View.GONE);
                AlphaAnimation a = (AlphaAnimation) AnimationUtils.loadAnimation(SchoolCommunityDetailActivity.this, R.anim.alphapopuout);
                llBg.startAnimation(a);
                // The floating view is restored only if onClick hid it; the broadcast ORs show and
                // start-rotate into one message.
                if (isPlay) {
                    isPlay = false;
                    App.instance.isShowFloatingView = true;
                    ConnectionAudioController.instance().sendBroadcastReceiver(ConnectionAudioController.MESSAGE_SHOW_VIEW | ConnectionAudioController.MESSAGE_START_ROTATE_VIEW);
                }

            }
        });
    }

    /**
     * Handles the popup's three buttons and dismisses the popup first, so the dimming is undone
     * whichever button is tapped. The friend button passes 0 to share() and the friend-circle
     * button passes 1.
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
     * Builds a web share of the note's landing page titled with Webtitle; i equal to 0 targets
     * WEIXIN and any other value targets WEIXIN_CIRCLE.
     */
    private void share(int i) {
        UMWeb web = new UMWeb(info.getLandingPageUrl());
        web.setTitle(Webtitle);
        web.setDescription("   ");
        // The first image parsed from the content page becomes the thumbnail, and a fixed image
        // URL is used when none has been parsed.
        if (images != null && images.length != 0) {
            web.setThumb(new UMImage(this, images[0]));
        } else {
            web.setThumb(new UMImage(this, "https://images.sharehost.example/share_thumb" +
                    ".png"));
        }
        if (i == 0) {
            new ShareAction(this).withMedia(web).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(shareListener).share();
        } else {
            new ShareAction(this).withMedia(web).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(shareListener).share();
        }
    }

    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        // After the platform reports a finished share, a logged-in user's share is recorded on the
        // server for the note with type 9; guests skip the report.
        @Override
        public void onResult(SHARE_MEDIA platform) {
            if (!LoginUtil.isLogin(App.instance)) {
                return;
            }
            ShareService service = new ShareService();
            // On success ShareSuccessUtil shows its confirmation; on failure the message in result
            // is shown as a toast.
            service.share(info.getNoteID(), 9, null, new OnResultlistener() {
                @Override
                public void onResult(boolean success, int code, Object result) {
                    if (success) {
                        ShareSuccessUtil.showLoading(SchoolCommunityDetailActivity.this);
                    } else {
                        Toast.makeText(SchoolCommunityDetailActivity.this, (String) result, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };

    class myWebViewClient extends WebViewClient {
        /**
         * Catches the content page's custom-scheme links. A matching URL returns true so the
         * WebView does not navigate; any other URL returns false and loads in place.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.contains("obravex://head/People")) {

                // Tapping the poster's head opens their profile unless the note is anonymous, in
                // which case the tap is consumed and nothing happens.
                if (info.getIsAnonymity() != 1) {
                    Bundle b = new Bundle();
                    b.putString("targetUserID", info.getPostUser().getUserId());
                    ActivityJump.jumpActivity(SchoolCommunityDetailActivity.this, PersonInfoActivity.class, b);
                }
                return true;
            } else if (url.contains("obravex://normal/Chart")) {
                Bundle b = new Bundle();
                // Both image schemes open ViewPagerActivity with the parsed image URLs and the
                // tapped URL; images is passed as it stands, which is null if parsing has not
                // finished.
                b.putSerializable("images", images);
                b.putString("url", url);
                try {
                    // The viewer class is looked up by name at run time; a ClassNotFoundException
                    // is only printed, and the link is still consumed.
                    ActivityJump.jumpActivity(SchoolCommunityDetailActivity.this, Class.forName("cn.com.ralrinix.parentchart.activity.ViewPagerActivity"), b);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
                return true;
            } else if (url.contains("parentspocket://images")) {
                Bundle b = new Bundle();
                b.putSerializable("images", images);
                b.putString("url", url);
                try {
                    ActivityJump.jumpActivity(SchoolCommunityDetailActivity.this, Class.forName("cn.com.ralrinix" +
                            ".parentchart.activity.ViewPagerActivity"), b);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
                return true;
            }
            return false;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The loading overlay shown in onCreate is hidden here once the page has finished
            // loading, or in getData when the note fails to load.
            WhitwLoadingUtil.hidding();
        }

        @Override
        public void onFormResubmission(WebView view, Message dontResend, Message resend) {
            super.onFormResubmission(view, dontResend, resend);
        }
    }
}
