/*
 * Connects LaunchLoginFragment's view fields and handlers to its layout in ButterKnife's generated
 * style. The constructor looks up each id in source, casts the view, assigns the fragment field
 * and attaches a listener; unbind detaches the same listeners and nulls the fields. The two text
 * watchers send each edit to the fragment's afterTextChanged so the login button follows the
 * fields. Every clickable id goes to the fragment's single onClick switch through a debounced
 * listener.
 */
package com.brarovia.newyunketang.view.user.login.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;

public class LaunchLoginFragment_ViewBinding implements Unbinder {
    /**
     * Every view and watcher is kept here so that unbind can remove exactly the listeners that
     * were added.
     */
    private LaunchLoginFragment target;
    private View userNameView;
    private TextWatcher userNameTextWatcher;
    private View passwordView;
    private TextWatcher passwordTextWatcher;
    private View outlineLoginView;
    private View loginView;
    private View switchRegisterView;
    private View backView;
    private View forgotPasswordView;
    private View onlyWechatLoginView;
    private View wechatLoginView;

    public LaunchLoginFragment_ViewBinding(final LaunchLoginFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout, and the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.user_name, "field 'userNameET' and method 'afterTextChanged'");
        target.userNameET = Utils.castView(view, R.id.user_name, "field 'userNameET'", EditText.class);
        userNameView = view;
        // The real work is in onTextChanged, which sends the text, cast to Editable, to the
        // fragment on each keystroke; this watcher's own beforeTextChanged and afterTextChanged do
        // nothing.
        userNameTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.afterTextChanged(Utils.castParam(p0, "onTextChanged", 0, "afterTextChanged", 0, Editable.class));
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void afterTextChanged(Editable p0) {
            }
        };
        ((TextView) view).addTextChangedListener(userNameTextWatcher);
        // The password field gets its own watcher but calls the same fragment method, which reads
        // both fields, so an edit to either one updates the button.
        view = Utils.findRequiredView(source, R.id.password, "field 'passwordET' and method 'afterTextChanged'");
        target.passwordET = Utils.castView(view, R.id.password, "field 'passwordET'", EditText.class);
        passwordView = view;
        passwordTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.afterTextChanged(Utils.castParam(p0, "onTextChanged", 0, "afterTextChanged", 0, Editable.class));
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void afterTextChanged(Editable p0) {
            }
        };
        ((TextView) view).addTextChangedListener(passwordTextWatcher);
        view = Utils.findRequiredView(source, R.id.switch_register, "field 'switchRegisterTV' and method 'onClick'");
        target.switchRegisterTV = Utils.castView(view, R.id.switch_register, "field 'switchRegisterTV'", TextView.class);
        switchRegisterView = view;
        // ButterKnife's debounced listener drops a second click that arrives before the first has
        // been handled, then passes the view to the fragment's onClick, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.outline_login, "field 'outlineLoginTV' and method 'onClick'");
        target.outlineLoginTV = Utils.castView(view, R.id.outline_login, "field 'outlineLoginTV'", TextView.class);
        outlineLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.login, "field 'loginTV' and method 'onClick'");
        target.loginTV = Utils.castView(view, R.id.login, "field 'loginTV'", TextView.class);
        loginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These views are only read or shown and hidden, so they get no listener.
        target.schoolNameTV = Utils.findRequiredViewAsType(source, R.id.school_name, "field 'schoolNameTV'", TextView.class);
        target.normalContainer = Utils.findRequiredView(source, R.id.normal_container, "field 'normalContainer'");
        target.onlyWechatContainer = Utils.findRequiredView(source, R.id.only_wechat_container, "field 'onlyWechatContainer'");
        target.onlyWechatSchoolNameTV = Utils.findRequiredViewAsType(source, R.id.only_wechat_school_name, "field 'onlyWechatSchoolNameTV'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back, "field 'backIV' and method 'onClick'");
        target.backIV = Utils.castView(view, R.id.back, "field 'backIV'", ImageView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.wechatLoginBottomContainer = Utils.findRequiredView(source, R.id.wechat_login_bottom_container, "field 'wechatLoginBottomContainer'");
        // These three ids are bound for clicks only, with no fragment field.
        view = Utils.findRequiredView(source, R.id.forgot_password, "method 'onClick'");
        forgotPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.only_wechat_login, "method 'onClick'");
        onlyWechatLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.wechat_login, "method 'onClick'");
        wechatLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LaunchLoginFragment target = this.target;
        // A second unbind throws; clearing target first makes this check work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the fragment's fields so that it no longer holds views after they are gone.
        target.userNameET = null;
        target.passwordET = null;
        target.switchRegisterTV = null;
        target.outlineLoginTV = null;
        target.loginTV = null;
        target.schoolNameTV = null;
        target.normalContainer = null;
        target.onlyWechatContainer = null;
        target.onlyWechatSchoolNameTV = null;
        target.backIV = null;
        target.wechatLoginBottomContainer = null;

        ((TextView) userNameView).removeTextChangedListener(userNameTextWatcher);
        // The watchers are removed from the saved views, not from fragment fields, which are
        // already null.
        userNameTextWatcher = null;
        userNameView = null;
        ((TextView) passwordView).removeTextChangedListener(passwordTextWatcher);
        passwordTextWatcher = null;
        passwordView = null;
        // Click listeners are cleared so that the views no longer point back at the fragment.
        switchRegisterView.setOnClickListener(null);
        switchRegisterView = null;
        outlineLoginView.setOnClickListener(null);
        outlineLoginView = null;
        loginView.setOnClickListener(null);
        loginView = null;
        backView.setOnClickListener(null);
        backView = null;
        forgotPasswordView.setOnClickListener(null);
        forgotPasswordView = null;
        onlyWechatLoginView.setOnClickListener(null);
        onlyWechatLoginView = null;
        wechatLoginView.setOnClickListener(null);
        wechatLoginView = null;
    }
}
