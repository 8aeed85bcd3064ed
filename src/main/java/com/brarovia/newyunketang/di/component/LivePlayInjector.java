/*
 * Supplies LivePlayActivity with two presenters, both sharing the ApiService returned by the
 * AppComponent. A LivePullUrlPresenter is built from the ActivityModule's LivePullUrlView, and a
 * WatermarkPresenterImpl from the CollectModule's WatermarkView. The Builder must receive all
 * three inputs before build() creates the injector. inject() then constructs both presenters anew
 * and hands them to the activity's field injector.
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
import com.brarovia.newyunketang.view.live.activity.LivePlayActivity;
import com.brarovia.newyunketang.view.live.activity.LivePlayActivityInjector;
import dagger.internal.Preconditions;

public final class LivePlayInjector implements LivePlayMembersInjector {
  private final ActivityModule activityModule;

  private final CollectModule collectModule;

  private final AppComponent appComponent;

  private LivePlayInjector(ActivityModule activityModule,
      CollectModule collectModule, AppComponent appComponent) {
    this.activityModule = activityModule;
    this.collectModule = collectModule;
    this.appComponent = appComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates a new presenter per call. Nothing here is cached, so repeated injection never reuses
   * earlier instances.
   */
  private LivePullUrlPresenter newPresenter() {
    LivePullUrlView p0 = LiveCoursePresenterModule.provideLivePullUrlView(activityModule);
    ApiService p1 = appComponent.apiService();
    Preconditions.checkNotNull(p1, "Cannot return null from a non-@Nullable component method");
    return new LivePullUrlPresenter(p0, p1);
  }

  /**
   * The pull-URL presenter goes to injectLivePresenter first. Then the watermark presenter from
   * newDataSource goes to injectSchoolPresenter.
   */
  private LivePlayActivity injectLivePlayActivity(LivePlayActivity instance) {
    LivePlayActivityInjector.injectLivePresenter(instance, newPresenter());
    LivePlayActivityInjector.injectSchoolPresenter(instance, newDataSource());
    return instance;
  }

  /**
   * Pairs the CollectModule's watermark view with the ApiService. A null ApiService throws a
   * NullPointerException before the presenter is built.
   */
  private WatermarkPresenterImpl newDataSource() {
    WatermarkView p0 = NetworkProvider.provideWatermarkView(collectModule);
    ApiService p1 = appComponent.apiService();
    Preconditions.checkNotNull(p1, "Cannot return null from a non-@Nullable component method");
    return new WatermarkPresenterImpl(p0, p1);
  }

  @Override
  public void inject(LivePlayActivity activity) {
    injectLivePlayActivity(activity);
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private CollectModule collectModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder collectModule(CollectModule collectModule) {
      this.collectModule = Preconditions.checkNotNull(collectModule);
      return this;
    }

    /**
     * Checks activityModule, collectModule and appComponent in that order, and throws an
     * IllegalStateException for the first one left unset.
     */
    public LivePlayMembersInjector build() {
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(collectModule, CollectModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new LivePlayInjector(activityModule, collectModule, appComponent);
    }
  }
}
