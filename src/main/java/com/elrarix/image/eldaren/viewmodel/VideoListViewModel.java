/*
 * Fills a video grid from two paths that share one adapter. init() scans the device for videos and
 * posts the results to the thread that built this object. It then adds them to the grid, or shows
 * an empty-state reminder when nothing is found. getListData instead pages through a remote
 * video-wallpaper feed, appending the query string given at construction. It drops items whose id
 * or name is in filterList and replaces or appends the rest before signalling completion.
 */
package com.elrarix.image.eldaren.viewmodel;

import android.os.Handler;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.elrarix.image.eldaren.adapter.VideoListAdapter;
import com.elrarix.image.eldaren.entity.MediaFile;
import com.elrarix.image.eldaren.entity.VideoList;
import com.elrarix.image.eldaren.media.VideoMediaUtils;
import com.elrarix.image.eldaren.viewmodel.callbacks.VideoListViewModelCallBacks;
import com.cydadex.library.R;
import com.cydadex.library.application.BaseApplication;
import com.cydadex.library.configs.EmptyConfig;
import com.cydadex.library.viewmodel.ViewModel;
import com.cydadex.okhttp.http.HttpRequest;
import com.cydadex.okhttp.http.HttpString;
import com.cydadex.okhttp.http.RequestCallBack;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class VideoListViewModel extends ViewModel<VideoListViewModelCallBacks> {
    public VideoListAdapter mVideoListAdapter = null;

    /**
     * Appended as-is after the trailing & of the request URL, so it must be one or more key=value
     * pairs without a leading &.
     */
    private String params = null;

    private List<String> filterList = new ArrayList<>();

    /**
     * Created with the object, so it posts to the looper of the constructing thread. The view
     * model must therefore be built on a thread with a looper.
     */
    private Handler handler = new Handler();

    public VideoListViewModel(String params) {
        this.params = params;
    }

    @Override
    public void init() {
        getLocalMedia();
    }

    public void getLocalMedia() {
        // Results are added rather than set, so clearing first keeps a repeated scan from
        // duplicating entries.
        mVideoListAdapter.clear();
        // The argument 1 is passed through to VideoMediaUtils unchanged. Results are posted to the
        // handler so the adapter and callback are touched only on the handler's thread.
        VideoMediaUtils.getLocalMedia(BaseApplication.getApp(), 1, new VideoMediaUtils.LocalMediaCallback() {
            @Override
            public void onLocalMediaFileUpdate(final List<MediaFile> mediaFiles) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The view may have been destroyed while the device was searched.
                        if (getOnViewModelCallback() == null) {
                            return;
                        }
                        if (mediaFiles != null && mediaFiles.size() > 0) {
                            mVideoListAdapter.addData(mediaFiles);
                            mVideoListAdapter.notifyDataSetChanged();
                            getOnViewModelCallback().onRefreshComplete();
                        } else if (mVideoListAdapter != null && mVideoListAdapter.getListData().size() == 0) {
                            getOnViewModelCallback().onReminder(EmptyConfig.createNewInstance("本地视频为空", R.mipmap.empty_data));
                        }
                    }
                });

            }
        });
    }

    @Override
    public void getListData(final boolean isLoadMore) {
        if (isLoadMore) {
            page++;
        } else {
            page = 0;
        }

        String api = "https://service.videowp.adesk.com/v1/videowp/videowp?limit=21&skip=%s&";
        // skip is 20 times the zero-based page, so a refresh sends skip=0 and the second load more
        // skip=40.
        String url = String.format(api, "" + 20 * page);
        url += params;
        HttpRequest.getInstance().getRequest(url, null, new RequestCallBack<HttpString>() {
            @Override
            public void onResponse(HttpString result) {
                String s = result.getStr();
                if (!TextUtils.isEmpty(s)) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        String msg = jsonObject.getString("msg");
                        // Any msg other than ok leaves the grid unchanged.
                        if (msg.equals("ok")) {
                            JSONObject jsonObjectRes = jsonObject.getJSONObject("res");
                            List<VideoList> videoList = JSON.parseArray(jsonObjectRes.getString("videowp"), VideoList.class);
                            if (videoList != null) {
                                List<VideoList> filterVideoList = new ArrayList<VideoList>();
                                for (int i = 0; i < videoList.size(); i++) {
                                    VideoList item = videoList.get(i);
                                    // Matching is exact, by id or by name, so a filtered page can
                                    // hold fewer items than the feed returned.
                                    if (filterList.contains(item.getId()) || filterList.contains(item.getName())) {
                                        continue;
                                    }
                                    filterVideoList.add(item);
                                }
                                // A refresh replaces the grid's videos, a load more appends them.
                                if (!isLoadMore) {
                                    mVideoListAdapter.clear();
                                }
                                // The copy into a MediaFile list compiles because VideoList is a
                                // MediaFile subtype, which lets feed items and local files share
                                // one adapter.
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
                // Completion is sent from onComplete, so a load more reports true even when the
                // body held no usable items.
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
