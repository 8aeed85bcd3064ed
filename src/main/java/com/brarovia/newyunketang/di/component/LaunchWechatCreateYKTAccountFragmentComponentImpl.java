/*
 * Builds five presenters for a LaunchWechatCreateYKTAccountFragment and sets them on it, using the
 * same presenter types and view sources as the register fragment component. Builder collects five
 * modules and the parent AppComponent, rejecting null at each setter, and build checks that all
 * six are set. Each inject call creates every presenter anew from one module's view plus the
 * parent's apiService, then hands them to LaunchWechatCreateYKTAccountFragmentInjector in a fixed
 * sequence. No instance is reused between calls.
 */
package com.brarovia.newyunketang.di.component;

import com.brarovia.newyunketang.di.module.ApiModule2;
import com.brarovia.newyunketang.di.module.AppModule;
import com.brarovia.newyunketang.di.module.BindPhoneProvider;
import com.brarovia.newyunketang.di.module.CacheModule;
import com.brarovia.newyunketang.di.module.LoginViewModule;
import com.brarovia.newyunketang.di.module.LoginViewProvider;
import com.brarovia.newyunketang.di.module.RegisterViewProvider;
import com.brarovia.newyunketang.di.module.ServiceModule;
import com.brarovia.newyunketang.di.module.ServiceProvider;
import com.brarovia.newyunketang.di.module.VipViewProvider;
import com.brarovia.newyunketang.presenter.AboutSchoolPresenterImpl;
import com.brarovia.newyunketang.presenter.LoginPresenter2;
import com.brarovia.newyunketang.presenter.RegisterPresenter;
import com.brarovia.newyunketang.presenter.SmsCodePresenter;
import com.brarovia.newyunketang.presenter.VipPresenterImpl;
import com.brarovia.newyunketang.view.user.login.fragment.LaunchWechatCreateYKTAccountFragment;
import com.brarovia.newyunketang.view.user.login.fragment.LaunchWechatCreateYKTAccountFragmentInjector;
import dagger.internal.Preconditions;

public final class LaunchWechatCreateYKTAccountFragmentComponentImpl implements LaunchWechatCreateYKTAccountFragmentComponent {
  /**
   * Module fields are written only by the private constructor and read only by the create methods;
   * build guarantees none is null.
   */
  private final CacheModule cacheModule;

  private final AppModule appModule;

  private final LoginViewModule loginViewModule;

  private final ServiceModule serviceModule;

  private final ApiModule2 apiModule;

  /**
   * Provides apiService to all five presenters, so one injection calls apiService five times.
   */
  private final AppComponent parentComponent;

  /**
   * The parameters arrive as appModule, cacheModule, serviceModule, loginViewModule, apiModule and
   * parentComponent, which is the order build passes them; any change here must be mirrored in
   * that call.
   */
  private LaunchWechatCreateYKTAccountFragmentComponentImpl(AppModule appModuleParam,
      CacheModule cacheModuleParam, ServiceModule serviceModuleParam,
      LoginViewModule loginViewModuleParam, ApiModule2 apiModuleParam,
      AppComponent parentComponentParam) {
    this.appModule = appModuleParam;
    this.parentComponent = parentComponentParam;
    this.cacheModule = cacheModuleParam;
    this.serviceModule = serviceModuleParam;
    this.loginViewModule = loginViewModuleParam;
    this.apiModule = apiModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private AboutSchoolPresenterImpl createHelper() {
    // Each create method pairs the view from one module's provider with the parent's apiService; a
    // null apiService throws NullPointerException with the message given instead of reaching the
    // presenter.
    return new AboutSchoolPresenterImpl(ServiceProvider.provideService(serviceModule), Preconditions.checkNotNull(parentComponent.apiService(), "Cannot return null from a non-@Nullable component method"));}

  private VipPresenterImpl createPresenter() {
    return new VipPresenterImpl(VipViewProvider.provideVipView(apiModule), Preconditions.checkNotNull(parentComponent.apiService(), "Cannot return null from a non-@Nullable component method"));}

  private SmsCodePresenter createSmsPresenter() {
    // The SMS code view comes from BindPhoneProvider over appModule, not from a view-named module.
    return new SmsCodePresenter(BindPhoneProvider.provideSmsCodeView(appModule), Preconditions.checkNotNull(parentComponent.apiService(), "Cannot return null from a non-@Nullable component method"));}

  private LoginPresenter2 createLoginPresenter() {
    return new LoginPresenter2(LoginViewProvider.provideLoginView(loginViewModule), Preconditions.checkNotNull(parentComponent.apiService(), "Cannot return null from a non-@Nullable component method"));}

  private RegisterPresenter createRegisterPresenter() {
    // The register view is provided from cacheModule through RegisterViewProvider.
    return new RegisterPresenter(RegisterViewProvider.provideRegisterView(cacheModule), Preconditions.checkNotNull(parentComponent.apiService(), "Cannot return null from a non-@Nullable component method"));}

  /**
   * Presenters are created and set in this sequence: SMS, register, school, LoginPresenter2 into
   * registerTokenHelper, then VipPresenterImpl into tokenHelper; the slot each presenter fills is
   * set by the injector method, not by position.
   */
  private LaunchWechatCreateYKTAccountFragment injectFragment(
      LaunchWechatCreateYKTAccountFragment instance) {
    LaunchWechatCreateYKTAccountFragmentInjector.injectSmsCodePresenter(instance, createSmsPresenter());
    LaunchWechatCreateYKTAccountFragmentInjector.injectRegisterPresenter(instance, createRegisterPresenter());
    LaunchWechatCreateYKTAccountFragmentInjector.injectSchoolPresenter(instance, createHelper());
    LaunchWechatCreateYKTAccountFragmentInjector.injectRegisterTokenHelper(instance, createLoginPresenter());
    LaunchWechatCreateYKTAccountFragmentInjector.injectTokenHelper(instance, createPresenter());
    return instance;
  }

  @Override
  public void inject(LaunchWechatCreateYKTAccountFragment fragment) {
    injectFragment(fragment);
  }

  /**
   * Values may be set in any order and overwrite earlier ones; null is rejected immediately with
   * NullPointerException.
   */
  public static final class Builder {
    private CacheModule cacheModule;

    private AppModule appModule;

    private ServiceModule serviceModule;

    private LoginViewModule loginViewModule;

    private ApiModule2 apiModule;

    private AppComponent parentComponent;

    private Builder() {
    }

    public Builder parentComponent(AppComponent parentComponent) {
      this.parentComponent = Preconditions.checkNotNull(parentComponent);
      return this;
    }

    public Builder serviceModule(ServiceModule serviceModule) {
      this.serviceModule = Preconditions.checkNotNull(serviceModule);
      return this;
    }

    public Builder loginViewModule(LoginViewModule loginViewModule) {
      this.loginViewModule = Preconditions.checkNotNull(loginViewModule);
      return this;
    }

    public Builder apiModule(ApiModule2 apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    public Builder cacheModule(CacheModule cacheModule) {
      this.cacheModule = Preconditions.checkNotNull(cacheModule);
      return this;
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Each requirement is checked in the listed order, and the first unset one throws
     * IllegalStateException naming its type; with appModule and cacheModule set but serviceModule
     * missing, the error names ServiceModule.
     */
    public LaunchWechatCreateYKTAccountFragmentComponent build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      Preconditions.checkBuilderRequirement(cacheModule, CacheModule.class);
      Preconditions.checkBuilderRequirement(serviceModule, ServiceModule.class);
      Preconditions.checkBuilderRequirement(loginViewModule, LoginViewModule.class);
      Preconditions.checkBuilderRequirement(apiModule, ApiModule2.class);
      Preconditions.checkBuilderRequirement(parentComponent, AppComponent.class);
      return new LaunchWechatCreateYKTAccountFragmentComponentImpl(appModule, cacheModule, serviceModule, loginViewModule, apiModule, parentComponent);
    }
  }
}
