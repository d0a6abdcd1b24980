/*
 * School list adapter for cards that show tags in a flow layout, a rounded main image, the name, a
 * distance, up to three specialist avatars or a news line, and a compare button. Row views are
 * inflated once and reused through a ViewHolder in the view tag, so every bind resets each view's
 * visibility and content. The distance is shown only when isSameCity was passed as true. Clicking
 * compare with a logged-in user appends the school id to the list stored by BTSchoolid, then opens
 * TabViewActivity with the user's coordinates and the school id. With no logged-in user it opens
 * LoginActivity instead.
 */
package cn.com.ralrinix.parentchart.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.ralrinix.parentchart.App;
import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.activity.LoginActivity;
import com.obravex.common.glide.GlideRoundCornerTransform;
import cn.com.ralrinix.parentchart.bean.FormatUtil;
import cn.com.ralrinix.parentchart.bean.SchoolInfo;
import cn.com.ralrinix.parentchart.table.TabViewActivity;
import cn.com.ralrinix.parentchart.util.ActivityJump;
import cn.com.ralrinix.parentchart.util.BTPreferences;
import cn.com.ralrinix.parentchart.util.BTSchoolid;
import cn.com.ralrinix.parentchart.util.DpToPxUTil;
import cn.com.ralrinix.parentchart.view.XCFlowLayout;

import com.bumptech.glide.Glide;

import java.util.List;

public class SchoolListAdapter extends BaseAdapter {
    private Context context;
    private List<SchoolInfo> list;
    /**
     * The persistent store that the compare click reads the school id list from and writes it back
     * to.
     */
    private BTSchoolid btSchoolid;
    /**
     * Only used inside the compare click handler to hold the list between reading and writing it
     * back.
     */
    private List<String> schoolidlist;
    //用户的经纬度
    private double mlatitude, mlongitude;
    /**
     * Applies to every row: it decides whether the distance text is visible.
     */
    private boolean isSameCity;

    public SchoolListAdapter(Context context, List<SchoolInfo> list, double mlatitude, double mlongitude, boolean isSameCity) {
        this.context = context;
        this.list = list;
        btSchoolid = new BTSchoolid(context);
        this.mlatitude = mlatitude;
        this.mlongitude = mlongitude;
        this.isSameCity = isSameCity;
    }

    public void setData(List<SchoolInfo> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so getView is not called for it.
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // getItem returns null and getItemId returns 0, so click handling relies on the row's own
        // listener and the captured SchoolInfo.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_newschoollist, null);
            viewHolder.text_layout = (XCFlowLayout) convertView.findViewById(R.id.text_layout);
            viewHolder.text_partynmae = (TextView) convertView.findViewById(R.id.text_partynmae);
            viewHolder.text_distance = (TextView) convertView.findViewById(R.id.text_distance);
            viewHolder.text_duibi = (TextView) convertView.findViewById(R.id.text_duibi);
            viewHolder.img_main = (ImageView) convertView.findViewById(R.id.img_main);
            viewHolder.img_line = (ImageView) convertView.findViewById(R.id.img_line);
            viewHolder.text_dongtai = (TextView) convertView.findViewById(R.id.text_dongtai);
            viewHolder.img_nopeople = (ImageView) convertView.findViewById(R.id.img_nopeople);
            viewHolder.img01 = (ImageView) convertView.findViewById(R.id.img01);
            viewHolder.img02 = (ImageView) convertView.findViewById(R.id.img02);
            viewHolder.img03 = (ImageView) convertView.findViewById(R.id.img03);
            viewHolder.ll_dongtai = (LinearLayout) convertView.findViewById(R.id.ll_dongtai);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        //最多展示两行
        viewHolder.text_layout.setMaxLineCount(2);

        // Captured as final so that the compare click later refers to this row's school.
        final SchoolInfo info = list.get(position);


        // One LayoutParams object is shared by every tag in this row. Each tag gets a 10dp right
        // margin, a 5dp top margin and a fixed 22dp height.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = 0;
        params.rightMargin = DpToPxUTil.dip2px(context, 10);
        params.topMargin = DpToPxUTil.dip2px(context, 5);
        params.bottomMargin = 0;
        params.height = DpToPxUTil.dip2px(context, 22);


        //是不是托班 或者 是不是早教中心，对比按钮均隐藏
        if (info.getSchoolType().equals("托班") || info.getSchoolType().equals("早教中心")) {
            // getSchoolType() is called with equals in the test above, so a null school type
            // throws before any view is changed.
            viewHolder.text_duibi.setVisibility(View.GONE);
        } else {
            viewHolder.text_duibi.setVisibility(View.VISIBLE);
        }


        //清空flowtagview
        if (viewHolder.text_layout != null) {
            // The flow layout is reused with its row, so old tags have to be removed or they would
            // pile up next to the new ones.
            viewHolder.text_layout.removeAllViews();
        }

        if (info.getTagList() != null && info.getTagList().size() != 0) {
            viewHolder.text_layout.setVisibility(View.VISIBLE);
            for (int i = 0; i < info.getTagList().size(); i++) {
                // Each tag is a new TextView with 12sp text, 9dp horizontal padding, vertical
                // centring, color6B text and the merchanttag background.
                TextView bt = new TextView(context);
                //标签值
                bt.setText(info.getTagList().get(i).getTagName());
                bt.setTextSize(12);//12sp
                bt.setPadding(DpToPxUTil.dip2px(context, 9), 0, DpToPxUTil.dip2px(context, 9), 0);
                bt.setGravity(Gravity.CENTER_VERTICAL);
                bt.setTextColor(context.getResources().getColor(R.color.color6B));

                bt.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.merchanttag));

                viewHolder.text_layout.addView(bt, params);


            }

        } else {
            viewHolder.text_layout.setVisibility(View.GONE);
        }


        // The requested size is read from img_main at bind time. Before the view has been laid
        // out, getWidth and getHeight return 0, so the suffix becomes "/w/0/h/0". A failed load
        // shows listdefault, and the corners are rounded with a radius argument of 4.
        Glide.with(App.instance)
                .load(info.getMainImageUrl() + "?imageView2/1/w/" + viewHolder.img_main.getWidth() + "/h/" + viewHolder.img_main.getHeight())
                .error(R.mipmap.listdefault)
                .transform(new GlideRoundCornerTransform(context, 4))
                .into(viewHolder.img_main);


        viewHolder.text_partynmae.setText(info.getPartName());
        //设置距离
        if (info.getDistances() > 1000) {
            // For example, 1500 becomes "距离" + FormatUtil.m2(1.5) + "km". Values of 1000 or less
            // fall through to whole metres.
            viewHolder.text_distance.setText("距离" + FormatUtil.m2(info.getDistances() / 1000) + "km");
        } else {
            // The int cast truncates, so 350.9 shows as "距离350m".
            viewHolder.text_distance.setText("距离" + (int) info.getDistances() + "m");
        }
        // The text is set above whether or not it ends up visible.
        if (isSameCity) {
            viewHolder.text_distance.setVisibility(View.VISIBLE);
        } else {
            viewHolder.text_distance.setVisibility(View.GONE);
        }

        /******名师团**************/
        if (info.getListSpecialist() != null && info.getListSpecialist().size() != 0) {
            // When specialists exist, the divider and news row are shown, the placeholder icon is
            // hidden, and between one and three avatars are shown depending on the list size.
            viewHolder.img_line.setVisibility(View.VISIBLE);
            viewHolder.ll_dongtai.setVisibility(View.VISIBLE);
            viewHolder.img_nopeople.setVisibility(View.GONE);
            if (info.getListSpecialist().size() == 1) {
                viewHolder.img01.setVisibility(View.VISIBLE);
                viewHolder.img02.setVisibility(View.GONE);
                viewHolder.img03.setVisibility(View.GONE);

                Glide.with(App.instance)
                        .load(info.getListSpecialist().get(0).getUserIconUrl())
                        .error(R.mipmap.defaultpeople02)
                        .into(viewHolder.img01);

            } else if (info.getListSpecialist().size() == 2) {
                viewHolder.img01.setVisibility(View.VISIBLE);
                viewHolder.img02.setVisibility(View.VISIBLE);
                viewHolder.img03.setVisibility(View.GONE);

                Glide.with(App.instance)
                        .load(info.getListSpecialist().get(0).getUserIconUrl())
                        .error(R.mipmap.defaultpeople02)
                        .into(viewHolder.img01);

                Glide.with(App.instance)
                        .load(info.getListSpecialist().get(1).getUserIconUrl())
                        .error(R.mipmap.defaultpeople02)
                        .into(viewHolder.img02);

            } else {
                // This branch covers three or more specialists. Only the first three are loaded,
                // and any beyond that are not shown.
                viewHolder.img01.setVisibility(View.VISIBLE);
                viewHolder.img02.setVisibility(View.VISIBLE);
                viewHolder.img03.setVisibility(View.VISIBLE);

                Glide.with(App.instance)
                        .load(info.getListSpecialist().get(0).getUserIconUrl())
                        .error(R.mipmap.defaultpeople02)
                        .into(viewHolder.img01);

                Glide.with(App.instance)
                        .load(info.getListSpecialist().get(1).getUserIconUrl())
                        .error(R.mipmap.defaultpeople02)
                        .into(viewHolder.img02);

                Glide.with(App.instance)
                        .load(info.getListSpecialist().get(2).getUserIconUrl())
                        .error(R.mipmap.defaultpeople02)
                        .into(viewHolder.img03);
            }


        } else {
            //上头的昨天的资讯线和左下的头像名师像
            if (info.getLatestNews() != null && !TextUtils.isEmpty(info.getLatestNews())) {
                // With no specialists but some news, the placeholder icon takes the place of the
                // avatars.
                viewHolder.img_line.setVisibility(View.VISIBLE);
                viewHolder.ll_dongtai.setVisibility(View.VISIBLE);
                viewHolder.img_nopeople.setVisibility(View.VISIBLE);
                viewHolder.img01.setVisibility(View.GONE);
                viewHolder.img02.setVisibility(View.GONE);
                viewHolder.img03.setVisibility(View.GONE);

            } else {
                //上头的昨天的资讯线和左下的头像名师像
                viewHolder.img_line.setVisibility(View.GONE);
                // With neither specialists nor news, the whole news row and its divider are
                // hidden.
                viewHolder.ll_dongtai.setVisibility(View.GONE);
            }
        }
        // The text is cleared when there is no news, so a reused row does not keep the previous
        // school's text.
        if (info.getLatestNews() != null) {
            viewHolder.text_dongtai.setText(info.getLatestNews());
        } else {
            viewHolder.text_dongtai.setText("");
        }


        // The listener is replaced on every bind, so a reused row never keeps the previous
        // school's click target.
        viewHolder.text_duibi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //首先判断用户是否已经登录
                if (BTPreferences.getInstance(App.instance).getmUser() != null && BTPreferences.getInstance(App.instance).getmUser().getUserId() != null) {
                    Bundle bundle = new Bundle();
                    bundle.putDouble("latitude", mlatitude);
                    bundle.putDouble("longitude", mlongitude);
                    bundle.putString("schoolId", info.getSchoolID());

                    //保存学校id
                    schoolidlist = btSchoolid.getDataList();
                    schoolidlist.add(info.getSchoolID());
                    btSchoolid.setDataList(schoolidlist);
                    // The context is cast to Activity here, so this adapter must be created with
                    // an Activity or the click throws ClassCastException.
                    ActivityJump.jumpActivity((Activity) context, TabViewActivity.class, bundle);
                } else {
                    //跳转登陆页面
                    ActivityJump.jumpActivity((Activity) context, LoginActivity.class);
                }
            }
        });


        return convertView;
    }

    /**
     * 缓存view
     */
    class ViewHolder {
        TextView text_partynmae, text_distance, text_dongtai, text_duibi;

        ImageView img_main, img_line, img_nopeople, img01, img02, img03;

        XCFlowLayout text_layout;

        LinearLayout ll_dongtai;
    }
}
