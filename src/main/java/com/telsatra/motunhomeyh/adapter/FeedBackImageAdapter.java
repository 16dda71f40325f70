package com.telsatra.motunhomeyh.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telsatra.motunhomeyh.R;
import com.telsatra.motunhomeyh.utils.ImageManager;

import java.util.List;

/**
 * Shows the image grid of the feedback form. The special item "add" shows the add icon and hides
 * the delete button. Every other item is loaded directly as an image path, with no server prefix,
 * and shows a delete button. Delete taps reach the owner through the child-click listener.
 */
public class FeedBackImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    Context mContext;
    List<String> data;


    public FeedBackImageAdapter(List<String> data , Context context) {
        super(R.layout.activity_feed_back_item, data);
        this.mContext = context;
        // Keeps the same list reference that was passed to the base adapter.
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, final String item) {
        ImageView image = helper.getView(R.id.image);
        ImageView deleteImg = helper.getView(R.id.delete_img);
        if(item.equals("add")){
            image.setImageResource(R.mipmap.icon_add);
            deleteImg.setVisibility(View.GONE);
        }else{
            ImageManager.getInstance().loadImage(mContext,item,image);
            deleteImg.setVisibility(View.VISIBLE);
        }
        helper.addOnClickListener(R.id.delete_img);
    }



}
