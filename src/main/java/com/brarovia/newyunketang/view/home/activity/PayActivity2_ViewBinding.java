/*
 * Looks up the activity's WebView by R.id.web_view when constructed and clears the reference in
 * unbind. findRequiredViewAsType throws if the view is absent or of another type. Because target
 * is nulled on the first unbind, a second call throws IllegalStateException.
 */
package com.brarovia.newyunketang.view.home.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;

public class PayActivity2_ViewBinding implements Unbinder {
    private PayActivity2 target;

    public PayActivity2_ViewBinding(PayActivity2 target, View source) {
        this.target = target;
                target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field \'webView\'", WebView.class);
            }

    @Override
    public void unbind() {
        PayActivity2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
    }
}
