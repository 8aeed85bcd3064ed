/*
 * Gives StudyRecordFragment a CollectPresenter and a LessonDetailIntroPresenterImpl. The
 * StudyRecordModule supplies the CollectView and the LessonModule4 supplies the
 * LessonDetailIntroView. Both presenters take the AppComponent's ApiService as their first
 * constructor argument. The Builder must be given all three inputs, and every inject call builds
 * new presenters.
 */
package com.brarovia.newyunketang.di.component;

import com.brarovia.newyunketang.di.module.LessonModule4;
import com.brarovia.newyunketang.di.module.LessonProvider;
import com.brarovia.newyunketang.di.module.StudyRecordModule;
import com.brarovia.newyunketang.di.module.StudyRecordProvider;
import com.brarovia.newyunketang.network.ApiService;
import com.brarovia.newyunketang.presenter.CollectPresenter;
import com.brarovia.newyunketang.presenter.CollectView;
import com.brarovia.newyunketang.presenter.LessonDetailIntroPresenterImpl;
import com.brarovia.newyunketang.presenter.LessonDetailIntroView;
import com.brarovia.newyunketang.view.myCollect.fragment.StudyRecordFragment;
import com.brarovia.newyunketang.view.myCollect.fragment.StudyRecordFragmentMembersInjector;
import dagger.internal.Preconditions;

public final class StudyRecordInjector implements StudyRecordMembersInjector {
  private final AppComponent appComponent;

  private final StudyRecordModule studyRecordModule;

  private final LessonModule4 lessonModule4;

  private StudyRecordInjector(StudyRecordModule studyRecordModule,
      LessonModule4 lessonModule4, AppComponent appComponent) {
    this.appComponent = appComponent;
    this.studyRecordModule = studyRecordModule;
    this.lessonModule4 = lessonModule4;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The ApiService is fetched and null-checked before the view is requested, so a null service
   * throws a NullPointerException without touching lessonModule4.
   */
  private LessonDetailIntroPresenterImpl newPresenter() {
    ApiService p0 = appComponent.apiService();
    Preconditions.checkNotNull(p0, "Cannot return null from a non-@Nullable component method");
    LessonDetailIntroView p1 = LessonProvider.provideLessonDetailIntroView(lessonModule4);
    return new LessonDetailIntroPresenterImpl(p0, p1);
  }

  /**
   * The CollectPresenter goes to injectStudyRecordRepository first, then the lesson-intro
   * presenter goes to injectUserRepository.
   */
  private StudyRecordFragment injectStudyRecordFragment(StudyRecordFragment instance) {
    StudyRecordFragmentMembersInjector.injectStudyRecordRepository(instance, newCollectPresenter());
    StudyRecordFragmentMembersInjector.injectUserRepository(instance, newPresenter());
    return instance;
  }

  /**
   * Uses the same service-first argument order as newPresenter, with the view drawn from
   * studyRecordModule.
   */
  private CollectPresenter newCollectPresenter() {
    ApiService p0 = appComponent.apiService();
    Preconditions.checkNotNull(p0, "Cannot return null from a non-@Nullable component method");
    CollectView p1 = StudyRecordProvider.provideCollectView(studyRecordModule);
    return new CollectPresenter(p0, p1);
  }

  @Override
  public void inject(StudyRecordFragment fragment) {
    injectStudyRecordFragment(fragment);
  }

  public static final class Builder {
    private StudyRecordModule studyRecordModule;

    private LessonModule4 lessonModule4;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder studyRecordModule(StudyRecordModule studyRecordModule) {
      this.studyRecordModule = Preconditions.checkNotNull(studyRecordModule);
      return this;
    }

    public Builder lessonModule4(LessonModule4 lessonModule4) {
      this.lessonModule4 = Preconditions.checkNotNull(lessonModule4);
      return this;
    }

    /**
     * Checks studyRecordModule, lessonModule4 and appComponent in that order, throwing an
     * IllegalStateException for the first one missing.
     */
    public StudyRecordMembersInjector build() {
      Preconditions.checkBuilderRequirement(studyRecordModule, StudyRecordModule.class);
      Preconditions.checkBuilderRequirement(lessonModule4, LessonModule4.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new StudyRecordInjector(studyRecordModule, lessonModule4, appComponent);
    }
  }
}
