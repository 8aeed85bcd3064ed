/*
 * Builds five presenters for a LaunchRegisterFragment and sets them on it. Builder collects five
 * modules and the parent AppComponent, rejects null at each setter, and refuses to build until all
 * six are set. On each inject call, the create methods pair a view taken from one module with the
 * parent's apiService, and injectFragment hands each new presenter to
 * LaunchRegisterFragmentInjector. Nothing is cached, so every inject call produces fresh presenter
 * instances.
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
import com.brarovia.newyunketang.view.user.login.fragment.LaunchRegisterFragment;
import com.brarovia.newyunketang.view.user.login.fragment.LaunchRegisterFragmentInjector;
import dagger.internal.Preconditions;

public final class LaunchRegisterFragmentComponentImpl implements LaunchRegisterFragmentComponent {
  /**
   * Module fields are assigned once by the private constructor, which only build calls after
   * verifying each value, so all of them are non-null for the component's lifetime and are read
   * only by the create methods.
   */
  private final CacheModule cacheModule;

  private final AppModule appModule;

  private final LoginViewModule loginViewModule;

  private final ServiceModule serviceModule;

  private final ApiModule2 apiModule;

  /**
   * Source of apiService, which every presenter here receives; it is queried once per presenter,
   * so a single injection calls it five times.
   */
  private final AppComponent parentComponent;

  /**
   * The parameter order differs from the field declaration order, so build must pass arguments in
   * this signature's order; swapping two same-typed neighbours would not compile, but reordering
   * the call would silently need matching here.
   */
  private LaunchRegisterFragmentComponentImpl(AppModule appModuleParam,
      CacheModule cacheModuleParam, LoginViewModule loginViewModuleParam,
      ServiceModule serviceModuleParam, ApiModule2 apiModuleParam,
      AppComponent parentComponentParam) {
    this.appModule = appModuleParam;
    this.parentComponent = parentComponentParam;
    this.cacheModule = cacheModuleParam;
    this.loginViewModule = loginViewModuleParam;
    this.serviceModule = serviceModuleParam;
    this.apiModule = apiModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create method builds a new presenter from a view returned by a provider over one module
   * plus the parent's apiService; if apiService returns null, checkNotNull throws
   * NullPointerException with the given message before any presenter is constructed.
   */
  private AboutSchoolPresenterImpl createHelper() {
    return new AboutSchoolPresenterImpl(ServiceProvider.provideService(serviceModule), Preconditions.checkNotNull(parentComponent.apiService(), "Cannot return null from a non-@Nullable component method"));}

  private VipPresenterImpl createPresenter() {
    return new VipPresenterImpl(VipViewProvider.provideVipView(apiModule), Preconditions.checkNotNull(parentComponent.apiService(), "Cannot return null from a non-@Nullable component method"));}

  private SmsCodePresenter createSmsPresenter() {
    return new SmsCodePresenter(BindPhoneProvider.provideSmsCodeView(appModule), Preconditions.checkNotNull(parentComponent.apiService(), "Cannot return null from a non-@Nullable component method"));}

  private LoginPresenter2 createLoginPresenter() {
    return new LoginPresenter2(LoginViewProvider.provideLoginView(loginViewModule), Preconditions.checkNotNull(parentComponent.apiService(), "Cannot return null from a non-@Nullable component method"));}

  private RegisterPresenter createRegisterPresenter() {
    return new RegisterPresenter(RegisterViewProvider.provideRegisterView(cacheModule), Preconditions.checkNotNull(parentComponent.apiService(), "Cannot return null from a non-@Nullable component method"));}

  /**
   * Creates and assigns the five presenters one after another; which fragment slot a presenter
   * lands in is fixed by the injector method called, e.g. LoginPresenter2 goes into the
   * registerTokenHelper slot and VipPresenterImpl into tokenHelper, regardless of call order.
   */
  private LaunchRegisterFragment injectFragment(LaunchRegisterFragment instance) {
    LaunchRegisterFragmentInjector.injectSmsCodePresenter(instance, createSmsPresenter());
    LaunchRegisterFragmentInjector.injectRegisterPresenter(instance, createRegisterPresenter());
    LaunchRegisterFragmentInjector.injectRegisterTokenHelper(instance, createLoginPresenter());
    LaunchRegisterFragmentInjector.injectSchoolPresenter(instance, createHelper());
    LaunchRegisterFragmentInjector.injectTokenHelper(instance, createPresenter());
    return instance;
  }

  @Override
  public void inject(LaunchRegisterFragment fragment) {
    injectFragment(fragment);
  }

  /**
   * Setters may be called in any order; a later call overwrites an earlier value, and passing null
   * throws NullPointerException immediately rather than at build time.
   */
  public static final class Builder {
    private CacheModule cacheModule;

    private AppModule appModule;

    private LoginViewModule loginViewModule;

    private ServiceModule serviceModule;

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

    public Builder apiModule(ApiModule2 apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    public Builder loginViewModule(LoginViewModule loginViewModule) {
      this.loginViewModule = Preconditions.checkNotNull(loginViewModule);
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
     * Checks requirements in the listed order and throws IllegalStateException naming the first
     * unset type; for example, with only appModule set the error names CacheModule.
     */
    public LaunchRegisterFragmentComponent build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      Preconditions.checkBuilderRequirement(cacheModule, CacheModule.class);
      Preconditions.checkBuilderRequirement(loginViewModule, LoginViewModule.class);
      Preconditions.checkBuilderRequirement(serviceModule, ServiceModule.class);
      Preconditions.checkBuilderRequirement(apiModule, ApiModule2.class);
      Preconditions.checkBuilderRequirement(parentComponent, AppComponent.class);
      return new LaunchRegisterFragmentComponentImpl(appModule, cacheModule, loginViewModule, serviceModule, apiModule, parentComponent);
    }
  }
}
