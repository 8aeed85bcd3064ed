/*
 * Exposes one ApiService accessor that the screen components call when building presenters.
 */
package com.brarovia.newyunketang.di.component;

import com.brarovia.newyunketang.network.ApiService;

public interface AppComponent {

  ApiService apiService();

}
