package com.telsatra.motunhomeyh.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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

/**
 * Renders each service project as a card with rating stars, the first photo, the name, the price
 * per visit, the duration, the order count, the company name and a flow of body-part tags. The
 * rating bar is sized to the height of the filled-star bitmap and is always set to 5 stars. Every
 * other value comes straight from the ProjectBean.
 */
public class DoorToDoorItemAdapter extends BaseQuickAdapter<ProjectBean, BaseViewHolder> {
    Context mContext;


    public DoorToDoorItemAdapter(List<ProjectBean> data , Context context) {
        super(R.layout.activity_shop_details_project_item, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ProjectBean item) {

        RatingBar ratingBar = helper.getView(R.id.ratingbar);
        // The filled-star image is decoded on every bind just to read its pixel height. That
        // height becomes the rating bar's height, while its width wraps its content. The cast
        // requires the rating bar's parent in the item layout to be a RelativeLayout; otherwise a
        // ClassCastException is thrown.
        Bitmap bmpFull = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.icon_xing_true);
        int height = bmpFull.getHeight();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ratingBar.getLayoutParams();
        layoutParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
        layoutParams.height = height;
        ratingBar.setLayoutParams(layoutParams);
        ratingBar.setRating(5f);

        ImageView imageView = helper.getView(R.id.image);
        String photo = item.getPhoto();
        if(CheckUtils.checkStringNoNull(photo)){
            // Only the first entry of a comma-separated photo field is kept, so "p1.jpg,p2.jpg"
            // becomes "p1.jpg". A value with no comma is used as it is. A value made only of
            // commas splits to an empty array, and then only the bare base URL is requested.
            if(photo.contains(",")){
                String [] zuoPinTuS = photo.split(",");
                if(zuoPinTuS != null && zuoPinTuS.length > 0){
                    photo = zuoPinTuS[0];
                }else{
                    photo ="";
                }
            }
        }
        ImageManager.getInstance().loadImage(mContext, UrlAddress.IMAGE_URL
                +photo,imageView);
        helper.setText(R.id.name_tv,item.getName());
        // Fixed suffixes are added to each value. A price of 30 shows as 30元 / 次, a length of 60
        // as 60分钟, and an order number of 12 as 12人选择.
        helper.setText(R.id.number_tv,item.getPrice()+"元 / 次");
        helper.setText(R.id.time_tv,item.getLength()+"分钟");
        helper.setText(R.id.order_num_tv,item.getOrderNumber()+"人选择");
        helper.setText(R.id.shop_name_tv,item.getCompanyName());

        List<String> lists = item.getPartList();
        FlowLayout mFlowLayout = helper.getView(R.id.flow);
        // The tag click listener has an empty body, so tapping a tag does nothing.
        mFlowLayout.setViews(lists, new FlowLayout.OnItemClickListener() {
            @Override
            public void onItemClick(String name) {

            }
        });
    }

    /**
     * Returns a fresh list of seven fixed strings on each call, with some entries repeated.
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
