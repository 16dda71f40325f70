/*
 * Binds FollowStoreBean entries into activity_my_follow_item rows, showing the store name and its
 * logo loaded under UrlAddress.IMAGE_URL. The image is sized to half the screen width less 14
 * pixels.
 */
package com.telsatra.motunhomeyh.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telsatra.motunhomeyh.R;
import com.telsatra.motunhomeyh.base.BaseApplication;
import com.telsatra.motunhomeyh.bean.FollowStoreBean;
import com.telsatra.motunhomeyh.net.UrlAddress;
import com.telsatra.motunhomeyh.utils.CommonUtils;
import com.telsatra.motunhomeyh.utils.ImageManager;

import java.util.List;

public class MyFollowStoreItemAdapter extends BaseQuickAdapter<FollowStoreBean, BaseViewHolder> {
    /**
     * Context from the constructor, used for image loading; it hides the base adapter's field of
     * the same name.
     */
    Context mContext;

    public MyFollowStoreItemAdapter(List<FollowStoreBean> data, Context context) {
        super(R.layout.activity_my_follow_item, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, FollowStoreBean item) {
        // A null item is skipped, so its row keeps whatever a recycled view last showed.
        if (item != null) {
            ImageView item_image = helper.getView(R.id.item_image);
            ViewGroup.LayoutParams layoutParams = item_image.getLayoutParams();
            // Same sizing as the technician follow list: a 720-pixel-wide screen gives (720 - 14)
            // / 2 = 353.
            layoutParams.height = (CommonUtils.getScreenWidth(BaseApplication.getInstance()) - 14) / 2;
            item_image.setLayoutParams(layoutParams);

            helper.setText(R.id.name_tv,item.getName());
            ImageManager.getInstance().loadImage(mContext, UrlAddress.IMAGE_URL + item.getLogo(), item_image);
        }
    }
}
