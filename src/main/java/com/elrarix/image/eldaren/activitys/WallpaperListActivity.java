/*
 * Shows a pull-to-refresh grid of wallpapers for one id. start packs id, title and a count into
 * the extras key1 to key3. initViews turns them into the toolbar title and a
 * WallpaperListViewModel, and gives the grid's adapter to that view model. Refresh calls
 * loadWallList(false) and load-more calls loadWallList(true). The view model reports back through
 * the callback, which ends the matching refresh-layout animation. Tapping a grid item opens
 * ImageDetailActivity for that entry, and initData starts the view model and shows an ad in
 * linearAd.
 */
package com.elrarix.image.eldaren.activitys;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.elrarix.image.eldaren.R;
import com.elrarix.image.eldaren.adapter.WallpaperListAdapter;
import com.elrarix.image.eldaren.entity.WallpaperList;
import com.elrarix.image.eldaren.viewmodel.WallpaperListViewModel;
import com.cydadex.library.base.MTitleBaseActivity;
import com.cydadex.library.databinding.ActivityGridBinding;
import com.cydadex.library.viewmodel.OnViewModelCallback;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class WallpaperListActivity extends MTitleBaseActivity<WallpaperListViewModel, ActivityGridBinding> {


    /**
     * The title becomes the toolbar title; id, hdWallpaperTotalCount and title are passed to the
     * view model in that order.
     */
    public static void start(Activity activity, String id, String title, int hdWallpaperTotalCount) {
        Intent intent = new Intent();
        intent.putExtra("key1", id);
        intent.putExtra("key2", title);
        intent.putExtra("key3", hdWallpaperTotalCount);
        // With CLEAR_TOP, if this activity is already in the task, the activities above it are
        // closed and that instance receives the intent. NEW_TASK allows the start from a context
        // outside an existing task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setClass(activity, WallpaperListActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void initData() {
        // Uses the view model created in initViews, so it depends on initViews having run first.
        getViewModel().init();
        LinearLayout layoutAd = getBinding().getRoot().findViewById(R.id.linearAd);
        showAd(layoutAd);
    }

    @Override
    protected int getLayoutId() {
        return com.cydadex.library.R.layout.activity_grid;
    }

    @Override
    protected void initViews() {
        String id = getIntent().getExtras().getString("key1");
        String title = getIntent().getExtras().getString("key2");
        // getInt returns 0 when key3 is missing, so the view model would get a total count of 0.
        int hdWallpaperTotalCount = getIntent().getExtras().getInt("key3");

        setToolBarTitle(title);
        setViewModel(new WallpaperListViewModel(id, hdWallpaperTotalCount, title));
        WallpaperListAdapter adapter = new WallpaperListAdapter();
        (getBinding().mGridView).setAdapter(adapter);
        // The same adapter instance is bound to the grid and stored in the view model. The item
        // click reads entries back from it, so the two must stay the same object.
        getViewModel().mWallpaperListAdapter = adapter;
    }

    @Override
    public void setListener() {
        // Without this callback, the refresh and load-more animations would never be finished by
        // the view model.
        getViewModel().setOnViewModelCallback(onViewModelCallback);
        getBinding().mRefreshLayout.setOnRefreshListener(mRefreshListener);
        getBinding().mRefreshLayout.setOnLoadMoreListener(mLoadMoreListener);
        getBinding().mGridView.setOnItemClickListener(onItemClickListener);
    }

    OnViewModelCallback onViewModelCallback = new OnViewModelCallback() {
        @Override
        public void onLoadMoreComplete(boolean success) {
            // Passes the view model's success flag straight through, so the layout can show a
            // failed load-more.
            getBinding().mRefreshLayout.finishLoadMore(success);
        }

        @Override
        public void onRefreshComplete() {
            getBinding().mRefreshLayout.finishRefresh();
        }
    };

    OnRefreshListener mRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(@NonNull RefreshLayout refreshlayout) {
            getViewModel().loadWallList(false);
        }
    };

    OnLoadMoreListener mLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
            getViewModel().loadWallList(true);
        }
    };

    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            // The click position i indexes the adapter directly. A null item makes the tap do
            // nothing.
            WallpaperList wallpaperList = getViewModel().mWallpaperListAdapter.getItem(i);
            if (wallpaperList != null)
                ImageDetailActivity.start(getActivity(), wallpaperList);
        }
    };
}
