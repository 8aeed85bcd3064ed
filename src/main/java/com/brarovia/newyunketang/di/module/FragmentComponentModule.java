/*
 * Holds a DistributeView for DistributeViewProvider; the constructor accepts null, but providing a
 * null view throws.
 */
package com.brarovia.newyunketang.di.module;

import com.brarovia.newyunketang.presenter.DistributeView;

public class FragmentComponentModule {
    private DistributeView fragmentComponent;
    public FragmentComponentModule(DistributeView fragmentComponent) {
        this.fragmentComponent = fragmentComponent;
    }

    public DistributeView getFragmentComponent() {
        return fragmentComponent;
    }
}
