/*
 * Shows two qualification images, one for health and one for the technician, and loads each one
 * only when its review status extra equals 2. Paths and statuses arrive as intent extras. A status
 * missing from the intent defaults to 0, so that image stays unloaded and gets no click handler. A
 * loaded image opens ImagePagerActivity with a one-item list holding the same full url. No
 * presenter is created and loadData does nothing.
 */
package com.telsatra.motunhomeyh.businessmodel.home;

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

/**
 * 资质选择页
 */
public class ZizhiSelectActivity extends BaseActivity {
    @BindView(R.id.jishi_image)
    ImageView jishiImg;
    @BindView(R.id.jiangkang_image)
    ImageView jiangKangImg;

    private int jiankangStatus; //审核状态，2时显示图片
    private int jishiStatus; //审核状态，2时显示图片

    private String jiangkangPath; //健康图片地址
    private String jishiPath; //技师图片地址

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_zizhi_select;
    }


    @Override
    protected void initViews() {
        initTitle(true, true, "资质认证");

        Intent intent = getIntent();
        jiangkangPath = intent.getStringExtra("jiangkangPath");
        jishiPath = intent.getStringExtra("jishiPath");
        jiankangStatus = intent.getIntExtra("jiankangStatus", 0);
        jishiStatus = intent.getIntExtra("jishiStatus", 0);

        if (jiankangStatus == 2) {
            // The full url is IMAGE_URL followed by the relative path from the intent; a null path
            // is appended as the text "null".
            ImageManager.getInstance().loadImage(mContext, UrlAddress.IMAGE_URL + jiangkangPath, jiangKangImg);

            jiangKangImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // A new one-item list is built on each tap and passed under the key
                    // image_urls, which the pager reads.
                    ArrayList<String> images = new ArrayList<>();
                    images.add(UrlAddress.IMAGE_URL + jiangkangPath); // 大图片地址

                    Intent intent = new Intent(mContext, ImagePagerActivity.class);
                    intent.putExtra("image_urls", images);
                    startActivity(intent);
                }
            });
        }
        if (jishiStatus == 2) {
            ImageManager.getInstance().loadImage(mContext, UrlAddress.IMAGE_URL + jishiPath, jishiImg);

            jishiImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    ArrayList<String> images = new ArrayList<>();
                    images.add(UrlAddress.IMAGE_URL + jishiPath); // 大图片地址

                    Intent intent = new Intent(mContext, ImagePagerActivity.class);
                    intent.putExtra("image_urls", images);
                    startActivity(intent);
                }
            });
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected BasePresenter onCreatePresenter() {
        return null;
    }
}
