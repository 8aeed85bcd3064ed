/*
 * Fragment that only inflates the fragment_projecting layout; it injects nothing and sets up no
 * views, so both hooks stay empty.
 */
package com.brarovia.newyunketang.view.live.fragment;

import android.os.Bundle;
import android.view.View;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseFragment;

public class ProjectingFragment extends BaseFragment {
    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_projecting;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {

    }
}
