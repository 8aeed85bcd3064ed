/*
 * Binds ExamActivity's WebView and title text into its fields and sends back-view clicks through a
 * debouncing listener to onClick. The back view is kept so unbind can remove its listener after
 * the fields are nulled.
 */
package com.brarovia.newyunketang.view.home.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;

public class ExamActivity_ViewBinding implements Unbinder {
    private ExamActivity target;

    private View backView;

    public ExamActivity_ViewBinding(final ExamActivity target, View source) {
        this.target = target;
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
        target.titleTV = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTV'", TextView.class);
        // back has no field on the activity and only triggers onClick, which opens the exit
        // dialog.
        View back = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        backView = back;
        back.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        ExamActivity target = this.target;
        // Calling unbind again after the first call throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
        target.titleTV = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
