/*
 * Connects WIFIImportActivity's fields and clicks to its layout. The constructor looks up each
 * required view by id, stores it in the activity's package-visible fields, and sends taps on the
 * address, help and back views to the activity's single onClick, which tells them apart by id. The
 * back view gets only a listener and no field. unbind clears the same fields and listeners once,
 * and a second call throws.
 */
package com.brarovia.newyunketang.view.home.activity;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;

import butterknife.Unbinder;

import com.brarovia.newyunketang.R;

public class WIFIImportActivity_ViewBinding implements Unbinder {

    private WIFIImportActivity target;
    /**
     * The ipView, questionView and backView fields are kept only so that unbind can detach their
     * click listeners.
     */
    private View ipView;
    private View questionView;
    private View backView;

    public WIFIImportActivity_ViewBinding(final WIFIImportActivity target, View source) {
        this.target = target;
        // findRequiredView and its typed variants throw if the id is missing from the layout. The
        // quoted text names the field or method in that error.
        target.wifiNameTV = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.wifi_name, "field 'wifiNameTV'", TextView.class);
        View view = butterknife.internal.Utils.findRequiredView(source, R.id.ip, "field 'ipTV' and method 'onClick'");
        target.ipTV = butterknife.internal.Utils.castView(view, R.id.ip, "field 'ipTV'", TextView.class);
        ipView = view;
        // DebouncingOnClickListener drops a click that comes right after another, so a quick
        // double tap calls onClick only once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.progressBar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ContentLoadingProgressBar.class);
        target.fileNameTV = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.file_name, "field 'fileNameTV'", TextView.class);
        target.fileProgressTV = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.file_progress, "field 'fileProgressTV'", TextView.class);
        View view1 = butterknife.internal.Utils.findRequiredView(source, R.id.question, "field 'questionTV' and method 'onClick'");
        target.questionTV = butterknife.internal.Utils.castView(view1, R.id.question, "field 'questionTV'", TextView.class);
        questionView = view1;
        view1.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Back is bound only for clicks; the activity keeps no field for it.
        View view2 = butterknife.internal.Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        backView = view2;
        view2.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        WIFIImportActivity target = this.target;
        // Guards against unbinding twice: target is cleared just below, so any second call fails
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wifiNameTV = null;
        target.ipTV = null;
        target.progressBar = null;
        target.fileNameTV = null;
        target.fileProgressTV = null;
        target.questionTV = null;

        // Removing the listeners stops these views from holding references back to the activity.
        ipView.setOnClickListener(null);
        ipView = null;
        questionView.setOnClickListener(null);
        questionView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
