package com.brarovia.newyunketang.widget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c_2;

import com.brarovia.newyunketang.R;

public class UpdateDialog_ViewBinding implements Unbinder {
    /**
     * update_content and version_name are bound as fields. cancel is bound as both cancelTV and a
     * click target, and ok as a click target only. Both clicks go to UpdateDialog.onClick, which
     * branches on view id.
     */
    public UpdateDialog_ViewBinding(final UpdateDialog target, View source) {
        target.updateContentTV = c_2.b(source, R.id.update_content, "field 'updateContentTV'", TextView.class);
        View view = c_2.a(source, R.id.cancel, "field 'cancelTV' and method 'onClick'");
        target.cancelTV = c_2.a(view, R.id.cancel, "field 'cancelTV'", TextView.class);
        view.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
        target.versionNameTV = c_2.b(source, R.id.version_name, "field 'versionNameTV'", TextView.class);
        view = c_2.a(source, R.id.ok, "method 'onClick'");
        view.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
    }
}
