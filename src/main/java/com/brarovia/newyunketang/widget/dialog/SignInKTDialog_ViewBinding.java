package com.brarovia.newyunketang.widget.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c_2;

import com.brarovia.newyunketang.R;

public final class SignInKTDialog_ViewBinding implements Unbinder {
    public SignInKTDialog_ViewBinding(final SignInKTDialog target, View source) {
        // Only the sign_in view is bound. There are no field bindings, just the click route to
        // onClick.
        View view = c_2.a(source, R.id.sign_in, "method 'onClick'");
        view.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.onClick(v);
                throw null;
            }
        });
    }
}
