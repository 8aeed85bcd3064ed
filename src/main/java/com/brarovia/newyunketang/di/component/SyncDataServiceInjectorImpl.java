/*
 * Injects two presenters into a SyncDataService. A LocalVideoPresenterImpl is made from the
 * LocalVideoView that AdapterProvider takes from the ActivityModule6. A WatermarkPresenterImpl is
 * made from the WatermarkView that NetworkProvider takes from the CollectModule. Each presenter
 * asks the AppComponent for its own ApiService. build() needs all three dependencies, and every
 * inject() call creates new presenter objects.
 */
package com.brarovia.newyunketang.di.component;

import com.brarovia.newyunketang.di.module.ActivityModule6;
import com.brarovia.newyunketang.di.module.AdapterProvider;
import com.brarovia.newyunketang.di.module.CollectModule;
import com.brarovia.newyunketang.di.module.NetworkProvider;
import com.brarovia.newyunketang.network.ApiService;
import com.brarovia.newyunketang.presenter.LocalVideoPresenterImpl;
import com.brarovia.newyunketang.presenter.LocalVideoView;
import com.brarovia.newyunketang.presenter.WatermarkPresenterImpl;
import com.brarovia.newyunketang.presenter.WatermarkView;
import com.brarovia.newyunketang.service.SyncDataService;
import com.brarovia.newyunketang.service.SyncDataServiceMembersInjector;
import dagger.internal.Preconditions;

public final class SyncDataServiceInjectorImpl implements SyncDataServiceInjector {
  private final ActivityModule6 apiComponent;

  private final AppComponent module;

  /**
   * Feeds only createDataProvider(); the ActivityModule6 field feeds only createApiProvider().
   */
  private final CollectModule dataComponent;

  private SyncDataServiceInjectorImpl(
      ActivityModule6 apiComponentParam, CollectModule dataComponentParam, AppComponent moduleParam) {
    apiComponent = apiComponentParam;
    module = moduleParam;
    dataComponent = dataComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * A null from apiService() throws NullPointerException after the LocalVideoView has been
   * obtained, and no presenter is returned.
   */
  private LocalVideoPresenterImpl createApiProvider() {
    LocalVideoView localVideoView = AdapterProvider.provideLocalVideoView(apiComponent);
    ApiService apiService =
        Preconditions.checkNotNull(
            module.apiService(), "Cannot return null from a non-@Nullable component method");
    return new LocalVideoPresenterImpl(localVideoView, apiService);
  }

  private SyncDataService injectService(SyncDataService instance) {
    // The download presenter is set before createDataProvider() runs, so if that call throws, the
    // service keeps only this first presenter.
    SyncDataServiceMembersInjector.injectDownloadPresenter(instance, createApiProvider());
    SyncDataServiceMembersInjector.injectSyncPresenter(instance, createDataProvider());
    return instance;
  }

  /**
   * Called second by injectService. It uses the same order as createApiProvider(): the view first,
   * then the ApiService with its null check.
   */
  private WatermarkPresenterImpl createDataProvider() {
    WatermarkView watermarkView = NetworkProvider.provideWatermarkView(dataComponent);
    ApiService apiService =
        Preconditions.checkNotNull(
            module.apiService(), "Cannot return null from a non-@Nullable component method");
    return new WatermarkPresenterImpl(watermarkView, apiService);
  }

  @Override
  public void inject(SyncDataService fragment) {
    injectService(fragment);
  }

  public static final class Builder {
    private ActivityModule6 apiComponent;

    private AppComponent module;

    private CollectModule dataComponent;

    private Builder() {}

    public Builder setModule(AppComponent moduleParam) {
      this.module = Preconditions.checkNotNull(moduleParam);
      return this;
    }

    public Builder setApiComponent(ActivityModule6 apiComponentParam) {
      this.apiComponent = Preconditions.checkNotNull(apiComponentParam);
      return this;
    }

    /**
     * Null is refused at once with NullPointerException; the last value set is the one kept.
     */
    public Builder setDataComponent(CollectModule dataComponentParam) {
      this.dataComponent = Preconditions.checkNotNull(dataComponentParam);
      return this;
    }

    /**
     * A missing value throws IllegalStateException naming its class, checked in the order
     * ActivityModule6, CollectModule, AppComponent.
     */
    public SyncDataServiceInjector build() {
      Preconditions.checkBuilderRequirement(apiComponent, ActivityModule6.class);
      Preconditions.checkBuilderRequirement(dataComponent, CollectModule.class);
      Preconditions.checkBuilderRequirement(module, AppComponent.class);
      return new SyncDataServiceInjectorImpl(apiComponent, dataComponent, module);
    }
  }
}
