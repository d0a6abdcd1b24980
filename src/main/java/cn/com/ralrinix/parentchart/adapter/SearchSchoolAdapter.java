/*
 * Lists school search results in a RecyclerView and colours the first place where the search word
 * occurs in each school's name part. It uses the item list, the createView helper and the item
 * listener of a shared generic base adapter.
 */
package cn.com.ralrinix.parentchart.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.bean.SchoolInfo;

import com.obravex.common.view.BaseAdapter;

import java.util.List;

public class SearchSchoolAdapter extends BaseAdapter<SchoolInfo> {

    private String searchWord;

    public SearchSchoolAdapter(List<SchoolInfo> list) {
        super(list);
    }

    public SearchSchoolAdapter(List<SchoolInfo> mList, String searchWord) {
        super(mList);
        this.searchWord = searchWord;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SchoolViewHolder(createView(parent, R.layout.item_search_school));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SchoolViewHolder schoolViewHolder = (SchoolViewHolder) holder;

        String text = mList.get(position).getPartName();
        // indexOf needs a non-null searchWord, and only the two-argument constructor sets it.
        int start = text.indexOf(searchWord);
        if (start == -1) {//没找到
            schoolViewHolder.tvContent.setText(text);
        } else {
            // The span covers the match with an exclusive end: name "ABCD" with word "BC" gives
            // start 1 and end 3, which colours B and C. Only the first occurrence is coloured.
            int end = start + searchWord.length();
            SpannableString spannableString = new SpannableString(text);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#F76548"));
            spannableString.setSpan(foregroundColorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            schoolViewHolder.tvContent.setText(spannableString);
        }

    }

    private class SchoolViewHolder extends RecyclerView.ViewHolder {
        TextView tvContent;

        public SchoolViewHolder(View itemView) {
            super(itemView);

            tvContent = (TextView) itemView.findViewById(R.id.tv_content);

            // getLayoutPosition is read when the tap happens, so the listener gets the item now
            // shown in this row, not the one bound when the holder was created.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null)
                        mListener.onItemClick(v, getLayoutPosition(), mList.get(getLayoutPosition()));
                }
            });

        }
    }
}
