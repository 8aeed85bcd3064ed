/*
 * Holds the BaseResultView given at construction and returns that same reference from getApi. Null
 * is accepted here.
 */
package com.brarovia.newyunketang.di.module;

import com.brarovia.newyunketang.presenter.BaseResultView;

public class ApiModule {
    private BaseResultView api;
    public ApiModule(BaseResultView api) {
        this.api = api;
    }

    public BaseResultView getApi() {
        return api;
    }
}
