/*
 * Holds a CatalogView for CatalogViewProvider, which rejects a null one when it is provided.
 */
package com.brarovia.newyunketang.di.module;

import com.brarovia.newyunketang.presenter.CatalogView;

public class ActivityModule3 {
    private CatalogView activity3;
    public ActivityModule3(CatalogView activity3) {
        this.activity3 = activity3;
    }

    public CatalogView getActivity3() {
        return activity3;
    }
}
