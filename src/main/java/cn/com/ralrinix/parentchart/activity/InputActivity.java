/*
 * Lets the user write a reply of up to 300 characters, attach up to 9 gallery images and insert
 * user or content links, then posts it to an answer or a comment. onCreate reads the reply target
 * from the intent extras and restores a saved draft; every text change saves the draft again
 * through getContent and stores the editor's link list. Sending runs getToken, then AskQuestion,
 * which uploads every selected image and calls send once all have succeeded, or calls it at once
 * when there are none. onLayoutChange watches the root layout, fading the backdrop in when the
 * keyboard opens and finishing the screen when it closes, while isOnResylt makes it skip one
 * change after a picker returns.
 */
package cn.com.ralrinix.parentchart.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.ralrinix.parentchart.App;
import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.answer.GalleryActivity;
import com.obravex.common.glide.GlideRoundCornerTransform;
import cn.com.ralrinix.parentchart.bean.AnswerDatail;
import cn.com.ralrinix.parentchart.bean.AnswerEventBus;
import cn.com.ralrinix.parentchart.bean.CommentInfo;
import cn.com.ralrinix.parentchart.bean.LianjieINfo;
import cn.com.ralrinix.parentchart.bean.MessageEventBus;
import cn.com.ralrinix.parentchart.bean.UserInfo;
import cn.com.ralrinix.parentchart.common.framework.SDKOTranslucentBaseActivity;
import cn.com.ralrinix.parentchart.util.ActivityJump;
import cn.com.ralrinix.parentchart.util.BTPreferences;
import cn.com.ralrinix.parentchart.util.BTPreferencescommit;
import cn.com.ralrinix.parentchart.util.BTanscommitLianjielist;
import cn.com.ralrinix.parentchart.view.REditText;
import cn.com.ralrinix.parentchart.web.service.GetTokenService;
import cn.com.ralrinix.parentchart.web.service.OnResultlistener;
import cn.com.ralrinix.parentchart.web.service.ReplyAnswerService;
import cn.com.ralrinix.parentchart.web.service.ReplyService;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obravex.common.dialog.LoadingUtil;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import cn.com.ralrinix.parentchart.web.network.Web;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * The permission callbacks below are reached through InputActivityPermissionsDispatcher, so
 * JumpToGallery must be started through JumpToGalleryWithCheck for WRITE_EXTERNAL_STORAGE to be
 * checked first.
 */
@RuntimePermissions
public class InputActivity extends SDKOTranslucentBaseActivity implements View.OnLayoutChangeListener, TextWatcher {
    /**
     * These views are set by ButterKnife.bind in onCreate and are null before that call.
     */
    @Bind(R.id.ll_bg)
    LinearLayout llBg;
    @Bind(R.id.edit)
    REditText edit;
    @Bind(R.id.ll_input)
    LinearLayout llInput;
    @Bind(R.id.toot)
    RelativeLayout toot;
    @Bind(R.id.img_close)
    ImageView imgClose;
    @Bind(R.id.img_picture)
    ImageView imgPicture;
    @Bind(R.id.recycler_gallery)
    RecyclerView recyclerGallery;
    @Bind(R.id.text_tvnum)
    TextView textTvnum;
    @Bind(R.id.ll_content)
    LinearLayout llContent;
    @Bind(R.id.text_content)
    TextView textContent;
    @Bind(R.id.btn_people)
    ImageView btnPeople;
    @Bind(R.id.btn_sat)
    ImageView btnSat;
    @Bind(R.id.text_send)
    TextView textSend;
    @Bind(R.id.ll_picture)
    RelativeLayout llPicture;

    /**
     * ll_input is looked up by the same id as llInput, so both fields point to one view.
     */
    private LinearLayout ll_input;
    /**
     * Root view whose layout changes are used to detect the keyboard opening and closing; the
     * listener is added in onResume.
     */
    private View activityRootView;

    //屏幕高度
    private int screenHeight = 0;
    //软件盘弹起后所占高度阀值
    private int keyHeight = 0;
    /**
     * Set whenever a picker result arrives, so that onLayoutChange ignores the next layout change.
     * Without it, a change of more than keyHeight on returning would be read as the keyboard
     * closing and would finish the screen.
     */
    private boolean isOnResylt;
    /**
     * Local file paths of the chosen images. The gallery result replaces the whole list;
     * ImageAdapter shows it and AskQuestion uploads each entry.
     */
    private List<String> selectedModels;
    private final int MAX_SELECT_NUMBER = 9;
    /**
     * Must agree with the "/300" counter text, which hard-codes the same limit.
     */
    private final int MAX_EDIT_NUMBER = 300;

    /**
     * Built in onCreate from Web.uploadConfiguration. Token holds the upload token from getToken
     * and is passed to every put.
     */
    private UploadManager uploadManager;
    private String Token;
    /**
     * Counts the successful uploads in the current send. AskQuestion resets it to 0, and each
     * success compares it with selectedModels.size().
     */
    private int requestcoent;
    private List<String> imglist = new ArrayList<>();

    /**
     * Name the upload token is requested for: the user id, then the current millis, then ".jpg".
     * For example, user 42 at millis 1000 gives 421000.jpg.
     */
    private String filename;

    /**
     * Reply target taken from the intent extras. answerID defaults to "", and an empty value sends
     * the reply through ReplyService with commentID. position and isExpert are carried back in the
     * event posted after success.
     */
    private String commentID;
    private String refUserID;
    private String name;
    private String answerID;
    private int position;
    private boolean isExpert;

    private ImageAdapter adapter;
    /**
     * Stores the editor's link list on every text change. It is emptied after a successful answer
     * reply.
     */
    private BTanscommitLianjielist btSearchLinajieList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature has to run before setContentView; Android rejects it once content
        // is set.
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.input);
        ButterKnife.bind(this);
        btSearchLinajieList = new BTanscommitLianjielist(App.instance);
        llContent.setVisibility(View.GONE);
        imgPicture.setVisibility(View.GONE);
        llPicture.setVisibility(View.GONE);
        edit.addTextChangedListener(this);
        // The length filter also applies to pasted text and to the draft set with setText, so the
        // counter never shows more than 300.
        InputFilter mInputFilter = new InputFilter.LengthFilter(MAX_EDIT_NUMBER);
        edit.setFilters(new InputFilter[]{mInputFilter});

        selectedModels = new ArrayList<>();
        ll_input = (LinearLayout) findViewById(R.id.ll_input);
        activityRootView = findViewById(R.id.toot);
        // keyHeight is a third of the display height, e.g. 1920 gives 640. The root's bottom must
        // move by more than this to count as the keyboard opening or closing.
        screenHeight = this.getWindowManager().getDefaultDisplay().getHeight();

        keyHeight = screenHeight / 3;

        // The backdrop starts hidden and faded out; onLayoutChange shows it only after it sees the
        // keyboard open.
        llBg.setVisibility(View.GONE);

        AlphaAnimation alphaAnimation = (AlphaAnimation) AnimationUtils.loadAnimation(this, R.anim.alphapopuout);
        llBg.startAnimation(alphaAnimation);
        // The intent must carry extras, because getExtras() is read without a null check.
        name = getIntent().getExtras().getString("name");
        commentID = getIntent().getExtras().getString("commentID");
        refUserID = getIntent().getExtras().getString("refUserID");
        answerID = getIntent().getExtras().getString("answerID","");
        position = getIntent().getExtras().getInt("position");
        isExpert = getIntent().getExtras().getBoolean("isExpert", false);
        // A saved draft is restored with the cursor at its end. The draft holds the converted text
        // from getContent(); setansCommitList restores its links, so the editor shows their titles.
        if (BTPreferencescommit.getInstance(App.instance).getcaoGao() != null && !TextUtils.isEmpty(BTPreferencescommit.getInstance(App.instance).getcaoGao())) {
            edit.setansCommitList();
            edit.setText(BTPreferencescommit.getInstance(App.instance).getcaoGao());
            edit.setSelection(edit.getText().length());
            textTvnum.setText(String.format("%d/300", edit.getText().length()));
        } else {
            // With no draft, the hint names the person being replied to and the counter starts at
            // 0.
            edit.setHint("回复" + name);
            textTvnum.setText(String.format("%d/300", 0));
        }

        recyclerGallery.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        adapter = new ImageAdapter();
        recyclerGallery.setAdapter(adapter);

        // A tap on the backdrop only hides the keyboard. The layout change that follows can then
        // be read by onLayoutChange as the keyboard closing.
        llBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        });

        uploadManager = new UploadManager(Web.uploadConfiguration());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered on each resume, so keyboard detection starts once the activity is visible.
        activityRootView.addOnLayoutChangeListener(this);
    }

    /**
     * 输入框弹起的控制
     *
     * @param v
     * @param left
     * @param top
     * @param right
     * @param bottom
     * @param oldLeft
     * @param oldTop
     * @param oldRight
     * @param oldBottom
     */
    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (!isOnResylt) {
            // A zero bottom means the view has not been laid out yet, so such passes are ignored.
            // With keyHeight 640, a bottom that shrinks from 1920 to 1100 (820 > 640) counts as
            // the keyboard opening, and growing back by 820 counts as it closing.
            if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom) > keyHeight) {

                llBg.setVisibility(View.VISIBLE);

                AlphaAnimation alphaAnimation = (AlphaAnimation) AnimationUtils.loadAnimation(this, R.anim.alphapopu);
                llBg.startAnimation(alphaAnimation);

                //软件盘弹起后的操作
            } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom) > keyHeight) {
                //软件盘关闭后的操作

                llBg.setVisibility(View.GONE);
                AlphaAnimation alphaAnimation = (AlphaAnimation) AnimationUtils.loadAnimation(this, R.anim.alphapopuout);
                llBg.startAnimation(alphaAnimation);
                // Closing the keyboard ends the screen; overridePendingTransition(0, 0) after
                // finish removes the exit animation.
                finish();
                overridePendingTransition(0, 0);
            }
        } else {
            // The flag is used up by exactly one layout change, whatever its size.
            isOnResylt = false;
        }
    }

    /**
     * Keeps the first entry for each PageKeyURL and removes later ones in place. j runs downward,
     * so a removal never shifts an index still to be checked. Example: [A, B, A, C, B] becomes [A,
     * B, C]. The same list is returned.
     */
    private List<LianjieINfo> vremoveDuplicate(List<LianjieINfo> list) {
        for (int i = 0; i < list.size(); i++) {
            for (int j = list.size() - 1; j > i; j--) {
                if (list.get(i).getPageKeyURL().equals(list.get(j).getPageKeyURL())) {
                    list.remove(j);
                }
            }
        }
        return list;
    }

    private void send() {
        String content = edit.getText().toString();
        List<LianjieINfo> list = new ArrayList<LianjieINfo>();
        list.addAll(edit.getObjects());
        if (list.size() != 0) {
            vremoveDuplicate(list);
            // Turns the titles shown in the editor back into link keys. A user link (type 1)
            // replaces "@nick" with its key; other types replace "#" plus the title.
            // String.replace changes every occurrence, so a title typed twice is converted twice.
            for (int q = 0; q < list.size(); q++) {
                if (list.get(q).getUrlType() == 1) {
                    content = content.replace(list.get(q).getUrlTitle(), list.get(q).getPageKeyURL());
                } else {
                    content = content.replace("#" + list.get(q).getUrlTitle(), list.get(q).getPageKeyURL());
                }
            }
        }
        // The loading dialog stays up until the service callback hides it.
        LoadingUtil.showDialogLoading(this);
        if (answerID != null&&!TextUtils.isEmpty(answerID)) {
            new ReplyAnswerService().reply(edit.getObjects(), answerID, refUserID, content, new OnResultlistener() {
                @Override
                public void onResult(boolean success, int state, Object data) {
                    LoadingUtil.hiddingDialog();
                    if (success) {
                        AnswerDatail datail = (AnswerDatail) data;
                        // The event carries position and isExpert back together with the returned
                        // AnswerDatail.
                        EventBus.getDefault().post(new AnswerEventBus(isExpert, position, datail));

                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        // The screen is closed here, whether or not the keyboard was shown.
                        imm.hideSoftInputFromWindow(llBg.getWindowToken(), 0);
                        // After success the draft is cleared, so the next time the screen opens it
                        // starts empty. Only this branch also empties the stored link list.
                        BTPreferencescommit.getInstance(App.instance).setcaoGao("");
                        btSearchLinajieList.setDataList(new ArrayList<LianjieINfo>());
                        finish();
                        overridePendingTransition(0, 0);
                    } else {
                        // On failure data is read as a message string. The screen stays open with
                        // the text in place.
                        Toast.makeText(InputActivity.this, (String) data, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } else {
            new ReplyService().reply(edit.getObjects(), commentID, refUserID, content, new OnResultlistener() {
                @Override
                public void onResult(boolean success, int state, Object data) {
                    LoadingUtil.hiddingDialog();
                    if (success) {
                        CommentInfo info = (CommentInfo) data;
                        EventBus.getDefault().post(new MessageEventBus(position, info));
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(llBg.getWindowToken(), 0);
                        BTPreferencescommit.getInstance(App.instance).setcaoGao("");
                        finish();
                        overridePendingTransition(0, 0);
                    } else {
                        Toast.makeText(InputActivity.this, (String) data, Toast.LENGTH_SHORT).show();
                    }
                }
            });

        }

    }

    @OnClick({R.id.img_close, R.id.img_picture, R.id.text_send, R.id.btn_people, R.id.btn_sat})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                // Close only hides the keyboard; the screen itself is finished by onLayoutChange.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                break;
            case R.id.img_picture:
               InputActivityPermissionsDispatcher.JumpToGalleryWithCheck(this);
                break;
            case R.id.text_send:
                // The text is trimmed first, so text made only of whitespace is also rejected.
                if (TextUtils.isEmpty(edit.getText().toString().trim())) {
                    Toast.makeText(this, "内容不能为空", Toast.LENGTH_SHORT).show();

                    return;
                }
                // Starts the token, upload and send chain.
                getToken();
                break;
            case R.id.btn_people:
                // Both pickers use request code 10000; onActivityResult tells them apart by result
                // code 100 for users and 1000 for content.
                ActivityJump.jumpforResultActivity(this, SearchPeopleActivity.class, new Bundle(), 10000);
                break;
            case R.id.btn_sat:

                ActivityJump.jumpforResultActivity(this, SearchFourActivity.class, new Bundle(), 10000);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Passes the result on, so the dispatcher can call JumpToGallery, pshowRecordDenied or
        // pshowNotAsk.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // NOTE: delegate the permission handling to generated method
        InputActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE})
    protected void JumpToGallery() {
        // The cast holds because selectedModels is always an ArrayList, either created in onCreate
        // or returned by getStringArrayListExtra.
        GalleryActivity.startMe(this, MAX_SELECT_NUMBER, (ArrayList<String>) selectedModels);
    }

    @OnShowRationale({Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void pshowRationaleForCamera(PermissionRequest request) {
        // The rationale step goes straight on to the system request without showing anything.
        request.proceed();
    }

    /**
     * When the permission is denied nothing happens and the gallery does not open.
     */
    @OnPermissionDenied({Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void pshowRecordDenied() {
    }

    @OnNeverAskAgain({Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void pshowNotAsk() {
        // Once the user chose not to be asked again, the dialog's positive button opens this app's
        // details page in system settings.
        new AlertDialog.Builder(this)
                .setMessage("需要读写权限，不开启将无法使用！")
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Intent intent = new Intent();
                        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                        intent.setData(Uri.fromParts("package", getPackageName(), null));
                        startActivity(intent);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }



    /**
     * On success the token is stored and AskQuestion runs. On failure only the loading dialog is
     * hidden, with no message.
     */
    private void getToken() {
        LoadingUtil.showDialogLoading(this);
        filename = BTPreferences.getInstance(getApplicationContext()).getmUser().getUserId() + System.currentTimeMillis() + ".jpg";

        new GetTokenService(this).getUploadToken(filename, 1, new OnResultlistener() {
            @Override
            public void onResult(boolean success, int state, Object data) {
                if (success) {
                    Token = (String) data;
                    AskQuestion();
                } else {
                    LoadingUtil.hiddingDialog();
                }
            }
        });
    }

    /**
     * Clears earlier upload keys and resets the counter. With no images it sends at once;
     * otherwise it starts one upload per path, and they run side by side.
     */
    private void AskQuestion() {
        if (imglist != null) {
            imglist.clear();
        }
        requestcoent = 0;
        //如果没有图片直接上传
        if (selectedModels == null || selectedModels.size() == 0) {
            send();
        } else {
            for (int i = 0; i < selectedModels.size(); i++) {
                setImageToHeadView(selectedModels.get(i));
            }
        }
    }

    private void setImageToHeadView(String path) {
        // The upload key is the current millis followed by the file path. send runs only when the
        // counter reaches selectedModels.size(), e.g. after the third success of three. After any
        // failure the count cannot reach that size, so send is never called for that attempt.
        uploadManager.put(path, System.currentTimeMillis() + path, Token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                if (info.statusCode == 200) {
                    imglist.add(key);
                    requestcoent += 1;
                    if (requestcoent == selectedModels.size()) {
                        send();
                    }

                } else {
                    LoadingUtil.hiddingDialog();
                    Toast.makeText(InputActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
                }
            }
        }, null);
    }


    /**
     * Passes a built link to the editor, which then includes it in getObjects.
     */
    private void setTopic(LianjieINfo linkInfo) {
        edit.setObject(linkInfo);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A null list from the gallery leaves the current selection unchanged.
        if (requestCode == GalleryActivity.INSPECTION_DESC_REQUEST_CODE && resultCode == GalleryActivity.DEFAULT_RESULT_CODE) {
            List<String> resultList = data
                    .getStringArrayListExtra("select_list");
            if (resultList != null) {
                selectedModels = resultList;
                isOnResylt = true;
                adapter.notifyDataSetChanged();
            }
        }
        if (requestCode == 10000 && resultCode == 100) {
            // The flag is set before the null check, so even an empty result skips the next layout
            // change.
            isOnResylt = true;
            if (data == null || data.getExtras() == null) {
                return;
            }

            UserInfo info = (UserInfo) data.getExtras().getSerializable("info");
            LianjieINfo linkInfo = new LianjieINfo();
            // A user mention is shown as "@nick" and sent with a "#nick[…]#" key, type 1, and the
            // user id as its page id.
            linkInfo.setPageKeyURL("#" + info.getNickName() + "[用户]#");
            linkInfo.setUrlTitle("@" + info.getNickName());
            linkInfo.setUrlType(1);
            linkInfo.setPageID(info.getUserId());
            setTopic(linkInfo);
        }
        if (requestCode == 10000 && resultCode == 1000) {
            isOnResylt = true;
            if (data == null || data.getExtras() == null) {
                return;
            }

            // Type decides the key suffix: 2 school (with schoolType), 3 question, 4 and 6
            // article, 5 post. Type 6 also keeps oriURL. For any other type only the type and page
            // id are set.
            int type = data.getExtras().getInt("type");
            String urlTitle = data.getExtras().getString("urlTitle");
            String pageID = data.getExtras().getString("pageId");
            LianjieINfo linkInfo = new LianjieINfo();
            if (type == 2) {
                linkInfo.setSchoolType(data.getExtras().getInt("schoolType", 0));
                linkInfo.setPageKeyURL("#" + urlTitle + "[学校]#");
                linkInfo.setUrlTitle(urlTitle);
            } else if (type == 3) {//问题
                linkInfo.setPageKeyURL("#" + urlTitle + "[问题]#");
                // Long question titles are cut for display. A 15-character title becomes its first
                // 9 characters plus "...", 12 in all, while the key keeps the full title.
                if (urlTitle.length() > 12) {
                    linkInfo.setUrlTitle(urlTitle.substring(0, 9) + "...");
                } else {
                    linkInfo.setUrlTitle(urlTitle);
                }
            } else if (type == 5) {//帖子
                linkInfo.setPageKeyURL("#" + urlTitle + "[帖子]#");
                linkInfo.setUrlTitle(urlTitle);
            } else if (type == 4) {//文章
                linkInfo.setPageKeyURL("#" + urlTitle + "[文章]#");
                linkInfo.setUrlTitle(urlTitle);
            } else if (type == 6) {
                linkInfo.setPageKeyURL("#" + urlTitle + "[文章]#");
                linkInfo.setUrlTitle(urlTitle);
                linkInfo.setOriURL(data.getExtras().getString("oriURL"));
            }
            linkInfo.setUrlType(type);
            linkInfo.setPageID(pageID);
            setTopic(linkInfo);
        }
    }

    /**
     * Does the same title-to-key conversion as send, producing the text that is saved as the
     * draft.
     */
    public String getContent() {
        String content = edit.getText().toString();
        List<LianjieINfo> list = new ArrayList<LianjieINfo>();
        list.addAll(edit.getObjects());
        if (list.size() != 0) {
            vremoveDuplicate(list);
            for (int q = 0; q < list.size(); q++) {
                if (list.get(q).getUrlType() == 1) {
                    content = content.replace(list.get(q).getUrlTitle(), list.get(q).getPageKeyURL());
                } else {
                    content = content.replace("#" + list.get(q).getUrlTitle(), list.get(q).getPageKeyURL());
                }
            }
        }
        return content;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The send button is styled and made clickable only while the editor has text.
        if (s.toString().length() > 0) {
            textSend.setTextColor(getResources().getColor(R.color.white));
            textSend.setClickable(true);
            textSend.setBackground(getResources().getDrawable(R.drawable.shape_e96c53));
        } else {
            textSend.setTextColor(getResources().getColor(R.color.colorAB));
            textSend.setBackground(getResources().getDrawable(R.drawable.shape_bggray));
            textSend.setClickable(false);
        }
        textTvnum.setText(String.format("%d/300", s.toString().length()));

        // Every change saves the converted draft and the current link list, so onCreate can
        // restore the last state.
        BTPreferencescommit.getInstance(App.instance).setcaoGao(getContent());
        List<LianjieINfo> list = edit.getObjects();
        btSearchLinajieList.setDataList(list);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Shows thumbnails of selectedModels. It reads the field each time, so after the list is
     * replaced a call to notifyDataSetChanged is enough.
     */
    private class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageViewHolder> {

        private Context mContext;

        @Override
        public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The context is taken from the parent when a holder is created, and onBindViewHolder
            // relies on it being set.
            mContext = parent.getContext();
            return new ImageViewHolder(View.inflate(mContext, R.layout.item_image_gallery, null));
        }

        @Override
        public void onBindViewHolder(ImageViewHolder holder, int position) {
            // Each path is loaded as a local file URI with no disk cache and drawn with corner
            // radius 4.
            Glide.with(mContext)
                    .load("file://" + selectedModels.get(position))
                    .asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .transform(new GlideRoundCornerTransform(mContext, 4))
                    .into(holder.imgContent);
        }

        @Override
        public int getItemCount() {

            return selectedModels.size();
        }

        class ImageViewHolder extends RecyclerView.ViewHolder {
            ImageView imgContent;

            public ImageViewHolder(View itemView) {
                super(itemView);
                imgContent = (ImageView) itemView.findViewById(R.id.img_content);
                // Tapping a thumbnail reopens the gallery with the current selection, after the
                // same permission check.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InputActivityPermissionsDispatcher.JumpToGalleryWithCheck(InputActivity.this);
                    }
                });
            }
        }

    }
}
