/*
 * Shows wallpaper categories in a fixed grid and opens the wallpaper list for the category the
 * user taps. initViews builds the view model and the adapter and gives the adapter to the view
 * model, so the later init() call in initData can fill it. The click listener reads the tapped
 * category back from that same adapter. An ad is shown only when the host activity is not
 * MainActivity.
 */
package com.elrarix.image.eldaren.fragments;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.elrarix.image.eldaren.activitys.MainActivity;
import com.elrarix.image.eldaren.activitys.WallpaperListActivity;
import com.elrarix.image.eldaren.adapter.WallpaperClassifyAdapter;
import com.elrarix.image.eldaren.entity.Dashboard;
import com.elrarix.image.eldaren.viewmodel.WallpaperClassifyViewModel;
import com.cydadex.library.R;
import com.cydadex.library.base.BaseFragment;
import com.cydadex.library.databinding.ActivityGridBinding;
import com.cydadex.library.utils.DisplayUtil;

/**
 * @Description 功能描述 壁纸分类和列表
 */
public class WallpaperClassifyFragment extends BaseFragment<WallpaperClassifyViewModel, ActivityGridBinding> {
    /**
     * 壁纸分类
     */
    public static WallpaperClassifyFragment getNewFragment() {
        return new WallpaperClassifyFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_grid;
    }

    @Override
    public void initViews() {
        setViewModel(new WallpaperClassifyViewModel());
        // The 3 dp gap is converted to pixels for the current screen density and used for both row
        // and column spacing.
        getBinding().mGridView.setVerticalSpacing(DisplayUtil.dip2px(getContext(), 3));
        getBinding().mGridView.setHorizontalSpacing(DisplayUtil.dip2px(getContext(), 3));
        // Pull-to-refresh and load-more are both turned off, so the grid shows only what init()
        // loads once in initData.
        getBinding().mRefreshLayout.setEnableLoadMore(false);
        getBinding().mRefreshLayout.setEnableRefresh(false);
        WallpaperClassifyAdapter mWallpaperClassifyAdapter = new WallpaperClassifyAdapter();
        getBinding().mGridView.setAdapter(mWallpaperClassifyAdapter);
        // initData and the click listener both reach the adapter through the view model, so this
        // assignment must happen before either of them runs.
        getViewModel().mWallpaperClassifyAdapter = mWallpaperClassifyAdapter;
    }

    @Override
    public void setListener() {
        getBinding().mGridView.setOnItemClickListener(onItemClickListener);
    }

    @Override
    public void initData() {
        getViewModel().init();
        LinearLayout adLayout = getBinding().getRoot().findViewById(com.elrarix.image.eldaren.R.id.linearAd);
        // When MainActivity is the host, no ad is shown here.
        if (!(getActivity() instanceof MainActivity)) {
            showAd(adLayout);
        }
    }

    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Dashboard mEntity = getViewModel().mWallpaperClassifyAdapter.getItem(position);
            if (mEntity != null) {
                // The category's link is parsed as a decimal integer, and Integer.valueOf throws
                // NumberFormatException if it is anything else. A null item at the tapped position
                // opens nothing.
                WallpaperListActivity.start(WallpaperClassifyFragment.this.getActivity(), mEntity.getId(), mEntity.getName(), Integer.valueOf(mEntity.getLink()));
            }
        }
    };
}
