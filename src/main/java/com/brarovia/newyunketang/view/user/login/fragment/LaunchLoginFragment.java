/*
 * Runs the launch login screen, which offers account-and-password login and WeChat login for one
 * school. initViews fills the form from the stored user and takes the school auth info from the
 * hosting LaunchMainActivity, fetching it only when the host has none. A successful login runs a
 * chain of presenter callbacks: showUser asks for about-school data, showAboutSchool asks for VIP
 * data, and showVip saves the finished UserInfo, opens MainActivity and finishes every tracked
 * activity. The loginInProgress flag spans these steps to block repeated submits, and the error,
 * message, new-user and delayed hide callbacks clear it.
 */
package com.brarovia.newyunketang.view.user.login.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.navigation.Navigation;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.YKTApplication;
import com.brarovia.newyunketang.base.BaseFragment;
import com.brarovia.newyunketang.di.component.LaunchLoginFragmentComponent;
import com.brarovia.newyunketang.di.module.ApiModule2;
import com.brarovia.newyunketang.di.module.CommentModule;
import com.brarovia.newyunketang.di.module.FragmentModule2;
import com.brarovia.newyunketang.di.module.ServiceModule;
import com.brarovia.newyunketang.presenter.AboutSchoolPresenterImpl;
import com.brarovia.newyunketang.presenter.AboutSchoolView;
import com.brarovia.newyunketang.presenter.LoginPresenterImpl;
import com.brarovia.newyunketang.presenter.LoginView;
import com.brarovia.newyunketang.presenter.SchoolAuthPresenterImpl;
import com.brarovia.newyunketang.presenter.SchoolAuthView2;
import com.brarovia.newyunketang.presenter.VipPresenterImpl;
import com.brarovia.newyunketang.presenter.VipView;
import com.brarovia.newyunketang.local.table.AboutSchoolInfo;
import com.brarovia.newyunketang.local.table.UserInfo;
import com.brarovia.newyunketang.local.table.VIPDetailInfo;
import com.brarovia.newyunketang.model.dto.SchoolAuthInfo;
import com.brarovia.newyunketang.model.entity.AboutSchoolEntity;
import com.brarovia.newyunketang.model.entity.SchoolAuthEntity;
import com.brarovia.newyunketang.model.entity.UserEntity;
import com.brarovia.newyunketang.model.entity.VIPEntity;
import com.brarovia.newyunketang.utils.AppModule;
import com.brarovia.newyunketang.utils.DeviceIdUtils;
import com.brarovia.newyunketang.utils.DeviceUtils;
import com.brarovia.newyunketang.utils.HostPreferences;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.utils.UserManager2;
import com.brarovia.newyunketang.view.home.activity.MainActivity;
import com.brarovia.newyunketang.view.user.login.activity.LaunchMainActivity;
import com.brarovia.newyunketang.widget.dialog.MultiChoiceDialog;
import com.brarovia.video.dao.LocalLessonManager;

import java.util.HashMap;

import javax.inject.Inject;

public class LaunchLoginFragment extends BaseFragment implements LoginView, AboutSchoolView, VipView, SchoolAuthView2 {
    /**
     * These views are assigned by LaunchLoginFragment_ViewBinding and set back to null by its
     * unbind, so they are only usable while the binding is in place.
     */
    EditText userNameET;
    EditText passwordET;
    TextView switchRegisterTV;
    TextView outlineLoginTV;
    TextView schoolNameTV;
    TextView onlyWechatSchoolNameTV;
    View normalContainer;
    View onlyWechatContainer;
    ImageView backIV;
    View wechatLoginBottomContainer;
    TextView loginTV;

    /**
     * Comes from LaunchMainActivity, from showSchoolAuth, or is built in showUser with only an
     * agency id; while it is null, the register and forgot-password taps are refused with a toast.
     */
    private SchoolAuthInfo schoolAuthInfo;
    /**
     * The user returned by a successful login; showVip completes it and then saves it.
     */
    private UserInfo loginUserInfo;
    private AboutSchoolInfo aboutSchoolInfo;
    /**
     * Agency id sent with every account and WeChat login request; it is 0 until initViews resolves
     * it.
     */
    private long schoolId = 0;
    /**
     * Set by onClick from whichever button started the login, then stored on the saved user by
     * showVip, so the next initViews skips prefilling credentials for a WeChat user.
     */
    private boolean wechatLogin = false;
    /**
     * Field names and types are crossed: aboutSchoolPresenter is the SchoolAuthPresenterImpl and
     * schoolAuthPresenter is the AboutSchoolPresenterImpl, so go by the type when tracing a call.
     */
    @Inject
    SchoolAuthPresenterImpl aboutSchoolPresenter;
    @Inject
    LoginPresenterImpl loginPresenter;
    @Inject
    AboutSchoolPresenterImpl schoolAuthPresenter;
    @Inject
    VipPresenterImpl oauthPresenter;
    /**
     * True from sending a login request until a result callback clears it; onClick rejects login
     * taps while it is set.
     */
    private boolean loginInProgress = false;
    /**
     * Counts showError calls over the fragment's life: after the 1st and 2nd failures the
     * offline-login link stays hidden, and on the 3rd the count is 3 > 2, so it appears.
     */
    private int loginFailCount = 0;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_launch_login;

    }


    @Override
    protected void initInjector() {
        // Builds the Dagger component with this fragment as the view for each module, then fills
        // the @Inject presenters; no presenter can be used before this runs.
        LaunchLoginFragmentComponent.builder().appComponent(AppModule.getAppComponent()).fragmentModule2(new FragmentModule2(this)).serviceModule(new ServiceModule(this)).apiModule2(new ApiModule2(this)).commentModule(new CommentModule(this)).build().inject(this);
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        // On tablets the back arrow is removed, and the bottom WeChat row is shown only if WeChat
        // is installed.
        if (DeviceUtils.isTablet()) {
            backIV.setVisibility(View.GONE);
            wechatLoginBottomContainer.setVisibility(DeviceUtils.isWechatInstalled() ? View.VISIBLE : View.GONE);
        }
        UserInfo userInfo = UserManager2.getInstance().loadUserInfo();
        // Prefills only a stored account login that has a user name; a stored WeChat login has no
        // password to fill.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getUname()) && !userInfo.isWechatLogin()) {
            userNameET.setText(userInfo.getLogin());
            LogUtils.log("开始设置密码");
            passwordET.setText(userInfo.getPassword());
            // The product of the trimmed lengths is positive only when both are non-zero, e.g. 11
            // * 0 = 0 keeps login disabled and 11 * 6 = 66 enables it.
            loginTV.setEnabled(userNameET.getText().toString().trim().length() * passwordET.getText().toString().trim().length() > 0);
        }

        // The host activity must be LaunchMainActivity, or this cast throws.
        schoolAuthInfo = ((LaunchMainActivity) getActivity()).getSchoolAuthInfo();
        if (schoolAuthInfo != null || UserManager2.getInstance().loadUserInfo() == null) {
            schoolNameTV.setText(schoolAuthInfo.getAgency_name());
            // A login_way of 1 on a phone shows only the WeChat container, hidden entirely when
            // WeChat is not installed, in place of the normal form; tablets always get the normal
            // form.
            if (schoolAuthInfo.getLogin_way() == 1 && !DeviceUtils.isTablet()) {
                onlyWechatContainer.setVisibility(DeviceUtils.isWechatInstalled() ? View.VISIBLE : View.GONE);
                normalContainer.setVisibility(View.GONE);
                onlyWechatSchoolNameTV.setText(schoolAuthInfo.getAgency_name());
            } else {
                onlyWechatContainer.setVisibility(View.GONE);
                normalContainer.setVisibility(View.VISIBLE);
            }
        } else {
            schoolNameTV.setText(UserManager2.getInstance().loadUserInfo().getAboutSchoolInfo().getAgency_name());
        }

        // Order of sources for the school id: the auth info's agency id, else the logged-in
        // session user, else the stored user.
        schoolId =schoolAuthInfo != null ? schoolAuthInfo.getAgencyId() : (UserManager2.getInstance().isLoggedIn()?UserManager2.getInstance().getUserInfo():UserManager2.getInstance().loadUserInfo()).getAboutSchoolId();
        LogUtils.log("schoolId="+schoolId);

        // A resolved id of 0 falls back to the stored user's school id.
        if (schoolId==0){
            schoolId=UserManager2.getInstance().loadUserInfo().getAboutSchoolId();
            LogUtils.log("$$$$$$$$$$$$$$$$$强制赋值网校id");
        }
        // Auth info is requested only when the host gave none; it arrives later in showSchoolAuth,
        // so it can still be null when the user taps a button.
        if (schoolAuthInfo == null)
            aboutSchoolPresenter.loadSchoolAuth((int) schoolId);

    }


    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                getActivity().finish();
                break;
            case R.id.only_wechat_login:
            case R.id.wechat_login:
                // Set before starting the WeChat flow so that showVip records the login type.
                wechatLogin = true;
                loginWithWechat();
                break;
            case R.id.switch_register:
                if (schoolAuthInfo == null) {
                    Toast.makeText(getContext().getApplicationContext(), "数据初始化中，请稍后。", Toast.LENGTH_LONG).show();
                    break;
                }
                // Navigation to the register screen happens only when open_register is non-zero; 0
                // means the school has registration closed.
                if (!(schoolAuthInfo.getOpen_register() == 0)) {
                    Navigation.findNavController(view).navigate(R.id.action_launchLoginFragment_to_launchRegisterFragment, null);
                } else {
                    Toast.makeText(getContext().getApplicationContext(), "该网校暂未开放注册功能。", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.forgot_password:
                if (schoolAuthInfo == null) {
                    Toast.makeText(getContext().getApplicationContext(), "数据初始化中，请稍后。", Toast.LENGTH_LONG).show();
                    break;
                }
                // Same rule as for registration, using open_password.
                if (!(schoolAuthInfo.getOpen_password() == 0)) {
                    Navigation.findNavController(view).navigate(R.id.action_launchLoginFragment_to_launchForgotPasswordFragment, null);
                } else {
                    Toast.makeText(getContext().getApplicationContext(), "该网校暂未开放修改密码功能。", Toast.LENGTH_LONG).show();
                }

                break;
            case R.id.outline_login:
                Navigation.findNavController(view).navigate(R.id.action_launchLoginFragment_to_launchOutLineLoginFragment, null);
                break;
            case R.id.login:
                wechatLogin = false;
                // Guards against a second submit while a request is pending, on top of the
                // binding's click debounce.
                if (loginInProgress) {
                    Toast.makeText(getContext().getApplicationContext(), "您点的太快了，请稍后", Toast.LENGTH_SHORT).show();
                } else {
                    attemptLogin();
                }
                break;
        }
    }

    /**
     * Checks that both fields are non-empty and untrimmed, then sends the account login. A user
     * name with a leading or trailing space, e.g. " abc", first opens a dialog: confirming writes
     * "abc" back to the field and calls this method again, which now passes the space check, while
     * cancelling does nothing and leaves loginInProgress false.
     */
    private void attemptLogin() {
        String phoneNumber = userNameET.getText().toString();
        String password = passwordET.getText().toString();
        if (TextUtils.isEmpty(phoneNumber)) {
            Toast.makeText(getContext().getApplicationContext(), R.string.validate_user_name, Toast.LENGTH_LONG).show();
        } else if (TextUtils.isEmpty(password)) {
            Toast.makeText(getContext().getApplicationContext(), R.string.validate_password, Toast.LENGTH_LONG).show();
        } else {
            // Only the user name is checked for edge spaces; the password is sent exactly as
            // typed.
            if (phoneNumber.startsWith(" ") || phoneNumber.endsWith(" ")) {
                showConfirmDialog("用户名首尾包含空格，是否清除？", new MultiChoiceDialog.MultiChoiceListener() {
                    @Override
                    public void onConfirm() {
                        userNameET.setText(phoneNumber.trim());
                        attemptLogin();
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                // Returning here keeps the request from being sent until the dialog is answered.
                return;
            }
            loginInProgress = true;
            Log.d("LaunchLoginFragment", "check login: 设置等待");
            // The name is read from the field again, so the trimmed text is sent after a confirmed
            // retry.
            loginPresenter.loginWithAccount(userNameET.getText().toString(), password, schoolId, DeviceIdUtils.getDeviceId(getContext()));
        }
    }

    @Override
    public void showUser(UserEntity entity) {
        // Code 0 means success; any other code shows the server's message and releases the submit
        // lock.
        if (entity.getCode() == 0) {
            HostPreferences.getInstance().applyPendingHost();
            loginUserInfo = entity.getData();
            // Without auth info, one is rebuilt that carries only the agency id from the stored
            // user's school info; if that info is missing, the activity is finished and the user
            // is asked to pick a school again.
            if (schoolAuthInfo == null) {
                LogUtils.log("showLogin:"+schoolAuthInfo);
                UserInfo userInfo = UserManager2.getInstance().loadUserInfo();
                if (userInfo!=null){
                    if (userInfo.getAboutSchoolInfo()!=null){
                        int agencyId = userInfo.getAboutSchoolInfo().getAgencyId().intValue();
                        schoolAuthInfo = new SchoolAuthInfo();
                        schoolAuthInfo.setAgencyId(agencyId);
                    }else {
                        getActivity().finish();
                        Toast.makeText(getContext().getApplicationContext(),"查询网校信息失败，请重新选择网校",Toast.LENGTH_LONG).show();
                    }
                }
                LogUtils.log("showLogin:"+schoolAuthInfo.getAgencyId(), "userInfo:"+userInfo);

            }
            LogUtils.log("userInfo:"+ loginUserInfo);
            // Next step of the chain; the answer arrives in showAboutSchool.
            schoolAuthPresenter.loadAboutSchool(schoolAuthInfo.getAgencyId());
        } else {
            Toast.makeText(getContext().getApplicationContext(), entity.getMsg(), Toast.LENGTH_LONG).show();
            loginInProgress = false;

        }
    }

    @Override
    public void showAboutSchool(AboutSchoolEntity entity) {
        if (entity.getCode() == 0) {
            aboutSchoolInfo = entity.getData();
            // Asks for VIP data with the token pair from the login result; the answer arrives in
            // showVip.
            oauthPresenter.loadVip(loginUserInfo.getOauth_token_secret(), loginUserInfo.getOauth_token());
        }
    }

    @Override
    public void showVip(VIPEntity entity) {
        if (entity.getCode() == 0) {
            // Builds the final user from the school info, the VIP detail tagged with the user's
            // id, the typed password and the login type.
            loginUserInfo.setAboutSchoolInfo(aboutSchoolInfo);
            LogUtils.log("vipInfo" + entity.getData().getInfo());
            VIPDetailInfo vipDetailInfo = entity.getData().getInfo();
            vipDetailInfo.setUserId(loginUserInfo.getUid());
            loginUserInfo.setVipDetailInfo(vipDetailInfo);
            loginUserInfo.setPassword(passwordET.getText().toString());
            loginUserInfo.setWechatLogin(wechatLogin);
            // If a different user was stored before, all local lesson data is deleted before the
            // new user is saved.
            if (UserManager2.getInstance().loadUserInfo() != null) {
                final long userId = UserManager2.getInstance().loadUserInfo().getUid();
                if (loginUserInfo.getUid() != userId) {
                    LocalLessonManager.getInstance().deleteAll();
                }
            }
            // The fragment has been detached, so nothing is saved and no activity is started.
            if (getContext() == null) {
                return;
            }
            // Saved before MainActivity starts so that the next screen can load the new user.
            UserManager2.getInstance().saveUserInfo(loginUserInfo);
            startActivity(new Intent(getContext(), MainActivity.class));
            // Finishes every activity YKTApplication tracks, leaving the new MainActivity as the
            // way forward.
            for (int i = 0; i < YKTApplication.getActivities().size(); i++) {
                Activity activity = (Activity) YKTApplication.getActivities().get(i);
                activity.finish();
            }
            LogUtils.log("UserInfo:" + loginUserInfo);
        }
    }

    @Override
    public void onSchoolAuthFinished() {

    }


    @Override
    public void showSchoolAuth(SchoolAuthEntity entity) {
        // Only code 0 stores the result; otherwise schoolAuthInfo keeps its old value.
        if (entity.getCode() == 0) {
            schoolAuthInfo = entity.getData();
        }
    }


    private void loginWithWechat() {
        Platform weChat = ShareSDK.getPlatform(Wechat.NAME);
        // Clears any cached WeChat authorization so that the user is asked to authorize again.
        weChat.removeAccount(true);
        ShareSDK.setActivity(getActivity());
        weChat.showUser(null);
        weChat.setPlatformActionListener(new PlatformActionListener() {
                                             @Override
                                             public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                                                 // The union id from the authorization result goes to
                                                 // loginWithSms with the school id; the reply comes
                                                 // back through showUser, or through showNewUser when
                                                 // no account matches.
                                                 String unionId = (String) hashMap.get("unionid");
                                                 LogUtils.log("onComplete:" + unionId);
                                                 loginInProgress = true;
                                                 loginPresenter.loginWithSms(unionId, schoolId, DeviceIdUtils.getDeviceId(getContext()));
                                             }

                                             @Override
                                             public void onError(Platform platform, int i, Throwable throwable) {
                                                 LogUtils.log("onError:" + throwable.getLocalizedMessage(), "i:" + i);
                                                 // On failure the cached authorization is cleared
                                                 // again so that the next attempt starts fresh.
                                                 weChat.removeAccount(true);
                                             }

                                             @Override
                                             public void onCancel(Platform platform, int i) {
                                                 LogUtils.log("onCancel:");
                                             }
                                         }
        );
    }

    @Override
    public void showNewUser(String mobile, String unionId) {
        loginInProgress = false;
        Bundle args = new Bundle();
        args.putLong("LaunchWechatBindYKTAccountFragment_EXTRA_SCHOOL_ID", schoolId);
        args.putString("LaunchWechatBindYKTAccountFragment_EXTRA_UNION_ID", unionId);
        Navigation.findNavController(getActivity(), R.id.wechat_login).navigate(R.id.action_launchLoginFragment_to_launchWechatBindYKTAccountFragment, args);

    }

    @Override
    public void showMessage(String message) {
        loginInProgress = false;
        Toast.makeText(getContext().getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void hideLoading() {

    }

    /**
     * Releases the submit lock, counts the failure and shows a generic failure toast rather than
     * the server's text.
     */
    @Override
    public void showError(String message) {
        loginInProgress = false;
        loginFailCount++;
        if (loginFailCount > 2) {
            outlineLoginTV.setVisibility(View.VISIBLE);
        }
        Toast.makeText(getContext().getApplicationContext(), "登录失败，请稍后再试", Toast.LENGTH_SHORT).show();
    }


    /**
     * Called by both text watchers in LaunchLoginFragment_ViewBinding on every change to either
     * field; the argument is ignored and both fields are read again.
     */
    public void afterTextChanged(Editable s) {
        int accountLength = userNameET.getText().toString().trim().length();
        int passwordLength = passwordET.getText().toString().trim().length();

        loginTV.setEnabled(accountLength * passwordLength > 0);

    }

    @Override
    public void hideLoading16() {
        // Releases the submit lock 1000 ms after loading ends, so the login button stays blocked
        // for a further second.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.d("LaunchLoginFragment", "check login: 关闭等待");
                loginInProgress = false;
            }
        }, 1000);
    }


    @Override
    public void hideLoading11() {

    }

    /**
     * Shows a MultiChoiceDialog whose title and message are passed through its argument bundle
     * under the keys it reads, and sends the confirm or cancel result to listener.
     */
    private void showConfirmDialog(String content, MultiChoiceDialog.MultiChoiceListener listener) {
        MultiChoiceDialog dialog = new MultiChoiceDialog();
        Bundle bundle = new Bundle();
        bundle.putString("Tips_Dialog_DIALOG_TITLE", getString(android.R.string.dialog_alert_title)); //弹窗标题

        bundle.putString("Tips_Dialog_DIALOG_MSG", content); //弹窗提示内容
        dialog.setArguments(bundle);
        dialog.setListener(listener);
        dialog.show(getFragmentManager(), "login_error");
    }

}
