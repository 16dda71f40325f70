/*
 * Shows a list of city names from the base adapter's entity list as tappable text rows. It reports
 * the tapped city's value through an IntefaceClick callback that the owner sets. getItemViewType
 * reports the text type for every position, so onCreateViewHolder inflates ItemHolder rows and
 * onBindViewHolder takes its ItemHolder branch. The other branch, for an ItemXuanHolder, fills a
 * three-column grid of reList cities through SelectCityItemReCityAdapter.
 */
package com.telsatra.motunhomeyh.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telsatra.motunhomeyh.R;
import com.telsatra.motunhomeyh.view.azlist.AZBaseAdapter;
import com.telsatra.motunhomeyh.view.azlist.AZItemEntity;

import java.util.List;

public class SelectCityItemAdapter extends AZBaseAdapter<String, RecyclerView.ViewHolder> {
    /**
     * City strings for the nested grid adapter in the ItemXuanHolder branch; this code keeps the
     * list exactly as it was passed in.
     */
    List<String> reList;
    /**
     * Used only to build the grid's GridLayoutManager.
     */
    Context mContext;
    public SelectCityItemAdapter(List<String> reList, List<AZItemEntity<String>> list, Context context) {
        super(list);
        this.reList = reList;
        mContext=context;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the text type, so each row is inflated from the plain list item
        // layout.
        return ITEM_TYPE.ITEM_TYPE_TEXT.ordinal();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View types are enum ordinals: ITEM_TYPE_XUAN is 0 and ITEM_TYPE_TEXT is 1.
        if (viewType == ITEM_TYPE.ITEM_TYPE_XUAN.ordinal()) {
            return new SelectCityItemAdapter.ItemXuanHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_city_select_list_xuan_item,parent,false));
        } else {
            return new SelectCityItemAdapter.ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_city_select_list_item,parent,false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SelectCityItemAdapter.ItemHolder){
            final SelectCityItemAdapter.ItemHolder itemHolder = (SelectCityItemAdapter.ItemHolder) holder;
            itemHolder.mTextName.setText(mDataList.get(position).getValue());
            itemHolder.mTextName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position captured at bind time picks the entity whose value goes to the
                    // callback; with no callback set, the tap is ignored.
                    if (intefaceClick != null) {
                        intefaceClick.onclick(getDataList().get(position).getValue());
                    }
                }
            });
        }else if (holder instanceof SelectCityItemAdapter.ItemXuanHolder){
            final SelectCityItemAdapter.ItemXuanHolder itemHolder = (SelectCityItemAdapter.ItemXuanHolder) holder;
            // Each bind builds a new layout manager and a new adapter over reList.
            itemHolder.reRlv.setLayoutManager(new GridLayoutManager(mContext,3));
            SelectCityItemReCityAdapter reCityAdapter = new SelectCityItemReCityAdapter(reList);
            itemHolder.reRlv.setAdapter(reCityAdapter);
        }
    }

    public IntefaceClick intefaceClick;

    public SelectCityItemAdapter.IntefaceClick getIntefaceClick() {
        return intefaceClick;
    }

    public void setIntefaceClick(SelectCityItemAdapter.IntefaceClick intefaceClick) {
        this.intefaceClick = intefaceClick;
    }

    /**
     * Receives the tapped row's value string.
     */
    public interface IntefaceClick {
        void onclick(String city);
    }

    public enum ITEM_TYPE {
        ITEM_TYPE_XUAN,
        ITEM_TYPE_TEXT
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        TextView mTextName;

        ItemHolder(View itemView) {
            super(itemView);
            mTextName = itemView.findViewById(R.id.text_item_name);
        }
    }

    static class ItemXuanHolder extends RecyclerView.ViewHolder {
        RecyclerView reRlv;

        ItemXuanHolder(View itemView) {
            super(itemView);
            reRlv = itemView.findViewById(R.id.recyclerview);
        }
    }
}
