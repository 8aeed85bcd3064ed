/*
 * Hosts a web page in a WebView set up for scripts and DOM storage, gives the page's scripts a
 * JsBridge object under the name Android, and keeps navigation inside the page's own site. Back
 * presses step through the WebView's history before leaving the activity, and the WebView is
 * stopped and destroyed when the activity is destroyed.
 */
package com.brarovia.newyunketang.view.manage.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseActivity;
import com.brarovia.newyunketang.bridge.JsBridge;
import com.brarovia.newyunketang.utils.AppInfo;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.utils.SystemBarUtils;

public class DistributeSaleActivity extends BaseActivity {

    WebView webView;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_h5_base;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        // Mixed-content control exists from API 21; with NEVER_ALLOW, a secure page does not load
        // insecure subresources.
        if (Build.VERSION.SDK_INT >= 21) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        SystemBarUtils.setLightStatusBar(this);
        WebSettings ws = webView.getSettings();
        ws.setUserAgentString(AppInfo.getUserAgent());
        ws.setSupportZoom(true);
        ws.setSupportMultipleWindows(true);
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        ws.setJavaScriptEnabled(true);
        ws.setLoadsImagesAutomatically(true);
        ws.setDomStorageEnabled(true);
        ws.setAppCacheEnabled(false);
        ws.setDefaultTextEncodingName("utf-8");
        ws.setGeolocationEnabled(false);

        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setScrollbarFadingEnabled(false);
        // Page scripts call the bridge as window.Android, and the bridge is given this activity.
        webView.addJavascriptInterface(new JsBridge(this), "Android");
        webView.loadUrl("https://live.example/h5inapp/#/");
        // With a WebViewClient set, links within the page's own site stay inside this WebView,
        // where its scripts reach JsBridge; a link to another site opens in the browser.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                LogUtils.info("loadUrl:" + url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // For a URL without a host, getHost returns null, so it also takes the
                // external-intent path.
                if ("live.example".equals(Uri.parse(url).getHost())) return false;
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                return true;
            }
        });
    }


    @Override
    public void onBackPressed() {
        // Example: after two in-site navigations, two back presses return to the start page and a
        // third closes the activity.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Destroying the WebView releases its native resources, and it must not be used after
        // destroy.
        if (webView != null) {
            webView.stopLoading();
            webView.removeAllViews();
            webView.destroy();
        }
        super.onDestroy();
    }
}
