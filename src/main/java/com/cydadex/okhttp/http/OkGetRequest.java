/*
 * Sends a GET asynchronously through the shared OkHttpClient. When the callback asks for caching,
 * each 200 body is stored under the request URL and served from there if a later call to that URL
 * fails.
 */
package com.cydadex.okhttp.http;

import android.text.TextUtils;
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
 * Get 网络请求, 并处理返回结果集, 返回成功, 返回失败
 * 
 */
class OkGetRequest extends ProceedRequest {

	OkGetRequest() {

	}

	@Override
	public <T> void execute(final RequestCallBack callBack, final Request request) {
		if (callBack != null) {
			callBack.showDialog();
		}

		HttpManage.get().getOkhttp().newCall(request).enqueue(new Callback() {

			@Override
			public void onFailure(Call call, IOException e) {
				//If the request is failed, get the cache.
				if (callBack != null && callBack.isCache()) {
					String response;
					try{
						response = getCache().get(request.url().toString(), null);
						//Must judge the response, or it will appear exception
						if(!TextUtils.isEmpty(response)&&response.length()>5){
							parseJsonOrCallBack(response, callBack, request);
							return;
						}
					}catch (Exception exception){
						System.out.print("");
					}
				}
				sendErrorMessage(call.request(), new HttpException(HttpLib.getContext().getString(R.string.net_error),-1), callBack);
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				try {

					Log.i("nnn","请求完成");

					// Non-200 bodies are also handed to parseJsonOrCallBack but are never cached.
					// A successful body is parsed before it is cached. Any exception in this block
					// is reported as net_error with code -1.
					if (response.isSuccessful() && response.code() == HttpURLConnection.HTTP_OK) {
						String json = response.body().string();
						//If the request is success, save the data to the cache
						parseJsonOrCallBack(json, callBack, call.request());
						if (callBack != null && callBack.isCache()) {
							getCache().put(request.url().toString(), null, json);
						}
					} else {
						String json = response.body().string();
						parseJsonOrCallBack(json, callBack, call.request());
					}
				} catch (Exception exception) {
					System.out.print("" + exception);
					sendErrorMessage(call.request(), new HttpException(HttpLib.getContext().getString(R.string.net_error),-1), callBack);
				}
			}
		});
	}
}
