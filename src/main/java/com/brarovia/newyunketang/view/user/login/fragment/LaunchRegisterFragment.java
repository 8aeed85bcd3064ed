/*
 * Registers a new account by phone number, SMS code and password, then signs the new account in
 * without further input. A successful register response starts a chain of presenter callbacks:
 * showRegisterResult logs in with the returned tokens, showUser loads the school, showAboutSchool
 * loads VIP details, and showVip saves the assembled UserInfo and switches to MainActivity.
 * registerData and userInfo carry state between these callbacks, so each step depends on the one
 * before it having stored its data. A 60-second countdown driven by a Handler limits how often an
 * SMS code can be requested. The registering flag blocks repeat submits until hideRegisterLoading
 * clears it.
 */
package com.brarovia.newyunketang.view.user.login.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.navigation.Navigation;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.YKTApplication;
import com.brarovia.newyunketang.base.BaseFragment;
import com.brarovia.newyunketang.di.component.LaunchRegisterFragmentComponentImpl;
import com.brarovia.newyunketang.di.module.ApiModule2;
import com.brarovia.newyunketang.di.module.CacheModule;
import com.brarovia.newyunketang.di.module.LoginViewModule;
import com.brarovia.newyunketang.di.module.ServiceModule;
import com.brarovia.newyunketang.enums.SMSCodeType;
import com.brarovia.newyunketang.presenter.AboutSchoolPresenterImpl;
import com.brarovia.newyunketang.presenter.AboutSchoolView;
import com.brarovia.newyunketang.presenter.LoginPresenter2;
import com.brarovia.newyunketang.presenter.LoginView2;
import com.brarovia.newyunketang.presenter.RegisterPresenter;
import com.brarovia.newyunketang.presenter.RegisterView;
import com.brarovia.newyunketang.presenter.SmsCodePresenter;
import com.brarovia.newyunketang.presenter.SmsCodeView;
import com.brarovia.newyunketang.presenter.VipPresenterImpl;
import com.brarovia.newyunketang.presenter.VipView;
import com.brarovia.newyunketang.local.table.UserInfo;
import com.brarovia.newyunketang.model.dto.SchoolAuthInfo;
import com.brarovia.newyunketang.model.entity.AboutSchoolEntity;
import com.brarovia.newyunketang.model.entity.BaseEntity;
import com.brarovia.newyunketang.model.entity.RegisterEntity;
import com.brarovia.newyunketang.model.entity.UserEntity;
import com.brarovia.newyunketang.model.entity.VIPEntity;
import com.brarovia.newyunketang.utils.AppModule;
import com.brarovia.newyunketang.utils.DeviceIdUtils;
import com.brarovia.newyunketang.utils.HostPreferences;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.utils.UserManager2;
import com.brarovia.newyunketang.view.home.activity.MainActivity;
import com.brarovia.newyunketang.view.user.login.activity.LaunchMainActivity;

public class LaunchRegisterFragment extends BaseFragment implements SmsCodeView, RegisterView, LoginView2, AboutSchoolView, VipView {
    EditText phoneET;
    EditText smsCodeET;
    EditText passwordET;
    CheckBox userProtocolCB;
    TextView openUserProtocolTV;
    TextView registerTV;
    CheckBox passwordHidShowCB;
    TextView getSmsCodeTV;
    SmsCodePresenter smsPresenter;
    private Handler handler;
    private Runnable countdownTask;
    /**
     * Seconds left before the SMS button is enabled again. 60 means the countdown has not started,
     * and 0 means it has finished.
     */
    private int countdownSeconds;
    RegisterPresenter registerPresenter;
    LoginPresenter2 tokenPresenter;
    /**
     * Tokens from the register response. The login call reads them, and showUser copies them onto
     * userInfo.
     */
    private RegisterEntity.DataBean registerData;
    AboutSchoolPresenterImpl schoolPresenter;
    /**
     * Loads the VIP details in showAboutSchool.
     */
    VipPresenterImpl aboutSchoolPresenter;
    /**
     * Set once in initViews and sent with both the SMS request and the register request.
     */
    private long schoolId;
    /**
     * Starts as the user returned by the login call, gains school data in showAboutSchool, gains
     * VIP data in showVip, and is then saved.
     */
    private UserInfo userInfo;
    private boolean registering = false;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_launch_register;
    }

    /**
     * Passes this fragment to every module and injects the presenter fields. Those fields are null
     * until this has run.
     */
    @Override
    protected void initInjector() {
        LaunchRegisterFragmentComponentImpl.builder()
                .parentComponent(AppModule.getAppComponent())
                .appModule(new com.brarovia.newyunketang.di.module.AppModule(LaunchRegisterFragment.this))
                .cacheModule(new CacheModule(LaunchRegisterFragment.this))
                .loginViewModule(new LoginViewModule(LaunchRegisterFragment.this))
                .serviceModule(new ServiceModule(LaunchRegisterFragment.this))
                .apiModule(new ApiModule2(LaunchRegisterFragment.this))
                .build().inject(LaunchRegisterFragment.this);
    }

    /**
     * LinkMovementMethod is what lets the two ClickableSpan ranges receive taps. The text takes
     * the phone field's hint color, so only the linked parts stand out.
     */
    private void setupProtocolText() {
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        spannableString.append("我已阅读并同意");
        // append with a span marks exactly the text being appended, so only the quoted title is
        // clickable.
        spannableString.append("\"用户协议\"", new ProtocolLinkSpan("http://www.company.example/serviceTerm.html"), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.append("和");
        spannableString.append("\"隐私政策\"", new ProtocolLinkSpan("http://www.company.example/privacy.html"), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        openUserProtocolTV.setTextColor(phoneET.getCurrentHintTextColor());
        openUserProtocolTV.setMovementMethod(LinkMovementMethod.getInstance());
        openUserProtocolTV.setText(spannableString);
    }

    /**
     * a {@link ClickableSpan} that opens its link in a browser when clicked.
     *
     */
    private class ProtocolLinkSpan extends ClickableSpan {

        private String url;

        ProtocolLinkSpan(String url) {
            this.url = url;
        }

        /**
         * Because the span is an inner class, startActivity and getResources resolve to the
         * enclosing fragment. An empty URL shows a toast and starts no activity.
         */
        @Override
        public void onClick(View view) {
            if(TextUtils.isEmpty(url)){
                Toast.makeText(getContext().getApplicationContext(), "链接错误", Toast.LENGTH_SHORT).show();
                return;
            }
            Intent intent = new Intent();
            intent.setData(Uri.parse(url));
            intent.setAction(Intent.ACTION_VIEW);
            startActivity(intent);
        }

        /**
         * Removes the default link underline and replaces the link color, keeping the rest of the
         * default styling.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
            ds.setColor(getResources().getColor(R.color.text_green_light));
        }

    }

    @Override
    public void hideLoginLoading() {

    }

    /**
     * Shows the server message in every case, so success and failure are reported the same way.
     */
    @Override
    public void showSmsResult(BaseEntity entity) {
        Toast.makeText(getContext().getApplicationContext(), entity.getMsg(), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onSmsFinished() {

    }

    /**
     * Receives clicks for the back, get-SMS-code and register views, as wired by the view binding.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                Navigation.findNavController(view).popBackStack();
                break;
            case R.id.get_sms_code:
                // Only the length is checked: any 11 characters pass.
                if (phoneET.length() == 11) {
                    // Removing pending posts before the restart keeps two tick chains from running
                    // at once. The immediate run shows 60 and disables the button before the
                    // request is even sent.
                    if (countdownTask != null) {
                        handler.removeCallbacks(countdownTask);
                        countdownSeconds = 60;
                        countdownTask.run();
                    }
                    smsPresenter.sendSmsCode(SMSCodeType.REGISTER, phoneET.getText().toString(), DeviceIdUtils.getDeviceId(getContext().getApplicationContext()), schoolId);
                } else {
                    Toast.makeText(getContext().getApplicationContext(), R.string.confirm_phone_number, Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.register:
                // registering stays true from submit until hideRegisterLoading, so taps in between
                // only show a toast.
                if (!registering) {
                    attemptRegister();
                } else {
                    Toast.makeText(getContext().getApplicationContext(), "您点的太快了，请稍后", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Checks the fields in order and keeps only the first failing check's toast. For example, a
     * 10-character phone number gives the phone toast even if every other field is empty. Only
     * when all checks pass is the request sent and registering set, and exactly one toast is shown
     * either way.
     */
    private void attemptRegister() {
        Toast toast;
        if (phoneET.length() != 11) {
            toast = Toast.makeText(getContext().getApplicationContext(), R.string.confirm_phone_number, Toast.LENGTH_LONG);
        } else if (smsCodeET.length() < 1) {
            toast = Toast.makeText(getContext().getApplicationContext(), R.string.confirm_sms_code, Toast.LENGTH_LONG);
        } else if (passwordET.length() < 1) {
            toast = Toast.makeText(getContext().getApplicationContext(), R.string.confirm_password, Toast.LENGTH_LONG);
        } else if (!userProtocolCB.isChecked()) {
            toast = Toast.makeText(getContext().getApplicationContext(), R.string.user_protocol_info_confirm, Toast.LENGTH_SHORT);
        } else {
            registerPresenter.register(phoneET.getText().toString(), passwordET.getText().toString(),
                    String.valueOf(schoolId), smsCodeET.getText().toString(),
                    null, DeviceIdUtils.getDeviceId(getContext()));
            registering = true;
            toast = Toast.makeText(getContext().getApplicationContext(), "注册中,请稍后...", Toast.LENGTH_LONG);
        }
        toast.show();
    }

    /**
     * The Handler is created on the calling thread, which is the UI thread when reached from
     * initViews. Each tick shows the current value, then decrements it and reposts itself one
     * second later. From 60, the label shows 60 down to 1 over 60 ticks, and the 61st tick
     * re-enables the button.
     */
    private void initCountdown() {
        countdownSeconds = 60;
        handler = new Handler();
        countdownTask = new Runnable() {
            @Override
            public void run() {
                if (countdownSeconds > 0) {
                    getSmsCodeTV.setText(getResources().getString(R.string.count_down, countdownSeconds));
                    getSmsCodeTV.setEnabled(false);
                    countdownSeconds--;
                    handler.postDelayed(this, 1000);
                } else {
                    getSmsCodeTV.setText(R.string.get_sms_code_again);
                    getSmsCodeTV.setEnabled(true);
                    // Clears any tick still queued, so the finished countdown cannot be restarted
                    // by a stale post.
                    handler.removeCallbacks(countdownTask);
                }
            }
        };
    }

    @Override
    public void hideLoading11() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Stores the school data on the userInfo built in showUser, then requests VIP details with
     * that user's tokens. A non-zero code ends the chain silently.
     */
    @Override
    public void showAboutSchool(AboutSchoolEntity entity) {
        if (entity.getCode() == 0) {
            userInfo.setAboutSchoolInfo(entity.getData());
            aboutSchoolPresenter.loadVip(userInfo.getOauth_token_secret(), userInfo.getOauth_token());
        }
    }

    /**
     * All three watchers call this with whichever field changed, so the SMS button follows only
     * the field that was edited last. The register button is enabled only when the product of the
     * three trimmed lengths is positive, meaning none is empty. For example, lengths 11, 0 and 6
     * give 0, so the button is disabled.
     */
    public void afterTextChanged(Editable s) {
        getSmsCodeTV.setEnabled(s.toString().trim().length() > 0);
        registerTV.setEnabled(passwordET.getText().toString().trim().length() *
                phoneET.getText().toString().trim().length() *
                smsCodeET.getText().toString().trim().length() > 0);
    }

    /**
     * This is the only place registering is reset, so a failed or finished register request must
     * reach this callback before another submit is allowed.
     */
    @Override
    public void hideRegisterLoading() {
        registering = false;
    }

    /**
     * When checked, the password is shown as plain text; when unchecked, it is masked.
     */
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        passwordET.setTransformationMethod(isChecked ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
    }

    /**
     * On code 0, logs in with the new tokens, token first and secret second, whereas loadVip later
     * takes the secret first. Any other code shows the server message.
     */
    @Override
    public void showRegisterResult(RegisterEntity entity) {
        if (entity.getCode() == 0) {
            registerData = entity.getData();
            LogUtils.log(new Object[]{"注册成功"});
            tokenPresenter.login(registerData.getOauth_token(), registerData.getOauth_token_secret());
        } else {
            Toast.makeText(getContext().getApplicationContext(), entity.getMsg(), Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Stops the ticks but keeps countdownSeconds, so onResume can continue from the same value.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (countdownTask != null)
            handler.removeCallbacks(countdownTask);
    }

    /**
     * Restarts only a countdown that is in progress; 60 (never started) and 0 (finished) are
     * skipped. For example, a countdown paused at 42 resumes by showing 42.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (countdownSeconds > 0 && countdownSeconds < 60) {
            if (countdownTask != null)
                countdownTask.run();
        }
    }

    /**
     * Last step of the chain. The pending host is applied and the user is saved before any
     * activity is finished. Every activity in the application list is then finished, and
     * MainActivity is started as the new screen.
     */
    @Override
    public void showVip(VIPEntity entity) {
        if (entity.getCode() == 0) {
            userInfo.setVipDetailInfo(entity.getData().getInfo());
            HostPreferences.getInstance().applyPendingHost();
            UserManager2.getInstance().saveUserInfo(userInfo);
            for (int i = 0; i < YKTApplication.getActivities().size(); i++) {
                ((Activity) YKTApplication.getActivities().get(i)).finish();
            }
            startActivity(new Intent(getContext(), MainActivity.class));
        }
    }

    /**
     * initCountdown must run here, before any click can reach the countdown. The cast requires the
     * host activity to be LaunchMainActivity.
     */
    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        setupProtocolText();
        initCountdown();
        SchoolAuthInfo schoolAuthInfo = ((LaunchMainActivity) getActivity()).getSchoolAuthInfo();
        if (schoolAuthInfo == null) {
            // Without school auth info from the activity, the school id of the saved user is used.
            schoolId = UserManager2.getInstance().loadUserInfo().getAboutSchoolId();
        } else {
            schoolId = schoolAuthInfo.getAgencyId();
        }
    }

    /**
     * The register tokens are copied onto the returned user because showAboutSchool later reads
     * them from userInfo. The password is stored exactly as typed, without trimming.
     */
    @Override
    public void showUser(UserEntity entity) {
        if (entity.getCode() == 0){
            schoolPresenter.loadAboutSchool(schoolId);
            userInfo = entity.getData();
            userInfo.setOauth_token(registerData.getOauth_token());
            userInfo.setOauth_token_secret(registerData.getOauth_token_secret());
            userInfo.setPassword(passwordET.getText().toString());
        }else{
            Toast.makeText(getContext().getApplicationContext(), entity.getMsg(), Toast.LENGTH_LONG).show();
        }
    }
}
