/*
 * A horizontally scrolling row of tabs for a ViewPager. All setters must be called before
 * setupWithViewPager, which builds one tab per adapter page from the current settings. Each tab is
 * a FrameLayout holding the title TextView at index 0 and the underline view at index 1; select()
 * depends on that order. Tab taps turn the pager, and page changes call select(), which recolours
 * the tabs, shows one underline and scrolls the chosen tab to the middle.
 */
package com.telsatra.motunhomeyh.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A row of tabs over a ViewPager, titled by the adapter's page titles. The selected tab shows its
 * text colour and a short line under it; tapping a tab turns the pager to its page.
 */
public class ModifyTabLayout extends HorizontalScrollView {
    private final LinearLayout tabs;
    private ViewPager viewPager;
    private int viewHeight = ViewGroup.LayoutParams.MATCH_PARENT;
    private int bottomLineWidth;
    private int bottomLineHeight;
    private int bottomLineBgResId;
    private int textColorSelect;
    private int textColorUnSelect;
    private float textSize = 14f;
    private boolean needEqual;
    private int equalWidth;

    public ModifyTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabs = new LinearLayout(context);
        // The tabs live in a single LinearLayout, the only child this scroll view may have.
        addView(tabs, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setViewHeight(int px) {
        viewHeight = px;
    }

    public void setBottomLineWidth(int px) {
        bottomLineWidth = px;
    }

    public void setBottomLineHeight(int px) {
        bottomLineHeight = px;
    }

    public void setBottomLineHeightBgResId(int resId) {
        bottomLineBgResId = resId;
    }

    public void setmTextColorSelect(int color) {
        textColorSelect = color;
    }

    public void setmTextColorUnSelect(int color) {
        textColorUnSelect = color;
    }

    public void setTextSize(float sp) {
        textSize = sp;
    }

    /** With needEqual the tabs share width (e.g. the screen width) equally. */
    public void setNeedEqual(boolean needEqual, int width) {
        this.needEqual = needEqual;
        equalWidth = width;
    }

    public void setupWithViewPager(ViewPager pager) {
        viewPager = pager;
        tabs.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        // Half the underline width of padding on each side makes a wrap-width tab as wide as its
        // text plus the underline width.
        int pad = bottomLineWidth / 2;
        // An adapter that is null or empty gives no tabs, so the division by count below is never
        // reached.
        for (int i = 0; i < count; i++) {
            FrameLayout tab = new FrameLayout(getContext());
            TextView tv = new TextView(getContext());
            tv.setText(adapter.getPageTitle(i));
            tv.setTextSize(textSize);
            tab.addView(tv, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            View line = new View(getContext());
            if (bottomLineBgResId != 0) {
                line.setBackgroundResource(bottomLineBgResId);
            }
            // The underline gets the set width and height and is centred at the bottom of the tab.
            tab.addView(line, new FrameLayout.LayoutParams(bottomLineWidth, bottomLineHeight,
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
            if (!needEqual) {
                tab.setPadding(pad, 0, pad, 0);
            }
            final int page = i;
            tab.setOnClickListener(v -> viewPager.setCurrentItem(page));
            // Equal tabs split the given width by integer division; 1080 over 4 gives 270 each,
            // and any remainder is dropped.
            tabs.addView(tab, new LinearLayout.LayoutParams(needEqual ? equalWidth / count
                    : ViewGroup.LayoutParams.WRAP_CONTENT, viewHeight));
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        // Marks the pager's current page at once, before any page-change event.
        select(pager.getCurrentItem());
    }

    private void select(int position) {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            ViewGroup tab = (ViewGroup) tabs.getChildAt(i);
            ((TextView) tab.getChildAt(0)).setTextColor(i == position ? textColorSelect : textColorUnSelect);
            // INVISIBLE rather than GONE, so the underline still takes its space.
            tab.getChildAt(1).setVisibility(i == position ? VISIBLE : INVISIBLE);
        }
        View tab = tabs.getChildAt(position);
        if (tab != null) {
            // Scrolls so the tab sits in the middle: left 600, width 200 in a 1080 view gives 600
            // - 440 = 160. The scroll view clamps values outside its range.
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
    }
}
