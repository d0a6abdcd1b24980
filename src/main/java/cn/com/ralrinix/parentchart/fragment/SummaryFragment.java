package cn.com.ralrinix.parentchart.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.ralrinix.parentchart.R;

/**
 * 个人主页简介
 */
@SuppressLint("ValidFragment")
public class SummaryFragment extends Fragment {

    private View rootView;
    private String content;
    public SummaryFragment() {
    }

    public SummaryFragment(String content) {
        this.content = content;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        Log.e("Tag","SummaryonCreateView");
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_sunmmary, container, false);
            TextView text = (TextView) rootView.findViewById(R.id.text_content);
            text.setText(content);
        }
        return rootView;
    }

}
