/*
 * Factory for the client built by NetworkModule.createOkHttpClient. That method creates a new
 * builder and interceptors each time, so every get returns a distinct client with its own
 * interceptor instances. A null result throws NullPointerException.
 */
package com.brarovia.newyunketang.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

public final class OkHttpClientProvider implements Factory<OkHttpClient> {
  private final NetworkModule networkModule;

  public OkHttpClientProvider(NetworkModule networkModule) {
    this.networkModule = networkModule;
  }

  public static OkHttpClientProvider create(NetworkModule networkModule) {
    return new OkHttpClientProvider(networkModule);
  }

  public static OkHttpClient provideHttpClient(NetworkModule instance) {
    return Preconditions.checkNotNull(instance.createOkHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public OkHttpClient get() {
    return provideHttpClient(networkModule);
  }
}
