/*
 * Supplies an ExamMainFragment with one ExamPresenterImpl. The Builder takes an
 * ExamPresenterModule and an AppComponent, and build() insists on both. Each inject call builds a
 * new presenter from the module's ExamView and the AppComponent's ApiService.
 */
package com.brarovia.newyunketang.di.component;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;

import com.brarovia.newyunketang.di.module.ExamPresenterModule;
import com.brarovia.newyunketang.di.module.ExamPresenterProvider;
import com.brarovia.newyunketang.network.ApiService;
import com.brarovia.newyunketang.presenter.ExamPresenterImpl;
import com.brarovia.newyunketang.presenter.ExamView;
import com.brarovia.newyunketang.view.home.fragment.ExamMainFragment;
import com.brarovia.newyunketang.view.home.fragment.ExamMainFragment_MembersInjector;

public final class ExamMainFragmentComponent implements ExamMainFragmentInjector {
  private final ExamPresenterModule examPresenterModule;

  private final AppComponent appComponent;

  private ExamMainFragmentComponent(ExamPresenterModule examPresenterModuleParam, AppComponent appComponentParam) {
    this.examPresenterModule = examPresenterModuleParam;
    this.appComponent = appComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The view comes first in the constructor call and the ApiService second; a null ApiService from
   * the AppComponent throws NullPointerException with the given message.
   */
  private ExamPresenterImpl provideExamRepository() {
    ExamView provideExamViewProvider = ExamPresenterProvider.provideExamView(examPresenterModule);
    ApiService provideApiServiceProvider = checkNotNull(appComponent.apiService(), "Cannot return null from a non-@Nullable component method");
    return new ExamPresenterImpl(provideExamViewProvider, provideApiServiceProvider);
  }

  /**
   * Fills only the presenter slot and returns the same fragment instance.
   */
  private ExamMainFragment injectExamMainFragment(ExamMainFragment instance) {
    ExamMainFragment_MembersInjector.injectPresenter(instance, provideExamRepository());
    return instance;
  }

  @Override
  public void inject(ExamMainFragment fragment) {
    injectExamMainFragment(fragment);
  }

  public static final class Builder {
    private ExamPresenterModule examPresenterModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Null is rejected at once with NullPointerException rather than at build time.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = checkNotNull(appComponent);
      return this;
    }

    public Builder examPresenterModule(ExamPresenterModule examPresenterModule) {
      this.examPresenterModule = checkNotNull(examPresenterModule);
      return this;
    }

    /**
     * Both inputs are required. The module is checked first, so with neither set the
     * IllegalStateException names ExamPresenterModule.
     */
    public ExamMainFragmentInjector build() {
      checkBuilderRequirement(examPresenterModule, ExamPresenterModule.class);
      checkBuilderRequirement(appComponent, AppComponent.class);
      return new ExamMainFragmentComponent(examPresenterModule, appComponent);
    }
  }
}
