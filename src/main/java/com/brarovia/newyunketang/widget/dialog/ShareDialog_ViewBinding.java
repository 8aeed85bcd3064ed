/*
 * Connects ShareDialog to its inflated layout. The constructor finds the cancel button and the
 * five platform buttons in source, keeps each in a field, and gives each a debouncing click
 * listener that forwards to onCancelClick or onClick. unbind detaches those listeners and drops
 * the references, and it can succeed only once per binding.
 */
package com.brarovia.newyunketang.widget.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;

public class ShareDialog_ViewBinding implements Unbinder {
    private ShareDialog target;
    private View cancelView;
    private View wechatView;
    private View wechatCircleView;
    private View qqView;
    private View qqCircleView;
    private View weiBoView;

    public ShareDialog_ViewBinding(final ShareDialog target, View source) {
        this.target = target;
        // findRequiredView throws IllegalStateException when the id is absent from source; the
        // string names the bound method in that error message.
        View view = Utils.findRequiredView(source, R.id.cancel, "method 'onCancelClick'");
        cancelView = view;
        // DebouncingOnClickListener ignores further clicks until its re-enable, posted to the main
        // thread, has run, so a fast double tap reaches the dialog once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCancelClick(v);
            }
        });
        // All five platform buttons share onClick, which tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.wechat, "method 'onClick'");
        wechatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.wechat_circle, "method 'onClick'");
        wechatCircleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.qq, "method 'onClick'");
        qqView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.qq_circle, "method 'onClick'");
        qqCircleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.wei_bo, "method 'onClick'");
        weiBoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ShareDialog target = this.target;
        // Clearing target first makes a second unbind fail with this exception instead of touching
        // view fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        cancelView.setOnClickListener(null);
        cancelView = null;
        wechatView.setOnClickListener(null);
        wechatView = null;
        wechatCircleView.setOnClickListener(null);
        wechatCircleView = null;
        qqView.setOnClickListener(null);
        qqView = null;
        qqCircleView.setOnClickListener(null);
        qqCircleView = null;
        weiBoView.setOnClickListener(null);
        weiBoView = null;
    }
}
