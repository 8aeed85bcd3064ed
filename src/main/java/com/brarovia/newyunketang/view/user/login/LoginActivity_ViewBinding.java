/*
 * Binds LoginActivity's widget fields to views in the given source hierarchy and routes clicks on
 * five of them to target.onViewClicked. The constructor looks up each id as a required view and
 * casts it to the field's type. A missing id or a wrong widget type therefore fails at bind time,
 * with the quoted field name in the message. Clickable views are kept in private fields so that
 * unbind can remove their listeners after clearing the target's fields. unbind may run only once
 * per binding.
 */
package com.brarovia.newyunketang.view.user.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;

/**
 * LoginActivity绑定
 *
 */

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;
    private View rlLoginCloseView;
    private View ivHidePwdView;
    private View tvForgetPwdView;
    private View tvRegisterView;

    private View btLoginView;

    /**
     * Every lookup goes through source, so this must run on an inflated layout. Each listener is
     * attached right after its view is found.
     */
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;
        View view;
        view = Utils.findRequiredView(source, R.id.rl_login_close, "field 'mRlLoginClose' and method 'onViewClicked'");
        target.mRlLoginClose = Utils.castView(view, R.id.rl_login_close, "field 'mRlLoginClose'", RelativeLayout.class);
        rlLoginCloseView = view;
        // DebouncingOnClickListener drops taps that arrive in quick succession, so a double tap on
        // close or login leads to a single onViewClicked call.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views with no click handler are looked up and cast in one step and are not remembered
        // here, because unbind only has to null the target field.
        target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvLogo'", ImageView.class);
        target.mEtLoginPhone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'mEtLoginPhone'", EditText.class);
        target.mRlPhone = Utils.findRequiredViewAsType(source, R.id.rl_phone, "field 'mRlPhone'", RelativeLayout.class);
        target.mEtLoginText = Utils.findRequiredViewAsType(source, R.id.et_login_text, "field 'mEtLoginText'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_hide_pwd, "field 'mIvHidePwd' and method 'onViewClicked'");
        target.mIvHidePwd = Utils.castView(view, R.id.iv_hide_pwd, "field 'mIvHidePwd'", ImageView.class);
        ivHidePwdView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mRlPwd = Utils.findRequiredViewAsType(source, R.id.rl_pwd, "field 'mRlPwd'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "field 'mTvForgetPwd' and method 'onViewClicked'");
        target.mTvForgetPwd = Utils.castView(view, R.id.tv_forget_pwd, "field 'mTvForgetPwd'", TextView.class);
        tvForgetPwdView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_register, "field 'mTvRegister' and method 'onViewClicked'");
        target.mTvRegister = Utils.castView(view, R.id.tv_register, "field 'mTvRegister'", TextView.class);
        tvRegisterView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_login, "field 'mBtLogin' and method 'onViewClicked'");
        target.mBtLogin = Utils.castView(view, R.id.bt_login, "field 'mBtLogin'", Button.class);
        btLoginView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // Setting this.target to null before clearing acts as the once-only guard: a second unbind
        // sees null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRlLoginClose = null;
        target.mIvLogo = null;
        target.mEtLoginPhone = null;
        target.mRlPhone = null;
        target.mEtLoginText = null;
        target.mIvHidePwd = null;
        target.mRlPwd = null;
        target.mTvForgetPwd = null;
        target.mTvRegister = null;
        target.mBtLogin = null;

        // Listeners are removed through the remembered views rather than the target fields,
        // because those fields were just set to null.
        rlLoginCloseView.setOnClickListener(null);
        rlLoginCloseView = null;
        ivHidePwdView.setOnClickListener(null);
        ivHidePwdView = null;
        tvForgetPwdView.setOnClickListener(null);
        tvForgetPwdView = null;
        tvRegisterView.setOnClickListener(null);
        tvRegisterView = null;
        btLoginView.setOnClickListener(null);
        btLoginView = null;
    }
}
