/*
 * Lets the user change their nickname: onClick sends a name of valid length to the injected
 * presenter, and the presenter answers through showReserved, which saves the name locally and
 * closes the screen. The generated binding class fills nickNameET and routes the back and send
 * clicks here. initInjector builds the injector around a module that holds this activity as its
 * view, then injects into it.
 */
package com.brarovia.newyunketang.view.manage.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseActivity;
import com.brarovia.newyunketang.di.component.ModifyUserNameActivityInjectorImpl;
import com.brarovia.newyunketang.di.module.ModifyUserNameModule;
import com.brarovia.newyunketang.local.table.UserInfo;
import com.brarovia.newyunketang.model.entity.BaseEntity;
import com.brarovia.newyunketang.presenter.BaseDataPresenter;
import com.brarovia.newyunketang.presenter.ReservedView;
import com.brarovia.newyunketang.utils.AppModule;
import com.brarovia.newyunketang.utils.SystemBarUtils;
import com.brarovia.newyunketang.utils.UserManager2;

public class ModifyUserNameActivity extends BaseActivity implements ReservedView {
    EditText nickNameET;
    @Override protected int attachLayoutRes() {
        return R.layout.activity_modify_user_name;
    }

    BaseDataPresenter presenter;

    @Override protected void initViews() {

    }

    @Override protected void initInjector() {
        SystemBarUtils.setLightStatusBar(this);
        ModifyUserNameActivityInjectorImpl.builder().setAppComponent(AppModule.getAppComponent())
            .setModule(new ModifyUserNameModule(this)).build().inject(this);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.send:
                this.submitNickName();
                break;
        }
    }

    private void submitNickName() {
        String nickname = nickNameET.getText().toString();
        // Accepts 2 to 8 characters inclusive, counted in UTF-16 units: "abc" (3) is sent, while
        // "a" or a 9-character name only shows the tip toast and makes no request.
        if (nickname.length() > 8 || nickname.length() < 2) {
            Toast.makeText(getApplicationContext(), R.string.nick_name_tips, Toast.LENGTH_LONG)
                .show();
        } else {
            presenter.loadBaseData(nickname);
        }
    }

    @Override public void onReservedFinished() {

    }

    @Override public void showReserved(BaseEntity result) {
        // Code 0 means the change succeeded. The stored name is read again from the EditText, not
        // from the result, so it is whatever the field holds when the reply arrives.
        if (result.getCode() == 0) {
            UserInfo userInfo = UserManager2.getInstance().getUserInfo();
            userInfo.setUname(nickNameET.getText().toString());
            UserManager2.getInstance().saveUserInfo(userInfo);

            // The caller receives result code 105 only on this success path.
            setResult(105);
            finish();
        } else {
            // Any non-zero code goes to UserManager2's shared error handling, and the screen stays
            // open.
            UserManager2.getInstance().handleEntityError(getApplicationContext(), result);
        }
    }
}
