/*
 * Loads pages of popular video wallpapers from a remote service into a video list adapter. init
 * fills a block list with one id and several titles, then loads the first page. getListData resets
 * or advances the inherited page counter, requests 21 items starting at 20 × page, and parses
 * res.videowp with Gson only when msg is "ok". When the app's isShowAd flag is off, items whose id
 * or full name equals a block-list entry are dropped. A refresh clears the adapter before adding,
 * and onComplete reports refresh or load-more completion to the view.
 */
package com.elrarix.image.eldaren.viewmodel;

import android.text.TextUtils;

import com.elrarix.image.eldaren.adapter.VideoListAdapter;
import com.elrarix.image.eldaren.entity.MediaFile;
import com.elrarix.image.eldaren.entity.VideoList;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cydadex.library.application.BaseApplication;
import com.cydadex.library.viewmodel.ViewModel;
import com.cydadex.okhttp.http.HttpRequest;
import com.cydadex.okhttp.http.HttpString;
import com.cydadex.okhttp.http.RequestCallBack;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class RecommendVideoWallpaperViiewModel extends ViewModel {

    public VideoListAdapter mVideoListAdapter;
    /**
     * Matching is by exact equality: an item is dropped when its id or whole name equals an entry,
     * so a name that only contains 美 is kept.
     */
    private List<String> filterList = new ArrayList<>();

    @Override
    public void init() {

        // init appends to this list, so every call adds the entries again; contains gives the same
        // result either way.
        filterList.add("594b8276e7bce75bfc2e255c");
        filterList.add("好美");
        filterList.add("女主播");
        filterList.add("诱惑你");
        filterList.add("比基尼美女");
        filterList.add("美女车模");
        filterList.add("美女");
        filterList.add("美");

        getListData(false);
    }

    @Override
    public void getListData(final boolean more) {
        if (more) {
            page++;
        } else
            page = 0;

        String url;
        // skip is 20 × page, e.g. page 2 requests limit=21&skip=40.
        url = String.format("https://service.videowp.adesk.com/v1/videowp/videowp?limit=21&skip=%s&", "" + 20 * page);
        url += "adult=false&first=1&order=hot";
        HttpRequest.getInstance().getRequest(url, null, new RequestCallBack<HttpString>() {
            @Override
            public void onComplete() {
                // Reports completion to the view whether the response was used or ignored, as long
                // as a callback is attached.
                super.onComplete();
                if (getOnViewModelCallback() != null) {
                    if (more)
                        getOnViewModelCallback().onLoadMoreComplete(true);
                    else
                        getOnViewModelCallback().onRefreshComplete();
                }
            }

            @Override
            public void onResponse(HttpString stringResponse) {
                String str = stringResponse.getStr();
                if (!TextUtils.isEmpty(str)) {
                    try {
                        JSONObject jb = new JSONObject(str);
                        String msg = jb.getString("msg");
                        // Any msg other than "ok" leaves the adapter untouched.
                        if (msg.equals("ok")) {
                            JSONObject res = jb.getJSONObject("res");
                            String videoList = res.getString("videowp");
                            List<VideoList> list = new Gson().fromJson(videoList, new TypeToken<List<VideoList>>() {
                            }.getType());
                            if (list != null) {
                                // Block-list filtering runs only when isShowAd returns false, and
                                // otherwise the list is used as received.
                                if (!BaseApplication.getApp().isShowAd()) {
                                    // This local list shadows the field of the same name, which is
                                    // why the field is reached through the qualified this below.
                                    List<VideoList> filterList = new ArrayList<>();
                                    for (int i = 0; i < list.size(); i++) {
                                        VideoList videoList1 = list.get(i);
                                        if (!RecommendVideoWallpaperViiewModel.this.filterList.contains(videoList1.getId())
                                                && !RecommendVideoWallpaperViiewModel.this.filterList.contains(videoList1.getName())) {
                                            filterList.add(videoList1);
                                        }
                                    }
                                    list = filterList;
                                }
                                // A refresh replaces the grid's videos, a load more appends them.
                                if (!more) {
                                    mVideoListAdapter.clear();
                                }
                                // The copy widens the element type, which compiles because
                                // VideoList is a MediaFile type.
                                mVideoListAdapter.addData(new ArrayList<MediaFile>(list));
                                mVideoListAdapter.notifyDataSetChanged();
                            }
                        }
                    } catch (Exception e) {
                    }
                }
            }
        });
    }
}
