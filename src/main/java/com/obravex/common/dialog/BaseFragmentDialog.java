package com.obravex.common.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;

import com.obravex.common.R;
import com.obravex.common.listener.IUIEventListener;

/**
 * Base of the app's fragment dialogs: a title-less dialog on a transparent window (style
 * Custom_Theme_Dialog, which a subclass may change in initCreate), a listener the dialog reports
 * its buttons to, and show(FragmentManager), which also works after the host saved its state.
 * As a dialog key listener it handles no key itself, so back closes the dialog as usual unless a
 * subclass overrides onKey.
 */
public class BaseFragmentDialog extends DialogFragment implements DialogInterface.OnKeyListener {

    protected IUIEventListener mListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initCreate();
    }

    /**
     * Runs in onCreate, before the dialog is built, to set its style.
     */
    protected void initCreate() {
        setStyle(STYLE_NORMAL, R.style.Custom_Theme_Dialog);
    }

    public void setListener(IUIEventListener listener) {
        this.mListener = listener;
    }

    /**
     * Adds the dialog to fragmentManager under its class name, allowing state loss.
     */
    public void show(FragmentManager fragmentManager) {
        fragmentManager.beginTransaction()
                .add(this, getClass().getSimpleName())
                .commitAllowingStateLoss();
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return false;
    }
}
