/*
 * Contract for injecting dependencies into a WIFIImportActivity.
 */
package com.brarovia.newyunketang.di.component;

import com.brarovia.newyunketang.view.home.activity.WIFIImportActivity;

public interface WifiImportActivityInjector {
  void inject(WIFIImportActivity activity);
}
