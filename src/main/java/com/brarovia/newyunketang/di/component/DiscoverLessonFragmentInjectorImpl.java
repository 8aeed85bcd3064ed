/*
 * Supplies a DiscoverLessonFragment with six presenters. Each presenter combines a view object
 * taken from one of six modules with the ApiService exposed by AppComponent. Builder collects the
 * modules and the component, and build() checks that all seven are present before constructing the
 * injector. Each inject() call runs every factory method once, so each injection receives newly
 * constructed presenters rather than shared ones.
 */
package com.brarovia.newyunketang.di.component;

import com.brarovia.newyunketang.di.module.ActivityModule5;
import com.brarovia.newyunketang.di.module.FragmentModule;
import com.brarovia.newyunketang.di.module.HomeModule;
import com.brarovia.newyunketang.di.module.HomeProvider;
import com.brarovia.newyunketang.di.module.LessonCategoryViewProvider;
import com.brarovia.newyunketang.di.module.LessonInfoModule;
import com.brarovia.newyunketang.di.module.AllLessonsViewProvider;
import com.brarovia.newyunketang.di.module.LessonModule;
import com.brarovia.newyunketang.di.module.LessonModule2;
import com.brarovia.newyunketang.di.module.LessonModule2Provider;
import com.brarovia.newyunketang.di.module.BannerViewProvider;
import com.brarovia.newyunketang.di.module.SimilarLessonProvider;
import com.brarovia.newyunketang.network.ApiService;
import com.brarovia.newyunketang.presenter.AllLessonsPresenter;
import com.brarovia.newyunketang.presenter.AllLessonsView;
import com.brarovia.newyunketang.presenter.BannerPresenterImpl;
import com.brarovia.newyunketang.presenter.BannerView2;
import com.brarovia.newyunketang.presenter.CategoryPresenterImpl;
import com.brarovia.newyunketang.presenter.LessonCategoryView;
import com.brarovia.newyunketang.presenter.LessonInfoPresenterImpl;
import com.brarovia.newyunketang.presenter.LessonInfoView;
import com.brarovia.newyunketang.presenter.RecommendLivePresenter;
import com.brarovia.newyunketang.presenter.RecommendLiveView;
import com.brarovia.newyunketang.presenter.RecordLessonPresenterImpl;
import com.brarovia.newyunketang.presenter.RecordLessonView;
import com.brarovia.newyunketang.view.home.fragment.DiscoverLessonFragment;
import com.brarovia.newyunketang.view.home.fragment.DiscoverLessonFragment_MembersInjector;
import dagger.internal.Preconditions;

public final class DiscoverLessonFragmentInjectorImpl implements DiscoverLessonFragmentInjector {
  /**
   * The module fields are held for the injector's lifetime and consulted each time the matching
   * presenter is built.
   */
  private final FragmentModule fragmentModule;

  private final AppComponent appComponent;

  private final LessonInfoModule lessonInfoModule;

  private final LessonModule lessonModule;

  private final HomeModule homeModule;

  private final ActivityModule5 activityModule5;

  private final LessonModule2 lessonModule2;

  /**
   * Parameter order (fragment, lesson, home, lessonInfo, activity5, lesson2, component) differs
   * from field declaration order, so any caller must follow this signature exactly;
   * Builder.build() passes them in this order. Only build() can reach this constructor, so no
   * argument is null.
   */
  private DiscoverLessonFragmentInjectorImpl(
      FragmentModule fragmentModule,
      LessonModule lessonModule,
      HomeModule homeModule,
      LessonInfoModule lessonInfoModule,
      ActivityModule5 activityModule5,
      LessonModule2 lessonModule2,
      AppComponent appComponent) {

    this.fragmentModule = fragmentModule;
    this.appComponent = appComponent;
    this.lessonInfoModule = lessonInfoModule;
    this.lessonModule = lessonModule;
    this.homeModule = homeModule;
    this.activityModule5 = activityModule5;
    this.lessonModule2 = lessonModule2;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The AllLessonsView comes from lessonInfoModule. It is fetched before the ApiService null
   * check, so the provider runs even if that check then throws NullPointerException; the other
   * factories below share this order.
   */
  private AllLessonsPresenter createAllLessonsPresenter() {
    AllLessonsView view = AllLessonsViewProvider.provideAllLessonsView(lessonInfoModule);
    ApiService _apiService = appComponent.apiService();
    if (_apiService == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return new AllLessonsPresenter(view, _apiService);
  }

  /**
   * The RecordLessonView comes from fragmentModule through SimilarLessonProvider. The resulting
   * presenter is the one injected as the fragment's lesson presenter.
   */
  private RecordLessonPresenterImpl createRecordLessonPresenter() {
    RecordLessonView view = SimilarLessonProvider.provideRecordLessonView(fragmentModule);
    ApiService _apiService = appComponent.apiService();
    if (_apiService == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return new RecordLessonPresenterImpl(view, _apiService);
  }

  /**
   * The LessonCategoryView comes from activityModule5.
   */
  private CategoryPresenterImpl createCategoryPresenter() {
    LessonCategoryView view =
        LessonCategoryViewProvider.provideLessonCategoryView(activityModule5);
    ApiService _apiService = appComponent.apiService();
    if (_apiService == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return new CategoryPresenterImpl(view, _apiService);
  }

  /**
   * The LessonInfoView comes from homeModule through HomeProvider, not from lessonInfoModule.
   */
  private LessonInfoPresenterImpl createLessonInfoPresenter() {
    LessonInfoView view = HomeProvider.provideHome(homeModule);
    ApiService _apiService = appComponent.apiService();
    if (_apiService == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return new LessonInfoPresenterImpl(view, _apiService);
  }

  /**
   * The BannerView2 comes from lessonModule through BannerViewProvider.
   */
  private BannerPresenterImpl createBannerPresenter() {
    BannerView2 view = BannerViewProvider.provideBannerView(lessonModule);
    ApiService _apiService = appComponent.apiService();
    if (_apiService == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return new BannerPresenterImpl(view, _apiService);
  }

  /**
   * The RecommendLiveView comes from lessonModule2 through LessonModule2Provider.
   */
  private RecommendLivePresenter createRecommendLivePresenter() {
    RecommendLiveView view = LessonModule2Provider.provideRecommendLiveView(lessonModule2);
    ApiService _apiService = appComponent.apiService();
    if (_apiService == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return new RecommendLivePresenter(view, _apiService);
  }

  /**
   * Presenters are set in this order: lesson, all-lessons, banner, lesson-info, category,
   * recommend-live. A throw from any factory leaves the earlier fields set and the later ones
   * untouched.
   */
  private DiscoverLessonFragment injectFragment(DiscoverLessonFragment fragment) {
    DiscoverLessonFragment_MembersInjector.injectLessonPresenter(
        fragment, createRecordLessonPresenter());
    DiscoverLessonFragment_MembersInjector.injectAllLessonsPresenter(fragment, createAllLessonsPresenter());
    DiscoverLessonFragment_MembersInjector.injectBannerPresenter(fragment, createBannerPresenter());
    DiscoverLessonFragment_MembersInjector.injectLessonInfoPresenter(fragment, createLessonInfoPresenter());
    DiscoverLessonFragment_MembersInjector.injectCategoryPresenter(fragment, createCategoryPresenter());
    DiscoverLessonFragment_MembersInjector.injectRecommendLivePresenter(fragment, createRecommendLivePresenter());
    return fragment;
  }

  @Override
  public void inject(DiscoverLessonFragment fragment) {
    injectFragment(fragment);
  }

  public static final class Builder {
    private FragmentModule fragmentModule;

    private LessonModule lessonModule;

    private HomeModule homeModule;

    private LessonInfoModule lessonInfoModule;

    private ActivityModule5 activityModule5;

    private LessonModule2 lessonModule2;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Setters fail fast with NullPointerException on null, overwrite any earlier value, and return
     * this builder so calls can be chained.
     */
    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder setHomeModule(HomeModule homeModule) {
      this.homeModule = Preconditions.checkNotNull(homeModule);
      return this;
    }

    public Builder setLessonInfoModule(LessonInfoModule lessonInfoModule) {
      this.lessonInfoModule = Preconditions.checkNotNull(lessonInfoModule);
      return this;
    }

    public Builder setFragmentModule(FragmentModule fragmentModule) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public Builder setLessonModule(LessonModule lessonModule) {
      this.lessonModule = Preconditions.checkNotNull(lessonModule);
      return this;
    }

    public Builder setLessonModule2(LessonModule2 lessonModule2) {
      this.lessonModule2 = Preconditions.checkNotNull(lessonModule2);
      return this;
    }

    public Builder setActivityModule5(ActivityModule5 activityModule5) {
      this.activityModule5 = Preconditions.checkNotNull(activityModule5);
      return this;
    }

    /**
     * Checks all seven requirements starting with fragmentModule; the first unset one raises
     * IllegalStateException naming its class. Calling build() again returns another injector that
     * shares the same module instances.
     */
    public DiscoverLessonFragmentInjector build() {
      Preconditions.checkBuilderRequirement(fragmentModule, FragmentModule.class);
      Preconditions.checkBuilderRequirement(lessonModule, LessonModule.class);
      Preconditions.checkBuilderRequirement(homeModule, HomeModule.class);
      Preconditions.checkBuilderRequirement(lessonInfoModule, LessonInfoModule.class);
      Preconditions.checkBuilderRequirement(activityModule5, ActivityModule5.class);
      Preconditions.checkBuilderRequirement(lessonModule2, LessonModule2.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DiscoverLessonFragmentInjectorImpl(
          fragmentModule,
          lessonModule,
          homeModule,
          lessonInfoModule,
          activityModule5,
          lessonModule2,
          appComponent);
    }
  }
}
