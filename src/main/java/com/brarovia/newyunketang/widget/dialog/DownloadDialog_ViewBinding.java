/*
 * Binds a DownloadDialog to its layout. The constructor puts the recycler into the dialog and
 * sends select-all check changes to onCheckChange. It sends clicks on the download and cancel
 * buttons to onClick. unbind nulls the field and removes the listeners, and it may run only once.
 */
package com.brarovia.newyunketang.widget.dialog;

import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;

public class DownloadDialog_ViewBinding implements Unbinder {
    private DownloadDialog target;
    private View selectAllView;
    private View downloadView;
    private View cancelView;

    public DownloadDialog_ViewBinding(final DownloadDialog target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if R.id.recycler is missing or is not a RecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
        // The view must be a CompoundButton for the cast below. Toggling it is not debounced, so
        // every check change is forwarded.
        View view2 = Utils.findRequiredView(source, R.id.select_all, "method 'onCheckChange'");
        selectAllView = view2;
        ((CompoundButton)view2).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                target.onCheckChange(button,isChecked);
            }
        });
        downloadView = Utils.findRequiredView(source, R.id.download, "method 'onClick'");
        // Download and cancel both call the same onClick, which separates them by id. Rapid repeat
        // clicks are swallowed until the main thread re-enables debounced clicks.
        downloadView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        cancelView = Utils.findRequiredView(source, R.id.cancel, "method 'onClick'");
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        DownloadDialog target = this.target;
        // Calling unbind twice throws rather than dereferencing the nulled views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;

        ((CompoundButton) selectAllView).setOnCheckedChangeListener(null);
        selectAllView = null;
        downloadView.setOnClickListener(null);
        downloadView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
