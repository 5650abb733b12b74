/*
 * Lazily created singleton that stores a Context, and a static play-history list shared by every
 * caller. It also defines play-type constants; the first three are strings and the rest are ints.
 */
package com.elrarix.image.eldaren.media;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * 工具类
 * */
public class MediaUtils {

    /**
     * Created on the first getInstance call and reused after that.
     */
    private static MediaUtils mediaUtils = null;
    /**
     * Only the Context from the first getInstance call is kept; contexts passed in later calls are
     * ignored.
     */
    private Context context;
    //音乐播放类型
    public static final String PLAY_PAGE_NEW = "1";
    public static final String PLAY_PAGE_Hot = "2";
    public static final String PLAY_PAGE_COLLECT = "3";
    public static final int PLAY_PAGE_NET = 4;
    public static final int PLAY_PAGE_LOCAL = 5;
    public static final int PLAY_PAGE_SEARCH = 6;
    public static final int PLAY_PAGE_EDIE = 7;
    public static final int PLAY_PAGE_CREATE = 8;
    public static final int PLAY_STOP = -1;

    //播放历史列表
    private static List<String> playHistory = new ArrayList<>();

    /**
     * Returns the shared list itself, so changes a caller makes are seen by everyone.
     */
    public static List<String> getPlayHistory() {
        return playHistory;
    }

    /**
     * Though called on an instance, this replaces the static list for all callers.
     */
    public void setPlayHistory(List<String> playHistory) {
        MediaUtils.playHistory = playHistory;
    }

    public static MediaUtils getInstance(Context context) {
        if (mediaUtils == null) {
            mediaUtils = new MediaUtils(context);
        }
        return mediaUtils;
    }

    private MediaUtils(Context context) {
        this.context = context;
    }
}
