/*
 * Injects a SetCenterFragment2 with a VipPresenterImpl and a DistributePresenterImpl. The Builder
 * requires an ApiModule2, a FragmentComponentModule and an AppComponent and passes them unchanged
 * to the component. On each inject call, the VIP presenter is built from the view that
 * VipViewProvider obtains from the ApiModule2. The distribute presenter is built from the view
 * that DistributeViewProvider obtains from the FragmentComponentModule. Both take the API service
 * from the AppComponent, and both results go to SetCenterFragment2_MembersInjector, VIP first.
 */
package com.brarovia.newyunketang.di.component;

import com.brarovia.newyunketang.di.module.ApiModule2;
import com.brarovia.newyunketang.di.module.DistributeViewProvider;
import com.brarovia.newyunketang.di.module.FragmentComponentModule;
import com.brarovia.newyunketang.di.module.VipViewProvider;
import com.brarovia.newyunketang.presenter.DistributePresenterImpl;
import com.brarovia.newyunketang.presenter.VipPresenterImpl;
import com.brarovia.newyunketang.view.home.fragment.SetCenterFragment2;
import com.brarovia.newyunketang.view.home.fragment.SetCenterFragment2_MembersInjector;
import dagger.internal.Preconditions;

public final class SetCenterFragment2Component implements SetCenterFragment2Injector {
  /**
   * appComponent holds the ApiModule2 and fragmentComponent the FragmentComponentModule. Only
   * activityModule, the AppComponent, is used by both factories.
   */
  private final ApiModule2 appComponent;

  private final FragmentComponentModule fragmentComponent;

  private final AppComponent activityModule;

  private SetCenterFragment2Component(ApiModule2 appComponentParam, FragmentComponentModule fragmentComponentParam, AppComponent activityModuleParam) {
    appComponent = appComponentParam;
    activityModule = activityModuleParam;
    fragmentComponent = fragmentComponentParam;

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Despite its name, produces the VipPresenterImpl for the VIP field, as a new instance on every
   * call.
   */
  private VipPresenterImpl createSetPresenter() {
    VipPresenterImpl instance = new VipPresenterImpl(
        VipViewProvider.provideVipView(appComponent),
        Preconditions.checkNotNull(activityModule.apiService(), "Cannot return null from a non-@Nullable component method"));

    return instance;
  }

  /**
   * Produces the DistributePresenterImpl; its view comes from fragmentComponent, not from the
   * AppComponent.
   */
  private DistributePresenterImpl createPreferencePresenter() {
    DistributePresenterImpl instance = new DistributePresenterImpl(
        DistributeViewProvider.provideDistributeView(fragmentComponent),
        Preconditions.checkNotNull(activityModule.apiService(), "Cannot return null from a non-@Nullable component method"));

    return instance;
  }

  /**
   * If building the distribute presenter throws, the VIP presenter set just before stays on the
   * fragment.
   */
  private SetCenterFragment2 injectFragment(SetCenterFragment2 instance) {
    SetCenterFragment2_MembersInjector.injectVipPresenter(instance, createSetPresenter());
    SetCenterFragment2_MembersInjector.injectDistributePresenter(instance, createPreferencePresenter());

    return instance;
  }

  @Override
  public void inject(SetCenterFragment2 fragment) {
    injectFragment(fragment);
  }

  public static final class Builder {
    private ApiModule2 appComponent;

    private FragmentComponentModule fragmentComponent;

    private AppComponent activityModule;

    private Builder() {
    }

    public Builder setActivityModule(AppComponent activityModuleParam) {
      this.activityModule = Preconditions.checkNotNull(activityModuleParam);
      return this;
    }

    public Builder setFragmentComponent(FragmentComponentModule fragmentComponentParam) {
      this.fragmentComponent = Preconditions.checkNotNull(fragmentComponentParam);
      return this;
    }

    public Builder setAppComponent(ApiModule2 appComponentParam) {
      this.appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    /**
     * Every input is mandatory. IllegalStateException names the first missing one, checked in the
     * order ApiModule2, FragmentComponentModule, AppComponent.
     */
    public SetCenterFragment2Injector build() {
      Preconditions.checkBuilderRequirement(appComponent, ApiModule2.class);
      Preconditions.checkBuilderRequirement(fragmentComponent, FragmentComponentModule.class);
      Preconditions.checkBuilderRequirement(activityModule, AppComponent.class);
      return new SetCenterFragment2Component(appComponent, fragmentComponent, activityModule);
    }
  }
}
