/*
 * Binds each city string into city_tv of a small grid item and forwards taps on that text to an
 * optional OnClick listener, passing the string shown.
 */
package com.telsatra.motunhomeyh.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telsatra.motunhomeyh.R;

import java.util.List;

public class SelectCityItemReCityAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    private SelectCityItemReCityAdapter.OnClick onItemClick;

    public void setOnClick(SelectCityItemReCityAdapter.OnClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public SelectCityItemReCityAdapter(List<String> data) {

        super(R.layout.activity_city_select_list_xuan_item_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final String item) {
        helper.setText(R.id.city_tv,item);
        // The listener field is read when the tap happens, so a listener set after binding still
        // receives taps; while it is null, taps do nothing.
        helper.getConvertView().findViewById(R.id.city_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClick != null) {
                    onItemClick.onItemClickListener(item);
                }
            }
        });
    }

    public interface OnClick {
        void onItemClickListener(String item);
    }
}
