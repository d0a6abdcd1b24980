/*
 * Shows one image, given by path through startMe, in a ZoomImageView loaded with Glide, and the
 * back view closes the page.
 */
package cn.com.ralrinix.parentchart.answer;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import cn.com.ralrinix.parentchart.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class PictureBrowseActivity extends FragmentActivity implements View.OnClickListener {

    private static final String EXTRA_IMAGE_PATH = "img_path";

    private ZoomImageView imgPicture;

    public static void startMe(Context context, String path) {
        Intent intent = new Intent(context, PictureBrowseActivity.class);
        intent.putExtra(EXTRA_IMAGE_PATH, path);
        // Plain startActivity, so no result comes back to the caller.
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_picture_browse);
        // Null if the page was started without the extra.
        String imagePath = getIntent().getStringExtra(EXTRA_IMAGE_PATH);
        findViewById(R.id.img_back).setOnClickListener(this);
        imgPicture = (ZoomImageView) findViewById(R.id.zoom_img_picture);
        Glide.with(this).load(imagePath).asBitmap().listener(new RequestListener<String, Bitmap>() {
            @Override
            public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {

                // Returning false leaves the failure to Glide's default handling.
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                imgPicture.setImageBitmap(resource);
                // Returning true tells Glide the bitmap was handled here, so Glide does not set it
                // on the view a second time.
                return true;
            }
        }).into(imgPicture);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back: {
                finish();
                break;
            }
        }
    }
}
