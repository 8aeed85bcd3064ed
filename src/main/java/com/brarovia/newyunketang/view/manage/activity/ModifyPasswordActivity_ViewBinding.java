package com.brarovia.newyunketang.view.manage.activity;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;

/**
 * Binds both password fields, the OK view and the two show/hide toggles, and routes back and OK
 * clicks to onClick. All ids must exist in activity_modify_password.
 */
public class ModifyPasswordActivity_ViewBinding implements Unbinder {
    public ModifyPasswordActivity_ViewBinding(final ModifyPasswordActivity target, View source) {
        target.oldPasswordET = Utils.findRequiredViewAsType(source, R.id.old_password, "field 'oldPasswordET'", EditText.class);
        target.newPasswordET = Utils.findRequiredViewAsType(source, R.id.new_password, "field 'newPasswordET'", EditText.class);
        // One lookup serves as both the okTV field and its click target, so the view the watchers
        // enable is the one that submits.
        View view = Utils.findRequiredView(source, R.id.ok, "field 'okTV' and method 'onClick'");
        target.okTV = Utils.castView(view, R.id.ok, "field 'okTV'", TextView.class);
        // The debouncing listener drops rapid repeat taps on OK, so one burst doesn't send several
        // change requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // Both toggles are cast to CompoundButton, so the layout must use a checkable view for
        // each. They share onCheckedChange, which picks the field by id.
        view = Utils.findRequiredView(source, R.id.old_password_hid_show, "method 'onCheckedChange'");
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                target.onCheckedChange(button, isChecked);
            }
        });
        view = Utils.findRequiredView(source, R.id.new_password_hid_show, "method 'onCheckedChange'");
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                target.onCheckedChange(button, isChecked);
            }
        });
        Utils.findRequiredView(source, R.id.back, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

}
