/*
 * ButterKnife binding for LaunchSearchSchoolDetailActivity. The constructor looks up the list and
 * search views by id and assigns them to the activity's fields, and wires the cancel view to the
 * activity's onClick through a debouncing listener. unbind reverses this.
 */
package com.brarovia.newyunketang.view.user.login.activity;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;

public class LaunchSearchSchoolDetailActivity_ViewBinding implements Unbinder {
  private LaunchSearchSchoolDetailActivity target;
  private View cancelView;

  public LaunchSearchSchoolDetailActivity_ViewBinding(final LaunchSearchSchoolDetailActivity target,
      View source) {
    this.target = target;
    View view;
    // findRequiredViewAsType fails if the layout lacks the id or the view has another type, naming
    // the field in its message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.searchET = Utils.findRequiredViewAsType(source, R.id.search, "field 'searchET'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LaunchSearchSchoolDetailActivity target = this.target;
    // A second unbind call fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.searchET = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
