/*
 * Declares the one method that injects members into a DownloadService.
 */
package com.brarovia.newyunketang.di.component;

import com.brarovia.newyunketang.service.DownloadService;

public interface DownloadServiceInjector {
    void inject(DownloadService service);
}
