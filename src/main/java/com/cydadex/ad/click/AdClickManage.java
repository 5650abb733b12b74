package com.cydadex.ad.click;

import android.content.Context;
import android.content.SharedPreferences;

import com.cydadex.ad.AdManage;
import com.cydadex.ad.utils.DateUtils;

/**
 * 广告点击限制: counts the ad clicks of the day in SharedPreferences. Once MAX_CLICK_COUNT is
 * reached, banners stop and reward videos close early or are skipped, while
 * ConfigAd.isCloseClickAdLimit() is on.
 */
public class AdClickManage {
    /**
     * This is the preference file name, and the keys below live in it. Renaming any of them loses
     * today's count.
     */
    private static final String AD_CLICK = "ad_click";
    private static final String CLICK_DATE = "click_date";
    private static final String CLICK_COUNT = "click_count";
    /**
     * Clicks allowed per day, as the reward video closes itself from the 3rd click.
     */
    private static final int MAX_CLICK_COUNT = 3;

    private static AdClickManage adClickManage;
    public static AdClickManage getAdClickManage(){
        if(adClickManage==null){
            adClickManage = new AdClickManage();
        }
        return adClickManage;
    }

    public void addClickCount(Context context){
        // The date is rewritten on every click. The first click of a new day therefore counts from
        // 1, as getClickCount gives 0 for an old date.
        getPreferences(context).edit()
                .putString(CLICK_DATE, DateUtils.getDate(DateUtils.DATE_FORMAT_1))
                .putInt(CLICK_COUNT, getClickCount(context) + 1)
                .apply();
    }

    /**
     * True while ads may go on; false once today's clicks reach the limit and the limit is on.
     */
    public boolean isRewardVideoClickAd(Context context){
        if(!AdManage.getAdManage().getConfigAd().isCloseClickAdLimit()){
            return true;
        }
        // Example: with 3 clicks stored today, 3 < 3 is false and ads stop.
        return getClickCount(context) < MAX_CLICK_COUNT;
    }

    /**
     * Today's count; a count stored on an earlier day is 0.
     */
    private int getClickCount(Context context){
        SharedPreferences preferences = getPreferences(context);
        // Compares formatted date strings, so a new day starts whenever DATE_FORMAT_1 gives a
        // different string.
        if(!DateUtils.getDate(DateUtils.DATE_FORMAT_1).equals(preferences.getString(CLICK_DATE, ""))){
            return 0;
        }
        return preferences.getInt(CLICK_COUNT, 0);
    }

    private SharedPreferences getPreferences(Context context){
        return context.getSharedPreferences(AD_CLICK, Context.MODE_PRIVATE);
    }
}
