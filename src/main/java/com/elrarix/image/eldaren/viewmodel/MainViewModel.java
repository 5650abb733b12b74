/*
 * Refreshes the stored wallpaper categories at most once per calendar day. init creates the DAO
 * and compares today's yyyy-MM-dd date with the date saved in preferences. When the two differ, it
 * downloads a text file in the background, parses its wall_category JSON into Dashboard objects
 * and, back on the main thread, replaces the stored categories and records today's date. A failed
 * download, parse or save leaves the saved date as it was, so the next init tries again.
 * parseVideoCategoryList reads a different response shape, a res.category array, into
 * VideoCategory objects.
 */
package com.elrarix.image.eldaren.viewmodel;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.elrarix.image.eldaren.dao.DashboardDao;
import com.elrarix.image.eldaren.entity.Dashboard;
import com.elrarix.image.eldaren.entity.VideoCategory;
import com.cydadex.library.prefs.PreferenceUtils;
import com.cydadex.library.utils.DateUtils;
import com.cydadex.library.viewmodel.ViewModel;
import com.cydadex.okhttp.http.HttpManage;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainViewModel extends ViewModel {
    /**
     * Preference key for the yyyy-MM-dd date of the last successful category save.
     */
    private static final String SHARED_LAST_UPDATE = "lastUpdateClassify";
    private DashboardDao dashboardDao;

    @Override
    public void init() {
        // Must be created before the fetch starts, because onPostExecute writes through it.
        dashboardDao = new DashboardDao(application);
        getWallpaperCalsssify();
    }

    private void getWallpaperCalsssify() {
        final String currentDate = DateUtils.getDate(new Date(), "yyyy-MM-dd");
        // On a first run the empty default never equals today's date, so a fetch always happens.
        String date = PreferenceUtils.getPrefString(application, SHARED_LAST_UPDATE, "");
        if (!currentDate.equals(date)) {
            String url = "https://wallpaper-files.example/hdfile%2Fwall%2F%E5%88%86%E7%B1%BB%2Fwallpaper_classify.txt";
            // doInBackground runs the HTTP fetch off the main thread, and onPostExecute then
            // receives the body on the main thread.
            AsyncTask<String, String, String> task = new AsyncTask<String, String, String>() {
                @Override
                protected String doInBackground(String... strings) {
                    return HttpManage.get().pareUrlTxtInfo(strings[0]);
                }

                @Override
                protected void onPostExecute(String s) {
                    if (!TextUtils.isEmpty(s)) {
                        try {
                            List<Dashboard> dashboards = parseDashboardList(s);
                            // clear followed by save replaces the whole category set, and the date
                            // is written only after save succeeds, so any earlier exception causes
                            // a retry on the next init.
                            if (dashboards != null) {
                                dashboardDao.clear();
                                dashboardDao.save(dashboards, "image");
                                PreferenceUtils.setPrefString(application, SHARED_LAST_UPDATE, currentDate);
                            }
                        } catch (Exception e) {
                            System.out.println("");
                        }
                    }
                }
            };
            task.execute(url);
        }
    }

    /**
     * Expects {"wall_category": [...]}; getString returns the array's JSON text, which is parsed
     * again, and each element goes to a Dashboard constructor. A missing key throws JSONException.
     */
    public List<Dashboard> parseDashboardList(String json) throws JSONException {
        JSONObject jb = new JSONObject(json);
        List<Dashboard> list = new ArrayList<>();
        String wall_category = jb.getString("wall_category");
        JSONArray jsonArray = new JSONArray(wall_category);
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jo = jsonArray.getJSONObject(i);
            list.add(new Dashboard(jo));
        }
        return list;
    }

    public List<VideoCategory> parseVideoCategoryList(String json) throws JSONException {
        JSONObject jb = new JSONObject(json);
        List<VideoCategory> list = new ArrayList<>();
        // Expects a top-level "res" object; when it is absent, optJSONObject gives null and the
        // next line throws NullPointerException.
        JSONObject res = jb.optJSONObject("res");
        String category = res.getString("category");
        JSONArray jsonArray = new JSONArray(category);
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jo = jsonArray.getJSONObject(i);
            VideoCategory videoCategory = new VideoCategory();
            // Every field is required: getString and getInt throw on a missing key, and that one
            // element aborts the whole list.
            videoCategory.setClickurl(jo.getString("clickurl"));
            videoCategory.setCover(jo.getString("cover"));
            videoCategory.setId(jo.getString("id"));
            videoCategory.setImg(jo.getString("img"));
            videoCategory.setName(jo.getString("name"));
            videoCategory.setType(jo.getInt("type"));
            list.add(videoCategory);
        }
        return list;
    }
}
