/*
 * Holds the UpdateInfoView passed to the constructor and returns that same reference from
 * getHomeSource. Null is not rejected.
 */
package com.brarovia.newyunketang.di.module;

import com.brarovia.newyunketang.presenter.UpdateInfoView;

public class HomeSourceModule {

    private UpdateInfoView homeSource;
    public HomeSourceModule(UpdateInfoView homeSource) {
        this.homeSource = homeSource;
    }

    public UpdateInfoView getHomeSource(){
        return homeSource;
    }


}
