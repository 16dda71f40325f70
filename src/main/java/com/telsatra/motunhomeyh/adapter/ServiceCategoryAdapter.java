/*
 * Shows service categories as an icon and a name, coloring the name to mark the selected category.
 * The icon is loaded from the image base URL plus the item's picImg.
 */
package com.telsatra.motunhomeyh.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telsatra.motunhomeyh.R;
import com.telsatra.motunhomeyh.bean.ServiceCategory;
import com.telsatra.motunhomeyh.net.UrlAddress;
import com.telsatra.motunhomeyh.utils.ImageManager;

import java.util.List;

public class ServiceCategoryAdapter extends BaseQuickAdapter<ServiceCategory, BaseViewHolder> {
    public ServiceCategoryAdapter(List<ServiceCategory> data) {
        super(R.layout.activity_service_category_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceCategory item) {
        ImageView ivIcon = helper.getView(R.id.iv_icon);
        ImageManager.getInstance().loadImage(mContext, UrlAddress.IMAGE_URL + item.getPicImg(), ivIcon);
        helper.setText(R.id.tv_name,item.getValue());
        // Both branches set a color, so a recycled row never keeps the highlight of a previously
        // selected item; mContext here is the one held by BaseQuickAdapter.
        if (item.isSelectFlag()) {
            helper.setTextColor(R.id.tv_name,mContext.getResources().getColor(R.color.text_color4));
        } else  {
            helper.setTextColor(R.id.tv_name,mContext.getResources().getColor(R.color.text_color));
        }
    }
}
