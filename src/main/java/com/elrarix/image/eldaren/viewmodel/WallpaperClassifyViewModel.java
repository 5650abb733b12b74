/*
 * Reads the image categories from DashboardDao at init() and shows them in the classify adapter,
 * refreshing it once.
 */
package com.elrarix.image.eldaren.viewmodel;

import com.elrarix.image.eldaren.adapter.WallpaperClassifyAdapter;
import com.elrarix.image.eldaren.dao.DashboardDao;
import com.elrarix.image.eldaren.entity.Dashboard;
import com.cydadex.library.application.BaseApplication;
import com.cydadex.library.viewmodel.ViewModel;

import java.util.ArrayList;
import java.util.List;

public class WallpaperClassifyViewModel extends ViewModel{

    public WallpaperClassifyAdapter mWallpaperClassifyAdapter = null;
    private DashboardDao dashboardDao;

    @Override
    public void init() {
        dashboardDao = new DashboardDao(application);
        getCategoryList();
    }

    private void getCategoryList(){
        List<Dashboard> dashboards = dashboardDao.selectAll("image");
        if(dashboards != null){
            // When ads are off, the adapter gets a new list holding the same categories in the
            // same order; otherwise it gets the DAO's list itself. Either way a null result leaves
            // the adapter untouched.
            if (!BaseApplication.getApp().isShowAd()) {
                List<Dashboard> filterList = new ArrayList<>();
                for (Dashboard dashboard : dashboards) {
                    filterList.add(dashboard);
                }
                mWallpaperClassifyAdapter.setData(filterList);
            } else {
                mWallpaperClassifyAdapter.setData(dashboards);
            }
            mWallpaperClassifyAdapter.notifyDataSetChanged();
        }
    }
}
