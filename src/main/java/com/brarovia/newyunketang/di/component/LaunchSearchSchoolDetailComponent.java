/*
 * Wires a LaunchSearchSchoolDetailActivity with a newly built SchoolPresenterImpl. The nested
 * Builder collects an ExamSourceModule and an AppComponent, build() insists both were given, and
 * the resulting object keeps them for its lifetime. Each inject call runs injectActivity. That
 * method asks the module, through SearchAdapterProvider, for the school view and asks the
 * AppComponent for its API service. It then constructs a new presenter from the two and hands it
 * to the activity's members injector.
 */
package com.brarovia.newyunketang.di.component;

import com.brarovia.newyunketang.di.module.ExamSourceModule;
import com.brarovia.newyunketang.di.module.SearchAdapterProvider;
import com.brarovia.newyunketang.presenter.SchoolPresenterImpl;
import com.brarovia.newyunketang.view.user.login.activity.LaunchSearchSchoolDetailActivity;
import com.brarovia.newyunketang.view.user.login.activity.LaunchSearchSchoolDetailActivityMembersInjector;
import dagger.internal.Preconditions;

public final class LaunchSearchSchoolDetailComponent implements LaunchSearchSchoolDetailInjector {
  private final ExamSourceModule appComponent;

  private final AppComponent activityModule;

  private LaunchSearchSchoolDetailComponent(ExamSourceModule appComponentParam, AppComponent activityModuleParam) {
    appComponent = appComponentParam;
    activityModule = activityModuleParam;

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new presenter on every call and caches nothing, so two inject calls give two
   * activities distinct presenters. A null from apiService() stops here with a
   * NullPointerException carrying the message below, before the activity is touched.
   */
  private SchoolPresenterImpl createPresenter() {
    SchoolPresenterImpl instance = new SchoolPresenterImpl(
        SearchAdapterProvider.provideSchoolView(appComponent),
        Preconditions.checkNotNull(activityModule.apiService(), "Cannot return null from a non-@Nullable component method"));

    return instance;
  }

  private LaunchSearchSchoolDetailActivity injectActivity(LaunchSearchSchoolDetailActivity instance) {
    LaunchSearchSchoolDetailActivityMembersInjector.injectSearchPresenter(instance, createPresenter());

    return instance;
  }

  @Override
  public void inject(LaunchSearchSchoolDetailActivity activity) {
    injectActivity(activity);
  }

  public static final class Builder {
    private ExamSourceModule appComponent;

    private AppComponent activityModule;

    private Builder() {
    }

    public Builder setActivityModule(AppComponent activityModuleParam) {
      this.activityModule = Preconditions.checkNotNull(activityModuleParam);
      return this;
    }

    public Builder setAppComponent(ExamSourceModule appComponentParam) {
      this.appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    /**
     * Throws IllegalStateException naming the missing class if either setter was skipped, checking
     * the ExamSourceModule first.
     */
    public LaunchSearchSchoolDetailInjector build() {
      Preconditions.checkBuilderRequirement(appComponent, ExamSourceModule.class);
      Preconditions.checkBuilderRequirement(activityModule, AppComponent.class);
      return new LaunchSearchSchoolDetailComponent(appComponent, activityModule);
    }
  }
}
