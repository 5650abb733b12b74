/*
 * Shows online ringtones page by page: pull-to-refresh and load-more ask the view model for data,
 * and its callbacks stop the matching spinner. A row tap selects the entry, marks it loading and
 * plays it through onMusicPlayUrl, which tags the shared MusicMediaPlayer with the net page code.
 * onPrepared then clears the loading flag only when the prepared URL matches the selection.
 * Setting a ring first downloads the selected file into the cache directory and hands the local
 * path to TinkleControl. initViews must run before setListener, which uses the player and adapter
 * it creates.
 */
package com.elrarix.image.eldaren.fragments;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AlertDialog;

import com.elrarix.image.eldaren.adapter.RingAdapter;
import com.elrarix.image.eldaren.entity.MusicEntity;
import com.elrarix.image.eldaren.media.MediaUtils;
import com.elrarix.image.eldaren.media.MusicMediaPlayer;
import com.elrarix.image.eldaren.tinkle.TinkleControl;
import com.elrarix.image.eldaren.viewmodel.RecommendRingViewModel;
import com.elrarix.image.eldaren.viewmodel.callbacks.RingViewModelCallBacks;
import com.cydadex.library.R;
import com.cydadex.library.base.BaseFragment;
import com.cydadex.library.databinding.ActivityListBinding;
import com.cydadex.library.download.DownloadManage;
import com.cydadex.library.utils.AndroidUtil;
import com.cydadex.library.utils.FileUtils;
import com.cydadex.library.utils.ToastUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.File;

/**
 * 铃声推荐
 */
public class RecommendRingFragment extends BaseFragment<RecommendRingViewModel, ActivityListBinding> {
    /**
     * Last tapped row; onMusicPlayUrl, the play button, onPrepared and the setting dialog read it
     * rather than the entity passed in.
     */
    private MusicEntity mItemMusicEntity = null;

    private int itemPosition = 0;

    /**
     * Index 0, 1 or 2 of this list is carried through downloadMusic to setSystemTinkle as the ring
     * type.
     */
    private String[] mediaSuperItem = {"来电铃声", "短信铃声", "闹钟铃声"};

    private TinkleControl tinkleControl = null;
    private MusicMediaPlayer mMusicMediaPlayer = null;

    public static RecommendRingFragment getNewFragment() {
        return new RecommendRingFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    public void initViews() {
        tinkleControl = new TinkleControl(getActivity());
        // Shared instance: other lists play on it too, hence the type code and URL checks in
        // onPrepared.
        mMusicMediaPlayer = MusicMediaPlayer.getInstance();
        setViewModel(new RecommendRingViewModel());
        getBinding().linearListLayout.setBackgroundResource(com.elrarix.image.eldaren.R.mipmap.ring_bg);

        // The type code that onMusicPlayUrl sets on the shared player and onPrepared checks, so
        // prepare events from other lists are told apart.
        RingAdapter adapter = new RingAdapter(MediaUtils.PLAY_PAGE_NET);
        getBinding().mListView.setAdapter(adapter);
        // Later code reaches the adapter only through getViewModel().mRingAdapter.
        this.getViewModel().mRingAdapter = adapter;

    }

    @Override
    public void setListener() {
        getViewModel().setOnViewModelCallback(onViewModelCallback);
        getBinding().mRefreshLayout.setOnRefreshListener(mRefreshListener);
        getBinding().mRefreshLayout.setOnLoadMoreListener(mLoadMoreListener);
        getBinding().mListView.setOnItemClickListener(onItemClickListener);
        mMusicMediaPlayer.addOnMediaCompletionListener(mOnMediaCompletionListener);
        getViewModel().mRingAdapter.setOnItemBtnClickListener(onItemBtnClickListener);
    }

    @Override
    public void initData() {
        this.getViewModel().init();
    }

    RingViewModelCallBacks onViewModelCallback = new RingViewModelCallBacks() {
        @Override
        public void onLoadMoreComplete(boolean success) {
            // The view model passes true once a page is handled; the refresh layout takes it as
            // success (it does not mark the end of the data).
            getBinding().mRefreshLayout.finishLoadMore(success);//结束上拉加载
        }

        @Override
        public void onRefreshComplete() {
            // Ends the pull-down spinner once the view model has handled a refresh.
            getBinding().mRefreshLayout.finishRefresh();
        }

        @Override
        public void onMusicPlayUrl(String url) {
            // Setting the type first lets onPrepared in this and other lists know which list owns
            // the player.
            mMusicMediaPlayer.setMusicType(MediaUtils.PLAY_PAGE_NET);
            // The URL is stored back on the selected entry because onPrepared compares against it.
            mItemMusicEntity.setUrl(url);
            mMusicMediaPlayer.play(mItemMusicEntity.getUrl());
        }


    };


    OnRefreshListener mRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            // Passing false asks for the list anew; the view model reports back through
            // onRefreshComplete.
            getViewModel().getListData(false);
        }
    };

    OnLoadMoreListener mLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // Passing true asks for the next page; the result arrives through onLoadMoreComplete.
            getViewModel().getListData(true);
        }
    };


    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            mItemMusicEntity = getViewModel().mRingAdapter.getItem(position);
            // A null item ignores the tap and keeps the earlier selection.
            if (mItemMusicEntity == null) {
                return;
            }
            itemPosition = position;
            // Stays true until a matching onPrepared; the play button is ignored meanwhile.
            mItemMusicEntity.setLoading(true);
            getViewModel().mRingAdapter.setPlayPosition(position);
            // Playback goes through the view model callback so the music type is always set to
            // PLAY_PAGE_NET before play.
            onViewModelCallback.onMusicPlayUrl(mItemMusicEntity.getUrl());
        }
    };

    RingAdapter.OnItemBtnClickListener onItemBtnClickListener = new RingAdapter.OnItemBtnClickListener() {
        @Override
        public void onSettingRing(MusicEntity entity) {
            showSettingRingDialog();

        }

        @Override
        public void onPlayClick(MusicEntity entity) {
            // Pauses or resumes the player by its current state, but only once the selected row
            // has finished loading.
            if (!mItemMusicEntity.isLoading()) {
                if (mMusicMediaPlayer.isPlaying()) {
                    mMusicMediaPlayer.pauseMedia();
                } else {
                    mMusicMediaPlayer.startMedia();
                }
            }
        }
    };


    MusicMediaPlayer.OnMediaCompletionListener mOnMediaCompletionListener = new MusicMediaPlayer.OnMediaCompletionListener() {
        @Override
        public void onPrepared(String url) {
            // Three cases. Net type with a URL equal to the selection clears loading. Net type
            // with another URL is a prepare left from an earlier tap and clears the highlight. Any
            // other type means another list took the player. Example: tap A, then B quickly; if
            // A's prepare arrives, the URLs differ and the play position becomes PLAY_STOP. With
            // no selection, only the redraw runs.
            if (mMusicMediaPlayer.getMusicType() == MediaUtils.PLAY_PAGE_NET) {
                if (mItemMusicEntity != null) {
                    if (mItemMusicEntity.getUrl().equals(url)) {
                        mItemMusicEntity.setLoading(false);
                    } else {
                        getViewModel().mRingAdapter.setPlayPosition(MediaUtils.PLAY_STOP);
                    }
                }
            } else {
                getViewModel().mRingAdapter.setPlayPosition(MediaUtils.PLAY_STOP);
            }
            getViewModel().mRingAdapter.notifyDataSetChanged();
        }

        @Override
        public void onCompletion(String url) {

        }
    };


    private void showSettingRingDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("设置《" + mItemMusicEntity.getRingName() + "》为");
        builder.setItems(mediaSuperItem, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // From Android 6, a user grant to write system settings is needed. Without it the
                // choice is dropped and the dialog offers this package's settings page, so the
                // user picks again afterward.
                if (AndroidUtil.isMarshMallowOrLater() && !Settings.System.canWrite(getActivity())) {
                    AlertDialog dialog1 = (new AlertDialog.Builder(getActivity())).create();
                    dialog1.setMessage("单次授权，开启后只用于铃声设置!");
                    dialog1.setTitle("请开启系统设置权限");
                    dialog1.setButton(DialogInterface.BUTTON_POSITIVE, "开启",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                                    intent.setData(Uri.parse("package:" + getActivity().getPackageName()));
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                }
                            });
                    dialog1.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    dialog1.show();
                } else {
                    // Remote rings are downloaded before being set.
                    downloadMusic(which);

                }
            }
        });
        builder.setNegativeButton("取消", null);
        builder.show();
    }

    private void downloadMusic(final int which) {
        // Only a playing preview is paused; a paused one keeps its highlight.
        if (mMusicMediaPlayer.isPlaying()) {
            mMusicMediaPlayer.pauseMedia();
            getViewModel().mRingAdapter.setPlayPosition(MediaUtils.PLAY_STOP);
        }
        //下载到缓存目录后设置为系统铃声
        File musicCacheDirPath = new File(FileUtils.getCacheFilesDir(getActivity().getApplication(), "files"));
        // Named by the current epoch milliseconds plus .mp3, so each download gets a new file in
        // the cache files directory instead of overwriting an earlier ring.
        File musicFile = new File(musicCacheDirPath, System.currentTimeMillis() + ".mp3");
        // The selected entry's URL is read now, so a later tap does not change which file is
        // fetched.
        DownloadManage.getInstance().download(mItemMusicEntity.getUrl(), musicFile.getPath(), new DownloadManage.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(String filePath) {
                // The ringtone is set from the downloaded local file path, not from the remote
                // URL; which still selects call, message or alarm. The view may have been
                // destroyed while downloading.
                if (tinkleControl != null) {
                    tinkleControl.setSystemTinkle(filePath, which);
                }
            }

            @Override
            public void onDownloading(int progress) {
            }

            @Override
            public void onDownloadFailed() {
                // On failure nothing is set; the user only sees a toast.
                ToastUtils.showToast("设置失败!");
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling here makes any download that finishes later skip setting the ring.
        tinkleControl = null;
        mMusicMediaPlayer.destroyMusic();
    }

}
