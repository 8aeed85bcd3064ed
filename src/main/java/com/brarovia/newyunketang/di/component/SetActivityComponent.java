/*
 * Fills a SetActivity with a VersionCheckPresenterImpl and a SchoolAuthPresenterImpl. The Builder
 * takes an ActivityModule4, a CommentModule and an AppComponent, all required, and build() hands
 * them to the private constructor. On inject, the version presenter is built from the version view
 * that VersionProvider draws from the ActivityModule4. The school presenter is built from the
 * comment value that CommentProvider draws from the CommentModule. Both also take the
 * AppComponent's API service, and each is then set through SetActivityMembersInjector.
 */
package com.brarovia.newyunketang.di.component;

import com.brarovia.newyunketang.di.module.ActivityModule4;
import com.brarovia.newyunketang.di.module.CommentModule;
import com.brarovia.newyunketang.di.module.CommentProvider;
import com.brarovia.newyunketang.di.module.VersionProvider;
import com.brarovia.newyunketang.presenter.SchoolAuthPresenterImpl;
import com.brarovia.newyunketang.presenter.VersionCheckPresenterImpl;
import com.brarovia.newyunketang.view.manage.activity.SetActivity;
import com.brarovia.newyunketang.view.manage.activity.SetActivityMembersInjector;
import dagger.internal.Preconditions;

public final class SetActivityComponent implements SetActivityInjector {
  /**
   * Despite the names, appComponent holds the ActivityModule4 and settingsComponent holds the
   * CommentModule.
   */
  private final ActivityModule4 appComponent;

  private final CommentModule settingsComponent;

  private final AppComponent activityModule;

  private SetActivityComponent(ActivityModule4 appComponentParam, CommentModule settingsComponentParam, AppComponent activityModuleParam) {
    appComponent = appComponentParam;
    activityModule = activityModuleParam;
    settingsComponent = settingsComponentParam;

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Named createSetPresenter, but builds the VersionCheckPresenterImpl that is injected as the
   * version presenter. A fresh instance is made on every call.
   */
  private VersionCheckPresenterImpl createSetPresenter() {
    VersionCheckPresenterImpl instance = new VersionCheckPresenterImpl(
        VersionProvider.provideVersionView(appComponent),
        Preconditions.checkNotNull(activityModule.apiService(), "Cannot return null from a non-@Nullable component method"));

    return instance;
  }

  /**
   * Feeds the school presenter field. apiService() is queried here separately rather than shared
   * with the version presenter.
   */
  private SchoolAuthPresenterImpl createSettingsPresenter() {
    SchoolAuthPresenterImpl instance = new SchoolAuthPresenterImpl(
        CommentProvider.provideComment(settingsComponent),
        Preconditions.checkNotNull(activityModule.apiService(), "Cannot return null from a non-@Nullable component method"));

    return instance;
  }

  /**
   * The version presenter is set before the school presenter is even constructed, so a failure
   * while building the second leaves the first already injected.
   */
  private SetActivity injectActivity(SetActivity instance) {
    SetActivityMembersInjector.injectVersionPresenter(instance, createSetPresenter());
    SetActivityMembersInjector.injectSchoolPresenter(instance, createSettingsPresenter());

    return instance;
  }

  @Override
  public void inject(SetActivity activity) {
    injectActivity(activity);
  }

  public static final class Builder {
    private ActivityModule4 appComponent;

    private CommentModule settingsComponent;

    private AppComponent activityModule;

    private Builder() {
    }

    public Builder setActivityModule(AppComponent activityModuleParam) {
      this.activityModule = Preconditions.checkNotNull(activityModuleParam);
      return this;
    }

    public Builder setSettingsComponent(CommentModule settingsComponentParam) {
      this.settingsComponent = Preconditions.checkNotNull(settingsComponentParam);
      return this;
    }

    public Builder setAppComponent(ActivityModule4 appComponentParam) {
      this.appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    /**
     * Checks inputs in the order ActivityModule4, CommentModule, AppComponent and throws
     * IllegalStateException for the first one left unset.
     */
    public SetActivityInjector build() {
      Preconditions.checkBuilderRequirement(appComponent, ActivityModule4.class);
      Preconditions.checkBuilderRequirement(settingsComponent, CommentModule.class);
      Preconditions.checkBuilderRequirement(activityModule, AppComponent.class);
      return new SetActivityComponent(appComponent, settingsComponent, activityModule);
    }
  }
}
