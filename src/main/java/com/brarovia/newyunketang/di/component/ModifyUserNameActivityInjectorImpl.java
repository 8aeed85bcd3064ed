/*
 * Supplies a ModifyUserNameActivity with a BaseDataPresenter, which pairs a ReservedView obtained
 * from ModifyUserNameModule with the ApiService exposed by AppComponent. Builder gathers the
 * module and component, build() requires both, and each inject() call constructs a new presenter.
 */
package com.brarovia.newyunketang.di.component;

import com.brarovia.newyunketang.di.module.ModifyUserNameModule;
import com.brarovia.newyunketang.di.module.ModifyUserNameProvider;
import com.brarovia.newyunketang.network.ApiService;
import com.brarovia.newyunketang.presenter.BaseDataPresenter;
import com.brarovia.newyunketang.presenter.ReservedView;
import com.brarovia.newyunketang.view.manage.activity.ModifyUserNameActivity;
import com.brarovia.newyunketang.view.manage.activity.ModifyUserNameActivityMembersInjector;
import dagger.internal.Preconditions;

public final class ModifyUserNameActivityInjectorImpl
    implements ModifyUserNameActivityInjector {
  private final ModifyUserNameModule module;

  private final AppComponent appComponent;

  /**
   * Only Builder.build() calls this constructor, after confirming neither argument is null.
   */
  private ModifyUserNameActivityInjectorImpl(
      ModifyUserNameModule module, AppComponent appComponent) {
    this.module = module;

    this.appComponent = appComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The ReservedView is fetched before the ApiService null check, so a null service throws
   * NullPointerException after the provider has run, and no presenter results.
   */
  private BaseDataPresenter providePresenter() {
    ReservedView view = ModifyUserNameProvider.provideReservedView(module);
    ApiService _apiService = appComponent.apiService();
    if (_apiService == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return new BaseDataPresenter(view, _apiService);
  }

  /**
   * Only one field is injected, so if presenter creation throws, the activity is left as it was.
   */
  private ModifyUserNameActivity injectActivity(ModifyUserNameActivity activity) {
    ModifyUserNameActivityMembersInjector.injectPresenter(activity, providePresenter());
    return activity;
  }

  @Override
  public void inject(ModifyUserNameActivity activity) {
    injectActivity(activity);
  }

  public static final class Builder {
    private ModifyUserNameModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Null is rejected immediately with NullPointerException; a second call replaces the first
     * value.
     */
    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder setModule(ModifyUserNameModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * The module is checked before the component, and a missing one ends the build with
     * IllegalStateException. Repeated calls give separate injectors sharing the same inputs.
     */
    public ModifyUserNameActivityInjector build() {
      Preconditions.checkBuilderRequirement(module, ModifyUserNameModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new ModifyUserNameActivityInjectorImpl(module, appComponent);
    }
  }
}
