/*
 * Binds HomeBean.MechanicListBean entries into the same activity_my_follow_item layout as the
 * store list, showing nickname and avatar. The image height is recomputed on every bind from the
 * screen width, so recycled rows keep the right size. Unlike the store adapter, it makes no null
 * check on the item.
 */
package com.telsatra.motunhomeyh.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telsatra.motunhomeyh.R;
import com.telsatra.motunhomeyh.base.BaseApplication;
import com.telsatra.motunhomeyh.bean.HomeBean;
import com.telsatra.motunhomeyh.net.UrlAddress;
import com.telsatra.motunhomeyh.utils.CommonUtils;
import com.telsatra.motunhomeyh.utils.ImageManager;

import java.util.List;

public class MyFollowTechnicianItemAdapter extends BaseQuickAdapter<HomeBean.MechanicListBean, BaseViewHolder> {
    Context mContext;

    public MyFollowTechnicianItemAdapter(List<HomeBean.MechanicListBean> data, Context context) {
        super(R.layout.activity_my_follow_item, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeBean.MechanicListBean item) {
        ImageView item_image = helper.getView(R.id.item_image);
        ViewGroup.LayoutParams layoutParams = item_image.getLayoutParams();
        // A width of 1080 gives (1080 - 14) / 2 = 533 pixels. The width comes from CommonUtils
        // with the application instance, not from mContext.
        layoutParams.height = (CommonUtils.getScreenWidth(BaseApplication.getInstance()) - 14) / 2;
        item_image.setLayoutParams(layoutParams);

        helper.setText(R.id.name_tv,item.getNickname());
        ImageManager.getInstance().loadImage(mContext, UrlAddress.IMAGE_URL + item.getAvatar(), item_image);
    }
}
