/*
 * Drives the order confirmation screen for either one product or a list of products passed in the
 * starting intent, and shows them through one ShopConfirmBean in a RecyclerView. The delivery
 * address comes from the intent, from MyAddressActivity through request code 1, or from the
 * server's default address when none was passed. The total is summed in BigDecimal into
 * totalprice, and that same value is later sent as the money extra to OrderPayActivity. On submit,
 * each product becomes a ConfirmUpdateBean, the presenter creates the order, and onCreateSuccess
 * opens payment.
 */
package com.telsatra.motunhomeyh.businessmodel.shop;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telsatra.motunhomeyh.R;
import com.telsatra.motunhomeyh.adapter.ShopOrderNowItemAdapter;
import com.telsatra.motunhomeyh.base.BaseActivity;
import com.telsatra.motunhomeyh.bean.AddressBean;
import com.telsatra.motunhomeyh.bean.ConfirmUpdateBean;
import com.telsatra.motunhomeyh.bean.ShopConfirmBean;
import com.telsatra.motunhomeyh.bean.ShopHomeBean;
import com.telsatra.motunhomeyh.businessmodel.contract.ConfirmOrderContract;
import com.telsatra.motunhomeyh.businessmodel.home.OrderPayActivity;
import com.telsatra.motunhomeyh.businessmodel.mine.MyAddressActivity;
import com.telsatra.motunhomeyh.businessmodel.presenter.ConfirmOrderPresenter;
import com.telsatra.motunhomeyh.net.UrlAddress;
import com.telsatra.motunhomeyh.net.util.BaseResponse;
import com.telsatra.motunhomeyh.net.util.BaseSubscriber;
import com.telsatra.motunhomeyh.net.util.ExceptionHandle;
import com.telsatra.motunhomeyh.net.util.FailMsg;
import com.telsatra.motunhomeyh.net.util.RetrofitClient;
import com.telsatra.motunhomeyh.utils.MyToast;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConfirmOrderActivity
  extends BaseActivity<ConfirmOrderPresenter>
  implements ConfirmOrderContract.confirmOrderView {

  @BindView(R.id.receipt_address_tv)
  TextView receiptAddressTv;

  @BindView(R.id.receipt_name_tv)
  TextView receiptNameTv;

  @BindView(R.id.receipt_mobile_tv)
  TextView receiptMobileTv;

  @BindView(R.id.tv_chose_address)
  TextView tv_chose_address;

  @BindView(R.id.address_info_lv)
  LinearLayout addressInfoLv;

  @BindView(R.id.address_lv)
  RelativeLayout addressLv;

  @BindView(R.id.recyclerview)
  RecyclerView recyclerview;

  @BindView(R.id.goods_nums_tv2)
  TextView goodsNumsTv2;

  @BindView(R.id.goods_money_tv2)
  TextView goodsMoneyTv2;

  @BindView(R.id.freight_tv2)
  TextView freightTv2;

  @BindView(R.id.youhui_money_tv)
  TextView youhuiMoneyTv;

  @BindView(R.id.iv_select)
  ImageView ivSelect;

  @BindView(R.id.money_tv)
  TextView moneyTv;

  @BindView(R.id.balance_tv)
  TextView balanceTv;

  @BindView(R.id.balance_rl)
  RelativeLayout balanceRl;

  @BindView(R.id.total_pay_money_tv)
  TextView totalPayMoneyTv;

  @BindView(R.id.submit_money_tv)
  TextView submitMoneyTv;

  /**
   * The adapter gets a one-element list, and that single ShopConfirmBean carries every product
   * line.
   */
  ShopOrderNowItemAdapter shopOrderNowItemAdapter;
  List<ShopConfirmBean> shopConfirmBeanList = new ArrayList<>();
  /**
   * This empty list is replaced in initViews by the intent extra, which can be null.
   */
  List<ShopHomeBean.PromotedListBean> promotedListBeans = new ArrayList<>();
  AddressBean addressBean;
  /**
   * The total stays 0 when neither product extra is present, and then payment gets "0.0".
   */
  double totalprice = 0;
  /**
   * When set, this single product wins over promotedListBeans, both in initViews and on submit.
   */
  ShopHomeBean.PromotedListBean promotedBean;

  @Override
  protected int attachLayoutRes() {
    return R.layout.activity_order_now_two;
  }

  @Override
  protected ConfirmOrderPresenter onCreatePresenter() {
    return new ConfirmOrderPresenter(mContext);
  }

  @Override
  protected void initViews() {
    initTitle(true, true, "订单结算");
    promotedBean =
      getIntent().getParcelableExtra("shopDetails");
    addressBean =
      (AddressBean) getIntent().getSerializableExtra("addressBean");
    promotedListBeans =
      getIntent().getParcelableArrayListExtra("promotedListBeans");
    // With no address in the intent, the pick prompt shows until selectDefaultAddress or the
    // address picker supplies one.
    if (addressBean != null) {
      receiptAddressTv.setText(
        addressBean.getArea() + addressBean.getDetail());
      receiptNameTv.setText(addressBean.getName());
      receiptMobileTv.setText(addressBean.getMobile());
      addressInfoLv.setVisibility(View.VISIBLE);
      tv_chose_address.setVisibility(View.GONE);
    } else {
      addressInfoLv.setVisibility(View.GONE);
      tv_chose_address.setVisibility(View.VISIBLE);
      selectDefaultAddress();
    }
    // Single-item total is salePrice * nums in decimal, so 19.9 * 3 = 59.7, shown as "¥59.7".
    if (promotedBean != null) {
      // The single product is wrapped in a one-element list, so the adapter gets the same shape as
      // in the list case.
      ShopConfirmBean confirmBean = new ShopConfirmBean();
      List<ShopHomeBean.PromotedListBean> listBeans = new ArrayList<>();
      listBeans.add(promotedBean);
      confirmBean.setPromotedListBeans(listBeans);
      shopConfirmBeanList.add(confirmBean);
      recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
      shopOrderNowItemAdapter =
        new ShopOrderNowItemAdapter(shopConfirmBeanList, mContext);
      recyclerview.setAdapter(shopOrderNowItemAdapter);
      totalprice = BigDecimal.valueOf(promotedBean.getSalePrice()).multiply(BigDecimal.valueOf(promotedBean.getNums())).doubleValue();
      totalPayMoneyTv.setText("¥" + totalprice);
    } else if (promotedListBeans != null) {
      ShopConfirmBean confirmBean = new ShopConfirmBean();
      shopConfirmBeanList.add(confirmBean);
      // The bean is already in shopConfirmBeanList, and setting its list afterwards still reaches
      // the adapter because the same object is held.
      confirmBean.setPromotedListBeans(promotedListBeans);
      recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
      shopOrderNowItemAdapter =
        new ShopOrderNowItemAdapter(shopConfirmBeanList, mContext);
      recyclerview.setAdapter(shopOrderNowItemAdapter);
      // Adds each line onto totalprice in decimal, starting from 0. For example, 10.0*2 + 5.0*1 = 25.0.
      BigDecimal total = BigDecimal.ZERO;
      for (ShopHomeBean.PromotedListBean item : promotedListBeans) {
        total = total.add(BigDecimal.valueOf(item.getSalePrice()).multiply(BigDecimal.valueOf(item.getNums())));
      }
      totalprice = total.doubleValue();
      // Concatenating a double prints at least one decimal, so 25 shows as "¥25.0".
      totalPayMoneyTv.setText("¥" + totalprice);
    }
  }

  @Override
  protected void loadData() {}

  @OnClick({ R.id.address_lv, R.id.submit_money_tv })
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.address_lv:
        // Request code 1 and the typeFlag "1" pair with the check in onActivityResult.
        Intent intent = new Intent(mContext, MyAddressActivity.class);
        intent.putExtra("typeFlag", "1");
        startActivityForResult(intent, 1);
        break;
      case R.id.submit_money_tv:
        boolean isDirect;
        // No order is sent without an address, and the user gets a toast instead.
        if (addressBean == null) {
          MyToast.s(ConfirmOrderActivity.this, "请选择收货地址");
          return;
        }
        List<ConfirmUpdateBean> updateBeans = new ArrayList<>();
        if (promotedBean != null) {
          ConfirmUpdateBean updateBean = new ConfirmUpdateBean();
          updateBean.setGoodsId(promotedBean.getId());
          updateBean.setNumber(promotedBean.getNums());
          updateBeans.add(updateBean);
          // isDirect is false only for the single-product case; it is true for a list and also
          // when no products were passed, which sends an empty list.
          isDirect = false;
        } else if (promotedListBeans != null) {
          for (ShopHomeBean.PromotedListBean item : promotedListBeans) {
            ConfirmUpdateBean updateBean = new ConfirmUpdateBean();
            updateBean.setGoodsId(item.getId());
            updateBean.setNumber(item.getNums());
            updateBeans.add(updateBean);
          }
          isDirect = true;
        } else {
          isDirect = true;
        }
        // The second argument is always an empty string here.
        mPresenter.onCreateOrder(
          addressBean.getId(), "", updateBeans, isDirect);
        break;
      default:
        break;
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // The picker's result intent must carry an AddressBean under "address"; the labels are then
    // filled and the pick prompt is hidden.
    if (requestCode == 1 && resultCode == RESULT_OK) {
      addressBean = (AddressBean) data.getSerializableExtra("address");
      receiptAddressTv.setText(
        addressBean.getArea() + addressBean.getDetail());
      receiptNameTv.setText(addressBean.getName());
      receiptMobileTv.setText(addressBean.getMobile());
      addressInfoLv.setVisibility(View.VISIBLE);
      tv_chose_address.setVisibility(View.GONE);
    }
  }

  @Override
  public void onCreateSuccess(String orderId) {
    Intent intent = new Intent(mContext, OrderPayActivity.class);
    Bundle bundle = new Bundle();
    bundle.putString("orderId", orderId);
    // The money extra is the string form of totalprice, so 59.7 becomes "59.7".
    bundle.putString("money", totalprice + "");
    bundle.putString("flag", "shop");
    intent.putExtras(bundle);
    startActivity(intent);
  }

  @Override
  public void onFail() {}

  /** 查询地址列表，取默认地址 */
  public void selectDefaultAddress() {
    // The address list request sends no parameters.
    Map<String, String> map = new HashMap<>();
    RetrofitClient.getInstance(mContext)
      .createBaseApi()
      .get(
        UrlAddress.ADDRESS,
        map,
        new BaseSubscriber<BaseResponse>(mContext) {
          // Errors are only printed, so the address views keep their current state.
          @Override
          public void onError(ExceptionHandle.ResponeThrowable e) {
            if (null != e) {
              e.printStackTrace();
            }
          }

          @Override
          public void onNext(BaseResponse baseResponse) {
            Gson mGson = new Gson();
            String resultData = mGson.toJson(baseResponse.getData());
            Log.e("tag", "成功*********" + mGson.toJson(baseResponse));
            if (FailMsg.showMsg(ConfirmOrderActivity.this.mContext,
              baseResponse.getCode(),
              baseResponse.getMessage())) {
              List<AddressBean> data =
                        mGson.fromJson(
                          resultData,
                          new TypeToken<List<AddressBean>>() {}.getType());
              // An address picked before this response arrived stays.
              if (data != null && addressBean == null) {
                for (AddressBean item : data) {
                  // Takes the first address marked isDefaultX; if none is marked, addressBean
                  // stays null and the pick prompt is shown below.
                  if (item.isDefaultX()) {
                    addressBean = item;
                    break;
                  }
                }
              }
              // This also shows an address the user chose while the request was running.
              if (addressBean != null) {
                receiptAddressTv.setText(addressBean.getArea() + addressBean.getDetail());
                receiptNameTv.setText(addressBean.getName());
                receiptMobileTv.setText(addressBean.getMobile());
                addressInfoLv.setVisibility(View.VISIBLE);
                tv_chose_address.setVisibility(View.GONE);
              } else {
                addressInfoLv.setVisibility(View.GONE);
                tv_chose_address.setVisibility(View.VISIBLE);
              }
            } else if (addressBean == null) {
              addressInfoLv.setVisibility(View.GONE);
              tv_chose_address.setVisibility(View.VISIBLE);
            }
          }
        });
  }
}
