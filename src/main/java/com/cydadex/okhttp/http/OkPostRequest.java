/*
 * Queues a built request on the shared OkHttp client and sorts the outcome. A 200 body goes to
 * parseJsonOrCallBack; a network failure, an unreadable body or any other status goes to
 * sendErrorMessage.
 */
package com.cydadex.okhttp.http;

import com.cydadex.okhttp.R;
import com.cydadex.okhttp.exceptions.HttpException;

import java.io.IOException;
import java.net.HttpURLConnection;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 用于网络POST请求: a 200 answer goes to the parser, anything else is an error with its status.
 */
class OkPostRequest extends ProceedRequest {

	@Override
	public <T> void execute(final RequestCallBack callBack, Request request) {
		if (callBack != null) {
			// Runs on the caller's thread before the call is queued.
			callBack.showDialog();
		}
		HttpManage.get().getOkhttp().newCall(request).enqueue(new Callback() {

			@Override
			public void onFailure(Call call, IOException e) {
				// No answer arrived, so the code is -1 and the message is net_error.
				sendErrorMessage(call.request(), new HttpException(HttpLib.getContext().getString(R.string.net_error), -1), callBack);
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				// Only 200 counts as success; any other code, 204 included, takes the else branch.
				if (response.code() == HttpURLConnection.HTTP_OK) {
					try {
						parseJsonOrCallBack(response.body().string(), callBack, call.request());
					} catch (IOException e) {
						sendErrorMessage(call.request(), new HttpException(HttpLib.getContext().getString(R.string.net_error), -1), callBack);
					}
				} else {
					// Carries the server's reason phrase and status code, for example 404.
					sendErrorMessage(call.request(), new HttpException(response.message(), response.code()), callBack);
				}
			}
		});
	}
}
