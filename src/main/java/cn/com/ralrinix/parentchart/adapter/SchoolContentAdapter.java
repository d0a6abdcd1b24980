/*
 * Builds the rows for the items of one school section, each showing an item name and either a
 * single value or a nested list of sub-items. getView picks what a tap on the value opens. An item
 * with a note id opens an article, one with a subject URL opens a web page, and text longer than
 * 50 characters opens the description screen. Each nested sub-item opens the description screen on
 * its own. Rows are recycled through a ViewHolder, so the branches set visibility and click
 * listeners on each bind rather than relying on the inflated defaults.
 */
package cn.com.ralrinix.parentchart.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.activity.ArticleDetailActivity;
import cn.com.ralrinix.parentchart.activity.KcDescActivity;
import cn.com.ralrinix.parentchart.activity.WebViewActivity;
import cn.com.ralrinix.parentchart.bean.InternationalItemInfo;
import cn.com.ralrinix.parentchart.util.ActivityJump;
import cn.com.ralrinix.parentchart.view.ImgTextView;
import cn.com.ralrinix.parentchart.view.NoScrollListView;

import java.io.Serializable;
import java.util.List;

public class SchoolContentAdapter extends BaseAdapter {
    /**
     * Typed as Activity, not Context, because the click handlers call overridePendingTransition on
     * it after starting the next screen.
     */
    private Activity mContext;
    private List<InternationalItemInfo> list;
    private String partName;
    private String schoolId;

    public SchoolContentAdapter(Activity context, List<InternationalItemInfo> list, String partName, String schoolId) {
        this.mContext = context;
        this.list = list;
        this.partName = partName;
        this.schoolId = schoolId;
    }

    @Override
    public int getCount() {
        // Row count comes straight from list, so list must not be null.
        return list.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            //找到item对应的xml文件
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_schoolcontent, null);
            viewHolder.img_line = (ImageView) convertView.findViewById(R.id.img_line);
            viewHolder.text_name = (TextView) convertView.findViewById(R.id.text_name);
            viewHolder.text_value = (ImgTextView) convertView.findViewById(R.id.text_value);
            viewHolder.listck = (NoScrollListView) convertView.findViewById(R.id.listck);
            //设置标记，让控件可以复用
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Rows read their data from list by position; getItem and getItemId are not used for this.
        final InternationalItemInfo info = list.get(position);
        if (info != null) {
            viewHolder.text_name.setText(info.getItemName());
            // A null sub-item list and an empty one are treated alike: the single value is shown
            // and the nested list is hidden.
            if (info.getSubItemListValue() == null || info.getSubItemListValue().size() == 0) {
                viewHolder.text_value.setVisibility(View.VISIBLE);
                viewHolder.listck.setVisibility(View.GONE);
                // A note id takes precedence over every other link. This is the only branch that
                // passes true to setData; the other two calls in this file pass false.
                if (info.getItemNoteId() != null && !TextUtils.isEmpty(info.getItemNoteId())) {
                    viewHolder.text_value.setData(info.getItemStrValue(), true);
                    viewHolder.text_value.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Bundle bundle = new Bundle();
                            bundle.putString("articleID", info.getItemNoteId());
                            ActivityJump.jumpActivity(mContext, ArticleDetailActivity.class, bundle);
                        }
                    });
                } else {
                    // After the note id, a subject URL wins over the length test. For example, an
                    // item with a URL and 80 characters of text opens the web page, not the
                    // description screen.
                    if (info.getItemSubjectUrl() != null && !TextUtils.isEmpty(info.getItemSubjectUrl())) {
                        viewHolder.text_value.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("url", info.getItemSubjectUrl());
                                ActivityJump.jumpActivity(mContext, WebViewActivity.class, bundle);
                                mContext.overridePendingTransition(R.anim.activtiy_in, 0);
                            }
                        });
                    } else if (info.getItemStrValue() != null && info.getItemStrValue().length() > 50)
                        viewHolder.text_value.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("info", info);
                                ActivityJump.jumpActivity(mContext, KcDescActivity.class, bundle);
                                mContext.overridePendingTransition(R.anim.activtiy_in, 0);
                            }
                        });
                    else viewHolder.text_value.setOnClickListener(null);
                    // Clearing the listener for short text matters because a recycled row may
                    // still hold a listener bound to an earlier item.
                    viewHolder.text_value.setData(info.getItemStrValue(), false);
                }
            } else {
                // With sub-items present, the value line is hidden when it is empty. When it is
                // not empty, it is shown above the nested list and follows the same 50-character
                // rule.
                if (info.getItemStrValue() == null || TextUtils.isEmpty(info.getItemStrValue())) {
                    viewHolder.text_value.setVisibility(View.GONE);
                } else {
                    viewHolder.text_value.setVisibility(View.VISIBLE);
                    viewHolder.text_value.setData(info.getItemStrValue(), false);
                    if (info.getItemStrValue() != null && info.getItemStrValue().length() > 50)
                        viewHolder.text_value.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("info", info);
                                ActivityJump.jumpActivity(mContext, KcDescActivity.class, bundle);
                                mContext.overridePendingTransition(R.anim.activtiy_in, 0);
                            }
                        });
                    else viewHolder.text_value.setOnClickListener(null);
                }
                viewHolder.listck.setVisibility(View.VISIBLE);
                // A fresh CkAdapter is created on every bind, so the nested list always reflects
                // this item's sub-items even on a recycled row.
                viewHolder.listck.setAdapter(new CkAdapter(mContext, info.getSubItemListValue()));
                viewHolder.listck.setOnItemClickListener(new AdapterView.OnItemClickListener() {      //展开后对应跳转
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        Bundle bundle = new Bundle();
                        // Position i indexes the same sub-item list that was handed to CkAdapter.
                        // Each element is cast to Serializable so it can travel in the Bundle.
                        bundle.putSerializable("info", (Serializable) info.getSubItemListValue().get(i));
                        ActivityJump.jumpActivity(mContext, KcDescActivity.class, bundle);
                        mContext.overridePendingTransition(R.anim.activtiy_in, 0);
                    }
                });
            }
        }
        // The divider is hidden under the last row only; for a list of 3, positions 0 and 1 show
        // it and position 2 does not.
        if (position == list.size() - 1) {
            viewHolder.img_line.setVisibility(View.GONE);
        } else viewHolder.img_line.setVisibility(View.VISIBLE);
        return convertView;
    }

    class ViewHolder {
        TextView text_name;
        ImgTextView text_value;
        ImageView img_line;
        NoScrollListView listck;   //展开内容
    }
}
