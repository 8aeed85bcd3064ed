/*
 * Assembles six presenters for an EditAccountActivity. The Builder takes six modules plus an
 * AppComponent. Each private provide method pairs a view, obtained from one module through its
 * matching provider class, with the AppComponent's ApiService, and injectEditAccountActivity hands
 * each result to its injector slot. Each inject call builds six new presenters and fetches the
 * ApiService six times; no presenter instance is shared between slots or calls.
 */
package com.brarovia.newyunketang.di.component;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;

import com.brarovia.newyunketang.di.module.AgeModule;
import com.brarovia.newyunketang.di.module.AgeProvider;
import com.brarovia.newyunketang.di.module.CommentModule;
import com.brarovia.newyunketang.di.module.CommentProvider;
import com.brarovia.newyunketang.di.module.HeadUploadModule;
import com.brarovia.newyunketang.di.module.HeadUploadProvider;
import com.brarovia.newyunketang.di.module.ModifyUserNameModule;
import com.brarovia.newyunketang.di.module.ModifyUserNameProvider;
import com.brarovia.newyunketang.di.module.UserModule2;
import com.brarovia.newyunketang.di.module.UserProvider2;
import com.brarovia.newyunketang.di.module.WechatModule;
import com.brarovia.newyunketang.di.module.WechatProvider;
import com.brarovia.newyunketang.network.ApiService;
import com.brarovia.newyunketang.presenter.BaseDataPresenter;
import com.brarovia.newyunketang.presenter.BindWechatPresenter;
import com.brarovia.newyunketang.presenter.BindWechatView;
import com.brarovia.newyunketang.presenter.CourseProgressPresenter;
import com.brarovia.newyunketang.presenter.HeadUploadPresenter;
import com.brarovia.newyunketang.presenter.LessonStatusPresenter;
import com.brarovia.newyunketang.presenter.LessonStatusView;
import com.brarovia.newyunketang.presenter.ProgressView;
import com.brarovia.newyunketang.presenter.ReservedView;
import com.brarovia.newyunketang.presenter.SchoolAuthPresenterImpl;
import com.brarovia.newyunketang.presenter.SchoolAuthView2;
import com.brarovia.newyunketang.presenter.UploadHeadView;
import com.brarovia.newyunketang.view.manage.activity.EditAccountActivity;
import com.brarovia.newyunketang.view.manage.activity.EditAccountActivityMembersInjector;

public final class EditAccountActivityComponent implements EditAccountActivityInjector {
  private final ModifyUserNameModule modifyUserNameModule;

  private final AppComponent appComponent;

  private final UserModule2 userModule2;

  private final CommentModule commentModule;

  private final HeadUploadModule headUploadModule;

  private final AgeModule ageModule;

  private final WechatModule wechatModule;

  /**
   * Fields are stored as given; the constructor is private and reached only through Builder.build,
   * which has already rejected nulls.
   */
  private EditAccountActivityComponent(
      ModifyUserNameModule modifyUserNameModuleParam,
      UserModule2 userModule2Param,
      CommentModule commentModuleParam,
      AgeModule ageModuleParam,
      HeadUploadModule headUploadModuleParam,
      WechatModule wechatModuleParam,
      AppComponent appComponentParam) {
    this.modifyUserNameModule = modifyUserNameModuleParam;
    this.appComponent = appComponentParam;
    this.userModule2 = userModule2Param;
    this.commentModule = commentModuleParam;
    this.headUploadModule = headUploadModuleParam;
    this.ageModule = ageModuleParam;
    this.wechatModule = wechatModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds the presenter for the wechat slot from WechatModule; its constructor takes the
   * ApiService first and the view second, the reverse of several other presenters here.
   */
  private BindWechatPresenter provideAccountRepository() {
    ApiService provideApiServiceProvider = checkNotNull(appComponent.apiService(), "Cannot return null from a non-@Nullable component method");
    BindWechatView provideBindWechatViewProvider = WechatProvider.provideBindWechatView(wechatModule);
    return new BindWechatPresenter(provideApiServiceProvider, provideBindWechatViewProvider);
  }

  /**
   * Fills six slots in a fixed order: user info, head upload, school auth, sex, age, wechat. Each
   * provide call runs just before its slot is filled, so an exception from a null ApiService stops
   * injection partway and leaves the later slots unset.
   */
  private EditAccountActivity injectEditAccountActivity(EditAccountActivity instance) {
    EditAccountActivityMembersInjector.injectUserInfoPresenter(instance, provideUserInfoPresenter());
    EditAccountActivityMembersInjector.injectHeadUploadPresenter(instance, provideHeadUploadPresenter());
    EditAccountActivityMembersInjector.injectSchoolAuthPresenter(instance, provideSchoolAuthPresenter());
    EditAccountActivityMembersInjector.injectSexPresenter(instance, provideSexPresenter());
    EditAccountActivityMembersInjector.injectAgePresenter(instance, provideAgePresenter());
    EditAccountActivityMembersInjector.injectWechatPresenter(instance, provideAccountRepository());
    return instance;
  }

  /**
   * The age slot gets a CourseProgressPresenter whose view comes from AgeModule via AgeProvider.
   */
  private CourseProgressPresenter provideAgePresenter() {
    ApiService provideApiServiceProvider = checkNotNull(appComponent.apiService(), "Cannot return null from a non-@Nullable component method");
    ProgressView provideProgressViewProvider = AgeProvider.provideProgressView(ageModule);
    return new CourseProgressPresenter(provideApiServiceProvider, provideProgressViewProvider);
  }

  /**
   * The sex slot gets a LessonStatusPresenter; its view is taken from HeadUploadModule through
   * HeadUploadProvider.
   */
  private LessonStatusPresenter provideSexPresenter() {
    ApiService provideApiServiceProvider = checkNotNull(appComponent.apiService(), "Cannot return null from a non-@Nullable component method");
    LessonStatusView provideLessonStatusViewProvider = HeadUploadProvider.provideLessonStatusView(headUploadModule);
    return new LessonStatusPresenter(provideApiServiceProvider, provideLessonStatusViewProvider);
  }

  /**
   * The user info slot gets a BaseDataPresenter, with the view from ModifyUserNameModule passed
   * before the ApiService.
   */
  private BaseDataPresenter provideUserInfoPresenter() {
    ReservedView provideReservedViewProvider = ModifyUserNameProvider.provideReservedView(modifyUserNameModule);
    ApiService provideApiServiceProvider = checkNotNull(appComponent.apiService(), "Cannot return null from a non-@Nullable component method");
    return new BaseDataPresenter(provideReservedViewProvider, provideApiServiceProvider);
  }

  /**
   * The school auth presenter's view comes from CommentModule via CommentProvider.provideComment.
   */
  private SchoolAuthPresenterImpl provideSchoolAuthPresenter() {
    SchoolAuthView2 provideCommentProvider = CommentProvider.provideComment(commentModule);
    ApiService provideApiServiceProvider = checkNotNull(appComponent.apiService(), "Cannot return null from a non-@Nullable component method");
    return new SchoolAuthPresenterImpl(provideCommentProvider, provideApiServiceProvider);
  }

  /**
   * The head upload view comes from UserModule2 via UserProvider2; the HeadUploadModule field is
   * not used here.
   */
  private HeadUploadPresenter provideHeadUploadPresenter() {
    UploadHeadView provideUploadHeadViewProvider = UserProvider2.provideUploadHeadView(userModule2);
    ApiService provideApiServiceProvider = checkNotNull(appComponent.apiService(), "Cannot return null from a non-@Nullable component method");
    return new HeadUploadPresenter(provideUploadHeadViewProvider, provideApiServiceProvider);
  }

  /**
   * Entry point from EditAccountActivityInjector; it delegates to the private method and discards
   * the instance that method returns.
   */
  @Override
  public void inject(EditAccountActivity activity) {
    injectEditAccountActivity(activity);
  }

  /**
   * Holds each dependency until build. Every setter rejects null immediately via checkNotNull and
   * returns the same builder so calls can chain; calling a setter twice keeps the last value.
   */
  public static final class Builder {
    private ModifyUserNameModule modifyUserNameModule;

    private UserModule2 userModule2;

    private CommentModule commentModule;

    private AgeModule ageModule;

    private HeadUploadModule headUploadModule;

    private WechatModule wechatModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = checkNotNull(appComponent);
      return this;
    }

    public Builder commentModule(CommentModule commentModule) {
      this.commentModule = checkNotNull(commentModule);
      return this;
    }

    public Builder wechatModule(WechatModule wechatModule) {
      this.wechatModule = checkNotNull(wechatModule);
      return this;
    }

    public Builder ageModule(AgeModule ageModule) {
      this.ageModule = checkNotNull(ageModule);
      return this;
    }

    public Builder userModule2(UserModule2 userModule2) {
      this.userModule2 = checkNotNull(userModule2);
      return this;
    }

    public Builder headUploadModule(HeadUploadModule headUploadModule) {
      this.headUploadModule = checkNotNull(headUploadModule);
      return this;
    }

    public Builder modifyUserNameModule(ModifyUserNameModule modifyUserNameModule) {
      this.modifyUserNameModule = checkNotNull(modifyUserNameModule);
      return this;
    }

    /**
     * All seven inputs are required, and they are checked in this order; the first unset one
     * raises IllegalStateException naming its class. For example, setting everything but
     * wechatModule passes six checks and fails on WechatModule.
     */
    public EditAccountActivityInjector build() {
      checkBuilderRequirement(modifyUserNameModule, ModifyUserNameModule.class);
      checkBuilderRequirement(userModule2, UserModule2.class);
      checkBuilderRequirement(commentModule, CommentModule.class);
      checkBuilderRequirement(ageModule, AgeModule.class);
      checkBuilderRequirement(headUploadModule, HeadUploadModule.class);
      checkBuilderRequirement(wechatModule, WechatModule.class);
      checkBuilderRequirement(appComponent, AppComponent.class);
      return new EditAccountActivityComponent(
          modifyUserNameModule, userModule2, commentModule, ageModule, headUploadModule, wechatModule, appComponent);
    }
  }
}
