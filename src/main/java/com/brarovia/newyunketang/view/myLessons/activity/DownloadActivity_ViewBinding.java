/*
 * Binds DownloadActivity's views and routes their events. The constructor looks up the recycler,
 * the control container and three check boxes by id, writes them into the activity's fields, and
 * attaches listeners. Every checked change goes to onCheckedChange, and clicks on back and delete
 * go to onClick. The binding keeps its own references to the five views that have listeners, so
 * unbind can detach those listeners after it nulls the activity's fields.
 */
package com.brarovia.newyunketang.view.myLessons.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;

public class DownloadActivity_ViewBinding implements Unbinder {
  private DownloadActivity target;
  /**
   * These five references exist only so unbind can remove the listeners. backView and deleteView
   * have no matching field in the activity.
   */
  private View cancelSelectAllView;
  private View startAllView;
  private View manageView;
  private View backView;
  private View deleteView;

  public DownloadActivity_ViewBinding(final DownloadActivity target, View source) {
    this.target = target;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.downloadControlContainer = Utils.findRequiredView(source, R.id.download_control_bottom, "field 'downloadControlContainer'");
    View view;
    // findRequiredView throws when the id is missing, and castView throws when the view is not a
    // CheckBox. Each message names the field and method involved.
    view = Utils.findRequiredView(source, R.id.cancel_select_all, "field 'cancelSelectAllCB' and method 'onCheckedChange'");
    target.cancelSelectAllCB = Utils.castView(view, R.id.cancel_select_all, "field 'cancelSelectAllCB'", CheckBox.class);
    cancelSelectAllView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        // This runs for user taps and for setChecked calls from code, whenever the state actually
        // changes.
        target.onCheckedChange(button, checked);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_all, "field 'startAllCB' and method 'onCheckedChange'");
    target.startAllCB = Utils.castView(view, R.id.start_all, "field 'startAllCB'", CheckBox.class);
    startAllView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.onCheckedChange(button, checked);
      }
    });
    view = Utils.findRequiredView(source, R.id.manage, "field 'manageCB' and method 'onCheckedChange'");
    target.manageCB = Utils.castView(view, R.id.manage, "field 'manageCB'", CheckBox.class);
    manageView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.onCheckedChange(button, checked);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    // DebouncingOnClickListener drops clicks repeated in quick succession, so a fast double tap on
    // back or delete reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete, "method 'onClick'");
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    DownloadActivity target = this.target;
    // A second unbind throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are nulled first. The listener removals below use this binding's
    // own view references, which are not affected.
    target.recyclerView = null;
    target.downloadControlContainer = null;
    target.cancelSelectAllCB = null;
    target.startAllCB = null;
    target.manageCB = null;

    ((CompoundButton) cancelSelectAllView).setOnCheckedChangeListener(null);
    cancelSelectAllView = null;
    ((CompoundButton) startAllView).setOnCheckedChangeListener(null);
    startAllView = null;
    ((CompoundButton) manageView).setOnCheckedChangeListener(null);
    manageView = null;
    backView.setOnClickListener(null);
    backView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
