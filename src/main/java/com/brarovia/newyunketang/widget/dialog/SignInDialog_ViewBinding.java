package com.brarovia.newyunketang.widget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c_2;

import com.brarovia.newyunketang.R;

/**
 * Binds secondTV to R.id.second, whose text the countdown updates, and routes sign_in clicks to
 * SignInDialog.onClick.
 */
public class SignInDialog_ViewBinding implements Unbinder {
    public SignInDialog_ViewBinding(final SignInDialog target, View source) {
        target.secondTV = c_2.b(source, R.id.second, "field 'secondTV'", TextView.class);
        View view = c_2.a(source, R.id.sign_in, "method 'onClick'");
        view.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
    }
}
