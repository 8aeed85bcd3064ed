/*
 * Declares the one method that injects members into a MyCollectFragment.
 */
package com.brarovia.newyunketang.di.component;

import com.brarovia.newyunketang.view.myCollect.fragment.MyCollectFragment;

public interface MyCollectFragmentInjector {
    void inject(MyCollectFragment fragment);
}
