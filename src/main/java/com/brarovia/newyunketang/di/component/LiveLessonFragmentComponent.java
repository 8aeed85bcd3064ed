/*
 * Supplies a LiveLessonFragment with three presenters: a LivePresenter, a LivePlaybackPresenter
 * and a LessonDetailIntroPresenterImpl. The Builder needs a LiveModule, a CommentSourceModule, a
 * LessonModule4 and an AppComponent, and build() refuses to proceed while any is missing. Each
 * presenter combines the API service from the AppComponent with one value drawn from a single
 * module: the live view, the comment source or the lesson intro view, respectively. Every inject
 * call builds all three anew and sets them through LiveLessonFragment_MembersInjector.
 */
package com.brarovia.newyunketang.di.component;

import com.brarovia.newyunketang.di.module.CommentSourceModule;
import com.brarovia.newyunketang.di.module.CommentSourceProvider;
import com.brarovia.newyunketang.di.module.LessonModule4;
import com.brarovia.newyunketang.di.module.LessonProvider;
import com.brarovia.newyunketang.di.module.LiveModule;
import com.brarovia.newyunketang.di.module.LiveProvider;
import com.brarovia.newyunketang.presenter.LessonDetailIntroPresenterImpl;
import com.brarovia.newyunketang.presenter.LivePlaybackPresenter;
import com.brarovia.newyunketang.presenter.LivePresenter;
import com.brarovia.newyunketang.view.home.fragment.LiveLessonFragment;
import com.brarovia.newyunketang.view.home.fragment.LiveLessonFragment_MembersInjector;
import dagger.internal.Preconditions;

public final class LiveLessonFragmentComponent implements LiveLessonFragmentInjector {
  /**
   * Field names do not describe their types: lessonComponent is the LiveModule, liveModule the
   * CommentSourceModule and appComponent the LessonModule4.
   */
  private final LiveModule lessonComponent;

  private final AppComponent activityModule;

  private final CommentSourceModule liveModule;

  private final LessonModule4 appComponent;

  /**
   * The parameters come in the order LiveModule, CommentSourceModule, LessonModule4, AppComponent,
   * and build() passes its fields in that same order. The order of the assignments below has no
   * effect.
   */
  private LiveLessonFragmentComponent(LiveModule lessonComponentParam, CommentSourceModule liveModuleParam, LessonModule4 appComponentParam, AppComponent activityModuleParam) {
    lessonComponent = lessonComponentParam;
    activityModule = activityModuleParam;
    liveModule = liveModuleParam;
    appComponent = appComponentParam;

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * This factory and createLiveLessonPresenter pass the API service as the first constructor
   * argument, while createMessagePresenter passes it second. Each argument order has to match that
   * presenter's own constructor.
   */
  private LessonDetailIntroPresenterImpl createLessonPresenter() {
    LessonDetailIntroPresenterImpl instance = new LessonDetailIntroPresenterImpl(
        Preconditions.checkNotNull(activityModule.apiService(), "Cannot return null from a non-@Nullable component method"),
        LessonProvider.provideLessonDetailIntroView(appComponent));

    return instance;
  }

  private LivePlaybackPresenter createLiveLessonPresenter() {
    LivePlaybackPresenter instance = new LivePlaybackPresenter(
        Preconditions.checkNotNull(activityModule.apiService(), "Cannot return null from a non-@Nullable component method"),
        CommentSourceProvider.provideCommentSource(liveModule));

    return instance;
  }

  private LivePresenter createMessagePresenter() {
    LivePresenter instance = new LivePresenter(
        LiveProvider.provideLiveView(lessonComponent),
        Preconditions.checkNotNull(activityModule.apiService(), "Cannot return null from a non-@Nullable component method"));

    return instance;
  }

  /**
   * Presenters are created and injected one after another. A NullPointerException from a null API
   * service leaves the fields set so far in place and the rest unset.
   */
  private LiveLessonFragment injectFragment(LiveLessonFragment instance) {
    LiveLessonFragment_MembersInjector.injectLivePresenter(instance, createMessagePresenter());
    LiveLessonFragment_MembersInjector.injectLivePlaybackPresenter(instance, createLiveLessonPresenter());
    LiveLessonFragment_MembersInjector.injectLessonPresenter(instance, createLessonPresenter());

    return instance;
  }

  /**
   * Each call builds three fresh presenters for the given fragment; no instance is shared between
   * calls.
   */
  @Override
  public void inject(LiveLessonFragment fragment) {
    injectFragment(fragment);
  }

  public static final class Builder {
    private LiveModule lessonComponent;

    private CommentSourceModule liveModule;

    private LessonModule4 appComponent;

    private AppComponent activityModule;

    private Builder() {
    }

    public Builder setLiveModule(CommentSourceModule liveModuleParam) {
      this.liveModule = Preconditions.checkNotNull(liveModuleParam);
      return this;
    }

    public Builder setLessonComponent(LiveModule lessonComponentParam) {
      this.lessonComponent = Preconditions.checkNotNull(lessonComponentParam);
      return this;
    }

    public Builder setActivityModule(AppComponent activityModuleParam) {
      this.activityModule = Preconditions.checkNotNull(activityModuleParam);
      return this;
    }

    public Builder setAppComponent(LessonModule4 appComponentParam) {
      this.appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    /**
     * Inputs are checked in the order LiveModule, CommentSourceModule, LessonModule4,
     * AppComponent, and the first unset one triggers IllegalStateException.
     */
    public LiveLessonFragmentInjector build() {
      Preconditions.checkBuilderRequirement(lessonComponent, LiveModule.class);
      Preconditions.checkBuilderRequirement(liveModule, CommentSourceModule.class);
      Preconditions.checkBuilderRequirement(appComponent, LessonModule4.class);
      Preconditions.checkBuilderRequirement(activityModule, AppComponent.class);
      return new LiveLessonFragmentComponent(lessonComponent, liveModule, appComponent, activityModule);
    }
  }
}
