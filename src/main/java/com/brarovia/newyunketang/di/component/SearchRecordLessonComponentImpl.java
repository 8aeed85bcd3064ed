/*
 * Supplies SearchRecordLessonActivity with a CategoryPresenterImpl that combines a view taken from
 * an ActivityModule5 with an AppComponent's ApiService. Both must be given to the Builder, and
 * each injection builds a fresh presenter.
 */
package com.brarovia.newyunketang.di.component;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;

import com.brarovia.newyunketang.di.module.ActivityModule5;
import com.brarovia.newyunketang.di.module.LessonCategoryViewProvider;
import com.brarovia.newyunketang.presenter.CategoryPresenterImpl;
import com.brarovia.newyunketang.view.home.activity.SearchRecordLessonActivity;
import com.brarovia.newyunketang.view.home.activity.SearchRecordLessonMembersInjector;

import dagger.internal.Preconditions;

public final class SearchRecordLessonComponentImpl implements SearchRecordLessonComponent {
  private final ActivityModule5 recordModule;

  private final AppComponent activityComponent;

  private SearchRecordLessonComponentImpl(ActivityModule5 recordModuleParam,
      AppComponent activityComponentParam) {
    this.recordModule = recordModuleParam;
    this.activityComponent = activityComponentParam;

  }

  public static Builder builder() {
    return new Builder();
  }




  /**
   * The view comes from LessonCategoryViewProvider given recordModule. The ApiService from
   * activityComponent is null-checked and throws NullPointerException with the message shown.
   */
  private CategoryPresenterImpl createRecordPresenter() {
    return new CategoryPresenterImpl(
        LessonCategoryViewProvider.provideLessonCategoryView(recordModule), Preconditions.checkNotNull(activityComponent.apiService(), "Cannot return null from a non-@Nullable component method"));
  }

  private SearchRecordLessonActivity injectActivity2(SearchRecordLessonActivity instance) {
    // The CategoryPresenterImpl reaches the activity through injectSearchAllPresenter and is built
    // anew on each injectActivity call.
    SearchRecordLessonMembersInjector.injectSearchAllPresenter(instance, createRecordPresenter());
    return instance;
  }

  @Override
  public void injectActivity(SearchRecordLessonActivity activity) {
    injectActivity2(activity);
  }

  public static final class Builder {
    private ActivityModule5 recordModule;

    private AppComponent activityComponent;

    private Builder() {
    }

    /**
     * Setters reject null immediately with NullPointerException. Their order does not matter, and
     * repeating one replaces the value.
     */
    public Builder setActivityComponent(AppComponent activityComponent) {
      this.activityComponent = checkNotNull(activityComponent);
      return this;
    }

    public Builder setRecordModule(ActivityModule5 recordModule) {
      this.recordModule = checkNotNull(recordModule);
      return this;
    }

    public SearchRecordLessonComponent build() {
      // Throws IllegalStateException for a dependency whose setter was never called.
      checkBuilderRequirement(recordModule, ActivityModule5.class);
      checkBuilderRequirement(activityComponent, AppComponent.class);
      return new SearchRecordLessonComponentImpl(recordModule, activityComponent);
    }
  }
}
