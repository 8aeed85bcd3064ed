/*
 * Connects LocalMovieFragment to its layout. It fills addIV, recyclerView and swipeRefreshLayout,
 * reads the app_name string into appName, and sends clicks on the add view to the fragment's
 * onClick. unbind clears the fields and detaches the click listener.
 */
package com.brarovia.newyunketang.view.myLessons.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.brarovia.newyunketang.R;

public class LocalMovieFragment_ViewBinding implements Unbinder
{
    private LocalMovieFragment target;
    /**
     * Kept so unbind can remove the click listener after the target reference is cleared.
     */
    private View addView;

    public LocalMovieFragment_ViewBinding(LocalMovieFragment target, View
            source)
    {
        this.target = target;
        // Looked up once and used both as the addIV field and as the click target.
        View view = butterknife.internal.Utils.findRequiredView(source, R.id.add, "field 'addIV' and method 'onClick'");
        target.addIV = butterknife.internal.Utils.castView(view, R.id.add, "field 'addIV'", ImageView.class);
        addView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so onClick does not run twice for a
        // double tap.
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
        // A string resource, not a view; unbind leaves it set.
        target.appName = source.getContext().getResources().getString(R.string.app_name);
    }

    @Override
    public void unbind() {
        LocalMovieFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.addIV = null;
        target.recyclerView = null;
        target.swipeRefreshLayout = null;

        // Removing the listener drops the anonymous listener's hold on the fragment.
        addView.setOnClickListener(null);
        addView = null;
    }
}
