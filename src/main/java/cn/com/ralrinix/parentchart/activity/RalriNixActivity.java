/*
 * Lets the user compose a post with a title, body text, pictures and tags, then submits it. The
 * submit button is enabled only while both text fields hold non-blank text and at least one tag is
 * selected. Picture paths and tags come back from the gallery and tag-picker screens through
 * onActivityResult. Submitting uploads each picture on its own: getToken fetches an upload token,
 * uploadPictureFile compresses and sends the file, and once every picture has reported a key,
 * publishArticle sends the post. The shared isCancelled flag stops the remaining uploads after any
 * failure or when the screen is destroyed.
 */
package cn.com.ralrinix.parentchart.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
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
import cn.com.ralrinix.parentchart.answer.GalleryActivity;
import cn.com.ralrinix.parentchart.bean.TagInfo;
import cn.com.ralrinix.parentchart.common.framework.AbsTitleActivity;
import cn.com.ralrinix.parentchart.util.DpToPxUTil;
import cn.com.ralrinix.parentchart.view.KeyboardLayout;
import cn.com.ralrinix.parentchart.web.service.RalriNixService;
import cn.com.ralrinix.parentchart.web.service.GetTokenService;
import cn.com.ralrinix.parentchart.web.service.OnResultlistener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.noober.background.BackgroundLibrary;
import com.obravex.common.dialog.LoadingUtil;
import com.obravex.common.listener.OnResultListener;
import com.obravex.common.utils.BitmapUtil;
import com.obravex.common.utils.CommonUtil;
import com.obravex.common.utils.EmptyUtil;
import com.obravex.common.utils.FileUtil;
import com.obravex.common.view.BaseAdapter;
import com.obravex.common.view.SpacesItemDecoration;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import cn.com.ralrinix.parentchart.web.network.Web;
import com.qiniu.android.storage.UploadOptions;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class RalriNixActivity extends AbsTitleActivity implements View.OnClickListener {

    @Bind(R.id.edit_title)
    EditText editTitle;
    @Bind(R.id.edit_content)
    EditText editContent;
    @Bind(R.id.recycler_gallery)
    RecyclerView recyclerGallery;
    @Bind(R.id.ll_container_tags)
    LinearLayout llContainerTags;
    @Bind(R.id.btn_gallery)
    ImageView btnGallery;
    @Bind(R.id.img_select_tag)
    ImageView imgSelectTag;
    @Bind(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @Bind(R.id.keyboard)
    KeyboardLayout keyboard;

    private ImageAdapter mPictureAdapter;
    private TextView tvTitle;
    private TextView tvTopRight;
    /**
     * Picture limit handed to the gallery screen each time it is opened.
     */
    private final int MAX_SELECT_NUMBER = 9;

    /**
     * Last value computed by the text watcher in initData; onActivityResult reuses it to set the
     * submit state without re-reading the fields.
     */
    private boolean isTextWrited;//判断是否输入了标题和详情的标识符
    /**
     * Read by the upload cancellation signal, so setting it to true stops uploads still in flight;
     * uploadPicture resets it to false before each submit.
     */
    private boolean isCancelled = false;//监测是否取消上传图片的标识符
    /**
     * Local file paths of the chosen pictures; its size is how many successful uploads must finish
     * before the post is sent, and adapter rows map to it by position.
     */
    private ArrayList<String> pictureList;
    /**
     * Recreated empty on every submit, so keys from an earlier failed attempt are not counted
     * toward the total.
     */
    private List<String> pictureKey;//图片上传成功后存放的key
    private UploadManager uploadManager;
    /**
     * Tags the post is published under; the tag picker's result replaces it as a whole, and its
     * ids are what publishArticle sends.
     */
    private ArrayList<TagInfo> selectedTagList;

    public static void startMe(Context context, TagInfo tag) {
        Intent intent = new Intent(context, RalriNixActivity.class);
        // initData reads this extra back under the same key; a null tag simply means nothing is
        // preselected.
        intent.putExtra("tag", tag);
        context.startActivity(intent);
    }

    @Override
    protected void beforeSetContentView() {
        super.beforeSetContentView();
        // Must run before the layout is inflated so the injected inflation hook applies to the
        // views in it.
        BackgroundLibrary.inject(this);
    }

    @Override
    protected void initView() {
        super.initView();
        // Binding has to happen before any bound field below is touched, or they would still be
        // null.
        ButterKnife.bind(this);

        tvTitle = addTitleName("发布");
        addBackBtn(R.mipmap.sback, this);
        tvTopRight = findViewById(R.id.btn_topr_txt);
        tvTopRight.setText("提交");
        tvTopRight.setOnClickListener(this);
        // setOnClickListener makes the view clickable again, so the disabled state is applied
        // after it.
        switchPublishState(false);

        //  gridLayout
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        recyclerGallery.addItemDecoration(new SpacesItemDecoration(4));
        recyclerGallery.setLayoutManager(layoutManager);
        // Starts with an immutable empty list; the gallery result later swaps in pictureList
        // through setList.
        mPictureAdapter = new ImageAdapter(Collections.<String>emptyList());
        recyclerGallery.setAdapter(mPictureAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        pictureList = new ArrayList<>();
        selectedTagList = new ArrayList<>();
        uploadManager = new UploadManager(Web.uploadConfiguration());

        TagInfo tag = (TagInfo) getIntent().getSerializableExtra("tag");
        // A passed tag other than the one named 全部 is preselected and named in the title; with 全部
        // or no tag, the user must pick a tag before submitting.
        if (tag != null && !tag.getTagName().equals("全部")) {
            tvTitle = addTitleName(String.format("在\"%s\"下发布", tag.getTagName()));
            tag.setSelected(true);
            selectedTagList.add(tag);
        }

        // Runs after the preselection so a preselected tag appears as a chip instead of the
        // placeholder.
        loadXCLayout();

        // RxTextView emits each field's current text on subscribe, so combineLatest produces a
        // value straight away and again on every edit of either field; for example, title "Hi"
        // with content "   " gives false because the content trims to empty.
        Observable.combineLatest(RxTextView.textChanges(editTitle), RxTextView.textChanges(editContent), new BiFunction<CharSequence, CharSequence, Boolean>() {
            @Override
            public Boolean apply(@NonNull CharSequence charSequence, @NonNull CharSequence charSequence2) throws Exception {
                return !TextUtils.isEmpty(charSequence.toString().trim()) && !TextUtils.isEmpty(charSequence2.toString().trim());
            }
        }).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                isTextWrited = aBoolean;
                // Tags are only checked here when text changes; changes to the tag list are
                // handled in onActivityResult.
                if (aBoolean && selectedTagList.size() > 0) {
                    switchPublishState(true);
                } else {
                    switchPublishState(false);
                }
            }
        });

        keyboard.setOnKeyboardChangeListener(new KeyboardLayout.OnKeyboardChangeListener() {
            @Override
            public void onKeyBoardStateChange(int keyBoardState) {

                // The bottom bar shows only while the keyboard is up; INVISIBLE keeps its space in
                // the layout when the keyboard is hidden.
                switch (keyBoardState) {
                    case KeyboardLayout.KEYBOARD_STATE_SHOW:
                        rlBottom.setVisibility(View.VISIBLE);
                        break;
                    case KeyboardLayout.KEYBOARD_STATE_HIDE:
                        rlBottom.setVisibility(View.INVISIBLE);
                        break;
                }
            }
        });
    }

    /**
     * Rebuilds the tag row from selectedTagList; removing every child first keeps repeated calls
     * from stacking duplicate chips.
     */
    private void loadXCLayout() {
        llContainerTags.removeAllViews();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.rightMargin = DpToPxUTil.dip2px(this, 8);
        params.topMargin = DpToPxUTil.dip2px(this, 5);
        int size = selectedTagList.size();
        // With no tags the row shows a single prompt view instead of chips.
        if (size == 0) {
            View child = LayoutInflater.from(this).inflate(R.layout.item_alert_selet_tag, null);
            llContainerTags.addView(child, params);
        } else {
            for (int i = 0; i < size; i++) {
                final View child = LayoutInflater.from(this).inflate(R.layout.item_xcflow_tags, null);
                TextView tv = child.findViewById(R.id.tv_content);
                tv.setText("#  " + selectedTagList.get(i).getTagName());
                // Each chip's id is its index in selectedTagList, so the second tag gets id 1.
                child.setId(i);
                llContainerTags.addView(child, params);
            }
        }
    }

    /**
     * Switches the submit text between its active and grey styles.
     */
    private void switchPublishState(boolean isEnable) {
        if (isEnable) {
            tvTopRight.setTextColor(CommonUtil.getColor(this, R.color.white));
            tvTopRight.setBackground(CommonUtil.getDrawable(this, R.drawable.shape_e96c53));
        } else {
            tvTopRight.setTextColor(CommonUtil.getColor(this, R.color.colorAB));
            tvTopRight.setBackground(CommonUtil.getDrawable(this, R.drawable.shape_bggray));
        }
        // With clickable false, taps on the submit text are ignored, so uploadPicture can only
        // start from the enabled state.
        tvTopRight.setClickable(isEnable);
    }

    @Override
    protected int setContentView() {
        return R.layout.act_ask_parents;
    }

    @Override
    protected int setTitleView() {
        return R.layout.gp_title_publish;
    }

    /**
     * Shows one thumbnail per path in its list; the remove button edits the activity's pictureList
     * directly.
     */
    class ImageAdapter extends BaseAdapter<String> {

        public ImageAdapter(List<String> list) {
            super(list);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(createView(parent, R.layout.item_askpicture));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            ViewHolder viewHolder = (ViewHolder) holder;
            Glide.with(RalriNixActivity.this).load("file://" + mList.get(position)).asBitmap().diskCacheStrategy(DiskCacheStrategy.NONE).into(viewHolder.img);
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            @Bind(R.id.img)
            ImageView img;
            @Bind(R.id.img_remove)
            ImageView imgRemove;
            @Bind(R.id.rl_picture)
            RelativeLayout rlPicture;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);

                imgRemove.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes the path at the row's current layout position, then points the
                        // adapter back at pictureList and redraws every row.
                        pictureList.remove(getLayoutPosition());
                        mList = pictureList;
                        notifyDataSetChanged();
                    }
                });
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulls the bound view fields after the base teardown.
        ButterKnife.unbind(this);

        // Makes the cancellation signal of any upload still running report true, so it stops after
        // the screen is gone.
        isCancelled = true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case GalleryActivity.INSPECTION_DESC_REQUEST_CODE:
                // Only the gallery's default result code carries a selection; any other result
                // leaves the current pictures unchanged.
                if (resultCode == GalleryActivity.DEFAULT_RESULT_CODE) {
                    List<String> list = data.getStringArrayListExtra("select_list");
                    if (list != null) {
                        // The returned list replaces the whole selection and becomes the list that
                        // uploads are counted against.
                        pictureList = (ArrayList<String>) list;
                        mPictureAdapter.setList(pictureList);
                        mPictureAdapter.notifyDataSetChanged();
                    }
                }
                break;
            case SelectRalriNixTagActivity.REQUEST_CODE_SELECTED_TAGS://标签选择后返回
                if (resultCode == SelectRalriNixTagActivity.RESULT_CODE_SELECTED_TAGS) {
                    List<TagInfo> selectedList = (List<TagInfo>) data.getSerializableExtra("tags");
                    // The picker's result replaces the whole tag list, so deselected tags
                    // disappear as well.
                    selectedTagList = (ArrayList<TagInfo>) selectedList;
                    if (selectedTagList.size() > 0) {
                        // The title names only the first tag, e.g. tags [A, B] show A.
                        tvTitle.setText(String.format("在\"%s\"下发布", selectedTagList.get(0).getTagName()));
                        // Re-derives the submit state from the cached text flag, since the text
                        // watcher does not fire on tag changes.
                        if (isTextWrited) {
                            switchPublishState(true);
                        } else {
                            switchPublishState(false);
                        }
                    } else {
                        tvTitle.setText("发布");
                        switchPublishState(false);
                    }
                    // Redraws the chips, or the placeholder when the list came back empty.
                    loadXCLayout();
                }
                break;
        }
    }

    @OnClick({R.id.btn_gallery, R.id.img_select_tag})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_topl_img://关闭当前页面
                finish();
                break;
            case R.id.btn_gallery://点击跳转到相册界面
                //检测相关权限
                RalriNixActivityPermissionsDispatcher.JumpToGalleryWithCheck(this);
                break;
            case R.id.img_select_tag:
                SelectRalriNixTagActivity.startMe(this, selectedTagList);
                break;
            case R.id.btn_topr_txt:
                uploadPicture();
                break;
        }
    }

    //权限检测回调
    @Override
    public void onRequestPermissionsResult(int requestCode, @android.support.annotation.NonNull String[] permissions, @android.support.annotation.NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Lets the dispatcher match the result to its pending request and call JumpToGallery or a
        // denial callback.
        RalriNixActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }


    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE})
    protected void JumpToGallery() {
        // Hands the gallery the current selection and the picture limit; its answer returns
        // through onActivityResult.
        GalleryActivity.startMe(this, MAX_SELECT_NUMBER, pictureList);
    }

    @OnPermissionDenied({Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void pshowRecordDenied() {

    }

    @OnShowRationale({Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void pshowRationaleForCamera(PermissionRequest request) {
        // Skips any explanation and asks for the permission again straight away.
        request.proceed();
    }

    @OnNeverAskAgain({Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void pshowNotAsk() {
        // Once the system stops showing the prompt, the only way to grant access is the app
        // settings page, which the positive button opens.
        new AlertDialog.Builder(this)
                .setMessage("需要读写权限，不开启将无法使用！")
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // A "package" URI with this app's package name opens its details page in
                        // Settings.
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private void uploadPicture() {
        // With no pictures the post is sent at once with an empty key list.
        if (!EmptyUtil.isListEmpty(pictureList)) {
            LoadingUtil.showLoading(this);
            isCancelled = false;
            pictureKey = new ArrayList<>();
            // Token requests for all pictures go out together; the last successful upload, not
            // this loop, triggers publishArticle.
            for (String path : pictureList) {
                getToken(path);
            }
        } else {
            LoadingUtil.showLoading(this);
            publishArticle(new ArrayList<String>());
        }
    }

    /**
     * 发表文章
     */
    private void publishArticle(List<String> pictureKey) {
        List<String> tagIds = new ArrayList<>();
        // The server receives tag ids, not names, in the order of selectedTagList.
        for (TagInfo tagInfo : selectedTagList) {
            tagIds.add(tagInfo.getTagId());
        }
        // Title and content are sent as typed, without the trimming used for the enable check.
        new RalriNixService(this, "UserAction/SubmitArticle").publishArticle(editTitle.getText().toString(), editContent.getText().toString(), tagIds, pictureKey, new OnResultListener() {
            @Override
            public void onResult(boolean isSuccess, int code, Object obj) {
                // The loading dialog closes on both outcomes; on failure the result object is
                // shown as the error message.
                LoadingUtil.hidding();
                if (isSuccess) {
                    Toast.makeText(RalriNixActivity.this, "发布成功", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(RalriNixActivity.this, (String) obj, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void getToken(final String imgPath) {
        // The name comes from the current time in milliseconds and the hash of the picture path,
        // e.g. 1234 and hash 56 give "1234_56.jpg". It is used both for the token request and for
        // the compressed file.
        final String fileName = System.currentTimeMillis() + "_" + imgPath.hashCode() + ".jpg";
        // Each picture gets its own token request with its own file name.
        new GetTokenService(this).getUploadToken(fileName, 1, new OnResultlistener() {
            @Override
            public void onResult(boolean isSuccess, int code, Object obj) {
                if (isSuccess) {
                    String token = (String) obj;
                    uploadPictureFile(imgPath, fileName, token);
                } else {
                    // A failed token request flags cancellation so uploads already running for
                    // other pictures stop too.
                    isCancelled = true;
                    LoadingUtil.hidding();
                    Toast.makeText(RalriNixActivity.this, "上传图片失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void uploadPictureFile(final String filePath, String fileName, String token) {
        final File resourceFile = new File(filePath);
        // Files that EmptyUtil rejects or that are under 10 bytes are treated as unreadable; the
        // flag also cancels other pictures' uploads.
        if (EmptyUtil.isFileEmpty(resourceFile) || resourceFile.length() < 10) {
            isCancelled = true;
            LoadingUtil.hidding();
            Toast.makeText(this, "不能获取图片", Toast.LENGTH_SHORT).show();
            return;
        }
        // The compressed copy is written under the same name used for the token request.
        File fileCompressed = FileUtil.createFile(this, "compress", fileName);//创建一个用于压缩后图片的文件
        if (!EmptyUtil.isFileEmpty(fileCompressed)) {
            // Compression runs only when EmptyUtil accepts the created file, and its result
            // replaces fileCompressed.
            fileCompressed = BitmapUtil.useLubanCompress(filePath, fileCompressed.getAbsolutePath());//使用Luban压缩
        }

        //上传文件，如果压缩后的文件存在，则上传压缩文件；否则上传原文件
        File uploadFile = !EmptyUtil.isFileEmpty(fileCompressed) && fileCompressed.length() >= 10 ? fileCompressed : resourceFile;
        // The upload key is the current time followed by the local path, e.g. 1234 and
        // "/sdcard/a.jpg" give "1234/sdcard/a.jpg".
        uploadManager.put(uploadFile, System.currentTimeMillis() + filePath, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                if (info.isOK()) {
                    pictureKey.add(key);
                    // Uploads finish in any order, so the post is sent when the key count reaches
                    // the number of pictures; with three pictures, the third success sends it.
                    if (pictureKey.size() == pictureList.size()) {
                        publishArticle(pictureKey);
                    }
                } else {
                    // Any failed upload flags cancellation so the remaining uploads stop instead
                    // of completing for a post that will not be sent.
                    isCancelled = true;
                    LoadingUtil.hidding();
                    Toast.makeText(RalriNixActivity.this, "上传图片失败", Toast.LENGTH_SHORT).show();
                }
            }
        }, new UploadOptions(null, null, false, null, new UpCancellationSignal() {
            @Override
            public boolean isCancelled() {
                return isCancelled;
            }
        }));

    }
}
