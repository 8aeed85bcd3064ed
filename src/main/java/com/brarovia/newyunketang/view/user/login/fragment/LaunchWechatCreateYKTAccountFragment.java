/*
 * Runs the screen where a user arriving from WeChat creates an account with a phone number, SMS
 * code and password. onClick either sends an SMS code or validates the form and calls
 * registerPresenter.register. The presenters answer through a chain of view callbacks: a
 * successful register stores registerData and logs in with its tokens, showUser builds userInfo
 * and loads school details, showAboutSchool loads VIP data, and showVip saves the user, finishes
 * the tracked activities and opens MainActivity. Each step reads state written by the step before,
 * so the callbacks must arrive in that order. A Handler-driven count-down on the SMS button stops
 * on pause and continues on resume.
 */
package com.brarovia.newyunketang.view.user.login.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.navigation.Navigation;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.YKTApplication;
import com.brarovia.newyunketang.base.BaseFragment;
import com.brarovia.newyunketang.di.component.LaunchWechatCreateYKTAccountFragmentComponentImpl;
import com.brarovia.newyunketang.di.module.ApiModule2;
import com.brarovia.newyunketang.di.module.AppModule;
import com.brarovia.newyunketang.di.module.CacheModule;
import com.brarovia.newyunketang.di.module.LoginViewModule;
import com.brarovia.newyunketang.di.module.ServiceModule;
import com.brarovia.newyunketang.enums.SMSCodeType;
import com.brarovia.newyunketang.local.table.UserInfo;
import com.brarovia.newyunketang.local.table.VIPDetailInfo;
import com.brarovia.newyunketang.model.entity.AboutSchoolEntity;
import com.brarovia.newyunketang.model.entity.BaseEntity;
import com.brarovia.newyunketang.model.entity.RegisterEntity;
import com.brarovia.newyunketang.model.entity.UserEntity;
import com.brarovia.newyunketang.model.entity.VIPEntity;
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
import com.brarovia.newyunketang.utils.DeviceIdUtils;
import com.brarovia.newyunketang.utils.HostPreferences;
import com.brarovia.newyunketang.utils.UserManager2;
import com.brarovia.newyunketang.view.home.activity.MainActivity;

public class LaunchWechatCreateYKTAccountFragment extends BaseFragment implements
    SmsCodeView, RegisterView, AboutSchoolView, LoginView2, VipView {

  /**
   * The five presenter fields are package-visible so that
   * LaunchWechatCreateYKTAccountFragmentInjector can fill them when initInjector calls inject.
   */
  SmsCodePresenter smsCodePresenter;

  RegisterPresenter registerPresenter;

  AboutSchoolPresenterImpl schoolPresenter;

  LoginPresenter2 registerTokenHelper;

  VipPresenterImpl tokenHelper;

  /**
   * The view fields are assigned by LaunchWechatCreateYKTAccountFragment_ViewBinding and are null
   * after it unbinds.
   */
  EditText userNameET;

  EditText smsCodeET;


  EditText passwordET;

  TextView loginTV;

  TextView getSmsCodeTV;

  /**
   * Seconds left on the SMS button. It is between 1 and 59 only while a count-down is running, and
   * onResume relies on that range.
   */
  private int countDown;

  /**
   * Read from the arguments in initViews. It is sent with the SMS request, passed as text to
   * register, and used to load the school details.
   */
  private long schoolId;

  /**
   * handler and countDownRunnable are set together in initCountDown, so the null checks on
   * countDownRunnable elsewhere also cover handler.
   */
  private Handler handler;

  private Runnable countDownRunnable;

  /**
   * Holds the tokens from a successful register. showUser copies them into userInfo, so this must
   * be set before the login answer arrives.
   */
  private RegisterEntity.DataBean registerData;

  /**
   * Built in showUser and completed by showAboutSchool and showVip before it is saved.
   */
  private UserInfo userInfo;

  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.get_sms_code:
        sendSmsCode();
        break;

      case R.id.back:
        Navigation.findNavController(view).popBackStack();
        break;

      case R.id.login:
        submitRegister();
        break;
    }
  }

  /**
   * Restarts the count-down before the request is sent. Removing the pending callback keeps two
   * loops from ticking at once, and the immediate run shows 60, disables the button and leaves
   * countDown at 59. The request goes out even if the phone is not 11 characters; only
   * afterTextChanged keeps the button disabled in that case.
   */
  private void sendSmsCode() {
    String phoneNumber = userNameET.getText().toString().trim();

    if (countDownRunnable != null) {
      handler.removeCallbacks(countDownRunnable);
      countDown = 60;
      countDownRunnable.run();
    }

    smsCodePresenter.sendSmsCode(SMSCodeType.REGISTER, phoneNumber,
        DeviceIdUtils.getDeviceId(getContext().getApplicationContext()), schoolId);
  }

  private void initCountDown() {
    countDown = 60;
    handler = new Handler();
    countDownRunnable = new Runnable() {
      @Override
      public void run() {
        // Trace from 60: each tick shows the value and then decrements, so the button reads 60
        // down to 1 over sixty ticks. The next tick, at 0, re-enables the button.
        if (countDown > 0) {
          getSmsCodeTV.setText(
              getResources().getString(R.string.count_down, countDown));
          // Disabling after setText matters: setText fires the watcher on this button, and its
          // afterTextChanged enables the button again whenever the phone has 11 characters.
          getSmsCodeTV.setEnabled(false);
          countDown--;
          //每隔一秒执行一次该任务
          handler.postDelayed(this, 1000);
        } else {
          getSmsCodeTV.setText(R.string.get_sms_code_again);
          getSmsCodeTV.setEnabled(true);
          handler.removeCallbacks(countDownRunnable);
        }
      }
    };
  }


  private void submitRegister() {
    String userName = userNameET.getText().toString().trim();
    String password = passwordET.getText().toString().trim();
    String smsCode = smsCodeET.getText().toString().trim();
    // Bundle.getString yields null for a missing key, and that null is passed on to register
    // unchanged.
    String unionId =
        getArguments().getString("LaunchWechatBindYKTAccountFragment_EXTRA_UNION_ID");

    // Checks run in order and stop at the first failure with a toast. The phone must be exactly 11
    // characters after trimming. An empty password passes, while a non-empty one must be 6 to 20
    // characters, so 5 fails and 20 passes. The SMS code only has to be non-empty.
    if (TextUtils.isEmpty(userName) || userName.length() != 11) {
      Toast.makeText(getContext().getApplicationContext(), "请输入正确的手机号码",
          Toast.LENGTH_SHORT)
          .show();
      return;
    }

    if (!TextUtils.isEmpty(password) && (password.length() < 6 || password.length() > 20)) {
      Toast.makeText(getContext().getApplicationContext(), "请输入正确的密码",
          Toast.LENGTH_SHORT)
          .show();
      return;
    }

    if (TextUtils.isEmpty(smsCode)) {
      Toast.makeText(getContext().getApplicationContext(), "请输入正确的短信验证码",
          Toast.LENGTH_SHORT)
          .show();
      return;
    }
    registerPresenter.register(userName, password, String.valueOf(schoolId), smsCode, unionId,
        DeviceIdUtils.getDeviceId(getContext()));

  }


  /**
   * Checked shows the password as plain text; unchecked masks it.
   */
  public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
    passwordET.setTransformationMethod(
        b ? HideReturnsTransformationMethod.getInstance()
            : PasswordTransformationMethod.getInstance());
  }

  @Override
  protected int getLayoutRes() {
    return R.layout.fragment_launch_wechat_create_ykt_account;
  }

  @Override
  protected void initInjector() {
    // Each module receives this fragment, and the component also depends on the app component;
    // inject then fills the presenter fields.
    LaunchWechatCreateYKTAccountFragmentComponentImpl.builder()
        .appModule(new AppModule(this))
        .cacheModule(new CacheModule(this))
        .serviceModule(new ServiceModule(this))
        .loginViewModule(new LoginViewModule(this))
        .apiModule(new ApiModule2(this))
        .parentComponent(com.brarovia.newyunketang.utils.AppModule.getAppComponent())
        .build()
        .inject(this);
  }

  @Override
  protected void initViews(View rootView, Bundle savedInstanceState) {
    // Bundle.getLong returns 0 when the key is missing, so schoolId is then 0.
    schoolId = getArguments().getLong("LaunchWechatBindYKTAccountFragment_EXTRA_SCHOOL_ID");

    initCountDown();
  }

  @Override
  public void showSmsResult(BaseEntity resultEntity) {
    Toast.makeText(getContext().getApplicationContext(), resultEntity.getMsg(),
        Toast.LENGTH_LONG)
        .show();
  }


  @Override
  public void onPause() {
    super.onPause();
    // Stops the count-down without changing countDown, so onResume can resume from the stored value.
    if (countDownRunnable != null) {
      handler.removeCallbacks(countDownRunnable);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // continue a count-down that was interrupted
    if (countDown > 0 && countDown < 60 && countDownRunnable != null) {
      // countDown is 60 only before any send, because each run decrements right after showing the
      // value, and it is 0 once the count-down has finished; neither case is resumed.
      countDownRunnable.run();
    }
  }

  @Override
  public void onSmsFinished() {

  }

  @Override
  public void showRegisterResult(RegisterEntity registerEntity) {
    // A non-zero code shows the server message and ends the flow. Code 0 keeps the data and logs
    // in with its token and secret.
    if (registerEntity.getCode() != 0) {
      Toast.makeText(getContext().getApplicationContext(),
          registerEntity.getMsg(),
          Toast.LENGTH_LONG).show();
    } else {
      registerData = registerEntity.getData();
      registerTokenHelper.login(registerData.getOauth_token(), registerData.getOauth_token_secret());
    }
  }

  @Override
  public void showUser(UserEntity userEntity) {

    // On success, userInfo takes the token pair from registerData and the password as it is in the
    // field now. The school details are requested with the same schoolId used to register.
    if (userEntity.getCode() != 0) {
      Toast.makeText(getContext().getApplicationContext(),
          userEntity.getMsg(),
          Toast.LENGTH_LONG).show();
    } else {
      schoolPresenter.loadAboutSchool(schoolId);
      userInfo = userEntity.getData();
      userInfo.setOauth_token(registerData.getOauth_token());
      userInfo.setOauth_token_secret(registerData.getOauth_token_secret());
      userInfo.setPassword(passwordET.getText().toString());
    }
  }

  @Override
  public void showAboutSchool(AboutSchoolEntity aboutSchoolEntity) {
    // Any non-zero code stops the chain without a message, so the user stays on this screen.
    if (aboutSchoolEntity.getCode() == 0) {
      userInfo.setAboutSchoolInfo(aboutSchoolEntity.getData());
      // loadVip takes the secret first and the token second.
      tokenHelper.loadVip(userInfo.getOauth_token_secret(), userInfo.getOauth_token());
    }
  }

  @Override
  public void showVip(VIPEntity vipEntity) {
    // Only code 0 reaches the save. The pending host is applied before the user is saved; then
    // each activity in YKTApplication's list is finished and MainActivity is started.
    if (vipEntity.getCode() == 0) {
      VIPDetailInfo vipDetailInfo = vipEntity.getData().getInfo();
      userInfo.setVipDetailInfo(vipDetailInfo);
      HostPreferences.getInstance().applyPendingHost();
      UserManager2.getInstance().saveUserInfo(userInfo);

      for (int i = 0; i < YKTApplication.getActivities().size(); i++) {
        YKTApplication.getActivities().get(i).finish();
      }
      startActivity(new Intent(getContext(), MainActivity.class));
    }
  }

  /**
   * Called by the four watchers from the binding: on each edit in the three fields, and on each
   * text change of the SMS button, including the count-down's own updates.
   */
  public void afterTextChanged(Editable editable) {
    String phone = userNameET.getText().toString().trim();
    String smsCode = smsCodeET.getText().toString().trim();
    int password = passwordET.getText().toString().trim().length();

    // The product of the three trimmed lengths is positive only when none of them is zero. For
    // example, 11, 4 and 8 give 352, while an empty code gives 0 and disables login.
    if (phone.length() * smsCode.length() * password > 0) {
      loginTV.setEnabled(true);
    } else {
      loginTV.setEnabled(false);
    }

    // The SMS button is enabled at exactly 11 phone characters; 10 or 12 disable it.
    if (phone.length() == 11) {
      getSmsCodeTV.setEnabled(true);
    } else {
      getSmsCodeTV.setEnabled(false);
    }
  }


  /**
   * The loading callbacks required by the implemented view interfaces do nothing on this screen.
   */
  @Override
  public void hideLoading() {

  }

  @Override
  public void hideLoading11() {

  }

  @Override
  public void hideRegisterLoading() {

  }

  @Override
  public void hideLoginLoading() {

  }
}
