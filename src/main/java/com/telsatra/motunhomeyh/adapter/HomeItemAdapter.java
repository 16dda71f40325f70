package com.telsatra.motunhomeyh.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telsatra.motunhomeyh.R;
import com.telsatra.motunhomeyh.base.BaseApplication;
import com.telsatra.motunhomeyh.bean.HomeBean;
import com.telsatra.motunhomeyh.net.UrlAddress;
import com.telsatra.motunhomeyh.utils.CheckUtils;
import com.telsatra.motunhomeyh.utils.ImageManager;

import java.util.List;

/**
 * Binds each mechanic on the home list, showing an avatar whose height comes from the screen
 * width, the merchant name, the nickname and a distance marker. The marker shows only when the
 * parsed distance in km is greater than the mechanic's service distance. Images use the base
 * adapter's mContext, because this constructor takes no context.
 */
public class HomeItemAdapter extends BaseQuickAdapter<HomeBean.MechanicListBean, BaseViewHolder> {


    public HomeItemAdapter(List<HomeBean.MechanicListBean> data ) {
        super(R.layout.fragment_home_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final HomeBean.MechanicListBean item) {
        ImageView icon = helper.getView(R.id.item_image);
        ViewGroup.LayoutParams headLayoutParams = icon.getLayoutParams();
        // The height is half of the screen width minus 14 pixels. For example, a 1080-pixel-wide
        // screen gives (1080-14)/2 = 533 pixels, with integer division.
        headLayoutParams.height = (getScreenWidth(BaseApplication.getInstance())-14)/2;
        icon.setLayoutParams(headLayoutParams);
        ImageManager.getInstance().loadImage(mContext,UrlAddress.IMAGE_URL+item.getAvatar(),icon);

        helper.setText(R.id.name_tv,item.getMerchantName());
        helper.setText(R.id.nike_name_tv,item.getNickname());
        ImageView distance_img = helper.getView(R.id.distance_img);
        // Double.parseDouble throws NumberFormatException on a non-numeric string, so a non-empty
        // getDistanceKm must hold a number. For example, "3.5" with a service distance of 3 shows
        // the marker, while "2" hides it.
        if(CheckUtils.checkStringNoNull(item.getDistanceKm())){
            double distanceKM = Double.parseDouble(item.getDistanceKm());
            if(distanceKM > item.getServiceDistance()){
                distance_img.setVisibility(View.VISIBLE);
            }else{
                distance_img.setVisibility(View.GONE);
            }
        }else{
            distance_img.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the width in pixels from the given context's display metrics. The application instance
     * is passed in, so no activity is needed.
     */
    public static int getScreenWidth(Context mContext) {
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }


}
