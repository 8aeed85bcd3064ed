/*
 * Injects a LaunchLoginFragment with four presenters, each pairing a view from one module with the
 * parent AppComponent's ApiService: a LoginPresenterImpl from FragmentModule2, an
 * AboutSchoolPresenterImpl from ServiceModule, a VipPresenterImpl from ApiModule2 and a
 * SchoolAuthPresenterImpl from CommentModule. The Builder must receive all four modules and the
 * AppComponent before build. Each inject call creates new presenters and asks the AppComponent for
 * the ApiService once per presenter.
 */
package com.brarovia.newyunketang.di.component;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;

import com.brarovia.newyunketang.di.module.ApiModule2;
import com.brarovia.newyunketang.di.module.CommentModule;
import com.brarovia.newyunketang.di.module.CommentProvider;
import com.brarovia.newyunketang.di.module.FragmentModule2;
import com.brarovia.newyunketang.di.module.LoginViewProvider;
import com.brarovia.newyunketang.di.module.ServiceModule;
import com.brarovia.newyunketang.di.module.ServiceProvider;
import com.brarovia.newyunketang.di.module.VipViewProvider;
import com.brarovia.newyunketang.network.ApiService;
import com.brarovia.newyunketang.presenter.AboutSchoolPresenterImpl;
import com.brarovia.newyunketang.presenter.AboutSchoolView;
import com.brarovia.newyunketang.presenter.LoginPresenterImpl;
import com.brarovia.newyunketang.presenter.LoginView;
import com.brarovia.newyunketang.presenter.SchoolAuthPresenterImpl;
import com.brarovia.newyunketang.presenter.SchoolAuthView2;
import com.brarovia.newyunketang.presenter.VipPresenterImpl;
import com.brarovia.newyunketang.presenter.VipView;
import com.brarovia.newyunketang.view.user.login.fragment.LaunchLoginFragment;
import com.brarovia.newyunketang.view.user.login.fragment.LaunchLoginFragment_MembersInjector;

public final class LaunchLoginFragmentComponent implements LaunchLoginFragmentInjector {
  /**
   * Parent component whose apiService() is queried once for each presenter on every injection.
   */
  private final AppComponent appComponent;

  private final FragmentModule2 fragmentModule2;

  private final ServiceModule serviceModule;

  private final ApiModule2 apiModule2;

  private final CommentModule commentModule;

  private LaunchLoginFragmentComponent(FragmentModule2 fragmentModule2,
      ServiceModule serviceModule, ApiModule2 apiModule2, CommentModule commentModule,
      AppComponent appComponent) {
    this.appComponent = appComponent;
    this.fragmentModule2 = fragmentModule2;
    this.serviceModule = serviceModule;
    this.apiModule2 = apiModule2;
    this.commentModule = commentModule;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds the school-info presenter from the view ServiceProvider reads off serviceModule;
   * injectFragment stores it as the school presenter.
   */
  private AboutSchoolPresenterImpl createPresenter() {
    AboutSchoolView provideService = ServiceProvider.provideService(serviceModule);
    ApiService apiService = appComponent.apiService();
    // Every factory in this class repeats this guard, so a null ApiService fails injection with an
    // explicit message instead of reaching a presenter constructor.
    if(apiService == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return new AboutSchoolPresenterImpl(
        provideService, apiService);
  }

  /**
   * Builds the VIP presenter from ApiModule2's view; injectFragment stores it through
   * injectTokenHelper.
   */
  private VipPresenterImpl createRepository() {
    VipView provideVipView = VipViewProvider.provideVipView(apiModule2);
    ApiService apiService = appComponent.apiService();
    if(apiService == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return new VipPresenterImpl(
        provideVipView, apiService);
  }

  /**
   * Builds the login presenter from FragmentModule2's view; it is the first presenter created
   * during injection.
   */
  private LoginPresenterImpl createLoginPresenter() {
    LoginView provideLoginView = LoginViewProvider.provideLoginView(fragmentModule2);
    ApiService apiService = appComponent.apiService();
    if(apiService == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return new LoginPresenterImpl(
        provideLoginView, apiService);
  }

  /**
   * Builds the school-auth presenter from CommentModule's view, using the same provider and
   * presenter type as LaunchPreActivityComponent.
   */
  private SchoolAuthPresenterImpl createAccountPresenter() {
    SchoolAuthView2 provideComment = CommentProvider.provideComment(commentModule);
    ApiService apiService = appComponent.apiService();
    if(apiService == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return new SchoolAuthPresenterImpl(
        provideComment, apiService);
  }

  /**
   * Creates and sets presenters in the order login, school, VIP, school-auth. The injector method
   * names differ from the presenter types they receive, so keep this pairing when editing.
   */
  private LaunchLoginFragment injectFragment(LaunchLoginFragment instance) {
    LaunchLoginFragment_MembersInjector.injectLoginHelper(instance, createLoginPresenter());
    LaunchLoginFragment_MembersInjector.injectSchoolPresenter(instance, createPresenter());
    LaunchLoginFragment_MembersInjector.injectTokenHelper(instance, createRepository());
    LaunchLoginFragment_MembersInjector.injectLoginPresenter(instance, createAccountPresenter());
    return instance;
  }

  @Override
  public void inject(LaunchLoginFragment fragment) {
    injectFragment(fragment);
  }

  public static final class Builder {
    private FragmentModule2 fragmentModule2;

    private ServiceModule serviceModule;

    private ApiModule2 apiModule2;

    private CommentModule commentModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Setters can be called in any order and reject null at once; calling one twice keeps the last
     * value.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = checkNotNull(appComponent);
      return this;
    }

    public Builder commentModule(CommentModule commentModule) {
      this.commentModule = checkNotNull(commentModule);
      return this;
    }

    public Builder serviceModule(ServiceModule serviceModule) {
      this.serviceModule = checkNotNull(serviceModule);
      return this;
    }

    public Builder fragmentModule2(FragmentModule2 fragmentModule2) {
      this.fragmentModule2 = checkNotNull(fragmentModule2);
      return this;
    }

    public Builder apiModule2(ApiModule2 apiModule2) {
      this.apiModule2 = checkNotNull(apiModule2);
      return this;
    }

    /**
     * Checks the four modules and then the AppComponent, throwing on the first one left unset; no
     * module has a default.
     */
    public LaunchLoginFragmentInjector build() {
      checkBuilderRequirement(fragmentModule2, FragmentModule2.class);
      checkBuilderRequirement(serviceModule, ServiceModule.class);
      checkBuilderRequirement(apiModule2, ApiModule2.class);
      checkBuilderRequirement(commentModule, CommentModule.class);
      checkBuilderRequirement(appComponent, AppComponent.class);
      return new LaunchLoginFragmentComponent(fragmentModule2, serviceModule, apiModule2, commentModule, appComponent);
    }
  }
}
