/*
 * Equips a CollectActivity with two presenters. A RecordLessonPresenter is built from the
 * RecordLessonView2 that LessonSourceProvider draws from the LessonSourceModule. A
 * LessonInfoPresenterImpl is built from the LessonInfoView that HomeProvider draws from the
 * HomeModule. Each presenter requests its own ApiService from the AppComponent. The Builder must
 * receive all three dependencies before build() succeeds, and every inject() call constructs new
 * presenter objects rather than reusing earlier ones.
 */
package com.brarovia.newyunketang.di.component;

import com.brarovia.newyunketang.di.module.HomeModule;
import com.brarovia.newyunketang.di.module.HomeProvider;
import com.brarovia.newyunketang.di.module.LessonSourceModule;
import com.brarovia.newyunketang.di.module.LessonSourceProvider;
import com.brarovia.newyunketang.network.ApiService;
import com.brarovia.newyunketang.presenter.LessonInfoPresenterImpl;
import com.brarovia.newyunketang.presenter.LessonInfoView;
import com.brarovia.newyunketang.presenter.RecordLessonPresenter;
import com.brarovia.newyunketang.presenter.RecordLessonView2;
import com.brarovia.newyunketang.view.manage.activity.CollectActivity;
import com.brarovia.newyunketang.view.manage.activity.CollectActivityMembersInjector;
import dagger.internal.Preconditions;

public final class CollectActivityInjectorImpl implements CollectActivityInjector {
  /**
   * The only source of the record presenter's view; the HomeModule field feeds the other
   * presenter.
   */
  private final LessonSourceModule accountComponent;

  private final AppComponent module;

  private final HomeModule collectComponent;

  /**
   * Private, so instances come only from Builder.build(), which has already checked that no
   * argument is missing.
   */
  private CollectActivityInjectorImpl(
      LessonSourceModule accountComponentParam,
      HomeModule collectComponentParam,
      AppComponent moduleParam) {
    accountComponent = accountComponentParam;
    module = moduleParam;
    collectComponent = collectComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The view is resolved first. If apiService() then returns null, a NullPointerException with the
   * shown message is thrown and no presenter is made.
   */
  private RecordLessonPresenter createCollectPresenter() {
    RecordLessonView2 recordLessonView = LessonSourceProvider.provideLessonSource(accountComponent);
    ApiService apiService =
        Preconditions.checkNotNull(
            module.apiService(), "Cannot return null from a non-@Nullable component method");
    return new RecordLessonPresenter(recordLessonView, apiService);
  }

  private LessonInfoPresenterImpl createListPresenter() {
    LessonInfoView lessonInfoView = HomeProvider.provideHome(collectComponent);
    ApiService apiService =
        Preconditions.checkNotNull(
            module.apiService(), "Cannot return null from a non-@Nullable component method");
    return new LessonInfoPresenterImpl(lessonInfoView, apiService);
  }

  private CollectActivity injectActivity(CollectActivity instance) {
    // The record presenter is assigned before the list presenter is created. If
    // createListPresenter() then throws, the activity is left with only this first field set.
    CollectActivityMembersInjector.injectRecordPresenter(instance, createCollectPresenter());
    CollectActivityMembersInjector.injectCollectPresenter(instance, createListPresenter());
    return instance;
  }

  @Override
  public void inject(CollectActivity activity) {
    injectActivity(activity);
  }

  public static final class Builder {
    private LessonSourceModule accountComponent;

    private AppComponent module;

    private HomeModule collectComponent;

    private Builder() {}

    /**
     * The checks run in the listed order, so when several values are missing, the exception names
     * LessonSourceModule first.
     */
    public CollectActivityInjector build() {
      Preconditions.checkBuilderRequirement(accountComponent, LessonSourceModule.class);
      Preconditions.checkBuilderRequirement(collectComponent, HomeModule.class);
      Preconditions.checkBuilderRequirement(module, AppComponent.class);
      return new CollectActivityInjectorImpl(accountComponent, collectComponent, module);
    }

    public Builder setModule(AppComponent moduleParam) {
      this.module = Preconditions.checkNotNull(moduleParam);
      return this;
    }

    public Builder setCollectComponent(HomeModule collectComponentParam) {
      this.collectComponent = Preconditions.checkNotNull(collectComponentParam);
      return this;
    }

    /**
     * Null is rejected here with NullPointerException rather than at build(); a second call
     * overwrites the first value.
     */
    public Builder setAccountComponent(LessonSourceModule accountComponentParam) {
      this.accountComponent = Preconditions.checkNotNull(accountComponentParam);
      return this;
    }
  }
}
