/*
 * Assigns DistributeSaleActivity's WebView field from the source view with the web_view id, and
 * fails with an exception naming the field if the layout lacks that id.
 */
package com.brarovia.newyunketang.view.manage.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;

public class DistributeSaleActivity_ViewBinding implements Unbinder {
    public DistributeSaleActivity_ViewBinding(DistributeSaleActivity target, View source) {
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    }


    @Override
    public void unbind() {
    }
}
