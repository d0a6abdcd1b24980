/*
 * Adapter for a school's detail rows. Each row shows an item title and then either a nested list,
 * filled through TeseAdapter inside a NoScrollListView, or a single string value. The string value
 * can be clickable: a note id opens ArticleDetailActivity, otherwise a subject opens
 * TextDescActivity with the title and the subject. Clickable values get a link icon and the F76548
 * color. When isZhankai is false, the row count is capped at maxSize; setData toggles this flag
 * and refreshes the list. Row views are reused through a ViewHolder, so every branch resets
 * visibility, color and the click listener.
 */
package cn.com.ralrinix.parentchart.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.activity.ArticleDetailActivity;
import cn.com.ralrinix.parentchart.activity.TextDescActivity;
import cn.com.ralrinix.parentchart.bean.InternationalItemInfo;
import cn.com.ralrinix.parentchart.util.ActivityJump;
import cn.com.ralrinix.parentchart.view.NoScrollListView;

import java.util.List;

public class SchoolPTAdapter extends BaseAdapter {
    private Activity context;
    private String schoolId, partName;

    /**
     * When true, all items are shown. When false, at most maxSize items are shown.
     */
    private boolean isZhankai;
    private int maxSize;
    private List<InternationalItemInfo> list;

    public SchoolPTAdapter(Activity context, List<InternationalItemInfo> list, String schoolId, String partName, boolean isZhankai, int maxSize) {
        this.context = context;
        this.list = list;
        this.schoolId = schoolId;
        this.partName = partName;
        this.isZhankai = isZhankai;
        this.maxSize = maxSize;
    }

    public void setData(boolean isZhankai) {
        this.isZhankai = isZhankai;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // For example, with 7 items and maxSize 3, the collapsed count is 3 and the expanded count
        // is 7. With 2 items, both counts are 2.
        if (isZhankai) {
            return list.size();
        } else {
            if (list.size() > maxSize) {
                return maxSize;
            } else {
                return list.size();
            }
        }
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_schoolpt, null);

            viewHolder.text_title = (TextView) convertView.findViewById(R.id.text_title);
            viewHolder.ll_string = (RelativeLayout) convertView.findViewById(R.id.ll_string);
            viewHolder.img_haveurl = (ImageView) convertView.findViewById(R.id.img_haveurl);
            viewHolder.listvalue = (NoScrollListView) convertView.findViewById(R.id.listvalue);
            viewHolder.text_stringvalue = (TextView) convertView.findViewById(R.id.text_stringvalue);
            viewHolder.img_line = (ImageView) convertView.findViewById(R.id.img_line);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The comparison is with the full list size, not getCount. With 7 items collapsed to 3,
        // the third visible row (position 2) still shows its divider, and only position 6 hides
        // it.
        if (position == (list.size() - 1)) {
            viewHolder.img_line.setVisibility(View.GONE);
        } else {
            viewHolder.img_line.setVisibility(View.VISIBLE);
        }


        // A null item leaves the reused row's title and value views unchanged.
        final InternationalItemInfo iteminfo = list.get(position);
        if (iteminfo != null) {
            viewHolder.text_title.setText(iteminfo.getItemName());
            if (iteminfo.getItemListValue() != null && iteminfo.getItemListValue().size() != 0) {
                viewHolder.ll_string.setVisibility(View.GONE);
                viewHolder.listvalue.setVisibility(View.VISIBLE);


                // A new TeseAdapter is created on every bind, with the nested list passed straight
                // to it.
                viewHolder.listvalue.setAdapter(new TeseAdapter(context, iteminfo.getItemListValue()));
            } else {
                viewHolder.ll_string.setVisibility(View.VISIBLE);
                viewHolder.listvalue.setVisibility(View.GONE);

                viewHolder.text_stringvalue.setText(iteminfo.getItemStrValue());
                //判断是否有跳转链接
                //跳转博客帖子详情
                if (iteminfo.getItemNoteId() != null && !TextUtils.isEmpty(iteminfo.getItemNoteId())) {
                    viewHolder.img_haveurl.setVisibility(View.VISIBLE);
                    //设置颜色
                    viewHolder.text_stringvalue.setTextColor(context.getResources().getColor(R.color.colorF76548));

                    // The listener captures this row's final iteminfo, so the click opens the
                    // article for this row's note id.
                    viewHolder.ll_string.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putString("articleID", iteminfo.getItemNoteId());
                            ActivityJump.jumpActivity(context, ArticleDetailActivity.class, bundle);
                        }
                    });
                } else if (iteminfo.getItemSubject() != null && !TextUtils.isEmpty(iteminfo.getItemSubject())) {
                    viewHolder.img_haveurl.setVisibility(View.VISIBLE);
                    //设置颜色
                    viewHolder.text_stringvalue.setTextColor(context.getResources().getColor(R.color.colorF76548));

                    viewHolder.ll_string.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putString("title", iteminfo.getItemName());
                            bundle.putString("content", iteminfo.getItemSubject());
                            ActivityJump.jumpActivity(context, TextDescActivity.class, bundle);
                            // This is called right after starting TextDescActivity, to give it the
                            // activtiy_in enter animation and no exit animation. It needs the
                            // Activity-typed context.
                            context.overridePendingTransition(R.anim.activtiy_in, 0);


                        }
                    });

                } else {
                    // With neither a note id nor a subject, the arrow icon is hidden and the
                    // default text color is restored.
                    viewHolder.img_haveurl.setVisibility(View.GONE);
                    //设置颜色
                    viewHolder.text_stringvalue.setTextColor(context.getResources().getColor(R.color.color30373F));
                    // The listener is cleared so that a reused row does not keep a previous item's
                    // click target.
                    viewHolder.ll_string.setOnClickListener(null);

                }
            }
        }

        return convertView;
    }

    /**
     * 缓存view
     */
    class ViewHolder {
        TextView text_title, text_stringvalue;
        ImageView img_haveurl, img_line;
        RelativeLayout ll_string;

        NoScrollListView listvalue;


    }
}
