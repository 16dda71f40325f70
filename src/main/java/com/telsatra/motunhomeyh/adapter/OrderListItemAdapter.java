/*
 * Binds OrderListBean entries into fragment_order_list_item rows. convert registers two child
 * click targets, loads the item's first photo, and fills in merchant, technician, item name,
 * length and prices. The order status then chooses the status text and the label and visibility of
 * the two action buttons. Whoever listens for child clicks on this adapter handles the actions
 * themselves.
 */
package com.telsatra.motunhomeyh.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.telsatra.motunhomeyh.R;
import com.telsatra.motunhomeyh.bean.OrderListBean;
import com.telsatra.motunhomeyh.net.UrlAddress;
import com.telsatra.motunhomeyh.utils.CheckUtils;
import com.telsatra.motunhomeyh.utils.ImageManager;

import java.util.List;

public class OrderListItemAdapter extends BaseQuickAdapter<OrderListBean, BaseViewHolder> {
    /**
     * Context from the constructor, used for string resources and image loading; it hides
     * BaseQuickAdapter's field of the same name.
     */
    Context mContext;

    public OrderListItemAdapter(List<OrderListBean> data, Context context) {
        super(R.layout.fragment_order_list_item, data);
        mContext = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListBean item) {
        // Registers del_tv and order_one_tv so that taps on them reach the adapter's item-child
        // click listener, which tells them apart by view id.
        helper.addOnClickListener(R.id.del_tv);
        helper.addOnClickListener(R.id.order_one_tv);
        String photo = item.getMassageItemPhoto();
        // Takes the first entry of a comma-separated photo list, so "a.jpg,b.jpg" loads "a.jpg",
        // while "," splits to an empty array and becomes "". Without a comma, the value is used
        // whole.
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
        RoundedImageView photoImg = helper.getView(R.id.photo_img);
        ImageManager.getInstance().loadImage(mContext, UrlAddress.IMAGE_URL + photo, photoImg);
        helper.setText(R.id.techician_name_tv, item.getMerchantName());
        helper.setText(R.id.techician_name2_tv, "技师：" + item.getMechanicName());
        helper.setText(R.id.message_name_tv, item.getMassageItemName());
        helper.setText(R.id.length_tv, "时长:" + item.getMassageItemLength() + "分钟");
        // sing_money_tv shows the item's unit price and money_tv the order amount, both prefixed
        // with "¥".
        helper.setText(R.id.sing_money_tv, "¥" + item.getMassageItemPrice());
        helper.setText(R.id.money_tv, "¥" + item.getAmount());
        TextView del_tv = helper.getView(R.id.del_tv);
        TextView order_one_tv = helper.getView(R.id.order_one_tv);
        // Each status branch sets status_tv and the visibility of both buttons, which resets
        // recycled rows, and it sets a button's label only where that button stays visible. A
        // status matching no branch leaves the row as the recycled view last showed it.
        if (item.getStatus() == 0) {
            helper.setText(R.id.status_tv, mContext.getResources().getString(R.string.order_text02));
            helper.setText(R.id.order_one_tv, mContext.getResources().getString(R.string.order_text27));
            order_one_tv.setVisibility(View.VISIBLE);
            del_tv.setVisibility(View.VISIBLE);
            helper.setText(R.id.del_tv, mContext.getResources().getString(R.string.order_text28));
        } else if (item.getStatus() == 1) {
            helper.setText(R.id.status_tv, mContext.getResources().getString(R.string.order_text03));
            del_tv.setVisibility(View.VISIBLE);
            helper.setText(R.id.del_tv, mContext.getResources().getString(R.string.order_text28));
            order_one_tv.setVisibility(View.GONE);
        } else if (item.getStatus() == 4) {
            helper.setText(R.id.status_tv, mContext.getResources().getString(R.string.order_text04));
            order_one_tv.setVisibility(View.VISIBLE);
            del_tv.setVisibility(View.VISIBLE);
            helper.setText(R.id.order_one_tv, mContext.getResources().getString(R.string.order_text06));
            // For status 4, the del_tv label depends on isComment(): order_text05 when true,
            // order_text48 when false.
            if (item.isComment()) {
                helper.setText(R.id.del_tv, mContext.getResources().getString(R.string.order_text05));
            } else {
                helper.setText(R.id.del_tv, mContext.getResources().getString(R.string.order_text48));
            }
        } else if (item.getStatus() == 3) {
            helper.setText(R.id.status_tv, mContext.getResources().getString(R.string.order_text38));
            del_tv.setVisibility(View.GONE);
            order_one_tv.setVisibility(View.VISIBLE);
            helper.setText(R.id.order_one_tv, mContext.getResources().getString(R.string.order_text36));
        } else if (item.getStatus() == -2) {
            helper.setText(R.id.status_tv, mContext.getResources().getString(R.string.order_text40));
            order_one_tv.setVisibility(View.VISIBLE);
            del_tv.setVisibility(View.VISIBLE);
            helper.setText(R.id.order_one_tv, mContext.getResources().getString(R.string.order_text06));
            helper.setText(R.id.del_tv, mContext.getResources().getString(R.string.order_text05));
        } else if (item.getStatus() == 2) {
            helper.setText(R.id.status_tv, mContext.getResources().getString(R.string.order_text37));
            order_one_tv.setVisibility(View.VISIBLE);
            del_tv.setVisibility(View.VISIBLE);
            helper.setText(R.id.del_tv, mContext.getResources().getString(R.string.order_text28));
            helper.setText(R.id.order_one_tv, mContext.getResources().getString(R.string.order_text36));
        } else if (item.getStatus() == 2.5) {
            helper.setText(R.id.status_tv, mContext.getResources().getString(R.string.order_text42));
            order_one_tv.setVisibility(View.VISIBLE);
            del_tv.setVisibility(View.GONE);
            helper.setText(R.id.order_one_tv, mContext.getResources().getString(R.string.order_text36));
        } else if (item.getStatus() == 2.6) {
            helper.setText(R.id.status_tv, mContext.getResources().getString(R.string.order_text43));
            order_one_tv.setVisibility(View.VISIBLE);
            del_tv.setVisibility(View.GONE);
            helper.setText(R.id.order_one_tv, mContext.getResources().getString(R.string.order_text36));
        }
    }

}
