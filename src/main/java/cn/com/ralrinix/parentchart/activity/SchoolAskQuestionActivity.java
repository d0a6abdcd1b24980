/*
 * Collects a question about one school and posts it. onCreate reads the school from the extras and
 * wires the buttons. The gallery button goes through the permissions dispatcher before
 * jumpToGallery opens GalleryActivity, and onActivityResult keeps the returned picture paths.
 * Sending runs checkData, then upload when pictures are chosen, then ask. The loading dialog
 * appears in checkData and is hidden by ask's reply or by a failed upload. The anonymity flag and
 * the uploaded image list live in fields that ask reads.
 */
package cn.com.ralrinix.parentchart.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.answer.GalleryActivity;
import cn.com.ralrinix.parentchart.bean.QuestionListInfo;
import cn.com.ralrinix.parentchart.util.ActivityJump;
import cn.com.ralrinix.parentchart.web.service.AskService;
import cn.com.ralrinix.parentchart.web.service.OnResultlistener;
import cn.com.ralrinix.parentchart.web.service.UploadImagesService;

import com.obravex.common.dialog.LoadingUtil;

import java.util.ArrayList;
import java.util.List;

import permissions.dispatcher.PermissionRequest;

/**
 * Asking a question about one school, opened with "schoolId" and the school's name as "partName".
 * Up to 9 pictures go with it (uploaded first), and it can be sent anonymously; the new question
 * opens when it is sent.
 */
public class SchoolAskQuestionActivity extends FragmentActivity implements View.OnClickListener {

    /**
     * Passed to GalleryActivity as the selection limit and shown as the denominator of the picture
     * count, as in "3/9".
     */
    private final int MAX_SELECT_NUMBER = 9;

    private EditText editContent;
    private TextView textPicture;
    private ImageView imgNiming;
    private String schoolId;
    /**
     * 0 for a named question and 1 for an anonymous one. The anonymity button toggles it, and it
     * is sent as it stands.
     */
    private int isanonymity = 0;
    /**
     * Local paths picked in the gallery. imglist holds what the upload returned for them, and that
     * list is what ask sends.
     */
    private List<String> selectedModels = new ArrayList<>();
    private List<String> imglist = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_school_ask_question);
        // Without extras both values stay null, so schoolId goes out as null and the school name
        // view shows nothing.
        String partName = null;
        if (getIntent().getExtras() != null) {
            schoolId = getIntent().getExtras().getString("schoolId");
            partName = getIntent().getExtras().getString("partName");
        }
        ((TextView) findViewById(R.id.tv_title)).setText("提问");
        ((TextView) findViewById(R.id.tv_school_name)).setText(partName);
        findViewById(R.id.btn_topl_txt).setOnClickListener(this);
        findViewById(R.id.btn_topr_txt).setOnClickListener(this);
        findViewById(R.id.btn_gallery).setOnClickListener(this);
        imgNiming = (ImageView) findViewById(R.id.btn_niming);
        imgNiming.setOnClickListener(this);
        editContent = (EditText) findViewById(R.id.edit_content);
        textPicture = (TextView) findViewById(R.id.tv_picture_count);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_topl_txt:
                finish();
                break;
            case R.id.btn_topr_txt:
                checkData();
                break;
            case R.id.btn_gallery:
                SchoolAskQuestionActivityPermissionsDispatcher.jumpToGalleryWithCheck(this);
                break;
            case R.id.btn_niming:
                // Flips between 0 and 1 and swaps the icon so the button always shows the current
                // choice.
                isanonymity = isanonymity == 0 ? 1 : 0;
                imgNiming.setImageResource(isanonymity == 1 ? R.mipmap.img_ni02 : R.mipmap.img_ni01);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result from the gallery carrying its default result code is taken. The returned
        // list replaces the selection rather than adding to it, so three returned pictures make
        // the label read 3/9.
        if (requestCode == GalleryActivity.INSPECTION_DESC_REQUEST_CODE && resultCode == GalleryActivity.DEFAULT_RESULT_CODE && data != null) {
            ArrayList<String> selectList = data.getStringArrayListExtra(GalleryActivity.EXTRA_SELECT_LIST);
            if (selectList != null) {
                selectedModels = selectList;
                textPicture.setText(String.format("%d/%d", selectedModels.size(), MAX_SELECT_NUMBER));
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the grant results to the dispatcher that started the permission request from the
        // gallery button.
        SchoolAskQuestionActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Reached through jumpToGalleryWithCheck. The cast holds because selectedModels is only ever
     * assigned ArrayList instances.
     */
    void jumpToGallery() {
        GalleryActivity.startMe(this, MAX_SELECT_NUMBER, (ArrayList<String>) selectedModels);
    }

    /**
     * The rationale step shows nothing and goes straight on with the permission request.
     */
    void pshowRationaleForCamera(PermissionRequest request) {
        request.proceed();
    }

    void pshowRecordDenied() {
    }

    /**
     * Once the permission is refused for good, the positive button opens this package's page in
     * the system settings, where it can still be granted.
     */
    void pshowNotAsk() {
        new AlertDialog.Builder(this)
                .setMessage("需要读写权限，不开启将无法使用！")
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent();
                        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                        intent.setData(Uri.fromParts("package", getPackageName(), null));
                        startActivity(intent);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * Blank or whitespace-only text stops here before any dialog appears. From this point the
     * loading dialog stays up until ask's reply or a failed upload.
     */
    private void checkData() {
        if (TextUtils.isEmpty(editContent.getText().toString().trim())) {
            Toast.makeText(this, "内容不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        LoadingUtil.showLoading(this);
        // With no pictures selected nothing is uploaded, and ask sends imglist as it stands.
        if (selectedModels.isEmpty()) {
            ask();
        } else {
            upload();
        }
    }

    private void upload() {
        new UploadImagesService(this).uploadImages(selectedModels, new OnResultlistener() {
            @Override
            public void onResult(boolean isSuccess, int returnCode, Object object) {
                if (isSuccess) {
                    // On success the reply is the list of uploaded image references that ask sends
                    // instead of the local paths; on failure it is the error text.
                    imglist = (List<String>) object;
                    ask();
                } else {
                    LoadingUtil.hidding();
                    Toast.makeText(SchoolAskQuestionActivity.this, (String) object, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void ask() {
        // Only the school id, the text, the anonymity flag and the images are passed; the other
        // arguments are null.
        new AskService().Ask(null, schoolId, null, editContent.getText().toString(), isanonymity, imglist, null, new OnResultlistener() {
            @Override
            public void onResult(boolean isSuccess, int returnCode, Object object) {
                LoadingUtil.hidding();
                if (isSuccess) {
                    QuestionListInfo question = (QuestionListInfo) object;
                    // The new question's detail screen opens only when the reply carries its id.
                    // The form closes on any success and keeps its input on failure.
                    if (question != null && question.getQuestionId() != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("questionID", question.getQuestionId());
                        ActivityJump.jumpActivity(SchoolAskQuestionActivity.this, QuestionDetailActivity.class, bundle);
                    }
                    finish();
                } else {
                    Toast.makeText(SchoolAskQuestionActivity.this, (String) object, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
