/*
 * Shows the details of one shop order and lets the user pay for it or delete it. initViews takes
 * the order id from the launching intent and asks the presenter for the order, which answers
 * through onDataSuccess, onDelSuccess or onFail. onDataSuccess keeps the loaded bean in
 * shopOrderDetails and fills the views; the order status decides the status text and what the
 * single action button does. The click handlers read that stored bean, so they act only after a
 * load has succeeded. A completed order is deleted only after the user confirms in a popup.
 */
package com.telsatra.motunhomeyh.businessmodel.shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.telsatra.motunhomeyh.R;
import com.telsatra.motunhomeyh.base.BaseActivity;
import com.telsatra.motunhomeyh.bean.ShopOrderDetailsBean;
import com.telsatra.motunhomeyh.bean.eventbus.OrderSucessEventBus;
import com.telsatra.motunhomeyh.businessmodel.contract.ShopOrderDetailsContract;
import com.telsatra.motunhomeyh.businessmodel.home.OrderPayActivity;
import com.telsatra.motunhomeyh.businessmodel.presenter.ShopOrderDetailsPresenter;
import com.telsatra.motunhomeyh.net.UrlAddress;
import com.telsatra.motunhomeyh.popupwindow.DialogPopwindow;
import com.telsatra.motunhomeyh.utils.ImageManager;
import com.telsatra.motunhomeyh.utils.MyToast;

import org.greenrobot.eventbus.EventBus;

public class ShopOrderDetailsActivity extends BaseActivity<ShopOrderDetailsPresenter> implements ShopOrderDetailsContract.shopOrderDetailsView {
    @BindView(R.id.receipt_address_tv)
    TextView receiptAddressTv;
    @BindView(R.id.receipt_name_tv)
    TextView receiptNameTv;
    @BindView(R.id.receipt_mobile_tv)
    TextView receiptMobileTv;
    @BindView(R.id.address_info_lv)
    LinearLayout addressInfoLv;
    @BindView(R.id.address_lv)
    RelativeLayout addressLv;
    @BindView(R.id.shop_name_tv)
    TextView shopNameTv;
    @BindView(R.id.status_tv)
    TextView statusTv;
    @BindView(R.id.iv_photo)
    RoundedImageView ivPhoto;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.price_tv)
    TextView priceTv;
    @BindView(R.id.order_one_tv)
    TextView orderOneTv;
    @BindView(R.id.no_tv)
    TextView noTv;
    @BindView(R.id.total_money_tv)
    TextView totalMoneyTv;
    @BindView(R.id.num_tv)
    TextView numTv;
    @BindView(R.id.root_lv)
    LinearLayout rootLv;
    /**
     * Order id from the intent extra "id", used only for the initial fetch.
     */
    private String id;
    /**
     * Last order delivered by the presenter; the button and popup handlers read its status, pay
     * data and id.
     */
    ShopOrderDetailsBean shopOrderDetails;
    /**
     * Built anew on each delete click; the popup listener dismisses whichever instance was built
     * last.
     */
    DialogPopwindow dialogPopwindow;
    @Override
    protected void initViews() {
        initTitle(true, true, "订单详情");
        id = getIntent().getStringExtra("id");
        // The answer arrives asynchronously through onDataSuccess or onFail; nothing else starts
        // the fetch.
        mPresenter.onGetData(id);
    }

    @Override
    protected ShopOrderDetailsPresenter onCreatePresenter() {
        return new ShopOrderDetailsPresenter(mContext);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_shop_order_details;
    }

    @Override
    protected void loadData() {
    }

    @Override
    public void onDataSuccess(ShopOrderDetailsBean data) {
        shopOrderDetails = data;
        receiptAddressTv.setText(data.getAddressDetail());
        receiptMobileTv.setText(data.getMobile());
        receiptNameTv.setText(data.getName());
        noTv.setText(data.getNo());
        // Only the first line item is shown (shop, cover, name, quantity). With a null or empty
        // list, only the address, contact and order number are filled, and the status, prices and
        // button keep their layout defaults.
        if (data.getMallOrderDetailList() != null && data.getMallOrderDetailList().size() > 0) {
            shopNameTv.setText(data.getMallOrderDetailList().get(0).getGoods().getShop().getName());
            // Status 0 (unpaid) shows a "去支付" pay button, 1 (paid) and -2 (cancelled) hide the
            // button, and 4 (completed) shows a "删除" delete button. Any other status leaves the
            // status text and button as the layout set them.
            if (data.getStatus() == 0) {
                statusTv.setText("未支付");
                orderOneTv.setVisibility(View.VISIBLE);
                orderOneTv.setText("去支付");
            } else if (data.getStatus() == 1) {
                orderOneTv.setVisibility(View.GONE);
                statusTv.setText("已支付");
            } else if (data.getStatus() == -2) {
                orderOneTv.setVisibility(View.GONE);
                statusTv.setText("已取消");
            } else if (data.getStatus() == 4) {
                statusTv.setText("已完成");
                orderOneTv.setVisibility(View.VISIBLE);
                orderOneTv.setText("删除");
            }

            // The cover is stored as a path that is appended to the IMAGE_URL prefix.
            ImageManager.getInstance().loadImage(mContext, UrlAddress.IMAGE_URL + data.getMallOrderDetailList().get(0).getGoods().getCover(), ivPhoto);
            nameTv.setText(data.getMallOrderDetailList().get(0).getGoods().getName());
            // Both amounts are shown: an amount of 99 and a payAmount of 89.5 display as "¥99" and
            // "实付款：¥89.5".
            priceTv.setText("¥" + data.getAmount());
            totalMoneyTv.setText("实付款：¥" + data.getPayAmount());
            // Quantity of the first item only, so a number of 2 shows "x2".
            numTv.setText("x" + data.getMallOrderDetailList().get(0).getNumber());
        }
    }

    @Override
    public void onDelSuccess() {
        // Posts a success event on the default EventBus so any subscriber learns of the deletion,
        // then closes this screen.
        OrderSucessEventBus orderSucessEventBus = new OrderSucessEventBus();
        orderSucessEventBus.setSucess(true);
        EventBus.getDefault().post(orderSucessEventBus);
        finish();
    }

    @Override
    public void onFail() {
        // The same toast covers both a failed load and a failed delete.
        MyToast.s("操作失败");
    }

    @OnClick(R.id.order_one_tv)
    public void onViewClicked() {

        // Branches on the same status codes as onDataSuccess. For statuses 1 and -2 the button is
        // hidden, so neither branch is needed.
        if (shopOrderDetails.getStatus() == 0) {
            Intent intent = new Intent(mContext, OrderPayActivity.class);
            Bundle bundle = new Bundle();
            // The pay screen receives the payment number, not the order id, under the key
            // "orderId", plus the key "flag" set to "shop".
            bundle.putString("orderId", shopOrderDetails.getPayNo());
            // The amount is converted to text, so a payAmount of 89.5 becomes "89.5".
            bundle.putString("money", shopOrderDetails.getPayAmount() + "");
            bundle.putString("flag", "shop");
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (shopOrderDetails.getStatus() == 4) {
            dialogPopwindow = new DialogPopwindow(mContext, onClickListener,
                    mContext.getResources().getString(R.string.home_text30),
                    mContext.getResources().getString(R.string.cancel),
                    mContext.getResources().getString(R.string.home_text06));
            // The popup is centred over the root layout; its buttons are handled by
            // onClickListener below.
            dialogPopwindow.showAtLocation(rootLv, Gravity.CENTER, 0, 0);

        }
    }

    /**
     * Handles the popup's buttons by view id. Cancel only closes the popup. Confirm asks the
     * presenter to delete using the loaded order's own id, then closes the popup; the result comes
     * back through onDelSuccess or onFail.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.cancel_tv:
                    dialogPopwindow.dismiss();
                    break;
                case R.id.sure_tv:
                    mPresenter.onDelOrder(shopOrderDetails.getId());
                    dialogPopwindow.dismiss();
                    break;
            }
        }
    };
}
