/*
 * Shows a row of mechanic avatars for a shop details page. Each item's avatar path is appended to
 * the image base URL and loaded into the rounded image view.
 */
package com.telsatra.motunhomeyh.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.telsatra.motunhomeyh.R;
import com.telsatra.motunhomeyh.bean.HomeBean;
import com.telsatra.motunhomeyh.net.UrlAddress;
import com.telsatra.motunhomeyh.utils.ImageManager;

import java.util.List;

public class ShopDetailsHomeTopItemAdapter extends BaseQuickAdapter<HomeBean.MechanicListBean, BaseViewHolder> {
    /**
     * Passed to ImageManager for loading; it hides the base adapter's mContext inside this class.
     */
    Context mContext;

    public ShopDetailsHomeTopItemAdapter(List<HomeBean.MechanicListBean> data, Context mContext) {
        // Uses the same layout as ShopDetailsHomeItemAdapter; only the image view is bound here.
        super(R.layout.activity_shop_details_home_top, data);
        this.mContext=mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeBean.MechanicListBean item) {
        RoundedImageView mImg = helper.getView(R.id.image);
        ImageManager.getInstance().loadImage(mContext, UrlAddress.IMAGE_URL + item.getAvatar(), mImg);
    }
}
