/*
 * Changes the user's password through two password fields, an OK button and two show/hide toggles.
 * The OK button is enabled only while both fields hold text. OK runs submitPassword, which checks
 * the new password's length and passes both strings to the presenter injected in initInjector. The
 * reply arrives in showPasswordResult, which shows a success toast or hands the entity to the
 * shared error handler.
 */
package com.brarovia.newyunketang.view.manage.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseActivity;
import com.brarovia.newyunketang.di.component.ModifyPasswordActivityInjectorImpl;
import com.brarovia.newyunketang.di.module.ModifyPasswordModule;
import com.brarovia.newyunketang.model.entity.BaseEntity;
import com.brarovia.newyunketang.presenter.PasswordChangePresenter;
import com.brarovia.newyunketang.presenter.PasswordChangeView;
import com.brarovia.newyunketang.utils.AppModule;
import com.brarovia.newyunketang.utils.SystemBarUtils;
import com.brarovia.newyunketang.utils.UserManager2;

public class ModifyPasswordActivity extends BaseActivity implements PasswordChangeView {

    PasswordChangePresenter presenter;
    EditText oldPasswordET;
    EditText newPasswordET;
    TextView okTV;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_modify_password;
    }

    @Override
    protected void initInjector() {
        // Builds the injector from the app-wide component and a module holding this activity as
        // its view, then injects presenter.
        ModifyPasswordActivityInjectorImpl.Builder builder = ModifyPasswordActivityInjectorImpl.builder();
        builder.setAppComponent(AppModule.getAppComponent());
        builder.setModule(new ModifyPasswordModule(this));
        builder.build().inject(this);
    }

    @Override
    protected void initViews() {
        SystemBarUtils.setLightStatusBar(this);
        // Starts disabled because both fields are empty; the watchers enable it.
        okTV.setEnabled(false);
        bindTextWatchers();
    }

   private void bindTextWatchers() {
        oldPasswordET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each watcher checks its own field through s and the other field directly,
                // because either field can be the last one edited. For example, with old "abc" and
                // new empty the button is off, and typing one character into new turns it on.
                if (s.length() > 0 && newPasswordET.length() > 0) {
                    okTV.setEnabled(true);
                } else {
                    okTV.setEnabled(false);
                }
            }
        });

        newPasswordET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirrors the old-password watcher with the roles swapped.
                if (s.length() > 0 && oldPasswordET.length() > 0) {
                    okTV.setEnabled(true);
                } else {
                    okTV.setEnabled(false);
                }
            }
        });
    }

    private void submitPassword() {
        // Accepts new passwords from 6 to 20 characters inclusive; lengths 5 or 21 show the
        // validation toast and send nothing. The old password is only required to be non-empty,
        // which the enabled button already ensures.
        if (newPasswordET.length() > 20 || newPasswordET.length() < 6) {
            Toast.makeText(getApplicationContext(), R.string.password_validate, Toast.LENGTH_LONG).show();
            return;
        }
        String oldPassword = oldPasswordET.getText().toString();
        String newPassword = newPasswordET.getText().toString();
        presenter.changePassword(oldPassword, newPassword);
    }

    @Override
    public void onPasswordChanged() {

    }

    @Override
    public void showPasswordResult(BaseEntity entity) {
        // Success needs both code 0 and a logged-in user. Code 0 without a login goes to the error
        // handler, as does every other code.
        if (entity.getCode() == 0 && UserManager2.getInstance().isLoggedIn()) {
            UserManager2.getInstance().showToast(getApplicationContext(), "修改密码成功，请重新登录");
        } else {
            UserManager2.getInstance().handleEntityError(getApplicationContext(), entity);
        }
    }

    /**
     * Called by both toggles; any other view id returns without changing anything.
     */
    public void onCheckedChange(CompoundButton view, boolean checked) {
        EditText editText;
        switch (view.getId()) {
            case R.id.old_password_hid_show:
                editText = oldPasswordET;
                break;
            case R.id.new_password_hid_show:
                editText = newPasswordET;
                break;
            default:
                return;
        }
        // Checked shows the text as typed, unchecked masks it.
        editText.setTransformationMethod(!checked ? PasswordTransformationMethod.getInstance()
                : HideReturnsTransformationMethod.getInstance());
    }

    /**
     * Reached through the binding's debounced listeners for the back and ok views.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ok:
                submitPassword();
                break;
        }
    }
}
