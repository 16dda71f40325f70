package com.telsatra.motunhomeyh.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.allure.lbanners.LMBanners;
import com.allure.lbanners.adapter.LBaseAdapter;
import com.makeramen.roundedimageview.RoundedImageView;
import com.telsatra.motunhomeyh.R;
import com.telsatra.motunhomeyh.net.UrlAddress;
import com.telsatra.motunhomeyh.utils.ImageManager;

/**
 * Builds one view per home banner for an LMBanners carousel. Each call inflates the home banner
 * item layout and loads the image from the image base URL plus the given path. It also sets a
 * click that reports the banner's index. The hosting screen receives those taps by setting a
 * BannerInterface; if none is set, taps are ignored.
 */
public class HomeBannerAdapter implements LBaseAdapter<String> {
    private Context mContext;
    public BannerInterface bannerInterface;
    public HomeBannerAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public View getView(LMBanners banners, Context context, int position, String s) {
        // Inflating with a null parent on every call means the layout_ attributes on the item
        // layout's root are not applied against a container.
        View view = LayoutInflater.from(mContext).inflate(R.layout.activity_home_banner_item, null);
        RoundedImageView imageView = view.findViewById(R.id.id_image);
        //加载图片
        ImageManager.getInstance().loadImage(mContext,UrlAddress.IMAGE_URL+s,imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(bannerInterface != null){
                    // The position comes from this getView call, so each banner view reports the
                    // index it was built for.
                    bannerInterface.onItem(position);
                }
            }
        });
        return view;
    }

    public BannerInterface getBannerInterface() {
        return bannerInterface;
    }

    public void setBannerInterface(BannerInterface bannerInterface) {
        this.bannerInterface = bannerInterface;
    }

    public interface BannerInterface {
        void onItem(int position);
    }

}
