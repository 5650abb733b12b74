/*
 * Base fragment that inflates a data-binding layout in onCreateView and runs initViews,
 * setListener and initData before returning the root. It holds an optional ViewModel given through
 * setViewModel and a BannerManage that showAd creates when ads are enabled. onDestroyView destroys
 * and clears both, and unregisters the receiver from the host activity if one was registered.
 */
package com.cydadex.library.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.cydadex.ad.BannerManage;
import com.cydadex.library.application.BaseApplication;
import com.cydadex.library.viewmodel.ViewModel;

public abstract class BaseFragment<VM extends ViewModel, B extends ViewDataBinding> extends Fragment {

    private VM viewModel;
    private B binding;
    protected boolean registerBroadcast = false;
    private BannerManage mBannerManage = null;

    public VM getViewModel() {
        return viewModel;
    }

    public void setViewModel(VM viewModel) {
        this.viewModel = viewModel;
    }

    public B getBinding() {
        return binding;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // No parent and not attached because the framework attaches the returned root itself; the
        // hooks run before that.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), null, false);
        initViews();
        setListener();
        initData();
        return binding.getRoot();
    }

    public abstract int getLayoutId();

    public abstract void initViews();

    public abstract void setListener();

    public abstract void initData();

    @Override
    public void onResume() {
        super.onResume();
        // Forwards only when showAd has created a banner.
        if (mBannerManage != null) {
            mBannerManage.onResume();
        }
    }

    /**
     * Destroys any earlier banner first; does nothing when ads are disabled or viewGroup is null.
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

    @Override
    public void onStop() {
        super.onStop();
        if (mBannerManage != null) {
            mBannerManage.onStop();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mBannerManage != null) {
            mBannerManage.destroy();
        }

        // The view model is destroyed with the view rather than the fragment, so a fragment whose
        // view is recreated needs setViewModel again.
        if (viewModel != null) {
            viewModel.onDestroy();
        }

        mBannerManage = null;
        viewModel = null;
        if (registerBroadcast) {
            getActivity().unregisterReceiver(receiver);
            // Reset because the fragment can outlive its view and register again after its next
            // onCreateView.
            registerBroadcast = false;
        }
    }

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onReceiveBroadcast(intent.getAction(), intent, context);
        }
    };

    /**
     * Ignores every broadcast by default; subclasses override it for their registered actions.
     */
    protected void onReceiveBroadcast(String action, Intent intent, Context context) {

    }


    protected final void registerBroadcastAddAction(String... action) {
        if (action != null && action.length > 0) {
            registerBroadcast = true;
            IntentFilter intentFilter = new IntentFilter();
            for (int i = 0; i < action.length; i++) {
                intentFilter.addAction(action[i]);
            }
            // Registered on the host activity, so the fragment must be attached, and onDestroyView
            // unregisters it from that same activity.
            getActivity().registerReceiver(receiver, intentFilter);
        }
    }

}
