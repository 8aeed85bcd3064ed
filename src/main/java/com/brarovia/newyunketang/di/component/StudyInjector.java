/*
 * Wires two presenters into StudyActivity, each paired with the AppComponent's ApiService. A
 * LocalVideoPresenterImpl is built from the ActivityModule6's LocalVideoView, and a
 * LessonInfoPresenterImpl from the HomeModule's LessonInfoView. The Builder collects the three
 * inputs, build() rejects any left unset, and inject() creates both presenters fresh on each call.
 */
package com.brarovia.newyunketang.di.component;

import com.brarovia.newyunketang.di.module.ActivityModule6;
import com.brarovia.newyunketang.di.module.AdapterProvider;
import com.brarovia.newyunketang.di.module.HomeModule;
import com.brarovia.newyunketang.di.module.HomeProvider;
import com.brarovia.newyunketang.network.ApiService;
import com.brarovia.newyunketang.presenter.LessonInfoPresenterImpl;
import com.brarovia.newyunketang.presenter.LessonInfoView;
import com.brarovia.newyunketang.presenter.LocalVideoPresenterImpl;
import com.brarovia.newyunketang.presenter.LocalVideoView;
import com.brarovia.newyunketang.view.manage.activity.StudyActivity;
import com.brarovia.newyunketang.view.manage.activity.StudyActivityInjector;
import dagger.internal.Preconditions;

public final class StudyInjector implements StudyMembersInjector {
  private final ActivityModule6 activityModule6;

  private final HomeModule homeModule;

  private final AppComponent appComponent;

  private StudyInjector(ActivityModule6 activityModule6,
      HomeModule homeModule, AppComponent appComponent) {
    this.activityModule6 = activityModule6;
    this.appComponent = appComponent;
    this.homeModule = homeModule;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Takes the LessonInfoView from homeModule and the null-checked ApiService from the parent.
   */
  private LessonInfoPresenterImpl newPresenter() {
    LessonInfoView p0 = HomeProvider.provideHome(homeModule);
    ApiService p1 = appComponent.apiService();
    Preconditions.checkNotNull(p1, "Cannot return null from a non-@Nullable component method");
    return new LessonInfoPresenterImpl(p0, p1);
  }

  /**
   * The local-video presenter is built and injected before the lesson presenter. If creating the
   * first one throws, the lesson field is left untouched.
   */
  private StudyActivity injectStudyActivity(StudyActivity instance) {
    StudyActivityInjector.injectLocalVideoAuthPresenter(instance, newLocalVideoPresenter());
    StudyActivityInjector.injectLessonPresenter(instance, newPresenter());
    return instance;
  }

  /**
   * A null ApiService from the parent throws a NullPointerException here, before
   * LocalVideoPresenterImpl is constructed.
   */
  private LocalVideoPresenterImpl newLocalVideoPresenter() {
    LocalVideoView p0 = AdapterProvider.provideLocalVideoView(activityModule6);
    ApiService p1 = appComponent.apiService();
    Preconditions.checkNotNull(p1, "Cannot return null from a non-@Nullable component method");
    return new LocalVideoPresenterImpl(p0, p1);
  }

  @Override
  public void inject(StudyActivity activity) {
    injectStudyActivity(activity);
  }

  public static final class Builder {
    private ActivityModule6 activityModule6;

    private HomeModule homeModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder homeModule(HomeModule homeModule) {
      this.homeModule = Preconditions.checkNotNull(homeModule);
      return this;
    }

    public Builder activityModule6(ActivityModule6 activityModule6) {
      this.activityModule6 = Preconditions.checkNotNull(activityModule6);
      return this;
    }

    /**
     * Checks activityModule6, homeModule and appComponent in that order; the first unset one
     * throws an IllegalStateException.
     */
    public StudyMembersInjector build() {
      Preconditions.checkBuilderRequirement(activityModule6, ActivityModule6.class);
      Preconditions.checkBuilderRequirement(homeModule, HomeModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new StudyInjector(activityModule6, homeModule, appComponent);
    }
  }
}
