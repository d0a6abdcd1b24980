/*
 * Fills a ListView with one row per school, showing a thumbnail, name, address, up to three
 * feature tags and a compare button. getView reuses rows through a ViewHolder kept in each view's
 * tag. Because a row may be recycled from another school, each visibility that getView sets is set
 * in both branches of its condition. Tapping the compare button appends the row's school ID to the
 * list kept by BTSchoolid and then opens TabViewActivity with that ID and the coordinates given to
 * the constructor.
 */
package cn.com.ralrinix.parentchart.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.bean.SchoolInfocompare;
import cn.com.ralrinix.parentchart.table.TabViewActivity;
import cn.com.ralrinix.parentchart.util.ActivityJump;
import cn.com.ralrinix.parentchart.util.BTSchoolid;

import com.bumptech.glide.Glide;

import java.util.List;

public class SchooListAdapter extends BaseAdapter {

    private Context context;
    private List<SchoolInfocompare> list;
    /**
     * Coordinates passed unchanged to TabViewActivity under the keys latitude and longitude on
     * every compare tap.
     */
    private double latitude;
    private double longtidtude;
    /**
     * Both are reassigned on each compare tap and are only used inside that tap's handler.
     */
    private BTSchoolid btSchoolid;
    private List<String> schoolidlist;


    /**
     * context must be an Activity, because the compare handler casts it to one to start the next
     * screen. list must be non-null, since getCount reads its size.
     */
    public SchooListAdapter(Context context, List<SchoolInfocompare> list, double latitude, double longtidtude) {
        this.context = context;
        this.list = list;
        this.latitude = latitude;
        this.longtidtude = longtidtude;
    }


    @Override
    public int getCount() {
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
        ViewHolder holder;
        // A new row inflates the layout once and caches its views in a ViewHolder stored as the
        // view's tag. A recycled row just reads that holder back.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_schoollist,null);
            holder.imgMain = convertView.findViewById(R.id.img_main);
            holder.textAddress =  convertView.findViewById(R.id.text_address);
            holder.textPartyName =  convertView.findViewById(R.id.text_partynmae);
            holder.textTag1 =  convertView.findViewById(R.id.text_tag1);
            holder.textTag2 =  convertView.findViewById(R.id.text_tag2);
            holder.textTag3 = convertView.findViewById(R.id.text_tag3);
            holder.textDdui = convertView.findViewById(R.id.text_duibi);
            holder.llTag = convertView.findViewById(R.id.ll_tag);
            holder.texts = new TextView[]{holder.textTag1,holder.textTag2,holder.textTag3};
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final SchoolInfocompare info = list.get(position);
        if (info!=null){
            // The compare button is hidden for the types early-education center (早教中心) and nursery
            // class (托班) and shown for every other type. Both branches are needed because the row
            // may be recycled from a school of a different type.
            if (info.getSchoolType().equals("早教中心")||info.getSchoolType().equals("托班")){
                holder.textDdui.setVisibility(View.GONE);
            }else {
                holder.textDdui.setVisibility(View.VISIBLE);
            }
            // Only the first image is used, with a resize query of width 200 and height 200
            // appended to its URL. When there are no images, loading a null model replaces the
            // picture that a recycled row would otherwise keep showing.
            if (info.getListImages()!=null&&info.getListImages().size()!=0){
                Glide.with(context).load(info.getListImages().get(0).getUrl()+"?imageView2/1/w/200/h/200").into(holder.imgMain);
            }else {
                Glide.with(context).load((String) null).into(holder.imgMain);
            }
            holder.textPartyName.setText(info.getPartName());
            holder.textAddress.setText(info.getAddress());
            final List<String> listFeatures = info.getListFeatures();
            // Each branch shows as many tag views as there are features, at most 3, then
            // hides any tag whose text is empty. llTag stays visible even if every tag ends up
            // hidden.
            if (listFeatures!=null&&listFeatures.size()!=0){
                holder.llTag.setVisibility(View.VISIBLE);
                if (listFeatures.size() == 1) {
                    holder.textTag1.setVisibility(View.VISIBLE);
                    holder.textTag2.setVisibility(View.GONE);
                    holder.textTag3.setVisibility(View.GONE);
                    holder.textTag1.setText(listFeatures.get(0));
                    if (TextUtils.isEmpty(listFeatures.get(0))){
                        holder.textTag1.setVisibility(View.GONE);
                    }

                } else if (listFeatures.size() == 2) {
                    holder.textTag1.setVisibility(View.VISIBLE);
                    holder.textTag2.setVisibility(View.VISIBLE);
                    holder.textTag3.setVisibility(View.GONE);
                    holder.textTag1.setText(listFeatures.get(0));
                    holder.textTag2.setText(listFeatures.get(1));
                    if (TextUtils.isEmpty(listFeatures.get(0))){
                        holder.textTag1.setVisibility(View.GONE);
                    }
                    if (TextUtils.isEmpty(listFeatures.get(1))){
                        holder.textTag2.setVisibility(View.GONE);
                    }

                } else if (listFeatures.size() >= 3) {
                    holder.textTag1.setVisibility(View.VISIBLE);
                    holder.textTag2.setVisibility(View.VISIBLE);
                    holder.textTag3.setVisibility(View.VISIBLE);
                    holder.textTag1.setText(listFeatures.get(0));
                    holder.textTag2.setText(listFeatures.get(1));
                    holder.textTag3.setText(listFeatures.get(2));
                    if (TextUtils.isEmpty(listFeatures.get(0))){
                        holder.textTag1.setVisibility(View.GONE);
                    }
                    if (TextUtils.isEmpty(listFeatures.get(1))){
                        holder.textTag2.setVisibility(View.GONE);
                    }
                    if (TextUtils.isEmpty(listFeatures.get(2))){
                        holder.textTag3.setVisibility(View.GONE);
                    }

                }
            }else {
                holder.llTag.setVisibility(View.GONE);
            }
        }
        // The listener is replaced on every bind, so it captures this row's info rather than the
        // info of the row the view was recycled from.
        holder.textDdui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("schoolId", info.getSchoolID());
                bundle.putDouble("latitude", latitude);
                bundle.putDouble("longitude",longtidtude);
                // Reads the stored ID list, appends this school's ID and writes the list back. The
                // write is issued before the jump to TabViewActivity.
                btSchoolid = new BTSchoolid(context.getApplicationContext());
                schoolidlist = btSchoolid.getDataList();
                schoolidlist.add(info.getSchoolID());
                btSchoolid.setDataList(schoolidlist);
                ActivityJump.jumpActivity((Activity) context, TabViewActivity.class, bundle);
            }
        });
        return convertView;
    }


    /**
     * Caches the row's views so that recycled rows skip the findViewById lookups.
     */
    class ViewHolder {
        ImageView imgMain;
        TextView textAddress;
        TextView textPartyName;
        TextView textTag1;
        TextView textTag2;
        TextView textTag3;
        LinearLayout llTag;
        TextView textDdui;
        TextView[] texts;

    }

}
