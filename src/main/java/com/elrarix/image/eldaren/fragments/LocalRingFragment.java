/*
 * Shows local ringtones in a list with pull-to-refresh and load-more switched off. Tapping a row
 * makes it the selected entry, tags the shared MusicMediaPlayer with the local page code, marks
 * the row loading and starts playback. onPrepared clears the loading flag, after which the row's
 * play button pauses or resumes. The row's setting button opens a dialog that writes the selected
 * file as call, message or alarm ring through TinkleControl, first asking for write-settings
 * access where needed. initViews must run before setListener, which uses the player and adapter it
 * creates.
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
import com.elrarix.image.eldaren.viewmodel.LocalRingViewModel;
import com.elrarix.image.eldaren.viewmodel.callbacks.RingViewModelCallBacks;
import com.cydadex.library.R;
import com.cydadex.library.base.BaseFragment;
import com.cydadex.library.configs.EmptyConfig;
import com.cydadex.library.databinding.ActivityListBinding;
import com.cydadex.library.utils.AndroidUtil;

/**
 * 本地铃声
 */
public class LocalRingFragment extends BaseFragment<LocalRingViewModel, ActivityListBinding> {
    /**
     * Last tapped row. The button listener, onMusicPlayUrl, onPrepared and the setting dialog all
     * act on it rather than on the entity they are given, so each needs a row tapped first.
     */
    private MusicEntity mItemMusicEntity = null;
    private int itemPosition = 0;
    /**
     * Order matters: the tapped index (0 for call, 1 for message, 2 for alarm) is passed straight
     * to setSystemTinkle as the ring type.
     */
    private String[] mediaSuperItem = {"来电铃声", "短信铃声", "闹钟铃声"};
    private TinkleControl tinkleControl = null;
    private MusicMediaPlayer mMusicMediaPlayer = null;

    public static LocalRingFragment getNewFragment() {
        return new LocalRingFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    public void initViews() {
        tinkleControl = new TinkleControl(getActivity());
        // Comes from getInstance, so play state and the type code are shared with the recommend
        // list, which is why the callbacks check getMusicType.
        mMusicMediaPlayer = MusicMediaPlayer.getInstance();
        setViewModel(new LocalRingViewModel());
        getBinding().linearListLayout.setBackgroundResource(com.elrarix.image.eldaren.R.mipmap.ring_bg);


        getBinding().mRefreshLayout.setEnableLoadMore(false);//禁用上拉加载
        getBinding().mRefreshLayout.setEnableRefresh(false);//禁用下拉刷新

        // The same type code that onItemClick sets on the player and onPrepared compares against.
        RingAdapter adapter = new RingAdapter(MediaUtils.PLAY_PAGE_LOCAL);
        getBinding().mListView.setAdapter(adapter);
        // The view model keeps the adapter; every later access goes through
        // getViewModel().mRingAdapter.
        this.getViewModel().mRingAdapter = adapter;
    }

    @Override
    public void setListener() {
        getViewModel().setOnViewModelCallback(onViewModelCallback);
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
        public void onMusicPlayUrl(String url) {
            // Stores the resolved URL on the selected entry before playing it, so later URL reads
            // see it; needs mItemMusicEntity set by a tap.
            mItemMusicEntity.setUrl(url);
            mMusicMediaPlayer.play(mItemMusicEntity.getUrl());
        }

        @Override
        public void onReminder(EmptyConfig config) {
            super.onReminder(config);
            getBinding().linearEmptyList.showHint(config);//显示提示文字
            getBinding().mRefreshLayout.finishRefresh();
        }

        @Override
        public void onRefreshComplete() {
            super.onRefreshComplete();
            getBinding().mRefreshLayout.finishRefresh();
            getBinding().linearEmptyList.hideHint();//隐藏警告提示
        }

    };

    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            mItemMusicEntity = getViewModel().mRingAdapter.getItem(position);
            // getItem may give null, in which case the tap is ignored and the previous selection
            // stays.
            if (mItemMusicEntity == null) {
                return;
            }
            // Set before play so that onPrepared can tell this list's prepare events from those of
            // other lists on the same player.
            mMusicMediaPlayer.setMusicType(MediaUtils.PLAY_PAGE_LOCAL);
            itemPosition = position;
            // Stays true until onPrepared clears it; meanwhile onPlayClick ignores the play
            // button.
            mItemMusicEntity.setLoading(true);
            getViewModel().mRingAdapter.setPlayPosition(position);
            mMusicMediaPlayer.play(mItemMusicEntity.getUrl());

        }
    };

    RingAdapter.OnItemBtnClickListener onItemBtnClickListener = new RingAdapter.OnItemBtnClickListener() {
        @Override
        public void onSettingRing(MusicEntity entity) {
            showSettingRingDialog();
        }

        @Override
        public void onPlayClick(MusicEntity entity) {
            // Toggles on the player's own state; taps are ignored while the selected row is still
            // loading.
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
            // Local prepares clear the loading flag without comparing URLs. Any other type means
            // another list now owns the player, so this list drops its highlight with PLAY_STOP.
            // Example: tap a row here, then a row in the recommend list; that list sets the net
            // type, and this callback then resets the play position here.
            if (mMusicMediaPlayer.getMusicType() == MediaUtils.PLAY_PAGE_LOCAL) {
                mItemMusicEntity.setLoading(false);
            } else {
                getViewModel().mRingAdapter.setPlayPosition(MediaUtils.PLAY_STOP);
            }
            // Redraws in both cases so the row shows the new loading or play state.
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
                // From Android 6, writing system settings needs a user grant. Without it the
                // choice is dropped and a dialog offers the system page for this package, so the
                // user must pick again after granting.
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
                    // Local entries are set from their own URL directly, with no download.
                    tinkleControl.setSystemTinkle(mItemMusicEntity.getUrl(), which);
                }
            }
        });
        builder.setNegativeButton("取消", null);
        builder.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        tinkleControl = null;
        mMusicMediaPlayer.destroyMusic();
    }
}
