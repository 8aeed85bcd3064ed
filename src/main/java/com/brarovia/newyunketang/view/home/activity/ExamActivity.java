/*
 * Shows an exam web page in a WebView, using the URL and title passed as intent extras. The
 * WebView is configured before the first load. The back view and the system back key both open a
 * confirmation dialog, and the activity finishes only when the user confirms. onDestroy tears down
 * the WebView before the base class runs.
 */
package com.brarovia.newyunketang.view.home.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseActivity;
import com.brarovia.newyunketang.utils.SystemBarUtils;
import com.brarovia.newyunketang.widget.dialog.MultiChoiceDialog;

public class ExamActivity extends BaseActivity {
    /**
     * Both view fields are assigned by ExamActivity_ViewBinding.
     */
    WebView webView;
    TextView titleTV;
    /**
     * Kept so the exit dialog can name the page being left.
     */
    private String pageTitle;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_exam;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        // With no URL extra, url is null.
        String url = getIntent().getStringExtra("ExamActivity_EXTRA_URL");
        pageTitle = getIntent().getStringExtra("ExamActivity_EXTRA_TITLE");
        titleTV.setText(pageTitle);

        SystemBarUtils.setLightStatusBar(ExamActivity.this);
        // Settings must be applied before loadUrl so the first page already runs with JavaScript
        // and DOM storage enabled.
        initWebView();
        webView.loadUrl(url);
    }

    private void initWebView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //5.0以上在https页面中只允许加载http的图片等被动内容，不允许http脚本(5.0以下默认允许，5.0+默认禁止)
            webView.getSettings()
                    .setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Only passive mixed content is allowed from API 21. JavaScript, window opening and DOM storage are
        // enabled, while app cache and geolocation are turned off.
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptCanOpenWindowsAutomatically(true); //window相关的js
        settings.setJavaScriptEnabled(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setAppCacheEnabled(false); //APP缓存
        settings.setDefaultTextEncodingName("utf-8");
        settings.setGeolocationEnabled(false);

        // Scroll bars are drawn over the content at the view's edge, and turning off fading keeps
        // them visible at all times.
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setScrollbarFadingEnabled(false);

        // A plain WebViewClient makes link navigation load inside this WebView instead of opening
        // an external browser.
        webView.setWebViewClient(new WebViewClient());
    }

    /**
     * The only bound click source is the back view, so every call opens the exit dialog.
     */
    public void onClick(View view) {
        showExitDialog();
    }

    private void showExitDialog() {
        MultiChoiceDialog dialog = new MultiChoiceDialog();
        Bundle bundle = new Bundle();
        // When the title extra is missing, the concatenation inserts the text "null".
        bundle.putString("Tips_Dialog_DIALOG_MSG", "您即将离开" + pageTitle);
        bundle.putString("Tips_Dialog_DIALOG_TITLE", getResources().getString(android.R.string.dialog_alert_title));
        dialog.setArguments(bundle);
        dialog.setListener(new MultiChoiceDialog.MultiChoiceListener() {
            @Override
            public void onConfirm() {
                finish();
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.show(getSupportFragmentManager(), "multiChoiceDialog");
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the back key never closes the screen directly; only the dialog's
        // confirm path calls finish.
        showExitDialog();
    }

    @Override
    protected void onDestroy() {
        // The WebView is stopped, emptied and destroyed before super.onDestroy, and the null check
        // covers a view that was never bound or has already been cleared.
        if (webView != null) {
            webView.stopLoading();
            webView.removeAllViews();
            webView.destroy();
        }
        super.onDestroy();
    }
}
