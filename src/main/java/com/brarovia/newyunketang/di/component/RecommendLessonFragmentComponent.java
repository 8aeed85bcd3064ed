/*
 * Injects a RecommendLessonFragment with four presenters, each pairing the parent AppComponent's
 * ApiService with a view from its own module. A BannerPresenterImpl comes from LessonModule, a
 * LessonInfoPresenterImpl from HomeModule, a HomeRecommendPresenter from HomeModule2 and a
 * LessonDetailIntroPresenterImpl from LessonModule4. The Builder needs all four modules and the
 * AppComponent, and each inject call creates fresh presenters. Constructor argument order differs
 * between the presenters, so each factory passes the service and the view in the order its
 * presenter expects.
 */
package com.brarovia.newyunketang.di.component;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;

import com.brarovia.newyunketang.di.module.BannerViewProvider;
import com.brarovia.newyunketang.di.module.HomeModule;
import com.brarovia.newyunketang.di.module.HomeModule2;
import com.brarovia.newyunketang.di.module.HomeProvider;
import com.brarovia.newyunketang.di.module.HomeRecommendViewProvider;
import com.brarovia.newyunketang.di.module.LessonModule;
import com.brarovia.newyunketang.di.module.LessonModule4;
import com.brarovia.newyunketang.di.module.LessonProvider;
import com.brarovia.newyunketang.network.ApiService;
import com.brarovia.newyunketang.presenter.BannerPresenterImpl;
import com.brarovia.newyunketang.presenter.BannerView2;
import com.brarovia.newyunketang.presenter.HomeRecommendPresenter;
import com.brarovia.newyunketang.presenter.HomeRecommendView;
import com.brarovia.newyunketang.presenter.LessonDetailIntroPresenterImpl;
import com.brarovia.newyunketang.presenter.LessonDetailIntroView;
import com.brarovia.newyunketang.presenter.LessonInfoPresenterImpl;
import com.brarovia.newyunketang.presenter.LessonInfoView;
import com.brarovia.newyunketang.view.home.fragment.RecommendLessonFragment;
import com.brarovia.newyunketang.view.home.fragment.RecommendLessonFragment_MembersInjector;

public final class RecommendLessonFragmentComponent implements RecommendLessonFragmentInjector {
  /**
   * Supplies the banner view to createFooter via BannerViewProvider.
   */
  private final LessonModule lessonModule;

  private final AppComponent appComponent;

  /**
   * Supplies the LessonInfoView to createHeader via HomeProvider.
   */
  private final HomeModule homeModule;

  /**
   * Supplies the HomeRecommendView to createPresenter.
   */
  private final HomeModule2 homeModule2;

  /**
   * Supplies the lesson-intro view to createAdapter via LessonProvider.
   */
  private final LessonModule4 lessonModule4;

  private RecommendLessonFragmentComponent(LessonModule lessonModule, HomeModule homeModule,
      HomeModule2 homeModule2, LessonModule4 lessonModule4, AppComponent appComponent) {
    this.lessonModule = lessonModule;
    this.appComponent = appComponent;
    this.homeModule = homeModule;
    this.homeModule2 = homeModule2;
    this.lessonModule4 = lessonModule4;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds the home-recommend presenter with the ApiService first and the view second. The service
   * is checked before the view is requested.
   */
  private HomeRecommendPresenter createPresenter() {
    ApiService apiService = appComponent.apiService();
    if(apiService == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    HomeRecommendView provideHomeRecommendView = HomeRecommendViewProvider.provideHomeRecommendView(homeModule2);
    return new HomeRecommendPresenter(
        apiService, provideHomeRecommendView);
  }

  /**
   * Builds the lesson-intro presenter, which is injected last as the lesson-enter presenter.
   */
  private LessonDetailIntroPresenterImpl createAdapter() {
    ApiService apiService = appComponent.apiService();
    if(apiService == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    LessonDetailIntroView provideLessonDetailIntro = LessonProvider.provideLessonDetailIntroView(lessonModule4);
    return new LessonDetailIntroPresenterImpl(
        apiService, provideLessonDetailIntro);
  }

  /**
   * Builds the lesson-info presenter with the view first and the ApiService second, the reverse of
   * createPresenter.
   */
  private LessonInfoPresenterImpl createHeader() {
    LessonInfoView provideHome = HomeProvider.provideHome(homeModule);
    ApiService apiService = appComponent.apiService();
    if(apiService == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return new LessonInfoPresenterImpl(provideHome, apiService);
  }

  /**
   * Builds the banner presenter with the view first; it is the first presenter created during
   * injection.
   */
  private BannerPresenterImpl createFooter() {
    BannerView2 provideBannerView = BannerViewProvider.provideBannerView(lessonModule);
    ApiService apiService = appComponent.apiService();
    if(apiService == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return new BannerPresenterImpl(
        provideBannerView, apiService);
  }

  /**
   * Creates and sets presenters in the order banner, lesson info, home recommend, lesson intro.
   * Each factory asks the AppComponent for the ApiService separately.
   */
  private RecommendLessonFragment injectFragment(RecommendLessonFragment instance) {
    RecommendLessonFragment_MembersInjector.injectBannerPresenter(instance, createFooter());
    RecommendLessonFragment_MembersInjector.injectLessonInfoPresenter(instance, createHeader());
    RecommendLessonFragment_MembersInjector.injectHomePresenter(instance, createPresenter());
    RecommendLessonFragment_MembersInjector.injectLessonEnterPresenter(instance, createAdapter());
    return instance;
  }

  @Override
  public void inject(RecommendLessonFragment fragment) {
    injectFragment(fragment);
  }

  public static final class Builder {
    private LessonModule lessonModule;

    private HomeModule homeModule;

    private HomeModule2 homeModule2;

    private LessonModule4 lessonModule4;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Setters accept modules in any order but reject null immediately.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = checkNotNull(appComponent);
      return this;
    }

    public Builder homeModule(HomeModule homeModule) {
      this.homeModule = checkNotNull(homeModule);
      return this;
    }

    public Builder lessonModule(LessonModule lessonModule) {
      this.lessonModule = checkNotNull(lessonModule);
      return this;
    }

    public Builder homeModule2(HomeModule2 homeModule2) {
      this.homeModule2 = checkNotNull(homeModule2);
      return this;
    }

    public Builder lessonModule4(LessonModule4 lessonModule4) {
      this.lessonModule4 = checkNotNull(lessonModule4);
      return this;
    }

    /**
     * Checks lessonModule, homeModule, homeModule2, lessonModule4 and appComponent in that order,
     * throwing on the first one left unset.
     */
    public RecommendLessonFragmentInjector build() {
      checkBuilderRequirement(lessonModule, LessonModule.class);
      checkBuilderRequirement(homeModule, HomeModule.class);
      checkBuilderRequirement(homeModule2, HomeModule2.class);
      checkBuilderRequirement(lessonModule4, LessonModule4.class);
      checkBuilderRequirement(appComponent, AppComponent.class);
      return new RecommendLessonFragmentComponent(lessonModule, homeModule, homeModule2, lessonModule4, appComponent);
    }
  }
}
