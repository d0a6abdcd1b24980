/*
 * Screen for writing an answer to a question, or a follow-up when the isLike extra is set, with
 * optional images and inline links to users, schools, questions, posts and articles. Publishing
 * runs as a fixed chain: CheckData rejects blank text and shows a loader, getToken fetches one
 * upload token, and AskQuestion uploads each selected image with that token. The last successful
 * upload, or the absence of images, triggers askService, which rewrites link titles into key
 * markers and posts the answer. On success an AnswerEventBus event is posted and the screen
 * closes; a failed token request or upload hides the loader and shows a toast.
 */
package cn.com.ralrinix.parentchart.answer;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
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
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.activity.SearchFourActivity;
import cn.com.ralrinix.parentchart.activity.SearchPeopleActivity;
import cn.com.ralrinix.parentchart.bean.AnswerEventBus;
import cn.com.ralrinix.parentchart.bean.LianjieINfo;
import cn.com.ralrinix.parentchart.bean.UserInfo;
import cn.com.ralrinix.parentchart.util.ActivityJump;
import cn.com.ralrinix.parentchart.util.DpToPxUTil;
import cn.com.ralrinix.parentchart.view.NoScrollGridView;
import cn.com.ralrinix.parentchart.view.REditText;
import cn.com.ralrinix.parentchart.web.service.AnswerService;
import cn.com.ralrinix.parentchart.web.service.GetTokenService;
import cn.com.ralrinix.parentchart.web.service.OnResultlistener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obravex.common.dialog.LoadingUtil;
import com.obravex.common.utils.ScreenUtil;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import cn.com.ralrinix.parentchart.web.network.Web;

import de.greenrobot.event.EventBus;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class AskQuestionActivity extends FragmentActivity implements View.OnClickListener, TextWatcher {

    private ImageView btn_gallery;
    private TextView btn_topr_txt;
    private TextView tvtitle;
    private RelativeLayout gp_bottom;
    private REditText editAnswer;
    private NoScrollGridView girdpicture;
    private ScrollView scroll;
    /**
     * File paths of the picked images. The gallery result replaces the whole list, and the grid's
     * remove buttons shrink it. Its size is the count the upload callbacks wait for.
     */
    private List<String> selectedModels;
    private final int MAX_SELECT_NUMBER = 9;
    private final int MAX_EDIT_NUMBER = 1000;
    private TextView tvNumber;
    /**
     * Side length in pixels of each square grid cell, computed once in onCreate.
     */
    private int pictureH;
    private boolean isLike;//是不是追问
    private String QuestionID;
    private UploadManager uploadManager;
    /**
     * Number of images uploaded successfully in the current publish; AskQuestion resets it to
     * zero.
     */
    private int requestcoent;
    /**
     * Upload token from getToken, shared by every image upload of one publish.
     */
    private String Token;
    private String filename;
    /**
     * Toggled between 0 and 1 by setNiming, which swaps the icon to match.
     */
    private int isanonymity = 0;
    /**
     * Keys of the uploaded images, sent with the answer and cleared at the start of each publish.
     */
    private List<String> imglist = new ArrayList<>();
    private ImageView img_niming;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_answer_question);
        // The starting intent must carry extras. QuestionId is the question being answered, and
        // isLike defaults to false when absent.
        QuestionID = this.getIntent().getExtras().getString("QuestionId");
        isLike = this.getIntent().getExtras().getBoolean("isLike", false);
        uploadManager = new UploadManager(Web.uploadConfiguration());
        selectedModels = new ArrayList<>();
        this.tvtitle = (TextView) this.findViewById(R.id.tv_title);
        this.btn_gallery = (ImageView) this.findViewById(R.id.btn_gallery);
        btn_gallery.setOnClickListener(this);
        this.findViewById(R.id.btn_topl_txt).setOnClickListener(this);
        this.findViewById(R.id.btn_topr_txt).setOnClickListener(this);
        this.findViewById(R.id.btn_niming).setOnClickListener(this);
        this.findViewById(R.id.btn_people).setOnClickListener(this);
        this.findViewById(R.id.btn_sat).setOnClickListener(this);

        btn_topr_txt = (TextView) this.findViewById(R.id.btn_topr_txt);
        gp_bottom = (RelativeLayout) this.findViewById(R.id.gp_bottom);
        img_niming = (ImageView) findViewById(R.id.btn_niming);
        editAnswer = (REditText) this.findViewById(R.id.edit_answer);
        scroll = (ScrollView) this.findViewById(R.id.scroll);
        girdpicture = (NoScrollGridView) this.findViewById(R.id.girdpicture);
        editAnswer.addTextChangedListener(this);
        // The length filter caps input at 1000 characters, so the counter never passes 1000/1000.
        editAnswer.setFilters(new InputFilter[] {new InputFilter.LengthFilter(MAX_EDIT_NUMBER)});
        tvNumber = (TextView) this.findViewById(R.id.tv_number);
        tvNumber.setText(String.format("%d/%d", 0, MAX_EDIT_NUMBER));
        btn_topr_txt.setText("发布");
        // Follow-ups hide the gallery button, so they cannot carry images.
        if (isLike) {
            tvtitle.setText("追问");
            btn_gallery.setVisibility(View.GONE);
        } else {
            tvtitle.setText("回答问题");
            editAnswer.setHint("请留下你的答案...");
        }
        // Three cells per row, from the screen width minus 58dp of padding and gaps. For example,
        // on a 1080px screen where 58dp comes to 174px, each cell is (1080 - 174) / 3 = 302px.
        pictureH = (ScreenUtil.getScreenWidth() - DpToPxUTil.dip2px(this, 58)) / 3;
        // Scroll-change listeners on arbitrary views exist only from API 23, so on older devices
        // the keyboard stays open while scrolling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            scroll.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View view, int i, int i1, int i2, int i3) {
                    InputMethodManager inputMethodManager = (InputMethodManager) AskQuestionActivity.this
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Hides the keyboard on every scroll step; getCurrentFocus() must return a
                    // view for the token lookup to work.
                    inputMethodManager.hideSoftInputFromWindow(AskQuestionActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On a gallery result, a non-null list replaces the current selection completely, and a
        // new adapter rebuilds the grid.
        if (requestCode == GalleryActivity.INSPECTION_DESC_REQUEST_CODE && resultCode == GalleryActivity.DEFAULT_RESULT_CODE) {
            ArrayList<String> selectList = data.getStringArrayListExtra("select_list");
            if (selectList != null) {
                selectedModels = selectList;
                girdpicture.setAdapter(new ImageAdapter());
            }
        }
        // Code 100 comes from the people search opened by btn_people. The chosen user becomes a
        // type-1 link, shown as @nickname with the key #nickname[用户]#.
        if (requestCode == 100 && resultCode == 100) {
            if (data != null) {
                if (data.getExtras() != null) {
                    UserInfo userbean = (UserInfo) data.getExtras().getSerializable("info");
                    LianjieINfo lianjieINfo = new LianjieINfo();
                    lianjieINfo.setPageKeyURL("#" + userbean.getNickName() + "[用户]#");
                    lianjieINfo.setUrlTitle("@" + userbean.getNickName());
                    lianjieINfo.setUrlType(1);
                    lianjieINfo.setPageID(userbean.getUserId());
                    setTopic(lianjieINfo);
                }
            }

        }

        // Code 1000 comes from the combined search opened by btn_sat. The type picks the bracketed
        // label in the key: 2 school, 3 question, 4 and 6 article, 5 post; type 6 also keeps
        // oriURL. Any other type leaves the key and title unset but still records type and page
        // id.
        if (requestCode == 1000 && resultCode == 1000) {
            if (data != null) {
                if (data.getExtras() != null) {
                    int type = data.getExtras().getInt("type");
                    String urlTitle = data.getExtras().getString("urlTitle");
                    String pageId = data.getExtras().getString("pageId");
                    LianjieINfo lianjieINfo = new LianjieINfo();
                    if (type == 2) {
                        //学校
                        lianjieINfo.setPageKeyURL("#" + urlTitle + "[学校]#");
                        lianjieINfo.setUrlTitle(urlTitle);
                    } else if (type == 3) {
                        //问题
                        lianjieINfo.setPageKeyURL("#" + urlTitle + "[问题]#");
                        // Long question titles are shortened for display. A 15-character title
                        // shows its first 9 characters plus "...", while a title of 12 or fewer
                        // characters is shown whole.
                        if (urlTitle.length() > 12) {
                            lianjieINfo.setUrlTitle(urlTitle.substring(0, 9) + "...");//超过12个字时取前9个，后面替换为...
                        } else {
                            lianjieINfo.setUrlTitle(urlTitle);
                        }
                    } else if (type == 5) {
                        //贴子
                        lianjieINfo.setPageKeyURL("#" + urlTitle + "[帖子]#");
                        lianjieINfo.setUrlTitle(urlTitle);
                    } else if (type == 4) {
                        //文章
                        lianjieINfo.setPageKeyURL("#" + urlTitle + "[文章]#");
                        lianjieINfo.setUrlTitle(urlTitle);
                    } else if (type == 6) {
                        lianjieINfo.setPageKeyURL("#" + urlTitle + "[文章]#");
                        lianjieINfo.setUrlTitle(urlTitle);
                        lianjieINfo.setOriURL(data.getExtras().getString("oriURL"));
                    }
                    lianjieINfo.setUrlType(type);
                    lianjieINfo.setPageID(pageId);
                    setTopic(lianjieINfo);
                }
            }
        }
    }

    /**
     * 设置话题
     *
     * @param lianjieINfo
     */
    private void setTopic(LianjieINfo lianjieINfo) {
        // The edit text keeps the link object, and askService later reads all links back through
        // getObjects.
        editAnswer.setObject(lianjieINfo);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.btn_gallery:
            // Goes through the permission dispatcher, so the gallery opens only once storage write
            // permission is held.
            AskQuestionActivityPermissionsDispatcher.jumpToGalleryWithCheck(AskQuestionActivity.this);
            break;
        case R.id.btn_topl_txt:
            finish();
            break;
        case R.id.btn_topr_txt:
            CheckData();
            break;
        case R.id.btn_niming:
            setNiming();
            break;
        case R.id.btn_people:
            // Request codes 100 and 1000 here must match the checks in onActivityResult.
            ActivityJump.jumpforResultActivity(AskQuestionActivity.this, SearchPeopleActivity.class, new Bundle(), 100);
            break;
        case R.id.btn_sat:
            ActivityJump.jumpforResultActivity(AskQuestionActivity.this, SearchFourActivity.class, new Bundle(), 1000);
            break;
        default:
            break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the grant result so the dispatcher can resume jumpToGallery or report the
        // denial; without this call, a first-time grant would not open the gallery.
        AskQuestionActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE})
    protected void jumpToGallery() {
        // Hands the limit of 9 and the current selection to the gallery. The cast needs
        // selectedModels to be an ArrayList, which both places that assign it satisfy.
        GalleryActivity.startMe(AskQuestionActivity.this, MAX_SELECT_NUMBER, (ArrayList<String>) selectedModels);
    }

    /**
     * A plain denial does nothing, so tapping the gallery button simply has no visible effect.
     */
    @OnPermissionDenied(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void pshowRecordDenied() {
    }

    /**
     * Reached after "never ask again"; the positive button opens this app's system settings page,
     * where the permission can be granted by hand.
     */
    @OnNeverAskAgain(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void pshowNotAsk() {
        new AlertDialog.Builder(this)
                .setMessage("需要读写权限，不开启将无法使用！")
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 跳转到应用详情设置页面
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
     * Goes straight to the system request without showing any rationale.
     */
    @OnShowRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void pshowRationaleForCamera(PermissionRequest request) {
        request.proceed();
    }

    /**
     * Holds one grid cell's views in the cell's tag, so recycled cells skip findViewById.
     */
    class ViewHolder {
        public ImageView img;
        public ImageView img_remove;
        public RelativeLayout rl_picture;
    }

    /**
     * Shows each path in selectedModels as a square thumbnail with a remove button.
     */
    private class ImageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return selectedModels.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(AskQuestionActivity.this).inflate(R.layout.item_askpicture, null);
                viewHolder.img = (ImageView) convertView.findViewById(R.id.img);
                viewHolder.img_remove = (ImageView) convertView.findViewById(R.id.img_remove);
                viewHolder.rl_picture = (RelativeLayout) convertView.findViewById(R.id.rl_picture);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // Assumes the cell's layout params are LinearLayout ones. The size is reapplied on
            // every bind, whether the cell is new or recycled.
            LinearLayout.LayoutParams paramsR =
                    (LinearLayout.LayoutParams) viewHolder.rl_picture.getLayoutParams();
            paramsR.width = pictureH;
            paramsR.height = pictureH;
            viewHolder.rl_picture.setLayoutParams(paramsR);
            // Loads the local file as a bitmap and skips Glide's disk cache.
            Glide.with(AskQuestionActivity.this).load("file://" + selectedModels.get(position)).asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.NONE).into(viewHolder.img);
            // The listener captures this bind's position. Removing an entry shifts later paths
            // down, and notifyDataSetChanged rebinds the cells so each button then points at its
            // new position.
            viewHolder.img_remove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedModels.remove(position);
                    notifyDataSetChanged();
                }
            });

            return convertView;
        }
    }

    /**
     * 检查输入的内容
     */
    public void CheckData() {
        // Whitespace-only text counts as empty. The loader shown next is hidden only by a failure
        // callback or by askService's result.
        if (TextUtils.isEmpty(editAnswer.getText().toString().trim())) {
            Toast.makeText(AskQuestionActivity.this, "内容不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        LoadingUtil.showLoading(AskQuestionActivity.this);
        getToken();
    }

    private void AskQuestion() {
        // Clears keys from an earlier attempt and resets the counter, so a retry after a failed
        // upload starts from zero.
        if (imglist != null) {
            imglist.clear();
        }
        requestcoent = 0;
        // All uploads start at once; each completes asynchronously, and the last success sends the
        // answer.
        if (selectedModels != null && selectedModels.size() != 0) {
            for (int i = 0; i < selectedModels.size(); i++) {
                setImageToHeadView(selectedModels.get(i));
            }
        } else {
            askService();
        }
    }

    /**
     * Removes, in place, each later link whose key equals an earlier one, keeping the first. j
     * counts down so that removals do not shift indexes still to be checked. For keys A, B, A, C,
     * B the result is A, B, C. The list passed in is the one changed and returned.
     */
    private List<LianjieINfo> vremoveDuplicate(List<LianjieINfo> list) {
        for (int i = 0; i < list.size() - 1; i++) {
            for (int j = list.size() - 1; j > i; j--) {

                if (list.get(i).getPageKeyURL().equals(list.get(j).getPageKeyURL())) {
                    list.remove(j);
                }
            }
        }
        return list;
    }


    public void askService() {
        // The visible text shows link titles; the loop swaps each title for its key marker before
        // sending.
        String description = editAnswer.getText().toString();
        List<LianjieINfo> DatasList = new ArrayList<>();
        DatasList.addAll(this.editAnswer.getObjects());
        if (DatasList.size() != 0) {
            // list is the same object as DatasList, so the indexing of DatasList below reads the
            // deduplicated entries.
            List<LianjieINfo> list = vremoveDuplicate(DatasList);
            for (int i = 0; i < list.size(); i++) {
                // User links appear in the text as @name and are replaced whole. Other links
                // appear as # followed by the title, so "#Foo" for school Foo becomes "#Foo[学校]#".
                // replace changes every occurrence in the text.
                if (DatasList.get(i).getUrlType() == 1) {
                    description = description.replace(DatasList.get(i).getUrlTitle(), DatasList.get(i).getPageKeyURL());
                } else {
                    description = description.replace("#" + DatasList.get(i).getUrlTitle(), DatasList.get(i).getPageKeyURL());
                }
            }
        }
        AnswerService as = new AnswerService();
        // Sends the raw link objects from the editor together with the rewritten description and
        // the uploaded keys in imglist.
        as.Answer(editAnswer.getObjects(), isLike, QuestionID, description, null, null, 0, imglist, null, new OnResultlistener() {
            @Override
            public void onResult(boolean isSuccess, int returnCode, Object object) {
                LoadingUtil.hidding();
                if (isSuccess) {
                    // On success, subscribers to AnswerEventBus are notified and the screen
                    // closes. On failure, the result object is shown as the toast text, so it must
                    // be a String.
                    EventBus.getDefault().post(new AnswerEventBus(false, -1, null));
                    AskQuestionActivity.this.finish();
                } else {
                    Toast.makeText(AskQuestionActivity.this, (String) object, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void getToken() {
        // One token per publish; the name sent with the request is the current time in
        // milliseconds plus ".jpg".
        filename = System.currentTimeMillis() + ".jpg";
        GetTokenService getTokenService = new GetTokenService(this);
        getTokenService.getUploadToken(filename, 1, new OnResultlistener() {
            @Override
            public void onResult(boolean isSuccess, int returnCode, Object object) {
                // Only a successful token response continues the chain into AskQuestion.
                if (isSuccess) {
                    Token = (String) object;
                    AskQuestion();
                } else {
                    LoadingUtil.hidding();
                    Toast.makeText(AskQuestionActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private Bitmap getimage(String srcPath) {
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        newOpts.inJustDecodeBounds = true;// 设置成了true,不占用内存，只获取bitmap宽高
        // This first decode fills only outWidth and outHeight.
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, newOpts);
        newOpts.inJustDecodeBounds = false;

        int w = newOpts.outWidth;
        int h = newOpts.outHeight;
        float hh = 800f;
        float ww = 480f;
        int be = 1;
        // The sample size aims for about 480 wide in landscape or 800 high in portrait. A
        // 4000x3000 photo gives be = (int)(4000 / 480) = 8, decoding at roughly 500x375. Square or
        // small images keep be = 1.
        if (w > h && w > ww) {
            be = (int) (newOpts.outWidth / ww);
        } else if (w < h && h > hh) {
            be = (int) (newOpts.outHeight / hh);
        }
        // Keeps inSampleSize at least 1.
        if (be <= 0) {
            be = 1;
        }
        newOpts.inSampleSize = be;
        bitmap = BitmapFactory.decodeFile(srcPath, newOpts);

        return compressImage(bitmap);
    }

    /**
     * Re-encodes the bitmap as JPEG, lowering quality by 10 until the output is at most 100 KB,
     * then decodes it back into a Bitmap. The first loop pass repeats quality 100 before lowering
     * it, so the steps run 100, 100, 90, 80 and so on.
     */
    private Bitmap compressImage(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
        while (baos.toByteArray().length / 1024 > 100) {  //循环判断如果压缩后图片是否大于100kb,大于继续压缩
            baos.reset();//重置baos即清空baos
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里压缩options%，把压缩后的数据存放到baos中
            options -= 10;//每次都减少10
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());//把压缩后的数据baos存放到ByteArrayInputStream中
        return BitmapFactory.decodeStream(isBm, null, null);//把ByteArrayInputStream数据生成图片
    }

    /**
     * Uploads one selected file with the shared token under the key "millis + path". A failed
     * upload hides the loading indicator and shows a toast, and the answer is sent only after
     * every image has succeeded.
     */
    private void setImageToHeadView(String path) {
        Bitmap bitmap = getimage(path);
        byte[] b = Bitmap2Bytes(bitmap);
        uploadManager.put(path, System.currentTimeMillis() + path, Token,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        if (info.statusCode == HttpURLConnection.HTTP_OK) {
                            // Keys are added in completion order, not selection order.
                            imglist.add(key);
                            requestcoent = requestcoent + 1;
                            if (requestcoent == selectedModels.size()) {
                                askService();
                                return;
                            }
                        } else {
                            LoadingUtil.hidding();
                            Toast.makeText(AskQuestionActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, null);
    }

    /**
     * Encodes losslessly as PNG, for which the quality argument is ignored, and returns the bytes.
     */
    private byte[] Bitmap2Bytes(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }

    /**
     * Flips isanonymity between 0 and 1 and shows img_ni02 for 1 and img_ni01 for 0.
     */
    private void setNiming() {
        if (isanonymity == 0) {
            isanonymity = 1;
            img_niming.setImageResource(R.mipmap.img_ni02);
        } else {
            isanonymity = 0;
            img_niming.setImageResource(R.mipmap.img_ni01);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence s, int i, int i1, int i2) {
        // The publish button looks active and is clickable only while the text is non-empty;
        // clearing the text greys it out again.
        if (s.toString().length() > 0) {
            this.btn_topr_txt.setTextColor(getResources().getColor(R.color.white));
            btn_topr_txt.setClickable(true);
            btn_topr_txt.setBackground(getResources().getDrawable(R.drawable.shape_e96c53));
        } else {
            this.btn_topr_txt.setTextColor(getResources().getColor(R.color.colorAB));
            btn_topr_txt.setBackground(getResources().getDrawable(R.drawable.shape_bggray));
            btn_topr_txt.setClickable(false);
        }
        // Shows the current length against the 1000 cap, for example 37/1000.
        tvNumber.setText(String.format("%d/%d", s.toString().length(), MAX_EDIT_NUMBER));

    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
