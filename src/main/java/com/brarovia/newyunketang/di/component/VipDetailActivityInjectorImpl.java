/*
 * Injects four presenters into a VipDetailActivity. Each one pairs a view from its own module with
 * the ApiService that the AppComponent supplies: LessonsPresenterImpl from VipModule,
 * LessonDetailIntroPresenterImpl from LessonModule4, VipExplainPresenter from VipExplainModule,
 * and VipPresenterImpl from ApiModule2. The Builder collects five dependencies and passes them by
 * position to the constructor. The builder's field names and the injector's field names refer to
 * different types. Every inject() call creates four new presenters in a fixed order.
 */
package com.brarovia.newyunketang.di.component;

import com.brarovia.newyunketang.di.module.ApiModule2;
import com.brarovia.newyunketang.di.module.LessonModule4;
import com.brarovia.newyunketang.di.module.LessonProvider;
import com.brarovia.newyunketang.di.module.MyLessonsProvider;
import com.brarovia.newyunketang.di.module.VipExplainModule;
import com.brarovia.newyunketang.di.module.VipExplainProvider;
import com.brarovia.newyunketang.di.module.VipModule;
import com.brarovia.newyunketang.di.module.VipViewProvider;
import com.brarovia.newyunketang.network.ApiService;
import com.brarovia.newyunketang.presenter.LessonDetailIntroPresenterImpl;
import com.brarovia.newyunketang.presenter.LessonDetailIntroView;
import com.brarovia.newyunketang.presenter.LessonsPresenterImpl;
import com.brarovia.newyunketang.presenter.MyLessonsFilterView;
import com.brarovia.newyunketang.presenter.VipExplainPresenter;
import com.brarovia.newyunketang.presenter.VipExplainView;
import com.brarovia.newyunketang.presenter.VipPresenterImpl;
import com.brarovia.newyunketang.presenter.VipView;
import com.brarovia.newyunketang.view.manage.activity.VipDetailActivity;
import com.brarovia.newyunketang.view.manage.activity.VipDetailActivityMembersInjector;
import dagger.internal.Preconditions;

public final class VipDetailActivityInjectorImpl implements VipDetailActivityInjector {
  private final VipModule vipComponent;

  /**
   * The AppComponent; every factory method below asks it for the ApiService.
   */
  private final AppComponent userComponent;

  private final LessonModule4 paymentComponent;

  private final VipExplainModule networkComponent;

  /**
   * Holds the ApiModule2 that createDetailPresenter() turns into a VipView.
   */
  private final ApiModule2 module;

  /**
   * Arguments match by type, not by name. The builder's LessonModule4 (userComponent) lands in
   * paymentComponent, its VipExplainModule (paymentComponent) in networkComponent, its ApiModule2
   * (networkComponent) in module, and its AppComponent (module) in userComponent.
   */
  private VipDetailActivityInjectorImpl(
      VipModule vipComponentParam,
      LessonModule4 paymentComponentParam,
      VipExplainModule networkComponentParam,
      ApiModule2 moduleParam,
      AppComponent userComponentParam) {
    vipComponent = vipComponentParam;
    userComponent = userComponentParam;
    paymentComponent = paymentComponentParam;
    networkComponent = networkComponentParam;
    module = moduleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Runs last during injection. A null from apiService() throws NullPointerException after the
   * VipView has been obtained.
   */
  private VipPresenterImpl createDetailPresenter() {
    VipView vipView = VipViewProvider.provideVipView(module);
    ApiService apiService =
        Preconditions.checkNotNull(
            userComponent.apiService(), "Cannot return null from a non-@Nullable component method");
    return new VipPresenterImpl(vipView, apiService);
  }

  /**
   * Fetches the ApiService before the view, so a null result stops here without consulting
   * LessonProvider.
   */
  private LessonDetailIntroPresenterImpl createPaymentPresenter() {
    ApiService apiService =
        Preconditions.checkNotNull(
            userComponent.apiService(), "Cannot return null from a non-@Nullable component method");
    LessonDetailIntroView lessonDetailIntroView =
        LessonProvider.provideLessonDetailIntroView(paymentComponent);
    return new LessonDetailIntroPresenterImpl(apiService, lessonDetailIntroView);
  }

  private VipExplainPresenter createOrderRepository() {
    VipExplainView vipExplainView = VipExplainProvider.provideVipExplainView(networkComponent);
    ApiService apiService =
        Preconditions.checkNotNull(
            userComponent.apiService(), "Cannot return null from a non-@Nullable component method");
    return new VipExplainPresenter(vipExplainView, apiService);
  }

  /**
   * Runs first during injection and draws the MyLessonsFilterView from the VipModule.
   */
  private LessonsPresenterImpl createVipRepository() {
    MyLessonsFilterView myLessonsFilterView =
        MyLessonsProvider.provideMyLessonsFilterView(vipComponent);
    ApiService apiService =
        Preconditions.checkNotNull(
            userComponent.apiService(), "Cannot return null from a non-@Nullable component method");
    return new LessonsPresenterImpl(myLessonsFilterView, apiService);
  }

  private VipDetailActivity injectActivity(VipDetailActivity instance) {
    // Presenters are created and assigned one at a time. If a later factory throws, the fields set
    // before it keep their new presenters and the later ones are not touched.
    VipDetailActivityMembersInjector.injectLessonPresenter(instance, createVipRepository());
    VipDetailActivityMembersInjector.injectLivePresenter(instance, createPaymentPresenter());
    VipDetailActivityMembersInjector.injectVipPresenter(instance, createOrderRepository());
    VipDetailActivityMembersInjector.injectOrderPresenter(instance, createDetailPresenter());
    return instance;
  }

  @Override
  public void inject(VipDetailActivity activity) {
    injectActivity(activity);
  }

  public static final class Builder {
    private VipModule vipComponent;

    /**
     * The builder's field names differ from the injector's: this LessonModule4 becomes the
     * injector's paymentComponent.
     */
    private LessonModule4 userComponent;

    private VipExplainModule paymentComponent;

    /**
     * This ApiModule2 becomes the injector's module, while the builder's AppComponent becomes its
     * userComponent.
     */
    private ApiModule2 networkComponent;

    private AppComponent module;

    private Builder() {}

    public Builder setModule(AppComponent moduleParam) {
      this.module = Preconditions.checkNotNull(moduleParam);
      return this;
    }

    public Builder setPaymentComponent(VipExplainModule paymentComponentParam) {
      this.paymentComponent = Preconditions.checkNotNull(paymentComponentParam);
      return this;
    }

    public Builder setNetworkComponent(ApiModule2 networkComponentParam) {
      this.networkComponent = Preconditions.checkNotNull(networkComponentParam);
      return this;
    }

    public Builder setVipComponent(VipModule vipComponentParam) {
      this.vipComponent = Preconditions.checkNotNull(vipComponentParam);
      return this;
    }

    /**
     * Stores a LessonModule4. Null throws NullPointerException at once, and a repeated call keeps
     * the last value.
     */
    public Builder setUserComponent(LessonModule4 userComponentParam) {
      this.userComponent = Preconditions.checkNotNull(userComponentParam);
      return this;
    }

    /**
     * Throws IllegalStateException for the first missing value, checked in the order VipModule,
     * LessonModule4, VipExplainModule, ApiModule2, AppComponent.
     */
    public VipDetailActivityInjector build() {
      Preconditions.checkBuilderRequirement(vipComponent, VipModule.class);
      Preconditions.checkBuilderRequirement(userComponent, LessonModule4.class);
      Preconditions.checkBuilderRequirement(paymentComponent, VipExplainModule.class);
      Preconditions.checkBuilderRequirement(networkComponent, ApiModule2.class);
      Preconditions.checkBuilderRequirement(module, AppComponent.class);
      return new VipDetailActivityInjectorImpl(
          vipComponent, userComponent, paymentComponent, networkComponent, module);
    }
  }
}
