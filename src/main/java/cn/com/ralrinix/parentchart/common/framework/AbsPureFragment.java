/*
 * Base fragment for the framework activities. It inflates the layout from getBody and optionally
 * binds ButterKnife views, then calls onInit, the point where subclasses set themselves up. It
 * also reports page start and end to MobclickAgent under the fragment's simple class name.
 */
package cn.com.ralrinix.parentchart.common.framework;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import cn.com.ralrinix.parentchart.R;

import com.obravex.common.listener.IFrameworkCallback;
import com.umeng.analytics.MobclickAgent;

public abstract class AbsPureFragment extends Fragment implements IFrameworkCallback {
    protected View root;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int body = getBody();
        // A body of 0 inflates nothing and returns root as null, giving a fragment with no view.
        if (body != 0) {
            root = inflater.inflate(body, container, false);
            root.setId(R.id.fm_body);
        }
        return root;
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Binding runs before onInit so injected views are ready there; unbinding in onDestroyView
        // follows the same isUseButterKnife answer.
        if (isUseButterKnife()) {
            ButterKnife.bind(this, root);
        }
        onInit();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getSimpleName());
        MobclickAgent.onResume(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getActivity() != null) {
            MobclickAgent.onPageEnd(getClass().getSimpleName());
            MobclickAgent.onPause(getActivity());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (isUseButterKnife()) {
            ButterKnife.unbind(this);
        }
    }

    protected boolean isUseButterKnife() {
        return false;
    }

    protected abstract int getBody();

    @Override
    public boolean canBack() {
        return true;
    }
}
