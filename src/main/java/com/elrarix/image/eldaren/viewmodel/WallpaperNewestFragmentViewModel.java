/*
 * Fetches pages of wallpapers as JSON over HTTP and puts them into the adapter the screen stores
 * in mWallpaperAdapter. getListData moves the page counter inherited from ViewModel and builds the
 * URL from it. On a response it turns res.vertical into WallpaperList items, which replace the
 * adapter's data on a refresh or are appended on a load-more. onComplete then tells the registered
 * callback, if any, which of the two finished.
 */
package com.elrarix.image.eldaren.viewmodel;

import android.text.TextUtils;

import com.elrarix.image.eldaren.adapter.WallpaperAdapter;
import com.elrarix.image.eldaren.entity.WallpaperList;
import com.cydadex.library.viewmodel.ViewModel;
import com.cydadex.okhttp.http.HttpRequest;
import com.cydadex.okhttp.http.HttpString;
import com.cydadex.okhttp.http.RequestCallBack;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Wallpapers of all categories from the vertical list service, 30 per page: the newest first, or
 * the most popular.
 */
public class WallpaperNewestFragmentViewModel extends ViewModel {

    /**
     * Must be set before init(), since the response handler uses it without a null check.
     */
    public WallpaperAdapter mWallpaperAdapter = null;

    private final boolean isNewest;

    public WallpaperNewestFragmentViewModel(boolean isNewest) {
        this.isNewest = isNewest;
    }

    @Override
    public void init() {
        getListData(false);
    }

    @Override
    public void getListData(final boolean isLoadMore) {
        if (isLoadMore) {
            page++;
        } else {
            page = 0;
        }
        // skip is 30 times page: a refresh asks for items from 0, and the second load-more after
        // it (page 2) skips 60.
        String url = String.format("http://service.aibizhi.adesk.com/v1/vertical/vertical?limit=30&skip=%s&adult=false&first=1&order=%s",
                30 * page, isNewest ? "new" : "hot");
        HttpRequest.getInstance().getRequest(url, null, new RequestCallBack<HttpString>() {
            @Override
            public void onResponse(HttpString result) {
                String s = result.getStr();
                if (!TextUtils.isEmpty(s)) {
                    try {
                        JSONArray jsonArray = new JSONObject(s).getJSONObject("res").getJSONArray("vertical");
                        List<WallpaperList> wallPaperList = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            wallPaperList.add(new WallpaperList(jsonArray.getJSONObject(i)));
                        }
                        if (isLoadMore) {
                            mWallpaperAdapter.addData(wallPaperList);
                        } else {
                            mWallpaperAdapter.setData(wallPaperList);
                        }
                        // Runs after both replace and append, so the grid redraws either way.
                        mWallpaperAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        // A page that does not parse leaves the list as it is.
                    }
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                if (getOnViewModelCallback() != null) {
                    if (isLoadMore) {
                        // Passed true for every load-more, whether or not the page added items.
                        getOnViewModelCallback().onLoadMoreComplete(true);
                    } else {
                        getOnViewModelCallback().onRefreshComplete();
                    }
                }
            }
        });
    }
}
