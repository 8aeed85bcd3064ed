/*
 * Injects a MyRecordLessonFragment with one MyLessonsPresenter. The presenter is built from the
 * parent AppComponent's ApiService and the MyLessonsView that ExamProvider reads off an
 * ExamModule. The Builder must receive both before build, and each inject call creates a fresh
 * presenter.
 */
package com.brarovia.newyunketang.di.component;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;

import com.brarovia.newyunketang.di.module.ExamModule;
import com.brarovia.newyunketang.di.module.ExamProvider;
import com.brarovia.newyunketang.network.ApiService;
import com.brarovia.newyunketang.presenter.MyLessonsPresenter;
import com.brarovia.newyunketang.presenter.MyLessonsView;
import com.brarovia.newyunketang.view.myLessons.fragment.MyRecordLessonFragment;
import com.brarovia.newyunketang.view.myLessons.fragment.MyRecordLessonFragmentMembersInjector;

public final class MyRecordLessonFragmentComponent implements MyRecordLessonFragmentInjector {
  private final AppComponent appComponent;

  /**
   * Module from which ExamProvider obtains the view handed to the presenter.
   */
  private final ExamModule examModule;

  private MyRecordLessonFragmentComponent(ExamModule examModule, AppComponent appComponent) {
    this.appComponent = appComponent;
    this.examModule = examModule;

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Checks the ApiService first and then obtains the view; the constructor takes the ApiService
   * first and the view second.
   */
  private MyLessonsPresenter createPresenter() {
    ApiService apiService = appComponent.apiService();
    if(apiService == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    MyLessonsView provideExam = ExamProvider.provideExam(examModule);
    return new MyLessonsPresenter(
        apiService, provideExam);
  }

  /**
   * Sets the presenter through injectLessonPresenter; inject discards the returned instance.
   */
  private MyRecordLessonFragment injectFragment(MyRecordLessonFragment instance) {
    MyRecordLessonFragmentMembersInjector.injectLessonPresenter(instance, createPresenter());
    return instance;
  }

  @Override
  public void inject(MyRecordLessonFragment fragment) {
    injectFragment(fragment);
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

    public Builder examModule(ExamModule examModule) {
      this.examModule = checkNotNull(examModule);
      return this;
    }

    /**
     * Throws if examModule or appComponent was never set; no default ExamModule is created.
     */
    public MyRecordLessonFragmentInjector build() {
      checkBuilderRequirement(examModule, ExamModule.class);
      checkBuilderRequirement(appComponent, AppComponent.class);
      return new MyRecordLessonFragmentComponent(examModule, appComponent);
    }
  }
}
