/*
 * Shows the signed-in user's certificates in a list behind a multiple-status view. onCreate binds
 * the views, makes the status view's retry button call getData, and calls getData once itself.
 * getData shows the loading state and asks the service for the stored user's list. Its reply
 * switches the view to content, empty or error.
 */
package cn.com.ralrinix.parentchart.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.adapter.CertificateAdapter;
import cn.com.ralrinix.parentchart.bean.Certificate;
import cn.com.ralrinix.parentchart.common.framework.BaseActivity;
import cn.com.ralrinix.parentchart.util.BTPreferences;
import cn.com.ralrinix.parentchart.web.service.GetCertificateListService;
import cn.com.ralrinix.parentchart.web.service.OnResultlistener;

import com.classic.common.MultipleStatusView;

import java.util.List;

/**
 * The signed-in user's certificates (from the points game's card button), one row each.
 */
public class CertificateActivity extends BaseActivity {
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.list)
    ListView list;
    @Bind(R.id.main_multiplestatusview)
    MultipleStatusView mainMultiplestatusview;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certificate);
        // Binding has to follow setContentView, because the binder looks the views up in the
        // inflated layout.
        ButterKnife.bind(this);
        mainMultiplestatusview.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();
            }
        });
        getData();
    }

    private void getData() {
        mainMultiplestatusview.showLoading();
        // The user id is read from the stored user on every call, so a retry uses whoever is
        // signed in at that moment.
        String userId = BTPreferences.getInstance(this).getmUser().getUserId();
        new GetCertificateListService().getCertificateList(userId, new OnResultlistener() {
            @Override
            public void onResult(boolean isSuccess, int ret, Object obj) {
                if (isSuccess) {
                    // On success the reply object is the certificate list. A null or empty list
                    // shows the empty state instead of an empty ListView.
                    List<Certificate> certificates = (List<Certificate>) obj;
                    if (certificates == null || certificates.size() == 0) {
                        mainMultiplestatusview.showEmpty();
                    } else {
                        mainMultiplestatusview.showContent();
                        list.setAdapter(new CertificateAdapter(CertificateActivity.this, certificates));
                    }
                } else {
                    // On failure the reply object is the error text, shown as a toast while the
                    // status view offers retry.
                    mainMultiplestatusview.showError();
                    Toast.makeText(CertificateActivity.this, (String) obj, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Reached through the binder's debouncing listener; the back image is the only id bound to it.
     */
    @OnClick(R.id.img_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }
}
