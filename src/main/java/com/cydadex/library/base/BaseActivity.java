/*
 * Base activity that inflates a data-binding layout, can wrap it in a shared action bar layout,
 * and runs subclass setup through a fixed order of hooks. onCreate sets the content, stores the
 * application, registers the activity with AppManager, then calls onCreate(), initViews,
 * setListener and initData. The ad managers are created only when the application reports ads
 * enabled, and all of them are destroyed with the activity. One receiver instance, registered by
 * registerBroadcastAddAction, passes broadcasts to onReceiveBroadcast and is unregistered in
 * onDestroy.
 */
package com.cydadex.library.base;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydadex.ad.BannerManage;
import com.cydadex.ad.NativeManage;
import com.cydadex.ad.SuspensionBannerManage;
import com.cydadex.library.R;
import com.cydadex.library.application.AppManager;
import com.cydadex.library.application.BaseApplication;
import com.cydadex.library.databinding.ActionbarLayoutBinding;
import com.cydadex.library.db.DBManage;

public abstract class BaseActivity<B extends ViewDataBinding> extends AppCompatActivity {

    /**
     * Evaluated per instance, so it holds the concrete subclass name, not BaseActivity.
     */
    protected final String TAG = getClass().getSimpleName();
    private B binding;
    /**
     * Lets onDestroy unregister only a receiver that was registered, because unregistering an
     * unregistered receiver throws IllegalArgumentException.
     */
    protected boolean registerBroadcast = false;

    protected Application mApplication = null;
    /**
     * Non-null only when isCreateTitle() returned true during onCreate.
     */
    protected ActionbarLayoutBinding mActionbarLayoutBinding = null;

    private SuspensionBannerManage mSuspensionBannerManage = null;
    private BannerManage mBannerManage = null;
    private NativeManage mNativeManage = null;

    protected B getBinding() {
        return binding;
    }

    protected abstract int getLayoutId();

    protected abstract void initViews();

    protected abstract void setListener();

    public abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated with no parent and not attached, so the root can go either directly into the
        // content or inside the action bar wrapper.
        binding = DataBindingUtil.inflate(getLayoutInflater(), getLayoutId(), null, false);

        if (isCreateTitle()) {
            mActionbarLayoutBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.actionbar_layout, null, false);
            // Calling super.setContentView skips any setContentView override in subclasses.
            super.setContentView(mActionbarLayoutBinding.getRoot());

            mActionbarLayoutBinding.linearViewGroup.addView(binding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            if (isCascadeTitle()) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mActionbarLayoutBinding.layoutContent.getLayoutParams();
                // A subject of 0 clears the BELOW rule on layoutContent, so it is no longer
                // positioned beneath its anchor view.
                params.addRule(RelativeLayout.BELOW, 0);
            }
        } else {
            super.setContentView(binding.getRoot());
        }

        // Stored before the hooks run, so getAppContext and getDBManage work from initViews
        // onward.
        mApplication = BaseApplication.getApp();
        AppManager.getInstance().addActivity(this);

        // Hook that runs after the content is set and before initViews; MTitleBaseActivity builds
        // its action bar here.
        onCreate();
        initViews();
        setListener();
        initData();

    }

    protected void onCreate() {

    }

    public boolean isCreateTitle() {
        return false;
    }

    public boolean isCascadeTitle() {
        return false;
    }

    /**
     * Does nothing when ads are disabled or viewGroup is null; a second call destroys the earlier
     * banner before replacing mBannerManage.
     */
    public void showAd(ViewGroup viewGroup) {
        if (BaseApplication.getApp().isShowAd()) {
            if (viewGroup != null) {
                if (mBannerManage != null) {
                    mBannerManage.destroy();
                }
                mBannerManage = new BannerManage(getActivity(), viewGroup);
                mBannerManage.load();
            }
        }
    }

    /**
     * Does nothing when ads are disabled; the instance is kept so onDestroy can destroy it.
     */
    public void showSuspensionBanner() {
        if (BaseApplication.getApp().isShowAd()) {
            mSuspensionBannerManage = new SuspensionBannerManage(this);
            mSuspensionBannerManage.load();
        }
    }

    /**
     * Destroys any earlier NativeManage before creating one for viewGroup; does nothing when ads
     * are disabled.
     */
    public void loadNativeAd(ViewGroup viewGroup) {
        if (BaseApplication.getApp().isShowAd()) {
            if (mNativeManage != null) {
                mNativeManage.destroy();
            }
            mNativeManage = null;

            mNativeManage = new NativeManage(getActivity(), viewGroup);
            mNativeManage.load();
        }
    }

    private void setTitleVisibility(int visibility) {
        mActionbarLayoutBinding.layoutTitleView.setVisibility(visibility);
    }


    /**
     * Uses the Application stored in onCreate, which is still null before onCreate runs.
     */
    public DBManage getDBManage() {
        return DBManage.getInstance(mApplication);
    }

    public Application getAppContext() {
        return mApplication;
    }

    @Override
    protected void onDestroy() {
        // Ad managers are destroyed and cleared, the receiver is unregistered if registered, and
        // the activity is removed from AppManager, matching the add in onCreate.
        super.onDestroy();

        if (mBannerManage != null) {
            mBannerManage.destroy();
        }

        if (mSuspensionBannerManage != null) {
            mSuspensionBannerManage.destroy();
        }

        if (mNativeManage != null) {
            mNativeManage.destroy();
        }

        mSuspensionBannerManage = null;

        mNativeManage = null;

        mBannerManage = null;

        if (registerBroadcast) {
            unregisterReceiver(receiver);
        }

        AppManager.getInstance().remove(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only the inline banner receives resume and stop; the suspension and native managers do
        // not.
        if (mBannerManage != null) {
            mBannerManage.onResume();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mBannerManage != null) {
            mBannerManage.onStop();
        }
    }

    /**
     * A single final instance, so the object passed to registerReceiver is the same one
     * unregistered in onDestroy.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onReceiveBroadcast(intent.getAction(), intent, context);
        }
    };

    /**
     * Ignores every broadcast by default; subclasses override it for the actions they registered.
     */
    protected void onReceiveBroadcast(String action, Intent intent, Context context) {

    }

    /**
     * Null or empty input is ignored and leaves registerBroadcast unchanged;
     * registerBroadcastAddAction("a", "b") registers one receiver for both actions.
     */
    protected final void registerBroadcastAddAction(String... action) {
        if (action != null && action.length > 0) {
            registerBroadcast = true;
            IntentFilter intentFilter = new IntentFilter();
            for (int i = 0; i < action.length; i++) {
                intentFilter.addAction(action[i]);
            }
            registerReceiver(receiver, intentFilter);
        }
    }

    /**
     * Returns this activity, so the ad code uses the same call as BaseFragment.
     */
    protected Activity getActivity() {
        return this;
    }
}
