package com.cydadex.library.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具类
 */
public class DateUtils {

    public static String getDate(Date date, String pattern) {
        // Uses the default locale, so month and day names follow the device language.
        return new SimpleDateFormat(pattern).format(date);
    }

    /**
     * True when time (in pattern) is before now read in the same pattern; see
     * com.cydadex.ad.utils.DateUtils.compareDate, which this is.
     */
    public static boolean compareDate(String time, String pattern) {
        return com.cydadex.ad.utils.DateUtils.compareDate(time, pattern);
    }

    /**
     * A duration in seconds as mm:ss.
     */
    public static String getMusicCorPlayTime(int seconds) {
        // Minutes are not capped at 59: 3725 seconds gives "62:05".
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * A duration in milliseconds (as MediaStore gives it) as mm:ss.
     */
    public static String getLocalMusicCorPlayTime(int millis) {
        // Integer division drops the leftover milliseconds: 61999 gives "01:01".
        return getMusicCorPlayTime(millis / 1000);
    }
}
