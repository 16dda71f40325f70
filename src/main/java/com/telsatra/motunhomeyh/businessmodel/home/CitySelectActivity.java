/*
 * Lets the user pick a city from a three-column grid and hands the choice back in one of two ways,
 * decided by the typeFlag extra. With no typeFlag, the pick is posted as a
 * CitySelectSucessEventBus event and the screen closes. With a typeFlag, the pick is returned as
 * the "city" result extra with RESULT_OK. The city list comes from the cityList extra or, when
 * that is absent, from HomePresenter, whose onSuccess appends the opening cities. The header shows
 * the saved selected city, falling back to the located city.
 */
package com.telsatra.motunhomeyh.businessmodel.home;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telsatra.motunhomeyh.R;
import com.telsatra.motunhomeyh.adapter.CitySelectItemAdapter;
import com.telsatra.motunhomeyh.base.BaseActivity;
import com.telsatra.motunhomeyh.base.BaseApplication;
import com.telsatra.motunhomeyh.bean.HomeBean;
import com.telsatra.motunhomeyh.bean.ServiceCategory;
import com.telsatra.motunhomeyh.bean.eventbus.CitySelectSucessEventBus;
import com.telsatra.motunhomeyh.businessmodel.contract.HomeContract;
import com.telsatra.motunhomeyh.businessmodel.presenter.HomePresenter;
import com.telsatra.motunhomeyh.utils.CheckUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择城市页
 */
public class CitySelectActivity extends BaseActivity<HomePresenter> implements HomeContract.homeView {

    @BindView(R.id.current_city_tv)
    TextView currentCityTv;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * The adapter holds this list, so it must be filled in place once the adapter is built;
     * reassigning it afterwards would detach it from the grid.
     */
    List<String> cityList = new ArrayList<>();  //接收的城市集合
    CitySelectItemAdapter adapter;
    String locationStr,
            selectLocationStr,
            typeFlag = "";  // 为空时是首页，选择后发送事件；否则返回选中的城市

    @Override
    protected void initViews() {

        initTitle(true, true, mContext.getResources().getString(R.string.home_text03));


        // getStringArrayListExtra returns null when the extra is absent, which is the case handled
        // just below.
        cityList = getIntent().getStringArrayListExtra("cityList");
        // Overwrites the empty default, and is null when the extra is absent.
        typeFlag = getIntent().getStringExtra("typeFlag");

        if (cityList == null) {  //未传入城市列表时从服务器获取
            cityList = new ArrayList<>();
            mPresenter.onGetHomeData("");
        }

        locationStr = BaseApplication.mSharedPrefConfigUtil.getString("CITY", "");
        selectLocationStr = BaseApplication.mSharedPrefConfigUtil.getString("SELECT_CITY", "");

        if (CheckUtils.checkStringNoNull(selectLocationStr)) {
            currentCityTv.setText(selectLocationStr);
        } else {
            currentCityTv.setText(locationStr);
        }

        recyclerview.setLayoutManager(new GridLayoutManager(mContext, 3));
        adapter = new CitySelectItemAdapter(cityList, mContext);
        recyclerview.setAdapter(adapter);

        // position indexes cityList, which is valid because the adapter shows that same list.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!CheckUtils.checkStringNoNull(typeFlag)) {
                    CitySelectSucessEventBus eventBus = new CitySelectSucessEventBus();
                    eventBus.setCity(cityList.get(position));
                    eventBus.setSucess(true);
                    // Home-page case: subscribers receive the city with the success flag set.
                    // SELECT_CITY is not written here.
                    EventBus.getDefault().post(eventBus);
                    finish();

                } else {
                    //返回选中的城市并关闭当前页
                    Intent intentCity = new Intent();
                    // The caller reads the chosen city from the "city" extra of the result.
                    intentCity.putExtra("city", cityList.get(position));
                    setResult(RESULT_OK, intentCity);
                    finish();
                }

            }
        });

    }

    @Override
    protected HomePresenter onCreatePresenter() {
        return new HomePresenter(mContext);
    }


    @Override
    protected void loadData() {

    }

    @OnClick({R.id.location_btn, R.id.current_city_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.current_city_rl:
                // On the home page, tapping the current-city row closes the screen without an
                // event, so nothing changes. Otherwise the located city is returned, even when the
                // header showed the selected one. For example, with selected A and located B, the
                // header shows A but the result carries B.
                if (!CheckUtils.checkStringNoNull(typeFlag)) {//首页
                    finish();
                } else {
                    //返回定位城市并关闭当前页
                    Intent intentCity = new Intent();
                    intentCity.putExtra("city", locationStr);
                    setResult(RESULT_OK, intentCity);
                    finish();
                }
                break;
            case R.id.location_btn:
                // Home-page case: posts the located city and resets the saved selection. Otherwise
                // only the header changes, and the screen neither closes nor returns a result.
                if (!CheckUtils.checkStringNoNull(typeFlag)) {//首页
                    CitySelectSucessEventBus eventBus = new CitySelectSucessEventBus();
                    eventBus.setCity(locationStr);
                    eventBus.setSucess(true);
                    EventBus.getDefault().post(eventBus);
                    currentCityTv.setText(locationStr);
                    //将城市保存字段制空
                    BaseApplication.mSharedPrefConfigUtil.putString("SELECT_CITY", "");
                    BaseApplication.mSharedPrefConfigUtil.commit();
                } else {

                    currentCityTv.setText(locationStr);

                }
                break;
        }
    }

    /**
     * Left empty because this screen only uses the home-data reply, for its city list.
     */
    @Override
    public void onCategorySuccess(List<ServiceCategory> data) {

    }

    @Override
    public void onCategoryFail() {

    }

    @Override
    public void onFail() {

    }

    @Override
    public void onSuccess(HomeBean data) {
        // Appends to the shared list, so a second reply would add the cities twice. It is only
        // requested when no list was passed in.
        cityList.addAll(data.getOpeningCityList());
        adapter.notifyDataSetChanged();

    }

    @Override
    public void onPromotedSuccess(List<HomeBean.MechanicListBean> data) {

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_city_select;
    }
}
