/*
 * Lists ringtones that the user can play online and set as the phone's call, SMS or alarm sound.
 * Tapping a row marks it loading, highlights it and sends its URL through onMusicPlayUrl to the
 * shared MusicMediaPlayer; the player's onPrepared event then clears the loading flag or removes
 * the highlight. The set button shows a choice dialog, checks the write-settings and storage
 * permissions, downloads the track into the ringtones folder and hands the file to TinkleControl
 * with the chosen type. mItemMusicEntity, assigned only by a row tap, is the state all these paths
 * share.
 */
package com.elrarix.image.eldaren.fragments;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AlertDialog;

import com.elrarix.image.eldaren.activitys.MainActivity;
import com.elrarix.image.eldaren.adapter.RingAdapter;
import com.elrarix.image.eldaren.entity.MusicEntity;
import com.elrarix.image.eldaren.media.MediaUtils;
import com.elrarix.image.eldaren.media.MusicMediaPlayer;
import com.elrarix.image.eldaren.tinkle.TinkleControl;
import com.elrarix.image.eldaren.viewmodel.RingViewModel;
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

public class RingFragment extends BaseFragment<RingViewModel, ActivityListBinding> {

    //当前选中的铃声
    private MusicEntity mItemMusicEntity = null;

    private int itemPosition = 0; //列表位置
    /**
     * Dialog choices; the picked index, 0 to 2 in this order, goes unchanged to setSystemTinkle as
     * the ringtone type.
     */
    private String[] mediaSuperItem = new String[]{"来电铃声", "短信铃声", "闹钟铃声"};

    /**
     * Set to null in onDestroyView, and the download callback tests for that.
     */
    private TinkleControl tinkleControl = null;

    private boolean isPhoneRing = true;


    //音乐播放器
    private MusicMediaPlayer mMusicMediaPlayer = null;

    RingViewModelCallBacks onViewModelCallback = new RingViewModelCallBacks() {

        @Override
        public void onRefreshComplete() {
            getBinding().mRefreshLayout.finishRefresh();
        }

        @Override
        public void onLoadMoreComplete(boolean success) {
            getBinding().mRefreshLayout.finishLoadMore(success);
        }

        @Override
        public void onMusicPlayUrl(String playUrl) {
            // PLAY_PAGE_NET marks online playback; onPrepared checks for it to tell this fragment's
            // tracks apart from other uses of the shared player.
            mMusicMediaPlayer.setMusicType(MediaUtils.PLAY_PAGE_NET);
            // The URL is stored on the entity before playing, so onPrepared can compare the
            // prepared uri against it.
            mItemMusicEntity.setUrl(playUrl);
            mMusicMediaPlayer.play(mItemMusicEntity.getUrl());
        }
    };


    OnRefreshListener mRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            // false for refresh and true for load-more, the only difference between the two
            // requests.
            getViewModel().getListData(false);
        }
    };

    OnLoadMoreListener mLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            getViewModel().getListData(true);
        }
    };


    /**
     * 在线音乐播放
     */
    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // When getItem gives null, mItemMusicEntity becomes null and the tap does nothing
            // more.
            mItemMusicEntity = getViewModel().mRingAdapter.getItem(position);
            if (mItemMusicEntity != null) {
                itemPosition = position;
                //加载中
                mItemMusicEntity.setLoading(true);
                getViewModel().mRingAdapter.setPlayPosition(position);
                // Called directly with the row's own URL, so a tap starts playback without asking
                // the view model for an address.
                onViewModelCallback.onMusicPlayUrl(mItemMusicEntity.getUrl());
            }
        }
    };


    /**
     * item按钮
     */
    RingAdapter.OnItemBtnClickListener onItemBtnClickListener = new RingAdapter.OnItemBtnClickListener() {

        @Override
        public void onSettingRing(MusicEntity musicEntity) {
            showSettingRingDialog();
        }

        @Override
        public void onPlayClick(MusicEntity musicEntity) {
            // While the row is still loading the button does nothing; otherwise it toggles pause
            // and resume on the shared player.
            if (!mItemMusicEntity.isLoading()) {
                if (mMusicMediaPlayer.isPlaying()) {
                    mMusicMediaPlayer.pauseMedia();
                } else {
                    mMusicMediaPlayer.startMedia();
                }
            }
        }
    };

    /**
     * 音频播放回调
     */
    MusicMediaPlayer.OnMediaCompletionListener mOnMediaCompletionListener = new MusicMediaPlayer.OnMediaCompletionListener() {
        @Override
        public void onCompletion(String uri) {
        }

        @Override
        public void onPrepared(String uri) {
            // The player is a shared singleton, so prepare events can come from other screens;
            // anything not of type PLAY_PAGE_NET clears the highlight.
            if (mMusicMediaPlayer.getMusicType() == MediaUtils.PLAY_PAGE_NET) {
                //在线音乐播放
                if (mItemMusicEntity != null) {
                    //判断地址是否是相同的
                    if (mItemMusicEntity.getUrl().equals(uri)) {
                        mItemMusicEntity.setLoading(false);
                    } else {
                        // A different uri means the prepared track is not this row's, so the
                        // highlight is removed.
                        getViewModel().mRingAdapter.setPlayPosition(MediaUtils.PLAY_STOP);
                    }
                }
            } else {
                getViewModel().mRingAdapter.setPlayPosition(MediaUtils.PLAY_STOP);
            }

            // Runs in every branch, so the changed loading flag or highlight shows in the list.
            getViewModel().mRingAdapter.notifyDataSetChanged();
        }
    };



    @Override
    public int getLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    public void initViews() {

        tinkleControl = new TinkleControl(getActivity());
        // Arguments must come from getNewFragment; the flag goes straight to the RingViewModel
        // constructor.
        boolean isRing = getArguments().getBoolean("key1");
        mMusicMediaPlayer = MusicMediaPlayer.getInstance();
        setViewModel(new RingViewModel(isRing));
        // The layout comes from the library module, so the app's own R is written out in full for
        // the background.
        getBinding().linearListLayout.setBackgroundResource(com.elrarix.image.eldaren.R.mipmap.ring_bg);

        // The online music type used with the player.
        RingAdapter ringAdapter = new RingAdapter(MediaUtils.PLAY_PAGE_NET);
        getBinding().mListView.setAdapter(ringAdapter);
        // The view model fills this adapter, and setListener later reads it back from there.
        getViewModel().mRingAdapter = ringAdapter;
    }


    @Override
    public void setListener() {
        getViewModel().setOnViewModelCallback(onViewModelCallback);
        // 下拉刷新
        getBinding().mRefreshLayout.setOnRefreshListener(mRefreshListener);
        getBinding().mRefreshLayout.setOnLoadMoreListener(mLoadMoreListener);
        getBinding().mListView.setOnItemClickListener(onItemClickListener);
        // Each time setListener runs it adds this listener to the shared player; onPrepared
        // filters by music type because other screens' tracks can fire it too.
        mMusicMediaPlayer.addOnMediaCompletionListener(mOnMediaCompletionListener);
        //设置item按钮回调
        getViewModel().mRingAdapter.setOnItemBtnClickListener(onItemBtnClickListener);
    }


    @Override
    public void initData() {
        getViewModel().init();
    }


    public static RingFragment getNewFragment(boolean isRing) {
        RingFragment fragment = new RingFragment();
        Bundle bundle = new Bundle();
        // Same key that initViews reads back.
        bundle.putBoolean("key1", isRing);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * 选择铃声类型，来电、短信、闹铃
     */
    private void showSettingRingDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // The title uses the tapped row's name, so a row must have been tapped before this dialog
        // opens.
        builder.setTitle("设置《" + mItemMusicEntity.getRingName() + "》为");
        builder.setItems(mediaSuperItem, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, final int which) {

                //6.0以后权限处理，如果没有权限，先申请权限
                if (AndroidUtil.isMarshMallowOrLater() && !Settings.System.canWrite(getActivity())) {
                    AlertDialog dialog1 = new AlertDialog.Builder(getActivity()).create();
                    dialog1.setMessage("单次授权，开启后只用于铃声设置!");
                    dialog1.setTitle("请开启系统设置权限");
                    dialog1.setButton(AlertDialog.BUTTON_POSITIVE, "开启", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                            // The package URI opens the grant page for this app rather than the
                            // general list.
                            intent.setData(Uri.parse("package:" + getActivity().getPackageName()));
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }
                    });
                    dialog1.setButton(AlertDialog.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    dialog1.show();
                } else {
                    // which is the picked index into mediaSuperItem.
                    downloadMusic(which);
                }
            }
        });

        builder.setNegativeButton("取消", null);
        builder.show();
    }


    /**
     * 下载音乐文件
     */
    private void downloadMusic(final int which) {
        // Playback is paused and the highlight cleared so the list stops showing a track as
        // playing while it downloads.
        if (mMusicMediaPlayer.isPlaying()) {
            mMusicMediaPlayer.pauseMedia();
            getViewModel().mRingAdapter.setPlayPosition(MediaUtils.PLAY_STOP);
        }
        //检测权限在设置
        MainActivity activity = (MainActivity) getActivity();
        // The cast expects MainActivity as host; without storage permission a prompt is shown and
        // nothing is downloaded, while a null activity skips the check.
        if (activity != null && !activity.isSdCardPermission()) {
            activity.showPermissionDialog("铃声设置需要开启文件存储权限");
            return;
        }
        // A millisecond timestamp name gives each download its own file, so an earlier ringtone
        // file is not overwritten.
        File file = new File(FileUtils.getRingtonesDir("files"), System.currentTimeMillis() + ".mp3");

        DownloadManage.getInstance().download(mItemMusicEntity.getUrl(), file.getPath(), new DownloadManage.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(String localPath) {
                // the view may have been destroyed while downloading
                if (tinkleControl != null) {
                    // which is the dialog index, so the file becomes the call, SMS or alarm sound
                    // in mediaSuperItem order.
                    tinkleControl.setSystemTinkle(localPath, which);
                }
            }

            @Override
            public void onDownloading(int progress) {
            }

            @Override
            public void onDownloadFailed() {
                // The failure shows only a toast; the ringtone is left unchanged.
                ToastUtils.showToast("设置失败!");
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        tinkleControl = null;
        // Tears down the shared player together with this view.
        mMusicMediaPlayer.destroyMusic();
    }
}
