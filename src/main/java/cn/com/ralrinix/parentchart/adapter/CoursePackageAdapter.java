/*
 * Lists the courses of a package. Each row holds the course title, a nested non-scrolling list of
 * its files built with CourseVideoAdapter, and a link to see more files. Clicking a nested file
 * routes by login and purchase state to the player, the pay order screen or login, and the link
 * opens the course list screen. Each bind creates a new nested adapter and new listeners, so a
 * recycled row acts on the course it now shows.
 */
package cn.com.ralrinix.parentchart.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.activity.CourseListActivity;
import cn.com.ralrinix.parentchart.activity.CoursePayOrderActivity;
import cn.com.ralrinix.parentchart.activity.CourserPlayActivity;
import cn.com.ralrinix.parentchart.activity.LoginActivity;
import cn.com.ralrinix.parentchart.bean.Course;
import cn.com.ralrinix.parentchart.common.ConnectionAudioController;
import cn.com.ralrinix.parentchart.util.ActivityJump;
import cn.com.ralrinix.parentchart.util.LoginUtil;
import cn.com.ralrinix.parentchart.view.NoScrollListView;

import java.util.List;

/**
 * description：课程包 课程
 */
public class CoursePackageAdapter extends BaseAdapter {
    private Context context;
    private List<Course> list;
    /**
     * Passed on to every nested CourseVideoAdapter and put into the bundles for the pay, play and
     * course list screens.
     */
    private String productId;

    public CoursePackageAdapter(Context context, List<Course> list, String productId) {
        this.context = context;
        this.list = list;
        this.productId = productId;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder vh;

        if (view == null) {
            vh = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_course, null);
            vh.list = view.findViewById(R.id.list);
            vh.title = view.findViewById(R.id.title);
            vh.text_lookmore = view.findViewById(R.id.text_lookmore);

            view.setTag(vh);
        } else {
            vh = (ViewHolder) view.getTag();
        }

        Course info = list.get(i);

        if(info!=null){
            if (info.getTitle() != null) {
                vh.title.setText(info.getTitle());
            }
            // A course with no files clears the nested adapter so a recycled row does not keep the
            // previous course's files.
            if (info.getRefFileList() != null && info.getRefFileList().size() != 0) {
                CourseVideoAdapter adapter = new CourseVideoAdapter(context, info.getRefFileList(), productId);
                vh.list.setAdapter(adapter);
            } else {
                vh.list.setAdapter(null);
            }

            vh.list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("select",position);
                    // Every bundle carries the clicked index under "select". Logged-in users open
                    // the player when the file is free or already bought, after the shared audio
                    // controller is reset, and otherwise the pay order screen for the package.
                    // Users who are not logged in go to login without the bundle.
                    if (LoginUtil.isLogin(context)) {
                        if (info.getRefFileList().get(position).isFree() || info.getRefFileList().get(position).isCurUserBuy()) {
                            bundle.putString("courseId", info.getCourseId());
                            bundle.putString("productId",productId);
                            ConnectionAudioController.instance().resetMp3();
                            ActivityJump.jumpActivity((Activity) context, CourserPlayActivity.class, bundle);
                        } else {
                            bundle.putString("productId",productId);
                            ActivityJump.jumpActivity((Activity) context, CoursePayOrderActivity.class, bundle);
                        }
                    } else {
                        ActivityJump.jumpActivity((Activity) context, LoginActivity.class);
                    }
                }
            });
        }

        if (info.getRefFileList() != null && info.getRefFileList().size() != 0) {
            // The link shows only when getTotalFileCount exceeds the number of files in the list.
            // For example, a total of 10 with 3 listed shows it, while 3 with 3 listed hides it.
            if (info.getTotalFileCount() > info.getRefFileList().size()) {
                vh.text_lookmore.setVisibility(View.VISIBLE);
            } else {
                vh.text_lookmore.setVisibility(View.GONE);
            }
        } else {
            vh.text_lookmore.setVisibility(View.GONE);
        }

        vh.text_lookmore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("courseId", info.getCourseId());
                bundle.putString("productId",productId);
                ActivityJump.jumpActivity((Activity) context, CourseListActivity.class,bundle);
            }
        });

        return view;
    }

    class ViewHolder {
        TextView title;
        NoScrollListView list;
        TextView text_lookmore;
    }
}
