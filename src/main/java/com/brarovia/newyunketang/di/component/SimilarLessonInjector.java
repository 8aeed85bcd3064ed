/*
 * Fills a SimilarLessonFragment with a list presenter and a detail presenter. The FragmentModule,
 * held as simpleModule, supplies the RecordLessonView behind a RecordLessonPresenterImpl. The
 * HomeModule, held as courseModule, supplies the LessonInfoView behind a LessonInfoPresenterImpl.
 * Both take the ApiService exposed by the AppComponent. The Builder insists on all three inputs,
 * and each inject call constructs new presenters.
 */
package com.brarovia.newyunketang.di.component;

import com.brarovia.newyunketang.di.module.FragmentModule;
import com.brarovia.newyunketang.di.module.HomeModule;
import com.brarovia.newyunketang.di.module.HomeProvider;
import com.brarovia.newyunketang.di.module.SimilarLessonProvider;
import com.brarovia.newyunketang.network.ApiService;
import com.brarovia.newyunketang.presenter.LessonInfoPresenterImpl;
import com.brarovia.newyunketang.presenter.LessonInfoView;
import com.brarovia.newyunketang.presenter.RecordLessonPresenterImpl;
import com.brarovia.newyunketang.presenter.RecordLessonView;
import com.brarovia.newyunketang.view.home.fragment.SimilarLessonFragment;
import com.brarovia.newyunketang.view.home.fragment.SimilarLessonFragment_MembersInjector;
import dagger.internal.Preconditions;

public final class SimilarLessonInjector implements SimilarLessonMembersInjector {
  private final FragmentModule simpleModule;

  private final HomeModule courseModule;

  private final AppComponent appComponent;

  private SimilarLessonInjector(FragmentModule simpleModule, HomeModule courseModule,
      AppComponent appComponent) {
    this.simpleModule = simpleModule;
    this.appComponent = appComponent;
    this.courseModule = courseModule;

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Reads the ApiService from the parent component each time and throws a NullPointerException
   * with the given message if it is null.
   */
  private RecordLessonPresenterImpl newPresenter() {
    RecordLessonView p0 = SimilarLessonProvider.provideRecordLessonView(simpleModule);
    ApiService p1 = appComponent.apiService();
    Preconditions.checkNotNull(p1, "Cannot return null from a non-@Nullable component method");
    return new RecordLessonPresenterImpl(p0, p1);
  }

  /**
   * Builds the record-lesson presenter and then the lesson-info presenter, and passes each to
   * its inject method in that order.
   */
  private SimilarLessonFragment injectSimilarLessonFragment(SimilarLessonFragment instance) {
    SimilarLessonFragment_MembersInjector.injectListPresenter(instance, newPresenter());
    SimilarLessonFragment_MembersInjector.injectDetailPresenter(instance, newCoursePresenter());
    return instance;
  }

  /**
   * Follows the same pattern as newPresenter, but takes the LessonInfoView from
   * HomeProvider.provideHome using courseModule.
   */
  private LessonInfoPresenterImpl newCoursePresenter() {
    LessonInfoView p0 = HomeProvider.provideHome(courseModule);
    ApiService p1 = appComponent.apiService();
    Preconditions.checkNotNull(p1, "Cannot return null from a non-@Nullable component method");
    return new LessonInfoPresenterImpl(p0, p1);
  }

  @Override
  public void inject(SimilarLessonFragment fragment) {
    injectSimilarLessonFragment(fragment);
  }

  public static final class Builder {
    private FragmentModule simpleModule;

    private HomeModule courseModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder courseModule(HomeModule courseModule) {
      this.courseModule = Preconditions.checkNotNull(courseModule);
      return this;
    }

    /**
     * A null argument throws at once. A setter that is never called leaves the field null until
     * build() rejects it.
     */
    public Builder simpleModule(FragmentModule simpleModule) {
      this.simpleModule = Preconditions.checkNotNull(simpleModule);
      return this;
    }

    /**
     * Verifies simpleModule, courseModule and appComponent in that order, throwing an
     * IllegalStateException for the first one missing.
     */
    public SimilarLessonMembersInjector build() {
      Preconditions.checkBuilderRequirement(simpleModule, FragmentModule.class);
      Preconditions.checkBuilderRequirement(courseModule, HomeModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new SimilarLessonInjector(simpleModule, courseModule, appComponent);
    }
  }
}
