/*
 * Binds the share-user entries of FanlizhongxinMyTuiguangBean into activity_my_tuiguang_item rows:
 * the mobile number, two counts each followed by "次", and the reward followed by "元".
 */
package com.telsatra.motunhomeyh.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telsatra.motunhomeyh.R;
import com.telsatra.motunhomeyh.bean.FanlizhongxinMyTuiguangBean;

import java.util.List;

public class MyTuiGuangItemAdapter extends BaseQuickAdapter<FanlizhongxinMyTuiguangBean.ShareUserListBean, BaseViewHolder> {
    Context mContext;

    public MyTuiGuangItemAdapter(List<FanlizhongxinMyTuiguangBean.ShareUserListBean> data, Context context) {
        super(R.layout.activity_my_tuiguang_item, data);
        mContext = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, FanlizhongxinMyTuiguangBean.ShareUserListBean item) {
        helper.setText(R.id.tg_user_tv, item.getMobile());
        // Counts are concatenated as returned, so an order number of 3 shows "3次".
        helper.setText(R.id.xiaofei_nums_tv, item.getOrderNumber() + "次");
        helper.setText(R.id.leibiao_tv, item.getShareNumber() + "次");
        helper.setText(R.id.amount_tv, item.getReward() + "元");
    }
}
