/*
 * Wires a CouponFragment with a CouponPresenter and a ChangeCouponPresenter. Each presenter is
 * built from the ApiService exposed by AppComponent plus an object drawn from one of the two
 * modules. Builder collects both modules and the component, and build() will not create the
 * injector until all three are set. Every inject() call then constructs new presenters and hands
 * them to CouponFragment_MembersInjector, so nothing is cached between calls.
 */
package com.brarovia.newyunketang.di.component;

import com.brarovia.newyunketang.di.module.ChangeCouponViewProvider;
import com.brarovia.newyunketang.di.module.CouponDataModule;
import com.brarovia.newyunketang.di.module.RecordSourceModule;
import com.brarovia.newyunketang.di.module.RecordSourceProvider;
import com.brarovia.newyunketang.network.ApiService;
import com.brarovia.newyunketang.presenter.ChangeCouponPresenter;
import com.brarovia.newyunketang.presenter.CouponPresenter;
import com.brarovia.newyunketang.view.manage.fragment.CouponFragment;
import com.brarovia.newyunketang.view.manage.fragment.CouponFragment_MembersInjector;
import dagger.internal.Preconditions;

public final class CouponFragmentInjectorImpl implements CouponMembersInjector {
  /**
   * Supplies the ApiService, which is asked for again each time a presenter is built rather than
   * being kept here.
   */
  private final AppComponent appComponent;

  private final RecordSourceModule recordSourceModule;

  private final CouponDataModule couponDataModule;

  /**
   * Private, so instances come only from Builder.build(), which has already verified that none of
   * the three arguments is null.
   */
  private CouponFragmentInjectorImpl(
      RecordSourceModule recordSourceModule,
      CouponDataModule couponDataModule,
      AppComponent appComponent) {

    this.appComponent = appComponent;
    this.recordSourceModule = recordSourceModule;
    this.couponDataModule = couponDataModule;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * A null ApiService from the component throws NullPointerException before any presenter exists.
   * The view is pulled from couponDataModule only after that check passes, as a constructor
   * argument.
   */
  private ChangeCouponPresenter provideExchangePresenter() {
    ApiService _apiService = appComponent.apiService();
    if (_apiService == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return new ChangeCouponPresenter(
        _apiService, ChangeCouponViewProvider.provideChangeCouponView(couponDataModule));
  }

  /**
   * Same null check as above; the record source is obtained from recordSourceModule only once the
   * ApiService is known to be non-null.
   */
  private CouponPresenter provideCouponPresenter() {
    ApiService _apiService = appComponent.apiService();
    if (_apiService == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return new CouponPresenter(
        _apiService, RecordSourceProvider.provideRecordSource(recordSourceModule));
  }

  /**
   * Injection order is fixed. If building the exchange presenter throws, the fragment keeps the
   * coupon presenter already set and gets no exchange presenter.
   */
  private CouponFragment injectFragment(CouponFragment fragment) {
    CouponFragment_MembersInjector.injectCouponPresenter(fragment, provideCouponPresenter());
    CouponFragment_MembersInjector.injectExchangePresenter(fragment, provideExchangePresenter());
    return fragment;
  }

  @Override
  public void inject(CouponFragment fragment) {
    injectFragment(fragment);
  }

  public static final class Builder {
    private RecordSourceModule recordSourceModule;

    private CouponDataModule couponDataModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The three requirements are checked in the order shown, and the first unset one stops the
     * build with IllegalStateException. Repeated calls each return a new injector sharing the same
     * module instances.
     */
    public CouponMembersInjector build() {
      Preconditions.checkBuilderRequirement(recordSourceModule, RecordSourceModule.class);
      Preconditions.checkBuilderRequirement(couponDataModule, CouponDataModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new CouponFragmentInjectorImpl(recordSourceModule, couponDataModule, appComponent);
    }

    /**
     * Setters reject null at once with NullPointerException and overwrite any earlier value, so
     * the last call wins; each returns the same builder for chaining.
     */
    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder setRecordSourceModule(RecordSourceModule recordSourceModule) {
      this.recordSourceModule = Preconditions.checkNotNull(recordSourceModule);
      return this;
    }

    public Builder setCouponDataModule(CouponDataModule couponDataModule) {
      this.couponDataModule = Preconditions.checkNotNull(couponDataModule);
      return this;
    }
  }
}
