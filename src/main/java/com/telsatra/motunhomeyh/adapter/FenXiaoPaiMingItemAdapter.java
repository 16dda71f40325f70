package com.telsatra.motunhomeyh.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telsatra.motunhomeyh.R;
import com.telsatra.motunhomeyh.bean.FanlizhongxinRankBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Fills each row of the ranking list with the rank, mobile number and reward from its
 * FanlizhongxinRankBean. The date column does not come from the bean: every row shows today's
 * date, from getNowDate.
 */
public class FenXiaoPaiMingItemAdapter extends BaseQuickAdapter<FanlizhongxinRankBean, BaseViewHolder> {
    Context mContext;


    public FenXiaoPaiMingItemAdapter(List<FanlizhongxinRankBean> data , Context context) {
        super(R.layout.activity_fenxiao_tuiguang_item, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final FanlizhongxinRankBean item) {
        helper.setText(R.id.xiaofei_date,getNowDate());
        // Adding an empty string turns each value into text, and a null value would appear as the
        // word null.
        helper.setText(R.id.paiming_tv,item.getRank()+"");
        helper.setText(R.id.user_tv,item.getMobile()+"");
        helper.setText(R.id.amount_tv,item.getReward()+"");
    }
    /**
     * Formats the current device time in the default locale as a four-digit year, month and day
     * joined by hyphens. A new formatter is created for each call, and it is called once for every
     * row that is bound.
     */
    public static String getNowDate(){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Date date = new Date();
        String str = simpleDateFormat.format(date);
        return str;
    }
}
