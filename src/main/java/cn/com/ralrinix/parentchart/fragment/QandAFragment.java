/*
 * Shows a page-by-page list of questions for one tag and state, read from the fragment arguments
 * that newInstance sets. onCreateView wires the pull-to-refresh list and calls getData for the
 * first page; onRefresh reloads from page 1 and onLoadMore requests the next page and appends it.
 * All three paths hand results to loadView, which creates the adapter once and afterwards passes
 * it new data, and each path turns load-more off when a page comes back short.
 */
package cn.com.ralrinix.parentchart.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.adapter.QuestionAdapterTo;
import cn.com.ralrinix.parentchart.bean.QuestionListInfo;
import cn.com.ralrinix.parentchart.util.WhitwLoadingUtil;
import cn.com.ralrinix.parentchart.view.pull.XListView;
import cn.com.ralrinix.parentchart.web.service.GetQuestionListService;
import cn.com.ralrinix.parentchart.web.service.OnResultlistener;

import java.util.List;
import java.util.Map;

@SuppressLint("ValidFragment")
public class QandAFragment extends Fragment implements XListView.IXListViewListener{
    private LinearLayout ll_noresult;
    private TextView text_noresult;
    private XListView list;
    private static final String DATA = "data";// 状态
    private List<QuestionListInfo> queslist;
    private int state;
    private String tagName;
    private String tagId;
    /**
     * Page numbers start at 1. Refresh resets this to 1 and load-more raises it by one, stepping
     * back if that page fails.
     */
    private int AllIndex=1; //默认页面
    /**
     * With 20 per page, a reply of 20 items keeps load-more on and one of 19 or fewer turns it
     * off; a full last page leaves load-more on until a later request returns nothing.
     */
    private int PageSize=20; //每页数目
    private QuestionAdapterTo adapter;
    private LayoutInflater inflater;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Both pull gestures start enabled; replies later switch load-more on or off.
        View view = inflater.inflate(R.layout.fragmentcoupon, container, false);
        this.inflater=inflater;
        ll_noresult=(LinearLayout)view.findViewById(R.id.ll_noresult);
        list=(XListView)view.findViewById(R.id.list);
        list.setXListViewListener(this);
        list.setPullLoadEnable(true);
        list.setPullRefreshEnable(true);
        // Arguments have to be present, as newInstance sets them; state falls back to 0 when
        // absent.
        state = getArguments().getInt(DATA,0);
        tagName=getArguments().getString("tagName");
        tagId = getArguments().getString("tagId");
        list.setBackgroundColor(getActivity().getResources().getColor(R.color.white));
        getData();
        return view;
    }

    private void getData() {
        // state is sent as text, and the page number and size come from the fields above.
        new GetQuestionListService().getQUestionlist(tagId, "" + state, AllIndex, PageSize, new OnResultlistener() {
            @Override
            public void onResult(boolean b, int errCode, Object data) {
                WhitwLoadingUtil.hidding();
                // Replies that arrive after the fragment has left its activity are ignored.
                if (getActivity() == null) {
                    return;
                }
                if (b) {
                    Map<String, List<QuestionListInfo>> map=(Map<String, List<QuestionListInfo>>) data;
                    queslist=map.get("questionList");
                    // An empty first page changes nothing here, so the no-result view keeps
                    // whatever visibility the layout gave it.
                    if(queslist!=null && queslist.size()!=0){
                        if(queslist.size()<PageSize){
                            list.setPullLoadEnable(false);
                            list.sethidefoot();
                        }else {
                            list.setPullLoadEnable(true);
                            list.setfootText("加载更多");
                        }
                        loadView();
                    }

                } else {
                    Toast.makeText(getActivity(), (String) data, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void loadView(){
        // A non-empty queslist shows the list, otherwise the no-result view is shown; the adapter
        // is created once and later calls pass it the current list through setData.
        if(queslist!=null &&queslist.size()!=0){
            ll_noresult.setVisibility(View.GONE);
            list.setVisibility(View.VISIBLE);
            if(adapter==null){
                adapter=new QuestionAdapterTo(getActivity(),queslist);
                list.setAdapter(adapter);
            }else {
                adapter.setData(queslist);
            }
        }else {
            ll_noresult.setVisibility(View.VISIBLE);
            list.setVisibility(View.GONE);
        }


    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Packs the state number, tag id and tag name into the arguments that onCreateView reads back.
     */
    public static Fragment newInstance(int argument,String tagId,String tagName) {
        Fragment fragment = new QandAFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(DATA, argument);
        bundle.putString("tagId",tagId);
        bundle.putString("tagName",tagName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onRefresh() {
        // Refresh restarts at page 1 and replaces queslist rather than appending to it.
        AllIndex=1;
        new GetQuestionListService().getQUestionlist(tagId, "" + state, AllIndex, PageSize, new OnResultlistener() {
            @Override
            public void onResult(boolean b, int errCode, Object data) {
                WhitwLoadingUtil.hidding();
                if (getActivity() == null) {
                    return;
                }
                // Stops the refresh spinner before handling the outcome, so it ends on success and
                // failure alike.
                list.stopRefresh();
                if (b) {
                    Map<String, List<QuestionListInfo>> map=(Map<String, List<QuestionListInfo>>) data;
                    queslist=map.get("questionList");
                    if(queslist!=null && queslist.size()!=0){
                        if(queslist.size()<PageSize){
                            list.setPullLoadEnable(false);
                            list.sethidefoot();
                        }else {
                            list.setPullLoadEnable(true);
                            list.setfootText("加载更多");
                        }
                        loadView();
                    }
                    // This call runs whether or not the page had items, so an empty refresh
                    // switches to the no-result view.
                    loadView();
                } else {
                    Toast.makeText(getActivity(), (String) data, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onLoadMore() {
        // The page number is raised before the request so that the call asks for the next page;
        // after the first page, AllIndex becomes 2.
        AllIndex++;
        new GetQuestionListService().getQUestionlist(tagId, "" + state, AllIndex, PageSize, new OnResultlistener() {
            @Override
            public void onResult(boolean b, int errCode, Object data) {
                WhitwLoadingUtil.hidding();
                if (getActivity() == null) {
                    return;
                }
                list.stopLoadMore();
                if (b) {
                    Map<String, List<QuestionListInfo>> map=(Map<String, List<QuestionListInfo>>) data;
                    // Kept apart from queslist so the short-page check measures this page alone,
                    // not the running total.
                    List<QuestionListInfo> newqueslist=map.get("questionList");
                    if(newqueslist!=null && newqueslist.size()!=0){
                        if(newqueslist.size()<PageSize){
                            list.setPullLoadEnable(false);
                            list.sethidefoot();
                        }else {
                            list.setPullLoadEnable(true);
                            list.setfootText("加载更多");
                        }
                        // Appends to the existing list; when no earlier page brought a list, this
                        // page becomes it. The adapter receives the accumulated list.
                        if (queslist == null) {
                            queslist = newqueslist;
                        } else {
                            queslist.addAll(newqueslist);
                        }
                        loadView();
                    }

                } else {
                    // Steps back so the next load-more asks for the same page again; an empty page
                    // on success keeps the raised number.
                    AllIndex--;
                    Toast.makeText(getActivity(), (String) data, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
