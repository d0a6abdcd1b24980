/*
 * Gets upload tokens for image, audio and video files from Upload/GetMultiUploadTokenForAndroid,
 * then uploads local files to Qiniu storage with them. getFileToken must complete before any
 * upload, since getToken reads the stored token list. Each upload path runs through compressFile,
 * which compresses JPG items with Luban before calling the private doSingleUpload and sends other
 * types as they are. Item status, file key and progress are written back onto each UploadFileBean,
 * and a batch listener is told once every item has finished or failed. One isCancel flag is shared
 * by all uploads running on an instance.
 */
package cn.com.ralrinix.parentchart.web.service;

import android.content.Context;
import android.text.TextUtils;

import cn.com.ralrinix.parentchart.bean.FileToken;
import cn.com.ralrinix.parentchart.bean.UploadFileBean;
import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.IWebKVParam;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

import com.alibaba.fastjson.JSON;
import com.obravex.common.listener.OnResultListener;
import com.obravex.common.utils.EmptyUtil;
import com.obravex.common.utils.FileUtil;
import com.obravex.common.utils.LogUtil;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class UploadFileService extends Web {

    private Context mContext;
    private static final String URL_UPLOAD_TOKEN = "Upload/GetMultiUploadTokenForAndroid";
    public static final String FILE_NAME_JPG = "a.jpg";
    public static final String FILE_NAME_MP3 = "a.mp3";
    public static final String FILE_NAME_MP4 = "a.mp4";

    /**
     * Filled by getFileToken and read by getToken; null until the token request has succeeded.
     */
    private List<FileToken> fileTokenList;
    private UploadManager uploadManager;
    /**
     * Polled by each upload's cancellation signal. Set by cancel() and by any failed upload, and
     * reset to false at the start of every public upload call, so one failure makes later checks
     * in the other uploads on this instance report cancelled.
     */
    private boolean isCancel;
    /**
     * The current batch; null for single uploads, which makes the batch completion checks in the
     * callbacks skip.
     */
    private List<UploadFileBean> itemList;

    public UploadFileService(Context context) {
        super(context, URL_UPLOAD_TOKEN);
        this.mContext = context;
    }

    /**
     * Asks for one token per file kind, pairing each fixed file name with type code 1, 2 or 3. On
     * success the parsed tokenList is stored in fileTokenList as well as passed to the listener;
     * on failure the stored list is left as it was.
     */
    public void getFileToken(final OnResultListener listener) {

        List<FileTokenParam> fileList = new ArrayList<>();
        fileList.add(new FileTokenParam(FILE_NAME_JPG, 1));
        fileList.add(new FileTokenParam(FILE_NAME_MP3, 2));
        fileList.add(new FileTokenParam(FILE_NAME_MP4, 3));

        IWebKVParam param = new WebParam();
        param.put("files", fileList);

        query(param, new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int errno, String errmsg, String errdata) {
                if (errno == 0) {
                    com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(errdata);
                    fileTokenList = JSON.parseArray(jsonObject.getString("tokenList"), FileToken.class);
                    listener.onResult(true, errno, fileTokenList);
                } else {
                    listener.onResult(false, errno, errmsg);
                }
            }
        });
    }

    /**
     * 单文件上传
     *
     * @param item
     */
    public void doSingleUpload(UploadFileBean item) {
        // Clears batch state so a single item cannot trigger an earlier batch listener;
        // mProgressListener is not cleared, so one set earlier still receives progress.
        isCancel = false;
        itemList = null;
        mListener = null;
        compressFile(item);
    }

    /**
     * Batch listener; only doMultipleUpload sets it to a non-null value.
     */
    private OnUploadFinishListener mListener;

    /**
     * Once set, receives every progress callback from any upload on this instance.
     */
    private OnUploadProgressListener mProgressListener;



    /**
     * 单文件上传，并显示进度
     *
     * @param item
     */
    public void doSingleUploadAndProgress(UploadFileBean item , OnUploadProgressListener progressListener) {
        // Only isCancel and the progress listener are set here; itemList and mListener keep
        // whatever the last call left.
        isCancel = false;
        mProgressListener = progressListener;
        compressFile(item);
    }

    /**
     * 批量文件上传
     *
     * @param list
     */
    public void doMultipleUpload(List<UploadFileBean> list , final OnUploadFinishListener listener) {
        // Items are started one after another without waiting for earlier ones to finish, so their
        // uploads share isCancel, itemList and mListener; this same list is the one reported back
        // in onFinish.
        isCancel = false;
        this.itemList = list;
        this.mListener = listener;
        for (UploadFileBean item : list) {
            compressFile(item);
        }
    }


    /**
     * Marks the item started, then compresses JPG items before upload; MP4 and all other types go
     * straight to doSingleUpload from their original path with the current itemList.
     */
    private void compressFile(final UploadFileBean item) {
        item.setUploadStatus(UploadFileBean.UploadStatus.STATUS_STARTED);
        if(item.getFileType() == UploadFileBean.FileType.JPG){
            // Luban runs asynchronously and reports through the listener below; images under
            // 8*1024 KB, i.e. 8192 KB, are left uncompressed, and compressed copies go into the
            // picture cache directory.
            Luban.with(mContext)
                    .load(item.getLocalPath())
                    .ignoreBy(8*1024)  // 不压缩的大小，单位：K
                    .setTargetDir(getPath(mContext)) // 缓存压缩图片路径
                    .filter(new CompressionPredicate() {
                        @Override
                        public boolean apply(String path) {
                            // Compression applies only to non-empty paths ending in .jpeg, .jpg or
                            // .png in any letter case, e.g. IMG.JPG passes and photo.webp does
                            // not.
                            return !TextUtils.isEmpty(path) &&
                                    (path.toLowerCase().endsWith(".jpeg") ||
                                    path.toLowerCase().endsWith(".jpg") ||
                                    path.toLowerCase().endsWith(".png"));
                        }
                    })
                    .setCompressListener(new OnCompressListener() { //设置回调
                        @Override
                        public void onStart() {
                        }
                        @Override
                        public void onSuccess(File file ) {
                            // The item's local path is replaced by the compressed file before
                            // upload, so the caller's bean points at the cached copy afterwards.
                            item.setLocalPath(file.getAbsolutePath());
                            doSingleUpload(itemList , item);
                        }
                        @Override
                        public void onError(Throwable e) {
                            LogUtil.e(e.getMessage());
                            // A compression failure marks the item failed; if that completes the
                            // batch, the batch listener receives onFinish.
                            item.setUploadStatus(UploadFileBean.UploadStatus.STATUS_FAIL);
                            item.setProgress(0);
                            if (!EmptyUtil.isListEmpty(itemList) && mListener != null && isFinishUpload(itemList)) {
                                mListener.onFinish(itemList);
                            }
                        }
                    }).launch();
        }else if(item.getFileType() == UploadFileBean.FileType.MP4){
            doSingleUpload( itemList , item);
        }else{
            doSingleUpload( itemList , item);
        }

    }

    /**
     * 压缩图片的缓存目录
     */
    private String getPath(Context context) {
        // Compressed images are written under a picture subfolder of the cache directory that
        // FileUtil returns.
        return FileUtil.getCacheDir(context, "picture").getAbsolutePath();
    }



    /**
     * 上传到七牛对象云
     *
     * @param itemList
     * @param item
     */
    private void doSingleUpload(final List<UploadFileBean> itemList, final UploadFileBean item) {
        // The UploadManager is created on first use and then reused for every later upload on this
        // instance.
        if (uploadManager == null) {
            uploadManager = new UploadManager(Web.uploadConfiguration());
        }

        // An empty string comes back when no stored token matches the item's type.
        String token = getToken(item.getFileType());
        // The item's file name is passed as the storage key, and the key reported on completion is
        // what gets saved on the item.
        uploadManager.put(item.getLocalPath(), item.getFileName(), token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo rinfo, JSONObject response) {
                // Only HTTP 200 counts as success. Any other status marks the item failed, sets
                // isCancel so the other running uploads see cancellation, and sends an error
                // message to the batch listener if there is one.
                if (rinfo.statusCode == 200) {
                    item.setUploadStatus(UploadFileBean.UploadStatus.STATUS_FINISH);
                    item.setFileKey(key);
                    // onFinish fires from whichever callback leaves the last item in FINISH or
                    // FAIL, so it comes once the whole batch has settled, failed items included.
                    if (!EmptyUtil.isListEmpty(itemList) && mListener != null && isFinishUpload(itemList)) {// 该批次图片完成上传
                        mListener.onFinish(itemList);
                    }
                } else {
                    item.setUploadStatus(UploadFileBean.UploadStatus.STATUS_FAIL);
                    isCancel = true;
                    if(mListener != null){
                        mListener.onError("图片上传失败");
                    }
                }
            }
        }, new UploadOptions(null, null, false, new UpProgressHandler() {

            @Override
            public void progress(String key, double percent) {
                // Each progress tick sets UPLOADING, records the key and stores percent as an int,
                // e.g. 0.456 becomes 45 because the cast truncates.
                item.setUploadStatus(UploadFileBean.UploadStatus.STATUS_UPLOADING);
                item.setFileKey(key);
                item.setProgress((int) (percent * 100));
                if(mProgressListener != null){
                    mProgressListener.onProgress(item);
                }
            }
        }, new UpCancellationSignal() {

            @Override
            public boolean isCancelled() {
                // Read by the upload manager during the transfer; true aborts this upload.
                return isCancel;
            }
        }));
    }

    @Override
    public void cancel() {
        // Stops every upload on this instance at its next cancellation check, not only the most
        // recent one.
        this.isCancel = true;
    }

    /**
     * True when each item is FINISH or FAIL; an empty list also returns true, which is why callers
     * check for emptiness first.
     */
    private boolean isFinishUpload(List<UploadFileBean> itemList) {
        for (UploadFileBean item : itemList) {

            if (item.getUploadStatus() != UploadFileBean.UploadStatus.STATUS_FINISH && item.getUploadStatus() != UploadFileBean.UploadStatus.STATUS_FAIL) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns the token of the first stored entry whose name is the constant for this type, e.g. a
     * JPG item takes the a.jpg entry's token; getFileToken must have succeeded first, or there is
     * no list to read.
     */
    private String getToken(UploadFileBean.FileType fileType) {
        for (FileToken item : fileTokenList) {
            if (item.fileName.equals(FILE_NAME_JPG) && fileType == UploadFileBean.FileType.JPG) {
                return item.token;
            } else if (item.fileName.equals(FILE_NAME_MP3) && fileType == UploadFileBean.FileType.MP3) {
                return item.token;
            } else if (item.fileName.equals(FILE_NAME_MP4) && fileType == UploadFileBean.FileType.MP4) {
                return item.token;
            }
        }
        return "";
    }

    /**
     * Batch callbacks: onFinish once every item has settled, onError on each failed upload.
     */
    public interface OnUploadFinishListener {
        void onFinish(List<UploadFileBean> list);
        void onError(String msg);
    }

    public interface OnUploadProgressListener {
        void onProgress(UploadFileBean bean);
    }



    /**
     * Only used to build the files list that getFileToken sends.
     */
    private class FileTokenParam{
        public String fileName;
        public int type; // 1：图片，2：音频，3：视频
        public FileTokenParam(String name, int type){
            this.fileName = name;
            this.type = type;
        }
    }
}
