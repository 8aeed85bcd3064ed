/*
 * Wires presenters into BindPhoneActivity and LaunchBindPhoneFragment from three inputs: an
 * AppModule, a HomeSourceModule and an AppComponent. newPresenter turns the HomeSourceModule's
 * UpdateInfoView into an UpdateInfoPresenterImpl. newSmsCodePresenter turns the AppModule's
 * SmsCodeView into a SmsCodePresenter. Each presenter is paired with the AppComponent's
 * ApiService. Both targets receive one presenter of each kind, created fresh per inject call, so
 * the activity and the fragment never share an instance.
 */
package com.brarovia.newyunketang.di.component;

import com.brarovia.newyunketang.di.module.AppModule;
import com.brarovia.newyunketang.di.module.BindPhoneDataProvider;
import com.brarovia.newyunketang.di.module.BindPhoneProvider;
import com.brarovia.newyunketang.di.module.HomeSourceModule;
import com.brarovia.newyunketang.network.ApiService;
import com.brarovia.newyunketang.presenter.SmsCodePresenter;
import com.brarovia.newyunketang.presenter.SmsCodeView;
import com.brarovia.newyunketang.presenter.UpdateInfoPresenterImpl;
import com.brarovia.newyunketang.presenter.UpdateInfoView;
import com.brarovia.newyunketang.view.manage.activity.BindPhoneActivity;
import com.brarovia.newyunketang.view.manage.activity.BindPhoneActivityInjector;
import com.brarovia.newyunketang.view.user.login.fragment.LaunchBindPhoneFragment;
import com.brarovia.newyunketang.view.user.login.fragment.LaunchBindPhoneFragmentInjector;
import dagger.internal.Preconditions;

public final class BindPhoneInjector implements BindPhoneComponent {
  private final AppModule appModule;

  private final HomeSourceModule homeSourceModule;

  private final AppComponent appComponent;

  private BindPhoneInjector(AppModule appModule, HomeSourceModule homeSourceModule,
      AppComponent appComponent) {
    this.appModule = appModule;
    this.appComponent = appComponent;
    this.homeSourceModule = homeSourceModule;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Reads apiService() from the parent again on each call and fails fast with a
   * NullPointerException if it is null.
   */
  private UpdateInfoPresenterImpl newPresenter() {
    UpdateInfoView p0 = BindPhoneDataProvider.provideUpdateInfoView(homeSourceModule);
    ApiService p1 = appComponent.apiService();
    Preconditions.checkNotNull(p1, "Cannot return null from a non-@Nullable component method");
    return new UpdateInfoPresenterImpl(p0, p1);
  }

  /**
   * The update-info presenter is injected before the SMS-code presenter. Each is a new object, so
   * injecting the same activity twice replaces both fields with new instances.
   */
  private BindPhoneActivity injectBindPhoneActivity(BindPhoneActivity instance) {
    BindPhoneActivityInjector.injectPresenter(instance, newPresenter());
    BindPhoneActivityInjector.injectSmsPresenter(instance, newSmsCodePresenter());
    return instance;
  }

  /**
   * The order is reversed from the activity: the SMS-code presenter goes in first, then the
   * UpdateInfoPresenterImpl goes into the field set by injectGuideHelper.
   */
  private LaunchBindPhoneFragment injectLaunchBindPhoneFragment(LaunchBindPhoneFragment instance) {
    LaunchBindPhoneFragmentInjector.injectSmsCodePresenter(instance, newSmsCodePresenter());
    LaunchBindPhoneFragmentInjector.injectGuideHelper(instance, newPresenter());
    return instance;
  }

  private SmsCodePresenter newSmsCodePresenter() {
    SmsCodeView p0 = BindPhoneProvider.provideSmsCodeView(appModule);
    ApiService p1 = appComponent.apiService();
    Preconditions.checkNotNull(p1, "Cannot return null from a non-@Nullable component method");
    return new SmsCodePresenter(p0, p1);
  }

  @Override
  public void inject(BindPhoneActivity activity) {
    injectBindPhoneActivity(activity);
  }

  @Override
  public void inject(LaunchBindPhoneFragment fragment) {
    injectLaunchBindPhoneFragment(fragment);
  }

  public static final class Builder {
    private AppModule appModule;

    private HomeSourceModule homeSourceModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * All three inputs are required. They are checked as appModule, then homeSourceModule, then
     * appComponent, and the first unset one aborts with an IllegalStateException naming its class.
     */
    public BindPhoneComponent build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      Preconditions.checkBuilderRequirement(homeSourceModule, HomeSourceModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new BindPhoneInjector(appModule, homeSourceModule, appComponent);
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder homeSourceModule(HomeSourceModule homeSourceModule) {
      this.homeSourceModule = Preconditions.checkNotNull(homeSourceModule);
      return this;
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
