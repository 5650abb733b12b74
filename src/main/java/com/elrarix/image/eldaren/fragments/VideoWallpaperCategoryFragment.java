/*
 * Shows the video categories in a grid and, on a tap, starts the category tab screen with that
 * category's id and name. initViews builds the view model and one adapter, binds the adapter to
 * the grid and stores that same adapter in the view model, whose init() runs from initData.
 * setListener reads the tapped item back from the shared adapter by its grid position, so the grid
 * and the view model must keep the one adapter instance set here.
 */
package com.elrarix.image.eldaren.fragments;

import android.view.View;
import android.widget.AdapterView;

import com.elrarix.image.eldaren.activitys.VideoWallCategoryTabActivity;
import com.elrarix.image.eldaren.adapter.VideoWallpaperCategoryAdapter;
import com.elrarix.image.eldaren.entity.VideoCategory;
import com.elrarix.image.eldaren.viewmodel.VideoWallpaperCategoryViewModel;
import com.cydadex.library.R;
import com.cydadex.library.base.BaseFragment;
import com.cydadex.library.databinding.ActivityGridBinding;

/**
 * The video categories: the stored ones plus the device's videos; a tap opens the videos of that
 * category.
 */
public class VideoWallpaperCategoryFragment extends BaseFragment<VideoWallpaperCategoryViewModel, ActivityGridBinding> {

    public static VideoWallpaperCategoryFragment getNewFragment() {
        return new VideoWallpaperCategoryFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_grid;
    }

    @Override
    public void initViews() {
        setViewModel(new VideoWallpaperCategoryViewModel());
        // The categories come from the database only, so there is nothing to refresh or load.
        getBinding().mRefreshLayout.setEnableLoadMore(false);
        getBinding().mRefreshLayout.setEnableRefresh(false);
        VideoWallpaperCategoryAdapter adapter = new VideoWallpaperCategoryAdapter();
        getBinding().mGridView.setAdapter(adapter);
        // The click handler reaches the adapter only through this field, so it must be assigned
        // before the grid can be tapped.
        getViewModel().mVideoWallpaperCategoryAdapter = adapter;
    }

    @Override
    public void setListener() {
        getBinding().mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VideoCategory category = getViewModel().mVideoWallpaperCategoryAdapter.getItem(position);
                VideoWallCategoryTabActivity.start(getActivity(), category.getId(), category.getName());
            }
        });
    }

    @Override
    public void initData() {
        getViewModel().init();
    }
}
