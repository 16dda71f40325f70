package com.telsatra.motunhomeyh.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telsatra.motunhomeyh.R;
import com.telsatra.motunhomeyh.bean.ServiceCategory;
import com.telsatra.motunhomeyh.net.UrlAddress;
import com.telsatra.motunhomeyh.utils.ImageManager;

import java.util.List;

/**
 * A RecyclerView adapter for the home screen's service category grid. onCreateViewHolder inflates
 * the category item layout, and CategoryViewHolder caches its root, icon and name views.
 * onBindViewHolder loads the category picture from the image base URL plus getPicImg and shows the
 * category value as its name. It also makes the whole root report the position and the bean to an
 * optional OnItemClickListener. The list passed in is kept by reference, and its size drives
 * getItemCount.
 */
public class HomeCategoryAdapter extends RecyclerView.Adapter<HomeCategoryAdapter.CategoryViewHolder> {

    private Context mContext;
    private List<ServiceCategory> mList;
    private OnItemClickListener mOnItemClickListener;

    /**
     * The listener is read at tap time, so setting it after rows are bound still takes effect on
     * those rows.
     */
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public HomeCategoryAdapter(Context mContext, List<ServiceCategory> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent and attachToRoot false applies the item root's layout params
        // against the RecyclerView, while the RecyclerView itself does the attaching.
        CategoryViewHolder viewHolder = new CategoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_home_category_item, parent, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final CategoryViewHolder holder, final int position) {
        // Binding is skipped only for a null or empty list, and in that case getItemCount already
        // returns 0.
        if (mList != null && mList.size() > 0) {
            final ServiceCategory model = mList.get(position);
            ImageManager.getInstance().loadImage(mContext, UrlAddress.IMAGE_URL+model.getPicImg(), holder.iv_icon);
            holder.tv_name.setText(model.getValue());
            // A new listener is set on every bind. The final position and model are captured, so a
            // click reports the values from this holder's latest bind.
            holder.ll_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null ) {
                        mOnItemClickListener.onItemClick(position, model);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout ll_root;
        private ImageView iv_icon;
        private TextView tv_name;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            ll_root = itemView.findViewById(R.id.ll_root);
            iv_icon = itemView.findViewById(R.id.iv_icon);
            tv_name = itemView.findViewById(R.id.tv_name);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, ServiceCategory bean);
    }
}
