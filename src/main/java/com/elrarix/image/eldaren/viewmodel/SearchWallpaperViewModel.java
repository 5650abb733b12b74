/*
 * Empty view model type that the search activity creates for its base class.
 */
package com.elrarix.image.eldaren.viewmodel;

import com.cydadex.library.viewmodel.ViewModel;

public class SearchWallpaperViewModel extends ViewModel {

}
