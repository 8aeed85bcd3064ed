package com.brarovia.newyunketang.view.home.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;

public class PayActivity2_ViewBinding implements Unbinder {
    public PayActivity2_ViewBinding(PayActivity2 target, View source) {
                target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field \'webView\'", WebView.class);
            }
}
