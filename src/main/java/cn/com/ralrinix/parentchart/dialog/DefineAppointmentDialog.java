/*
 * Shows a confirmation dialog for an appointment with a child's name, class time and device, and
 * reports which of its two buttons was pressed. Callers fill a Builder, and its build() passes the
 * collected Bundle through setArguments into the name, weekday and device fields before showing
 * the dialog. onCreateView later reads those fields into the layout. Each button click sends
 * WITCH_DEFINE or WITCH_CANCEL to the inherited listener and then dismisses.
 */
package cn.com.ralrinix.parentchart.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.ralrinix.parentchart.R;

import com.obravex.common.dialog.BaseFragmentDialog;
import com.obravex.common.listener.IUIEventListener;

/**
 * 确定预约Dialog
 */
public class DefineAppointmentDialog extends BaseFragmentDialog implements View.OnClickListener, DialogInterface.OnKeyListener
{
    /**
     * 点击确定
     */
    public static final short WITCH_DEFINE = 0x2;
    /**
     * 点击取消
     */
    public static final short WITCH_CANCEL = 0x1;
    /**
     * Bundle keys shared by the Builder setters and setArguments, so both sides must use these
     * constants.
     */
    public static final String EXTRA_NIKE_NAME = "name";
    public static final String EXTRA_WEEKDAY = "weekday";
    public static final String EXTRA_DEVICE = "device";

    private String name;
    private String weekday;
    private String device;

    @Override
    public void setArguments(Bundle args)
    {
        super.setArguments(args);
        // A key is read only when present, so a value never set through the Builder leaves its
        // field null, and String.format in onCreateView then prints the text null.
        if (args.containsKey(EXTRA_NIKE_NAME))
        {
            name = args.getString(EXTRA_NIKE_NAME);
        }
        if (args.containsKey(EXTRA_WEEKDAY))
        {
            weekday = args.getString(EXTRA_WEEKDAY);
        }
        if (args.containsKey(EXTRA_DEVICE))
        {
            device = args.getString(EXTRA_DEVICE);
        }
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
        // The three fields must already hold their values when this runs, which the Builder
        // ensures by calling setArguments before show.
        View view = inflater.inflate(R.layout.dialog_define_appointment, null);
        view.findViewById(R.id.tv_define).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        ((TextView) view.findViewById(R.id.tv_name)).setText(String.format("宝宝姓名：%s", name));
        ((TextView) view.findViewById(R.id.tv_weekday)).setText(String.format("上课时间：%s", weekday));
        ((TextView) view.findViewById(R.id.tv_device)).setText(String.format("上课设备：%s", device));
        return view;
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.tv_define:
                if (mListener != null)
                {
                    mListener.update(WITCH_DEFINE, null);
                }
                // The listener runs before dismissal, while the dialog is still attached. Allowing
                // state loss lets the click close the dialog even after the host saved its state.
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

    public static class Builder
    {
        /**
         * The dialog instance is created up front so the listener can be attached to it directly,
         * while the text values wait in the bundle until build().
         */
        private DefineAppointmentDialog dialog;
        private Bundle bundle;
        private FragmentManager fm;

        public Builder(FragmentManager fm)
        {
            dialog = new DefineAppointmentDialog();
            bundle = new Bundle();
            this.fm = fm;
        }

        public Builder setName(String name)
        {
            bundle.putString(EXTRA_NIKE_NAME, name);
            return this;
        }

        public Builder setWeekday(String weekday)
        {
            bundle.putString(EXTRA_WEEKDAY, weekday);
            return this;
        }

        public Builder setDevice(String device)
        {
            bundle.putString(EXTRA_DEVICE, device);
            return this;
        }

        public Builder setOnButtonClickListener(IUIEventListener mListener)
        {
            dialog.setListener(mListener);
            return this;
        }

        /**
         * Applies the bundle and shows the dialog in one step, so text setters called after
         * build() no longer reach the fields.
         */
        public DefineAppointmentDialog build()
        {
            dialog.setArguments(bundle);
            dialog.show(fm);
            return dialog;
        }
    }
}
