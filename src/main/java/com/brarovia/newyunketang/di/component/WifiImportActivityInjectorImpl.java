/*
 * Gives a WIFIImportActivity its import presenter, a LocalVideoPresenterImpl built from the
 * LocalVideoView that AdapterProvider draws from ActivityModule6 and the ApiService exposed by
 * AppComponent. Builder requires the module and component before build() succeeds, and each
 * inject() call makes a new presenter.
 */
package com.brarovia.newyunketang.di.component;

import com.brarovia.newyunketang.di.module.ActivityModule6;
import com.brarovia.newyunketang.di.module.AdapterProvider;
import com.brarovia.newyunketang.network.ApiService;
import com.brarovia.newyunketang.presenter.LocalVideoPresenterImpl;
import com.brarovia.newyunketang.presenter.LocalVideoView;
import com.brarovia.newyunketang.view.home.activity.WIFIImportActivity;
import com.brarovia.newyunketang.view.home.activity.WIFIImportMembersInjector;
import dagger.internal.Preconditions;

public final class WifiImportActivityInjectorImpl implements WifiImportActivityInjector {
  private final ActivityModule6 module;

  private final AppComponent appComponent;

  private WifiImportActivityInjectorImpl(ActivityModule6 module, AppComponent appComponent) {
    this.module = module;

    this.appComponent = appComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The same view source serves DiscoverDetailActivityInjectorImpl's import presenter. The view is
   * fetched first, so a null ApiService throws NullPointerException only after the provider has
   * run.
   */
  private LocalVideoPresenterImpl providePresenter() {
    LocalVideoView view = AdapterProvider.provideLocalVideoView(module);
    ApiService _apiService = appComponent.apiService();
    if (_apiService == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return new LocalVideoPresenterImpl(view, _apiService);
  }

  /**
   * A single field is set, so a failure in providePresenter leaves the activity unchanged.
   */
  private WIFIImportActivity injectActivity(WIFIImportActivity activity) {
    WIFIImportMembersInjector.injectImportPresenter(activity, providePresenter());
    return activity;
  }

  @Override
  public void inject(WIFIImportActivity activity) {
    injectActivity(activity);
  }

  public static final class Builder {
    private ActivityModule6 module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Setters throw on null, overwrite earlier values, and return this builder for chaining.
     */
    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder setModule(ActivityModule6 module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * The module is checked first and the component second; an unset one raises
     * IllegalStateException naming its class.
     */
    public WifiImportActivityInjector build() {
      Preconditions.checkBuilderRequirement(module, ActivityModule6.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new WifiImportActivityInjectorImpl(module, appComponent);
    }
  }
}
