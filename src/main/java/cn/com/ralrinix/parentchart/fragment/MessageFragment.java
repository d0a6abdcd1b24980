package cn.com.ralrinix.parentchart.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.activity.CommentMessageActivity;
import cn.com.ralrinix.parentchart.activity.ConversationListActivity;
import cn.com.ralrinix.parentchart.activity.FabulousActivity;
import cn.com.ralrinix.parentchart.activity.LoginActivity;
import cn.com.ralrinix.parentchart.activity.SystemMessageActivity;
import cn.com.ralrinix.parentchart.bean.AnyEventBus;
import cn.com.ralrinix.parentchart.bean.PointInfo;
import cn.com.ralrinix.parentchart.bean.UserMessageInfo;
import cn.com.ralrinix.parentchart.util.ActivityJump;
import cn.com.ralrinix.parentchart.util.BTPreferencesMessage;
import cn.com.ralrinix.parentchart.util.LoginUtil;
import cn.com.ralrinix.parentchart.web.service.GetUserMessageInfoService;
import cn.com.ralrinix.parentchart.web.service.OnResultlistener;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.widget.EaseConversationList;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 消息首页
 */
@SuppressLint("ValidFragment")
public class MessageFragment extends Fragment implements EaseConversationList.RefreshMessage{
    @Bind(R.id.message_img1)
    ImageView messageImg1;
    @Bind(R.id.no)
    TextView no;
    @Bind(R.id.text_type1)
    TextView textType1;
    @Bind(R.id.ll_have)
    LinearLayout llHave;
    @Bind(R.id.tl_sixin)
    RelativeLayout tlSixin;
    @Bind(R.id.message_img2)
    ImageView messageImg2;
    @Bind(R.id.no2)
    TextView no2;
    @Bind(R.id.text_type2)
    TextView textType2;
    @Bind(R.id.ll_have2)
    LinearLayout llHave2;
    @Bind(R.id.tl_pinglunwode)
    RelativeLayout tlPinglunwode;
    @Bind(R.id.message_img3)
    ImageView messageImg3;
    @Bind(R.id.no3)
    TextView no3;
    @Bind(R.id.text_type3)
    TextView textType3;
    @Bind(R.id.ll_have3)
    LinearLayout llHave3;
    @Bind(R.id.tl_zanwode)
    RelativeLayout tlZanwode;
    @Bind(R.id.message_img4)
    ImageView messageImg4;
    @Bind(R.id.no4)
    TextView no4;
    @Bind(R.id.text_type4)
    TextView textType4;
    @Bind(R.id.ll_have4)
    LinearLayout llHave4;
    @Bind(R.id.tl_xitongxiaoxi)
    RelativeLayout tlXitongxiaoxi;
    @Bind(R.id.text_num1)
    TextView textNum1;
    @Bind(R.id.text_num2)
    TextView textNum2;
    @Bind(R.id.text_num3)
    TextView textNum3;
    @Bind(R.id.text_num4)
    TextView textNum4;
    @Bind(R.id.text_desc2)
    TextView textDesc2;
    @Bind(R.id.text_desc3)
    TextView textDesc3;
    @Bind(R.id.text_desc4)
    TextView textDesc4;
    @Bind(R.id.ll2)
    LinearLayout ll2;
    @Bind(R.id.ll3)
    LinearLayout ll3;
    @Bind(R.id.ll4)
    LinearLayout ll4;
    private PointInfo poitinfo;
    private UserMessageInfo info;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message,null);
        ButterKnife.bind(this, view);
        getData();
        EaseConversationList.setRefreshListerner(this);
        EventBus.getDefault().register(this);
        return view;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void getData(){
        new GetUserMessageInfoService().getUserMessageInfo(new com.obravex.common.listener.OnResultListener() {
            @Override
            public void onResult(boolean isSuccess, int errorCode, Object obj) {
                if (isSuccess && no2 != null) {
                    info= (UserMessageInfo) obj;
                      loadView();
                }
            }
        });
    }
    private void loadView(){
        if(info.getNewestComment()!=null&&!TextUtils.isEmpty(info.getNewestComment())){

            no2.setVisibility(View.GONE);
            llHave2.setVisibility(View.VISIBLE);
            textDesc2.setText(info.getNewestComment());
            if(info.getNewCommentNum()!=0){
                ll2.setVisibility(View.VISIBLE);
                textNum2.setText(info.getNewCommentNum()+"");
            }else {
                ll2.setVisibility(View.GONE);
            }
        }else {
            no2.setVisibility(View.VISIBLE);
            llHave2.setVisibility(View.GONE);
        }
        if(info.getNewestLike()!=null&&!TextUtils.isEmpty(info.getNewestLike())){

            no3.setVisibility(View.GONE);
            llHave3.setVisibility(View.VISIBLE);
            textDesc3.setText(info.getNewestLike());
            if(info.getNewLikeNum()!=0){
                ll3.setVisibility(View.VISIBLE);
                textNum3.setText(info.getNewLikeNum()+"");
            }else {
                ll3.setVisibility(View.GONE);
            }
        }else {
            no3.setVisibility(View.VISIBLE);
            llHave3.setVisibility(View.GONE);
        }
        if(info.getNewestSys()!=null&&!TextUtils.isEmpty(info.getNewestSys())){

            no4.setVisibility(View.GONE);
            llHave4.setVisibility(View.VISIBLE);
            textDesc4.setText(info.getNewestSys());
            if(info.getNewSysNum()!=0){
                ll4.setVisibility(View.VISIBLE);
                textNum4.setText(info.getNewSysNum()+"");
            }else {
                ll4.setVisibility(View.GONE);
            }
        }else {
            no4.setVisibility(View.VISIBLE);
            llHave4.setVisibility(View.GONE);
        }

    }
    public void onEventMainThread(AnyEventBus evnt) {
        Log.e("Tag","onEventMainThread");
        if(evnt.getDiscribe()!=null) {
            if (evnt.getDiscribe().equals("RefreshMessage")) {
                Log.e("Tag", "sssssss");
                llHave.setVisibility(View.VISIBLE);
                no.setVisibility(View.GONE);
            }
        }
    }
    @OnClick({R.id.tl_sixin, R.id.tl_pinglunwode, R.id.tl_zanwode, R.id.tl_xitongxiaoxi})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tl_sixin:
                if (LoginUtil.isLogin(getActivity())){
                    ActivityJump.jumpActivity(getActivity(),ConversationListActivity.class);

                }else{
                    ActivityJump.jumpActivity(getActivity(),LoginActivity.class);

                }
                 break;
            case R.id.tl_pinglunwode:
                if (LoginUtil.isLogin(getActivity())){
                    ActivityJump.jumpActivity(getActivity(),CommentMessageActivity.class);
                }else{
                    ActivityJump.jumpActivity(getActivity(),LoginActivity.class);
                }
                break;
            case R.id.tl_zanwode:
                if (LoginUtil.isLogin(getActivity())){
                    ActivityJump.jumpActivity(getActivity(),FabulousActivity.class);
                }else{
                    ActivityJump.jumpActivity(getActivity(),LoginActivity.class);
                }
                break;
            case R.id.tl_xitongxiaoxi:
                if (LoginUtil.isLogin(getActivity())){
                    ActivityJump.jumpActivity(getActivity(),SystemMessageActivity.class);
                }else{
                    ActivityJump.jumpActivity(getActivity(),LoginActivity.class);
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        poitinfo= BTPreferencesMessage.getInstance(getActivity()).getmPointInfo();
        if(poitinfo.isHuanxin()){
            llHave.setVisibility(View.VISIBLE);
            no.setVisibility(View.GONE);
        }else {
            llHave.setVisibility(View.GONE);
            no.setVisibility(View.VISIBLE);
        }
        getData();

    }

    /**
     * 刷新小红点
     * @param conversations
     */
    @Override
    public void OnRefreshMessage(List<EMConversation> conversations) {
        Log.e("Tag","l111");
        PointInfo info = BTPreferencesMessage.getInstance(getActivity()).getmPointInfo();
        info.setHuanxin(false);
        BTPreferencesMessage.getInstance(getActivity()).setmPointInfo(info);
        if (conversations!=null&&conversations.size()!=0){
            for (int i=0;i<conversations.size();i++){
                    if (conversations.get(i).getUnreadMsgCount()!=0){
                        PointInfo infoa = BTPreferencesMessage.getInstance(getActivity()).getmPointInfo();
                        infoa.setHuanxin(true);
                        BTPreferencesMessage.getInstance(getActivity()).setmPointInfo(infoa);
                        return;
                    }

            }
        }
    }
}
