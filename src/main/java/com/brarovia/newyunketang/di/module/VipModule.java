/*
 * Holds a MyLessonsFilterView that is fixed at construction; MyLessonsProvider reads it through
 * getVip.
 */
package com.brarovia.newyunketang.di.module;

import com.brarovia.newyunketang.presenter.MyLessonsFilterView;

public class VipModule {
    private MyLessonsFilterView vip;
    public VipModule(MyLessonsFilterView vip) {
        this.vip = vip;
    }

    public MyLessonsFilterView getVip() {
        return vip;
    }
}
