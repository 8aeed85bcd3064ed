/*
 * Holds the WatermarkView given at construction and returns it unchanged from getCollect.
 */
package com.brarovia.newyunketang.di.module;

import com.brarovia.newyunketang.presenter.WatermarkView;

public class CollectModule {
    private WatermarkView collect;
    public CollectModule(WatermarkView collect) {
        this.collect = collect;
    }

    public WatermarkView getCollect() {
        return collect;
    }
}
