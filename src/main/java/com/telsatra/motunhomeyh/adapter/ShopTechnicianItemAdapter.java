/*
 * Shows each mechanic's avatar and nickname. Before loading the avatar, it sets the avatar view's
 * height from the screen width. Screen width is read from the application instance rather than
 * mContext, so it does not depend on the context passed in.
 */
package com.telsatra.motunhomeyh.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telsatra.motunhomeyh.R;
import com.telsatra.motunhomeyh.base.BaseApplication;
import com.telsatra.motunhomeyh.bean.HomeBean;
import com.telsatra.motunhomeyh.net.UrlAddress;
import com.telsatra.motunhomeyh.utils.CommonUtils;
import com.telsatra.motunhomeyh.utils.ImageManager;

import java.util.List;

public class ShopTechnicianItemAdapter extends BaseQuickAdapter<HomeBean.MechanicListBean, BaseViewHolder> {
    Context mContext;
    public ShopTechnicianItemAdapter(@Nullable List<HomeBean.MechanicListBean> data, Context mContext) {
        super(R.layout.fragment_shop_technician_item, data);
        this.mContext = mContext;
    }
    @Override
    protected void convert(BaseViewHolder helper, HomeBean.MechanicListBean item) {
        ImageView imageView = helper.getView(R.id.item_image);
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // The screen width is looked up again on every bind. The result is the same for every row.
        int screenWidth = CommonUtils.getScreenWidth(BaseApplication.getInstance());
        // Integer division drops any half. For example, width 1080 gives (1080-14)/2 = 533 and
        // width 1081 gives 533 as well.
        layoutParams.height = (screenWidth-14)/2;
        // The params are assigned back so the view lays itself out again with the new height
        // before the image arrives.
        imageView.setLayoutParams(layoutParams);
        // The avatar path is appended to IMAGE_URL as is. A null avatar would become part of the
        // URL text.
        ImageManager.getInstance().loadImage(mContext, UrlAddress.IMAGE_URL + item.getAvatar(), imageView);
        helper.setText(R.id.name_tv,item.getNickname());
    }

}
