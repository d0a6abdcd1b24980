/*
 * Shows a popup listing the ignore reasons passed in the arguments and reports the one the user
 * taps. setArguments reads the IgnoreMessageModel list from the "ignore_msg" key. setPopupBoxView,
 * which the AbsPopupWindowFragment base uses to build the popup, maps each model to its text for
 * ClearTypeAdapter and sets the popup's height. A tap starts the hide animation, and when
 * activityAlphaOut ends the tapped model is passed to the listener with CODE_ITEM_CLICK.
 */
package cn.com.ralrinix.parentchart.fragment;

import android.animation.Animator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.activity.TransparentFragmentActivity;
import cn.com.ralrinix.parentchart.adapter.ClearTypeAdapter;
import cn.com.ralrinix.parentchart.bean.IgnoreMessageModel;
import cn.com.ralrinix.parentchart.common.framework.AbsPopupWindowFragment;
import cn.com.ralrinix.parentchart.util.DpToPxUTil;

import java.util.ArrayList;
import java.util.List;

public class SelectedReasonFragment extends AbsPopupWindowFragment implements AdapterView.OnItemClickListener, View.OnClickListener {

    private List<IgnoreMessageModel> modelList;

    @Override
    public void setArguments(Bundle bundle) {
        super.setArguments(bundle);
        // The arguments must carry this list, because setPopupBoxView reads its size without a
        // null check.
        modelList = bundle.getParcelableArrayList("ignore_msg");
    }

    @Override
    protected View setPopupBoxView() {
        List<String> list = new ArrayList<>();
        // Copies each reason's text in the same order, so a row's position equals its index in
        // modelList, which onItemClick relies on.
        for (int i = 0, count = modelList.size(); i < count; i++) {
            list.add(modelList.get(i).getIgnoreMsg());
        }
        RelativeLayout popView = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(R.layout.popu_ignore_msg, null);
        TextView text_title = popView.findViewById(R.id.text_title);
        popView.findViewById(R.id.text_cancel).setOnClickListener(this);
        text_title.setText("选择理由，优化推荐");
        ListView listView = popView.findViewById(R.id.list);
        int height;
        // Two or more reasons get a 226dp popup, and zero or one reason gets 166dp. dip2px
        // converts the value to pixels for the layout params.
        if (list.size() >= 2) {
            height = DpToPxUTil.dip2px(getActivity(), 226);
        } else {
            height = DpToPxUTil.dip2px(getActivity(), 166);
        }
        popView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        listView.setAdapter(new ClearTypeAdapter(getActivity(), list));
        listView.setOnItemClickListener(this);
        return popView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        viewHideAnim();
        // Removing earlier listeners first means only this tap's callback fires. A second tap
        // replaces the first callback instead of adding to it.
        activityAlphaOut.removeAllListeners();
        activityAlphaOut.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) {
                    // Reports the item click only after the fade-out ends, so the listener acts
                    // once the popup is gone.
                    listener.update(TransparentFragmentActivity.CODE_ITEM_CLICK, modelList.get(position));
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
    }

    @Override
    public void onClick(View v) {
        // Cancel only hides the popup; the listener is not called.
        switch (v.getId()) {
            case R.id.text_cancel:
                viewHideAnim();
                break;
            default:
                break;
        }
    }

    @Override
    protected int setBackgroundViewColor() {
        return R.color.popup_window_bg_color;
    }

    @Override
    public void onClose() {

    }
}
