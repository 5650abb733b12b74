/*
 * Keeps the user's personalised-ad choice in shared preferences and passes it to the ad SDK as a
 * JSON data string. setAdPersonalRecommend stores the flag and then updates the SDK config.
 * isAdPersonalRecommend reads the flag back and treats a flag that was never set as on.
 */
package com.cydadex.library.ad;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdPersonalManage {
    public static final String AD_ACCURATE_RECOMMEND = "ad_accurate_recommend";
    public static final String AD_RECOMMEND = "ad_recommend";
    private static final String AD_PERSONAL_RECOMMEND = "ad_personal_recommend";
    /**
     * Created lazily by getInstance; the class holds no other state, so the single instance only
     * groups the calls.
     */
    private static AdPersonalManage mAdPersonalManage = null;

    public static AdPersonalManage getInstance() {
        if (mAdPersonalManage == null) {
            mAdPersonalManage = new AdPersonalManage();
        }
        return mAdPersonalManage;
    }

    /**
     * 更改个性化推荐设置
     */
    public void updateAdPersonalRecommend(boolean isChageStatus) {
        // Only the data field is set on the config handed to the SDK.
        TTAdSdk.updateAdConfig(new TTAdConfig.Builder()
                .data(getData(isChageStatus)) //推荐级别设置
                .build());
    }

    /**
     * Builds a one-element JSON array: true gives [{"name":"personal_ads_type","value":"1"}], and
     * false gives the same with "0". On a JSON error it returns an empty string.
     */
    private String getData(boolean isChageStatus) {
        try {
            JSONObject jsonAd1 = new JSONObject();
            jsonAd1.put("name", "personal_ads_type"); // 该字段值固定
            if (isChageStatus) {
                jsonAd1.put("value", "1");
            } else {
                jsonAd1.put("value", "0");
            }
            JSONArray ratings = new JSONArray();
            ratings.put(jsonAd1);
            return ratings.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public boolean isAdPersonalRecommend(Context context) {
        return context.getSharedPreferences(AD_PERSONAL_RECOMMEND, Context.MODE_PRIVATE).getBoolean(AD_RECOMMEND, true);
    }

    public void setAdPersonalRecommend(Context context, boolean isAdPersonalRecommend) {
        // commit() writes synchronously, so the stored flag is in place before the SDK is updated.
        context.getSharedPreferences(AD_PERSONAL_RECOMMEND, Context.MODE_PRIVATE).edit().putBoolean(AD_RECOMMEND, isAdPersonalRecommend).commit();
        updateAdPersonalRecommend(isAdPersonalRecommend);
    }

}
