/*
 * Builds a Retrofit from a NetworkModule and an OkHttpClient Provider. On each get it asks the
 * client provider for a client, passes that client to createRetrofit, and rejects a null result.
 */
package com.brarovia.newyunketang.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class RetrofitProvider implements Factory<Retrofit> {
  private final NetworkModule networkModule;

  private final Provider<OkHttpClient> clientProvider;

  public RetrofitProvider(NetworkModule networkModule, Provider<OkHttpClient> clientProvider) {
    this.networkModule = networkModule;
    this.clientProvider = clientProvider;
  }

  public static RetrofitProvider create(NetworkModule networkModule,
      Provider<OkHttpClient> clientProvider) {
    // Static factory with the same effect as the constructor; it stores both arguments without
    // using them until get runs.
    return new RetrofitProvider(networkModule, clientProvider);
  }

  /**
   * Callable directly with a ready client; createRetrofit's null result throws
   * NullPointerException with this message.
   */
  public static Retrofit provideRetrofit(NetworkModule instance, OkHttpClient client) {
    return Preconditions.checkNotNull(instance.createRetrofit(client), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Retrofit get() {
    // clientProvider.get and createRetrofit both run on every call, so any reuse of the client or
    // Retrofit has to come from those two, not from this class.
    return provideRetrofit(networkModule, clientProvider.get());
  }
}
