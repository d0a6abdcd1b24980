package cn.com.ralrinix.parentchart.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import cn.com.ralrinix.parentchart.R;

public class LoadingUtil {

    /**
     * There is one shared dialog. Each showLoading dismisses the previous one before replacing it
     * (unless that one's screen was destroyed), so hidding dismisses the one still shown.
     */
    private static AlertDialog dialog;

    public static void showLoading(Context context){
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading,null);

        ImageView img = (ImageView) view.findViewById(R.id.img);
        // The image in dialog_loading must hold an AnimationDrawable, or this cast fails.
        AnimationDrawable animationDrawable = (AnimationDrawable) img.getDrawable();
        animationDrawable.start();

        //加载dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(context,R.style.loading_dialog);
        // The dialog before is dismissed, unless its screen was destroyed: its window went with it,
        // and dismissing it would throw.
        if (dialog != null && (dialog.getOwnerActivity() == null || !dialog.getOwnerActivity().isDestroyed())) {
            hidding();
        }
        dialog = builder.create();
        if (context instanceof Activity) {
            dialog.setOwnerActivity((Activity) context);
        }
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // AlertDialog installs its own layout on first show, so the content view is replaced after
        // show().
        dialog.getWindow().setContentView(view);

    }

    public static void hidding(){
        if (dialog !=null){
            dialog.dismiss();
        }
    }
}
