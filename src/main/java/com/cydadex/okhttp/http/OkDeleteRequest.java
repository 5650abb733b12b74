/*
 * Sends a DELETE request asynchronously through the shared OkHttpClient and reports the outcome to
 * the RequestCallBack. showDialog is called before the call is queued.
 */
package com.cydadex.okhttp.http;

import android.util.Log;

import com.cydadex.okhttp.R;
import com.cydadex.okhttp.exceptions.HttpException;

import java.io.IOException;
import java.net.HttpURLConnection;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 用于网络DELETE请求, 并处理返回结果集, 返回成功, 返回失败
 * 
 */
class OkDeleteRequest extends ProceedRequest {

	public OkDeleteRequest() {
	}

	@Override
	public <T> void execute(final RequestCallBack callBack, Request request) {
		if (callBack != null) {
			callBack.showDialog();
		}

		HttpManage.get().getOkhttp().newCall(request).enqueue(new Callback() {

			@Override
			public void onFailure(Call call, IOException e) {
				sendErrorMessage(call.request(), new HttpException(HttpLib.getContext().getString(R.string.net_error),-1), callBack);
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {

				Log.i("nnn","请求完成");

				// Only status 200 counts as success, so another 2xx code such as 204 goes to the
				// error path with its status code. An unreadable body or a network failure is
				// reported with the net_error string and code -1.
				if (response.isSuccessful() && response.code() == HttpURLConnection.HTTP_OK) {
					try {
						String json = response.body().string();
						parseJsonOrCallBack(json, callBack, call.request());
					} catch (IOException e) {
						sendErrorMessage(call.request(), new HttpException(HttpLib.getContext().getString(R.string.net_error),-1), callBack);
					}
				} else {
					sendErrorMessage(call.request(), new HttpException("", response.code()), callBack);
				}
			}
		});
	}
}
