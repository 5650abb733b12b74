/*
 * Loads pages of recommended ringtones from a remote ring catalogue into a ring adapter. init
 * loads the first page. getListData either resets the inherited page counter to 1 or advances it,
 * then requests 15 items and parses response.musicInfo with Gson. A refresh replaces the adapter
 * data and a load-more appends to it. onComplete then tells the view callback that the refresh or
 * load-more has finished.
 */
package com.elrarix.image.eldaren.viewmodel;

import android.text.TextUtils;

import com.elrarix.image.eldaren.adapter.RingAdapter;
import com.elrarix.image.eldaren.entity.MusicEntity;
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

public class RecommendRingViewModel extends ViewModel {


    public RingAdapter mRingAdapter;

    @Override
    public void init() {

        getListData(false);
    }

    @Override
    public void getListData(final boolean more) {
        if (more) {
            // page is inherited from ViewModel, and a refresh restarts it at 1.
            page++;
        } else
            page = 1;
        // The doubled %% gives literal %20 separators in the t parameter; e.g. page 3 builds
        // ...&p=3&pn=15.
        String url = String.format("http://api.ring.kugou.com/ring/ctgdetails?ctid=4&t=0%%202%%205%%206%%207&p=%s&pn=15", "" + page);

        HttpRequest.getInstance().getRequest(url, null, new RequestCallBack<HttpString>() {
            @Override
            public void onResponse(HttpString stringResponse) {
                String str = stringResponse.getStr();
                if (!TextUtils.isEmpty(str)) {
                    try {
                        List<MusicEntity> list = parseSearchMusic(str);
                        // A parse exception is swallowed below, so the adapter keeps its previous
                        // data.
                        if (list != null) {
                            if (more)
                                mRingAdapter.addData(list);
                            else
                                mRingAdapter.setData(list);
                            mRingAdapter.notifyDataSetChanged();

                        }
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onError(Request request, HttpException e) {
                super.onError(request, e);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Null-checked because no view callback may be attached when the request finishes.
                if (getOnViewModelCallback() != null) {
                    if (more) getOnViewModelCallback().onLoadMoreComplete(true);
                    else getOnViewModelCallback().onRefreshComplete();
                }
            }
        });

    }

    /**
     * Expects {"response": {"musicInfo": [...]}}; getString returns the array's JSON text, and
     * Gson maps each element onto MusicEntity by field name.
     */
    public List<MusicEntity> parseSearchMusic(String json) throws Exception {
        JSONObject jo = new JSONObject(json);
        JSONObject response = jo.getJSONObject("response");
        String musicInfo = response.getString("musicInfo");
        return new Gson().fromJson(musicInfo, new TypeToken<List<MusicEntity>>() {
        }.getType());
    }

    public void search(String search) {
        // Stores the keyword in the inherited childParams, then reloads from the first page.
        childParams.put("keyword", search);
        getListData(false);
    }
}
