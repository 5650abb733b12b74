package com.elrarix.image.eldaren.viewmodel.callbacks;

import com.cydadex.library.viewmodel.OnViewModelCallback;

/**
 * What the ring view models report to their list; adds the play request of a ring URL.
 */
public class RingViewModelCallBacks extends OnViewModelCallback {

    /**
     * Empty by default; a ring list overrides it to play the ring at url.
     */
    public void onMusicPlayUrl(String url) {
    }
}
