/*
 * Shows mall orders, one row per order. Each row is built from the first detail line's quantity,
 * goods name, cover image and shop name, plus the paid amount and a status label. The delete and
 * pay buttons are registered as child clicks, so the adapter's child-click listener handles them;
 * pay is visible only for unpaid orders.
 */
package com.telsatra.motunhomeyh.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telsatra.motunhomeyh.R;
import com.telsatra.motunhomeyh.bean.ShopOrderBean;
import com.telsatra.motunhomeyh.net.UrlAddress;
import com.telsatra.motunhomeyh.utils.ImageManager;

import java.util.List;

public class ShopOrderClassifyItemAdapter extends BaseQuickAdapter<ShopOrderBean, BaseViewHolder> {
    Context mContext;

    public ShopOrderClassifyItemAdapter(List<ShopOrderBean> data, Context mContext) {
        super(R.layout.activity_shop_order_classify_item, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopOrderBean item) {
        // Orders with no detail lines show the app's name as the shop.
        if (item != null) {
            // Only the first detail line is shown, even when an order holds several items.
            List<ShopOrderBean.MallOrderDetailListBean> itemList = item.getMallOrderDetailList();
            if (itemList != null && itemList.size() > 0) {
                ShopOrderBean.MallOrderDetailListBean detailListBean = itemList.get(0);
                // Each nested level is checked for null, and a missing level leaves the views
                // below it unset for this bind.
                if (detailListBean != null) {
                    // A number of 2 shows as "x2".
                    helper.setText(R.id.num_tv, "x" + detailListBean.getNumber());

                    ShopOrderBean.MallOrderDetailListBean.GoodsBean goodsBean = detailListBean.getGoods();
                    if (goodsBean != null) {
                        helper.setText(R.id.name_tv, goodsBean.getName());
                        ImageView ivPhoto = helper.getView(R.id.iv_photo);
                        ImageManager.getInstance().loadImage(mContext, UrlAddress.IMAGE_URL + goodsBean.getCover(), ivPhoto);

                        ShopOrderBean.MallOrderDetailListBean.GoodsBean.ShopBean shopBean = goodsBean.getShop();
                        if (shopBean != null) {
                            helper.setText(R.id.shop_name_tv, shopBean.getName());
                        }
                    }
                }
            }else{
                helper.setText(R.id.shop_name_tv, mContext.getString(R.string.app_name));
                // Name and count are cleared so a recycled row shows no earlier goods.
                helper.setText(R.id.name_tv, "");
                helper.setText(R.id.num_tv, "");
            }
            // Set for every non-null item, whatever its detail lines hold.
            helper.setText(R.id.price_tv, "¥" + item.getPayAmount());

            TextView del_tv = helper.getView(R.id.del_tv);
            TextView pay_tv = helper.getView(R.id.pay_tv);
            // Registered on every bind so recycled rows keep routing taps to the child-click
            // listener; del_tv stays visible in every state.
            helper.addOnClickListener(R.id.del_tv);
            helper.addOnClickListener(R.id.pay_tv);

            // Status codes: 0 is unpaid and shows pay, 1 is paid, -2 is cancelled and 4 is
            // completed. Any other code shows no status text and no pay button.
            if (item.getStatus() == 0) {
                helper.setText(R.id.status_tv, "未支付");
                pay_tv.setVisibility(View.VISIBLE);
            } else if (item.getStatus() == 1) {
                helper.setText(R.id.status_tv, "已支付");
                pay_tv.setVisibility(View.GONE);
            } else if(item.getStatus() == -2) {
                helper.setText(R.id.status_tv, "已取消");
                pay_tv.setVisibility(View.GONE);
            } else if (item.getStatus() == 4) {
                helper.setText(R.id.status_tv, "已完成");
                pay_tv.setVisibility(View.GONE);
            } else {
                helper.setText(R.id.status_tv, "");
                pay_tv.setVisibility(View.GONE);
            }
        }
    }
}
