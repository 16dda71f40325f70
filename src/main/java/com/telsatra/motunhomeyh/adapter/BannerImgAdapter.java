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
 * Builds one view per banner for an LMBanners carousel. Each call inflates the banner item layout
 * and loads the image from the image base URL joined with the given path. It also wires a click
 * that reports the banner's position. The owning screen receives those clicks by setting a
 * BannerInterface; while none is set, clicks do nothing.
 */
public class BannerImgAdapter implements LBaseAdapter<String> {
    private Context mContext;
    public BannerInterface bannerInterface;
    public BannerImgAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public View getView(LMBanners banners, Context context, int position, String s) {
        // A new view is inflated on every call with no parent, so the layout_ attributes on the
        // item layout's root are not applied against a container.
        View view = LayoutInflater.from(mContext).inflate(R.layout.activity_find_banner_item, null);
        RoundedImageView imageView = view.findViewById(R.id.id_image);
        //加载图片
        ImageManager.getInstance().loadImage(mContext,UrlAddress.IMAGE_URL+s,imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(bannerInterface != null){
                    // The position is captured from this getView call, so the listener reports the
                    // index this view was built for.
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
