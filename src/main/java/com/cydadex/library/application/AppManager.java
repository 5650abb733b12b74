package com.cydadex.library.application;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the open activities in creation order; BaseActivity adds itself in onCreate and removes
 * itself in onDestroy, so the last entry is the top one.
 */
public class AppManager {

    private static final AppManager mAppManager = new AppManager();

    /**
     * Not synchronised; touch it only from the main thread, where activity callbacks run.
     */
    private final List<Activity> activities = new ArrayList<>();

    public static AppManager getInstance() {
        return mAppManager;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void remove(Activity activity) {
        // Removes the first equal entry; removing an absent activity does nothing.
        activities.remove(activity);
    }

    /**
     * The most recently created activity still open, or null when none is.
     */
    public Activity getTopActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }
}
