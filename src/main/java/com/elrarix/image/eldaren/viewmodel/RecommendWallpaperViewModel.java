/*
 * Feeds a wallpaper grid from two sources: 465 numbered built-in images picked by index, and a
 * paged curated-photo web feed. A refresh never uses the network. It resets the page counter and
 * the record of used indices, then fills the adapter with a random batch of built-in images. Each
 * load more asks the feed for the next page of 20 and appends it, and falls back to another random
 * built-in batch when the body cannot be parsed. Both paths update the adapter first and then tell
 * the registered callback whether a refresh or a load more finished.
 */
package com.elrarix.image.eldaren.viewmodel;

import android.os.Handler;
import android.text.TextUtils;

import com.elrarix.image.eldaren.adapter.WallpaperAdapter;
import com.elrarix.image.eldaren.entity.WallpaperList;
import com.cydadex.library.viewmodel.ViewModel;
import com.cydadex.okhttp.exceptions.HttpException;
import com.cydadex.okhttp.http.HttpRequest;
import com.cydadex.okhttp.http.HttpString;
import com.cydadex.okhttp.http.RequestCallBack;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONObject;

public class RecommendWallpaperViewModel extends ViewModel{

    private final String HTML_URL = "https://sj.enterdesk.com/1.html";

    /**
     * Must be assigned by the owner before init(), because the first refresh writes its batch
     * straight into this adapter.
     */
    public WallpaperAdapter mWallpaperAdapter = null;

    // indices of the built-in wallpapers already shown
    private List<Integer> againNumList = new ArrayList<>();

    private Handler handler = new Handler();

    @Override
    public void init() {
        getListData(false);
    }

    @Override
    public void getListData(boolean isLoadMore) {
        // The inherited page counter and request parameters hold the paging state. After a refresh
        // sets page to 1, the first load more sends page=2 with per_page=20.
        if (isLoadMore) {
            page++;
            params.put("per_page", "20");
            params.put("page", "" + page);
        } else {
            // Seeding index 0 marks it as taken, so random picks come only from 1 to 464. Clearing
            // the list first lets each new refresh reuse every index.
            page = 1;
            againNumList.clear();
            againNumList.add(0);
            // The early return keeps refresh entirely local, so the request below runs only for
            // load more.
            randomWallparerList(isLoadMore);
            return;
        }

        HttpRequest.getInstance().getRequest("https://api.pexels.com/v1/curated", params, new RequestCallBack<HttpString>() {
            @Override
            public void onResponse(HttpString result) {
                String s = result.getStr();
                if (!TextUtils.isEmpty(s)) {
                    try {
                        List<WallpaperList> wallPaperList = new ArrayList<WallpaperList>();
                        // Each photo yields one entry, with the portrait rendition as the full
                        // image and the tiny rendition as the thumbnail. A missing key throws into
                        // the catch, so one bad item discards the whole page.
                        JSONObject jsonObject = new JSONObject(s);
                        JSONArray jsonArray = jsonObject.getJSONArray("photos");
                        int length = jsonArray.length();
                        for (int i = 0; i < length; i++) {
                            jsonObject = jsonArray.getJSONObject(i);
                            int id = jsonObject.getInt("id");
                            JSONObject src = jsonObject.getJSONObject("src");
                            String original = src.getString("portrait");
                            String small = src.getString("tiny");
                            WallpaperList wallpaperList = new WallpaperList();
                            wallpaperList.setSmall(small);
                            wallpaperList.setOriginal(original);
                            wallPaperList.add(wallpaperList);
                        }
                        if (isLoadMore) {
                            mWallpaperAdapter.addData(wallPaperList);
                        } else {
                            mWallpaperAdapter.setData(wallPaperList);
                        }
                        mWallpaperAdapter.notifyDataSetChanged();
                        if (getOnViewModelCallback() != null) {
                            if (isLoadMore) {
                                getOnViewModelCallback().onLoadMoreComplete(true);
                            } else {
                                getOnViewModelCallback().onRefreshComplete();
                            }
                        }
                    } catch (Exception e) {
                        // fall back to the built-in wallpapers
                        randomWallparerList(isLoadMore);
                    }
                } else if (getOnViewModelCallback() != null) {
                    // An empty answer ends the load-more as failed.
                    getOnViewModelCallback().onLoadMoreComplete(false);
                }
            }

            @Override
            public void onError(Request request, HttpException e) {
                super.onError(request, e);
                // No answer ends the load-more as failed.
                if (getOnViewModelCallback() != null) {
                    getOnViewModelCallback().onLoadMoreComplete(false);
                }
            }
        });

    }

    /**
     * Draws indices with nextInt(465) and redraws any already in againNumList, stopping at 20 new
     * entries per call. Each entry uses the same indexed URL under the encoded folder for both
     * thumbnail and full image. After the seed 0 and one refresh, 21 indices are used and 444
     * remain. The last batch can hold fewer than 20, and once every index is used the batch is
     * empty but is still reported as complete.
     */
    private void randomWallparerList(final boolean isLoadMore) {
        Random random = new Random();
        List<WallpaperList> wallPaperList = new ArrayList<WallpaperList>();
        String url = "https://wallpaper-cdn.example/hdfile/wall/"+ URLEncoder.encode("推荐");
        // Stops once all 465 indices are taken (index 0 included), so the retry loop below cannot
        // spin forever once every index is used.
        while (mWallpaperAdapter != null && againNumList.size() < 465) {
            int randomNum = random.nextInt(465);
            if (againNumList.contains(randomNum)) {
                continue;
            }
            WallpaperList wallpaperList = new WallpaperList();
            wallpaperList.setId("");
            String small = url + "/" + randomNum + ".jpg";
            wallpaperList.setSmall(small);
            wallpaperList.setOriginal(wallpaperList.getSmall());
            wallPaperList.add(wallpaperList);
            againNumList.add(randomNum);
            if (wallPaperList.size() >= 20) {
                break;
            }
        }
        if (isLoadMore) {
            mWallpaperAdapter.addData(wallPaperList);
        } else {
            mWallpaperAdapter.setData(wallPaperList);
        }
        mWallpaperAdapter.notifyDataSetChanged();
        // As on the network path, the callback is null-checked: the view may have been destroyed
        // while the feed was loading.
        if (getOnViewModelCallback() != null) {
            if (isLoadMore) {
                getOnViewModelCallback().onLoadMoreComplete(true);
            } else {
                getOnViewModelCallback().onRefreshComplete();
            }
        }
    }

}
