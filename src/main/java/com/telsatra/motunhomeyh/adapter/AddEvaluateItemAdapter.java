/*
 * Renders each dictionary entry as a tag in the add-evaluation list and shows its value text. The
 * entry's isSelectFlag picks one of two border backgrounds and one of two text colors. Changing
 * that flag on the bean and refreshing the row is what changes the tag's look.
 */
package com.telsatra.motunhomeyh.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telsatra.motunhomeyh.R;
import com.telsatra.motunhomeyh.bean.DictListByTypeBean;

import java.util.List;

public class AddEvaluateItemAdapter extends BaseQuickAdapter<DictListByTypeBean, BaseViewHolder> {
    Context mContext;


    public AddEvaluateItemAdapter(List<DictListByTypeBean> data , Context context) {
        super(R.layout.activity_add_evaluated_item, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final DictListByTypeBean item) {
        TextView conTv = helper.getView(R.id.con_tv);
        conTv.setText( item.getValue());
        // Both branches set the background and the color, so a recycled view never keeps the
        // styling of the row it showed before.
        if(item.isSelectFlag()){
            conTv.setBackgroundResource(R.drawable.shape_border_evaluate_true);
            conTv.setTextColor(mContext.getResources().getColor(R.color.app_color));
        }else{
            conTv.setBackgroundResource(R.drawable.shape_border_circle_big_bg);
            conTv.setTextColor(mContext.getResources().getColor(R.color.text_color2));
        }
    }

}
