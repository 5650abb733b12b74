/*
 * Hosts two wallpaper tabs in a view pager linked to the tab strip: the newest list first and the
 * categories second. Tab titles come from a string array resource. The child fragments are kept in
 * a field, which is cleared when this fragment is destroyed. An ad is always shown.
 */
package com.elrarix.image.eldaren.fragments;

import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.elrarix.image.eldaren.R;
import com.elrarix.image.eldaren.databinding.ActivityHomeTabBinding;
import com.elrarix.image.eldaren.viewmodel.HomeViewModel;
import com.cydadex.library.adapter.TabPagerAdapter;
import com.cydadex.library.base.BaseFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * @Description 功能描述 壁纸及其分类的TAB
 */
public class WallpaperFragment extends BaseFragment<HomeViewModel, ActivityHomeTabBinding> {
    /**
     * 壁纸列表
     */
    public static WallpaperFragment getNewFragment() {
        return new WallpaperFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_tab;
    }

    @Override
    public void initViews() {
        setViewModel(new HomeViewModel());
        initFragment();
        LinearLayout mLinearAd = getBinding().getRoot().findViewById(R.id.linearAd);
        showAd(mLinearAd);
    }

    private void initFragment() {
        //需要的Fragment
        List<String> mTitle = Arrays.asList(getResources().getStringArray(R.array.wall_tab_menu));
        // Titles are matched to fragments by index, so the first title in wall_tab_menu labels the
        // newest list and the second labels the categories.
        fragments.add(WallpaperNewestFragment.getNewFragment());
        fragments.add(WallpaperClassifyFragment.getNewFragment());
        // The child fragment manager ties the tab fragments to this fragment's lifecycle rather
        // than the activity's.
        TabPagerAdapter mTabPagerAdapter = new TabPagerAdapter(getChildFragmentManager(), fragments, mTitle);
        getBinding().mViewPager.setAdapter(mTabPagerAdapter);
        getBinding().tabLayout.setViewPager(getBinding().mViewPager);
    }

    @Override
    public void setListener() {
    }

    @Override
    public void initData() {
        LinearLayout mLinearAd = getBinding().getRoot().findViewById(R.id.linearAd);
    }

    /**
     * Field initializers run at construction, so this list already exists when initViews calls
     * initFragment, even though it is declared further down.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the child fragment references releases them together with this fragment.
        fragments.clear();
        fragments = null;
    }
}
