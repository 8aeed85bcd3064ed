/*
 * Injects two presenters into a LocalMovieFragment. A LocalVideoPresenterImpl is made from the
 * LocalVideoView that AdapterProvider takes from the ActivityModule6. A QaPresenter is made from
 * the QAView that RecordProvider takes from the DownloadModule. The AppComponent is asked for an
 * ApiService once per presenter. The Builder must hold all three dependencies before build()
 * creates the injector, whose fields then stay fixed, and every inject() call builds new presenter
 * objects.
 */
package com.brarovia.newyunketang.di.component;

import com.brarovia.newyunketang.di.module.ActivityModule6;
import com.brarovia.newyunketang.di.module.AdapterProvider;
import com.brarovia.newyunketang.di.module.DownloadModule;
import com.brarovia.newyunketang.di.module.RecordProvider;
import com.brarovia.newyunketang.network.ApiService;
import com.brarovia.newyunketang.presenter.LocalVideoPresenterImpl;
import com.brarovia.newyunketang.presenter.LocalVideoView;
import com.brarovia.newyunketang.presenter.QAView;
import com.brarovia.newyunketang.presenter.QaPresenter;
import com.brarovia.newyunketang.view.myLessons.fragment.LocalMovieFragment;
import com.brarovia.newyunketang.view.myLessons.fragment.LocalMovieFragmentMembersInjector;
import dagger.internal.Preconditions;

public final class LocalMovieFragmentInjectorImpl implements LocalMovieFragmentInjector {
  /**
   * Feeds only createApiClient(); the DownloadModule field feeds only createMovieRepository().
   */
  private final ActivityModule6 apiComponent;

  private final AppComponent module;

  private final DownloadModule movieComponent;

  private LocalMovieFragmentInjectorImpl(
      ActivityModule6 apiComponentParam, DownloadModule movieComponentParam, AppComponent moduleParam) {
    apiComponent = apiComponentParam;
    module = moduleParam;
    movieComponent = movieComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds the QaPresenter for the filter slot. A null from apiService() throws
   * NullPointerException after the QAView has been obtained.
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

  private LocalMovieFragment injectFragment(LocalMovieFragment instance) {
    // The LocalVideoPresenterImpl is set before the QaPresenter is created, so if
    // createMovieRepository() fails, the fragment holds only this first presenter.
    LocalMovieFragmentMembersInjector.injectLocalMovieSource(instance, createApiClient());
    LocalMovieFragmentMembersInjector.injectLocalMovieFilter(instance, createMovieRepository());
    return instance;
  }

  @Override
  public void inject(LocalMovieFragment fragment) {
    injectFragment(fragment);
  }

  public static final class Builder {
    private ActivityModule6 apiComponent;

    private AppComponent module;

    private DownloadModule movieComponent;

    private Builder() {}

    public Builder setModule(AppComponent moduleParam) {
      this.module = Preconditions.checkNotNull(moduleParam);
      return this;
    }

    /**
     * Rejects null with NullPointerException immediately; repeated calls keep the last value.
     */
    public Builder setMovieComponent(DownloadModule movieComponentParam) {
      this.movieComponent = Preconditions.checkNotNull(movieComponentParam);
      return this;
    }

    public Builder setApiComponent(ActivityModule6 apiComponentParam) {
      this.apiComponent = Preconditions.checkNotNull(apiComponentParam);
      return this;
    }

    /**
     * A missing value throws IllegalStateException naming its class, checked in the order
     * ActivityModule6, DownloadModule, AppComponent.
     */
    public LocalMovieFragmentInjector build() {
      Preconditions.checkBuilderRequirement(apiComponent, ActivityModule6.class);
      Preconditions.checkBuilderRequirement(movieComponent, DownloadModule.class);
      Preconditions.checkBuilderRequirement(module, AppComponent.class);
      return new LocalMovieFragmentInjectorImpl(apiComponent, movieComponent, module);
    }
  }
}
