/*
 * Connects a BottomDialog to its inflated layout. It stores the recycler and the cancel TextView
 * in the dialog's fields and sends cancel clicks to its onClick. Each lookup fails if the id is
 * absent or, for the cancel view, if the view is not a TextView.
 */
package com.brarovia.newyunketang.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;

public class BottomDialog_ViewBinding implements Unbinder {
  public BottomDialog_ViewBinding(final BottomDialog target, View source) {
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancelTV' and method 'onClick'");
    target.cancelTV = Utils.castView(view, R.id.cancel, "field 'cancelTV'", TextView.class);
    // A debouncing listener, so rapid repeat taps do not each reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Releases nothing, so the dialog keeps both view fields.
   */
  @Override
  public void unbind() {
  }
}
