/*
 * Binds a LivePlayActivity to its layout: every listed id must exist under source. Typed lookups
 * are cast and stored in target's fields, and clicks and checkbox changes forward to the
 * activity's shared onClick and onCheckedChanged. Binding is strictly sequential, so a failing
 * lookup throws and leaves later fields unset. The emoji key and path arrays are loaded from
 * resources last. unbind releases nothing.
 */
package com.brarovia.newyunketang.view.live.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.SurfaceView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;

public class LivePlayActivity_ViewBinding implements Unbinder {
  public LivePlayActivity_ViewBinding(LivePlayActivity target, View source) {
    // view is reassigned for each id that needs both a stored field and a listener.
    View view;

    target.emojiRecycler = Utils.findRequiredViewAsType(source, R.id.emoji, "field 'emojiRecycler'", RecyclerView.class);
    // The chat input is found as a View so that the same instance can be cast to EditText and
    // given a click listener; taps on the text field therefore also reach onClick.
    view = Utils.findRequiredView(source, R.id.chat_msg, "field 'chatMsgET' and method 'onClick'");
    target.chatMsgET = Utils.castView(view, R.id.chat_msg, "field 'chatMsgET'", EditText.class);
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.livePersonTV = Utils.findRequiredViewAsType(source, R.id.live_person, "field 'livePersonTV'", TextView.class);
    target.chatRecycler = Utils.findRequiredViewAsType(source, R.id.chat_recycler, "field 'chatRecycler'", RecyclerView.class);
    // surfaceView is typed as a SurfaceView and gets no listener here, while surfaceContainer
    // below takes the clicks.
    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.surface_view, "field 'surfaceView'", SurfaceView.class);
    target.coverIV = Utils.findRequiredViewAsType(source, R.id.cover, "field 'coverIV'", ImageView.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTV'", TextView.class);
    // leftTimeTV appears only in this binding among the live screens.
    target.leftTimeTV = Utils.findRequiredViewAsType(source, R.id.left_time, "field 'leftTimeTV'", TextView.class);
    // The debounced listener suppresses a repeated click that comes before the main thread
    // re-enables clicks.
    target.surfaceContainer = Utils.findRequiredView(source, R.id.surface_container, "field 'surfaceContainer' and method 'onClick'");
    ((View) target.surfaceContainer).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.watermarkIV = Utils.findRequiredViewAsType(source, R.id.watermark, "field 'watermarkIV'", ImageView.class);
    // castView fails with the field name if switch_video_size is not a CheckBox; the
    // checked-change listener is attached to the same view.
    view = Utils.findRequiredView(source, R.id.switch_video_size, "field 'switchVideoSizeCB' and method 'onCheckedChanged'");
    target.switchVideoSizeCB = Utils.castView(view, R.id.switch_video_size, "field 'switchVideoSizeCB'", CheckBox.class);
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChanged(buttonView, isChecked);
      }
    });
    target.videoControlPanel = Utils.findRequiredView(source, R.id.video_control_panel, "field 'videoControlPanel'");
    target.linkMicView = Utils.findRequiredView(source, R.id.link_mic, "field 'linkMicView' and method 'onClick'");
    ((View) target.linkMicView).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.linkMicName = Utils.findRequiredViewAsType(source, R.id.link_mic_name, "field 'linkMicName'", TextView.class);
    target.linkMicPic = Utils.findRequiredViewAsType(source, R.id.link_mic_pic, "field 'linkMicPic'", ImageView.class);
    target.bottomView = Utils.findRequiredView(source, R.id.bottom_view, "field 'bottomView'");
    // back, choose_emoji, send and reload_live are bound only for clicks. Each still throws if its
    // id is missing, and all four share the one onClick handler.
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
    view = Utils.findRequiredView(source, R.id.reload_live, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The resources come from the source view's context, so the arrays follow its configuration.
    Context context = source.getContext();
    Resources res = context.getResources();
    // The two emoji arrays are loaded separately, and their lengths are not checked against each
    // other here.
    target.emojiKeys = res.getStringArray(R.array.emoji_key);
    target.paths = res.getStringArray(R.array.emoji_path);
  }

  /**
   * Fields and listeners remain set after unbind, so the activity still holds its views.
   */
  @Override
  public void unbind() {
    // The bindings keep no references, so there is nothing to release.
  }
}
