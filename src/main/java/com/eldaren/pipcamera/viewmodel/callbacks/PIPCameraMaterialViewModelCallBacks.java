/*
 * Callback hook for the material view model, adding nothing to OnViewModelCallback.
 */
package com.eldaren.pipcamera.viewmodel.callbacks;

import com.cydadex.library.viewmodel.OnViewModelCallback;

public class PIPCameraMaterialViewModelCallBacks extends OnViewModelCallback {

}
