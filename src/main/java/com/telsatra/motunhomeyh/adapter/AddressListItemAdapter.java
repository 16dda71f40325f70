/*
 * Fills each address row with the name, the mobile number and the area joined directly to the
 * detail text. The default address is marked with an on icon, and the others with an off icon.
 * Taps on the default toggle, the row, delete and edit are registered as child clicks, so the
 * owning screen handles them through the adapter's child-click listener.
 */
package com.telsatra.motunhomeyh.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telsatra.motunhomeyh.R;
import com.telsatra.motunhomeyh.bean.AddressBean;

import java.util.List;

public class AddressListItemAdapter extends BaseQuickAdapter<AddressBean, BaseViewHolder> {
    Context mContext;


    public AddressListItemAdapter(List<AddressBean> data , Context context) {
        super(R.layout.activity_my_address_item, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final AddressBean item) {

        TextView zhiDingTV = helper.getView(R.id.default_tv);
        helper.addOnClickListener(R.id.default_tv);
        helper.addOnClickListener(R.id.address_lv);
        helper.addOnClickListener(R.id.delete_tv);
        helper.addOnClickListener(R.id.edit_tv);
        // The icon goes at the start of the text, with no other compound drawables. Both cases are
        // set, so a recycled row never keeps a stale icon.
        if(item.isDefaultX()){
            zhiDingTV.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.cz_on, 0, 0, 0);
        }else{
            zhiDingTV.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.cz_off, 0, 0, 0);
        }
        helper.setText(R.id.name_tv,item.getName());
        helper.setText(R.id.mobile_tv, item.getMobile());
        helper.setText(R.id.address_tv,item.getArea()+item.getDetail());
    }

}
