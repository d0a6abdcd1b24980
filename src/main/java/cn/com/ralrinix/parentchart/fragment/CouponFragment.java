/*
 * Shows one tab of the user's coupon list in a pull-to-refresh, load-more list; the tab index
 * arrives in the arguments under DATA. Each tab keeps its own page counter: refresh resets it to 1
 * and load-more increments it. getData maps the tab to a coupon status and a page and calls
 * GetMyCouponNoteListService. Page 1 replaces the list and later pages append to it, after which
 * loadView shows either the list or the no-result view. A failed load-more steps the counter back,
 * and becoming visible resets every counter and reloads page 1.
 */
package cn.com.ralrinix.parentchart.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.adapter.CouponAdapter;
import cn.com.ralrinix.parentchart.bean.CouponInfo;
import cn.com.ralrinix.parentchart.bean.CouponListInfo;
import cn.com.ralrinix.parentchart.view.pull.XListView;
import cn.com.ralrinix.parentchart.web.service.GetMyCouponNoteListService;
import cn.com.ralrinix.parentchart.web.service.OnResultlistener;

import com.obravex.common.dialog.LoadingUtil;

import java.util.List;

@SuppressLint("ValidFragment")
public class CouponFragment extends Fragment implements XListView.IXListViewListener{
    /**
     * Arguments key for the tab index. newInstance writes it, and both onCreateView and
     * setUserVisibleHint read it with 0 as the default.
     */
    private static final String DATA = "data";
    private List<CouponListInfo> couponInfoslist;
    private LayoutInflater inflater;
    private int state;
    private LinearLayout ll_noresult;
    private XListView list;
    private CouponAdapter adapter;

    /**
     * Status code sent to the service, derived from state in getData: tab 0 sends 1, tab 1 sends
     * 3, and tab 2 sends 2.
     */
    private int couponsatte;
    /**
     * Page of the latest request, copied from the tab's counter. The callback and loadView compare
     * it with 1 to choose between replacing and appending.
     */
    private int pageIndex;
    /**
     * Per-tab page counters for tabs 0, 1 and 2, each starting at 1.
     */
    private int pageIndex1 = 1;
    private int pageIndex2 = 1;
    private int pageIndex3 = 1;
    private int pageSize = 20;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragmentcoupon,
                container, false);
        this.inflater = inflater;
        ll_noresult = (LinearLayout) view.findViewById(R.id.ll_noresult);
        list = (XListView) view.findViewById(R.id.list);
        list.setXListViewListener(this);
        list.setPullLoadEnable(true);
        list.setPullRefreshEnable(true);
        state = getArguments().getInt(DATA, 0);
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // All three counters return to 1 on every visibility change, so a tab that is shown again
        // starts over from the first page.
        pageIndex1 = 1;
        pageIndex2 = 1;
        pageIndex3 = 1;
        if (this.getUserVisibleHint()) {
            if (getActivity() != null) {
                LoadingUtil.showLoading(getActivity());
            }
            state = getArguments().getInt(DATA, 0);
            getData();
        }
    }

    private void getData() {
        if (state == 0) {
            couponsatte = 1;
            pageIndex = pageIndex1;
        } else if (state == 1) {
            couponsatte = 3;
            pageIndex = pageIndex2;
        } else if (state == 2) {
            couponsatte = 2;
            pageIndex = pageIndex3;
        }
        // The page is captured in a local because the pageIndex field can be overwritten by a
        // later request before this callback runs.
        final int requestedPage = pageIndex;
        GetMyCouponNoteListService getMyCouponNoteListService = new GetMyCouponNoteListService();
        getMyCouponNoteListService.getMycouponlist(pageIndex,pageSize,couponsatte,new OnResultlistener() {
            @Override
            public void onResult(boolean result, int status, final Object obj) {
                // Both list indicators and the loading overlay are stopped first, whatever the
                // outcome.
                list.stopRefresh();
                list.stopLoadMore();
                LoadingUtil.hidding();
                if (result) {
                    CouponInfo couponInfo = (CouponInfo) obj;
                    if (pageIndex == 1) {
                        couponInfoslist = couponInfo.getCouponNoteList();
                    } else {
                        List<CouponListInfo> couponNoteList = couponInfo.getCouponNoteList();
                        // An empty or null later page leaves the list as it was, so reaching the
                        // end changes nothing on screen.
                        if (couponNoteList != null && couponNoteList.size() != 0) {
                            if (couponInfoslist == null) {
                                couponInfoslist = couponNoteList;
                            } else {
                                couponInfoslist.addAll(couponNoteList);
                            }
                        }
                    }
                    loadView();
                } else {
                    // Example: tab 0 is on page 2 and loads more, so its counter becomes 3. The
                    // request fails, and rollBackPage sets the counter back to 2, so the next
                    // load-more asks for page 3 again. A failed page 1 needs no rollback.
                    if (requestedPage > 1) {
                        rollBackPage(requestedPage);
                    }
                    // On failure the service passes a message string in obj, which is shown as a
                    // toast if the fragment is still attached.
                    String str = (String) obj;
                    if (getActivity() != null)
                        Toast.makeText(getActivity(), str, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Steps the current tab's counter back after a failed load-more, unless it has moved since.
     */
    private void rollBackPage(int page) {
        // The equality check skips the rollback when a refresh or visibility change has already
        // reset the counter in the meantime.
        if (state == 0 && pageIndex1 == page) {
            pageIndex1 = page - 1;
        } else if (state == 1 && pageIndex2 == page) {
            pageIndex2 = page - 1;
        } else if (state == 2 && pageIndex3 == page) {
            pageIndex3 = page - 1;
        }
    }

    /**
     * An empty or null list shows the no-result view. Page 1, or any page when no adapter exists
     * yet, creates a new adapter, while later pages reuse it.
     */
    private void loadView() {
        if (couponInfoslist != null && couponInfoslist.size() != 0) {
            ll_noresult.setVisibility(View.GONE);
            list.setVisibility(View.VISIBLE);
            if (pageIndex == 1 || adapter == null) {
                // The adapter receives the same list object that later pages are appended to.
                adapter = new CouponAdapter(getActivity(), couponInfoslist,state);
                list.setAdapter(adapter);
            } else {
                adapter.setData(couponInfoslist);
                adapter.notifyDataSetChanged();
            }
        } else {
            ll_noresult.setVisibility(View.VISIBLE);
            list.setVisibility(View.GONE);

        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Factory for one tab. arg is the tab index 0, 1 or 2, which selects the coupon status sent to
     * the service.
     */
    public static Fragment newInstance(int arg) {
        Fragment fragment = new CouponFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(DATA, arg);
        fragment.setArguments(bundle);
        return fragment;
    }
    /**
     * 刷新
     */
    @Override
    public void onRefresh() {
        if (state == 0) {
            pageIndex1 = 1;
        } else if (state == 1) {
            pageIndex2 = 1;
        } else if (state == 2){
            pageIndex3 = 1;
        }
        getData();
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore() {
        // Only the current tab's counter moves, and rollBackPage undoes this increment if the
        // request fails.
        if (state == 0) {
            pageIndex1++;
        } else if (state == 1) {
            pageIndex2++;
        } else if (state == 2) {
            pageIndex3++;
        }
        getData();
    }
}
