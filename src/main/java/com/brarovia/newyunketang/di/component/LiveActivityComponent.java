/*
 * Fills the four presenter fields of a LiveActivity. The Builder gathers five required inputs: an
 * ActivityModule, a LiveViewModule, a UserModule, a LiveNetModule and an AppComponent. build()
 * passes them to the private constructor, which stores them unchanged. On each inject call
 * injectActivity constructs four new presenters and passes each to a LiveActivityMembersInjector
 * setter. Each presenter pairs a value taken from one module with the API service obtained from
 * the AppComponent. The AppComponent is the only input all four presenters share, and each module
 * feeds exactly one presenter.
 */
package com.brarovia.newyunketang.di.component;

import com.brarovia.newyunketang.di.module.ActivityModule;
import com.brarovia.newyunketang.di.module.LiveAuthViewProvider;
import com.brarovia.newyunketang.di.module.LiveCoursePresenterModule;
import com.brarovia.newyunketang.di.module.LiveNetModule;
import com.brarovia.newyunketang.di.module.LiveViewModule;
import com.brarovia.newyunketang.di.module.SignProvider;
import com.brarovia.newyunketang.di.module.UserModule;
import com.brarovia.newyunketang.di.module.UserProvider;
import com.brarovia.newyunketang.presenter.LessonActionPresenterImpl;
import com.brarovia.newyunketang.presenter.LiveAuthPresenterImpl;
import com.brarovia.newyunketang.presenter.LivePullUrlPresenter;
import com.brarovia.newyunketang.presenter.SimpleStatusPresenter;
import com.brarovia.newyunketang.view.live.activity.LiveActivity;
import com.brarovia.newyunketang.view.live.activity.LiveActivityMembersInjector;
import dagger.internal.Preconditions;

public final class LiveActivityComponent implements LiveActivityInjector {
  /**
   * The field names do not match their types. lessonComponent holds the ActivityModule that feeds
   * LivePullUrlPresenter, appComponent holds the LiveViewModule behind the auth view,
   * liveComponent the UserModule and fragmentComponent the LiveNetModule.
   */
  private final ActivityModule lessonComponent;

  private final LiveViewModule appComponent;

  private final UserModule liveComponent;

  private final LiveNetModule fragmentComponent;

  private final AppComponent activityModule;

  private LiveActivityComponent(ActivityModule lessonComponentParam, LiveViewModule appComponentParam, UserModule liveComponentParam, LiveNetModule fragmentComponentParam, AppComponent activityModuleParam) {
    lessonComponent = lessonComponentParam;
    appComponent = appComponentParam;
    liveComponent = liveComponentParam;
    fragmentComponent = fragmentComponentParam;
    activityModule = activityModuleParam;

  }

  public static Builder builder() {
    return new Builder();
  }

  private LiveAuthPresenterImpl createLivePresenter() {
    LiveAuthPresenterImpl instance = new LiveAuthPresenterImpl(
        Preconditions.checkNotNull(activityModule.apiService(), "Cannot return null from a non-@Nullable component method"),
        LiveAuthViewProvider.provideLiveAuthView(appComponent));

    return instance;
  }

  /**
   * The factory names differ from the setters they feed. createLessonPresenter supplies the
   * collect presenter, createPlayPresenter the live presenter, createLivePresenter the lesson
   * presenter and createChatPresenter the free sign-up presenter. Presenters are built and set one
   * at a time in this order. If apiService() returns null, the NullPointerException leaves earlier
   * fields already set and later ones untouched.
   */
  private LiveActivity injectActivity(LiveActivity instance) {
    LiveActivityMembersInjector.injectCollectPresenter(instance, createLessonPresenter());
    LiveActivityMembersInjector.injectLivePresenter(instance, createPlayPresenter());
    LiveActivityMembersInjector.injectLessonPresenter(instance, createLivePresenter());
    LiveActivityMembersInjector.injectFreeSignUpPresenter(instance, createChatPresenter());

    return instance;
  }

  private SimpleStatusPresenter createLessonPresenter() {
    SimpleStatusPresenter instance = new SimpleStatusPresenter(
        UserProvider.provideUser(liveComponent),
        Preconditions.checkNotNull(activityModule.apiService(), "Cannot return null from a non-@Nullable component method"));

    return instance;
  }

  private LivePullUrlPresenter createPlayPresenter() {
    LivePullUrlPresenter instance = new LivePullUrlPresenter(
        LiveCoursePresenterModule.provideLivePullUrlView(lessonComponent),
        Preconditions.checkNotNull(activityModule.apiService(), "Cannot return null from a non-@Nullable component method"));

    return instance;
  }

  private LessonActionPresenterImpl createChatPresenter() {
    LessonActionPresenterImpl instance = new LessonActionPresenterImpl(
        SignProvider.provideLessonActionView(fragmentComponent),
        Preconditions.checkNotNull(activityModule.apiService(), "Cannot return null from a non-@Nullable component method"));

    return instance;
  }

  /**
   * Each call creates four new presenters; nothing is reused between activities or repeated calls.
   */
  @Override
  public void inject(LiveActivity activity) {
    injectActivity(activity);
  }

  public static final class Builder {
    private ActivityModule lessonComponent;

    private LiveViewModule appComponent;

    private UserModule liveComponent;

    private LiveNetModule fragmentComponent;

    private AppComponent activityModule;

    private Builder() {
    }

    /**
     * Each setter rejects null at once with a NullPointerException, and the setters may be called
     * in any order. A repeated call replaces the earlier value.
     */
    public Builder setActivityModule(AppComponent activityModuleParam) {
      this.activityModule = Preconditions.checkNotNull(activityModuleParam);
      return this;
    }

    public Builder setLiveComponent(UserModule liveComponentParam) {
      this.liveComponent = Preconditions.checkNotNull(liveComponentParam);
      return this;
    }

    public Builder setLessonComponent(ActivityModule lessonComponentParam) {
      this.lessonComponent = Preconditions.checkNotNull(lessonComponentParam);
      return this;
    }

    public Builder setFragmentComponent(LiveNetModule fragmentComponentParam) {
      this.fragmentComponent = Preconditions.checkNotNull(fragmentComponentParam);
      return this;
    }

    public Builder setAppComponent(LiveViewModule appComponentParam) {
      this.appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    /**
     * All five inputs are mandatory. They are checked in the order listed, and the first one still
     * unset makes checkBuilderRequirement throw IllegalStateException naming its class.
     */
    public LiveActivityInjector build() {
      Preconditions.checkBuilderRequirement(lessonComponent, ActivityModule.class);
      Preconditions.checkBuilderRequirement(appComponent, LiveViewModule.class);
      Preconditions.checkBuilderRequirement(liveComponent, UserModule.class);
      Preconditions.checkBuilderRequirement(fragmentComponent, LiveNetModule.class);
      Preconditions.checkBuilderRequirement(activityModule, AppComponent.class);
      return new LiveActivityComponent(lessonComponent, appComponent, liveComponent, fragmentComponent, activityModule);
    }
  }
}
