/*
 * Builds a service order from the item and technician passed in the Intent. The time arrives as a
 * SelexrTimeSelectSuccessEventBus event after SelectTimeActivity is opened. The address arrives as
 * an activity result from MyAddressActivity, and the coupon comes from a dialog over the list
 * fetched in loadData. Picking an address asks the presenter for the fare, and each price change
 * calls showMoney. submit checks time and address and sends the order; onSuccess posts the order
 * event and opens OrderPayActivity with the new order's id and amount.
 */
package com.telsatra.motunhomeyh.businessmodel.home;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.model.LatLng;
import com.telsatra.motunhomeyh.R;
import com.telsatra.motunhomeyh.base.BaseActivity;
import com.telsatra.motunhomeyh.bean.AddressBean;
import com.telsatra.motunhomeyh.bean.FareBean;
import com.telsatra.motunhomeyh.bean.HomeBean;
import com.telsatra.motunhomeyh.bean.OrderDetailsBean;
import com.telsatra.motunhomeyh.bean.PlaceOrderBean;
import com.telsatra.motunhomeyh.bean.ProjectBean;
import com.telsatra.motunhomeyh.bean.YouhuijuanListBean;
import com.telsatra.motunhomeyh.bean.eventbus.OrderSucessEventBus;
import com.telsatra.motunhomeyh.bean.eventbus.SelexrTimeSelectSuccessEventBus;
import com.telsatra.motunhomeyh.businessmodel.contract.PlaceOrderContract;
import com.telsatra.motunhomeyh.businessmodel.mine.MyAddressActivity;
import com.telsatra.motunhomeyh.businessmodel.presenter.PlaceOrderPresenter;
import com.telsatra.motunhomeyh.net.UrlAddress;
import com.telsatra.motunhomeyh.utils.ImageManager;
import com.telsatra.motunhomeyh.utils.MyToast;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 确认下单: the item and technician, a time slot, an address, a coupon, the fare and a remark.
 */
public class PlaceOrderActivity extends BaseActivity<PlaceOrderPresenter> implements PlaceOrderContract.placeOrderView {
    /**
     * Both must be present in the Intent, because every later step dereferences them.
     */
    ProjectBean projectBean;
    HomeBean.MechanicListBean mechanicBean;
    AddressBean addressBean;
    /**
     * Null until the fare reply arrives; showMoney uses that to choose between the bare item price
     * and the fare amount.
     */
    FareBean fareBean;
    String appointmentTime;
    List<YouhuijuanListBean> coupons = new ArrayList<>();
    /**
     * Null means no coupon, both at the start and after the dialog's last entry is picked.
     */
    YouhuijuanListBean coupon;
    TextView timeTv, addressTv, couponTv, fareTv, totalTv;
    EditText remarkEt;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_place_order;
    }

    @Override
    protected PlaceOrderPresenter onCreatePresenter() {
        return new PlaceOrderPresenter(mContext);
    }

    @Override
    protected void initViews() {
        initTitle(true, true, getString(R.string.po_title));
        EventBus.getDefault().register(this);
        projectBean = getIntent().getParcelableExtra("projectBean");
        mechanicBean = getIntent().getParcelableExtra("mechanicBean");
        timeTv = findViewById(R.id.time_tv);
        addressTv = findViewById(R.id.address_tv);
        couponTv = findViewById(R.id.coupon_tv);
        fareTv = findViewById(R.id.fare_tv);
        totalTv = findViewById(R.id.total_tv);
        remarkEt = findViewById(R.id.remark_et);
        // photo may hold several paths joined by commas; only the first is loaded, and a null
        // photo gives an empty path.
        String photo = projectBean.getPhoto() == null ? "" : projectBean.getPhoto().split(",")[0];
        ImageManager.getInstance().loadImage(mContext, UrlAddress.IMAGE_URL + photo, findViewById(R.id.item_iv));
        ((TextView) findViewById(R.id.item_name_tv)).setText(projectBean.getName());
        ((TextView) findViewById(R.id.item_price_tv)).setText("¥" + projectBean.getPrice() + " / " + projectBean.getLength() + "分钟");
        ImageManager.getInstance().loadImage(mContext, UrlAddress.IMAGE_URL + mechanicBean.getAvatar(), findViewById(R.id.mechanic_iv));
        ((TextView) findViewById(R.id.mechanic_name_tv)).setText(mechanicBean.getNickname());
        findViewById(R.id.time_lv).setOnClickListener(v -> startActivity(new Intent(mContext, SelectTimeActivity.class)));
        findViewById(R.id.address_lv).setOnClickListener(v ->
                startActivityForResult(new Intent(mContext, MyAddressActivity.class).putExtra("typeFlag", "1"), 1));
        findViewById(R.id.coupon_lv).setOnClickListener(v -> showCoupons());
        findViewById(R.id.submit_tv).setOnClickListener(v -> submit());
        // Runs before any fare or coupon exists, so the total starts as the item price and the
        // fare line shows its hint.
        showMoney();
    }

    @Override
    protected void loadData() {
        // Coupons are fetched by the technician's id; until the reply arrives the list stays empty
        // and showCoupons finds none.
        mPresenter.onGetYouHuiJuanData(mechanicBean.getId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SelexrTimeSelectSuccessEventBus bus) {
        appointmentTime = bus.getTime();
        timeTv.setText(appointmentTime);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // Each gps string is read as longitude first and latitude second: index 1 goes to
            // LatLng's latitude and index 0 to its longitude, for the technician's position too.
            addressBean = (AddressBean) data.getSerializableExtra("address");
            addressTv.setText(addressBean.getArea() + addressBean.getDetail());
            String[] from = addressBean.getGps().split(","), to = mechanicBean.getPosition().split(",");
            // Straight-line distance in meters between the address and the technician, not a road
            // distance.
            float meters = AMapUtils.calculateLineDistance(
                    new LatLng(Double.parseDouble(from[1]), Double.parseDouble(from[0])),
                    new LatLng(Double.parseDouble(to[1]), Double.parseDouble(to[0])));
            // Meters become kilometres with two decimals under Locale.ROOT, so the decimal mark is
            // always a dot; 2345.6 m is sent as 2.35.
            mPresenter.onOrderFare(String.format(Locale.ROOT, "%.2f", meters / 1000), projectBean.getId(), mechanicBean.getMerchantId());
        }
    }

    /** Coupons whose threshold the item's price reaches, and "不使用". */
    private void showCoupons() {
        List<YouhuijuanListBean> valid = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (YouhuijuanListBean c : coupons) {
            // Compares the whole-number threshold with the item price alone, not with the fare; at
            // price 198, a 满100减20 coupon is listed and a 满200减30 one is not.
            if (c.getOrderAmount() <= projectBean.getPrice()) {
                valid.add(c);
                names.add("满" + c.getOrderAmount() + "减" + c.getAmount());
            }
        }
        // With no usable coupon no dialog opens, and the current choice stays as it was.
        if (valid.isEmpty()) {
            MyToast.s(mContext, getString(R.string.po_no_coupon));
            return;
        }
        names.add(getString(R.string.po_coupon_none));
        new AlertDialog.Builder(mContext).setItems(names.toArray(new String[0]), (d, which) -> {
            // The extra last entry sits at index valid.size(), so choosing it clears the coupon;
            // with two valid coupons, which 2 gives null.
            coupon = which < valid.size() ? valid.get(which) : null;
            couponTv.setText(coupon == null ? getString(R.string.po_coupon_none) : "-¥" + coupon.getAmount());
            showMoney();
        }).show();
    }

    private void showMoney() {
        // Once the fare has arrived, its amount replaces the item price, and the coupon is
        // subtracted from whichever is used; for example, price 198 with a 20 coupon gives 178,
        // and a fare amount of 230 with the same coupon gives 210.
        double total = (fareBean == null ? projectBean.getPrice() : fareBean.getAmount()) - (coupon == null ? 0 : coupon.getAmount());
        fareTv.setText(fareBean == null ? getString(R.string.po_fare_hint) : "¥" + fareBean.getFare());
        // Clamped at 0, so a coupon larger than the base never shows a negative total.
        totalTv.setText("¥" + Math.max(total, 0));
    }

    private void submit() {
        if (appointmentTime == null) {
            MyToast.s(mContext, getString(R.string.po_time_hint));
            return;
        }
        if (addressBean == null) {
            MyToast.s(mContext, getString(R.string.po_address_hint));
            return;
        }
        // The address's gps is passed in its stored order, gps[0] before gps[1].
        String[] gps = addressBean.getGps().split(",");
        mPresenter.onSubmit(mechanicBean.getMerchantId(), projectBean.getId(), mechanicBean.getId(), 1, appointmentTime,
                coupon == null ? "" : coupon.getId(), "1", remarkEt.getText().toString(), gps[0], gps[1],
                addressBean.getArea() + addressBean.getDetail());
    }

    @Override
    public void onSuccess(PlaceOrderBean data) {
        OrderSucessEventBus bus = new OrderSucessEventBus();
        bus.setSucess(true);
        EventBus.getDefault().post(bus);
        Bundle bundle = new Bundle();
        bundle.putString("orderId", data.getId());
        bundle.putString("money", data.getAmount() + "");
        // With flag "order", OrderPayActivity uses pay type 1 for app payment and posts
        // OrderSucessEventBus on success.
        bundle.putString("flag", "order");
        startActivity(new Intent(mContext, OrderPayActivity.class).putExtras(bundle));
        finish();
    }

    @Override
    public void onYouHuiJuanSuccess(List<YouhuijuanListBean> data) {
        coupons.clear();
        // A null reply leaves the list empty rather than keeping earlier coupons.
        if (data != null) {
            coupons.addAll(data);
        }
    }

    @Override
    public void onOrderFareSuccess(FareBean data) {
        // A later fare reply replaces the earlier one, so choosing a new address updates the
        // total.
        fareBean = data;
        showMoney();
    }

    @Override
    public void onDetailsSuccess(OrderDetailsBean data) {
    }

    @Override
    public void onFail() {
    }
}
