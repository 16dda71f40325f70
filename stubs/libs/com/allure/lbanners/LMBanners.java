// Stand-in for LMBanners: a pager with one page per item, made by an LBaseAdapter, that moves
// to the next page on a timer.
package com.allure.lbanners;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.allure.lbanners.adapter.LBaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class LMBanners extends ViewPager {
    private static final long INTERVAL_MS = 3000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            PagerAdapter pages = getAdapter();
            if (pages != null && pages.getCount() > 1) {
                setCurrentItem((getCurrentItem() + 1) % pages.getCount());
            }
            handler.postDelayed(this, INTERVAL_MS);
        }
    };

    public LMBanners(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows one page per entry of a copy of data, starting again at the first. */
    public <T> void setAdapter(LBaseAdapter<T> adapter, List<T> data) {
        List<T> items = new ArrayList<>(data);
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = adapter.getView(LMBanners.this, getContext(), position, items.get(position));
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }

    /** Turns the page every few seconds until stopped; restarts the wait if already running. */
    public void startImageTimerTask() {
        handler.removeCallbacks(nextPage);
        handler.postDelayed(nextPage, INTERVAL_MS);
    }

    public void stopImageTimerTask() {
        handler.removeCallbacks(nextPage);
    }

    public void clearImageTimerTask() {
        handler.removeCallbacks(nextPage);
    }
}
