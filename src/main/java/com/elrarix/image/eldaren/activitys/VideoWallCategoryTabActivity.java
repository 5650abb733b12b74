/*
 * Shows the videos of one category in a single VideoListFragment. The "id" and "title" extras
 * written by start give the toolbar title and the category part of the fragment's query string.
 * The fragment is added to layoutFragmentContent in one transaction during initViews.
 */
package com.elrarix.image.eldaren.activitys;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.elrarix.image.eldaren.R;
import com.elrarix.image.eldaren.databinding.ActivityVideoTabBinding;
import com.elrarix.image.eldaren.fragments.VideoListFragment;
import com.cydadex.library.base.MTitleBaseActivity;
import com.cydadex.library.viewmodel.ViewModel;

import java.util.ArrayList;
import java.util.List;

public class VideoWallCategoryTabActivity extends MTitleBaseActivity<ViewModel, ActivityVideoTabBinding> {
    /**
     * Cleared and set to null in onDestroy. The code shown adds nothing to it.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private String title;
    private String categoryId;

    public static void start(Activity activity, String id, String title) {
        Intent intent = new Intent();
        intent.setClass(activity, VideoWallCategoryTabActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_tab;
    }

    @Override
    protected void initViews() {
        Intent intent = this.getIntent();
        categoryId = intent.getStringExtra("id");
        title = intent.getStringExtra("title");
        setToolBarTitle(title);
        setViewModel(new ViewModel());
        initFragments();
    }

    private void initFragments() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // For example, id "abc" yields "category=abc&adult=false&order=new". A missing id is
        // concatenated as "category=null".
        VideoListFragment fragment = VideoListFragment.getNewFragment("category=" + categoryId + "&adult=false&order=new");
        transaction.add(R.id.layoutFragmentContent, fragment);
        transaction.commit();
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        fragments.clear();
        fragments = null;
    }

    @Override
    protected void setListener() {

    }
}
