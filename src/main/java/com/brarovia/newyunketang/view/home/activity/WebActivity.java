/*
 * Shows a web page whose address comes from the launching intent. initViews sets a light status
 * bar and calls loadPage, which fills the title, configures the WebView and loads the address. The
 * back view, wired by WebActivity_ViewBinding, closes the page, and onDestroy stops and destroys
 * the WebView.
 */
package com.brarovia.newyunketang.view.home.activity;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseActivity;
import com.brarovia.newyunketang.utils.AppInfo;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.utils.SystemBarUtils;
import com.brarovia.newyunketang.utils.UserManager2;

public class WebActivity extends BaseActivity {

    WebView webView;
    TextView titleTV;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_web_banner;
    }

    /**
     * Left empty, since this page has no presenter to inject.
     */
    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        SystemBarUtils.setLightStatusBar(this);
        loadPage();
    }

    /**
     * The URL comes only from the WebBannerActivity_EXTRA_URL extra, so callers must set it. The
     * title is the signed-in user's school; help pages open in offline mode too, with no user.
     */
    private void loadPage() {
        if (UserManager2.getInstance().getUserInfo() != null) {
            // The title shows the agency name from the user's school info.
            titleTV.setText(UserManager2.getInstance().getUserInfo().getAboutSchoolInfo().getAgency_name());
        }
        String url = getIntent().getStringExtra("WebBannerActivity_EXTRA_URL");
        LogUtils.log("url=" + url);
        WebSettings webSettings = webView.getSettings();
        // The app's own user agent string is sent with this WebView's requests.
        webSettings.setUserAgentString(AppInfo.getUserAgent());
        //支持javascript
        webSettings.setJavaScriptEnabled(true);
        // 设置可以支持缩放
        webSettings.setSupportZoom(true);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        // App cache is off while DOM storage is on, so pages can use web storage but nothing goes
        // into the application cache.
        webSettings.setAppCacheEnabled(false);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setGeolocationEnabled(false);
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setScrollbarFadingEnabled(false);

        // Setting a plain WebViewClient keeps link navigation inside this WebView instead of
        // handing it to an external browser.
        webView.setWebViewClient(new WebViewClient());

        webView.loadUrl(url);

    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Stops any load and destroys the WebView before the superclass runs. The null check
        // covers the case where the view was never bound.
        if (webView != null) {
            webView.stopLoading();
            webView.removeAllViews();
            webView.destroy();
        }
        super.onDestroy();
    }
}
