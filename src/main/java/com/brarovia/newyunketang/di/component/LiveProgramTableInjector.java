/*
 * Gives LiveProgramTableFragment two presenters. A LiveVideosPresenter is built from the
 * LiveProgramModule's LiveVideosView, and a ReplayUrlPresenterImpl from the LiveProgramModule2's
 * ReplayUrlView. Both share the AppComponent's ApiService, which is read and null-checked
 * separately for each presenter. The Builder must be given all three inputs, and inject() then
 * creates both presenters anew on every call.
 */
package com.brarovia.newyunketang.di.component;

import com.brarovia.newyunketang.di.module.LiveProgramModule;
import com.brarovia.newyunketang.di.module.LiveProgramModule2;
import com.brarovia.newyunketang.di.module.LiveProgramProvider;
import com.brarovia.newyunketang.di.module.LiveProgramTableProvider;
import com.brarovia.newyunketang.network.ApiService;
import com.brarovia.newyunketang.presenter.LiveVideosPresenter;
import com.brarovia.newyunketang.presenter.LiveVideosView;
import com.brarovia.newyunketang.presenter.ReplayUrlPresenterImpl;
import com.brarovia.newyunketang.presenter.ReplayUrlView;
import com.brarovia.newyunketang.view.live.fragment.LiveProgramTableFragment;
import com.brarovia.newyunketang.view.live.fragment.LiveProgramTableFragmentMembersInjector;
import dagger.internal.Preconditions;

public final class LiveProgramTableInjector implements LiveProgramTableMembersInjector {
  private final LiveProgramModule liveProgramModule;

  private final LiveProgramModule2 liveProgramModule2;

  private final AppComponent appComponent;

  private LiveProgramTableInjector(LiveProgramModule liveProgramModule,
      LiveProgramModule2 liveProgramModule2, AppComponent appComponent) {
    this.liveProgramModule = liveProgramModule;
    this.appComponent = appComponent;
    this.liveProgramModule2 = liveProgramModule2;

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Passes the view first and the ApiService second, matching the LiveVideosPresenter constructor.
   */
  private LiveVideosPresenter newPresenter() {
    LiveVideosView p0 = LiveProgramTableProvider.provideLiveVideosView(liveProgramModule);
    ApiService p1 = appComponent.apiService();
    Preconditions.checkNotNull(p1, "Cannot return null from a non-@Nullable component method");
    return new LiveVideosPresenter(p0, p1);
  }

  /**
   * The list presenter is injected before the replay presenter. If building the replay presenter
   * throws, the list field is already set.
   */
  private LiveProgramTableFragment injectLiveProgramTableFragment(
      LiveProgramTableFragment instance) {
    LiveProgramTableFragmentMembersInjector.injectPresenter(instance, newPresenter());
    LiveProgramTableFragmentMembersInjector.injectReplayPresenter(instance, newReplayPresenter());
    return instance;
  }

  /**
   * The argument order is reversed from newPresenter: ReplayUrlPresenterImpl takes the ApiService
   * first and the view second. A null service throws a NullPointerException before the view is
   * even requested.
   */
  private ReplayUrlPresenterImpl newReplayPresenter() {
    ApiService p0 = appComponent.apiService();
    Preconditions.checkNotNull(p0, "Cannot return null from a non-@Nullable component method");
    ReplayUrlView p1 = LiveProgramProvider.provideReplayUrlView(liveProgramModule2);
    return new ReplayUrlPresenterImpl(p0, p1);
  }

  @Override
  public void inject(LiveProgramTableFragment fragment) {
    injectLiveProgramTableFragment(fragment);
  }

  public static final class Builder {
    private LiveProgramModule liveProgramModule;

    private LiveProgramModule2 liveProgramModule2;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder liveProgramModule(LiveProgramModule liveProgramModule) {
      this.liveProgramModule = Preconditions.checkNotNull(liveProgramModule);
      return this;
    }

    public Builder liveProgramModule2(LiveProgramModule2 liveProgramModule2) {
      this.liveProgramModule2 = Preconditions.checkNotNull(liveProgramModule2);
      return this;
    }

    /**
     * Checks liveProgramModule, liveProgramModule2, then appComponent; the first unset one throws
     * an IllegalStateException.
     */
    public LiveProgramTableMembersInjector build() {
      Preconditions.checkBuilderRequirement(liveProgramModule, LiveProgramModule.class);
      Preconditions.checkBuilderRequirement(liveProgramModule2, LiveProgramModule2.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new LiveProgramTableInjector(liveProgramModule, liveProgramModule2, appComponent);
    }
  }
}
