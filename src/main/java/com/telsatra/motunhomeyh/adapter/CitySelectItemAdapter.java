package com.telsatra.motunhomeyh.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telsatra.motunhomeyh.R;

import java.util.List;

/**
 * Shows each city name string as one row of the city selection list, writing it into the city name
 * text view unchanged.
 */
public class CitySelectItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    Context mContext;


    public CitySelectItemAdapter(List<String> data , Context context) {
        super(R.layout.activity_city_select_item, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final String item) {
        helper.setText(R.id.city_name_tv,item);
    }

}
