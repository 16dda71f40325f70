/*
 * Binds recommended products, each with a cover image, a name, a sale price and a struck-through
 * list price. The cover's height is sized from the screen width on every bind, before the image is
 * loaded.
 */
package com.telsatra.motunhomeyh.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telsatra.motunhomeyh.R;
import com.telsatra.motunhomeyh.base.BaseApplication;
import com.telsatra.motunhomeyh.bean.ShopHomeBean;
import com.telsatra.motunhomeyh.net.UrlAddress;
import com.telsatra.motunhomeyh.utils.CommonUtils;
import com.telsatra.motunhomeyh.utils.ImageManager;

import java.util.List;

public class ShopTuiJianProduceitemAdapter extends BaseQuickAdapter<ShopHomeBean.PromotedListBean, BaseViewHolder> {

    Context mContext;
    public ShopTuiJianProduceitemAdapter(@Nullable List<ShopHomeBean.PromotedListBean> data, Context mContext) {
        super(R.layout.activity_shop_tuijian_produce_item, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopHomeBean.PromotedListBean item) {
        ImageView imageView = helper.getView(R.id.image);
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        int screenWidth = CommonUtils.getScreenWidth(BaseApplication.getInstance());
        // Same pattern as the technician adapter, but with a 30 margin. For example, width 720
        // gives (720-30)/2 = 345.
        layoutParams.height = (screenWidth-30)/2;
        imageView.setLayoutParams(layoutParams);
        TextView old_price_tv = helper.getView(R.id.old_price_tv);
        // strike through the original price
        old_price_tv.getPaint().setFlags(old_price_tv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        helper.setText(R.id.name_tv,item.getName());
        ImageManager.getInstance().loadImage(mContext, UrlAddress.IMAGE_URL + item.getCover(), imageView);
        // Both prices use the same yuan sign. For example, salePrice 88 and price 120 show "¥88"
        // and a struck-out "¥120".
        helper.setText(R.id.price_tv, "¥" + item.getSalePrice());
        helper.setText(R.id.old_price_tv, "¥" + item.getPrice());
    }
}
