/*
 * Lists grade groups, each row holding a group name and a flow layout of tappable grade chips
 * built from the group's child GradeInfo list. Any chip whose name equals childGrade is drawn
 * highlighted. A tap records the group position and chip index and makes the tapped name the new
 * childGrade. It then redraws the list and reports the pair twice: as a ClickEventBus on the
 * default EventBus and, when a listener was given, through IUIEventListener.update with code 0.
 */
package cn.com.ralrinix.parentchart.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.bean.ClickEventBus;
import cn.com.ralrinix.parentchart.bean.GradeInfo;
import cn.com.ralrinix.parentchart.util.DpToPxUTil;
import cn.com.ralrinix.parentchart.view.XCFlowLayout;

import com.obravex.common.listener.IUIEventListener;
import com.obravex.common.utils.ScreenUtil;

import de.greenrobot.event.EventBus;

import java.util.List;

public class ChildAdapter extends BaseAdapter {
    /**
     * Group and chip index of the last tap, -1 until the first tap. Only the click handler sets
     * and reads them.
     */
    private int selectposition = -1;
    private int selecti = -1;
    private Context mContext;
    private List<GradeInfo> datalist;
    /**
     * Name of the highlighted grade. Matching is by name, so chips with the same name in different
     * groups are all highlighted. A null or empty value highlights none.
     */
    private String childGrade;
    private LinearLayout.LayoutParams lp;

    private IUIEventListener eventListener;


    public ChildAdapter(Context mContext, List<GradeInfo> datalist, String childGrade,
                        IUIEventListener iuiEventListener) {
        eventListener = iuiEventListener;
        this.mContext = mContext;
        this.datalist = datalist;
        this.childGrade = childGrade;
        // Three chips fit per line: 78 dp are taken from the screen width and the rest is split in
        // three. For example, if dip2px(78) gives 234 on a 1080-pixel screen, each chip is (1080 -
        // 234) / 3 = 282 pixels wide.
        int itemWidth = (ScreenUtil.getScreenWidth() - ScreenUtil.dip2px(78)) / 3;
        // This single LayoutParams object is passed to every chip that getView adds.
        lp = new LinearLayout.LayoutParams(itemWidth, DpToPxUTil.dip2px(mContext, 38));
        lp.leftMargin = 0;
        lp.rightMargin = DpToPxUTil.dip2px(mContext, 10);
        lp.topMargin = DpToPxUTil.dip2px(mContext, 16);
        lp.bottomMargin = 0;
    }

    public ChildAdapter(Context mContext, List<GradeInfo> datalist, String childGrade) {
        this(mContext, datalist, childGrade, null);
    }

    @Override
    public int getCount() {
        return datalist.size();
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
        ViewHolder viewHolder;
        // A recycled view without a tag is inflated anew, so the holder cast below always finds a
        // ViewHolder.
        if (convertView == null || convertView.getTag() == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_childadapter, null);
            viewHolder.textTitle = (TextView) convertView.findViewById(R.id.text_title);
            viewHolder.textLayout = (XCFlowLayout) convertView.findViewById(R.id.text_layout);
            viewHolder.llHeight = (LinearLayout) convertView.findViewById(R.id.ll_height);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        if (position == getCount() - 1) {
            viewHolder.llHeight.setVisibility(View.VISIBLE);
        } else {
            viewHolder.llHeight.setVisibility(View.GONE);
        }
        GradeInfo info = datalist.get(position);
        if (info != null) {
            viewHolder.textTitle.setText(info.getGradeName());
            if (viewHolder.textLayout != null) {
                // Chips left from the group this row showed before are removed first. Otherwise a
                // recycled row would collect chips from several groups.
                viewHolder.textLayout.removeAllViews();
            }
            for (int i = 0; i < info.getGradeList().size(); i++) {
                final TextView textView = new TextView(mContext);
                textView.setGravity(Gravity.CENTER);
                textView.setText(info.getGradeList().get(i).getGradeName());
                textView.setTextSize(13);
                if (childGrade != null && !TextUtils.isEmpty(childGrade) &&
                        info.getGradeList().get(i).getGradeName().equals(childGrade)) {
                    textView.setTextColor(mContext.getResources().getColor(R.color.white));
                    textView.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_18_e96c53));
                } else {
                    textView.setTextColor(mContext.getResources().getColor(R.color.color6B));
                    textView.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_18_gray));
                }
                // The chip's id is its index within the group, which is how the click handler gets
                // i back from the tapped view.
                textView.setId(i);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectposition = position;
                        selecti = v.getId();
                        // The new childGrade is read back from the data, so the chips rebuilt
                        // after notifyDataSetChanged highlight the tapped name.
                        childGrade = datalist.get(selectposition).getGradeList().get(selecti).getGradeName();
                        notifyDataSetChanged();//更新Adapter
                        EventBus.getDefault().post(new ClickEventBus(selectposition, selecti));
                        if (eventListener != null) {
                            eventListener.update((short) 0, new int[]{selectposition, selecti});
                        }
                    }
                });

                viewHolder.textLayout.addView(textView, lp);
            }
        }

        return convertView;
    }


    class ViewHolder {
        TextView textTitle;
        XCFlowLayout textLayout;
        LinearLayout llHeight;

    }
}
