/*
 * Plain RecyclerView adapter that shows HomeBean.MechanicListBean entries from a list it holds by
 * reference, inflating activity_home_today_recommend_item for each row. onBindViewHolder loads the
 * avatar, writes the nickname and distance, and wires the row root to an optional
 * OnItemClickListener. That listener receives the bound position and model. Views are looked up
 * once in CategoryViewHolder and reused on each bind.
 */
package com.telsatra.motunhomeyh.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telsatra.motunhomeyh.R;
import com.telsatra.motunhomeyh.bean.HomeBean;
import com.telsatra.motunhomeyh.net.UrlAddress;
import com.telsatra.motunhomeyh.utils.ImageManager;

import java.util.List;

public class HomeTodayRecommendAdapter extends RecyclerView.Adapter<HomeTodayRecommendAdapter.CategoryViewHolder> {
    private Context mContext;
    private List<HomeBean.MechanicListBean> mList;

    private OnItemClickListener mOnItemClickListener;

    public HomeTodayRecommendAdapter(Context mContext, List<HomeBean.MechanicListBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        CategoryViewHolder holder = new CategoryViewHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.activity_home_today_recommend_item, viewGroup, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder viewHolder, final int position) {
        // getItemCount already returns 0 for a null list, so in that case no row is bound.
        if (mList == null || mList.size() <= 0) {
            return;
        }
        // view_right shows only on the last row, for example position 4 of a 5-item list. It is
        // set on every bind so that a recycled row that was once last does not keep it.
        viewHolder.view_right.setVisibility(position == mList.size() - 1 ? View.VISIBLE : View.GONE);
        final HomeBean.MechanicListBean model = mList.get(position);
        ImageManager.getInstance().loadImage(mContext, UrlAddress.IMAGE_URL + model.getAvatar(),
                viewHolder.iv_tj_icon);
        viewHolder.tv_tj_name.setText(model.getNickname());
        viewHolder.tv_tj_distance.setText("距离" + model.getDistanceKm() + "km");

        // The listener is read at click time, so setOnItemClickListener may be called before or
        // after binding, and clicks are dropped while it is null. position and model are captured
        // when the row is bound.
        viewHolder.ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position, model);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Holds the row's views, found once when the holder is created so each bind skips the lookups.
     */
    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_tj_icon;
        private TextView tv_tj_name,tv_tj_distance;
        private View view_right;
        private LinearLayout ll_root;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            ll_root = itemView.findViewById(R.id.ll_root);
            iv_tj_icon = itemView.findViewById(R.id.iv_tj_icon);
            tv_tj_name = itemView.findViewById(R.id.tv_tj_name);
            tv_tj_distance = itemView.findViewById(R.id.tv_tj_distance);
            view_right = itemView.findViewById(R.id.view_right);
        }
    }

    /**
     * Replaces any earlier listener; passing null turns click callbacks off.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, HomeBean.MechanicListBean model);
    }
}
