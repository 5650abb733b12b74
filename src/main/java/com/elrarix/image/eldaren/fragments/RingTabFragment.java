package com.elrarix.image.eldaren.fragments;

import androidx.fragment.app.Fragment;

import com.elrarix.image.eldaren.R;
import com.elrarix.image.eldaren.databinding.ActivityHomeTabBinding;
import com.cydadex.library.adapter.TabPagerAdapter;
import com.cydadex.library.base.BaseFragment;
import com.cydadex.library.viewmodel.ViewModel;

import java.util.Arrays;
import java.util.List;

/**
 * The ring page of the main screen: the ring lists as tabs, titled from ring_category_tab in the
 * same order.
 */
public class RingTabFragment extends BaseFragment<ViewModel, ActivityHomeTabBinding> {

    public static RingTabFragment getNewFragment() {
        return new RingTabFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_tab;
    }

    @Override
    public void initViews() {
        // The titles are paired with the fragments below by index. Both lists must keep the same
        // length and order.
        List<String> tabTitles = Arrays.asList(getResources().getStringArray(R.array.ring_category_tab));
        // Two tabs are the same RingFragment class; only the flag passed in tells them apart.
        List<Fragment> fragments = Arrays.asList(RecommendRingFragment.getNewFragment(),
                RingFragment.getNewFragment(true), RingFragment.getNewFragment(false),
                LocalRingFragment.getNewFragment());
        getBinding().mViewPager.setAdapter(new TabPagerAdapter(getChildFragmentManager(), fragments, tabTitles));
        // The adapter is set first, because the tab strip takes its pages and titles from the
        // pager.
        getBinding().tabLayout.setViewPager(getBinding().mViewPager);
        // All four lists stay alive: each one's onDestroyView releases the shared player.
        getBinding().mViewPager.setOffscreenPageLimit(3);
    }

    @Override
    public void setListener() {
    }

    @Override
    public void initData() {
    }
}
