/*
 * Pages through a list of picture paths in a ViewPager, with one ImageView per page and a counter.
 * The adapter builds pages on demand from urls. The page-change listener and the starting index
 * both write the same "position+1/size" text. There is no presenter and nothing is loaded later;
 * everything comes from the intent.
 */
package com.telsatra.motunhomeyh.img_browse;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.telsatra.motunhomeyh.R;
import com.telsatra.motunhomeyh.base.BaseActivity;
import com.telsatra.motunhomeyh.base.BasePresenter;
import com.telsatra.motunhomeyh.utils.ImageManager;

import java.util.List;

/**
 * Full-screen pictures (URLs or local files) from the extra "image_urls", starting at
 * "image_index" (0 when absent), with a "n/total" counter; a tap closes it.
 */
public class ImagePagerActivity extends BaseActivity {

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_image_pager;
    }

    @Override
    protected BasePresenter onCreatePresenter() {
        return null;
    }

    @Override
    protected void initViews() {
        // The extra must be a Serializable List of Strings; each entry goes to ImageManager as is.
        List<String> urls = (List<String>) getIntent().getSerializableExtra("image_urls");
        ViewPager viewPager = findViewById(R.id.view_pager);
        TextView indicatorTv = findViewById(R.id.indicator_tv);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the ImageView itself as the page key, so an identity
                // check is enough.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(mContext);
                ImageManager.getInstance().loadImage(mContext, urls.get(position), imageView);
                // Tapping any page closes the screen.
                imageView.setOnClickListener(v -> finish());
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Removing the view undoes the addView, so the pager can drop pages that scroll
                // out of range.
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The 0-based position becomes 1-based: position 0 of 5 shows "1/5".
                indicatorTv.setText((position + 1) + "/" + urls.size());
            }
        });
        // The counter is also set directly because the page-change listener is not relied on for
        // the starting page. For example, index 2 of 5 shows "3/5".
        int index = getIntent().getIntExtra("image_index", 0);
        viewPager.setCurrentItem(index);
        indicatorTv.setText((index + 1) + "/" + urls.size());
    }

    @Override
    protected void loadData() {
    }
}
