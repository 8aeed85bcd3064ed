package com.brarovia.newyunketang.view.manage.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;

public class BindActiveCodeActivity_ViewBinding implements Unbinder {
    public BindActiveCodeActivity_ViewBinding(BindActiveCodeActivity bindActiveCodeActivity, View view) {
        bindActiveCodeActivity.activeCodeET = Utils.findRequiredViewAsType(view, R.id.active_code, "field 'activeCodeET'", EditText.class);
        // The bind view is both a field and a click target, so it is looked up once and then cast.
        // findRequiredView throws if the layout lacks this id.
        View bindView = Utils.findRequiredView(view, R.id.bind, "field 'bindTV' and method 'onClick'");
        bindActiveCodeActivity.bindTV = Utils.castView(bindView, R.id.bind, "field 'bindTV'", TextView.class);
        bindView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                bindActiveCodeActivity.onClick(view);
            }
        });
        Utils.findRequiredView(view, R.id.back, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                bindActiveCodeActivity.onClick(view);
            }
        });
    }
}
