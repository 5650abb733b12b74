/*
 * Shows a paged wallpaper grid with pull-to-refresh and load-more, and opens the detail screen for
 * the tapped wallpaper. A boolean taken from the fragment arguments is passed to the view model,
 * and the adapter is shared with the view model. Refresh calls getListData(false) and load-more
 * calls getListData(true). The view model reports back through onViewModelCallback, which ends the
 * matching refresh-layout animation. An ad is shown only when the host activity is not
 * MainActivity.
 */
package com.elrarix.image.eldaren.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.elrarix.image.eldaren.activitys.ImageDetailActivity;
import com.elrarix.image.eldaren.activitys.MainActivity;
import com.elrarix.image.eldaren.adapter.WallpaperAdapter;
import com.elrarix.image.eldaren.entity.WallpaperList;
import com.elrarix.image.eldaren.viewmodel.WallpaperNewestFragmentViewModel;
import com.cydadex.library.R;
import com.cydadex.library.base.BaseFragment;
import com.cydadex.library.databinding.ActivityGridBinding;
import com.cydadex.library.viewmodel.OnViewModelCallback;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * @Description 功能描述 最新壁纸列表
 */
public class WallpaperNewestFragment extends BaseFragment<WallpaperNewestFragmentViewModel, ActivityGridBinding> {
    /**
     * The flag is stored in the argument bundle under "key1", so initViews can read it back when
     * the fragment is recreated.
     */
    public static WallpaperNewestFragment getNewFragment(boolean isNewest) {
        WallpaperNewestFragment fragment = new WallpaperNewestFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("key1", isNewest);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 最新壁纸列表Fragment
     */
    public static WallpaperNewestFragment getNewFragment() {
        // Equivalent to getNewFragment(false), which is the instance used by the wallpaper tab
        // host.
        return getNewFragment(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_grid;
    }

    @Override
    public void initViews() {
        // getArguments() is non-null only for instances built through getNewFragment, so other
        // construction paths would fail here.
        boolean isNewest = getArguments().getBoolean("key1");
        setViewModel(new WallpaperNewestFragmentViewModel(isNewest));
        WallpaperAdapter mWallAdapter = new WallpaperAdapter();
        getBinding().mGridView.setAdapter(mWallAdapter);
        getViewModel().mWallpaperAdapter = mWallAdapter;
    }

    @Override
    public void setListener() {
        // The callback is registered before any refresh or load-more can start, so every
        // completion reaches the refresh layout.
        getViewModel().setOnViewModelCallback(onViewModelCallback);
        getBinding().mRefreshLayout.setOnRefreshListener(mRefreshListener);
        getBinding().mRefreshLayout.setOnLoadMoreListener(mLoadMoreListener);
        getBinding().mGridView.setOnItemClickListener(onItemClickListener);
    }

    @Override
    public void initData() {
        getViewModel().init();

        LinearLayout adLayout = getBinding().getRoot().findViewById(com.elrarix.image.eldaren.R.id.linearAd);
        if (!(getActivity() instanceof MainActivity)) {
            showAd(adLayout);
        }
    }

    OnViewModelCallback onViewModelCallback = new OnViewModelCallback() {
        @Override
        public void onLoadMoreComplete(boolean success) {
            // Passing success lets the layout end load-more in its failed state when loading did
            // not succeed.
            getBinding().mRefreshLayout.finishLoadMore(success);
        }

        @Override
        public void onRefreshComplete() {
            getBinding().mRefreshLayout.finishRefresh();
        }
    };
    OnRefreshListener mRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            // false asks the view model to reload from the start.
            getViewModel().getListData(false);
        }
    };
    OnLoadMoreListener mLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // true asks the view model to append the next page.
            getViewModel().getListData(true);
        }
    };
    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            WallpaperList mEntity = getViewModel().mWallpaperAdapter.getItem(position);
            if (mEntity != null) {
                // The flag makes the original value run back through setOriginal only on the first
                // tap for each entity; later taps skip it.
                if (!mEntity.isUpdateImageUrl()) {
                    mEntity.setUpdateImageUrl(true);
                    mEntity.setOriginal(mEntity.getOriginal());
                }
                // The entity object itself is handed to the detail screen.
                ImageDetailActivity.start(getActivity(), mEntity);
            }
        }
    };


}
