/*
 * Holds the QAView given at construction and returns it unchanged from getDownload.
 */
package com.brarovia.newyunketang.di.module;

import com.brarovia.newyunketang.presenter.QAView;

public class DownloadModule {
    private QAView download;
    public DownloadModule(QAView download) {
        this.download = download;
    }

    public QAView getDownload() {
        return download;
    }
}
