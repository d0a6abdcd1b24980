/*
 * Shows one place on an AMap map and lets the user open it in an external map app. onCreate reads
 * the "from" extra. A value of 1 means the name, address and coordinates arrive as separate
 * extras, and the place gets a fixed marker icon. Any other value reads a SchoolInfo extra: a 1000
 * m circle is drawn around the passed coordinates, the camera centres on the info's own
 * coordinates, and a marker whose icon Glide loads from the info's flag URL is added there. The
 * activity forwards its lifecycle calls to the MapView, and aMap is taken from that view when the
 * map is first built.
 */
package cn.com.ralrinix.parentchart.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.ralrinix.parentchart.App;
import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.bean.SchoolInfo;
import cn.com.ralrinix.parentchart.common.framework.BaseActivity;
import cn.com.ralrinix.parentchart.util.MyPopupWindow;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.util.ArrayList;
import java.util.List;

public class ShcoolAddressActivity extends BaseActivity {
    @Bind(R.id.map)
    MapView map;
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.text_savename)
    TextView textSavename;
    @Bind(R.id.rl_save)
    RelativeLayout rlSave;
    @Bind(R.id.img_search)
    ImageView imgSearch;
    @Bind(R.id.text_partyname)
    TextView textPartyname;
    @Bind(R.id.text_address)
    TextView textAddress;
    @Bind(R.id.img_daohang)
    ImageView imgDaohang;
    @Bind(R.id.ll_bg)
    LinearLayout llBg;
    private AMap aMap;
    private CircleOptions coption;//圆形覆盖物
    private double mlatitude;//纬度
    private double mlongtitude;//经度
    private String name;
    private String address;
    /**
     * Holds the "from" extra; 1 selects the separate name and address extras, and any other value
     * selects info. initView and onClick both branch on it.
     */
    private int state;
    /**
     * Set only when state is not 1, and it stays null if the intent carries no "info" extra;
     * initView then shows no text and no flag marker.
     */
    private SchoolInfo info;
    /**
     * Created by showSharePopu; dismissed by its back-key handler and by clickListener.
     */
    private PopupWindow popupWindow;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_schooladdress);
        ButterKnife.bind(this);
        // The MapView must receive onCreate with the saved state before getMap or any drawing,
        // which is why it comes right after the views are bound.
        map.onCreate(savedInstanceState);
        // A missing "from" key gives 0, which takes the SchoolInfo branch.
        state = this.getIntent().getExtras().getInt("from", 0);
        if (state == 1) {
            mlatitude = this.getIntent().getExtras().getDouble("mlatitude");
            mlongtitude = this.getIntent().getExtras().getDouble("mlongitude");
            name = this.getIntent().getExtras().getString("name");
            address = this.getIntent().getExtras().getString("address");
            initView();
        } else {
            // In this branch the coordinate extras only centre the circle; the camera and marker
            // use info's coordinates.
            mlatitude = this.getIntent().getExtras().getDouble("mlatitude");
            mlongtitude = this.getIntent().getExtras().getDouble("mlongitude");
            info = (SchoolInfo) this.getIntent().getSerializableExtra("info");
            initView();
        }
    }

    /**
     * Fills the title and both labels, then builds the map for the chosen source. With state not 1
     * and info null, the labels keep their layout text, but the circle is still drawn.
     */
    private void initView() {
        if (state == 1) {
            textTitle.setText(name);
            textPartyname.setText(name);
            textAddress.setText(address);
            initMapView();
        } else {
            if (info != null) {
                textTitle.setText(info.getName());
                textPartyname.setText(info.getName());
                textAddress.setText(info.getAddress());
            }
            initRadiusMapView();
        }
    }

    /**
     * Centres the camera at zoom 14 on the passed coordinates and adds one non-draggable marker
     * drawn from the mipmap center image.
     */
    private void initMapView() {
        if (aMap == null) {
            aMap = map.getMap();
        }
        LatLng latLng = new LatLng(mlatitude, mlongtitude);
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14));// 移动到并且设置缩放级别
        MarkerOptions markerOptions = new MarkerOptions();// 在地图上添加marker
        markerOptions.position(latLng);
        markerOptions.draggable(false);
        markerOptions.setFlat(false);
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                R.mipmap.center)));
        aMap.addMarker(markerOptions);
    }

    /**
     * Turns on the device-location dot with a 2000 ms update interval. The stroke and fill colours
     * have alpha 0, so the accuracy circle around the dot is invisible.
     */
    private void initRadiusMapView() {
        if (aMap == null) {
            aMap = map.getMap();
        }
        // 设置定位的类型为定位模式 ，可以由定位、跟随或地图根据面向方向旋转几种
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);
        myLocationStyle.showMyLocation(true);
        // 设置定位的时间间隔为2000ms
        myLocationStyle.interval(2000);
        // 设置圆形的边框颜色
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        // 设置圆形的填充颜色
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        aMap.setMyLocationStyle(myLocationStyle);
        LatLng latLng = new LatLng(mlatitude, mlongtitude);
        // Radius 1000 is in metres. Alpha 50 of 255 gives roughly 20% opacity, and with stroke
        // width 0 only the filled area shows.
        coption = new CircleOptions().center(latLng).radius(1000)
                .fillColor(Color.argb(50, 56, 153, 194))
                .strokeColor(Color.argb(50, 56, 153, 194)).strokeWidth(0);
        aMap.addCircle(coption);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);// 设置默认定位按钮是否显示
        // Without info the camera stays where the map starts, but the circle and the location dot
        // are already set up.
        if (info == null) {
            return;
        }

        // LatLng takes latitude first, so gpsy is used as latitude and gpsx as longitude. Zoom is
        // 15, with tilt and bearing 0.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(
                new CameraPosition(new LatLng( info.getGpsy(), info.getGpsx()), 15, 0, 0));
        aMap.moveCamera(cameraUpdate);

        // Declared final so the anonymous Glide target can read it when the bitmap arrives.
        final LatLng la = new LatLng(info.getGpsy(), info.getGpsx());
        // The activity is used for the load, so it is cleared when the activity is destroyed. The
        // marker is added only when the bitmap arrives, and a failed load adds no marker.
        Glide.with(this)
                .load(info.getFlagUrl())
                .asBitmap()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                        MarkerOptions markerOptions = new MarkerOptions();// 在地图上添加marker
                        markerOptions.position(la);
                        markerOptions.draggable(false);
                        markerOptions.setFlat(false);
                        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(bitmap));
                        aMap.addMarker(markerOptions);
                    }
                });

    }

    /**
     * Called through the ViewBinder's debouncing listeners for the back and navigation images.
     */
    @OnClick({R.id.img_back, R.id.img_daohang})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                this.finish();
                break;
            // This builds a geo URI such as "geo:31.2,121.4?q=<address>" for any app that handles
            // ACTION_VIEW. The address is encoded first.
            case R.id.img_daohang:
                // The state 1 path uses the extras read in onCreate, and the other path reads
                // info's coordinates and address.
                if (state == 1) {
                    Uri uri = Uri.parse("geo:" + mlatitude + "," + mlongtitude + "?q=" + Uri.encode(address));
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                } else {
                    Uri uri = Uri.parse("geo:" + info.getGpsy() + "," + info.getGpsx() + "?q=" + Uri.encode(info.getAddress()));
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }

                break;
        }
    }

    /**
     * Fades in the llBg backdrop, inflates popu_daohang and routes its three text views to
     * clickListener. It then passes the layout and llBg to MyPopupWindow.createPopupWindowTo. The
     * dismiss listener hides llBg again with the fade-out animation, so every way of closing the
     * popup restores the backdrop.
     */
    private void showSharePopu() {
        llBg.setVisibility(View.VISIBLE);
        AlphaAnimation aa = (AlphaAnimation) AnimationUtils.loadAnimation(this, R.anim.alphapopu);
        llBg.startAnimation(aa);
        LinearLayout ll = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.popu_daohang, null);
        ll.setFocusable(true);
        ll.setFocusableInTouchMode(true);
        ll.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Back dismisses the popup but still returns false, so the key event is not marked
                // as handled.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                    return false;
                }
                return false;
            }
        });
        TextView textBaidu = (TextView) ll.findViewById(R.id.text_baidu);
        TextView textGaode = (TextView) ll.findViewById(R.id.text_gaode);
        TextView textCancle = (TextView) ll.findViewById(R.id.text_cancle);
        ImageView imgLine = (ImageView) ll.findViewById(R.id.img_line);

        textBaidu.setOnClickListener(clickListener);
        textGaode.setOnClickListener(clickListener);
        textCancle.setOnClickListener(clickListener);
        popupWindow = MyPopupWindow.createPopupWindowTo(this, ll, llBg);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                llBg.setVisibility(View.GONE);
                AlphaAnimation aa = (AlphaAnimation) AnimationUtils.loadAnimation(ShcoolAddressActivity.this, R.anim.alphapopuout);
                llBg.startAnimation(aa);
            }
        });
    }

    /**
     * Dismisses the popup before acting, which also hides the backdrop through its dismiss
     * listener. text_baidu opens a geo URI with info's coordinates and the address appended
     * without Uri.encode. text_gaode calls JumpTomap(1), and text_cancle only closes the popup.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            popupWindow.dismiss();
            switch (v.getId()) {
                case R.id.text_baidu:
                    Uri uri = Uri.parse("geo:" + info.getGpsy() + "," + info.getGpsx() + "?q=" + info.getAddress());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                    break;
                case R.id.text_cancle:
                    break;
                case R.id.text_gaode:
                    JumpTomap(1);
                    break;
            }
        }
    };

    //跳转百度或高德
    private void JumpTomap(int data) {
        // Only data == 1 is handled; any other value does nothing.
        if (data == 1) { //百度地图
            // When the package is installed, an intent with only a data URI carrying the address
            // as the query is started. Otherwise a long toast is shown and a market: URI opens the
            // store page for that package.
            if (isAvilible(this, "com.baidu.BaiduMap")) {//传入指定应用包名
                Intent intent = new Intent();
                intent.setData(Uri.parse("baidumap://map/navi?query=" + info.getAddress()));
                startActivity(intent); //启动调用
            } else {//未安装
                Toast.makeText(this, "您尚未安装百度地图", Toast.LENGTH_LONG).show();
                Uri uri = Uri.parse("market://details?id=com.baidu.BaiduMap");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        }
    }

    /**
     * Forwards destruction to the MapView so it can release its map resources along with the
     * activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        map.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        map.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        map.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        map.onSaveInstanceState(outState);
    }

    //判断应用是否存在
    public static boolean isAvilible(Context context, String packageName) {
        final PackageManager packageManager = context.getPackageManager();//获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);//获取所有已安装程序的包信息
        List<String> pName = new ArrayList<String>();//用于存储所有已安装程序的包名
        //从pinfo中将包名字逐一取出，压入pName list中
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                pName.add(pn);
            }
        }
        return pName.contains(packageName);//判断pName中是否有目标程序的包名，有TRUE，没有FALSE
    }
}
