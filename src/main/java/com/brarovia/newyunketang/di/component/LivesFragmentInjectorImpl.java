/*
 * Gives a LivesFragment a LivePresenter built from two sources: the LiveView that LiveProvider
 * draws from the LiveModule, and the ApiService exposed by the AppComponent. The Builder needs
 * both values before build() will return an injector, and each inject() call makes a new
 * presenter.
 */
package com.brarovia.newyunketang.di.component;

import com.brarovia.newyunketang.di.module.LiveModule;
import com.brarovia.newyunketang.di.module.LiveProvider;
import com.brarovia.newyunketang.network.ApiService;
import com.brarovia.newyunketang.presenter.LivePresenter;
import com.brarovia.newyunketang.presenter.LiveView;
import com.brarovia.newyunketang.view.myLessons.fragment.LivesFragment;
import com.brarovia.newyunketang.view.myLessons.fragment.LivesFragmentMembersInjector;
import dagger.internal.Preconditions;

public final class LivesFragmentInjectorImpl implements LivesFragmentInjector {
  private final LiveModule component;

  private final AppComponent module;

  private LivesFragmentInjectorImpl(LiveModule componentParam, AppComponent moduleParam) {
    component = componentParam;
    module = moduleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private LivePresenter createPresenter() {
    // If apiService() returns null after this call, a NullPointerException with the shown message
    // is thrown and no presenter is created.
    LiveView liveView = LiveProvider.provideLiveView(component);
    ApiService apiService =
        Preconditions.checkNotNull(
            module.apiService(), "Cannot return null from a non-@Nullable component method");
    return new LivePresenter(liveView, apiService);
  }

  private LivesFragment injectFragment(LivesFragment instance) {
    // A new presenter is made for each call, so two fragments never share one.
    LivesFragmentMembersInjector.injectField(instance, createPresenter());
    return instance;
  }

  @Override
  public void inject(LivesFragment fragment) {
    injectFragment(fragment);
  }

  public static final class Builder {
    private LiveModule component;

    private AppComponent module;

    private Builder() {}

    public Builder setModule(AppComponent moduleParam) {
      this.module = Preconditions.checkNotNull(moduleParam);
      return this;
    }

    /**
     * Null throws NullPointerException at once; calling this again replaces the stored module.
     */
    public Builder setComponent(LiveModule componentParam) {
      this.component = Preconditions.checkNotNull(componentParam);
      return this;
    }

    public LivesFragmentInjector build() {
      // A missing value throws IllegalStateException naming its class; LiveModule is checked
      // first.
      Preconditions.checkBuilderRequirement(component, LiveModule.class);
      Preconditions.checkBuilderRequirement(module, AppComponent.class);
      return new LivesFragmentInjectorImpl(component, module);
    }
  }
}
