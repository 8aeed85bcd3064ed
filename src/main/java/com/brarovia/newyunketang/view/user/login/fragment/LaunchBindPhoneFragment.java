/*
 * Binds a phone number through an SMS code. initViews builds a 60-second countdown runnable on a
 * Handler. A valid get-code click restarts the countdown and requests a code, and a valid ok click
 * sends the phone and the code to the update presenter. Results return through showSmsResult,
 * which toasts the server message, and onUpdateSuccess, which pops back on code 0. onPause stops
 * the countdown, and onResume continues it from where it stopped.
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
import com.brarovia.newyunketang.di.component.BindPhoneInjector;
import com.brarovia.newyunketang.di.module.HomeSourceModule;
import com.brarovia.newyunketang.enums.SMSCodeType;
import com.brarovia.newyunketang.model.entity.BaseEntity;
import com.brarovia.newyunketang.presenter.SmsCodePresenter;
import com.brarovia.newyunketang.presenter.SmsCodeView;
import com.brarovia.newyunketang.presenter.UpdateInfoPresenterImpl;
import com.brarovia.newyunketang.presenter.UpdateInfoView;
import com.brarovia.newyunketang.utils.AppModule;
import com.brarovia.newyunketang.utils.DeviceIdUtils;
import com.brarovia.newyunketang.utils.UserManager2;

/**
 * BindPhoneActivity as a fragment of the login flow: requests an SMS code, then binds the phone
 * with it. Nothing navigates here.
 */
public class LaunchBindPhoneFragment extends BaseFragment implements UpdateInfoView, SmsCodeView {
    /**
     * Set by the injection in initInjector; package-visible for that reason.
     */
    UpdateInfoPresenterImpl bindPhonePresenter;
    SmsCodePresenter smsCodePresenter;
    /**
     * Set by LaunchBindPhoneFragment_ViewBinding, which also routes the three clicks to onClick.
     */
    EditText phoneET;
    EditText smsCodeET;
    TextView getSmsCodeTV;
    /**
     * Seconds left to show; 60 means no countdown has started, which onResume relies on.
     */
    private int countDown;
    private Handler handler;
    private Runnable countDownRunnable;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_launch_bind_phone;
    }

    @Override
    protected void initInjector() {
        BindPhoneInjector.builder()
                .appComponent(AppModule.getAppComponent())
                .appModule(new com.brarovia.newyunketang.di.module.AppModule(this))
                .homeSourceModule(new HomeSourceModule(this))
                .build().inject(this);
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        countDown = 60;
        handler = new Handler();
        // Each run shows the current count, lowers it by one and reposts itself a second later; at
        // 0 it restores the button instead. Starting from 60, the button shows 60 down to 1 and is
        // usable again about 60 seconds later.
        countDownRunnable = new Runnable() {
            @Override
            public void run() {
                if (countDown > 0) {
                    getSmsCodeTV.setText(getResources().getString(R.string.count_down, countDown));
                    getSmsCodeTV.setEnabled(false);
                    countDown--;
                    handler.postDelayed(this, 1000);
                } else {
                    getSmsCodeTV.setText(R.string.get_sms_code_again);
                    getSmsCodeTV.setEnabled(true);
                }
            }
        };
    }

    /**
     * Routed here by the view binding for the back, get_sms_code and ok views; other ids do
     * nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                Navigation.findNavController(view).popBackStack();
                break;
            case R.id.get_sms_code:
                // Only the length is checked, so any 11 characters pass.
                if (phoneET.length() != 11) {
                    Toast.makeText(getContext().getApplicationContext(), R.string.confirm_phone_number, Toast.LENGTH_LONG).show();
                } else {
                    // Any pending tick is dropped first, so a restart never leaves two ticks
                    // counting down together.
                    handler.removeCallbacks(countDownRunnable);
                    countDown = 60;
                    // Runs the first tick at once, so the button is disabled before the request
                    // goes out.
                    countDownRunnable.run();
                    // The request carries the device id and the school id of UserManager2's
                    // current user; the countdown runs whatever the result.
                    smsCodePresenter.sendSmsCode(SMSCodeType.BIND_PHONE, phoneET.getText().toString(), DeviceIdUtils.getDeviceId(getContext().getApplicationContext()), UserManager2.getInstance().getUserInfo().getAboutSchoolId());
                }
                break;
            case R.id.ok:
                if (phoneET.length() != 11) {
                    Toast.makeText(getContext().getApplicationContext(), R.string.confirm_phone_number, Toast.LENGTH_LONG).show();
                } else if (smsCodeET.length() < 1) {
                    Toast.makeText(getContext().getApplicationContext(), R.string.confirm_sms_code, Toast.LENGTH_LONG).show();
                } else {
                    bindPhonePresenter.updateInfo(phoneET.getText().toString(), smsCodeET.getText().toString());
                }
                break;
        }
    }

    @Override
    public void showSmsResult(BaseEntity entity) {
        // Shows the server's message whatever its code, and the countdown keeps running even on
        // failure.
        Toast.makeText(getContext().getApplicationContext(), entity.getMsg(), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onSmsFinished() {

    }

    @Override
    public void onUpdateSuccess(BaseEntity entity) {
        // Code 0 shows a toast and pops this fragment off the navigation stack; other codes go to
        // UserManager2's error handling while a context remains.
        if (entity.getCode() == 0) {
            Toast.makeText(getContext().getApplicationContext(), "绑定成功", Toast.LENGTH_LONG).show();
            Navigation.findNavController(getView()).popBackStack();
        } else if (getContext() != null) {
            UserManager2.getInstance().handleEntityError(getContext().getApplicationContext(), entity);
        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Stopping the ticks freezes countDown, so time spent paused is not counted.
        if (countDownRunnable != null)
            handler.removeCallbacks(countDownRunnable);
    }

    @Override
    public void onResume() {
        super.onResume();
        // countDown below 60 means a countdown has begun. It resumes from the frozen value, or, at
        // 0, the button is restored again.
        if (countDownRunnable != null && countDown < 60) {
            handler.removeCallbacks(countDownRunnable);
            countDownRunnable.run();
        }
    }
}
