/*
 * Binds each ShopSelectBean to a chip of fragment_technician_popup_item: white text on the button
 * background when selected, the normal text colour on the chip background otherwise. Each item is
 * drawn from its own flag, so several chips can show as selected at once.
 */
package com.telsatra.motunhomeyh.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telsatra.motunhomeyh.R;
import com.telsatra.motunhomeyh.bean.ShopSelectBean;

import java.util.List;

/**
 * Shop names in the shop filter grid; selected shops are filled with the app colour.
 */
public class TechnicianPopupItemAdapter extends BaseQuickAdapter<ShopSelectBean, BaseViewHolder> {

    public TechnicianPopupItemAdapter(List<ShopSelectBean> data) {
        super(R.layout.fragment_technician_popup_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopSelectBean item) {
        helper.setText(R.id.name_tv, item.getName());
        if (item.isSelectFlag()) {
            // mContext here is the field inherited from BaseQuickAdapter, as this class declares
            // none of its own.
            helper.setTextColor(R.id.name_tv, mContext.getResources().getColor(R.color.white));
            helper.setBackgroundRes(R.id.name_tv, R.drawable.shape_button_bg);
        } else {
            helper.setTextColor(R.id.name_tv, mContext.getResources().getColor(R.color.text_color));
            helper.setBackgroundRes(R.id.name_tv, R.drawable.ah_shape_chip_bg);
        }
    }
}
