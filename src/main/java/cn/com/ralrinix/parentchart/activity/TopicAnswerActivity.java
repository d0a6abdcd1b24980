/*
 * Shows a paged list of questions for the user named in the launching intent, with pull-to-refresh
 * and load-more. onCreate reads the user id and title from the extras, binds the views and fetches
 * page 1. getData and onRefresh request page index at 20 per page and replace questionlist;
 * onLoadMore requests the next page and appends it. Each result turns the load-more footer on or
 * off depending on whether a full page came back. loadView creates the adapter on its first call
 * and afterwards gives it the current list.
 */
package cn.com.ralrinix.parentchart.activity;

import cn.com.ralrinix.parentchart.common.framework.BaseActivity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.adapter.QuestionAdapterTo;
import cn.com.ralrinix.parentchart.bean.QuestionListInfo;
import cn.com.ralrinix.parentchart.view.pull.XListView;
import cn.com.ralrinix.parentchart.web.service.GetTopicQuestionListService;
import cn.com.ralrinix.parentchart.web.service.OnResultlistener;

import java.util.List;

public class TopicAnswerActivity extends BaseActivity implements XListView.IXListViewListener
{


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
  /**
   * Both come from the intent extras and are null if those keys are absent.
   */
  private String targetUserID, title;
  /**
   * index is the 1-based page to request next and pageSize the number of items asked for per page.
   */
  private int index = 1, pageSize = 20;
  private QuestionAdapterTo adapter;
  /**
   * The list on screen: replaced by getData and onRefresh, and extended by onLoadMore.
   */
  private List<QuestionListInfo> questionlist;





  @Override
  public void onCreate(@Nullable Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_personthink);
    ButterKnife.bind(this);
    list.setXListViewListener(this);
    list.setPullRefreshEnable(true);
    list.setPullRefreshEnable(true);
    targetUserID = this.getIntent().getExtras().getString("targetUserID", null);
    title = this.getIntent().getExtras().getString("title", null);
    textTitle.setText(title);
    // This replaces the debouncing listener the binder put on imgBack, since a view keeps one
    // click listener. A back tap therefore finishes directly, and the empty annotated onClick
    // below is not called from this view.
    imgBack.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
        TopicAnswerActivity.this.finish();
      }
    });
    getData();
  }


  private void getData()
  {
    new GetTopicQuestionListService().getTopicQuestionList(targetUserID, index, pageSize, new OnResultlistener()
    {

      @Override
      public void onResult(boolean isSuccess, int errorCode, Object obj)
      {
        if (isSuccess)
        {
          questionlist = (List<QuestionListInfo>) obj;
          if (questionlist != null)
          {

            // Fewer than 20 items is treated as the last page. For example, 13 items turn
            // load-more off and hide the footer, while exactly 20 keep load-more on.
            if (questionlist.size() < 20)
            {
              list.setPullLoadEnable(false);
              list.sethidefoot();
            }
            else
            {
              list.setPullLoadEnable(true);
              list.setfootText("加载更多");
            }
            loadView();
          }
          else
          {

            // A null list turns load-more off but leaves any rows already shown.
            list.setPullLoadEnable(false);
            list.sethidefoot();

          }

        }
      }
    });
  }


  private void loadView()
  {
    // The adapter is built only once; later results reach it through setData instead of a new
    // adapter.
    if (adapter == null)
    {
      adapter = new QuestionAdapterTo(this, questionlist);
      list.setAdapter(adapter);
    }
    else
    {
      adapter.setData(questionlist);
    }
  }


  /**
   * Empty; the listener set in onCreate handles the back image.
   */
  @OnClick(R.id.img_back)
  public void onClick()
  {

  }

  @Override
  public void onRefresh()
  {
    // Resetting to 1 makes the next load-more ask for page 2.
    index = 1;
    new GetTopicQuestionListService().getTopicQuestionList(targetUserID, index, pageSize, new OnResultlistener()
    {

      @Override
      public void onResult(boolean isSuccess, int errorCode, Object obj)
      {
        // The refresh header is stopped before the result is checked, so it resets on failure too.
        list.stopRefresh();
        if (isSuccess)
        {
          questionlist = (List<QuestionListInfo>) obj;
          if (questionlist != null)
          {

            if (questionlist.size() < 20)
            {
              list.setPullLoadEnable(false);
              list.sethidefoot();
            }
            else
            {
              list.setPullLoadEnable(true);
              list.setfootText("加载更多");
            }
            loadView();
          }
          else
          {

            list.setPullLoadEnable(false);
            list.sethidefoot();

          }

        }
      }
    });
  }

  @Override
  public void onLoadMore()
  {
    // The page number advances before the request. A null page or a failed request steps it back,
    // so a retry asks for the same page. For example, 1 becomes 2, a failure returns it to 1, and
    // the next pull asks for 2 again.
    index++;
    new GetTopicQuestionListService().getTopicQuestionList(targetUserID, index, pageSize, new OnResultlistener()
    {

      @Override
      public void onResult(boolean isSuccess, int errorCode, Object obj)
      {
        list.stopLoadMore();
        if (isSuccess)
        {
          List<QuestionListInfo> thklist = (List<QuestionListInfo>) obj;
          if (thklist != null)
          {

            if (thklist.size() < 20)
            {
              list.setPullLoadEnable(false);
              list.sethidefoot();
            }
            else
            {
              list.setPullLoadEnable(true);
              list.setfootText("加载更多");
            }
            // New rows are appended to the current list before loadView hands it to the adapter.
            questionlist.addAll(thklist);
            loadView();
          }
          else
          {

            // Stepping back keeps index pointing at the last page actually received.
            index--;
            list.setPullLoadEnable(false);
            list.sethidefoot();

          }

        }
        else
        {
          index--;
        }
      }
    });
  }
}
