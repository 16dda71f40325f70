/*
 * Binds technician rows of fragment_technician_item through the static setTechnician, which
 * TechnicianSelectItemAdapter also calls, so both lists fill the shared views the same way. Every
 * view is set on each bind, in both branches where there is a choice, so a recycled row keeps
 * nothing from the technician shown before it.
 */
package com.telsatra.motunhomeyh.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telsatra.motunhomeyh.R;
import com.telsatra.motunhomeyh.bean.HomeBean;
import com.telsatra.motunhomeyh.net.UrlAddress;
import com.telsatra.motunhomeyh.utils.CheckUtils;
import com.telsatra.motunhomeyh.utils.ImageManager;
import com.telsatra.motunhomeyh.view.FlowLayout;

import java.util.List;

/**
 * One technician per row: avatar, nickname, job title, orders, shop, distance, tags, and whether
 * the technician can be booked.
 */
public class TechnicianItemAdapter extends BaseQuickAdapter<HomeBean.MechanicListBean, BaseViewHolder> {
    /**
     * Shadows BaseQuickAdapter's own Context field; setTechnician receives it as an argument
     * instead of reading it.
     */
    Context mContext;

    public TechnicianItemAdapter(List<HomeBean.MechanicListBean> data, Context mContext) {
        super(R.layout.fragment_technician_item, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeBean.MechanicListBean item) {
        setTechnician(mContext, helper, item);
    }

    /**
     * Fills the views of fragment_technician_item; TechnicianSelectItemAdapter's row includes it.
     */
    static void setTechnician(Context context, BaseViewHolder helper, HomeBean.MechanicListBean item) {
        // The avatar is treated as a path relative to IMAGE_URL, like every image in these
        // adapters.
        ImageView photoImg = helper.getView(R.id.photo_img);
        ImageManager.getInstance().loadImage(context, UrlAddress.IMAGE_URL + item.getAvatar(), photoImg);
        helper.setText(R.id.nike_name_tv, item.getNickname());
        helper.setText(R.id.job_title_tv, item.getJobTitle());
        // As on the details screen, no orders yet is shown as "<5".
        helper.setText(R.id.order_num_tv, "已服务" + (item.getOrderNumber() == 0 ? "<5" : item.getOrderNumber() + "") + "单");
        helper.setText(R.id.name_tv, item.getMerchantName());
        // When CheckUtils.checkStringNoNull rejects the distance, the text is cleared; otherwise
        // "2.5" shows as "2.5km".
        helper.setText(R.id.distance_tv, CheckUtils.checkStringNoNull(item.getDistanceKm()) ? item.getDistanceKm() + "km" : "");
        // resv sets both the wording and the background of status_tv, so the chip's colour always
        // matches what it says.
        if (item.isResv()) {
            helper.setText(R.id.status_tv, "可预约");
            helper.setBackgroundRes(R.id.status_tv, R.drawable.shape_button_bg);
        } else {
            helper.setText(R.id.status_tv, "暂不服务");
            helper.setBackgroundRes(R.id.status_tv, R.drawable.shape_gray_big_bg);
        }
        FlowLayout flowLayout = helper.getView(R.id.flow);
        flowLayout.setViews(item.getTagList(), null);
    }
}
