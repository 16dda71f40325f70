/*
 * Reuses TechnicianItemAdapter.setTechnician for the included technician views, then adds a check
 * image from checkFlag. convert only reads the flag, so whoever handles the check-mark click must
 * update checkFlag and refresh the rows before the mark changes.
 */
package com.telsatra.motunhomeyh.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telsatra.motunhomeyh.R;
import com.telsatra.motunhomeyh.bean.HomeBean;

import java.util.List;

/**
 * Technician rows with a check mark; a tap on the mark goes to the item-child click listener,
 * which picks the technician.
 */
public class TechnicianSelectItemAdapter extends BaseQuickAdapter<HomeBean.MechanicListBean, BaseViewHolder> {
    Context mContext;

    public TechnicianSelectItemAdapter(List<HomeBean.MechanicListBean> data, Context mContext) {
        super(R.layout.activity_technician_select_item, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeBean.MechanicListBean item) {
        TechnicianItemAdapter.setTechnician(mContext, helper, item);
        // Makes select_img a child-click view of this holder; the id must be present in the row
        // layout.
        helper.addOnClickListener(R.id.select_img);
        ImageView selectImg = helper.getView(R.id.select_img);
        selectImg.setImageResource(item.isCheckFlag() ? R.mipmap.icon_check_true : R.mipmap.icon_check_false);
    }
}
