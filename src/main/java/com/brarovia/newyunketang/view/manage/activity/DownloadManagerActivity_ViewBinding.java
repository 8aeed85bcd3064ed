/*
 * Looks up the activity's views by id and stores them in its fields. Each required lookup fails if
 * the view is absent from the layout. The three CheckBoxes send their checked changes to the
 * activity's onCheckedChanged, which dispatches on the button's id. The back and delete views send
 * clicks to onClick.
 */
package com.brarovia.newyunketang.view.manage.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;

public class DownloadManagerActivity_ViewBinding implements Unbinder {
  public DownloadManagerActivity_ViewBinding(final DownloadManagerActivity target, View source) {
    target.freeSpaceTV = Utils.findRequiredViewAsType(source, R.id.free_space, "field 'freeSpaceTV'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    // This variable is reused for each view that needs both a field and a listener, so every
    // listener must be attached before the next lookup replaces it.
    View view;
    view = Utils.findRequiredView(source, R.id.manage, "field 'manageCB' and method 'onCheckedChanged'");
    target.manageCB = Utils.castView(view, R.id.manage, "field 'manageCB'", CheckBox.class);
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onCheckedChanged(button, isChecked);
      }
    });
    target.downloadControlTop = Utils.findRequiredView(source, R.id.download_control_top, "field 'downloadControlTop'");
    target.downloadControlBottom = Utils.findRequiredView(source, R.id.download_control_bottom, "field 'downloadControlBottom'");
    view = Utils.findRequiredView(source, R.id.cancel_select_all, "field 'cancelSelectAllCB' and method 'onCheckedChanged'");
    target.cancelSelectAllCB = Utils.castView(view, R.id.cancel_select_all, "field 'cancelSelectAllCB'", CheckBox.class);
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onCheckedChanged(button, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_all, "field 'startAllCB' and method 'onCheckedChanged'");
    target.startAllCB = Utils.castView(view, R.id.start_all, "field 'startAllCB'", CheckBox.class);
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onCheckedChanged(button, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    // The debouncing listener drops rapid repeated taps, so a double tap on back or delete reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Nothing is released here: the listeners and the activity's view fields stay in place after
   * unbinding.
   */
  @Override
  public void unbind() {
  }
}
