/*
 * Base for fragments. Injection runs in onAttach, before any view exists; then the subclass layout
 * is inflated, bound with ButterKnife and passed to initViews, so injected presenters are ready
 * when the views are set up.
 */
package com.brarovia.newyunketang.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

public abstract class BaseFragment extends androidx.fragment.app.Fragment
{
    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // A layout id of 0 yields no view, so onViewCreated, binding and initViews are skipped and
        // getRootView stays null.
        if (getLayoutRes() == 0) return null;
        rootView = inflater.inflate(getLayoutRes(), container, false);
        return rootView;
    }

    protected View getRootView()
    {
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initInjector();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        initViews(view, savedInstanceState);
    }

    protected abstract void initInjector();
    protected abstract int getLayoutRes();
    protected abstract void initViews(View rootView, Bundle savedInstanceState);
}
