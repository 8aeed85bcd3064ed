/*
 * Injects a LessonDetailCommentFragment with a LessonCommentPresenterImpl built from the
 * CommentModule2 and the AppComponent given to the Builder. Both must be set before build. Each
 * injectFragment call constructs a new presenter, so no instance is shared between fragments.
 */
package com.brarovia.newyunketang.di.component;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;

import com.brarovia.newyunketang.di.module.CommentModule2;
import com.brarovia.newyunketang.di.module.LessonCommentViewProvider;
import com.brarovia.newyunketang.presenter.LessonCommentPresenterImpl;
import com.brarovia.newyunketang.view.home.fragment.LessonDetailCommentFragment;
import com.brarovia.newyunketang.view.home.fragment.LessonDetailCommentFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class LessonDetailCommentComponentImpl implements LessonDetailCommentComponent {
  private final CommentModule2 commentModule;

  private final AppComponent activityComponent;

  private LessonDetailCommentComponentImpl(CommentModule2 commentModuleParam,
      AppComponent activityComponentParam) {
    this.commentModule = commentModuleParam;
    this.activityComponent = activityComponentParam;

  }

  public static Builder builder() {
    return new Builder();
  }




  /**
   * Combines the view that LessonCommentViewProvider takes from commentModule with
   * activityComponent's ApiService. A null ApiService throws NullPointerException with the message
   * shown.
   */
  private LessonCommentPresenterImpl createCommentPresenter() {
    return new LessonCommentPresenterImpl(
        LessonCommentViewProvider.provideLessonCommentView(commentModule), Preconditions.checkNotNull(activityComponent.apiService(), "Cannot return null from a non-@Nullable component method"));
  }

  private LessonDetailCommentFragment injectFragment2(LessonDetailCommentFragment instance) {
    LessonDetailCommentFragment_MembersInjector.injectPresenter(instance, createCommentPresenter());
    return instance;
  }

  @Override
  public void injectFragment(LessonDetailCommentFragment fragment) {
    injectFragment2(fragment);
  }

  public static final class Builder {
    private CommentModule2 commentModule;

    private AppComponent activityComponent;

    private Builder() {
    }

    /**
     * Setters reject null at once with NullPointerException and may be called in any order. A
     * second call replaces the earlier value.
     */
    public Builder setActivityComponent(AppComponent activityComponent) {
      this.activityComponent = checkNotNull(activityComponent);
      return this;
    }

    public Builder setCommentModule(CommentModule2 commentModule) {
      this.commentModule = checkNotNull(commentModule);
      return this;
    }

    public LessonDetailCommentComponent build() {
      // Throws IllegalStateException naming the class of whichever dependency was never set.
      checkBuilderRequirement(commentModule, CommentModule2.class);
      checkBuilderRequirement(activityComponent, AppComponent.class);
      return new LessonDetailCommentComponentImpl(commentModule, activityComponent);
    }
  }
}
