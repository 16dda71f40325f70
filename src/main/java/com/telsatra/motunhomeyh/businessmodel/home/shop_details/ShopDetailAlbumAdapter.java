/*
 * Recycler adapter for a shop album. Each item is an image path; convert prefixes it with
 * UrlAddress.IMAGE_URL and loads it into the row's image view, using the context given to the
 * constructor.
 */
package com.telsatra.motunhomeyh.businessmodel.home.shop_details;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telsatra.motunhomeyh.R;
import com.telsatra.motunhomeyh.net.UrlAddress;
import com.telsatra.motunhomeyh.utils.ImageManager;

import java.util.List;

public class ShopDetailAlbumAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    private Context mContext;

    public ShopDetailAlbumAdapter(List<String> data, Context context) {
        // Every row uses the same item layout, which must contain a view with id image.
        super(R.layout.activity_shop_detail_album_item, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        ImageView imageView = helper.getView(R.id.image);
        // For example, the item "a.jpg" is loaded from UrlAddress.IMAGE_URL followed by "a.jpg".
        ImageManager.getInstance().loadImage(mContext, UrlAddress.IMAGE_URL+item,imageView);

    }
}
