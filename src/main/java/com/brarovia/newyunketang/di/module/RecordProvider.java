/*
 * Supplies a QAView through the Factory interface: get passes the stored DownloadModule to the
 * static provide method, which returns getDownload after a null check.
 */
package com.brarovia.newyunketang.di.module;

import com.brarovia.newyunketang.presenter.QAView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RecordProvider implements Factory<QAView> {
  @Override
  public QAView get() {
    return provideQAView(module);
  }

  private final DownloadModule module;

  public RecordProvider(DownloadModule module) {
    this.module = module;
  }

  public static QAView provideQAView(DownloadModule instance) {
    // getDownload runs on every get; a null result throws NullPointerException here.
    return Preconditions.checkNotNull(instance.getDownload(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
