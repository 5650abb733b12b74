/*
 * Shows the privacy policy (type 0) or user agreement (type 1) in a WebView, choosing the page
 * from the application's display name. start passes the type as an intent extra, and initViews
 * reads it, sets the title and loads the page. The WebViewClient attached in setListener falls
 * back to local content when the main page fails. That fallback is bundled asset HTML for the
 * policy, and a string resource with the app name substituted for the agreement.
 */
package com.eldaren.privacyagreement;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Build;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cydadex.library.base.MTitleBaseActivity;
import com.cydadex.library.utils.StringUtils;
import com.cydadex.library.viewmodel.ViewModel;
import com.eldaren.privacyagreement.databinding.ArreementContentBinding;

/**
 * * 类描述： 服务协议
 */
public class AreementActivity extends MTitleBaseActivity<ViewModel, ArreementContentBinding> {

    /**
     * Any value other than 0 or 1 sets no title, loads no page and makes the fallback do nothing.
     */
    private int type = 0;

    public static void start(Context context, int type) {
        Intent intent = new Intent();
        intent.putExtra("type", type);
        intent.setClass(context, AreementActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.arreement_content;
    }

    @Override
    public void initViews() {
        setViewModel(new ViewModel());
        //TextView可滚动
        getBinding().textContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        // A missing extra defaults to 0, the privacy policy.
        type = getIntent().getIntExtra("type", 0);
        String appName = StringUtils.getAppName(getApplication());
        // Four known app names each get their own page; any other name gets the last, default
        // page.
        if (type == 0) {
            setToolBarTitle("隐私政策");
            if (appName.equals("壁纸大全")) {
                initWebView("http://docs.example/wall/txwallpaper.html");
            } else if (appName.equals("桌面壁纸")) {
                initWebView("http://docs.example/wall/vivowallpaper.html");
            } else if (appName.equals("花仙壁纸大全")) {
                initWebView("http://docs.example/wall/hxwallpaper.html");
            } else if (appName.equals("仙气桌面壁纸")) {
                initWebView("http://docs.example/wall/xianqiwallpaper.html");
            } else {
                initWebView("http://docs.example/wall/miwallpaper.html");
            }
        } else if (type == 1) {
            if (appName.equals("壁纸大全")) {
                initWebView("http://docs.example/wall/bzdq_agreement.html");
            } else if (appName.equals("桌面壁纸")) {
                initWebView("http://docs.example/wall/zm_agreement.html");
            } else if (appName.equals("花仙壁纸大全")) {
                initWebView("http://docs.example/wall/hx_agreement.html");
            } else if (appName.equals("仙气桌面壁纸")) {
                initWebView("http://docs.example/wall/xianqi_agreement.html");
            } else {
                initWebView("http://docs.example/wall/mi_agreement.html");
            }
            setToolBarTitle("用户协议");
        }
    }

    private void initWebView(String url) {
        // Making the WebView visible here also restores it for the policy fallback, which loads
        // through this method.
        getBinding().mWebView.setVisibility(View.VISIBLE);
        getBinding().mWebView.getSettings().setJavaScriptEnabled(true);//支持js
        getBinding().mWebView.loadUrl(url);
    }

    private void loadAssetsHtml() {
        if (type == 0) {
            //加载本地 assets 静态HTML
            initWebView("file:///android_asset/sub.html");
        } else if (type == 1) {
            getBinding().mWebView.setVisibility(View.GONE);
            getBinding().textContent.setVisibility(View.VISIBLE);
            String content = getResources().getString(R.string.miservice_agreement);
            // replaceAll takes a regex, and the literal app name holds no special characters, so
            // every occurrence is replaced with the current name.
            content = content.replaceAll("壁纸大全", StringUtils.getAppName(getApplication()));
            getBinding().textContent.setText(content);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void setListener() {
        getBinding().mWebView.setWebViewClient(mWebViewClient);
    }

    WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // From API 23 the request-based overload below also fires, and its super call forwards
            // main-frame errors to this method, so returning here keeps the fallback from running
            // twice.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                return;
            }
            loadAssetsHtml();
        }

        @TargetApi(Build.VERSION_CODES.M)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Failures of subresources such as images or scripts are ignored; only the main
            // document triggers the fallback.
            if (request.isForMainFrame()) {
                loadAssetsHtml();
            }
        }

        @TargetApi(Build.VERSION_CODES.M)
        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            // HTTP error statuses on the main document also switch to local content.
            if (request.isForMainFrame()) {
                loadAssetsHtml();
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            //证书无效时不继续加载，改用本地内容
            handler.cancel();
            loadAssetsHtml();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //关闭webView
        getBinding().mWebView.destroy();
    }
}
