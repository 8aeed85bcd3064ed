/*
 * Holds the RegisterView given at construction and returns it unchanged from getCache.
 */
package com.brarovia.newyunketang.di.module;

import com.brarovia.newyunketang.presenter.RegisterView;

public class CacheModule {
    private RegisterView cache;
    public CacheModule(RegisterView cache) {
        this.cache = cache;
    }

    public RegisterView getCache() {
        return cache;
    }
}
