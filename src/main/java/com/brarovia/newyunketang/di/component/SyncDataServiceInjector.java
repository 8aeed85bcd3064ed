/*
 * Declares the entry point for injecting a SyncDataService's presenter dependencies.
 */
package com.brarovia.newyunketang.di.component;

import com.brarovia.newyunketang.service.SyncDataService;

public interface SyncDataServiceInjector {

    void inject(SyncDataService service);

}
