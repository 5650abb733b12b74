/*
 * Same pattern as the video tab screen, but for image wallpapers. The int extra "key1" picks one
 * of five fragments and a toolbar title, which are shown in layoutFragmentContent of the shared
 * video wall tab layout. Types 0 to 2 use wallpaper fragments, and types 3 and 4 use video lists.
 */
package com.elrarix.image.eldaren.activitys;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentTransaction;

import com.elrarix.image.eldaren.R;
import com.elrarix.image.eldaren.databinding.ActivityVideoWallTabBinding;
import com.elrarix.image.eldaren.fragments.VideoListFragment;
import com.elrarix.image.eldaren.fragments.WallpaperClassifyFragment;
import com.elrarix.image.eldaren.fragments.WallpaperNewestFragment;
import com.cydadex.library.base.BaseFragment;
import com.cydadex.library.base.MTitleBaseActivity;
import com.cydadex.library.viewmodel.ViewModel;

public class WallTabActivity extends MTitleBaseActivity<ViewModel, ActivityVideoWallTabBinding> {
    public static final int TYPE_PAI_HANG_BANG = 0;
    public static final int TYPE_CATEGORY = 1;
    public static final int TYPE_RECOMMEND = 2;
    public static final int TYPE_RECOMMEND_2 = 3;
    public static final int TYPE_RECOMMEND_3 = 4;
    private int type = 0;

    public static void start(Activity activity, int type) {
        Intent intent = new Intent();
        intent.setClass(activity, WallTabActivity.class);
        intent.putExtra("key1", type);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_wall_tab;
    }

    @Override
    protected void initViews() {
        // A missing extra gives 0, which selects WallpaperNewestFragment with the ranking title.
        type = getIntent().getIntExtra("key1", 0);
        setViewModel(new ViewModel());
        initFragment();
    }

    private void initFragment() {
        BaseFragment fragment = null;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // A type outside 0 to 4 matches no case, so fragment stays null and no title is set.
        switch (type) {
            case TYPE_PAI_HANG_BANG: {
                fragment = WallpaperNewestFragment.getNewFragment();
                setToolBarTitle("排行榜");
            }
            break;
            case TYPE_CATEGORY: {
                fragment = WallpaperClassifyFragment.getNewFragment();
                setToolBarTitle("分类");
            }
            break;
            case TYPE_RECOMMEND: {
                // The same fragment type as case 0, but built through the overload that takes
                // true.
                fragment = WallpaperNewestFragment.getNewFragment(true);
                setToolBarTitle("推荐");
            }
            break;
            case TYPE_RECOMMEND_2: {
                // Cases 3 and 4 share the query filter and differ only in order: "new" here and
                // "hot" below.
                fragment = VideoListFragment.getNewFragment("adult=false&order=new");
                setToolBarTitle("网络排行");
            }
            break;
            case TYPE_RECOMMEND_3: {
                fragment = VideoListFragment.getNewFragment("adult=false&order=hot");
                setToolBarTitle("人气排行");
            }
            break;
        }
        // Uses add, so the fragment is placed into layoutFragmentContent rather than replacing
        // earlier content.
        transaction.add(R.id.layoutFragmentContent, fragment);
        transaction.commit();
    }

    @Override
    public void initData() {
    }

    @Override
    protected void setListener() {

    }

}
