/*
 * Binds each SortBean to a row of fragment_technician_menu_second_item, drawing selection from
 * selectFlag alone. The adapter never changes the flag, so a pick shows only after the flags are
 * updated and the list is refreshed.
 */
package com.telsatra.motunhomeyh.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telsatra.motunhomeyh.R;
import com.telsatra.motunhomeyh.bean.SortBean;

import java.util.List;

/**
 * Sort choices, one per row; the selected one is coloured and checked.
 */
public class TechnicianMenuSecondItemAdapter extends BaseQuickAdapter<SortBean, BaseViewHolder> {
    Context mContext;

    public TechnicianMenuSecondItemAdapter(List<SortBean> data, Context mContext) {
        super(R.layout.fragment_technician_menu_second_item, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, SortBean item) {
        helper.setText(R.id.name_tv, item.getName());
        helper.setTextColor(R.id.name_tv, mContext.getResources().getColor(item.isSelectFlag() ? R.color.text_color4 : R.color.text_color));
        // INVISIBLE rather than GONE keeps the mark's space, so the row's layout doesn't shift
        // between selected and unselected.
        helper.getView(R.id.select_img).setVisibility(item.isSelectFlag() ? View.VISIBLE : View.INVISIBLE);
    }
}
