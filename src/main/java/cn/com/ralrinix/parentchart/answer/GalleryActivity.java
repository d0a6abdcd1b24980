/*
 * Lets the user pick images stored on the device from a three-column grid, up to a maximum count,
 * and passes the chosen file paths on. startMe starts it for a result with the maximum and any
 * paths already chosen. onCreate reads those extras, and setData builds a GalleryAdapter over the
 * list that getBitmapPath loads from MediaStore. The adapter owns the selection list and calls
 * onSelect after each tap, which relabels the finish button. The finish button or the back key
 * then returns the paths to the caller as DEFAULT_RESULT_CODE; when form is 1, the button instead
 * forwards them to AnswerQuestionActivity and the back key just closes the page.
 */
package cn.com.ralrinix.parentchart.answer;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.TextView;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.util.ActivityJump;

import com.obravex.common.utils.ScreenUtil;
import com.obravex.common.view.SpacesItemDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 相册页
 *
 */
public class GalleryActivity extends FragmentActivity implements View.OnClickListener, GalleryAdapter.OnSelectListener {

    /**
     * 跳转到当前Activity的requestcode
     */
    public static final int INSPECTION_DESC_REQUEST_CODE = 0x0A;

    /**
     * 当前页面返回的resultcode
     */
    public static final int DEFAULT_RESULT_CODE = 0x0B;


    /**
     * Finish button in the top bar; its text shows the selected count against maxSelectedNumber
     * and is rewritten by setData and onSelect.
     */
    private TextView mFinishView;


    /**
     * Created in setData; onClick and onBackPressed read the selection from it, so they rely on
     * onCreate having already run setData.
     */
    private GalleryAdapter mPictureAdapter;

    /**
     * 最大显示的数量
     */
    public static final String EXTRA_MAX_SELECTED_NUMBER = "max_number";

    /**
     * 已选择的路径
     */
    public static final String EXTRA_SELECT_LIST = "select_list";
    /**
     * 标示从哪里过来的
     */
    private int form;
    /**
     * 最大显示的数量
     */
    private int maxSelectedNumber = 9;
    /**
     * 根据需求将值传回
     */
    private String tartId;

    /**
     * @param activity
     * @param maxNumber    最大显示的数量
     * @param selectedList 已选择的路径，可以为空
     */
    public static void startMe(Activity activity, int maxNumber, ArrayList<String> selectedList) {
        Intent intent = new Intent(activity, GalleryActivity.class);
        intent.putExtra(EXTRA_MAX_SELECTED_NUMBER, maxNumber);
        // The list may be null; the adapter then creates its own list on the first tap.
        intent.putExtra(EXTRA_SELECT_LIST, selectedList);
        // The caller matches INSPECTION_DESC_REQUEST_CODE and DEFAULT_RESULT_CODE in
        // onActivityResult and reads EXTRA_SELECT_LIST from the returned Intent.
        activity.startActivityForResult(intent, INSPECTION_DESC_REQUEST_CODE);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_picture);
        // form and tartId are read only when a "tagId" extra exists, and form comes from the
        // "from" key; without these extras form stays 0, so both the button and the back key
        // return a result.
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().containsKey("tagId")) {
            form = getIntent().getExtras().getInt("from");
            tartId = getIntent().getExtras().getString("tagId", "");
        }
        // A missing extra keeps the default of 9, the same as the field's initial value.
        maxSelectedNumber = getIntent().getIntExtra(EXTRA_MAX_SELECTED_NUMBER, 9);
        mFinishView = (TextView) findViewById(R.id.btn_topr_txt);
        mFinishView.setOnClickListener(this);
        // Runs after mFinishView is bound because setData writes its label.
        setData();
    }

    //设置显示图片集合
    public void setData() {

        // Paths chosen earlier; the adapter keeps this same list and adds or removes paths in it.
        List<String> selectedList = getIntent().getStringArrayListExtra(EXTRA_SELECT_LIST);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.picture_recycler);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new SpacesItemDecoration(ScreenUtil.dip2px(2)));
        // The image list is loaded here, before the adapter exists; if the query yields null, the
        // adapter reports zero items.
        mPictureAdapter = new GalleryAdapter(getBitmapPath(), selectedList, maxSelectedNumber);
        recyclerView.setAdapter(mPictureAdapter);
        mPictureAdapter.setOnSelectListener(this);
        // With 2 preselected paths and a maximum of 9, the format string receives 2 and 9; an
        // empty or null list shows the plain label.
        if (selectedList != null && selectedList.size() > 0) {
            mFinishView.setText(String.format(getResources().getString(R.string.gallery_complete_format), selectedList.size(), maxSelectedNumber));
        } else {
            mFinishView.setText(R.string.gallery_complete);
        }
    }

    @Override
    public void onBackPressed() {
        // form 1 closes with no result; any other value returns the current selection exactly as
        // the finish button does.
        if (form == 1) {
            finish();
        } else {
            Intent intent = new Intent();
            // The value is null if no list was passed in and nothing was tapped, since the adapter
            // only creates a list on the first tap.
            intent.putStringArrayListExtra(EXTRA_SELECT_LIST, (ArrayList<String>) mPictureAdapter.getSelectList());
            setResult(DEFAULT_RESULT_CODE, intent);
            finish();
        }

    }

    //获取图片路径
    private List<PictureModel> getBitmapPath() {
        List<PictureModel> mList = new ArrayList<>();
        //从sd卡获取图片路径
        getContentResolver();
        // Of these columns, only the path, size and modification time are read below.
        final String[] projection = {
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.SIZE,
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DATE_MODIFIED
        };
        // No selection or sort order is passed; FileComparator orders the list afterwards.
        Cursor mCursor = MediaStore.Images.Media.query(getContentResolver(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection);
        if (mCursor == null) {
            // Returns null rather than an empty list; GalleryAdapter.getItemCount treats null as
            // zero items.
            return null;
        }
        // getColumnIndexOrThrow throws IllegalArgumentException if a column is absent from the
        // cursor.
        final int column_index = mCursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        final int column_size = mCursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE);
        final int column_modify = mCursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_MODIFIED);

        while (mCursor.moveToNext()) {
            String path = mCursor.getString(column_index);
            long size = mCursor.getLong(column_size);
            Long time = mCursor.getLong(column_modify);
            // Keeps files larger than 10000 bytes whose path contains ".jpg" or ".png" anywhere;
            // the match is case-sensitive, so a 50000-byte "IMG.JPG" is skipped, as is an
            // 8000-byte "a.jpg".
            if (size > 10000 && (path.contains(".jpg") || path.contains(".png")))
                mList.add(new PictureModel(path, size, time));
        }
        mCursor.close();
        // Newest first by modification time.
        Collections.sort(mList, new FileComparator());
        return mList;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btn_topr_txt:
                // form 1 sends tartId under "tagId" and the selection under "list" to
                // AnswerQuestionActivity, then closes this page.
                if (form == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("tagId", tartId);
                    bundle.putSerializable("list", (Serializable) mPictureAdapter.getSelectList());
                    ActivityJump.jumpActivity(GalleryActivity.this, AnswerQuestionActivity.class, bundle);
                    finish();
                } else {
                    //Finish Go Back
                    Intent intent = new Intent();
                    intent.putStringArrayListExtra(EXTRA_SELECT_LIST, (ArrayList<String>) mPictureAdapter.getSelectList());
                    setResult(DEFAULT_RESULT_CODE, intent);
                    finish();
                }

                break;
        }
    }

    /**
     * Called by the adapter after every tap; selected is the selection size after the change, and
     * the callback also comes when a tap past the maximum was refused.
     */
    @Override
    public void onSelect(View view, int selected, int position) {
        if (selected == 0) {
            mFinishView.setText(R.string.gallery_complete);
        } else {
            mFinishView.setText(String.format(getResources().getString(R.string.gallery_complete_format), selected, maxSelectedNumber));
        }
    }

    //排序
    private class FileComparator implements Comparator<PictureModel> {
        /**
         * Orders by time, latest first: for times 100 and 200, compare returns 1, so 100 goes
         * after 200; equal times give 0, and because Collections.sort is stable such items keep
         * their query order.
         */
        public int compare(PictureModel f1, PictureModel f2) {

            if (f1.getTime() < f2.getTime()) {
                return 1;
            } else if (f1.getTime() == f2.getTime()) {
                return 0;
            } else {
                return -1;
            }
        }
    }
}
