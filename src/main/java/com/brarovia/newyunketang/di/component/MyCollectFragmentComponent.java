/*
 * Equips a MyCollectFragment with three presenters: a CollectPresenter2, a
 * LessonDetailIntroPresenterImpl and a SimpleStatusPresenter. The Builder gathers three modules
 * and an AppComponent. Each provide method combines one module's view, obtained through its
 * provider class, with the AppComponent's ApiService. Each inject call creates all three
 * presenters anew, and the fragment's injector slots receive them in a fixed order.
 */
package com.brarovia.newyunketang.di.component;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;

import com.brarovia.newyunketang.di.module.CollectPresenterModule;
import com.brarovia.newyunketang.di.module.CollectPresenterProvider;
import com.brarovia.newyunketang.di.module.LessonModule4;
import com.brarovia.newyunketang.di.module.LessonProvider;
import com.brarovia.newyunketang.di.module.UserModule;
import com.brarovia.newyunketang.di.module.UserProvider;
import com.brarovia.newyunketang.network.ApiService;
import com.brarovia.newyunketang.presenter.CollectPresenter2;
import com.brarovia.newyunketang.presenter.CollectView2;
import com.brarovia.newyunketang.presenter.LessonDetailIntroPresenterImpl;
import com.brarovia.newyunketang.presenter.LessonDetailIntroView;
import com.brarovia.newyunketang.presenter.SimpleStatusPresenter;
import com.brarovia.newyunketang.presenter.SimpleStatusView;
import com.brarovia.newyunketang.view.myCollect.fragment.MyCollectFragment;
import com.brarovia.newyunketang.view.myCollect.fragment.MyCollectFragmentMembersInjector;

public final class MyCollectFragmentComponent implements MyCollectFragmentInjector {
  private final AppComponent appComponent;

  private final CollectPresenterModule collectPresenterModule;

  private final LessonModule4 lessonModule4;

  private final UserModule userModule;

  private MyCollectFragmentComponent(
      CollectPresenterModule collectPresenterModuleParam,
      LessonModule4 lessonModule4Param,
      UserModule userModuleParam,
      AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    this.collectPresenterModule = collectPresenterModuleParam;
    this.lessonModule4 = lessonModule4Param;
    this.userModule = userModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The view comes from UserModule via UserProvider.provideUser and is passed before the
   * ApiService.
   */
  private SimpleStatusPresenter provideSimpleStatusPresenter() {
    SimpleStatusView provideUserProvider = UserProvider.provideUser(userModule);
    ApiService provideApiServiceProvider = checkNotNull(appComponent.apiService(), "Cannot return null from a non-@Nullable component method");
    return new SimpleStatusPresenter(provideUserProvider, provideApiServiceProvider);
  }

  /**
   * Slots and presenter types pair as follows: the lesson-repository slot receives the
   * CollectPresenter2, the user-repository slot the LessonDetailIntroPresenterImpl, and the
   * collect-repository slot the SimpleStatusPresenter. Presenters are built in this call order, so
   * a failure in a later provider leaves the earlier slots already set.
   */
  private MyCollectFragment injectMyCollectFragment(MyCollectFragment instance) {
    MyCollectFragmentMembersInjector.injectLessonRepository(instance, provideCollectPresenter());
    MyCollectFragmentMembersInjector.injectUserRepository(instance, provideLessonDetailIntroPresenter());
    MyCollectFragmentMembersInjector.injectCollectRepository(instance, provideSimpleStatusPresenter());
    return instance;
  }

  /**
   * Takes the ApiService first and then the view from LessonModule4, the same construction as the
   * detail presenter in MyLiveLessonFragmentComponent.
   */
  private LessonDetailIntroPresenterImpl provideLessonDetailIntroPresenter() {
    ApiService provideApiServiceProvider = checkNotNull(appComponent.apiService(), "Cannot return null from a non-@Nullable component method");
    LessonDetailIntroView provideLessonDetailIntroViewProvider = LessonProvider.provideLessonDetailIntroView(lessonModule4);
    return new LessonDetailIntroPresenterImpl(provideApiServiceProvider, provideLessonDetailIntroViewProvider);
  }

  /**
   * The view comes from CollectPresenterModule via CollectPresenterProvider.provideCollectView,
   * and the ApiService precedes it.
   */
  private CollectPresenter2 provideCollectPresenter() {
    ApiService provideApiServiceProvider = checkNotNull(appComponent.apiService(), "Cannot return null from a non-@Nullable component method");
    CollectView2 provideCollectViewProvider = CollectPresenterProvider.provideCollectView(collectPresenterModule);
    return new CollectPresenter2(provideApiServiceProvider, provideCollectViewProvider);
  }

  @Override
  public void inject(MyCollectFragment fragment) {
    injectMyCollectFragment(fragment);
  }

  public static final class Builder {
    private CollectPresenterModule collectPresenterModule;

    private LessonModule4 lessonModule4;

    private UserModule userModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Each setter rejects null immediately; a repeated call overwrites the earlier value.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = checkNotNull(appComponent);
      return this;
    }

    public Builder userModule(UserModule userModule) {
      this.userModule = checkNotNull(userModule);
      return this;
    }

    public Builder lessonModule4(LessonModule4 lessonModule4) {
      this.lessonModule4 = checkNotNull(lessonModule4);
      return this;
    }

    public Builder collectPresenterModule(CollectPresenterModule collectPresenterModule) {
      this.collectPresenterModule = checkNotNull(collectPresenterModule);
      return this;
    }

    /**
     * All four inputs are required and are checked in the order collect, lesson, user,
     * AppComponent; the first unset one raises IllegalStateException. With only the AppComponent
     * set, the error names CollectPresenterModule.
     */
    public MyCollectFragmentInjector build() {
      checkBuilderRequirement(collectPresenterModule, CollectPresenterModule.class);
      checkBuilderRequirement(lessonModule4, LessonModule4.class);
      checkBuilderRequirement(userModule, UserModule.class);
      checkBuilderRequirement(appComponent, AppComponent.class);
      return new MyCollectFragmentComponent(collectPresenterModule, lessonModule4, userModule, appComponent);
    }
  }
}
