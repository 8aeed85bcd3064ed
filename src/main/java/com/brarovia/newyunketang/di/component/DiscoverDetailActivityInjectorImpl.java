/*
 * Fills five presenter fields of a DiscoverDetailActivity. Each presenter pairs a view object,
 * taken from one of five modules through a static provider, with the ApiService supplied by
 * AppComponent. Builder gathers the five modules and the component, and build() will not create
 * the injector until every one is set. Each inject() call runs all five factory methods, so every
 * injection gets new presenter instances and nothing is cached between calls.
 */
package com.brarovia.newyunketang.di.component;

import com.brarovia.newyunketang.di.module.ActivityModule3;
import com.brarovia.newyunketang.di.module.ActivityModule6;
import com.brarovia.newyunketang.di.module.AdapterProvider;
import com.brarovia.newyunketang.di.module.CatalogViewProvider;
import com.brarovia.newyunketang.di.module.CollectModule;
import com.brarovia.newyunketang.di.module.DownloadModule;
import com.brarovia.newyunketang.di.module.NetworkProvider;
import com.brarovia.newyunketang.di.module.RecordProvider;
import com.brarovia.newyunketang.di.module.UserModule;
import com.brarovia.newyunketang.di.module.UserProvider;
import com.brarovia.newyunketang.network.ApiService;
import com.brarovia.newyunketang.presenter.CatalogPresenterImpl;
import com.brarovia.newyunketang.presenter.CatalogView;
import com.brarovia.newyunketang.presenter.LocalVideoPresenterImpl;
import com.brarovia.newyunketang.presenter.LocalVideoView;
import com.brarovia.newyunketang.presenter.QAView;
import com.brarovia.newyunketang.presenter.QaPresenter;
import com.brarovia.newyunketang.presenter.SimpleStatusPresenter;
import com.brarovia.newyunketang.presenter.SimpleStatusView;
import com.brarovia.newyunketang.presenter.WatermarkPresenterImpl;
import com.brarovia.newyunketang.presenter.WatermarkView;
import com.brarovia.newyunketang.view.home.activity.DiscoverDetailActivity;
import com.brarovia.newyunketang.view.home.activity.DiscoverDetailMembersInjector;
import dagger.internal.Preconditions;

public final class DiscoverDetailActivityInjectorImpl implements DiscoverDetailActivityInjector {
  /**
   * Modules are kept as given and handed to the provider methods each time a presenter is built,
   * so one module instance serves every inject() call of this injector.
   */
  private final UserModule userModule;

  private final ActivityModule3 activityModule3;

  private final ActivityModule6 activityModule6;

  private final CollectModule collectModule;

  private final DownloadModule downloadModule;

  private final AppComponent appComponent;

  /**
   * Reachable only from Builder.build(), so all six arguments are already known to be non-null.
   */
  private DiscoverDetailActivityInjectorImpl(
      UserModule userModule,
      ActivityModule3 activityModule3,
      ActivityModule6 activityModule6,
      CollectModule collectModule,
      DownloadModule downloadModule,
      AppComponent appComponent) {

    this.userModule = userModule;
    this.appComponent = appComponent;
    this.activityModule3 = activityModule3;
    this.activityModule6 = activityModule6;
    this.collectModule = collectModule;
    this.downloadModule = downloadModule;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The view is fetched from userModule before the ApiService null check. The provider therefore
   * runs even when the check then throws NullPointerException, and the four factory methods below
   * follow the same order.
   */
  private SimpleStatusPresenter createDetailPresenter() {
    SimpleStatusView view = UserProvider.provideUser(userModule);
    ApiService _apiService = appComponent.apiService();
    if (_apiService == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return new SimpleStatusPresenter(view, _apiService);
  }

  /**
   * The CatalogView comes from activityModule3 through CatalogViewProvider.
   */
  private CatalogPresenterImpl createDiscoverPresenter() {
    CatalogView view = CatalogViewProvider.provideCatalogView(activityModule3);
    ApiService _apiService = appComponent.apiService();
    if (_apiService == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return new CatalogPresenterImpl(view, _apiService);
  }

  /**
   * The QAView comes from downloadModule through RecordProvider. Although declared before the
   * import factory, this one runs last during injection.
   */
  private QaPresenter createReviewPresenter() {
    QAView view = RecordProvider.provideQAView(downloadModule);
    ApiService _apiService = appComponent.apiService();
    if (_apiService == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return new QaPresenter(view, _apiService);
  }

  /**
   * Uses the same view source, activityModule6 through AdapterProvider, that
   * WifiImportActivityInjectorImpl uses for its import presenter.
   */
  private LocalVideoPresenterImpl createImportPresenter() {
    LocalVideoView view = AdapterProvider.provideLocalVideoView(activityModule6);
    ApiService _apiService = appComponent.apiService();
    if (_apiService == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return new LocalVideoPresenterImpl(view, _apiService);
  }

  /**
   * The WatermarkView comes from collectModule through NetworkProvider.
   */
  private WatermarkPresenterImpl createLessonPresenter() {
    WatermarkView view = NetworkProvider.provideWatermarkView(collectModule);
    ApiService _apiService = appComponent.apiService();
    if (_apiService == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return new WatermarkPresenterImpl(view, _apiService);
  }

  /**
   * Presenters are created and set in this order: detail, discover, import, lesson, review. If any
   * factory throws, the presenters set before it stay on the activity and the later fields are
   * never set.
   */
  private DiscoverDetailActivity injectActivity(DiscoverDetailActivity activity) {
    DiscoverDetailMembersInjector.injectDetailPresenter(activity, createDetailPresenter());
    DiscoverDetailMembersInjector.injectDiscoverPresenter(activity, createDiscoverPresenter());
    DiscoverDetailMembersInjector.injectImportPresenter(activity, createImportPresenter());
    DiscoverDetailMembersInjector.injectLessonPresenter(activity, createLessonPresenter());
    DiscoverDetailMembersInjector.injectReviewPresenter(activity, createReviewPresenter());
    return activity;
  }

  @Override
  public void inject(DiscoverDetailActivity activity) {
    injectActivity(activity);
  }

  public static final class Builder {
    private UserModule userModule;

    private ActivityModule3 activityModule3;

    private ActivityModule6 activityModule6;

    private CollectModule collectModule;

    private DownloadModule downloadModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Every setter rejects null immediately with NullPointerException and replaces any value set
     * earlier, returning the same builder so calls can be chained in any order.
     */
    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder setUserModule(UserModule userModule) {
      this.userModule = Preconditions.checkNotNull(userModule);
      return this;
    }

    public Builder setDownloadModule(DownloadModule downloadModule) {
      this.downloadModule = Preconditions.checkNotNull(downloadModule);
      return this;
    }

    public Builder setActivityModule3(ActivityModule3 activityModule3) {
      this.activityModule3 = Preconditions.checkNotNull(activityModule3);
      return this;
    }

    public Builder setActivityModule6(ActivityModule6 activityModule6) {
      this.activityModule6 = Preconditions.checkNotNull(activityModule6);
      return this;
    }

    public Builder setCollectModule(CollectModule collectModule) {
      this.collectModule = Preconditions.checkNotNull(collectModule);
      return this;
    }

    /**
     * Requirements are checked starting with userModule and ending with appComponent, and the
     * first unset one stops the build with IllegalStateException. Each successful call yields a
     * separate injector over the same module instances.
     */
    public DiscoverDetailActivityInjector build() {
      Preconditions.checkBuilderRequirement(userModule, UserModule.class);
      Preconditions.checkBuilderRequirement(activityModule3, ActivityModule3.class);
      Preconditions.checkBuilderRequirement(activityModule6, ActivityModule6.class);
      Preconditions.checkBuilderRequirement(collectModule, CollectModule.class);
      Preconditions.checkBuilderRequirement(downloadModule, DownloadModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DiscoverDetailActivityInjectorImpl(
          userModule, activityModule3, activityModule6, collectModule, downloadModule, appComponent);
    }
  }
}
