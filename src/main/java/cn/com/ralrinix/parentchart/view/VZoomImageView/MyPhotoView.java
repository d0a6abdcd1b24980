/*
 * PhotoView whose setImage sets a bitmap and then calls update on its PhotoViewAttacher, so zoom
 * and scaling are recomputed for the new image.
 */
package cn.com.ralrinix.parentchart.view.VZoomImageView;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class MyPhotoView extends PhotoView{
    public MyPhotoView(Context context) {
        super(context);
    }

    public MyPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The cast requires the attached implementation to be a PhotoViewAttacher.
     */
    public void setImage(Bitmap bm){
        super.setImageBitmap(bm);
        ((PhotoViewAttacher) getIPhotoViewImplementation()).update();
    }
}
