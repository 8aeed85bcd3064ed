/*
 * A deprecated fragment that keeps three view fields and two click handlers but has no working
 * bodies. getLayoutRes, initViews and initInjector throw AbstractMethodError, and both click
 * handlers throw a NullPointerException through throw null, so each method fails as soon as it is
 * called.
 */
package com.brarovia.newyunketang.view.home.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarovia.newyunketang.base.BaseFragment;

@Deprecated
public class SetCenterFragment extends BaseFragment {
    TextView normalQATV;
    ImageView userHeadIV;
    TextView userNameTV;
    @Override
    protected int getLayoutRes() {
        throw new AbstractMethodError();
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        throw new AbstractMethodError();
    }

    public void onClick(View view) {
        throw null;
    }

    public void onClickOutline(View view) {
        throw null;
    }

    @Override
    protected void initInjector() {
        throw new AbstractMethodError();
    }
}
