/*
 * Links an existing account to a WeChat identity. The name and password are sent with the union id
 * and school id taken from the fragment arguments, together with the device id, model and version
 * code. A successful bind loads the school, then the VIP details, and saves the combined UserInfo
 * before switching to MainActivity. userInfo and aboutSchoolInfo carry state between these
 * callbacks. The create-account button passes the same arguments on to the account-creation
 * screen.
 */
package com.brarovia.newyunketang.view.user.login.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.navigation.Navigation;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.YKTApplication;
import com.brarovia.newyunketang.base.BaseFragment;
import com.brarovia.newyunketang.di.component.LaunchWechatBindYKTAccountFragmentComponentImpl;
import com.brarovia.newyunketang.di.module.ApiModule2;
import com.brarovia.newyunketang.di.module.ServiceModule;
import com.brarovia.newyunketang.di.module.WechatLoginViewModule;
import com.brarovia.newyunketang.presenter.AboutSchoolPresenterImpl;
import com.brarovia.newyunketang.presenter.VipPresenterImpl;
import com.brarovia.newyunketang.presenter.WechatBindPresenterImpl;
import com.brarovia.newyunketang.presenter.WechatBindView;
import com.brarovia.newyunketang.presenter.VipView;
import com.brarovia.newyunketang.presenter.AboutSchoolView;
import com.brarovia.newyunketang.local.table.AboutSchoolInfo;
import com.brarovia.newyunketang.local.table.UserInfo;
import com.brarovia.newyunketang.model.entity.AboutSchoolEntity;
import com.brarovia.newyunketang.model.entity.UserEntity;
import com.brarovia.newyunketang.model.entity.VIPEntity;
import com.brarovia.newyunketang.utils.AppInfo;
import com.brarovia.newyunketang.utils.AppModule;
import com.brarovia.newyunketang.utils.DeviceIdUtils;
import com.brarovia.newyunketang.utils.HostPreferences;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.utils.UserManager2;
import com.brarovia.newyunketang.view.home.activity.MainActivity;
import com.brarovia.video.dao.LocalLessonManager;

/**
 * 账号密码登录页
 */
public class LaunchWechatBindYKTAccountFragment extends BaseFragment implements WechatBindView, VipView, AboutSchoolView {
    /**
     * Sends the bind request; its result comes back in onBindSuccess.
     */
    WechatBindPresenterImpl loginPresenter;
    AboutSchoolPresenterImpl schoolPresenter;
    /**
     * Loads the VIP details in showAboutSchool.
     */
    VipPresenterImpl aboutSchoolPresenter;
    EditText userNameET;
    EditText userPasswordET;
    TextView loginTV;
    /**
     * Read from the arguments in initViews and used for both the bind request and the school
     * request.
     */
    private long schoolId;
    private UserInfo userInfo;
    /**
     * Held from showAboutSchool until showVip attaches it to userInfo.
     */
    private AboutSchoolInfo aboutSchoolInfo;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_launch_wechat_bind_ykt_account;
    }

    @Override
    protected void initInjector() {
        LaunchWechatBindYKTAccountFragmentComponentImpl.builder()
                .accountModule(new WechatLoginViewModule(LaunchWechatBindYKTAccountFragment.this))
                .walletModule(new ServiceModule(LaunchWechatBindYKTAccountFragment.this))
                .bindModule(new ApiModule2(LaunchWechatBindYKTAccountFragment.this))
                .parentComponent(AppModule.getAppComponent())
                .build().inject(LaunchWechatBindYKTAccountFragment.this);
    }

    /**
     * Enables login only when both trimmed fields are non-empty; the product of the two lengths is
     * positive only in that case.
     */
    public void afterTextChanged(Editable s) {
        String userName = userNameET.getText().toString().trim();
        String password = userPasswordET.getText().toString().trim();
        loginTV.setEnabled(password.length() * userName.length() > 0);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                LogUtils.log("点了一下返回");
                Navigation.findNavController(view).popBackStack();
                break;
            case R.id.create_account:
                // Passing getArguments forwards the union id and school id to the account-creation
                // screen.
                Navigation.findNavController(view).navigate(R.id.action_launchWechatBindYKTAccountFragment_to_launchWechatCreateYKTAccountFragment, getArguments());
                break;
            case R.id.login:
                attemptLogin();
                break;
        }
    }

    /**
     * Both values are trimmed before they are checked and sent. For example, "  abc " is sent as
     * "abc", but showVip later stores the untrimmed password.
     */
    private void attemptLogin() {
        String userName = userNameET.getText().toString().trim();
        String password = userPasswordET.getText().toString().trim();
        if (TextUtils.isEmpty(userName)) {
            Toast.makeText(getContext().getApplicationContext(), R.string.validate_user_name, Toast.LENGTH_LONG).show();
            return;
        }
        if (TextUtils.isEmpty(password)) {
            Toast.makeText(getContext().getApplicationContext(), R.string.validate_password, Toast.LENGTH_LONG).show();
            return;
        }
        // getString returns null when the key is absent, and that null is sent to bindWechat as
        // is.
        String unionId = getArguments().getString("LaunchWechatBindYKTAccountFragment_EXTRA_UNION_ID");
        loginPresenter.bindWechat(userName, password, unionId, schoolId, DeviceIdUtils.getDeviceId(getContext()),AppInfo.getDeviceModel(), String.valueOf(AppInfo.getVersionCode()));
    }



    public void onBindFinished() {

    }

    /**
     * Here the pending host is applied as soon as the bind succeeds, before the school and VIP
     * requests, whereas the register flow applies it only in showVip.
     */
    @Override
    public void onBindSuccess(UserEntity entity) {
        LogUtils.log("showBindYKTAccount:" + entity.getMsg());
        if (entity.getCode() == 0) {
            HostPreferences.getInstance().applyPendingHost();
            userInfo = entity.getData();
            schoolPresenter.loadAboutSchool(schoolId);
        } else {
            Toast.makeText(getContext().getApplicationContext(), entity.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showAboutSchool(AboutSchoolEntity entity) {
        if (entity.getCode() == 0) {
            aboutSchoolInfo = entity.getData();
            // The VIP request uses the tokens of the user returned by the bind, passing the secret
            // first.
            aboutSchoolPresenter.loadVip(userInfo.getOauth_token_secret(), userInfo.getOauth_token());
        }
    }

    /**
     * If a different account was saved before, deleteAll clears the local lesson records so they
     * are not carried over to the new account. The uids are compared as long values.
     */
    @Override
    public void showVip(VIPEntity entity) {
        if (entity.getCode() == 0) {
            userInfo.setAboutSchoolInfo(aboutSchoolInfo);
            userInfo.setVipDetailInfo(entity.getData().getInfo());
            userInfo.setPassword(userPasswordET.getText().toString());
            if (UserManager2.getInstance().loadUserInfo() != null) {
                long savedUserUid = UserManager2.getInstance().loadUserInfo().getUid();
                if (userInfo.getUid().longValue() != savedUserUid) {
                    LocalLessonManager.getInstance().deleteAll();
                }
            }
            // If the fragment is no longer attached, it returns before saving, so nothing is
            // stored.
            if (getContext() == null)
                return;
            UserManager2.getInstance().saveUserInfo(userInfo);
            // Unlike the register flow, MainActivity is started before the tracked activities are
            // finished.
            startActivity(new Intent(getContext(), MainActivity.class));
            for (int i = 0; i < YKTApplication.getActivities().size(); i++) {
                ((Activity) YKTApplication.getActivities().get(i)).finish();
            }
        }
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        // getLong returns 0 when the argument is missing.
        schoolId = getArguments().getLong("LaunchWechatBindYKTAccountFragment_EXTRA_SCHOOL_ID");
    }

    @Override
    public void hideLoading11() {

    }

    @Override
    public void hideLoading() {

    }
}
