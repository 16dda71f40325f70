/*
 * Shows the licence image whose path arrives as the zizhiPath extra, loaded from
 * UrlAddress.IMAGE_URL plus that path. Tapping the image opens ImagePagerActivity with a one-entry
 * list that holds the same full URL.
 */
package com.telsatra.motunhomeyh.businessmodel.home.shop_details;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.telsatra.motunhomeyh.R;
import com.telsatra.motunhomeyh.base.BaseActivity;
import com.telsatra.motunhomeyh.base.BasePresenter;
import com.telsatra.motunhomeyh.img_browse.ImagePagerActivity;
import com.telsatra.motunhomeyh.net.UrlAddress;
import com.telsatra.motunhomeyh.utils.ImageManager;

import java.util.ArrayList;

public class RenzhengSelectActivity extends BaseActivity{

    @BindView(R.id.image)
    ImageView image;
    String zizhiPath;

    @Override
    protected void initViews() {
        initTitle(true,true,"营业执照");
        zizhiPath = getIntent().getStringExtra("zizhiPath");
        // The path must be read before this line, because the URL is built from it.
        ImageManager.getInstance().loadImage(mContext, UrlAddress.IMAGE_URL+zizhiPath,image);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap builds a new one-entry list. It is sent as an ArrayList under
                // image_urls so the intent can carry it.
                ArrayList<String> images = new ArrayList<>();
                images.add( UrlAddress.IMAGE_URL + zizhiPath);
                Intent intent = new Intent(mContext, ImagePagerActivity.class);
                intent.putExtra("image_urls", images);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_shop_renzheng_select;
    }

    @Override
    protected BasePresenter onCreatePresenter() {
        // This screen sends no requests, so it has no presenter.
        return null;
    }
}
