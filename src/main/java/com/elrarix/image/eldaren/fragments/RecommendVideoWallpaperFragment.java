/*
 * Shows a grid of video wallpapers with pull-to-refresh and load-more, plus three header entries
 * that open VideoWallTabActivity on its category, ranking or recommend tab. initViews creates the
 * view model and hands it the grid's adapter, setListener wires the view model's callback and the
 * layout's listeners, and initData asks the view model to start loading. Refresh and load-more
 * both call getListData, differing only in the flag. The view model reports back through
 * onViewModelCallback, which ends whichever spinner the matching listener started.
 */
package com.elrarix.image.eldaren.fragments;

import android.view.View;
import android.widget.AdapterView;

import com.elrarix.image.eldaren.R;
import com.elrarix.image.eldaren.activitys.VideoDetailActivity;
import com.elrarix.image.eldaren.activitys.VideoWallTabActivity;
import com.elrarix.image.eldaren.adapter.VideoListAdapter;
import com.elrarix.image.eldaren.databinding.FramgmetRecommendWallpaperBinding;
import com.elrarix.image.eldaren.entity.VideoList;
import com.elrarix.image.eldaren.viewmodel.RecommendVideoWallpaperViiewModel;
import com.cydadex.library.base.BaseFragment;
import com.cydadex.library.viewmodel.OnViewModelCallback;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class RecommendVideoWallpaperFragment extends BaseFragment<RecommendVideoWallpaperViiewModel, FramgmetRecommendWallpaperBinding> {

    /**
     * Receives the view model's load results; each method closes the indicator that the refresh or
     * load-more listener below opened.
     */
    OnViewModelCallback onViewModelCallback = new OnViewModelCallback() {

        @Override
        public void onRefreshComplete() {
            getBinding().mRefreshLayout.finishRefresh();
        }

        @Override
        public void onLoadMoreComplete(boolean success) {
            // The view model passes true once a page is handled; the layout takes it as success
            // (it does not mark the end of the data).
            getBinding().mRefreshLayout.finishLoadMore(success);
        }

    };


    OnRefreshListener mRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            // Pull-down passes false and load-more passes true; the flag is the only thing that
            // tells the two requests apart.
            getViewModel().getListData(false);
        }
    };

    OnLoadMoreListener mLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            getViewModel().getListData(true);
        }
    };
    private View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // All three header entries share this listener, so the view id picks the tab; a view
            // with any other id does nothing.
            int id = v.getId();
            if (id == R.id.layoutClassify){
                VideoWallTabActivity.start(getActivity(), VideoWallTabActivity.TYPE_CATEGORY);
            }else if (id == R.id.layoutRanking){
                VideoWallTabActivity.start(getActivity(), VideoWallTabActivity.TYPE_PAI_HANG_BANG);
            }else if (id == R.id.layoutRecommend){
                VideoWallTabActivity.start(getActivity(),VideoWallTabActivity.TYPE_RECOMMEND);
            }
        }
    };


    /**
     * 列表选中事件
     */
    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {

        // A tap plays the video in VideoDetailActivity.
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // position indexes the adapter that initViews gave the view model, and the cast
            // expects every item it holds to be a VideoList.
            VideoList videoList = (VideoList) getViewModel().mVideoListAdapter.getItem(position);
            // Only the video address and name go to the detail screen, not the whole item.
            VideoDetailActivity.start(getActivity(), videoList.getVideo(), videoList.getName());

        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.framgmet_recommend_wallpaper;
    }

    @Override
    public void initViews() {
        // The view model must exist here, since setListener and initData both reach it through
        // getViewModel().
        setViewModel(new RecommendVideoWallpaperViiewModel());

        VideoListAdapter videoListAdapter = new VideoListAdapter();
        getBinding().mHotGridView.setAdapter(videoListAdapter);
        // Sharing this one adapter lets the view model fill the same grid the fragment shows.
        getViewModel().mVideoListAdapter = videoListAdapter;
    }

    @Override
    public void setListener() {
        // Uses the view model created in initViews; until this is set, load results cannot close
        // the layout's indicators.
        getViewModel().setOnViewModelCallback(onViewModelCallback);
        // 下拉刷新
        getBinding().mRefreshLayout.setOnRefreshListener(mRefreshListener);
        getBinding().mRefreshLayout.setOnLoadMoreListener(mLoadMoreListener);
        getBinding().layoutClassify.setOnClickListener(onClickListener);
        getBinding().layoutRanking.setOnClickListener(onClickListener);
        getBinding().layoutRecommend.setOnClickListener(onClickListener);
        getBinding().mHotGridView.setOnItemClickListener(onItemClickListener);
    }

    @Override
    public void initData() {
        // Starts the first load.
        getViewModel().init();
    }

    public static RecommendVideoWallpaperFragment getNewFragment() {
        return new RecommendVideoWallpaperFragment();
    }


    @Override
    public void onPause() {
        super.onPause();
    }
}
