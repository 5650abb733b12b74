/*
 * Feeds a ViewPager from a fragment list and a title list that match index for index; the page
 * count comes from the fragment list.
 */
package com.cydadex.library.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * ViewPage+Fragment 适配器.
 */

public class TabPagerAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> mList;
    private List<String> mTitles;

    public TabPagerAdapter(FragmentManager fm, List<Fragment> list, List<String> titleArray) {
        super(fm);
        mList = list;
        mTitles = titleArray;
    }

    /**
     * Both destroyItem overrides are empty and skip the superclass, so the adapter never removes
     * fragments or saves their state when pages leave the pager.
     */
    @Override
    public void destroyItem(View container, int position, Object object) {
        // 使用FragmentStatePagerAdapter 这里不要调用destroyItem
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // 使用FragmentStatePagerAdapter 这里不要调用destroyItem
    }

    @Override
    public Fragment getItem(int position) {
        return mList.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The title list needs at least getCount() entries, or this throws.
        return mTitles.get(position);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

}
