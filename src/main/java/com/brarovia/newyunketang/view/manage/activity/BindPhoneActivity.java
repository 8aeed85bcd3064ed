/*
 * Screen for binding a phone number with an SMS code. Requesting a code checks for an 11-character
 * number, starts a 60-second countdown on the request button and sends the code request;
 * submitting checks the number and a non-empty code, then calls UpdateInfoPresenterImpl. On
 * success the number is stored in the saved user info, RESULT_OK is set and the screen closes. The
 * countdown is a Handler-posted Runnable that shares countDown with onPause and onResume, which
 * stop and continue it.
 */
package com.brarovia.newyunketang.view.manage.activity;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseActivity;
import com.brarovia.newyunketang.di.component.BindPhoneInjector;
import com.brarovia.newyunketang.di.module.HomeSourceModule;
import com.brarovia.newyunketang.enums.SMSCodeType;
import com.brarovia.newyunketang.local.table.UserInfo;
import com.brarovia.newyunketang.model.entity.BaseEntity;
import com.brarovia.newyunketang.presenter.SmsCodePresenter;
import com.brarovia.newyunketang.presenter.SmsCodeView;
import com.brarovia.newyunketang.presenter.UpdateInfoPresenterImpl;
import com.brarovia.newyunketang.presenter.UpdateInfoView;
import com.brarovia.newyunketang.utils.AppModule;
import com.brarovia.newyunketang.utils.DeviceIdUtils;
import com.brarovia.newyunketang.utils.UserManager2;
import com.brarovia.newyunketang.utils.SystemBarUtils;

public class BindPhoneActivity extends BaseActivity implements UpdateInfoView, SmsCodeView {
    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_bind_phonex;
    }

    @Override
    public void showSmsResult(BaseEntity entity) {
        // Shows the server's message for any result code, success or not.
        Toast.makeText(getApplicationContext(),entity.getMsg(),Toast.LENGTH_LONG).show();
    }

    @Override
    public void onSmsFinished() {

    }

    @Override
    public void onUpdateSuccess(BaseEntity entity) {
        if (entity.getCode() == 0) {
            // The phone number is taken from the field at response time and written into the
            // cached user info, which is then saved.
            UserInfo userInfo = UserManager2.getInstance().getUserInfo();
            userInfo.setPhone(phoneET.getText().toString());
            UserManager2.getInstance().saveUserInfo(userInfo);
            Toast.makeText(getApplicationContext(),"绑定成功",Toast.LENGTH_LONG).show();
            // RESULT_OK lets the calling screen know the binding went through.
            setResult(RESULT_OK);
            finish();
        } else {
            UserManager2.getInstance().handleEntityError(getApplicationContext(),entity);
        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void initInjector() {
        BindPhoneInjector.builder()
                .appComponent(AppModule.getAppComponent())
                .appModule(new com.brarovia.newyunketang.di.module.AppModule(this))
                .homeSourceModule(new HomeSourceModule(this))
                .build().inject(this);
    }

    UpdateInfoPresenterImpl presenter;
    SmsCodePresenter smsPresenter;

    TextView getSmsCodeTV;
    EditText phoneET;
    EditText smsCodeET;
    TextView okTV;

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.get_sms_code:
                requestSmsCode();
                break;
            case R.id.ok:
                submitBind();
                break;
        }
    }

    /**
     * 验证提交
     */
    private void submitBind() {
        // Only the length is checked here: exactly 11 characters, then a code of at least one
        // character.
        if (phoneET.length() != 11) {
            Toast.makeText(getApplicationContext(), R.string.confirm_phone_number, Toast.LENGTH_LONG).show();
        } else if (smsCodeET.length() < 1) {
            Toast.makeText(getApplicationContext(), R.string.confirm_sms_code, Toast.LENGTH_LONG).show();
        } else {
            presenter.updateInfo(phoneET.getText().toString(),smsCodeET.getText().toString());
        }
    }

    /**
     * Seconds left in the countdown, from 60 down to 0; 60 also means no countdown has run yet,
     * which onResume relies on.
     */
    private int countDown;
    private Handler handler;
    private Runnable countDownRunnable;

    private void requestSmsCode() {
        if (phoneET.getText().toString().length() != 11) {
            Toast.makeText(getApplicationContext(), R.string.confirm_phone_number, Toast.LENGTH_LONG).show();
        } else {
            // Pending ticks are removed before restarting at 60 so only one tick chain runs; the
            // countdown starts right away, before the server answers.
            if (countDownRunnable != null) {
                handler.removeCallbacks(countDownRunnable);
                countDown = 60;
                countDownRunnable.run();
            }
            // The request carries the BIND_PHONE type, the number, the device id and the school id
            // of the current user.
            smsPresenter.sendSmsCode(SMSCodeType.BIND_PHONE, phoneET.getText().toString(), DeviceIdUtils.getDeviceId(getApplicationContext()), UserManager2.getInstance().getUserInfo().getAboutSchoolId());
        }
    }

    private void initCountDown() {
        countDown = 60;
        // Bound to the looper of the thread running initViews, so ticks run there and can update
        // the button.
        handler = new Handler();
        countDownRunnable = new Runnable() {
            @Override
            public void run() {
                // Each tick shows the remaining seconds, disables the button, decrements and
                // reposts itself one second later: starting from 60 it shows 60 down to 1, then on
                // the 61st run re-enables the button with the retry text, about 60 seconds after
                // the start.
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

    @Override
    protected void initViews() {
        SystemBarUtils.setLightStatusBar(this);
        initCountDown();
        phoneET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // OK is enabled only when both fields are non-empty; each watcher checks the other
                // field too.
                okTV.setEnabled(s.length()>0 && smsCodeET.length()>0);
            }
        });

        smsCodeET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                okTV.setEnabled(s.length()>0 && phoneET.length()>0);
            }
        });
    }
    @Override
    public void onPause() {
        super.onPause();
        // Stops ticking while paused, so the countdown freezes instead of running on in the
        // background.
        if (countDownRunnable != null)
            handler.removeCallbacks(countDownRunnable);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Continues a countdown that was running when the screen was paused.
        if (countDownRunnable != null && countDown < 60) {
            // Removing first keeps a single tick chain; if the countdown already reached 0, the
            // one run just resets the button text and enables it.
            handler.removeCallbacks(countDownRunnable);
            handler.post(countDownRunnable);
        }
    }
}
