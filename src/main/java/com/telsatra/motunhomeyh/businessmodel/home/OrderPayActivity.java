/*
 * Lets the user pay an order. initViews reads the extras orderId, flag and money once. The two
 * rows choose balance or app payment, and the pay button sends the order id and a pay type to the
 * presenter. On success the event for that kind of order is posted and the screen closes; on
 * failure a status text appears and the user can tap pay again.
 */
package com.telsatra.motunhomeyh.businessmodel.home;

import android.widget.ImageView;
import android.widget.TextView;

import com.telsatra.motunhomeyh.R;
import com.telsatra.motunhomeyh.base.BaseActivity;
import com.telsatra.motunhomeyh.bean.eventbus.OrderSucessEventBus;
import com.telsatra.motunhomeyh.bean.eventbus.ShopOrderSucessEventBus;
import com.telsatra.motunhomeyh.businessmodel.contract.OrderPayContract;
import com.telsatra.motunhomeyh.businessmodel.presenter.OrderPayPresenter;
import com.telsatra.motunhomeyh.utils.MyToast;

import org.greenrobot.eventbus.EventBus;

/**
 * 支付订单: from the balance or through the payment app. flag "shop" is a mall order (orderId is
 * its pay number); a payment made posts the order lists' event and closes.
 */
public class OrderPayActivity extends BaseActivity<OrderPayPresenter> implements OrderPayContract.orderPayView {
    String orderId, flag;
    /**
     * Starts true, and the choose(true) call in initViews makes the checkmarks agree, so balance
     * is the default method.
     */
    boolean balance = true;
    ImageView balanceIv, appIv;
    TextView statusTv;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_order_pay;
    }

    @Override
    protected OrderPayPresenter onCreatePresenter() {
        return new OrderPayPresenter(mContext);
    }

    @Override
    protected void initViews() {
        initTitle(true, true, getString(R.string.pay_title));
        orderId = getIntent().getStringExtra("orderId");
        flag = getIntent().getStringExtra("flag");
        ((TextView) findViewById(R.id.money_tv)).setText("¥" + getIntent().getStringExtra("money"));
        balanceIv = findViewById(R.id.balance_iv);
        appIv = findViewById(R.id.app_iv);
        statusTv = findViewById(R.id.status_tv);
        findViewById(R.id.balance_rl).setOnClickListener(v -> choose(true));
        findViewById(R.id.app_rl).setOnClickListener(v -> choose(false));
        // Pay type 0 means balance. The app choice sends 2 for a mall order and 1 otherwise; for
        // example, flag "order" with the app row picked sends 1.
        findViewById(R.id.pay_tv).setOnClickListener(v ->
                mPresenter.onGetData(orderId, balance ? 0 : "shop".equals(flag) ? 2 : 1, ""));
        choose(true);
    }

    @Override
    protected void loadData() {
    }

    /**
     * Keeps the field and both checkmarks in step; after each call exactly one row shows as
     * checked.
     */
    private void choose(boolean useBalance) {
        balance = useBalance;
        balanceIv.setImageResource(useBalance ? R.mipmap.icon_check_true : R.mipmap.icon_check_false);
        appIv.setImageResource(useBalance ? R.mipmap.icon_check_false : R.mipmap.icon_check_true);
    }

    @Override
    public void onSuccess(String data) {
        // flag decides which event is posted, so only subscribers for that kind of order learn of
        // the payment.
        if ("shop".equals(flag)) {
            ShopOrderSucessEventBus bus = new ShopOrderSucessEventBus();
            bus.setSucess(true);
            EventBus.getDefault().post(bus);
        } else {
            OrderSucessEventBus bus = new OrderSucessEventBus();
            bus.setSucess(true);
            EventBus.getDefault().post(bus);
        }
        MyToast.s(mContext, getString(R.string.pay_success));
        // Closes only after the event has been posted and the toast shown.
        finish();
    }

    @Override
    public void onFail() {
        statusTv.setText(R.string.pay_fail);
    }
}
