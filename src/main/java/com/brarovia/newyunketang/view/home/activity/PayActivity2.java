/*
 * Hosts an in-app H5 payment flow. It reads the lesson and order extras into a PayOrderInfo, then
 * loads either the confirm-order page or the cashdesk page. It also exposes a JavaScript bridge
 * named Android, through which the page reads that order as JSON and reports whether the caller
 * should refresh. initViews must call readIntentExtras before setupWebView, because both the page
 * choice and the bridge read orderInfo. Navigation to WeChat or Alipay schemes is redirected to
 * external apps, and back presses walk the web history until one of the two entry pages is
 * reached.
 */
package com.brarovia.newyunketang.view.home.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseActivity;
import com.brarovia.newyunketang.model.dto.PayOrderInfo;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.utils.SystemBarUtils;

public class PayActivity2 extends BaseActivity {

    /**
     * Assigned from R.id.web_view by PayActivity2_ViewBinding.
     */
    WebView webView;
    private PayOrderInfo orderInfo;

    /**
     * Used by the bridge to serialize orderInfo with Gson's default settings.
     */
    private com.google.gson.Gson gson = new com.google.gson.GsonBuilder().create();

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_h5_base;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        SystemBarUtils.setLightStatusBar(this);

        readIntentExtras();
        setupWebView();
    }

    private void readIntentExtras() {
        // Absent extras give a lesson id of 0 and null strings. PayOrderInfo is built regardless,
        // so orderInfo is never null after this runs.
        int lesson_id = getIntent().getIntExtra("PayActivity2_EXTRA_LESSON_ID", 0);
        String extra_oum = getIntent().getStringExtra("PayActivity2_EXTRA_ORDER_OUM");
        String lessonType = getIntent().getStringExtra("PayActivity2_EXTRA_LESSON_TYPE");
        orderInfo = new PayOrderInfo(lesson_id, lessonType, extra_oum);
    }

    private void setupWebView() {
        // Mixed-content mode exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= 21) {
            //5.0以上开启混合模式加载
           webView.getSettings()
                    .setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        WebSettings settings = webView.getSettings();
        //支持变焦
        settings.setSupportZoom(true);
        //支持多窗口
        settings.setSupportMultipleWindows(true);
        //自动开启多窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //启用js
        settings.setJavaScriptEnabled(true);
        //自动加载图片
        settings.setLoadsImagesAutomatically(true);
        //启动DOM
        settings.setDomStorageEnabled(true);
        //关闭缓存
        settings.setAppCacheEnabled(false);
        //不使用缓存：
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //设置默认编码
        settings.setDefaultTextEncodingName("utf-8");
        //关闭定位
        settings.setGeolocationEnabled(false);
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setScrollbarFadingEnabled(false);
        // The bridge is added before loadUrl, so the page's scripts can call window.Android from
        // the first load.
        webView.addJavascriptInterface(new PayJsBridge(this), "Android");
        // An empty or null oum selects the confirm-order page; a present one goes straight to the
        // cashdesk.
        if (TextUtils.isEmpty(orderInfo.getOum()))
            webView.loadUrl("https://h5.example/h5inapp/#/confirmorder");
        else
            webView.loadUrl("https://h5.example/h5inapp/#/cashdesk");

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtils.log("url:" + url);
                //微信支付或者支付宝支付的逻辑处理
                if (url.startsWith("weixin://wap/pay?") || url.startsWith("alipays:") || url.startsWith("alipay")) {
                    try {
                        startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                    } catch (Exception e) {
                        LogUtils.log("拉起支付失败" + e.getLocalizedMessage());
                        Toast.makeText(getApplicationContext(), "请确保您的设备上已经安装微信或者支付宝", Toast
                                .LENGTH_LONG)
                                .show();
                    }
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    /**
     * Declared as an inner class so its methods can reach the enclosing activity's orderInfo, gson
     * and setResult. Methods marked JavascriptInterface are callable from page scripts and run on
     * a WebView thread, not the main thread.
     */
    public class PayJsBridge extends com.brarovia.newyunketang.bridge.JsBridge {

        public PayJsBridge(AppCompatActivity activity) {
            super(activity);
        }


        // 网页通知是否需要刷新数据
        @JavascriptInterface
        public void refreshData(boolean refresh) {
            LogUtils.log("JSCall：" + refresh);
            // The result reaches the caller only when this activity finishes, and each later call
            // overwrites the earlier one.
            PayActivity2.this.setResult(refresh ? RESULT_OK : RESULT_CANCELED);
        }


        @JavascriptInterface
        public String getPayOrderInfo() {
            // Null is returned only when orderInfo is unset, which the call order in initViews
            // rules out once the bridge is registered.
            String json = null;
            if (orderInfo != null) {
                LogUtils.log("jsCall:" + orderInfo);
                json = gson.toJson(orderInfo);
            }
            return json;
        }
    }

    @Override
    public void onBackPressed() {
        // Goes back in web history except on the two entry URLs, which are compared as exact
        // strings including the fragment. On those pages, or when there is no history, the
        // activity closes normally.
        if (webView != null && webView.canGoBack() && !webView.getUrl()
                .equals("https://h5.example/h5inapp/#/confirmorder") && !webView.getUrl()
                .equals("https://h5.example/h5inapp/#/cashdesk"))
            webView.goBack();
        else
            super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Same teardown as PayActivity: stop loading, detach children, destroy, then call super.
        if (webView != null) {
            webView.stopLoading();
            webView.removeAllViews();
            webView.destroy();
        }
        super.onDestroy();
    }
}
