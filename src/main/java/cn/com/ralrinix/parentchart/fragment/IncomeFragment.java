/*
 * Shows one tab of the user's paged balance records with pull-to-refresh and load-more, where the
 * fragment's argument picks which of three record lists it fetches. onRefresh and onLoadMore move
 * that tab's page counter, then getData asks the service for the page. The reply either replaces
 * or extends inComeListInfo, depending on whether page 1 was requested. loadView then swaps
 * between the list and the empty view. Tapping a row that carries a cash-out record opens a detail
 * dialog.
 */
package cn.com.ralrinix.parentchart.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.ralrinix.parentchart.App;
import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.activity.HeadImageActivity;
import cn.com.ralrinix.parentchart.adapter.IncomeAdapter;
import cn.com.ralrinix.parentchart.bean.BlanceItemInfo;
import cn.com.ralrinix.parentchart.bean.CorpUserCashout;
import cn.com.ralrinix.parentchart.util.DpToPxUTil;
import cn.com.ralrinix.parentchart.view.pull.XListView;
import cn.com.ralrinix.parentchart.web.service.GetMyBalanceInfoPageListService;
import cn.com.ralrinix.parentchart.web.service.OnResultlistener;

import com.bumptech.glide.Glide;
import com.obravex.common.dialog.LoadingUtil;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class IncomeFragment extends Fragment implements XListView.IXListViewListener{
    /**
     * Tab selector taken from the arguments: 0, 1 and 2 map to list types 1, 2 and 3 and to their
     * own page counters. Any other value leaves listtype and index as they were.
     */
    private int state;
    private static final String DATA = "data";
    private Context mContext;
    /**
     * All rows loaded so far for the current tab; the adapter is built from this list.
     */
    private List<BlanceItemInfo> inComeListInfo = new ArrayList<>();
    private int inpageIndex = 1;
    private int outpageIndex = 1;
    private int crashpageIndex = 1;
    /**
     * Page number of the latest request. The reply callback and loadView read it to choose between
     * replacing and appending.
     */
    private int index;
    private  int listtype;
    /**
     * Rows asked for per request.
     */
    private int pagetSize = 20;
    private XListView list;
    private LinearLayout ll_noresult;
    private IncomeAdapter adapter;
    private AlertDialog dialog;
    private LayoutInflater inflater;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragmentcoupon, container, false);
        this.inflater=inflater;
        ll_noresult = (LinearLayout) view.findViewById(R.id.ll_noresult);
        list = (XListView) view.findViewById(R.id.list);
        list.setXListViewListener(this);
        list.setPullLoadEnable(true);
        list.setPullRefreshEnable(true);
        // state is read again in setUserVisibleHint, so it is set even if visibility changes
        // before the view exists.
        state = getArguments().getInt(DATA, 0);
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Data is fetched every time the tab becomes visible. The current tab's page counter is
        // reset to page 1 first.
        if (getUserVisibleHint()) {
            state = getArguments().getInt(DATA, 0);
            // Uses the activity once attached; before that, the context passed to newInstance.
            LoadingUtil.showLoading(getActivity() != null ? getActivity() : mContext);
            onRefresh();
        }
    }

    /**
     * 获取数据
     */
    private void getData() {
        if (state == 0) {
            listtype = 1;
            index=inpageIndex;
        } else if (state == 1) {
            listtype = 2;
            index=outpageIndex;
        } else if (state == 2) {
            listtype = 3;
            index=crashpageIndex;
        }
        new GetMyBalanceInfoPageListService().getMyBalanceInfoPageList(listtype, index, pagetSize, new OnResultlistener() {
            @Override
            public void onResult(boolean isSuccess, int status, Object object) {
                //收入收支
                list.stopLoadMore();
                list.stopRefresh();
                if (isSuccess) {
                    if (index == 1) {
                        // Page 1 replaces the whole list with the returned object. A null reply is
                        // later shown as the empty view.
                        inComeListInfo = (List<BlanceItemInfo>) object;
                    } else {
                        // This local shadows the list view field within this branch.
                        List<BlanceItemInfo> list = (List<BlanceItemInfo>) object;
                        // An empty later page adds nothing, so the existing rows stay as they are.
                        if (list != null && list.size() != 0) {
                            inComeListInfo.addAll(list);
                        }
                    }
                    loadView();
                } else {
                    // loadView hides the loading indicator on success, so failure has to hide it
                    // here.
                    LoadingUtil.hidding();
                    // Rolls the counter back so the next load-more asks for the same page again.
                    // For example, a failed page 3 sets inpageIndex to 2, and the next onLoadMore
                    // requests 3 again. A failed page 1 leaves the counter at 1.
                    if (index > 1) {
                        if (state == 0) {
                            inpageIndex = index - 1;
                        } else if (state == 1) {
                            outpageIndex = index - 1;
                        } else if (state == 2) {
                            crashpageIndex = index - 1;
                        }
                    }
                    if (getActivity() != null) {
                        // On failure the result object is cast to String and shown as the message.
                        Toast.makeText(getActivity(),(String)object,Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * 加载界面
     */
    private void loadView() {
        if (inComeListInfo == null || inComeListInfo.size() == 0) {
            ll_noresult.setVisibility(View.VISIBLE);
            list.setVisibility(View.GONE);
        } else {
            list.setVisibility(View.VISIBLE);
            ll_noresult.setVisibility(View.GONE);
            // A page-1 result gets a fresh adapter. Later pages reuse the adapter made by an
            // earlier page-1 success and pass it the grown list.
            if (index==1){
                adapter = new IncomeAdapter(getActivity(), inComeListInfo);
                list.setAdapter(adapter);
            }else {
                adapter.setData(inComeListInfo);
            }
        }
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked position is reduced by one before indexing, so position 1 opens the
                // first record.
                showDetailDialog(inComeListInfo.get(position-1));
            }
        });
        LoadingUtil.hidding();

    }

    /**
     * 提现申请记录详情
     */
    private void showDetailDialog(BlanceItemInfo itemInfo) {
        // Rows without a cash-out record open nothing.
        if (itemInfo.getCorpUserCashout()==null){
            return;
        }
        CorpUserCashout corpUserCashout = itemInfo.getCorpUserCashout();
        final View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_reflectdetail, null);
        final ImageView img = view.findViewById(R.id.img);
        LinearLayout ll_pingzheng = view.findViewById(R.id.ll_pingzheng);
        LinearLayout ll_time = view.findViewById(R.id.ll_time);
        ImageView img_line = view.findViewById(R.id.img_line);
        TextView text_remark = view.findViewById(R.id.text_remark);
        view.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        TextView text_account = view.findViewById(R.id.text_account);
        text_account.setText(corpUserCashout.getBankAccountNumber());

        TextView text_bankname = view.findViewById(R.id.text_bankname);
        text_bankname.setText(corpUserCashout.getBankAccountName());

        TextView text_money = view.findViewById(R.id.text_money);
        text_money.setText("¥" + itemInfo.getAmount());

        TextView text_applyreflecttime = view.findViewById(R.id.text_applyreflecttime);
        text_applyreflecttime.setText(corpUserCashout.getCashoutCreateDate());

        TextView text_companyname = view.findViewById(R.id.text_companyname);
        text_companyname.setText(corpUserCashout.getCompanyName());

        TextView text_time = view.findViewById(R.id.text_time);
        text_time.setText(corpUserCashout.getCashoutCommitDate());
        final TextView text_pingzheng = view.findViewById(R.id.text_pingzheng);
         TextView text_remark01 = view.findViewById(R.id.text_remark01);

        // A non-empty commit date selects the layout with the time row, proof section and optional
        // remark. Otherwise those are hidden and text_remark is shown instead.
        if (corpUserCashout.getCashoutCommitDate() != null && !TextUtils.isEmpty(corpUserCashout.getCashoutCommitDate())) {
            // The proof image and its label appear only when a proof URL is present. Glide loads
            // it with the application instance rather than the fragment.
            if (corpUserCashout.getProofFileUrl() != null && !TextUtils.isEmpty(corpUserCashout.getProofFileUrl())) {
                img.setVisibility(View.VISIBLE);
                text_pingzheng.setVisibility(View.VISIBLE);

                final String url = corpUserCashout.getProofFileUrl();
                Glide.with(App.instance).load(url).into(img);

                // Tapping the proof opens HeadImageActivity with the image view and URL. This
                // casts the host activity to AppCompatActivity.
                view.findViewById(R.id.img).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                            HeadImageActivity.launch((AppCompatActivity) getActivity(), img, url);
                    }
                });
            } else {
                img.setVisibility(View.GONE);
                text_pingzheng.setVisibility(View.GONE);
            }
            ll_time.setVisibility(View.VISIBLE);
            img_line.setVisibility(View.VISIBLE);

            ll_pingzheng.setVisibility(View.VISIBLE);
            text_remark.setVisibility(View.GONE);
            // The remark line is shown only for a non-empty remark, prefixed with the label text.
            if (corpUserCashout.getRemark() != null && !TextUtils.isEmpty(corpUserCashout.getRemark())) {
                text_remark01.setVisibility(View.VISIBLE);
                text_remark01.setText("备注：" + corpUserCashout.getRemark());
            } else {
                text_remark01.setVisibility(View.GONE);
            }
        } else {
            ll_time.setVisibility(View.GONE);
            img_line.setVisibility(View.GONE);
            ll_pingzheng.setVisibility(View.GONE);
            text_remark.setVisibility(View.VISIBLE);
        }


        // The dialog is shown before its width and content are set. The close button dismisses
        // whatever dialog this field last held.
        dialog = new AlertDialog.Builder(getActivity()).create();
        dialog.show();
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        final WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // Width is the screen width minus 40 dp. For example, on a 1080 px screen where dip2px
        // returns 120 px, the dialog is 960 px wide.
        lp.width = display.getWidth() - DpToPxUTil.dip2px(getActivity(), 40.0F);
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().setContentView(view);


    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Puts the tab selector into the arguments, where onCreateView and setUserVisibleHint read it
     * back.
     */
    public static Fragment newInstance(int state, Context context) {
        IncomeFragment fragment = new IncomeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(DATA, state);
        fragment.setArguments(bundle);
        // Each instance keeps its own context for the loading indicator, used only until the fragment
        // is attached; from then on its activity is used.
        fragment.mContext = context;
        return fragment;
    }


    @Override
    public void onRefresh() {
        if (state == 0) {
            inpageIndex = 1;
        } else if (state == 1) {
            outpageIndex = 1;
        } else if (state == 2) {
            crashpageIndex = 1;
        }
        getData();

    }

    @Override
    public void onLoadMore() {
        if (state == 0) {
            inpageIndex ++;
        } else if (state == 1) {
            outpageIndex++;
        } else if (state == 2) {
            crashpageIndex++;
        }
        getData();

    }
}
