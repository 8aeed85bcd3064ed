/*
 * Links a FeedBackAdapter.ViewHolder to its image and delete views by id, failing when either view
 * is absent; unbind clears both fields.
 */
package com.brarovia.newyunketang.view.manage.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;

public class FeedBackAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FeedBackAdapter.ViewHolder target;

  public FeedBackAdapter$ViewHolder_ViewBinding(FeedBackAdapter.ViewHolder target, View source) {
    this.target = target;
    target.imgIV = Utils.findRequiredViewAsType(source,R.id.img, "field 'imgIV'", ImageView.class);
    target.deleteIV = Utils.findRequiredViewAsType(source,R.id.delete, "field 'deleteIV'", ImageView.class);
  }

  @Override
  public void unbind() {
    FeedBackAdapter.ViewHolder target = this.target;
    // The first unbind nulls the target reference, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIV = null;
    target.deleteIV = null;
  }
}
