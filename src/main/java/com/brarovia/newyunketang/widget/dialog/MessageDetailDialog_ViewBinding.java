/*
 * Fills MessageDetailDialog's type, time and title labels and its WebView from the inflated
 * layout, failing immediately if any id is missing or of the wrong type. unbind nulls all four
 * fields and refuses a second call. No listeners are attached, so there is nothing else to detach.
 */
package com.brarovia.newyunketang.widget.dialog;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;

public class MessageDetailDialog_ViewBinding implements Unbinder {
    private MessageDetailDialog target;

    public MessageDetailDialog_ViewBinding(final MessageDetailDialog target, View source) {
        this.target = target;
        target.messageTypeTV = Utils.findRequiredViewAsType(source, R.id.message_type, "field 'messageTypeTV'", TextView.class);
        target.messageTimeTV = Utils.findRequiredViewAsType(source, R.id.message_time, "field 'messageTimeTV'", TextView.class);
        target.messageTitleTV = Utils.findRequiredViewAsType(source, R.id.message_title, "field 'messageTitleTV'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    }

    @Override
    public void unbind() {
        MessageDetailDialog target = this.target;
        // The target is cleared before its fields, so a repeated call stops here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.messageTypeTV = null;
        target.messageTimeTV = null;
        target.messageTitleTV = null;
        target.webView = null;
    }
}
