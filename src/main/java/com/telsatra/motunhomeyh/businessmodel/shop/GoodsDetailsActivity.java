/*
 * Shows one good that arrives as a parcel and lets the user pick a quantity before adding it to
 * the cart or buying it. The quantity lives in count, which both buttons read. Each purchase path
 * first goes through logged(), which sends a logged-out user to the login screen and drops the
 * tap. The cart path passes the id and count to the presenter, whose only feedback here is a toast
 * on success. The buy path writes count into the parcel itself before forwarding it.
 */
package com.telsatra.motunhomeyh.businessmodel.shop;

import android.content.Intent;
import android.graphics.Paint;
import android.widget.TextView;

import com.telsatra.motunhomeyh.R;
import com.telsatra.motunhomeyh.base.BaseActivity;
import com.telsatra.motunhomeyh.base.BaseApplication;
import com.telsatra.motunhomeyh.bean.ShopHomeBean;
import com.telsatra.motunhomeyh.businessmodel.contract.ShopDetailsContract;
import com.telsatra.motunhomeyh.businessmodel.presenter.ShopDetailsPresenter;
import com.telsatra.motunhomeyh.config.SharedConstants;
import com.telsatra.motunhomeyh.net.UrlAddress;
import com.telsatra.motunhomeyh.utils.CommonUtils;
import com.telsatra.motunhomeyh.utils.ImageManager;
import com.telsatra.motunhomeyh.utils.MyToast;

/**
 * 商品详情 (extra "shopDetails"): a quantity into the cart, or bought at once through
 * ConfirmOrderActivity.
 */
public class GoodsDetailsActivity extends BaseActivity<ShopDetailsPresenter> implements ShopDetailsContract.shopDetailsView {
    ShopHomeBean.PromotedListBean goods;
    /**
     * Starts at 1 and never drops below it; the plus button has no upper bound.
     */
    int count = 1;
    TextView numTv;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_goods_details;
    }

    @Override
    protected ShopDetailsPresenter onCreatePresenter() {
        return new ShopDetailsPresenter(mContext);
    }

    @Override
    protected void initViews() {
        initTitle(true, true, getString(R.string.goods_title));
        goods = getIntent().getParcelableExtra("shopDetails");
        ImageManager.getInstance().loadImage(mContext, UrlAddress.IMAGE_URL + goods.getCover(), findViewById(R.id.image));
        ((TextView) findViewById(R.id.name_tv)).setText(goods.getName());
        ((TextView) findViewById(R.id.price_tv)).setText("¥" + goods.getSalePrice());
        TextView oldPriceTv = findViewById(R.id.old_price_tv);
        // OR-ing in STRIKE_THRU_TEXT_FLAG crosses out the original price while keeping the paint's
        // existing flags.
        oldPriceTv.getPaint().setFlags(oldPriceTv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        oldPriceTv.setText("¥" + goods.getPrice());
        ((TextView) findViewById(R.id.shop_name_tv)).setText(goods.getShop() == null ? "" : goods.getShop().getName());
        numTv = findViewById(R.id.num_tv);
        numTv.setText(count + "");
        // For example, at count 1 minus gives Math.max(1, 0) = 1, so the display stays at 1; at
        // count 3 it gives 2.
        findViewById(R.id.minus_tv).setOnClickListener(v -> numTv.setText((count = Math.max(1, count - 1)) + ""));
        findViewById(R.id.plus_tv).setOnClickListener(v -> numTv.setText(++count + ""));
        findViewById(R.id.add_cart_tv).setOnClickListener(v -> {
            if (logged()) {
                mPresenter.onAddCart(goods.getId(), count);
            }
        });
        findViewById(R.id.buy_tv).setOnClickListener(v -> {
            if (logged()) {
                // The quantity rides inside the same parcel under "shopDetails" rather than as a
                // separate extra.
                goods.setNums(count);
                startActivity(new Intent(mContext, ConfirmOrderActivity.class).putExtra("shopDetails", goods));
            }
        });
    }

    private boolean logged() {
        // The login flag is read from shared preferences on every tap. Returning false stops the
        // caller's action, so the user has to tap again after logging in.
        if (!BaseApplication.mSharedPrefConfigUtil.getBoolean(SharedConstants.LOGINFLAG, false)) {
            CommonUtils.startLogin(mContext, "1");
            return false;
        }
        return true;
    }

    /**
     * Nothing is fetched here; everything shown comes from the intent extra.
     */
    @Override
    protected void loadData() {
    }

    @Override
    public void onAddCartSuccess() {
        MyToast.s(mContext, getString(R.string.goods_added));
    }

    @Override
    public void onFail() {
    }
}
