/*
 * Lets the user rate an expert for one question: onCreate binds the views, reads questionId from
 * the intent and requests the expert's info, and loadView then shows the avatar, name and one
 * tappable tag per phrase. Tapping a star sets num from 1 to 5 and changeXing repaints the stars
 * and the status text, while tapping a tag toggles its index in list. Commit turns the selected
 * indices into phrase ids and sends them with num, the typed comment and questionId. On success it
 * posts an evaluateSuccess event, returns result code 100 and closes; any failure from either
 * request is shown as a toast.
 */
package cn.com.ralrinix.parentchart.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.bean.AnyEventBus;
import cn.com.ralrinix.parentchart.bean.ExpertInfo;
import cn.com.ralrinix.parentchart.bean.PhraseInfo;
import cn.com.ralrinix.parentchart.common.framework.BaseActivity;
import cn.com.ralrinix.parentchart.util.DpToPxUTil;
import cn.com.ralrinix.parentchart.view.CircleImageView;
import cn.com.ralrinix.parentchart.view.XCFlowLayout;
import cn.com.ralrinix.parentchart.web.service.GetOrderSpecialistService;
import cn.com.ralrinix.parentchart.web.service.OnResultlistener;
import cn.com.ralrinix.parentchart.web.service.ReviewOrderSpecialistService;

import com.bumptech.glide.Glide;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class EvaluateExpertActivity extends BaseActivity {
    /**
     * 返回按钮
     */
    @Bind(R.id.img_back)
    ImageView imgBack;
    /**
     * 标题
     */
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.text_savename)
    TextView textSavename;

    @Bind(R.id.rl_save)
    RelativeLayout rlSave;

    @Bind(R.id.img_search)
    ImageView imgSearch;
    @Bind(R.id.img_head)
    CircleImageView imgHead;

    @Bind(R.id.text_name)
    TextView textName;
    @Bind(R.id.text)
    TextView text;
    @Bind(R.id.img01)
    ImageView img01;
    @Bind(R.id.img02)
    ImageView img02;
    @Bind(R.id.img03)
    ImageView img03;
    @Bind(R.id.img04)
    ImageView img04;
    @Bind(R.id.img05)
    ImageView img05;
    @Bind(R.id.ll)
    LinearLayout ll;
    @Bind(R.id.text_status)
    TextView textStatus;
    @Bind(R.id.text_layout)
    XCFlowLayout textLayout;
    @Bind(R.id.edit_content)
    EditText editContent;
    /**
     * Read once in onCreate and used by both requests.
     */
    private String questionId;
    /**
     * Starting rating; loadView paints the stars with it, and Commit sends it even if no star was
     * tapped.
     */
    private int num=5;
    private ExpertInfo eInfo;
    /**
     * Filled by loadView; tag view ids index into it, so its order must not change after the tags
     * are built.
     */
    private List<PhraseInfo> phraseInfoList;
    /**
     * The five stars, set once the views are bound, so a star can be tapped before the expert
     * info has loaded.
     */
    private ImageView[] imgs;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_evaluatexpert);
        ButterKnife.bind(this);
        // Index i holds star i+1, which changeXing relies on; built after ButterKnife.bind because
        // the fields are null before that.
        imgs=new ImageView[]{img01,img02,img03,img04,img05};
        rlSave.setVisibility(View.VISIBLE);
        textSavename.setText("发布");
        textTitle.setText("发表评价");
        // The starting intent must carry extras, since getExtras() is dereferenced directly.
        questionId=getIntent().getExtras().getString("questionId");
        getData();
    }
    public void getData(){
        // On success resultObj is cast to ExpertInfo, on failure to a String message, so the
        // service must pass those types.
        new GetOrderSpecialistService().getInfo(questionId, new OnResultlistener() {
            @Override
            public void onResult(boolean isSuccess, int resultCode, Object resultObj) {
                if(isSuccess)
                {
                    eInfo= (ExpertInfo) resultObj;
                    loadView();
                }else {
                    Toast.makeText(EvaluateExpertActivity.this,(String)resultObj, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    private void loadView(){
        // One params object is shared by every tag, giving each a 10 dp right and 5 dp top margin
        // converted to pixels.
        LinearLayout.LayoutParams layout=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layout.leftMargin=0;
        layout.rightMargin= DpToPxUTil.dip2px(this,10);
        layout.topMargin= DpToPxUTil.dip2px(this,5);
        layout.bottomMargin=0;
        phraseInfoList=eInfo.getPhraseList();
        Glide.with(getApplicationContext()).load(eInfo.getUserIconUrl()).into(imgHead);
        textName.setText(eInfo.getNickName());
        if(phraseInfoList!=null&&phraseInfoList.size()!=0){
            for (int i=0;i<phraseInfoList.size();i++){
                TextView text = new TextView(this);
                text.setText(phraseInfoList.get(i).getContent()+" "+phraseInfoList.get(i).getNumber());
                text.setTextSize(15);
                text.setTextColor(getResources().getColor(R.color.themecolortext));
                text.setBackgroundDrawable(getResources().getDrawable(R.drawable.biaoqian02));
                // the view id is the index into phraseInfoList
                text.setId(i);
                text.setOnClickListener(HotOnlickListener);
                textLayout.addView(text, layout);
            }
        }
        // Repaints with the current num, which keeps a rating the user already picked while the
        // request was pending.
        changeXing(num);
    }
    /**
     * Indices of the selected tags, in the order they were tapped; Commit sends them in this
     * order.
     */
    private List<Integer> list = new ArrayList<Integer>();
    private List<String> labels;
    View.OnClickListener HotOnlickListener =new View.OnClickListener() {
        @Override
        public  void onClick(View v) {
            TextView hot = (TextView) v;
            // contains boxes the id to an Integer and compares by value, so it matches the index
            // stored by add below.
            if (list.contains(v.getId())) {
                for (int i=0;i<list.size();i++)
                {
                    if(list.get(i) ==v.getId()){
                        // remove(int) removes by position, so i is where the match sits; add only
                        // runs when the id is absent, so there is at most one entry to drop.
                        list.remove(i);
                    }
                }
                hot.setTextColor(getResources().getColor(R.color.themecolortext));
                hot.setBackgroundDrawable(getResources().getDrawable(R.drawable.biaoqian02));
            } else {
                list.add(v.getId());
                hot.setBackgroundResource(R.drawable.paybg);
                hot.setTextColor(getResources().getColor(R.color.white));
            }
        }
    };
    /**
     * The view binder routes these seven ids here, each through a debouncing listener.
     */
    @OnClick({R.id.img_back, R.id.rl_save, R.id.img01, R.id.img02, R.id.img03, R.id.img04, R.id.img05})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.rl_save:
                Commit();
                break;
            case R.id.img01:
                num=1;
                changeXing(num);
                break;
            case R.id.img02:
                num=2;
                changeXing(num);
                break;
            case R.id.img03:
                num=3;
                changeXing(num);
                break;
            case R.id.img04:
                num=4;
                changeXing(num);
                break;
            case R.id.img05:
                num=5;
                changeXing(num);
                break;
        }
    }
    /**
     * Fills the first s stars and empties the rest, then sets the matching label; for s = 3 stars
     * 0 to 2 get xing01, stars 3 and 4 get xing02, and the middle label is shown. A value outside
     * 1 to 5 leaves the label unchanged.
     */
    private void changeXing(int s){
        for (int i=0;i<imgs.length;i++){
            if(i<s){
                imgs[i].setImageResource(R.mipmap.xing01);
            }else{
                imgs[i].setImageResource(R.mipmap.xing02);
            }
        }
        switch (s){
            case 1:
                textStatus.setText("非常差");
                break;
            case 2:
                textStatus.setText("差");
                break;
            case 3:
                textStatus.setText("一般");
                break;
            case 4:
                textStatus.setText("好");
                break;
            case 5:
                textStatus.setText("非常好");
                break;
        }
    }
    /**
     * Rebuilds labels on every call, so a retry after a failure sends only the current selection;
     * e.g. list [2, 0] sends the phrase ids of tags 2 and 0 in that order. A non-empty list
     * implies loadView ran, so phraseInfoList is set.
     */
    private void Commit(){
        labels=new ArrayList<>();
        if(list.size()!=0) {
            for (int i = 0; i < list.size(); i++) {
                labels.add(phraseInfoList.get(list.get(i)).getPhraseId());
            }
        }
        new ReviewOrderSpecialistService().reviewOrderSpecialist(num, editContent.getText().toString(), labels, questionId, new OnResultlistener() {
            @Override
            public void onResult(boolean isSuccess, int resultCode, Object resultObj) {
                if(isSuccess)
                {
                    // setResult must come before finish so the caller's result callback sees code
                    // 100.
                    EventBus.getDefault().post(new AnyEventBus("evaluateSuccess"));
                    setResult(100);
                    finish();
                }else {
                    Toast.makeText(EvaluateExpertActivity.this,(String)resultObj, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
