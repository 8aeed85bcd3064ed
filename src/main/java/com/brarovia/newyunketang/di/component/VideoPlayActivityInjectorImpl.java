/*
 * Injects three presenters into a VideoPlayActivity. Each one pairs a view supplied by a different
 * module with an ApiService from the AppComponent. The WatermarkPresenterImpl comes from the
 * CollectModule via NetworkProvider, the QaPresenter from the DownloadModule via RecordProvider,
 * and the LocalVideoPresenterImpl from the ActivityModule6 via AdapterProvider. The Builder must
 * hold all four dependencies before build() succeeds, and after that they stay fixed. Every
 * inject() call creates three new presenters, in the order watermark, QA, local video.
 */
package com.brarovia.newyunketang.di.component;

import com.brarovia.newyunketang.di.module.ActivityModule6;
import com.brarovia.newyunketang.di.module.AdapterProvider;
import com.brarovia.newyunketang.di.module.CollectModule;
import com.brarovia.newyunketang.di.module.DownloadModule;
import com.brarovia.newyunketang.di.module.NetworkProvider;
import com.brarovia.newyunketang.di.module.RecordProvider;
import com.brarovia.newyunketang.network.ApiService;
import com.brarovia.newyunketang.presenter.LocalVideoPresenterImpl;
import com.brarovia.newyunketang.presenter.LocalVideoView;
import com.brarovia.newyunketang.presenter.QAView;
import com.brarovia.newyunketang.presenter.QaPresenter;
import com.brarovia.newyunketang.presenter.WatermarkPresenterImpl;
import com.brarovia.newyunketang.presenter.WatermarkView;
import com.brarovia.newyunketang.view.home.activity.VideoPlayActivity;
import com.brarovia.newyunketang.view.home.activity.VideoPlayMembersInjector;
import dagger.internal.Preconditions;

public final class VideoPlayActivityInjectorImpl implements VideoPlayActivityInjector {
  /**
   * Source of the WatermarkView; movieComponent supplies the QAView and apiComponent the
   * LocalVideoView.
   */
  private final CollectModule dataComponent;

  private final AppComponent module;

  private final DownloadModule movieComponent;

  private final ActivityModule6 apiComponent;

  /**
   * Parameters arrive in the same order build() passes them: CollectModule, DownloadModule,
   * ActivityModule6, AppComponent.
   */
  private VideoPlayActivityInjectorImpl(
      CollectModule dataComponentParam,
      DownloadModule movieComponentParam,
      ActivityModule6 apiComponentParam,
      AppComponent moduleParam) {
    dataComponent = dataComponentParam;
    module = moduleParam;
    movieComponent = movieComponentParam;
    apiComponent = apiComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds the QaPresenter. A null ApiService throws NullPointerException after the QAView lookup.
   */
  private QaPresenter createMovieRepository() {
    QAView qaView = RecordProvider.provideQAView(movieComponent);
    ApiService apiService =
        Preconditions.checkNotNull(
            module.apiService(), "Cannot return null from a non-@Nullable component method");
    return new QaPresenter(qaView, apiService);
  }

  private LocalVideoPresenterImpl createApiClient() {
    LocalVideoView localVideoView = AdapterProvider.provideLocalVideoView(apiComponent);
    ApiService apiService =
        Preconditions.checkNotNull(
            module.apiService(), "Cannot return null from a non-@Nullable component method");
    return new LocalVideoPresenterImpl(localVideoView, apiService);
  }

  /**
   * Runs first during injection. It uses the same order and null check as the other two factories:
   * the view first, then the ApiService.
   */
  private WatermarkPresenterImpl createDataProvider() {
    WatermarkView watermarkView = NetworkProvider.provideWatermarkView(dataComponent);
    ApiService apiService =
        Preconditions.checkNotNull(
            module.apiService(), "Cannot return null from a non-@Nullable component method");
    return new WatermarkPresenterImpl(watermarkView, apiService);
  }

  private VideoPlayActivity injectActivity(VideoPlayActivity instance) {
    // Each presenter is created and assigned before the next one is built. If the second or third
    // factory throws, only the earlier fields have been set.
    VideoPlayMembersInjector.injectLessonPresenter(instance, createDataProvider());
    VideoPlayMembersInjector.injectReviewPresenter(instance, createMovieRepository());
    VideoPlayMembersInjector.injectImportPresenter(instance, createApiClient());
    return instance;
  }

  @Override
  public void inject(VideoPlayActivity activity) {
    injectActivity(activity);
  }

  public static final class Builder {
    private CollectModule dataComponent;

    private AppComponent module;

    private DownloadModule movieComponent;

    private ActivityModule6 apiComponent;

    private Builder() {}

    /**
     * Each setter returns this, so the calls can be chained before build().
     */
    public Builder setModule(AppComponent moduleParam) {
      this.module = Preconditions.checkNotNull(moduleParam);
      return this;
    }

    public Builder setMovieComponent(DownloadModule movieComponentParam) {
      this.movieComponent = Preconditions.checkNotNull(movieComponentParam);
      return this;
    }

    public Builder setApiComponent(ActivityModule6 apiComponentParam) {
      this.apiComponent = Preconditions.checkNotNull(apiComponentParam);
      return this;
    }

    /**
     * Null is refused with NullPointerException at once; calling this again replaces the stored
     * module.
     */
    public Builder setDataComponent(CollectModule dataComponentParam) {
      this.dataComponent = Preconditions.checkNotNull(dataComponentParam);
      return this;
    }

    /**
     * Throws IllegalStateException for the first missing value, checked in the order
     * CollectModule, DownloadModule, ActivityModule6, AppComponent.
     */
    public VideoPlayActivityInjector build() {
      Preconditions.checkBuilderRequirement(dataComponent, CollectModule.class);
      Preconditions.checkBuilderRequirement(movieComponent, DownloadModule.class);
      Preconditions.checkBuilderRequirement(apiComponent, ActivityModule6.class);
      Preconditions.checkBuilderRequirement(module, AppComponent.class);
      return new VideoPlayActivityInjectorImpl(
          dataComponent, movieComponent, apiComponent, module);
    }
  }
}
