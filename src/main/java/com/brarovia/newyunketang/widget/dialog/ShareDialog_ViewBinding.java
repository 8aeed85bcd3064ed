package com.brarovia.newyunketang.widget.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c_2;

import com.brarovia.newyunketang.R;

public class ShareDialog_ViewBinding implements Unbinder {
    /**
     * Cancel goes to onCancelClick. The five platform views all go to onClick, which picks the
     * platform by view id. A new platform needs both a binding here and a case there, or onClick
     * keeps the previous platform.
     */
    public ShareDialog_ViewBinding(final ShareDialog target, View source) {
        View view = c_2.a(source, R.id.cancel, "method 'onCancelClick'");
        view.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.onCancelClick(v);
            }
        });
        view = c_2.a(source, R.id.wechat, "method 'onClick'");
        view.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
        view = c_2.a(source, R.id.wechat_circle, "method 'onClick'");
        view.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
        view = c_2.a(source, R.id.qq, "method 'onClick'");
        view.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
        view = c_2.a(source, R.id.qq_circle, "method 'onClick'");
        view.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
        view = c_2.a(source, R.id.wei_bo, "method 'onClick'");
        view.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
    }
}
