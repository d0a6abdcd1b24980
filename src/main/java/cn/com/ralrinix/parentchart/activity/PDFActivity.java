/*
 * Shows a PDF, fetched from a URL in the intent extras, under a title and behind a loading
 * indicator. onCreate reads the "url" and "title" extras, asks for storage permission and hands
 * the URL to a PDFController. The controller reports back through the OnPDFActionListener
 * callbacks; onDownloadSuccess passes the local file path to loadPdf, which renders it in the
 * PDFView. The download starts either in onCreate, when read access is already held, or later in
 * onRequestPermissionsResult. A load, a render error, a download error or a denial each hide the
 * indicator.
 */
package cn.com.ralrinix.parentchart.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.common.framework.BaseActivity;
import cn.com.ralrinix.parentchart.live.controller.PDFController;
import cn.com.ralrinix.parentchart.live.controller.Worker;

import com.artifex.mupdf.fitz.Document;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.obravex.common.dialog.LoadingUtil;

import java.io.File;

public class PDFActivity extends BaseActivity implements PDFController.OnPDFActionListener {

    private String mUrl;
    private String title;
    private String pdfName =  Environment.getExternalStorageDirectory()+"/download" ;
    @Bind(R.id.pdfView)
    PDFView pdfView;
    @Bind(R.id.rl_root)
    RelativeLayout relativeLayout;
    private PDFController controller;
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE" };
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

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_pdforword);
        ButterKnife.bind(this);
        // getExtras() is dereferenced directly, so starting this activity without extras throws. A
        // missing key leaves mUrl or title null.
        mUrl = getIntent().getExtras().getString("url");
        title= getIntent().getExtras().getString("title");
        textTitle.setText(title);
        // getPermission only asks for read access; without it, the download starts from
        // onRequestPermissionsResult once access is granted.
        getPermission();
        // The controller must exist before onRequestPermissionsResult runs, because that callback
        // calls downloadPDF on it.
        controller = new PDFController(this);
        // Only read access is checked here. The write permission requested alongside it does not
        // gate the download.
        if (ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
            controller.downloadPDF(mUrl);
        }
        controller.setOnPDFActionListener(this);
        // The loading indicator stays up until a load, download error or permission denial
        // hides it.
        LoadingUtil.showLoading(this);
    }

    /**
     * Both the load-complete callback and the error callback hide the indicator, so an unreadable
     * file still dismisses it. Unlike the download path, a render error shows no toast.
     */
    private void loadPdf(String path) {
        pdfView.fromFile(new File(path))
                .onLoad(new OnLoadCompleteListener() {
                    @Override
                    public void loadComplete(int pageCount) {
                        LoadingUtil.hidding();
                    }
                })
                .onError(new OnErrorListener() {
                    @Override
                    public void onError(Throwable t) {
                        LoadingUtil.hidding();
                    }
                })
                .load();
    }

    @Override
    public void onDownloadProgress(int total) {

    }

    /**
     * The controller gives the saved file's path. It must name a readable local file for the
     * PDFView to load.
     */
    @Override
    public void onDownloadSuccess(String path) {
        loadPdf(path);
    }

    //获取权限
    private void getPermission() {
        boolean result = ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
        // Nothing is requested when read access is already held, so onRequestPermissionsResult
        // never runs and the download depends only on the check in onCreate.
        if (!result) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this,
                    "android.permission.READ_EXTERNAL_STORAGE")) {
                ActivityCompat.requestPermissions(this,
                        PERMISSIONS_STORAGE,
                        REQUEST_EXTERNAL_STORAGE);
            } else {
            ActivityCompat.requestPermissions(this,
                    PERMISSIONS_STORAGE,
                    REQUEST_EXTERNAL_STORAGE);
            }

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for any other request code are left to the superclass call above.
        if (requestCode != REQUEST_EXTERNAL_STORAGE) {
            return;
        }
        // The permission is re-checked instead of reading grantResults, which also covers an empty
        // grantResults array when the request is cancelled.
        if (ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
            controller.downloadPDF(mUrl);
        } else {
            LoadingUtil.hidding();
        }
    }

    /**
     * A download failure reported by the controller hides the indicator and shows its message as a
     * short toast.
     */
    @Override
    public void onError(String msg) {
        LoadingUtil.hidding();
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onOpenSuccess(Worker worker, Document document, int type) {

    }

    /**
     * Bound to the back image. It only finishes the activity and does nothing to stop a download
     * still running in the controller.
     */
    @OnClick(R.id.img_back)
    public void onClick() {
        finish();
    }
}
