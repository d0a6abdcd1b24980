/*
 * Shows parent tags as rows, each with a title and a flow layout of child tag chips built anew on
 * every bind. A chip is highlighted when it matches the tagName, and a tagId given to the
 * constructor limits that to the row with the same id. Tapping a chip records its row and child
 * index, redraws the list and posts a ClickEventBus carrying both values on the default EventBus.
 * Only the last row shows the ll_height view.
 */
package cn.com.ralrinix.parentchart.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.bean.ClickEventBus;
import cn.com.ralrinix.parentchart.bean.SimpleTag;
import cn.com.ralrinix.parentchart.util.DpToPxUTil;
import cn.com.ralrinix.parentchart.view.XCFlowLayout;

import de.greenrobot.event.EventBus;

import java.util.List;

public class SimpleTagAdapter extends BaseAdapter {
	/**
	 * One params object shared by every chip, giving 10dp right and 14dp top spacing with no left
	 * or bottom margin.
	 */
	private LinearLayout.LayoutParams lp;
	private List<SimpleTag> datalist;
	private Context mContext;
	/**
	 * Row position and child index of the last tapped chip, both -1 until a tap.
	 */
	private int selectposition = -1;
	private int selecti = -1;
	private String tagId;
	private String tagName;

	public SimpleTagAdapter(Context context, List<SimpleTag> list, String tagName, String tagId) {
		mContext = context;
		this.datalist = list;
		this.tagId = tagId;
		this.tagName = tagName;
		lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = 0;
        lp.rightMargin = DpToPxUTil.dip2px(mContext, 10);
        lp.topMargin = DpToPxUTil.dip2px(mContext, 14);
        lp.bottomMargin = 0;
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
	public View getView(final int position, View convertView, ViewGroup arg2) {
		final ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_childadapter, null);
			holder.textTitle = (TextView) convertView.findViewById(R.id.text_title);
			holder.textLayout = (XCFlowLayout) convertView.findViewById(R.id.text_layout);
			holder.ll_height = (LinearLayout) convertView
					.findViewById(R.id.ll_height);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		final SimpleTag tag = datalist.get(position);

		if (tag != null) {
			holder.textTitle.setText(tag.getTagName());
			holder.textTitle.setTextSize(18);
			if(holder.textLayout != null){
				// A recycled row still holds the previous row's chips, so they are cleared before
				// new ones are added.
				holder.textLayout.removeAllViews();
			}
			for (int j = 0; j < tag.getListChildrenTags().size(); j++) {
				int index = j;
				TextView chillview = new TextView(mContext);

                chillview.setGravity(Gravity.CENTER);
                chillview.setText(tag.getListChildrenTags().get(j).getTagName());

                chillview.setPadding(DpToPxUTil.dip2px(mContext, 12),
                        DpToPxUTil.dip2px(mContext, 5),
                        DpToPxUTil.dip2px(mContext, 12),
                        DpToPxUTil.dip2px(mContext, 5));
				chillview.setTextSize(12);
				// With a non-empty tagId, only the row whose tag id equals it is styled: the chip
				// named tagName gets white text on shape_e96c53, and the others get color6B on
				// shape_bggray. Chips in any other row get neither call.
				if (tagId != null && !TextUtils.isEmpty(tagId)) {
					if (tagId.equals(tag.getTagId())){
						if(tagName != null && !TextUtils.isEmpty(tagName) && tagName.equals(tag.getListChildrenTags().get(j).getTagName())){
							chillview.setTextColor(mContext.getResources().getColor(R.color.white));
							chillview.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_e96c53));
						} else {
							chillview.setTextColor(mContext.getResources().getColor(R.color.color6B));
							chillview.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_bggray));
						}
					}
				} else {
					// With no tagId, a chip in any row is highlighted when its name equals
					// tagName, unless tagName is "全部"; every other chip gets the gray style.
					Log.e("Tag", "==========null");
					if(tagName != null && !TextUtils.isEmpty(tagName) && tagName.equals(tag.getListChildrenTags().get(j).getTagName()) && !tagName.equals("全部")){
						chillview.setTextColor(mContext.getResources().getColor(R.color.white));
						chillview.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_e96c53));
					} else {
						chillview.setTextColor(mContext.getResources().getColor(R.color.color6B));
						chillview.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_bggray));
						Log.e("Tag", "==========null2");
					}
				}

                // Ids run 0..n-1 within a row, and the click handler reads the id back as the
                // child index.
                chillview.setId(index);

                chillview.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						selectposition = position;
						selecti = arg0.getId();
						// The list is refreshed before the event is posted, so the stored
						// selection is set first.
						SimpleTagAdapter.this.notifyDataSetChanged();
						EventBus.getDefault().post(new ClickEventBus(selectposition, selecti));
					}
				});

                holder.textLayout.addView(chillview, lp);
			}
		}
		// Set in both branches because recycled rows keep their old visibility.
		if (position == datalist.size() - 1) {
			holder.ll_height.setVisibility(View.VISIBLE);
		} else {
			holder.ll_height.setVisibility(View.GONE);
		}
		return convertView;
	}

	class ViewHolder {
		LinearLayout ll_height;
		TextView textTitle;
        XCFlowLayout textLayout;
	}
}
