/*
 * Builds the home screen as a tabbed pager: initViews attaches a HomeViewModel, then initFragment
 * fills the child page list and hands it, with tab titles from the home_tab_menu array, to a
 * TabPagerAdapter. The tab strip is then linked to the pager, and the page list is released in
 * onDestroy.
 */
package com.elrarix.image.eldaren.fragments;

import androidx.fragment.app.Fragment;

import com.elrarix.image.eldaren.R;
import com.elrarix.image.eldaren.databinding.ActivityHomeTabBinding;
import com.elrarix.image.eldaren.viewmodel.HomeViewModel;
import com.cydadex.library.adapter.TabPagerAdapter;
import com.cydadex.library.base.BaseFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HomeFragment extends BaseFragment<HomeViewModel, ActivityHomeTabBinding> {

    /**
     * Owned by this fragment and emptied, then set to null, in onDestroy, so initFragment must not
     * run after that.
     */
    private List<Fragment> fragments = new ArrayList<>();

    public static HomeFragment getNewFragment() {
        return new HomeFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_tab;
    }

    @Override
    public void initViews() {
        setViewModel(new HomeViewModel());
        initFragment();

    }

    @Override
    public void initData() {

    }

    @Override
    public void setListener() {

    }

    private void initFragment() {
        List<String> tabTitles = Arrays.asList(getResources().getStringArray(R.array.home_tab_menu));
        fragments.add(RecommendWallpaperFragment.getNewFragment());

        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager(),
                fragments, tabTitles);
        getBinding().mViewPager.setAdapter(adapter);
        getBinding().tabLayout.setViewPager(getBinding().mViewPager);
        // Keeps up to two pages on each side of the current one alive while off screen.
        getBinding().mViewPager.setOffscreenPageLimit(2);
        getBinding().mViewPager.setCurrentItem(0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        fragments.clear();
        fragments = null;
    }

}
