/*
 * Binds LessonCatalogActivity's recycler and title views and routes back clicks through a
 * debouncing listener to onClick. It also reads the app_name string resource into appName from the
 * source view's context. unbind nulls the two views and detaches the back listener but leaves
 * appName set, and a second unbind call throws.
 */
package com.brarovia.newyunketang.view.myLessons.activity;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;

public class LessonCatalogActivity_ViewBinding implements Unbinder {
  private LessonCatalogActivity target;
  private View backView;

  public LessonCatalogActivity_ViewBinding(final LessonCatalogActivity target, View source) {
    this.target = target;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTV'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    Context context = source.getContext();
    // The string is resolved once, at bind time, from the resources of the source view's context.
    target.appName = context.getResources().getString(R.string.app_name);
  }

  @Override
  public void unbind() {
    LessonCatalogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.titleTV = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
