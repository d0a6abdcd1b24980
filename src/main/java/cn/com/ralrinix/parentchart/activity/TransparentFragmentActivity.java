/*
 * Hosts one fragment chosen by a short id: startMe puts the id under "KEY", and loadFragment turns
 * FRAGMENT_ID_SELECT_REASON into a SelectedReasonFragment. That fragment receives the intent's
 * ignore-message list and reports back through update with this activity as its UI listener.
 * update either closes the activity or returns the clicked item to the caller. The start helpers
 * and finish pass zero to overridePendingTransition, so opening and closing run without window
 * animation.
 */
package cn.com.ralrinix.parentchart.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;

import cn.com.ralrinix.parentchart.bean.IgnoreMessageModel;
import cn.com.ralrinix.parentchart.common.framework.AbsFragmentActivity;
import cn.com.ralrinix.parentchart.fragment.SelectedReasonFragment;

import com.obravex.common.listener.IUIEventListener;

import java.util.ArrayList;

/**
 * 透明Activity，用来承载Fragment
 * 
 */
public class TransparentFragmentActivity extends AbsFragmentActivity implements IUIEventListener {

    public static final short FRAGMENT_ID_SELECT_REASON = 1;
    public static final short CODE_ITEM_CLICK = 1;
    public static final String KEY_IGNORE_MSG = "ignore_msg";
    public static final String KEY_IGNORE_ITEM = "ignore_item";

    public static void startMe(Context context, short fragmentId) {
        Intent intent = new Intent(context, TransparentFragmentActivity.class);
        intent.putExtra("KEY", fragmentId);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(0, 0);
    }

    /**
     * The context must be an Activity. The list is sent with startActivityForResult under request
     * code 1000, and loadFragment reads it back as a Parcelable list.
     */
    public static void startMe(Context context, ArrayList<IgnoreMessageModel> ignoreMessageModels) {
        Intent intent = new Intent(context, TransparentFragmentActivity.class);
        intent.putExtra("KEY", FRAGMENT_ID_SELECT_REASON);
        intent.putExtra(KEY_IGNORE_MSG, ignoreMessageModels);
        ((Activity) context).startActivityForResult(intent, 1000);
        ((Activity) context).overridePendingTransition(0, 0);
    }

    @Override
    protected Fragment loadFragment(short fragmentId) {
        switch (fragmentId) {
            case FRAGMENT_ID_SELECT_REASON:
                SelectedReasonFragment fragment = new SelectedReasonFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList(KEY_IGNORE_MSG, getIntent().getParcelableArrayListExtra(KEY_IGNORE_MSG));
                fragment.setArguments(bundle);
                fragment.setUIListener(this);
                return fragment;
            default:
                // Any other id yields no fragment.
                return null;
        }

    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void update(short sign, Object data) {
        // back pressed in the fragment
        if (sign == SelectedReasonFragment.CODE_CLOSE_POPUP_WINDOW) {
            finish();
        } else if (sign == CODE_ITEM_CLICK) {
            Intent data1 = new Intent(TransparentFragmentActivity.this, MainActivity.class);
            data1.putExtra(KEY_IGNORE_ITEM, (Parcelable) data);
            setResult(500, data1);
            finish();
        }
    }

}
