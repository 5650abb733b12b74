package com.cydadex.library.viewmodel;

import com.cydadex.library.configs.EmptyConfig;

/**
 * What a ViewModel reports to its screen; every method is empty, so a screen overrides only the
 * ones it needs.
 */
public class OnViewModelCallback {

    public void onRefreshComplete() {
    }

    /**
     * Called after a load-more attempt; success says whether it worked.
     */
    public void onLoadMoreComplete(boolean success) {
    }

    public void onReminder(EmptyConfig config) {
    }
}
