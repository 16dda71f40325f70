/*
 * Lets the user pick a city from an A–Z list of open cities with a letter side bar, from a
 * three-column grid of hot cities, or by locating the device. The lists come from the "cityList"
 * and "hotCityList" intent extras. When either extra is missing, empty lists are shown and the
 * home presenter's result later refills them through onSuccess. A picked city is either posted as
 * a CitySelectSucessEventBus event or, when the "typeFlag" extra passes checkStringNoNull,
 * returned as the "city" extra of a RESULT_OK result, and the activity finishes either way. The
 * location button checks location permissions, asks for them if needed, and then starts locating.
 */
package com.telsatra.motunhomeyh.businessmodel.home;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telsatra.motunhomeyh.R;
import com.telsatra.motunhomeyh.adapter.CitySelectItemAdapter;
import com.telsatra.motunhomeyh.adapter.SelectCityItemAdapter;
import com.telsatra.motunhomeyh.adapter.SelectCityItemReCityAdapter;
import com.telsatra.motunhomeyh.base.BaseActivity;
import com.telsatra.motunhomeyh.base.BaseApplication;
import com.telsatra.motunhomeyh.bean.HomeBean;
import com.telsatra.motunhomeyh.bean.ServiceCategory;
import com.telsatra.motunhomeyh.bean.eventbus.CitySelectSucessEventBus;
import com.telsatra.motunhomeyh.businessmodel.contract.HomeContract;
import com.telsatra.motunhomeyh.businessmodel.presenter.HomePresenter;
import com.telsatra.motunhomeyh.popupwindow.PermissionDialog;
import com.telsatra.motunhomeyh.utils.AppUtils;
import com.telsatra.motunhomeyh.utils.CheckUtils;
import com.telsatra.motunhomeyh.utils.LocationUtils;
import com.telsatra.motunhomeyh.utils.MyToast;
import com.telsatra.motunhomeyh.view.azlist.AZItemEntity;
import com.telsatra.motunhomeyh.view.azlist.AZTitleDecoration;
import com.telsatra.motunhomeyh.view.azlist.AZWaveSideBarView;
import com.telsatra.motunhomeyh.view.azlist.LettersComparator;
import com.telsatra.motunhomeyh.view.azlist.PinyinUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description: 城市选择页面
 */


public class CitySelectListActivity extends BaseActivity<HomePresenter> implements HomeContract.homeView {

    /**
     * These views are set by CitySelectListActivity_ViewBinding and set back to null by its
     * unbind.
     */
    @BindView(R.id.current_city_tv)
    TextView currentCityTv;
    @BindView(R.id.recycler_list)
    RecyclerView recyclerList;
    @BindView(R.id.bar_list)
    AZWaveSideBarView barList;
    @BindView(R.id.re_rlv)
    RecyclerView reRlv;
    @BindView(R.id.hot_tv)
    TextView hotTv;


    /**
     * Replaced in initViews by the intent's lists or by new empty ones, and onSuccess then refills
     * those same instances in place.
     */
    List<String> cityList = new ArrayList<>();
    List<String> hotCityList = new ArrayList<>();
    CitySelectItemAdapter adapter;
    SelectCityItemReCityAdapter hotAdapter;
    SelectCityItemAdapter mAdapter;
    String locationStr;
    String selectLocationStr;
    //定位权限的对话框
    private PermissionDialog permissionDialog;
    /**
     * Overwritten from the intent in initViews; when it passes checkStringNoNull, picks go back to
     * the caller as a result instead of as an event.
     */
    String typeFlag="";

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_city_select_list;
    }

    @Override
    protected HomePresenter onCreatePresenter() {
        return new HomePresenter(mContext);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initViews() {
        initTitle(true, true, mContext.getResources().getString(R.string.home_text03));
        // getStringArrayListExtra gives null for an absent extra, which the check below catches.
        cityList = getIntent().getStringArrayListExtra("cityList");
        hotCityList = getIntent().getStringArrayListExtra("hotCityList");
        typeFlag = getIntent().getStringExtra("typeFlag");
        // Both lists are replaced here and refilled in onSuccess, so neither is null after this branch.
        if (cityList == null || hotCityList == null) {
            cityList = new ArrayList<>();
            hotCityList = new ArrayList<>();
            // Both lists are reset even if only one extra was missing, so the fetched data fully
            // replaces whatever was passed in.
            mPresenter.onGetHomeData("");
        }
        // "SELECT_CITY" is shown in preference to "CITY" when it passes checkStringNoNull; for
        // example, an empty "SELECT_CITY" falls back to "CITY".
        locationStr = BaseApplication.mSharedPrefConfigUtil.getString("CITY", "");
        selectLocationStr = BaseApplication.mSharedPrefConfigUtil.getString("SELECT_CITY", "");


        if (CheckUtils.checkStringNoNull(selectLocationStr)) {
            currentCityTv.setText(selectLocationStr);
        } else {
            currentCityTv.setText(locationStr);
        }


        if (hotCityList != null){
            // The hot-city title is hidden while there are no hot cities, and onSuccess repeats
            // this check for fetched data.
            if (hotCityList.size() == 0) {
                hotTv.setVisibility(View.GONE);
            } else {
                hotTv.setVisibility(View.VISIBLE);
            }
        }

        reRlv.setLayoutManager(new GridLayoutManager(mContext, 3));
        hotAdapter = new SelectCityItemReCityAdapter(hotCityList);
        reRlv.setAdapter(hotAdapter);

        // A hot-city tap reports like a list tap: through EventBus, or with a typeFlag as the result.
        hotAdapter.setOnClick(new SelectCityItemReCityAdapter.OnClick() {
            @Override
            public void onItemClickListener(String city) {
                if (CheckUtils.checkStringNoNull(typeFlag)) {
                    setResult(RESULT_OK, new Intent().putExtra("city", city));
                    finish();
                    return;
                }
                CitySelectSucessEventBus eventBus = new CitySelectSucessEventBus();
                eventBus.setCity(city);
                eventBus.setSucess(true);
                EventBus.getDefault().post(eventBus);
                finish();
            }
        });


        recyclerList.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerList.addItemDecoration(new AZTitleDecoration(new AZTitleDecoration.TitleAttributes(mContext)));
        // Each city becomes an entry with a one-letter sort key, and the sort groups the entries
        // by that key so the side bar can find each letter's first row.
        List<AZItemEntity<String>> list = fillData(cityList);
        //sort data
        Collections.sort(list, new  LettersComparator());
        // mAdapter also receives hotCityList; its entries are the sorted list built here, which
        // onSuccess rebuilds through getDataList.
        mAdapter = new  SelectCityItemAdapter(hotCityList, list, mContext);
        recyclerList.setAdapter(mAdapter);
        mAdapter.setIntefaceClick(new SelectCityItemAdapter.IntefaceClick() {
            @Override
            public void onclick(String city) {
                // These are the same two outcomes as in the hot-city grid: an event then finish,
                // or a result then finish.
                if (!CheckUtils.checkStringNoNull(typeFlag)){
                    CitySelectSucessEventBus eventBus = new CitySelectSucessEventBus();
                    eventBus.setCity(city);
                    eventBus.setSucess(true);
                    EventBus.getDefault().post(eventBus);
                    finish();
                }else {
                    Intent intent = new Intent();
                    intent.putExtra("city",city);
                    setResult(RESULT_OK,intent);
                    finish();
                }
            }
        });
        initEvent();
    }

    /**
     * Scrolls the city list to the first entry filed under the letter picked on the side bar.
     */
    private void initEvent() {
        barList.setOnLetterChangeListener(new AZWaveSideBarView.OnLetterChangeListener() {
            @Override
            public void onLetterChange(String letter) {
                int position = mAdapter.getSortLettersFirstPosition(letter);
                // A position of -1 is treated as no match and leaves the list where it is.
                if (position != -1) {
                    // An offset of 0 puts the entry at the top edge, whereas scrollToPosition only
                    // brings it into view.
                    if (recyclerList.getLayoutManager() instanceof LinearLayoutManager) {
                        ((LinearLayoutManager) recyclerList.getLayoutManager()).scrollToPositionWithOffset(position, 0);
                    } else {
                        recyclerList.getLayoutManager().scrollToPosition(position);
                    }
                }
            }
        });
    }

    /**
     * Maps each city name to an AZItemEntity whose value is the name and whose sort letter is the
     * upper-case first letter of its spelling, or "#" when that letter is not A–Z. Four names get
     * a fixed spelling instead of the result of PinyinUtils.converterToFirstSpell; for example,
     * "长春市" gives "changchun" and so the sort letter "C". The input order is kept, and the callers
     * do the sorting.
     */
    private List<AZItemEntity<String>> fillData(List<String> strings) {
        List<AZItemEntity<String>> data = new ArrayList<>();
        for (String s : strings) {
            AZItemEntity<String> item = new AZItemEntity<>();
            item.setValue(s);
            String letter;
            if (s.equals("长春市")){
                letter = "changchun";
            }else if (s.equals("厦门市")){
                letter = "xiamen";
            }else if (s.equals("长沙市")){
                letter = "changsha";
            } else if (s.equals("沈阳市")){
                letter = "shenyang";
            }else {
                letter = PinyinUtils.converterToFirstSpell(s);
            }
            // Only the first character of the spelling counts, so "xiamen" becomes "X".
            letter = letter.substring(0,1).toUpperCase();
            // Anything other than a single A–Z letter, such as a digit, is filed under "#".
            if (letter.matches("[A-Z]")) {
                item.setSortLetters(letter.toUpperCase());
            } else { // add # item
                item.setSortLetters("#");
            }
            data.add(item);
        }
        return data;
    }


    /**
     * Only location_btn is bound to this method, by CitySelectListActivity_ViewBinding.
     */
    @OnClick({R.id.location_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.location_btn:
                requestPermissions();
                break;
        }
    }

    /**
     * 请求定位权限
     */
    private void requestPermissions() {
        //判断权限是否全部允许
        List<String> noPermissionsList = AppUtils.judgeHasPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION});
        // An empty list from judgeHasPermissions lets locating start at once, without any prompt.
        if (noPermissionsList.size() == 0) {
            startRequestLocation();
        } else {
            // The dialog explains the request on screen while RxPermissions shows the system
            // prompt, and it is dismissed when the answer arrives.
            permissionDialog = new PermissionDialog(this);
            permissionDialog.setPermissionTips("申请获取位置权限");
            permissionDialog.setPermissionContent("示例应用需要获取位置权限，以便您查找附近门店、下单过程中地址信息等");
            permissionDialog.show();
            RxPermissions rxPermission = new RxPermissions(this);
            rxPermission.request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION).
                    subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean granted) throws Exception {
                            if (permissionDialog != null) {
                                permissionDialog.dismiss();
                            }
                            // For a request with several permissions, RxPermissions emits true
                            // only when every one was granted, so refusing either permission shows
                            // the toast.
                            if (granted) {
                                startRequestLocation();
                            } else {
                                MyToast.s("请开启位置权限");
                            }
                        }
                    });
        }
    }

    /**
     * Starts LocationUtils and, on success, posts the "CITY" preference value rather than the
     * callback's city argument, shows it in the label and finishes.
     */
    private void startRequestLocation() {
        LocationUtils.getInstance().startLocalService(new LocationUtils.LocationSuccess() {
            @Override
            public void onLocationSuccess(String city, double latitude, double longitude) {
                locationStr = BaseApplication.mSharedPrefConfigUtil.getString("CITY", "");
                CitySelectSucessEventBus eventBus = new CitySelectSucessEventBus();
                eventBus.setCity(locationStr);
                eventBus.setSucess(true);
                EventBus.getDefault().post(eventBus);
                currentCityTv.setText(locationStr);
                finish();
            }
        });
    }

    /**
     * Leaves the lists as initViews set them, which are empty when the extras were missing.
     */
    @Override
    public void onFail() {

    }

    @Override
    public void onSuccess(HomeBean bean) {
        // cityList is cleared and refilled so that it stays the instance set in initViews.
        cityList.clear();
        cityList.addAll(bean.getOpeningCityList());
        // The list shows sorted entries built from cityList, so they are rebuilt in place.
        mAdapter.getDataList().clear();
        mAdapter.getDataList().addAll(fillData(cityList));
        Collections.sort(mAdapter.getDataList(), new LettersComparator());
        mAdapter.notifyDataSetChanged();
        // The hot-city title follows the fetched hot list, as it does in initViews.
        if (bean.getHotCityList().size() == 0) {
            hotTv.setVisibility(View.GONE);
        } else {
            hotTv.setVisibility(View.VISIBLE);
        }
        // The hot grid's adapter is told to redraw only after hotCityList holds the new cities.
        hotCityList.clear();
        hotCityList.addAll(bean.getHotCityList());
        hotAdapter.notifyDataSetChanged();
    }

    /**
     * The home view's other callbacks have no work to do on this screen.
     */
    @Override
    public void onPromotedSuccess(List<HomeBean.MechanicListBean> list) {

    }

    @Override
    public void onCategorySuccess(List<ServiceCategory> list) {

    }

    @Override
    public void onCategoryFail() {

    }

}
