/*
 * Shows one order, fetched by the "id" extra, and offers the actions its status allows. onSuccess
 * keeps the status as a double, maps it to a label (including the fractional states 2.5 and 2.6),
 * fills the fields and log list, and decides which of the two buttons show. The delete-or-cancel
 * button opens a confirmation whose action is chosen from status when it is confirmed, while the
 * finish button calls the presenter directly. After a cancel or finish it posts an order-change
 * event and reloads; after a delete it posts and closes.
 */
package com.telsatra.motunhomeyh.businessmodel.order;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telsatra.motunhomeyh.R;
import com.telsatra.motunhomeyh.adapter.OrderDetailsInfoItemAdapter;
import com.telsatra.motunhomeyh.base.BaseActivity;
import com.telsatra.motunhomeyh.bean.OrderDetailsBean;
import com.telsatra.motunhomeyh.bean.eventbus.OrderSucessEventBus;
import com.telsatra.motunhomeyh.businessmodel.contract.OrderDetailsContract;
import com.telsatra.motunhomeyh.businessmodel.presenter.OrderDetailsPresenter;
import com.telsatra.motunhomeyh.net.UrlAddress;
import com.telsatra.motunhomeyh.popupwindow.DialogPopwindow;
import com.telsatra.motunhomeyh.utils.ImageManager;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单详情：one service order (extra "id") with its log; cancel while not yet in service, finish
 * once accepted, delete once ended.
 */
public class OrderDetailsActivity extends BaseActivity<OrderDetailsPresenter> implements OrderDetailsContract.orderDetailsView {
    TextView statusTv, merchantTv, itemNameTv, mechanicTv, lengthTv, priceTv, fareTv, couponTv, amountTv;
    TextView noTv, appointmentTv, addressTv, remarkTv, createTv, delTv, orderOneTv;
    ImageView photoImg;
    private String id;
    /**
     * A double because the labels include 2.5 and 2.6. It stays 0 until the first response, so a
     * tap before then is treated as a cancel.
     */
    private double status;
    private List<OrderDetailsBean.OrderLogListBean> logList = new ArrayList<>();
    private OrderDetailsInfoItemAdapter adapter;
    private DialogPopwindow dialogPopwindow;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_order_details;
    }

    @Override
    protected OrderDetailsPresenter onCreatePresenter() {
        return new OrderDetailsPresenter(mContext);
    }

    @Override
    protected void initViews() {
        initTitle(true, true, getString(R.string.orders_order_details));
        id = getIntent().getStringExtra("id");
        statusTv = findViewById(R.id.status_tv);
        merchantTv = findViewById(R.id.merchant_tv);
        photoImg = findViewById(R.id.photo_img);
        itemNameTv = findViewById(R.id.item_name_tv);
        mechanicTv = findViewById(R.id.mechanic_tv);
        lengthTv = findViewById(R.id.length_tv);
        priceTv = findViewById(R.id.price_tv);
        fareTv = findViewById(R.id.fare_tv);
        couponTv = findViewById(R.id.coupon_tv);
        amountTv = findViewById(R.id.amount_tv);
        noTv = findViewById(R.id.no_tv);
        appointmentTv = findViewById(R.id.appointment_tv);
        addressTv = findViewById(R.id.address_tv);
        remarkTv = findViewById(R.id.remark_tv);
        createTv = findViewById(R.id.create_tv);
        delTv = findViewById(R.id.del_tv);
        orderOneTv = findViewById(R.id.order_one_tv);
        RecyclerView logRv = findViewById(R.id.log_rv);
        logRv.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new OrderDetailsInfoItemAdapter(logList, mContext);
        logRv.setAdapter(adapter);
        // del_tv cancels, or deletes an ended order; order_one_tv finishes.
        delTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The wording uses the same status test as the action in showDialog, so the text
                // always matches what confirm does.
                showDialog(getString(status == 4 || status == -2 ? R.string.orders_delete_sure : R.string.orders_cancel_sure));
            }
        });
        orderOneTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.onFinishOrder(id);
            }
        });
    }

    @Override
    protected void loadData() {
        mPresenter.onGetDetailsData(id);
    }

    private void showDialog(String content) {
        dialogPopwindow = new DialogPopwindow(mContext, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPopwindow.dismiss();
                // Only the sure button acts; any other click just dismisses.
                if (v.getId() == R.id.sure_tv) {
                    if (status == 4 || status == -2) {
                        mPresenter.onDelOrder(id);
                    } else {
                        mPresenter.onCancelOrder(id);
                    }
                }
            }
        }, content, getString(R.string.cancel), getString(R.string.orders_sure));
        dialogPopwindow.showAtLocation((View) findViewById(R.id.root_lv), Gravity.CENTER, 0, 0);
    }

    private void postOrderChange() {
        OrderSucessEventBus orderSucessEventBus = new OrderSucessEventBus();
        orderSucessEventBus.setSucess(true);
        EventBus.getDefault().post(orderSucessEventBus);
    }

    @Override
    public void onSuccess(OrderDetailsBean data) {
        status = data.getStatus();
        // Traced: 2.5 gives order_text42, 4 gives order_text04, and any value not listed, such as
        // -2, falls through to order_text40.
        int label = status == 0 ? R.string.order_text02 : status == 1 ? R.string.order_text03
                : status == 2 ? R.string.order_text37 : status == 2.5 ? R.string.order_text42
                : status == 2.6 ? R.string.order_text43 : status == 3 ? R.string.order_text38
                : status == 4 ? R.string.order_text04 : R.string.order_text40;
        statusTv.setText(label);
        merchantTv.setText(data.getMerchantName());
        // Only the first of the comma-separated photo names is loaded; a null photo loads the bare
        // IMAGE_URL.
        String photo = data.getMassageItemPhoto() == null ? "" : data.getMassageItemPhoto().split(",")[0];
        ImageManager.getInstance().loadImage(mContext, UrlAddress.IMAGE_URL + photo, photoImg);
        itemNameTv.setText(data.getMassageItemName());
        mechanicTv.setText("技师：" + data.getMechanicName());
        lengthTv.setText("时长:" + data.getMassageItemLength() + "分钟");
        priceTv.setText("¥" + data.getMassageItemPrice());
        fareTv.setText(getString(R.string.orders_order_fare) + "：¥" + data.getFare());
        couponTv.setText(getString(R.string.orders_order_coupon) + "：-¥" + data.getCouponAmount());
        amountTv.setText(getString(R.string.orders_order_amount) + "：¥" + data.getAmount());
        noTv.setText(getString(R.string.orders_order_no) + "：" + data.getNo());
        appointmentTv.setText(getString(R.string.orders_order_time) + "：" + data.getAppointmentTime());
        addressTv.setText(getString(R.string.orders_order_address) + "：" + data.getAddress());
        remarkTv.setText(getString(R.string.orders_order_remark) + "：" + (data.getRemark() == null ? "" : data.getRemark()));
        createTv.setText(getString(R.string.orders_order_create) + "：" + data.getCreateDate());
        // Cancel while 0, 1 or 2; finish from 2 to 3; delete once completed or cancelled.
        boolean ended = status == 4 || status == -2;
        // Traced: -2 shows the button, since -2 <= 2, as delete; 2.5 hides it, since 2.5 > 2 and
        // is not 4, but shows finish, since it lies between 2 and 3.
        delTv.setVisibility(status <= 2 || status == 4 ? View.VISIBLE : View.GONE);
        // order_text05 for ended orders and order_text28 otherwise, matching the dialog's delete
        // or cancel.
        delTv.setText(ended ? R.string.order_text05 : R.string.order_text28);
        orderOneTv.setVisibility(status >= 2 && status <= 3 ? View.VISIBLE : View.GONE);
        orderOneTv.setText(R.string.order_text36);
        // Replaced on every load, so a reload after cancel or finish does not duplicate log rows;
        // a null log list leaves it empty.
        logList.clear();
        if (data.getOrderLogList() != null) {
            logList.addAll(data.getOrderLogList());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFail(int code) {
    }

    @Override
    public void onCancelSuccess() {
        postOrderChange();
        // Reloads instead of closing, so the new status redraws the label and buttons.
        mPresenter.onGetDetailsData(id);
    }

    @Override
    public void onDelSuccess() {
        postOrderChange();
        // A deleted order has nothing left to show, so the screen closes.
        finish();
    }

    @Override
    public void onFinishSuccess() {
        postOrderChange();
        // Same reload as after a cancel, so the finished state and its buttons appear.
        mPresenter.onGetDetailsData(id);
    }
}
