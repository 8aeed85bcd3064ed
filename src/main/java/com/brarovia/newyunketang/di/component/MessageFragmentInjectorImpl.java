/*
 * Gives a MessageFragment its MessagePresenter, built from a MessageView drawn from MessageModule
 * and the ApiService exposed by AppComponent. Builder requires both the module and the component
 * before build() succeeds, and each inject() call constructs a new presenter.
 */
package com.brarovia.newyunketang.di.component;

import com.brarovia.newyunketang.di.module.MessageModule;
import com.brarovia.newyunketang.di.module.MessageProvider;
import com.brarovia.newyunketang.network.ApiService;
import com.brarovia.newyunketang.presenter.MessagePresenter;
import com.brarovia.newyunketang.presenter.MessageView;
import com.brarovia.newyunketang.view.manage.fragment.MessageFragment;
import com.brarovia.newyunketang.view.manage.fragment.MessageFragment_MembersInjector;
import dagger.internal.Preconditions;

public final class MessageFragmentInjectorImpl implements MessageFragmentInjector {
  private final MessageModule module;

  private final AppComponent appComponent;

  /**
   * Private; Builder.build() is the only caller and has already rejected null for both arguments.
   */
  private MessageFragmentInjectorImpl(MessageModule module, AppComponent appComponent) {
    this.module = module;

    this.appComponent = appComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The view is fetched before the ApiService null check, so the provider runs even when a null
   * service then causes NullPointerException and no presenter is made.
   */
  private MessagePresenter providePresenter() {
    MessageView view = MessageProvider.provideMessageView(module);
    ApiService _apiService = appComponent.apiService();
    if (_apiService == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return new MessagePresenter(view, _apiService);
  }

  /**
   * Only one field is injected, so a failure in providePresenter leaves the fragment unchanged.
   */
  private MessageFragment injectFragment(MessageFragment fragment) {
    MessageFragment_MembersInjector.injectPresenter(fragment, providePresenter());
    return fragment;
  }

  @Override
  public void inject(MessageFragment fragment) {
    injectFragment(fragment);
  }

  public static final class Builder {
    private MessageModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both setters reject null immediately and replace any earlier value; the last call wins.
     */
    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder setModule(MessageModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * The module is checked first, then the component, and either one missing stops the build with
     * IllegalStateException.
     */
    public MessageFragmentInjector build() {
      Preconditions.checkBuilderRequirement(module, MessageModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new MessageFragmentInjectorImpl(module, appComponent);
    }
  }
}
