/*
 * Injects an OrderManagerActivity with one OrderPresenterImpl. The presenter combines the
 * OrderView that OrderManagerViewProvider reads off an OrderManagerModule with the parent
 * AppComponent's ApiService. The Builder refuses null arguments, build fails if either input is
 * missing, and each inject call constructs a new presenter.
 */
package com.brarovia.newyunketang.di.component;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;

import com.brarovia.newyunketang.di.module.OrderManagerModule;
import com.brarovia.newyunketang.di.module.OrderManagerViewProvider;
import com.brarovia.newyunketang.network.ApiService;
import com.brarovia.newyunketang.presenter.OrderPresenterImpl;
import com.brarovia.newyunketang.presenter.OrderView;
import com.brarovia.newyunketang.view.manage.activity.OrderManagerActivity;
import com.brarovia.newyunketang.view.manage.activity.OrderManagerActivityMembersInjector;

public final class OrderManagerActivityComponent implements OrderManagerActivityInjector {
  /**
   * Supplies the OrderView for each new presenter.
   */
  private final OrderManagerModule orderManagerModule;

  private final AppComponent appComponent;

  private OrderManagerActivityComponent(OrderManagerModule orderManagerModule,
      AppComponent appComponent) {
    this.orderManagerModule = orderManagerModule;
    this.appComponent = appComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * OrderPresenterImpl takes the view first and the ApiService second. The guard turns a null
   * service into an explicit NullPointerException.
   */
  private OrderPresenterImpl createPresenter() {
    OrderView provideOrderView = OrderManagerViewProvider.provideOrderView(orderManagerModule);
    ApiService apiService = appComponent.apiService();
    if(apiService == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return new OrderPresenterImpl(provideOrderView, apiService);
  }

  /**
   * Sets the presenter on the given activity via injectPresenter.
   */
  private OrderManagerActivity injectActivity(OrderManagerActivity instance) {
    OrderManagerActivityMembersInjector.injectPresenter(instance, createPresenter());
    return instance;
  }

  @Override
  public void inject(OrderManagerActivity activity) {
    injectActivity(activity);
  }

  public static final class Builder {
    private OrderManagerModule orderManagerModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = checkNotNull(appComponent);
      return this;
    }

    public Builder orderManagerModule(OrderManagerModule orderManagerModule) {
      this.orderManagerModule = checkNotNull(orderManagerModule);
      return this;
    }

    /**
     * Requires orderManagerModule and then appComponent, throwing on the first one left unset.
     */
    public OrderManagerActivityInjector build() {
      checkBuilderRequirement(orderManagerModule, OrderManagerModule.class);
      checkBuilderRequirement(appComponent, AppComponent.class);
      return new OrderManagerActivityComponent(orderManagerModule, appComponent);
    }
  }
}
