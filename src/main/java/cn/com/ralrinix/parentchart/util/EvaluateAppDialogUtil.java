package cn.com.ralrinix.parentchart.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

/**
 * Asks the user to rate the app; "去评价" opens the app's page in the app market.
 */
public class EvaluateAppDialogUtil {

    public static void showContent(final Activity activity) {
        // An absent or finishing activity gets no dialog, since a dialog needs a live window to
        // attach to.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("喜欢这个应用吗？")
                .setMessage("给我们一个好评吧，您的鼓励是我们前进的动力")
                .setPositiveButton("去评价", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
                        // NEW_TASK opens the market in its own task, apart from this app's back
                        // stack.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        try {
                            activity.startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(activity, "未找到应用市场", Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .setNegativeButton("以后再说", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }
}
