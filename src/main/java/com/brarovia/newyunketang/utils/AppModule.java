/*
 * Keeps one Dagger AppComponent built with a NetworkModule; init must run before getAppComponent,
 * which returns null until then, and calling init again replaces the component.
 */
package com.brarovia.newyunketang.utils;

import com.brarovia.newyunketang.di.component.AppComponent;
import com.brarovia.newyunketang.di.component.DaggerAppComponent;
import com.brarovia.newyunketang.di.module.NetworkModule;

public class AppModule {
    private static AppComponent appComponent;

    public static void init() {
        appComponent = DaggerAppComponent.builder().networkModule(new NetworkModule()).build();
    }

    public static AppComponent getAppComponent() {
        return appComponent;
    }
}
