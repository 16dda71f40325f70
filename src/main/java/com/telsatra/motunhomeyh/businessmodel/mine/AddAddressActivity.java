/*
 * Form for creating a new address, or editing the AddressBean passed in the "address" extra. The
 * area field, detail field and gps string are filled from a LocationSelectSuccessEventBus received
 * on the main thread. The picker is MapGaodeActivity, which opens only once location permission is
 * held. On submit the form checks gps, name and mobile, creates a loading dialog and calls
 * AddAddressPresenter.onAddAddress. It passes an empty id for a new address and the existing id
 * for an edit. The presenter answers through onSuccess or onFail; both dismiss the dialog, and
 * onSuccess also posts AddAddressSuccessEventBus and closes the screen.
 */
package com.telsatra.motunhomeyh.businessmodel.mine;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telsatra.motunhomeyh.R;
import com.telsatra.motunhomeyh.base.BaseActivity;
import com.telsatra.motunhomeyh.bean.AddressBean;
import com.telsatra.motunhomeyh.bean.eventbus.AddAddressSuccessEventBus;
import com.telsatra.motunhomeyh.bean.eventbus.LocationSelectSuccessEventBus;
import com.telsatra.motunhomeyh.businessmodel.contract.AddAddressContract;
import com.telsatra.motunhomeyh.businessmodel.presenter.AddAddressPresenter;
import com.telsatra.motunhomeyh.popupwindow.PermissionDialog;
import com.telsatra.motunhomeyh.utils.AppUtils;
import com.telsatra.motunhomeyh.utils.CheckUtils;
import com.telsatra.motunhomeyh.utils.CommonUtils;
import com.telsatra.motunhomeyh.utils.MyToast;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zyao89.view.zloading.ZLoadingDialog;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddAddressActivity extends BaseActivity<AddAddressPresenter> implements AddAddressContract.addAddressView {
    @BindView(R.id.service_tv)
    TextView serviceTv;
    @BindView(R.id.details_address_tv)
    EditText detailsAddressTv;
    @BindView(R.id.name_tv)
    EditText nameTv;
    @BindView(R.id.add_tv)
    TextView addTv;
    @BindView(R.id.tool_switch)
    Switch aSwitch;
    @BindView(R.id.mobile_et)
    EditText mobileEt;
    /**
     * Kept in a field so the permission callback can dismiss the explanation dialog it showed.
     */
    private PermissionDialog permissionDialog;
    /**
     * Default-address flag sent on submit; it is updated by the switch listener and by setData.
     */
    boolean switchFlag = false;
    /**
     * Location as "lng,lat". It stays empty until a location event arrives or an edited address
     * supplies one, and submit refuses to continue while the check on it fails.
     */
    String gps = "";
    /**
     * Non-null only in edit mode. Its id replaces the empty id used for a new address.
     */
    AddressBean addressBean;
    /**
     * Created on each submit and kept so whichever reply callback runs can dismiss it.
     */
    ZLoadingDialog dialog;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_add_address;
    }

    @Override
    protected AddAddressPresenter onCreatePresenter() {
        return new AddAddressPresenter(mContext);
    }

    @Override
    protected void initViews() {
        // getSerializableExtra gives null when no "address" extra was passed, and that null
        // selects add mode below.
        addressBean = (AddressBean) getIntent().getSerializableExtra("address");
        // Registering here lets onEvent receive the location chosen in the picker while this
        // screen is open.
        EventBus.getDefault().register(this);
        if (addressBean != null) {
            initTitle(true, true, mContext.getResources().getString(R.string.mine_address_text27));
            addTv.setText(mContext.getResources().getString(R.string.mine_address_text28));
            setData();
        } else {
            initTitle(true, true, mContext.getResources().getString(R.string.mine_address_text14));
            addTv.setText(mContext.getResources().getString(R.string.mine_address_text13));
        }

        aSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                switchFlag = isChecked;
            }
        });
    }

    public void setData() {
        if (addressBean != null) {
            serviceTv.setText(addressBean.getArea());
            detailsAddressTv.setText(addressBean.getDetail());
            nameTv.setText(addressBean.getName());
            mobileEt.setText(addressBean.getMobile());

            aSwitch.setChecked(addressBean.isDefaultX());
            // Set by hand because the checked-change listener is attached only after setData runs,
            // so the setChecked call above does not reach it.
            switchFlag = addressBean.isDefaultX();
            // Reusing the stored location lets an edit be submitted without picking a point again.
            gps = addressBean.getGps();
        }
    }


    @OnClick({R.id.service_tv, R.id.add_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.service_tv:
                requestLocationPermission();
                break;
            case R.id.add_tv:
                String area = serviceTv.getText().toString();


                String detail = detailsAddressTv.getText().toString();
                String mobile = mobileEt.getText().toString();

                String name = nameTv.getText().toString();

                // The checks run in the order gps, name, mobile; the first one that fails shows
                // its toast and stops the submit. Area and detail are sent as typed, without a
                // check.
                if (!CheckUtils.checkStringNoNull(gps)) {
                    MyToast.s(mContext.getResources().getString(R.string.mine_address_text24));
                    return;
                }
                if (!CheckUtils.checkStringNoNull(name)) {
                    MyToast.s(mContext.getResources().getString(R.string.mine_address_text10));
                    return;
                }
                if (!CheckUtils.checkStringNoNull(mobile)) {
                    MyToast.s(mContext.getResources().getString(R.string.mine_address_text11));
                    return;
                }

                dialog = CommonUtils.getDialog(mContext, getResources().getString(R.string.login_text10));

                if (addressBean == null) {
                    // A new address is sent with an empty id; an edit sends the id of the address
                    // passed in.
                    mPresenter.onAddAddress(area, switchFlag, detail, gps, "", mobile, name);
                } else {
                    mPresenter.onAddAddress(area, switchFlag, detail, gps, addressBean.getId(), mobile, name);

                }
                break;
        }
    }

    private void requestLocationPermission() {
        String[] mPermissionList = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION};

        // An empty list from judgeHasPermissions takes the direct branch and opens the map at
        // once, with no request.
        if (AppUtils.judgeHasPermissions(this, mPermissionList).size() == 0) {//有权限
            Intent intent = new Intent(mContext, MapGaodeActivity.class);
            startActivity(intent);
        } else {//没有权限
            // The explanation dialog stays up while the system request runs, and the callback
            // dismisses it whatever the answer.
            permissionDialog = new PermissionDialog(this);
            permissionDialog.setPermissionTips("申请获取位置权限");
            permissionDialog.setPermissionContent("摩豚需要获取位置权限，以便您查找附近门店、下单过程中地址信息等");
            permissionDialog.show();

            RxPermissions rxPermission = new RxPermissions(this);
            // For a request over several permissions, RxPermissions emits true only when every one
            // is granted. Otherwise the map is not opened and only a toast is shown.
            rxPermission.request(mPermissionList)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            if (permissionDialog != null) {
                                permissionDialog.dismiss();
                            }
                            if (aBoolean) {
                                Intent intent = new Intent(mContext, MapGaodeActivity.class);
                                startActivity(intent);
                            } else {
                                MyToast.s("请打开位置权限");
                            }
                        }
                    });
        }
    }

    /**
     * Ignores null or unsuccessful events. The gps string is built as longitude then latitude,
     * e.g. lng 116.4 and lat 39.9 give "116.4,39.9".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LocationSelectSuccessEventBus bus) {
        if (bus != null && bus.isSucess()) {
            serviceTv.setText(bus.getName());
            detailsAddressTv.setText(bus.getDetailsAddress());
            gps = bus.getLng() + "," + bus.getLat();
        }
    }

    @Override
    protected void loadData() {

    }

    /**
     * The success event is posted before finish, so any registered subscriber can react while the
     * form closes.
     */
    @Override
    public void onSuccess() {
        MyToast.s(mContext.getResources().getString(R.string.mine_address_text25));
        if (dialog != null) {
            dialog.dismiss();
        }
        AddAddressSuccessEventBus bus = new AddAddressSuccessEventBus();
        bus.setSucess(true);
        EventBus.getDefault().post(bus);
        finish();
    }

    /**
     * On failure the form stays open with its input intact, so the user can submit again.
     */
    @Override
    public void onFail() {
        MyToast.s(mContext.getResources().getString(R.string.mine_address_text26));
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
