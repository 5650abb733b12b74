/*
 * Holds the one shared OkHttpClient used by the request classes, along with a blocking JSON POST
 * helper and a plain-text GET. Every call through the client first has its URL passed through
 * HttpConfigs.route. On a 401 reply, the client notifies the listener set by
 * setOnTokenFuilerListener. reloadLogin posts the credentials stored in HttpLib to HttpLib's
 * auto-login URL through syncPost. pareUrlTxtInfo uses HttpURLConnection instead of the client, so
 * it calls route itself.
 */
package com.cydadex.okhttp.http;

import androidx.collection.ArrayMap;

import com.google.gson.Gson;
import com.cydadex.okhttp.configs.HttpConfigs;
import com.cydadex.okhttp.interfaces.OnTokenFuilerListener;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpManage {
    private static HttpManage mHttpManage;
    private Cache mCache = null;
    private OkHttpClient mClient = null;

    private OnTokenFuilerListener mOnTokenFuilerListener = null;

    /**
     * Interceptors run in the order they are added, so the token check wraps the routing
     * interceptor and sees the response from the rewritten URL. The interceptor fields are
     * declared further down, but instance initializers run before this constructor body, so they
     * are already set here. Each timeout is 30 seconds.
     */
    private HttpManage() {
        mClient = new OkHttpClient.Builder()
                .connectTimeout(HttpConfigs.HTTP_CONNECTION_TIME, TimeUnit.SECONDS)
                .readTimeout(HttpConfigs.HTTP_CONNECTION_TIME, TimeUnit.SECONDS)
                .writeTimeout(HttpConfigs.HTTP_CONNECTION_TIME, TimeUnit.SECONDS)
                //token失效拦截器
                .addInterceptor(TOKEN_EXPIRED_INTERCEPTOR)
                //替身服务器路由
                .addInterceptor(STAND_IN_ROUTE_INTERCEPTOR)
                .build();
    }

    /**
     * Creates the instance lazily. The second null check inside the lock stops two threads from
     * both constructing one.
     */
    public static HttpManage get() {
        if (mHttpManage == null) {
            synchronized (HttpManage.class) {
                if (mHttpManage == null) {
                    mHttpManage = new HttpManage();
                }
            }
        }
        return mHttpManage;
    }

    public OkHttpClient getOkhttp() {
        return mClient;
    }

    /**
     * 在线缓存
     */
    private final Interceptor REWRITE_RESPONSE_INTERCEPTOR = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
          //包装请求
          Response originalResponse = chain.proceed(chain.request());
          // The header is replaced when it is missing or forbids reuse. For example, "no-cache"
          // becomes "public, max-age=864000", which is 60*60*24*10 seconds, or ten days. Any other
          // Cache-Control value is passed on unchanged.
          String cacheControl = originalResponse.header("Cache-Control");
          //没有缓存表头或表头禁止缓存时改写
          if (cacheControl == null
                  || cacheControl.contains("no-store")
                  || cacheControl.contains("no-cache")
                  || cacheControl.contains("must-revalidate")
                  || cacheControl.contains("max-age=0")) {
            int maxAge = 60 * 60 * 24 * 10;//10天
            //设置缓存方式
            return originalResponse.newBuilder().header("Cache-Control", "public, max-age=" + maxAge).build();
          } else {
            return originalResponse;
          }
        }
      };

    /**
     * token失效处理
     */
    private final Interceptor TOKEN_EXPIRED_INTERCEPTOR = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {

          Response response = chain.proceed(chain.request());
          //出現401錯誤
          if (response.code() == HttpConfigs.HTTP_TOKEN_OVERUDE_CODE) {
            // Without a listener, the 401 response is returned untouched. With one, the listener
            // is told first and the response is closed before it is returned.
            if(mOnTokenFuilerListener != null){
              mOnTokenFuilerListener.onTokenFuiler();
              response.close();
            }
          }
          return response;
        }
    };

    /**
     * Sends every call to the stand-in server when one is set (HttpConfigs.route).
     */
    private final Interceptor STAND_IN_ROUTE_INTERCEPTOR = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
          Request request = chain.request();
          // Rebuilds the request with the routed URL, keeping its method, headers and body.
          return chain.proceed(request.newBuilder().url(HttpConfigs.route(request.url().toString())).build());
        }
    };

    /**
     * Wraps AccountName, AccountPwd and a fixed tci_id of "1" in a RequestParams, serializes it
     * with Gson and posts it synchronously. The result is the raw reply text, or null.
     */
    private String reloadLogin(){
      ArrayMap<String,Object> hashMap = new ArrayMap<>();
      RequestParams params = RequestParams.getNewRequestParams();
      hashMap.put("AccountName",HttpLib.getUserName());
      hashMap.put("AccountPwd",HttpLib.getPassword());
      hashMap.put("tci_id","1");
      params.setParams(hashMap);
      return syncPost(HttpLib.getAutoLoginUrl(),new Gson().toJson(params));
    }
  // ---------------------------------------- 同步 --------------------------------------//
  public synchronized String syncPost(final String url, String content) {
    try {
      final Request request = buildPostRequest(url, content);
      final Response response = getOkhttp().newCall(request).execute();
      return response.body().string();
    } catch (Exception e) {
    }
    return null;
  }

  // ---------------------------------------- 私有方法 --------------------------------------//
  private static Request buildPostRequest(final String url, String content) {
    final RequestBody requestBody = RequestBody.create(MediaType.parse(HttpConfigs.HTTP_MEDIA_TYPE_JSON), content);
    final Request.Builder builder = new Request.Builder();
    builder.url(url);
    builder.post(requestBody);
    return builder.build();
  }


    public void setOnTokenFuilerListener(OnTokenFuilerListener onTokenFuilerListener) {
        mOnTokenFuilerListener = onTokenFuilerListener;
    }

    /**
     * Lines are joined with no separator, so "a\nb" comes back as "ab". An error before reading
     * yields an empty string, and an error during reading yields the text read so far.
     */
    public String pareUrlTxtInfo(String path){
    String message = "";
    BufferedReader br = null;
    URL url = null;
    try {
      url = new URL(HttpConfigs.route(path));
      HttpURLConnection conn = (HttpURLConnection) url.openConnection();
      // 设置get方式连接
      conn.setRequestMethod("GET");
      // 设置连接
      conn.connect();
      // 取返回的数据
      br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
      String strCurrentLine;
      while ((strCurrentLine = br.readLine()) != null) {
        message += strCurrentLine;
      }
    } catch (Exception e) {
      System.out.println("");
    } finally {
      try {
        if(br != null){
          br.close();
        }
      } catch (IOException e) {
        System.out.println("");
      }
    }
    return message;
  }

}
