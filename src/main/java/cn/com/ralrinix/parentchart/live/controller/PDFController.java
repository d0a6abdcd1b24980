/*
 * Downloads a PDF into the app's pdf directory and, when asked through showPDF, opens it with
 * MuPDF on a background Worker and reports the page count. downloadPDF and showPDF share the
 * mOpenOnDownload flag, which each download reads and clears at its start, so only the call that
 * set it leads to opening. The open task fills doc and pageCount in work(), and run() reports them
 * to the listener. destroyPDF stops the worker and frees the document.
 */
package cn.com.ralrinix.parentchart.live.controller;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.artifex.mupdf.fitz.Document;
import com.obravex.common.utils.DownloadUtil;
import com.obravex.common.utils.FileUtil;

public class PDFController {

    private Context mContext;
    private OnPDFActionListener mListener;
    protected Worker worker;
    protected Document doc;
    private int pageCount;
    protected String savePath;
    private boolean mOpenOnDownload;

    /**
     * The context must be an Activity, since it is cast for the Worker; the worker is started here
     * so tasks can be queued as soon as the controller exists.
     */
    public PDFController(Context context) {
        this.mContext = context;
        worker = new Worker((Activity) mContext);
        worker.start();
    }

    // 打开pdf文件
    private void openDocument() {
        worker.add(new Worker.Task() {
            @Override
            public void work() {
                // savePath is the path stored by the most recent successful download.
                doc = Document.openDocument(savePath);
                if (doc != null)
                    pageCount = doc.countPages();
            }

            @Override
            public void run() {
                if (mListener != null) {
                    // A document with zero pages is reported as an error, as is one that failed to
                    // open while pageCount was still 0.
                    if (pageCount > 0)
                        mListener.onOpenSuccess(worker, doc, pageCount);
                    else
                        mListener.onError("打开pdf文件失败");
                }
            }
        });
    }

    // 下载pdf文件
    public void downloadPDF(String url) {
        // The flag is copied into a final local so the asynchronous callback sees this call's
        // choice. Clearing the field keeps a later plain downloadPDF call from opening the file.
        final boolean open = mOpenOnDownload;
        mOpenOnDownload = false;

        // A successful download stores and reports the path. It opens the document only when
        // started from showPDF.
        DownloadUtil.getInstance().download(url, FileUtil.getFileDir(mContext, "pdf"),
                new DownloadUtil.OnDownloadListener() {

                    @Override
                    public void onDownloadSuccess(String savePath) {
                        PDFController.this.savePath = savePath;
                        Log.e("Tag", "savePath==" + PDFController.this.savePath);
                        if (mListener != null) {
                            mListener.onDownloadSuccess(PDFController.this.savePath);
                        }
                        if (open)
                            openDocument();
                    }

                    @Override
                    public void onDownloading(int progress) {
                        if (mListener != null) {
                            mListener.onDownloadProgress(progress);
                        }
                    }

                    @Override
                    public void onDownloadFailed() {
                        if (mListener != null) {
                            mListener.onError("下载失败");
                        }
                    }
                });
    }

    public interface OnPDFActionListener {

        void onDownloadSuccess(String savePath);

        void onDownloadProgress(int progress);

        void onError(String message);

        void onOpenSuccess(Worker worker, Document doc, int pageCount);
    }

    public int getPageCount() {
        return pageCount;
    }

    public String getPDFCachePath() {
        // Returns an empty string instead of null before any download has succeeded.
        return savePath == null ? "" : savePath;
    }

    public void showPDF(String pageUrl) {
        mOpenOnDownload = true;
        downloadPDF(pageUrl);
    }

    /**
     * Call once when finished; the worker is stopped before the document is freed.
     */
    public void destroyPDF() {
        worker.stop();
        if (doc != null)
            doc.destroy();
    }

    public void setOnPDFActionListener(OnPDFActionListener listener) {
        this.mListener = listener;
    }
}
