/*
 * Injects a MyOrderFragment with an OrderStatusPresenterImpl and a LessonDetailPresenter2. Each
 * presenter takes the parent AppComponent's ApiService plus a view from its own module. The
 * OrderViewModule, held as fragmentModule, supplies the order view, and the OrderPresenterModule,
 * held as dataModule, supplies the lesson-detail view. Both presenters take the ApiService as
 * their first constructor argument.
 */
package com.brarovia.newyunketang.di.component;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;

import com.brarovia.newyunketang.di.module.LessonDetailViewProvider;
import com.brarovia.newyunketang.di.module.OrderPresenterModule;
import com.brarovia.newyunketang.di.module.OrderViewModule;
import com.brarovia.newyunketang.di.module.OrderViewProvider;
import com.brarovia.newyunketang.network.ApiService;
import com.brarovia.newyunketang.presenter.LessonDetailPresenter2;
import com.brarovia.newyunketang.presenter.LessonDetailView;
import com.brarovia.newyunketang.presenter.OrderStatusPresenterImpl;
import com.brarovia.newyunketang.presenter.OrderStatusView;
import com.brarovia.newyunketang.view.myOrder.fragment.MyOrderFragment;
import com.brarovia.newyunketang.view.myOrder.fragment.MyOrderFragment_MembersInjector;

public final class MyOrderFragmentComponent implements MyOrderFragmentInjector {
  private final AppComponent appComponent;

  /**
   * Source of the OrderStatusView that createAdapter passes to the order-status presenter.
   */
  private final OrderViewModule fragmentModule;

  /**
   * Source of the LessonDetailView that createPresenter obtains via LessonDetailViewProvider.
   */
  private final OrderPresenterModule dataModule;

  private MyOrderFragmentComponent(OrderViewModule fragmentModule,
      OrderPresenterModule dataModule, AppComponent appComponent) {
    this.appComponent = appComponent;
    this.fragmentModule = fragmentModule;
    this.dataModule = dataModule;

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Checks the ApiService before asking the provider for the view, so a null service fails before
   * dataModule is touched.
   */
  private LessonDetailPresenter2 createPresenter() {
    ApiService apiService = appComponent.apiService();
    if(apiService == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    LessonDetailView provideLessonDetailView = LessonDetailViewProvider.provideLessonDetailView(dataModule);
    return new LessonDetailPresenter2(
        apiService, provideLessonDetailView);
  }

  /**
   * Sets the order-status presenter as the presenter and the lesson-detail one as the cancel
   * presenter, in that order.
   */
  private MyOrderFragment injectFragment(MyOrderFragment instance) {
    MyOrderFragment_MembersInjector.injectPresenter(instance, createAdapter());
    MyOrderFragment_MembersInjector.injectCancelPresenter(instance, createPresenter());
    return instance;
  }

  /**
   * Builds the order-status presenter with the ApiService first, matching
   * OrderStatusPresenterImpl's constructor order.
   */
  private OrderStatusPresenterImpl createAdapter() {
    ApiService apiService = appComponent.apiService();
    if(apiService == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    OrderStatusView provideOrderView = OrderViewProvider.provideOrderView(fragmentModule);
    return new OrderStatusPresenterImpl(
        apiService, provideOrderView);
  }

  @Override
  public void inject(MyOrderFragment fragment) {
    injectFragment(fragment);
  }

  public static final class Builder {
    private OrderViewModule fragmentModule;

    private OrderPresenterModule dataModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = checkNotNull(appComponent);
      return this;
    }

    public Builder fragmentModule(OrderViewModule fragmentModule) {
      this.fragmentModule = checkNotNull(fragmentModule);
      return this;
    }

    public Builder dataModule(OrderPresenterModule dataModule) {
      this.dataModule = checkNotNull(dataModule);
      return this;
    }

    /**
     * Throws on the first unset dependency, checking fragmentModule, then dataModule, then
     * appComponent.
     */
    public MyOrderFragmentInjector build() {
      checkBuilderRequirement(fragmentModule, OrderViewModule.class);
      checkBuilderRequirement(dataModule, OrderPresenterModule.class);
      checkBuilderRequirement(appComponent, AppComponent.class);
      return new MyOrderFragmentComponent(fragmentModule, dataModule, appComponent);
    }
  }
}
