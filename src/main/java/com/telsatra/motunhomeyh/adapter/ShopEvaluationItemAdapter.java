/*
 * Shows shop evaluation rows and hides the divider under the last one.
 */
package com.telsatra.motunhomeyh.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telsatra.motunhomeyh.R;

import java.util.List;

public class ShopEvaluationItemAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    Context mContext;
    /**
     * Kept so positions can be compared with the size of the list the adapter was built with.
     */
    List<String> data;
    public ShopEvaluationItemAdapter(List<String> data, Context mContext) {
        super(R.layout.activity_shop_evaluation_item, data);
        this.mContext=mContext;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        View lineView = helper.getView(R.id.line);
        // With three items, position 2 hides the line while positions 0 and 1 show it. Setting it
        // visible explicitly undoes the hide on recycled rows.
        if(helper.getAdapterPosition()==(data.size()-1)){
            lineView.setVisibility(View.GONE);
        }else{
            lineView.setVisibility(View.VISIBLE);
        }
    }
}
