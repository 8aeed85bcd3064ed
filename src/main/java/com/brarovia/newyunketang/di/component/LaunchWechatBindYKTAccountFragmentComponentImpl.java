/*
 * Builds three presenters for a LaunchWechatBindYKTAccountFragment and sets them on it. Builder
 * gathers three modules and the parent AppComponent, rejecting null at each setter, and build
 * refuses to proceed until all four are present. Each inject call creates new presenters, each
 * pairing a view from one module with the parent's apiService, and passes them to
 * LaunchWechatBindYKTAccountFragmentInjector.
 */
package com.brarovia.newyunketang.di.component;

import com.brarovia.newyunketang.di.module.ApiModule2;
import com.brarovia.newyunketang.di.module.ServiceModule;
import com.brarovia.newyunketang.di.module.ServiceProvider;
import com.brarovia.newyunketang.di.module.VipViewProvider;
import com.brarovia.newyunketang.di.module.WechatBindViewProvider;
import com.brarovia.newyunketang.di.module.WechatLoginViewModule;
import com.brarovia.newyunketang.presenter.AboutSchoolPresenterImpl;
import com.brarovia.newyunketang.presenter.VipPresenterImpl;
import com.brarovia.newyunketang.presenter.WechatBindPresenterImpl;
import com.brarovia.newyunketang.view.user.login.fragment.LaunchWechatBindYKTAccountFragment;
import com.brarovia.newyunketang.view.user.login.fragment.LaunchWechatBindYKTAccountFragmentInjector;
import dagger.internal.Preconditions;

public final class LaunchWechatBindYKTAccountFragmentComponentImpl implements LaunchWechatBindYKTAccountFragmentComponent {
  private final ApiModule2 bindModule;

  private final ServiceModule walletModule;

  private final WechatLoginViewModule accountModule;

  /**
   * Supplies apiService to every presenter; one injection queries it three times, once per
   * presenter.
   */
  private final AppComponent parentComponent;

  /**
   * Only build calls this constructor, after checking each argument, so every field is non-null
   * once an instance exists.
   */
  private LaunchWechatBindYKTAccountFragmentComponentImpl(WechatLoginViewModule accountModuleParam,
      ServiceModule walletModuleParam, ApiModule2 bindModuleParam,
      AppComponent parentComponentParam) {
    this.accountModule = accountModuleParam;
    this.parentComponent = parentComponentParam;
    this.walletModule = walletModuleParam;
    this.bindModule = bindModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private AboutSchoolPresenterImpl createHelper() {
    // The view comes from ServiceProvider over walletModule; a null apiService throws
    // NullPointerException here before the presenter is constructed.
    return new AboutSchoolPresenterImpl(ServiceProvider.provideService(walletModule), Preconditions.checkNotNull(parentComponent.apiService(), "Cannot return null from a non-@Nullable component method"));}

  private VipPresenterImpl createPresenter() {
    return new VipPresenterImpl(VipViewProvider.provideVipView(bindModule), Preconditions.checkNotNull(parentComponent.apiService(), "Cannot return null from a non-@Nullable component method"));}

  private WechatBindPresenterImpl createAccountPresenter() {
    // The view comes from WechatBindViewProvider over accountModule, the only module here that is
    // not also used by the register components.
    return new WechatBindPresenterImpl(WechatBindViewProvider.provideWechatBindView(accountModule), Preconditions.checkNotNull(parentComponent.apiService(), "Cannot return null from a non-@Nullable component method"));}

  /**
   * The WechatBindPresenterImpl is created and set first, then the school and token presenters;
   * each create call makes a new instance, so nothing is shared between injections.
   */
  private LaunchWechatBindYKTAccountFragment injectFragment(LaunchWechatBindYKTAccountFragment instance) {
    LaunchWechatBindYKTAccountFragmentInjector.injectBindPresenter(instance, createAccountPresenter());
    LaunchWechatBindYKTAccountFragmentInjector.injectSchoolPresenter(instance, createHelper());
    LaunchWechatBindYKTAccountFragmentInjector.injectTokenHelper(instance, createPresenter());
    return instance;
  }

  @Override
  public void inject(LaunchWechatBindYKTAccountFragment fragment) {
    injectFragment(fragment);
  }

  /**
   * Setters accept their values in any order and overwrite earlier ones; a null argument throws
   * NullPointerException at once.
   */
  public static final class Builder {
    private WechatLoginViewModule accountModule;

    private ServiceModule walletModule;

    private ApiModule2 bindModule;

    private AppComponent parentComponent;

    private Builder() {
    }

    public Builder parentComponent(AppComponent parentComponent) {
      this.parentComponent = Preconditions.checkNotNull(parentComponent);
      return this;
    }

    public Builder walletModule(ServiceModule walletModule) {
      this.walletModule = Preconditions.checkNotNull(walletModule);
      return this;
    }

    public Builder bindModule(ApiModule2 bindModule) {
      this.bindModule = Preconditions.checkNotNull(bindModule);
      return this;
    }

    public Builder accountModule(WechatLoginViewModule accountModule) {
      this.accountModule = Preconditions.checkNotNull(accountModule);
      return this;
    }

    /**
     * Requirements are checked in the listed order, and the first missing one raises
     * IllegalStateException naming its type; for example, a builder with only parentComponent set
     * fails on WechatLoginViewModule.
     */
    public LaunchWechatBindYKTAccountFragmentComponent build() {
      Preconditions.checkBuilderRequirement(accountModule, WechatLoginViewModule.class);
      Preconditions.checkBuilderRequirement(walletModule, ServiceModule.class);
      Preconditions.checkBuilderRequirement(bindModule, ApiModule2.class);
      Preconditions.checkBuilderRequirement(parentComponent, AppComponent.class);
      return new LaunchWechatBindYKTAccountFragmentComponentImpl(accountModule, walletModule, bindModule, parentComponent);
    }
  }
}
