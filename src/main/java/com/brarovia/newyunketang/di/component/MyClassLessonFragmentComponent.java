/*
 * Provides a MyClassLessonFragment with a MyLessonsPresenter. It is built from the AppComponent's
 * ApiService and the MyLessonsView that ExamProvider.provideExam yields for the ExamModule. The
 * Builder needs both inputs, and every inject call builds a fresh presenter.
 */
package com.brarovia.newyunketang.di.component;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;

import com.brarovia.newyunketang.di.module.ExamModule;
import com.brarovia.newyunketang.di.module.ExamProvider;
import com.brarovia.newyunketang.network.ApiService;
import com.brarovia.newyunketang.presenter.MyLessonsPresenter;
import com.brarovia.newyunketang.presenter.MyLessonsView;
import com.brarovia.newyunketang.view.myLessons.fragment.MyClassLessonFragment;
import com.brarovia.newyunketang.view.myLessons.fragment.MyClassLessonFragmentMembersInjector;

public final class MyClassLessonFragmentComponent implements MyClassLessonFragmentInjector {
  private final AppComponent appComponent;

  private final ExamModule examModule;

  /**
   * The constructor takes the module before the AppComponent, matching the call in build.
   */
  private MyClassLessonFragmentComponent(ExamModule examModuleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    this.examModule = examModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The ApiService is passed first and the view second; the ApiService lookup throws
   * NullPointerException if the AppComponent returns null.
   */
  private MyLessonsPresenter provideLessonRepository() {
    ApiService provideApiServiceProvider = checkNotNull(appComponent.apiService(), "Cannot return null from a non-@Nullable component method");
    MyLessonsView provideExamProvider = ExamProvider.provideExam(examModule);
    return new MyLessonsPresenter(provideApiServiceProvider, provideExamProvider);
  }

  /**
   * Fills only the lesson presenter slot.
   */
  private MyClassLessonFragment injectMyClassLessonFragment(MyClassLessonFragment instance) {
    MyClassLessonFragmentMembersInjector.injectLessonPresenter(instance, provideLessonRepository());
    return instance;
  }

  @Override
  public void inject(MyClassLessonFragment fragment) {
    injectMyClassLessonFragment(fragment);
  }

  public static final class Builder {
    private ExamModule examModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = checkNotNull(appComponent);
      return this;
    }

    /**
     * The same ExamModule type also feeds the MyLessonsPresenter view in
     * MyLiveLessonFragmentComponent.
     */
    public Builder examModule(ExamModule examModule) {
      this.examModule = checkNotNull(examModule);
      return this;
    }

    /**
     * A missing ExamModule or AppComponent raises IllegalStateException, with ExamModule checked
     * first.
     */
    public MyClassLessonFragmentInjector build() {
      checkBuilderRequirement(examModule, ExamModule.class);
      checkBuilderRequirement(appComponent, AppComponent.class);
      return new MyClassLessonFragmentComponent(examModule, appComponent);
    }
  }
}
