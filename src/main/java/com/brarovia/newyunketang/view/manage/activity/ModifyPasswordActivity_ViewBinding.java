/*
 * Binds ModifyPasswordActivity's two password fields and OK label and wires the listeners: clicks
 * on ok and back go to onClick through debouncing listeners, and both show/hide toggles go to
 * onCheckedChange. The ok view acts as both a field and a click source, so it is looked up once
 * and kept as okView. unbind clears every field and listener and throws if called a second time.
 */
package com.brarovia.newyunketang.view.manage.activity;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;

public class ModifyPasswordActivity_ViewBinding implements Unbinder {
    private ModifyPasswordActivity target;
    private View okView;
    private View oldPasswordHidShowView;
    private View newPasswordHidShowView;
    private View backView;

    public ModifyPasswordActivity_ViewBinding(final ModifyPasswordActivity target, View source) {
        this.target = target;
        target.oldPasswordET = Utils.findRequiredViewAsType(source, R.id.old_password, "field 'oldPasswordET'", EditText.class);
        target.newPasswordET = Utils.findRequiredViewAsType(source, R.id.new_password, "field 'newPasswordET'", EditText.class);
        // A single lookup serves both the okTV field and the click handler, which the quoted
        // description reflects.
        View view = Utils.findRequiredView(source, R.id.ok, "field 'okTV' and method 'onClick'");
        // castView throws IllegalStateException if the ok view is not a TextView.
        target.okTV = Utils.castView(view, R.id.ok, "field 'okTV'", TextView.class);
        okView = view;
        // Debouncing drops a second tap arriving before the first is handled, so one press sends
        // one change request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // The toggle must be a CompoundButton, or the cast that follows throws ClassCastException.
        // Check changes go straight through without debouncing.
        view = Utils.findRequiredView(source, R.id.old_password_hid_show, "method 'onCheckedChange'");
        oldPasswordHidShowView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                target.onCheckedChange(button, isChecked);
            }
        });
        // Same wiring for the new-password toggle; onCheckedChange picks the field by the button's
        // id.
        view = Utils.findRequiredView(source, R.id.new_password_hid_show, "method 'onCheckedChange'");
        newPasswordHidShowView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                target.onCheckedChange(button, isChecked);
            }
        });
        // Back is bound by method only; no field holds it.
        backView = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        ModifyPasswordActivity target = this.target;
        // A second unbind throws because target was cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.oldPasswordET = null;
        target.newPasswordET = null;
        target.okTV = null;

        // Each listener is removed before its view reference is dropped, so none of these views
        // keep a path back to the activity.
        okView.setOnClickListener(null);
        okView = null;
        ((CompoundButton) oldPasswordHidShowView).setOnCheckedChangeListener(null);
        oldPasswordHidShowView = null;
        ((CompoundButton) newPasswordHidShowView).setOnCheckedChangeListener(null);
        newPasswordHidShowView = null;
        backView.setOnClickListener(null);
        backView = null;
    }

}
