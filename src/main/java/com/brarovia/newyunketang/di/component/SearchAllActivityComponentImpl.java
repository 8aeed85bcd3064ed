/*
 * Builds three presenters for a SearchAllActivity and sets them on it. Builder gathers three
 * modules and the parent AppComponent, rejecting null at each setter, and build checks all four
 * are set. Each inject call creates every presenter anew from the parent's apiService and a view
 * from one module, then passes them to SearchAllMembersInjector.
 */
package com.brarovia.newyunketang.di.component;

import com.brarovia.newyunketang.di.module.ActivityModule5;
import com.brarovia.newyunketang.di.module.LessonCategoryViewProvider;
import com.brarovia.newyunketang.di.module.LessonModule4;
import com.brarovia.newyunketang.di.module.LessonProvider;
import com.brarovia.newyunketang.di.module.SearchModule;
import com.brarovia.newyunketang.di.module.SearchSourceProvider;
import com.brarovia.newyunketang.presenter.CategoryPresenterImpl;
import com.brarovia.newyunketang.presenter.LessonDetailIntroPresenterImpl;
import com.brarovia.newyunketang.presenter.SearchLessonPresenterImpl;
import com.brarovia.newyunketang.view.home.activity.SearchAllActivity;
import com.brarovia.newyunketang.view.home.activity.SearchAllMembersInjector;
import dagger.internal.Preconditions;

public final class SearchAllActivityComponentImpl implements SearchAllActivityComponent {
  private final LessonModule4 presenterModule;

  private final SearchModule searchModule;

  private final ActivityModule5 dataModule;

  /**
   * Every presenter here takes its apiService from this component, so one injection queries it
   * three times.
   */
  private final AppComponent parentComponent;

  /**
   * Only build calls this constructor, after verifying each argument, so none of these fields is
   * null afterwards.
   */
  private SearchAllActivityComponentImpl(ActivityModule5 dataModuleParam,
      SearchModule searchModuleParam, LessonModule4 presenterModuleParam,
      AppComponent parentComponentParam) {
    this.dataModule = dataModuleParam;
    this.parentComponent = parentComponentParam;
    this.searchModule = searchModuleParam;
    this.presenterModule = presenterModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private CategoryPresenterImpl createHelper() {
    // Takes the view first and apiService second; a null apiService throws NullPointerException
    // before the presenter is constructed.
    return new CategoryPresenterImpl(LessonCategoryViewProvider.provideLessonCategoryView(dataModule), Preconditions.checkNotNull(parentComponent.apiService(), "Cannot return null from a non-@Nullable component method"));}

  private LessonDetailIntroPresenterImpl createAdapter() {
    // Unlike createHelper, this presenter's constructor takes apiService first and the view
    // second, with the view coming from LessonProvider over presenterModule.
    return new LessonDetailIntroPresenterImpl(Preconditions.checkNotNull(parentComponent.apiService(), "Cannot return null from a non-@Nullable component method"), LessonProvider.provideLessonDetailIntroView(presenterModule));}

  private SearchLessonPresenterImpl createPresenter() {
    // Also takes apiService before the view, which SearchSourceProvider provides from
    // searchModule.
    return new SearchLessonPresenterImpl(Preconditions.checkNotNull(parentComponent.apiService(), "Cannot return null from a non-@Nullable component method"), SearchSourceProvider.provideSearch(searchModule));}

  /**
   * The slot each presenter fills is fixed by the injector method: CategoryPresenterImpl goes to
   * searchAllPresenter, SearchLessonPresenterImpl to searchManagerPresenter, and
   * LessonDetailIntroPresenterImpl to searchPresenter.
   */
  private SearchAllActivity injectActivity(SearchAllActivity instance) {
    SearchAllMembersInjector.injectSearchAllPresenter(instance, createHelper());
    SearchAllMembersInjector.injectSearchManagerPresenter(instance, createPresenter());
    SearchAllMembersInjector.injectSearchPresenter(instance, createAdapter());
    return instance;
  }

  @Override
  public void inject(SearchAllActivity activity) {
    injectActivity(activity);
  }

  /**
   * Setters can be called in any order and overwrite earlier values; a null argument throws
   * NullPointerException immediately.
   */
  public static final class Builder {
    private LessonModule4 presenterModule;

    private SearchModule searchModule;

    private ActivityModule5 dataModule;

    private AppComponent parentComponent;

    private Builder() {
    }

    public Builder parentComponent(AppComponent parentComponent) {
      this.parentComponent = Preconditions.checkNotNull(parentComponent);
      return this;
    }

    public Builder searchModule(SearchModule searchModule) {
      this.searchModule = Preconditions.checkNotNull(searchModule);
      return this;
    }

    public Builder presenterModule(LessonModule4 presenterModule) {
      this.presenterModule = Preconditions.checkNotNull(presenterModule);
      return this;
    }

    public Builder dataModule(ActivityModule5 dataModule) {
      this.dataModule = Preconditions.checkNotNull(dataModule);
      return this;
    }

    /**
     * Requirements are checked as dataModule, searchModule, presenterModule, then parentComponent,
     * and the first missing one raises IllegalStateException naming its type.
     */
    public SearchAllActivityComponent build() {
      Preconditions.checkBuilderRequirement(dataModule, ActivityModule5.class);
      Preconditions.checkBuilderRequirement(searchModule, SearchModule.class);
      Preconditions.checkBuilderRequirement(presenterModule, LessonModule4.class);
      Preconditions.checkBuilderRequirement(parentComponent, AppComponent.class);
      return new SearchAllActivityComponentImpl(dataModule, searchModule, presenterModule, parentComponent);
    }
  }
}
