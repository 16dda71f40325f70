/*
 * Shows nearby technicians as avatar markers on a map and a detail card for the one the user taps.
 * onCreateView binds the card views and calls initAMap, which centres the map on the stored
 * "lnglat" position and, once the map has loaded, calls setData(null). setData asks the server for
 * technicians within defaultKm of that stored position or of a picked address, and onGetListData
 * replaces technicianList and draws one marker per technician. Tapping tv_location runs permission
 * check, mapStartLocation, activate and onLocationChanged, which stores a fresh "lnglat" in
 * "lng,lat" order and reloads the list. The card is filled by markerClickListener and opens
 * TechnicianDetails3Activity.
 */
package com.telsatra.motunhomeyh.businessmodel.center;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telsatra.motunhomeyh.R;
import com.telsatra.motunhomeyh.base.BaseApplication;
import com.telsatra.motunhomeyh.bean.HomeBean;
import com.telsatra.motunhomeyh.bean.eventbus.MapLocationSelectSuccessEventBus;
import com.telsatra.motunhomeyh.businessmodel.home.TechnicianDetails3Activity;
import com.telsatra.motunhomeyh.net.UrlAddress;
import com.telsatra.motunhomeyh.net.util.BaseResponse;
import com.telsatra.motunhomeyh.net.util.BaseSubscriber;
import com.telsatra.motunhomeyh.net.util.ExceptionHandle;
import com.telsatra.motunhomeyh.net.util.FailMsg;
import com.telsatra.motunhomeyh.net.util.RetrofitClient;
import com.telsatra.motunhomeyh.popupwindow.PermissionDialog;
import com.telsatra.motunhomeyh.utils.AppUtils;
import com.telsatra.motunhomeyh.utils.CheckUtils;
import com.telsatra.motunhomeyh.utils.CommonUtils;
import com.telsatra.motunhomeyh.utils.ImageManager;
import com.telsatra.motunhomeyh.utils.LoadingDialog;
import com.telsatra.motunhomeyh.utils.MyToast;
import com.telsatra.motunhomeyh.view.CircleImageView;
import com.telsatra.motunhomeyh.view.FlowLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 技师地图下单 --地图列表
 */
public class MapTechnicianListFragment extends Fragment implements LocationSource, AMapLocationListener {
    /**
     * Assigned in onCreateView; each lifecycle override below forwards to it only when non-null,
     * so calls before the view exists are skipped.
     */
    private MapView mMapView = null;
    private AMap aMap;//地图控制器对象。
    /**
     * Set by activate and cleared by deactivate; onLocationChanged does nothing while it is null,
     * so fixes after deactivate are ignored.
     */
    private OnLocationChangedListener mListener;
    /**
     * Built lazily in activate and destroyed and nulled in onDestroy; while non-null, activate
     * builds no new client.
     */
    private AMapLocationClient mlocationClient;
    LoadingDialog loadingDialog;
    private PermissionDialog permissionDialog;
    /**
     * Radius in km passed to every list request; both setData branches use it unchanged, so each
     * load asks for technicians within 30 km.
     */
    private int defaultKm = 30;//默认推荐技师距离

    /**
     * Assigned on each marker click to the tapped marker, replacing the earlier one.
     */
    Marker mCurrentMemMarker;//地图上当前选中marker
    LinearLayout infoLv;//地图上点击的marker对应的技师信息
    TextView nameTv;//技师名称
    RatingBar ratingBar;//技师评分
    CircleImageView circleImageView;//技师照片
    TextView infoTv;//技师个人或商家简介
    TextView storeNameTv;//店铺名称
    TextView statusTv;//是否可预约
    FlowLayout flowLayout;//技师擅长服务的项目列表
    ImageView closeImg;//关闭按钮
    TextView distanceTv;//技师距离
    TextView tv_location;//定位
    /**
     * Replaced wholesale by each successful load; marker clicks search it by id, and pending
     * avatar loads compare against it by identity to drop results from an older load.
     */
    List<HomeBean.MechanicListBean> technicianList;//当前条件筛选后的技师列表
    /**
     * Set by the marker click that fills the card and read when the card is tapped, so the detail
     * screen opens for the last tapped technician.
     */
    HomeBean.MechanicListBean technicianItemBean;//当前地图选中展示的技师的基本信息

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding the map view with the fragment keeps the map surface from showing while another
        // fragment is on top; showing it again needs no reload.
        if (!hidden) {//fragment 可见时显示地图
            if (mMapView != null) {
                mMapView.setVisibility(View.VISIBLE);
            }
        } else {
            if (mMapView != null) {
                mMapView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_map_technician_list, container, false);

        mMapView = view.findViewById(R.id.mapView);
        //推荐技师详情
        infoLv = view.findViewById(R.id.info_rl);
        nameTv = view.findViewById(R.id.name_tv);
        ratingBar = view.findViewById(R.id.ratingbar);
        circleImageView = view.findViewById(R.id.photo_img);
        infoTv = view.findViewById(R.id.info_tv);
        storeNameTv = view.findViewById(R.id.store_name_tv);
        statusTv = view.findViewById(R.id.status_tv);
        flowLayout = view.findViewById(R.id.flow);
        closeImg = view.findViewById(R.id.close_img);
        distanceTv = view.findViewById(R.id.distance_tv);
        tv_location = view.findViewById(R.id.tv_location);

        //在activity执行onCreate时执行mMapView.onCreate(savedInstanceState)，实现地图生命周期管理
        mMapView.onCreate(savedInstanceState);

        // The star bitmap is decoded only for its height, so the rating bar is exactly one star
        // tall; the cast assumes the rating bar sits in a LinearLayout.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_xing_true);
        int starHeight = bitmap.getHeight();
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ratingBar.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = starHeight;// 设置宽高
        ratingBar.setLayoutParams(layoutParams);
        // Five stars are set once here; the marker-click handler writes no rating.
        ratingBar.setRating(5);
        // Closing only hides the card; technicianItemBean keeps its value until another marker is
        // tapped.
        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                infoLv.setVisibility(View.GONE);
            }
        });

        /**技师详情**/
        infoLv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The technician id travels in the extras under the key "id", taken from the
                // technician whose card is showing.
                Intent intent = new Intent(getActivity(), TechnicianDetails3Activity.class);
                Bundle bundle = new Bundle();
                bundle.putString("id", technicianItemBean.getId());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        //我的位置
        tv_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap re-checks permission, so a permission granted later in system settings
                // takes effect without reopening the screen.
                requestLocationPermission();
            }
        });

        //地图相关
        initAMap();

        return view;
    }

    /**
     * 请求地图定位权限，成功后开启定位
     */
    private void requestLocationPermission() {
        String[] permissions = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
        // judgeHasPermissions returns the permissions not yet granted, so an empty result means
        // both are held and location starts without prompting.
        if (AppUtils.judgeHasPermissions(getActivity(), permissions).size() == 0) {//请求的权限组，曾经全部被允许了
            //success
            mapStartLocation();
        } else {
            // The explanation dialog is shown alongside the system prompt and dismissed in the
            // callback whatever the user chose.
            permissionDialog = new PermissionDialog(getActivity());
            permissionDialog.setPermissionTips("申请获取位置权限");
            permissionDialog.setPermissionContent("摩豚需要获取位置权限，以便您查找附近门店、下单过程中地址信息等");
            permissionDialog.show();
            RxPermissions rxPermissions = new RxPermissions(this);
            // RxPermissions emits one Boolean, true only when both coarse and fine location are
            // granted; false just shows a toast and starts nothing.
            rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.ACCESS_FINE_LOCATION)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            if (permissionDialog != null){
                                permissionDialog.dismiss();
                            }
                            if (aBoolean){
                                //success
                                mapStartLocation();
                            }else{
                                MyToast.s("请打开位置权限");
                            }
                        }
                    });
        }
    }

    /**
     * 开启定位
     */
    private void mapStartLocation(){
        if (aMap != null){
            // Registering this fragment as the location source and enabling my-location lets the
            // map call activate, which starts the one-shot fix; nothing happens if the map is not
            // yet set up.
            aMap.setLocationSource(this);
            aMap.setMyLocationEnabled(true);
        }
    }

    /**
     * 重新加载数据
     */
    public void setData(MapLocationSelectSuccessEventBus eventBus) {
        // A null event reloads technicians around the stored position; with no stored position
        // nothing is requested. A picked address loads the technicians around the picked point.
        if (eventBus == null) {
            // "lnglat" holds "longitude,latitude" as written by onLocationChanged; an empty or
            // missing value skips the request.
            String userPosition = BaseApplication.mSharedPrefConfigUtil.getString("lnglat", "");
            if (CheckUtils.checkStringNoNull(userPosition)) {
                onGetListData(defaultKm, userPosition);
            }
        } else {
            //条件选中之后回调--绘制地址搜索结果选中地址
            if (aMap != null) {
                // Old markers go before the camera moves so the previous results never show around
                // the new point; the list response clears the map again before drawing.
                aMap.clear();
                LatLng latLng = new LatLng(eventBus.getLat(), eventBus.getLng());
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
                // The request position keeps the stored "lng,lat" order: a picked point with lat
                // 31.2 and lng 121.4 is sent as "121.4,31.2".
                onGetListData(defaultKm, eventBus.getLng() + "," + eventBus.getLat());
            }
        }
    }

    /**
     * 定位相关
     */
    private void initAMap() {
        if (aMap == null) {
            // The controller is fetched once and reused by every later method, which all assume it
            // is non-null once onCreateView has run.
            aMap = mMapView.getMap();
        }
        MyLocationStyle myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        // Locate-once mode centres on one fix, so the 2000 ms interval below has no effect in this
        // mode.
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);//定位一次，且将视角移动到地图中心点。
        myLocationStyle.interval(2000); //设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
        myLocationStyle.radiusFillColor(0x70F3FF);//设置圆形的填充颜色
        myLocationStyle.strokeColor(0xE3F9FD);//设置圆形的边框颜色
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_map_location));//设置小蓝点的图标
        aMap.setMyLocationStyle(myLocationStyle);
        // The map's own button is hidden because tv_location starts location through the
        // permission flow instead.
        aMap.getUiSettings().setMyLocationButtonEnabled(false);//隐藏默认的定位按钮
        //初始化地图级别位置--定位、地址搜索之后变更
        String userPosition = BaseApplication.mSharedPrefConfigUtil.getString("lnglat", "");
        if (CheckUtils.checkStringNoNull(userPosition)) {
            // Index 0 is longitude and index 1 latitude, while LatLng takes latitude first:
            // "121.4,31.2" becomes LatLng(31.2, 121.4) at zoom 16.
            String[] split = userPosition.split(",");
            double longitude = Double.parseDouble(split[0]);
            double latitude = Double.parseDouble(split[1]);
            LatLng latLng = new LatLng(latitude, longitude);
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
        }
        aMap.setOnMarkerClickListener(markerClickListener);// 绑定 Marker 被点击事件
        // The first list load waits for the map to finish loading so markers are drawn on a ready
        // map; with no stored position nothing is loaded until a fix or an address pick.
        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                setData(null);
            }
        });

    }

    /**
     * 激活定位
     */
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        // The listener is refreshed on every call, but the client is only created and started when
        // none exists.
        mListener = onLocationChangedListener;
        if (mlocationClient == null) {
            try {
                mlocationClient = new AMapLocationClient(getActivity());
                AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
                //设置定位监听
                mlocationClient.setLocationListener(this);
                //设置为单次、高精度定位模式
                mLocationOption.setOnceLocation(true);
                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                //设置定位参数
                mlocationClient.setLocationOption(mLocationOption);
                // 在单次定位情况下，定位无论成功与否，都无需调用stopLocation()方法移除请求，定位sdk内部会移除
                mlocationClient.startLocation();
            } catch (Exception e) {
                // A failure while building or starting the client is only printed; no fix arrives
                // and the user sees no message.
                e.printStackTrace();
            }
        }

    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
        }
    }

    /**
     * 通知定位信息改变
     *
     * @param aMapLocation aMapLocation
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Fixes are handled only while the map has an active listener, so a late callback after
        // deactivate is dropped.
        if (mListener != null && aMapLocation != null) {
            if (aMapLocation != null && aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                //定位成功回调信息，设置相关消息
                mListener.onLocationChanged(aMapLocation);// 显示系统小蓝点
                //地址经纬度--格式定义，经度(x轴)+纬度(y轴)
                BaseApplication.mSharedPrefConfigUtil.putString("lnglat", aMapLocation.getLongitude() + "," + aMapLocation.getLatitude());
                // The camera centres on the fix at zoom 16 and the list reloads around it, so each
                // successful location refreshes the markers.
                LatLng latLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
                setData(null);
            } else {
                //显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
                showToastByErrorCode(aMapLocation.getErrorCode(), aMapLocation.getErrorInfo());
            }
        }
    }

    /**
     * 技师地图标记--点击事件
     */
    private AMap.OnMarkerClickListener markerClickListener = new AMap.OnMarkerClickListener() {
        @Override
        public boolean onMarkerClick(Marker marker) {
            // Each marker's title holds its technician's id, set in onGetListData; the first
            // technician with a matching id fills the card, and with no match the card is left as
            // it was.
            if (technicianList != null && technicianList.size() > 0) {
                for (HomeBean.MechanicListBean listBean : technicianList) {
                    if (marker.getTitle().equals(listBean.getId())) {
                        //赋值
                        infoLv.setVisibility(View.VISIBLE);

                        mCurrentMemMarker = marker;
                        for (Marker markerN : aMap.getMapScreenMarkers()) {
                            setClickedMarkerAnim(markerN);
                        }
                        technicianItemBean = listBean;
                        nameTv.setText(listBean.getNickname());
                        // Avatars are stored as relative paths and prefixed with IMAGE_URL, the
                        // same prefix used for the marker icons.
                        ImageManager.getInstance().loadImage(getActivity(), UrlAddress.IMAGE_URL + listBean.getAvatar(), circleImageView);
                        infoTv.setText(listBean.getJobTitle());
                        storeNameTv.setText(listBean.getMerchantName());
                        // The distance comes straight from the bean with "km" appended, for
                        // example 2.5 shows as "2.5km".
                        distanceTv.setText(listBean.getDistanceKm() + "km");
                        // Bookable technicians get the highlighted background and text; the rest
                        // get the gray style and the other string.
                        if (listBean.isResv()) {
                            statusTv.setBackgroundResource(R.drawable.shape_button_bg);
                            statusTv.setText(getActivity().getResources().getString(R.string.technucian_text23));
                        } else {
                            statusTv.setBackgroundResource(R.drawable.shape_gray_big_bg);
                            statusTv.setText(getActivity().getResources().getString(R.string.technician_text27));
                        }
                        List<String> tagList = listBean.getTagList();
                        // Tags are shown only; the item click does nothing.
                        flowLayout.setViews(tagList, new FlowLayout.OnItemClickListener() {
                            @Override
                            public void onItemClick(String item) {

                            }
                        });
                        break;
                    }
                }
            }

            // Returning false leaves the click unconsumed, so the map still runs its own
            // marker-click handling after the card is filled.
            return false;
        }
    };

    /**
     * 地图标记--选中marker动画
     *
     * @param clickedMarker marker
     */
    private void setClickedMarkerAnim(Marker clickedMarker) {
        if (clickedMarker != null) {
            // 设置缩放动画
            ScaleAnimation scaleAnimation = new ScaleAnimation(1.3f, 1f, 1.3f, 1f);
            long duration = 0L;
            scaleAnimation.setDuration(duration);// 设置动画时间
        }
    }

    /**
     * 地图标记--取消选中marker动画
     */
    private void setNotClickedMarkerAnim() {
        if (mCurrentMemMarker != null) {

            ScaleAnimation scaleAnimation = new ScaleAnimation(1f, 1.3f, 1f, 1.3f);
            long duration = 0L;
            scaleAnimation.setDuration(duration);// 设置动画时间

        }
    }

    /**
     * 在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mMapView != null) {
            // Forwarding destroy lets the map view release its resources along with the fragment.
            mMapView.onDestroy();
        }
        // Stops and releases the location client so it does not keep reporting after the fragment
        // is destroyed, and a later activate builds and starts a new one.
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
    }

    /**
     * 在activity执行onResume时执行mMapView.onResume()，实现地图生命周期管理
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mMapView != null) {
            // The map view must be resumed with the fragment or it stops drawing.
            mMapView.onResume();
        }
    }

    /**
     * 在activity执行onPause时执行mMapView.onPause()，实现地图生命周期管理
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mMapView != null) {
            // Pausing the map view with the fragment stops its rendering while off screen.
            mMapView.onPause();
        }
    }

    /**
     * 在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState(outState)，实现地图生命周期管理
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mMapView != null) {
            // Lets the map view keep its state in the bundle that onCreateView later passes to
            // mMapView.onCreate.
            mMapView.onSaveInstanceState(outState);
        }
    }

    /**
     * 获取技师列表 ----地图
     *
     * @param radius
     * @param userPosition
     */
    private void onGetListData(int radius, String userPosition) {
        // One loading dialog serves every request, so loads close together leave none open; it is
        // shown for each request and dismissed on both branches of onNext and on an error.
        if (loadingDialog == null) {
            // The dialog is fetched once per fragment and reused by later loads.
            loadingDialog = LoadingDialog.getInstance(getActivity());
        }
        loadingDialog.show();
        Map<String, Object> map = new HashMap<>();
        // The server receives the radius in km and the centre as a "lng,lat" string.
        map.put("radius", radius);
        map.put("userPosition", userPosition);

        RetrofitClient.getInstance(getActivity()).createBaseApi().post2(UrlAddress.MECHANICLISTBYRADIUS, map, new
                BaseSubscriber<BaseResponse>(getActivity()) {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        // On a network or parse error the markers and card from the last good load
                        // stay as they were.
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        if (e != null) {
                            e.printStackTrace();
                            MyToast.s(e.message);
                        }
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // The untyped data is turned back into JSON so Gson can parse it into a
                        // typed list with the TypeToken.
                        String json = new Gson().toJson(baseResponse.getData());
                        // Only a true flag is treated as success; any other result just closes the
                        // dialog and keeps the current markers.
                        boolean flag = FailMsg.showMsg(getActivity(), baseResponse.getCode(), baseResponse
                                .getMessage());
                        if (flag) {
                            List<HomeBean.MechanicListBean> loadedList = new Gson().fromJson(json, new
                                    TypeToken<List<HomeBean.MechanicListBean>>() {
                                    }.getType());
                            // The new list is stored before any avatar request starts, so avatar
                            // callbacks compare against this exact list.
                            technicianList = loadedList;
                            //添加之前先清空数据
                            aMap.clear();
                            infoLv.setVisibility(View.GONE);

                            for (int i = 0; i < loadedList.size(); i++) {
                                HomeBean.MechanicListBean mechanicListBean = loadedList.get(i);
                                // Technicians without a position or an avatar get no marker but
                                // stay in technicianList, so they can't be reached by tapping.
                                if (CheckUtils.checkStringNoNull(mechanicListBean.getPosition()) && CheckUtils
                                        .checkStringNoNull(mechanicListBean.getAvatar())) {
                                    // Positions use the same "lng,lat" order as the request, so
                                    // index 1 becomes the latitude.
                                    String[] split = mechanicListBean.getPosition().split(",");
                                    double pLat = Double.parseDouble(split[1]);//纬度
                                    double pLng = Double.parseDouble(split[0]);//经度
                                    LatLng latLngpos = new LatLng(pLat, pLng);//位置信息

                                    //自定义数据
                                    View markerView = View.inflate(getActivity(), R.layout.activity_map_marker_item, null);
                                    CircleImageView photoImgs = markerView.findViewById(R.id.photo_img);
                                    //设置marker 的图片
                                    Glide.with(getActivity()).asBitmap().load(UrlAddress.IMAGE_URL + mechanicListBean.getAvatar()).into(new BitmapImageViewTarget(photoImgs) {
                                        @Override
                                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                            // An avatar of an older load draws no marker once a
                                            // newer list has replaced it.
                                            if (technicianList != loadedList) {
                                                return;
                                            }
                                            photoImgs.setImageBitmap(resource);
                                            // The marker view, now holding the avatar, is rendered
                                            // into a 120 by 120 bitmap that becomes the marker
                                            // icon.
                                            Bitmap bitmap = CommonUtils.createBitmap3(markerView, 120, 120);
                                            MarkerOptions markerOptions = new MarkerOptions().position(latLngpos).icon
                                                    (BitmapDescriptorFactory
                                                            .fromBitmap(bitmap)).title(mechanicListBean.getId()).draggable(false);
                                            // 画点
                                            Marker marker = aMap.addMarker(markerOptions);
                                            marker.showInfoWindow();// 设置默认显示一个infowinfow
                                        }

                                    });

                                }
                            }

                            // The dialog closes once the loop has queued the avatar loads; markers
                            // appear afterwards one by one as each avatar arrives, and one whose
                            // avatar never loads is never drawn.
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                            }

                        } else {
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                            }
                        }
                    }

                });
    }

    /**
     * 定位错误码
     *
     * @param errorCode
     * @param errorInfo
     */
    private void showToastByErrorCode(int errorCode, String errorInfo) {
        //定位类型、地址有错误时，对错误类型进行识别，提高开发者在出现定位错误的时候的排查效率
        if (errorCode == 1101 || errorCode == 1100) {
            Toast.makeText(getActivity(), "无法访问远程数据", Toast.LENGTH_SHORT).show();
        } else if (errorCode == 1102 || errorCode == 1103) {
            //返回错误信息
            Toast.makeText(getActivity(), "服务端请求链接超时", Toast.LENGTH_SHORT).show();
        } else if (errorCode == 1802 || errorCode == 1804 || errorCode == 1806) {
            //返回错误信息
            Toast.makeText(getActivity(), "连接超时，请先检查网络状况是否良好", Toast.LENGTH_SHORT).show();
        }
        //ErrCode = 12 意味着缺少定位权限
        else if (errorCode == AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION) {
            // This case appears when location runs without the needed permission, for example if
            // it is revoked after the check in requestLocationPermission.
            Toast.makeText(getActivity(), "缺少定位权限，请授予权限", Toast.LENGTH_SHORT).show();
        }
    }

}
