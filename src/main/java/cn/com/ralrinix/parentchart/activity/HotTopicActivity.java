/*
 * Shows a list of hot-topic articles fetched from GetHotArticleService, with pull-to-refresh and a
 * status view for loading, error and content. onCreate and the retry button call getData, and a
 * pull-down calls onRefresh. Both send the same request and, on success, store the result in list
 * and call loadView. loadView creates the adapter on the first success and updates it on each
 * later one.
 */
package cn.com.ralrinix.parentchart.activity;

import cn.com.ralrinix.parentchart.common.framework.BaseActivity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.adapter.HotArticleListAdapter;
import cn.com.ralrinix.parentchart.bean.ArticleListInfo;
import cn.com.ralrinix.parentchart.view.pull.XListView;
import cn.com.ralrinix.parentchart.web.service.GetHotArticleService;
import cn.com.ralrinix.parentchart.web.service.OnResultlistener;

import com.classic.common.MultipleStatusView;

import java.util.List;

public class HotTopicActivity extends BaseActivity implements XListView.IXListViewListener {

    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.rl_save)
    RelativeLayout rlSave;
    @Bind(R.id.hottopiclist)
    XListView hottopiclist;
    @Bind(R.id.content_view)
    LinearLayout contentView;
    @Bind(R.id.main_multiplestatusview)
    MultipleStatusView mainMultiplestatusview;

    private HotArticleListAdapter adapter;
    /**
     * Holds the latest successful result. Each success replaces it entirely instead of appending.
     */
    private List<ArticleListInfo> list;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hottopic);
        ButterKnife.bind(this);
        // Load-more is off and the footer hidden, so only pull-down refresh is offered, which fits
        // the empty onLoadMore.
        hottopiclist.setPullLoadEnable(false);
        hottopiclist.sethidefoot();
        hottopiclist.setPullRefreshEnable(true);
        hottopiclist.setXListViewListener(this);
        // The loading state shows until the first result arrives. The retry button sets it again
        // before requesting.
        mainMultiplestatusview.showLoading();
        textTitle.setText("热议话题");
        mainMultiplestatusview.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainMultiplestatusview.showLoading();
                getData();
            }
        });
        getData();
    }

    public void getData() {
        GetHotArticleService service = new GetHotArticleService();
        // The same arguments (1, 20) are sent here and in onRefresh, so a refresh asks for the
        // same results again, not a later page.
        service.getArticleInfo(1, 20, new OnResultlistener() {

            @Override
            public void onResult(boolean isSuccess, int errorCode, Object obj) {
                if (isSuccess) {
                    // On success obj must be a List<ArticleListInfo>, and on failure a String for
                    // the toast. Any other type throws a ClassCastException in the cast.
                    list = (List<ArticleListInfo>) obj;
                    loadView();
                } else {
                    mainMultiplestatusview.showError();
                    Toast.makeText(HotTopicActivity.this, (String) obj, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void loadView() {
        mainMultiplestatusview.showContent();
        // Only the first success creates and attaches an adapter. Later results go through
        // setData, so the list keeps its adapter.
        if (adapter == null) {
            adapter = new HotArticleListAdapter(this, list);
            hottopiclist.setAdapter(adapter);
        } else {
            adapter.setData(list);
        }

    }

    @OnClick(R.id.img_back)
    public void onClick() {
        finish();
    }

    @Override
    public void onRefresh() {
        GetHotArticleService service = new GetHotArticleService();
        service.getArticleInfo(1, 20, new OnResultlistener() {
            @Override
            public void onResult(boolean isSuccess, int errorCode, Object obj) {
                // Stopping the refresh first resets the pull header on both success and failure.
                hottopiclist.stopRefresh();
                if (isSuccess) {
                    list = (List<ArticleListInfo>) obj;
                    loadView();
                } else {
                    // A failed refresh swaps even previously shown articles for the error view.
                    // Retry then starts over with getData.
                    mainMultiplestatusview.showError();
                    Toast.makeText(HotTopicActivity.this, (String) obj, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onLoadMore() {

    }


}
