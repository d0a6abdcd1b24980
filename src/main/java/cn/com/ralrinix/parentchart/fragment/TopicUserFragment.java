/*
 * Shows a list of users and opens a person-info screen for the tapped one. The list comes from the
 * constructor or from loaddata. onCreateView inflates the layout, finds the list view and calls
 * initView, which builds the adapter over the list held at that moment. loaddata calls that
 * adapter, so it must come after onCreateView has run.
 */
package cn.com.ralrinix.parentchart.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.activity.PersonInfoActivity;
import cn.com.ralrinix.parentchart.adapter.UserAdapter;
import cn.com.ralrinix.parentchart.bean.UserInfo;
import cn.com.ralrinix.parentchart.util.ActivityJump;
import cn.com.ralrinix.parentchart.view.NoScrollListView;

import java.util.List;

//话题详情 分享用户列表
@SuppressLint("ValidFragment")
public class TopicUserFragment extends Fragment {

    private UserAdapter adapter;
    private NoScrollListView listView;
    private List<UserInfo> list;

    public TopicUserFragment(){

    }

    /**
     * Keeps the caller's list reference. The no-argument constructor leaves it null, and initView
     * passes that null straight to the adapter.
     */
    public TopicUserFragment(List<UserInfo> list){

        this.list = list;

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_share, container, false);
        listView = (NoScrollListView) view.findViewById(R.id.listView);
        initView();
        return view;
    }

    private void initView() {
        adapter = new UserAdapter( getActivity(), list,1, false);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Log.e("Tag", "list.get(position-1).getUserId()"+list.get(position).getNickName());
                Bundle bun = new Bundle();
                // The tapped row's user id goes into the bundle under targetUserID, and
                // PersonInfoActivity is started with that bundle. The row position indexes the
                // list field directly, so it follows whichever list loaddata set last.
                bun.putString("targetUserID", list.get(position).getUserId());
                ActivityJump.jumpActivity(getActivity(), PersonInfoActivity.class, bun);
            }
        });
    }

    public void loaddata(List<UserInfo> list){
        this.list = list;
        // Passes the same 1 and false as initView, so a reload keeps the adapter's other two
        // arguments as they were at creation.
        adapter.setData(list,1, false);
    }

}
