/*
 * Holds the CouponView given at construction and returns that same reference from getRecordSource.
 * Null is accepted here.
 */
package com.brarovia.newyunketang.di.module;

import com.brarovia.newyunketang.presenter.CouponView;

public class RecordSourceModule {
    private CouponView recordSource;
    public RecordSourceModule(CouponView recordSource) {
        this.recordSource = recordSource;
    }

    public CouponView getRecordSource() {
        return recordSource;
    }
}
