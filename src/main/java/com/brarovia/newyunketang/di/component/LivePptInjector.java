/*
 * Provides presenters for three live-lesson screens from one set of inputs: a CollectModule held
 * as networkModule, an ActivityModule held as repositoryModule, and an AppComponent. newDataSource
 * yields a WatermarkPresenterImpl and newPresenter yields a LivePullUrlPresenter. LivePPTActivity
 * gets only the watermark presenter, while LivePPTActivity2 and MultiFunctionLiveActivity get one
 * of each. Every inject call builds fresh presenters, so no two screens share an instance.
 */
package com.brarovia.newyunketang.di.component;

import com.brarovia.newyunketang.di.module.ActivityModule;
import com.brarovia.newyunketang.di.module.CollectModule;
import com.brarovia.newyunketang.di.module.LiveCoursePresenterModule;
import com.brarovia.newyunketang.di.module.NetworkProvider;
import com.brarovia.newyunketang.network.ApiService;
import com.brarovia.newyunketang.presenter.LivePullUrlPresenter;
import com.brarovia.newyunketang.presenter.LivePullUrlView;
import com.brarovia.newyunketang.presenter.WatermarkPresenterImpl;
import com.brarovia.newyunketang.presenter.WatermarkView;
import com.brarovia.newyunketang.view.live.activity.LivePPTActivity;
import com.brarovia.newyunketang.view.live.activity.LivePPTActivity2;
import com.brarovia.newyunketang.view.live.activity.LivePPTActivity2Injector;
import com.brarovia.newyunketang.view.live.activity.LivePPTActivityInjector;
import com.brarovia.newyunketang.view.live.activity.MultiFunctionLiveActivity;
import com.brarovia.newyunketang.view.live.activity.MultiFunctionLiveActivityInjector;
import dagger.internal.Preconditions;

public final class LivePptInjector implements LivePptMembersInjector {
  /**
   * Feeds only newDataSource, which draws the WatermarkView from it.
   */
  private final CollectModule networkModule;

  /**
   * Feeds only newPresenter, which draws the LivePullUrlView from it.
   */
  private final ActivityModule repositoryModule;

  private final AppComponent appComponent;

  private LivePptInjector(CollectModule networkModule,
      ActivityModule repositoryModule, AppComponent appComponent) {
    this.networkModule = networkModule;
    this.appComponent = appComponent;
    this.repositoryModule = repositoryModule;

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Pairs repositoryModule's pull-URL view with the parent's ApiService. checkNotNull throws a
   * NullPointerException if the parent returns null.
   */
  private LivePullUrlPresenter newPresenter() {
    LivePullUrlView p0 = LiveCoursePresenterModule.provideLivePullUrlView(repositoryModule);
    ApiService p1 = appComponent.apiService();
    Preconditions.checkNotNull(p1, "Cannot return null from a non-@Nullable component method");
    return new LivePullUrlPresenter(p0, p1);
  }

  /**
   * The watermark presenter goes in first through injectPresenter, then the pull-URL presenter
   * through injectLiveUrlPresenter.
   */
  private LivePPTActivity2 injectLivePptActivity2(LivePPTActivity2 instance) {
    LivePPTActivity2Injector.injectPresenter(instance, newDataSource());
    LivePPTActivity2Injector.injectLiveUrlPresenter(instance, newPresenter());
    return instance;
  }

  /**
   * This screen takes no pull-URL presenter, so newPresenter is not called and repositoryModule
   * plays no part in it.
   */
  private LivePPTActivity injectLivePptActivity(LivePPTActivity instance) {
    LivePPTActivityInjector.injectPresenter(instance, newDataSource());
    return instance;
  }

  /**
   * Takes the same pair as LivePPTActivity2, but the pull-URL presenter lands in the field set by
   * injectPullPresenter.
   */
  private MultiFunctionLiveActivity injectMultiFunctionLiveActivity(
      MultiFunctionLiveActivity instance) {
    MultiFunctionLiveActivityInjector.injectPresenter(instance, newDataSource());
    MultiFunctionLiveActivityInjector.injectPullPresenter(instance, newPresenter());
    return instance;
  }

  /**
   * Each call asks the parent for the ApiService again and null-checks it before building the
   * watermark presenter.
   */
  private WatermarkPresenterImpl newDataSource() {
    WatermarkView p0 = NetworkProvider.provideWatermarkView(networkModule);
    ApiService p1 = appComponent.apiService();
    Preconditions.checkNotNull(p1, "Cannot return null from a non-@Nullable component method");
    return new WatermarkPresenterImpl(p0, p1);
  }

  @Override
  public void inject(LivePPTActivity2 activity) {
    injectLivePptActivity2(activity);
  }

  @Override
  public void inject(LivePPTActivity activity) {
    injectLivePptActivity(activity);
  }

  @Override
  public void inject(MultiFunctionLiveActivity activity) {
    injectMultiFunctionLiveActivity(activity);
  }

  public static final class Builder {
    private CollectModule networkModule;

    private ActivityModule repositoryModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder repositoryModule(ActivityModule repositoryModule) {
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    public Builder networkModule(CollectModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    /**
     * Checks networkModule, repositoryModule and appComponent in that order; the first missing one
     * throws an IllegalStateException.
     */
    public LivePptMembersInjector build() {
      Preconditions.checkBuilderRequirement(networkModule, CollectModule.class);
      Preconditions.checkBuilderRequirement(repositoryModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new LivePptInjector(networkModule, repositoryModule, appComponent);
    }
  }
}
