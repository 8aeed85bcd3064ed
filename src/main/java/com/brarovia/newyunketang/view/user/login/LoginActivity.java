/*
 * Drives a phone-and-password login screen. A text watcher on each input field keeps the login
 * button enabled only while both fields hold at least one character. A single click handler routes
 * taps on the close area, the password eye icon, the forgot-password link, the register link and
 * the login button by view id. The widget fields are filled in by the companion binding class, so
 * the watchers and the click handler can read them. The passwordVisible flag is the only state
 * kept between clicks, and it drives the eye toggle.
 */
package com.brarovia.newyunketang.view.user.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseActivity;
import com.brarovia.newyunketang.utils.ActivityNavigator;

/**
 * 登录Activity
 *
 */
@Deprecated
public class LoginActivity extends BaseActivity implements LoginView {

    RelativeLayout mRlLoginClose;
    ImageView mIvLogo;
    EditText mEtLoginPhone;
    RelativeLayout mRlPhone;
    EditText mEtLoginText;
    ImageView mIvHidePwd;
    RelativeLayout mRlPwd;
    TextView mTvForgetPwd;
    TextView mTvRegister;
    Button mBtLogin;
    /**
     * 密码是否可见
     */
    private boolean passwordVisible;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_login;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        // 设置输入框监听
        mEtLoginPhone.addTextChangedListener(new LoginTextWatcher());
        // Each field gets its own watcher instance of the same class, so an edit in either field
        // re-checks the lengths of both.
        mEtLoginText.addTextChangedListener(new LoginTextWatcher());
    }

    private void hideKeyboard() {
        // The login button path ends here: ActivityNavigator opens the bind-phone screen, and
        // nothing typed in the fields is passed on.
        ActivityNavigator.startBindPhoneActivity(this);
    }

    /**
     * 登陆按钮监听
     */
    class LoginTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Example: a phone field holding "1" and an empty password give lengths 1 and 0, so
            // the button stays disabled until a password character is typed.
            if (mEtLoginPhone.length() > 0 && mEtLoginText.length() > 0) {
                mBtLogin.setEnabled(true);
            } else {
                mBtLogin.setEnabled(false);
            }
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_login_close:
                finish();
                break;
            case R.id.iv_hide_pwd:
                // The flag is flipped first, so it holds the new state: starting from false, the
                // first tap makes it true and shows plain text with the unhide icon.
                passwordVisible = !passwordVisible;
                if (passwordVisible) {
                    mIvHidePwd.setImageResource(R.drawable.password_icon_unhide);
                    mEtLoginText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    mIvHidePwd.setImageResource(R.drawable.password_icon_hide);
                    mEtLoginText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
            case R.id.tv_forget_pwd:
                ActivityNavigator.startResetPwdActivity(this);
                break;
            case R.id.tv_register:
                ActivityNavigator.startRegisterActivity(this);
                break;
            case R.id.bt_login:
                hideKeyboard();
                break;
            default:
                break;
        }
    }
}
