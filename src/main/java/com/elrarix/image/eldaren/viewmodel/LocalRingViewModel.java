/*
 * Lists audio files from the external media store and shows them through a ring adapter. init runs
 * the query, puts the results into mRingAdapter and signals that the refresh is complete. When no
 * file qualifies, it sends an empty-state reminder to the view instead. getLocalMusicList performs
 * the query and filtering and can be called on its own.
 */
package com.elrarix.image.eldaren.viewmodel;

import android.database.Cursor;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.elrarix.image.eldaren.adapter.RingAdapter;
import com.elrarix.image.eldaren.entity.MusicEntity;
import com.cydadex.library.R;
import com.cydadex.library.configs.EmptyConfig;
import com.cydadex.library.viewmodel.ViewModel;

import java.util.ArrayList;
import java.util.List;

public class LocalRingViewModel extends ViewModel {

    /**
     * Must be assigned before init runs, because init writes the results straight into it.
     */
    public RingAdapter mRingAdapter;

    @Override
    public void init() {
        List<MusicEntity> localMusicList = getLocalMusicList();
        if (localMusicList != null && localMusicList.size() > 0) {
            mRingAdapter.setData(localMusicList);
            mRingAdapter.notifyDataSetChanged();
            getOnViewModelCallback().onRefreshComplete();
        } else {
            // EmptyConfig bundles the message (no local ringtones) with the library's empty-data
            // image for the view to show.
            getOnViewModelCallback().onReminder(EmptyConfig.createNewInstance("本地铃声为空",R.mipmap.empty_data));
        }
    }

    public List<MusicEntity> getLocalMusicList() {
        List<MusicEntity> list = new ArrayList<>();
        Cursor mCursor;
        // Requests every column, sorted by title_key, the media store's sort key for titles.
        mCursor = application.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null, "title_key");
        while (mCursor.moveToNext()) {
            MusicEntity mData = new MusicEntity();
            String title = mCursor.getString(mCursor.getColumnIndex(MediaStore.Audio.Media.TITLE));
            String artist = mCursor.getString(mCursor.getColumnIndex(MediaStore.Audio.Media.ARTIST));
            // The media store's "<unknown>" artist placeholder becomes a Chinese label for unknown
            // artist.
            if ("<unknown>".equals(artist)) artist = "未知艺术家";
            String album = mCursor.getString(mCursor.getColumnIndex(MediaStore.Audio.Media.ALBUM));
            long size = mCursor.getLong(mCursor.getColumnIndex(MediaStore.Audio.Media.SIZE));
            long duration = mCursor.getLong(mCursor.getColumnIndex(MediaStore.Audio.Media.DURATION));
            String url = mCursor.getString(mCursor.getColumnIndex(MediaStore.Audio.Media.DATA));
            String displayName = mCursor.getString(mCursor.getColumnIndex(MediaStore.Audio.Media.DISPLAY_NAME));
            // Keeps only rows with a display name, path and title, a display name not ending in
            // amr, aac or m4a, and a size over 512 bytes; e.g. a 400-byte x.mp3 is skipped, and so
            // is a.m4a.
            if (!TextUtils.isEmpty(displayName)
                    && !TextUtils.isEmpty(url)
                    && !TextUtils.isEmpty(title)
                    && !displayName.endsWith("amr")
                    && !displayName.endsWith("aac")
                    && !displayName.endsWith("m4a")
                    && size > 512) {
                mData.setRingName(title);
                mData.setSingerName(artist);
                // The media store duration in milliseconds is kept as text, e.g. 30000 becomes
                // "30000".
                mData.setDuration(duration+"");
                mData.setUrl(url);
                list.add(mData);
            }

        }
        mCursor.close();
        return list;
    }
}
