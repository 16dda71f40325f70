/*
 * Binds shop project rows: a fixed five-star rating, the first photo from a comma-separated list,
 * the name, price per session, duration, order count, a shop name and tag chips from partList. The
 * shop name falls back to the value given through setShopName when the item's company name fails
 * the check.
 */
package com.telsatra.motunhomeyh.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telsatra.motunhomeyh.R;
import com.telsatra.motunhomeyh.bean.ProjectBean;
import com.telsatra.motunhomeyh.net.UrlAddress;
import com.telsatra.motunhomeyh.utils.CheckUtils;
import com.telsatra.motunhomeyh.utils.ImageManager;
import com.telsatra.motunhomeyh.view.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public class ShopDetailsProjectItemAdapter extends BaseQuickAdapter<ProjectBean, BaseViewHolder> {
    Context mContext;
    /**
     * Fallback shop name; it is null until setShopName is called.
     */
    String shopName;

    public ShopDetailsProjectItemAdapter(List<ProjectBean> data, Context mContext) {
        super(R.layout.activity_shop_details_project_item2, data);
        this.mContext = mContext;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectBean item) {
        RatingBar mRatingBar = helper.getView(R.id.ratingbar);
        // The star bitmap is decoded on each bind only to read its height, which becomes the
        // rating bar's height so the bar fits one row of stars.
        Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.icon_xing_true);
        int bitHeight = bitmap.getHeight();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mRatingBar.getLayoutParams();

        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = bitHeight;
        mRatingBar.setLayoutParams(params);
        mRatingBar.setRating(5f);

        String urlStr = item.getPhoto();
        // Only the first URL is kept. "a.jpg,b.jpg" gives "a.jpg", and ",b.jpg" gives an empty
        // first element. "," splits to an empty array, which also yields an empty string.
        if (CheckUtils.checkStringNoNull(urlStr) && urlStr.contains(",")) {
            String[] urlArray = urlStr.split(",");
            if (urlArray != null && urlArray.length > 0) {
                urlStr = urlArray[0];
            }else{
                urlStr="";
            }
        }
        ImageView photoIv = helper.getView(R.id.image);
        ImageManager.getInstance().loadImage(mContext, UrlAddress.IMAGE_URL + urlStr, photoIv);
        helper.setText(R.id.name_tv, item.getName());
        // The labels read as the price in yuan per session, the duration in minutes and the number
        // of people who chose the project.
        helper.setText(R.id.number_tv, item.getPrice() + "元 / 次");
        helper.setText(R.id.time_tv, item.getLength() + "分钟");
        helper.setText(R.id.order_num_tv, item.getOrderNumber() + "人选择");
        if (CheckUtils.checkStringNoNull(item.getCompanyName())) {
            helper.setText(R.id.shop_name_tv, item.getCompanyName());
        }else{
            helper.setText(R.id.shop_name_tv, shopName);
        }
        List<String> listTags = item.getPartList();
        FlowLayout mFlowLayout = helper.getView(R.id.flow);
        // Tag taps do nothing here.
        mFlowLayout.setViews(listTags, new FlowLayout.OnItemClickListener() {
            @Override
            public void onItemClick(String tag) {

            }
        });
    }

    /**
     * Builds a new fixed list of sample tag strings on each call, duplicates included.
     */
    public List<String> getList() {
        List<String> list = new ArrayList<>();
        list.add("全身");
        list.add("特别舒服");
        list.add("手法适中");
        list.add("全身");
        list.add("伤身");
        list.add("伤身");
        list.add("伤身");
        return list;
    }
}
