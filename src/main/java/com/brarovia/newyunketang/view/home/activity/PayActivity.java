/*
 * Opens a checkout page in a WebView for either a recorded lesson or a live session, passing the
 * signed-in user's OAuth token pair in the address, and hands WeChat or Alipay payment links off
 * to the payment apps. initViews reads the intent extras, builds the URL, configures the WebView,
 * installs a WebViewClient that intercepts navigation, and loads the page. onDestroy tears the
 * WebView down. The webView field must already be bound from the layout by
 * PayActivity_ViewBinding, which also routes the back view's click to onCLick.
 */
package com.brarovia.newyunketang.view.home.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseActivity;
import com.brarovia.newyunketang.local.table.UserInfo;
import com.brarovia.newyunketang.utils.AppInfo;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.utils.SystemBarUtils;
import com.brarovia.newyunketang.utils.UserManager2;
import com.brarovia.newyunketang.widget.dialog.MultiChoiceDialog;

@Deprecated
public class PayActivity extends BaseActivity {
    /**
     * Assigned by PayActivity_ViewBinding from R.id.web and cleared in its unbind; read in
     * initViews and onDestroy.
     */
    WebView webView;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_pay;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        SystemBarUtils.setLightStatusBar(this);
        LogUtils.log("支付");
        // Missing extras default to 0 for both ids and to null for the order suffix. With both ids
        // at 0 no URL is built, and initViews returns before touching the WebView.
        int lesson_id = getIntent().getIntExtra("PayActivity_EXTRA_LESSON_ID", 0);
        int live_id = getIntent().getIntExtra("PayActivity_EXTRA_LIVE_ID", 0);
        String extra_oum = getIntent().getStringExtra("PayActivity_EXTRA_ORDER_ID");

        UserInfo userInfo = UserManager2.getInstance()
                .getUserInfo();
        // getUserInfo must return a user with a non-null token here, because the contains call on
        // the next step dereferences it. The token and secret then become raw path segments or
        // query values.
        String oauth_token = userInfo.getOauth_token();
        String oauth_token_secret = userInfo.getOauth_token_secret();
        // A token containing a slash makes initViews return before the WebView is configured or
        // loaded, so the page stays blank.
        if (oauth_token.contains("/")) {
            return;
        }
        // The lesson id takes priority: when both ids are positive, only the lesson URL is built.
        okhttp3.HttpUrl url = null;
        if (lesson_id > 0) {
            okhttp3.HttpUrl.Builder builder = new okhttp3.HttpUrl.Builder();
            // The path takes the form /app/videoBuy/{lesson}/{token}/{secret}/, and the final
            // empty segment makes it end in a slash. For lesson 42 the path starts
            // /app/videoBuy/42/ followed by the two token values, each percent-encoded by HttpUrl
            // where needed.
            url = builder
                    .scheme("https")
                    .host("checkout.example")
                    .addPathSegment("app")
                    .addPathSegment("videoBuy")
                    .addPathSegment(String.valueOf(lesson_id))
                    .addPathSegment(oauth_token)
                    .addPathSegment(oauth_token_secret)
                    .addPathSegment("")
                    .build();
        } else if (live_id > 0) {
            okhttp3.HttpUrl.Builder builder = new okhttp3.HttpUrl.Builder();
            // Live orders put everything in query parameters instead: lid carries the live id (for
            // example lid=7), and the token pair goes in token and token_secret.
            url = builder
                    .scheme("https")
                    .host("orders.example")
                    .addPathSegment("index.php")
                    .addQueryParameter("app", "live")
                    .addQueryParameter("mod", "Live")
                    .addQueryParameter("act", "toOrder")
                    .addQueryParameter("lid", String.valueOf(live_id))
                    .addQueryParameter("token", String.valueOf(oauth_token))
                    .addQueryParameter("token_secret", String.valueOf(oauth_token_secret))
                    .build();
        }

        if (url == null)
            return;
        String urlStr = url.url()
                .toString();

        // The order suffix is appended verbatim, with no separator or encoding. The caller must
        // therefore shape it to follow either the trailing slash or the last query value.
        if (!TextUtils.isEmpty(extra_oum))
            urlStr += extra_oum;

        // Settings are applied before loadUrl, so the first request already carries the app's
        // User-Agent and runs with JavaScript and DOM storage enabled.
        WebSettings settings = webView.getSettings();
        //设置User-Agent
        settings.setUserAgentString(AppInfo.getUserAgent());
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
        //设置默认编码
        settings.setDefaultTextEncodingName("utf-8");
        //关闭定位
        settings.setGeolocationEnabled(false);
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setScrollbarFadingEnabled(false);
        //设置WebViewClient
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                LogUtils.print("url=" + url);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                LogUtils.print("正在跳转url=" + url);
                // Returning true keeps the WebView from trying to load the custom scheme itself;
                // the intent lets whichever app handles the link take over.
                if (url.startsWith("weixin://wap/pay?")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                    return true;
                } else if (url.startsWith("alipays:") || url.startsWith("alipay")) {
                    try {
                        startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                        LogUtils.log("拉起支付宝中....");
                    } catch (Exception e) {
                        LogUtils.log("拉起支付宝失败" + e.getLocalizedMessage());
                        // onConfirm opens a fixed https address in whatever app handles web links;
                        // onCancel does nothing.
                        showAlipayMissingDialog(new MultiChoiceDialog.MultiChoiceListener() {
                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onConfirm() {
                                Uri alipayUri = Uri.parse("https://d.alipay" + ".com");
                                startActivity(new Intent(Intent.ACTION_VIEW, alipayUri));
                            }
                        });

                    }
                    // True is returned whether or not the launch succeeded, so the WebView never
                    // navigates to an alipay URL.
                    return true;
                } else {
                    // Any other URL falls back to the default behaviour, which lets the WebView
                    // load it itself.
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }
        });
        webView.loadUrl(urlStr);
    }

    /**
     * Builds a MultiChoiceDialog with a title and a message in its argument Bundle under the
     * Tips_Dialog_ keys, and attaches the given listener.
     */
    private void showAlipayMissingDialog(MultiChoiceDialog.MultiChoiceListener listener) {
        MultiChoiceDialog dialog = new MultiChoiceDialog();
        Bundle bundle = new Bundle();
        bundle.putString("Tips_Dialog_DIALOG_TITLE", "支付宝未安装");
        bundle.putString("Tips_Dialog_DIALOG_MSG", "未检测到支付宝客户端，请安装后重试。");
        dialog.setArguments(bundle);
        dialog.setListener(listener);
    }

    /**
     * Bound to the back view's click by PayActivity_ViewBinding; finishing leads on to onDestroy
     * below.
     */
    public void onCLick(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Stops any pending load and detaches child views before destroy releases the WebView. The
        // null check lets onDestroy run even if binding never set the field.
        if (webView != null) {
            webView.stopLoading();
            webView.removeAllViews();
            webView.destroy();
        }
        super.onDestroy();
    }
}
