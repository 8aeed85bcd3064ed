/*
 * Holds a ProgressView for AgeProvider, which refuses a null one.
 */
package com.brarovia.newyunketang.di.module;

import com.brarovia.newyunketang.presenter.ProgressView;

public class AgeModule {
    private ProgressView age;
    public AgeModule(ProgressView age) {
        this.age = age;
    }

    public ProgressView getAge() {
        return age;
    }
}
