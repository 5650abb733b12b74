/*
 * Lists picture-in-picture materials in a sectioned three-column grid and downloads the one the
 * user taps. A tap shows a progress dialog, remembers the id and downloads that material's
 * conf.json into a directory for that id. The conf listener parses dx, dy and three file names,
 * then downloads those files next to conf.json through a shared counting listener. After the third
 * file arrives, a PipEntity is stored in the database and, after a delay, the activity returns
 * RESULT_OK and finishes. handler, materialId and progressDialog are shared by these callbacks,
 * and a null handler means the screen is gone.
 */
package com.eldaren.pipcamera;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.cydadex.library.base.MTitleBaseActivity;
import com.cydadex.library.dialogs.CustomProgressDialog;
import com.cydadex.library.download.DownloadManage;
import com.cydadex.library.utils.FileUtils;
import com.cydadex.library.utils.ToastUtils;
import com.truizlop.sectionedrecyclerview.SectionedSpanSizeLookup;
import com.eldaren.pipcamera.adapter.PIPCameraMaterialAdapter;
import com.eldaren.pipcamera.databinding.ActivityPipcameraMaterialBinding;
import com.eldaren.pipcamera.db.DBManage;
import com.eldaren.pipcamera.entity.PipEntity;
import com.eldaren.pipcamera.viewmodel.PIPCameraMaterialViewModel;
import com.eldaren.pipcamera.viewmodel.callbacks.PIPCameraMaterialViewModelCallBacks;

import java.io.File;
import java.io.IOException;

import org.json.JSONObject;

public class PIPCameraMaterialActivity extends MTitleBaseActivity<PIPCameraMaterialViewModel, ActivityPipcameraMaterialBinding> {

    /**
     * Each material sits under "pip_style_<id>/" below this base; for id 7 the config is fetched
     * from base + "pip_style_7/conf.json".
     */
    public static String MATERIAL_BASE_URL = "https://materials.example/";
    /**
     * Created with the activity on the main thread; it posts the delayed success report, and
     * onDestroy sets it to null so the callbacks can tell the screen is gone.
     */
    private Handler handler = new Handler();
    /**
     * Holds the id of the most recent tap; the conf listener reads it to build file URLs and the
     * entity.
     */
    private String materialId;
    /**
     * Started for a result: the caller receives RESULT_OK only after a material has been stored.
     */
    public static void start(Activity context, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(context, PIPCameraMaterialActivity.class);
        context.startActivityForResult(intent,requestCode);
    }

    @Override
    public void initData() {
        getViewModel().init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pipcamera_material;
    }

    @Override
    protected void initViews() {
        setViewModel(new PIPCameraMaterialViewModel());

        setToolBarTitle("素材");

        //素材布局
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(getApplication(), 3);
        PIPCameraMaterialAdapter mPIPCameraMaterialAdapter = new PIPCameraMaterialAdapter();
        //分组适配器
        SectionedSpanSizeLookup bannerMaterialLookup = new SectionedSpanSizeLookup( mPIPCameraMaterialAdapter, mGridLayoutManager);
        // The lookup is built from the adapter and the grid and gives each position its span, so
        // section rows and items can take different widths in the three columns.
        mGridLayoutManager.setSpanSizeLookup(bannerMaterialLookup);
        getBinding().mRecyclerView.setLayoutManager(mGridLayoutManager);
        getBinding().mRecyclerView.setAdapter(mPIPCameraMaterialAdapter);

        // setListener reaches the adapter only through this view model field, so it must be
        // assigned first.
        getViewModel().mPIPCameraMaterialAdapter = mPIPCameraMaterialAdapter;

        showAd(getBinding().linearAd);
    }

    @Override
    protected void setListener() {
        getViewModel().mPIPCameraMaterialAdapter.setOnItemClickListener(onPIPCameraItemClickListener);
        getViewModel().setOnViewModelCallback(mPIPCameraMaterialViewModelCallBacks);
    }

    PIPCameraMaterialViewModelCallBacks mPIPCameraMaterialViewModelCallBacks = new PIPCameraMaterialViewModelCallBacks() {

    };

    /**
     * A new dialog is created for each tap; whichever callback ends the download chain dismisses
     * it.
     */
    private CustomProgressDialog progressDialog = null;
    PIPCameraMaterialAdapter.OnPIPCameraItemClickListener onPIPCameraItemClickListener = new PIPCameraMaterialAdapter.OnPIPCameraItemClickListener() {
        @Override
        public void onItemClick(View view, final String id) {
            progressDialog = new CustomProgressDialog(getActivity());
            progressDialog.show();
            materialId = id;
            // Files for a material go into a directory named by its id, with conf.json at its top
            // level.
            File file = new File(FileUtils.getFilesDir(getApplication(), id));
            File resourceFile = new File(file.getPath(),  "conf.json");
            // Only the config is fetched here; onDownloadListener takes the rest of the chain from
            // its result.
            DownloadManage.getInstance().download(MATERIAL_BASE_URL + "pip_style_" + id + "/conf.json", resourceFile.getPath(), onDownloadListener);

        }
    };

    /**
     * One listener is shared by every conf.json download. The mask, shade and icon downloads report
     * to a listener of their own. Once the screen is destroyed (handler null), a late answer does
     * nothing.
     */
    DownloadManage.OnDownloadListener onDownloadListener = new DownloadManage.OnDownloadListener() {
        @Override
        public void onDownloading(int progress) {

        }

        @Override
        public void onDownloadSuccess(String path) {
            // A late answer after onDestroy is ignored, so it never touches the dialog or the
            // result.
            if (handler == null) return;
            //conf.json: dx, dy, maskUrl, shadeUrl, iconUrl
            File confFile = new File(path);
            // If the reported file does not exist, nothing further is done.
            if (confFile.exists()) {
                try {
                    String config = FileUtils.readTxtFile(path);
                    JSONObject jsonObject = new JSONObject(config);
                    // A missing key or a value of the wrong type throws JSONException, which the
                    // catch below reports as a download error.
                    int dx = jsonObject.getInt("dx");
                    int dy = jsonObject.getInt("dy");
                    String maskUrl = jsonObject.getString("maskUrl");
                    String shadeUrl = jsonObject.getString("shadeUrl");
                    String iconUrl = jsonObject.getString("iconUrl");
                    final PipEntity pipEntity = new PipEntity(dx,dy, iconUrl, maskUrl, shadeUrl, materialId);
                    // The entry is stored and success reported only once all three files are in.
                    // The first failed one reports the error instead, and the entry is not stored.
                    DownloadManage.OnDownloadListener filesListener = new DownloadManage.OnDownloadListener() {
                        // Counts the three files still to arrive; a failure sets it to 0, so for
                        // example success (2), failure (0), success (-1) never reaches 0 and never
                        // stores the entry.
                        int left = 3;

                        @Override
                        public void onDownloading(int progress) {

                        }

                        @Override
                        public void onDownloadSuccess(String path) {
                            // The pre-decrement reaches 0 only on the third success with no
                            // failure before it.
                            if (--left == 0 && handler != null) {
                                // Stored under the entity's own id before the delayed report, so
                                // the entry is saved even if the screen closes during the wait.
                                DBManage.getInstance(getApplication()).insertPIPCamera(pipEntity.id, pipEntity);

                                // There is a fixed 3000 ms wait before reporting success.
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Runs on the main thread after the delay unless onDestroy
                                        // has removed it.
                                        progressDialog.dismiss();
                                        ToastUtils.showToast("下载成功!");
                                        // Sends RESULT_OK back to the screen that opened this one
                                        // through start with its request code.
                                        setResult(Activity.RESULT_OK);
                                        finish();
                                    }
                                },3000);
                            }
                        }

                        @Override
                        public void onDownloadFailed() {
                            // Only the first failure reports; since it sets left to 0, later
                            // failures and successes do nothing.
                            if (left > 0 && handler != null) {
                                left = 0;
                                progressDialog.dismiss();
                                ToastUtils.showToast("下载出错!");
                            }
                        }
                    };

                    //下载遮罩文件
                    String download = MATERIAL_BASE_URL + "pip_style_" + materialId + "/" + maskUrl;
                    // Each name is checked just before its own download, so an invalid shade or
                    // icon name raises the error after the earlier downloads have already started;
                    // for example maskUrl "mask.png" is saved as mask.png beside conf.json.
                    File maskFile = resolveInside(confFile.getParent(), maskUrl);
                    DownloadManage.getInstance().download(download, maskFile.getPath(), filesListener);

                    //下载阴影文件
                    String download2 = MATERIAL_BASE_URL + "pip_style_" + materialId + "/" + shadeUrl;
                    File shadeFile = resolveInside(confFile.getParent(), shadeUrl);
                    DownloadManage.getInstance().download(download2, shadeFile.getPath(), filesListener);

                    //下载缩略图文件
                    String download3 = MATERIAL_BASE_URL + "pip_style_" + materialId + "/" + iconUrl;
                    File iconFile = resolveInside(confFile.getParent(), iconUrl);
                    DownloadManage.getInstance().download(download3, iconFile.getPath(), filesListener);

                } catch (Exception e) {
                    // Covers JSON, file-reading and name-check errors alike with one error toast.
                    progressDialog.dismiss();
                    ToastUtils.showToast("下载出错!");
                }
            }
        }

        @Override
        public void onDownloadFailed() {
            // A failed conf.json download ends the chain here, and nothing is stored.
            if (handler == null) return;
            progressDialog.dismiss();
            ToastUtils.showToast("下载出错!");
        }
    };

    /**
     * Resolves both paths canonically, so "..", "." and symbolic links are taken into account; the
     * target must lie strictly below base, so "../8/a.png" under directory 7 resolves into 8 and
     * throws. The returned file keeps the path as parent joined with name.
     */
    private static File resolveInside(String parent, String name) throws IOException {
        File base = new File(parent).getCanonicalFile();
        File target = new File(base, name).getCanonicalFile();
        if (!target.getPath().startsWith(base.getPath() + File.separator)) {
            throw new IOException("Invalid file name: " + name);
        }
        return new File(parent, name);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a pending success report, so it does not finish the destroyed activity.
        handler.removeCallbacksAndMessages(null);
        // Every download callback checks this null before it touches the dialog, the database or
        // the result.
        handler=null;
        // These fields are set to null so nothing more is done through them; downloads already
        // started keep their listener, which checks handler.
        onDownloadListener =null;
    }
}
