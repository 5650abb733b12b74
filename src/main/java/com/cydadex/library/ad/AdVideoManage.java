package com.cydadex.library.ad;

import android.app.Activity;
import android.widget.RelativeLayout;

/**
 * Holds an activity and container; loading and requesting do nothing.
 */
public class AdVideoManage {
    private Activity activity;
    private RelativeLayout viewGroup;

    public AdVideoManage(Activity activity, RelativeLayout viewGroup) {
        this.activity = activity;
        this.viewGroup = viewGroup;
        init();
    }

    private void init() {

    }

    public void requestAd(int adWidth, int adHeight) {
    }
}
