/*
 * getNewFragment stores the query in the arguments; initViews builds the view model from it and
 * hands it the grid's adapter, so the view model fills the same adapter the grid shows.
 * setListener then registers the callbacks and maps pull-to-refresh to getListData(false) and load
 * more to getListData(true), and initData starts the first load with init. Both later steps use
 * the view model made in initViews, so it must run first; results come back only through the
 * callbacks, which finish the refresh layout and show or hide the empty hint.
 */
package com.elrarix.image.eldaren.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.elrarix.image.eldaren.activitys.VideoDetailActivity;
import com.elrarix.image.eldaren.adapter.VideoListAdapter;
import com.elrarix.image.eldaren.entity.MediaFile;
import com.elrarix.image.eldaren.entity.VideoList;
import com.elrarix.image.eldaren.viewmodel.VideoListViewModel;
import com.elrarix.image.eldaren.viewmodel.callbacks.VideoListViewModelCallBacks;
import com.cydadex.library.R;
import com.cydadex.library.base.BaseFragment;
import com.cydadex.library.configs.EmptyConfig;
import com.cydadex.library.databinding.ActivityGridBinding;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * A grid of videos: the device's videos first, then the service's videos for the query on refresh
 * and load more; a tap plays the video in VideoDetailActivity.
 */
public class VideoListFragment extends BaseFragment<VideoListViewModel, ActivityGridBinding> {

    /**
     * The query is appended to the video list request as it is ("key=value&...").
     */
    public static VideoListFragment getNewFragment(String query) {
        VideoListFragment fragment = new VideoListFragment();
        Bundle bundle = new Bundle();
        // The key must match the one initViews reads back.
        bundle.putString("key1", query);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        // Uses the library's R, not the app's, because the grid layout and its ActivityGridBinding
        // come from the library.
        return R.layout.activity_grid;
    }

    @Override
    public void initViews() {
        // Arguments exist only when the fragment was built by getNewFragment; otherwise
        // getArguments() returns null and this line throws.
        setViewModel(new VideoListViewModel(getArguments().getString("key1")));
        VideoListAdapter adapter = new VideoListAdapter();
        getBinding().mGridView.setAdapter(adapter);
        getViewModel().mVideoListAdapter = adapter;
    }

    @Override
    public void setListener() {
        getViewModel().setOnViewModelCallback(callBacks);
        getBinding().mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getViewModel().getListData(false);
            }
        });
        getBinding().mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getViewModel().getListData(true);
            }
        });
        getBinding().mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MediaFile item = getViewModel().mVideoListAdapter.getItem(position);
                // A service video plays from its URL, a device video from its file.
                String url = item instanceof VideoList ? ((VideoList) item).getVideo() : item.getPath();
                VideoDetailActivity.start(getActivity(), url, item.getDisplayName());
            }
        });
    }

    @Override
    public void initData() {
        getViewModel().init();
    }

    private final VideoListViewModelCallBacks callBacks = new VideoListViewModelCallBacks() {
        @Override
        public void onRefreshComplete() {
            getBinding().mRefreshLayout.finishRefresh();
            // With no items the hint stays, so a reminder shown by onReminder remains visible
            // after an empty refresh.
            if (getViewModel().mVideoListAdapter.getCount() > 0) {
                getBinding().emptyLayout.hideHint();
            }
        }

        @Override
        public void onLoadMoreComplete(boolean success) {
            // Passing success lets the layout end load more as failed when it is false.
            getBinding().mRefreshLayout.finishLoadMore(success);
        }

        @Override
        public void onReminder(EmptyConfig config) {
            getBinding().emptyLayout.showHint(config);
        }
    };
}
