/*
 * Shows a shop's "about" page: a header with the shop's name, opening hours and company name,
 * above a vertical list of album images. The hosting activity pushes data in through
 * refreshPageView. That method fills the header and adds the comma-separated logo paths to
 * albumList, the same list the adapter draws from. Tapping an image opens ImagePagerActivity over
 * all album URLs, starting at the tapped position. Tapping the shop name opens
 * RenzhengCheckActivity with the shop's licence path, but only after data has arrived.
 */
package com.telsatra.motunhomeyh.businessmodel.home.shop_details;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telsatra.motunhomeyh.R;
import com.telsatra.motunhomeyh.base.BaseFragment;
import com.telsatra.motunhomeyh.base.BasePresenter;
import com.telsatra.motunhomeyh.bean.ShopContentBean;
import com.telsatra.motunhomeyh.img_browse.ImagePagerActivity;
import com.telsatra.motunhomeyh.net.UrlAddress;
import com.telsatra.motunhomeyh.utils.CheckUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ShopDetailsAboutMeFragment extends BaseFragment {

    @BindView(R.id.rv_album)
    RecyclerView rv_album;

    /**
     * These views live in the inflated header, not in the fragment's own layout, so they are
     * looked up by hand instead of being bound.
     */
    TextView shopNameTv;
    TextView shopTimeTv;
    TextView companyNameTv;

    private ShopDetailAlbumAdapter shopAlbumAdapter;

    /**
     * The adapter is given this same list, so adding entries here and then notifying the adapter
     * is how new images appear.
     */
    private List<String> albumList = new ArrayList<>();

    private ShopContentBean shopDetailsBean;

    public static ShopDetailsAboutMeFragment newInstance() {
        Bundle args = new Bundle();
        ShopDetailsAboutMeFragment fragment = new ShopDetailsAboutMeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViews() {
        // The header is inflated with no parent because the adapter places it as its header row.
        View headerView = LayoutInflater.from(mContext).inflate(R.layout.fragment_shop_details_aboutme_header, null);
        shopNameTv = headerView.findViewById(R.id.shop_name_tv);
        shopTimeTv = headerView.findViewById(R.id.shop_time_tv);
        companyNameTv = headerView.findViewById(R.id.company_name_tv);

        LinearLayoutManager shopliner = new LinearLayoutManager( mContext);
        shopliner.setOrientation(LinearLayoutManager.VERTICAL);
        rv_album.setLayoutManager(shopliner);


        shopAlbumAdapter = new ShopDetailAlbumAdapter(albumList,mContext);
        rv_album.setAdapter(shopAlbumAdapter);
        // The header becomes the list's first row, above the album items.
        shopAlbumAdapter.addHeaderView(headerView);
        shopAlbumAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The list is rebuilt on each tap from albumList, with each entry prefixed by
                // IMAGE_URL, so the pager receives full URLs in album order.
                ArrayList<String> images = new ArrayList<>();
                for(int i = 0;i<albumList.size();i++){
                    images.add( UrlAddress.IMAGE_URL + albumList.get(i));
                }
                Intent intent = new Intent(mContext, ImagePagerActivity.class);
                intent.putExtra("image_urls", images);
                intent.putExtra("image_index", position);
                startActivity(intent);
            }
        });

        shopNameTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Until refreshPageView has stored a bean there is no licence path to pass on, so
                // the tap does nothing.
                if(shopDetailsBean == null){
                    return;
                }
                Intent intent = new Intent(mContext,RenzhengCheckActivity.class);
                intent.putExtra("zizhiPath",shopDetailsBean.getLicence());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void updateViews() {

    }

    /**
     * Must run after initViews, because it writes to the header views and the adapter created
     * there. A null bean is ignored and the earlier data stays on screen.
     */
    public void refreshPageView(ShopContentBean shopDetailsBean){

        if(shopDetailsBean != null){
            this.shopDetailsBean = shopDetailsBean;

            shopNameTv.setText(shopDetailsBean.getName());
            shopTimeTv.setText("营业时间："+shopDetailsBean.getStartTime()+"-"+shopDetailsBean.getEndTime());
            companyNameTv.setText(shopDetailsBean.getCompanyName());

            String logo = shopDetailsBean.getLogo();
            if (CheckUtils.checkStringNoNull (logo)){
                // For example, the logo "a.jpg,b.jpg" adds two entries, "a.jpg" and "b.jpg", to
                // albumList.
                String[] split = logo.split(",");
                List<String> strings = Arrays.asList(split);
                albumList.addAll(strings);
                shopAlbumAdapter.notifyDataSetChanged();
            }

        }
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_shop_details_aboutme;
    }

    @Override
    protected BasePresenter onCreatePresenter() {
        // The fragment makes no requests; its data comes only through refreshPageView.
        return null;
    }
}
