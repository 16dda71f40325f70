/*
 * Renders selectable time slots from SelectTimeBean, styling each row by its state flag and
 * letting only state 2 rows take clicks.
 */
package com.telsatra.motunhomeyh.adapter;

import android.content.Context;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telsatra.motunhomeyh.R;
import com.telsatra.motunhomeyh.bean.SelectTimeBean;

import java.util.List;

public class SelectTimeItemAdapter extends BaseQuickAdapter<SelectTimeBean, BaseViewHolder> {
    /**
     * Used to resolve colors on each bind; inside this class it hides the base adapter's own
     * mContext.
     */
    Context mContext;

    public SelectTimeItemAdapter(List<SelectTimeBean> data,Context mContext) {
        super(R.layout.fragment_select_time_item, data);
        this.mContext=mContext;
    }


    @Override
    protected void convert(BaseViewHolder helper, SelectTimeBean item) {
        helper.setText(R.id.title_tv, item.getTime());
        // States 1, 3 and 4 get white text on a solid color (view_color1, view_color2 and
        // view_color3). State 2 uses a border drawable whose look follows isSelectFlag. Any other
        // flag changes neither the text color nor the background.
        if (item.getStateFlag() == 1) {
            helper.setTextColor(R.id.title_tv, mContext.getResources().getColor(R.color.white));
            helper.setBackgroundColor(R.id.root_lv, mContext.getResources().getColor(R.color.view_color1));
        } else if (item.getStateFlag() == 2) {
            if (item.isSelectFlag()) {
                helper.setBackgroundRes(R.id.root_lv, R.drawable.shape_border_true_bg);
                helper.setTextColor(R.id.title_tv, mContext.getResources().getColor(R.color.text_color4));
            } else {
                helper.setBackgroundRes(R.id.root_lv, R.drawable.shape_border_bg);
                helper.setTextColor(R.id.title_tv, mContext.getResources().getColor(R.color.text_color7));
            }
        } else if (item.getStateFlag() == 3) {
            helper.setTextColor(R.id.title_tv, mContext.getResources().getColor(R.color.white));
            helper.setBackgroundColor(R.id.root_lv, mContext.getResources().getColor(R.color.view_color2));
        }else if (item.getStateFlag() == 4) {
            helper.setTextColor(R.id.title_tv, mContext.getResources().getColor(R.color.white));
            helper.setBackgroundColor(R.id.root_lv, mContext.getResources().getColor(R.color.view_color3));
        }

        // Clickability is set on every bind because rows are recycled: a row bound as state 2 and
        // later rebound as state 3 must stop taking clicks.
        LinearLayout rootLv = helper.getView(R.id.root_lv);
        if (item.getStateFlag() == 2) {
            rootLv.setClickable(true);
        } else  {
            rootLv.setClickable(false);
        }
    }
}
