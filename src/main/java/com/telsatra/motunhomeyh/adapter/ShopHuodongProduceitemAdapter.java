/*
 * Shows promoted products as tiles, each with an image sized from the screen width, the name, the
 * sale price and the original price struck through.
 */
package com.telsatra.motunhomeyh.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telsatra.motunhomeyh.R;
import com.telsatra.motunhomeyh.base.BaseApplication;
import com.telsatra.motunhomeyh.bean.ShopHomeBean;
import com.telsatra.motunhomeyh.net.UrlAddress;
import com.telsatra.motunhomeyh.utils.CommonUtils;
import com.telsatra.motunhomeyh.utils.ImageManager;

import java.util.List;

public class ShopHuodongProduceitemAdapter extends BaseQuickAdapter<ShopHomeBean.PromotedListBean, BaseViewHolder> {
    Context mContext;

    public ShopHuodongProduceitemAdapter(List<ShopHomeBean.PromotedListBean> data, Context mContext) {
        super(R.layout.activity_shop_huodong_produce_item, data);
        this.mContext=mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopHomeBean.PromotedListBean item) {
        ImageView photoIv = helper.getView(R.id.image);
        ViewGroup.LayoutParams params = photoIv.getLayoutParams();
        int widthScreen = CommonUtils.getScreenWidth(BaseApplication.getInstance());
        // Sets the height to a quarter of the screen width minus 30, using integer division: a
        // width of 1080 gives 1050 / 4 = 262. Only the height is set; the width stays as the
        // layout gives it.
        params.height = (widthScreen-30)/4;
        photoIv.setLayoutParams(params);

        TextView nameTv = helper.getView(R.id.name_tv);
        nameTv.setText(item.getName());
        TextView originalPriceTv = helper.getView(R.id.old_price_tv);
        // Strike-through is added to the paint's flags, so anti-aliasing stays.
        originalPriceTv.getPaint().setFlags(originalPriceTv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        ImageManager.getInstance().loadImage(mContext, UrlAddress.IMAGE_URL+item.getCover(), photoIv);
        // Both prices get a ¥ sign; getSalePrice fills price_tv and getPrice fills the
        // struck-through old_price_tv.
        helper.setText(R.id.price_tv,"¥"+item.getSalePrice());
        helper.setText(R.id.old_price_tv,"¥"+item.getPrice());
    }

}
