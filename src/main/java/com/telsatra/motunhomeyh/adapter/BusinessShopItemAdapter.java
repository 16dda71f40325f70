package com.telsatra.motunhomeyh.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telsatra.motunhomeyh.R;
import com.telsatra.motunhomeyh.bean.ShopDetailsBean;
import com.telsatra.motunhomeyh.net.UrlAddress;
import com.telsatra.motunhomeyh.utils.CheckUtils;
import com.telsatra.motunhomeyh.utils.ImageManager;

import java.util.List;

/**
 * Shows each shop in the business shop list with its name and the first image of its
 * comma-separated logo field. When the logo is empty, or splits into no parts, the default shop
 * icon is set directly. The same icon is passed to the image loader as the placeholder and as the
 * error image.
 */
public class BusinessShopItemAdapter extends BaseQuickAdapter<ShopDetailsBean, BaseViewHolder> {
    Context mContext;


    public BusinessShopItemAdapter(List<ShopDetailsBean> data , Context context) {
        super(R.layout.activity_business_shop_item, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ShopDetailsBean item) {
        ImageView icon = helper.getView(R.id.item_image);
        String logo = item.getLogo();
        if(CheckUtils.checkStringNoNull(logo)){
            // For example, the logo "a.png,b.png" loads IMAGE_URL + "a.png", and the later entries
            // are ignored.
            String [] logoS = logo.split(",");
            // String.split drops trailing empty strings. A logo made only of commas, such as ",",
            // therefore gives an empty array, and this else branch catches it.
            if(logoS.length > 0){
                ImageManager.getInstance().loadImage(mContext,UrlAddress.IMAGE_URL+logoS[0],icon, R.mipmap.shop_default_icon,R.mipmap.shop_default_icon);
            }else{
                icon.setImageResource(R.mipmap.shop_default_icon);
            }
        }else{
            icon.setImageResource(R.mipmap.shop_default_icon);
        }
        helper.setText(R.id.name_tv,item.getName());
    }


}
