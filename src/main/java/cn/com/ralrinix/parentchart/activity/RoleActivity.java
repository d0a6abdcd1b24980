/*
 * Lets the user say whether they have a child and, if so, pick the child's birthday, then saves
 * both through ChangeUserInfoService. The havechild and childbirthday fields hold the current
 * choice. onCreate seeds them from the extras, the click handlers and the date dialog change them,
 * and initView redraws the two choice images and the birthday row after every change. A successful
 * save returns the updated UserInfo to the caller under "info" with result code
 * ResultCode.NICKACTIVITY.
 */
package cn.com.ralrinix.parentchart.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.bean.ResultCode;
import cn.com.ralrinix.parentchart.bean.UserInfo;
import cn.com.ralrinix.parentchart.common.framework.BaseActivity;
import cn.com.ralrinix.parentchart.web.service.ChangeUserInfoService;
import cn.com.ralrinix.parentchart.web.service.OnResultlistener;

import java.util.Calendar;

public class RoleActivity extends BaseActivity {
    private String title;
    private String havechild;
    private String childbirthday;
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.rl_save)
    RelativeLayout rlSave;
    @Bind(R.id.img_havachild)
    ImageView imgHavachild;
    @Bind(R.id.img_nochild)
    ImageView imgNochild;
    @Bind(R.id.text_day)
    TextView textDay;
    @Bind(R.id.rl_day)
    RelativeLayout rlDay;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_role);
        ButterKnife.bind(this);
        title = getIntent().getExtras().getString("title");
        if (getIntent().getExtras().getString("havechild")!=null){
            havechild = getIntent().getExtras().getString("havechild");
        }
        if (getIntent().getExtras().getString("childbirthday")!=null){
            childbirthday = getIntent().getExtras().getString("childbirthday");
        }
        textTitle.setText(title);
        rlSave.setVisibility(View.VISIBLE);
        initView();
    }

    private void initView() {
        // Only the exact string "1" counts as having a child. null, "nil" or any other value takes
        // the else branch, which also clears childbirthday so that a later save sends no birthday.
        if ("1".equals(havechild)) {//有孩子
            imgHavachild.setImageResource(R.mipmap.havechild01);
            imgNochild.setImageResource(R.mipmap.nochild01);
            rlDay.setVisibility(View.VISIBLE);
            if (childbirthday != null && !TextUtils.isEmpty(childbirthday)) {
                textDay.setText("孩子生日：" + childbirthday);
            } else {
                textDay.setText("孩子生日：" + "请选择孩子的出生日期");
            }
        } else {//没有孩子
            childbirthday = null;
            imgHavachild.setImageResource(R.mipmap.havechild02);
            imgNochild.setImageResource(R.mipmap.nochild02);
            rlDay.setVisibility(View.GONE);
        }

    }

    @OnClick({R.id.img_back, R.id.rl_save, R.id.img_havachild, R.id.img_nochild, R.id.rl_day})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_havachild:
                havechild = "1";
                initView();
                break;
            case R.id.img_nochild:
                havechild = "nil";
                childbirthday = null;
                initView();
                break;
            case R.id.rl_day:
                showDialogday();
                break;
            case R.id.rl_save:
                save();
                break;
        }
    }

    private void save() {
        // Only havechild and childbirthday are non-null among the service arguments, and
        // childbirthday is null whenever havechild is not "1", because initView clears it.
        new ChangeUserInfoService(this).ChangUserInfo(null, null, null, null, null, null, null, null, null, null, null, null, null, havechild, childbirthday, null, null, null, new OnResultlistener() {
            @Override
            public void onResult(boolean success, int state, Object pojo) {
                if (success) {
                    UserInfo mUserifo = (UserInfo) pojo;
                    Toast.makeText(RoleActivity.this, "设置成功！", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("info", mUserifo);
                    intent.putExtras(bundle);
                    // The caller gets the new UserInfo only on success; on failure the screen
                    // stays open and shows the service's message.
                    setResult(ResultCode.NICKACTIVITY, intent);
                    finish();
                } else {
                    Toast.makeText(RoleActivity.this, (String) pojo, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void showDialogday() {
        //获得日历实例
        final Calendar c = Calendar.getInstance();
        // The dialog opens on today's date. The picked month is zero-based as Calendar expects, so
        // choosing March 7 sets month 2 and MM still formats it as "03".
        DatePickerDialog dd = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker dp, int year, int month, int dayOfMonth) {
                c.set(year, month, dayOfMonth);
                childbirthday = "" + DateFormat.format("yyy-MM-dd", c);
                initView();
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE));
        dd.getDatePicker().setCalendarViewShown(false);
        dd.show();
        DatePicker picker = findDatePicker((ViewGroup) dd.getWindow().getDecorView());
        // Keeps the year, month and day spinners shown through the public API; only the presence
        // of the picker is checked.
        if (picker != null) {
            picker.setSpinnersShown(true);
        }

    }

    /**
     * Searches the dialog's view tree depth first and returns the first DatePicker met in child
     * order, or null when the group is null or contains none.
     */
    private DatePicker findDatePicker(ViewGroup group) {
        if (group != null) {
            for (int i = 0, j = group.getChildCount(); i < j; i++) {
                View child = group.getChildAt(i);
                if (child instanceof DatePicker) {
                    return (DatePicker) child;
                } else if (child instanceof ViewGroup) {
                    DatePicker result = findDatePicker((ViewGroup) child);
                    if (result != null)
                        return result;

                }
            }
        }

        return null;
    }
}
