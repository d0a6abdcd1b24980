/*
 * Collects the question text, optional linked users or pages and picked images, then publishes
 * them in a fixed order. CheckData validates the text and shows the loading dialog. upload runs
 * only when images were picked and stores its returned list in imglist. askService rewrites link
 * titles into page keys before calling AskService. The static acitivty field exposes the live
 * instance, so onCreate sets it and onDestroy clears it. The picked image paths live in
 * selectedModels: the gallery result replaces that list, the grid's remove buttons shrink it, and
 * the gallery and the uploader both read it.
 */
package cn.com.ralrinix.parentchart.answer;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.activity.QuestionDetailActivity;
import cn.com.ralrinix.parentchart.activity.SearchFourActivity;
import cn.com.ralrinix.parentchart.activity.SearchPeopleActivity;
import cn.com.ralrinix.parentchart.bean.LianjieINfo;
import cn.com.ralrinix.parentchart.bean.QuestionListInfo;
import cn.com.ralrinix.parentchart.bean.UserInfo;
import cn.com.ralrinix.parentchart.util.ActivityJump;
import cn.com.ralrinix.parentchart.view.NoScrollGridView;
import cn.com.ralrinix.parentchart.view.REditText;
import cn.com.ralrinix.parentchart.web.service.AskService;
import cn.com.ralrinix.parentchart.web.service.OnResultlistener;
import cn.com.ralrinix.parentchart.web.service.UploadImagesService;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obravex.common.dialog.LoadingUtil;

import java.util.ArrayList;
import java.util.List;

import permissions.dispatcher.PermissionRequest;

/**
 * Screen for asking a question, under a tag when opened with "tagId" (and its name as "title").
 * The text can carry linked users or pages and up to 9 images, and can be sent anonymously.
 * Publishing fetches an upload token, uploads every image, sends the question, then opens it. The
 * question screen closes this one (through acitivty) when the user leaves it.
 */
public class AnswerQuestionActivity extends FragmentActivity implements View.OnClickListener, TextWatcher {

    /** The open ask screen, or null. */
    public static AnswerQuestionActivity acitivty;

    /**
     * Largest number of images the user may pick; it is passed to GalleryActivity.startMe each
     * time the gallery opens.
     */
    private final int MAX_SELECT_NUMBER = 9;
    /**
     * Character cap on the question: the LengthFilter in onCreate enforces it, and the counter
     * shows it as the denominator, e.g. "37/1000".
     */
    private final int MAX_EDIT_NUMBER = 1000;

    private TextView btn_topr_txt;
    private TextView tvNumber;
    private REditText editAnswer;
    private NoScrollGridView girdpicture;
    private ImageView img_niming;
    /**
     * Local file paths of the picked images. Every value assigned here is an ArrayList (the
     * initial one or the one from getStringArrayListExtra), which the cast in jumpToGallery relies
     * on.
     */
    private List<String> selectedModels = new ArrayList<>();
    /**
     * Values returned by a successful upload and sent with the question; stays empty when no image
     * was picked, because upload is then skipped.
     */
    private List<String> imglist = new ArrayList<>();
    /**
     * Tag from the "tagId" extra; null when the screen opens without extras or without that key,
     * and passed to AskService as is.
     */
    private String tagId;
    /**
     * Anonymity flag sent with the question; it is only ever 0 or 1, flipped by the anonymity
     * button.
     */
    private int isanonymity = 0;

    /**
     * Reads the extras before building the views because the tag row depends on title: an empty or
     * missing title hides the row, otherwise it shows "#" plus the title.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer_question);
        // Set before anything else so other screens can reach this instance while it lives; a
        // later instance overwrites it.
        acitivty = this;
        String title = null;
        if (getIntent().getExtras() != null) {
            tagId = getIntent().getExtras().getString("tagId");
            title = getIntent().getExtras().getString("title");
        }
        ((TextView) findViewById(R.id.tv_title)).setText("提问");
        TextView tvTag = (TextView) findViewById(R.id.tv_tag);
        if (TextUtils.isEmpty(title)) {
            tvTag.setVisibility(View.GONE);
        } else {
            tvTag.setText("#" + title);
        }
        findViewById(R.id.btn_topl_txt).setOnClickListener(this);
        btn_topr_txt = (TextView) findViewById(R.id.btn_topr_txt);
        btn_topr_txt.setOnClickListener(this);
        btn_topr_txt.setText("发布");
        findViewById(R.id.btn_gallery).setOnClickListener(this);
        findViewById(R.id.btn_people).setOnClickListener(this);
        findViewById(R.id.btn_sat).setOnClickListener(this);
        img_niming = (ImageView) findViewById(R.id.btn_niming);
        img_niming.setOnClickListener(this);
        editAnswer = (REditText) findViewById(R.id.edit_answer);
        editAnswer.addTextChangedListener(this);
        editAnswer.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_EDIT_NUMBER)});
        editAnswer.setHint("请写下你的问题...");
        tvNumber = (TextView) findViewById(R.id.tv_number);
        // Starts the counter at 0, since onTextChanged runs only once the text changes.
        tvNumber.setText(String.format("%d/%d", 0, MAX_EDIT_NUMBER));
        girdpicture = (NoScrollGridView) findViewById(R.id.girdpicture);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared only if it still points here, so destroying an older screen does not wipe a
        // newer screen that has already replaced it.
        if (acitivty == this) {
            acitivty = null;
        }
    }

    /**
     * Handles three results by request code: the gallery's new selection, a user from the people
     * search (100) and a page from the page search (1000). Each branch also needs its matching
     * result code and non-null data; any other result is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == GalleryActivity.INSPECTION_DESC_REQUEST_CODE && resultCode == GalleryActivity.DEFAULT_RESULT_CODE && data != null) {
            ArrayList<String> selectList = data.getStringArrayListExtra("select_list");
            if (selectList != null) {
                // The returned list replaces the old selection entirely. A new adapter is set here
                // because the grid has no adapter until the first pick.
                selectedModels = selectList;
                girdpicture.setAdapter(new ImageAdapter());
            }
        }
        // A user from SearchPeopleActivity: "@name" is shown and "#name[用户]#" is sent.
        if (requestCode == 100 && resultCode == 100 && data != null && data.getExtras() != null) {
            UserInfo userbean = (UserInfo) data.getExtras().getSerializable("info");
            LianjieINfo lianjieINfo = new LianjieINfo();
            lianjieINfo.setPageKeyURL("#" + userbean.getNickName() + "[用户]#");
            lianjieINfo.setUrlTitle("@" + userbean.getNickName());
            lianjieINfo.setUrlType(1);
            lianjieINfo.setPageID(userbean.getUserId());
            editAnswer.setObject(lianjieINfo);
        }
        // A page from SearchFourActivity, tagged by its type as AskQuestionActivity does.
        if (requestCode == 1000 && resultCode == 1000 && data != null && data.getExtras() != null) {
            int type = data.getExtras().getInt("type");
            String urlTitle = data.getExtras().getString("urlTitle");
            LianjieINfo lianjieINfo = new LianjieINfo();
            // Each type gets its own bracket label in the page key. The editor shows the plain
            // title, except for questions.
            if (type == 2) {
                lianjieINfo.setPageKeyURL("#" + urlTitle + "[学校]#");
                lianjieINfo.setUrlTitle(urlTitle);
            } else if (type == 3) {
                lianjieINfo.setPageKeyURL("#" + urlTitle + "[问题]#");
                // A question title over 12 characters is cut to 9 plus "...": a 15-character title
                // shows as 12 characters, while the key keeps the full title.
                lianjieINfo.setUrlTitle(urlTitle.length() > 12 ? urlTitle.substring(0, 9) + "..." : urlTitle);
            } else if (type == 5) {
                lianjieINfo.setPageKeyURL("#" + urlTitle + "[帖子]#");
                lianjieINfo.setUrlTitle(urlTitle);
            } else if (type == 4 || type == 6) {
                lianjieINfo.setPageKeyURL("#" + urlTitle + "[文章]#");
                lianjieINfo.setUrlTitle(urlTitle);
                if (type == 6) {
                    lianjieINfo.setOriURL(data.getExtras().getString("oriURL"));
                }
            }
            // Set for every type, so that askService can tell user links (1) from page links by
            // this value.
            lianjieINfo.setUrlType(type);
            lianjieINfo.setPageID(data.getExtras().getString("pageId"));
            editAnswer.setObject(lianjieINfo);
        }
    }

    /**
     * Each button maps to one action; publishing goes through CheckData, which rejects empty text.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_gallery:
                // The gallery is opened through the dispatcher's permission check; jumpToGallery
                // is what runs once access is there.
                AnswerQuestionActivityPermissionsDispatcher.jumpToGalleryWithCheck(this);
                break;
            case R.id.btn_topl_txt:
                finish();
                break;
            case R.id.btn_topr_txt:
                CheckData();
                break;
            case R.id.btn_niming:
                // Toggles between 0 and 1 and swaps the icon to match, so the icon shows the value
                // that will be sent.
                isanonymity = isanonymity == 0 ? 1 : 0;
                img_niming.setImageResource(isanonymity == 1 ? R.mipmap.img_ni02 : R.mipmap.img_ni01);
                break;
            case R.id.btn_people:
                // Request codes 100 and 1000 here must match the checks in onActivityResult.
                ActivityJump.jumpforResultActivity(this, SearchPeopleActivity.class, new Bundle(), 100);
                break;
            case R.id.btn_sat:
                ActivityJump.jumpforResultActivity(this, SearchFourActivity.class, new Bundle(), 1000);
                break;
            default:
                break;
        }
    }

    /**
     * Hands the grant results to the dispatcher so that the pending gallery request can go on or
     * end.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        AnswerQuestionActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Passes the cap and the current selection to the gallery; the gallery's result then replaces
     * selectedModels in onActivityResult.
     */
    protected void jumpToGallery() {
        GalleryActivity.startMe(this, MAX_SELECT_NUMBER, (ArrayList<String>) selectedModels);
    }

    /**
     * A plain denial does nothing; the gallery button can be tapped again.
     */
    void pshowRecordDenied() {
    }

    /**
     * Explains that read/write permission is needed and offers this app's page in system settings,
     * where the permission can be granted by hand; cancel just closes the dialog.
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
     * No rationale is shown; the request goes on at once.
     */
    void pshowRationaleForCamera(PermissionRequest request) {
        request.proceed();
    }

    /**
     * Shows selectedModels in the grid. It reads the list live, so a removal appears after
     * notifyDataSetChanged.
     */
    private class ImageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return selectedModels.size();
        }

        @Override
        public Object getItem(int position) {
            return selectedModels.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(AnswerQuestionActivity.this).inflate(R.layout.item_askpicture, null);
            }
            ImageView img = (ImageView) convertView.findViewById(R.id.img);
            Glide.with(AnswerQuestionActivity.this).load("file://" + selectedModels.get(position)).asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.NONE).into(img);
            // The listener is set on every call, so a recycled view removes the image at its
            // current position, not the one it was first made for. Removal changes selectedModels
            // itself, which upload and the gallery read later.
            convertView.findViewById(R.id.img_remove).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedModels.remove(position);
                    notifyDataSetChanged();
                }
            });
            return convertView;
        }
    }

    /** Whitespace alone is no question. */
    public void CheckData() {
        if (TextUtils.isEmpty(editAnswer.getText().toString().trim())) {
            Toast.makeText(this, "内容不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // The loading dialog stays up across the upload and the ask; each callback path that ends
        // the flow hides it.
        LoadingUtil.showLoading(this);
        // Without images the upload step is skipped and imglist keeps its empty list.
        if (selectedModels.isEmpty()) {
            askService();
        } else {
            upload();
        }
    }

    /**
     * Uploads the files in selectedModels; on success the returned list goes into imglist before
     * askService runs, so the question carries it.
     */
    private void upload() {
        new UploadImagesService(this).uploadImages(selectedModels, new OnResultlistener() {
            @Override
            public void onResult(boolean isSuccess, int returnCode, Object object) {
                if (isSuccess) {
                    imglist = (List<String>) object;
                    askService();
                } else {
                    // On failure the object is the message to show, and the question is not sent.
                    LoadingUtil.hidding();
                    Toast.makeText(AnswerQuestionActivity.this, (String) object, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /** Sends the question with each linked title replaced by its page key. */
    public void askService() {
        String description = editAnswer.getText().toString();
        // Loops over a copy of the link list; the original list is what goes to AskService.
        List<LianjieINfo> links = new ArrayList<>(editAnswer.getObjects());
        for (LianjieINfo link : links) {
            // User links replace their shown "@name" title as it stands, while other links replace
            // the title preceded by "#". With user Ann, "hi @Ann" becomes "hi #Ann[用户]#"; with
            // school Foo, "#Foo" becomes "#Foo[学校]#". String.replace changes every occurrence.
            if (link.getUrlType() == 1) {
                description = description.replace(link.getUrlTitle(), link.getPageKeyURL());
            } else {
                description = description.replace("#" + link.getUrlTitle(), link.getPageKeyURL());
            }
        }
        // Sends the links, tag, rewritten text, anonymity flag and image list together in one
        // call.
        new AskService().Ask(editAnswer.getObjects(), null, tagId, description, isanonymity, imglist, null, new OnResultlistener() {
            @Override
            public void onResult(boolean isSuccess, int returnCode, Object object) {
                // Hidden first, so the dialog closes on both success and failure.
                LoadingUtil.hidding();
                if (isSuccess) {
                    QuestionListInfo question = (QuestionListInfo) object;
                    // With a question id the new question opens; without one this screen just
                    // closes. On failure the screen and its text stay and the message is shown.
                    if (question != null && question.getQuestionId() != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("questionID", question.getQuestionId());
                        ActivityJump.jumpActivity(AnswerQuestionActivity.this, QuestionDetailActivity.class, bundle);
                    } else {
                        finish();
                    }
                } else {
                    Toast.makeText(AnswerQuestionActivity.this, (String) object, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Runs on each edit: any non-empty text, even spaces, makes the publish button white and
     * clickable, and empty text greys it out. CheckData still rejects text that is blank.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.length() > 0) {
            btn_topr_txt.setTextColor(getResources().getColor(R.color.white));
            btn_topr_txt.setClickable(true);
            btn_topr_txt.setBackground(getResources().getDrawable(R.drawable.shape_e96c53));
        } else {
            btn_topr_txt.setTextColor(getResources().getColor(R.color.colorAB));
            btn_topr_txt.setBackground(getResources().getDrawable(R.drawable.shape_bggray));
            btn_topr_txt.setClickable(false);
        }
        // Counts characters as they are typed; the count stays within 1000 under the length
        // filter.
        tvNumber.setText(String.format("%d/%d", s.length(), MAX_EDIT_NUMBER));
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
