/*
 * Component that supplies LessonDetailActivity with six presenters, each built from one module's
 * view and the parent AppComponent's apiService. The Builder takes six modules plus the parent,
 * and build refuses to go on unless all seven are set. Field names differ from both the module
 * types and the Builder method names: userModule sets courseModule, activityModule sets
 * adapterModule, collectModule sets noteModule, downloadModule sets recordModule and liveNetModule
 * sets signModule. Nothing is cached, so every inject call makes new presenters.
 */
package com.brarovia.newyunketang.di.component;

import com.brarovia.newyunketang.di.module.ActivityModule6;
import com.brarovia.newyunketang.di.module.AdapterProvider;
import com.brarovia.newyunketang.di.module.CollectModule;
import com.brarovia.newyunketang.di.module.DownloadModule;
import com.brarovia.newyunketang.di.module.LessonModule4;
import com.brarovia.newyunketang.di.module.LessonProvider;
import com.brarovia.newyunketang.di.module.LiveNetModule;
import com.brarovia.newyunketang.di.module.NetworkProvider;
import com.brarovia.newyunketang.di.module.RecordProvider;
import com.brarovia.newyunketang.di.module.SignProvider;
import com.brarovia.newyunketang.di.module.UserModule;
import com.brarovia.newyunketang.di.module.UserProvider;
import com.brarovia.newyunketang.presenter.LessonDetailIntroPresenterImpl;
import com.brarovia.newyunketang.presenter.LocalVideoPresenterImpl;
import com.brarovia.newyunketang.presenter.SimpleStatusPresenter;
import com.brarovia.newyunketang.presenter.WatermarkPresenterImpl;
import com.brarovia.newyunketang.presenter.LessonActionPresenterImpl;
import com.brarovia.newyunketang.presenter.QaPresenter;
import com.brarovia.newyunketang.view.home.activity.LessonDetailActivity;
import com.brarovia.newyunketang.view.home.activity.LessonDetailMembersInjector;

import dagger.internal.Preconditions;

public final class DaggerLessonDetailActivityComponent implements LessonDetailActivityComponent {
  private final AppComponent appComponent;

  private final LessonModule4 lessonModule;

  /**
   * Holds the UserModule passed to Builder.userModule; it feeds only SimpleStatusPresenter.
   */
  private final UserModule courseModule;

  private final ActivityModule6 adapterModule;

  private final CollectModule noteModule;

  private final DownloadModule recordModule;

  private final LiveNetModule signModule;

  private DaggerLessonDetailActivityComponent(
      LessonModule4 lessonModuleParam,
      UserModule courseModuleParam,
      ActivityModule6 adapterModuleParam,
      CollectModule noteModuleParam,
      DownloadModule recordModuleParam,
      LiveNetModule signModuleParam,
      AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    this.lessonModule = lessonModuleParam;
    this.courseModule = courseModuleParam;
    this.adapterModule = adapterModuleParam;
    this.noteModule = noteModuleParam;
    this.recordModule = recordModuleParam;
    this.signModule = signModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds the presenter injected as the discover presenter from UserProvider.provideUser on
   * courseModule; a null apiService from the parent throws a NullPointerException with the given
   * message.
   */
  private SimpleStatusPresenter createPresenter() {
    return new SimpleStatusPresenter(
      UserProvider.provideUser(courseModule), Preconditions.checkNotNull(appComponent.apiService(),"Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Each call below builds a new presenter independently of the others, taking the view from one
   * module and calling appComponent.apiService again.
   */
  private LessonDetailActivity injectLessonDetailActivity(LessonDetailActivity instance) {
    LessonDetailMembersInjector.injectSearchPresenter(instance, createHeaderAdapter());
    LessonDetailMembersInjector.injectDiscoverPresenter(instance, createPresenter());
    LessonDetailMembersInjector.injectImportPresenter(instance, createRecordAdapter());
    LessonDetailMembersInjector.injectLessonPresenter(instance, createCourseAdapter());
    LessonDetailMembersInjector.injectReviewPresenter(instance, createSignAdapter());
    LessonDetailMembersInjector.injectDetailPresenter(instance, createNoteAdapter());
    return instance;
  }

  /**
   * LessonDetailIntroPresenterImpl takes the apiService first and the view second, the reverse of
   * most factories here; its view comes from lessonModule and it fills the search presenter slot.
   */
  private LessonDetailIntroPresenterImpl createHeaderAdapter() {
    return new LessonDetailIntroPresenterImpl(Preconditions.checkNotNull(appComponent.apiService(),"Cannot return null from a non-@Nullable component method"),LessonProvider.provideLessonDetailIntroView(lessonModule));
  }

  /**
   * Fills the detail presenter slot with a LessonActionPresenterImpl whose view comes from
   * signModule, the LiveNetModule.
   */
  private LessonActionPresenterImpl createNoteAdapter() {
    return new LessonActionPresenterImpl(SignProvider.provideLessonActionView(signModule),
        Preconditions.checkNotNull(appComponent.apiService(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Fills the review presenter slot; the QA view comes from recordModule, which holds the
   * DownloadModule.
   */
  private QaPresenter createSignAdapter() {
    return new QaPresenter(RecordProvider.provideQAView(recordModule), Preconditions.checkNotNull(
        appComponent.apiService(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Fills the import presenter slot with the local-video view from adapterModule, the
   * ActivityModule6.
   */
  private LocalVideoPresenterImpl createRecordAdapter() {
    return new LocalVideoPresenterImpl(AdapterProvider.provideLocalVideoView(adapterModule), Preconditions.checkNotNull(
        appComponent.apiService(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Fills the lesson presenter slot with the watermark view from noteModule, the CollectModule.
   */
  private WatermarkPresenterImpl createCourseAdapter() {
    return new WatermarkPresenterImpl(NetworkProvider.provideWatermarkView(noteModule), Preconditions.checkNotNull(
        appComponent.apiService(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(LessonDetailActivity activity) {
    injectLessonDetailActivity(activity);
  }

  /**
   * Builder methods are named after the module types while the fields keep the component's names,
   * so, for example, collectModule stores into noteModule.
   */
  public static final class Builder {
    private LessonModule4 lessonModule;

    private UserModule courseModule;

    private ActivityModule6 adapterModule;

    private CollectModule noteModule;

    private DownloadModule recordModule;

    private LiveNetModule signModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Setters reject null at once with a NullPointerException; calling one twice keeps the last
     * value.
     */
    public Builder lessonModule(LessonModule4 lessonModule) {
      this.lessonModule = Preconditions.checkNotNull(lessonModule);
      return this;
    }

    public Builder userModule(UserModule courseModule) {
      this.courseModule = Preconditions.checkNotNull(courseModule);
      return this;
    }

    public Builder activityModule(ActivityModule6 adapterModule) {
      this.adapterModule = Preconditions.checkNotNull(adapterModule);
      return this;
    }

    public Builder collectModule(CollectModule noteModule) {
      this.noteModule = Preconditions.checkNotNull(noteModule);
      return this;
    }

    public Builder downloadModule(DownloadModule recordModule) {
      this.recordModule = Preconditions.checkNotNull(recordModule);
      return this;
    }

    public Builder liveNetModule(LiveNetModule signModule) {
      this.signModule = Preconditions.checkNotNull(signModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Each of the seven checks throws IllegalStateException if its setter was never called, so a
     * partly configured builder cannot produce a component.
     */
    public LessonDetailActivityComponent build() {
      Preconditions.checkBuilderRequirement(lessonModule, LessonModule4.class);
      Preconditions.checkBuilderRequirement(courseModule, UserModule.class);
      Preconditions.checkBuilderRequirement(adapterModule, ActivityModule6.class);
      Preconditions.checkBuilderRequirement(noteModule, CollectModule.class);
      Preconditions.checkBuilderRequirement(recordModule, DownloadModule.class);
      Preconditions.checkBuilderRequirement(signModule, LiveNetModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerLessonDetailActivityComponent(lessonModule, courseModule, adapterModule, noteModule, recordModule, signModule, appComponent);
    }
  }
}
