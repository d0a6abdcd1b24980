/*
 * Supplies the fixed left column of field labels, read from the array_school resource. Each label
 * is a plain TextView whose width is tab_text_width1. The first 7 labels have height
 * tab_text_height0 and the rest have tab_text_height2, so each label lines up with its row in
 * TabViewActivity.
 */
package cn.com.ralrinix.parentchart.table;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.ralrinix.parentchart.R;

import java.util.Arrays;
import java.util.List;

public class VerticalAdapter extends RecyclerView.Adapter<VerticalAdapter.ViewHolder>{
    private Context mContext;
    private List<String> data;

    public VerticalAdapter(Context context) {
        mContext = context;
        // The label list comes from resources and has a fixed size; it never changes after
        // construction.
        data = Arrays.asList(context.getResources().getStringArray(R.array.array_school));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int height;
        // View type 0 covers the first 7 rows, the same count as CHANGE_NUMBER in the activity,
        // which depends on these heights for its scroll math.
        if (viewType == 0) {
            height = mContext.getResources().getDimensionPixelSize(R.dimen.tab_text_height0);
        } else {
            height = mContext.getResources().getDimensionPixelSize(R.dimen.tab_text_height2);
        }
        TextView tvTextView = new TextView(mContext);
        tvTextView.setId(R.id.tv_content);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                mContext.getResources().getDimensionPixelSize(R.dimen.tab_text_width1), height);
        tvTextView.setLayoutParams(layoutParams);
        tvTextView.setGravity(Gravity.CENTER);
        tvTextView.setBackgroundResource(R.drawable.bg_frame);
        return new ViewHolder(tvTextView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvContent.setText(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The boundary of 7 must match the activity's row heights; changing it alone would
        // misalign labels and rows.
        if (position < 7) {
            return 0;
        } else {
            return 1;
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvContent;

        public ViewHolder(View itemView) {
            super(itemView);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
        }
    }
}
