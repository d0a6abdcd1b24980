/*
 * Shows each ProductInfo as a row with its external title and a QR code made from its external
 * code. For every bind, getView builds the code bitmap at 140dp square and writes it as a JPEG to
 * a new timestamp-named file in the "photo" directory. It then attaches a click listener that
 * opens PictureBrowseActivity on that file's path. saveImage is static and also usable alone: with
 * a positive size limit in kilobytes, it lowers JPEG quality in steps of 6 until the image fits.
 */
package cn.com.ralrinix.parentchart.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.answer.PictureBrowseActivity;
import cn.com.ralrinix.parentchart.bean.ProductInfo;
import cn.com.ralrinix.parentchart.util.DpToPxUTil;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.obravex.common.utils.FileUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QRCodeAdapter extends BaseAdapter {

    private List<ProductInfo> list;
    private Context context;

    public QRCodeAdapter(Context context, List<ProductInfo> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        View view = null;
        if (convertView == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.qr_item, null);
            holder.text = (TextView) view.findViewById(R.id.text);
            holder.img_erweima = (ImageView) view.findViewById(R.id.img_erweima);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            view = convertView;
        }
        final ProductInfo info = list.get(position);
        if (info != null) {
            holder.text.setText(info.getExternalTitle());

            // Converting 140dp to pixels through DpToPxUTil makes the encoded matrix match the
            // on-screen size, so no scaling is needed.
            Bitmap bitmap = generateBitmap(info.getExternalCode(), DpToPxUTil.dip2px(context, 140), DpToPxUTil.dip2px(context, 140));

            // The file name comes from currentTimeMillis, so every bind creates a new path, and
            // the listener below captures the one from this bind.
            final String codeImagePath = FileUtil.createFile(context, FileUtil.getFileDir(context, "photo").getAbsolutePath(), System.currentTimeMillis() + ".jpg").getAbsolutePath();
//            返回二维码图片
            if (bitmap != null) {
                // A quality of 0 skips the size loop, so the code is written once at JPEG quality
                // 100; a null bitmap leaves both the file and the ImageView untouched.
                saveImage(codeImagePath, bitmap, 0);
                holder.img_erweima.setImageBitmap(bitmap);
            }
            holder.img_erweima.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (context != null) {
                        PictureBrowseActivity.startMe(context, codeImagePath);
                    }
                }
            });

        }

        return view;
    }

    /**
     * 用字符串生成二维码
     */
    private Bitmap generateBitmap(String content, int widthPix, int heightPix) {
        // The matrix is encoded at exactly widthPix by heightPix, and the UTF-8 charset hint lets
        // non-ASCII content encode. Pixels are filled row by row at index y*width+x; for width 3,
        // the pixel at x=1, y=2 lands at index 7. Set modules become 0 (dark) and unset ones
        // become opaque white. On WriterException, the stack trace is printed and the method falls
        // through to return null.
        QRCodeWriter writer = new QRCodeWriter();
        Map<EncodeHintType, String> hints = new HashMap<EncodeHintType, String>();
        /**参数类型, 编码类型*/
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        try {
            BitMatrix matrix = writer.encode(content, BarcodeFormat.QR_CODE, widthPix, heightPix, hints);
            int width = widthPix;
            int height = heightPix;
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (matrix.get(x, y)) {
                        pixels[y * width + x] = 0;
                    } else {
                        pixels[y * width + x] = 0xffffffff;
                    }
                }
            }
            return Bitmap.createBitmap(pixels, 0, width, width, height, Bitmap.Config.RGB_565);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * @param imgPath 要保存的文件路径
     * @param bitmap  要保存的图片
     * @return 返回保存成功的文件
     * 把Bitmap图片转化为.jpg图片
     */
    public static File saveImage(String imgPath, Bitmap bitmap, long quality) {
        // The parent directory is everything before the last "/", so imgPath must contain a "/" or
        // substring throws.
        String filePrex = imgPath.substring(0, imgPath.lastIndexOf("/"));
        File file = new File(filePrex);
        if (!file.exists()) {
            // If the directory cannot be created, the method returns null and nothing is written.
            if (!file.mkdirs()) {
                return null;
            }
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        // The quality argument is a size limit in whole kilobytes. JPEG quality steps through 94,
        // 88, and so on down to 4, and the loop stops there even if the image is still too large.
        // With a limit of 50, a 50.9 KB result already passes, because the division truncates to
        // 50.
        if (quality > 0) {
            int options = 100;
            while (baos.toByteArray().length / 1024 > quality && options > 6) {
                baos.reset(); // 清空baos
                options -= 6;
                bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);// 这里压缩options%，把压缩后的数据存放到baos中
            }
        }
        // Whatever the compression left in baos is written in one go; an IOException returns null
        // instead of the file.
        try {
            FileOutputStream fos = new FileOutputStream(imgPath);
            fos.write(baos.toByteArray());
            fos.flush();
            fos.close();
            baos.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return new File(imgPath);
    }


    class ViewHolder {
        TextView text;
        ImageView img_erweima;
    }
}
