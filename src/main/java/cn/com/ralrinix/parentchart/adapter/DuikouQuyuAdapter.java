/*
 * Lists SchoolRanges descriptions, showing either every entry or at most maxsize of them depending
 * on isZhaikai. getItemCount computes the visible count and stores it in the count field.
 * onBindViewHolder reads that field to hide the divider under the last visible row, so it relies
 * on getItemCount having run first. setData switches the flag and refreshes the whole list.
 */
package cn.com.ralrinix.parentchart.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.bean.SchoolRanges;

import java.util.List;

public class DuikouQuyuAdapter extends RecyclerView.Adapter<DuikouQuyuAdapter.MyViewHolder> {
    private Context context;
    private List<SchoolRanges> list;
    private boolean isZhaikai = false;

    /**
     * Holds the value last returned by getItemCount and stays 0 until that method runs.
     */
    private int count;
    private int maxsize;

    public DuikouQuyuAdapter(Context context, List<SchoolRanges> list, boolean isZhaikai, int maxsize) {
        this.context = context;
        this.list = list;
        this.isZhaikai = isZhaikai;
        this.maxsize = maxsize;
    }

    /**
     * notifyDataSetChanged makes RecyclerView call getItemCount again, which recomputes count for
     * the new flag.
     */
    public void setData(boolean isZhaikai) {
        this.isZhaikai = isZhaikai;
        this.notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from((context)).inflate(R.layout.item_duikouschool, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        SchoolRanges model = list.get(position);

        // Example: with 5 entries, maxsize 3 and isZhaikai false, count is 3, so the row at
        // position 2 hides its line.
        if (position == count - 1) {
            holder.img_line.setVisibility(View.GONE);
        } else {
            holder.img_line.setVisibility(View.VISIBLE);
        }

        if (model != null) {
            // The description is trimmed before display, and llDinanao is always hidden for
            // non-null entries.
            holder.textName.setText(model.getDescription().trim());
            holder.llDinanao.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        if (isZhaikai) {
            count = list.size();
        } else {
            // maxsize caps the count only when the list is longer; a shorter list shows every
            // entry even when collapsed.
            if (list.size() > maxsize) {
                count = maxsize;
            } else {
                count = list.size();
            }
        }
        return count;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout llDinanao;
        TextView textName;
        ImageView img_line;

        public MyViewHolder(View itemView) {
            super(itemView);
            llDinanao = itemView.findViewById(R.id.ll_diannao);
            textName = itemView.findViewById(R.id.text_name);
            img_line = itemView.findViewById(R.id.img_line);
        }
    }
}
