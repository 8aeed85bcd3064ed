package com.brarovia.newyunketang.view.user.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.c_2;

import com.brarovia.newyunketang.R;

/**
 * LoginActivity绑定
 *
 */

public class LoginActivity_ViewBinding implements Unbinder {

    /**
     * This constructor fills the activity's view fields. It routes clicks on the close, password
     * toggle, forgot-password, register and login views to onViewClicked.
     */
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        View view;
        // Each clickable view is held in a local variable so the same instance receives both the
        // field assignment and the click listener.
        view = c_2.a(source, R.id.rl_login_close, "field 'mRlLoginClose' and method 'onViewClicked'");
        target.mRlLoginClose = c_2.a(view, R.id.rl_login_close, "field 'mRlLoginClose'", RelativeLayout.class);
        view.setOnClickListener(new butterknife.b.b() {
            @Override
            public void a(View v) {
                target.onViewClicked(v);
            }
        });
        // These views are only assigned to fields. The logo, phone row and password row never
        // reach onViewClicked.
        target.mIvLogo = c_2.b(source, R.id.iv_logo, "field 'mIvLogo'", ImageView.class);
        target.mEtLoginPhone = c_2.b(source, R.id.et_login_phone, "field 'mEtLoginPhone'", EditText.class);
        target.mRlPhone = c_2.b(source, R.id.rl_phone, "field 'mRlPhone'", RelativeLayout.class);
        target.mEtLoginText = c_2.b(source, R.id.et_login_text, "field 'mEtLoginText'", EditText.class);
        view = c_2.a(source, R.id.iv_hide_pwd, "field 'mIvHidePwd' and method 'onViewClicked'");
        target.mIvHidePwd = c_2.a(view, R.id.iv_hide_pwd, "field 'mIvHidePwd'", ImageView.class);
        view.setOnClickListener(new butterknife.b.b() {
            @Override
            public void a(View v) {
                target.onViewClicked(v);
            }
        });
        target.mRlPwd = c_2.b(source, R.id.rl_pwd, "field 'mRlPwd'", RelativeLayout.class);
        view = c_2.a(source, R.id.tv_forget_pwd, "field 'mTvForgetPwd' and method 'onViewClicked'");
        target.mTvForgetPwd = c_2.a(view, R.id.tv_forget_pwd, "field 'mTvForgetPwd'", TextView.class);
        view.setOnClickListener(new butterknife.b.b() {
            @Override
            public void a(View v) {
                target.onViewClicked(v);
            }
        });
        view = c_2.a(source, R.id.tv_register, "field 'mTvRegister' and method 'onViewClicked'");
        target.mTvRegister = c_2.a(view, R.id.tv_register, "field 'mTvRegister'", TextView.class);
        view.setOnClickListener(new butterknife.b.b() {
            @Override
            public void a(View v) {
                target.onViewClicked(v);
            }
        });
        // A new id case added to onViewClicked also needs a listener here, or its clicks never
        // arrive.
        view = c_2.a(source, R.id.bt_login, "field 'mBtLogin' and method 'onViewClicked'");
        target.mBtLogin = c_2.a(view, R.id.bt_login, "field 'mBtLogin'", Button.class);
        view.setOnClickListener(new butterknife.b.b() {
            @Override
            public void a(View v) {
                target.onViewClicked(v);
            }
        });
    }
}
