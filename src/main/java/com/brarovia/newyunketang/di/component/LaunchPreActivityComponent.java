/*
 * Injects a LaunchPreActivity with a single SchoolAuthPresenterImpl. The presenter is built from
 * the view CommentProvider reads off a CommentModule and from the parent AppComponent's
 * ApiService. The class implements LaunchPreActivityComponent2, which is the type build returns to
 * callers. Both the module and the AppComponent must be set on the Builder before build.
 */
package com.brarovia.newyunketang.di.component;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;

import com.brarovia.newyunketang.di.module.CommentModule;
import com.brarovia.newyunketang.di.module.CommentProvider;
import com.brarovia.newyunketang.network.ApiService;
import com.brarovia.newyunketang.presenter.SchoolAuthPresenterImpl;
import com.brarovia.newyunketang.presenter.SchoolAuthView2;
import com.brarovia.newyunketang.view.user.login.activity.LaunchPreActivity;
import com.brarovia.newyunketang.view.user.login.activity.LaunchPreActivityMembersInjector;

public final class LaunchPreActivityComponent implements LaunchPreActivityComponent2 {
  private final CommentModule commentModule;

  private final AppComponent appComponent;

  private LaunchPreActivityComponent(CommentModule commentModule, AppComponent appComponent) {
    this.commentModule = commentModule;
    this.appComponent = appComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates a new presenter for each injection. The view is fetched before the ApiService, so a
   * provider failure surfaces ahead of the null check.
   */
  private SchoolAuthPresenterImpl createPresenter() {
    SchoolAuthView2 provideComment = CommentProvider.provideComment(commentModule);
    ApiService apiService = appComponent.apiService();
    if(apiService == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return new SchoolAuthPresenterImpl(provideComment, apiService);
  }

  /**
   * Sets the presenter through injectAuthPresenter; inject ignores the returned instance.
   */
  private LaunchPreActivity injectActivity(LaunchPreActivity instance) {
    LaunchPreActivityMembersInjector.injectAuthPresenter(instance, createPresenter());
    return instance;
  }

  @Override
  public void inject(LaunchPreActivity activity) {
    injectActivity(activity);
  }

  public static final class Builder {
    private CommentModule commentModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = checkNotNull(appComponent);
      return this;
    }

    public Builder commentModule(CommentModule commentModule) {
      this.commentModule = checkNotNull(commentModule);
      return this;
    }

    /**
     * Throws if either dependency is missing, checking commentModule first, and returns the
     * instance typed as LaunchPreActivityComponent2.
     */
    public LaunchPreActivityComponent2 build() {
      checkBuilderRequirement(commentModule, CommentModule.class);
      checkBuilderRequirement(appComponent, AppComponent.class);
      return new LaunchPreActivityComponent(commentModule, appComponent);
    }
  }
}
