/*
 * Dagger factory for the RecordChapterView held by a FragmentModule3, fetched through getFragment3
 * on every get call.
 */
package com.brarovia.newyunketang.di.module;

import com.brarovia.newyunketang.presenter.RecordChapterView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentProvider implements Factory<RecordChapterView> {
  @Override
  public RecordChapterView get() {
    return provideFragment(module);
  }

  private final FragmentModule3 module;

  public FragmentProvider(FragmentModule3 module) {
    this.module = module;
  }

  public static RecordChapterView provideFragment(FragmentModule3 instance) {
    // A null from getFragment3 throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.getFragment3(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
