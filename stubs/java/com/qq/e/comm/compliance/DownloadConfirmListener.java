// Stand-in for the Tencent GDT ad SDK's download-confirm hook,
// com.qq.e.comm.compliance.DownloadConfirmListener: the app confirms an app download an ad asks
// for. The stand-in ads never download, so they never call it.
package com.qq.e.comm.compliance;

import android.app.Activity;

public interface DownloadConfirmListener {
    void onDownloadConfirm(Activity activity, int scenes, String infoUrl, DownloadConfirmCallBack callBack);
}
