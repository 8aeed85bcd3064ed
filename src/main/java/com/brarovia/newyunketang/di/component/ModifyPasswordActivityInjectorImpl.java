/*
 * Equips a ModifyPasswordActivity with a PasswordChangePresenter built from the view supplied by
 * ModifyPasswordModule and the ApiService from AppComponent. Builder collects those two inputs,
 * build() insists both are present, and every inject() call creates a new presenter rather than
 * reusing one.
 */
package com.brarovia.newyunketang.di.component;

import com.brarovia.newyunketang.di.module.ModifyPasswordModule;
import com.brarovia.newyunketang.di.module.ModifyPasswordProvider;
import com.brarovia.newyunketang.network.ApiService;
import com.brarovia.newyunketang.presenter.PasswordChangePresenter;
import com.brarovia.newyunketang.presenter.PasswordChangeView;
import com.brarovia.newyunketang.view.manage.activity.ModifyPasswordActivity;
import com.brarovia.newyunketang.view.manage.activity.ModifyPasswordActivityMembersInjector;
import dagger.internal.Preconditions;

public final class ModifyPasswordActivityInjectorImpl
    implements ModifyPasswordActivityInjector {
  private final ModifyPasswordModule module;

  private final AppComponent appComponent;

  /**
   * Private, so construction goes only through Builder.build(), which guarantees both arguments
   * are non-null.
   */
  private ModifyPasswordActivityInjectorImpl(
      ModifyPasswordModule module, AppComponent appComponent) {
    this.module = module;

    this.appComponent = appComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The view comes from the module before the ApiService is checked. If the component returns
   * null, NullPointerException is thrown after the provider has already run and no presenter is
   * created.
   */
  private PasswordChangePresenter providePresenter() {
    PasswordChangeView view = ModifyPasswordProvider.providePasswordChangeView(module);
    ApiService _apiService = appComponent.apiService();
    if (_apiService == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return new PasswordChangePresenter(view, _apiService);
  }

  /**
   * A single field is set, so a failure while building the presenter leaves the activity
   * untouched.
   */
  private ModifyPasswordActivity injectActivity(ModifyPasswordActivity activity) {
    ModifyPasswordActivityMembersInjector.injectPresenter(activity, providePresenter());
    return activity;
  }

  @Override
  public void inject(ModifyPasswordActivity activity) {
    injectActivity(activity);
  }

  public static final class Builder {
    private ModifyPasswordModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Setters throw NullPointerException on null, overwrite earlier values, and return the builder
     * for chaining.
     */
    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder setModule(ModifyPasswordModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * The module is checked before the component; an unset requirement aborts with
     * IllegalStateException. Each call returns a distinct injector over the same inputs.
     */
    public ModifyPasswordActivityInjector build() {
      Preconditions.checkBuilderRequirement(module, ModifyPasswordModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new ModifyPasswordActivityInjectorImpl(module, appComponent);
    }
  }
}
