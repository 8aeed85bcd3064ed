/*
 * Binds LivePPTSwitchFragment's PPT container, video grid, PPT image and SVG drawing view to its
 * fields by id; each lookup is required, so a layout without one of these ids throws at bind time,
 * and unbind releases nothing.
 */
package com.brarovia.newyunketang.view.live.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caverock.androidsvg.SVGImageView;
import com.brarovia.newyunketang.R;

public class LivePPTSwitchFragment_ViewBinding implements Unbinder {
  public LivePPTSwitchFragment_ViewBinding(LivePPTSwitchFragment target, View source) {
    target.pptContainer = Utils.findRequiredView(source, R.id.ppt_container, "field 'pptContainer'");
    target.videoContainer = Utils.findRequiredViewAsType(source, R.id.video_container, "field 'videoContainer'", RecyclerView.class);
    target.pptIV = Utils.findRequiredViewAsType(source, R.id.ppt, "field 'pptIV'", ImageView.class);
    target.pptDrawIV = Utils.findRequiredViewAsType(source, R.id.ppt_draw, "field 'pptDrawIV'", SVGImageView.class);
  }

  @Override
  public void unbind() {
  }
}
