/*
 * Callback through which the picture-in-picture view model reports the selected entry; default
 * does nothing.
 */
package com.eldaren.pipcamera.viewmodel.callbacks;

import com.cydadex.library.viewmodel.OnViewModelCallback;
import com.eldaren.pipcamera.entity.PipEntity;

public class PIPCameraViewModelCallBacks extends OnViewModelCallback {

    //设置画中画资源
    public void onSelectPIPCamera(PipEntity pipEntity) {
    }
}
