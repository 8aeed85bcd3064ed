/*
 * Wires two presenters into a DownloadService. The Builder collects two modules and an
 * AppComponent, and build() rejects any that were left unset. inject() then builds each presenter
 * fresh from a module-supplied view plus the AppComponent's ApiService and hands it to the members
 * injector. Nothing is cached, so every inject call creates new presenter objects.
 */
package com.brarovia.newyunketang.di.component;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;

import com.brarovia.newyunketang.di.module.ActivityModule6;
import com.brarovia.newyunketang.di.module.AdapterProvider;
import com.brarovia.newyunketang.di.module.DownloadModule;
import com.brarovia.newyunketang.di.module.RecordProvider;
import com.brarovia.newyunketang.network.ApiService;
import com.brarovia.newyunketang.presenter.LocalVideoPresenterImpl;
import com.brarovia.newyunketang.presenter.LocalVideoView;
import com.brarovia.newyunketang.presenter.QAView;
import com.brarovia.newyunketang.presenter.QaPresenter;
import com.brarovia.newyunketang.service.DownloadService;
import com.brarovia.newyunketang.service.DownloadServiceMembersInjector;

public final class DownloadServiceComponent implements DownloadServiceInjector {
  private final ActivityModule6 downloadModule;

  private final AppComponent appComponent;

  private final DownloadModule dataModule;

  private DownloadServiceComponent(ActivityModule6 downloadModuleParam, DownloadModule dataModuleParam, AppComponent appComponentParam) {
    this.downloadModule = downloadModuleParam;
    this.appComponent = appComponentParam;
    this.dataModule = dataModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a QaPresenter whose view comes from RecordProvider applied to the DownloadModule field.
   * The ApiService is re-read from the AppComponent on every call, and a null result throws
   * NullPointerException here rather than inside the presenter.
   */
  private QaPresenter provideDownloadRepository() {
    QAView provideQAView = RecordProvider.provideQAView(dataModule);
    ApiService provideApiServiceProvider = checkNotNull(appComponent.apiService(), "Cannot return null from a non-@Nullable component method");
    return new QaPresenter(provideQAView, provideApiServiceProvider);
  }

  /**
   * Fills the download presenter slot before the auth presenter slot; each slot gets its own newly
   * built presenter, and the same service instance is returned.
   */
  private DownloadService injectDownloadService(DownloadService instance) {
    DownloadServiceMembersInjector.injectDownloadPresenter(instance, provideDownloadManager());
    DownloadServiceMembersInjector.injectAuthPresenter(instance, provideDownloadRepository());
    return instance;
  }

  /**
   * Uses the ActivityModule6 field through AdapterProvider for the view; the constructor takes the
   * view first, then the ApiService.
   */
  private LocalVideoPresenterImpl provideDownloadManager() {
    LocalVideoView provideLocalVideoView = AdapterProvider.provideLocalVideoView(downloadModule);
    ApiService provideApiServiceProvider = checkNotNull(appComponent.apiService(), "Cannot return null from a non-@Nullable component method");
    return new LocalVideoPresenterImpl(provideLocalVideoView, provideApiServiceProvider);
  }

  @Override
  public void inject(DownloadService service) {
    injectDownloadService(service);
  }

  public static final class Builder {
    private ActivityModule6 downloadModule;

    private AppComponent appComponent;

    private DownloadModule dataModule;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = checkNotNull(appComponent);
      return this;
    }

    public Builder dataModule(DownloadModule dataModule) {
      this.dataModule = checkNotNull(dataModule);
      return this;
    }

    public Builder downloadModule(ActivityModule6 downloadModule) {
      this.downloadModule = checkNotNull(downloadModule);
      return this;
    }

    /**
     * Checks all three inputs and throws IllegalStateException for a missing one. Setters may be
     * called in any order, but all must be called before build.
     */
    public DownloadServiceInjector build() {
      checkBuilderRequirement(downloadModule, ActivityModule6.class);
      checkBuilderRequirement(dataModule, DownloadModule.class);
      checkBuilderRequirement(appComponent, AppComponent.class);
      return new DownloadServiceComponent(downloadModule, dataModule, appComponent);
    }
  }
}
