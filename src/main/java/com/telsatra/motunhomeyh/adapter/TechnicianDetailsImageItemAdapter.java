/*
 * Binds each album entry to one grid cell of activity_technician_details_image_item by loading the
 * image at IMAGE_URL joined with the entry's path.
 */
package com.telsatra.motunhomeyh.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telsatra.motunhomeyh.R;
import com.telsatra.motunhomeyh.net.UrlAddress;
import com.telsatra.motunhomeyh.utils.ImageManager;

import java.util.List;

/**
 * A technician's album in a grid; each item is an image path under IMAGE_URL.
 */
public class TechnicianDetailsImageItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Shadows the Context field that BaseQuickAdapter already declares; convert uses this one,
     * which the constructor sets.
     */
    Context mContext;

    public TechnicianDetailsImageItemAdapter(List<String> data, Context mContext) {
        super(R.layout.activity_technician_details_image_item, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imageView = helper.getView(R.id.image);
        ImageManager.getInstance().loadImage(mContext, UrlAddress.IMAGE_URL + item, imageView);
    }
}
