/*
 * Supplies a CommentActivity with a new LessonCommentPresenterImpl2. The presenter combines the
 * AppComponent's ApiService with the LessonCommentView2 that LessonCommentProvider obtains from
 * the ActivityModule2 instance. Builder.build() requires both dependencies to be set, and each
 * inject() call assembles a new presenter.
 */
package com.brarovia.newyunketang.di.component;

import com.brarovia.newyunketang.di.module.ActivityModule2;
import com.brarovia.newyunketang.di.module.LessonCommentProvider;
import com.brarovia.newyunketang.network.ApiService;
import com.brarovia.newyunketang.presenter.LessonCommentPresenterImpl2;
import com.brarovia.newyunketang.presenter.LessonCommentView2;
import com.brarovia.newyunketang.view.home.activity.CommentActivity;
import com.brarovia.newyunketang.view.home.activity.CommentMembersInjector;
import dagger.internal.Preconditions;

public final class CommentActivityInjectorImpl implements CommentActivityInjector {
  private final AppComponent module;

  private final ActivityModule2 commentComponent;

  private CommentActivityInjectorImpl(
      ActivityModule2 commentComponentParam, AppComponent moduleParam) {
    module = moduleParam;
    commentComponent = commentComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The ApiService is fetched before the view, so a null from apiService() throws
   * NullPointerException and LessonCommentProvider is never called.
   */
  private LessonCommentPresenterImpl2 createCommentPresenter() {
    ApiService apiService =
        Preconditions.checkNotNull(
            module.apiService(), "Cannot return null from a non-@Nullable component method");
    LessonCommentView2 lessonCommentView =
        LessonCommentProvider.provideLessonCommentView(commentComponent);
    return new LessonCommentPresenterImpl2(apiService, lessonCommentView);
  }

  private CommentActivity injectActivity(CommentActivity instance) {
    // The presenter is created right before assignment, so each activity receives its own
    // instance.
    CommentMembersInjector.injectPresenter(instance, createCommentPresenter());
    return instance;
  }

  @Override
  public void inject(CommentActivity activity) {
    injectActivity(activity);
  }

  public static final class Builder {
    private ActivityModule2 commentComponent;

    private AppComponent module;

    private Builder() {}

    public CommentActivityInjector build() {
      // Throws IllegalStateException naming ActivityModule2 if setCommentComponent was never
      // called; the AppComponent check follows.
      Preconditions.checkBuilderRequirement(commentComponent, ActivityModule2.class);
      Preconditions.checkBuilderRequirement(module, AppComponent.class);
      return new CommentActivityInjectorImpl(commentComponent, module);
    }

    /**
     * Fails immediately with NullPointerException on null, which leaves build() as the single
     * check for values that were never set.
     */
    public Builder setCommentComponent(ActivityModule2 commentComponentParam) {
      this.commentComponent = Preconditions.checkNotNull(commentComponentParam);
      return this;
    }

    public Builder setModule(AppComponent moduleParam) {
      this.module = Preconditions.checkNotNull(moduleParam);
      return this;
    }
  }
}
