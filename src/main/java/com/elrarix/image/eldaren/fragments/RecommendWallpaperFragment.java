/*
 * Shows a grid of still wallpapers under a two-image banner, with pull-to-refresh, load-more and
 * three header entries that open WallTabActivity on its category, ranking or recommend tab. Setup
 * runs in three steps: initViews builds the view model and hands it the grid adapter, setListener
 * wires the callbacks, and initData starts loading and fills the banner. Tapping a grid item opens
 * ImageDetailActivity with the item itself, while a banner tap opens a tab chosen by its position.
 * The banner's auto-play is stopped when the view is destroyed.
 */
package com.elrarix.image.eldaren.fragments;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.elrarix.image.eldaren.R;
import com.elrarix.image.eldaren.activitys.ImageDetailActivity;
import com.elrarix.image.eldaren.activitys.WallTabActivity;
import com.elrarix.image.eldaren.adapter.WallpaperAdapter;
import com.elrarix.image.eldaren.databinding.FramgmetRecommendWallpaperBinding;
import com.elrarix.image.eldaren.entity.WallpaperList;
import com.elrarix.image.eldaren.viewmodel.RecommendWallpaperViewModel;
import com.cydadex.library.base.BaseFragment;
import com.cydadex.library.viewmodel.OnViewModelCallback;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class RecommendWallpaperFragment extends BaseFragment<RecommendWallpaperViewModel, FramgmetRecommendWallpaperBinding> {

    /**
     * Closes the refresh or load indicator when the view model reports that a load has ended; the
     * success flag goes through to the layout unchanged.
     */
    OnViewModelCallback onViewModelCallback = new OnViewModelCallback() {

        @Override
        public void onRefreshComplete() {
            getBinding().mRefreshLayout.finishRefresh();
        }

        @Override
        public void onLoadMoreComplete(boolean success) {
            getBinding().mRefreshLayout.finishLoadMore(success);
        }

    };


    OnRefreshListener mRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            // false for a pull-down refresh and true for load-more; the view model gets no other
            // hint about which gesture happened.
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
            // One listener serves all three header entries, so the view id picks the tab, with the
            // same mapping as the video screen but aimed at WallTabActivity.
            int id = v.getId();
            if (id == R.id.layoutClassify){
                WallTabActivity.start(getActivity(), WallTabActivity.TYPE_CATEGORY);
            }else if (id == R.id.layoutRanking){
                WallTabActivity.start(getActivity(), WallTabActivity.TYPE_PAI_HANG_BANG);
            }else if (id == R.id.layoutRecommend){
                WallTabActivity.start(getActivity(),WallTabActivity.TYPE_RECOMMEND);
            }
        }
    };


    /**
     * 列表选中事件
     */
    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // getItem can give null, and the check below then skips the tap instead of opening a
            // detail screen with no wallpaper.
            WallpaperList wallpaperList = getViewModel().mWallpaperAdapter.getItem(position);
            if (wallpaperList != null) {
                if (!wallpaperList.isUpdateImageUrl()) {
                    //没跟新过url
                    wallpaperList.setUpdateImageUrl(true);
                    wallpaperList.setOriginal(wallpaperList.getOriginal());
                }
                // The whole WallpaperList is passed on, carrying its update flag as set just
                // above.
                ImageDetailActivity.start(getActivity(), wallpaperList);
            }
        }
    };



    @Override
    public int getLayoutId() {
        return R.layout.framgmet_recommend_wallpaper;
    }

    @Override
    public void initViews() {
        setViewModel(new RecommendWallpaperViewModel());
        // The layout is shared with the video screen, so this screen sets its own label text.
        getBinding().textLabel.setText("推荐");

        WallpaperAdapter wallpaperAdapter = new WallpaperAdapter();
        getBinding().mHotGridView.setAdapter(wallpaperAdapter);
        // The view model fills this adapter, so the grid shows whatever it loads.
        getViewModel().mWallpaperAdapter = wallpaperAdapter;
    }


    @Override
    public void setListener() {
        // The view model from initViews must get this callback before its loads can close the
        // layout's indicators.
        getViewModel().setOnViewModelCallback(onViewModelCallback);
        // 下拉刷新
        getBinding().mRefreshLayout.setOnRefreshListener(mRefreshListener);
        getBinding().mRefreshLayout.setOnLoadMoreListener(mLoadMoreListener);
        getBinding().mHotGridView.setOnItemClickListener(onItemClickListener);
        getBinding().layoutClassify.setOnClickListener(onClickListener);
        getBinding().layoutRanking.setOnClickListener(onClickListener);
        getBinding().layoutRecommend.setOnClickListener(onClickListener);
    }


    @Override
    public void initData() {
        getViewModel().init();
        // The banner is built from two bundled images and does not depend on the list data loaded
        // just before.
        showNormalBanner();
    }

    //显示普通轮播图
    private void showNormalBanner() {
        // List order sets banner positions: the first image is position 0 and the second position
        // 1, which onBannerItemClick relies on.
        ArrayList<Integer> images = new ArrayList<>();
        images.add(R.mipmap.wallpaper_recommend_one);
        images.add(R.mipmap.wallpaper_recommend_two);
        getBinding().mBanner.setAdapter(new BGABanner.Adapter<ImageView, Integer>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, Integer model, int position) {
                // CENTER_CROP fills each page and trims the overflow, so images of another aspect
                // ratio leave no empty bars.
                itemView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                itemView.setImageResource(model);
            }
        });
        // Each page receives its Integer resource as the model in fillBannerItem; no tip texts are
        // supplied.
        getBinding().mBanner.setData(images, null);
        getBinding().mBanner.setDelegate(new BGABanner.Delegate() {
            @Override
            public void onBannerItemClick(BGABanner banner, View itemView, Object model, int position) {
                // Position 0, the first image, opens the recommend tab, and position 1 the ranking
                // tab, as in the click listener above.
                if (position == 0) {
                    WallTabActivity.start(getActivity(), WallTabActivity.TYPE_RECOMMEND);
                }else if(position == 1){
                    WallTabActivity.start(getActivity(), WallTabActivity.TYPE_PAI_HANG_BANG);
                }
            }
        });
    }

    /**
     * Gathers one ad container per createAdItem call, in creation order.
     */
    private List<NativeAdContainer> nativeAdContainerList = new ArrayList<>();

    //显示广告轮播图
    private void showAdBanner() {
        // Three ad pages, each from its own inflation, so no view is shared between pages.
        List<View> viewList = new ArrayList<>();
        viewList.add(createAdItem());
        viewList.add(createAdItem());
        viewList.add(createAdItem());

        getBinding().mBanner.setData(viewList);
    }

    private View createAdItem() {
        // Inflated without a parent, since the banner attaches the page itself.
        View ad = LayoutInflater.from(requireContext()).inflate(R.layout.banner_ad_item, null);
        NativeAdContainer nativeAdContainer = ad.findViewById(R.id.layoutAdBody);
        nativeAdContainerList.add(nativeAdContainer);
        return ad;
    }

    public static RecommendWallpaperFragment getNewFragment() {
        return new RecommendWallpaperFragment();
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the banner cycling its pages once the view is gone.
        getBinding().mBanner.stopAutoPlay();
    }
}
