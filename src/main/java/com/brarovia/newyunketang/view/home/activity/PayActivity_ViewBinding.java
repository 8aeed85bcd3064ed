/*
 * Binds PayActivity's WebView from R.id.web and routes clicks on R.id.back to onCLick. It keeps
 * the back view so that unbind can remove its listener, and unbind nulls target first, so a second
 * call throws IllegalStateException.
 */
package com.brarovia.newyunketang.view.home.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;

public class PayActivity_ViewBinding implements Unbinder {
    private PayActivity target;
    private View backView;

    public PayActivity_ViewBinding(PayActivity target, View source) {
        this.target = target;
                target.webView = Utils.findRequiredViewAsType(source, R.id.web, "field \'webView\'", WebView.class);
        
                View view;
view = Utils.findRequiredView(source, R.id.back, "method \'onCLick\'");
                backView = view;
                // DebouncingOnClickListener drops further clicks until its posted reset runs, so a
                // quick double tap calls onCLick once.
                view.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onCLick(v);
                    }
                });
            }

    @Override
    public void unbind() {
        PayActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;

        // Removing the listener releases the anonymous class, which still holds the captured
        // target even after the field is nulled.
        backView.setOnClickListener(null);
        backView = null;
    }
}
