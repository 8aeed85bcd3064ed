/*
 * Collects a phone number, SMS code and two passwords, checks them locally, then sends them
 * through an AccountRegisterPresenter; replies come back through the SmsCodeView and
 * BaseResultView2 callbacks and are shown as toasts. schoolId is resolved once in initViews, from
 * the host activity's SchoolAuthInfo or else from the saved user, and is sent with both the SMS
 * request and the reset. A Handler countdown keeps the SMS button disabled for about 60 seconds.
 * It is paused in onPause and picked up again in onResume. The presenters are filled by
 * initInjector through the injector and the views by LaunchForgotPasswordFragment_ViewBinding,
 * which must both happen before any click.
 */
package com.brarovia.newyunketang.view.user.login.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.navigation.Navigation;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseFragment;
import com.brarovia.newyunketang.di.component.LaunchForgotPasswordFragmentComponent;
import com.brarovia.newyunketang.di.module.ForgotPasswordModule;
import com.brarovia.newyunketang.enums.SMSCodeType;
import com.brarovia.newyunketang.model.dto.SchoolAuthInfo;
import com.brarovia.newyunketang.model.entity.BaseEntity;
import com.brarovia.newyunketang.presenter.AccountRegisterPresenter;
import com.brarovia.newyunketang.presenter.BaseResultView2;
import com.brarovia.newyunketang.presenter.SmsCodePresenter;
import com.brarovia.newyunketang.presenter.SmsCodeView;
import com.brarovia.newyunketang.utils.AppModule;
import com.brarovia.newyunketang.utils.DeviceIdUtils;
import com.brarovia.newyunketang.utils.UserManager2;
import com.brarovia.newyunketang.view.user.login.activity.LaunchMainActivity;

/**
 * Resets a forgotten password: phone, SMS code, then the new password twice. On success it goes
 * back to the login screen.
 */
public class LaunchForgotPasswordFragment extends BaseFragment implements SmsCodeView, BaseResultView2 {
    /**
     * Package-private so LaunchForgotPasswordFragment_ViewBinding can write these view fields;
     * they are null again after its unbind.
     */
    EditText phoneET;
    EditText smsCodeET;
    EditText passwordET;
    EditText rePasswordET;
    TextView getSmsCodeTV;
    /**
     * Holds an AccountRegisterPresenter, set by
     * LaunchForgotPasswordFragment_MembersInjector.injectAccountPresenter; submitPassword sends
     * the reset through its registerAccount.
     */
    AccountRegisterPresenter forgotPasswordPresenter;
    SmsCodePresenter smsCodePresenter;
    private Handler handler;
    private Runnable countdownTask;
    /**
     * 60 means the countdown is idle or was just restarted, 1 to 59 means a countdown is running,
     * and 0 means it has ended; onResume relies on this.
     */
    private int countdownSeconds;
    /**
     * Sent both with the SMS request and with the password reset.
     */
    private long schoolId;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_launch_forgot_password;
    }

    @Override
    protected void initInjector() {
        LaunchForgotPasswordFragmentComponent.builder()
                .appComponent(AppModule.getAppComponent())
                .forgotPasswordModule(new ForgotPasswordModule(this))
                .appModule(new com.brarovia.newyunketang.di.module.AppModule(this))
                .build().inject(this);
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        // Only builds the Runnable; getSmsCodeTV is read when a tick runs, not here.
        initCountdown();
        // The cast requires the fragment to be hosted by LaunchMainActivity; any other host throws
        // ClassCastException.
        SchoolAuthInfo schoolAuthInfo = ((LaunchMainActivity) getActivity()).getSchoolAuthInfo();
        // With no school auth info on the activity, the school of the saved user is used.
        if (schoolAuthInfo == null) {
            schoolId = UserManager2.getInstance().loadUserInfo().getAboutSchoolId();
        } else {
            schoolId = schoolAuthInfo.getAgencyId();
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                Navigation.findNavController(view).popBackStack();
                break;
            case R.id.get_sms_code:
                // The only phone check is a length of exactly 11 characters.
                if (phoneET.length() == 11) {
                    // Restarts the countdown from 60. The pending tick is removed first so that
                    // two chains of ticks never run at once, and run() shows 60 right away and
                    // schedules the next tick.
                    if (countdownTask != null) {
                        handler.removeCallbacks(countdownTask);
                        countdownSeconds = 60;
                        countdownTask.run();
                    }
                    // The request is sent on every valid click; the button itself is disabled
                    // while the countdown runs.
                    smsCodePresenter.sendSmsCode(SMSCodeType.FORGOT_PASSWORD, phoneET.getText().toString(), DeviceIdUtils.getDeviceId(getContext().getApplicationContext()), schoolId);
                } else {
                    Toast.makeText(getContext().getApplicationContext(), R.string.confirm_phone_number, Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.ok:
                submitPassword();
                break;
        }
    }

    /**
     * Checks run in order and only the first failure is shown. The two passwords only have to be
     * non-empty; they are not compared with each other here.
     */
    private void submitPassword() {
        if (phoneET.length() != 11) {
            Toast.makeText(getContext().getApplicationContext(), R.string.confirm_phone_number, Toast.LENGTH_LONG).show();
        } else if (smsCodeET.length() < 1) {
            Toast.makeText(getContext().getApplicationContext(), R.string.confirm_sms_code, Toast.LENGTH_LONG).show();
        } else if (passwordET.length() < 1 || rePasswordET.length() < 1) {
            Toast.makeText(getContext().getApplicationContext(), R.string.password_validate, Toast.LENGTH_LONG).show();
        } else {
            // Arguments in the order of savePassword: phone, pwd, repwd, code, teacherId.
            forgotPasswordPresenter.registerAccount(phoneET.getText().toString(), passwordET.getText().toString(),
                    rePasswordET.getText().toString(), smsCodeET.getText().toString(), schoolId);
        }
    }

    /**
     * Trace: a run at 60 shows 60, disables the button, drops to 59 and posts itself 1 s later.
     * The run at 1 shows 1 and drops to 0. The next run sees 0 and enables the button again, so it
     * stays disabled for about 60 seconds. The Handler is bound to the looper of the thread that
     * calls this.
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
                }
            }
        };
    }

    @Override
    public void showSmsResult(BaseEntity entity) {
        Toast.makeText(getContext().getApplicationContext(), entity.getMsg(), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onSmsFinished() {

    }

    /**
     * Code 0 counts as success and returns to the previous screen; any other code only shows its
     * message.
     */
    @Override
    public void showResult(BaseEntity entity) {
        Toast.makeText(getContext().getApplicationContext(), entity.getMsg(), Toast.LENGTH_LONG).show();
        if (entity.getCode() == 0) {
            Navigation.findNavController(getView()).popBackStack();
        }
    }

    @Override
    public void onResultFinished() {

    }

    /**
     * Stops the ticks so the views are not updated while paused; countdownSeconds keeps its value.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (countdownTask != null)
            handler.removeCallbacks(countdownTask);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes only a countdown in progress, from the stored value, so the time spent paused is
        // not counted down.
        if (countdownSeconds > 0 && countdownSeconds < 60) {
            if (countdownTask != null)
                countdownTask.run();
        }
    }
}
