/*
 * Posts a titled note about one school. onCreate reads the school from the extras and wires the
 * buttons, the gallery button opens GalleryActivity directly, and onActivityResult keeps the
 * returned picture paths. Sending runs checkData, then upload when pictures are chosen, then
 * share. The loading dialog appears in checkData and is hidden by share's reply or by a failed
 * upload.
 */
package cn.com.ralrinix.parentchart.activity;

import android.content.Intent;
import android.os.Bundle;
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
import cn.com.ralrinix.parentchart.web.service.CreateShareService;
import cn.com.ralrinix.parentchart.web.service.OnResultlistener;
import cn.com.ralrinix.parentchart.web.service.UploadImagesService;

import com.obravex.common.dialog.LoadingUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Sharing one's experience of a school (a note in its community), opened with "schoolId" and the
 * school's name as "partName". A title, the text, up to 9 pictures (uploaded first), optionally
 * anonymous.
 */
public class SchoolShareActivity extends FragmentActivity implements View.OnClickListener {

    /**
     * The selection limit handed to the gallery and shown in the picture count, as in "2/9".
     */
    private final int MAX_SELECT_NUMBER = 9;

    private EditText editTitle;
    private EditText editContent;
    private TextView textPicture;
    private ImageView imgNiming;
    private String schoolId;
    /**
     * 0 or 1, toggled by the anonymity button and sent with the note.
     */
    private int isanonymity = 0;
    private List<String> selectedModels = new ArrayList<>();
    /**
     * The uploaded image references that share sends. They are replaced by each successful upload
     * and reset to empty when no pictures are chosen.
     */
    private List<String> imglist = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_school_share);
        String partName = null;
        if (getIntent().getExtras() != null) {
            schoolId = getIntent().getExtras().getString("schoolId");
            partName = getIntent().getExtras().getString("partName");
        }
        ((TextView) findViewById(R.id.tv_title)).setText("分享经验");
        ((TextView) findViewById(R.id.tv_school_name)).setText(partName);
        findViewById(R.id.btn_topl_txt).setOnClickListener(this);
        findViewById(R.id.btn_topr_txt).setOnClickListener(this);
        findViewById(R.id.btn_gallery).setOnClickListener(this);
        imgNiming = (ImageView) findViewById(R.id.btn_niming);
        imgNiming.setOnClickListener(this);
        editTitle = (EditText) findViewById(R.id.edit_title);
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
                // The gallery opens here without a permission check. The cast holds because
                // selectedModels is only ever assigned ArrayList instances.
                GalleryActivity.startMe(this, MAX_SELECT_NUMBER, (ArrayList<String>) selectedModels);
                break;
            case R.id.btn_niming:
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
        // The returned list replaces the selection, so the label counts only what the gallery sent
        // back.
        if (requestCode == GalleryActivity.INSPECTION_DESC_REQUEST_CODE && resultCode == GalleryActivity.DEFAULT_RESULT_CODE && data != null) {
            ArrayList<String> selectList = data.getStringArrayListExtra(GalleryActivity.EXTRA_SELECT_LIST);
            if (selectList != null) {
                selectedModels = selectList;
                textPicture.setText(String.format("%d/%d", selectedModels.size(), MAX_SELECT_NUMBER));
            }
        }
    }

    /**
     * The title is checked before the text, so with both blank only the title message is shown.
     */
    private void checkData() {
        if (TextUtils.isEmpty(editTitle.getText().toString().trim())) {
            Toast.makeText(this, "标题不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(editContent.getText().toString().trim())) {
            Toast.makeText(this, "内容不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        LoadingUtil.showLoading(this);
        if (selectedModels.isEmpty()) {
            // Cleared so that references from an earlier upload in this screen are not sent with a
            // note that now has no pictures.
            imglist = new ArrayList<>();
            share();
        } else {
            upload();
        }
    }

    private void upload() {
        new UploadImagesService(this).uploadImages(selectedModels, new OnResultlistener() {
            @Override
            public void onResult(boolean isSuccess, int returnCode, Object object) {
                if (isSuccess) {
                    // On success the reply is the list of uploaded image references; on failure it
                    // is the error text, and share is not called.
                    imglist = (List<String>) object;
                    share();
                } else {
                    LoadingUtil.hidding();
                    Toast.makeText(SchoolShareActivity.this, (String) object, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void share() {
        // The school id, title, text, anonymity flag and images are passed, and the remaining
        // argument is null. Success shows a toast and closes the form; failure shows the reply
        // text and keeps the input.
        new CreateShareService().createShare(schoolId, editTitle.getText().toString(), editContent.getText().toString(),
                isanonymity, null, imglist, new OnResultlistener() {
            @Override
            public void onResult(boolean isSuccess, int returnCode, Object object) {
                LoadingUtil.hidding();
                if (isSuccess) {
                    Toast.makeText(SchoolShareActivity.this, "发布成功", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(SchoolShareActivity.this, (String) object, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
