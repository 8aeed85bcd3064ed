/*
 * Wires LiveChatFragment to its layout: each required view is looked up by id and stored in the
 * fragment's fields, the input's focus changes and the send and choose_emoji clicks are routed to
 * the fragment's onFocusChange and onClick, and the emoji key and path string arrays are copied
 * from resources. A missing id makes the required lookup throw at bind time.
 */
package com.brarovia.newyunketang.view.live.fragment;

import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;

public class LiveChatFragment_ViewBinding implements Unbinder {
  public LiveChatFragment_ViewBinding(final LiveChatFragment target, View source) {
    target.chatRecycler = Utils.findRequiredViewAsType(source, R.id.chat_recycler, "field 'chatRecycler'", RecyclerView.class);
    target.emojiRecycler = Utils.findRequiredViewAsType(source, R.id.emoji, "field 'emojiRecycler'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.chat_msg, "field 'chatMsgET' and method 'onFocusChange'");
    target.chatMsgET = Utils.castView(view, R.id.chat_msg, "field 'chatMsgET'", EditText.class);
    // The focus listener is set on the same view stored in chatMsgET, so onFocusChange receives
    // the bound input.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocusChange(v, hasFocus);
      }
    });
    
    target.decorView = Utils.findRequiredView(source, R.id.decor_view, "field 'decorView'");
    view = Utils.findRequiredView(source, R.id.send, "field 'sendTV' and method 'onClick'");
    target.sendTV = Utils.castView(view, R.id.send, "field 'sendTV'", TextView.class);
    // Debouncing drops rapid repeat taps; send and choose_emoji share onClick, which tells them
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    
    view = Utils.findRequiredView(source, R.id.choose_emoji, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    
    // emoji_key and emoji_path are read as parallel arrays that LiveChatFragment pairs by index,
    // so their order must match.
    Resources res = source.getContext().getResources();
    target.emojiKeys = res.getStringArray(R.array.emoji_key);
    target.paths = res.getStringArray(R.array.emoji_path);
  }

  /**
   * Nothing is released here; the fragment's fields keep their views.
   */
  @Override
  public void unbind() {
  }
}
