/*
 * Renders one horizontal row of the comparison table: each SchoolInfo in the list becomes one cell
 * showing the field chosen by location, followed by one extra trailing cell for the add button.
 * The activity builds one adapter per row over the same list object, so a change to that list
 * shows up in every row once each adapter is notified. onCreateViewHolder builds the cell view for
 * its view type, ViewHolder finds the text or image child based on the root view's class, and
 * onBindViewHolder fills it in. Clicks on cells whose root is neither a bare TextView nor a
 * LinearLayout go to OnItemClickListener, and clicks on the header row's add image go to
 * OnAddClickListener.
 */
package cn.com.ralrinix.parentchart.table;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.bean.FormatUtil;
import cn.com.ralrinix.parentchart.bean.SchoolInfo;

import java.util.List;

public class HorizontalAdapter extends RecyclerView.Adapter<HorizontalAdapter.ViewHolder> {

    private OnItemClickListener mListener;
    /**
     * Set from the parent in onCreateViewHolder, so it is null until the first cell is created.
     */
    private Context mContext;
    private List<SchoolInfo> mList;
    /**
     * True for the header row: content cells are inflated from the title layout, and only this row
     * gets the add image and its click handler.
     */
    private boolean isTop;
    /**
     * Pixel height given to every cell of this row, so this row lines up with its label in the
     * left column.
     */
    private int height;
    /**
     * Selects which SchoolInfo field getStringName shows; the activity passes the row index, 0 to
     * 9.
     */
    private int location;
    private OnAddClickListener maddListener;

    public HorizontalAdapter(List<SchoolInfo> list, int height, boolean isTop, int location) {
        mList = list;
        this.height = height;
        this.isTop = isTop;
        this.location = location;
    }

    /**
     * Appends to the shared list and redraws the whole row; the add cell moves to the new last
     * position.
     */
    public void addView(SchoolInfo schoolInfo) {
        mList.add(schoolInfo);
        notifyDataSetChanged();
    }

    /**
     * position indexes the list, which matches the adapter position for content cells because the
     * add cell always comes last.
     */
    public void removeView(int position) {
        mList.remove(position);
        notifyDataSetChanged();
    }

    // The last item is the "add" cell; all others are content cells.
    @Override
    public int getItemViewType(int position) {
        // With 3 schools, positions 0 to 2 are content (type 0) and position 3 is the add cell
        // (type 1).
        if (position == getItemCount() - 1) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        // Content cell: the header row inflates the title layout, and other rows build a plain
        // TextView in code.
        if (viewType == 0) {
            if (isTop) {
                return new ViewHolder(View.inflate(mContext, R.layout.item_horizontal_title, null));
            } else {
                // The width is tab_text_width, the same value the activity uses as tabWidth for
                // scroll syncing, so every column must keep this width.
                TextView tvTextView = new TextView(mContext);
                tvTextView.setId(R.id.tv_content);
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(mContext.getResources().getDimensionPixelSize(R.dimen.tab_text_width), height);
                tvTextView.setMaxLines(8);
                tvTextView.setEllipsize(TextUtils.TruncateAt.END);
                tvTextView.setLayoutParams(layoutParams);
                tvTextView.setGravity(Gravity.CENTER);
                tvTextView.setBackgroundResource(R.drawable.bg_frame);
                return new ViewHolder(tvTextView);
            }
        } else {
            // Add cell: a LinearLayout of width tab_add_width that centers a square image; the
            // img_add id lets ViewHolder find the image.
            LinearLayout linearLayout = new LinearLayout(mContext);
            ViewGroup.LayoutParams layoutParams1 = new ViewGroup.LayoutParams(
                    mContext.getResources().getDimensionPixelSize(R.dimen.tab_add_width),
                    height);
            linearLayout.setLayoutParams(layoutParams1);
            linearLayout.setGravity(Gravity.CENTER);
            ImageView imageView = new ImageView(mContext);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                    mContext.getResources().getDimensionPixelSize(R.dimen.tab_image_width),
                    mContext.getResources().getDimensionPixelSize(R.dimen.tab_image_width));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setLayoutParams(layoutParams);
            imageView.setId(R.id.img_add);
            linearLayout.addView(imageView);
            return new ViewHolder(linearLayout);
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        // This is the same test as getItemViewType, so content holders always have tvContent set.
        if (position < getItemCount() - 1) {
            holder.tvContent.setText(getStringName(position));
        } else {
            // In other rows the add cell's image is left empty and serves as a blank spacer,
            // giving each row the same trailing width as the header.
            if (isTop) {
                holder.imageView.setImageResource(R.mipmap.duibiadd);
                holder.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (maddListener != null) {
                            maddListener.onAddclick(true);
                        }
                    }
                });
            }
        }
    }

    /**
     * Maps location to one SchoolInfo field; a row always shows the same field for every school.
     */
    private String getStringName(int position) {
        SchoolInfo schoolInfo = mList.get(position);
        switch (location) {
            case 0:
                return schoolInfo.getPartName();
            case 1:
                return schoolInfo.getSchoolNature();
            case 2:
                return schoolInfo.getAddress();
            case 3:
                // For example, 2500 gives FormatUtil.m2(2.5) + "km"; exactly 1000 stays "1000m".
                if (schoolInfo.getDistance() > 1000) {
                    return FormatUtil.m2(schoolInfo.getDistance() / 1000d) + "km";
                } else {
                    return schoolInfo.getDistance() + "m";
                }
            case 4:
                return schoolInfo.getEstablishTime();
            case 5:
                return schoolInfo.getSchoolArea();
            case 6:
                return schoolInfo.getSchoolLevel();
            case 7:
                return schoolInfo.getFeeDesciption();
            case 8:
                return schoolInfo.getTeacherFaculty();
            case 9:
                return schoolInfo.getCourseSystem();
            // An unknown location leaves the cell empty.
            default:
                return "";
        }
    }

    @Override
    public int getItemCount() {
        // Always one more than the list size because of the add cell; a null list shows only the
        // add cell.
        return mList == null ? 1 : mList.size() + 1;
    }

    /**
     * Which child views are set depends on the root view built in onCreateViewHolder; the other
     * field stays null.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvContent;
        ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            if (itemView instanceof TextView) {
                tvContent = (TextView) itemView.findViewById(R.id.tv_content);
            } else if (itemView instanceof LinearLayout) {
                imageView = (ImageView) itemView.findViewById(R.id.img_add);
            } else {
                // Only this branch gets a click handler, so plain text cells and add cells do not
                // report item clicks.
                tvContent = (TextView) itemView.findViewById(R.id.tv_name);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mListener != null) {
                            // The layout position equals the index in the list, because content
                            // cells come before the add cell.
                            mListener.onItemClick(getLayoutPosition());
                        }
                    }
                });
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public interface OnAddClickListener {
        void onAddclick(boolean isAdd);
    }

    public void setOnAddClickListener(OnAddClickListener listener) {
        maddListener = listener;
    }
}
