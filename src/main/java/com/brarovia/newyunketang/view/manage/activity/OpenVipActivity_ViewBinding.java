/*
 * Binds the RecyclerView and the price TextView by id into the activity's fields, and sends clicks
 * on back and go_pay to the activity's onClick. Binding has to finish before initViews runs,
 * because loadVipList and initRecyclerView use both fields. The findRequired calls fail fast when
 * an id is absent. The debouncing listeners ignore a rapid second tap, so payment is not launched
 * twice.
 */
package com.brarovia.newyunketang.view.manage.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;

public class OpenVipActivity_ViewBinding implements Unbinder {
  public OpenVipActivity_ViewBinding(final OpenVipActivity target, View source) {
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.priceTV = Utils.findRequiredViewAsType(source, R.id.price, "field 'priceTV'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_pay, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
