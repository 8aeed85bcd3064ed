/*
 * Gives a ShareDialog a ShareUrlPresenter built on demand. The Builder requires a DialogModule and
 * an AppComponent; build() verifies both and stores them in the component. Each inject call asks
 * ShareUrlViewProvider for the share view from the DialogModule and pairs it with the
 * AppComponent's API service. It then passes the new presenter to ShareDialogMembersInjector.
 */
package com.brarovia.newyunketang.di.component;

import com.brarovia.newyunketang.di.module.DialogModule;
import com.brarovia.newyunketang.di.module.ShareUrlViewProvider;
import com.brarovia.newyunketang.presenter.ShareUrlPresenter;
import com.brarovia.newyunketang.widget.dialog.ShareDialog;
import com.brarovia.newyunketang.widget.dialog.ShareDialogMembersInjector;
import dagger.internal.Preconditions;

public final class ShareDialogComponent implements ShareDialogInjector {
  private final DialogModule shareComponent;

  private final AppComponent activityModule;

  private ShareDialogComponent(DialogModule shareComponentParam, AppComponent activityModuleParam) {
    shareComponent = shareComponentParam;
    activityModule = activityModuleParam;

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a separate presenter for every dialog injected. A null API service ends the call with
   * NullPointerException, and the dialog gets no presenter.
   */
  private ShareUrlPresenter createSharePresenter() {
    ShareUrlPresenter instance = new ShareUrlPresenter(
        ShareUrlViewProvider.provideShareUrlView(shareComponent),
        Preconditions.checkNotNull(activityModule.apiService(), "Cannot return null from a non-@Nullable component method"));

    return instance;
  }

  private ShareDialog injectDialog(ShareDialog instance) {
    ShareDialogMembersInjector.injectPresenter(instance, createSharePresenter());

    return instance;
  }

  @Override
  public void inject(ShareDialog dialog) {
    injectDialog(dialog);
  }

  public static final class Builder {
    private DialogModule shareComponent;

    private AppComponent activityModule;

    private Builder() {
    }

    public Builder setActivityModule(AppComponent activityModuleParam) {
      this.activityModule = Preconditions.checkNotNull(activityModuleParam);
      return this;
    }

    public Builder setShareComponent(DialogModule shareComponentParam) {
      this.shareComponent = Preconditions.checkNotNull(shareComponentParam);
      return this;
    }

    /**
     * Throws IllegalStateException naming DialogModule or AppComponent if the matching setter was
     * skipped, checking DialogModule first.
     */
    public ShareDialogInjector build() {
      Preconditions.checkBuilderRequirement(shareComponent, DialogModule.class);
      Preconditions.checkBuilderRequirement(activityModule, AppComponent.class);
      return new ShareDialogComponent(shareComponent, activityModule);
    }
  }
}
