package com.brarovia.newyunketang.widget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c_2;

import com.brarovia.newyunketang.R;

public class TipsDialog_ViewBinding implements Unbinder {
    /**
     * R.id.ok is stored as okTV and also routed to TipsDialog.onClick. The title and message views
     * are bound as fields only.
     */
    public TipsDialog_ViewBinding(final TipsDialog target, View source) {
        target.titleTV = c_2.b(source, R.id.title, "field 'titleTV'", TextView.class);
        target.tipsMsgTV = c_2.b(source, R.id.tips_msg, "field 'tipsMsgTV'", TextView.class);
        View view = c_2.a(source, R.id.ok, "field 'okTV' and method 'onClick'");
        target.okTV = c_2.a(view, R.id.ok, "field 'okTV'", TextView.class);
        view.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
    }
}
