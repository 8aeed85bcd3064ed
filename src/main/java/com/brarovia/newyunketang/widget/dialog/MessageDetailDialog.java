/*
 * Shows one message in a dialog. initViews reads the message type and a MessageEntity.MessageInfo
 * from the fragment arguments, labels the type, formats the timestamp and sets the title. It then
 * renders the message body as HTML in a WebView that loadHtml configures.
 * MessageDetailDialog_ViewBinding supplies the views, and getArguments must be non-null when
 * initViews runs.
 */
package com.brarovia.newyunketang.widget.dialog;

import android.os.Build;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseDialogFragment;
import com.brarovia.newyunketang.model.entity.MessageEntity;
import com.brarovia.newyunketang.utils.AppInfo;
import com.brarovia.newyunketang.utils.ScreenUtils;
import com.brarovia.video.local.TimeFormatter;

public class MessageDetailDialog extends BaseDialogFragment {
    TextView messageTypeTV;
    TextView messageTimeTV;
    TextView messageTitleTV;
    WebView webView;
    private int messageType = 0;

    @Override
    protected Integer getLayoutRes() {
        return R.layout.dialog_message;
    }

    private void loadHtml(String str) {
        // setMixedContentMode exists only from API 21, so older releases skip it.
        if (Build.VERSION.SDK_INT >= 21) {
            this.webView.getSettings().setMixedContentMode(0);
        }
        WebSettings settings = this.webView.getSettings();
        settings.setUserAgentString(AppInfo.getUserAgent());
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setJavaScriptEnabled(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setAppCacheEnabled(false);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setGeolocationEnabled(false);
        this.webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        this.webView.setScrollbarFadingEnabled(false);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        this.webView.setWebViewClient(new WebViewClient());
        // The body string is loaded as UTF-8 HTML with neither a base URL nor a history URL.
        this.webView.loadDataWithBaseURL(null, str, "text/html", "UTF-8", null);
    }

    @Override
    protected void initViews() {
        this.messageType = getArguments().getInt("MessageFragment_EXTRA_MESSAGE_TYPE");
        // Bundle.getInt returns 0 for a missing key, so an absent type gets the school label. Any
        // nonzero value gets the system label.
        this.messageTypeTV.setText(this.messageType == 0 ? R.string.message_type_school : R.string.message_type_system);
        MessageEntity.MessageInfo messageInfo = getArguments().getParcelable("MessageDetailDialog_EXTRA_MESSAGE_INFO");
        // Without message info, only the type label is filled; time, title and web view keep their
        // layout state.
        if (messageInfo != null) {
            // ctime is in seconds
            this.messageTimeTV.setText(TimeFormatter.formatTime(messageInfo.getCtime().longValue() * 1000));
            this.messageTitleTV.setText(messageInfo.getTitle());
            loadHtml(messageInfo.getMessage());
        }
    }

    @Override
    protected Integer getThemeRes() {
        return null;
    }

    @Override
    protected Integer getDialogHeight() {
        return null;
    }

    @Override
    protected Integer getDialogWidth() {
        return Integer.valueOf(Math.round(((float) ScreenUtils.getScreenWidth()) * 0.9f));
    }
}
