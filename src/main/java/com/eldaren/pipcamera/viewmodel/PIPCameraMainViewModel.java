/*
 * Empty view model subclass that adds no behavior to the base ViewModel.
 */
package com.eldaren.pipcamera.viewmodel;

import com.cydadex.library.viewmodel.ViewModel;

public class PIPCameraMainViewModel extends ViewModel {
}
