/*
 * Gives a FeedBackActivity one FeedbackPresenterImpl. It is built from the FeedbackView that
 * FeedBackProvider draws from the FeedBackModule and from the AppComponent's ApiService. The
 * Builder requires both inputs, and each inject call makes a new presenter.
 */
package com.brarovia.newyunketang.di.component;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;

import com.brarovia.newyunketang.di.module.FeedBackModule;
import com.brarovia.newyunketang.di.module.FeedBackProvider;
import com.brarovia.newyunketang.network.ApiService;
import com.brarovia.newyunketang.presenter.FeedbackPresenterImpl;
import com.brarovia.newyunketang.presenter.FeedbackView;
import com.brarovia.newyunketang.view.manage.activity.FeedBackActivity;
import com.brarovia.newyunketang.view.manage.activity.FeedBackActivityMembersInjector;

public final class FeedBackActivityComponent implements FeedBackActivityInjector {
  private final FeedBackModule feedBackModule;

  private final AppComponent appComponent;

  private FeedBackActivityComponent(FeedBackModule feedBackModuleParam, AppComponent appComponentParam) {
    this.feedBackModule = feedBackModuleParam;
    this.appComponent = appComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Nothing is cached: two activities, or two inject calls on one activity, receive distinct
   * presenters, each holding whatever ApiService the AppComponent returns at that moment.
   */
  private FeedbackPresenterImpl provideFeedBackRepository() {
    FeedbackView provideFeedbackViewProvider = FeedBackProvider.provideFeedbackView(feedBackModule);
    ApiService provideApiServiceProvider = checkNotNull(appComponent.apiService(), "Cannot return null from a non-@Nullable component method");
    return new FeedbackPresenterImpl(provideFeedbackViewProvider, provideApiServiceProvider);
  }

  /**
   * Injects the single presenter slot and returns the same activity instance.
   */
  private FeedBackActivity injectFeedBackActivity(FeedBackActivity instance) {
    FeedBackActivityMembersInjector.injectPresenter(instance, provideFeedBackRepository());
    return instance;
  }

  @Override
  public void inject(FeedBackActivity activity) {
    injectFeedBackActivity(activity);
  }

  public static final class Builder {
    private FeedBackModule feedBackModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = checkNotNull(appComponent);
      return this;
    }

    /**
     * Rejects null immediately with NullPointerException; a later call replaces the earlier
     * module.
     */
    public Builder feedBackModule(FeedBackModule feedBackModule) {
      this.feedBackModule = checkNotNull(feedBackModule);
      return this;
    }

    /**
     * Checks FeedBackModule before AppComponent; either one unset raises IllegalStateException
     * instead of building a component with null fields.
     */
    public FeedBackActivityInjector build() {
      checkBuilderRequirement(feedBackModule, FeedBackModule.class);
      checkBuilderRequirement(appComponent, AppComponent.class);
      return new FeedBackActivityComponent(feedBackModule, appComponent);
    }
  }
}
