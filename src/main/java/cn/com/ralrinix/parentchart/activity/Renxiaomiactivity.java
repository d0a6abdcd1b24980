/*
 * Shows the user's score page. After a login check it fetches the account, then either loads the
 * page data directly or first shows a dialog whose button calls BecameWelfareMemberService.
 * getUserInfo feeds CheckIsFirst, which reaches getData either directly or through the dialog.
 * getData's result goes to loadView, which fills the header, the friend ranking and the stranger
 * strip. loadView also places one tappable bubble per score entry at a spot from getLocation, and
 * tapping a bubble collects it on the server and animates it away. userinfo, scoreinfolist,
 * FriendScoreList and frieninfo are shared between loadView and the later click and result
 * handlers, so those handlers only have data once loadView has run.
 */
package cn.com.ralrinix.parentchart.activity;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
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

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.adapter.GalleryAdapter;
import cn.com.ralrinix.parentchart.adapter.XiaoMiActivityAdapter;
import cn.com.ralrinix.parentchart.adapter.XiaoMiPaihangAdapter;
import cn.com.ralrinix.parentchart.bean.Config;
import cn.com.ralrinix.parentchart.bean.FriendScoreListInfo;
import cn.com.ralrinix.parentchart.bean.ScoreInfo;
import cn.com.ralrinix.parentchart.bean.StrongListInfo;
import cn.com.ralrinix.parentchart.bean.XiaomiUserINfo;
import cn.com.ralrinix.parentchart.bean.XiaomiUserInfoAll;
import cn.com.ralrinix.parentchart.bean.getUserInfo;
import cn.com.ralrinix.parentchart.common.framework.BaseActivity;
import cn.com.ralrinix.parentchart.util.ActivityJump;
import cn.com.ralrinix.parentchart.util.BTPreferences;
import cn.com.ralrinix.parentchart.util.BTPreferencesJpush;
import cn.com.ralrinix.parentchart.util.DateUtil;
import cn.com.ralrinix.parentchart.util.DpToPxUTil;
import cn.com.ralrinix.parentchart.util.LoginUtil;
import cn.com.ralrinix.parentchart.util.MatrixGen;
import cn.com.ralrinix.parentchart.view.CircleImageView;
import cn.com.ralrinix.parentchart.view.GifView;
import cn.com.ralrinix.parentchart.view.MyScroView;
import cn.com.ralrinix.parentchart.view.NoScrollListView;
import cn.com.ralrinix.parentchart.web.service.BecameWelfareMemberService;
import cn.com.ralrinix.parentchart.web.service.CollectShineService;
import cn.com.ralrinix.parentchart.web.service.GetFriendScoreService;
import cn.com.ralrinix.parentchart.web.service.GetUserInfoService;
import cn.com.ralrinix.parentchart.web.service.OnResultlistener;
import cn.com.ralrinix.parentchart.web.service.XiaomiStrongListService;
import cn.com.ralrinix.parentchart.web.service.XiaomiUserInfoService;

import com.bumptech.glide.Glide;
import com.classic.common.MultipleStatusView;
import com.obravex.common.dialog.LoadingUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * 人小米
 */
public class Renxiaomiactivity extends BaseActivity implements MyScroView.ScrollViewListenner {


    /**
     * Views filled by ButterKnife.bind in onCreate; each is null before that call and refers to
     * the layout's view with the given id afterwards.
     */
    @Bind(R.id.list_collectrecords)
    NoScrollListView listCollectrecords;
    @Bind(R.id.list_no)
    NoScrollListView listNo;
    @Bind(R.id.main_multiplestatusview)
    MultipleStatusView mainMultiplestatusview;
    @Bind(R.id.recycleview)
    RecyclerView recycleview;
    @Bind(R.id.img_xiaomi)
    ImageView imgXiaomi;
    @Bind(R.id.rl_add)
    RelativeLayout rlAdd;
    @Bind(R.id.ll_Landlordcard)
    LinearLayout llLandlordcard;
    @Bind(R.id.ll_task)
    LinearLayout llTask;
    @Bind(R.id.ll_raiders)
    LinearLayout llRaiders;
    @Bind(R.id.rl_bg)
    RelativeLayout rlBg;
    @Bind(R.id.img_userhead)
    CircleImageView imgUserhead;
    @Bind(R.id.text_userName)
    TextView textUserName;
    @Bind(R.id.text_level1)
    TextView textLevel1;
    @Bind(R.id.text_h)
    TextView textH;
    @Bind(R.id.rl_user)
    RelativeLayout rlUser;
    @Bind(R.id.img)
    ImageView img;
    @Bind(R.id.text_lookmore)
    TextView textLookmore;
    @Bind(R.id.text_otherh)
    TextView textOtherh;
    @Bind(R.id.img_otherhead)
    CircleImageView imgOtherhead;
    @Bind(R.id.text_level)
    TextView textLevel;
    @Bind(R.id.text_othername)
    TextView textOthername;
    @Bind(R.id.rl_no1)
    RelativeLayout rlNo1;
    @Bind(R.id.text_lookmorefriend)
    TextView textLookmorefriend;
    @Bind(R.id.ll_paihang)
    LinearLayout llPaihang;
    @Bind(R.id.ll_changfriend)
    LinearLayout llChangfriend;
    @Bind(R.id.scroll)
    MyScroView scroll;
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.rl_title)
    RelativeLayout rlTitle;
    @Bind(R.id.img_back1)
    ImageView imgBack1;
    @Bind(R.id.rl_title1)
    RelativeLayout rlTitle1;
    @Bind(R.id.content_view)
    RelativeLayout contentView;
    @Bind(R.id.text_userlevel)
    TextView textUserlevel;
    @Bind(R.id.img_otherbg)
    ImageView rlOtherBg;
    @Bind(R.id.text_meihao)
    TextView textMeihao;
    @Bind(R.id.rl_head)
    RelativeLayout rlHead;
    @Bind(R.id.ll_noresylt)
    LinearLayout llNoresylt;
    @Bind(R.id.ll_activities)
    LinearLayout llActivities;
    /**
     * Latest page of strangers fetched by ChangeFriend; it is only handed to a new GalleryAdapter.
     */
    private List<StrongListInfo> stronglist;
    /**
     * Page data from XiaomiUserInfoService, set in getData's success path just before loadView
     * reads it.
     */
    private XiaomiUserInfoAll userinfo;
    /**
     * Row of listNo last opened to a friend's detail page; onActivityResult refreshes that same
     * row.
     */
    private int pos;
    /**
     * Join dialog created in showDialog; DialogOnClickListener dismisses it, so it is set before
     * either dialog button can be tapped.
     */
    private AlertDialog dialog;
    /**
     * Adapter over FriendScoreList, created in loadView only when the server's list had at least
     * one entry; onActivityResult updates one row through it.
     */
    private XiaoMiPaihangAdapter xadapter;

    /**
     * 添加 view要放置的地方的宽高
     */
    private int rlwidth,rlheight;
    /**
     * Created on the first getLocation call from rlwidth and rlheight, then reused for every later
     * bubble position.
     */
    private MatrixGen matrixGen;
    /**
     * Copied from the account in getUserInfo; CheckIsFirst branches on it.
     */
    private boolean isWelfareMember;//判断是否是第一次进入人小米
    /**
     * Id of the logged-in user, read from BTPreferences in getData and sent to
     * XiaomiUserInfoService.
     */
    private String targetUserId;
    /**
     * Friend ranking from the server minus its first entry, which loadView moves into frieninfo.
     * Positions in listNo index this list directly.
     */
    private List<FriendScoreListInfo> FriendScoreList;
    /**
     * Count of tips shown so far; showPopu reads it, then increments it.
     */
    private int tipIndex=0;

    /**
     * Top-ranked friend, shown in the separate rl_no1 card. It stays null when the friend list is
     * null or empty, and onClick checks for that.
     */
    private FriendScoreListInfo frieninfo;
    /**
     * Order matters: ButterKnife.bind must follow setContentView so the views exist, and must come
     * before any bound field such as mainMultiplestatusview is used.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_renxiaomi);
        ButterKnife.bind(this);
        BTPreferencesJpush.getInstance(this).setJpush("");
        // When the user is not logged in, LoginActivity is started, but this method does not
        // return, so the retry listener, getUserInfo and intiData still run.
        if (!LoginUtil.isLogin(this))
        {
            ActivityJump.jumpActivity(this, LoginActivity.class);
        }
        // Retry shows loading and repeats the whole chain from getUserInfo. Both the account fetch
        // and the page fetch end in showError on failure, so one retry path covers both.
        mainMultiplestatusview.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainMultiplestatusview.showLoading();
                getUserInfo();
            }
        });
        // getUserInfo starts the server request; intiData then sets rlwidth, rlheight and the tip
        // list, which getLocation and showPopu read later.
        getUserInfo();
        intiData();//初始化数据
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        // Shows the loading view and asks GetUserInfoService for the account. On success it stores
        // the account in info and continues with CheckIsFirst. On failure obj holds the error text
        // shown in the toast, and the error view offers retry.
        mainMultiplestatusview.showLoading();
        new GetUserInfoService(this).GetUserInfo(0, new OnResultlistener() {
            @Override
            public void onResult(boolean isSuccess, int ret, Object obj) {
                if (isSuccess){
                    info = (getUserInfo) obj;
                    isWelfareMember=info.getUser().isWelfareMember();
                    CheckIsFirst();
                }else {
                    mainMultiplestatusview.showError();
                    Toast.makeText(Renxiaomiactivity.this, (String) obj,Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Account from GetUserInfoService; set only on success and passed whole to TaskActivity by the
     * ll_task branch of onClick.
     */
    private getUserInfo info;

    /**
     * 检测是否是第一次登陆
     */
    private void CheckIsFirst() {
        // isWelfareMember true loads the page data at once; false shows the join
        // dialog instead.
        if (isWelfareMember) {
            getData();
        } else {
            mainMultiplestatusview.showContent();
            showDialog();
        }
    }

    /**
     * 初始化一些数据
     */
    private void intiData() {
        WindowManager wm= (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();
        // The bubble area is the screen width less 40dp wide and a fixed 155dp tall; getLocation
        // builds MatrixGen from these pixel values.
        rlwidth=width- DpToPxUTil.dip2px(this,40);
        rlheight=DpToPxUTil.dip2px(this, 155);
        int time;
        // The two-digit hour is parsed to an int: "00" gives 0, "07" loses its zero and gives 7,
        // and "14" is parsed as it is.
        String hour = DateUtil.millToData(DateUtil.getMills(), "HH");
        if (hour.startsWith("0")) {
            if (hour.equals("00")) {
                time = 0;
            } else {
                time = Integer.parseInt(hour.replace("0", ""));
            }
        } else {
            time = Integer.parseInt(hour);
        }

        // Hours 6 through 17 get the day background; 18 or 5, for example, get the night one.
        if (time < 18 && time >= 6) {
            rlBg.setBackgroundResource(R.mipmap.xiaomibgday);
        } else {
            rlBg.setBackgroundResource(R.mipmap.xiaomibgnight);
        }

        // Tips that showPopu shows in turn. list is the field declared further down; it is created
        // when the object is initialised, so it already exists here.
        list.add("点赞也可以加阳光，一般人我不告诉他");
        list.add("分享分享，助我快快成长");
        list.add("别看我身材小，一平米能节约0.75吨水哦~");
        list.add("完善个人资料，让别人更了解你");
        list.add("什么？回答问题可以+20h阳光？？？");
        list.add("每发表一条想法，我就长大一点点哦~");
        list.add("没有阳光怎么办？偷！");
    }

    /**
     * 获取人小米的数据
     */
    private void getData() {
          // Reads the stored user's id, requests the page data for it and, on success, passes it
          // to loadView. LoadingUtil.hidding runs in both outcomes because the join path in
          // DialogOnClickListener shows that loading dialog before calling getData.
          targetUserId = BTPreferences.getInstance(this).getmUser().getUserId();
         new XiaomiUserInfoService().getUserInfo(targetUserId, new OnResultlistener() {
            @Override
            public void onResult(boolean isSuccess, int ret, Object obj) {
                LoadingUtil.hidding();
                if (isSuccess){
                    mainMultiplestatusview.showContent();
                    userinfo = (XiaomiUserInfoAll) obj;
                    loadView();
                }else {
                    mainMultiplestatusview.showError();
                }
            }
        });
    }

    private List<String> list=new ArrayList<>();
    /**
     * 显示提示用户是第一次进入人肖米
     */
    private void showDialog() {
        // Builds the join dialog from dialog_xiaomi; the close icon and the join button share
        // DialogOnClickListener. A back press cancels the dialog, and the cancel listener then
        // finishes the activity. Taps outside the dialog do nothing because of
        // setCanceledOnTouchOutside(false).
        View menuView = LayoutInflater.from(this).inflate(R.layout.dialog_xiaomi, null);
        AlertDialog.Builder builder= new AlertDialog.Builder(this);
        menuView.findViewById(R.id.imgclose).setOnClickListener(DialogOnClickListener);
        menuView.findViewById(R.id.btn).setOnClickListener(DialogOnClickListener);
        dialog = builder.create();
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                finish();
            }
        });
        // The width and content are applied after show(): the attributes are read from the shown
        // dialog's window, widened to the full screen width and written back.
        dialog.show();
        Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        android.view.WindowManager.LayoutParams p = dialog.getWindow().getAttributes(); // 获取对话框当前的参数值
        p. width = d.getWidth(); // 宽度设置为屏幕
        dialog. setCanceledOnTouchOutside(false);
        dialog.getWindow().setAttributes(p); // 设置生效
        dialog.getWindow().setContentView(menuView);

    }

    /**
     * 设置点击监听
     */
    View.OnClickListener DialogOnClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // imgclose closes both the dialog and the activity. btn joins through
            // BecameWelfareMemberService behind a loading dialog and then calls getData, which
            // hides that loading. On failure the loading is hidden and the server's message is
            // shown, and the activity stays open without the dialog.
            switch (v.getId()) {
                case R.id.imgclose:
                    dialog.dismiss();
                    finish();
                    break;
                case R.id.btn:
                    dialog.dismiss();
                    LoadingUtil.showLoading(Renxiaomiactivity.this);
                    new BecameWelfareMemberService().becameWelfareMemberService(new OnResultlistener() {
                        @Override
                        public void onResult(boolean isSuccess, int ret, Object obj) {
                            if (isSuccess) {
                                getData();
                            } else {
                                LoadingUtil.hidding();
                                Toast.makeText(Renxiaomiactivity.this, (String)obj,Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                    break;
            }
        }
    };

    /**
     * 在父容器中添加view的随机位置 返回值会两个 逗号左边的是x逗号右边是y
     * @return
     */
    public int[] getLocation(){
        if(matrixGen==null)
        {
            matrixGen=new MatrixGen(rlwidth,rlheight);
            matrixGen.ex_height=150;
            matrixGen.ex_width=150;

        }
       return matrixGen.addRandomMatrix();
    }

    /**
     * 加载View
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void loadView() {
        // Registering here means the second title bar only reacts to scrolling once page data has
        // loaded.
        scroll.setScrollViewListenner(this);
        XiaomiUserINfo userInfo=userinfo.getUserInfo();
        scoreinfolist=userinfo.getScoreList();//我加阳光的小米
        //小米动态集合
        if (userinfo.getScoreActivityList()==null||userinfo.getScoreActivityList().size()==0) {
            listCollectrecords.setVisibility(View.GONE);
            llNoresylt.setVisibility(View.VISIBLE);
        }else {
            listCollectrecords.setVisibility(View.VISIBLE);
            llNoresylt.setVisibility(View.GONE);
            listCollectrecords.setAdapter(new XiaoMiActivityAdapter(this,userinfo.getScoreActivityList()));
            // The link to more activity appears only when exactly six entries came back; five or
            // seven both hide it.
            if(userinfo.getScoreActivityList().size()==6){
                textLookmore.setVisibility(View.VISIBLE);
            }else {
                textLookmore.setVisibility(View.GONE);
            }
        }
        //我的好友集合
        if(userinfo.getFriendScoreList()!=null){
            // remove(0) changes the list object that came from userinfo, and later code uses the
            // shortened list. With three friends, one goes to frieninfo and two reach xadapter,
            // where row 0 is FriendScoreList.get(0).
            FriendScoreList=userinfo.getFriendScoreList();
            if (FriendScoreList!=null&&FriendScoreList.size()!=0) {
               frieninfo=FriendScoreList.get(0);
                FriendScoreList.remove(0);
                xadapter=new XiaoMiPaihangAdapter(Renxiaomiactivity.this,FriendScoreList);
                listNo.setAdapter(xadapter);
            }
        }
        //陌生人集合
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Strangers scroll horizontally; ChangeFriend later swaps a fresh GalleryAdapter into this
        // same RecyclerView.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycleview.setLayoutManager(linearLayoutManager);
        recycleview.setAdapter(new GalleryAdapter(this,userinfo.getStrangerList()));

        if(userInfo.getNickName()!=null){
            textUserName.setText(userInfo.getNickName());//昵称
        }
        if(userInfo.getUserIconUrl()!=null){
            Glide.with(getApplicationContext()).load(userInfo.getUserIconUrl()).error(R.mipmap.defaultpeople02).into(imgUserhead);//头像
        }
        if(userinfo.getLevelName()!=null){
            textLevel1.setText(userinfo.getLevelName());//等级
        }
        // A score of 0 leaves textH as the layout has it; a score of 1200 shows as 1200h/3000h.
        if(userinfo.getScoreValue()!=0)
        {
            textH.setText(userinfo.getScoreValue() + "h" + "/3000h");//阳光
        }
        // Level 0 also leaves textUserlevel unchanged; level 3 shows L3.
        if(userinfo.getLevel()!=0){
            textUserlevel.setText("L"+userinfo.getLevel());
        }
        if(userinfo.getMeUrl()!=null){
            Glide.with(getApplicationContext()).load(userinfo.getMeUrl()).crossFade().into(imgXiaomi);
        }
        if(frieninfo!=null){
        if(frieninfo.getNickName()!=null){
            textOthername.setText(frieninfo.getNickName());//名称
        }
        textOtherh.setText(frieninfo.getExpValue()+"h");//阳光
        textLevel.setText("L"+frieninfo.getLevel());//等级
        if(frieninfo.getUserIconUrl()!=null){
            Glide.with(getApplicationContext()).load(frieninfo.getUserIconUrl()).crossFade().into(imgOtherhead);
            // Loads the same icon a second time, blurred with BlurTransformation at radius 100 and
            // sampling 3, as the card background in rlOtherBg.
            Glide.with(getApplicationContext()).load(frieninfo.getUserIconUrl()).dontAnimate().bitmapTransform(new BlurTransformation( this, 100, 3)).into(rlOtherBg);
        }
        }
        // pos records the tapped row for onActivityResult, and request code 100 is the value that
        // method checks.
        listNo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view1, int i, long l) {
                pos = i;
                Bundle bu=new Bundle();
                bu.putString("userId",FriendScoreList.get(i).getUserId());
                ActivityJump.jumpforResultActivity(Renxiaomiactivity.this,FriendDetailActivity.class,bu,100);
            }
        });

        // One bubble per score entry is inflated from activity_add and added to rlAdd right away,
        // in a 150 by 150 px box at the position from getLocation.
        if (scoreinfolist!=null&&scoreinfolist.size()!=0) {
            for (int i=0;i<scoreinfolist.size();i++){
                int[] locations = getLocation();
                ScoreInfo scoreinfo = scoreinfolist.get(i);
                final View view= LayoutInflater.from(this).inflate(R.layout.activity_add, null);
                TextView textadd= (TextView) view.findViewById(R.id.text_add);
                GifView imgxiaomi= (GifView) view.findViewById(R.id.img_xiaomiicon);
                TextView textAction= (TextView) view.findViewById(R.id.text_action);
                RelativeLayout llAdd= (RelativeLayout) view.findViewById(R.id.ll_add);
                textadd.setText(scoreinfo.getScoreValue()+"h");
                textAction.setText(scoreinfo.getActionDesc());
                RelativeLayout.LayoutParams rl=new  RelativeLayout.LayoutParams(150,150);
                rl.topMargin=locations[1];
                rl.leftMargin=locations[0];
                rl.rightMargin=0;
                rl.bottomMargin=0;
                // Entries at index 0, 2, 4 and 8 use gif01 and every other index uses gif02; index
                // 6, for example, gets gif02.
                if (i==0||i==2||i==4||i==8){
                    imgxiaomi.setMovieResource(R.raw.gif01);
                }else {
                    imgxiaomi.setMovieResource(R.raw.gif02);
                }
                // The view id is the entry's index in scoreinfolist as loaded here;
                // imgOnClicelitener reads it back to find which score to collect.
                view.setId(i);
                view.setOnClickListener(imgOnClicelitener);
                // Only the entry animation is delayed, by 300 ms per index. The bubble at index 3
                // starts R.anim.tran 900 ms after this loop, though it is in the layout at once.
                Handler handler=new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        android.view.animation.Animation animation = AnimationUtils.loadAnimation(Renxiaomiactivity.this, R.anim.tran);
                        view.startAnimation(animation);
                    }
                }, 300*i);
                rlAdd.addView(view, rl);
            }
        }

    }

    /**
     * Looks up the score by the bubble's id and asks CollectShineService to collect it. On success
     * the bubble shrinks to nothing while moving toward the bottom centre of the rlAdd area over
     * 250 ms, and is then removed. On failure only the server message is shown and the bubble
     * stays.
     */
    View.OnClickListener imgOnClicelitener =new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            ScoreInfo sc = scoreinfolist.get(v.getId());
            new CollectShineService().collectShine(sc.getTargetUserId(), sc.getScoreId(), new OnResultlistener() {
                @Override
                public void onResult(boolean isSuccess, int ret, Object obj) {
                    if (isSuccess) {
                        AnimationSet animationSet = new AnimationSet(true);
                        // The offsets move the bubble's centre to (rlwidth/2, rlheight). With
                        // rlwidth 1000 and the view spanning x 100 to 250, the centre is at 175,
                        // so dx = 500 - 175 = 325.
                        TranslateAnimation translateAnimation=new TranslateAnimation(0,rlwidth/2-(v.getRight()+v.getLeft())/2,0,rlheight-(v.getTop()+v.getBottom())/2);
                        ScaleAnimation scaleAnimation=new ScaleAnimation(1f, 0.0f, 1f, 0.0f,ScaleAnimation.RELATIVE_TO_SELF,0.5f,ScaleAnimation.RELATIVE_TO_SELF ,0.5f);
                        animationSet.addAnimation(scaleAnimation);
                        animationSet.addAnimation(translateAnimation);
                        animationSet.setDuration(250);
                        // setFillAfter keeps the shrunken state, so the bubble does not reappear
                        // at full size before it is removed.
                        animationSet.setFillAfter(true);
                        animationSet.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                // The removal is posted to rlAdd instead of being done inside
                                // onAnimationEnd, so the view is taken out after the current
                                // animation callback returns.
                                rlAdd.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        rlAdd.removeView(v);
                                    }
                                });
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {
                            }
                        });
                        v.startAnimation(animationSet);
                    } else {
                        Toast.makeText(Renxiaomiactivity.this, (String)obj,Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    };


    /**
     * Handles the ten ids that the binder wires to this method. Each branch opens a screen,
     * finishes the activity or runs a local action.
     */
    @OnClick({R.id.img_xiaomi,R.id.ll_Landlordcard,R.id.ll_changfriend,R.id.ll_raiders,R.id.ll_task,
            R.id.img_back,R.id.img_back1,R.id.text_lookmore,R.id.text_lookmorefriend,R.id.rl_no1})
    public void onClick(View view) {
        switch (view.getId()) {
            // Plays the scale animation; showPopu follows when it ends.
            case R.id.img_xiaomi:
                setAnimation();
                break;
            case R.id.ll_Landlordcard:
                ActivityJump.jumpActivity(this, CertificateActivity.class);
                break;
            case R.id.ll_changfriend:
                ChangeFriend();
                break;
            case R.id.ll_raiders:
                Bundle bundle = new Bundle();
                bundle.putString("url", Config.xiamitUrl);
                bundle.putString("title", "沙漠小米");
                ActivityJump.jumpActivity(this, WebViewActivity.class, bundle);
                break;
            case R.id.ll_task:
                // info comes from getUserInfo and is null if that request has not yet succeeded.
                Bundle bl = new Bundle();
                bl.putSerializable("info", info);
                ActivityJump.jumpActivity(this, TaskActivity.class, bl);
                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.img_back1:
                finish();
                break;
            case R.id.rl_no1:
                // frieninfo is null when the friend list was null or empty, so in that case the
                // card does nothing.
                if (frieninfo == null) {
                    break;
                }
                Bundle bl7 = new Bundle();
                bl7.putString("userId", frieninfo.getUserId() );
                ActivityJump.jumpActivity(this, FriendDetailActivity.class, bl7);
                break;
            case R.id.text_lookmore:
                Bundle bl1 = new Bundle();
                bl1.putString("targetUserId", BTPreferences.getInstance(Renxiaomiactivity.this).getmUser().getUserId());
                ActivityJump.jumpActivity(this, MilletFriendsActionActivity.class, bl1);
                break;
            case R.id.text_lookmorefriend:
                ActivityJump.jumpActivity(this, FriendListActivity.class);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    /**
     * Next stranger page to request. It starts at 2, and ChangeFriend advances it from the
     * server's reply.
     */
    private int index=2;
    private int pagesize=10;

    /**
     * 用户换一批
     */
    private void ChangeFriend() {
             // Requests pagesize strangers from page index and replaces the RecyclerView's adapter
             // with the result. The reply's index is the page that was served, and the next call
             // asks for one more, so a reply with index 2 makes the next call ask for 3. A failure
             // leaves the current strangers and index unchanged.
             new XiaomiStrongListService().getStrongList(index, pagesize, new OnResultlistener() {
            @Override
            public void onResult(boolean isSuccess, int ret, Object obj) {
                if (isSuccess){
                    Map<String,Object> map= (Map<String, Object>) obj;
                    stronglist = (List<StrongListInfo>)map.get("list");
                    index=(int)map.get("index");
                    index=index+1;
                    recycleview.setAdapter(new GalleryAdapter(Renxiaomiactivity.this,stronglist));
                }
            }
        });
    }

    /**
     * 设置点击人小米的动画
     */
    private void setAnimation() {

        // Scale-animates imgXiaomi; showPopu runs once the animation ends, so each handled tap
        // shows one tip.
        final Animation animation = AnimationUtils.loadAnimation(this, R.anim.img_scale);
        imgXiaomi.startAnimation(animation);
        animation.setAnimationListener(new android.view.animation.Animation.AnimationListener() {
            @Override
            public void onAnimationStart(android.view.animation.Animation animation) {

            }

            @Override
            public void onAnimationEnd(android.view.animation.Animation animation) {
                showPopu();
            }

            @Override
            public void onAnimationRepeat(android.view.animation.Animation animation) {

            }
        });

    }

    /**
     * 显示文字
     */
    private void showPopu() {
        // Inflates a tip popup and measures it with measure(0,0), so its width and height are
        // known before it is shown. It then places the popup centred above imgXiaomi and dismisses
        // it after 2000 ms.
        View view=LayoutInflater.from(this).inflate(R.layout.popu_xiaomi,null);
        final PopupWindow popupWindow=new PopupWindow(view,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT, true);
        TextView textPopu= (TextView) view.findViewById(R.id.text_popu);
        // Cycles through the seven tips. When tipIndex is 8, 8 % 7 = 1 picks the second tip.
        textPopu.setText(list.get(tipIndex % list.size()));
        tipIndex++;
        view.measure(0,0);
        int width = view.getMeasuredWidth();
        int height = view.getMeasuredHeight();
        int[] location = new int[2];
        imgXiaomi.getLocationOnScreen(location);
        popupWindow.setAnimationStyle(R.style.popwin_anim_style);
        // x centres the popup on the image: an image at screen x 200 that is 300 px wide, with a
        // 400 px popup, gives 200 + 150 - 200 = 150. y puts the popup's bottom at the image's top
        // edge.
        popupWindow.showAtLocation(imgXiaomi, Gravity.NO_GRAVITY,location[0]+imgXiaomi.getWidth()/2-width/2,location[1]-height);
        if(popupWindow.isShowing()){
            Handler handler=new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    popupWindow.dismiss();
                }
            },2000);

        }
    }
    /**
     * Score entries that loadView turns into bubbles; bubble view ids are indexes into this list.
     */
    private List<ScoreInfo> scoreinfolist;
    @Override
    public void onScrollChanged(MyScroView scrollView, int x, int y, int oldx, int oldy) {
        if(y>10){
            rlTitle1.setVisibility(View.VISIBLE);
        }else {
            rlTitle1.setVisibility(View.GONE);
        }
    }

    /**
     * 从好友详情返回后刷新该好友的数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // After FriendDetailActivity returns with request code 100, whatever its result code, this
        // fetches that friend's score again and updates row pos in listNo. FriendScoreList only
        // becomes non-empty in the loadView branch that also creates xadapter, so the size check
        // also ensures the adapter exists.
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==100){
            if (requestCode==100) {
                if (FriendScoreList!=null&&FriendScoreList.size()!=0) {
                    final String userId = FriendScoreList.get(pos).getUserId();
                    new GetFriendScoreService().getScore(userId, new OnResultlistener() {
                        @Override
                        public void onResult(boolean isSuccess, int ret, Object obj) {
                            if (isSuccess) {
                                FriendScoreListInfo friend= (FriendScoreListInfo) obj;
                                xadapter.updataView(pos,friend,listNo);
                            }
                        }
                    });
                }
             }
        }
    }
}
