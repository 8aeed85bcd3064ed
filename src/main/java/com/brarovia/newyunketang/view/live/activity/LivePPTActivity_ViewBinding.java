/*
 * Wires a LivePPTActivity to its layout: required views are found by id under source, cast and
 * stored in target's fields. Clickable views forward to the activity's single onClick or
 * onCheckedChanged, which must branch on the view id. The steps run top to bottom, so a missing id
 * or a mismatched type throws before later fields are filled. The emoji key and path arrays are
 * read from resources at the end.
 */
package com.brarovia.newyunketang.view.live.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caverock.androidsvg.SVGImageView;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.widget.CustomRelativeLayout;

public class LivePPTActivity_ViewBinding implements Unbinder {
  public LivePPTActivity_ViewBinding(LivePPTActivity target, View source) {
    // view holds each lookup that needs both a field and a listener, so castView and the listener
    // act on one instance.
    View view;

    // A missing id or a non-RecyclerView here throws an IllegalStateException that names
    // chatRecycler.
    target.chatRecycler = Utils.findRequiredViewAsType(source, R.id.chat_recycler, "field 'chatRecycler'", RecyclerView.class);
    target.livePersonTV = Utils.findRequiredViewAsType(source, R.id.live_person, "field 'livePersonTV'", TextView.class);
    target.coverIV = Utils.findRequiredViewAsType(source, R.id.cover, "field 'coverIV'", ImageView.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTV'", TextView.class);
    target.videoControlPanel = Utils.findRequiredView(source, R.id.video_control_panel, "field 'videoControlPanel'");
    // surfaceContainer keeps its View type. Its debounced listener ignores a second click that
    // arrives before the main thread re-enables clicks.
    target.surfaceContainer = Utils.findRequiredView(source, R.id.surface_container, "field 'surfaceContainer' and method 'onClick'");
    ((View) target.surfaceContainer).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.bottomView = Utils.findRequiredView(source, R.id.bottom_view, "field 'bottomView'");
    // The checkbox is fetched as a View first so that the checked-change listener can go on the
    // same object that castView checks is a CheckBox.
    view = Utils.findRequiredView(source, R.id.switch_video_size, "field 'switchVideoSizeCB' and method 'onCheckedChanged'");
    target.switchVideoSizeCB = Utils.castView(view, R.id.switch_video_size, "field 'switchVideoSizeCB'", CheckBox.class);
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChanged(buttonView, isChecked);
      }
    });
    target.emojiRecycler = Utils.findRequiredViewAsType(source, R.id.emoji, "field 'emojiRecycler'", RecyclerView.class);
    // Unlike the other PPT screen's binding, the watermark here is a plain ImageView.
    target.watermarkIV = Utils.findRequiredViewAsType(source, R.id.watermark, "field 'watermarkIV'", ImageView.class);
    target.linkMicView = Utils.findRequiredView(source, R.id.link_mic, "field 'linkMicView' and method 'onClick'");
    ((View) target.linkMicView).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.linkMicName = Utils.findRequiredViewAsType(source, R.id.link_mic_name, "field 'linkMicName'", TextView.class);
    target.linkMicPic = Utils.findRequiredViewAsType(source, R.id.link_mic_pic, "field 'linkMicPic'", ImageView.class);
    // This layout names the video frames big_video and small_video, not the remote and local
    // container ids used by the other live bindings.
    target.bigVideo = Utils.findRequiredViewAsType(source, R.id.big_video, "field 'bigVideo'", FrameLayout.class);
    target.smallVideo = Utils.findRequiredViewAsType(source, R.id.small_video, "field 'smallVideo'", FrameLayout.class);
    // chatMsgET is only stored; it gets no listener here.
    target.chatMsgET = Utils.findRequiredViewAsType(source, R.id.chat_msg, "field 'chatMsgET'", EditText.class);
    target.pptIV = Utils.findRequiredViewAsType(source, R.id.ppt, "field 'pptIV'", ImageView.class);
    target.pptDrawIV = Utils.findRequiredViewAsType(source, R.id.ppt_draw, "field 'pptDrawIV'", SVGImageView.class);
    target.videoContainer = Utils.findRequiredViewAsType(source, R.id.video_container, "field 'videoContainer'", CustomRelativeLayout.class);
    // back, choose_emoji and send have no field and exist only to route clicks to onClick; a
    // missing id still throws.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_emoji, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.send, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The context comes from the source view, so the arrays follow that context's configuration.
    Context context = source.getContext();
    Resources res = context.getResources();
    // emojiKeys and paths are read as two separate arrays, and this binding does not compare their
    // lengths.
    target.emojiKeys = res.getStringArray(R.array.emoji_key);
    target.paths = res.getStringArray(R.array.emoji_path);
  }

  /**
   * Nothing is cleared here, so the activity's view fields and listeners outlive this call.
   */
  @Override
  public void unbind() {
    // The bindings keep no references, so there is nothing to release.
  }
}
