/*
 * Static helpers that build title-bar buttons and adjust views in code. The add methods create an
 * ImageView or TextView with a fixed id, size it from dimension resources, and attach it to the
 * given group aligned left or right through RelativeLayout rules. addTextInTitle instead fills the
 * existing tv_title. The other helpers set a compound drawable on a TextView or change the stroke,
 * fill or corner radii of a GradientDrawable background in place.
 */
package cn.com.ralrinix.parentchart.common.framework;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ralrinix.parentchart.R;

public class LayoutBuilder {
    /**
     * Scale used only by changeViewBorder for stroke widths; it is 1 until assigned.
     */
    public static float DeviceScale = 1;
    public final static int TV_DRAW_LEFT = 0;
    public final static int TV_DRAW_RIGHT = 1;
    public final static int TV_DRAW_TOP = 2;
    public final static int TV_DRAW_BOTTOM = 3;


    /**
     * The group should be a RelativeLayout, since the alignment rule lives in
     * RelativeLayout.LayoutParams. A second call adds another view
     * with the same id.
     */
    public static final ImageView addLeftTopImg(Context context, ViewGroup group, int imgResId, View.OnClickListener l) {
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(imgResId);                                                   //图片资源
        imageView.setScaleType(ImageView.ScaleType.CENTER);                         //scaleType
        imageView.setId(R.id.btn_topl_img);
        if (l != null)
            imageView.setOnClickListener(l);
        // Width comes from lefttop_btn_size; height fills the group.
        int wid = context.getResources().getDimensionPixelOffset(R.dimen.lefttop_btn_size);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(wid, RelativeLayout.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        group.addView(imageView, params);
        return imageView;
    }

    public static final ImageView addRightTopImg(Context context, ViewGroup group, int imgResId, View.OnClickListener l) {
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(imgResId);                                                   //图片资源
        imageView.setScaleType(ImageView.ScaleType.CENTER);                         //scaleType
        imageView.setId(R.id.btn_topr_img);
        if (l != null)
            imageView.setOnClickListener(l);
        // getDimensionPixelSize rounds where the left button's getDimensionPixelOffset truncates,
        // so for 40.6 px the right button is 41 px wide and the left one 40.
        int wid = context.getResources().getDimensionPixelSize(R.dimen.lefttop_btn_size);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(wid, RelativeLayout.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        group.addView(imageView, params);
        return imageView;
    }

    /**
     * @param tvResId != 0
     */
    public static final View addLeftTopTxt(Context context, ViewGroup group, int tvResId) {
        // Resolves the string and defers to the String overload.
        return addLeftTopTxt(context, group, context.getString(tvResId));
    }

    /**
     * 参数规则
     * @param text != null
     */
    public static final View addLeftTopTxt(Context context, ViewGroup group, String text) {
        Resources res = context.getResources();
        TextView txtView = new TextView(context);
        txtView.setId(R.id.btn_topl_txt);
        txtView.setText(text);
        // The dimension is already in pixels, so the size is set in PX units to keep it from being
        // scaled a second time.
        txtView.setTextSize(TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelOffset(R.dimen.TextViewGeneralSize));
        txtView.setGravity(Gravity.CENTER);
        txtView.setTextColor(res.getColor(R.color.txt_in_title));
        int padding = res.getDimensionPixelOffset(R.dimen.gen_title_txtpadding);
        // One padding value is used on all four sides.
        txtView.setPadding(padding, padding, padding, padding);
        // Width wraps the text and height fills the group; Gravity.CENTER then centers the text
        // vertically in the bar.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        group.addView(txtView, params);
        return txtView;
    }

    /**
     * @param tvResId != 0
     */
    public static final View addRightTopTxt(Context context, ViewGroup group, int tvResId) {
        return addRightTopTxt(context, group, context.getString(tvResId));
    }

    /**
     * @param text != null
     */
    public static final View addRightTopTxt(Context context, ViewGroup group, String text) {
        Resources res = context.getResources();
        TextView txtView = new TextView(context);
        txtView.setId(R.id.btn_topr_txt);
        txtView.setText(text);
        txtView.setTextSize(TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelOffset(R.dimen.TextViewGeneralSize));
        txtView.setGravity(Gravity.CENTER);
        txtView.setTextColor(res.getColor(R.color.txt_in_title));
        int padding = res.getDimensionPixelOffset(R.dimen.gen_title_txtpadding);
        txtView.setPadding(padding, padding, padding, padding);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // Mirrors addLeftTopTxt but is pinned right with id btn_topr_txt.
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        group.addView(txtView, params);
        return txtView;
    }

    public static final TextView addTextInTitle(Context context, ViewGroup group, int strResId) {
        return addTextInTitle(group, context.getString(strResId));
    }

    public static final TextView addTextInTitle(ViewGroup group, String text) {
        // Nothing is created: the group must already contain a TextView with id tv_title, whose
        // text is replaced.
        TextView txtView = (TextView) group.findViewById(R.id.tv_title);
        txtView.setText(text);
        return txtView;
    }

    public static final void setTextViewDrawable(Context context, TextView tv, int direction, int mResId) {
        Drawable drawable = context.getResources().getDrawable(mResId);
        // setCompoundDrawables draws with the bounds already set on the drawable, so they are set
        // here to its minimum size; a drawable's default bounds are empty.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        if (tv != null) {
            // A 15 px gap between the text and the drawable, not scaled by DeviceScale.
            tv.setCompoundDrawablePadding(15);
            // A direction other than the four TV_DRAW constants sets no drawable, though the
            // drawable is still loaded; a null tv likewise sets nothing.
            switch (direction) {
                case TV_DRAW_BOTTOM: {
                    tv.setCompoundDrawables(null,null,null,drawable);
                    break;
                }
                case TV_DRAW_LEFT: {
                    tv.setCompoundDrawables(drawable,null,null,null);
                    break;
                }
                case TV_DRAW_RIGHT:{
                    tv.setCompoundDrawables(null,null,drawable,null);
                    break;
                }
                case TV_DRAW_TOP:{
                    tv.setCompoundDrawables(null,drawable,null,null);
                    break;
                }
            }
        }
    }

    /**
     * @param v 背景必须是 GradientDrawable
     */
    public static final void changeViewBorder(View v, float bordWidth, int bordRGB) {
        GradientDrawable d = (GradientDrawable) v.getBackground();
        // Width is scaled and then truncated: 1.5 with DeviceScale 2 gives 3 px, while 1.5 with
        // scale 1 gives 1 px.
        d.setStroke((int) (bordWidth * DeviceScale), bordRGB);
    }

    /**
     * @param v 背景必须是 GradientDrawable
     */
    public static final void changeViewColor(View v, int color) {
        GradientDrawable d = (GradientDrawable) v.getBackground();
        // Changes the fill of the existing background in place instead of installing a new
        // drawable.
        d.setColor(color);
    }

    /**
     * @param v 背景必须是 GradientDrawable
     */
    public static final void changeViewRadius(View v, float radius) {
        GradientDrawable d = (GradientDrawable) v.getBackground();
        // One radius for all four corners.
        d.setCornerRadius(radius);
    }

    /**
     *  @param v 背景必须是 GradientDrawable
     */
    public static final void changeViewRadius(View v, float leftTopX, float leftTopY,
    float rightTopX, float rightTopY, float rightBottomX, float rightBottomY,float lefrBottomX, float lefrBottomY) {
        GradientDrawable d = (GradientDrawable) v.getBackground();
        // Eight values, an x and a y radius per corner, clockwise from top-left: top-left,
        // top-right, bottom-right, bottom-left.
        d.setCornerRadii(new float[]{leftTopX, leftTopY, rightTopX, rightTopY,
                rightBottomX, rightBottomY, lefrBottomX, lefrBottomY});
    }

}
