/*
 * Parses, formats and compares date and time strings using SimpleDateFormat patterns, and checks
 * whether the current clock time falls inside an hour:minute window. Each method builds its own
 * SimpleDateFormat, so no formatter state is shared between calls. Failure handling differs by
 * method. Most swallow parse errors and return a fallback such as false, "", the current time, 0
 * or 40. dateDiff throws instead, and checkTime throws on a malformed window. Current time is read
 * from the device clock in the default time zone.
 */
package com.cydadex.ad.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 时间工具类
 */
public class DateUtils {

    /**
     * The three pattern constants; DATE_FORMAT_2 is also the fixed pattern for the x_today
     * argument of the three-argument compareDate.
     */
    public final static String DATE_FORMAT_1 = "yyyy-MM-dd";
    public final static String DATE_FORMAT_2 = "yyyy-MM-dd HH:mm:ss";
    public final static String DATE_FORMAT_3 = "HH:mm";

    /**
     * 当前时间是否在时间段内
     *
     * @param time [20:00-12:00]
     * @return
     */
    public static boolean checkTime(String time) {
        // The window must be "H:M-H:M". A missing "-" or ":" throws
        // ArrayIndexOutOfBoundsException, and non-numeric parts throw NumberFormatException.
        String[] times = time.split("-");
        String[] startStr = times[0].split(":");
        String[] endStr = times[1].split(":");
        int startHour = Integer.parseInt(startStr[0]);
        int startMin = Integer.parseInt(startStr[1]);

        int endHour = Integer.parseInt(endStr[0]);
        int endMin = Integer.parseInt(endStr[1]);

        //获得此时小时和分钟
        Calendar c = Calendar.getInstance();
        // Calendar.getInstance uses the default time zone, so "now" is local wall-clock time.
        c.setTimeInMillis(System.currentTimeMillis());
        int nowH = c.get(Calendar.HOUR_OF_DAY);
        int nowM = c.get(Calendar.MINUTE);
        // Times become minutes since midnight, so 12:02 is 722.
        int start = startHour * 60 + startMin;
        int end = endHour * 60 + endMin;
        int now = nowH * 60 + nowM;
        // An equal start and end, such as "08:00-08:00", is treated as an empty window, so even
        // 08:00 itself returns false.
        if (start == end) {
            return false;
        } else {
            //跨过零点的时间段
            if (end < start) {
                // For a window crossing midnight such as 20:00-02:00, start is 1200 and end
                // becomes 120+1440=1560; a time after midnight is shifted by a day the same way.
                end += 24 * 60 * 1;
                // For 20:00-02:00, a time of 19:00 (1140) is also below start and is shifted to
                // 2580, which exceeds end 1560, so it still falls outside.
                if (now < start) {
                    now += 24 * 60 * 1;
                }
            }

            // Both ends are inclusive, so 13:27 is inside "12:02-13:27".
            if (now >= start && now <= end) {
                return true;
            } else {
                return false;
            }
        }

    }

    /**
     * 判断日期是否早于今天
     *
     * @param date
     * @return
     */
    public static boolean compareDate(String date, String pattern) {
        // Returns true only when date is strictly earlier than now. A parse failure returns false
        // through the empty catch.
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(pattern);
            // Formatting now and parsing it back cuts now down to the pattern's precision. With
            // yyyy-MM-dd that is today at midnight, so a date of today is not counted as earlier.
            Date c = sdf.parse(sdf.format(new Date()));
            Date a = sdf.parse(date);

            if (a.before(c)) {
                System.out.print("早于今天");
                return true;
            } else {
                System.out.print("晚于今天");
            }
        } catch (Exception e) {

        }
        return false;
    }

    /**
     * 判断日期是否早于给定日期，给定日期为空时与今天比较
     *
     * @param x_today 格式为 yyyy-MM-dd HH:mm:ss 的对比日期
     * @return
     */
    public static boolean compareDate(String x_today, String date, String pattern) {
        // Same comparison as the two-argument version, but against x_today when it is non-empty.
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(pattern);
            String today = "";
            if (!TextUtils.isEmpty(x_today)) {
                // stringToDate returns the current time when x_today does not match DATE_FORMAT_2,
                // so a malformed x_today quietly compares against now.
                Date todayDate = DateUtils.stringToDate(x_today, DATE_FORMAT_2);
                today = sdf.format(todayDate);
            } else {
                today = sdf.format(new Date());
            }
            // Round-tripping through pattern truncates the reference to that precision before the
            // strict before() test.
            Date c = sdf.parse(today);
            Date a = sdf.parse(date);

            if (a.before(c)) {
                System.out.print("早于今天");
                return true;
            } else {
                System.out.print("晚于今天");
            }
        } catch (Exception e) {

        }
        return false;
    }

    /**
     * 字符串转换
     *
     * @param date
     * @param old
     * @param news
     * @return
     */
    public static String stringToString(String date, String old, String news) {

        // An empty date yields the current time in the news pattern; otherwise date is parsed with
        // old and reformatted with news. Any exception returns "".
        try {
            if (TextUtils.isEmpty(date)) {
                date = getDate(news);
            } else {
                //将字符串转成Date格式
                SimpleDateFormat format = new SimpleDateFormat(old);
                Date myDate = format.parse(date);
                long timeStemp = myDate.getTime();
                date = getLongToString(timeStemp, news);
            }
            return date;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 将时间戳转换成日期
     *
     * @param timeStemp
     * @param pattern
     * @return
     */
    public static String getLongToString(long timeStemp, String pattern) {
        // Formats in the default time zone.
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        return format.format(new Date(timeStemp));
    }


    /**
     * 将字符串转成Date格式
     *
     * @param str
     * @return
     */
    public static Date stringToDate(String str, String pattern) {
        // On a parse failure the current time is returned, so a caller cannot tell a bad string
        // from a real "now".
        try {
            SimpleDateFormat format = new SimpleDateFormat(pattern);
            return format.parse(str);
        } catch (ParseException pe) {
            System.out.print("");
            return new Date();
        }

    }

    /**
     * 获得时间字符串
     *
     * @param pattern
     * @return
     */
    public static String getDate(String pattern) {
        // The current time formatted with pattern, in the default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);

        return sdf.format(new java.util.Date());
    }


    /**
     * 计算时间差 返回天数
     *
     * @param bTime 较小的时间
     * @param eTime 较大的时间
     * @return
     */
    public static long dateDiffDay(String bTime, String eTime, String pattern) {
        // Returns whole days, truncated toward zero, so 36 hours gives 1 and -36 hours gives -1. A
        // parse failure returns 0.
        try {
            SimpleDateFormat df = new SimpleDateFormat(pattern);
            long between = 0;

            Date eDate = df.parse(eTime);
            Date bDate = df.parse(bTime);

            between = (eDate.getTime() - bDate.getTime()) / 1000;//除以1000是为了转换成秒

            long day = between / (24 * 3600);
            long hour = between % (24 * 3600) / 3600;
            long minute = between % (24 * 3600) % 3600 / 60;
            long second = between % (24 * 3600) % 3600 % 60;
            return day;
        } catch (ParseException e) {
        }
        return 0l;
    }

    /**
     * 计算时间差 返回不足一小时部分的秒数
     *
     * @param bTime 较小的时间
     * @param eTime 较大的时间
     * @return
     */
    public static long dateDiffSec(String bTime, String eTime, String pattern) {
        // Returns only the part of the gap below one hour, in seconds. A parse failure returns 40
        // rather than 0.
        try {
            SimpleDateFormat df = new SimpleDateFormat(pattern);
            long between = 0;

            Date eDate = df.parse(eTime);
            Date bDate = df.parse(bTime);

            between = (eDate.getTime() - bDate.getTime()) / 1000;//除以1000是为了转换成秒

            long day = between / (24 * 3600);
            long hour = between % (24 * 3600) / 3600;
            long minute = between % (24 * 3600) % 3600 / 60;
            long second = between % (24 * 3600) % 3600 % 60;
            // For a gap of 1 day 1 hour 2 minutes 5 seconds, minute is 2 and second is 5, giving
            // 125.
            return minute * 60 + second;
        } catch (ParseException e) {
        }
        return 40l;
    }

    /**
     * 计算时间差
     *
     * @param startTime 较小的时间
     * @param endTime   较大的时间 如果相同返回0
     * @return 间隔时间 单位为分钟
     * @throws Exception 转换异常
     */
    public static long dateDiff(String startTime, String endTime, String format) throws Exception {
        //按照传入的格式生成一个simpledateformate对象
        SimpleDateFormat sd = new SimpleDateFormat(format);
        long nd = 1000 * 24 * 60 * 60;//一天的毫秒数
        long nh = 1000 * 60 * 60;//一小时的毫秒数
        long nm = 1000 * 60;//一分钟的毫秒数
        long ns = 1000;//一秒钟的毫秒数
        // Unlike the methods above, a ParseException from either string propagates to the caller.
        // A negative result means endTime is earlier.
        long diff = sd.parse(endTime).getTime() - sd.parse(startTime).getTime();
        long day = diff / nd;//计算差多少天
        long hour = diff % nd / nh;//计算差多少小时
        long min = diff % nd % nh / nm;//计算差多少分钟
        long sec = diff % nd % nh % nm / ns;//计算差多少秒
        System.out.println(startTime + " ~ " + endTime + "时间间隔：\n" + day + "天" + hour + "小时" + min + "分钟" + sec + "秒");
        // The whole interval in minutes, so 1 day 3 minutes gives 1443.
        return diff / nm;
    }

    //根据日期 获取是星期几 如 周四
    public static String getWeekday(String date) {//必须yyyy-MM-dd
        // The input must match yyyy-MM-dd. Pattern "E" gives the short weekday name in the default
        // locale.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat formatter2 = new SimpleDateFormat("E");
        Date date1 = null;
        try {
            date1 = formatter.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formatter2.format(date1);
    }

    /**
     * 将字符串转化为long
     *
     * @param date
     * @param format
     * @return
     */
    public static long stringToLong(String date, String format) {
        // Returns epoch milliseconds. Any failure falls back to the current time.
        try {
            SimpleDateFormat f = new SimpleDateFormat(format);
            return f.parse(date).getTime();
        } catch (Exception e) {
            return System.currentTimeMillis();
        }
    }
}
