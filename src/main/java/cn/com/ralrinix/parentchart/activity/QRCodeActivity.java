/*
 * Shows a QR code for a url passed in the launching intent, and lets the user copy that url, save
 * the code image to external storage and submit a new price. onCreate reads the url and price
 * extras, binds the views and calls initView, which renders the code with ZXing into a bitmap and
 * shows the price as the input hint. A long press on the code opens a popup whose save option
 * writes the image currently shown in imgQrcode. The overlay llBg is shown with the popup and
 * hidden by its dismiss listener. Clicks on back, copy and submit arrive at onClick, and submit
 * checks the entered price before calling the pricing service.
 */
package cn.com.ralrinix.parentchart.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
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
import cn.com.ralrinix.parentchart.common.framework.BaseActivity;
import cn.com.ralrinix.parentchart.util.DpToPxUTil;
import cn.com.ralrinix.parentchart.util.MyPopupWindow;
import cn.com.ralrinix.parentchart.web.service.OnResultlistener;
import cn.com.ralrinix.parentchart.web.service.SetSpecialistSelfPriceService;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.obravex.common.dialog.LoadingUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class QRCodeActivity extends BaseActivity {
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
    @Bind(R.id.edit_much)
    EditText editMuch;
    @Bind(R.id.text_save)
    TextView textSave;
    @Bind(R.id.img_qrcode)
    ImageView imgQrcode;
    @Bind(R.id.text_url)
    TextView textUrl;
    @Bind(R.id.text_copy)
    TextView textCopy;
    @Bind(R.id.ll_bg)
    LinearLayout llBg;

    /**
     * Set once in onCreate from the "url" extra; it is both the QR content and the text shown in
     * textUrl.
     */
    private String url;
    /**
     * Current price from the "price" extra, used only as the input hint.
     */
    private double price;
    /**
     * Replaced on each long press in showPopu; the popup's listeners read this field when they
     * fire, so they dismiss the latest popup.
     */
    private PopupWindow popupWindow;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_qr);
        ButterKnife.bind(this);
        // The extras are read directly, so the activity expects to be started with them; a missing
        // "price" reads as 0.0 from getDouble.
        url = getIntent().getExtras().getString("url");
        price = getIntent().getExtras().getDouble("price");
        textTitle.setText("我的二维码");
        initView();
    }

    private void initView() {
        // Both sides are 220 dp converted to pixels, so the bitmap stays square and follows the
        // screen density.
        Bitmap mbitmap = generateBitmap(url, DpToPxUTil.dip2px(this,220), DpToPxUTil.dip2px(this,220));
        imgQrcode.setImageBitmap(mbitmap);
        imgQrcode.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                showPopu();
                return true;
            }
        });
        textUrl.setText(url);
        // The hint is the price as text, e.g. 19.9 becomes "19.9"; the field itself stays empty,
        // so submit still needs a typed value.
        editMuch.setHint(price+"");
    }

    /**
     * Encodes content as a QR code of width by height pixels and copies the module matrix into an
     * RGB_565 bitmap, returning null if ZXing cannot encode it.
     */
    private Bitmap generateBitmap(String content, int width,
                                  int height) {
        QRCodeWriter qrCodeWriter = new QRCodeWriter();
        Map<EncodeHintType, String> hints = new HashMap<EncodeHintType, String>();
        // The UTF-8 hint makes any non-ASCII characters in the content encode as UTF-8 bytes.
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        try {
            // Passing width and height makes QRCodeWriter scale the code into a matrix of at least
            // that size, so encode.get can be read for every pixel in the loops below.
            BitMatrix encode = qrCodeWriter.encode(content,
                    BarcodeFormat.QR_CODE, width, height, hints);
            //定义保存像素的数组
            int[] pixels = new int[width * height];
            // Pixel (x, y) lands at index y * width + x; with width 660, pixel (5, 2) goes to
            // 1325. RGB_565 keeps no alpha, so the zero value stored for dark modules shows as
            // black.
            for (int y = 0; y < height; y++) {
                //从左上角起始，按照从左到右，从上到下依次存变量
                for (int x = 0; x < width; x++) {
                    //判断是否是二维码里的像素信息
                    if (encode.get(x, y)) {
                        //如果是二维码的像素，就存成黑色
                        pixels[y * width + x] = 0x00000000;
                    } else {
                        //如果不是就存成白色
                        pixels[y * width + x] = 0xffffffff;
                    }
                }
            }
            //根据像素生成对应的图片
            return Bitmap.createBitmap(pixels, 0, width, width,
                    height, Bitmap.Config.RGB_565);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        // Reached only after a WriterException, leaving initView to set a null image.
        return null;
    }

    /**
     * 弹出界面
     */
    private void showPopu() {
        // The overlay is made visible before the fade starts so the animation has something to
        // draw.
        llBg.setVisibility(View.VISIBLE);
        AlphaAnimation alphaAnimation = (AlphaAnimation) AnimationUtils.loadAnimation(QRCodeActivity.this, R.anim.alphapopu);
        llBg.startAnimation(alphaAnimation);
        // Inflated with no parent; this layout holds the save and cancel options.
        LinearLayout layout = (LinearLayout) LayoutInflater.from(QRCodeActivity.this).inflate(R.layout.popu_savepicture, null);
        View text_savepicture = layout.findViewById(R.id.text_savepicture);
        text_savepicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing first runs the dismiss listener, which hides the overlay before the
                // file is written.
                popupWindow.dismiss();
                // The image saved is whatever imgQrcode currently draws, taken from its
                // BitmapDrawable, not a fresh encoding of url.
                savePicture(((BitmapDrawable)imgQrcode.getDrawable()).getBitmap());

            }
        });
        View text_cancle = layout.findViewById(R.id.text_cancle);
        text_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        // The layout must be focusable in touch mode to receive key events, which the back key
        // listener below depends on.
        layout.setFocusable(true);
        layout.setFocusableInTouchMode(true);
        layout.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && popupWindow != null) {
                    popupWindow.dismiss();
                }
                // Returning false leaves the back key unconsumed, so other handlers still see it.
                return false;
            }
        });
        // Assigned after the listeners above are built; they read popupWindow only when they run,
        // by which time it is set.
        popupWindow = MyPopupWindow.createPopupWindowTo(QRCodeActivity.this, layout,llBg);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Any dismissal of this popup ends here, so this is the one place the overlay is
                // hidden.
                llBg.setVisibility(View.GONE);
                AlphaAnimation alphaAnimation = (AlphaAnimation) AnimationUtils.loadAnimation(QRCodeActivity.this, R.anim.alphapopuout);
                llBg.startAnimation(alphaAnimation);
            }
        });
    }

    /**
     * 保存图片
     */
    private void savePicture(Bitmap bmp) {
        // Images go into a folder named dearxy at the root of external storage; mkdir creates only
        // that one level.
        String foldPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "dearxy";
        File folder = new File(foldPath);
        if (!folder.exists()) {
            folder.mkdir();
        }
        long dataTake = System.currentTimeMillis();
        // The file is named by the current time in milliseconds, giving each save its own name.
        String jpegName = dataTake + ".jpg";
        File file = new File(folder, jpegName);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // JPEG at quality 60; the returned flag decides whether the success toast is shown.
            boolean bb = bmp.compress(Bitmap.CompressFormat.JPEG, 60, out);
            out.flush();
            out.close();
            Uri uri = Uri.fromFile(file);
            // The media-scan broadcast asks the system to index the new file so gallery apps can
            // list it.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
            sendBroadcast(intent);
            // The success toast appears only when compress returned true. An IOException is logged
            // and a failure toast is shown.
            if (bb == true) {
                Toast.makeText(QRCodeActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
            }
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(QRCodeActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
        } finally {
            // Covers the path where an exception skipped the close in the try block.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Also reached through the view binder, which forwards clicks on these three ids.
     */
    @OnClick({R.id.img_back, R.id.text_save, R.id.text_copy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.text_copy://复制
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the shown url text, trimmed, which is the string initView put into
                // textUrl.
                cmb.setText(textUrl.getText().toString().trim());
                Toast.makeText(QRCodeActivity.this, "复制成功", Toast.LENGTH_SHORT).show();
                break;
            case R.id.text_save://提交
                Commit();
                break;
        }
    }

    /**
     * 提交
     */
    private void Commit() {
        // Price checks run in order: empty, not a number, then below 9.9, and each failure shows a
        // toast and stops. For example "abc" fails the parse, "9.8" fails the minimum and "9.9"
        // passes.
        if (TextUtils.isEmpty(editMuch.getText().toString())) {
            Toast.makeText(QRCodeActivity.this, "请输入价格", Toast.LENGTH_SHORT).show();
            return;
        }
        double i;
        try {
            i = Double.parseDouble(editMuch.getText().toString());
        } catch (NumberFormatException e) {
            Toast.makeText(QRCodeActivity.this, "请输入价格", Toast.LENGTH_SHORT).show();
            return;
        }
        if (i < 9.9) {
            Toast.makeText(QRCodeActivity.this, "价格不能小于9.9", Toast.LENGTH_SHORT).show();

            return;
        }
        // The loading indicator is hidden in the callback on both success and failure.
        LoadingUtil.showLoading(this);
        // The service gets the text as typed, not the parsed double.
        new SetSpecialistSelfPriceService().SetSpecialistSelfPrice(editMuch.getText().toString(), new OnResultlistener() {
            @Override
            public void onResult(boolean issuccess, int state, Object obj) {
                LoadingUtil.hidding();
                if (issuccess) {
                    Toast.makeText(QRCodeActivity.this, "价格设置成功", Toast.LENGTH_SHORT).show();
                } else {
                    // On failure obj is treated as the error message to show.
                    Toast.makeText(QRCodeActivity.this, (String) obj, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
