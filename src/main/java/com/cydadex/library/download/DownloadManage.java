/*
 * Streams an HTTP GET to a file through the OkHttp client that HttpManage shares. download returns
 * at once, OkHttp runs the call on its own thread, and each listener event is posted to a
 * main-looper Handler. Progress is posted only when the whole percent changes, and stays 0 when
 * the server sends no length. The network error, the bad status and the write error all report
 * through one failed path.
 */
package com.cydadex.library.download;

import android.os.Handler;
import android.os.Looper;

import com.cydadex.okhttp.http.HttpManage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 文件下载: saves a URL to a file (parent folders made); the listener, which may be null, is called
 * on the main thread. A non-2xx answer or an IO error fails the download and leaves no file.
 */
public class DownloadManage {

    private static final DownloadManage mDownloadManage = new DownloadManage();
    /**
     * Uses the main looper, so the listener runs on the UI thread rather than on OkHttp's thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public static DownloadManage getInstance() {
        return mDownloadManage;
    }

    public void download(String url, final String savePath, final OnDownloadListener listener) {
        Request request = new Request.Builder().url(url).build();
        HttpManage.get().getOkhttp().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                failed();
            }

            @Override
            public void onResponse(Call call, Response response) {
                File file = new File(savePath);
                // try-with-resources closes the body on every exit, including the early return for
                // a bad status.
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        failed();
                        return;
                    }
                    // Creates any missing folders, so savePath must include a parent folder.
                    file.getParentFile().mkdirs();
                    // This is -1 when the length is unknown, and the progress line then reports 0.
                    long total = body.contentLength();
                    long done = 0;
                    int lastProgress = -1;
                    byte[] buffer = new byte[8192];
                    int len;
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        while ((len = in.read(buffer)) != -1) {
                            out.write(buffer, 0, len);
                            done += len;
                            // Gives the whole percent: 3,500 of 10,000 bytes is 35. The long math
                            // keeps done * 100 from overflowing an int on large files.
                            final int progress = total > 0 ? (int) (done * 100 / total) : 0;
                            // Only a change is posted, so the main thread gets one event for each
                            // percent rather than one for each 8 KB chunk.
                            if (progress != lastProgress && listener != null) {
                                lastProgress = progress;
                                mHandler.post(() -> listener.onDownloading(progress));
                            }
                        }
                    }
                    if (listener != null) {
                        // Posted after both streams have closed, so the file is complete when the
                        // listener reads it.
                        mHandler.post(() -> listener.onDownloadSuccess(savePath));
                    }
                } catch (IOException e) {
                    // The partly written file is deleted before the failure is reported.
                    file.delete();
                    failed();
                }
            }

            private void failed() {
                if (listener != null) {
                    mHandler.post(listener::onDownloadFailed);
                }
            }
        });
    }

    /**
     * 下载结果监听
     */
    public interface OnDownloadListener {
        void onDownloadSuccess(String path);

        void onDownloading(int progress);

        void onDownloadFailed();
    }
}
