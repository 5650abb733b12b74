package com.elrarix.image.eldaren.viewmodel.callbacks;

import com.cydadex.library.viewmodel.OnViewModelCallback;

/**
 * Callbacks of the video list view models: refresh and load-more done, and the empty-list hint.
 */
public class VideoListViewModelCallBacks extends OnViewModelCallback {
}
