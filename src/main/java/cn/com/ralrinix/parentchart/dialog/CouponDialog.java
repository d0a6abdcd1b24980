/*
 * Shows a dialog listing the coupon notes of a ReWardCouponInfo, with a title image and a body
 * that opens MyCouponActivity when tapped. Builder stores the info in a Bundle, and build hands it
 * to setArguments, which copies it into couponInfo. onCreateView then reads the note count, the
 * note list and the config's image URL. Both clicks report WITCH_CANCEL to the listener before
 * dismissing.
 */
package cn.com.ralrinix.parentchart.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.activity.MyCouponActivity;
import cn.com.ralrinix.parentchart.adapter.DialogCouponAdapter;
import cn.com.ralrinix.parentchart.bean.ReWardCouponInfo;
import cn.com.ralrinix.parentchart.util.ActivityJump;
import cn.com.ralrinix.parentchart.util.DpToPxUTil;

import com.bumptech.glide.Glide;
import com.obravex.common.dialog.BaseFragmentDialog;
import com.obravex.common.listener.IUIEventListener;

public class CouponDialog extends BaseFragmentDialog implements View.OnClickListener, DialogInterface.OnKeyListener {
    public static final short WITCH_SWITCH_CITY = 1;
    /**
     * This is the code onClick sends for both the close button and the body tap.
     */
    public static final short WITCH_CANCEL = 2;

    private ReWardCouponInfo couponInfo;
    public static final String EXTRA_COUPON = "coupon";

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);

        // Copies the coupon info when the key is present; the view code depends on it being set.
        if (args.containsKey(EXTRA_COUPON)) {
            couponInfo = (ReWardCouponInfo) args.getSerializable(EXTRA_COUPON);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_couponjiangli, null);
        ListView listView = view.findViewById(R.id.list);
        ImageView imgTitle = view.findViewById(R.id.img_title);
        RelativeLayout relativeLayout = view.findViewById(R.id.rl_height);
        view.findViewById(R.id.img_close).setOnClickListener(this);
        relativeLayout.setOnClickListener(this);
        // The cast requires rl_height to sit inside a LinearLayout. With more than one bound note
        // the area is 400 dp tall, otherwise 300 dp: a getBindNoteCount() of 2 gives 400 dp, while
        // 1 or 0 gives 300 dp.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) relativeLayout.getLayoutParams();
        if(couponInfo.getBindNoteCount()>1){
            layoutParams.height = DpToPxUTil.dip2px(getContext(), 400);
        }else{
            layoutParams.height = DpToPxUTil.dip2px(getContext(), 300);
        }
        listView.setAdapter(new DialogCouponAdapter(getContext(),couponInfo.getCouponNoteList()));
        listView.setClickable(false);

        // The title image shows the tk_icon_06 placeholder until Glide finishes loading the
        // config's image URL.
        Glide.with(getContext()).load(couponInfo.getConfig().getImageUrl()).placeholder(R.mipmap.tk_icon_06).into(imgTitle);
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_close:
                if(mListener !=null){
                    mListener.update(CouponDialog.WITCH_CANCEL,null);
                }
                dismissAllowingStateLoss();
                break;
            // A tap on the body also reports WITCH_CANCEL, then opens MyCouponActivity with an
            // empty bundle through the host activity before dismissing.
            case R.id.rl_height:
                if(mListener !=null){
                    mListener.update(CouponDialog.WITCH_CANCEL,null);
                }
                ActivityJump.jumpActivity(getActivity(), MyCouponActivity.class, new Bundle());
                dismissAllowingStateLoss();
                break;
            default:
                break;
        }

    }

    public static class Builder {
        private FragmentManager fm;
        private CouponDialog dialog;
        private Bundle bundle;

        public Builder(FragmentManager fm) {
            dialog = new CouponDialog();
            bundle = new Bundle();
            this.fm = fm;
        }

        public Builder setRewardCoupon(ReWardCouponInfo couponinfo) {
            bundle.putSerializable(CouponDialog.EXTRA_COUPON, couponinfo);
            return this;
        }

        public Builder setOnButtonClickListener(IUIEventListener listener) {
            dialog.setListener(listener);
            return this;
        }

        /**
         * Attaches the coupon info and shows the dialog together, so setRewardCoupon must come
         * first because onCreateView reads couponInfo.
         */
        public CouponDialog build() {
            dialog.setArguments(bundle);
            dialog.show(fm);
            return dialog;
        }
    }
}
