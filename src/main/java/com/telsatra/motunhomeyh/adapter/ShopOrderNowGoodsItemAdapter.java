/*
 * Binds one promoted-product entry per row of item_order_goods_child, showing its shop name, cover
 * image, product name, sale price after a yuan sign, and quantity after an "x".
 * ShopOrderNowItemAdapter creates one of these for each confirmed shop group and hands it that
 * group's product list.
 */
package com.telsatra.motunhomeyh.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.telsatra.motunhomeyh.R;
import com.telsatra.motunhomeyh.bean.ShopHomeBean;
import com.telsatra.motunhomeyh.net.UrlAddress;
import com.telsatra.motunhomeyh.utils.ImageManager;

import java.util.List;

public class ShopOrderNowGoodsItemAdapter extends BaseQuickAdapter<ShopHomeBean.PromotedListBean, BaseViewHolder> {

    /**
     * Used only to load the cover image, and kept for as long as the adapter lives.
     */
    Context mContext;

    public ShopOrderNowGoodsItemAdapter(@Nullable List<ShopHomeBean.PromotedListBean> data, Context context) {
        super(R.layout.item_order_goods_child, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopHomeBean.PromotedListBean item) {
        // getShop() is dereferenced with no check, so every entry must carry a shop.
        helper.setText(R.id.tv_store_name, item.getShop().getName());
        RoundedImageView imageView = helper.getView(R.id.iv_photo);
        // A null cover skips the load, so no URL is built from null.
        if (item.getCover() != null) {
            ImageManager.getInstance().loadImage(mContext, UrlAddress.IMAGE_URL + item.getCover(), imageView);
        }
        helper.setText(R.id.tv_name, item.getName());
        // For example, salePrice 12.5 shows "￥12.5" and nums 3 shows "x3".
        helper.setText(R.id.tv_price_value, "￥" + item.getSalePrice());
        helper.setText(R.id.tv_edit_buy_number, "x" + item.getNums());
    }
}
