/*
 * Binds WebActivity's web view and title to their layout ids and sends taps on the back view to
 * the activity's onClick, which finishes the page. unbind clears both fields and the listener.
 * Calling unbind twice throws, because target is set to null on the first call.
 */
package com.brarovia.newyunketang.view.home.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brarovia.newyunketang.R;

public class WebActivity_ViewBinding implements Unbinder {

    private WebActivity target;
    private View backView;

    public WebActivity_ViewBinding(final WebActivity target, View source) {
        this.target = target;
        // Each lookup throws if its id is missing from the layout, so construction never leaves
        // these fields null.
        target.webView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.web, "field 'webView'", WebView.class);
        target.titleTV = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTV'", TextView.class);
        View view = butterknife.internal.Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        WebActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
        target.titleTV = null;

        // Removing the listener stops the back view from holding a reference to the activity.
        backView.setOnClickListener(null);
        backView = null;
    }
}
