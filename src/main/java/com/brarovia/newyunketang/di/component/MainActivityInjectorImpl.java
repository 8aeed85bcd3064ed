/*
 * Equips a MainActivity with a VersionCheckPresenterImpl. The presenter is built from the
 * VersionView that VersionProvider draws from the ActivityModule4 and from the AppComponent's
 * ApiService. The Builder must receive both dependencies before build() returns an injector, and
 * each inject() call constructs a new presenter.
 */
package com.brarovia.newyunketang.di.component;

import com.brarovia.newyunketang.di.module.ActivityModule4;
import com.brarovia.newyunketang.di.module.VersionProvider;
import com.brarovia.newyunketang.network.ApiService;
import com.brarovia.newyunketang.presenter.VersionCheckPresenterImpl;
import com.brarovia.newyunketang.presenter.VersionView;
import com.brarovia.newyunketang.view.home.activity.MainActivity;
import com.brarovia.newyunketang.view.home.activity.MainMembersInjector;
import dagger.internal.Preconditions;

public final class MainActivityInjectorImpl implements MainActivityInjector {
  private final ActivityModule4 mainComponent;

  private final AppComponent module;

  private MainActivityInjectorImpl(ActivityModule4 mainComponentParam, AppComponent moduleParam) {
    mainComponent = mainComponentParam;
    module = moduleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The view is resolved first. If apiService() then returns null, a NullPointerException with the
   * shown message stops the build.
   */
  private VersionCheckPresenterImpl createMainPresenter() {
    VersionView versionView = VersionProvider.provideVersionView(mainComponent);
    ApiService apiService =
        Preconditions.checkNotNull(
            module.apiService(), "Cannot return null from a non-@Nullable component method");
    return new VersionCheckPresenterImpl(versionView, apiService);
  }

  private MainActivity injectActivity(MainActivity instance) {
    // A new presenter is made per call, so two MainActivity instances never share one.
    MainMembersInjector.injectMainPresenter(instance, createMainPresenter());
    return instance;
  }

  @Override
  public void inject(MainActivity activity) {
    injectActivity(activity);
  }

  public static final class Builder {
    private ActivityModule4 mainComponent;

    private AppComponent module;

    private Builder() {}

    public Builder setModule(AppComponent moduleParam) {
      this.module = Preconditions.checkNotNull(moduleParam);
      return this;
    }

    /**
     * Null fails here with NullPointerException; a second call overwrites the earlier module.
     */
    public Builder setMainComponent(ActivityModule4 mainComponentParam) {
      this.mainComponent = Preconditions.checkNotNull(mainComponentParam);
      return this;
    }

    public MainActivityInjector build() {
      // Throws IllegalStateException naming the missing class; ActivityModule4 is checked before
      // AppComponent.
      Preconditions.checkBuilderRequirement(mainComponent, ActivityModule4.class);
      Preconditions.checkBuilderRequirement(module, AppComponent.class);
      return new MainActivityInjectorImpl(mainComponent, module);
    }
  }
}
