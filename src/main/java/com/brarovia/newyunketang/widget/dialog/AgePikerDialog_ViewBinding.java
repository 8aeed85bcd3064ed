/*
 * Connects an AgePikerDialog to its inflated layout. It looks up the wheel and stores it in the
 * dialog's field, then routes clicks on the ok and cancel buttons to the dialog's onClick. Each
 * lookup fails if the id is absent from the layout.
 */
package com.brarovia.newyunketang.widget.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.contrarywind.view.WheelView;
import com.brarovia.newyunketang.R;

public class AgePikerDialog_ViewBinding implements Unbinder {
  public AgePikerDialog_ViewBinding(final AgePikerDialog target, View source) {
    target.wheelView = Utils.findRequiredViewAsType(source, R.id.wheel, "field 'wheelView'", WheelView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ok, "method 'onClick'");
    // A debouncing listener, so rapid repeat taps do not each reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Releases nothing, so the dialog's wheel field stays set.
   */
  @Override
  public void unbind() {
  }
}
