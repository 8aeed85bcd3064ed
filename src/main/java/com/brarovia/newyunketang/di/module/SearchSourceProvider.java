/*
 * Factory for the SearchLessonView held by a SearchModule, also used directly by
 * SearchManagerComponentImpl. provideSearch returns the module's fixed reference or throws
 * NullPointerException when it is null.
 */
package com.brarovia.newyunketang.di.module;

import com.brarovia.newyunketang.presenter.SearchLessonView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchSourceProvider implements Factory<SearchLessonView> {
  @Override
  public SearchLessonView get() {
    return provideSearch(module);
  }

  private final SearchModule module;

  public SearchSourceProvider(SearchModule module) {
    this.module = module;
  }

  public static SearchLessonView provideSearch(SearchModule instance) {
    return Preconditions.checkNotNull(instance.getSearch(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
