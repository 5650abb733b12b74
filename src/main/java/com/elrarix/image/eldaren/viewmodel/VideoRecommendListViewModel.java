/*
 * Pages through a remote featured video-wallpaper list, 20 at a time ordered by popularity, and
 * hides blocked items before they reach the grid. init() fills filterList with one id and several
 * names, then refreshes. Each response whose msg is ok is parsed with fastjson into VideoList
 * items and filtered. The result replaces the adapter's list on refresh or is appended on load
 * more, and the callback hears of completion from onComplete.
 */
package com.elrarix.image.eldaren.viewmodel;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.elrarix.image.eldaren.adapter.VideoListAdapter;
import com.elrarix.image.eldaren.entity.MediaFile;
import com.elrarix.image.eldaren.entity.VideoList;
import com.elrarix.image.eldaren.viewmodel.callbacks.VideoListViewModelCallBacks;
import com.cydadex.library.viewmodel.ViewModel;
import com.cydadex.okhttp.http.HttpRequest;
import com.cydadex.okhttp.http.HttpString;
import com.cydadex.okhttp.http.RequestCallBack;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class VideoRecommendListViewModel extends ViewModel<VideoListViewModelCallBacks> {
    /**
     * Assigned by the owner before init(), which refreshes straight into it.
     */
    public VideoListAdapter mVideoListAdapter = null;

    private String params = null;

    /**
     * Holds ids and names compared exactly with each item's id and name; a match on either hides
     * the item.
     */
    private List<String> filterList = new ArrayList<>();

    public VideoRecommendListViewModel(String params) {
        this.params = params;
    }

    @Override
    public void init() {
        // Entries are added before the first request, so the first page is already filtered. A
        // second init() would add duplicates, which does not change the result because contains()
        // needs only one match.
        filterList.add("594b8276e7bce75bfc2e255c");
        filterList.add("好美");
        filterList.add("女主播");
        filterList.add("诱惑你");
        filterList.add("比基尼美女");
        filterList.add("车模");
        filterList.add("美女车模");
        filterList.add("美女");
        getListData(false);
    }

    @Override
    public void getListData(final boolean isLoadMore) {
        // Zero-based, so a refresh sends skip=0 and the first load more skip=20.
        if (isLoadMore) {
            page++;
        } else {
            page = 0;
        }

        String api = "https://service.videowp.adesk.com/v1/aibizhi/featured?limit=20&skip=%s&adult=false&first=0&order=hot";
        // Skip grows by the limit of 20, so pages follow each other.
        String url = String.format(api, "" + 20 * page);
        HttpRequest.getInstance().getRequest(url, null, new RequestCallBack<HttpString>() {
            @Override
            public void onResponse(HttpString result) {
                String s = result.getStr();
                if (!TextUtils.isEmpty(s)) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        String msg = jsonObject.getString("msg");
                        // A reply whose msg is not ok leaves the grid as it is.
                        if (msg.equals("ok")) {
                            JSONObject jsonObjectRes = jsonObject.getJSONObject("res");
                            // fastjson maps each element of the videowp array to a VideoList. A
                            // missing key or bad JSON throws into the catch below, leaving the
                            // grid unchanged.
                            List<VideoList> videoList = JSON.parseArray(jsonObjectRes.getString("videowp"), VideoList.class);
                            if (videoList != null) {
                                List<VideoList> filterVideoList = new ArrayList<VideoList>();
                                for (int i = 0; i < videoList.size(); i++) {
                                    VideoList item = videoList.get(i);
                                    if (filterList.contains(item.getId()) || filterList.contains(item.getName())) {
                                        continue;
                                    }
                                    filterVideoList.add(item);
                                }
                                // A refresh replaces the grid's videos, a load more appends them.
                                if (!isLoadMore) {
                                    mVideoListAdapter.clear();
                                }
                                // Widened to a MediaFile list, which compiles because VideoList is
                                // a MediaFile subtype.
                                mVideoListAdapter.addData(new ArrayList<MediaFile>(filterVideoList));
                                mVideoListAdapter.notifyDataSetChanged();
                            }
                        }
                    } catch (Exception e) {
                        System.out.println("");
                    }
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Completion is sent from onComplete, so a load more reports true even when every
                // item was filtered out or the body failed to parse.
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
}
