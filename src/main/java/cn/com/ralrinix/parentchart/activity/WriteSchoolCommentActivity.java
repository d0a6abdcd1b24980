/*
 * Screen for writing and publishing a review of a school. Route extras are injected into schoolId,
 * schoolName, imageList and videoFileBean before the layout is set. initData turns them into
 * fileList: a video slot (an add-video placeholder or a picked video) followed by images, which
 * the adapter shows next to the rating and text inputs. A video is picked through
 * ShortVideoActivity, and images through a storage-permission check and then a gallery; both
 * return in onActivityResult. Publishing builds an upload list from fileList, fetches an upload
 * token, uploads every file, maps the returned keys to URLResourceBean entries and posts the
 * review, opening a success screen when it succeeds.
 */
package cn.com.ralrinix.parentchart.activity;

import android.Manifest;
import android.content.Intent;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.adapter.WriteSchoolCommentImagesAdapter;
import cn.com.ralrinix.parentchart.bean.SchoolCommentBean;
import cn.com.ralrinix.parentchart.bean.SchoolCommentFileBean;
import cn.com.ralrinix.parentchart.bean.URLResourceBean;
import cn.com.ralrinix.parentchart.bean.UploadFileBean;
import cn.com.ralrinix.parentchart.common.framework.AbsTitleActivity;
import cn.com.ralrinix.parentchart.dialog.ExitEditDialog;
import cn.com.ralrinix.parentchart.shortvideo.GlideEngine;
import cn.com.ralrinix.parentchart.view.dragdelete.MyCallBack;
import cn.com.ralrinix.parentchart.web.service.SchoolCommentService;
import cn.com.ralrinix.parentchart.web.service.UploadFileService;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.noober.background.BackgroundLibrary;
import com.obravex.common.dialog.LoadingUtil;
import com.obravex.common.listener.IUIEventListener;
import com.obravex.common.listener.OnResultListener;
import com.obravex.common.permission.PermissionCheckActivity;
import com.obravex.common.utils.EmptyUtil;
import com.obravex.common.utils.KeyboardUtil;
import com.obravex.common.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/WriteSchoolCommentActivity")
public class WriteSchoolCommentActivity extends AbsTitleActivity implements View.OnClickListener {

    /**
     * Image cap, used both for the gallery's selection limit and for dropping the video slot once
     * the list is full.
     */
    private final int MAX_IMAGE_SIZE = 9;

    /**
     * Request code for ShortVideoActivity; its reply is recognised by this code together with
     * RESULT_CODE.
     */
    private final int REQUEST_CODE = 100;

    /**
     * onActivityResult expects this value from the short-video screen.
     */
    public static final int RESULT_CODE = 101;

    /**
     * Filled by ButterKnife.bind in initView; llDelete and tvDelete form the bar shown while a
     * tile is being dragged.
     */
    @Bind(R.id.recycler_list)
    RecyclerView recyclerList;
    @Bind(R.id.ll_delete)
    LinearLayout llDelete;
    @Bind(R.id.tv_delete)
    TextView tvDelete;

    /**
     * Filled from the route extras by ARouter's inject in beforeSetContentView; schoolName goes to
     * the adapter, schoolId to the review request.
     */
    @Autowired
    String schoolName = "";

    @Autowired
    String schoolId;

    /**
     * Paths of images chosen before this screen opened; videoFileBean likewise prefills the video
     * slot.
     */
    @Autowired
    ArrayList<String> imageList;

    @Autowired
    SchoolCommentFileBean videoFileBean;

    private WriteSchoolCommentImagesAdapter mAdapter;

    /**
     * Ordered media tiles shown by the adapter; after each drag it is replaced by the adapter's
     * own reordered list.
     */
    private List<SchoolCommentFileBean> fileList;

    /**
     * Created lazily on the first publish that has files, then reused for later attempts.
     */
    private UploadFileService mUploadFileService;

    @Override
    protected void beforeSetContentView() {
        // Injection happens here, before the layout is set and before initData reads the injected
        // fields.
        super.beforeSetContentView();
        BackgroundLibrary.inject(this);
        ARouter.getInstance().inject(this);
    }

    @Override
    protected void initView() {
        super.initView();
        // The views must be bound before initImageListView hands recyclerList to the adapter.
        ButterKnife.bind(this);
        addTitleName(R.string.title_write_school_comment);
        addBackBtn(R.mipmap.sback, this);
        // Adds the publish button; its id, btn_topr_txt, sends clicks to the upload branch of
        // onClick.
        addRightTopTxt();
    }

    /**
     * Builds a text button sized, colored and backed from resources, pins it right and vertically
     * centered in the title group gpTitle with a right margin, and registers this activity as its
     * click listener.
     */
    private View addRightTopTxt() {
        Resources res = getResources();
        TextView txt = new TextView(this);
        txt.setId(R.id.btn_topr_txt);
        txt.setText(res.getString(R.string.common_publish));
        txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelOffset(R.dimen.TextViewGeneralSize));
        txt.setGravity(Gravity.CENTER);
        txt.setTextColor(res.getColor(R.color.white));
        txt.setBackground(res.getDrawable(R.drawable.bg_corner_e96c53));
        txt.setOnClickListener(this);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(res.getDimensionPixelSize(R.dimen.dimen_58),
                res.getDimensionPixelSize(R.dimen.dimen_28));
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.rightMargin = res.getDimensionPixelSize(R.dimen.dimen_14);

        gpTitle.addView(txt, params);
        return txt;
    }

    @Override
    protected void initData() {
        super.initData();
        fileList = new ArrayList<>();
        // A passed-in video takes the first slot, otherwise an add-video placeholder does, so at
        // this point index 0 is the video slot.
        if(videoFileBean != null)
        {
            fileList.add(videoFileBean);
        }
        else
        {
            fileList.add(new SchoolCommentFileBean(SchoolCommentFileBean.FileType.ADD_VIDEO));
        }


        // Each path becomes an IMAGE tile whose upload path and preview path are the same.
        if (!EmptyUtil.isListEmpty(imageList)) {
            for (String path : imageList) {
                SchoolCommentFileBean fileBean = new SchoolCommentFileBean(SchoolCommentFileBean.FileType.IMAGE);
                fileBean.setFilePath(path);
                fileBean.setImagePath(path);
                fileList.add(fileBean);
            }
            // With the full nine images the video slot at index 0 is dropped, leaving exactly nine
            // tiles; eight images give nine tiles including the slot.
            if(imageList.size() == MAX_IMAGE_SIZE)
            {
                fileList.remove(0);
            }
        }
        initImageListView();
    }

    private void initImageListView() {
        mAdapter = new WriteSchoolCommentImagesAdapter(schoolName,
                fileList, recyclerList);
        // Four-column vertical staggered grid.
        recyclerList.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        recyclerList.setAdapter(mAdapter);
        final WriteSchoolCommentActivity activity = this;
        // Clicks are routed by tile type: the add-video tile opens the recorder for a result, the
        // add-image tile starts a permission check whose reply arrives in onActivityResult, and
        // filled tiles open a preview of the whole list at the clicked position.
        mAdapter.setOnItemClickListener((v,position, fileBean) ->{
            SchoolCommentFileBean.FileType fileType = fileBean.getType();
            switch (fileType) {
                case ADD_VIDEO:
                    ARouter.getInstance().build("/app/ShortVideoActivity")
                            .navigation(activity, REQUEST_CODE);
                    break;
                case ADD_IMAGE:
                    PermissionCheckActivity.checkPermission(activity,
                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE});
                    break;
                case VIDEO:
                case IMAGE:
                    ARouter.getInstance().build("/app/PreviewPagerActivity")
                            .withInt("select", position)
                            .withParcelableArrayList("fileList", (ArrayList<SchoolCommentFileBean>) fileList)
                            .navigation();
                    break;
            }
        });

        // Drag feedback: starting a drag shows the delete bar, and hovering over delete switches
        // it to dark red and the other label. Ending a drag copies the adapter's list back into
        // fileList, so publishing and the gallery limit see the new order.
        mAdapter.setDragListener(new MyCallBack.DragListener() {
            @Override
            public void deleteState(boolean isDelete) {
                if (isDelete) {
                    llDelete.setBackgroundResource(android.R.color.holo_red_dark);
                    tvDelete.setText(getResources().getString(R.string.post_delete_tv_s));
                } else {
                    tvDelete.setText(getResources().getString(R.string.post_delete_tv_d));
                    llDelete.setBackgroundResource(R.color.holo_red_light);
                }
            }

            @Override
            public void dragState(boolean isStart) {
                if (isStart) {
                    llDelete.setVisibility(View.VISIBLE);
                } else {
                    llDelete.setVisibility(View.GONE);
                }
            }

            @Override
            public void clearView() {
                fileList = mAdapter.getList();
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The top-left button leads to the same discard-confirmation dialog as the system back
            // key.
            case R.id.btn_topl_img:
                onBackPressed();
                break;
            case R.id.btn_topr_txt: {
                // Only the comment text is required; ratings and media are not checked here.
                if (TextUtils.isEmpty(mAdapter.getCommentContent())) {
                    Toast.makeText(this, "请填写文字评述", Toast.LENGTH_SHORT).show();
                    return;
                }
                List<UploadFileBean> uploadFileList = new ArrayList<>();

                // Only filled IMAGE and VIDEO tiles with a non-empty file path are uploaded;
                // placeholder tiles are skipped.
                for(SchoolCommentFileBean bean : fileList)
                {
                    SchoolCommentFileBean.FileType fileType = bean.getType();
                    if(fileType == SchoolCommentFileBean.FileType.IMAGE
                            || fileType == SchoolCommentFileBean.FileType.VIDEO)
                    {

                        if(!EmptyUtil.isStringEmpty(bean.getFilePath()))
                        {
                            if(fileType == SchoolCommentFileBean.FileType.VIDEO)
                            {
                                // A video is uploaded as two files: the MP4 and its preview image,
                                // named after the video. For example, /sdcard/v/clip.mp4 gives
                                // clip.mp4, and getImagePath's file is uploaded as clip.jpg;
                                // postImages later pairs the two by the shared stem clip.
                                String videoPath = bean.getFilePath();

                                UploadFileBean uploadFileBean = new UploadFileBean();
                                uploadFileBean.setLocalPath(videoPath);
                                uploadFileBean.setFileName(videoPath.substring(videoPath.lastIndexOf("/") + 1));
                                uploadFileBean.setFileType(UploadFileBean.FileType.MP4);

                                uploadFileList.add(uploadFileBean);

                                String imagePath = bean.getImagePath();
                                UploadFileBean imageUploadFileBean = new UploadFileBean();
                                imageUploadFileBean.setLocalPath(imagePath);
                                imageUploadFileBean.setFileName(videoPath.substring(videoPath.lastIndexOf("/") + 1,
                                        videoPath.lastIndexOf(".")) + ".jpg");
                                imageUploadFileBean.setFileType(UploadFileBean.FileType.JPG);

                                uploadFileList.add(imageUploadFileBean);

                            }
                            else
                            {
                                String filePath = bean.getFilePath();

                                UploadFileBean uploadFileBean = new UploadFileBean();
                                uploadFileBean.setLocalPath(filePath);
                                // The upload name is the part after the last slash, e.g.
                                // /a/b/p1.jpg gives p1.jpg.
                                uploadFileBean.setFileName(filePath.substring(filePath.lastIndexOf("/") + 1));
                                uploadFileBean.setFileType(UploadFileBean.FileType.JPG);

                                uploadFileList.add(uploadFileBean);
                            }
                        }
                    }
                }
                // The loading dialog stays up until the post result or an upload failure hides it.
                KeyboardUtil.hideSoftInput(this);
                LoadingUtil.showLoading(this);

                // With no media the review is posted right away with an empty resource list.
                if (EmptyUtil.isListEmpty(uploadFileList)) {
                    postSchoolComment(new ArrayList<URLResourceBean>());
                } else {
                    postImages(uploadFileList);
                }
                break;
            }
        }
    }

    /**
     * Chains two asynchronous steps: fetching an upload token, then uploading all files in one
     * batch. A token failure, an upload error or any failed file hides the loading dialog and
     * shows a toast; only a fully successful batch reaches postSchoolComment.
     */
    private void postImages(final List<UploadFileBean> uploadFileList) {
        if (mUploadFileService == null) {
            mUploadFileService = new UploadFileService(this);
        }
        final WriteSchoolCommentActivity activity = this;
        mUploadFileService.getFileToken((isSuccess, responseCode, responseMsg) -> {
            if (isSuccess) {
                mUploadFileService.doMultipleUpload(uploadFileList, new UploadFileService.OnUploadFinishListener() {
                    @Override
                    public void onFinish(List<UploadFileBean> fileList) {
                        // A single failed file aborts the whole publish and nothing is posted.
                        for (UploadFileBean item : fileList) {
                            if (item.getUploadStatus() == UploadFileBean.UploadStatus.STATUS_FAIL) {
                                LoadingUtil.hidding();
                                Toast.makeText(activity, "图片上传失败", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }

                        List<URLResourceBean> URLResourceBeanList = new ArrayList<>();

                        URLResourceBean urlResourceBean = new URLResourceBean();

                        String videoName = null;

                        // Only the first MP4 is used; its key becomes the video URL of one shared
                        // URLResourceBean.
                        for (UploadFileBean item : fileList) {
                            if(item.getFileType() == UploadFileBean.FileType.MP4)
                            {
                                videoName = item.getFileName();
                                urlResourceBean.setVideoUrl(item.getFileKey());
                                break;
                            }
                        }

                        // Without a video every uploaded file becomes its own entry, in the order
                        // onFinish lists them.
                        if(EmptyUtil.isStringEmpty(videoName))
                        {
                            for (UploadFileBean item : fileList) {
                                URLResourceBeanList.add(new URLResourceBean(item.getFileKey()));
                            }
                        }
                        else
                        {
                            // With a video, only JPGs are looked at: the one whose name stem
                            // equals the video's stem becomes the cover in the shared entry, and
                            // every other JPG becomes a plain entry. For example, clip.mp4 with
                            // clip.jpg and p1.jpg gives [{video clip.mp4, cover clip.jpg},
                            // {p1.jpg}] in listing order.
                            for (UploadFileBean item : fileList) {
                                if(item.getFileType() == UploadFileBean.FileType.JPG)
                                {
                                    String imageName = item.getFileName();
                                    imageName = imageName.substring(0,imageName.lastIndexOf("."));
                                    if(imageName.equals(videoName.substring(0,videoName.lastIndexOf("."))))
                                    {
                                        urlResourceBean.setImageUrl(item.getFileKey());

                                        URLResourceBeanList.add(urlResourceBean);
                                    }
                                    else
                                    {
                                        URLResourceBeanList.add(new URLResourceBean(item.getFileKey()));
                                    }

                                }
                            }
                        }
                        postSchoolComment(URLResourceBeanList);
                    }

                    @Override
                    public void onError(String msg) {
                        LogUtil.e(msg);
                        LoadingUtil.hidding();
                        Toast.makeText(activity, "图片上传失败", Toast.LENGTH_SHORT).show();
                    }
                });
            } else {
                LoadingUtil.hidding();
                Toast.makeText(activity, "图片上传失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Sends the three ratings, the text, an anonymity flag (1 or 0) and the resource list to
     * School/ReviewSchool. On success it hides the loading dialog, opens the success screen with
     * the returned SchoolCommentBean and finishes; on failure it shows the result object as a
     * message.
     */
    final void postSchoolComment(List<URLResourceBean> URLResourceBeanList) {
        final WriteSchoolCommentActivity activity = this;
        new SchoolCommentService(this, "School/ReviewSchool")
                .postSchoolComment(schoolId, mAdapter.getCoursePoints(),
                        mAdapter.getTeachersPoints(), mAdapter.getSurroundingsPoints(),
                        mAdapter.getCommentContent(), mAdapter.isAnonymity() ? 1 : 0,
                        URLResourceBeanList,
                        new OnResultListener() {
                            @Override
                            public void onResult(boolean isSuccess, int responseCode, Object object) {
                                LoadingUtil.hidding();
                                if (isSuccess) {
                                    SchoolCommentBean schoolCommentBean = (SchoolCommentBean) object;
                                    ARouter.getInstance().build("/app/SchoolCommentSuccessActivity")
                                            .withSerializable("info", schoolCommentBean)
                                            .navigation(activity);
                                    activity.finish();
                                } else {
                                    Toast.makeText(activity, (String) object, Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Return from the permission check; a grant opens the gallery.
            case PermissionCheckActivity.DEFAULT_REQUEST_CODE: {
                switch (resultCode) {
                    case PermissionCheckActivity.RESULT_GRANTED:
                        // The gallery limit is the room left for images. While index 0 is the
                        // add-video placeholder it does not count, giving 9 − size + 1: the
                        // placeholder plus 3 images allows 6 more. Otherwise a picked video counts
                        // toward nine, giving 9 − size: a video plus 3 images allows 5.
                        int maxSelectNum = MAX_IMAGE_SIZE;
                        if(!EmptyUtil.isListEmpty(fileList))
                        {
                            if(fileList.get(0).getType() == SchoolCommentFileBean.FileType.ADD_VIDEO)
                            {
                                maxSelectNum = MAX_IMAGE_SIZE - fileList.size() + 1;
                            }
                            else
                            {
                                maxSelectNum = MAX_IMAGE_SIZE - fileList.size();
                            }
                        }
                        // The result comes back under request code 188, handled by the next case.
                        PictureSelector.create(this)
                                .openGallery(PictureMimeType.ofImage())
                                .isCamera(false)// 是否显示拍照按钮 true or false
                                .isWeChatStyle(false)// 是否开启微信图片选择风格
                                .previewImage(true)// 是否可预览图片 true or false
                                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选PictureConfig.MULTIPLE or PictureConfig.SINGLE
                                .maxSelectNum(maxSelectNum)// 最大图片选择数量 int
                                .loadImageEngine(GlideEngine.createGlideEngine())// 图片加载引擎
                                .forResult(188);
                        break;
                    default:
                        Toast.makeText(this, "无法正常获取权限", Toast.LENGTH_SHORT).show();
                        break;

                }
                break;
            }
            case 188: {
                if (resultCode == RESULT_OK) {
                    // 图片、视频、音频选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Each picked image is appended, and the adapter receives the whole list after
                    // every addition. When the list reaches ten tiles, the entry at index 0, the
                    // video slot, is removed, so at most nine remain.
                    if (!EmptyUtil.isListEmpty(selectList)) {
                        for (LocalMedia media : selectList) {
                            SchoolCommentFileBean fileBean = new SchoolCommentFileBean(SchoolCommentFileBean.FileType.IMAGE);
                            fileBean.setFilePath(media.getPath());
                            fileBean.setImagePath(media.getPath());
                            fileList.add(fileBean);
                            if (fileList.size() == 10) {
                                fileList.remove(0);
                            }
                            mAdapter.setAllList(fileList);
                        }
                    }
                }
                break;
            }
            case REQUEST_CODE:
            {
                if(resultCode == RESULT_CODE)
                {
                    // The returned bean replaces index 0, the video slot, and is marked VIDEO so
                    // that publishing uploads it together with its preview.
                    SchoolCommentFileBean videoFileBean = data.getParcelableExtra("videoFileBean");
                    videoFileBean.setType(SchoolCommentFileBean.FileType.VIDEO);
                    fileList.set(0,videoFileBean);
                    mAdapter.notifyDataSetChanged();
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        KeyboardUtil.hideSoftInput(this);
        new ExitEditDialog.Builder(getSupportFragmentManager())
                .setOnButtonClickListener(new IUIEventListener() {
                    @Override
                    public void update(short id, Object object) {
                        if (id == ExitEditDialog.WITCH_DEFINE) {
                            finish();
                        }
                    }
                }).setContent("是否确定放弃编辑？").setDefine("放弃编辑").setCancel("再想想").build();
    }

    @Override
    protected int setContentView() {
        return R.layout.act_write_school_comment;
    }

    @Override
    protected int setTitleView() {
        return R.layout.gp_title;
    }
}
