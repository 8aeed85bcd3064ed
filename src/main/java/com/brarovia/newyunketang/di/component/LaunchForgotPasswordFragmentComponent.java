/*
 * Injects a LaunchForgotPasswordFragment with two presenters that share the parent AppComponent's
 * ApiService. An AccountRegisterPresenter is built from ForgotPasswordModule's result view, and an
 * SmsCodePresenter is built from the SMS code view provided from AppModule. All three dependencies
 * must be set on the Builder before build, and each inject call constructs fresh presenters.
 */
package com.brarovia.newyunketang.di.component;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;

import com.brarovia.newyunketang.di.module.AppModule;
import com.brarovia.newyunketang.di.module.BindPhoneProvider;
import com.brarovia.newyunketang.di.module.ForgotPasswordModule;
import com.brarovia.newyunketang.di.module.ForgotPasswordProvider;
import com.brarovia.newyunketang.network.ApiService;
import com.brarovia.newyunketang.presenter.AccountRegisterPresenter;
import com.brarovia.newyunketang.presenter.BaseResultView2;
import com.brarovia.newyunketang.presenter.SmsCodePresenter;
import com.brarovia.newyunketang.presenter.SmsCodeView;
import com.brarovia.newyunketang.view.user.login.fragment.LaunchForgotPasswordFragment;
import com.brarovia.newyunketang.view.user.login.fragment.LaunchForgotPasswordFragment_MembersInjector;

public final class LaunchForgotPasswordFragmentComponent implements LaunchForgotPasswordFragmentInjector {
  private final AppComponent appComponent;

  private final ForgotPasswordModule forgotPasswordModule;

  private final AppModule appModule;

  private LaunchForgotPasswordFragmentComponent(ForgotPasswordModule forgotPasswordModule,
      AppModule appModule, AppComponent appComponent) {
    this.appComponent = appComponent;
    this.forgotPasswordModule = forgotPasswordModule;
    this.appModule = appModule;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Pairs the forgot-password module's result view with the shared ApiService. A new presenter is
   * created on every call, so injecting twice yields two separate presenters.
   */
  private AccountRegisterPresenter createPresenter() {
    BaseResultView2 provideBaseResultView = ForgotPasswordProvider.provideBaseResultView(forgotPasswordModule);
    ApiService apiService = appComponent.apiService();
    // Guards against the parent component returning null, so injection fails here with an explicit
    // message instead of passing null into the presenter.
    if(apiService == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return new AccountRegisterPresenter(
        provideBaseResultView, apiService);
  }

  /**
   * Sets the account presenter first and the SMS presenter second on the same instance; inject
   * ignores the returned value.
   */
  private LaunchForgotPasswordFragment injectFragment(LaunchForgotPasswordFragment instance) {
    LaunchForgotPasswordFragment_MembersInjector.injectAccountPresenter(instance, createPresenter());
    LaunchForgotPasswordFragment_MembersInjector.injectSmsCodePresenter(instance, createAdapter());
    return instance;
  }

  /**
   * Builds the SmsCodePresenter from the SMS code view that BindPhoneProvider reads off appModule,
   * with the same null guard on the ApiService.
   */
  private SmsCodePresenter createAdapter() {
    SmsCodeView provideSmsCodeView = BindPhoneProvider.provideSmsCodeView(appModule);
    ApiService apiService = appComponent.apiService();
    if(apiService == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return new SmsCodePresenter(
        provideSmsCodeView, apiService);
  }

  @Override
  public void inject(LaunchForgotPasswordFragment fragment) {
    injectFragment(fragment);
  }

  public static final class Builder {
    private ForgotPasswordModule forgotPasswordModule;

    private AppModule appModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      // Each setter rejects null at once through checkNotNull, so build only reports a dependency
      // as missing if its setter was never called.
      this.appComponent = checkNotNull(appComponent);
      return this;
    }

    public Builder forgotPasswordModule(ForgotPasswordModule forgotPasswordModule) {
      this.forgotPasswordModule = checkNotNull(forgotPasswordModule);
      return this;
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = checkNotNull(appModule);
      return this;
    }

    /**
     * Throws an IllegalStateException on the first of the three dependencies left unset. Unlike
     * DaggerAppComponent, this builder creates no defaults.
     */
    public LaunchForgotPasswordFragmentInjector build() {
      checkBuilderRequirement(forgotPasswordModule, ForgotPasswordModule.class);
      checkBuilderRequirement(appModule, AppModule.class);
      checkBuilderRequirement(appComponent, AppComponent.class);
      return new LaunchForgotPasswordFragmentComponent(forgotPasswordModule, appModule, appComponent);
    }
  }
}
