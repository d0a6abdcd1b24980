/*
 * Asks whether to switch to a given city and stores that city in CommonPreference when the user
 * accepts. The Builder puts the city into a Bundle and attaches the listener directly to the
 * dialog. build() passes the Bundle through setArguments into the city field and then shows the
 * dialog through this class's show override. onCreateView puts the city into both labels. Either
 * button notifies the listener and then dismisses.
 */
package cn.com.ralrinix.parentchart.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.data.preference.CommonPreference;

import com.obravex.common.dialog.BaseFragmentDialog;
import com.obravex.common.listener.IUIEventListener;

/**
 * 切换城市提示Dialog
 */
public class SwitchCityDialog extends BaseFragmentDialog implements View.OnClickListener, DialogInterface.OnKeyListener
{

    /**
     * 切换城市
     */
    public static final short WITCH_SWITCH_CITY = 0x1;
    /**
     * 点击取消
     */
    public static final short WITCH_CANCEL = 0x2;
    public static final String EXTRA_CITY = "city";
    /**
     * This class keeps its own listener field, set by the setListener override and read by
     * onClick. Here switching is code 1 and cancel is code 2, the reverse of the confirm and
     * cancel values in the other dialogs, so listeners must compare against these constants.
     */
    private IUIEventListener mListener;

    /**
     * Default used when no city, or a null city, is supplied.
     */
    private String city = "上海市";

    @Override
    public void setArguments(Bundle args)
    {
        super.setArguments(args);
        // The default in getString also covers a key that is present with a null value, so
        // setCity(null) still yields 上海市.
        if (args.containsKey(EXTRA_CITY))
        {
            city = args.getString(EXTRA_CITY, "上海市");
        }
    }

    @Override
    public void setListener(IUIEventListener mListener)
    {
        this.mListener = mListener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnKeyListener(this);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.dialog_switch_city, null);
        TextView tvCity = (TextView) view.findViewById(R.id.tv_city);
        TextView tvSwitchCity = (TextView) view.findViewById(R.id.tv_switch_city);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        tvCity.setText(city);
        // Both labels use the same field, so the city named on the button is exactly the one saved
        // on accept.
        tvSwitchCity.setText(String.format("切换到%s", city));
        tvSwitchCity.setOnClickListener(this);
        return view;
    }

    @Override
    public void show(FragmentManager fragmentManager)
    {
        // Adds with commitAllowingStateLoss, so the dialog can be shown even after the host saved
        // its state.
        FragmentTransaction mTransaction = fragmentManager.beginTransaction();
        mTransaction.add(this, null);
        mTransaction.commitAllowingStateLoss();
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.tv_switch_city:
                // The city is saved before the listener runs, so the listener already sees the new
                // preference.
                CommonPreference.setCity(city);
                if (mListener != null)
                {
                    mListener.update(WITCH_SWITCH_CITY, null);
                }
                dismissAllowingStateLoss();
                break;
            case R.id.tv_cancel:
                if (mListener != null)
                {
                    mListener.update(WITCH_CANCEL, null);
                }
                dismissAllowingStateLoss();
                break;
        }
    }

    /**
     * The listener is stored on the instance at once, but the city waits in the bundle, so setCity
     * must be called before build().
     */
    public static class Builder
    {
        private SwitchCityDialog dialog;
        private Bundle bundle;
        private FragmentManager fm;

        public Builder(FragmentManager fm)
        {
            dialog = new SwitchCityDialog();
            bundle = new Bundle();
            this.fm = fm;
        }

        public Builder setCity(String text)
        {
            bundle.putString(EXTRA_CITY, text);
            return this;
        }

        public Builder setOnButtonClickListener(IUIEventListener mListener)
        {
            dialog.setListener(mListener);
            return this;
        }

        public SwitchCityDialog build()
        {
            // setArguments runs before show so that city is set by the time onCreateView reads it.
            dialog.setArguments(bundle);
            dialog.show(fm);
            return dialog;
        }
    }
}
