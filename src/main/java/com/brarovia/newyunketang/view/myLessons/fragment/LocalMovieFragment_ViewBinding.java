package com.brarovia.newyunketang.view.myLessons.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.brarovia.newyunketang.R;

public class LocalMovieFragment_ViewBinding implements Unbinder
{
    public LocalMovieFragment_ViewBinding(LocalMovieFragment target, View
            source)
    {
        // The add view is both stored in addIV and used as the click target, so onClick receives
        // that same view.
        View view = butterknife.internal.Utils.findRequiredView(source, R.id.add, "field 'addIV' and method 'onClick'");
        target.addIV = butterknife.internal.Utils.castView(view, R.id.add, "field 'addIV'", ImageView.class);
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
        target.recyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        // appName is read once, when the binding is created, from R.string.app_name.
        target.appName = source.getContext().getResources().getString(R.string.app_name);
    }
}
