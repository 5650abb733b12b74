/*
 * Hosts one video list or the video category screen, chosen by the int extra "key1" that start
 * writes. initFragment maps each of the five type constants to a fragment and a toolbar title,
 * then adds the fragment to layoutFragmentContent. The type is read once in initViews and is not
 * changed after that.
 */
package com.elrarix.image.eldaren.activitys;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentTransaction;

import com.elrarix.image.eldaren.R;
import com.elrarix.image.eldaren.databinding.ActivityVideoWallTabBinding;
import com.elrarix.image.eldaren.fragments.VideoListFragment;
import com.elrarix.image.eldaren.fragments.VideoWallpaperCategoryFragment;
import com.cydadex.library.application.BaseApplication;
import com.cydadex.library.base.BaseFragment;
import com.cydadex.library.base.MTitleBaseActivity;
import com.cydadex.library.viewmodel.ViewModel;

public class VideoWallTabActivity extends MTitleBaseActivity<ViewModel, ActivityVideoWallTabBinding> {
    /**
     * These values, 0 to 4, are what callers pass to start and what initFragment switches on.
     */
    public static final int TYPE_PAI_HANG_BANG = 0;
    public static final int TYPE_CATEGORY = 1;
    public static final int TYPE_RECOMMEND = 2;
    public static final int TYPE_RECOMMEND_2 = 3;
    public static final int TYPE_RECOMMEND_3 = 4;
    private int type = 0;

    public static void start(Activity activity, int type) {
        Intent intent = new Intent();
        intent.setClass(activity, VideoWallTabActivity.class);
        intent.putExtra("key1", type);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_wall_tab;
    }

    @Override
    protected void initViews() {
        // An intent without "key1" falls back to 0, the ranking list.
        type = getIntent().getIntExtra("key1", 0);
        setViewModel(new ViewModel());
        initFragment();
    }

    private void initFragment() {
        BaseFragment fragment = null;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // A value outside 0 to 4 matches no case, so fragment stays null and the toolbar title is
        // not set.
        switch (type) {
            case TYPE_PAI_HANG_BANG: {
                // When isShowAd is true, the list shows all new videos. Otherwise it uses the same
                // category query as TYPE_RECOMMEND_3.
                fragment = BaseApplication.getApp().isShowAd() ? VideoListFragment.getNewFragment("adult=false&order=new") : VideoListFragment.getNewFragment("category=5930e039e7bce72ce0137190&adult=false&order=new");
                setToolBarTitle("排行榜");
            }
            break;
            case TYPE_CATEGORY: {
                fragment = VideoWallpaperCategoryFragment.getNewFragment();
                setToolBarTitle("分类");
            }
            break;
            case TYPE_RECOMMEND: {
                // This is the only case here that sorts by "hot". Every other list uses "new".
                fragment = VideoListFragment.getNewFragment("adult=false&order=hot");
                setToolBarTitle("推荐");
            }
            break;
            case TYPE_RECOMMEND_2: {
                fragment = VideoListFragment.getNewFragment("category=5930e22ee7bce72ce01372f3&adult=false&order=new");
                setToolBarTitle("动物萌宠");
            }
            break;
            case TYPE_RECOMMEND_3: {
                fragment = VideoListFragment.getNewFragment("category=5930e039e7bce72ce0137190&adult=false&order=new");
                setToolBarTitle("热门影视");
            }
            break;
        }
        // The fragment is added rather than replaced, so it is placed on top of whatever
        // layoutFragmentContent already holds.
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
