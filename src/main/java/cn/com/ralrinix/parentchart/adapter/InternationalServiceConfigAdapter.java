/*
 * Shows SchoolIndexPageConfig entries as fixed-width tiles, two per screen width, each with an
 * icon loaded by Glide and a title. The tile width is computed once in the constructor and forced
 * onto each inflated view. Clicks pass the tile's current position and entry to the base adapter's
 * listener.
 */
package cn.com.ralrinix.parentchart.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.bean.SchoolIndexPageConfig;

import com.bumptech.glide.Glide;
import com.obravex.common.listener.OnNoDoubleClickListener;
import com.obravex.common.utils.ScreenUtil;
import com.obravex.common.view.BaseAdapter;

import java.util.List;

public class InternationalServiceConfigAdapter extends BaseAdapter<SchoolIndexPageConfig> {
    private int itemWidth;

    public InternationalServiceConfigAdapter(List list) {
        super(list);
        // Half of the screen width less 40dp of margins; for example, 1080px with dip2px(40) = 120
        // gives 480px per tile. It is fixed at construction.
        itemWidth = (ScreenUtil.getScreenWidth() - ScreenUtil.dip2px(20 + 20)) / 2;
    }

    /**
     * 创建一个ViewHolder
     */
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // mContext is taken from the parent here, before any bind, because onBindViewHolder hands
        // it to Glide.
        mContext = parent.getContext();
        View view = createView(parent, R.layout.item_international_service);
        // Overrides the inflated width so every tile is exactly itemWidth regardless of the layout
        // file.
        view.getLayoutParams().width = itemWidth;
        return new ServiceConfigViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ServiceConfigViewHolder viewHolder = (ServiceConfigViewHolder) holder;
        final SchoolIndexPageConfig config = mList.get(position);
        Glide.with(mContext).load(config.getImageUrl()).asBitmap().into(viewHolder.imgService);
        viewHolder.tvServiceName.setText(config.getTitle());
    }

    class ServiceConfigViewHolder extends RecyclerView.ViewHolder {
        ImageView imgService;
        TextView tvServiceName;

        public ServiceConfigViewHolder(View view) {
            super(view);
            imgService = view.findViewById(R.id.img_service_icon);
            tvServiceName = view.findViewById(R.id.tv_service_name);

            view.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    if (mListener != null) {
                        mListener.onItemClick(v, getLayoutPosition(), mList.get(getLayoutPosition()));
                    }
                }
            });
        }
    }
}
