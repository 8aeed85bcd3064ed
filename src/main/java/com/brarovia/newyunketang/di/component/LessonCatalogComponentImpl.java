/*
 * Builds presenters for the lesson catalog screens and injects them into LessonCatalogFragment and
 * LessonCatalogActivity. A caller gets a Builder, supplies an ActivityModule3, an ActivityModule6
 * and an AppComponent, then calls build. Each inject call then pairs a view taken from one of the
 * modules with the ApiService from the AppComponent. Nothing is cached, so every injection gets
 * its own new presenter instances.
 */
package com.brarovia.newyunketang.di.component;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;

import com.brarovia.newyunketang.di.module.ActivityModule3;
import com.brarovia.newyunketang.di.module.ActivityModule6;
import com.brarovia.newyunketang.di.module.AdapterProvider;
import com.brarovia.newyunketang.di.module.CatalogViewProvider;
import com.brarovia.newyunketang.presenter.CatalogPresenterImpl;
import com.brarovia.newyunketang.presenter.LocalVideoPresenterImpl;
import com.brarovia.newyunketang.view.home.fragment.LessonCatalogFragment;
import com.brarovia.newyunketang.view.home.fragment.LessonCatalogFragment_MembersInjector;
import com.brarovia.newyunketang.view.myLessons.activity.LessonCatalogActivity;
import com.brarovia.newyunketang.view.myLessons.activity.LessonCatalogActivityInjector;

import dagger.internal.Preconditions;

public final class LessonCatalogComponentImpl implements LessonCatalogComponent {
  /**
   * Source of the catalog view, read through CatalogViewProvider on every createCatalogPresenter
   * call.
   */
  private final ActivityModule3 appComponent;

  private final AppComponent activityComponent;

  /**
   * Source of the local video view, read through AdapterProvider on every createCatalogRepository
   * call.
   */
  private final ActivityModule6 lessonModule;

  private LessonCatalogComponentImpl(ActivityModule3 appComponentParam,
      ActivityModule6 lessonModuleParam, AppComponent activityComponentParam) {
    this.appComponent = appComponentParam;
    this.activityComponent = activityComponentParam;
    this.lessonModule = lessonModuleParam;

  }

  public static Builder builder() {
    return new Builder();
  }




















  /**
   * Combines the view that CatalogViewProvider takes from appComponent with activityComponent's
   * ApiService. A null ApiService throws NullPointerException with the message shown. A new
   * presenter is made on each call.
   */
  private CatalogPresenterImpl createCatalogPresenter() {
    return new CatalogPresenterImpl(
        CatalogViewProvider.provideCatalogView(appComponent), Preconditions.checkNotNull(activityComponent.apiService(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Same pattern as createCatalogPresenter, but the view comes from lessonModule through
   * AdapterProvider and the result is a LocalVideoPresenterImpl.
   */
  private LocalVideoPresenterImpl createCatalogRepository() {
    return new LocalVideoPresenterImpl(
        AdapterProvider.provideLocalVideoView(lessonModule), Preconditions.checkNotNull(activityComponent.apiService(), "Cannot return null from a non-@Nullable component method"));
  }

  private LessonCatalogFragment injectFragment2(LessonCatalogFragment instance) {
    LessonCatalogFragment_MembersInjector.injectPresenter(instance, createCatalogPresenter());
    return instance;
  }

  private LessonCatalogActivity injectActivity2(LessonCatalogActivity instance) {
    // The activity receives two separately built presenters. The CatalogPresenterImpl goes in
    // through injectLessonPresenter, and the LocalVideoPresenterImpl goes in through
    // injectCatalogPresenter.
    LessonCatalogActivityInjector.injectLessonPresenter(instance, createCatalogPresenter());
    LessonCatalogActivityInjector.injectCatalogPresenter(instance, createCatalogRepository());
    return instance;
  }

  @Override
  public void injectFragment(LessonCatalogFragment fragment) {
    injectFragment2(fragment);
  }

  @Override
  public void injectActivity(LessonCatalogActivity activity) {
    injectActivity2(activity);
  }

  public static final class Builder {
    private ActivityModule3 appComponent;

    private ActivityModule6 lessonModule;

    private AppComponent activityComponent;

    private Builder() {
    }

    /**
     * Each setter rejects null at once with NullPointerException. Setters may be called in any
     * order, and a repeated call replaces the earlier value.
     */
    public Builder setActivityComponent(AppComponent activityComponent) {
      this.activityComponent = checkNotNull(activityComponent);
      return this;
    }

    public Builder setAppComponent(ActivityModule3 catalogViewModule) {
      this.appComponent = checkNotNull(catalogViewModule);
      return this;
    }

    public Builder setLessonModule(ActivityModule6 lessonModule) {
      this.lessonModule = checkNotNull(lessonModule);
      return this;
    }

    public LessonCatalogComponent build() {
      // Throws IllegalStateException for the first requirement that was never set. Because the
      // setters already refused null, every field is set once these checks pass.
      checkBuilderRequirement(appComponent, ActivityModule3.class);
      checkBuilderRequirement(lessonModule, ActivityModule6.class);
      checkBuilderRequirement(activityComponent, AppComponent.class);
      // Arguments follow the constructor's parameter order (module 3, module 6, component), which
      // differs from the field order.
      return new LessonCatalogComponentImpl(appComponent, lessonModule, activityComponent);
    }
  }
}
