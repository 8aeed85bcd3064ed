/*
 * Gives a LiveDetailFragment a newly built LiveIntroPresenter2. The Builder requires a
 * PaperSourceModule and an AppComponent; build() checks both, and the component holds them for its
 * lifetime. Each inject call obtains the paper source from the module through PaperSourceProvider
 * and the API service from the AppComponent. It constructs the presenter from the two and passes
 * it to LiveDetailFragmentMembersInjector.
 */
package com.brarovia.newyunketang.di.component;

import com.brarovia.newyunketang.di.module.PaperSourceModule;
import com.brarovia.newyunketang.di.module.PaperSourceProvider;
import com.brarovia.newyunketang.presenter.LiveIntroPresenter2;
import com.brarovia.newyunketang.view.live.fragment.LiveDetailFragment;
import com.brarovia.newyunketang.view.live.fragment.LiveDetailFragmentMembersInjector;
import dagger.internal.Preconditions;

public final class LiveDetailFragmentComponent implements LiveDetailFragmentInjector {
  private final PaperSourceModule liveComponent;

  private final AppComponent activityModule;

  private LiveDetailFragmentComponent(PaperSourceModule liveComponentParam, AppComponent activityModuleParam) {
    liveComponent = liveComponentParam;
    activityModule = activityModuleParam;

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Makes a new presenter on every call, so each injected fragment gets its own instance. A null
   * API service aborts with NullPointerException before the fragment is touched.
   */
  private LiveIntroPresenter2 createLiveDetailPresenter() {
    LiveIntroPresenter2 instance = new LiveIntroPresenter2(
        PaperSourceProvider.providePaperSource(liveComponent),
        Preconditions.checkNotNull(activityModule.apiService(), "Cannot return null from a non-@Nullable component method"));

    return instance;
  }

  private LiveDetailFragment injectFragment(LiveDetailFragment instance) {
    LiveDetailFragmentMembersInjector.injectPresenter(instance, createLiveDetailPresenter());

    return instance;
  }

  @Override
  public void inject(LiveDetailFragment fragment) {
    injectFragment(fragment);
  }

  public static final class Builder {
    private PaperSourceModule liveComponent;

    private AppComponent activityModule;

    private Builder() {
    }

    public Builder setLiveComponent(PaperSourceModule liveComponentParam) {
      this.liveComponent = Preconditions.checkNotNull(liveComponentParam);
      return this;
    }

    public Builder setActivityModule(AppComponent activityModuleParam) {
      this.activityModule = Preconditions.checkNotNull(activityModuleParam);
      return this;
    }

    /**
     * Throws IllegalStateException for whichever required input was not set, checking the
     * PaperSourceModule first.
     */
    public LiveDetailFragmentInjector build() {
      Preconditions.checkBuilderRequirement(liveComponent, PaperSourceModule.class);
      Preconditions.checkBuilderRequirement(activityModule, AppComponent.class);
      return new LiveDetailFragmentComponent(liveComponent, activityModule);
    }
  }
}
