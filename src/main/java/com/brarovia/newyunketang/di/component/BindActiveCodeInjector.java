/*
 * Builds the component that gives BindActiveCodeActivity its presenter. The Builder collects an
 * ApiModule and an AppComponent, and build() stops unless both are set. inject() then creates a
 * SchoolSubmitPresenterImpl from a view taken from the ApiModule and the ApiService exposed by the
 * AppComponent. Nothing is cached, so every inject call yields a new presenter.
 */
package com.brarovia.newyunketang.di.component;

import com.brarovia.newyunketang.di.module.ApiModule;
import com.brarovia.newyunketang.di.module.ApiModuleProvider;
import com.brarovia.newyunketang.network.ApiService;
import com.brarovia.newyunketang.presenter.BaseResultView;
import com.brarovia.newyunketang.presenter.SchoolSubmitPresenterImpl;
import com.brarovia.newyunketang.view.manage.activity.BindActiveCodeActivity;
import com.brarovia.newyunketang.view.manage.activity.BindActiveCodeActivityInjector;
import dagger.internal.Preconditions;

public final class BindActiveCodeInjector implements BindActiveCodeComponent {
  private final ApiModule apiModule;

  private final AppComponent appComponent;

  private BindActiveCodeInjector(ApiModule apiModule, AppComponent appComponent) {
    this.apiModule = apiModule;
    this.appComponent = appComponent;
  }

  /**
   * The Builder's constructor is private, so this factory is the only way to obtain one.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * The ApiService comes from the parent AppComponent. checkNotNull throws a NullPointerException
   * with the given message if it is null, so a bad parent fails at injection time instead of later
   * inside the presenter.
   */
  private SchoolSubmitPresenterImpl newPresenter() {
    BaseResultView p0 = ApiModuleProvider.provideApi(apiModule);
    ApiService p1 = appComponent.apiService();
    Preconditions.checkNotNull(p1, "Cannot return null from a non-@Nullable component method");
    return new SchoolSubmitPresenterImpl(p0, p1);
  }

  private BindActiveCodeActivity injectBindActiveCodeActivity(BindActiveCodeActivity instance) {
    BindActiveCodeActivityInjector.injectPresenter(instance, newPresenter());
    return instance;
  }

  @Override
  public void inject(BindActiveCodeActivity activity) {
    injectBindActiveCodeActivity(activity);
  }

  public static final class Builder {
    private ApiModule apiModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both setters must have been called first; checkBuilderRequirement throws an
     * IllegalStateException naming the missing class otherwise.
     */
    public BindActiveCodeComponent build() {
      Preconditions.checkBuilderRequirement(apiModule, ApiModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new BindActiveCodeInjector(apiModule, appComponent);
    }

    /**
     * A null argument throws at once. A setter that is never called leaves the field null until
     * build() catches it.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }
  }
}
