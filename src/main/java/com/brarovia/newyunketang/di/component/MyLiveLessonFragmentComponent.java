/*
 * Gives a MyLiveLessonFragment a MyLessonsPresenter and a LessonDetailIntroPresenterImpl. The
 * Builder takes an ExamModule, a LessonModule4 and an AppComponent. The first presenter draws its
 * view from the ExamModule and the second from LessonModule4, and both take the AppComponent's
 * ApiService. New presenters are built on each inject call.
 */
package com.brarovia.newyunketang.di.component;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;

import com.brarovia.newyunketang.di.module.ExamModule;
import com.brarovia.newyunketang.di.module.ExamProvider;
import com.brarovia.newyunketang.di.module.LessonModule4;
import com.brarovia.newyunketang.di.module.LessonProvider;
import com.brarovia.newyunketang.network.ApiService;
import com.brarovia.newyunketang.presenter.LessonDetailIntroPresenterImpl;
import com.brarovia.newyunketang.presenter.LessonDetailIntroView;
import com.brarovia.newyunketang.presenter.MyLessonsPresenter;
import com.brarovia.newyunketang.presenter.MyLessonsView;
import com.brarovia.newyunketang.view.myLessons.fragment.MyLiveLessonFragment;
import com.brarovia.newyunketang.view.myLessons.fragment.MyLiveLessonFragmentMembersInjector;

public final class MyLiveLessonFragmentComponent implements MyLiveLessonFragmentInjector {
  private final AppComponent appComponent;

  private final ExamModule examModule;

  private final LessonModule4 lessonModule4;

  /**
   * The parameter order follows the call in build, modules first and AppComponent last; the order
   * of the field assignments has no effect.
   */
  private MyLiveLessonFragmentComponent(
      ExamModule examModuleParam, LessonModule4 lessonModule4Param, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    this.examModule = examModuleParam;
    this.lessonModule4 = lessonModule4Param;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds the presenter for the detail slot: the ApiService first, then the LessonDetailIntroView
   * from LessonProvider.
   */
  private LessonDetailIntroPresenterImpl provideLiveLessonRepository() {
    ApiService provideApiServiceProvider = checkNotNull(appComponent.apiService(), "Cannot return null from a non-@Nullable component method");
    LessonDetailIntroView provideLessonDetailIntroViewProvider = LessonProvider.provideLessonDetailIntroView(lessonModule4);
    return new LessonDetailIntroPresenterImpl(provideApiServiceProvider, provideLessonDetailIntroViewProvider);
  }

  /**
   * The lesson slot is filled before the detail slot; if building the second presenter throws, the
   * first slot stays set.
   */
  private MyLiveLessonFragment injectMyLiveLessonFragment(MyLiveLessonFragment instance) {
    MyLiveLessonFragmentMembersInjector.injectLessonPresenter(instance, provideLessonRepository());
    MyLiveLessonFragmentMembersInjector.injectDetailPresenter(instance, provideLiveLessonRepository());
    return instance;
  }

  /**
   * Same construction as in MyClassLessonFragmentComponent: the ApiService plus the MyLessonsView
   * that ExamProvider.provideExam returns for the ExamModule.
   */
  private MyLessonsPresenter provideLessonRepository() {
    ApiService provideApiServiceProvider = checkNotNull(appComponent.apiService(), "Cannot return null from a non-@Nullable component method");
    MyLessonsView provideExamProvider = ExamProvider.provideExam(examModule);
    return new MyLessonsPresenter(provideApiServiceProvider, provideExamProvider);
  }

  /**
   * Single public entry point; the instance returned by the private helper is dropped.
   */
  @Override
  public void inject(MyLiveLessonFragment fragment) {
    injectMyLiveLessonFragment(fragment);
  }

  public static final class Builder {
    private ExamModule examModule;

    private LessonModule4 lessonModule4;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = checkNotNull(appComponent);
      return this;
    }

    public Builder examModule(ExamModule examModule) {
      this.examModule = checkNotNull(examModule);
      return this;
    }

    public Builder lessonModule4(LessonModule4 lessonModule4) {
      this.lessonModule4 = checkNotNull(lessonModule4);
      return this;
    }

    /**
     * Requires all three inputs, checked in the order ExamModule, LessonModule4, AppComponent; the
     * first missing one raises IllegalStateException.
     */
    public MyLiveLessonFragmentInjector build() {
      checkBuilderRequirement(examModule, ExamModule.class);
      checkBuilderRequirement(lessonModule4, LessonModule4.class);
      checkBuilderRequirement(appComponent, AppComponent.class);
      return new MyLiveLessonFragmentComponent(examModule, lessonModule4, appComponent);
    }
  }
}
