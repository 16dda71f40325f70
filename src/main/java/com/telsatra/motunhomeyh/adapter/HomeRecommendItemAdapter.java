/*
 * Binds ProjectBean items into fragment_home_item rows through BaseQuickAdapter, which calls
 * convert for each row it binds. Each row's image height is sized from the screen width. The first
 * of possibly several comma-separated photo paths is loaded under UrlAddress.IMAGE_URL. Name,
 * price with duration in minutes, and sales count are written as text.
 */
package com.telsatra.motunhomeyh.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telsatra.motunhomeyh.R;
import com.telsatra.motunhomeyh.base.BaseApplication;
import com.telsatra.motunhomeyh.bean.ProjectBean;
import com.telsatra.motunhomeyh.net.UrlAddress;
import com.telsatra.motunhomeyh.utils.CheckUtils;
import com.telsatra.motunhomeyh.utils.ImageManager;

import java.util.List;

public class HomeRecommendItemAdapter extends BaseQuickAdapter<ProjectBean, BaseViewHolder> {

    public HomeRecommendItemAdapter(List<ProjectBean> data) {
        super(R.layout.fragment_home_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectBean item) {
        ImageView item_image = helper.getView(R.id.item_image);
        ViewGroup.LayoutParams layoutParams = item_image.getLayoutParams();
        // Height is half the screen width minus 14 pixels, with integer division: a 1080-pixel
        // screen gives (1080 - 14) / 2 = 533. It is set on every bind because rows are recycled.
        layoutParams.height = (getScreenWidth(BaseApplication.getInstance()) - 14) / 2;
        item_image.setLayoutParams(layoutParams);

        String photo = item.getPhoto();
        // Keeps only the first entry of a comma-separated list, so "a.jpg,b.jpg" loads "a.jpg",
        // while "," splits into an empty array and becomes "". With no comma, or when CheckUtils
        // rejects the value, photo is used as is.
        if (CheckUtils.checkStringNoNull(photo)) {
            if (photo.contains(",")) {
                String[] array = photo.split(",");
                if (array != null && array.length > 0) {
                    photo = array[0];
                } else {
                    photo = "";
                }
            }
        }
        // mContext here is BaseQuickAdapter's own field, since this class declares none.
        ImageManager.getInstance().loadImage(mContext, UrlAddress.IMAGE_URL + photo, item_image);
        helper.setText(R.id.name_tv, item.getName());
        helper.setText(R.id.nike_name_tv, "¥" + item.getPrice() + " /" + item.getLength() + "分钟");
        helper.setText(R.id.tv_order_num, "已售" + item.getOrderNumber() + "单");
    }

    /**
     * Reads the pixel width from the display metrics of the given context's resources.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
