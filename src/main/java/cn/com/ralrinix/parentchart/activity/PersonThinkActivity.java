/*
 * Shows a paged list of ThinkListInfo items for the user named in the launching intent, fetched
 * through GetViewUserCommentListService. onCreate loads the first page, pull-to-refresh reloads
 * page 1 and load-more appends the next page. Each response decides whether another page can be
 * loaded by whether it came back full. Every path ends in loadView, which shares the thinklist and
 * adapter fields and opens ArticleDetailActivity for a tapped item.
 */
package cn.com.ralrinix.parentchart.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.adapter.CommentAdapter;
import cn.com.ralrinix.parentchart.bean.ThinkListInfo;
import cn.com.ralrinix.parentchart.common.framework.BaseActivity;
import cn.com.ralrinix.parentchart.util.ActivityJump;
import cn.com.ralrinix.parentchart.view.pull.XListView;
import cn.com.ralrinix.parentchart.web.service.GetViewUserCommentListService;
import cn.com.ralrinix.parentchart.web.service.OnResultlistener;

import java.util.List;

public class PersonThinkActivity extends BaseActivity implements XListView.IXListViewListener{
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.text_savename)
    TextView textSavename;
    @Bind(R.id.rl_save)
    RelativeLayout rlSave;
    @Bind(R.id.img_search)
    ImageView imgSearch;
    @Bind(R.id.list)
    XListView list;
    private String targetUserID;
    private List<ThinkListInfo> thinklist;
    /**
     * 1-based page number sent with each request: reset to 1 on refresh, raised by one before each
     * load-more call and lowered back if that call fails.
     */
    private int index=1;
    private int pageSize=20;
    private CommentAdapter adapter;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personthink);
        ButterKnife.bind(this);
        // This activity receives the list's pull-to-refresh and load-more callbacks, onRefresh and
        // onLoadMore.
        list.setXListViewListener(this);
        list.setPullRefreshEnable(true);
        list.setPullRefreshEnable(true);
        targetUserID=getIntent().getExtras().getString("targetUserID",null);
        // Setting this listener replaces the debounced one the view binder installed on the same
        // view, so a tap on back calls finish() directly.
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        textTitle.setText("想法");
        getData();

    }
    private void getData(){
     // Initial load of page 1. On failure nothing changes; a successful call with a null list only
     // disables load more.
     new GetViewUserCommentListService().getViewUserCommentListService(targetUserID, index, pageSize, new OnResultlistener() {
         @Override
         public void onResult(boolean isSuccess, int status, Object object) {
             if (isSuccess){
                 thinklist=(List<ThinkListInfo>)object;
                 if (thinklist!=null){
                     // A page shorter than 20, the pageSize value, is taken as the last one: 7
                     // items hides the footer and disables load more, while exactly 20 leaves load
                     // more on for the next page.
                     if (thinklist.size()<20){
                         list.setPullLoadEnable(false);
                         list.sethidefoot();
                     }else {
                         list.setPullLoadEnable(true);
                         list.setfootText("加载更多");
                     }
                     loadView();
                 }else {
                     list.setPullLoadEnable(false);
                     list.sethidefoot();
                 }

             }
         }
     });
    }

    private void loadView(){
        // The adapter is built once, on the first successful load; later loads hand it the current
        // thinklist through setData.
        if (adapter==null){
            adapter=new CommentAdapter(this,thinklist);
            list.setAdapter(adapter);
        }else {
            adapter.setData(thinklist);
        }
       // Re-registered on every load; it reads the thinklist field at click time, so it sees the
       // list from the latest load.
       list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
           @Override
           public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
               Bundle b=new Bundle();
               // Position is shifted by one, so list position 1 maps to thinklist index 0; the
               // item's target ID is passed on under the key articleID.
               b.putSerializable("articleID",thinklist.get(position-1).getTargetID());
               ActivityJump.jumpActivity(PersonThinkActivity.this,ArticleDetailActivity.class,b);
           }
       });
    }
    @Override
    public void onRefresh() {
        // Refresh restarts from the first page, so the next load-more asks for page 2.
        index=1;
        new GetViewUserCommentListService().getViewUserCommentListService(targetUserID, index, pageSize, new OnResultlistener() {
            @Override
            public void onResult(boolean isSuccess, int status, Object object) {
                // The refresh indicator is stopped first so it ends even when the request failed.
                list.stopRefresh();
                if (isSuccess){
                    List<ThinkListInfo> result=(List<ThinkListInfo>)object;
                    if (result!=null){
                        // The old list is replaced, not merged, and only when the response carries
                        // a list; on failure the previous items stay on screen.
                        thinklist=result;
                        if (thinklist.size()<20){
                            list.setPullLoadEnable(false);
                            list.sethidefoot();
                        }else {
                            list.setPullLoadEnable(true);
                            list.setfootText("加载更多");
                        }
                        loadView();
                    }else {
                        list.setPullLoadEnable(false);
                        list.sethidefoot();
                    }

                }
            }
        });
    }

    @Override
    public void onLoadMore() {
// The page is advanced before the request so that it asks for the next page; the failure branch
// below undoes this.
index++;
       new GetViewUserCommentListService().getViewUserCommentListService(targetUserID, index, pageSize, new OnResultlistener() {
           @Override
           public void onResult(boolean isSuccess, int status, Object object) {
               list.stopLoadMore();
               if (isSuccess){
                   List<ThinkListInfo>thinklist1=(List<ThinkListInfo>)object;
                   if (thinklist1!=null){
                       if (thinklist1.size()<20){
                           list.setPullLoadEnable(false);
                           list.sethidefoot();
                       }else {
                           list.setPullLoadEnable(true);
                           list.setfootText("加载更多");
                       }
                       // New items are appended to the existing list and the same list goes back
                       // to the adapter: 20 shown plus 12 returned gives 32 rows and turns load
                       // more off.
                       thinklist.addAll(thinklist1);
                       loadView();
                   }else {
                       list.setPullLoadEnable(false);
                       list.sethidefoot();
                   }

               }else {
                   // Undoing the increment makes a retry ask for the same page: index goes from 2
                   // to 3 for the call and back to 2 when it fails.
                   index--;
               }
           }
       });
    }

    @OnClick(R.id.img_back)
    public void onClick() {
    }
}
