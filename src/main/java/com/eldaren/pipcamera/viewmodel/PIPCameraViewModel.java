/*
 * Assembles the picture-in-picture list from built-in entries and downloaded ones stored in the
 * database, pushes it to the adapter, and reports the first entry as the selection.
 */
package com.eldaren.pipcamera.viewmodel;

import com.cydadex.library.viewmodel.ViewModel;
import com.eldaren.pipcamera.adapter.PIPCameraAdapter;
import com.eldaren.pipcamera.db.DBManage;
import com.eldaren.pipcamera.entity.PipEntity;
import com.eldaren.pipcamera.pipcameralib.UtilityPip;
import com.eldaren.pipcamera.viewmodel.callbacks.PIPCameraViewModelCallBacks;

import java.util.ArrayList;
import java.util.List;

public class PIPCameraViewModel extends ViewModel<PIPCameraViewModelCallBacks> {

    /**
     * Must be assigned before init, which calls setData on it.
     */
    public PIPCameraAdapter mPIPCameraAdapter = null;
    private List<PipEntity> mPIPCameraList = null;

    @Override
    public void init() {
        loadPIPCameraList();
    }

    public void loadPIPCameraList() {
        mPIPCameraList = new ArrayList<>();
        //先添加默认的画中画列表
        for (int i = 0; i < UtilityPip.pipEntityArray.length; i++) {
            mPIPCameraList.add(UtilityPip.pipEntityArray[i]);
        }
        //添加已经下载的画中画列表
        List<PipEntity> data = DBManage.getInstance(application).getPIPCamera();
        if (data != null && data.size() > 0) {
            // Downloaded entries go in front, so with defaults [A, B] and stored [X] the list is
            // [X, A, B] and X is selected.
            mPIPCameraList.addAll(0, data);
        }
        mPIPCameraAdapter.setData(mPIPCameraList);
        mPIPCameraAdapter.notifyDataSetChanged();
        //加载默认选择第一个
        getOnViewModelCallback().onSelectPIPCamera(mPIPCameraList.get(0));
    }
}
