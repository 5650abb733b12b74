/*
 * Loads the video wallpaper categories from DashboardDao once at init(), appends one extra
 * category, and hands the list to the adapter.
 */
package com.elrarix.image.eldaren.viewmodel;

import com.elrarix.image.eldaren.adapter.VideoWallpaperCategoryAdapter;
import com.elrarix.image.eldaren.dao.DashboardDao;
import com.elrarix.image.eldaren.entity.VideoCategory;
import com.cydadex.library.viewmodel.ViewModel;

import java.util.List;

public class VideoWallpaperCategoryViewModel extends ViewModel {

    public VideoWallpaperCategoryAdapter mVideoWallpaperCategoryAdapter = null;
    private DashboardDao dashboardDao;

    @Override
    public void init() {
        dashboardDao = new DashboardDao(application);
        getCategoryList();
    }

    private void getCategoryList(){
        List<VideoCategory> dashboards = dashboardDao.selectVideoAll();
        if(dashboards != null){
            // extra entry for videos stored on the device
            VideoCategory videoCategory = new VideoCategory();
            videoCategory.setName("本地视频");
            // The extra entry has only its name set and always sits last. If the query returns
            // null, the adapter is left untouched.
            dashboards.add(videoCategory);

            mVideoWallpaperCategoryAdapter.setData(dashboards);
            mVideoWallpaperCategoryAdapter.notifyDataSetChanged();
        }
    }
}
