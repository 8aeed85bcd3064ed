package com.brarovia.newyunketang.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c_2;

import com.brarovia.newyunketang.R;

public class BottomDialog_ViewBinding implements Unbinder {
  public BottomDialog_ViewBinding(final BottomDialog target, View source) {
    // The cancel view serves as both the cancelTV field and the onClick source, so hiding cancelTV
    // also removes that click target.
    target.recyclerView = c_2.b(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = c_2.a(source, R.id.cancel, "field 'cancelTV' and method 'onClick'");
    target.cancelTV = c_2.a(view, R.id.cancel, "field 'cancelTV'", TextView.class);
    view.setOnClickListener(new b() {
      @Override
      public void a(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
