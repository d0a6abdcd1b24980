/*
 * A full-screen composer for posting a comment. The user types up to 300 characters, picks up to
 * nine gallery images, and inserts links to users, schools, questions, posts or articles chosen in
 * other screens. Each keystroke updates the counter and the send button and stores a draft in
 * which link titles are swapped for their key URLs. Send fetches an upload token, compresses and
 * uploads each image, and posts the text and image keys through CommentService once the upload
 * count matches the selection. A root-view layout listener reads a large height change as the
 * keyboard opening or closing; closing it finishes the screen, except for the one change after a
 * returned result.
 */
package cn.com.ralrinix.parentchart.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import cn.com.ralrinix.parentchart.bean.LianjieINfo;
import cn.com.ralrinix.parentchart.bean.MessageEventBus;
import cn.com.ralrinix.parentchart.bean.UserInfo;
import cn.com.ralrinix.parentchart.common.framework.SDKOTranslucentBaseActivity;
import cn.com.ralrinix.parentchart.util.ActivityJump;
import cn.com.ralrinix.parentchart.util.BTPreferences;
import cn.com.ralrinix.parentchart.util.BTPreferencesandswer;
import cn.com.ralrinix.parentchart.util.BTpinglunLianjielist;
import cn.com.ralrinix.parentchart.view.REditText;
import cn.com.ralrinix.parentchart.web.service.CommentService;
import cn.com.ralrinix.parentchart.web.service.GetTokenService;
import cn.com.ralrinix.parentchart.web.service.OnResultlistener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obravex.common.dialog.LoadingUtil;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import cn.com.ralrinix.parentchart.web.network.Web;

import de.greenrobot.event.EventBus;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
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
 * The permissions library generates InputActivityToPermissionsDispatcher from these annotations;
 * onClick, the thumbnails and onRequestPermissionsResult all go through it.
 */
@RuntimePermissions
public class InputActivityTo extends SDKOTranslucentBaseActivity implements View.OnLayoutChangeListener, TextWatcher {


    @Bind(R.id.ll_bg)
    LinearLayout llBg;
    @Bind(R.id.edit)
    REditText edit;
    @Bind(R.id.ll_input)
    LinearLayout llInput;
    /**
     * Holds the same view as llInput, looked up again by id in onCreate.
     */
    private LinearLayout ll_input;
    @Bind(R.id.toot)
    RelativeLayout toot;
    private View activityRootView;
    private int screenHeight = 0;//屏幕高度
    /**
     * Set in onCreate to a third of the screen height; onLayoutChange compares root-view height
     * changes against it.
     */
    private int keyHeight = 0; //软件盘弹起后所占高度阀值
    @Bind(R.id.img_close)
    ImageView imgClose;
    @Bind(R.id.img_picture)
    ImageView imgPicture;
    /**
     * 相册
     */
    private List<String> selectedModels;
    /**
     * 选择图片的最大数目
     */
    private final int MAX_SELECT_NUMBER = 9;
    /**
     * Enforced by the LengthFilter in onCreate; the "%d/300" counter strings repeat this limit, so
     * both must change together.
     */
    private final int MAX_EDIT_NUMBER = 300;
    @Bind(R.id.recycler_gallery)
    RecyclerView recyclerGallery;
    private ImageAdapter adapter;
    @Bind(R.id.text_tvnum)
    TextView textTvnum;
    @Bind(R.id.text_content)
    TextView textContent;
    @Bind(R.id.ll_content)
    LinearLayout llContent;
    @Bind(R.id.text_send)
    TextView textSend;
    /**
     * targetID and commentType come from intent extras and are passed unchanged to CommentService.
     * content is URL-encoded quoted text shown in textContent; send and getContent use local
     * variables of the same name instead.
     */
    private String targetID, commentType, content;
    private String Token;
    /**
     * 上传成功后的图片key
     */
    private List<String> imglist = new ArrayList<>();
    /**
     * Counts the successful uploads of the current send; send runs when it equals the number of
     * selected images.
     */
    private int requestcoent = 0;
    /**
     * Used only for the token request; each uploaded image gets its own key in setImageToHeadView.
     */
    private String filename;
    private UploadManager uploadManager;
    /**
     * Receives the editor's link list on every text change and is emptied after a successful send.
     */
    private BTpinglunLianjielist btSearchLinajieList;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.input);
        ButterKnife.bind(this);
        btSearchLinajieList = new BTpinglunLianjielist(App.instance);
        // getExtras() must be non-null here; an intent without extras throws before the rest of
        // setup runs.
        SchoolName = getIntent().getExtras().getString("SchoolName", "");
        edit.addTextChangedListener(this);
        // LengthFilter also truncates pasted text, so the counter cannot exceed 300.
        edit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_EDIT_NUMBER)});
        selectedModels = new ArrayList<>();
        ll_input = (LinearLayout) findViewById(R.id.ll_input);
        activityRootView = findViewById(R.id.toot);
        // Example: on a 1920-pixel screen keyHeight becomes 640, so the root view must shrink or
        // grow by more than 640 pixels to count as the keyboard moving.
        screenHeight = getWindowManager().getDefaultDisplay().getHeight();
        keyHeight = screenHeight / 3;
        // The dimmed backdrop starts hidden and is shown with a fade only once the keyboard opens.
        llBg.setVisibility(View.GONE);
        AlphaAnimation alpha = (AlphaAnimation) AnimationUtils.loadAnimation(InputActivityTo.this, R.anim.alphapopuout);
        llBg.startAnimation(alpha);
        targetID = getIntent().getExtras().getString("targetID");
        commentType = getIntent().getExtras().getString("commentType");
        content = getIntent().getExtras().getString("content", "");
        // The draft restored here is the converted text saved by onTextChanged; setCommitList
        // restores its links, so the editor shows their titles again.
        if (BTPreferencesandswer.getInstance(App.instance).getcaoGao() != null && !TextUtils.isEmpty(BTPreferencesandswer.getInstance(App.instance).getcaoGao())) {
            edit.setCommitList();
            edit.setText(BTPreferencesandswer.getInstance(App.instance).getcaoGao());
            edit.setSelection(edit.getText().length());
            // The counter reflects the restored draft's length, which can include key URLs longer
            // than the titles typed.
            textTvnum.setText(String.format("%d/300", edit.getText().length()));
        } else {
            edit.setHint("写下这一刻的想法");
            textTvnum.setText(String.format("%d/300", 0));
        }
        recyclerGallery.setLayoutManager(new LinearLayoutManager(InputActivityTo.this, LinearLayoutManager.HORIZONTAL, false));
        adapter = new ImageAdapter();
        recyclerGallery.setAdapter(adapter);
        // Tapping the backdrop hides the keyboard; the resulting layout growth reaches the closing
        // branch of onLayoutChange and finishes the screen.
        llBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm1 = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm1.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        });
        // One UploadManager is created here and shared by every image upload of every send.
        uploadManager = new UploadManager(Web.uploadConfiguration());
        if (content != null && !TextUtils.isEmpty(content)) {
            llContent.setVisibility(View.VISIBLE);
            // The quoted text arrives URL-encoded and is decoded as UTF-8; if decoding throws,
            // llContent stays visible without the new text.
            try {
                textContent.setText(URLDecoder.decode(content, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        } else {
            llContent.setVisibility(View.GONE);
        }
    }

    /**
     * Set by onActivityResult and consumed by the next onLayoutChange. That layout pass, caused by
     * coming back from another screen, is then not read as the keyboard closing.
     */
    private boolean isOnResylt;

    @Override
    protected void onResume() {
        super.onResume();
        // Layout changes of the root view drive keyboard detection in onLayoutChange.
        activityRootView.addOnLayoutChangeListener(this);
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // The flag skips exactly one layout change and is reset, so later keyboard moves are
        // detected again.
        if (!isOnResylt) {
            // Zero bottoms occur on first layout and are ignored. Example with keyHeight 640:
            // bottom dropping from 1920 to 1100 is a loss of 820, read as the keyboard opening.
            if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom > keyHeight)) {
                llBg.setVisibility(View.VISIBLE);
                AlphaAnimation alpha = (AlphaAnimation) AnimationUtils.loadAnimation(InputActivityTo.this, R.anim.alphapopu);
                llBg.startAnimation(alpha);
            } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom > keyHeight)) {
                llBg.setVisibility(View.GONE);
                AlphaAnimation alpha = (AlphaAnimation) AnimationUtils.loadAnimation(InputActivityTo.this, R.anim.alphapopuout);
                llBg.startAnimation(alpha);
                // Passing 0, 0 after finish suppresses the exit transition, so only the backdrop
                // fade is seen.
                finish();
                overridePendingTransition(0, 0);
            }
        } else {
            isOnResylt = false;
        }
    }

    /**
     * 按PageKeyURL去重
     */
    private List<LianjieINfo> vremoveDuplicate(List<LianjieINfo> list) {
        // Compares each entry with every later one, walking j from the end so removals do not
        // shift indices still to be checked. The first occurrence is kept, and the list is changed
        // in place. Example: keys A, B, A, C, B become A, B, C.
        for (int i = 0; i < list.size(); i++) {
            for (int j = list.size() - 1; j > i; j--) {
                if (list.get(i).getPageKeyURL().equals(list.get(j).getPageKeyURL())) {
                    list.remove(j);
                }
            }
        }
        return list;
    }

    private String SchoolName;

    /**
     * Builds the outgoing text from the editor, appends the school name in brackets when one was
     * passed in, then replaces each link title with its key URL.
     */
    private void send() {
        String content = edit.getText().toString();
        if (!TextUtils.isEmpty(SchoolName)) {
            content += "  [" + SchoolName + "]";
        }
        // Copies the editor's objects, so deduplication does not alter the editor's own list.
        List<LianjieINfo> list = new ArrayList<>();
        list.addAll(edit.getObjects());
        if (list.size() != 0) {
            list = vremoveDuplicate(list);
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getUrlType() == 1) {
                    // Type 1 (users) titles already start with "@", so they are matched as is;
                    // other types are typed with a leading "#". Example: "@Li" becomes "#Li[用户]#".
                    // String.replace changes every occurrence.
                    content = content.replace(list.get(i).getUrlTitle(), list.get(i).getPageKeyURL());
                } else {
                    content = content.replace("#" + list.get(i).getUrlTitle(), list.get(i).getPageKeyURL());
                }
            }
        }

        // The editor's original object list goes to the service together with the converted text
        // and the keys collected in imglist.
        new CommentService().comment(edit.getObjects(), targetID, commentType, content, imglist
                , new OnResultlistener() {
                    @Override
                    public void onResult(boolean isSuccess, int code, Object data) {
                        // The loading dialog opened in getToken is closed on both outcomes.
                        LoadingUtil.hiddingDialog();
                        if (isSuccess) {
                            // Posts an event with code -1 and no payload so EventBus subscribers
                            // can react to the new comment.
                            EventBus.getDefault().post(new MessageEventBus(-1, null));
                            InputMethodManager imm1 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            // The screen is closed here after a successful send, whether or not
                            // the keyboard was shown.
                            imm1.hideSoftInputFromWindow(llBg.getWindowToken(), 0);
                            // Clearing the draft and the stored link list makes the next opening
                            // of the composer start empty.
                            BTPreferencesandswer.getInstance(App.instance).setcaoGao("");
                            btSearchLinajieList.setDataList(new ArrayList<LianjieINfo>());
                            finish();
                            overridePendingTransition(0, 0);
                        } else {
                            // On failure, data is cast to String and shown directly.
                            Toast.makeText(InputActivityTo.this, (String) data, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Applies the same title-to-key conversion as send but without the school name; onTextChanged
     * saves its result as the draft. vremoveDuplicate changes the list in place, so its return
     * value is not needed here.
     */
    public String getContent() {
        String content = edit.getText().toString();
        List<LianjieINfo> list = new ArrayList<>();
        list.addAll(edit.getObjects());
        if (list.size() != 0) {
            vremoveDuplicate(list);
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getUrlType() == 1) {
                    content = content.replace(list.get(i).getUrlTitle(), list.get(i).getPageKeyURL());
                } else {
                    content = content.replace("#" + list.get(i).getUrlTitle(), list.get(i).getPageKeyURL());
                }
            }
        }

        return content;
    }

    /**
     * Reached through the debouncing listeners installed by the ViewBinder.
     */
    @OnClick({R.id.img_close, R.id.img_picture, R.id.text_send,R.id.btn_people,R.id.btn_sat})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                InputMethodManager imm1 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm1.hideSoftInputFromWindow(view.getWindowToken(), 0);
                break;
            case R.id.img_picture:
                InputActivityToPermissionsDispatcher.JumpToGalleryWithCheck(InputActivityTo.this);
                break;
            case R.id.text_send:
                // Text made only of whitespace counts as empty.
                if (TextUtils.isEmpty(edit.getText().toString().trim())) {
                    Toast.makeText(InputActivityTo.this, "内容不能为空", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    // Even a text-only comment starts with the token request; AskQuestion then
                    // decides whether uploads are needed.
                    getToken();
                }
                break;
            case R.id.btn_people:
                // Request codes 1000 and 10000 are matched in onActivityResult with result codes
                // 100 and 1000.
                ActivityJump.jumpforResultActivity(InputActivityTo.this, SearchPeopleActivity.class, new Bundle(), 1000);
                break;
            case R.id.btn_sat:
                ActivityJump.jumpforResultActivity(InputActivityTo.this, SearchFourActivity.class, new Bundle(), 10000);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The dispatcher routes the result to JumpToGallery or to the never-ask or denied
        // handlers.
        InputActivityToPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE})
    protected void JumpToGallery() {
        // The cast holds because selectedModels is assigned an ArrayList in onCreate and in
        // onActivityResult.
        GalleryActivity.startMe(this, MAX_SELECT_NUMBER, (ArrayList<String>) selectedModels);
    }

    @OnShowRationale({Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void pshowRationaleForCamera(PermissionRequest request) {
        // The request proceeds straight away without showing any rationale.
        request.proceed();

    }

    @OnNeverAskAgain({Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void pshowNotAsk() {
        // The positive button opens this app's system details screen, where storage access can be
        // granted by hand.
        new AlertDialog.Builder(InputActivityTo.this).setMessage("需要读写权限，不开启将无法使用！").setPositiveButton("去设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
            }
        }).setNegativeButton("取消", null).show();
    }

    @OnPermissionDenied({Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void pshowRecordDenied() {
    }
//****************图片

    /**
     * 获取七牛上的token
     */
    private void getToken() {
        // The dialog shown here is hidden by a failed token request, a failed upload, or the send
        // callback.
        LoadingUtil.showDialogLoading(this);
        // Example: user id 42 at 1700000000000 ms gives "421700000000000.jpg".
        filename = BTPreferences.getInstance(getApplicationContext()).getmUser().getUserId() + System.currentTimeMillis() + ".jpg";
        new GetTokenService(InputActivityTo.this).getUploadToken(filename, 1, new OnResultlistener() {
            @Override
            public void onResult(boolean isSuccess, int code, Object data) {
                if (isSuccess) {
                    // One token is stored and used by all uploads of this send.
                    Token = (String) data;
                    AskQuestion();
                } else {
                    LoadingUtil.hiddingDialog();
                }
            }
        });
    }

    /**
     * 没图片时直接发送，有图片时先上传图片
     */
    private void AskQuestion() {
        if (imglist != null) {
            imglist.clear();
        }
        requestcoent = 0;
        if (selectedModels == null || selectedModels.size() == 0) {
            send();
        } else {
            //上传图片
            for (int i = 0; i < selectedModels.size(); i++) {
                setImageToHeadView(selectedModels.get(i));
            }

        }
    }

    /**
     * 压图
     *
     * @param image
     * @return
     */
    private Bitmap compressImage(Bitmap image) {

        // Starts at JPEG quality 100; each loop pass re-encodes at the current quality and then
        // lowers it by 10 while the output is over 100 KB. The qualities tried are 100, 100, 90,
        // 80 and so on.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);// 质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        int options = 100;
        while (baos.toByteArray().length / 1024 > 100) {  //循环判断如果压缩后图片是否大于100kb,大于继续压缩
            baos.reset();//重置baos即清空baos
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里压缩options%，把压缩后的数据存放到baos中
            options -= 10;//每次都减少10

        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());//把压缩后的数据baos存放到ByteArrayInputStream中
        return BitmapFactory.decodeStream(isBm, null, null);//把ByteArrayInputStream数据生成图片
    }

    /**
     * 将图片转为byte
     *
     * @param bitmap
     * @return
     */
    private byte[] Bitmap2Bytes(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless and ignores the quality argument, so the upload bytes are a PNG encoding
        // of the decoded image.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }

    /**
     * 压图片
     *
     * @param srcPath
     * @return
     */
    private Bitmap getimage(String srcPath) {
        float hh = 800f;// 这里设置高度为800f
        float ww = 480f;// 这里设置宽度为480f
//缩放比。由于是固定比例缩放，只用高或者宽其中一个数据进行计算即可
        int be = 1;//be=1表示不缩放
        float w = 0, h = 0;
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        // With inJustDecodeBounds the decode returns no bitmap but fills outWidth and outHeight,
        // which the scale factor needs.
        newOpts.inJustDecodeBounds = true;//在这里只是把图片的宽高和size设置进去并不加载到内存中

        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, newOpts);
        newOpts.inJustDecodeBounds = false;
        w = newOpts.outWidth;
        h = newOpts.outHeight;
        // A square image is scaled by its width. A 3000x4000 photo gives be
        // = 4000 / 800 = 5. BitmapFactory then applies a power-of-two sample at or below that.
        if (w >= h && w > ww) {//如果宽度大的话根据宽度固定大小缩放
            // Example: a 1920x1080 photo gives be = 1920 / 480 = 4, read as inSampleSize 4.
            be = (int) (newOpts.outWidth / ww);
        } else if (w < h && h > hh) {//如果高度高的话根据高度固定大小缩放
            be = (int) (newOpts.outHeight / hh);
        }
        // Images within 480x800 leave be at 1 and are decoded at full size.
        if (be <= 0) be = 1;
        newOpts.inSampleSize = be;//设置缩放比例
        bitmap = BitmapFactory.decodeFile(srcPath, newOpts);
        return compressImage(bitmap);//压缩好比例大小后再进行质量压缩
    }

    /**
     * 压缩并上传图片
     *
     * @param path
     */
    private void setImageToHeadView(String path) {
        final Bitmap bitmap = getimage(path);
        byte[] bytes = Bitmap2Bytes(bitmap);
        // The key is the current time in milliseconds followed by the full local path.
        uploadManager.put(bytes, System.currentTimeMillis() + path, Token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                // Only HTTP 200 counts as success. On any other status the dialog is hidden and
                // the counter stops short of the selection size, so send does not run for this
                // attempt.
                if (info.statusCode == 200) {
                    imglist.add(key);
                    requestcoent = requestcoent + 1;
                    // The last successful upload triggers send, once the count equals the number
                    // of selected images.
                    if (requestcoent == selectedModels.size()) {
                        send();
                    }
                } else {
                    LoadingUtil.hiddingDialog();
                    Toast.makeText(InputActivityTo.this, "上传失败", Toast.LENGTH_SHORT).show();
                }
            }
        }, null);
    }

    //***************排版
    private void setTopic(LianjieINfo info) {
        // The REditText receives the link and handles its display; its object list is what send
        // and getContent convert later.
        edit.setObject(info);
    }

    //***************读取结果

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //相册选择结果
        if (requestCode == GalleryActivity.INSPECTION_DESC_REQUEST_CODE && resultCode == GalleryActivity.DEFAULT_RESULT_CODE) {
            // The gallery's list replaces the whole selection, and the flag keeps the layout
            // change on return from closing the composer.
            ArrayList<String> selectedPhotos =
                    data.getStringArrayListExtra("select_list");
            if (selectedPhotos != null) {
                selectedModels = selectedPhotos;
                isOnResylt = true;
                adapter.notifyDataSetChanged();
            }
        }
        //用户
        if (requestCode == 1000 && resultCode == 100) {
            isOnResylt = true;
            if (data != null && data.getExtras() != null) {
                UserInfo info = (UserInfo) data.getExtras().getSerializable("info");
                LianjieINfo topinfo = new LianjieINfo();
                topinfo.setPageKeyURL("#" + info.getNickName() + "[用户]" + "#");
                topinfo.setUrlTitle("@" + info.getNickName());
                topinfo.setUrlType(1);
                topinfo.setPageID(info.getUserId());
                setTopic(topinfo);
            }

        }
        //问答
        if (requestCode == 10000 && resultCode == 1000) {
            isOnResylt = true;
            if (data != null && data.getExtras() != null) {
                int type = data.getExtras().getInt("type");
                String text = data.getExtras().getString("urlTitle");
                String pageId = data.getExtras().getString("pageId");
                LianjieINfo topinfo = new LianjieINfo();
                if (type == 2) {
                    int schooltype = data.getExtras().getInt("schoolType", 0);
                    topinfo.setSchoolType(schooltype);
                    topinfo.setPageKeyURL("#" + text + "[学校]" + "#");
                    topinfo.setUrlTitle(text);
                } else if (type == 3) {
                    topinfo.setPageKeyURL("#" + text + "[问题]" + "#");
                    // Question titles over 12 characters are cut to their first 9 plus "..."; a
                    // 15-character title becomes 12 characters, while titles of 10 to 12
                    // characters stay whole.
                    if (text.length() > 12) {
                        topinfo.setUrlTitle(text.substring(0, 9) + "...");
                    } else {
                        topinfo.setUrlTitle(text);
                    }
                } else if (type == 5) {
                    topinfo.setPageKeyURL("#" + text + "[帖子]" + "#");
                    topinfo.setUrlTitle(text);
                } else if (type == 4) {
                    topinfo.setPageKeyURL("#" + text + "[文章]" + "#");
                    topinfo.setUrlTitle(text);
                } else if (type == 6) {
                    topinfo.setPageKeyURL("#" + text + "[文章]" + "#");
                    topinfo.setUrlTitle(text);
                    // Type 6 links additionally carry the original URL from the result.
                    String url = data.getExtras().getString("oriURL");
                    topinfo.setOriURL(url);
                }
                topinfo.setUrlType(type);
                topinfo.setPageID(pageId);
                setTopic(topinfo);
            }

        }
    }


    /**
     * 图片适配器
     */
    private class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageViewHolder> {

        /**
         * Taken from the parent on view creation and used by Glide when binding.
         */
        private Context mContext;

        @Override
        public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            mContext = parent.getContext();
            return new ImageViewHolder(View.inflate(mContext, R.layout.item_image_gallery, null));
        }

        @Override
        public void onBindViewHolder(ImageViewHolder holder, int position) {
            Glide.with(mContext)
                    .load("file://" + selectedModels.get(position))
                    .asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .transform(new GlideRoundCornerTransform(mContext, 4))
                    .into(holder.imgContent);

        }

        @Override
        public int getItemCount() {
            // selectedModels is non-null here: it is set in onCreate and replaced only with a
            // non-null list.
            return selectedModels.size();
        }

        class ImageViewHolder extends RecyclerView.ViewHolder {

            ImageView imgContent;

            public ImageViewHolder(View itemView) {
                super(itemView);
                imgContent = (ImageView) itemView.findViewById(R.id.img_content);
                // Tapping any thumbnail reopens the gallery through the permission check, passing
                // the current selection for editing.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InputActivityToPermissionsDispatcher.JumpToGalleryWithCheck(InputActivityTo.this);
                    }
                });
            }
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Any text, even only spaces, styles the send button as active; the empty-text check in
        // onClick still applies.
        if (s.toString().length() > 0) {
            textSend.setTextColor(this.getResources().getColor(R.color.white));
            textSend.setClickable(true);
            textSend.setBackground(this.getResources().getDrawable(R.drawable.shape_e96c53));
        } else {
            textSend.setTextColor(this.getResources().getColor(R.color.colorAB));
            textSend.setBackground(this.getResources().getDrawable(R.drawable.shape_bggray));
            textSend.setClickable(false);
        }
        textTvnum.setText(String.format("%d/300", s.toString().length()));
        // On every change the link list and the converted draft are saved, so reopening the
        // composer restores the text and its links.
        List<LianjieINfo> list=edit.getObjects();
        btSearchLinajieList.setDataList(list);
        BTPreferencesandswer.getInstance(App.instance).setcaoGao(getContent());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
