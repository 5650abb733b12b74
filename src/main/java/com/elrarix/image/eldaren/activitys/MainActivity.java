/*
 * Builds the home screen from four fragment pages in a ViewPager and keeps the pager and the
 * bottom navigation in step. Choosing a menu item moves the pager to the same index, and swiping
 * checks the item at the new page. Page titles are read from the menu, so the menu's item order
 * decides what each page is called. Two title-bar icons open other activities. The view model is
 * started in initData and released after the activity's own teardown, and two public methods check
 * or request the permissions in the permissions field.
 */
package com.elrarix.image.eldaren.activitys;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.elrarix.image.eldaren.R;
import com.elrarix.image.eldaren.databinding.ActivityHomeBinding;
import com.elrarix.image.eldaren.fragments.HomeFragment;
import com.elrarix.image.eldaren.fragments.RecommendVideoWallpaperFragment;
import com.elrarix.image.eldaren.fragments.RingTabFragment;
import com.elrarix.image.eldaren.fragments.WallpaperFragment;
import com.elrarix.image.eldaren.viewmodel.MainViewModel;
import com.cydadex.library.adapter.TabPagerAdapter;
import com.cydadex.library.base.BaseActivity;
import com.cydadex.library.exceptions.AppException;
import com.cydadex.library.interfaces.AppResultCallback;
import com.cydadex.library.permission.PermissionApply;
import com.cydadex.library.permission.PermissionConstant;
import com.cydadex.library.utils.PermissionsUtils;
import com.cydadex.library.utils.StringUtils;
import com.eldaren.pipcamera.PIPCameraMainActivity;
import com.google.android.material.navigation.NavigationBarView;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen: the bottom navigation switches the pages of the view pager; the title bar opens
 * the photo editor and the search. The ring pages ask for the storage permission through it.
 */
public class MainActivity extends BaseActivity<ActivityHomeBinding> {
    /**
     * Shared by the check and the request, so both refer to the same permission set.
     */
    private final String[] permissions = PermissionConstant.PERMISSION_SDCARD_WRITE;
    /**
     * Created with the activity; initData starts it and onDestroy releases it, so it lives as long
     * as this screen.
     */
    private final MainViewModel mainViewModel = new MainViewModel();

    /**
     * Starts the screen with no extras, so it needs no input data.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, MainActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    protected void initViews() {
        // One page per item of the bottom menu, in its order.
        List<Fragment> fragments = new ArrayList<>();
        // This order must match the bottom menu, because both listeners treat a page's index as
        // the index of its menu item.
        fragments.add(HomeFragment.getNewFragment());
        fragments.add(WallpaperFragment.getNewFragment());
        fragments.add(RecommendVideoWallpaperFragment.getNewFragment());
        fragments.add(RingTabFragment.getNewFragment());
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < fragments.size(); i++) {
            // Needs at least as many menu items as fragments, four here; a missing index makes
            // getItem fail.
            titles.add(getBinding().bnve.getMenu().getItem(i).getTitle().toString());
        }
        // Uses the activity's fragment manager, so the pages belong to this activity rather than
        // to a fragment.
        getBinding().vp.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragments, titles));
        // With four pages, the other three are always within 3 of the current one, so the pager
        // keeps all of them once created.
        getBinding().vp.setOffscreenPageLimit(3);
    }

    @Override
    protected void setListener() {
        getBinding().bnve.setOnItemSelectedListener(new NavigationBarView.OnItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // Menu items are compared by identity to find the index of the chosen one; an item
                // that matches none leaves the pager where it is.
                for (int i = 0; i < getBinding().bnve.getMenu().size(); i++) {
                    if (getBinding().bnve.getMenu().getItem(i) == item) {
                        getBinding().vp.setCurrentItem(i);
                    }
                }
                // Returning true lets the navigation view show the item as selected.
                return true;
            }
        });
        getBinding().vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Covers swipes: it checks the menu item with the same index as the page, which
                // requires as many items as pages.
                getBinding().bnve.getMenu().getItem(position).setChecked(true);
            }
        });
        getBinding().imagePIP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PIPCameraMainActivity.start(getActivity());
            }
        });
        getBinding().imageSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchWallpaperActivity.start(getActivity());
            }
        });
    }

    @Override
    public void initData() {
        // Pairs with mainViewModel.onDestroy in onDestroy.
        mainViewModel.init();
    }

    /**
     * True when the storage permission is granted.
     */
    public boolean isSdCardPermission() {
        return !PermissionsUtils.lacksPermissions(getApplication(), permissions);
    }

    public void showPermissionDialog(String message) {
        // %s is filled with the app name from StringUtils, and the request covers the same
        // permissions that isSdCardPermission checks.
        PermissionApply.applyPermission(getActivity(), message,
                String.format("禁止%s的【文件存储权限】后将会出现无法保存文件的问题，是否前往设置中开启【文件存储权限】",
                        StringUtils.getAppName(getApplication())),
                new AppResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean result) {
                    }

                    @Override
                    public void onError(AppException e) {
                    }
                }, permissions);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after the superclass has finished its own teardown.
        mainViewModel.onDestroy();
    }
}
