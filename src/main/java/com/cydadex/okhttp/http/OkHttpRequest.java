/*
 * Turns a Builder's URL, parameters and media type into an OkHttp request and hands it to the
 * matching sender. post, postFile and postMultipart go to OkPostRequest, put to OkPutRequest,
 * delete to OkDeleteRequest and get to OkGetRequest. Each send method adds the shared headers
 * through configHeaders and then sets mBuilder to null, so an instance sends at most once and
 * later calls do nothing. Several paths empty the caller's parameter map after copying it into the
 * body.
 */
package com.cydadex.okhttp.http;

import android.os.Build;

import androidx.collection.ArrayMap;

import com.google.gson.Gson;
import com.cydadex.okhttp.configs.HttpConfigs;
import com.cydadex.okhttp.enums.HttpMediaType;
import com.cydadex.okhttp.utils.HttpAssembly;

import java.io.File;
import java.util.Map;
import java.util.Set;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * 关于请求接口，功能封装
 */
class OkHttpRequest {

	private Builder mBuilder;

	private OkHttpRequest(Builder builder) {
		mBuilder = builder;
	}

	/**
	 * Adds a User-Agent ending in the device brand in lower case, then every header stored in
	 * HttpLib. The HttpLib map is null until a header has been added, so at least one must be
	 * added before any request is built.
	 */
	public static void configHeaders(Request.Builder builder, String url) {
		// 请求头
		builder.addHeader("User-Agent", "picasso,270," + Build.BRAND.toLowerCase());
		// add header
		ArrayMap<String, String> headerValues = HttpLib.getHttpHeaderValues();
		for (String key : headerValues.keySet()) {
			builder.addHeader(key, headerValues.get(key));
		}
	}

	@SuppressWarnings("resource")
	public void postFile(final RequestCallBack callBack) {
		OkPostRequest mOkPostRequest = new OkPostRequest();
		if (mBuilder != null) {
			MultipartBody body = null;
			MultipartBody.Builder multiPartbuilder = new MultipartBody.Builder();
			multiPartbuilder.setType(MultipartBody.FORM);
			if (mBuilder.params != null) {
				Map<String, File> params = (Map<String, File>) mBuilder.params;
				Set<String> keys = params.keySet();
				for (String key : keys) {
					File imgFile = params.get(key);
					if(imgFile.exists()){
						multiPartbuilder.addFormDataPart(key, imgFile.getName(),RequestBody.create(MediaType.parse("image/*"),imgFile));
					}
				}
			}
			body = multiPartbuilder.build();
			okhttp3.Request.Builder builder = new Request.Builder();
			builder.url(mBuilder.url);
			if(body != null)builder.post(body);
			configHeaders(builder, mBuilder.url);
			mOkPostRequest.execute(callBack, builder.build());
			mBuilder = null;
		}
	}

	public void postMultipart(final RequestCallBack callBack) {
		OkPostRequest mOkPostRequest = new OkPostRequest();
		if (mBuilder != null) {
			MultipartBody body = createMultipartRequestBody();
			okhttp3.Request.Builder builder = new Request.Builder();
			builder.url(mBuilder.url);
			if(body != null)builder.post(body);
			configHeaders(builder, mBuilder.url);
			Request request = builder.build();
			mOkPostRequest.execute(callBack, request);
			mBuilder = null;
		}
	}

	public void post(final RequestCallBack callBack) {
		OkPostRequest mOkPostRequest = new OkPostRequest();
		if (mBuilder != null) {
			RequestBody body = createRequestBody();
			okhttp3.Request.Builder builder = new Request.Builder();
			builder.url(mBuilder.url);
			// A null body, which comes from null params, is replaced by an empty one, because
			// OkHttp requires a body for POST.
			builder.post(body != null ? body : RequestBody.create(null, new byte[0]));
			configHeaders(builder, mBuilder.url);
			mOkPostRequest.execute(callBack, builder.build());
			mBuilder = null;
		}
	}

	/**
	 * Chooses form encoding only when a media type is set and it is not the JSON type; otherwise
	 * the params object is serialized to JSON with Gson. For example, with a form type and {a=1,
	 * b=2}, the body is a=1&b=2 and the caller's map is emptied.
	 */
	private RequestBody createRequestBody() {

		RequestBody body = null;
		// Null params give a null body; post and put then send an empty body.
		if (mBuilder.params != null) {
			//设置数据类型,Json或者Form方式
			if(mBuilder.mHttpMediaType != null){
				if (!mBuilder.mHttpMediaType.getMediaType().equals(HttpConfigs.HTTP_MEDIA_TYPE_JSON)) {
					FormBody.Builder postFormField = new FormBody.Builder();
					Map<String, String> params = (Map<String, String>) mBuilder.params;
					if(params != null && params.size() > 0){
						for (String key : params.keySet()) {
							postFormField.add(key, params.get(key));
						}
						params.clear();
					}

					body = postFormField.build();
				} else{
					body = RequestBody.create(MediaType.parse(HttpConfigs.HTTP_MEDIA_TYPE_JSON), new Gson().toJson(mBuilder.params));
				}
			}else{
				body = RequestBody.create(MediaType.parse(HttpConfigs.HTTP_MEDIA_TYPE_JSON), new Gson().toJson(mBuilder.params));
			}
		}
		return body;
	}

	// create multipart
	private MultipartBody createMultipartRequestBody() {
		MultipartBody.Builder builder = new MultipartBody.Builder();
		builder.setType(MultipartBody.FORM);
		Map<String, Object> params = (Map<String, Object>) (mBuilder.params);
		if (params != null && params.size() > 0) {
			for (String key : params.keySet()) {
				// File values become octet-stream parts named after the file and are skipped when
				// the file does not exist. Every other value is cast to String, so params must
				// hold only File or String values.
				if (params.get(key) instanceof File) {
					File file = (File) (params.get(key));
					if(file.exists()){
						RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
						builder.addFormDataPart(key, file.getName(), fileBody);
					}
				} else {
					builder.addFormDataPart(key, (String) (params.get(key)));
				}
			}
			params.clear();
		}
		return builder.build();
	}

	public void put(final RequestCallBack callBack) {
		if (mBuilder != null) {
			RequestBody body = createRequestBody();
			okhttp3.Request.Builder builder = new Request.Builder();
			builder.url(mBuilder.url);
			builder.put(body != null ? body : RequestBody.create(null, new byte[0]));
			configHeaders(builder, mBuilder.url);
			Request request = builder.build();
			OkPutRequest mOkPutRequest = new OkPutRequest();
			mOkPutRequest.execute(callBack, request);
			mBuilder = null;
		}
	}

	public void delete(final RequestCallBack callBack) {
		if (mBuilder != null) {
			RequestBody body = createRequestBody();
			okhttp3.Request.Builder builder = new Request.Builder();
			builder.url(mBuilder.url);
			configHeaders(builder, mBuilder.url);
			// DELETE carries a body only when params are set; otherwise a DELETE with no body is
			// sent.
			if(body != null){
				builder.delete(body);
			}else{
				builder.delete();
			}
			Request request = builder.build();
			OkDeleteRequest mOkDeleteRequest = new OkDeleteRequest();
			mOkDeleteRequest.execute(callBack, request);
			mBuilder = null;
		}
	}

	public void get(final RequestCallBack callBack) {
		if (mBuilder != null) {
			OkGetRequest mOkGetRequest = new OkGetRequest();
			String url = mBuilder.url;
			if (mBuilder.params != null) {
				Map<String, String> params = (Map<String, String>) mBuilder.params;
				if (params != null && params.size() > 0) {
					// Only a non-empty map is joined into the URL, by HttpAssembly.joinHttpUrl.
					// GET never sends a body.
					url = HttpAssembly.joinHttpUrl(params, url);
				}
			}
			Request.Builder builder = new Request.Builder();
			// 设置url&请求参数
			builder.url(url);
			configHeaders(builder, mBuilder.url);
			// 设置GET方式
			builder.get();
			Request request = builder.build();
			mOkGetRequest.execute(callBack, request);
			mBuilder = null;
		}
	}

	/**
	 * Collects the URL, parameters and optional media type. params is an Object, so each send
	 * method casts it to the map type it expects.
	 */
	public static final class Builder {
		private HttpMediaType mHttpMediaType = null;
		private String url;
		private Object params;

		public Builder setParams(Object params) {
			this.params = params;
			return this;
		}

		public Builder setUrl(String url) {
			this.url = url;
			return this;
		}
		/** 设置数据类型**/
		public Builder setMediaType(HttpMediaType value) {
			this.mHttpMediaType = value;
			return this;
		}

		public OkHttpRequest build() {
			return new OkHttpRequest(this);
		}
	}
}
