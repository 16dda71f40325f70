package com.telsatra.motunhomeyh.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Feeds a ViewPager from two parallel lists, one of fragments and one of tab titles. addFrag and
 * cleanFrag always change both lists together, so index n in each list belongs to the same page.
 * Pages appear in the order they were added.
 */
public class CustomFragmentPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> mFragmentList = new ArrayList<>();
    private final List<CharSequence> mFragmentTitleList = new ArrayList<>();
    public CustomFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // A position at or beyond the size returns null instead of throwing.
        if (mFragmentList == null || mFragmentList.size() <= position) {
            return null;
        }else {
            return mFragmentList.get(position);
        }
    }

    @Override
    public int getCount() {
        return mFragmentList != null ? mFragmentList.size() : 0;
    }

    public void addFrag(Fragment fragment, CharSequence title) {
        mFragmentList.add(fragment);
        mFragmentTitleList.add(title);
    }
    /**
     * PagerAdapter expects notifyDataSetChanged whenever getCount changes, so callers should call
     * it after clearing or adding pages.
     */
    public void cleanFrag() {
        mFragmentList.clear();
        mFragmentTitleList.clear();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mFragmentTitleList.get(position);
    }
}
