/*
 * Binds each ProjectBean to a row of activity_technician_details_project_item: the first of its
 * comma-separated photos, then its name, length, price and choice count, each with a fixed suffix,
 * and a check image from checkFlag. The check mark only mirrors the bean, so a pick shows only
 * after checkFlag is updated and the row is refreshed.
 */
package com.telsatra.motunhomeyh.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telsatra.motunhomeyh.R;
import com.telsatra.motunhomeyh.bean.ProjectBean;
import com.telsatra.motunhomeyh.net.UrlAddress;
import com.telsatra.motunhomeyh.utils.CheckUtils;
import com.telsatra.motunhomeyh.utils.ImageManager;

import java.util.List;

/**
 * A technician's projects: first photo, name, duration, price, times chosen, and a check mark on
 * the project picked for the order.
 */
public class TechnicianDetailsProjectItemAdapter extends BaseQuickAdapter<ProjectBean, BaseViewHolder> {
    Context mContext;

    public TechnicianDetailsProjectItemAdapter(List<ProjectBean> data, Context mContext) {
        super(R.layout.activity_technician_details_project_item, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectBean item) {
        String photo = item.getPhoto();
        // Only a value holding a comma is split, so "a.jpg,b.jpg" yields "a.jpg" and a single path
        // is used whole.
        if (CheckUtils.checkStringNoNull(photo) && photo.contains(",")) {
            String[] photos = photo.split(",");
            // A lone "," splits to an empty array, hence the length check, which falls back to an
            // empty path.
            photo = photos.length > 0 ? photos[0] : "";
        }
        ImageView imageView = helper.getView(R.id.image);
        ImageManager.getInstance().loadImage(mContext, UrlAddress.IMAGE_URL + photo, imageView);
        helper.setText(R.id.name_tv, item.getName());
        helper.setText(R.id.time_tv, item.getLength() + "分钟");
        helper.setText(R.id.number_tv, item.getPrice() + "元 / 次");
        helper.setText(R.id.order_num_tv, item.getOrderNumber() + "人选择");
        ImageView selectImg = helper.getView(R.id.select_img);
        selectImg.setImageResource(item.isCheckFlag() ? R.mipmap.icon_check_true : R.mipmap.icon_check_false);
    }
}
