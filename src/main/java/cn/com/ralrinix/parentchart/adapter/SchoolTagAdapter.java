/*
 * Shows school tags in a RecyclerView and highlights each tag whose key matches an attribute that
 * is currently chosen. The tag list and the chosen attributes are passed in together and replaced
 * together by setData, and the item count comes from the tag list alone. Taps go to an optional
 * listener. Each item view carries its adapter position in its tag: onBindViewHolder sets the tag
 * before any tap can happen, and the click handler reads it.
 */
package cn.com.ralrinix.parentchart.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.bean.DoSearchSchoolAttribute;
import cn.com.ralrinix.parentchart.bean.GoodSchoolInfo;

import java.util.List;

public class SchoolTagAdapter extends RecyclerView.Adapter<SchoolTagAdapter.ViewHolder> {
    private LayoutInflater mInflater;
    private Context context;
    private List<DoSearchSchoolAttribute> attributes;
    private List<GoodSchoolInfo> list;

    /**
     * Optional; while it is null, taps on items do nothing.
     */
    private OnItemClickListener mOnItemClickListener = null;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public SchoolTagAdapter(Context context, List<DoSearchSchoolAttribute> attributes, List<GoodSchoolInfo> list) {
        this.mInflater = LayoutInflater.from(context);
        this.context = context;
        this.attributes = attributes;
        this.list = list;
    }

    public void setData(List<DoSearchSchoolAttribute> attributes, List<GoodSchoolInfo> list) {
        this.list = list;
        this.attributes = attributes;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The click listener is attached once for each created holder, not on every bind, so it
        // cannot capture a position and reads the view's tag instead.
        View view = mInflater.inflate(R.layout.item_schooltag, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.img_select = (ImageView) view.findViewById(R.id.img_select);
        viewHolder.text_name = (TextView) view.findViewById(R.id.text_name);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    //注意这里使用getTag方法获取position
                    mOnItemClickListener.onItemClick(view, (int) view.getTag());
                }
            }
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder( cn.com.ralrinix.parentchart.adapter.SchoolTagAdapter.ViewHolder holder, int position) {
        //将position保存在itemView的Tag中，以便点击时进行获取
        holder.itemView.setTag(position);

        holder.text_name.setText(list.get(position).getName());
        String key = list.get(position).getKey();
        // Each bind first resets the tag to the unselected look, because holders are recycled and
        // may still carry an earlier item's highlight. A tag is highlighted when its key equals
        // the key of any chosen attribute; the loop does not stop early, so a duplicate match only
        // repeats the same styling.
        if(attributes.size() != 0){
            holder.text_name.setBackgroundResource(R.drawable.unselectschooltag);
            holder.text_name.setTextColor(context.getResources().getColor(R.color.color2E));
            holder.img_select.setVisibility(View.GONE);

            for(int i=0;i<attributes.size();i++){
                if(key.equals(attributes.get(i).getKey())){
                    holder.text_name.setBackgroundResource(R.drawable.selectschooltag);
                    holder.text_name.setTextColor(context.getResources().getColor(R.color.colorF76548));
                }
            }
        }else {
            // With no chosen attributes, every tag gets the unselected look.
            holder.text_name.setBackgroundResource(R.drawable.unselectschooltag);
            holder.text_name.setTextColor(context.getResources().getColor(R.color.color2E));
            holder.img_select.setVisibility(View.GONE);
        }
    }

    /**
     * The child views are looked up in onCreateViewHolder and assigned to these fields there, not
     * in this constructor.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView text_name;
        ImageView img_select;
        public ViewHolder(View itemView) {
            super(itemView);

        }
    }
}
