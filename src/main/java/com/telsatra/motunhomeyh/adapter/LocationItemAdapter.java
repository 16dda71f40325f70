/*
 * Binds LocationBean rows into activity_location_item, showing name, address and a selection icon
 * chosen from the item's select flag.
 */
package com.telsatra.motunhomeyh.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telsatra.motunhomeyh.R;
import com.telsatra.motunhomeyh.bean.LocationBean;

import java.util.List;

public class LocationItemAdapter extends BaseQuickAdapter<LocationBean, BaseViewHolder> {
    /**
     * Hides BaseQuickAdapter's own mContext field and holds the context given to the constructor.
     */
    Context mContext;

    public LocationItemAdapter(List<LocationBean> data, Context context) {
        super(R.layout.activity_location_item, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LocationBean item) {
        helper.setText(R.id.name_tv, item.getName());
        helper.setText(R.id.address_tv, item.getAddress());
        ImageView select_img = helper.getView(R.id.select_img);

        // Both branches set the icon, so a recycled row never keeps the previous item's selection
        // state.
        if (item.isSelectFlag()) {
            select_img.setImageResource(R.mipmap.cz_on);
        } else {
            select_img.setImageResource(R.mipmap.cz_off);
        }

    }
}
