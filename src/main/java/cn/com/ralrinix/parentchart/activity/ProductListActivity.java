/*
 * Shows a paged list whose kind comes from a state extra: 0 for products, otherwise course
 * packages. Pages of pageSize rows are fetched from the server; page 1 replaces the list and later
 * pages are appended. The pull-to-refresh and load-more callbacks set pageIndex before each fetch.
 * loadView pushes the shared list into the adapter chosen by state, and tapping a row opens the
 * product or course screen for it.
 */
package cn.com.ralrinix.parentchart.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.adapter.ProductListAdapter;
import cn.com.ralrinix.parentchart.adapter.ProductListAdapterTo;
import cn.com.ralrinix.parentchart.bean.SimpleProduct;
import cn.com.ralrinix.parentchart.common.framework.BaseActivity;
import cn.com.ralrinix.parentchart.util.ActivityJump;
import cn.com.ralrinix.parentchart.util.WhitwLoadingUtil;
import cn.com.ralrinix.parentchart.view.pull.XListView;
import cn.com.ralrinix.parentchart.web.service.GetAllProductListService;
import cn.com.ralrinix.parentchart.web.service.OnResultlistener;

import java.util.ArrayList;
import java.util.List;

public class ProductListActivity extends BaseActivity implements XListView.IXListViewListener {

    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.list)
    XListView list;
    /**
     * With 0, loadView uses ProductListAdapter and taps open ProductActivity; with 1, it uses
     * ProductListAdapterTo. Other values set no adapter in loadView, but taps still open
     * CoursepackageActivity.
     */
    private int state;
    /**
     * All rows loaded so far: replaced by page 1, extended by later pages and indexed by item
     * clicks.
     */
    private List<SimpleProduct> simpleProductList;
    private ProductListAdapter adapter;
    private ProductListAdapterTo adapterto;
    /**
     * One-based page number; onLoadMore increments it before fetching, and a failed fetch rolls it
     * back.
     */
    private int pageIndex = 1;
    private int pageSize = 10;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_productlist);
        ButterKnife.bind(this);
        WhitwLoadingUtil.showLoading(this);
        list.setXListViewListener(this);
        list.setPullLoadEnable(true);
        list.setPullRefreshEnable(true);
        // Defaults to 0 when the extra is missing, but getExtras() itself must return a bundle.
        state = getIntent().getExtras().getInt("state", 0);
        if (state == 0) {
            textTitle.setText("产品列表");
        } else {
            textTitle.setText("口袋课程");
        }
        getData();
    }

    private void getData() {
        new GetAllProductListService().getProductList(state, pageIndex, pageSize, new OnResultlistener() {
            @Override
            public void onResult(boolean result, int code, Object data) {
                // Both pull indicators stop on every reply, whether it succeeds or fails.
                list.stopRefresh();
                list.stopLoadMore();
                if (result) {
                    if (pageIndex == 1) {
                        simpleProductList = (List<SimpleProduct>) data;
                        // An empty or null first page turns off load-more and hides the footer;
                        // null becomes an empty list so later code has a list to work with.
                        if (simpleProductList == null || simpleProductList.size() == 0) {
                            list.setPullLoadEnable(false);
                            list.sethidefoot();
                            if (simpleProductList == null) {
                                simpleProductList = new ArrayList<SimpleProduct>();
                            }
                            loadView();
                        } else {
                            // A short page means no more data: with pageSize 10, a page of 7 rows
                            // turns load-more off, while exactly 10 rows leaves it on with a
                            // footer prompt, even if the next page turns out empty.
                            if (simpleProductList.size() < pageSize) {
                                list.setPullLoadEnable(false);
                                list.sethidefoot();
                            } else {
                                list.setPullLoadEnable(true);
                                list.setfootText("查看更多");
                            }
                            loadView();
                        }
                    } else {
                        List<SimpleProduct> simpleList = (List<SimpleProduct>) data;
                        // An empty later page only turns off load-more; the list and the adapter
                        // stay as they were.
                        if (simpleList == null || simpleList.size() == 0) {
                            list.setPullLoadEnable(false);
                            list.sethidefoot();
                        } else {
                            if (simpleList.size() < pageSize) {
                                list.setPullLoadEnable(false);
                                list.sethidefoot();
                            } else {
                                list.setPullLoadEnable(true);
                                list.setfootText("查看更多");
                            }
                            simpleProductList.addAll(simpleList);
                            loadView();
                        }
                    }
                } else {
                    WhitwLoadingUtil.hidding();
                    // Undoes the increment from onLoadMore so the same page is requested again
                    // next time; page 1 stays at 1.
                    if (pageIndex > 1) {
                        pageIndex--;
                    }
                    Toast.makeText(ProductListActivity.this, (String) data, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Creates the adapter once for the current state and afterwards hands it the updated list.
     */
    private void loadView() {
        if (state == 0) {
            if (adapter == null) {
                adapter = new ProductListAdapter(ProductListActivity.this, simpleProductList, state);
                list.setAdapter(adapter);
            } else {
                adapter.setData(simpleProductList);
            }
            WhitwLoadingUtil.hidding();
        } else if (state == 1) {
            if (adapterto == null) {
                adapterto = new ProductListAdapterTo(ProductListActivity.this, simpleProductList, state);
                list.setAdapter(adapterto);
            } else {
                adapterto.setData(simpleProductList);
            }
            WhitwLoadingUtil.hidding();
        }
        // The click listener is set again on each load. The position is reduced by one, so
        // position 1 maps to simpleProductList index 0.
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Bundle bundle = new Bundle();
                bundle.putString("productId", simpleProductList.get(i - 1).getProductId());
                if (state == 0) {
                    ActivityJump.jumpActivity(ProductListActivity.this, ProductActivity.class, bundle);
                } else {
                    ActivityJump.jumpActivity(ProductListActivity.this, CoursepackageActivity.class, bundle);
                }
            }
        });
    }

    @OnClick({R.id.img_back})
    public void onClick() {
        finish();
    }

    @Override
    public void onRefresh() {
        // A refresh restarts from page 1, so its reply replaces the whole list.
        pageIndex = 1;
        getData();
    }

    @Override
    public void onLoadMore() {
        pageIndex++;
        getData();
    }
}
