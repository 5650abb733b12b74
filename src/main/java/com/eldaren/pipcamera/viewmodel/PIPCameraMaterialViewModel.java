/*
 * Builds the sectioned list of downloadable picture-in-picture materials for the material screen.
 * init first gets the database helper. It then either parses a cached list file at once, or shows
 * a progress dialog and downloads the list, parsing it in the success callback. readFile turns
 * each header line into a section title and each URL line under it into an item, leaving out
 * materials the database already knows. It hands both parallel lists to the adapter, which must be
 * assigned beforehand. onDestroy clears the listener so a late download result is ignored.
 */
package com.eldaren.pipcamera.viewmodel;

import android.text.TextUtils;

import com.cydadex.library.application.AppManager;
import com.cydadex.library.dialogs.AppProgressDialog;
import com.cydadex.library.download.DownloadManage;
import com.cydadex.library.utils.FileUtils;
import com.cydadex.library.utils.ToastUtils;
import com.cydadex.library.viewmodel.ViewModel;
import com.eldaren.pipcamera.PIPCameraMaterialActivity;
import com.eldaren.pipcamera.adapter.PIPCameraMaterialAdapter;
import com.eldaren.pipcamera.db.DBManage;
import com.eldaren.pipcamera.viewmodel.callbacks.PIPCameraMaterialViewModelCallBacks;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class PIPCameraMaterialViewModel extends ViewModel<PIPCameraMaterialViewModelCallBacks> {

    /**
     * Section titles, kept index-aligned with groupList: headerList.get(i) labels the URLs in
     * groupList.get(i).
     */
    private List<String> headerList = new ArrayList<>();
    private List<List<String>> groupList = new ArrayList<>();
    public PIPCameraMaterialAdapter mPIPCameraMaterialAdapter = null;

    @Override
    public void init() {
        //获取数据库管理实例
        dbManage = DBManage.getInstance(application);
        // dbManage is set first because a cached file is parsed synchronously here and readFile
        // queries it.
        downloadNewMaterial();
    }

    private void downloadNewMaterial() {
        //文件缓存目录中的pip_config.txt
        File file = new File(FileUtils.getCacheFilesDir(application, "cache"), "pip_config.txt");
        // When the file exists no request is made; the download below targets this same path.
        if (file.exists()) {
            //存在，解析pip_config.txt里面数据
            readFile(file.getPath());
        } else {
            //显示加载loading框加载数据
            AppProgressDialog.showDialog(AppManager.getInstance().getTopActivity(), "加载中,请稍等...");
            //链接服务器下载数据到当前文件路径
            DownloadManage.getInstance().download(PIPCameraMaterialActivity.MATERIAL_BASE_URL + "icon_list_3.txt", file.getPath(), onDownloadListener);
        }
    }

    //数据库管理实例
    private DBManage dbManage = null;

    //下载结果监听
    DownloadManage.OnDownloadListener onDownloadListener = new DownloadManage.OnDownloadListener() {
        @Override
        public void onDownloadSuccess(String filePath) {
            // The view model was destroyed while the download ran.
            if (onDownloadListener == null) return;
            //下载成功，关闭loading框
            AppProgressDialog.onDismiss();
            //解析服务器下载下来的数据
            readFile(filePath);
        }

        @Override
        public void onDownloading(int progress) {
            //下载进度,可以在这里显示loading值的变化
        }

        // On failure the lists stay empty and the adapter is never given data.
        @Override
        public void onDownloadFailed() {
            AppProgressDialog.onDismiss();
            ToastUtils.showToast("读取素材列表出错!");
        }
    };

    public void readFile(String filePath) {
        File file = new File(filePath);
        //解析下载下来的文件里面数据,如果在该材质没有在数据库表中找到，就添加到显示列表用于界面显示。
        try (BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(file), "GBK"))) {
            List<String> childList = null;
            String line;
            while ((line = br.readLine()) != null) {
                if (!TextUtils.isEmpty(line)) {
                    if (line.startsWith("http")) {
                        // URL lines seen before the first header have no group and are dropped.
                        if (childList != null && line.contains("pip_style_")) {
                            // Takes the text between "pip_style_" and the next "/", e.g.
                            // ".../pip_style_abc/icon.png" gives "abc". A URL without "pip_style_"
                            // is skipped.
                            String materialName = line.split("pip_style_")[1].split("/")[0];
                            if (!dbManage.isPIPCamera(materialName)) {
                                childList.add(line);
                            }
                        }
                    } else {
                        // An empty section keeps its (empty) group, so headerList and groupList
                        // stay the same length.
                        if (childList != null) {
                            groupList.add(childList);
                        }
                        // Trace: the lines section_POPULAR, a pip_style_ URL not in the database,
                        // then section_NEWEST give headers 最热 and 最新 and groups [[URL], []], the
                        // last group being added after the loop.
                        childList = new ArrayList<>();
                        if (line.equals("section_POPULAR")) {
                            headerList.add("最热");
                        } else if (line.equals("section_NEWEST")) {
                            headerList.add("最新");
                        } else if (line.equals("section_PREMIUM")) {
                            headerList.add("精选");
                        } else {
                            // Other headers show their text before the first underscore, e.g.
                            // abc_def shows as abc; a header without one shows whole.
                            headerList.add(line.split("_")[0]);
                        }
                    }
                }
            }
            // A file with no header line leaves childList null and the list empty.
            if (childList != null) {
                groupList.add(childList);
            }
            mPIPCameraMaterialAdapter.setData(groupList, headerList);
            mPIPCameraMaterialAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling the field is what makes the success callback's null check return early.
        onDownloadListener = null;
    }
}
