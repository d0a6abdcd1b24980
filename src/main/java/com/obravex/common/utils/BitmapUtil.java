/*
 * Static image helpers read an image's bounds and EXIF rotation, decode with subsampling, rotate,
 * and convert between bitmaps, PNG bytes, views and drawables. They also draw a nickname
 * placeholder and round bitmap corners. The compression path runs from useLubanCompress, which
 * picks the decode dimensions and a KB target from the aspect ratio and long side, to compress
 * with six arguments. That method decodes through the sampled compress overload, straightens the
 * result with rotateBitmapByDegree, and passes it to saveImage, which lowers JPEG quality until
 * the output fits. rotateBitmapByDegree, saveImage, and bmpToByteArray with needRecycle set can
 * recycle the bitmap they are given, so callers must not reuse it afterward.
 */
package com.obravex.common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.text.TextUtils;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Bitmap工具类
 */
public class BitmapUtil {

    /**
     * 不允许实例化
     */
    private BitmapUtil() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * 获取图片被旋转的角度
     */
    public static int getBitmapDegree(String path) {
        // Stays 0 when the EXIF data can't be read or the orientation is not one of the three
        // rotations, for example a mirrored orientation.
        int degree = 0;
        try {
            // 从指定路径下读取图片，并获取其Exif(可交换图像文件格式)
            ExifInterface exifInterface = new ExifInterface(path);
            // 获取图片的旋转方向
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
                default:
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return degree;
    }

    /**
     * 读取照片的旋转角度，并根据旋转角度摆正照片
     */
    public static Bitmap rotateBitmapByDegree(String filePath) {
        // Decodes at full resolution; a failed decode returns null without reading EXIF.
        Bitmap bitmap = BitmapFactory.decodeFile(filePath);
        if (bitmap == null) {
            return bitmap;
        }
        int degree = getBitmapDegree(filePath);
        return rotateBitmapByDegree(bitmap, degree);
    }

    /**
     * 图片角度矫正
     */
    public static Bitmap rotateBitmapByDegree(Bitmap bitmap, int degree) {
        Bitmap returnBitmap = null;
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        try {
            // 旋转bitmap
            returnBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        } catch (OutOfMemoryError e) {
            LogUtil.e(e.getMessage());
        }
        // If an OutOfMemoryError left no result, the unrotated original is returned; the source is
        // recycled only when a different bitmap is returned, never the one handed back.
        if (returnBitmap == null) {
            returnBitmap = bitmap;
        }
        if (bitmap != returnBitmap) {
            bitmap.recycle();
        }
        return returnBitmap;
    }

    /**
     * 获取指定路径下的图片的大小
     */
    public static int[] getImageSize(String path) {
        int[] size = new int[2];
        BitmapFactory.Options options = new BitmapFactory.Options();
        //只解码边缘
        options.inJustDecodeBounds = true;
        options.inSampleSize = 1;
        //解码
        BitmapFactory.decodeFile(path, options);
        //宽高
        size[0] = options.outWidth;
        size[1] = options.outHeight;
        return size;
    }

    public static byte[] bmpToByteArray(final Bitmap bitmap, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality of 100 has no effect; recycling happens only after
        // compression has read the pixels.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bitmap.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static Bitmap byteArrayToBitmap(byte[] bytes, int outWidth, int outHeight) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // These preset values are overwritten by the bounds-only decode below; the parameters
        // remain the targets.
        opts.outWidth = outWidth;
        opts.outHeight = outHeight;
        if (bytes != null) {
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(bytes, 0, bytes.length, opts);
            int sample = 1;
            // Doubles the sample while halving again still meets both targets: for a 4000x3000
            // image and a 1000x700 target, the sample goes 1, 2, 4 and stops because 4000/8 is
            // less than 1000. A target width or height of 0 or less keeps the sample at 1.
            while (outWidth > 0 && outHeight > 0 && opts.outWidth / (sample * 2) >= outWidth && opts.outHeight / (sample * 2) >= outHeight) {
                sample *= 2;
            }
            opts.inSampleSize = sample;
            opts.inJustDecodeBounds = false;
        }
        return bytes != null ? BitmapFactory.decodeByteArray(bytes, 0, bytes.length, opts) : null;
    }

    public static Bitmap byteArrayToBitmap(byte[] bytes) {
        return bytes != null ? BitmapFactory.decodeByteArray(bytes, 0, bytes.length) : null;
    }

    /**
     * 将view转换为bitmap
     */
    public static Bitmap convertViewToBitmap(View view) {
        if (view == null) {
            return null;
        }
        view.clearFocus();
        view.setPressed(false);
        //判断view是否是透明背景
        boolean willNotCache = view.willNotCacheDrawing();
        view.setWillNotCacheDrawing(false);
        int color = view.getDrawingCacheBackgroundColor();
        // An opaque white cache background makes transparent areas come out white in the capture.
        view.setDrawingCacheBackgroundColor(0xffffffff);
        if (color != 0) {
            view.destroyDrawingCache();
        }
        view.buildDrawingCache();
        Bitmap cacheBitmap = view.getDrawingCache();
        if (cacheBitmap == null) {
            return null;
        }
        // Copied before destroyDrawingCache, which discards the cached bitmap.
        Bitmap bitmap = Bitmap.createBitmap(cacheBitmap);
        view.destroyDrawingCache();
        view.setWillNotCacheDrawing(willNotCache);
        view.setDrawingCacheBackgroundColor(color);
        cacheBitmap.recycle();
        return bitmap;
    }

    /**
     * 使用鲁班算法对图片进行尺寸、质量压缩
     *
     * @param srcPath 需要进行压缩的文件路径
     */
    public static File useLubanCompress(String srcPath, String tempPath) {
        File srcFile = new File(srcPath);
        // Returns null for a missing file; small images can return the source file itself,
        // uncompressed.
        if (!srcFile.exists()) return null;
        int degree = getBitmapDegree(srcPath);
        // Each getImageSize call decodes the bounds separately.
        int width = getImageSize(srcPath)[0];
        int height = getImageSize(srcPath)[1];
        // Odd dimensions are rounded up to even.
        if (width % 2 == 1) width += 1;
        if (height % 2 == 1) height += 1;
        // thumbW is the short side and thumbH the long side, so scale is the aspect ratio, at most
        // 1.
        int thumbW = width > height ? height : width;
        int thumbH = width > height ? width : height;

        double scale = (double) thumbW / thumbH;

        double size;
        // 0.5625 is 9:16; this branch covers ratios between 9:16 and square.
        if (scale <= 1 && scale > 0.5625) {
            if (thumbH < 1664) {
                if (srcFile.length() / 1024 < 150) return srcFile;
                // Example: a 1000x1500 file of 400 KB gives 1,500,000 / 2,768,896 × 150, which is
                // about 81 KB, with dimensions left at 1000x1500.
                size = (thumbW * thumbH) / Math.pow(1664, 2) * 150;
                size = size < 60 ? 60 : size;
            } else if (thumbH >= 1664 && thumbH < 4990) {
                width = thumbW / 2;
                height = thumbH / 2;
                size = (width * height) / Math.pow(2495, 2) * 300;
                size = size < 60 ? 60 : size;
            } else if (thumbH >= 4990 && thumbH < 10240) {
                width = thumbW / 4;
                height = thumbH / 4;
                size = (width * height) / Math.pow(2560, 2) * 300;
                size = size < 100 ? 100 : size;
            } else {
                // Divides both sides by the long side's multiple of 1280, with a minimum of 1.
                int multiple = thumbH / 1280 == 0 ? 1 : thumbH / 1280;
                width = thumbW / multiple;
                height = thumbH / multiple;
                size = (width * height) / Math.pow(2560, 2) * 300;
                size = size < 100 ? 100 : size;
            }
        } else if (scale <= 0.5625 && scale > 0.5) {
            if (thumbH < 1280 && srcFile.length() / 1024 < 200) return srcFile;
            int multiple = thumbH / 1280 == 0 ? 1 : thumbH / 1280;
            width = thumbW / multiple;
            height = thumbH / multiple;
            size = (width * height) / (1440.0 * 2560.0) * 400;
            size = size < 100 ? 100 : size;
        } else {
            // For ratios of 1:2 or narrower: a 1000x3000 image has scale 0.333, so the multiple is
            // ceil(3000 / 3840) = 1 and the target is 3,000,000 / 4,915,200 × 500, which is about
            // 305 KB.
            int multiple = (int) Math.ceil(thumbH / (1280.0 / scale));
            width = thumbW / multiple;
            height = thumbH / multiple;
            size = ((width * height) / (1280.0 * (1280 / scale))) * 500;
            size = size < 100 ? 100 : size;
        }
        // width and height are now the decode bounds and size is the KB target handed to
        // saveImage.
        return compress(srcPath, tempPath, width, height, degree, (long) size);
    }

    /**
     * 指定分辨率对图片进行压缩
     *
     * @param imgPath 待压缩的图片路径
     * @param width   为了节省内存，加载图片时通过设置采样率，按比例缩小图片分辨率
     * @param height  为了节省内存，加载图片时通过设置采样率，按比例缩小图片分辨率
     * @return 返回一个等比缩小版的bitmap对象
     */
    public static Bitmap compress(String imgPath, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // Bounds-only pass: fills outWidth and outHeight without allocating pixels.
        BitmapFactory.decodeFile(imgPath, options);
        int h = options.outHeight;
        int w = options.outWidth;
        int inSampleSize = 1;
        if (h > height || w > width) {
            int halfH = h / 2;
            int halfW = w / 2;
            // Whenever the image exceeds the target in either dimension, the power-of-two sample
            // found here is replaced below by the ceiling ratio.
            while ((halfH / inSampleSize) > height && (halfW / inSampleSize) > width) {
                inSampleSize *= 2;
            }
        }
        options.inSampleSize = inSampleSize;

        // 及时更新options
        options.inJustDecodeBounds = false;
        // Example: a 4000x3000 image with a 1000x1500 target gives ratios of 2 and 4, so the
        // sample is 4; the decoder may round a sample down to a power of two.
        int thumbH = (int) Math.ceil(options.outHeight / (float) height);
        int thumbW = (int) Math.ceil(options.outWidth / (float) width);
        if (thumbH > 1 || thumbW > 1) {
            if (thumbH > thumbW) {
                options.inSampleSize = thumbH;
            } else {
                options.inSampleSize = thumbW;
            }
        }
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(imgPath, options);
    }

    /**
     * 指定分辨率缩小图片尺寸，并指定缩小后输出图片大小,KB
     *
     * @param srcPath    待压缩的图片路径
     * @param tempPath   缩略图路径
     * @param width      为了节省内存，加载图片时通过设置采样率，按比例缩小图片分辨率
     * @param height     为了节省内存，加载图片时通过设置采样率，按比例缩小图片分辨率
     * @param degree     图片旋转角度
     * @param targetSize 图片缩小后的目标大小
     * @return 压缩后的图片文件
     */
    public static File compress(String srcPath, String tempPath, int width, int height, int degree, long targetSize) {
        // The decoded bitmap is recycled by rotateBitmapByDegree if rotation makes a new one, and
        // saveImage recycles the result.
        Bitmap tmp = compress(srcPath, width, height);
        tmp = rotateBitmapByDegree(tmp, degree);
        return saveImage(tempPath, tmp, targetSize);
    }

    /**
     * 将bitmap按目标大小压缩后保存到文件
     *
     * @param filePath   缩略图路径
     * @param image      压缩后的bitmap对象
     * @param targetSize 缩略图大小
     * @return 保存后的文件，失败时返回null
     */
    public static File saveImage(String filePath, Bitmap image, long targetSize) {
        // The parent folder is taken from the text before the last '/', so filePath must contain
        // one.
        File dir = new File(filePath.substring(0, filePath.lastIndexOf("/")));
        if (!dir.exists() && !dir.mkdirs()) return null;

        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        int quality = 100;
        // Quality drops by 6 from 100 until the integer KB count is at or under the target or
        // quality reaches 4; integer division lets a 150 KB target pass up to 151 × 1024 − 1
        // bytes.
        while (stream.toByteArray().length / 1024 > targetSize) {
            if (quality <= 6) break;
            stream.reset();
            quality -= 6;
            image.compress(Bitmap.CompressFormat.JPEG, quality, stream);
        }
        // Recycled before the file is written, so the bitmap is gone even if writing fails.
        image.recycle();

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(filePath);
            fos.write(stream.toByteArray());
            fos.flush();
            fos.close();
            stream.close();
        } catch (IOException e) {
            LogUtil.e("LuBan thumb error");
            return null;
        } catch (Exception e) {
            LogUtil.e("LuBan thumb error");
            return null;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return new File(filePath);
    }


    /**
     * 通过用户的昵称生成默认的图像
     *
     * @param userNickName 用户昵称
     * @param width        默认图像宽度
     * @param height       默认图像高度
     */
    public static Bitmap makeDefaultBitmap(int width, int height, String userNickName) {
        Bitmap bitmap = null;
        //如果字符串是空，使用空格字符
        float textSize = 16;
        // Empty input becomes five spaces, giving a plain background with no visible text.
        if (TextUtils.isEmpty(userNickName)) {
            userNickName = "     ";
        } else if (userNickName.length() >= 2) {
            //默认取字符串的后两位做展示
            String realText = userNickName.substring(userNickName.length() - 2, userNickName.length());
            // Uses default-charset byte counts: if the last two characters take 2 bytes
            // (single-byte, such as ASCII), three are taken, then four if those three take 3
            // bytes. An ASCII name like "abcdef" shows "cdef", while two CJK characters, 6 bytes
            // in UTF-8, stay at two.
            if (realText.getBytes().length == 2 && userNickName.length() >= 3) {
                //此时是双字节，我要三个字节
                realText = userNickName.substring(userNickName.length() - 3, userNickName.length());
                if (realText.getBytes().length == 3 && userNickName.length() >= 4) {
                    realText = userNickName.substring(userNickName.length() - 4, userNickName.length());
                }
            }
            userNickName = realText;
        }
        Canvas canvas;
        Paint paint;
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
        paint = new Paint();
        paint.setColor(Color.rgb(255, 255, 255));
        paint.setTextSize(ScreenUtil.dip2px(textSize));
        paint.setTextAlign(Paint.Align.CENTER);
        //去掉锯齿
        paint.setAntiAlias(true);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        //设置颜色
        canvas.drawColor(Color.rgb(29, 161, 242));
        // With centered alignment, x is the middle; y moves the baseline so the text's
        // ascent-to-descent box is centered vertically.
        canvas.drawText(userNickName, width / 2, height / 2 - fontMetrics.descent + (fontMetrics.descent - fontMetrics.ascent) / 2, paint);
        canvas.save();
        canvas.restore();
        return bitmap;
    }

    /**
     * Drawable > Bitmap
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        // The drawable needs a positive intrinsic size, or createBitmap throws. Only opaque
        // drawables get RGB_565.
        Bitmap bitmap = Bitmap.createBitmap(
                drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(),
                drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        // Drawn at intrinsic size, so the bitmap matches the drawable's own dimensions.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * 圆角bitmap
     *
     * @param pixels 圆角大小
     * @param w      输出bitmap 宽度
     * @param h      输出bitmap 高度
     */
    public static Bitmap roundCornerTransform(Bitmap bitmap, int pixels, int w, int h) {
        Bitmap output = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        final Paint paint = new Paint();
        // src maps the whole input onto the w by h output, stretching it if the aspect ratios
        // differ.
        final Rect src = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final Rect square = new Rect(0, 0, w, h);
        final RectF canvasRect = new RectF(square);
        paint.setAntiAlias(true);
        // Starts the output fully transparent, so the corners outside the mask stay transparent.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xFFFFFFFF);
        // The white rounded rectangle is a mask. SRC_IN then keeps bitmap pixels only where the
        // mask is opaque.
        canvas.drawRoundRect(canvasRect, pixels, pixels, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, src, square, paint);
        return output;
    }
}
