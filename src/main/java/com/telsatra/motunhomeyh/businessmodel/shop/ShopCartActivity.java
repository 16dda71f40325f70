/*
 * Lists the caller's cart, keeps its running total, and turns the cart into an order. The list is
 * refreshed on every onResume through onSelectCartData. That call lands in onCartListSuccess,
 * which replaces the rows and recomputes the total. The plus and minus buttons don't edit a row
 * locally. They send the new quantity through onDelCartData and wait for onDelSuccess to reload,
 * so the screen shows what the server returned. Settling copies each line's quantity into its good
 * and forwards the whole list.
 */
package com.telsatra.motunhomeyh.businessmodel.shop;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telsatra.motunhomeyh.R;
import com.telsatra.motunhomeyh.base.BaseActivity;
import com.telsatra.motunhomeyh.bean.ShopCartBean;
import com.telsatra.motunhomeyh.bean.ShopHomeBean;
import com.telsatra.motunhomeyh.businessmodel.contract.ShopCartContract;
import com.telsatra.motunhomeyh.businessmodel.presenter.ShopCartPresenter;
import com.telsatra.motunhomeyh.net.UrlAddress;
import com.telsatra.motunhomeyh.utils.ImageManager;
import com.telsatra.motunhomeyh.utils.MyToast;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 购物车: each line's quantity is saved as it changes (0 removes it); settling sends every line to
 * ConfirmOrderActivity.
 */
public class ShopCartActivity extends BaseActivity<ShopCartPresenter> implements ShopCartContract.shopCartView {
    /**
     * The adapter holds this same list instance, so updates must clear and refill it rather than
     * assign a new list.
     */
    List<ShopCartBean> list = new ArrayList<>();
    BaseQuickAdapter<ShopCartBean, BaseViewHolder> adapter;
    TextView totalTv;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_shop_cart;
    }

    @Override
    protected ShopCartPresenter onCreatePresenter() {
        return new ShopCartPresenter(mContext);
    }

    @Override
    protected void initViews() {
        initTitle(true, true, getString(R.string.mall_cart));
        totalTv = findViewById(R.id.total_tv);
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new BaseQuickAdapter<ShopCartBean, BaseViewHolder>(R.layout.item_shop_cart, list) {
            @Override
            protected void convert(BaseViewHolder helper, ShopCartBean item) {
                helper.setText(R.id.name_tv, item.getGoods().getName());
                helper.setText(R.id.price_tv, "¥" + item.getGoods().getSalePrice());
                helper.setText(R.id.num_tv, item.getNumber() + "");
                ImageManager.getInstance().loadImage(mContext, UrlAddress.IMAGE_URL + item.getGoods().getCover(), helper.getView(R.id.iv_photo));
                // Registering both buttons as child clicks routes them to the item-child listener
                // below along with the row position.
                helper.addOnClickListener(R.id.minus_tv);
                helper.addOnClickListener(R.id.plus_tv);
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener((a, view, position) -> {
            ShopCartBean item = list.get(position);
            // The new quantity is the row's number plus or minus one: number 2 becomes 3 on plus
            // and 1 on minus. The row itself only changes after the reload.
            mPresenter.onDelCartData(item.getGoodsId(), item.getNumber() + (view.getId() == R.id.plus_tv ? 1 : -1));
        });
        findViewById(R.id.settle_tv).setOnClickListener(v -> {
            // An empty cart shows a toast and opens nothing.
            if (list.isEmpty()) {
                MyToast.s(mContext, getString(R.string.cart_empty));
                return;
            }
            ArrayList<ShopHomeBean.PromotedListBean> goods = new ArrayList<>();
            for (ShopCartBean item : list) {
                // Writing the number into the good changes the object held in list, so each
                // parcelled good carries its cart quantity.
                item.getGoods().setNums(item.getNumber());
                goods.add(item.getGoods());
            }
            startActivity(new Intent(mContext, ConfirmOrderActivity.class).putParcelableArrayListExtra("promotedListBeans", goods));
        });
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void onResume() {
        // Reloading in onResume also refreshes the cart when the user returns from
        // ConfirmOrderActivity or any other screen.
        super.onResume();
        mPresenter.onSelectCartData();
    }

    @Override
    public void onCartListSuccess(List<ShopCartBean> data) {
        list.clear();
        // The total is summed in BigDecimal from price times number. For example, 12.5 × 2 plus
        // 3.0 × 1 gives 28.0, shown as "¥28.0". A null or empty list leaves it at zero and shows
        // "¥0.0".
        BigDecimal total = BigDecimal.ZERO;
        if (data != null) {
            list.addAll(data);
            for (ShopCartBean item : data) {
                total = total.add(BigDecimal.valueOf(item.getGoods().getSalePrice()).multiply(BigDecimal.valueOf(item.getNumber())));
            }
        }
        totalTv.setText("¥" + total.doubleValue());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDelSuccess() {
        // After a quantity change succeeds, the whole cart and its total are fetched again rather
        // than patched.
        mPresenter.onSelectCartData();
    }

    @Override
    public void onFail() {
    }
}
