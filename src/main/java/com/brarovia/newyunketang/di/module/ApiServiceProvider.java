/*
 * Factory that turns a Retrofit instance into an ApiService through NetworkModule.createApi. get
 * asks retrofitProvider for a Retrofit on every call and passes it on, so nothing is cached here.
 * create is a static shortcut for the constructor, and a null result from createApi throws
 * NullPointerException.
 */
package com.brarovia.newyunketang.di.module;

import com.brarovia.newyunketang.network.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ApiServiceProvider implements Factory<ApiService> {
  private final NetworkModule networkModule;

  private final Provider<Retrofit> retrofitProvider;

  public ApiServiceProvider(NetworkModule networkModule, Provider<Retrofit> retrofitProvider) {
    this.networkModule = networkModule;
    this.retrofitProvider = retrofitProvider;
  }

  public static ApiServiceProvider create(NetworkModule networkModule,
      Provider<Retrofit> retrofitProvider) {
    return new ApiServiceProvider(networkModule, retrofitProvider);
  }

  public static ApiService provideApi(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.createApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ApiService get() {
    return provideApi(networkModule, retrofitProvider.get());
  }
}
