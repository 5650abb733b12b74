/*
 * Serves one wallpaper category in two stages. While built-in HD images remain, pages of 20 are
 * built locally as numbered image URLs under the encoded title. Once hdWallpaperTotalCount of them
 * have been produced, later pages come from a remote vertical-wallpaper feed keyed by id.
 * loadWallList picks the stage, and both stages share the inherited page counter. Each stage
 * replaces the adapter's list on refresh, appends on load more, and then notifies the callback.
 */
package com.elrarix.image.eldaren.viewmodel;

import android.text.TextUtils;

import com.elrarix.image.eldaren.adapter.WallpaperListAdapter;
import com.elrarix.image.eldaren.entity.WallpaperList;
import com.cydadex.library.viewmodel.ViewModel;
import com.cydadex.okhttp.http.HttpRequest;
import com.cydadex.okhttp.http.HttpString;
import com.cydadex.okhttp.http.RequestCallBack;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WallpaperListViewModel extends ViewModel {
    public static int ITEMS_PER_AD = 8;

    public static int FIRST_AD_POSITION = 1;

    public static final int AD_COUNT = 5;

    public WallpaperListAdapter mWallpaperListAdapter = null;

    private String id;
    private String title;
    /**
     * Upper bound on HD images; with 0, refresh and load more go straight to the network feed.
     */
    private int hdWallpaperTotalCount;
    private int againCount = 0;
    /**
     * Counts HD entries produced since the last refresh; loadWallList compares it with the total
     * to decide when to switch to the feed.
     */
    private int hdCurrentListNum = 0;

    public WallpaperListViewModel(String id, int hdWallpaperTotalCount, String title){
        this.id = id;
        this.title = title;
        this.hdWallpaperTotalCount = hdWallpaperTotalCount;
    }

    @Override
    public void init() {
        loadWallList(false);
    }


    /**
     * HD pages are one-based: page p covers indices 20(p-1) to 20p-1, and the file names are those
     * indices plus one. With a total of 45, page 1 gives 1.jpg to 20.jpg and page 2 gives 21 to
     * 40. Page 3 stops after 45.jpg, when the count reaches the total.
     */
    private void getHdWallList(boolean isLoadMore) {
        if (isLoadMore) {
            page++;
        } else {
            hdCurrentListNum = 0;
            page = 1;
        }
        int endNum = page * 20;
        int firstNum = endNum - 20;

        List<WallpaperList> wallPaperList = new ArrayList<WallpaperList>();
        String url = "https://wallpaper-cdn.example/hdfile/wall/"+ URLEncoder.encode(title);
        for (int i = firstNum; i < endNum; i++) {
            hdCurrentListNum++;
            WallpaperList wallpaperList = new WallpaperList();
            wallpaperList.setId("");
            String small = url + "/" + (i + 1) + ".jpg";
            wallpaperList.setSmall(small);
            wallpaperList.setOriginal(wallpaperList.getSmall());
            wallPaperList.add(wallpaperList);
            // The check follows the add, so the last entry produced is the one numbered
            // hdWallpaperTotalCount.
            if (hdCurrentListNum >= hdWallpaperTotalCount) {
                break;
            }
        }
        if (isLoadMore) {
            mWallpaperListAdapter.addData(wallPaperList);
        } else {
            mWallpaperListAdapter.setData(wallPaperList);
        }
        mWallpaperListAdapter.notifyDataSetChanged();
        // The callback is used directly here, so one must be registered before init() whenever HD
        // images exist.
        if (isLoadMore) {
            getOnViewModelCallback().onLoadMoreComplete(true);
        } else {
            getOnViewModelCallback().onRefreshComplete();
        }
    }

    // HD wallpapers come first; once they are exhausted, further pages are loaded from the network
    public void loadWallList(boolean isLoadMore) {
        // A refresh with any HD images restarts the HD stage. Otherwise the count decides,
        // switching to the feed once every HD image has been produced.
        if (hdWallpaperTotalCount > 0 && !isLoadMore) {
            getHdWallList(isLoadMore);
        } else if (hdCurrentListNum >= hdWallpaperTotalCount) {
            // With no HD images this is also used for refresh, which starts again at page 0.
            getListData(isLoadMore);
        } else {
            getHdWallList(isLoadMore);
        }
    }

    @Override
    public void getListData(final boolean isLoadMore) {

        if (isLoadMore) {
            page++;
        } else {
            page = 0;
        }
        String api;
        String url;
        // The first feed page omits skip, and String.format ignores the extra page argument
        // because the pattern has one placeholder. Later pages skip 20 times the page, so page 2
        // skips 40.
        if (page == 0) {
            api = "http://service.aibizhi.adesk.com/v1/vertical/category/%s/vertical?limit=20&adult=false&first=1&order=new";
            url = String.format(api, "" + id, page);
        } else {
            api = "http://service.aibizhi.adesk.com/v1/vertical/category/%s/vertical?limit=20&skip=%s&adult=false&first=1&order=new";
            url = String.format(api, "" + id, 20 * page);
        }
        HttpRequest.getInstance().getRequest(url, null, new RequestCallBack<HttpString>() {
            @Override
            public void onResponse(HttpString result) {
                String s = result.getStr();
                if (!TextUtils.isEmpty(s)) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        // optJSONObject yields null when res is absent; the next call then throws,
                        // and the catch leaves the list unchanged.
                        jsonObject = jsonObject.optJSONObject("res");
                        JSONArray jsonArray = jsonObject.getJSONArray("vertical");
                        List<WallpaperList> wallPaperList = parseDetailList(jsonArray);
                        if (wallPaperList != null) {
                            if (isLoadMore) {
                                mWallpaperListAdapter.addData(wallPaperList);
                            } else {
                                mWallpaperListAdapter.setData(wallPaperList);
                            }
                            mWallpaperListAdapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onComplete() {
                // Completion is sent from onComplete, so a load more reports true even when the
                // body could not be parsed.
                super.onComplete();
                if (getOnViewModelCallback() != null) {
                    if (isLoadMore) {
                        getOnViewModelCallback().onLoadMoreComplete(true);
                    } else {
                        getOnViewModelCallback().onRefreshComplete();
                    }
                }
            }
        });

    }

    /**
     * Presizes the list to the array length and builds each entry from its JSON object in order. A
     * non-object element throws JSONException to the caller.
     */
    public List<WallpaperList> parseDetailList(JSONArray jsonArray) throws JSONException {
        List<WallpaperList> wallPaperList = new ArrayList<WallpaperList>(jsonArray.length());
        WallpaperList wallPaper;
        JSONObject jsonObject;
        for (int i = 0; i < jsonArray.length(); i++) {
            jsonObject = jsonArray.getJSONObject(i);
            wallPaper = new WallpaperList(jsonObject);
            wallPaperList.add(wallPaper);
        }
        return wallPaperList;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
