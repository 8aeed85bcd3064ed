/*
 * Gives SearchManagerActivity a SearchLessonPresenterImpl made from the AppComponent's ApiService
 * and the SearchLessonView held by a SearchModule. The Builder needs both before build, and each
 * injectActivity call builds a new presenter.
 */
package com.brarovia.newyunketang.di.component;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;

import com.brarovia.newyunketang.di.module.SearchModule;
import com.brarovia.newyunketang.di.module.SearchSourceProvider;
import com.brarovia.newyunketang.presenter.SearchLessonPresenterImpl;
import com.brarovia.newyunketang.view.home.activity.SearchManagerActivity;
import com.brarovia.newyunketang.view.home.activity.SearchManagerMembersInjector;

import dagger.internal.Preconditions;

public final class SearchManagerComponentImpl implements SearchManagerComponent {
  private final AppComponent activityComponent;

  private final SearchModule searchModule;

  private SearchManagerComponentImpl(SearchModule searchModuleParam,
      AppComponent activityComponentParam) {
    this.activityComponent = activityComponentParam;
    this.searchModule = searchModuleParam;

  }

  public static Builder builder() {
    return new Builder();
  }






  private SearchLessonPresenterImpl createSearchPresenter() {
    // This constructor takes the ApiService first and the view second. Both are null-checked: a
    // null apiService() throws NullPointerException here, and provideSearch throws it if the
    // SearchModule holds null.
    return new SearchLessonPresenterImpl(
        Preconditions.checkNotNull(activityComponent.apiService(), "Cannot return null from a non-@Nullable component method"),
        SearchSourceProvider.provideSearch(searchModule));
  }

  private SearchManagerActivity injectActivity2(SearchManagerActivity instance) {
    SearchManagerMembersInjector.injectSearchManagerPresenter(instance, createSearchPresenter());
    return instance;
  }

  @Override
  public void injectActivity(SearchManagerActivity activity) {
    injectActivity2(activity);
  }

  public static final class Builder {
    private SearchModule searchModule;

    private AppComponent activityComponent;

    private Builder() {
    }

    /**
     * Setters reject null immediately with NullPointerException. Order does not matter, and a
     * repeated call overwrites the earlier value.
     */
    public Builder setActivityComponent(AppComponent activityComponent) {
      this.activityComponent = checkNotNull(activityComponent);
      return this;
    }

    public Builder setSearchModule(SearchModule searchModule) {
      this.searchModule = checkNotNull(searchModule);
      return this;
    }

    public SearchManagerComponent build() {
      // Throws IllegalStateException if either setter was skipped.
      checkBuilderRequirement(searchModule, SearchModule.class);
      checkBuilderRequirement(activityComponent, AppComponent.class);
      return new SearchManagerComponentImpl(searchModule, activityComponent);
    }
  }
}
