/*
 * Runs the wallpaper search screen by filling in the hooks of MTitleBaseActivity. It supplies the
 * activity_search_wallpaper layout id, creates a new SearchWallpaperViewModel, attaches one click
 * listener to the search and cancel layouts of the binding, and turns off the title bar.
 */
package com.elrarix.image.eldaren.activitys;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.elrarix.image.eldaren.R;
import com.elrarix.image.eldaren.databinding.ActivitySearchWallpaperBinding;
import com.elrarix.image.eldaren.viewmodel.SearchWallpaperViewModel;
import com.cydadex.library.base.MTitleBaseActivity;

public class SearchWallpaperActivity extends MTitleBaseActivity<SearchWallpaperViewModel,ActivitySearchWallpaperBinding> {

    /**
     * Uses an explicit intent aimed at this class with no extras, so the calling activity stays
     * below the new screen rather than being replaced.
     */
    public static void start(Activity activity){
        Intent intent = new Intent();
        intent.setClass(activity,SearchWallpaperActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void initViews() {
        setViewModel(new SearchWallpaperViewModel());
    }

    @Override
    public void initData() {

    }
    @Override
    protected void setListener() {
        getBinding().layoutSearch.setOnClickListener(onClickListener);
        getBinding().layoutCancel.setOnClickListener(onClickListener);
    }

    private View.OnClickListener onClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // One listener serves both layouts, so the view id picks the branch: cancel finishes
            // this activity, and clicks from any other id fall through with no effect.
            int id = v.getId();
            if (id == R.id.layoutCancel) {
                    SearchWallpaperActivity.this.finish();
            } else if (id == R.id.layoutSearch) {
                    String data =getBinding().editSearch.getText().toString();
                    // search is not implemented yet
                    if(!TextUtils.isEmpty(data)){


                    }

            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_wallpaper;
    }

    @Override
    public boolean isCreateTitle() {
        return false;
    }
}
