/*
 * Builds the app-wide network graph from a NetworkModule: an OkHttpClient, a Retrofit made from
 * that client, and an ApiService made from that Retrofit. The Builder takes the module and falls
 * back to a default one if none was given, and initialize creates the three providers in
 * dependency order. Each provider is wrapped in DoubleCheck, so repeated apiService calls on one
 * component return the same instance.
 */
package com.brarovia.newyunketang.di.component;

import static dagger.internal.Preconditions.checkNotNull;

import com.brarovia.newyunketang.di.module.ApiServiceProvider;
import com.brarovia.newyunketang.di.module.NetworkModule;
import com.brarovia.newyunketang.di.module.OkHttpClientProvider;
import com.brarovia.newyunketang.di.module.RetrofitProvider;
import com.brarovia.newyunketang.network.ApiService;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class DaggerAppComponent implements AppComponent {
  private Provider<OkHttpClient> lessonApi;

  private Provider<Retrofit> retrofit;

  private Provider<ApiService> apiService;

  private DaggerAppComponent(NetworkModule networkModuleParam) {
    initialize(networkModuleParam);

  }

  @SuppressWarnings("unchecked")
  private void initialize(final NetworkModule networkModuleParam) {
    // The order matters: the Retrofit provider takes lessonApi and the ApiService provider takes
    // retrofit, so each must be assigned before the next one is created.
    this.lessonApi = DoubleCheck.provider(OkHttpClientProvider.create(networkModuleParam));
    this.retrofit = DoubleCheck.provider(RetrofitProvider.create(networkModuleParam, lessonApi));
    this.apiService = DoubleCheck.provider(ApiServiceProvider.create(networkModuleParam, retrofit));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public ApiService apiService() {
    return apiService.get();
  }

  public static final class Builder {
    private NetworkModule networkModule;

    private Builder() {
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = checkNotNull(networkModule);
      return this;
    }


    public AppComponent build() {
      // Skipping networkModule(...) is allowed, because a fresh NetworkModule is built here
      // instead of failing.
      if(networkModule == null ) {
       this.networkModule = new NetworkModule() ;
      }

      return new DaggerAppComponent(networkModule);
    }
  }
}
