/*
 * Lists ringtones page by page from a remote ring catalogue, choosing one of two fixed categories
 * by the flag given at construction. Each request fetches a page of 15 for the current page index.
 * The body's response member is turned into MusicEntity objects with Gson, which replace the
 * adapter's list on refresh and are appended on load more. The callback hears of completion from
 * onComplete.
 */
package com.elrarix.image.eldaren.viewmodel;

import android.text.TextUtils;

import com.elrarix.image.eldaren.adapter.RingAdapter;
import com.elrarix.image.eldaren.entity.MusicEntity;
import com.elrarix.image.eldaren.viewmodel.callbacks.RingViewModelCallBacks;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cydadex.library.viewmodel.ViewModel;
import com.cydadex.okhttp.exceptions.HttpException;
import com.cydadex.okhttp.http.HttpRequest;
import com.cydadex.okhttp.http.HttpString;
import com.cydadex.okhttp.http.RequestCallBack;

import java.util.List;

import okhttp3.Request;

import org.json.JSONObject;

public class RingViewModel extends ViewModel<RingViewModelCallBacks>{
    public RingAdapter mRingAdapter;
    /**
     * Set once in the constructor: true selects the category queried with ctId 284, false the one
     * with ctId 9.
     */
    private boolean isPhoneRing;

    public RingViewModel(boolean isPhoneRing){
        this.isPhoneRing = isPhoneRing;
    }

    @Override
    public void init() {
        childParams.put("keyword", "手机铃声");
        getListData(false);
    }

    @Override
    public void getListData(final boolean isLoadMore) {
        // Pages count from 0, so a refresh asks for pageIndex=0 and the first load more for
        // pageIndex=1.
        if (isLoadMore) {
            page++;
        } else {
            page = 0;
        }
        String url;
        if (isPhoneRing) {
            // In the format string %% becomes a literal %, so the query keeps its encoded spaces
            // between ctype values, and %s is the only placeholder, filled with the page index.
            url = String.format(
                    "http://api.ring.kugou.com/ring/v3/next_page?ctId=284&ctype=0%%202%%205%%206%%207&pageIndex=%s&pageSize=15",
                    "" + page);
        } else {
            url = String.format(
                    "http://api.ring.kugou.com/ring/v3/next_page?ctId=9&ctype=0%%202%%205%%206%%207&pageIndex=%s&pageSize=15",
                    "" + page);
        }


        HttpRequest.getInstance().getRequest(url, null, new RequestCallBack<HttpString>() {
            @Override
            public void onResponse(HttpString result) {
                String s = result.getStr();
                if (!TextUtils.isEmpty(s)) {
                    List<MusicEntity> musicList;
                    try {
                        // A parse failure is caught below, and a null result is skipped; either
                        // way the adapter's current list stays as it was.
                        musicList = parseSearchMusic(s);
                        if (musicList != null) {
                            if (isLoadMore) {
                                mRingAdapter.addData(musicList);
                            } else {
                                mRingAdapter.setData(musicList);
                            }
                            mRingAdapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onError(Request request, HttpException error) {
                super.onError(request, error);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Completion is sent here and not in onResponse, so a load more reports true
                // whether or not the body parsed.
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
     * Reads the response member as text via optString and hands it to Gson. The TypeToken keeps
     * the element type, so the result is a typed List of MusicEntity. Malformed JSON throws to the
     * caller.
     */
    public List<MusicEntity> parseSearchMusic(String response) throws Exception{
        JSONObject jsonObject = new JSONObject(response);
        String json = jsonObject.optString("response");
        Gson gson = new Gson();
        return gson.fromJson(json,
                new TypeToken<List<MusicEntity>>(){}.getType());
    }

    /**
     * Stores the keyword and restarts the list from page 0 through a refresh.
     */
    public void search(String keyword) {
        childParams.put("keyword", keyword);
        getListData(false);
    }
}
