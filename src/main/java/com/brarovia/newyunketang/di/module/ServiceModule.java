/*
 * Holds the AboutSchoolView given at construction and returns it unchanged from getService. Null
 * is not rejected.
 */
package com.brarovia.newyunketang.di.module;

import com.brarovia.newyunketang.presenter.AboutSchoolView;

public class ServiceModule {

    private AboutSchoolView service;
    public ServiceModule(AboutSchoolView service) {
        this.service = service;
    }

    public AboutSchoolView getService(){
        return service;
    }

}
