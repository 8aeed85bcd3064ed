/*
 * Component that fills the two presenter fields of LaunchSearchSchoolActivity. A Builder collects
 * two modules and the parent AppComponent and checks that each is set; build then stores them in a
 * new component. Each inject call builds a new SchoolAuthPresenterImpl and a new
 * SchoolPresenterImpl, each from a module-provided view plus the parent's apiService, so nothing
 * is cached between calls.
 */
package com.brarovia.newyunketang.di.component;

import com.brarovia.newyunketang.di.module.CommentModule;
import com.brarovia.newyunketang.di.module.CommentProvider;
import com.brarovia.newyunketang.di.module.ExamSourceModule;
import com.brarovia.newyunketang.di.module.SearchAdapterProvider;
import com.brarovia.newyunketang.presenter.SchoolAuthPresenterImpl;
import com.brarovia.newyunketang.presenter.SchoolPresenterImpl;
import com.brarovia.newyunketang.view.user.login.activity.LaunchSearchSchoolActivity;
import com.brarovia.newyunketang.view.user.login.activity.LaunchSearchSchoolActivityMembersInjector;

import dagger.internal.Preconditions;

public final class DaggerLaunchSearchSchoolComponent implements LaunchSearchSchoolComponent {
  private final CommentModule searchModule;

  private final AppComponent appComponent;

  private final ExamSourceModule adapterModule;

  private DaggerLaunchSearchSchoolComponent(CommentModule searchModuleParam,
      ExamSourceModule adapterModuleParam,
      AppComponent appComponentParam) {
    this.searchModule = searchModuleParam;
    this.appComponent = appComponentParam;
    this.adapterModule = adapterModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private SchoolAuthPresenterImpl createPresenter() {
    // The comment view comes from searchModule; if the parent returns a null apiService,
    // checkNotNull throws a NullPointerException carrying the given message.
    return new SchoolAuthPresenterImpl(CommentProvider.provideComment(searchModule), Preconditions.checkNotNull(
        appComponent.apiService(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Both presenters are created on every call, so injecting the same activity twice replaces its
   * presenters with new instances.
   */
  private LaunchSearchSchoolActivity injectLaunchSearchSchoolActivity(
      LaunchSearchSchoolActivity instance) {
    LaunchSearchSchoolActivityMembersInjector.injectAuthPresenter(instance, createPresenter());
    LaunchSearchSchoolActivityMembersInjector.injectSearchPresenter(instance, createAdapter());
    return instance;
  }

  /**
   * Builds the SchoolPresenterImpl injected as the search presenter, with its view taken from
   * adapterModule.
   */
  private SchoolPresenterImpl createAdapter() {
    return new SchoolPresenterImpl(SearchAdapterProvider.provideSchoolView(adapterModule), Preconditions.checkNotNull(
        appComponent.apiService(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(LaunchSearchSchoolActivity activity) {
    injectLaunchSearchSchoolActivity(activity);
  }

  public static final class Builder {
    private CommentModule searchModule;

    private ExamSourceModule adapterModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Each setter rejects null at once with a NullPointerException and returns the builder for
     * chaining; calling a setter twice keeps the last value.
     */
    public Builder searchModule(CommentModule searchModule) {
      this.searchModule = Preconditions.checkNotNull(searchModule);
      return this;
    }

    public Builder adapterModule(ExamSourceModule adapterModule) {
      this.adapterModule = Preconditions.checkNotNull(adapterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public LaunchSearchSchoolComponent build() {
      // Any module or component left unset makes build throw IllegalStateException naming the
      // missing class.
      Preconditions.checkBuilderRequirement(searchModule, CommentModule.class);
      Preconditions.checkBuilderRequirement(adapterModule, ExamSourceModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerLaunchSearchSchoolComponent(searchModule, adapterModule, appComponent);
    }
  }
}
